/*
 * Runs a private conversation between the session user and one other user, always shown from the
 * local Tabla rather than straight from the server. Every send is first written to the table with
 * a random temporary key and estado "0", then uploaded; the reply gives the real id, the row
 * becomes estado "1", and the other user gets a push through enviarNotificacion.php. While the
 * screen is in the foreground, a one-second Runnable polls flags in Globales to pull new messages,
 * reload the table or report read messages, and Globales.activado names the open conversation.
 * Image, gif, audio, location and contact attachments all go through the same enviarMensaje with
 * an icon letter.
 */
package com.example.compraventa;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

//----------------------------------------------------------------------------------------
//*************************  CHAT CON UN USUARIO ( mensajes privados )  ******************
//----------------------------------------------------------------------------------------
public class ChatEspecifico extends AppCompatActivity {

    String dom, foto;
    Usuario2 usuario, usuarioDestino;
    EditText etTexto;
    ImageView enviar, adjuntar, atras, cruz, imageV, grabar;
    MediaRecorder grabadora;
    TextView txNomb;
    VideoView videoView;
    RecyclerView rvMensajes, rvMulti;
    ArrayList<Mensaje> listaMensajes = new ArrayList<>();
    List<ModeloMenu> listaMulti = new ArrayList<>();
    AdapterMensajes adaptador;
    /**
     * Polling period of tarea, in milliseconds.
     */
    private final int TIEMPO = 1000;
    /**
     * Created on the main thread while the activity is built, so tarea runs on the UI thread and
     * can touch views directly.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_especifico);

        // The extras must be present; usuario and usuarioDestino are used below without a null
        // check.
        Bundle b = getIntent().getExtras();
        foto = b.getString("foto");
        dom = b.getString("dom");
        usuario = (Usuario2) b.getSerializable("usuario");
        usuarioDestino = (Usuario2) b.getSerializable("usuarioDestino");

        etTexto = (EditText) findViewById(R.id.etTexto);
        enviar = (ImageView) findViewById(R.id.btnEnviar);
        adjuntar = (ImageView) findViewById(R.id.imageView19);
        atras = (ImageView) findViewById(R.id.imageView57);
        grabar = (ImageView) findViewById(R.id.imageView106);
        cruz = (ImageView) findViewById(R.id.imageView22);
        imageV = (ImageView) findViewById(R.id.imageV);
        txNomb = (TextView) findViewById(R.id.textView27);
        videoView = (VideoView) findViewById(R.id.videoView);
        rvMensajes = (RecyclerView) findViewById(R.id.rvMensajes);
        rvMulti = (RecyclerView) findViewById(R.id.rvMulti);

        txNomb.setText(usuarioDestino.getNomb());
        // The other user's avatar is loaded from the server by the foto name, and R.drawable.cara
        // is shown if loading fails.
        Glide.with(this).load(dom + "/clientes/low/" + foto + ".png").error(R.drawable.cara).into(imageV);
        videoView.setVisibility(View.INVISIBLE);
        cruz.setVisibility(View.INVISIBLE);
        cruz.setOnClickListener(v -> {
            videoView.stopPlayback();
            videoView.setVisibility(View.INVISIBLE);
            cruz.setVisibility(View.INVISIBLE);
        });
        atras.setOnClickListener(v -> finish());

        // CONVERSACION (tabla local, la sincroniza Fcm)
        rvMensajes.setLayoutManager(new LinearLayoutManager(this));
        adaptador = new AdapterMensajes(this, usuario, listaMensajes, dom, usuario.getId(), usuarioDestino.getId(),
                usuarioDestino.getId(), videoView, cruz);
        rvMensajes.setAdapter(adaptador);
        // Called only after the adapter is set, because recargar notifies it.
        recargar();

        // ADJUNTOS: camara (C), gif (S), ubicacion (G), contacto (P)
        listaMulti.add(new ModeloMenu("Imagen", "", ""));
        listaMulti.add(new ModeloMenu("Gif", "", ""));
        listaMulti.add(new ModeloMenu("Ubicacion", "", ""));
        listaMulti.add(new ModeloMenu("Contacto", "", ""));
        rvMulti.setLayoutManager(new GridLayoutManager(this, 4));
        rvMulti.setAdapter(new AdaptadorMulti(this, listaMulti));
        rvMulti.setVisibility(View.GONE);
        adjuntar.setOnClickListener(v -> rvMulti.setVisibility(rvMulti.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Positions follow the order of the four entries added to listaMulti above (Imagen, Gif,
        // Ubicacion, Contacto), so reordering them changes what each icon does.
        rvMulti.addOnItemTouchListener(new RecyclerTouchListener(this, rvMulti, (view, position) -> {
            rvMulti.setVisibility(View.GONE);
            if (position == 0 || position == 1) {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType(position == 0 ? "image/*" : "image/gif");
                // The position doubles as the request code, and onActivityResult maps 0 to "C" and
                // anything else to "S".
                startActivityForResult(i, position);
            }
            if (position == 2) ubicacion();
            if (position == 3) contacto();
        }));

        // AUDIO: un toque empieza a grabar, otro lo envia (A)
        grabar.setOnClickListener(v -> grabarAudio());

        enviar.setOnClickListener(v -> {
            // Unlike Chat, quotes are kept; "N" marks a plain text message sent with no file.
            String texto = etTexto.getText().toString().trim();
            if (texto.isEmpty()) {
                Toast.makeText(this, "Se te olvido escribir el mensaje.", Toast.LENGTH_LONG).show();
                return;
            }
            etTexto.setText("");
            enviarMensaje("N", texto, "", "", null);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Con el chat abierto Fcm no sincroniza: lo hace esta pantalla
        Globales.activado = usuarioDestino.getId();
        // Globales.activado holds the other user's id only while this screen is in the foreground.
        // Each run of tarea reposts itself, so onPause must remove it or polling would continue
        // after the screen leaves.
        handler.postDelayed(tarea, TIEMPO);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Globales.activado = "";
        handler.removeCallbacks(tarea);
    }

    private final Runnable tarea = new Runnable() {
        @Override
        public void run() {
            // Each flag is reset before it is acted on, so one signal triggers one action, and a
            // flag set during that action is seen on the next tick.
            if (!Globales.idnum.equals("")) {
                Globales.idnum = "";
                sincronizar();
            }
            if (!Globales.listBook.isEmpty()) {
                Globales.listBook.clear();
                recargar();
            }
            if (Globales.leido.equals("S")) {
                Globales.leido = "N";
                avisarLeidos();
            }
            // Rescheduling at the end keeps one pending run at a time, one second after the
            // previous run finished.
            handler.postDelayed(this, TIEMPO);
        }
    };

    void recargar() {
        // Rebuilds the whole list from the table in place, keeping the instance the adapter holds,
        // then jumps to the newest row at the bottom.
        Tabla tabla = new Tabla(this);
        listaMensajes.clear();
        listaMensajes.addAll(tabla.mostrarMensajesChat(usuario.getId(), usuarioDestino.getId()));
        adaptador.notifyDataSetChanged();
        if (!listaMensajes.isEmpty()) rvMensajes.scrollToPosition(listaMensajes.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result with no Uri sends nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies the whole file into memory in 8 KB chunks, and the loop ends when read
            // returns 0 or -1.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            enviarMensaje(requestCode == 0 ? "C" : "S", "", "", "", out.toByteArray());
        } catch (IOException e) {
            Toast.makeText(this, "No hay Imagen", Toast.LENGTH_LONG).show();
        }
    }

    private void grabarAudio() {
        // Every recording reuses this one file and overwrites the previous audio.
        String ruta = getExternalFilesDir("mp3") + "/grabacion.mp3";
        // grabadora doubles as the recording state: null means the next tap starts recording, and
        // non-null means the next tap stops and sends.
        if (grabadora == null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Without permission this tap only asks for it and records nothing; a later tap
                // starts recording once permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1001);
                return;
            }
            grabadora = new MediaRecorder();
            grabadora.setAudioSource(MediaRecorder.AudioSource.MIC);
            grabadora.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            grabadora.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            grabadora.setOutputFile(ruta);
            try {
                grabadora.prepare();
                grabadora.start();
                Toast.makeText(this, "Grabando...", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Resetting to null lets the next tap try to start again, instead of stopping a
                // recorder that never started.
                grabadora = null;
            }
            return;
        }
        boolean grabado = true;
        try {
            // stop throws when no valid audio was captured, for example when it is stopped right
            // after starting, and that case sends nothing.
            grabadora.stop();
        } catch (RuntimeException e) {
            grabado = false;
        }
        // The recorder is released in both cases so the microphone is freed and the next tap
        // builds a new one.
        grabadora.release();
        grabadora = null;
        if (!grabado) {
            Toast.makeText(this, "No hay Audio", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            enviarMensaje("A", "", "", "", Files.readAllBytes(new File(ruta).toPath()));
        } catch (IOException e) {
            Toast.makeText(this, "No hay Audio", Toast.LENGTH_LONG).show();
        }
    }

    private void ubicacion() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider's last known fix is used and no new fix is requested, so with no
        // earlier fix, or without permission, the result is SIN UBICACION.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, "Active su GPS", Toast.LENGTH_LONG).show();
            return;
        }
        Location l = null;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (l == null) {
            Toast.makeText(this, "SIN UBICACION", Toast.LENGTH_LONG).show();
            return;
        }
        // Coordinates travel as strings in the latitud and longitud fields, with empty text and
        // icon "G".
        enviarMensaje("G", "", String.valueOf(l.getLatitude()), String.valueOf(l.getLongitude()), null);
    }

    // Comparte uno de mis contactos: mensaje = su nombre, latitud = su usuario
    private void contacto() {
        // The dialog items are built in the same order as contactos, so the clicked index i picks
        // the matching contact; an empty list shows a dialog with no items.
        final List<ModeloContactos> contactos = new Tabla(this).mostrarContactos(usuario.getId());
        CharSequence[] nombres = new CharSequence[contactos.size()];
        for (int a = 0; a < contactos.size(); a++) nombres[a] = contactos.get(a).getNomb();
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Enviar Contacto");
        alert.setItems(nombres, (DialogInterface dialog, int i) ->
                enviarMensaje("P", contactos.get(i).getNomb(), contactos.get(i).getId3(), "", null));
        alert.show();
    }

    /**
     * Guarda el mensaje en la tabla con reloj (estado 0, sin id, RAN al azar), lo sube con
     * insertarMensaje.php y con el id que responde el server lo deja enviado (estado 1) y avisa al
     * destino por enviarNotificacion.php con el tipo que Fcm espera.
     */
    void enviarMensaje(final String icono, final String texto, final String latitud, final String longitud, final byte[] archivo) {
        final Tabla tabla = new Tabla(this);
        // A temporary key from 0 to 999999999 that lets the response find this row while it still
        // has no server id.
        final String ran = String.valueOf(new Random().nextInt(1000000000));
        final String fecha = new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date());
        // peso is the file's byte length, so a 20480-byte image gives "20480"; with no file it is
        // "0".
        final String peso = archivo == null ? "0" : String.valueOf(archivo.length);
        // The row is stored before the upload with an empty id and estado "0", so the message
        // shows at once; if the request fails it stays that way.
        tabla.agregarMensajes("", texto, usuario.getId(), usuarioDestino.getId(), usuarioDestino.getNomb(), usuario.getNomb(),
                fecha, "N", icono, "0", latitud, longitud, ran, "", peso);
        recargar();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/insertarMensaje.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String id = response.trim();
                        // The id must be set before the estado change, because modificaEstado
                        // looks the row up by the new id.
                        tabla.modificaid(ran, id);
                        tabla.modificaEstado(id, "1");
                        if (archivo != null) {
                            // The file is kept locally under the server id: icon "C" goes to
                            // png/<id>.png, "S" to gif/<id>.gif, and anything else, such as "A",
                            // to mp3/<id>.mp3.
                            String carpeta = icono.equals("C") ? "png" : icono.equals("S") ? "gif" : "mp3";
                            try (FileOutputStream out = new FileOutputStream(getExternalFilesDir(carpeta) + "/" + id + "." + carpeta)) {
                                out.write(archivo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        recargar();
                        // This is the push label: icon "G" sends "Ubicacion" and "N" keeps
                        // "Mensaje", with the sender's name as the title and the new id as idnum.
                        String detalle = "Mensaje";
                        if (icono.equals("C")) detalle = "Imagen";
                        if (icono.equals("S")) detalle = "Gif";
                        if (icono.equals("A")) detalle = "Audio";
                        if (icono.equals("G")) detalle = "Ubicacion";
                        if (icono.equals("P")) detalle = "Contacto";
                        llamarespecifico(detalle, usuario.getNomb(), id);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("mensaje", texto);
                parametros.put("usuarioOrigen", usuario.getId());
                parametros.put("usuarioDestino", usuarioDestino.getId());
                parametros.put("nombreOrigen", usuario.getNomb());
                parametros.put("nombreDestino", usuarioDestino.getNomb());
                parametros.put("fecha", fecha);
                parametros.put("icono", icono);
                parametros.put("latitud", latitud);
                parametros.put("longitud", longitud);
                parametros.put("mensaje2", "");
                // The file is sent inline as one-line Base64 text, and the field is empty when
                // there is no file.
                parametros.put("archivo", archivo == null ? "" : Base64.encodeToString(archivo, Base64.NO_WRAP));
                return parametros;
            }
        };
        Globales.cola(this).add(stringRequest);
    }

