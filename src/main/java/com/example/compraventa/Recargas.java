/*
 * Shows the full list of top-ups for the id passed in the launching intent, loading it once on
 * start and again whenever the refresh icon is tapped. misrecargas posts to obtener_recargas.php
 * and parses the Usuarios array into modeloRecarga rows. Each time it succeeds, it installs a new
 * adaptadorRecarga over the shared list. The progress bar and the refresh icon are toggled around
 * the request.
 */
package com.example.compraventa;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recargas extends AppCompatActivity {

    ImageView atras, refrescar;
    public String dom, id;
    ProgressBar progressBar;

    List<modeloRecarga> listaUsuarios;
    RecyclerView rvLista;
    adaptadorRecarga adaptador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recargas);

        atras =  (ImageView) findViewById(R.id.imageView53);
        refrescar =  (ImageView) findViewById(R.id.imageView94);
        progressBar =  (ProgressBar) findViewById(R.id.progressBar16);


        // PARAMETROS
        Bundle extras = getIntent().getExtras();
        // dom is the server base that every query URL is built on; id selects whose top-ups are
        // listed.
        dom = extras.getString("dom");
        id = extras.getString("id");

        listaUsuarios=new ArrayList<>();
        rvLista = (RecyclerView) findViewById(R.id.rvRecarga);
        // No adapter is attached here; the RecyclerView stays empty until the first successful
        // response sets one.
        rvLista.setLayoutManager(new GridLayoutManager(this, 1));

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh icon is hidden for the request; only the error handler makes it
                // visible again.
                refrescar.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                misrecargas(dom + "/obtener_recargas.php?id=" + id);

            }
        });



        misrecargas(dom + "/obtener_recargas.php?id=" + id);
    }

    // Construir STRINGREQUEST - MOSTRAR MIS RECARGAS
    private void misrecargas(String URL) {

        RequestQueue requestQueue= Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                    // Cleared only after the body has parsed as an object with a Usuarios array,
                    // so a response without that array keeps the previous rows.
                    listaUsuarios.clear();

                    for (int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject1=jsonArray.getJSONObject(i);
                        String fecha=jsonObject1.getString("fecha");
                        String creditos=jsonObject1.getString("creditos");
                        String vendedor=jsonObject1.getString("nom_vendedor");
                        String rmonto=jsonObject1.getString("monto");
                        String hora=jsonObject1.getString("hora");
                        String usuario=jsonObject1.getString("nom_usuario");

                        listaUsuarios.add(new modeloRecarga(fecha,creditos ,vendedor , rmonto , hora, usuario));
                    }

                    // A fresh adapter is created and attached on every successful load rather than
                    // notifying the old one.
                    adaptador=new adaptadorRecarga(Recargas.this,listaUsuarios);
                    rvLista.setAdapter(adaptador);
                    // Jumps to the last row, which is the most recent in the server's order.
                    rvLista.getLayoutManager().scrollToPosition(listaUsuarios.size()-1);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressBar.setVisibility(View.INVISIBLE);
                refrescar.setVisibility(View.VISIBLE);
            }
        });

        requestQueue.add(stringRequest);
    }
}
