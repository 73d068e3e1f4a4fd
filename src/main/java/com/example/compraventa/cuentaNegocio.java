/*
 * Runs a store form that reads and writes the store through three POST requests and shows it on a
 * MapView. onCreate fills the plan grid. For an edit it then calls obtenerNegocio, whose reply
 * fills the fields, credito, lat and lon, and only then requests the map; a new store requests the
 * map at once. onMapReady draws the saved point and lets taps overwrite lat and lon, which
 * guardarNegocio posts together with the form text before closing. obtenerVendedores swaps the
 * grid's adapter for the seller list, and the lifecycle overrides pass activity events on to the
 * MapView.
 */
package com.example.compraventa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates my store (modifica "NO") or modifies it (modifica "SI", tienda = its id); shows the
 * plans, my plan days (cuentaProductos) and the credit sellers of my city. A tap on the map places
 * the store (lat, lon), which the store list's map icon opens.
 */
public class cuentaNegocio extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * credito stays "0" until obtenerNegocio reads it. lat and lon stay empty until the server or
     * a map tap sets them, and an empty lat is how onMapReady knows there is no saved point to
     * draw.
     */
    String modifica, tienda, credito = "0", lat = "", lon = "";
    EditText etNegocio, etDire, etBarrio, etDesc;
    TextView guardar, misDias, vendedores;
    ImageView atras;
    RecyclerView rvPlanes;
    MapView mapa;
    List<ModeloMenu> listaPlanes = new ArrayList<>();
    List<ModeloContactos> listaVendedores = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuenta_negocio);
        // The extras are read without checks, so the caller must send "modifica": onCreate ends by
        // calling equals on it.
        Bundle extras = getIntent().getExtras();
        modifica = extras.getString("modifica");
        tienda = extras.getString("tienda");

        etNegocio = findViewById(R.id.edtDni5);
        etDire = findViewById(R.id.edtDni6);
        etBarrio = findViewById(R.id.edtDni15);
        etDesc = findViewById(R.id.etTexto7);
        guardar = findViewById(R.id.txtComer5);
        misDias = findViewById(R.id.txtComer11);
        vendedores = findViewById(R.id.tvende2);
        atras = findViewById(R.id.imageView75);
        rvPlanes = findViewById(R.id.rvPlanes);
        rvPlanes.setLayoutManager(new GridLayoutManager(this, 1));
        mapa = findViewById(R.id.mapView2);
        // The MapView must receive onCreate with the saved state before getMapAsync is called on
        // it.
        mapa.onCreate(savedInstanceState);

        // The plans of cuentaProductos: 10 to 50 products a day, 1 to 5 credits a day
        for (int i = 1; i <= 5; i++)
            listaPlanes.add(new ModeloMenu(i * 10 + " Productos por Dia (" + i + (i == 1 ? " CREDITO)" : " CREDITOS)"), "", Integer.toString(i)));
        // Worked example: i = 3 gives "30 Productos por Dia (3 CREDITOS)" with value "3", and i =
        // 1 uses the singular CREDITO. obtenerVendedores later reuses this same RecyclerView.
        rvPlanes.setAdapter(new AdaptadorPlan(this, listaPlanes));

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the store name is required. Address, district, description and coordinates
                // may be posted empty.
                if (etNegocio.getText().toString().isEmpty()) {
                    Toast.makeText(cuentaNegocio.this, "Faltan introducir Datos", Toast.LENGTH_LONG).show();
                } else {
                    guardarNegocio();
                }
            }
        });
        vendedores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obtenerVendedores();
            }
        });
        // Plan days stay hidden until obtenerNegocio succeeds, so only an existing store whose
        // data loaded can open cuentaProductos.
        misDias.setVisibility(View.INVISIBLE);
        misDias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cuentaProductos receives the name as currently typed and credito as last read
                // from the server.
                Intent intent = new Intent(cuentaNegocio.this, cuentaProductos.class);
                intent.putExtra("dom", Globales.dom);
                intent.putExtra("cod", Globales.id01);
                intent.putExtra("ciudad", Globales.ciudad01);
                intent.putExtra("nombre", etNegocio.getText().toString());
                intent.putExtra("credi", credito);
                startActivity(intent);
            }
        });
        // A store to modify gets its map once its place has been read.
        if (modifica.equals("SI"))
            obtenerNegocio();
        else
            mapa.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // An empty lat means there is no saved place: either a new store or a server row with an
        // empty lat. In that case the camera is not moved.
        if (!lat.equals("")) {
            LatLng lugar = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            googleMap.addMarker(new MarkerOptions().position(lugar));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lugar, 16));
        }
        // A tap on the map places the store there.
        googleMap.setOnMapClickListener(punto -> {
            // clear() also removes the saved marker, so exactly one marker shows the point that
            // guardarNegocio will post.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(punto));
            lat = String.valueOf(punto.latitude);
            lon = String.valueOf(punto.longitude);
        });
    }

    /** My store's data and my credits. */
    private void obtenerNegocio() {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/misPedidos.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Only the first element of "Usuarios" is read. An empty array or a
                            // missing key throws JSONException, which is only printed; the fields
                            // then stay blank, misDias stays hidden and the map is never
                            // requested.
                            JSONObject o = new JSONObject(response).getJSONArray("Usuarios").getJSONObject(0);
                            etNegocio.setText(o.getString("negocio"));
                            etDire.setText(o.getString("direccion"));
                            etBarrio.setText(o.getString("barrio"));
                            etDesc.setText(o.getString("descrip"));
                            credito = o.getString("credito");
                            lat = o.getString("lat");
                            lon = o.getString("lon");
                            // Showing misDias and requesting the map only here makes both wait for
                            // the stored values, so onMapReady centers on the loaded lat and lon.
                            misDias.setVisibility(View.VISIBLE);
                            mapa.getMapAsync(cuentaNegocio.this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(cuentaNegocio.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The store is looked up by the logged-in user's id from Globales.
                params.put("id", Globales.id01);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    private void guardarNegocio() {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/insertar_negocio.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply body is not inspected. Any successful response shows the
                        // matching message, sets Globales.actualizaNeg to 1 and closes the screen.
                        Toast.makeText(cuentaNegocio.this, modifica.equals("SI") ? "Tienda Modificada" : "Tienda Creada", Toast.LENGTH_LONG).show();
                        Globales.actualizaNeg = 1;
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(cuentaNegocio.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // getParams runs when Volley builds the request, so the fields are read at send
                // time. Create and modify post the same keys, and lat and lon go as text, empty if
                // no point was set.
                Map<String, String> params = new HashMap<>();
                params.put("id", Globales.id01);
                params.put("negocio", etNegocio.getText().toString());
                params.put("lugar", etDire.getText().toString());
                params.put("barrio", etBarrio.getText().toString());
                params.put("descrip", etDesc.getText().toString());
                params.put("ciudad", Globales.ciudad01);
                params.put("lat", lat);
                params.put("lon", lon);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /** Where to buy credits: the sellers of my city. */
    private void obtenerVendedores() {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/obtener_vendedores.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Clearing first keeps repeated taps from duplicating sellers. If parsing
                        // throws midway, the sellers read before the error are still shown.
                        listaVendedores.clear();
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("Usuarios");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                // Only id, id3 and nomb are used; the other ModeloContactos
                                // arguments are filled with empty strings.
                                listaVendedores.add(new ModeloContactos(o.getString("id"), "", o.getString("id3"), o.getString("nomb"),
                                        "", "", "", ""));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A new adapter on rvPlanes replaces the plan grid with the sellers.
                        // Nothing here puts the plans back.
                        rvPlanes.setAdapter(new AdaptadorVendedores(cuentaNegocio.this, listaVendedores, Globales.dom, Globales.ciudad01, 0));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(cuentaNegocio.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Sellers are filtered by the user's city from Globales.
                params.put("ciudad", Globales.ciudad01);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * MapView needs its host's lifecycle calls forwarded. Resume goes to the map after super,
     * while pause and destroy go to the map before super.
     */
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
