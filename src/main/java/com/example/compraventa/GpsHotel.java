/*
 * Edits or creates one listing of the kind given by the que extra, with its place on a map and a
 * picture, and posts it to the server. onCreate reads the extras and picks the image folder from
 * que. For an edit (nuevo "N") it also fills the fields and loads the stored picture. onMapReady
 * and onActivityResult then update latitud, longitud and foto, which guardar sends along with the
 * fields. The MapView must receive the activity's lifecycle calls, which the last three methods
 * forward.
 */
package com.example.compraventa;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

/**
 * Creates (nuevo "S") or edits (nuevo "N") a tourism listing or an ad of kind que (H hoteles,
 * R restaurantes, E eventos, G agencias, D destinos, A publicidad): its name, description, owner,
 * whether it takes messages, whether it is enabled, its place (a tap on the map) and its picture.
 */
public class GpsHotel extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * latitud and longitud are kept as strings, taken from the extras or from the last map tap.
     * foto starts empty and holds the Base64 PNG only after a picture is picked, so a save without
     * picking one sends an empty foto.
     */
    String que,nuevo,id,latitud,longitud,carpeta,foto="";
    TextView titulo,guardar;
    EditText nombre,texto,usuario;
    CheckBox mensaje,habilitado;
    ImageView atras,imagen;
    ProgressBar progressBar;
    MapView mapa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_hotel);

        que=getIntent().getStringExtra("que");
        nuevo=getIntent().getStringExtra("nuevo");
        id=getIntent().getStringExtra("id");
        latitud=getIntent().getStringExtra("latitud");
        longitud=getIntent().getStringExtra("longitud");
        // que must be one of the six letters, because its position in "HREGDA" indexes the folder
        // array. For example, "E" is at index 2 and gives eventos.
        carpeta=new String[]{"hoteleria","restaurantes","eventos","agencias","destinos","publicidad"}["HREGDA".indexOf(que)];

        titulo=findViewById(R.id.txtComer26);
        nombre=findViewById(R.id.edtDni12);
        texto=findViewById(R.id.edtDni13);
        usuario=findViewById(R.id.edtDni3);
        mensaje=findViewById(R.id.checkBox14);
        habilitado=findViewById(R.id.checkBox16);
        atras=findViewById(R.id.imageView216);
        imagen=findViewById(R.id.img3);
        guardar=findViewById(R.id.textView282);
        progressBar=findViewById(R.id.progressBar2);
        mapa=findViewById(R.id.mapView7);
        // MapView needs its onCreate forwarded before getMapAsync; onMapReady then runs later on
        // this activity.
        mapa.onCreate(savedInstanceState);
        mapa.getMapAsync(this);

        titulo.setText(getIntent().getStringExtra("titu"));
        // An edit starts from the row as the list showed it.
        if (nuevo.equals("N")) {
            usuario.setText(getIntent().getStringExtra("usuario"));
            nombre.setText(getIntent().getStringExtra("nombre"));
            texto.setText(getIntent().getStringExtra("texto"));
            // The checkboxes arrive as "S"/"N" strings, the same encoding guardar sends back.
            mensaje.setChecked(getIntent().getStringExtra("mensaje").equals("S"));
            habilitado.setChecked(getIntent().getStringExtra("habilitado").equals("S"));
            // Disk caching is off, so the picture stored under this id is not served from Glide's
            // disk cache.
            Glide.with(this).load(Globales.dom+"/"+carpeta+"/low/"+id+".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
        }

        atras.setOnClickListener(view -> finish());
        imagen.setOnClickListener(view -> {
            Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // onActivityResult does not check request code 1; it accepts any OK result that
            // carries data.
            startActivityForResult(intent,1);
        });
        guardar.setOnClickListener(view -> guardar());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // An empty latitud leaves the map unmarked until the first tap. longitud is parsed only
        // together with latitud.
        if (!latitud.equals("")) {
            LatLng lugar=new LatLng(Double.parseDouble(latitud),Double.parseDouble(longitud));
            googleMap.addMarker(new MarkerOptions().position(lugar));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lugar,16));
        }
        // A tap on the map moves the place there.
        googleMap.setOnMapClickListener(punto -> {
            // clear() also removes the starting marker, so only the tapped place stays shown.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(punto));
            latitud=String.valueOf(punto.latitude);
            longitud=String.valueOf(punto.longitude);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK && data!=null) {
            try {
                Bitmap bitmap=MediaStore.Images.Media.getBitmap(getContentResolver(),data.getData());
                imagen.setImageBitmap(bitmap);
                ByteArrayOutputStream salida=new ByteArrayOutputStream();
                // The full-size picture is re-encoded as lossless PNG (the quality value does not
                // apply to PNG) and then as Base64 text, so it can travel as a form field.
                bitmap.compress(Bitmap.CompressFormat.PNG,100,salida);
                foto=Base64.encodeToString(salida.toByteArray(),Base64.DEFAULT);
            } catch (IOException e) {
                // On a read failure, foto keeps its previous value.
                Toast.makeText(this,"No hay Imagen",Toast.LENGTH_LONG).show();
            }
        }
    }

    /** Sends the listing to the server; the list it came from reloads when it shows again. */
    private void guardar() {
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue=Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Globales.dom+"/insertar_hotel.php", response -> {
            progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(GpsHotel.this,"Guardado",Toast.LENGTH_LONG).show();
            // The flag is set before finish(), so it is already true when the previous screen
            // resumes.
            Globales.lugarOk=true;
            finish();
        }, error -> {
            progressBar.setVisibility(View.INVISIBLE);
            // On error the screen stays open with its entries intact, so the user can press
            // guardar again.
            Toast.makeText(GpsHotel.this,"SIN CONEXION",Toast.LENGTH_LONG).show();
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // ciudad01 is split as "city-province": "Quito-Pichincha" gives ciu Quito and prov
                // Pichincha. Without a dash both stay empty, and only the first two pieces are
                // used.
                String ciu="",prov="";
                if (Globales.ciudad01.contains("-")) {
                    String[] items=Globales.ciudad01.split("-");
                    ciu=items[0];
                    prov=items[1];
                }
                // Hashtable rejects null values, so every extra and field put here must be
                // non-null; id comes straight from the extras.
                Map<String,String> params=new Hashtable<String, String>();
                params.put("que",que);
                params.put("nuevo",nuevo);
                params.put("id",id);
                // The owner name is trimmed and lower-cased; the name and text are sent exactly as
                // typed.
                params.put("usuario",usuario.getText().toString().trim().toLowerCase());
                params.put("nombre",nombre.getText().toString());
                params.put("texto",texto.getText().toString());
                params.put("mensaje",mensaje.isChecked()?"S":"N");
                params.put("habilitado",habilitado.isChecked()?"S":"N");
                params.put("latitud",latitud);
                params.put("longitud",longitud);
                params.put("ciu",ciu);
                params.put("prov",prov);
                params.put("pais",Globales.pais01);
                params.put("foto",foto);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapa.onResume();
    }

    @Override
    protected void onPause() {
        mapa.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapa.onDestroy();
        super.onDestroy();
    }
}
