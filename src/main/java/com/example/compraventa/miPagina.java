/*
 * Lists the posts a user or advertiser published in a channel and reloads them on demand. onCreate
 * takes dom, id, nomb and canal from the intent, falling back to Globales.dom and an empty
 * channel. It builds AdapterPagina over listaMensajes with the shared video controls and calls
 * obtenerMensajes. That method posts id and canal, refills listaMensajes in place and notifies the
 * adapter. onRestart reloads once when Globales.actualizaBorrado is non-empty or
 * Globales.freshCanal is set, and clears the flag it used.
 */
package com.example.compraventa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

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

/** A user's or advertiser's page: the posts published by id in canal. */
public class miPagina extends AppCompatActivity {

    RecyclerView rvPagina;
    AdapterPagina adaptador;
    ArrayList<MensajeChat> listaMensajes = new ArrayList<>();
    ProgressBar progressBar;
    TextView titulo, tvCanal, nohay;
    ImageView atras, refrescar, cruz, maxVid;
    VideoView video;
    String dom, id, nomb, canal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_pagina);
        Intent i = getIntent();
        // A null dom falls back to Globales.dom and a null canal to "". This keeps canal non-null
        // for the Hashtable in obtenerMensajes.
        dom = i.getStringExtra("dom") != null ? i.getStringExtra("dom") : Globales.dom;
        id = i.getStringExtra("id");
        nomb = i.getStringExtra("nomb");
        canal = i.getStringExtra("canal") != null ? i.getStringExtra("canal") : "";

        atras = findViewById(R.id.imageView131);
        refrescar = findViewById(R.id.imageView173);
        cruz = findViewById(R.id.imageView226);
        maxVid = findViewById(R.id.imageView89);
        video = findViewById(R.id.videoView5);
        progressBar = findViewById(R.id.progressBar12);
        titulo = findViewById(R.id.textView166);
        tvCanal = findViewById(R.id.textView318);
        nohay = findViewById(R.id.textView54);
        rvPagina = findViewById(R.id.rvpagina);
        rvPagina.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        titulo.setText(nomb);
        tvCanal.setText(canal);

        // AdapterPagina gets the current user's data from Globales, the video controls and the
        // fixed "NO". It holds listaMensajes, which is why obtenerMensajes edits that list instead
        // of replacing it.
        adaptador = new AdapterPagina(this, listaMensajes, canal, Globales.id01, Globales.nomb01, Globales.dire01, Globales.celu01, video, cruz, maxVid, "NO");
        rvPagina.setAdapter(adaptador);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtenerMensajes();
            }
        });
        cruz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cruz.setVisibility(View.INVISIBLE);
                video.setVisibility(View.INVISIBLE);
                video.stopPlayback();
            }
        });
        obtenerMensajes();
    }

    public void obtenerMensajes() {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/obtenerMensajesPagina.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // Clear, then parse: a refresh replaces the list, and a JSONException
                        // midway keeps the rows parsed so far.
                        listaMensajes.clear();
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("mensajes");
                            for (int a = 0; a < jsonArray.length(); a++) {
                                JSONObject o = jsonArray.getJSONObject(a);
                                // The group comes from each row's grupo key, and the thirteenth
                                // argument is always "0".
                                listaMensajes.add(new MensajeChat(o.getString("idMensaje"), o.getString("nombre"), o.getString("fecha"),
                                        o.getString("mensaje"), o.getString("origen"), o.getString("comentarios"), o.getString("imagen"),
                                        o.getString("icon1"), o.getString("icon2"), o.getString("icon3"), o.getString("icon4"),
                                        o.getString("hora"), "0", o.getString("vendido"), o.getString("grupo"), o.getString("ciudad")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // nohay is cleared to empty text rather than hidden, so the message shows
                        // only for an empty result.
                        nohay.setText(listaMensajes.isEmpty() ? "No hay Publicaciones" : "");
                        adaptador.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the list is left as it was, and refrescar is made visible so
                        // the user can retry.
                        progressBar.setVisibility(View.INVISIBLE);
                        refrescar.setVisibility(View.VISIBLE);
                    }
                }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable refuses null keys and values. canal is never null thanks to the
                // fallback in onCreate, but the id extra must be present.
                Map<String, String> parametros = new Hashtable<String, String>();
                parametros.put("id", id);
                parametros.put("canal", canal);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // At most one reload happens per restart. actualizaBorrado is checked first; if both flags
        // were raised, freshCanal stays set for a later restart.
        if (!Globales.actualizaBorrado.equals("")) {
            Globales.actualizaBorrado = "";
            obtenerMensajes();
        } else if (Globales.freshCanal) {
            Globales.freshCanal = false;
            obtenerMensajes();
        }
    }
}
