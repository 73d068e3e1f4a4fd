/*
 * Store screen: it reads the store's identity from the intent, builds four tabs, then loads data
 * through separate Volley requests whose callbacks fill lists and set or notify adapters. When the
 * logged-in id equals the owner Nid, the product tab shows the owner's products, capped by the
 * plan's quota, after a new-product tile. Otherwise it shows the store's products, searchable,
 * with the cart fed from them. The cart lives both in the local Tabla and in listaCarrito, and is
 * emptied when the screen opens and after an order is sent. Orders and chat are reloaded after
 * each send, and onRestart reloads the owner's products when Globales.freshProdu is "S".
 */
package com.example.compraventa;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Store page: its products (with the cart), my orders at this store and the store's chat room.
 * The owner sees his products against the plan's quota and can modify the store.
 */
public class Menu2 extends AppCompatActivity {

    /**
     * Nid is the store owner's user id, and idNegocio is the id the requests below send for the
     * store. Nid decides owner mode and is passed to the order and chat adapters.
     */
    String Nid, Nnomb, nomb, Ndire, descrip, idNegocio, dom, hoy;
    TextView txTitulo, txDire, txDesc, txProdu, txTot, txCan;
    EditText etBuscar, etComen, etMensaje;
    ImageView atras, miTienda, misCompras, enviarMens;
    Button enviarPedido;
    RecyclerView rv1, rv2, rvLista, rvChat;
    /**
     * Holds the products shown in the first tab. In owner mode, its first item is a blank tile.
     */
    List<Usuario> listaProductos = new ArrayList<>();
    /**
     * The same listaCarrito and adaptadorCarrito are also handed to the product adapter, so both
     * adapters work on one cart list.
     */
    List<ModeloCarrito> listaCarrito = new ArrayList<>();
    List<UsuPedido> listaPedidos = new ArrayList<>();
    ArrayList<MensajeChat2> listaChat = new ArrayList<>();
    AdaptadorUsuariosPro adaptadorPro;
    AdapterCarrito adaptadorCarrito;
    Tabla tabla;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu2);

        Bundle extras = getIntent().getExtras();
        Nid = extras.getString("Nid");
        Nnomb = extras.getString("Nnomb");
        nomb = extras.getString("nomb");
        Ndire = extras.getString("Ndire");
        descrip = extras.getString("descrip");
        idNegocio = extras.getString("idNegocio");
        dom = Globales.dom;
        // hoy is fixed when the screen is created, as day-month-year, and is sent to
        // buscar_cantidad.php. A screen left open past midnight keeps the old date.
        hoy = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

        txTitulo = findViewById(R.id.textView119);
        txDire = findViewById(R.id.textView120);
        txDesc = findViewById(R.id.textView140);
        txProdu = findViewById(R.id.textView141);
        txCan = findViewById(R.id.textView149);
        txTot = findViewById(R.id.txTot2);
        etBuscar = findViewById(R.id.etBuscarPro2);
        etComen = findViewById(R.id.etTexto9);
        etMensaje = findViewById(R.id.etTexto3);
        atras = findViewById(R.id.imageView10);
        miTienda = findViewById(R.id.imageView152);
        misCompras = findViewById(R.id.imageView101);
        enviarMens = findViewById(R.id.imageView147);
        enviarPedido = findViewById(R.id.btnEnviar6);
        rv1 = findViewById(R.id.rv1);
        rv2 = findViewById(R.id.rv2);
        rvLista = findViewById(R.id.rvLista);
        rvChat = findViewById(R.id.rvChat2);
        rv1.setLayoutManager(new GridLayoutManager(this, 1));
        rv2.setLayoutManager(new GridLayoutManager(this, 1));
        rvLista.setLayoutManager(new GridLayoutManager(this, 1));
        rvChat.setLayoutManager(new GridLayoutManager(this, 1));

        txTitulo.setText(Nnomb);
        txDire.setText(Ndire);
        txDesc.setText(descrip);

        TabHost tabHost = findViewById(R.id.tabhost);
        tabHost.setup();
        String[] titulos = {"PRODUCTOS", "CARRITO", "PEDIDOS", "CHAT"};
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
        // Tags run tab1..tab4, and each title pairs with the content view at the same index, so
        // the two arrays must stay the same length (four).
        for (int i = 0; i < 4; i++)
            tabHost.addTab(tabHost.newTabSpec("tab" + (i + 1)).setIndicator(titulos[i]).setContent(tabs[i]));

        // A new store page starts a new cart
        tabla = new Tabla(this);
        // Clearing the table before the adapter is built keeps totalTabla in step with the empty
        // listaCarrito.
        tabla.borrarTabla();
        adaptadorCarrito = new AdapterCarrito(this, listaCarrito, txTot, txCan);
        rv2.setAdapter(adaptadorCarrito);
        // Products added from the list also change the cart's totals
        adaptadorCarrito.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Quantities are summed from the list, while the money total comes from the Tabla,
                // so both must hold the same cart. For example, lines with cantidad "2" and "3"
                // show PRODUCTOS : 5. Each cantidad must be an integer string, or parseInt throws.
                int can = 0;
                for (ModeloCarrito c : listaCarrito)
                    can = can + Integer.parseInt(c.getCantidad());
                txTot.setText(Integer.toString(tabla.totalTabla()));
                txCan.setText("PRODUCTOS : " + can);
            }
        });
        // One notify here runs the observer on the empty cart, so both totals are written once at
        // start-up.
        adaptadorCarrito.notifyDataSetChanged();

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Owner mode depends only on the logged-in id matching Nid. The search box is hidden in
        // this mode because adaptadorPro is created only for customers.
        if (Nid.equals(Globales.id01)) {
            miTienda.setVisibility(View.VISIBLE);
            etBuscar.setVisibility(View.GONE);
            miTienda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Menu2.this, cuentaNegocio.class);
                    // Opens the account screen in modify mode for this store. On return, onRestart
                    // reloads the products if freshProdu was set to "S".
                    intent.putExtra("modifica", "SI");
                    intent.putExtra("tienda", idNegocio);
                    startActivity(intent);
                }
            });
            obtenerCantidad();
        } else {
            adaptadorPro = new AdaptadorUsuariosPro(this, listaProductos, dom, listaCarrito, adaptadorCarrito);
            rv1.setAdapter(adaptadorPro);
            // Customers get the adapter first and the data later; obtenerProductos fills the list
            // and notifies.
            obtenerProductos();
        }

        etBuscar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the filter from the full listaProductos on every change, matching the
                // typed text case-insensitively anywhere in getQue. For example, "pan" matches
                // "Pan Casero". An empty box keeps every product.
                ArrayList<Usuario> filtro = new ArrayList<>();
                for (Usuario u : listaProductos)
                    if (u.getQue().toLowerCase().contains(s.toString().toLowerCase()))
                        filtro.add(u);
                adaptadorPro.filtrar(filtro);
            }
        });

        enviarPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enviarPedido();
            }
        });

        misCompras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu2.this, pedidos3.class);
                intent.putExtra("dom", dom);
                intent.putExtra("id", Globales.id01);
                intent.putExtra("dire", Globales.dire01);
                intent.putExtra("celu", Globales.celu01);
                startActivity(intent);
            }
        });

        enviarMens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty id means a visitor without an account. A message is sent only for a
                // registered user with non-empty text; empty text is ignored silently.
                if (Globales.id01.equals("")) {
                    Toast.makeText(Menu2.this, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                } else if (!etMensaje.getText().toString().isEmpty()) {
                    enviarMensaje(etMensaje.getText().toString());
                }
            }
        });

        obtenerUsuarios();
        obtenerMensajes();
    }

    /** The store's products for a customer. */
    private void obtenerProductos() {
        RequestQueue requestQueue = Globales.cola(this);
        // Parameters go in the URL query instead of a POST body, with usu carrying the viewer's
        // id. The list is cleared only when an answer arrives, so a failed request leaves the old
        // products on screen.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/obtenerdatos.php?id=" + idNegocio + "&usu=" + Globales.id01,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listaProductos.clear();
                        listaProductos.addAll(productos(response));
                        adaptadorPro.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Menu2.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(stringRequest);
    }

    /** The owner's products, within the plan's quota, with the "new product" tile first. */
    private void obtenerCantidad() {
        final RequestQueue requestQueue = Globales.cola(this);
        // Two chained requests run here. buscar_cantidad.php returns the quota for this store and
        // date, and only then are the owner's products fetched with that quota as tot.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/buscar_cantidad.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        final String cantidad = response.trim();
                        StringRequest misProductos = new StringRequest(Request.Method.POST,
                                dom + "/obtenerdatos.php?id=" + Globales.id01 + "&tot=" + cantidad, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                List<Usuario> todos = productos(response);
                                listaProductos.clear();
                                // An all-empty Usuario goes first as the new-product tile, which
                                // is why the count shown subtracts one.
                                listaProductos.add(new Usuario("", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
                                // Copies at most cantidad products. For example, a quota of 5 with
                                // 8 returned shows 5 and the title "(5 de 5)". cantidad must be an
                                // integer string, or parseInt throws here.
                                for (int i = 0; i < todos.size() && i < Integer.parseInt(cantidad); i++)
                                    listaProductos.add(todos.get(i));
                                txProdu.setText("MIS PRODUCTOS/SERVICIOS (" + (listaProductos.size() - 1) + " de " + cantidad + ")");
                                // A fresh AdaptadorUsuarios replaces the previous adapter on every
                                // load, so a reload from onRestart needs no notify.
                                rv1.setAdapter(new AdaptadorUsuarios(Menu2.this, txProdu, listaProductos, dom, cantidad));
                            }
                        }, null);
                        requestQueue.add(misProductos);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Menu2.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id", idNegocio);
                params.put("hoy", hoy);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Parses the "Usuarios" array into products. The store name, address, description and
     * idNegocio come from this screen, not from the JSON. On a parse error, the items read so far
     * are still returned.
     */
    private List<Usuario> productos(String response) {
        List<Usuario> lista = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("Usuarios");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                lista.add(new Usuario(o.getString("idprodu"), o.getString("idcliente"), o.getString("producto"), o.getString("precio"),
                        o.getString("vendido"), o.getString("fecha"), o.getString("nombre"), o.getString("rubro"), o.getString("ciudad"),
                        o.getString("que"), Nnomb, Ndire, descrip, idNegocio, o.getString("cantidad")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lista;
    }

    /** Sends the cart as an order to this store. */
    private void enviarPedido() {
        // The JSON is built from the cart when the button is pressed. If any line fails to
        // serialise, Lista is never added and the order is sent as an empty object.
        final JSONObject json = new JSONObject();
        try {
            JSONArray lineas = new JSONArray();
            for (ModeloCarrito c : listaCarrito)
                lineas.put(new JSONObject().put("codigo", c.getCodigo()).put("producto", c.getProducto()).put("precio", c.getPrecio())
                        .put("cantidad", c.getCantidad()).put("total", c.getTotal()).put("descrip", c.getDescripcion()));
            json.put("Lista", lineas);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestQueue requestQueue = Globales.cola(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/insertar_pedido.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // On success, the cart is cleared in both the Tabla and the list. The
                        // notify refreshes the totals through the observer, the note is emptied,
                        // and my orders are reloaded to include the new one.
                        Toast.makeText(Menu2.this, "Pedido Enviado", Toast.LENGTH_LONG).show();
                        tabla.borrarTabla();
                        listaCarrito.clear();
                        adaptadorCarrito.notifyDataSetChanged();
                        etComen.setText("");
                        obtenerUsuarios();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Menu2.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // One Date serves both fields, so fecha and hora always describe the same instant.
                Date date = new Date();
                Map<String, String> params = new HashMap<>();
                params.put("negid", idNegocio);
                params.put("clid", Globales.id01);
                params.put("cliente", Globales.nomb01);
                params.put("fecha", new SimpleDateFormat("dd-MM-yyyy").format(date));
                params.put("hora", new SimpleDateFormat("HH:mm:ss").format(date));
                params.put("comen", etComen.getText().toString());
                params.put("json", json.toString());
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /** My orders at this store (AdapterCliPedido calls it back after deleting one). */
    public void obtenerUsuarios() {
        RequestQueue requestQueue = Globales.cola(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/obtener_pedidos3.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Clearing first stops a reload from duplicating orders. A parse error
                        // keeps only the orders read before it.
                        listaPedidos.clear();
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("Usuarios");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                // The server answers with all my orders; only those whose negid
                                // equals this store's idNegocio are kept.
                                if (o.getString("negid").equals(idNegocio))
                                    listaPedidos.add(new UsuPedido(o.getString("id"), o.getString("fecha"), o.getString("negid"),
                                            o.getString("cliente"), o.getString("entregado"), o.getString("clid"), o.getString("pagar"),
                                            o.getString("pedido"), o.getString("negnomb"), o.getString("hora"), o.getString("comen")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A fresh adapter is set after every load, even when no order matches, so
                        // an order deleted and reloaded disappears from the tab.
                        rvLista.setAdapter(new AdapterCliPedido(Menu2.this, Menu2.this, listaPedidos, dom, Globales.id01,
                                Globales.nomb01, Globales.id01, Nid));
                    }
                }, null) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id", Globales.id01);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /** The store's chat room. */
    private void obtenerMensajes() {
        // Loads the whole room for idNegocio each time, clearing the list first, and sets a new
        // AdapterMensajesChat that also receives Nid.
        RequestQueue requestQueue = Globales.cola(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/obtenerMensajesChat2.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listaChat.clear();
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("Usuarios");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                listaChat.add(new MensajeChat2(o.getString("idMensaje"), o.getString("nombre"), o.getString("mensaje"),
                                        o.getString("origen"), o.getString("imagen"), o.getString("hora")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        rvChat.setAdapter(new AdapterMensajesChat(Menu2.this, listaChat, dom, Nid));
                    }
                }, null) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id", idNegocio);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the text with my id, my name and a dd-MM-yyyy HH:mm stamp taken at send time. On
     * success, the box is cleared and the whole room is reloaded, so the new message appears only
     * after the server has accepted it.
     */
    private void enviarMensaje(final String texto) {
        RequestQueue requestQueue = Globales.cola(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/insertarMensajeChat2.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        etMensaje.setText("");
                        obtenerMensajes();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Menu2.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id", idNegocio);
                params.put("origen", Globales.id01);
                params.put("nombre", Globales.nomb01);
                params.put("mensaje", texto);
                params.put("hora", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()));
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back from productos / productos2 / cuentaNegocio
        if (Nid.equals(Globales.id01) && Globales.freshProdu.equals("S")) {
            Globales.freshProdu = "A";
            obtenerCantidad();
        }
    }
}
