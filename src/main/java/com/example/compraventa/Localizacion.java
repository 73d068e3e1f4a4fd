/*
 * Shows a map with two pointer markers: a target place whose coordinates, name and category arrive
 * as intent extras, and the device's own position from location updates, plus the straight-line
 * distance between them in meters. onCreate reads the extras, loads the own photo and asks for the
 * map asynchronously. onMapReady stores the map, starts location updates and, unless the mode is
 * "YO", loads the target's picture and places its marker. Each location fix goes through Localiza
 * to setLocation, which places the own marker. The two zoom labels and the two photos share cual
 * and valzoom to decide which marker the camera follows.
 */
package com.example.compraventa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registered as the map's ready callback, so onMapReady runs only after getMapAsync in onCreate
 * has finished loading the map.
 */
public class Localizacion  extends AppCompatActivity implements OnMapReadyCallback {

    private MapView mMap;
    private GoogleMap googleMap;
    /**
     * Camera moves for the target marker (miUbicacion) and the own marker (miUbicacion2); they
     * stay null until the matching marker's bitmap has loaded.
     */
    CameraUpdate miUbicacion;
    CameraUpdate miUbicacion2;
    TextView tx1, tx2, mas, menos, dis;

    ImageView imageView,imageView2;
    Bitmap bit, bit2;
    public String que, dom, id, nom, nomNeg, fecha;
    LinearLayoutManager layoutManager;
    /**
     * Parsed from the "lat" and "lon" extras; a missing or non-numeric extra makes
     * Double.parseDouble throw and onCreate fails.
     */
    public Double lati1, longi1;
    private Marker marcador, marcador2;
    ImageView atras;
    /**
     * segundo starts at 1 and drops to 0 after the first camera jump to the own position, so later
     * fixes move the marker without moving the camera.
     */
    public int primero=0, segundo=1;

