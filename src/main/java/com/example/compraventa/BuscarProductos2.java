/*
 * Searches products by a typed text and shows the results in a two-column grid. onCreate wires the
 * search box, whose watcher strips single quotes as they are typed, and the search icon, which
 * calls obtenerUsuarios2 only when the box holds at least three characters. obtenerUsuarios2
 * empties the shared list, posts the text and today's date to obtener_productos_busca.php, and on
 * reply fills the same list the adapter was built with before notifying it. A progress dialog
 * covers the screen from the send until either the reply or an error arrives.
 */
package com.example.compraventa;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuscarProductos2 extends AppCompatActivity {

    EditText etBuscador;
    ImageView atras, buscaC;
    RecyclerView rvLista;

    /**
     * Same list instance handed to the adapter in onCreate; it is only changed in place (clear,
     * add), so each change must be followed by notifyDataSetChanged for the grid to match it.
     */
    List<Usuario> listaUsuarios;

    adaptadorProductos adaptador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buscar_productos2);
        etBuscador = findViewById(R.id.etBuscar14);
        atras = findViewById(R.id.imageView186);
        buscaC = findViewById(R.id.imageView187);

        etBuscador.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int cursorPosition = etBuscador.getSelectionStart(); // Guarda la posición actual del cursor
                String text = s.toString();
                // setText below fires afterTextChanged again; on that second pass the text has no
                // quote, so this branch is skipped and the chain stops.
                if (text.contains("'")) {
                    // Elimina las comillas
                    text = text.replace("'", "");
                    etBuscador.setText(text);

                    // Ajusta la posición del cursor
                    if (cursorPosition > text.length()) {
                        // Removing quotes shortens the text, so the saved cursor can point past
                        // the end: typing "abc'" leaves the cursor at 4, the cleaned "abc" has
                        // length 3, so the cursor is clamped to 3, since setSelection beyond the
                        // length throws IndexOutOfBoundsException.
                        cursorPosition = text.length();
                    }
                    etBuscador.setSelection(cursorPosition);
                }
            }
        });

        listaUsuarios = new ArrayList<>();
        rvLista = findViewById(R.id.rvBuscaProductos);
        // Two columns, so results fill row by row, two items per row.
        rvLista.setLayoutManager(new GridLayoutManager(this, 2));
        adaptador=new adaptadorProductos(BuscarProductos2.this,listaUsuarios);
        rvLista.setAdapter(adaptador);

        // Only the exact value "B" gives a white background; any other value of Globales.tema
        // gives black.
        if(Globales.tema.equals("B")){
            rvLista.setBackgroundColor(Color.WHITE);
        }else{
            rvLista.setBackgroundColor(Color.BLACK);
        }

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        buscaC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length counts every character, spaces included, so "ab" shows the toast while
                // "ab " starts a search.
                if(etBuscador.getText().toString().length()>2){
                    obtenerUsuarios2();
                }else{
                    Toast toast2 = Toast.makeText(BuscarProductos2.this, "Ingresar al menos 3 caracteres", Toast.LENGTH_LONG);
                    toast2.show();
                }

            }
        });


    }

    private void obtenerUsuarios2(){
        // Emptying and notifying before the request clears earlier results from the grid while the
        // dialog is shown, so a failed search leaves an empty grid rather than the previous items.
        listaUsuarios.clear();
        adaptador.notifyDataSetChanged();
        final ProgressDialog cargando = ProgressDialog.show(BuscarProductos2.this, "Buscando...", "Espere por favor");

        // A new queue is built for each search, with CustomHurlStack as its HTTP stack.
        RequestQueue requestQueue = Volley.newRequestQueue(BuscarProductos2.this, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+"/obtener_productos_busca.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        cargando.dismiss();
                        try {
                            // The reply must be a JSON object with a "Usuarios" array whose
                            // elements carry all fifteen keys read below; getString throws
                            // JSONException on a missing key, which jumps to the catch and skips
                            // the empty-result toast and the final refresh.
                            JSONObject jsonObject=new JSONObject(response);

                            JSONArray jsonArray=jsonObject.getJSONArray("Usuarios");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objeto = jsonArray.getJSONObject(i);
                                Usuario usuario;
                                listaUsuarios.add(usuario=new Usuario(objeto.getString("idprodu"),objeto.getString("idcliente"),
                                        objeto.getString("producto"),objeto.getString("precio"),
                                        objeto.getString("vendido"),objeto.getString("fecha"),
                                        objeto.getString("nombre"),
                                        objeto.getString("rubro"),
                                        objeto.getString("ciudad"), objeto.getString("que"), objeto.getString("negocio"), objeto.getString("dire"), objeto.getString("desc"), objeto.getString("idNeg"), objeto.getString("cantidad")));

                            }
                            // Checked after the loop, so the toast appears only when the array had
                            // no elements.
                            if(listaUsuarios.size()==0) {
                                Toast toast1 = Toast.makeText(BuscarProductos2.this, "No se encontro el Producto", Toast.LENGTH_LONG);
                                toast1.show();
                            }
                            adaptador.notifyDataSetChanged();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissing here too keeps the dialog from staying up after a network or server
                // error; no message is shown.
                cargando.dismiss();
            }
        }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the POST body, so the box text is read at
                // send time; the date is the device's current day as two-digit day, two-digit
                // month and four-digit year, dash separated.
                Date date= new Date();
                SimpleDateFormat fecha =new SimpleDateFormat("dd-MM-yyyy");
                String sfecha = fecha.format(date);

                Map<String,String>parametros=new Hashtable<>();

                parametros.put("texto", etBuscador.getText().toString());
                parametros.put("hoy", sfecha);

                return parametros;
            }
        };
        requestQueue.add(stringRequest);

    }
}
