/*
 * Shows a map for one transit line and tracks the device's own position on it. Location fixes go
 * from LocationManager through the inner listener into setLocation and agregarMarcador, which draw
 * the user's marker; the first fix also loads the list of lines. Selecting a line starts a chain
 * of POST requests: the route comes first, then in parallel the route-sharing permission check and
 * the stops, and after the stops the vehicle list, which attaches Firebase listeners for up to
 * three vehicles. All of these share googleMap, the own marker fields and cod, so googleMap must
 * be set by onMapReady before any of them draw. A toggle starts or stops MyLocationService, saves
 * its state in SharedPreferences and reports it to the server.
 */
package com.example.compraventa;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the map, the marker handles and the selected line. Every request callback and Glide
 * callback runs on the main thread and reads or replaces these fields.
 */
public class urbanoUsuario extends AppCompatActivity implements OnMapReadyCallback {
    private MapView mMap;
    private GoogleMap googleMap;
    /**
     * coordenadas is the last drawn own position, used to redraw the user's marker after the map
     * is cleared; coordenadas2 is the position of the stop last chosen in the second spinner.
     */
    LatLng coordenadas,coordenadas2;
    /**
     * miUbicacion is replayed when the avatar is tapped, so it always targets the latest own
     * position; miUbicacion2 moves the camera to the chosen stop.
     */
    CameraUpdate miUbicacion,miUbicacion2;
    ImageView atras;
    /**
     * Copy of the saved "service_active" flag, read once in onCreate to restore a service left
     * running.
     */
    boolean isRunning;
    TextView activar;
    private DatabaseReference dbRef1,dbRef2,dbRef3;
    private ValueEventListener microListener1,microListener2,microListener3;
    /**
     * Mirrors whether the tracking service is running; each tap on the toggle reads it and then
     * flips it.
     */
    private boolean isServiceRunning = false;
    SharedPreferences sharedPreferences;
    ProgressBar progressBar;
    /**
     * Own-marker bitmap kept from the first Glide load, so obtener_camino can redraw the user's
     * marker without loading it again.
     */
    Bitmap bit;
    CircularImageView cliente;
    Polyline polyline1;
    LatLng micro;
    /**
     * Starts at 1 and drops to 0 after the first drawn fix, so the zoom-in and the line list load
     * happen only once per screen.
     */
    public int segundo=1;
    /**
     * marcador is the user's own marker and stays null until a fix is drawn. micro1 to micro3 are
     * the vehicle markers, one for each Firebase listener slot. marcadorParada only keeps the last
     * stop marker added.
     */
    private Marker marcador,marcadorParada,micro1,micro2,micro3;
    private HashMap<String, Marker> marcadores = new HashMap<>();
    /**
     * Updated with every drawn fix; the empty provider name only labels the object.
     */
    Location loc1 = new Location("");
    /**
     * latitu/longitu and mLat/mLon receive the same text form of each drawn fix, for example
     * "-17.78" from Double.toString.
     */
    public String latitu = "";
    public String longitu = "";
    String mLat = "";
    String mLon = "";
    ImageView horario;
    Spinner spinner,spinner2;
    TextView editor;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Request code for the background-location prompt raised in obtener_activado;
     * onRequestPermissionsResult only reacts to LOCATION_PERMISSION_CODE.
     */
    private static final int BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE = 200;
    /**
     * Taken from the launching intent. It is sent to obtenerLinea.php and used as the vehicle
     * marker title, and the value "LINEA" selects the bus icon instead of the truck icon.
     */
    public String que="";
    /**
     * Route points of the selected line, refilled on each route response before the polyline is
     * built.
     */
    List<LatLng> latLngList = new ArrayList<LatLng>();
    List<LatLng> latLngList2 = new ArrayList<LatLng>();
    /**
     * Lines in the same order as the first spinner's items, so a spinner position is a valid index
     * here.
     */
    List<Lineas> lista = new ArrayList<Lineas>();
    /**
     * Stops in the same order as the second spinner's items, so a selected position indexes
     * straight into this list.
     */
    List<UsuarioParadas> listaParadas = new ArrayList<UsuarioParadas>();
    /**
     * Vehicles from the last obtenerUsuarios.php answer, cleared on every response.
     */
    List<UsuarioUrbano> listaMicros = new ArrayList<UsuarioUrbano>();
    private final int TIEMPO = 15000;
    Handler handler = new Handler();
    /**
     * Code of the selected line. It is empty until a line is picked or restored from preferences,
     * and it is sent with the schedule screen, the saved service state and activarCheck.
     */
    String cod="";
    JSONArray jsonArrayMicros = new JSONArray();
    /**
     * The only request code whose grant recreates the activity; see onRequestPermissionsResult.
     */
    private final int LOCATION_PERMISSION_CODE = 1001;
    /**
     * The listener registered with both providers in locationStart; onDestroy unregisters it.
     */
    Localiza Local;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById in the granted branch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urbano_usuario);

        // Everything in the else branch runs only when fine location is already granted: view
        // lookups, listeners, map creation and location updates. Otherwise this call only requests
        // the permission and those fields stay null until a granted answer recreates the screen.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)!=PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
        }
        else{
            // Same preferences file and keys that iniciarServicio and detenerServicio write, so
            // the service state persists across launches.
            sharedPreferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
            isRunning = sharedPreferences.getBoolean("service_active", false);
            atras = findViewById(R.id.imageView206);
            horario = findViewById(R.id.imageView122);
            mMap = findViewById(R.id.mapView6);
            // MapView needs its lifecycle calls forwarded; this one must come before getMapAsync.
            mMap.onCreate(savedInstanceState);
            spinner = findViewById(R.id.spinner22);
            spinner2 = findViewById(R.id.spinner21);
            editor = findViewById(R.id.textView291);
            cliente = findViewById(R.id.cliente4);
            progressBar = findViewById(R.id.progressBar35);
            activar = findViewById(R.id.textView76);
            que = getIntent().getStringExtra("que");

            // Toggle for the tracking service. It is only visible after obtener_activado answers
            // "SI".
            activar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isServiceRunning)
                    {
                        iniciarServicio();
                        Toast.makeText(getApplicationContext(),"Activado",Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        detenerServicio();
                        Toast.makeText(getApplicationContext(),"Desactivado",Toast.LENGTH_LONG).show();
                    }


                    // Flipped after the call, so the flag tells the next tap which action to take.
                    isServiceRunning = !isServiceRunning;
                }
            });
            // Asks the server whether this user may edit lines; only an answer of "SI" shows the
            // editor link.
            obtener_admin(Globales.dom + "/administrador5.php");

            // Cached avatar stored in the app's external "clientes" folder under the user id. Disk
            // caching is off, so a replaced file shows on the next load instead of an old copy.
            String ruta = getExternalFilesDir("clientes") + "/" + Globales.id01 + ".png";
            File archivo = new File(ruta);
            if (archivo.exists()) {
                Uri imageUri = Uri.fromFile(archivo);

                Glide.with(getApplicationContext()).load(imageUri).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(cliente);
            }

            cliente.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // marcador and miUbicacion are set together in agregarMarcador, so a non-null
                    // marker means a camera target exists.
                    if (marcador!=null)
                    {
                        googleMap.animateCamera(miUbicacion);
                    }

                }
            });

            horario.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the schedule screen for the current line; cod is still empty if no
                    // line has been selected yet.
                    Intent mapas = new Intent(urbanoUsuario.this, Ver.class);
                   mapas.putExtra("cod", cod);
                    mapas.putExtra("grupo", "mapas");
                    mapas.putExtra("que", "interno");
                    mapas.putExtra("dom", Globales.dom);
                   mapas.putExtra("audio", "");
                    startActivity(mapas);
                }
            });


            atras.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(urbanoUsuario.this, Urbano.class);
                    startActivity(i);
                }
            });

            // The map arrives asynchronously in onMapReady, while locationStart below starts fixes
            // right away.
            mMap.getMapAsync(this);
            locationStart();

            // Restores a service left running in an earlier session. The flag is flipped to true
            // so the next tap stops it. cod is read back before iniciarServicio, because that
            // method writes cod to the same key and would otherwise save an empty line.
            if (isRunning)
            {
                isServiceRunning = !isServiceRunning;
                cod = sharedPreferences.getString("service_active_linea", "");
                iniciarServicio();
            }
        }
    }
