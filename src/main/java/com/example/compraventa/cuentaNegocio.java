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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates my store (modifica "NO") or modifies it (modifica "SI", tienda = its id); shows the
 * plans, my plan days (cuentaProductos) and the credit sellers of my city.
 */
public class cuentaNegocio extends AppCompatActivity {

    String modifica, tienda, credito = "0";
    EditText etNegocio, etDire, etBarrio, etDesc;
    TextView guardar, misDias, vendedores;
    ImageView atras;
    RecyclerView rvPlanes;
    List<ModeloMenu> listaPlanes = new ArrayList<>();
    List<ModeloContactos> listaVendedores = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuenta_negocio);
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

        // The plans of cuentaProductos: 10 to 50 products a day, 1 to 5 credits a day
        for (int i = 1; i <= 5; i++)
            listaPlanes.add(new ModeloMenu(i * 10 + " Productos por Dia (" + i + (i == 1 ? " CREDITO)" : " CREDITOS)"), "", Integer.toString(i)));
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
        misDias.setVisibility(View.INVISIBLE);
        misDias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(cuentaNegocio.this, cuentaProductos.class);
                intent.putExtra("dom", Globales.dom);
                intent.putExtra("cod", Globales.id01);
                intent.putExtra("ciudad", Globales.ciudad01);
                intent.putExtra("nombre", etNegocio.getText().toString());
                intent.putExtra("credi", credito);
                startActivity(intent);
            }
        });
        if (modifica.equals("SI"))
            obtenerNegocio();
    }

    /** My store's data and my credits. */
    private void obtenerNegocio() {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/misPedidos.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject o = new JSONObject(response).getJSONArray("Usuarios").getJSONObject(0);
                            etNegocio.setText(o.getString("negocio"));
                            etDire.setText(o.getString("direccion"));
                            etBarrio.setText(o.getString("barrio"));
                            etDesc.setText(o.getString("descrip"));
                            credito = o.getString("credito");
                            misDias.setVisibility(View.VISIBLE);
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
                Map<String, String> params = new HashMap<>();
                params.put("id", Globales.id01);
                params.put("negocio", etNegocio.getText().toString());
                params.put("lugar", etDire.getText().toString());
                params.put("barrio", etBarrio.getText().toString());
                params.put("descrip", etDesc.getText().toString());
                params.put("ciudad", Globales.ciudad01);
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
                        listaVendedores.clear();
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("Usuarios");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                listaVendedores.add(new ModeloContactos(o.getString("id"), "", o.getString("id3"), o.getString("nomb"),
                                        "", "", "", ""));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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
                params.put("ciudad", Globales.ciudad01);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
}