    // Trae los mensajes nuevos que avisó Fcm mientras el chat está abierto
    private void sincronizar() {
        final Tabla tabla = new Tabla(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/mensajes.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("Usuarios");
                            for (int a = 0; a < jsonArray.length(); a++) {
                                JSONObject o = jsonArray.getJSONObject(a);
                                String im = o.getString("idMensaje");
                                // A row is inserted only when buscarMensaje returns "V" for that
                                // idMensaje; any other result skips the entry.
                                if (tabla.buscarMensaje(im).equals("V")) {
                                    String es = o.getString("estado");
                                    // A message in estado "1" that is addressed to this user is
                                    // stored as "2" and the server is told so; a message in estado
                                    // "1" sent by this user stays "1" locally.
                                    boolean recibido = es.equals("1") && o.getString("usuarioDestino").equals(usuario.getId());
                                    tabla.agregarMensajes(im, o.getString("mensaje"), o.getString("usuarioOrigen"),
                                            o.getString("usuarioDestino"), o.getString("nombreDestino"), o.getString("nombreOrigen"),
                                            o.getString("fecha"), o.getString("leido"), o.getString("icono"), recibido ? "2" : es,
                                            o.getString("latitud"), o.getString("longitud"), "", o.getString("mensaje2"), o.getString("peso"));
                                    if (recibido) estadoMensaje(im, "2");
                                }
                            }
                            // A malformed entry jumps to the catch and skips this reload, so rows
                            // inserted before it appear only on the next recargar.
                            recargar();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Failures are silent; only the next non-empty Globales.idnum triggers another
            // attempt.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("usu", usuario.getId());
                return parametros;
            }
        };
        Globales.cola(this).add(stringRequest);
    }

    // Los mensajes recibidos que AdapterMensajes marcó leídos (3) se avisan al server y al origen
    private void avisarLeidos() {
        Tabla tabla = new Tabla(this);
        for (Mensaje m : listaMensajes) {
            // Only rows sent by the other user and in estado "3" qualify. Each gets "4" in the
            // table, in the object and on the server, and the sender gets a "LEIDO" push carrying
            // the message id.
            if (m.getEstado().equals("3") && m.getUsuarioOrigen().equals(usuarioDestino.getId())) {
                tabla.modificaEstado(m.getIdMensaje(), "4");
                // Updating the in-memory object as well stops the next pass from reporting the
                // same row again before the list is reloaded.
                m.setEstado("4");
                estadoMensaje(m.getIdMensaje(), "4");
                llamarespecifico("LEIDO", m.getIdMensaje(), m.getIdMensaje());
            }
        }
    }

    private void estadoMensaje(final String idMensaje, final String valor) {
        // Both the reply and any error are ignored, so a failed update leaves the server's estado
        // unchanged without notice.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/estado_mensaje.php",
                response -> { }, error -> { }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                // The message id travels in the field named origen.
                parametros.put("origen", idMensaje);
                parametros.put("valor", valor);
                return parametros;
            }
        };
        Globales.cola(this).add(stringRequest);
    }

    private void llamarespecifico(final String mens, final String tit, final String idnum) {
        // The push always goes to usuarioDestino with cli set to the session user, while mens, tit
        // and idnum come from the caller.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/enviarNotificacion.php",
                response -> { }, error -> { }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", usuarioDestino.getId());
                parametros.put("tit", tit);
                parametros.put("mens", mens);
                parametros.put("cli", usuario.getId());
                parametros.put("idnum", idnum);
                return parametros;
            }
        };
        Globales.cola(this).add(stringRequest);
    }

    /**
     * Receives the tapped row view and its adapter position; the lambda in onCreate implements it.
     */
    public interface ClickListener {
        void onClick(View view, int position);
    }

    /** Convierte los toques de la lista de adjuntos en onClick con la posicion tocada. */
    class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clicklistener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clicklistener) {
            this.clicklistener = clicklistener;
            // Only a completed single tap returns true, so scrolls and long presses never reach
            // onClick.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // A touch outside any row finds no child and is ignored; a row that is being removed
            // can report position -1, which matches no branch in onCreate.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clicklistener != null && gestureDetector.onTouchEvent(e)) {
                clicklistener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false leaves scrolling and the rows' own touch handling to the
            // RecyclerView.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
