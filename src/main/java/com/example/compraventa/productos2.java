/*
 * Edits one existing product. The screen is filled from the launching Intent's extras and the user
 * changes the fields. A save tap posts every field plus the product code to modificar_producto.php
 * under the base address dom. The save listener validates the fields before modificarProducto
 * runs, and it shows the progress bar there; only the error listener hides it again. A successful
 * answer sets the shared Globales.freshProdu flag to "S" and closes the screen, while the back
 * arrow closes it without saving.
 */
package com.example.compraventa;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Modifies one of my products (extras cod, dom, id, prod, prec, rubro, que, cant).
 */
public class productos2 extends AppCompatActivity {

    /**
     * cod and dom are read from the extras once in onCreate and used later by the URL and
     * getParams, so they must be set before any save.
     */
    String cod, dom;
    EditText etQue, etProducto, etPrecio, etCantidad;
    Spinner spinner;
    TextView guardar;
    ImageView atras;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productos2);
        Bundle extras = getIntent().getExtras();
        cod = extras.getString("cod");
        dom = extras.getString("dom");
        etQue = findViewById(R.id.edtUsuario2);
        etProducto = findViewById(R.id.edtContrasena2);
        etPrecio = findViewById(R.id.edtContrasena4);
        etCantidad = findViewById(R.id.edtContrasena5);
        spinner = findViewById(R.id.spinner2);
        guardar = findViewById(R.id.textView302);
        atras = findViewById(R.id.imageView64);
        progressBar = findViewById(R.id.progressBar3);
        progressBar.setVisibility(View.INVISIBLE);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, productos.RUBROS));
        // indexOf gives -1 when the rubro extra is absent or not one of productos.RUBROS, and
        // Math.max turns that into 0, so the first category is selected; a rubro found at index 3
        // selects position 3.
        spinner.setSelection(Math.max(0, Arrays.asList(productos.RUBROS).indexOf(extras.getString("rubro"))));
        etQue.setText(extras.getString("que"));
        etProducto.setText(extras.getString("prod"));
        etPrecio.setText(extras.getString("prec"));
        etCantidad.setText(extras.getString("cant"));

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only que and precio are required; producto and cantidad may go out as empty
                // strings.
                if (etQue.getText().toString().isEmpty() || etPrecio.getText().toString().isEmpty()) {
                    Toast.makeText(productos2.this, "Faltan introducir Datos", Toast.LENGTH_LONG).show();
                } else {
                    // The bar stays visible until the error listener hides it or the screen
                    // finishes.
                    progressBar.setVisibility(View.VISIBLE);
                    modificarProducto();
                }
            }
        });
    }

    private void modificarProducto() {
        // A new queue with CustomHurlStack as its HTTP stack is built on every save.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/modificar_producto.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any body the server returns reaches this listener; its text is not
                        // inspected before the success message.
                        Toast.makeText(productos2.this, "PRODUCTO MODIFICADO", Toast.LENGTH_LONG).show();
                        // The flag is shared through Globales and stays "S" after this screen is
                        // gone.
                        Globales.freshProdu = "S";
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The screen stays open on error so the user can tap save again with the same
                // values.
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(productos2.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it sends the request, so the texts and the spinner's
                // selected category are read at that moment, not when modificarProducto was
                // called.
                Map<String, String> params = new HashMap<>();
                params.put("codigo", cod);
                params.put("que", etQue.getText().toString());
                params.put("producto", etProducto.getText().toString());
                params.put("precio", etPrecio.getText().toString());
                params.put("cantidad", etCantidad.getText().toString());
                params.put("rubro", spinner.getSelectedItem().toString());
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
}
