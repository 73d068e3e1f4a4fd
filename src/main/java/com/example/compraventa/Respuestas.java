/*
 * Shows one post's reply thread and lets the signed-in user add a reply. onCreate reads the post's
 * identifiers and original message from the Intent extras, and the user's id and name from
 * Globales, then calls obtenerMensajes. That method posts idcom and grupo to
 * dom/obtenerMensajesResp.php and rebuilds the list with the original message first, followed by
 * the server's replies. enviarMensaje posts the typed text to dom/insertarMensajeResp.php and, on
 * success, calls obtenerMensajes again to reload. A trimmed reply of "NO" from either endpoint
 * means the post is gone: Globales.actualizaBorrado receives the post's posicion and the screen
 * closes.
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

public class Respuestas extends AppCompatActivity {

    RecyclerView recyclerV;
    EditText etTexto;
    public String grupo,fecha,nomb,nomb2,idcom,idcom2,mens,id;
    ProgressBar progressBar;
    TextView limite;
    ImageView  atras,refrescar;
    /**
     * Messages currently on screen; the adapter holds this same list, so it is only cleared and
     * refilled, never reassigned.
     */
    ArrayList<MensajeResp> listaMensajes= new ArrayList<>();
    /**
     * Scratch list rebuilt by each load; it is copied into listaMensajes only when its size
     * differs.
     */
    ArrayList<MensajeResp> listaMensajes2= new ArrayList<>();
    AdapterResp adaptador;
    ImageView  btnEnv;
    /**
     * dom is prefixed to each endpoint path; posicion is handed back through
     * Globales.actualizaBorrado when the post has been deleted.
     */
    public String celu,dire,dom,idd,posicion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_respuestas);
        recyclerV=(RecyclerView)findViewById(R.id.rv4);
        etTexto=(EditText) findViewById(R.id.etTexto4);
        btnEnv=(ImageView)findViewById(R.id.imageView151);
        atras=(ImageView)findViewById(R.id.imageView68);
        refrescar=(ImageView)findViewById(R.id.imageView95);
        progressBar=(ProgressBar)findViewById(R.id.progressBar17);
        limite=(TextView)findViewById(R.id.textView185);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerV.setLayoutManager(layoutManager);

        // añadimos un TextWatcher al EditText para impedir las comillas simple
        etTexto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No es necesario implementar este método
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No es necesario implementar este método
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Obtenemos la posición actual del cursor
                int cursorPosition = etTexto.getSelectionStart();

                // Removemos las comillas simples del texto
                String inputText = s.toString();
                // Calling setText inside afterTextChanged fires this watcher again; the second
                // pass finds no quote and stops, so this check is what prevents endless recursion.
                if (inputText.contains("'")) {
                    inputText = inputText.replace("'", "");
                    etTexto.setText(inputText);
                    // Ajustamos la posición del cursor según el nuevo texto
                    if (cursorPosition > inputText.length()) {
                        cursorPosition = inputText.length();
                    }
                    etTexto.setSelection(cursorPosition);
                }
            }
        });

        // Each extra is read without a default, so a missing one leaves its field null; idcom and
        // grupo later go into a Hashtable, which rejects null values.
        Intent intent = getIntent();
        idd=intent.getStringExtra("idd");
        dom=intent.getStringExtra("dom");
        posicion= intent.getStringExtra("posicion");

        // Datos globales.
        id=Globales.id01;
        nomb=Globales.nomb01;

        dire=intent.getStringExtra("dire");
        celu=intent.getStringExtra("celu");
        idcom=intent.getStringExtra("idcom");
        idcom2=intent.getStringExtra("idcom2");
        mens=intent.getStringExtra("mensaje");
        nomb2=intent.getStringExtra("nomb2");
        fecha=intent.getStringExtra("fecha");
        grupo=intent.getStringExtra("grupo");

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is hidden while loading and shown again by either response handler, so
                // it cannot be tapped twice during one request.
                refrescar.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                obtenerMensajes();
            }
        });

        btnEnv.setOnClickListener(new View.OnClickListener() {
            @Override
            // Boton Enviar
            public void onClick(View v) {
                // An empty Globales.id01 means the user is not registered, and sending is refused
                // with a toast; id01 must not be null here.
                if (!Globales .id01.equals("")){

                    if (etTexto.getText().toString().isEmpty()){
                        Toast.makeText(Respuestas.this,"Se te olvido escribir el mensaje."
                                ,1).show();
                    } else {
                        // The button stays disabled until the request's success or error handler
                        // re-enables it, so repeated taps cannot send duplicates.
                        btnEnv.setEnabled(false);
                        enviarMensaje();
                    }
                }else{
                    Toast.makeText(getApplicationContext(),"Necesitas Registrarte",1).show();
                }
            }
        });

        etTexto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Example: with 12 characters typed the counter shows 288; this watcher also runs
            // after the quote-stripping setText, so the count reflects the cleaned text.
            @Override
            public void afterTextChanged(Editable editable) {

                // variable limite es el TextView redondo del diseño para mostrar caracteres restantes.
                // le resto la longitud maxima del edittext a la longitud de lo ingresado.
                limite.setText(Integer.toString(300-etTexto.getText().toString().length()));
            }
        });
        // llamada a obtener mensajes
        obtenerMensajes();
    }

    /**
     * Called on open, from the refresh button and after a send. The original message is always
     * inserted first, with "ADMIN" as its first field and the Intent's idd and idcom, so a
     * response with N replies yields N+1 entries. Because listaMensajes starts empty, the first
     * successful load always fills the screen.
     */
    public void obtenerMensajes(){
        progressBar.setVisibility(View.VISIBLE);
        // Cleared before the request so a completed load never mixes in rows from an earlier one.
        listaMensajes2.clear();

        String dir_img_chatrs = dom+"/obtenerMensajesResp.php";

        // Enviamos a traer los mensajes.
        StringRequest stringRequest=new StringRequest(Request.Method.POST,
                dir_img_chatrs
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.INVISIBLE);
                refrescar.setVisibility(View.VISIBLE);
                // "NO" is the server's signal that the post no longer exists; any other body is
                // parsed as JSON with a "mensajes" array.
                if (!response.trim().equals("NO")){
                    try {
                        // response como objeto json.
                        JSONObject jsonObject=new JSONObject(response);

                        // Esto es el array jsonArray.
                        JSONArray jsonArray=jsonObject.getJSONArray("mensajes");
                        // agregamos mensaje 1.

                        MensajeResp mensaje = new MensajeResp("ADMIN", nomb2, fecha, mens,
                                idd, idcom, "", "");
                        listaMensajes2.add(mensaje);
                        for (int i=0; i<jsonArray.length(); i++){

                            JSONObject comprobanteObject = jsonArray.getJSONObject(i);
                            // Each array item must carry idMens, nombre, fecha, mensaje, origen,
                            // idMensaje and hora; getString throws JSONException on a missing key,
                            // which aborts this load and leaves the displayed list unchanged.
                            MensajeResp mensaje2 = new MensajeResp(
                                comprobanteObject.getString ("idMens"),
                                comprobanteObject.getString ("nombre"),
                                comprobanteObject.getString ("fecha"),
                                comprobanteObject.getString ("mensaje"),
                                comprobanteObject.getString ("origen"),
                                comprobanteObject.getString ("idMensaje"),
                                        "NO",
                                comprobanteObject.getString ("hora")

                            );

                            // Agregar a la lista.
                            listaMensajes2.add(mensaje2);
                        }
                        // agregamos la variable listaMensajes2 al Array.
                        if (listaMensajes2.size()!=listaMensajes.size()){
                            // Reached only when the message count changed, for example from 3 to 4
                            // after a send; a reload that returns the same count keeps the current
                            // adapter and scroll position.
                            listaMensajes.clear();
                            listaMensajes.addAll(listaMensajes2);
                            // A new adapter is built on each change, receiving the user's id and
                            // name plus dire, celu and grupo from the Intent.
                            adaptador = new AdapterResp(Respuestas.this,
                                    listaMensajes,dom,id,nomb,dire,celu,grupo);
                            recyclerV.setAdapter(adaptador);
                            recyclerV.smoothScrollToPosition(listaMensajes.size());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else{
                    Toast.makeText(Respuestas.this,"Esta Publicacion fue Eliminada"
                            ,1).show();
                    // posicion is stored in shared state before finish, so it remains available
                    // after this screen closes.
                    Globales.actualizaBorrado=posicion;
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On network failure the spinner is hidden and the refresh icon restored; the
                // displayed list stays as it was.
                progressBar.setVisibility(View.INVISIBLE);
                refrescar.setVisibility(View.VISIBLE);
            }
        }){
            // Volley calls this when it sends the request; idcom selects the post, and grupo is
            // sent along with it.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros= new Hashtable<String, String>();
                parametros.put("id",idcom);
                parametros.put("grupo",grupo);
                return parametros;
            }
        };

        // Each call builds a new RequestQueue with CustomHurlStack rather than reusing one.
        RequestQueue requestQueue= Volley.newRequestQueue(this.getApplicationContext()
                , new CustomHurlStack());
        requestQueue.add(stringRequest);
    }


    /**
     * Called only from the send button, after the empty-text check, with the button already
     * disabled.
     */
    public void enviarMensaje(){

        // Obtener Fecha Actual del dispositivo.
        Date currentDate = new Date();
        // Date and time come from the device clock and default time zone, formatted as
        // day-month-year and 24-hour hour:minute:second, and are captured when this method runs.
        SimpleDateFormat formato = new SimpleDateFormat("dd-MM-yyyy");
        String sfecha = formato.format(currentDate);

        SimpleDateFormat formato2 = new SimpleDateFormat("HH:mm:ss");
        String sHora = formato2.format(currentDate);

        // This blocking dialog is dismissed first in both handlers.
        final ProgressDialog cargando= ProgressDialog.show(this,"Enviando Mensaje..."
                ,"Espere por favor");

        String dir_img_envtRsp= dom+"/insertarMensajeResp.php";

        StringRequest stringRequest=new StringRequest(Request.Method.POST, dir_img_envtRsp,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        cargando.dismiss();

                        // The field is cleared only here, after the server has answered; getParams
                        // reads etTexto when the request is sent, so clearing it earlier would
                        // post an empty message.
                        if (!response.trim().equals("NO")){
                            btnEnv.setEnabled(true);
                            etTexto.setText("");
                            Globales.freshComentarios=true;
                            // Recargamos la lista desde el servidor.
                            obtenerMensajes();
                        } else{
                            Toast.makeText(Respuestas.this,"Esta Publicacion fue Eliminada"
                                    ,1).show();
                            Globales.actualizaBorrado=posicion;
                            finish();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the button is re-enabled and the text stays in the field, so the same
                // message can be resent.
                btnEnv.setEnabled(true);
                cargando.dismiss();
                Toast.makeText(Respuestas.this,"SIN CONEXION",1).show();
            }
        }){
            protected Map<String, String> getParams() throws AuthFailureError {


                // origen is the sender's own id from Globales, and idmensaje2 comes from the
                // idcom2 extra; every value must be non-null for the Hashtable.
                Map<String, String> parametros = new Hashtable<String, String>();
                parametros.put("grupo",grupo);
                parametros.put("idcom",idcom);
                parametros.put("fecha",sfecha);
                parametros.put("mensaje",etTexto.getText().toString());
                parametros.put("origen",id);
                parametros.put("idmensaje2",idcom2);
                parametros.put("hora",sHora);
                return parametros;
            }
        };

        RequestQueue requestQueue= Volley.newRequestQueue(this.getApplicationContext()
                , new CustomHurlStack());
        requestQueue.add(stringRequest);

    }

}
