/*
 * Shows the statuses a user posted today and, on one's own page, lets a new text status be posted.
 * onCreate reads dom, id and nomb from the extras, hands the shared VideoView and close icon to
 * AdapterEstado, and calls obtenerEstados. That method posts id and today's date and refills
 * listaEstados in place. publicarEstado asks for text in a dialog and posts it to the Estados
 * group. On success it sets Globales.actualizaEstado and calls obtenerEstados again, so the new
 * entry appears in the list.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import java.util.Map;

//----------------------------------------------------------------------------------------
//*************************  ESTADOS DE UN USUARIO ( los de hoy )  ***********************
//----------------------------------------------------------------------------------------
public class miEstado extends AppCompatActivity {

    /**
     * dom is the server base for every request here, taken from the extras rather than from
     * Globales.
     */
    String dom, id, nomb;
    TextView txNomb, nohay;
    ImageView atras, cruz, publicar;
    VideoView videoView;
    ProgressBar progressBar;
    RecyclerView rvEstado;
    ArrayList<MensajeChat> listaEstados = new ArrayList<>();
    AdapterEstado adaptador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_estado);

        // The extras must carry dom, id and nomb. id is compared with equals below, so it must not
        // be null.
        Bundle b = getIntent().getExtras();
        dom = b.getString("dom");
        id = b.getString("id");
        nomb = b.getString("nomb");

        txNomb = (TextView) findViewById(R.id.textView219);
        nohay = (TextView) findViewById(R.id.textView220);
        atras = (ImageView) findViewById(R.id.imageView117);
        cruz = (ImageView) findViewById(R.id.imageView130);
        publicar = (ImageView) findViewById(R.id.imageView204);
        videoView = (VideoView) findViewById(R.id.videoView4);
        progressBar = (ProgressBar) findViewById(R.id.progressBar10);
        rvEstado = (RecyclerView) findViewById(R.id.rvEstado);

        txNomb.setText(nomb);
        nohay.setText("No hay Estados");
        // The player and its close icon start hidden and are handed to AdapterEstado. The cruz
        // handler stops playback and hides both again.
        videoView.setVisibility(View.INVISIBLE);
        cruz.setVisibility(View.INVISIBLE);
        cruz.setOnClickListener(v -> {
            videoView.stopPlayback();
            videoView.setVisibility(View.INVISIBLE);
            cruz.setVisibility(View.INVISIBLE);
        });
        atras.setOnClickListener(v -> finish());
        // Solo en mis estados se publica
        publicar.setVisibility(id.equals(Globales.id01) ? View.VISIBLE : View.INVISIBLE);
        publicar.setOnClickListener(v -> publicarEstado());

        rvEstado.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to listaEstados, so obtenerEstados refills that same list
        // and calls notifyDataSetChanged instead of creating a new adapter.
        adaptador = new AdapterEstado(this, listaEstados, dom, id, nomb, Globales.dire01, Globales.celu01, videoView, cruz);
        rvEstado.setAdapter(adaptador);
        obtenerEstados();
    }

    private void obtenerEstados() {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/obtenerEstado.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner is hidden on both the success path and the error path.
                        progressBar.setVisibility(View.INVISIBLE);
                        // Clearing before parsing makes a refresh replace the list rather than
                        // append to it. If parsing throws midway, the rows read so far are kept
                        // and shown.
                        listaEstados.clear();
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("mensajes");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                // Each status becomes a MensajeChat with the fixed "0" and group
                                // "Estados". A missing key in any row throws and ends the loop at
                                // that row.
                                listaEstados.add(new MensajeChat(o.getString("idMensaje"), o.getString("nombre"), o.getString("fecha"),
                                        o.getString("mensaje"), o.getString("origen"), o.getString("comentarios"), o.getString("imagen"),
                                        o.getString("icon1"), o.getString("icon2"), o.getString("icon3"), o.getString("icon4"),
                                        o.getString("hora"), "0", o.getString("vendido"), "Estados", o.getString("ciudad")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // nohay is shown only when nothing was parsed, which includes a reply that
                        // was not valid JSON.
                        nohay.setVisibility(listaEstados.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                        adaptador.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", id);
                // The date comes from the device clock in dd-MM-yyyy, the same pattern
                // publicarEstado sends as fecha. So a status just posted matches this query for
                // today.
                parametros.put("fecha", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                return parametros;
            }
        };
        // A new RequestQueue is built on CustomHurlStack for every call.
        RequestQueue requestQueue = Volley.newRequestQueue(this, new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    // Estado de texto nuevo (grupo "Estados" de las publicaciones)
    private void publicarEstado() {
        final EditText texto = new EditText(this);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Nuevo Estado");
        alert.setView(texto);
        alert.setPositiveButton("Publicar", (dialog, which) -> {
            // Single quotes are removed and the text is trimmed before the empty check, so input
            // made only of quotes or spaces is refused.
            final String mensaje = texto.getText().toString().replace("'", "").trim();
            if (mensaje.isEmpty()) {
                Toast.makeText(this, "Se te olvido escribir el mensaje.", Toast.LENGTH_LONG).show();
                return;
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/insertarMensajeChat.php",
                    response -> {
                        // Any successful reply, whatever its content, sets actualizaEstado to "S"
                        // and reloads the list.
                        Globales.actualizaEstado = "S";
                        obtenerEstados();
                    },
                    error -> Toast.makeText(getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show()) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // One Date feeds both fecha and hora, so the two describe the same instant.
                    // HH:mm:ss is 24-hour time, for example 14:05:09.
                    Date hoy = new Date();
                    Map<String, String> parametros = new HashMap<>();
                    parametros.put("grupo", "Estados");
                    parametros.put("fecha", new SimpleDateFormat("dd-MM-yyyy").format(hoy));
                    parametros.put("mensaje", mensaje);
                    parametros.put("origen", Globales.id01);
                    parametros.put("ciudad", Globales.ciudad01);
                    // imagen "C" and pagina "N" are fixed values sent with every text status.
                    parametros.put("imagen", "C");
                    parametros.put("pagina", "N");
                    parametros.put("hora", new SimpleDateFormat("HH:mm:ss").format(hoy));
                    return parametros;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(this, new CustomHurlStack());
            requestQueue.add(stringRequest);
        });
        // A null listener on Cancelar just dismisses the dialog.
        alert.setNegativeButton("Cancelar", null);
        alert.show();
    }
}
