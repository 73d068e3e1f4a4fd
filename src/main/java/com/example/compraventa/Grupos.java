/*
 * Shows the groups and chat messages for the city in Globales.ciudad01, and lets a signed-in user
 * post to that chat. onCreate wires both lists to their adapters and starts two independent POST
 * requests. Each response clears its list, refills it from the JSON and notifies its adapter.
 * Sending posts the text with the sender id and the local date and time. On success it clears the
 * box and reloads the messages.
 */
package com.example.compraventa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import java.util.Hashtable;
import java.util.Map;

/** The city's public groups and the messages of its group chat room, where a signed-in user writes. */
public class Grupos extends AppCompatActivity {

    RecyclerView rvGrupos, rvChat;
    AdaptadorPublico adaptador;
    AdapterChatMenu adaptador2;
    /**
     * The adapters hold these same list objects, so the lists are cleared and refilled in place
     * and never replaced.
     */
    ArrayList<Publico> listaGrupos = new ArrayList<>();
    ArrayList<MensajeChat2> listaMensajes = new ArrayList<>();
    ProgressBar progressBar;
    ImageView atras, enviar;
    EditText etTexto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_llamada);
        // The room's layout (etTexto8 beside rvChatMenu and rvListaGrupo); its binding doesn't say
        // which image is back and which is send
        atras = findViewById(R.id.imageView121);
        enviar = findViewById(R.id.imageView123);
        etTexto = findViewById(R.id.etTexto8);
        progressBar = findViewById(R.id.progressBar32);
        rvGrupos = findViewById(R.id.rvListaGrupo);
        rvChat = findViewById(R.id.rvChatMenu);
        // A one-column grid, which lays the items out like a vertical list.
        rvGrupos.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        rvChat.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        adaptador = new AdaptadorPublico(this, listaGrupos);
        rvGrupos.setAdapter(adaptador);
        adaptador2 = new AdapterChatMenu(this, listaMensajes, "");
        rvChat.setAdapter(adaptador2);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        enviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty Globales.id01 means no one is signed in; the text check comes only
                // after that.
                if (!Globales.id01.equals("")) {
                    // Only a completely empty box is refused; a message made only of spaces is
                    // still sent.
                    if (etTexto.getText().toString().isEmpty()) {
                        Toast.makeText(Grupos.this, "Se te olvido escribir el mensaje.", Toast.LENGTH_LONG).show();
                    } else {
                        enviarMensaje();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Both requests run at once and share one progress bar, so the bar hides when the first
        // one answers even if the other is still loading.
        obtenerGrupos();
        obtenerMensajes();
    }

    public void obtenerGrupos() {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/obtenerGrupos.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // The list is emptied before parsing. A malformed reply therefore leaves
                        // either an empty list or just the rows read before the bad one.
                        listaGrupos.clear();
                        try {
                            // Expects {"Usuarios":[...]}, with each row holding the eight cli_
                            // keys in the order the Publico constructor takes them.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("Usuarios");
                            for (int a = 0; a < jsonArray.length(); a++) {
                                JSONObject o = jsonArray.getJSONObject(a);
                                listaGrupos.add(new Publico(o.getString("cli_id"), o.getString("cli_nomb"), o.getString("cli_ciudad"),
                                        o.getString("cli_usuario"), o.getString("cli_fecha"), o.getString("cli_publico"),
                                        o.getString("cli_foto"), o.getString("cli_nombu")));
                            }
                        } catch (JSONException e) {
                            // A missing key ends the loop at that row; the adapter is still
                            // notified below.
                            e.printStackTrace();
                        }
                        // Notifying outside the try keeps the view in step with the cleared list
                        // even when parsing failed.
                        adaptador.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the previous list stays shown, and the user sees no message.
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }) {
            // Volley calls getParams when it sends the request, so the city read here is the one
            // current at that moment.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<String, String>();
                parametros.put("ciudad", Globales.ciudad01);
                return parametros;
            }
        };
        // Uses the shared queue from Globales.cola, unlike ListadoCli and GpsHotel, which build
        // their own.
        RequestQueue requestQueue = Globales.cola(this);
        requestQueue.add(stringRequest);
    }

    public void obtenerMensajes() {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/obtenerMensajesChatMenu.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        listaMensajes.clear();
                        try {
                            // Messages come under "mensajes" with idMensaje, nombre, mensaje,
                            // origen, imagen and hora, in the constructor's order.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("mensajes");
                            for (int a = 0; a < jsonArray.length(); a++) {
                                JSONObject o = jsonArray.getJSONObject(a);
                                listaMensajes.add(new MensajeChat2(o.getString("idMensaje"), o.getString("nombre"), o.getString("mensaje"),
                                        o.getString("origen"), o.getString("imagen"), o.getString("hora")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        adaptador2.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<String, String>();
                parametros.put("ciudad", Globales.ciudad01);
                return parametros;
            }
        };
        RequestQueue requestQueue = Globales.cola(this);
        requestQueue.add(stringRequest);
    }

    public void enviarMensaje() {
        Date currentDate = new Date();
        // Both strings are formatted from one Date, so the date and time always match. dd-MM-yyyy
        // puts the day first, and HH is the 24-hour clock.
        final String sfecha = new SimpleDateFormat("dd-MM-yyyy").format(currentDate);
        final String sHora = new SimpleDateFormat("HH:mm:ss").format(currentDate);
        // The text is captured now, so anything typed while the request is in flight is not what
        // gets sent.
        final String mensaje = etTexto.getText().toString();
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/insertarMensajeChatMenu.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Success does not hide the progress bar here; obtenerMensajes shows it
                        // again and hides it when its reply arrives.
                        etTexto.setText("");
                        obtenerMensajes();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // Only a failed send tells the user; failed loads are silent.
                        Toast.makeText(getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show();
                    }
                }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<String, String>();
                parametros.put("ciudad", Globales.ciudad01);
                // origen is the sender's id; the room is chosen by ciudad alone.
                parametros.put("origen", Globales.id01);
                parametros.put("mensaje", mensaje);
                parametros.put("fecha", sfecha);
                parametros.put("hora", sHora);
                return parametros;
            }
        };
        RequestQueue requestQueue = Globales.cola(this);
        requestQueue.add(stringRequest);
    }
}
