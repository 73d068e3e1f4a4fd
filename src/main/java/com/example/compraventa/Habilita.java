/*
 * Looks up a client by the code typed into one field, shows the returned name and city, and then,
 * after a confirming dialog, posts that code and name to the server to add it. The search response
 * stores id, nombre and ciudad in fields, and the add request reads id and nombre from them, so a
 * search must succeed before adding sends data. The base address comes from the "dom" intent
 * extra, and both calls go through Volley with a modal progress dialog shown until a response or
 * error arrives.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Habilita extends AppCompatActivity {

    ImageView atras;
    TextView tBusca, tnomb, tciudad, tagrega;
    EditText usu;
    /**
     * id and nombre are filled by consulta_credito's response and read by agregarVendedor's
     * getParams; they stay null until a search returns a row.
     */
    String dom, nombre, ciudad, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habilita);
        atras = findViewById(R.id.imageView114);
        tBusca = findViewById(R.id.textView201);
        tnomb = findViewById(R.id.textView202);
        tciudad = findViewById(R.id.textView203);
        tagrega = findViewById(R.id.textView204);
        usu = findViewById(R.id.edtUsuario4);

        // Without the extra, dom is null and the concatenated URLs begin with the text "null".
        dom = getIntent().getStringExtra("dom");

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tBusca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field sends nothing; otherwise the code is lowercased and then escaped
                // by Uri.encode, so "AB 12" goes out as "ab%2012".
                if (!usu.getText().toString().isEmpty()) {
                    consulta_credito(dom + "/buscar_cliente.php?codigo=" + Uri.encode(usu.getText().toString().toLowerCase()));
                }
            }
        });

        tagrega.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(Habilita.this);
                alertOpciones.setTitle("Agregar Vendedor");
                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Items are matched by label text, so renaming an entry in opciones needs
                        // the same change here.
                        if (opciones[i].equals("Aceptar")) {
                            // Posts whatever id and nombre hold from the latest successful search,
                            // not what is typed now.
                            agregarVendedor(dom + "/insertar_habilitado.php");
                        }
                        if (opciones[i].equals("Cancelar")) {
                            dialog.dismiss();
                        }
                    }
                });
                alertOpciones.show();
            }
        });
    }

    private void consulta_credito(String URL) {
        // Dismissed in both the success and the error listener, so it never stays open after the
        // request ends.
        final ProgressDialog cargando = ProgressDialog.show(this, "Buscando Informacion...", "Espere por favor");
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                cargando.dismiss();
                // Each row overwrites the fields and labels, so with several rows the last one is
                // shown; an empty array leaves earlier values and shows no message.
                for (int i = 0; i < response.length(); i++) {
                    // A row missing a key is skipped silently; id, and nombre if it was read,
                    // already hold new values while the labels keep the old ones.
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        // Read when the response arrives and lowercased the same way as the query
                        // code.
                        id = usu.getText().toString().toLowerCase();
                        nombre = jsonObject.getString("cli_nomb");
                        ciudad = jsonObject.getString("cli_ciudad");
                        tnomb.setText(nombre);
                        tciudad.setText(ciudad);
                    } catch (JSONException e) {
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        });
        // Builds its own queue on CustomHurlStack for this call instead of the one from
        // Globales.cola.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(jsonArrayRequest);
    }

    private void agregarVendedor(String URL) {
        final ProgressDialog cargando = ProgressDialog.show(this, "Agregando Vendedor...", "Espere por favor");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Trimmed so surrounding whitespace or a newline still matches "SI"; any other
                // body, not only a duplicate, shows the exists message.
                if (response.trim().equals("SI")) {
                    Toast.makeText(Habilita.this, "Vendedor Agregado", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Habilita.this, "Vendedor ya Existe", Toast.LENGTH_LONG).show();
                }
                cargando.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(Habilita.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            // Sent as form parameters in the POST body; both values come from the last search.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", id);
                parametros.put("nomb", nombre);
                return parametros;
            }
        };
        RequestQueue request = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        request.add(stringRequest);
    }

}
