/*
 * Lists destination entries from the server in random order, and lets administrators open the
 * screen for adding one. obtenerAvisos clears the list, posts the user's city, province, country
 * and an admin flag, parses the "Usuarios" array into Anuncio objects, shuffles them, and installs
 * a new AdaptadorDestino. That adapter shares the activity's VideoView and close icon, and the
 * close icon hides the video and stops it. Storage, audio and camera permissions are requested at
 * startup, and onRestart reloads the list only when Globales.lugarOk was set while the screen was
 * away.
 */
package com.example.compraventa;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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

public class Destinos extends AppCompatActivity {
    /**
     * Request codes that tell apart the two permission prompts made in onCreate.
     */
    private static final int MY_PERMISSION_STORAGE = 1001;
    private static final int MY_PERMISSIONS_CAMERA = 1;
    RecyclerView rvAnuncio;
    TextView nohayMensajesChat, titulo;
    ProgressBar progressBar;
    ImageView refrescar, atras, mas, cruzVid;
    VideoView videoVid;
    AdaptadorDestino adaptadorAnuncio;
    /**
     * The same list object is cleared, refilled and passed to each new adapter on every load.
     */
    List<Anuncio> listaAnuncio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destinos);

        rvAnuncio = (RecyclerView) findViewById(R.id.recyclerViewDest);
        rvAnuncio.setLayoutManager(new GridLayoutManager(this, 1));
        listaAnuncio = new ArrayList<>();
        atras = (ImageView) findViewById(R.id.imageView158);
        mas = (ImageView) findViewById(R.id.imageView165);
        progressBar = (ProgressBar) findViewById(R.id.progressBar30);
        refrescar = (ImageView) findViewById(R.id.imageView223);
        nohayMensajesChat=(TextView)findViewById(R.id.textView314);
        titulo=(TextView)findViewById(R.id.textView310);
        videoVid=(VideoView)findViewById(R.id.videoViewD);
        cruzVid=(ImageView)findViewById(R.id.imageViewD);
        // Hides the shared video player and its close icon and stops playback.
        cruzVid.setOnClickListener(view -> {
            cruzVid.setVisibility(View.INVISIBLE);
            videoVid.setVisibility(View.INVISIBLE);
            videoVid.stopPlayback();
        });
        // Only administrators see the add button and the "(Administrador)" title.
        if(Globales.administrador){
            mas.setVisibility(View.VISIBLE);
            titulo.setText("DESTINOS (Administrador)");
        }

        // Storage and audio are asked for together, and only when neither is granted; if one of
        // them is already granted, this prompt is skipped.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getApplicationContext(), RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO},
                    MY_PERMISSION_STORAGE);
        }
        int permisoCamara = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        PackageManager packageManager = getPackageManager();
        // The camera is asked for separately, whatever the answer to the storage and audio prompt.
        if (permisoCamara != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_CAMERA);
        }
        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtenerAvisos(Globales.dom+"/obtener_destinos.php");
            }
        });
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Theme "B" uses a white background; any other theme parses Globales.colorFondoAzul, and
        // Color.parseColor throws IllegalArgumentException if that value is not a valid color.
        if (Globales.tema.equals("B")) {
            rvAnuncio.setBackgroundColor(Color.WHITE);
        } else {
            int color = Color.parseColor(Globales.colorFondoAzul);
            rvAnuncio.setBackgroundColor(color);
        }
        mas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens GpsHotel for a new destination: que "D", nuevo "S", empty coordinates and
                // id "0".
                Intent intent = new Intent(Destinos.this, GpsHotel.class);
                intent.putExtra("titu", "DESTINOS");
                intent.putExtra("que", "D");
                intent.putExtra("nuevo", "S");
                intent.putExtra("latitud", "");
                intent.putExtra("longitud", "");
                intent.putExtra("id", "0");
                startActivity(intent);
            }
        });
        obtenerAvisos(Globales.dom+"/obtener_destinos.php");
    }


    private void obtenerAvisos(String URL) {
        progressBar.setVisibility(View.VISIBLE);
        refrescar.setVisibility(View.INVISIBLE);
        // The old rows are cleared and the adapter notified at once, so stale entries disappear
        // while the request is in flight.
        listaAnuncio.clear();
        if (adaptadorAnuncio!=null) adaptadorAnuncio.notifyDataSetChanged();
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        try {
                            JSONObject object2 = new JSONObject(response);
                            JSONArray jsonArray = object2.getJSONArray("Usuarios");
                            // An empty array shows the "no entries" label instead of a list.
                            if (jsonArray.length() > 0) {
                                nohayMensajesChat.setVisibility(View.INVISIBLE);
                            } else {
                                nohayMensajesChat.setVisibility(View.VISIBLE);
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Anuncio canvas=null;
                                // Every key is read with getString, so one missing key throws
                                // JSONException. The remaining entries are skipped and no new
                                // adapter is set, even though the rows parsed so far stay in
                                // listaAnuncio.
                                listaAnuncio.add(canvas=new Anuncio(jsonObject.getString("id"),jsonObject.getString("fecha"),jsonObject.getString("ciudad"),jsonObject.getString("usuario"),jsonObject.getString("activado"),jsonObject.getString("idd"),jsonObject.getString("mensaje"),jsonObject.getString("tipo"),jsonObject.getString("pais"),jsonObject.getString("provincia"),jsonObject.getString("cual"),jsonObject.getString("texto"),jsonObject.getString("latitud"),jsonObject.getString("longitud"),jsonObject.getString("descrip")));
                            }
                            // The order changes on every load.
                            Collections.shuffle(listaAnuncio);
                            adaptadorAnuncio=null;
                            // A new adapter is built on every load and given the shared VideoView
                            // and close icon.
                            rvAnuncio.setAdapter(adaptadorAnuncio=new AdaptadorDestino(Destinos.this,listaAnuncio,videoVid,cruzVid));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.INVISIBLE);
                        refrescar.setVisibility(View.VISIBLE);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Globales.ciudad01 is split on "-": "A-B" sends ciu "A" and prov "B", "A-B-C"
                // drops "C", and a value with no dash sends both as empty.
                String ciudad = "";
                String provincia = "";
                if (Globales.ciudad01.contains("-")) {
                    String[] ciprov = Globales.ciudad01.split("-");
                    ciudad = ciprov[0];
                    provincia = ciprov[1];
                }
                // Sent as "S" for administrators and "N" for everyone else.
                String admin="N";
                if(Globales.administrador){
                    admin="S";
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("ciu", ciudad);
                params.put("prov", provincia);
                params.put("pais", Globales.pais01);
                params.put("admin", admin);
                return params;
            }
        };
        queue.add(stringRequest);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only if another screen set Globales.lugarOk, then clears the flag so the reload
        // happens once.
        if (Globales.lugarOk) {
            obtenerAvisos(Globales.dom+"/obtener_destinos.php");
            Globales.lugarOk=false;
        }
    }
}
