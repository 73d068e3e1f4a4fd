/*
 * Shows the comment thread of one post and lets a registered user add to it. onCreate copies the
 * post's data from the Intent extras and Globales, then obtenerMensajes posts idcom and grupo to
 * the server and turns the reply into a list whose first row is built locally from the post
 * itself, followed by one row per returned message. When the row count is unchanged, the visible
 * list is patched in place; otherwise it is rebuilt, and obtenerLikes reloads the local like table
 * for the listed message ids. enviarMensaje posts a new message and then reloads the thread, and a
 * server reply of "NO" to either call closes the screen after reporting the post as deleted.
 */
package com.example.compraventa;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Comentarios extends AppCompatActivity {
    ProgressBar progressBar;
    AdapterComent adaptador;
    RecyclerView recyclerV;
    ConstraintLayout constraintLayout;
    EditText etTexto;
    ImageView btnEnv, atras, refrescar;
    /**
     * listaMensajes is the list the adapter displays; listaMensajes2 is refilled by every fetch
     * and compared against it row by row before anything on screen changes.
     */
    ArrayList<MensajeComent> listaMensajes=new ArrayList<>();
    ArrayList<MensajeComent> listaMensajes2=new ArrayList<>();
    TextView limite;
    /**
     * Last id list built for obtenerLikes, in the form {"Lista":[{"codigo":...},...]}.
     */
    public String jsonStr;
    /**
     * Filled once in onCreate, and read later by the request parameters and the AdapterComent
     * constructor, so they must be set before obtenerMensajes runs.
     */
    public String dire,celu,id,nomb,idd,idcom,mens,grupo,fecha,foto,nomb2,dom,canal,posicion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comentarios);
        constraintLayout = (ConstraintLayout) findViewById(R.id.constraintLayout);
        recyclerV = (RecyclerView) findViewById(R.id.recyclerView);
        etTexto = (EditText) findViewById(R.id.etTexto);
        btnEnv = (ImageView) findViewById(R.id.imageView149);
        atras = (ImageView) findViewById(R.id.imageView67);
        refrescar = (ImageView) findViewById(R.id.imageView91);
        progressBar=(ProgressBar)findViewById(R.id.progressBar11);
        limite = (TextView) findViewById(R.id.textView184);
        etTexto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // The cursor is read before setText, because replacing the text moves the cursor.
                int cursorPosition = etTexto.getSelectionStart();
                // Filtramos el comilla simple
                String texto = s.toString();
                if (texto.contains("'")) {
                    texto = texto.replace("'", "");
                    // setText fires this watcher again, but the new text has no quote, so the
                    // second pass does nothing and there is no loop.
                    etTexto.setText(texto);

                    // Mantenemos la posición del cursor
                    if (cursorPosition > texto.length()) {
                        cursorPosition = texto.length();
                    }
                    etTexto.setSelection(cursorPosition);
                }
            }
        });
        // A grid with one column, so messages stack in a single vertical list.
        recyclerV.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        Intent i = getIntent();
        idd = i.getStringExtra("idd");
        dom = i.getStringExtra("dom");
        posicion = i.getStringExtra("posicion");
        // id and nomb describe the signed-in user, not the post; every other value comes from the
        // Intent extras.
        id = Globales.id01;
        nomb=Globales.nomb01;
        dire = i.getStringExtra("dire");
        celu=i.getStringExtra("celu");
        idcom = i.getStringExtra("idcom");
        mens=i.getStringExtra("mensaje");
        foto = i.getStringExtra("foto");
        nomb2= i.getStringExtra("nomb2");
        fecha=i.getStringExtra("fecha");
        grupo=i.getStringExtra("grupo");
        canal=i.getStringExtra("canal");
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh icon stays hidden while a request is in flight, and both
                // obtenerMensajes callbacks show it again.
                refrescar.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                obtenerMensajes();
            }
        });
        btnEnv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty Globales.id01 is treated as not registered, and no request is made.
                if (!Globales.id01.equals("")) {
                    if(etTexto.getText().toString().isEmpty()){
                        Toast.makeText(Comentarios.this, "Se te olvido escribir el mensaje.", Toast.LENGTH_LONG).show();
                    }else {
                        // Disabled until enviarMensaje gets an answer, so one tap sends one
                        // message; both of its callbacks enable the button again, except the "NO"
                        // branch, which closes the screen.
                        btnEnv.setEnabled(false);
                        enviarMensaje();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }
        });
        // A second watcher on the same field; both run after every edit, including the setText
        // made by the quote filter.
        etTexto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Remaining characters against a budget of 300; after typing 20 characters it
                // shows 280.
                limite.setText(Integer.toString(300 - etTexto.getText().toString().length()));
            }
        });
        // First load; adaptador does not exist until this response takes the rebuild branch.
        obtenerMensajes();
    }

           public void obtenerMensajes() {
        progressBar.setVisibility(View.VISIBLE);
        // Only the scratch list is emptied; listaMensajes keeps what is on screen so it can be
        // compared with the new reply.
        listaMensajes2.clear();
        String URL = dom+"/obtenerMensajesComen.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        refrescar.setVisibility(View.VISIBLE);
                       // A reply of "NO" means the post no longer exists on the server; the else
                       // branch handles it.
                       if(!response.trim().equals("NO")){
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("mensajes");
                            // Row 0 is a header built from the Intent extras, with idMens "ADMIN"
                            // and zero counters, which is why every loop below starts at index 1.
                            MensajeComent mensaje2 = new MensajeComent("ADMIN",nomb2, fecha,mens, idd,idcom, "0", "0", "0", "0", "0", "","");
                            listaMensajes2.add(mensaje2);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objeto = jsonArray.getJSONObject(i);
                                // Each field is read with getString, so a reply missing any key
                                // throws JSONException; the parse stops at the catch, and
                                // listaMensajes and the adapter are left as they were.
                                MensajeComent mensaje = new MensajeComent(objeto.getString("idMens"), objeto.getString("nombre"), objeto.getString("fecha"), objeto.getString("mensaje"), objeto.getString("origen"), objeto.getString("idMensaje"), objeto.getString("respuestas"), objeto.getString("icon1"), objeto.getString("icon2"), objeto.getString("icon3"), objeto.getString("icon4"),"NO",objeto.getString("hora"));
                                listaMensajes2.add(mensaje);
                            }
                            // Same count, for example a header plus five messages on screen and
                            // five in the reply: rows are matched by position and patched instead
                            // of redrawing the list.
                            if (listaMensajes2.size() == listaMensajes.size()) {
                                for (int j = 1; j < listaMensajes.size(); j++) {
                                    // On the first position whose id differs, that row is dropped
                                    // from the screen and the scan stops. listaMensajes is then
                                    // one row shorter than the reply, so the next fetch takes the
                                    // rebuild branch.
                                    if(!listaMensajes.get(j).getIdMens().equals(listaMensajes2.get(j).getIdMens())){
                                        listaMensajes.remove(j);
                                        adaptador.notifyItemRemoved(j);
                                        break;
                                    }else {
                                        // The reply count and the four icon counters are copied
                                        // into the displayed row, and that row is redrawn only if
                                        // at least one of them changed.
                                        boolean otro = false;
                                        if (!listaMensajes.get(j).getResp().equals(listaMensajes2.get(j).getResp())) {
                                            listaMensajes.get(j).setResp(listaMensajes2.get(j).getResp());
                                            otro = true;
                                        }
                                        if (!listaMensajes.get(j).getIcon1().equals(listaMensajes2.get(j).getIcon1())) {
                                            listaMensajes.get(j).setIcon1(listaMensajes2.get(j).getIcon1());
                                            otro = true;
                                        }
                                        if (!listaMensajes.get(j).getIcon2().equals(listaMensajes2.get(j).getIcon2())) {
                                            listaMensajes.get(j).setIcon2(listaMensajes2.get(j).getIcon2());
                                            otro = true;
                                        }
                                        if (!listaMensajes.get(j).getIcon3().equals(listaMensajes2.get(j).getIcon3())) {
                                            listaMensajes.get(j).setIcon3(listaMensajes2.get(j).getIcon3());
                                            otro = true;
                                        }
                                        if (!listaMensajes.get(j).getIcon4().equals(listaMensajes2.get(j).getIcon4())) {
                                            listaMensajes.get(j).setIcon4(listaMensajes2.get(j).getIcon4());
                                            otro = true;
                                        }
                                        if (otro) {
                                            adaptador.notifyItemChanged(j);
                                        }
                                    }
                                }
                        } else {
                               // A different count, which includes the first load (an empty screen
                               // list against at least the header), replaces the whole list. This
                               // is where adaptador is first created, before the patch branch can
                               // use it.
                               listaMensajes.clear();
                               listaMensajes.addAll(listaMensajes2);
                               adaptador = new AdapterComent(Comentarios.this,listaMensajes,dom,id,nomb,dire,celu,grupo,foto,canal);
                                recyclerV.setAdapter(adaptador);
                                adaptador.notifyDataSetChanged();
                                // Jumps to the newest message, which is the last row.
                                recyclerV.getLayoutManager().scrollToPosition(listaMensajes.size()-1);
                               // Only real messages are sent, and the header is skipped. Messages
                               // with ids 7 and 9 give {"Lista":[{"codigo":"7"},{"codigo":"9"}]}.
                               if(listaMensajes.size()>1) {
                                   JSONArray jsonArrayProducto = new JSONArray();
                                   for (int x = 1; x < listaMensajes.size(); x++) {
                                       JSONObject jsonObjectProducto = new JSONObject();
                                       try {
                                           jsonObjectProducto.put("codigo", listaMensajes.get(x).getIdMens());
                                       } catch (JSONException e) {
                                           e.printStackTrace();
                                       }
                                       jsonArrayProducto.put(jsonObjectProducto);
                                   }
                                   JSONObject json = new JSONObject();
                                   try {
                                       json.put("Lista", jsonArrayProducto);
                                   } catch (JSONException e) {
                                       e.printStackTrace();
                                   }
                                   jsonStr = json.toString();
                                   obtenerLikes(jsonStr);
                               }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        }else{
                            Toast.makeText(Comentarios.this, "Esta Publicacion fue Eliminada", Toast.LENGTH_LONG).show();
                            // Records this post's posicion in Globales before closing, so it can
                            // be read after this screen is gone.
                            Globales.actualizaBorrado=posicion;
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.INVISIBLE);
                        refrescar.setVisibility(View.VISIBLE);
                    }
                }) {
            // Selects the thread by post id (idcom) and grupo.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<String, String>();
                parametros.put("id", idcom);
                parametros.put("grupo", grupo);
                return parametros;
            }
        };
        // A new request queue is created on every call.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }



    /**
     * Sends the typed text as a new message stamped with the device's date and time, then reloads
     * the thread on success.
     */
    public void enviarMensaje() {
        Date date=new Date();
        // The date is sent as day-month-year and the time in 24-hour form with seconds, both taken
        // from the same Date so they agree.
        SimpleDateFormat formatoFecha=new SimpleDateFormat("dd-MM-yyyy");
        String sfecha= formatoFecha.format(date);
        SimpleDateFormat formatoHora=new SimpleDateFormat("HH:mm:ss");
        String sHora= formatoHora.format(date);
        // Blocks the screen until a callback dismisses it; every callback path calls dismiss.
        final ProgressDialog cargando=ProgressDialog.show(this,"Enviando Mensaje...","Espere por favor");
        String URL = dom+"/insertarMensajeComen.php" ;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        cargando.dismiss();
                        // On success the field is cleared, Globales.freshCanal is set, and
                        // obtenerMensajes reloads the thread. The added message changes the row
                        // count, so the list is rebuilt and the new message shown.
                        if(!response.trim().equals("NO")){
                            btnEnv.setEnabled(true);
                        etTexto.setText("");
                        Globales.freshCanal=true;
                        obtenerMensajes();
                        }else{
                            Toast.makeText(Comentarios.this, "Esta Publicacion fue Eliminada", Toast.LENGTH_LONG).show();
                            // Same handling as a "NO" reply in obtenerMensajes.
                            Globales.actualizaBorrado=posicion;
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        btnEnv.setEnabled(true);
                        cargando.dismiss();
                        Toast.makeText(Comentarios.this, "SIN CONEXION",Toast.LENGTH_LONG).show();
                    }
                }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<String, String>();
                parametros.put("grupo", grupo);
                parametros.put("idcom", idcom);
                parametros.put("fecha", sfecha);
                // The message is read from etTexto when the request body is built, not copied at
                // the moment of the tap.
                parametros.put("mensaje", etTexto.getText().toString());
                // origen is the signed-in user's id taken from Globales in onCreate.
                parametros.put("origen", id);
                parametros.put("hora",sHora);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * Replaces the local like rows for grupo with those the server returns for the listed message
     * ids, then redraws the list.
     */
    public void obtenerLikes(final String json){
        final Tabla tabla=new Tabla(Comentarios.this);
        // The table for grupo is emptied before the request is sent, so if the request fails it
        // stays empty until the next rebuild.
        tabla.borrarTablaLike2(grupo);
        String URL = dom+"/obtenerLikes2.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("mensajes");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objeto = jsonArray.getJSONObject(i);
                                tabla.agregarLike2(grupo,objeto.getString("idMensaje"),objeto.getString("nombre"),objeto.getString("origen"),objeto.getString("icono"));
                            }
                            // adaptador is set here, because obtenerLikes is only called from the
                            // rebuild branch after the new adapter has been assigned.
                            adaptador.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {}
                }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<String, String>();
                parametros.put("grupo", grupo);
                parametros.put("json", json);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onRestart(){
        super.onRestart();
        // Globales.actualizaBorrado holds a row index as text; it is parsed with Integer.parseInt,
        // so it must be numeric and within listaMensajes. It is reset to "" so it is handled only
        // once.
        if(!Globales.actualizaBorrado.equals("")) {
            listaMensajes.remove(Integer.parseInt(Globales.actualizaBorrado));
            adaptador.notifyItemRemoved(Integer.parseInt(Globales.actualizaBorrado));
            Globales.actualizaBorrado="";
            // Only the header row is left, so the screen closes, leaving this post's posicion in
            // Globales.actualizaBorrado.
            if(listaMensajes.size()==1){
                Globales.actualizaBorrado=posicion;
                finish();
            }
        }
        // The flag is cleared before reloading, so one request from elsewhere causes exactly one
        // reload.
        if (Globales.freshComentarios) {
            Globales.freshComentarios = false;
            obtenerMensajes();
        }
    }

}
