/*
 * Shows agencies fetched from Globales.dom + /obtener_agencias.php in a single-column grid.
 * obtenerAvisos clears the list, POSTs the city, province, country and admin flag, and parses the
 * Usuarios array into Anuncio objects. It then shuffles them and installs a new AdaptadorAgencia
 * that shares this screen's video view and close icon. A spinner shows during the request, and a
 * refresh icon appears after a network error to rerun the fetch. Administrators also get a button
 * that opens GpsHotel to add an entry, and onRestart reloads once when Globales.lugarOk has been
 * set.
 */
package com.example.compraventa;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Agencias extends AppCompatActivity {

    RecyclerView rvAnuncio;
    AdaptadorAgencia adaptadorAnuncio;
    List<Anuncio> listaAnuncio;

    /**
     * The video view and its close icon are handed to each AdaptadorAgencia built in
     * obtenerAvisos. Tapping the close icon hides both and stops playback.
     */
    VideoView videoVid;
    ImageView cruzVid;

    ImageView atras,mas;
    ProgressBar progressBar;

    ImageView refrescar;
    TextView nohayMensajesChat,titulo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agencias);

        rvAnuncio = (RecyclerView) findViewById(R.id.recyclerViewAgencia);
        rvAnuncio.setLayoutManager(new GridLayoutManager(this, 1));
        listaAnuncio = new ArrayList<>();

        atras = (ImageView) findViewById(R.id.imageView159);
        mas = (ImageView) findViewById(R.id.imageView224);
        progressBar = (ProgressBar) findViewById(R.id.progressBar31);
        refrescar = findViewById(R.id.imageView225);
        nohayMensajesChat = findViewById(R.id.textView315);
        titulo = findViewById(R.id.textView311);
        videoVid=(VideoView)findViewById(R.id.videoViewG);
        cruzVid=(ImageView)findViewById(R.id.imageViewG);
        cruzVid.setOnClickListener(view -> {
            cruzVid.setVisibility(View.INVISIBLE);
            videoVid.setVisibility(View.INVISIBLE);
            videoVid.stopPlayback();
        });

        // Admins see the add button and a title marking admin mode. The same flag is sent as
        // admin=S with each fetch.
        if (Globales.administrador) {
            mas.setVisibility(View.VISIBLE);
            titulo.setText("AGENCIAS (Administrador)");
        }


        // Storage and audio are requested together, with code 1001, only when the check finds
        // neither of them granted.
        if ((ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    },
                    1001);
        }


        // Camera permission is requested separately, with code 1, when it has not yet been
        // granted.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == getPackageManager().PERMISSION_GRANTED) {

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }

        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtenerAvisos(Globales.dom + "/obtener_agencias.php");
            }
        });

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Theme B gives a white list. Any other theme parses Globales.colorFondoAzul as a color
        // string.
        if (Globales.tema.equals("B")) {
            rvAnuncio.setBackgroundColor(Color.WHITE);
        } else {
            rvAnuncio.setBackgroundColor(Color.parseColor(Globales.colorFondoAzul));
        }

        mas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GpsHotel for a new entry with nuevo S, id 0 and empty coordinates, plus
                // que G and the title AGENCIAS.
                Intent mapa = new Intent(Agencias.this, GpsHotel.class);
                mapa.putExtra("titu", "AGENCIAS");
                mapa.putExtra("que", "G");
                mapa.putExtra("nuevo", "S");
                mapa.putExtra("latitud", "");
                mapa.putExtra("longitud", "");
                mapa.putExtra("id", "0");

                startActivity(mapa);
            }
        });

        obtenerAvisos(Globales.dom + "/obtener_agencias.php");
    }

    private void obtenerAvisos(String URL) {

        // The refresh icon stays hidden while a request runs, and only the error listener shows it
        // again.
        progressBar.setVisibility(View.VISIBLE);
        refrescar.setVisibility(View.INVISIBLE);

        // Old rows are cleared and the existing adapter is notified, so stale agencies disappear
        // before the response arrives. The same list object is reused and wrapped by the new
        // adapter.
        listaAnuncio.clear();
        if (adaptadorAnuncio != null) adaptadorAnuncio.notifyDataSetChanged();

        final RequestQueue requestQueue = Volley.newRequestQueue(this, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressBar.setVisibility(View.INVISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray json = jsonObject.getJSONArray("Usuarios");
                    Anuncio anuncio = null;

                    //si esta vacio poner texto
                    if (json.length() > 0) {
                        nohayMensajesChat.setVisibility(View.INVISIBLE);
                    } else {
                        nohayMensajesChat.setVisibility(View.VISIBLE);
                    }

                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonObject1 = null;

                        jsonObject1 = json.getJSONObject(i);
                        // Every listed key must be present. One missing key throws JSONException,
                        // which stops the loop, and no new adapter is set.
                        anuncio = new Anuncio(
                                jsonObject1.getString("id"),
                                jsonObject1.getString("fecha"),
                                jsonObject1.getString("ciudad"),
                                jsonObject1.getString("usuario"),
                                jsonObject1.getString("activado"),
                                jsonObject1.getString("idd"),
                                jsonObject1.getString("mensaje"),
                                jsonObject1.getString("tipo"),
                                jsonObject1.getString("pais"),
                                jsonObject1.getString("provincia"),
                                jsonObject1.getString("cual"),
                                jsonObject1.getString("texto"),
                                jsonObject1.getString("latitud"),
                                jsonObject1.getString("longitud"),
                                jsonObject1.getString("descrip")
                        );
                        listaAnuncio.add(anuncio);
                    }

                    // The order is randomized on every load, so positions differ between fetches.
                    Collections.shuffle(listaAnuncio);

                    adaptadorAnuncio = new AdaptadorAgencia(Agencias.this, listaAnuncio, videoVid, cruzVid);
                    rvAnuncio.setAdapter(adaptadorAnuncio);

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
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Globales.ciudad01 is split on dashes. "A-B" sends ciu A and prov B, "A-B-C"
                // still uses only A and B, and a value without a dash sends both as empty strings.
                String ciudad = "";
                String provincia = "";

                if (Globales.ciudad01.contains("-")) {
                    String palabras[] = Globales.ciudad01.split("-");

                    ciudad = palabras[0];
                    provincia = palabras[1];
                }
                // Sent as S for administrators and N otherwise.
                String admin = "N";
                if (Globales.administrador) {
                    admin = "S";
                }

                Map<String, String> parametros = new Hashtable<>();
                parametros.put("ciu", ciudad);
                parametros.put("prov", provincia);
                parametros.put("pais", Globales.pais01);
                parametros.put("admin", admin);

                return parametros;
            }
        };

        requestQueue.add(stringRequest);
    }

    @Override
    public void onRestart() {
        super.onRestart();

        if (Globales.lugarOk) {
            obtenerAvisos(Globales.dom + "/obtener_agencias.php");
            Globales.lugarOk = false;
        }
    }

}
