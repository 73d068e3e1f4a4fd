/*
 * Shows a map that follows the device's live location and lets the user tap a destination, then
 * sends taxi requests or lists waiting orders through Volley POSTs to the server named by
 * Globales.dom. onCreate binds the views, asks the MapView for its map and, in parallel, asks the
 * server whether this user is a driver. That reply decides which controls appear: drivers get the
 * order list, everyone else gets the request button. The map callback starts location updates,
 * which fill lat1/lng1, while map taps fill lat2/lng2. The request button reads these shared
 * fields and sends nothing while either latitude is still 0.
 */
package com.example.compraventa;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is its own OnMapReadyCallback, so getMapAsync(this) in onCreate ends in onMapReady
 * below.
 */
public class taxi extends AppCompatActivity implements OnMapReadyCallback {

    CircularImageView cliente;
    ImageView atras, cruz;
    EditText edtDest, edtDest2;
    TextView dest, dest2;

    private MapView mMap;
    GoogleMap gMap;
    CameraUpdate miUbicacion;
    LatLng nuevaUbicacion;
    Marker marcadorDest;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * restart the location setup.
     */
    private final int LOCATION_PERMISSION_CODE = 1001;
    /**
     * Lets the first fix center and zoom the camera; later fixes only move the marker, so the user
     * can pan freely.
     */
    private boolean primeraVez = true;
    /**
     * Assigned in the same callback step as nuevaUbicacion, so a non-null marker means
     * nuevaUbicacion is set too.
     */
    private Marker marcadorActual;
    /**
     * Own position (1) and chosen destination (2); 0 means "not known yet", which is the test the
     * request button uses.
     */
    double lat1 = 0, lng1 = 0, lat2 = 0, lng2 = 0;

