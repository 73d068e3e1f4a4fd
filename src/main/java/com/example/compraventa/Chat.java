/*
 * Shows a city's chat split into the twelve GRUPOS. One request loads every publication of the
 * city into listaTodos, each group icon gets its count, and the group picked in the spinner
 * filters that list into the message list and into a strip of items with image or video. Sending
 * posts one text message to the current group and then reloads everything, so the lists and counts
 * always come from the server's reply. User and city come from Globales; the intent gives only the
 * starting group index.
 */
package com.example.compraventa;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//----------------------------------------------------------------------------------------
//*************************  CHAT DE LA CIUDAD ( por grupo / clasificados )  *************
//----------------------------------------------------------------------------------------
public class Chat extends AppCompatActivity {

    // Los grupos en el orden de los iconos de AdaptadorMenu3
    static final String[] GRUPOS = {"Varios", "Alquiler", "Automotores", "Productos", "Construccion", "Hogar",
            "Delivery", "Indumentaria", "Tecnologia", "Trabajo", "Comida", "Trato"};

    /**
     * Session values are copied once at creation, so later changes in Globales aren't seen here,
     * except id01, which the send button reads again.
     */
    String dom, id, nomb, dire, celu, ciudad;
    Spinner spinner;
    EditText etTexto;
    ImageView enviar, atras, cruz, maxVid;
    TextView titulo, nohay;
    VideoView videoView;
    ProgressBar progressBar;
    RecyclerView rvMensajes, rvClasifi, rvGrupos;
    /**
     * listaTodos holds the whole city's reply, and the lists below are filtered from it by
     * mostrarGrupo.
     */
    ArrayList<MensajeChat> listaTodos = new ArrayList<>();
    /**
     * The same instance is given to AdapterMensajes2, so it is cleared and refilled in place,
     * never replaced, and the adapter is notified afterwards.
     */
    ArrayList<MensajeChat> listaMensajes = new ArrayList<>();
    /**
     * A copy of listaMensajes, refreshed after each filter and also handed to the adapter.
     */
    ArrayList<MensajeChat> listaMensajesBak = new ArrayList<>();
    List<MensajeChat> listaClasificados = new ArrayList<>();
    List<ModeloMenu> listaGrupos = new ArrayList<>();
    AdapterMensajes2 adaptador;
    AdaptadorMenu3 adaptadorGrupos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // AdaptadorMenu manda pos y grupo (posicion del grupo); AdaptadorMenu2 los datos del usuario,
        // que son los de la sesion
        dom = Globales.dom;
        id = Globales.id01;
        nomb = Globales.nomb01;
        dire = Globales.dire01;
        celu = Globales.celu01;
        ciudad = Globales.ciudad01;

        spinner = (Spinner) findViewById(R.id.spinner4);
        etTexto = (EditText) findViewById(R.id.etTexto5);
        enviar = (ImageView) findViewById(R.id.imageView65);
        atras = (ImageView) findViewById(R.id.imageView80);
        cruz = (ImageView) findViewById(R.id.imageView139);
        maxVid = (ImageView) findViewById(R.id.imageView150);
        titulo = (TextView) findViewById(R.id.textView41);
        nohay = (TextView) findViewById(R.id.textView127);
        videoView = (VideoView) findViewById(R.id.videoView5);
        progressBar = (ProgressBar) findViewById(R.id.progressBar6);
        rvMensajes = (RecyclerView) findViewById(R.id.rvMensajes2);
        rvClasifi = (RecyclerView) findViewById(R.id.rvClasifi);
        rvGrupos = (RecyclerView) findViewById(R.id.recyclerView3);

        // The title is the part of ciudad before the first dash: "A-B" shows "A", and a value with
        // no dash is shown whole.
        titulo.setText(ciudad.split("-")[0]);
        nohay.setText("No hay Mensajes");
        videoView.setVisibility(View.INVISIBLE);
        cruz.setVisibility(View.INVISIBLE);
        maxVid.setVisibility(View.INVISIBLE);
        // The video overlay views are shared with AdapterMensajes2, and closing stops playback and
        // hides all three together.
        cruz.setOnClickListener(v -> {
            videoView.stopPlayback();
            videoView.setVisibility(View.INVISIBLE);
            cruz.setVisibility(View.INVISIBLE);
            maxVid.setVisibility(View.INVISIBLE);
        });
        atras.setOnClickListener(v -> finish());

        // Counts start at "0" and are filled in when obtenerMensajes returns; the group name is
        // what messages are matched against.
        for (String g : GRUPOS) listaGrupos.add(new ModeloMenu(g, "", "0"));
        rvGrupos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adaptadorGrupos = new AdaptadorMenu3(this, listaGrupos);
        rvGrupos.setAdapter(adaptadorGrupos);