    /**
     * loc1 holds the target and loc2 the device position; loc2 keeps latitude 0 until the first
     * own marker is placed, and that zero is what the distance check tests.
     */
    Location loc1= new Location("");
    Location loc2= new Location("");
    public String id1 = Globales.id01, nom1 = Globales.nomb01;
    /**
     * valzoom is one zoom level shared by both markers and kept between 13 and 20 by the zoom
     * labels; cual is 0 before any marker, 1 when the target is followed and 2 when the own
     * position is followed.
     */
    public String latitu = "", longitu = ""; LatLng coordenadas, coordenadas2; int valzoom=18;  int cual=0;
    String hoy; Boolean hayfoto=false, hayfoto2=false;
    ProgressBar progressBar;
    /**
     * Kept as a field so onDestroy can unregister the same listener that locationStart registered.
     */
    Localiza Local;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localizacion);

        Date date = new Date();
        SimpleDateFormat fecha2 = new SimpleDateFormat("dd-MM-yyyy");
        hoy = fecha2.format(date);

        atras = findViewById(R.id.imageView70);
        tx1 = (TextView) findViewById(R.id.textView48);
        tx2 = (TextView) findViewById(R.id.textView36);
        dis = findViewById(R.id.textView56);

        imageView = (ImageView) findViewById(R.id.imageView9);
        imageView2 = (ImageView) findViewById(R.id.imageView145);

        mMap = (MapView) findViewById(R.id.mapView);
        // MapView needs its own onCreate before getMapAsync, and the lifecycle methods below
        // forward the rest of the activity lifecycle to it.
        mMap.onCreate(savedInstanceState);
        mMap.getMapAsync(this);

        progressBar = (ProgressBar) findViewById(R.id.progressBar24);

        mas = findViewById(R.id.textView237);
        menos= findViewById(R.id.textView236);



        // getExtras returns null when the intent has no extras, and then the next line throws;
        // every key read here is expected from the caller.
        Bundle bundle = this.getIntent().getExtras();
        dom=bundle.getString("dom");
        fecha=bundle.getString("fecha");
        id =bundle.getString("id");
        nom = bundle.getString("nomb");
        String lat=bundle.getString("lat");
        String lon=bundle.getString("lon");
        lati1 = Double.parseDouble(lat);
        longi1 =Double.parseDouble(lon);
        nomNeg=bundle.getString("nomNeg");
        que=bundle.getString("negocio");

        // Own photo path in the app's external "clientes" folder, named by the global id; when the
        // file is absent the default face drawable is shown instead.
        String ruta=  getExternalFilesDir("clientes")+ "/"+id1+".png";
        File f = new File(ruta);
        if (f.exists()) {
            hayfoto=true;
            Uri imageUri = Uri.fromFile(f);
            // Disk caching is off, so a replaced file with the same name shows its new content.
            Glide.with(getApplicationContext()).load(imageUri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);

        }else{
            Glide.with(getApplicationContext()).load(R.drawable.cara)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }


        tx1.setText(nom1);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Zooms out one step toward the floor of 13, only for the marker cual selects and only
        // once that marker exists; for example valzoom 14 becomes 13, and further taps do nothing.
        menos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cual==1 && valzoom>13){
                    if(marcador!=null){
                        valzoom=valzoom-1;
                        miUbicacion=CameraUpdateFactory.newLatLngZoom(coordenadas,valzoom);
                        googleMap.animateCamera(miUbicacion);
                    }
                }
                if(cual==2 && valzoom>13) {
                    if (marcador2 != null) {
                        valzoom=valzoom-1;
                        miUbicacion2 = CameraUpdateFactory.newLatLngZoom(coordenadas2, valzoom);
                        googleMap.animateCamera(miUbicacion2);
                    }
                }
            }
        });

        // Zooms in one step up to 20 on the selected marker; both checks can't pass on one tap,
        // since cual holds a single value.
        mas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cual==1 && valzoom<20){
                    if(marcador!=null){
                        valzoom=valzoom+1;
                        miUbicacion=CameraUpdateFactory.newLatLngZoom(coordenadas,valzoom);
                        googleMap.animateCamera(miUbicacion);
                    }
                }
                if(cual==2  && valzoom<20) {
                    if (marcador2 != null) {
                        valzoom=valzoom+1;
                        miUbicacion2 = CameraUpdateFactory.newLatLngZoom(coordenadas2, valzoom);
                        googleMap.animateCamera(miUbicacion2);
                    }
                }
            }
        });


        // Tapping the own photo returns the camera to the own marker using the last built
        // miUbicacion2 and selects it for the zoom labels; before the first fix marcador2 is null
        // and the tap only animates.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce); // Create the animation.
                imageView.startAnimation(animation);
                if(marcador2!=null) {
                    googleMap.animateCamera(miUbicacion2);
                    cual=2;
                }
            }
        });


        // Tapping the target picture rebuilds the target marker; its camera move uses zoom 18
        // while valzoom keeps its last value, so after a zoom-out to 15 the next plus tap goes to
        // 16.
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce); // Create the animation.
                imageView2.startAnimation(animation);
                agregarMarcador(lati1,longi1,id,nomNeg);
            }
        });

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map must be stored before locationStart, because location fixes lead to
        // agregarMarcador2, which adds markers to this map.
        this.googleMap = googleMap;
        locationStart();

        // que picks the mode: "YO" shows only the own position; "SI" shows a business name and
        // loads the picture named by fecha; each other listed code loads dom + "/<folder>/low/" +
        // id + ".png" from its folder, with a fallback drawable on error. An unlisted code loads
        // no picture but still gets a marker.
        if(!que.equals("YO")) {
            if(que.equals("SI")){
                tx2.setText(nomNeg);
                String cami = dom+"/negocios/low/"+fecha+".png";
                Glide.with(getApplicationContext()).load(cami)
                        .error(R.drawable.tienda)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView2);
            }
            if(que.equals("NO")){
                tx2.setText(nom);
                String cami = dom+"/clientes/low/"+id+".png";
                Glide.with(getApplicationContext()).load(cami)
                        .error(R.drawable.cara)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView2);
            }

            if(que.equals("A")){
                tx2.setText(nom);
                String cami = dom+"/publicidad/low/"+id+".png";
                Glide.with(getApplicationContext()).load(cami)
                        .error(R.drawable.cara)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView2);
            }

            if(que.equals("H")){
                tx2.setText(nom);
                String cami = dom+"/hoteleria/low/"+id+".png";
                Glide.with(getApplicationContext()).load(cami)
                        .error(R.drawable.cara)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView2);
            }


            if(que.equals("E")){
                tx2.setText(nom);
                String cami = dom+"/eventos/low/"+id+".png";
                Glide.with(getApplicationContext()).load(cami)
                        .error(R.drawable.cara)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView2);
            }

            if(que.equals("R")){
                tx2.setText(nom);
                String cami = dom+"/restaurantes/low/"+id+".png";
                Glide.with(getApplicationContext()).load(cami)
                        .error(R.drawable.cara)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView2);
            }


            if(que.equals("G")){
                tx2.setText(nom);
                String cami = dom+"/agencias/low/"+id+".png";
                Glide.with(getApplicationContext()).load(cami)
                        .error(R.drawable.cara)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView2);
            }

            if(que.equals("D")){
                tx2.setText(nom);
                String cami = dom+"/destinos/low/"+id+".png";
                Glide.with(getApplicationContext()).load(cami)
                        .error(R.drawable.cara)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView2);

            }

            // Reached for every value except "YO", so the target marker is placed even when no
            // picture branch matched.
            agregarMarcador(lati1,longi1,id,nomNeg);
        }else{
            // In "YO" mode the target picture and name are hidden, and the target marker is never
            // placed, so the zoom labels act only on the own marker.
            imageView2.setVisibility(View.INVISIBLE);
            tx2.setVisibility(View.INVISIBLE);
        }


    }


    /**
     * Loads the pointer drawable as a 50×50 bitmap off the calling path; the callback then stores
     * the target in loc1, replaces the old target marker, moves the camera to zoom 18 and selects
     * it (cual=1). The branches differ only in title: an empty fecha uses the nomb argument,
     * otherwise the nom extra.
     */
    private void agregarMarcador(double lat, double lng, String cliente, String nomb) {
        if(fecha.isEmpty()){
            String no=nomb;
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(R.drawable.puntero)
                    .override(50,50)
                    .centerInside()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bit = resource;
                            loc1.setLatitude(lat);
                            loc1.setLongitude(lng);
                            coordenadas= new LatLng(lat, lng);
                            miUbicacion=CameraUpdateFactory.newLatLngZoom(coordenadas,18);
                            // Removing the previous marker keeps at most one target marker when
                            // the picture is tapped again.
                            if(marcador!=null){marcador.remove();}
                            marcador = googleMap.addMarker(new MarkerOptions().position(coordenadas).title(no)
                                    .icon(BitmapDescriptorFactory.fromBitmap(bit)));
                            googleMap.animateCamera(miUbicacion);
                            cual=1;
                            // Distance is shown only once the own position is known; distanceTo
                            // gives meters and the cast drops the fraction, so 1234.7 shows as
                            // "Distancia : 1234".
                            if(loc2.getLatitude()!=0){
                                float distance= loc1.distanceTo(loc2);
                                int distan=(int) distance;
                                dis.setText("Distancia : "+Integer.toString(distan));
                            }
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }
                    });
        }else{
            // Same steps as the branch above with the nom extra as title, used when fecha is not
            // empty.
            String no=nom;
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(R.drawable.puntero)
                    .override(50,50)
                    .centerInside()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bit = resource;
                            loc1.setLatitude(lat);
                            loc1.setLongitude(lng);
                            coordenadas= new LatLng(lat, lng);
                            miUbicacion=CameraUpdateFactory.newLatLngZoom(coordenadas,18);
                            if(marcador!=null){marcador.remove();}
                            marcador = googleMap.addMarker(new MarkerOptions().position(coordenadas).title(no)
                                    .icon(BitmapDescriptorFactory.fromBitmap(bit)));
                            googleMap.animateCamera(miUbicacion);
                            cual=1;
                            if(loc2.getLatitude()!=0){
                                float distance= loc1.distanceTo(loc2);
                                int distan=(int) distance;
                                dis.setText("Distancia : "+distan);
                            }
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }
                    });
        }

    }

    /**
     * Places or moves the own-position marker once its bitmap loads and rebuilds miUbicacion2 at
     * zoom 18; the distance label is refreshed only when the target marker is placed, not here.
     */
    private void agregarMarcador2(double lat, double lng) {
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(R.drawable.puntero)
                .override(50,50)
                .centerInside()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        bit2 = resource;
                        loc2.setLatitude(lat);
                        loc2.setLongitude(lng);
                        coordenadas2= new LatLng(lat, lng);
                        miUbicacion2=CameraUpdateFactory.newLatLngZoom(coordenadas2,18);
                        if(marcador2!=null){marcador2.remove();}
                        marcador2 = googleMap.addMarker(new MarkerOptions().position(coordenadas2).title(nom1)
                                .icon(BitmapDescriptorFactory.fromBitmap(bit2)));
                        // Only in "YO" mode, and only on the first fix, does the camera jump to
                        // the own marker and select it for zooming.
                        if(que.equals("YO")){
                            if(segundo == 1) {
                                googleMap.animateCamera(miUbicacion2);
                                cual = 2;
                                segundo = 0;
                            }
                        }
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1000 matches the request in locationStart; only the first result is checked because
        // only fine location is requested there, and a grant restarts the whole setup.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause, mirroring onResume, where it resumes
        // after.
        mMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Local is set once the map is ready.
        if (Local != null) ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(Local);
        mMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMap.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }


    /**
     * Each call builds a fresh listener, opens location settings when GPS is off without waiting
     * for the user, and returns early to ask for permission when neither fine nor coarse location
     * is granted. Otherwise network and GPS both report to the same listener at most every 10
     * seconds, with no minimum distance.
     */
    private void locationStart() {
        LocationManager mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Local = new Localiza();
        Local.setMainActivity(this);
        final boolean gpsEnabled = mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(settingsIntent);
        }
        // Updates start if either permission is held; with neither, registration is left to
        // onRequestPermissionsResult after the user answers.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
            return;
        }
        mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 0, Local);
        mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 0, Local);
    }

    public void setLocation(Location loc) {
        // A fix with latitude or longitude exactly 0.0 is ignored, so such a point never gets a
        // marker.
        if (loc.getLatitude() != 0.0 && loc.getLongitude() != 0.0) {
            try {
                // The reverse-geocoded address acts only as a gate: the marker is placed and the
                // progress bar hidden only when at least one address comes back. An IOException
                // from the geocoder is logged and that fix is dropped.
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                List<Address> list = geocoder.getFromLocation(
                        loc.getLatitude(), loc.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address DirCalle = list.get(0);
                    progressBar.setVisibility(View.INVISIBLE);
                    agregarMarcador2(loc.getLatitude(),loc.getLongitude());
                    // Text copies of the last accepted fix, updated only on the same path that
                    // places the own marker.
                    latitu = Double.toString(loc.getLatitude());
                    longitu = Double.toString(loc.getLongitude());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void distancia(Location loc1, Location loc3) {
    }

    /**
     * Forwards each location fix to the activity given by setMainActivity; that must be set before
     * the listener is registered, or onLocationChanged would call through a null reference.
     */
    public class Localiza implements LocationListener {
        Localizacion mainActivity;

        public Localizacion getMainActivity() {
            return mainActivity;
        }
        public void setMainActivity(Localizacion mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void onLocationChanged(Location loc) {
            loc.getLatitude();
            loc.getLongitude();
            mainActivity.setLocation(loc);
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
        @Override
        public void onProviderEnabled(String provider) {

        }
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Provider status changes are only logged under the "debug" tag; the marker path does
            // not depend on them.
            switch (status) {
                case LocationProvider.AVAILABLE:
                    Log.d("debug", "LocationProvider.AVAILABLE");
                    break;
                case LocationProvider.OUT_OF_SERVICE:
                    Log.d("debug", "LocationProvider.OUT_OF_SERVICE");
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.d("debug", "LocationProvider.TEMPORARILY_UNAVAILABLE");
                    break;
            }
        }
    }
}
