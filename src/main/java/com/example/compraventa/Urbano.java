/*
 * Lists the city's lines of one kind and reloads them whenever the spinner changes. onCreate binds
 * AdapterUrbano to lista and fills spinner20 from tipos. The selection listener passes the chosen
 * label to obtener_lineas, which posts the city, the country and that label to obtenerLinea.php.
 * The response clears and refills lista in place and notifies the adapter, so the list instance
 * shared with the adapter must stay the same. onCreate never calls obtener_lineas directly: the
 * spinner's initial selection starts the first request.
 */
package com.example.compraventa;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import java.util.List;
import java.util.Map;

/**
 * Lines editor (admin, opened from urbanoUsuario): the bus or truck lines of the city, chosen by
 * kind in spinner20 (its first selection loads the buses), listed with AdapterUrbano.
 */
public class Urbano extends AppCompatActivity {

    ImageView atras;
    Spinner tipo;
    ProgressBar progressBar;
    RecyclerView rvLineas;
    /**
     * Owned by this activity and read by the adapter. It is only cleared and refilled, never
     * replaced.
     */
    List<Lineas> lista = new ArrayList<Lineas>();
    AdapterUrbano adaptador;
    /**
     * The spinner position indexes straight into this array, so the order here is the order shown.
     * For example, position 1 sends "CAMION" as que.
     */
    final String[] tipos = {"LINEA", "CAMION"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urbano);

        atras = findViewById(R.id.imageView205);
        tipo = findViewById(R.id.spinner20);
        progressBar = findViewById(R.id.progressBar36);
        rvLineas = findViewById(R.id.recyclerView5);
        rvLineas.setLayoutManager(new LinearLayoutManager(this));
        adaptador = new AdapterUrbano(this, lista);
        rvLineas.setAdapter(adaptador);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tipo.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, tipos));
        tipo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Also fires for the initial position 0, so "LINEA" is the first kind requested.
                obtener_lineas(tipos[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Each spinner change starts a new request. If two are in flight, whichever response arrives
     * last decides what lista holds.
     */
    public void obtener_lineas(String que) {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/obtenerLinea.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // The list is cleared before parsing, so a failed parse shows an empty or
                        // partial list rather than the lines of the previous kind.
                        lista.clear();
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("mensajes");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objeto = jsonArray.getJSONObject(i);
                                // A row missing codigo, ciudad, pais or linea throws. That ends
                                // the loop, and only the rows before it are kept.
                                lista.add(new Lineas(objeto.getString("codigo"), objeto.getString("ciudad"),
                                        objeto.getString("pais"), objeto.getString("linea")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs even after a parse error, so the view always matches lista.
                        adaptador.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error lista is not cleared, so the lines of the previously chosen
                // kind stay on screen.
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(Urbano.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<>();
                parametros.put("ciudad", Globales.ciudad01);
                parametros.put("pais", Globales.pais01);
                parametros.put("que", que);
                return parametros;
            }
        };
        // Every call builds a fresh request queue that uses CustomHurlStack.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }
}
