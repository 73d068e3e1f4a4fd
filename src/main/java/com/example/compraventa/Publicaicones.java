/*
 * Shows a one-column list of the pages of the user's city. onCreate reads the optional pos extra,
 * binds AdaptadorSeguidores to listaPaginas and calls obtenerPaginas. That method posts the city
 * and pos to obtenerPaginas.php through Volley. The response refills listaPaginas and notifies the
 * adapter. The adapter and the request share this list instance, so it must be changed in place
 * and never reassigned.
 */
package com.example.compraventa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import java.util.Hashtable;
import java.util.Map;

/** The pages of the city with their followers; pos (a post id) narrows it to the page that published that post. */
public class Publicaicones extends AppCompatActivity {

    RecyclerView rvSeguidores;
    AdaptadorSeguidores adaptador;
    /**
     * Shared with the adapter by reference. Each response clears it and refills it in place.
     */
    ArrayList<ModeloContactos> listaPaginas = new ArrayList<>();
    ProgressBar progressBar;
    ImageView atras;
    TextView nohay;
    String pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicaicones);
        Intent i = getIntent();
        // A missing extra becomes an empty string. Without this, getParams would put null into the
        // Hashtable, which rejects null values.
        pos = i.getStringExtra("pos") != null ? i.getStringExtra("pos") : "";

        atras = findViewById(R.id.imageView100);
        progressBar = findViewById(R.id.progressBar13);
        nohay = findViewById(R.id.textView126);
        rvSeguidores = findViewById(R.id.rvSeguidores);
        // A GridLayoutManager with a span of 1 lays the pages out as a single column.
        rvSeguidores.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        adaptador = new AdaptadorSeguidores(this, listaPaginas, Globales.dom);
        rvSeguidores.setAdapter(adaptador);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        obtenerPaginas();
    }

    public void obtenerPaginas() {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/obtenerPaginas.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // The list is cleared before parsing, so a malformed reply leaves only the
                        // rows added before the error, possibly none.
                        listaPaginas.clear();
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("Usuarios");
                            for (int a = 0; a < jsonArray.length(); a++) {
                                JSONObject o = jsonArray.getJSONObject(a);
                                // getString throws if any of the eight keys is missing. That ends
                                // the loop, and only the earlier rows are kept.
                                listaPaginas.add(new ModeloContactos(o.getString("id"), o.getString("id2"), o.getString("id3"),
                                        o.getString("nomb"), o.getString("foto"), o.getString("grupo"), o.getString("estado"), o.getString("canal")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The empty-state text is set after parsing, so it also appears when
                        // parsing failed before the first row.
                        nohay.setText(listaPaginas.isEmpty() ? "No hay Paginas" : "");
                        adaptador.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // On a network error the list is left as it was, and only the status text
                        // changes.
                        nohay.setText("SIN CONEXION");
                    }
                }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<String, String>();
                parametros.put("ciudad", Globales.ciudad01);
                parametros.put("pos", pos);
                return parametros;
            }
        };
        // Each call builds a fresh request queue that uses CustomHurlStack.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }
}
