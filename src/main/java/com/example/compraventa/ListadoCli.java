/*
 * Lists the people of the current city and filters them as the user types. obtenerPersonas loads
 * every person into listaUsuariosBak. filtrar rebuilds the shown listaUsuarios from that backup on
 * each keystroke and after each load, so search text typed before the reply arrives still applies.
 */
package com.example.compraventa;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//----------------------------------------------------------------------------------------
//*************************  PERSONAS DE MI CIUDAD  **************************************
//----------------------------------------------------------------------------------------
public class ListadoCli extends AppCompatActivity {

    /**
     * Both are copied from Globales once in onCreate, so a city change while this screen is open
     * is not picked up.
     */
    String dom, ciudad;
    EditText etBuscar;
    TextView titulo;
    ImageView atras;
    ProgressBar progressBar;
    RecyclerView rvLista;
    List<Usuario1> listaUsuarios = new ArrayList<>();
    /**
     * listaUsuariosBak holds the full reply and is never shown. listaUsuarios is the adapter's
     * list and only ever holds a filtered subset of it.
     */
    List<Usuario1> listaUsuariosBak = new ArrayList<>();
    AdaptadorUsuarios2 adaptador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_cli);

        // AdaptadorMenu no manda extras: la sesion esta en Globales
        dom = Globales.dom;
        ciudad = Globales.ciudad01;

        etBuscar = (EditText) findViewById(R.id.etBuscar);
        titulo = (TextView) findViewById(R.id.textView124);
        atras = (ImageView) findViewById(R.id.imageView61);
        progressBar = (ProgressBar) findViewById(R.id.progressBar5);
        rvLista = (RecyclerView) findViewById(R.id.rvLista);

        titulo.setText("PERSONAS");
        atras.setOnClickListener(v -> finish());
        rvLista.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter keeps this list object, which filtrar empties and refills rather than
        // replacing.
        adaptador = new AdaptadorUsuarios2(this, listaUsuarios, dom);
        rvLista.setAdapter(adaptador);

        etBuscar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is lower-cased here, and filtrar lower-cases each name and occupation,
                // so the match ignores case and an empty text matches everyone. For example, "ing"
                // matches an occupation "Ingeniero".
                filtrar(s.toString().toLowerCase());
            }
        });

        obtenerPersonas();
    }

    private void filtrar(String texto) {
        listaUsuarios.clear();
        for (Usuario1 u : listaUsuariosBak) {
            // A person is kept when either field contains the text anywhere, not only at the
            // start.
            if (u.getNomb().toLowerCase().contains(texto) || u.getOcupa().toLowerCase().contains(texto)) listaUsuarios.add(u);
        }
        adaptador.notifyDataSetChanged();
    }

    private void obtenerPersonas() {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/obtenerPersonas.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // The backup is cleared only when a reply arrives, so the old rows stay
                        // until then.
                        listaUsuariosBak.clear();
                        try {
                            // Expects {"Usuarios":[...]}. A missing key stops parsing at that row,
                            // and the earlier rows are kept.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("Usuarios");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                listaUsuariosBak.add(new Usuario1(o.getString("cli_id"), o.getString("cli_nomb"), o.getString("cli_celu"),
                                        o.getString("ocupacion"), o.getString("cli_dire"), o.getString("mail1"), o.getString("barrio")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reapplies the current search to the fresh rows instead of showing them
                        // all.
                        filtrar(etBuscar.getText().toString().toLowerCase());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                // A failure leaves whatever list was shown before.
                Toast.makeText(getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Only the city is sent; all further filtering happens on the device.
                Map<String, String> parametros = new HashMap<>();
                parametros.put("ciudad", ciudad);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this, new CustomHurlStack());
        requestQueue.add(stringRequest);
    }
}