@Override
public void onMapReady(GoogleMap googleMap) {
    // Stores the map for every later drawing call; the markers, polyline and camera moves all go
    // through this field.
    this.googleMap = googleMap;
    googleMap.getUiSettings().setZoomControlsEnabled(true);
    googleMap.getUiSettings().setZoomGesturesEnabled(true);
}
    private void locationStart() {
        // Registers the inner listener for fixes from both the network and GPS providers.
        LocationManager mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Local = new Localiza();
        Local.setMainActivity(this);
        final boolean gpsEnabled = mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // With GPS off the settings screen opens, but registration still goes on below, so network
        // fixes can arrive meanwhile.
        if (!gpsEnabled) {
            Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(settingsIntent);
        }
        // Stops only when neither fine nor coarse permission is granted. The request uses code
        // 1000, which is not LOCATION_PERMISSION_CODE, so a grant here does not recreate the
        // screen.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
            return;
        }
        // Both providers report at most every 10 s with no minimum distance, and both feed
        // setLocation, so it can run twice in one interval.
        mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 0, (android.location.LocationListener) Local);
        mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 0, (android.location.LocationListener) Local);
    }
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public void setLocation(Location loc) {
        // A fix with latitude or longitude exactly 0.0 is skipped entirely.
        if (loc.getLatitude() != 0.0 && loc.getLongitude() != 0.0) {
            try {
                // Geocoder.getFromLocation is a blocking call made on the listener's thread. If it
                // returns null or an empty list, or throws IOException, the marker and the
                // coordinate strings keep their previous values.
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                List<Address> list = geocoder.getFromLocation(
                        loc.getLatitude(), loc.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address DirCalle = list.get(0);
                    agregarMarcador(loc.getLatitude(), loc.getLongitude());
                    latitu = Double.toString(loc.getLatitude());
                    longitu = Double.toString(loc.getLongitude());
                    mLat = Double.toString(loc.getLatitude());
                    mLon = Double.toString(loc.getLongitude());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Loads the lines for the user's city, country and the value of que, and fills the first
     * spinner. Selecting an entry starts the route chain.
     */
    public void obtener_linea() {
        ArrayList<String> lista2 = new ArrayList<String>();
        // The adapter wraps lista2 itself, so the names added in the response appear once the
        // adapter is attached.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(urbanoUsuario.this, android.R.layout.simple_dropdown_item_1line, lista2);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/obtenerLinea.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing so that lista indices keep matching the spinner
                        // positions.
                        lista.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("mensajes");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objeto = jsonArray.getJSONObject(i);
                                // Each entry keeps codigo, ciudad, pais and linea; only the linea
                                // name goes into the spinner.
                                Lineas linea = new Lineas(objeto.getString("codigo"),
                                        objeto.getString("ciudad"), objeto.getString("pais"),
                                        objeto.getString("linea"));
                                lista.add(linea);
                                lista2.add(objeto.getString("linea"));
                            }
                            // Attaching an adapter makes Spinner report its first item as
                            // selected, so the first line loads without a tap.
                            spinner.setAdapter(adapter);
                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    // Starts the route request for the picked line. cod is
                                    // assigned right after, before the asynchronous response
                                    // arrives.
                                    obtener_camino(lista.get(i).getCodigo(),i);
                                    cod = lista.get(i).getCodigo();
                                    horario.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network error shows a message and closes the whole screen; the other
                // requests here do the same, except obtener_admin.
                Toast.makeText(urbanoUsuario.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
                finish();
            }
        }) {
            // Sent as form fields of the POST body.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<>();
                parametros.put("ciudad", Globales.ciudad01);
                parametros.put("pais", Globales.pais01);
                parametros.put("que", que);
                return parametros;
            }
        };
        // A new RequestQueue with CustomHurlStack is built for each request; nothing here keeps
        // the queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * Draws the route of one line and then triggers the permission check and the stops load. pos
     * must index the same line in lista as codigo.
     */
    public void obtener_camino(String codigo, int pos) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/obtenerCamino.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        latLngList.clear();
                        // clear() removes every marker and polyline, including the user's marker
                        // and the vehicle markers. The vehicle handles are nulled so their
                        // listeners create fresh markers instead of moving removed ones.
                        googleMap.clear();

                        micro1 = null;
                        micro2 = null;
                        micro3 = null;

                        // Detaches the previous line's Firebase listeners so their updates stop
                        // reaching the new line's map.
                        quitarMicros();

                        // A non-null marcador means a fix was drawn before, so coordenadas and bit
                        // are set. The marker is redrawn because clear() removed it.
                        if (marcador != null)
                        {
                            marcador = googleMap.addMarker(new MarkerOptions()
                                    .position(coordenadas)
                                    .title("YO")
                                    .icon(BitmapDescriptorFactory.fromBitmap(bit)));
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("mensajes");
                            Double latitud = 0.0, longitud = 0.0;
                            // Each element supplies latitude and longitude as strings. A value
                            // that is not a number throws NumberFormatException, which the
                            // JSONException catch does not handle.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objeto = jsonArray.getJSONObject(i);
                                latitud = Double.parseDouble(objeto.getString("latitud"));
                                longitud = Double.parseDouble(objeto.getString("longitud"));

                                latLngList.add(new LatLng(latitud, longitud));
                            }

                            // One blue geodesic line, 5 px wide, through all points in server
                            // order. An empty list adds a polyline with no points.
                            polyline1 = googleMap.addPolyline(new PolylineOptions()
                                    .clickable(true)
                                    .addAll(latLngList)
                                    .width(5)
                                    .color(Color.BLUE)
                                    .geodesic(true));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs even when parsing failed. The line code is read again from lista by
                        // position, so lista must not have changed since the selection.
                        obtener_activado(lista.get(pos).getCodigo());
                        obtener_paradas(lista.get(pos).getCodigo());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(urbanoUsuario.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
                finish();
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<>();
                parametros.put("codigo", codigo);
                parametros.put("usu",Globales.id01);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the stops of a line, draws a marker for each, fills the second spinner, and then
     * starts the vehicle load.
     */
    public void obtener_paradas(String codigo) {
        ArrayList<String> lista2 = new ArrayList<String>();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(urbanoUsuario.this, android.R.layout.simple_dropdown_item_1line, lista2);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/obtenerParadas.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing so that spinner2 positions match listaParadas
                        // indices.
                        listaParadas.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("mensajes");
                            Double latitud = 0.0, longitud = 0.0;
                            String nombre = "";

                            // Each stop adds one list entry, one asynchronous marker and one
                            // spinner name in the same pass, so the three stay aligned by index.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objeto = jsonArray.getJSONObject(i);
                                latitud = Double.parseDouble(objeto.getString("latitud"));
                                longitud = Double.parseDouble(objeto.getString("longitud"));
                                nombre = objeto.getString("nombre");
                                UsuarioParadas parada = new UsuarioParadas(objeto.getString("cod"),
                                        objeto.getString("latitud"), objeto.getString("longitud"),
                                        objeto.getString("nombre"));
                                listaParadas.add(parada);
                                marcadores(latitud, longitud, nombre);
                                lista2.add(objeto.getString("nombre"));
                            }
                            // As with the first spinner, attaching the adapter selects the first
                            // stop, so the camera pans to it once the stops load.
                            spinner2.setAdapter(adapter);
                            spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // The coordinates are stored as strings and parsed here. The
                                    // camera pans without changing zoom.
                                    coordenadas2 = new LatLng(Double.parseDouble(listaParadas.get(position).getLatitud()), Double.parseDouble(listaParadas.get(position).getLongitud()));
                                    miUbicacion2 = CameraUpdateFactory.newLatLng(coordenadas2);
                                    googleMap.animateCamera(miUbicacion2);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        // Requested even if the stops failed to parse, so vehicles still appear.
                        obtenerMicros(codigo);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(urbanoUsuario.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
                finish();
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<>();
                parametros.put("codigo", codigo);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * Asks whether this user may share the route of the line. "SI" (trimmed) shows the toggle; any
     * other answer hides it.
     */
    public void obtener_activado(String codigo) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/obtenerActivado.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response.trim().equals("SI")) {
                            activar.setVisibility(View.VISIBLE);

                            // Background location is a separate runtime permission only from
                            // Android 10 (Q). On earlier versions the fine-location grant is
                            // enough.
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q)
                            {
                                if (ContextCompat.checkSelfPermission(urbanoUsuario.this,
                                        Manifest.permission.ACCESS_BACKGROUND_LOCATION)!=PackageManager.PERMISSION_GRANTED)
                                {
                                    ActivityCompat.requestPermissions(urbanoUsuario.this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                                            BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE);
                                }
                            }
                        } else {
                            activar.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(urbanoUsuario.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
                finish();
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<>();
                parametros.put("codigo", codigo);
                parametros.put("usu",Globales.id01);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }
    /**
     * Draws or moves the user's marker at the given coordinates. The Glide load is asynchronous,
     * so the marker and the coordinate fields change only when the bitmap is ready.
     */
    private void agregarMarcador(double lat, double lng) {
        // Glide loads the ubicacion drawable into a bitmap of at most 100x100, scaled with
        // centerInside.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(R.drawable.ubicacion)
                .override(100, 100) // Ajusta el tamaño según tus necesidades
                .centerInside()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Saved so obtener_camino can redraw the user's marker after clearing the
                        // map.
                        bit = resource;
                        loc1.setLatitude(lat);
                        loc1.setLongitude(lng);

                        coordenadas = new LatLng(lat, lng);
                        miUbicacion = CameraUpdateFactory.newLatLng(coordenadas);

                        // Removing the old marker first keeps exactly one "YO" marker on the map.
                        if (marcador != null)
                        {
                            marcador.remove();
                        }
                        marcador = googleMap.addMarker(new MarkerOptions()
                                .position(coordenadas)
                                .title("YO")
                                .icon(BitmapDescriptorFactory.fromBitmap(bit)));
                        // First fix only: zooms to level 14 around the user and loads the line
                        // list. The lines therefore appear only after a position has been drawn.
                        if (segundo==1)
                        {
                            segundo=0;
                            miUbicacion = CameraUpdateFactory.newLatLngZoom(coordenadas,14);
                            // Mover la cámara del mapa al marcador
                            googleMap.animateCamera(miUbicacion);
                            obtener_linea();
                        }

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Método llamado cuando se borra el objetivo
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Método llamado cuando falla la carga de la imagen
                    }
                });
        // Runs right away, before the bitmap callback, so the bar is hidden while the marker is
        // still loading.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Adds one named stop marker, using a stop icon of at most 50x50. Each call overwrites
     * marcadorParada, and the stop markers go away only when obtener_camino clears the map.
     */
    private void marcadores(double lat, double lng, String nombre) {
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(R.drawable.parada)
                .override(50, 50) // Ajusta el tamaño según tus necesidades
                .centerInside()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        marcadorParada = googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(lat, lng))
                                .title(nombre)
                                .icon(BitmapDescriptorFactory.fromBitmap(resource)));

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Método llamado cuando se borra el objetivo
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Método llamado cuando falla la carga de la imagen
                    }
                });
    }

    /**
     * Reports the service state for the selected line to the server while a dialog blocks the
     * screen. The parameter que shadows the field, so the request sends "S" or "N" and not the
     * intent's value.
     */
    public void activarCheck(String que) {
        // Dismissed on both success and error; on error the screen then closes.
        final ProgressDialog cargando = ProgressDialog.show(this, "Actualizando...", "Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/activarCheck.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        cargando.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(urbanoUsuario.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
                finish();
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<>();
                // Uses the current cod, which onCreate restores from preferences before a restored
                // service calls this method.
                parametros.put("codigo", cod);
                parametros.put("usu",Globales.id01);
                parametros.put("que",que);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for code 1001 recreates the activity. recreate() runs onCreate again, which
        // then takes the granted branch and builds the map.
        if (requestCode == LOCATION_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    // mMap stays null while the location permission is still being asked for.
    @Override
    protected void onResume() {
        super.onResume();
        if (mMap != null) mMap.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity itself, the reverse of the order in onResume.
        if (mMap != null) mMap.onPause();
        super.onPause();
    }
    @Override
    protected void onDestroy() {

        // mMap and Local are both set only in the granted branch, so a non-null mMap also means
        // the listener was registered and can be removed.
        if (mMap != null) {
            mMap.onDestroy();
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(Local);
        }
        // Detaches the vehicle listeners so Firebase stops calling into the destroyed activity.
        quitarMicros();
        super.onDestroy();
    }

    /**
     * Detaches the three vehicle listeners. Each is detached only when both the reference and the
     * listener were set; before the first line is selected all of them are still null.
     */
    private void quitarMicros() {
        if (dbRef1 != null && microListener1 != null) {
            dbRef1.removeEventListener(microListener1);
        }
        if (dbRef2 != null && microListener2 != null) {
            dbRef2.removeEventListener(microListener2);
        }
        if (dbRef3 != null && microListener3 != null) {
            dbRef3.removeEventListener(microListener3);
        }
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passed to the MapView only when it exists.
        if (mMap != null) mMap.onLowMemory();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the same bundle that onCreate later hands back
        // to mMap.onCreate.
        if (mMap != null) mMap.onSaveInstanceState(outState);
    }

    /**
     * Location listener that forwards each fix to the activity set through setMainActivity.
     * locationStart sets it before registering, so mainActivity is never null when a fix arrives.
     */
    public class Localiza implements LocationListener {

        urbanoUsuario mainActivity;

        public urbanoUsuario getMainActivity() {
            return mainActivity;
        }

        public void setMainActivity(urbanoUsuario mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void onLocationChanged(@NonNull Location loc) {
            loc.getLatitude();
            loc.getLongitude();
            // Every fix from either provider goes to setLocation.
            this.mainActivity.setLocation(loc);
        }

        @Override
        public void onProviderDisabled(@NonNull String s) {

        }

        @Override
        public void onProviderEnabled(@NonNull String s) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Only logs status changes; drawing does not depend on provider status.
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

    /**
     * Loads the vehicles that serve a line and follows them live in Firebase under
     * "micros/<usuario>". Only the first three entries get listeners and markers; further entries
     * are only stored in listaMicros.
     */
    public void obtenerMicros(final String codigo) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/obtenerUsuarios.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Limpiar la lista de micros antes de agregar nuevos datos
                        listaMicros.clear();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("mensajes");

                            // An empty array leaves all three listener slots as they are;
                            // obtener_camino has already detached them.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject objeto = jsonArray.getJSONObject(i);
                                    UsuarioUrbano usuario = new UsuarioUrbano(objeto.getString("cod"),
                                            objeto.getString("latitud"),
                                            objeto.getString("longitud"),
                                            objeto.getString("usuario"),
                                            objeto.getString("activado"));

                                    listaMicros.add(usuario);

                                    // The user field of each vehicle names its Firebase node, for
                                    // example "micros/" + chofer.
                                    final String chofer = objeto.getString("usuario");

                                    // Slot 1. The listener fires with the current value right away
                                    // and then again on every change, until quitarMicros removes
                                    // it.
                                    if (i == 0) {
                                        dbRef1 = FirebaseDatabase.getInstance().getReference("micros/" + chofer);
                                        microListener1 = new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                // Missing nodes are ignored. A present node is read
                                                // as its lat and lng children.
                                                if (snapshot.exists()) {
                                                    double lat = snapshot.child("lat").getValue(Double.class);
                                                    double lng = snapshot.child("lng").getValue(Double.class);
                                                    LatLng ubicacion = new LatLng(lat, lng);

                                                    // The first update creates the marker. The icon is
                                                    // the bus drawable when que is "LINEA" and the truck
                                                    // drawable otherwise, scaled to 100x100. Later
                                                    // updates only move the marker.
                                                    if (micro1 == null) {
                                                        BitmapDrawable bitmapdraw;
                                                        if (que.equals("LINEA")) {
                                                            bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.colectivo);
                                                        } else {
                                                            bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.camion);
                                                        }

                                                        Bitmap b = bitmapdraw.getBitmap();
                                                        Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);

                                                        micro1 = googleMap.addMarker(new MarkerOptions()
                                                                .position(ubicacion)
                                                                .title(que)
                                                                .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));

                                                        // Each slot's first update moves the camera to its
                                                        // vehicle at zoom 15, so with several vehicles the
                                                        // last one to report first decides the view.
                                                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ubicacion, 15));
                                                    } else {
                                                        micro1.setPosition(ubicacion);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {

                                            }
                                        };
                                        // Registered after both fields are set, so quitarMicros
                                        // can find this pair.
                                        dbRef1.addValueEventListener(microListener1);
                                    }

                                    // Slot 2 works like slot 1 but uses dbRef2, microListener2 and
                                    // micro2.
                                    if (i == 1) {
                                        dbRef2 = FirebaseDatabase.getInstance().getReference("micros/" + chofer);
                                        microListener2 = new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                if (snapshot.exists()) {
                                                    double lat = snapshot.child("lat").getValue(Double.class);
                                                    double lng = snapshot.child("lng").getValue(Double.class);
                                                    LatLng ubicacion = new LatLng(lat, lng);

                                                    // Created on the first update; after obtener_camino
                                                    // nulls micro2, it is created again on the new map.
                                                    if (micro2 == null) {
                                                        BitmapDrawable bitmapdraw;
                                                        if (que.equals("LINEA")) {
                                                            bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.colectivo);
                                                        } else {
                                                            bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.camion);
                                                        }

                                                        Bitmap b = bitmapdraw.getBitmap();
                                                        Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);

                                                        micro2 = googleMap.addMarker(new MarkerOptions()
                                                                .position(ubicacion)
                                                                .title(que)
                                                                .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));

                                                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ubicacion, 15));
                                                    } else {
                                                        micro2.setPosition(ubicacion);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {

                                            }
                                        };
                                        dbRef2.addValueEventListener(microListener2);
                                    }

                                    // Slot 3 works like slot 1 but uses dbRef3, microListener3 and
                                    // micro3.
                                    if (i == 2) {
                                        dbRef3 = FirebaseDatabase.getInstance().getReference("micros/" + chofer);
                                        microListener3 = new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                if (snapshot.exists()) {
                                                    double lat = snapshot.child("lat").getValue(Double.class);
                                                    double lng = snapshot.child("lng").getValue(Double.class);
                                                    LatLng ubicacion = new LatLng(lat, lng);

                                                    // Created on the first update; after obtener_camino
                                                    // nulls micro3, it is created again on the new map.
                                                    if (micro3 == null) {
                                                        BitmapDrawable bitmapdraw;
                                                        if (que.equals("LINEA")) {
                                                            bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.colectivo);
                                                        } else {
                                                            bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.camion);
                                                        }

                                                        Bitmap b = bitmapdraw.getBitmap();
                                                        Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);

                                                        micro3 = googleMap.addMarker(new MarkerOptions()
                                                                .position(ubicacion)
                                                                .title(que)
                                                                .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));

                                                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ubicacion, 15));
                                                    } else {
                                                        micro3.setPosition(ubicacion);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {

                                            }
                                        };
                                        dbRef3.addValueEventListener(microListener3);
                                    }
                                }
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(urbanoUsuario.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
                finish();
            }
        }) {
            // Only the line code is sent.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<>();
                parametros.put("codigo", codigo);
                return parametros;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * Starts MyLocationService, saves the active state with the current line, switches the toggle
     * to its stop look and reports "S".
     */
    private void iniciarServicio() {
        // Crea la intención para iniciar el servicio en primer plano
        Intent serviceIntent = new Intent(this, MyLocationService.class);

        // From Android 8 (O), a service started while the app may be in the background must be
        // started as a foreground service; older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }

        // Saved so that a later onCreate can restore the service and its line.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("service_active", true);
        editor.putString("service_active_linea",cod);
        editor.apply();

        // Cambia el color del botón
        activar.setBackgroundColor(Color.RED);
        activar.setText("DESACTIVAR RECORRIDO");
        activarCheck("S");
    }

    /**
     * Stops MyLocationService, clears the saved state, switches the toggle back and reports "N".
     */
    private void detenerServicio() {
        // Crea la intención para detener el servicio
        Intent serviceIntent = new Intent(this, MyLocationService.class);

        stopService(serviceIntent);

        // The empty line is saved together with the flag, so a restore after this finds no running
        // service.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("service_active", false);
        editor.putString("service_active_linea","");
        editor.apply();

        // Cambia el color del botón
        activar.setBackgroundColor(Color.BLUE);
        activar.setText("ACTIVAR RECORRIDO");
        activarCheck("N");
    }

    /**
     * Checks whether this user may edit lines; only an answer of "SI" (trimmed) shows the editor
     * link. Unlike the other requests, network errors are ignored here and the screen stays open.
     */
    private void obtener_admin(String URL) {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response.trim().equals("SI")) {
                            editor.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The user id, city and country come from Globales; these three fields make up the
                // whole request body.
                Map<String, String> params = new Hashtable<>();
                params.put("id", Globales.id01);
                params.put("ciudad", Globales.ciudad01);
                params.put("pais", Globales.pais01);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
}