    /**
     * Written from verifica_taxi's reply: true when the server answers soytaxi = "S".
     */
    Boolean soytaxi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi);

        cliente = findViewById(R.id.cliente6);
        atras = findViewById(R.id.imageView135);
        cruz = findViewById(R.id.imageView137);
        dest = findViewById(R.id.textView78);
        dest2 = findViewById(R.id.textView209);
        edtDest = findViewById(R.id.edtDni16);
        edtDest2 = findViewById(R.id.edtDni17);

        mMap = findViewById(R.id.mapView9);
        // MapView must receive the activity's lifecycle calls; this one and those in onResume,
        // onPause and onDestroy forward them.
        mMap.onCreate(savedInstanceState);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cruz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding keeps the marker object, so the next map tap reuses it instead of
                // creating another. The request waits for that tap again.
                cruz.setVisibility(View.INVISIBLE);
                lat2 = 0;
                if (marcadorDest != null) {
                    marcadorDest.setVisible(false);
                }
            }
        });

        dest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation misAnimaciones = AnimationUtils.loadAnimation(taxi.this, R.anim.bounce);
                dest.startAnimation(misAnimaciones);
                // Without my first fix or a tapped destination, no order goes out.
                if (lat1 == 0 || lat2 == 0) {
                    Toast.makeText(getApplicationContext(), "SIN UBICACION", Toast.LENGTH_LONG).show();
                    return;
                }
                // lat1/lng1, lat2/lng2 and the address text are put into the request's parameters.
                pedir_taxi(Globales.dom + "/pedir_taxi.php");
            }
        });

        // The photo is looked up in the app's external "clientes" folder under the user's id; if
        // no file is there, the view keeps its layout image.
        String ruta = getExternalFilesDir("clientes") + "/" + Globales.id01 + ".png";
        File miArchivo = new File(ruta);
        if (miArchivo.exists()) {
            Uri uri = Uri.fromFile(miArchivo);
            // With no disk cache, Glide reads the file again each time, so a photo replaced at the
            // same path is shown.
            Glide.with(getApplicationContext())
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(cliente);
        }

        cliente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (marcadorActual != null) {
                    miUbicacion = CameraUpdateFactory.newLatLng(nuevaUbicacion);
                    gMap.animateCamera(miUbicacion);
                }
            }
        });

        // The map arrives asynchronously; location updates start only from onMapReady, so gMap is
        // set before the location callback draws on it.
        mMap.getMapAsync(this);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Runs at the same time as the map setup and decides the role-specific controls; its
        // failure closes the screen.
        verifica_taxi(Globales.dom + "/verifica_taxi.php");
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
        // locationCallback is only created once permission was granted, so it stays null if
        // updates never started.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        mMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the permission dialog is interrupted. On denial nothing
        // restarts, lat1 stays 0, and requesting shows "SIN UBICACION".
        if (requestCode == LOCATION_PERMISSION_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            iniciarActualizacionesUbicacion();
        }
    }

    /**
     * Enables zoom buttons and gestures, starts live location, and installs the tap handler that
     * picks the destination.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        gMap = googleMap;
        gMap.getUiSettings().setZoomControlsEnabled(true);
        gMap.getUiSettings().setZoomGesturesEnabled(true);

        iniciarActualizacionesUbicacion();

        gMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull LatLng latLng) {
                // Si el marcador no ha sido creado aún, crea uno en la ubicación seleccionada.
                if (marcadorDest == null) {
                    // The icon is decoded off the main flow, so marcadorDest stays null until
                    // onResourceReady. If loading fails, no marker is added, yet the tap's
                    // coordinates below are still stored, and the next tap takes this branch
                    // again.
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(R.drawable.ubicacion)
                            .override(100, 100)
                            .centerInside()
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                    marcadorDest = gMap.addMarker(new MarkerOptions()
                                            .position(latLng)
                                            .title("Destino")
                                            .icon(BitmapDescriptorFactory.fromBitmap(resource)));
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                }
                            });

                    cruz.setVisibility(View.VISIBLE);
                } else {
                    // Si ya existe, mover el marcador a la nueva ubicación
                    cruz.setVisibility(View.VISIBLE);
                    marcadorDest.setVisible(true);
                    marcadorDest.setPosition(latLng);
                }
                // Stored for every tap, in both branches; a tap at -12.05, -77.04 sends latitud2 =
                // "-12.05" and longitud2 = "-77.04".
                lat2 = latLng.latitude;
                lng2 = latLng.longitude;

                // Obtener la dirección de la ubicación seleccionada
                Geocoder geocoder = new Geocoder(taxi.this, Locale.getDefault());
                try {
                    // Asks for at most one address; on IOException the field keeps its previous
                    // text, and the user may also type the address by hand.
                    List<Address> direcciones = geocoder.getFromLocation(lat2, lng2, 1);
                    if (direcciones != null && !direcciones.isEmpty()) {
                        Address direccionCompleta = direcciones.get(0);
                        String calle = direccionCompleta.getThoroughfare(); // Nombre de la calle
                        String numero = direccionCompleta.getSubThoroughfare(); // Número exterior

                        // Fills the field that pedir_taxi sends as "direccion".
                        edtDest.setText(calle + " - " + numero);
                    }
                } catch (
                        IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Either asks for fine location, returning at once and resuming through
     * onRequestPermissionsResult, or starts high-accuracy updates that move the "Yo" marker and
     * refresh lat1/lng1.
     */
    private void iniciarActualizacionesUbicacion() {
        // Verificar si los permisos de ubicación están concedidos
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
            return;
        }

        // Configuración de la solicitud de ubicación en tiempo real
        LocationRequest locationRequest = LocationRequest.create();
        // Normal rate is one fix every 5000 ms; fixes from other sources may arrive as often as
        // every 3000 ms.
        locationRequest.setInterval(5000); // cada 5 segundos
        locationRequest.setFastestInterval(3000); // al menos cada 3 segundos
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Crear el callback para recibir las actualizaciones de ubicación
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                if (locationResult == null) return;
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    nuevaUbicacion = new LatLng(location.getLatitude(), location.getLongitude());

                    if (marcadorActual == null) {
                        marcadorActual = gMap.addMarker(new MarkerOptions().position(nuevaUbicacion).title("Yo"));
                    } else {
                        marcadorActual.setPosition(nuevaUbicacion); // Actualiza posición
                    }
                    // Solo mover la cámara la primera vez que se obtiene la ubicación
                    if (primeraVez) {
                        // Zoom 17 frames a few streets around the user on the first fix only.
                        gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(nuevaUbicacion, 17));
                        primeraVez = false;
                    }
                    // lat1 and lng1 stay 0 until the first fix, and lat2 and lng2 stay 0 until a
                    // map tap. The request button sends nothing while either is still 0.
                    lat1 = location.getLatitude();
                    lng1 = location.getLongitude();
                }
            }
        };
        // Solicitar actualizaciones de ubicación
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Posts one taxi order with state "1". The dialog cannot be dismissed by the user, so the
     * screen stays blocked until Volley calls either listener; the reply body itself is not read.
     */
    private void pedir_taxi(String URL) {
        ProgressDialog cargando = ProgressDialog.show(taxi.this, "Pidiendo Taxi...", "Espere por favor");
        cargando.setCancelable(false);
        StringRequest postRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cargando.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cargando.dismiss();
                Toast.makeText(getApplicationContext(),
                        "SIN CONEXION",
                        Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", Globales.id01);
                parametros.put("ciudad", Globales.ciudad01);
                parametros.put("pais", Globales.pais01);
                parametros.put("latitud1", Double.toString(lat1));
                parametros.put("longitud1", Double.toString(lng1));
                parametros.put("latitud2", Double.toString(lat2));
                parametros.put("longitud2", Double.toString(lng2));
                parametros.put("direccion", edtDest.getText().toString());
                parametros.put("estado", "1");
                return parametros;
            }
        };
        // Each call builds a new RequestQueue with CustomHurlStack; the other two requests here do
        // the same.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(postRequest);
    }

    /**
     * Posts the user's id, city and country and expects JSON with "soytaxi" and "estado". A
     * network error closes the activity, since without the role neither set of controls is shown.
     */
    private void verifica_taxi(String URL) {
        ProgressDialog cargando = ProgressDialog.show(taxi.this, "Verificando Taxi...", "Espere por favor");
        cargando.setCancelable(false);
        StringRequest postRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cargando.dismiss();
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    String status =jsonResponse.getString("soytaxi");
                    String estado =jsonResponse.getString("estado");
                    // "S" means driver: shows the dest2/edtDest2 pair and loads the orders; any
                    // other value shows the passenger's request button and destination field.
                    if(status.equals("S")){
                        soytaxi = true;
                        dest2.setVisibility(View.VISIBLE);
                        edtDest2.setVisibility(View.VISIBLE);
                        obtener_pedidos();
                    } else {
                        soytaxi = false;
                        dest.setVisibility(View.VISIBLE);
                        edtDest.setVisibility(View.VISIBLE);
                    }
                    // Applied for both roles: "S" shows DISPONIBLE, any other value OCUPADO.
                    if(estado.equals("S")){
                        dest2.setText("DISPONIBLE");
                    }else{
                        dest2.setText("OCUPADO");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cargando.dismiss();
                Toast.makeText(getApplicationContext(),
                        "SIN CONEXION",
                        Toast.LENGTH_LONG).show();
                finish();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", Globales.id01);
                parametros.put("ciudad", Globales.ciudad01);
                parametros.put("pais", Globales.pais01);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(postRequest);
    }

    /** Driver: the passengers of the city waiting for a taxi, listed with AdaptadorGps in recyclerView9. */
    private void obtener_pedidos() {
        // Only reached from verifica_taxi's driver branch, using the same city and country to
        // choose the orders.
        RecyclerView rvPedidos = findViewById(R.id.recyclerView9);
        rvPedidos.setLayoutManager(new LinearLayoutManager(this));
        // Captured by the listener and filled there; the adapter gets this list after parsing
        // ends.
        List<UsuarioGps> pedidos = new ArrayList<>();
        StringRequest postRequest = new StringRequest(Request.Method.POST, Globales.dom + "/obtener_pedidos_taxi.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Expects {"Usuarios": [...]}, each entry with "id", "idnegocio" and
                    // "negocio", read in array order.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("Usuarios");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objeto = jsonArray.getJSONObject(i);
                        pedidos.add(new UsuarioGps(objeto.getString("id"), objeto.getString("idnegocio"), objeto.getString("negocio")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Set even after a JSONException, so entries parsed before the bad one are still
                // listed, and an empty list shows nothing.
                rvPedidos.setAdapter(new AdaptadorGps(taxi.this, pedidos, Globales.dom, "N"));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Unlike verifica_taxi, a failure here keeps the screen open and leaves the list
                // empty.
                Toast.makeText(getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("ciudad", Globales.ciudad01);
                parametros.put("pais", Globales.pais01);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(postRequest);
    }
}
