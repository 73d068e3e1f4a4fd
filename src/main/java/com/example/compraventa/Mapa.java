/*
 * Tracks the device's position through the network and GPS providers and shows it with its
 * address. A tap on the map marks a second place and shows that place's address and its
 * straight-line distance from the device in metres. Location fixes and map taps can arrive in any
 * order, so each updates its own Location and then calls mostrarDistancia, which writes only once
 * both exist. The map, the fixes and the permission answer all arrive asynchronously after
 * onCreate, and the MapView is forwarded every lifecycle call.
 */
package com.example.compraventa;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * "Buscar Lugar en el Mapa" (AdaptadorMenu.mapa): my position and its address; a tap on the map
 * marks a place and shows its address and its distance from me.
 */
public class Mapa extends AppCompatActivity implements OnMapReadyCallback, LocationListener {

    MapView mMap;
    GoogleMap googleMap;
    ImageView atras;
    ProgressBar progressBar;
    TextView miDireccion, lugar, distancia;
    /**
     * marcador is my own marker and marcadorLugar is the tapped place; each is removed before
     * being replaced, so only one of each exists.
     */
    Marker marcador, marcadorLugar;
    /**
     * yo stays null until the first fix, and that null is what onLocationChanged uses to recognise
     * the first fix.
     */
    Location yo, destino;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa);

        atras = findViewById(R.id.imageView196);
        progressBar = findViewById(R.id.progressBar34);
        miDireccion = findViewById(R.id.textView284);
        lugar = findViewById(R.id.textView286);
        distancia = findViewById(R.id.textView287);
        mMap = findViewById(R.id.mapView4);
        mMap.onCreate(savedInstanceState);
        mMap.getMapAsync(this);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        locationStart();
    }

    private void locationStart() {
        LocationManager mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without the permission, it asks for it and returns. onRequestPermissionsResult calls
        // back here once the permission is granted; on refusal, no updates are ever requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
            return;
        }
        // Both providers report to this activity with a 10000 ms minimum-interval hint and a 0 m
        // minimum distance; whichever reports last sets yo.
        mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 0, this);
        mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 0, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is rechecked instead of reading grantResults, so any grant present when
        // the answer returns starts the updates.
        if (requestCode == 1000 && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationStart();
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull LatLng latLng) {
                if (marcadorLugar != null) {
                    marcadorLugar.remove();
                }
                marcadorLugar = googleMap.addMarker(new MarkerOptions().position(latLng).title("Lugar"));
                destino = new Location("");
                destino.setLatitude(latLng.latitude);
                destino.setLongitude(latLng.longitude);
                lugar.setText(direccion(latLng.latitude, latLng.longitude));
                mostrarDistancia();
            }
        });
    }

    @Override
    public void onLocationChanged(@NonNull Location loc) {
        progressBar.setVisibility(View.INVISIBLE);
        // Checked before yo is overwritten: only the first fix moves the camera, and later fixes
        // just move the marker.
        boolean primera = yo == null;
        yo = loc;
        miDireccion.setText(direccion(loc.getLatitude(), loc.getLongitude()));
        mostrarDistancia();
        // A fix can arrive before the map is ready. In that case only the texts update, and the
        // marker appears with a later fix.
        if (googleMap != null) {
            LatLng coordenadas = new LatLng(loc.getLatitude(), loc.getLongitude());
            if (marcador != null) {
                marcador.remove();
            }
            marcador = googleMap.addMarker(new MarkerOptions().position(coordenadas).title("YO"));
            if (primera) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(coordenadas, 16));
            }
        }
    }

    // "street - number" of the first address found, or the coordinates when there is none.
    private String direccion(double lat, double lng) {
        try {
            List<Address> direcciones = new Geocoder(this, Locale.getDefault()).getFromLocation(lat, lng, 1);
            if (direcciones != null && !direcciones.isEmpty()) {
                // getThoroughfare or getSubThoroughfare can be null, and concatenation prints that
                // as "null".
                return direcciones.get(0).getThoroughfare() + " - " + direcciones.get(0).getSubThoroughfare();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when the lookup fails or finds nothing, giving text such as "-0.18, -78.47".
        return lat + ", " + lng;
    }

    private void mostrarDistancia() {
        if (yo != null && destino != null) {
            // distanceTo returns metres as a float, and the cast drops the fraction, so 152.9
            // shows as 152.
            distancia.setText("Distancia : " + (int) yo.distanceTo(destino));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        mMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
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
}
