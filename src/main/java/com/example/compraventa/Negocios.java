/*
 * Shows a two-column grid of stores fetched from the server and lets the user filter them with two
 * search boxes; it also links to the user's own store, to product search and to store search.
 * onCreate wires the views and listeners, then calls obtenerLista. Its reply sets pow and always
 * chains into obtenerUsuarios, and that order matters because obtenerUsuarios reads pow to decide
 * whether the own-store button appears. obtenerUsuarios fills listaUsuarios2 as the full set and
 * listaUsuarios as the shown set. filtrar rebuilds listaUsuarios from listaUsuarios2 using tx1 and
 * tx2, which the text watchers keep current, while obtenerNegocio and onRestart act on shared
 * values in Globales.
 */
package com.example.compraventa;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Negocios extends AppCompatActivity {

    /**
     * These five values are read from Globales once, when the activity object is constructed.
     * Later changes to Globales.id01 or Globales.ciudad01 do not reach them, so obtenerUsuarios
     * sends the values from creation time, while the own-store button and onRestart read
     * Globales.id01 directly.
     */
    public String dom = Globales.dom;
    public String id = Globales.id01;
    public String nomb = Globales.nomb01;
    public String dire = Globales.dire01;
    public String celu = Globales.celu01;
    public String ciudad = Globales.ciudad01;
    Spinner spinner;
    /**
     * Current text of the first search box; filtrar matches it against store name, place and
     * description. It starts empty, and an empty string is contained in every string, so an empty
     * box lets every store through.
     */
    public String tx1 = "";
    /**
     * Current text of the neighbourhood box; filtrar applies it only when it is not empty.
     */
    public String tx2 = "";
    ConstraintLayout fondo;
    ProgressBar progressBar;
    Boolean verN = false;
    /**
     * Set by obtenerLista's reply before obtenerUsuarios runs. The replies "S" and "X" set it
     * true, "N" sets it false, and any other reply or a failed request leaves it as it was. When
     * it is true and negocio is empty, the own-store button is made visible.
     */
    Boolean pow = false;
    String neg;
    EditText etBuscador, etBuscador2;
    TextView tiendas, nohay;
    ImageView atras, refrescar, minegocio, productos, buscar, buscaN;
    public String negocio;
    AdNegocios adaptador;
    /**
     * True until the first successful load. That load copies Globales.barrio into the
     * neighbourhood box once, then clears this flag so later reloads leave the box alone.
     */
    Boolean ver = true;
    /**
     * The list handed to the adapter; filtrar and each reload replace its contents in place
     * instead of assigning a new list.
     */
    List<UsuarioNeg> listaUsuarios;
    /**
     * Full set of stores from the last successful load, in shuffled order. filtrar always starts
     * from this list, so narrowing and then widening a search brings the hidden stores back.
     */
    List<UsuarioNeg> listaUsuarios2;
    RecyclerView rvLista;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negocios);

        fondo = findViewById(R.id.fondoneg);
        etBuscador = findViewById(R.id.etBuscar3);
        etBuscador2 = findViewById(R.id.etBuscar5);
        atras = findViewById(R.id.imageView69);
        refrescar = findViewById(R.id.imageView16);
        minegocio = findViewById(R.id.imageView193);
        productos = findViewById(R.id.imageView222);
        buscar = findViewById(R.id.imageView189);
        buscaN = findViewById(R.id.imageView168);
        progressBar = findViewById(R.id.progressBar4);

        listaUsuarios = new ArrayList<>();
        listaUsuarios2 = new ArrayList<>();
        spinner = findViewById(R.id.spinner18);
        rvLista = findViewById(R.id.rvNegocio);
        rvLista.setLayoutManager(new GridLayoutManager(this, 2));
        nohay = findViewById(R.id.textView258);
        tiendas = findViewById(R.id.textView123);

        etBuscador.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No se necesita implementación
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No se necesita implementación
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read before any change, so the cursor can be put back after setText moves it.
                int cursorPosition = etBuscador.getSelectionStart(); // Obtener la posición del cursor
                String text = s.toString();

                if (text.contains("'")) {
                    // Eliminar los apóstrofes del texto
                    text = text.replace("'", "");
                    // setText fires every watcher on this box again with the cleaned text,
                    // including the filtering watcher registered further down. That nested pass
                    // finds no apostrophe and stops. Example: "ab'c" with the cursor at 4 becomes
                    // "abc", and the cursor is clamped from 4 to 3.
                    etBuscador.setText(text);

                    // Ajustar la posición del cursor si está fuera del rango del texto actualizado
                    if (cursorPosition > text.length()) {
                        cursorPosition = text.length();
                    }

                    // Establecer la posición del cursor de nuevo en la ubicación anterior
                    etBuscador.setSelection(cursorPosition);
                }
            }
        });

        // Same apostrophe removal and cursor restore as above, for the neighbourhood box.
        etBuscador2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No se necesita implementación
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No se necesita implementación
            }

            @Override
            public void afterTextChanged(Editable s) {
                int cursorPosition = etBuscador2.getSelectionStart(); // Obtener la posición del cursor
                String text = s.toString();

                if (text.contains("'")) {
                    // Eliminar los apóstrofes del texto
                    text = text.replace("'", "");
                    etBuscador2.setText(text);

                    // Ajustar la posición del cursor si está fuera del rango del texto actualizado
                    if (cursorPosition > text.length()) {
                        cursorPosition = text.length();
                    }

                    // Establecer la posición del cursor de nuevo en la ubicación anterior
                    etBuscador2.setSelection(cursorPosition);
                }
            }
        });

        // The "neg" extra chooses, in obtenerUsuarios, between the general store list (empty
        // string) and a single store looked up by that id.
        Bundle bundle = this.getIntent().getExtras();
        this.negocio = bundle.getString("neg");

        // The adapter is given listaUsuarios itself; the field is never reassigned afterwards,
        // only cleared and refilled.
        adaptador = new AdNegocios(Negocios.this, listaUsuarios);
        rvLista.setAdapter(adaptador);

        // This request is made only when storage and audio are both missing; if either one is
        // already granted, neither is requested here.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
            };
            int requestCode = 1001;
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }

        // Camera is checked and requested on its own, with request code 1.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.CAMERA) == getPackageManager().PERMISSION_GRANTED) {
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }

        buscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                buscar.startAnimation(animation);
                Intent listo = new Intent(Negocios.this, BuscarTienda.class);
                startActivity(listo);
            }
        });

        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button stays hidden until one of obtenerUsuarios' callbacks shows it again,
                // so it cannot be tapped for a second reload while one is pending.
                refrescar.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // obtenerUsuarios clears both lists too. After a reload listaUsuarios holds every
                // fetched store even if the search boxes still hold text, until one of them is
                // edited again.
                listaUsuarios.clear();
                obtenerUsuarios();

            }
        });

        productos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                productos.startAnimation(animation);
                // The shared list passed to the product search screen receives the stores
                // currently shown, so the active filter carries over.
                Globales.listaNegocios.clear();
                Globales.listaNegocios.addAll(listaUsuarios);
                Intent listo = new Intent(getApplicationContext(), buscarProductos.class);
                startActivity(listo);
            }
        });

        minegocio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                minegocio.startAnimation(animation);
                // Reads Globales.id01 live rather than the id field, so a login made after this
                // screen opened is seen.
                if (!Globales.id01.equals("")) {
                    obtenerNegocio();
                } else {
                    Toast.makeText(getApplicationContext(), "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Registered after the apostrophe watcher, so it runs second. It reads the box with
        // getText() instead of s, so it works on the current, cleaned text. Nothing is filtered
        // before the first load fills listaUsuarios2.
        etBuscador.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No se necesita implementación
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No se necesita implementación
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!listaUsuarios2.isEmpty()) {
                    tx1 = etBuscador.getText().toString();
                    filtrar();
                }
            }
        });

        // This also fires when the first load writes Globales.barrio into the box. Because
        // listaUsuarios2 is filled before that write, the first list shown is already narrowed to
        // that neighbourhood.
        etBuscador2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No se necesita implementación
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No se necesita implementación
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!listaUsuarios2.isEmpty()) {
                    tx2 = etBuscador2.getText().toString();
                    filtrar();
                }
            }
        });

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Theme "B" gets a white list background. Any other value parses Globales.colorFondoAzul
        // as a colour string, and Color.parseColor throws on a string it cannot read.
        if (Globales.tema.equals("B")) {
            rvLista.setBackgroundColor(Color.WHITE);
        } else {
            rvLista.setBackgroundColor(Color.parseColor(Globales.colorFondoAzul));
        }

        // Called last, so the adapter, views and listeners its callbacks touch already exist when
        // the reply arrives.
        obtenerLista();

    }

    /**
     * Posts the user id and records the reply in pow. It then calls obtenerUsuarios from both the
     * success and the error path, so the store list loads even when this request fails.
     */
    public void obtenerLista() {
        RequestQueue requestQueue = Volley.newRequestQueue(this.getApplicationContext(), new CustomHurlStack());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/obtenerListaNeg.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {
                        // trim drops surrounding whitespace and newlines, so a reply such as "S"
                        // followed by a newline still matches.
                        if (ServerResponse.trim().equals("S")) {
                            pow = true;
                        }
                        if (ServerResponse.trim().equals("N")) {
                            pow = false;
                        }
                        if (ServerResponse.trim().equals("X")) {
                            pow = true;
                        }
                        obtenerUsuarios();


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        obtenerUsuarios();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", Globales.id01);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Clears both lists and refreshes the adapter first, so the grid is empty while the request is
     * in flight and stays empty if it fails. With an empty negocio it asks obtenerdatos3.php for
     * the general list; otherwise it asks obtenerdatosID.php for that id.
     */
    public void obtenerUsuarios() {
        listaUsuarios2.clear();
        listaUsuarios.clear();
        adaptador.notifyDataSetChanged();

        String dir = "";
        if (negocio.equals("")) {
            dir = dom + "/obtenerdatos3.php";
        } else {
            dir = dom + "/obtenerdatosID.php";
        }

        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = Volley.newRequestQueue(this.getApplicationContext(), new CustomHurlStack());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, dir,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Runs before parsing, so the spinner is hidden and the refresh button
                        // returns even if the JSON turns out malformed.
                        progressBar.setVisibility(View.INVISIBLE);
                        refrescar.setVisibility(View.VISIBLE);
                        if (pow) {
                            if (negocio.equals("")) {
                                minegocio.setVisibility(View.VISIBLE);
                            }
                        }
                        try {

                            // Expects an object with an array "Usuarios" whose entries all carry
                            // the twenty keys read below. getString throws on a missing key, which
                            // jumps to the catch before the empty message, shuffle and copy into
                            // listaUsuarios2 happen, so the search boxes have no effect until the
                            // next load.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                listaUsuarios.add(new UsuarioNeg(jsonObject1.getString("id"), jsonObject1.getString("usuario"), jsonObject1.getString("nombre"), jsonObject1.getString("negocio"),
                                        jsonObject1.getString("lugar"), jsonObject1.getString("mensajes"), jsonObject1.getString("foto"),
                                        jsonObject1.getString("correo"), jsonObject1.getString("celular"), jsonObject1.getString("denunciado"), jsonObject1.getString("pedidos"),
                                        jsonObject1.getString("mispedidos"), jsonObject1.getString("descrip"), jsonObject1.getString("abierto"),
                                        jsonObject1.getString("lat"), jsonObject1.getString("lon"),jsonObject1.getString("ciudad"), jsonObject1.getString("icon1"),jsonObject1.getString("icon2"),jsonObject1.getString("barrio")));
                            }
                            // nohay, the empty-list message, is shown only when the reply held no
                            // stores.
                            if (listaUsuarios.size() > 0) {
                                nohay.setVisibility(View.INVISIBLE);
                            } else {
                                nohay.setVisibility(View.VISIBLE);

                            }

                            // Shuffled before copying, so each load shows stores in a new random
                            // order, and filtering keeps that order because it works from
                            // listaUsuarios2.
                            Collections.shuffle(listaUsuarios);
                            listaUsuarios2.addAll(listaUsuarios);
                            adaptador.notifyDataSetChanged();

                            // The title shows how many stores were loaded: 12 stores gives
                            // "TIENDAS (12)", with " Administrador" appended when
                            // Globales.administrador is set. It is set only here, so filtering
                            // does not change the number.
                            if (listaUsuarios.size() > 0) {
                                if (Globales.administrador) {
                                    tiendas.setText("TIENDAS (" + Integer.toString(listaUsuarios.size()) + ") Administrador");
                                } else {
                                    tiendas.setText("TIENDAS (" + Integer.toString(listaUsuarios.size()) + ")");
                                }

                                JSONArray jsonArrayProducto = new JSONArray();
                                for (int x = 0; x < listaUsuarios.size(); x++) {
                                    JSONObject jsonObjectProducto = new JSONObject();
                                    try {
                                        jsonObjectProducto.put("codigo", listaUsuarios.get(x).getId());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    jsonArrayProducto.put(jsonObjectProducto);
                                }
                                JSONObject jsonObject2 = new JSONObject();
                                try {
                                    jsonObject2.put("Lista", jsonArrayProducto);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String temp = jsonObject2.toString();
                            }
                            // Only on the first successful load; the write goes through both
                            // neighbourhood watchers described above.
                            if (ver) {
                                etBuscador2.setText(Globales.barrio);
                                ver = false;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // refrescar is shown again after the answer or a failure, so the user can
                        // retry. The refresh click hides it.
                        refrescar.setVisibility(View.VISIBLE);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The date is sent as day-month-year with two-digit day and month. ciudad and yo
                // are the values copied at construction, and id carries negocio, which is empty
                // for the general list.
                Date date = new Date();
                SimpleDateFormat fecha = new SimpleDateFormat("dd-MM-yyyy");
                String sfecha = fecha.format(date);
                Map<String, String> parametros = new HashMap<>();
                parametros.put("hoy", sfecha);
                parametros.put("ciudad", ciudad);
                parametros.put("yo", id);
                parametros.put("id", negocio);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the visible list in two passes over listaUsuarios2. The first pass keeps stores whose
     * name, place or description contains tx1, ignoring case. The second, run only when tx2 is not
     * empty, keeps those whose barrio contains tx2. Example: tx1 "pan" with tx2 "centro" keeps a
     * store named "Panadería Sol" in barrio "Centro" but drops it in barrio "Norte". With no
     * loaded stores nothing changes.
     */
    public void filtrar() {

        if (listaUsuarios2.size() > 0) {
            ArrayList<UsuarioNeg> filtrarLista = new ArrayList<>();

            // Primera búsqueda: por negocio, lugar y descripción
            for (UsuarioNeg usuario : listaUsuarios2) {

                if ((usuario.getCli_negocio().toLowerCase().contains(tx1.toLowerCase())) || (usuario.getCli_lugar().toLowerCase().contains(tx1.toLowerCase()))||(usuario.getDescrip().toLowerCase().contains(tx1.toLowerCase()))) {
                    filtrarLista.add(usuario);

                }
            }
            if(!tx2.isEmpty()){
                ArrayList<UsuarioNeg> filtrarLista2 = new ArrayList<>();
                for (UsuarioNeg usuario : filtrarLista) {

                    if (usuario.getBarrio().toLowerCase().contains(tx2.toLowerCase())) {
                        filtrarLista2.add(usuario);
                    }
                }

                listaUsuarios.clear();
                listaUsuarios.addAll(filtrarLista2);
                adaptador.notifyDataSetChanged();
            }else{
                listaUsuarios.clear();
                listaUsuarios.addAll(filtrarLista);
                adaptador.notifyDataSetChanged();
            }

        }

    }

    /**
     * Callback for a tapped or long-pressed grid cell, given the cell's view and its adapter
     * position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns raw touches on a RecyclerView into ClickListener calls through a GestureDetector,
     * without consuming the touches.
     */
    class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clicklistener;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clicklistener) {

            this.clicklistener = clicklistener;
            gestureDetector = new GestureDetector(Negocios.this, new GestureDetector.SimpleOnGestureListener() {
                // Returning true makes gestureDetector.onTouchEvent report the finger-up of a tap
                // as handled, which is the condition onInterceptTouchEvent checks before calling
                // onClick.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return true;

                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION, which is -1, for a
                    // child with no adapter position, so the listener receives -1 in that case.
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());

                    if (child != null && clicklistener != null) {

                        clicklistener.onLongClick(child, recycleView.getChildAdapterPosition(child));

                    }

                }
            });

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

            // The checks short-circuit, so the detector is fed only events that land on a child
            // while a listener is set; a touch that starts between cells never reaches it.
            if (child != null && clicklistener != null && gestureDetector.onTouchEvent(e)) {

                clicklistener.onClick(child, recyclerView.getChildAdapterPosition(child));

            }

            // Returning false means it never intercepts, so the cells' own click handling still
            // receives every touch.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }
    }

    /**
     * Static, so any context can be passed; returns true when the GPS location provider is
     * enabled.
     */
    public static boolean isGPS(Context c) {

        LocationManager locationManager = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    @Override
    public void onPause() {
        super.onPause();


    }

    /**
     * Asks misPedidos.php, with the date, time and user id, whether the user already has a store.
     * A blocking progress dialog stays up until one of the two callbacks dismisses it.
     */
    public void obtenerNegocio() {
        RequestQueue requestQueue = Volley.newRequestQueue(this.getApplicationContext(), new CustomHurlStack());
        final ProgressDialog cargando = ProgressDialog.show(Negocios.this, "Buscando Tienda...", "Espere por favor");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/misPedidos.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        cargando.dismiss();



                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray1 = jsonObject.getJSONArray("Usuarios");
                            // An empty array means there is no store yet, so it offers to create
                            // one by opening cuentaNegocio with modifica "NO" and an empty tienda.
                            if(jsonArray1.length()==0){
                                final CharSequence[] opciones = {"Aceptar", "Cancelar"};

                                AlertDialog.Builder alertOpciones = new AlertDialog.Builder(Negocios.this);
                                alertOpciones.setTitle("Crear Mi Tienda");
                                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        if (opciones[i].equals("Aceptar")) {
                                            Intent misdatos = new Intent(Negocios.this, cuentaNegocio.class);
                                            misdatos.putExtra("modifica", "NO");
                                            misdatos.putExtra("tienda", "");
                                            startActivity(misdatos);
                                        }if (opciones[i].equals("Cancelar")) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alertOpciones.show();
                            }else{
                                // Only the first entry is used if the reply lists more than one
                                // store.
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                                // Menu2 receives the user id as Nid and the store's own id as
                                // idNegocio, alongside the store's name, address and description
                                // from the reply.
                                Intent informacion = new Intent(Negocios.this, Menu2.class);
                                informacion.putExtra("Nid", Globales.id01);
                                informacion.putExtra("Nnomb",  jsonObject1.getString("negocio"));  // nombre negocio
                                informacion.putExtra("nomb", Globales.nomb01); // nombre cliente
                                informacion.putExtra("Ndire",  jsonObject1.getString("direccion"));  // direccion negocio
                                informacion.putExtra("descrip",  jsonObject1.getString("descrip"));  // descripcion negocio
                                informacion.putExtra("idNegocio", jsonObject1.getString("id"));
                                startActivity(informacion);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Any network or server error ends with the same "SIN CONEXION" message.
                        cargando.dismiss();
                        Toast.makeText(Negocios.this, "SIN CONEXION", Toast.LENGTH_LONG).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Date date = new Date();
                SimpleDateFormat fecha = new SimpleDateFormat("dd-MM-yyyy");
                // Time is sent in 24-hour form as hours, minutes and seconds.
                SimpleDateFormat Hora = new SimpleDateFormat("HH:mm:ss");
                String sfecha = fecha.format(date);
                String sHora = Hora.format(date);
                Map<String, String> parametros = new HashMap<>();
                parametros.put("hoy", sfecha);
                parametros.put("hora", sHora);
                parametros.put("id", Globales.id01);
                return parametros;

            }
        };
        requestQueue.add(stringRequest);

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // actualizaNeg works as a one-shot flag: it is reset to 0 before reloading, so a later
        // return to this screen does not reload again unless the flag is set once more.
        if(Globales.actualizaNeg==1){
            Globales.actualizaNeg = 0;
            obtenerUsuarios();
        }
        // Closes the screen when the shared user id is empty on return. This check comes after the
        // reload, which may already have started.
        if(Globales.id01.equals("")){
            finish();
        }

    }

}
