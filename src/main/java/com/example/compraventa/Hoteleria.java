/*
 * Shows hotel ads loaded from the server in a one-column list, with a VideoView that floats over
 * the list and can be dragged. onCreate wires the views, requests storage, audio and camera
 * permissions and starts the first load. obtenerAvisos posts a location filter to
 * obtener_hoteles.php, parses the JSON reply into Anuncio objects in listaAnuncio, shuffles them,
 * and binds a new AdaptadorHotel that also receives the VideoView and its close icon. The touch
 * listener moves the video by changing its RelativeLayout margins and shows the MediaController on
 * a short tap. onRestart reloads only when Globales.lugarOk is set, then clears that flag.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Hoteleria extends AppCompatActivity {
    RecyclerView rvAnuncio;
    /**
     * Filled by obtenerAvisos and handed to the adapter as the same list object, so clearing it
     * also empties what the current adapter shows.
     */
    List<Anuncio> listaAnuncio;
    AdaptadorHotel adaptadorAnuncio;
    LinearLayoutManager layoutManager;
    ImageView refrescar,atras,mas,cruzVid;
    ProgressBar progressBar;
    MediaController mediaController;
    VideoView videoVid;
    TextView nohayMensajesChat,titulo;
    ViewGroup mRrootLayout;
    /**
     * _xDelta and _yDelta hold the finger's offset from the video's left and top margins at press
     * time; xd and yd keep the raw press point for telling a tap from a drag.
     */
    int _xDelta;
    int _yDelta;
    int xd,yd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hoteleria);
        rvAnuncio=(RecyclerView)findViewById(R.id.recyclerViewHotel);
        rvAnuncio.setLayoutManager(new GridLayoutManager(this,1));
        videoVid=findViewById(R.id.videoView2);
        cruzVid=findViewById(R.id.imageView215);
        listaAnuncio= new ArrayList<>();
        videoVid.setOnTouchListener(onTouchListener());
        mRrootLayout=(ViewGroup)findViewById(R.id.main2);
        mediaController=new MediaController(this);
        mediaController.setAnchorView(videoVid);
        mediaController.setMediaPlayer(videoVid);
        videoVid.setMediaController(mediaController);
        atras=(ImageView)findViewById(R.id.imageView213);
        mas=(ImageView)findViewById(R.id.imageView217);
        progressBar=(ProgressBar)findViewById(R.id.progressBar26);
        refrescar=(ImageView)findViewById(R.id.imageView154);
        nohayMensajesChat=(TextView)findViewById(R.id.textView263);
        titulo=findViewById(R.id.textView305);
        // Administrators get the add button and a marked title; the same flag makes getParams send
        // admin=S.
        if(Globales.administrador) {
            mas.setVisibility(View.VISIBLE);
            titulo.setText("HOTELERIA (Administrador)");
        }
        // Both checks are joined with &&, so the storage and audio request (code 1001) is made
        // only when neither permission is granted; the camera permission is checked and requested
        // on its own with code 1.
        if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED&&ActivityCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(Hoteleria.this,new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO}, 1001);
        }
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA);
        getPackageManager();
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Hoteleria.this,new String[]{Manifest.permission.CAMERA}, 1);
        }
        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obtenerAvisos(Globales.dom+"/obtener_hoteles.php");
            }
        });
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Theme "B" gives a white list background; any other theme uses Globales.colorFondoAzul,
        // which must be a colour string that Color.parseColor accepts.
        if (Globales.tema.equals("B")) {
            rvAnuncio.setBackgroundColor(Color.WHITE);
        } else {
            rvAnuncio.setBackgroundColor(Color.parseColor(Globales.colorFondoAzul));
        }
        mas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens GpsHotel with que=H, nuevo=S, id "0" and blank latitude and longitude.
                Intent intent=new Intent(Hoteleria.this,GpsHotel.class);
                intent.putExtra("titu","HOTELES");
                intent.putExtra("que","H");
                intent.putExtra("nuevo","S");
                intent.putExtra("latitud","");
                intent.putExtra("longitud","");
                intent.putExtra("id","0");
                startActivity(intent);
            }
        });
        cruzVid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides both the video and its close icon and stops playback, so the overlay is
                // gone until something shows it again.
                cruzVid.setVisibility(View.INVISIBLE);
                videoVid.setVisibility(View.INVISIBLE);
                videoVid.stopPlayback();
            }
        });
        obtenerAvisos(Globales.dom+"/obtener_hoteles.php");
    }
    /**
     * The progress bar replaces the refresh icon while the request runs; the refresh icon only
     * comes back on a network error, not after a reply or a JSON failure.
     */
    private void obtenerAvisos(String URL){
        progressBar.setVisibility(View.VISIBLE);
        refrescar.setVisibility(View.INVISIBLE);
        // Emptying the list and notifying the old adapter first keeps the RecyclerView from
        // showing stale rows while the request is pending.
        listaAnuncio.clear();
        if (adaptadorAnuncio!=null) adaptadorAnuncio.notifyDataSetChanged();
        String url=URL;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        JSONArray jsonArray = null;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The reply must be an object whose "Usuarios" array holds one object
                            // per hotel with all fifteen string fields; a missing key throws
                            // JSONException, which is printed and skips the shuffle and the new
                            // adapter.
                            jsonArray=jsonObject.getJSONArray("Usuarios");
                            if (jsonArray.length() > 0) {
                                nohayMensajesChat.setVisibility(View.INVISIBLE);
                            }else{
                                nohayMensajesChat.setVisibility(View.VISIBLE);
                            }
                            for(int n=0;n<jsonArray.length(); n++){
                                JSONObject object = jsonArray.getJSONObject(n);
                                Anuncio anuncio = null;
                                listaAnuncio.add(anuncio = new Anuncio(object.getString("id"), object.getString("fecha"), object.getString("ciudad"), object.getString("usuario"), object.getString("activado"), object.getString("idd"), object.getString("mensaje"), object.getString("tipo"), object.getString("pais"), object.getString("provincia"), object.getString("cual"), object.getString("texto"), object.getString("latitud"), object.getString("longitud"), object.getString("descrip")));
                            }
                            // The order is randomised on every load, so a refresh shows the same
                            // hotels in a different order.
                            Collections.shuffle(listaAnuncio);
                            adaptadorAnuncio= new AdaptadorHotel(Hoteleria.this,listaAnuncio,videoVid,cruzVid);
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
            protected Map<String, String> getParams() throws AuthFailureError  {
                // Globales.ciudad01 is read as "city-province": for "X-Y" ciu is X and prov is Y,
                // parts after a second hyphen are dropped, and without a hyphen both stay empty.
                String ciudadAux="";
                String provAux="";
                String pais=Globales.pais01;
                String admin="N";
                if(Globales.ciudad01.contains("-")) {
                    String ciudad=Globales.ciudad01;
                    String[] items = ciudad.split("-");
                    ciudadAux = items[0];
                    provAux = items[1];
                 }
                if(Globales.administrador)
                    admin="S";
                Map<String,String> params = new Hashtable<String, String>();
                params.put("ciu",ciudadAux);
                params.put("prov",provAux);
                params.put("pais",pais);
                params.put("admin",admin);
                return params;
            }


        };
        Globales.cola(this).add(stringRequest);
    }
    /**
     * The returned listener handles the whole gesture: press records the offsets, move drags,
     * release decides whether it was a tap.
     */
    private View.OnTouchListener onTouchListener() {
        return (view, event) -> {
            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    // Example: with leftMargin 50 and a press at raw X 80, _xDelta is 30; a move
                    // to X 150 then sets leftMargin to 120, so the video keeps the same position
                    // under the finger.
                    _xDelta = X - lParams.leftMargin;
                    _yDelta = Y - lParams.topMargin;
                    xd=X;
                    yd=Y;
                    break;
                case MotionEvent.ACTION_UP:
                    // A release close to the press point counts as a tap and shows the controls
                    if((X>(xd-10)&&(X<(xd+10))&&(Y>(yd-10))&&(Y<(yd+10)))) {
                        // The tolerance is strict: press at (100,200) and release at (109,209) is
                        // a tap, release at (110,200) is not; controls show only once ads exist
                        // and never for a view whose id is cliente2.
                        if(listaAnuncio.size()>0)
                            if (view.getId()!=R.id.cliente2) {
                                mediaController.show();
                            }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
                            .getLayoutParams();
                    layoutParams.leftMargin = X - _xDelta;
                    layoutParams.topMargin = Y - _yDelta;
                    // Negative right and bottom margins let the RelativeLayout child keep its size
                    // when dragged toward the right or bottom edge instead of being squeezed.
                    layoutParams.rightMargin = -250;
                    layoutParams.bottomMargin = -250;
                    view.setLayoutParams(layoutParams);
                    break;
            }
            // Returning true consumes every event, so the VideoView's own touch handling does not
            // run for touches that reach this listener.
            mRrootLayout.invalidate();
            return true;
        };
    }
    @Override
    public void onRestart() {
        super.onRestart();
        // Another screen sets Globales.lugarOk to request a reload; it is cleared here so a later
        // restart does not reload again.
        if (Globales.lugarOk) {
            obtenerAvisos(Globales.dom + "/obtener_hoteles.php");
            Globales.lugarOk = false;
        }
    }
}
