/*
 * Collects a product's details and posts them as a new product. onCreate fills the category
 * spinner from RUBROS and lets guardar send only when que and precio are non-empty.
 * agregarProducto then posts the form, the optional store id, the user id and today's date. On
 * success it sets Globales.freshProdu to "S" and closes; on a network error it shows a message and
 * leaves the form open for another try.
 */
package com.example.compraventa;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Adds a product to my store ("id" = the store; without it, the server takes my own store).
 */
public class productos extends AppCompatActivity {

    /** The categories of buscarProductos. */
    static final String[] RUBROS = {"Varios", "Verduleria", "Hogar", "Limpieza", "Comestibles", "Construccion", "Comida",
            "Herramientas", "Ropa", "Muebles", "Repuestos", "Tecnologia", "Cosmeticos", "Joyeria", "Jugueteria", "Regaleria",
            "Cocina", "Libreria", "Vehiculos", "Electrodomesticos", "Bicicleteria", "Peluqueria", "Pasteleria", "Artesania",
            "Bebidas", "Heladeria", "Cotillon", "Panaderia"};

    /**
     * The store id from the intent. It is null when the extra is missing and is then sent as an
     * empty string.
     */
    String id;
    EditText etQue, etProducto, etPrecio, etCantidad;
    Spinner spinner;
    TextView guardar;
    ImageView atras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productos);
        id = getIntent().getStringExtra("id");
        etQue = findViewById(R.id.edtUsuario);
        etProducto = findViewById(R.id.edtContrasena);
        etPrecio = findViewById(R.id.edtContrasena3);
        etCantidad = findViewById(R.id.edtContrasena6);
        spinner = findViewById(R.id.spinner);
        guardar = findViewById(R.id.textView301);
        atras = findViewById(R.id.imageView63);
        // The spinner shows RUBROS in array order, so Varios at position 0 is selected until the
        // user picks another and getSelectedItem always has a value.
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, RUBROS));

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart adds up prices as integers
                if (etQue.getText().toString().isEmpty() || etPrecio.getText().toString().isEmpty()) {
                    Toast.makeText(productos.this, "Faltan introducir Datos", Toast.LENGTH_LONG).show();
                } else {
                    agregarProducto();
                }
            }
        });
    }

    private void agregarProducto() {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/insertar_producto.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(productos.this, "Producto Agregado", Toast.LENGTH_LONG).show();
                        // freshProdu is set only after the server answers, whatever the reply text
                        // says.
                        Globales.freshProdu = "S";
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(productos.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Mapping a null id to "" keeps null out of the parameters.
                params.put("id", id == null ? "" : id);
                params.put("idcli", Globales.id01);
                params.put("que", etQue.getText().toString());
                params.put("producto", etProducto.getText().toString());
                // Only emptiness of que and precio is checked before sending, so precio and
                // cantidad go as typed, and cantidad may be empty.
                params.put("precio", etPrecio.getText().toString());
                params.put("cantidad", etCantidad.getText().toString());
                params.put("rubro", spinner.getSelectedItem().toString());
                // fecha uses the dd-MM-yyyy pattern that the status requests also use.
                params.put("fecha", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
}
