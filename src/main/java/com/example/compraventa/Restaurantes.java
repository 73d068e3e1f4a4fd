/*
 * Lists restaurant entries fetched from Globales.dom/obtener_restaurantes.php for the user's area
 * and shows them in random order. obtenerAvisos posts the city and province split from
 * Globales.ciudad01, the country and an admin flag, then refills listaAnuncio and sets a fresh
 * AdaptadorRestaurant. The adapter receives the shared VideoView and its close icon; the close
 * icon hides both and stops playback. Administrators get an add button that opens GpsHotel, and
 * onRestart reloads the list once whenever Globales.lugarOk has been set, then clears that flag.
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

public class Restaurantes extends AppCompatActivity {

    RecyclerView rvAnuncio;
    AdaptadorRestaurant adaptadorAnuncio;
    /**
     * Owned by this activity and cleared on every load; each adapter works on this same list.
     */
    List<Anuncio> listaAnuncio;
    VideoView videoVid;
    ImageView cruzVid,mas,atras,refrescar;
    ProgressBar progressBar;
    TextView nohayMensajesChat,titulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurantes);

        rvAnuncio=(RecyclerView)findViewById(R.id.recyclerViewRes);
        rvAnuncio.setLayoutManager(new GridLayoutManager( this , 1 ));
        listaAnuncio= new ArrayList<>();

        atras=(ImageView)findViewById(R.id.imageView160);
        mas=(ImageView)findViewById(R.id.imageView161);
        progressBar=(ProgressBar)findViewById(R.id.progressBar28);
        refrescar=(ImageView)findViewById(R.id.imageView162);
        nohayMensajesChat=(TextView)findViewById(R.id.textView312);
        titulo=(TextView)findViewById(R.id.textView265);
        videoVid=(VideoView)findViewById(R.id.videoViewR);
        cruzVid=(ImageView)findViewById(R.id.imageViewR);
        cruzVid.setOnClickListener(view -> {
            cruzVid.setVisibility(View.INVISIBLE);
            videoVid.setVisibility(View.INVISIBLE);
            videoVid.stopPlayback();
        });

        // For non-administrators the add button's visibility is left unchanged.
        if (Globales.administrador==true) {
            mas.setVisibility(View.VISIBLE);
            titulo.setText("RESTAURANTES (Administrador)");
        }

        // Pedir permiso de almacenamiento y audio.
        int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE=1001;

        // Because of &&, storage and audio are requested together only when neither permission is
        // granted; if either one is already granted, no request is made.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                // Aqui agrego permisos que hagan falta
                ActivityCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this ,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);}

        // Pedir permiso de camara.
        int MY_REQUEST_CODE_PERMISSION = 1;

        // The camera permission is checked and requested separately, with its own request code.
        int permissionCameraVideo = ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.CAMERA);

        PackageManager packageManager = this.getPackageManager();

        // Pedir permiso camara.
        if (permissionCameraVideo != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA },
                    MY_REQUEST_CODE_PERMISSION);
        }

        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obtenerAvisos(Globales.dom + "/obtener_restaurantes.php");
            }
        });

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Globales.tema "B" gives a white list background; any other value uses
        // Globales.colorFondoAzul, which Color.parseColor must accept or it throws
        // IllegalArgumentException.
        if (Globales.tema.equals("B")) {
            rvAnuncio.setBackgroundColor(Color.WHITE);
        } else {
            rvAnuncio.setBackgroundColor(Color.parseColor(Globales.colorFondoAzul));
        }

        mas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts GpsHotel with nuevo "S", id "0" and blank latitude and longitude, with
                // titu and que set for restaurants.
                Intent i4=new Intent(Restaurantes.this,GpsHotel.class);
                i4.putExtra("titu","RESTAURANTES");
                i4.putExtra("que","R");
                i4.putExtra("nuevo","S");
                i4.putExtra("latitud","");
                i4.putExtra("longitud","");
                i4.putExtra("id","0");
                startActivity(i4);
            }

        });

        obtenerAvisos(Globales.dom + "/obtener_restaurantes.php");
    }

    private void obtenerAvisos(final String URL){
        // Clearing the list and notifying the adapter removes the old rows right away, so stale
        // entries are not shown while the request runs and the adapter never points at rows no
        // longer in the list.
        progressBar.setVisibility(View.VISIBLE);
        refrescar.setVisibility(View.INVISIBLE);
        listaAnuncio.clear();
        if (adaptadorAnuncio!=null) adaptadorAnuncio.notifyDataSetChanged();
        RequestQueue requestQueue;
        // A new queue with CustomHurlStack is created on every load.
        requestQueue= Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.INVISIBLE);

                try {

                    JSONObject jsonObject=new JSONObject(response);
                    // Entries arrive under the key "Usuarios"; an empty array shows the
                    // empty-state text, and a non-empty one hides it.
                    JSONArray jsonArray=jsonObject.getJSONArray("Usuarios");

                    if (jsonArray.length()>0){
                        nohayMensajesChat.setVisibility(View.INVISIBLE);
                    } else {
                        nohayMensajesChat.setVisibility(View.VISIBLE);
                    }

                    for (int i=0; i<jsonArray.length(); i++){
                        JSONObject jsonObject1 =jsonArray.getJSONObject(i);
                        // Each item must supply all 15 keys; a missing one throws JSONException,
                        // which skips the shuffle and the adapter update below.
                        listaAnuncio.add(new Anuncio(
                                        jsonObject1.getString ("id"),
                                        jsonObject1.getString ("fecha"),
                                        jsonObject1.getString ("ciudad"),
                                        jsonObject1.getString ("usuario"),
                                        jsonObject1.getString ("activado"),
                                        jsonObject1.getString ("idd"),
                                        jsonObject1.getString ("mensaje"),
                                        jsonObject1.getString ("tipo"),
                                        jsonObject1.getString ("pais"),
                                        jsonObject1.getString ("provincia"),
                                        jsonObject1.getString ("cual"),
                                        jsonObject1.getString ("texto"),
                                        jsonObject1.getString ("latitud"),
                                        jsonObject1.getString ("longitud"),
                                        jsonObject1.getString ("descrip")


                                )
                        );

                    }
                    // devuelve al array una nueva posicion sin guardar una copia.
                    Collections.shuffle(listaAnuncio);
                    // A new adapter is created on each load instead of notifying the existing one.
                    adaptadorAnuncio= new AdaptadorRestaurant(Restaurantes.this
                            , listaAnuncio,videoVid,cruzVid);
                    rvAnuncio.setAdapter(adaptadorAnuncio);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the refresh icon is restored for a retry; the list stays empty
                // because it was cleared before the request.
                progressBar.setVisibility(View.INVISIBLE);
                refrescar.setVisibility(View.VISIBLE);
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                String locali1,locali2,tip;

                // Averiguo en que zona de la provinia se ensuentra.
                locali1="";
                locali2="";
                // Example: ciudad01 "Centro-Sur" sends ciu "Centro" and prov "Sur"; without a
                // hyphen both are sent empty, and any parts after the second are dropped. ciudad01
                // must not be null.
                if (Globales.ciudad01.contains("-")){
                    String ciu = Globales.ciudad01;
                    String[] parts = ciu.split("-");
                    locali1 = parts[0];
                    locali2 = parts[1];
                }

                // Determinar si es administrador o usuario comun.
                tip="N";
                // The admin parameter is "S" for administrators and "N" otherwise.
                if (Globales.administrador) {
                    tip="S";
                }

                // Hashtable rejects null values, so Globales.pais01 must be set before loading.
                Map<String, String> parametros = new Hashtable<String, String>();
                parametros.put("ciu",locali1);
                parametros.put("prov",locali2);
                parametros.put("pais",Globales.pais01);
                parametros.put("admin",tip);

                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    public void onRestart(){
        super. onRestart() ;

        // Returning to this screen reloads only when Globales.lugarOk is true; resetting it
        // afterwards stops later returns from reloading again.
        if (Globales.lugarOk) {
            obtenerAvisos(Globales.dom + "/obtener_restaurantes.php");
            Globales.lugarOk=false;
        }
    }

}