        rvMensajes.setLayoutManager(new LinearLayoutManager(this));
        adaptador = new AdapterMensajes2(this, listaMensajes, dom, id, nomb, dire, celu, spinner, ciudad, listaMensajesBak,
                videoView, cruz, maxVid);
        rvMensajes.setAdapter(adaptador);
        rvClasifi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, GRUPOS));
        String grupo = getIntent().getStringExtra("grupo");
        // The "grupo" extra is an index into GRUPOS written as text, so "3" selects Productos; a
        // value that isn't a number makes parseInt throw inside onCreate.
        if (grupo != null) spinner.setSelection(Integer.parseInt(grupo));
        // Picking a group only refilters listaTodos and makes no request. Until the first reply
        // arrives the filtered lists stay empty, and obtenerMensajes calls mostrarGrupo again once
        // it does.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                mostrarGrupo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        enviar.setOnClickListener(v -> {
            // An empty session id means the user isn't registered, so nothing is sent.
            if (Globales.id01.equals("")) {
                Toast.makeText(this, "Necesitas Registrarte para entrar a esta opción.", Toast.LENGTH_LONG).show();
                return;
            }
            // Single quotes are stripped before trimming, so a message made only of quotes and
            // spaces counts as empty.
            String texto = etTexto.getText().toString().replace("'", "").trim();
            if (texto.isEmpty()) {
                Toast.makeText(this, "Se te olvido escribir el mensaje.", Toast.LENGTH_LONG).show();
                return;
            }
            // The field is cleared before the request, so a failed send loses the typed text.
            etTexto.setText("");
            enviarMensaje(texto);
        });

        obtenerMensajes();
    }

    // Muestra el grupo elegido: sus mensajes, y los que tienen imagen o video como clasificados
    void mostrarGrupo() {
        // A message matches when its grupo equals the spinner's text exactly, so a server group
        // name spelled differently from GRUPOS never shows.
        String grupo = spinner.getSelectedItem().toString();
        listaMensajes.clear();
        listaClasificados.clear();
        for (MensajeChat m : listaTodos) {
            if (!m.getGrupo().equals(grupo)) continue;
            listaMensajes.add(m);
            // A message with imagen "S" or "V" goes into both lists; any other value, such as the
            // "C" sent by enviarMensaje, shows only in the message list.
            if (m.getImagen().equals("S") || m.getImagen().equals("V")) listaClasificados.add(m);
        }
        listaMensajesBak.clear();
        listaMensajesBak.addAll(listaMensajes);
        adaptador.notifyDataSetChanged();
        // A new AdaptadorClasificados is built on every refilter instead of notifying the previous
        // one.
        rvClasifi.setAdapter(new AdaptadorClasificados(this, listaClasificados, dom, grupo));
        nohay.setVisibility(listaMensajes.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    // Todas las publicaciones de la ciudad (obtenerMensajesMenu.php); cada grupo cuenta las suyas
    void obtenerMensajes() {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/obtenerMensajesMenu.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        listaTodos.clear();
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("mensajes");
                            // The array is read from last to first, so listaTodos holds the server
                            // order reversed: a reply [a, b, c] becomes [c, b, a].
                            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                // The thirteenth argument is fixed at "0" and isn't read from the
                                // JSON.
                                listaTodos.add(new MensajeChat(o.getString("idMensaje"), o.getString("nombre"), o.getString("fecha"),
                                        o.getString("mensaje"), o.getString("origen"), o.getString("comentarios"), o.getString("imagen"),
                                        o.getString("icon1"), o.getString("icon2"), o.getString("icon3"), o.getString("icon4"),
                                        o.getString("hora"), "0", o.getString("vendido"), o.getString("grupo"), o.getString("ciudad")));
                            }
                        } catch (JSONException e) {
                            // A malformed entry stops the loop but keeps the messages already
                            // added, and counting and refiltering still run on them.
                            e.printStackTrace();
                        }
                        // Each group counts the messages whose grupo equals its name, so three
                        // "Hogar" rows set that icon to "3", and a group with none goes back to
                        // "0".
                        for (ModeloMenu g : listaGrupos) {
                            int n = 0;
                            for (MensajeChat m : listaTodos) if (m.getGrupo().equals(g.getItem())) n++;
                            g.setNum(String.valueOf(n));
                        }
                        adaptadorGrupos.notifyDataSetChanged();
                        mostrarGrupo();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                // On failure listaTodos and the counts keep their previous values.
                Toast.makeText(getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("ciudad", ciudad);
                return parametros;
            }
        };
        // A new queue with CustomHurlStack is created for every request.
        RequestQueue requestQueue = Volley.newRequestQueue(this, new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    private void enviarMensaje(final String texto) {
        // The group is read when the send starts, so changing the spinner while the request is
        // pending doesn't move the message.
        final String grupo = spinner.getSelectedItem().toString();
        // The reply body is ignored; a success only reloads the whole city list, which also
        // updates the counts.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/insertarMensajeChat.php",
                response -> obtenerMensajes(),
                error -> Toast.makeText(getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show()) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // fecha and hora come from the same Date, so they can't disagree across midnight;
                // it is taken when Volley asks for the parameters, not when the button was tapped.
                Date hoy = new Date();
                Map<String, String> parametros = new HashMap<>();
                parametros.put("grupo", grupo);
                parametros.put("fecha", new SimpleDateFormat("dd-MM-yyyy").format(hoy));
                parametros.put("mensaje", texto);
                parametros.put("origen", id);
                parametros.put("ciudad", ciudad);
                // imagen "C" isn't one of the values mostrarGrupo puts in the classified strip.
                parametros.put("imagen", "C");
                parametros.put("pagina", "N");
                parametros.put("hora", new SimpleDateFormat("HH:mm:ss").format(hoy));
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this, new CustomHurlStack());
        requestQueue.add(stringRequest);
    }
}
