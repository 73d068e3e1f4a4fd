/*
 * Shows the products of one category in a two-column grid, fetched from a server by a POST
 * request, with a horizontal strip of category chips, a category spinner and a text filter. The
 * spinner drives loading: its selection listener calls obtenerUsuarios2, and tapping a chip only
 * moves the spinner, which then triggers the fetch. Each reply fills two lists: listaUsuarios is
 * what the grid shows and listaUsuarios2 keeps the full fetched set. filtrar rebuilds the shown
 * list from the full set on every search edit and after every reply. The chip list and the spinner
 * list hold the same names in the same order, because one position indexes both.
 */
package com.example.compraventa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class buscarProductos extends AppCompatActivity {

    EditText etBuscador;
    RecyclerView rvLista, rvMenu2;
    adaptadorProductos adaptador;
    /**
     * listaUsuarios is the list handed to the grid adapter and is only changed in place;
     * listaUsuarios2 holds the full, shuffled reply, which filtrar copies from.
     */
    List<Usuario> listaUsuarios, listaUsuarios2;
    Spinner spinner3;
    ProgressBar progressBar;
    ConstraintLayout fondo;
    ImageView atras, buscaP, refrescar, buscaG;
    AdaptadorMenu4 adaptadorMenu4;
    /**
     * One ModeloMenu per category, in the same order as the spinner entries, so a spinner position
     * can be used as an index here.
     */
    List<ModeloMenu> listaMenu2;
    TextView nohayProductos, titulo;
    public String dom, id, nomb, dire, celu, ciudad, hoy;
    public String cantidad;
    int spam = 2;
    /**
     * True while the search box is visible; buscaP toggles it and its icon.
     */
    Boolean verP = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buscar_productos);

        getSharedPreferences("MyPreferences", MODE_PRIVATE);

        etBuscador = findViewById(R.id.etBuscar2);
        spinner3 = findViewById(R.id.spinner3);
        atras = findViewById(R.id.imageView62);
        buscaP = findViewById(R.id.imageView140);
        refrescar = findViewById(R.id.imageView83);
        progressBar = findViewById(R.id.progressBar7);
        fondo = findViewById(R.id.fondoprod);
        buscaG = findViewById(R.id.imageView191);
        nohayProductos = findViewById(R.id.textView266);
        titulo = findViewById(R.id.textView125);

        etBuscador.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor position is read before setText, because setText moves the cursor,
                // and it is restored after the quote is removed.
                int cursorPosition = etBuscador.getSelectionStart();
                String text = s.toString();
                // Verificar si el texto contiene una comilla simple
                if (text.contains("\'")) {
                    // Eliminar la comilla simple reemplazándola por una cadena vacía
                    text = text.replace("\'", "");
                    // setText fires this watcher again, but the new text has no quote, so that
                    // second call changes nothing and the nesting stops.
                    etBuscador.setText(text);
                    // Clamps the cursor to the shorter text. For example, typing a quote at the
                    // end of "ab" gives "ab'" with the cursor at 3; the cleaned text "ab" has
                    // length 2, so the cursor goes to 2.
                    if (cursorPosition > text.length()) {
                        cursorPosition = text.length();
                    }
                    etBuscador.setSelection(cursorPosition);
                }
            }

        });

        getIntent().getExtras();
        dom = Globales.dom;
        id = Globales.id01;
        nomb = Globales.nomb01;
        dire = Globales.dire01;
        celu = Globales.celu01;
        ciudad = Globales.ciudad01;

        Date date = new Date();
        // Gives a day-month-year string with dashes, sent to the server as the "hoy" parameter.
        SimpleDateFormat fech = new SimpleDateFormat("dd-MM-yyyy");
        hoy = fech.format(date);

        buscaP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the box does not clear its text, so a filter already applied stays in
                // effect while the box is hidden.
                if (verP) {
                    Glide.with(getApplicationContext()).load(R.drawable.lupa).into(buscaP);
                    etBuscador.setVisibility(View.INVISIBLE);
                    verP = false;
                } else {
                    Glide.with(getApplicationContext()).load(R.drawable.cruz).into(buscaP);
                    etBuscador.setVisibility(View.VISIBLE);
                    verP = true;
                }
            }
        });

        buscaG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                buscaG.startAnimation(animation);
                Intent intent = new Intent(buscarProductos.this, BuscarProductos2.class);
                startActivity(intent);
            }
        });

        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the category currently shown by the spinner; the button is visible only
                // after a failed load.
                obtenerUsuarios2(dom + "/obtener_productos.php", spinner3.getSelectedItem().toString());
            }
        });

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etBuscador.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing does nothing until a load has returned at least one product. It reads the
                // field's current text, so after quote removal it filters on the cleaned string.
                if (!listaUsuarios2.isEmpty()) {
                    filtrar(etBuscador.getText().toString());
                }
            }
        });

        listaMenu2 = new ArrayList<>();
        rvMenu2 = (RecyclerView) findViewById(R.id.rvProdu);
        // The category chips scroll sideways in a single row.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvMenu2.setLayoutManager(layoutManager);

        listaUsuarios2 = new ArrayList<>();

        listaUsuarios = new ArrayList<>();

        //lista de productos
        rvLista = findViewById(R.id.rvListaProd);
        rvLista.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter receives listaUsuarios itself; the code later clears and refills that list
        // and then calls notifyDataSetChanged, and never assigns a new list.
        adaptador = new adaptadorProductos(this, listaUsuarios);
        rvLista.setAdapter(adaptador);

        // Both lists are filled within onCreate, before any reply can arrive; the reply handler
        // indexes listaMenu2 by the spinner position, so the chips must exist by then.
        cargarSpinner();
        obtenerMenu();
    }

    private void obtenerMenu() {
        // Each chip starts with the count "0"; a successful load overwrites the count of the
        // selected category with the number of products returned.
        listaMenu2.add(new ModeloMenu("Varios", "", "0"));
        listaMenu2.add(new ModeloMenu("Verduleria", "", "0"));
        listaMenu2.add(new ModeloMenu("Hogar", "", "0"));
        listaMenu2.add(new ModeloMenu("Limpieza", "", "0"));
        listaMenu2.add(new ModeloMenu("Comestibles", "", "0"));
        listaMenu2.add(new ModeloMenu("Construccion", "", "0"));
        listaMenu2.add(new ModeloMenu("Comida", "", "0"));
        listaMenu2.add(new ModeloMenu("Herramientas", "", "0"));
        listaMenu2.add(new ModeloMenu("Ropa", "", "0"));
        listaMenu2.add(new ModeloMenu("Muebles", "", "0"));
        listaMenu2.add(new ModeloMenu("Repuestos", "", "0"));
        listaMenu2.add(new ModeloMenu("Tecnologia", "", "0"));
        listaMenu2.add(new ModeloMenu("Cosmeticos", "", "0"));
        listaMenu2.add(new ModeloMenu("Joyeria", "", "0"));
        listaMenu2.add(new ModeloMenu("Jugueteria", "", "0"));
        listaMenu2.add(new ModeloMenu("Regaleria", "", "0"));
        listaMenu2.add(new ModeloMenu("Cocina", "", "0"));
        listaMenu2.add(new ModeloMenu("Libreria", "", "0"));
        listaMenu2.add(new ModeloMenu("Vehiculos", "", "0"));
        listaMenu2.add(new ModeloMenu("Electrodomesticos", "", "0"));
        listaMenu2.add(new ModeloMenu("Bicicleteria", "", "0"));
        listaMenu2.add(new ModeloMenu("Peluqueria", "", "0"));
        listaMenu2.add(new ModeloMenu("Pasteleria", "", "0"));
        listaMenu2.add(new ModeloMenu("Artesania", "", "0"));
        listaMenu2.add(new ModeloMenu("Bebidas", "", "0"));
        listaMenu2.add(new ModeloMenu("Heladeria", "", "0"));
        listaMenu2.add(new ModeloMenu("Cotillon", "", "0"));
        listaMenu2.add(new ModeloMenu("Panaderia", "", "0"));

        adaptadorMenu4 = new AdaptadorMenu4(this, listaMenu2);
        rvMenu2.setAdapter(adaptadorMenu4);
        rvMenu2.addOnItemTouchListener(new RecyclerTouchListener(buscarProductos.this, rvMenu2, new buscarProductos.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // A chip tap only changes the spinner selection; the spinner's listener then
                // starts the request, so chip positions must match spinner positions.
                spinner3.setSelection(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Loads the products of category rub. The URL comes from the callers as dom plus the script
     * name.
     */
    private void obtenerUsuarios2(String URL, String rub) {
        refrescar.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue;
        // The app's one request queue, on CustomHurlStack.
        requestQueue = Globales.cola(this);
        // Cancels earlier requests tagged with this activity (see setTag below), so when the
        // category changes quickly, only the latest request can deliver a reply; Volley does not
        // deliver cancelled requests.
        requestQueue.cancelAll(this);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Sets the bare category name; filtrar below replaces it with "name
                        // (count)" when products came back.
                        titulo.setText(rub);
                        listaUsuarios.clear();
                        listaUsuarios2.clear();
                        progressBar.setVisibility(View.INVISIBLE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Every element must carry all fifteen string keys; a missing key
                            // throws JSONException, and the catch below leaves an empty grid and
                            // shows the refresh button.
                            JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                listaUsuarios.add(new Usuario(object.getString("idprodu"), object.getString("idcliente"),
                                        object.getString("producto"), object.getString("precio"), object.getString("vendido"),
                                        object.getString("fecha"), object.getString("nombre"), object.getString("rubro"),
                                        object.getString("ciudad"), object.getString("que"), object.getString("negocio"),
                                        object.getString("dire"), object.getString("desc"), object.getString("idNeg"), object.getString("cantidad")));
                            }

                            if (listaUsuarios.size() > 0) {
                                nohayProductos.setVisibility(View.INVISIBLE);
                                // The order is shuffled on each load, and the shuffled order is
                                // copied into listaUsuarios2, so filtered results keep the same
                                // order until the next load.
                                Collections.shuffle(listaUsuarios);
                                listaUsuarios2.addAll(listaUsuarios);
                            } else {
                                nohayProductos.setVisibility(View.VISIBLE);
                            }

                            adaptador.notifyDataSetChanged();
                            // The count is stored in the chip at the spinner's current position,
                            // which is why the chip and spinner lists share one order.
                            listaMenu2.get(spinner3.getSelectedItemPosition()).setNum(Integer.toString(listaUsuarios.size()));
                            adaptadorMenu4.notifyItemChanged(spinner3.getSelectedItemPosition());

                            // Reapplies any text already in the search box to the new results. For
                            // example, if 5 products arrive and "mesa" matches 2 of them, the grid
                            // shows 2 and the title reads "Muebles (2)".
                            if (!listaUsuarios2.isEmpty()) {
                                filtrar(etBuscador.getText().toString());
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            listaUsuarios.clear();
                            listaUsuarios2.clear();
                            adaptador.notifyDataSetChanged();
                            nohayProductos.setVisibility(View.VISIBLE);
                            refrescar.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the error paths (this one and a malformed reply) show the refresh button again.
                progressBar.setVisibility(View.INVISIBLE);
                refrescar.setVisibility(View.VISIBLE);
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String jsonStr = "";
                JSONArray jsonArrayProducto = new JSONArray();

                // With business entries the json parameter becomes
                // {"Productos":[{"codigo":id},...]}, with one object per entry; with none it is
                // sent as an empty string.
                if (Globales.listaNegocios.size() > 0) {
                    for (int x = 0; x < Globales.listaNegocios.size(); x++) {
                        JSONObject jsonObjectProducto = new JSONObject();
                        try {
                            jsonObjectProducto.put("codigo", Globales.listaNegocios.get(x).getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArrayProducto.put(jsonObjectProducto);
                    }

                    JSONObject json = new JSONObject();
                    try {
                        json.put("Productos", jsonArrayProducto);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonStr = json.toString();
                }

                // Hashtable rejects null values, so rub, ciudad and hoy must be non-null here or
                // put throws NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("rubro", rub);
                params.put("ciu", ciudad);
                params.put("hoy", hoy);
                params.put("json", jsonStr);
                return params;
            }

        };

        // The tag is what cancelAll(this) matches on the next call.
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Fills the spinner with the same category names, in the same order, as obtenerMenu, and makes
     * every selection start a load.
     */
    private void cargarSpinner() {
        ArrayList<String> lista = new ArrayList<>();

        try {
            lista.add("Varios");
            lista.add("Verduleria");
            lista.add("Hogar");
            lista.add("Limpieza");
            lista.add("Comestibles");
            lista.add("Construccion");
            lista.add("Comida");
            lista.add("Herramientas");
            lista.add("Ropa");
            lista.add("Muebles");
            lista.add("Repuestos");
            lista.add("Tecnologia");
            lista.add("Cosmeticos");
            lista.add("Joyeria");
            lista.add("Jugueteria");
            lista.add("Regaleria");
            lista.add("Cocina");
            lista.add("Libreria");
            lista.add("Vehiculos");
            lista.add("Electrodomesticos");
            lista.add("Bicicleteria");
            lista.add("Peluqueria");
            lista.add("Pasteleria");
            lista.add("Artesania");
            lista.add("Bebidas");
            lista.add("Heladeria");
            lista.add("Cotillon");
            lista.add("Panaderia");

            ArrayAdapter<String> a = new ArrayAdapter<String>(buscarProductos.this, android.R.layout.simple_dropdown_item_1line, lista);
            spinner3.setAdapter(a);
            // Android normally reports the initial selection once the spinner is laid out, which
            // is how the first category loads without any tap.
            spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The category name sent to the server is the text of the selected entry.
                    obtenerUsuarios2(dom + "/obtener_productos.php", spinner3.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the shown list from the full set. It keeps products whose getQue value contains the
     * text, ignoring case, or keeps them all when the text is blank, and then updates the title
     * with the count. It does nothing before a load has returned products.
     */
    public void filtrar(String texto) {
        if (listaUsuarios2.size() > 0) {
            // The blank test trims, but the match uses the text as typed, so "mesa " with a
            // trailing space only matches values containing that space.
            if (!texto.trim().equals("")) {
                ArrayList<Usuario> filtrarLista = new ArrayList<>();
                for (Usuario usuario : listaUsuarios2) {
                    if (usuario.getQue().toLowerCase().contains(texto.toLowerCase())) {
                        filtrarLista.add(usuario);
                    }
                }
                listaUsuarios.clear();
                listaUsuarios.addAll(filtrarLista);
                adaptador.notifyDataSetChanged();
            } else {
                listaUsuarios.clear();
                listaUsuarios.addAll(listaUsuarios2);
                adaptador.notifyDataSetChanged();
            }

            String can = spinner3.getSelectedItem().toString() + " (" + Integer.toString(listaUsuarios.size()) + ")";
            // With no matches the title shows just the category name, for example "Ropa" instead
            // of "Ropa (0)".
            if (Integer.toString(listaUsuarios.size()).equals("0")) {
                can = spinner3.getSelectedItem().toString();
            }
            titulo.setText(can);
        }

    }

    /**
     * Turns raw touches on a RecyclerView into item clicks and long presses, reported with the
     * adapter position of the item under the finger.
     */
    class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private buscarProductos.ClickListener clicklistener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final buscarProductos.ClickListener clicklistener) {

            this.clicklistener = clicklistener;
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent returns true on the up
            // event of a tap, which is when onInterceptTouchEvent reports a click.
            gestureDetector = new GestureDetector(buscarProductos.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses are found by the detector's own callback, because
                    // onInterceptTouchEvent only reports the events for which onTouchEvent
                    // returned true.
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicklistener != null) {
                        clicklistener.onLongClick(child, recycleView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clicklistener != null && gestureDetector.onTouchEvent(e)) {
                clicklistener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never takes over the gesture, so the list still scrolls and its
            // children still receive touches.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Callbacks that RecyclerTouchListener uses to report taps and long presses, each with the
     * touched view and its adapter position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

}
