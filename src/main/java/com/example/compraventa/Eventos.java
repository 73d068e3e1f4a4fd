/*
 * Shows a single-column list of events fetched from a web service, a floating video player the
 * user can drag around, and an add button for administrators. onCreate wires the views, then
 * either trusts the global admin flag or asks the server, requests permissions, and starts the
 * first fetch. obtenerAvisos posts location filters and parses the JSON reply into Anuncio
 * objects. It shuffles them and hands them to AdaptadorEventos together with the shared VideoView
 * and its close icon. listaAnuncio is shared with the touch handler, which only shows media
 * controls when the list is not empty, and onRestart refetches only when Globales.lugarOk is set.
 */
package com.example.compraventa;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class Eventos extends AppCompatActivity {
    RecyclerView rvAnuncio;
    AdaptadorEventos adaptadorAnuncio;
    /**
     * Cleared and refilled in place by obtenerAvisos, and the adapter is built on this same list
     * object, so clearing it empties the adapter's data too.
     */
    List<Anuncio> listaAnuncio;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a
     * drag.
     */
    int xd, yd;
    LinearLayoutManager layoutManager;
    ViewGroup mRrootLayout;
    MediaController mediaController;
    /**
     * Distance from the touch point to the view's left margin at press time, so the grab point
     * stays under the finger while dragging.
     */
    int _xDelta;

    int _yDelta;
    VideoView videoVid;
    ImageView cruzVid,atras,mas,refrescar;
    ProgressBar progressBar;
    TextView nohayMensajesChat;
    TextView titulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventos);

        rvAnuncio=(RecyclerView)findViewById(R.id.recyclerViewEventos);
        // A span count of 1 makes the grid behave as a single vertical column.
        rvAnuncio.setLayoutManager(new GridLayoutManager(this,1));
        videoVid=(VideoView)findViewById(R.id.videoViewE);
        cruzVid=(ImageView)findViewById(R.id.imageViewE);
        mas=(ImageView)findViewById(R.id.imageView219);
        progressBar=(ProgressBar)findViewById(R.id.progressBar27);
        refrescar=(ImageView)findViewById(R.id.imageView156);
        nohayMensajesChat=(TextView)findViewById(R.id.textView264);
        titulo=(TextView)findViewById(R.id.textView306);

        // When the local flag is false, admin status is asked of the server, and obtener_admin may
        // later show the add button asynchronously.
        if (Globales.administrador) {
            mas.setVisibility(View.VISIBLE);
            titulo.setText("EVENTOS (Administrador)");
        }else{
            obtener_admin(Globales.dom+"/administrador3.php");
        }

        // Because of the &&, the request is made only when neither storage nor audio is granted;
        // if either one is already granted, nothing is requested here.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                &&  ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO},1001);

        }

        // Camera is requested separately with its own request code, 1.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) !=
                getPackageManager().PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},1);
        }

        listaAnuncio =new ArrayList<>();
        // Makes the player draggable and turns short taps into showing the playback controls.
        videoVid.setOnTouchListener(onTouchListener());
        mRrootLayout = (ViewGroup)findViewById(R.id.mainE);
        // Anchored to the VideoView so its controls appear over the player; show() is triggered
        // from the touch listener.
        mediaController = new MediaController(Eventos.this);
        mediaController.setAnchorView(videoVid);
        mediaController.setMediaPlayer(videoVid);
        videoVid.setMediaController(mediaController);

        atras=(ImageView)findViewById(R.id.imageView214);
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cruzVid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is stopped as well as hidden, so the video does not keep playing out of
                // sight.
                cruzVid.setVisibility(View.INVISIBLE);
                videoVid.setVisibility(View.INVISIBLE);
                videoVid.stopPlayback();
            }
        });

        if (Globales.tema.equals("B")){

            rvAnuncio.setBackgroundColor(Color.WHITE);
        }else{
            // Color.parseColor throws IllegalArgumentException if Globales.colorFondoAzul is not a
            // valid colour string.
            rvAnuncio.setBackgroundColor(Color.parseColor(Globales.colorFondoAzul));
        }

        mas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the location screen in new-event mode: type "E", nuevo "S", id "0" and
                // empty coordinates.
                Intent intent=new Intent(Eventos.this, GpsHotel.class);
                intent.putExtra("titu","EVENTOS");
                intent.putExtra("que","E");
                intent.putExtra("nuevo","S");
                intent.putExtra("latitud","");
                intent.putExtra("longitud","");
                intent.putExtra("id","0");
                startActivity(intent);
            }
        });

        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obtenerAvisos(Globales.dom+"/obtener_eventos.php");
            }
        });

        obtenerAvisos(Globales.dom+"/obtener_eventos.php");
    }//onCreate

    private void obtenerAvisos(String URL){
        // The spinner shows and the refresh icon hides for the duration of the request; only the
        // error path brings the refresh icon back.
        progressBar.setVisibility(View.VISIBLE);
        refrescar.setVisibility(View.INVISIBLE);
        // Clearing and notifying before the request makes the old items disappear at once instead
        // of staying visible until the reply arrives.
        listaAnuncio.clear();
        if (adaptadorAnuncio!=null) adaptadorAnuncio.notifyDataSetChanged();
        // A new RequestQueue is created on every call rather than reused.
        RequestQueue requestQueue = Volley.newRequestQueue(this.getApplicationContext(), new CustomHurlStack());
        // Comienza la conexion con el WebService
        StringRequest stringRequest =new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray jsonArray=jsonObject.getJSONArray("Usuarios");
                    // An empty array shows the "no events" text instead of an empty list.
                    if (jsonArray.length()>0){
                        nohayMensajesChat.setVisibility(View.INVISIBLE);
                    }else{
                        nohayMensajesChat.setVisibility(View.VISIBLE);
                    }
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject1=jsonArray.getJSONObject(i);
                        // getString throws JSONException if any of these keys is missing; the
                        // catch only logs it, so no new adapter is set and the refresh icon stays
                        // hidden.
                        listaAnuncio.add(new Anuncio(jsonObject1.getString("id"),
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
                                jsonObject1.getString("descrip")));
                    }
                    // Mezclar en forma aleatoria los eventos
                    Collections.shuffle(listaAnuncio);
                    // A fresh adapter is built for each reply and given the shared player and
                    // close icon so items can play video in it.
                    adaptadorAnuncio=new AdaptadorEventos(Eventos.this,listaAnuncio,videoVid,cruzVid);
                    rvAnuncio.setAdapter(adaptadorAnuncio);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                // Showing the refresh icon on failure is the user's only way to retry.
                refrescar.setVisibility(View.VISIBLE);
            }
        } ){
            // Parametros que se envian hacia webservices
            @Override
            protected Map<String, String> getParams()throws AuthFailureError {
                String ciu="";
                String prov="";
                // ciudad01 is read as "city-province", e.g. "A-B" gives ciu "A" and prov "B";
                // without a hyphen both stay empty.
                if (Globales.ciudad01.contains("-")) {
                    String[] siglas = Globales.ciudad01.split("-");
                    ciu = siglas[0];
                    prov = siglas[1];
                }
                String admin="N";
                // The admin flag is sent to the server as "S" or "N".
                if (Globales.administrador) admin="S";
                // Hashtable rejects null values, so a null Globales.pais01 would throw
                // NullPointerException here.
                Map<String,String> parametros=new Hashtable<String, String>();
                parametros.put("ciu",ciu);
                parametros.put("prov",prov);
                parametros.put("pais", Globales.pais01);
                parametros.put("admin",admin);
                return parametros;
            }
        };
        // Se agrega la conexion con los webservices
        requestQueue.add(stringRequest);
    }

    private View.OnTouchListener onTouchListener(){
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift view-relative coordinates.
                final int X = (int) motionEvent.getRawX();
                final int Y = (int) motionEvent.getRawY();
                // Masking strips the pointer index bits so multi-touch variants fall into the same
                // base action cases.
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // Example: a press at X=300 with leftMargin 100 gives _xDelta 200, so a
                        // move to X=350 sets leftMargin to 150.
                        _xDelta = X - lParams.leftMargin;
                        _yDelta = Y - lParams.topMargin;
                        xd=X; yd=Y;
                        break;
                    case MotionEvent.ACTION_UP:
                        // The comparisons are strict, so a release counts as a tap only when it is
                        // less than 10 pixels from the press on both axes.
                        if (X>xd-10 && X<xd+10 && Y>yd-10 && Y<yd+10){
                            // Controls are shown only after events have loaded and when the
                            // touched view is not the one with id cliente2.
                            if (listaAnuncio.size()>0 && view.getId() != R.id.cliente2) {
                                mediaController.show(); // Mostrar botones del reproductor
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.leftMargin = X - _xDelta;
                        layoutParams.topMargin = Y - _yDelta;
                        // Negative right and bottom margins let the view extend past the parent's
                        // edges instead of being squeezed when dragged near them.
                        layoutParams.rightMargin = -250;
                        layoutParams.bottomMargin = -250;
                        view.setLayoutParams(layoutParams);
                        break;
                }
                // Invalidating the root redraws the layout after the margin change.
                mRrootLayout.invalidate();
                // Returning true consumes every event, so the VideoView's own touch handling never
                // runs.
                return true;
            }
        };
    }

    /**
     * Asks the server whether the current user administers events; a trimmed "SI" shows the add
     * button, marks the title and sets Globales.admineventos, and any other reply hides the
     * button. Network errors are ignored, so the button keeps its layout visibility.
     */
    private void obtener_admin(String URL){
        RequestQueue requestQueue = Volley.newRequestQueue(Eventos.this.getApplicationContext(), new CustomHurlStack());
        // Comienza la conexion con el WebService
        StringRequest stringRequest =new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (s.trim().equals("SI")){
                    mas.setVisibility(View.VISIBLE);
                    titulo.setText("EVENTOS (Administrador)");
                    Globales.admineventos=true;
                }else{
                    mas.setVisibility(View.INVISIBLE);
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        } ){
            // Parametros que se envian hacia webservices
            @Override
            protected Map<String, String> getParams()throws AuthFailureError {
                Map<String,String> parametros=new Hashtable<String, String>();
                parametros.put("id",Globales.id01);
                // Unlike obtenerAvisos, the city is sent whole, without splitting off the
                // province.
                parametros.put("ciudad",Globales.ciudad01);
                parametros.put("pais", Globales.pais01);
                return parametros;
            }
        };
        // Se agrega la conexion con los webservices
        requestQueue.add(stringRequest);
    }

    @Override
    public void onRestart(){
        super.onRestart();
        // Reloads only when the flag is set, and clears it so later restarts do not reload again.
        if (Globales.lugarOk){
            obtenerAvisos(Globales.dom+"/obtener_eventos.php");
            Globales.lugarOk=false;
        }


    }

}
