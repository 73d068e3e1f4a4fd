/*
 * Handles incoming Firebase data messages by reading the titulo, detalle, cliente, id and idnum
 * fields and acting on detalle: it plays a sound or vibrates, posts a notification, syncs the
 * local message table with the server, or applies a delete, reaction, edit or read update to
 * Tabla. Notifications are built by mayorqueoreo on API 26 and above, which uses a channel, and by
 * menorqueoreo below that. Syncing runs obtenerMensajes, which POSTs to mensajes.php and
 * reconciles each returned row with Tabla. For newly stored rows in state "1" it calls
 * estadoMensaje, and that call's success handler then runs llamarespecifico. Every change is made
 * visible to other code through Globales: entries appended to listBook and the
 * freshLista/freshMenu flags set to "S".
 */
package com.example.compraventa;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fcm extends FirebaseMessagingService {

    public String ao, cio, co, dio;
    public Bitmap bitmap;
    public Icon ico;
    /**
     * Per-row scratch values that obtenerMensajes overwrites on every loop pass; since they are
     * instance fields, the values of the last processed row remain afterwards.
     */
    public String me, im, uo, ud, me2;
    public String no, nd, fe, le, ic;
    public String es, la, lo, pe;

    /**
     * Holds only the ids returned by the latest server response (other Mensaje fields are blank)
     * and serves as the lookup set for the purge pass; it is cleared at the start of each
     * response.
     */
    List<Mensaje> listaMensajeTodo = new ArrayList<>();
    /**
     * Snapshot of every local Tabla row, refilled after the server rows are applied, so that each
     * local id can be checked against listaMensajeTodo.
     */
    List<Mensaje> listaMensajeTodoLite = new ArrayList<>();

    MediaPlayer clickPlayer;
    MediaPlayer ringPlayer;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Both players are created again on every received message and replace the previous
        // references, so each call starts its own instance.
        clickPlayer = MediaPlayer.create(this, R.raw.click);
        ringPlayer = MediaPlayer.create(this, R.raw.ring);

        remoteMessage.getFrom();
        Tabla tabla = new Tabla(this);
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Only data payloads are handled, so a message with an empty data map changes nothing, not
        // even the refresh flags at the end.
        if(remoteMessage.getData().size() > 0) {
            String titulo = remoteMessage.getData().get("titulo");
            // Every branch below calls methods on detalle, so each data message is expected to
            // carry a "detalle" key.
            String detalle = remoteMessage.getData().get("detalle");
            String clienteOrigen = remoteMessage.getData().get("cliente");
            // This "id" value is what obtenerMensajes sends as "usu" and compares with each row's
            // usuarioOrigen and usuarioDestino.
            String mensaje = remoteMessage.getData().get("id");
            String idnum = remoteMessage.getData().get("idnum");

            // With activado empty, the chat content kinds and the group/store/news kinds click,
            // notify and then sync, and Timbre rings, vibrates and notifies without syncing.
            if (Globales.activado.equals("")) {
                if (detalle.equals("Mensaje") || detalle.equals("Imagen") || detalle.equals("Audio")
                || detalle.equals("Pedido") || detalle.equals("Ubicacion") || detalle.equals("Video")
                || detalle.equals("Gif") || detalle.equals("Contacto") || detalle.equals("Documento")) {
                    // The two SDK checks that follow are mutually exclusive, so exactly one
                    // notification path runs for each message.
                    clickPlayer.start();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mayorqueoreo(titulo, detalle, clienteOrigen);
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        menorqueoreo(titulo, detalle, clienteOrigen);
                    }
                    obtenerMensajes(mensaje);
                }
                // Matches any detalle containing "Grupo" anywhere in it, and none of the nine
                // content kinds above contains that word, so the two branches never both fire.
                if (detalle.contains("Grupo") || detalle.equals("Chat de Mi Tienda") || detalle.equals("Noticia")) {
                    clickPlayer.start();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mayorqueoreo(titulo, detalle, clienteOrigen);
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        menorqueoreo(titulo, detalle, clienteOrigen);
                    }
                    obtenerMensajes(mensaje);
                }

                if (detalle.equals("Timbre")) {
                    ringPlayer.start();
                    long milisegundos = 1000;
                    // Vibrates for one second (1000 ms) together with the ring sound.
                    v.vibrate(milisegundos);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mayorqueoreo(titulo, detalle, clienteOrigen);
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        menorqueoreo(titulo, detalle, clienteOrigen);
                    }
                }
            }

            // With activado non-empty, the origin, idnum and detalle are first copied into
            // Globales. Chat content kinds then only click, with no notification and no sync,
            // while Timbre and the group/store/news kinds still notify. No branch in this block
            // syncs.
            if (!Globales.activado.equals("")) {
                Globales.idorigen = clienteOrigen;
                Globales.idnum = idnum;
                Globales.detalle = detalle;
                if (detalle.equals("Mensaje") || detalle.equals("Imagen") || detalle.equals("Audio")
                || detalle.equals("Pedido") || detalle.equals("Ubicacion") || detalle.equals("Video")
                || detalle.equals("Gif") || detalle.equals("Contacto") || detalle.equals("Documento")) {
                    clickPlayer.start();
                }

                if (detalle.equals("Timbre")) {
                    ringPlayer.start();
                    long milisegundos = 1000;
                    v.vibrate(milisegundos);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mayorqueoreo(titulo, detalle, clienteOrigen);
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        menorqueoreo(titulo, detalle, clienteOrigen);
                    }
                }

                if (detalle.contains("Grupo") || detalle.equals("Chat de Mi Tienda") || detalle.equals("Noticia")) {
                    clickPlayer.start();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mayorqueoreo(titulo, detalle, clienteOrigen);
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        menorqueoreo(titulo, detalle, clienteOrigen);
                    }
                }
            }

            // BORRAR and the three updates below run whatever activado holds; for them titulo
            // carries the message id, not a display title.
            if (detalle.equals("BORRAR")) {

                String ruta;
                File file;

                // Each media type lives in its own app-specific external directory under a name
                // equal to the id. Documents use the .doc extension, so for id 77 the file is
                // documento/77.doc.
                ruta = getApplicationContext().getExternalFilesDir("mp3") + "/" + titulo + ".mp3";
                file = new File(ruta);
                if (file.exists()) {
                    file.delete();
                }
                ruta = getApplicationContext().getExternalFilesDir("png") + "/" + titulo + ".png";
                file = new File(ruta);
                if (file.exists()) {
                    file.delete();
                }
                ruta = getApplicationContext().getExternalFilesDir("mp4") + "/" + titulo + ".mp4";
                file = new File(ruta);
                if (file.exists()) {
                    file.delete();
                }
                ruta = getApplicationContext().getExternalFilesDir("gif") + "/" + titulo + ".gif";
                file = new File(ruta);
                if (file.exists()) {
                    file.delete();
                }
                ruta = getApplicationContext().getExternalFilesDir("documento") + "/" + titulo + ".doc";
                file = new File(ruta);
                if (file.exists()) {
                    file.delete();
                }

                // The row is removed after its files. The Book tagged "B" is queued so that other
                // code reading Globales.listBook can react to the deletion.
                tabla.borrardelaTablaM(titulo, "id");
                Book book = new Book("B", titulo, "");
                Globales.listBook.add(book);
            }

            if (detalle.equals("REACCION")) {
                tabla.leido(titulo,clienteOrigen);
                Book book = new Book("R", titulo, clienteOrigen);
                Globales.listBook.add(book);
            }

            if (detalle.equals("MODIFICAR")) {
                tabla.modificado(titulo,clienteOrigen);
                Book book = new Book("M", titulo, clienteOrigen);
                Globales.listBook.add(book);
            }

            if (detalle.equals("LEIDO")) {
                // A LEIDO event stores state "4" for the message named in titulo.
                tabla.modificaEstado(titulo, "4");
                Book book = new Book("L", titulo, "");
                Globales.listBook.add(book);
            }

            // Set after every data message, whatever detalle was, so the list and menu are flagged
            // for refresh even when no branch matched.
            Globales.freshLista = "S";
            Globales.freshMenu = "S";
        }
    }

    //menores que oreo
    private void menorqueoreo(String titulo, String detalle, String clienteOrigen) {

        // Builder without a channel id, used only below API 26, where channels do not exist;
        // PRIORITY_HIGH governs how prominently the notification shows there.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.mizona3)
                        .setContentTitle(titulo)
                        .setContentText(detalle)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(detalle))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true);

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Below API 23 FLAG_UPDATE_CURRENT is used, and from 23 on FLAG_IMMUTABLE. Request code 0
        // and an identical intent mean every notification shares one PendingIntent that opens
        // MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,  Build.VERSION.SDK_INT < 23 ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingIntent);

        // notificationID permite mostrar y actualizar múltiples notificaciones para
        // diferentes eventos
        Random nRandom = new Random();
        // The id is drawn from 0..7999, so notifications normally stack separately. When two draws
        // coincide, the later one replaces the earlier one on screen.
        int numero = nRandom.nextInt(8000);
        int notificationId = numero;
        NotificationManager notificationManager =  (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Construye la notificación y la muestra
        notificationManager.notify(notificationId, mBuilder.build());
    }

    //mayores que oreo
    private void mayorqueoreo(String titulo, String detalle, String clienteOrigen) {

        // The channel is created on every call. Android keeps an existing channel's importance,
        // lights and vibration once it has been created, so changing these values later does not
        // affect devices that already have "canal1".
        final String id = "canal1";
        String name = "mens";

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        // setWhen stamps the current time, and the content intent comes from clicknoti. The
        // big-text style shows detalle in full when the notification is expanded.
        builder
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(titulo)
                .setSmallIcon(R.drawable.mizona3)
                .setContentText(detalle)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(detalle))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(clicknoti())
                .setContentInfo("mens");

        Random nRandom = new Random();
        // Same random 0..7999 id scheme as menorqueoreo, with the same chance of replacing an
        // earlier notification.
        int numero = nRandom.nextInt(8000);
        int n1 = numero;
        notificationManager.notify(n1, builder.build());
    }

    //recibe alavez que el usuario seleccione la notificación
    public PendingIntent clicknoti() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and clears activities
        // above it instead of stacking a new copy.
        Intent nf = new Intent(getApplicationContext(), MainActivity.class);
        nf.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Always FLAG_IMMUTABLE here, unlike menorqueoreo's version-dependent flag; this method is
        // reached only on API 26 and above.
        return PendingIntent.getActivity(this, 0, nf, PendingIntent.FLAG_IMMUTABLE);
    }

    //sincroniza los mensajes del server con la tabla mensaje
    private void obtenerMensajes(String mensaje) {

        Tabla tabla = new Tabla(this);

        // Sends usu=mensaje and expects a JSON object whose "Usuarios" array holds one object per
        // message with the fourteen string fields read below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/mensajes.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");

                            // Both lists are reset on every response, so the purge pass below
                            // compares against this response only.
                            listaMensajeTodo.clear();
                            listaMensajeTodoLite.clear();

                            if (jsonArray.length() > 0) {

                                for (int a = 0; a < jsonArray.length(); a++) {

                                    JSONObject jsonObject1 = jsonArray.getJSONObject(a);

                                    im = jsonObject1.getString("idMensaje");
                                    me = jsonObject1.getString("mensaje");
                                    uo = jsonObject1.getString("usuarioOrigen");
                                    ud = jsonObject1.getString("usuarioDestino");
                                    no = jsonObject1.getString("nombreOrigen");
                                    nd = jsonObject1.getString("nombreDestino");
                                    fe = jsonObject1.getString("fecha");
                                    le = jsonObject1.getString("leido");
                                    ic = jsonObject1.getString("icono");
                                    es = jsonObject1.getString("estado");
                                    la = jsonObject1.getString("latitud");
                                    lo = jsonObject1.getString("longitud");
                                    me2 = jsonObject1.getString("mensaje2");
                                    pe = jsonObject1.getString("peso");

                                    // Only the id is kept; the blank fields are never read,
                                    // because listaMensajeTodo is used just for the id comparison
                                    // in the purge pass.
                                    listaMensajeTodo.add(new Mensaje(im, "", "", "",
                                    "", "", "", "", "","",
                                    "","", "", "", "", ""));

                                    // A result of "V" leads to inserting the row, so this branch
                                    // handles messages not yet stored locally. The else branch
                                    // updates rows that already exist.
                                    if (tabla.buscarMensaje(im).equals("V")) {
                                        tabla.agregarMensajes(im, me, uo,
                                        ud, nd, no, fe, le,
                                        ic, es, la, lo, "", "", pe);

                                        // A newly stored message in state "1" sent by someone
                                        // other than this id is marked "2" locally and then
                                        // reported to the server. For example, es="1", uo="15",
                                        // mensaje="9" triggers the report.
                                        if ((es.equals("1")) && (!uo.equals(mensaje))) {
                                            tabla.modificaEstado(im, "2");
                                            estadoMensaje(Globales.dom + "/estado_mensaje.php",
                                            im, "2",  uo, "2");
                                        }

                                        if ((es.equals("L")) && (ud.equals(mensaje))) {
                                            tabla.leido(me, le);
                                        }
                                        if ((es.equals("M")) && (ud.equals(mensaje))) {
                                            tabla.mensaje2(me, me2);
                                        }
                                    } else {
                                        // For existing rows, server states "2" and "3" are copied
                                        // as is, while state "4" on a message this id sent becomes
                                        // local state "5".
                                        if (es.equals("2")) {
                                            tabla.modificaEstado(im, "2");
                                        }
                                        if (es.equals("3")) {
                                            tabla.modificaEstado(im, "3");
                                        }
                                        if ((es.equals("4")) && (mensaje.equals(uo))) {
                                            tabla.modificaEstado(im,"5");
                                        }
                                        // The text and leido values are rewritten only when they
                                        // differ from what Tabla already holds, which avoids
                                        // needless updates.
                                        String ver = tabla.verMensaje(im);
                                        if (!me.equals(ver)) {
                                            tabla.modificado(im, me);
                                        }
                                        String ver2 = tabla.verLeido(im);
                                        if (!le.equals(ver2)) {
                                            tabla.leido(im, le);
                                        }
                                    }
                                }
                            }

                            // Purge pass: every local row whose id is missing from this response
                            // loses its media files and its row. If the server returns an empty
                            // array, every local message is deleted. The inner loop keeps scanning
                            // after a match, so the cost is local rows times server rows.
                            listaMensajeTodoLite.addAll(tabla.mostrarTodo());
                            for (int a = 0; a < listaMensajeTodoLite.size(); a++) {
                                String idbusca = listaMensajeTodoLite.get(a).getIdMensaje();
                                int encontro = 0;
                                for (int f = 0; f < listaMensajeTodo.size(); f++) {
                                    if (listaMensajeTodo.get(f).getIdMensaje().equals(listaMensajeTodoLite.get(a).getIdMensaje())) {
                                        encontro = 1;
                                    }
                                }

                                if (encontro == 0) {
                                    String ruta;
                                    File file;

                                    ruta = getApplicationContext().getExternalFilesDir("mp3") + "/" + idbusca + ".mp3";
                                    file = new File(ruta);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    ruta = getApplicationContext().getExternalFilesDir("png") + "/" + idbusca + ".png";
                                    file = new File(ruta);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    ruta = getApplicationContext().getExternalFilesDir("mp4") + "/" + idbusca + ".mp4";
                                    file = new File(ruta);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    ruta = getApplicationContext().getExternalFilesDir("gif") + "/" + idbusca + ".gif";
                                    file = new File(ruta);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    ruta = getApplicationContext().getExternalFilesDir("documento") + "/" + idbusca + ".doc";
                                    file = new File(ruta);
                                    if (file.exists()) {
                                        file.delete();
                                    }

                                    tabla.borrardelaTablaM(idbusca, "id");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("usu", mensaje);
                return parametros;
            }
        };

        // The shared queue from Globales.cola runs the request asynchronously and delivers
        // onResponse later on the main thread.
        RequestQueue requestQueue = Globales.cola(this);
        requestQueue.add(stringRequest);
    }

    //actualiza el estado del mensaje en el server
    private void estadoMensaje(String URL, String origen, String orden,  String destino, String que) {

        // origen is the message id. orden is sent to the server as "valor", and que is the state
        // applied locally once the server answers. destino is the original sender and becomes the
        // recipient of llamarespecifico.
        Tabla tabla = new Tabla(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Runs on any server reply, since the body is never inspected. It stores
                        // the state again, queues a Book tagged "E" and flags the list for
                        // refresh.
                        tabla.modificaEstado(origen, que);
                        Book book = new Book("E", origen, que);
                        Globales.listBook.add(book);
                        Globales.freshLista = "S";

                        // For a call from obtenerMensajes this sends id=uo (the sender),
                        // tit=Globales.nomb01, mens="Mensaje Recibido", cli=Globales.id01 and
                        // idnum=the message id.
                        llamarespecifico("Mensaje Recibido", Globales.nomb01, Globales.id01, destino,origen);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("origen", origen);
                parametros.put("valor", orden);
                return parametros;
            }
        };

        RequestQueue requestQueue = Globales.cola(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Fire-and-forget POST to enviarNotificacion.php in which both the reply and any errors are
     * discarded.
     */
    private void llamarespecifico(final String mensaje, final String titulo, final String cliente,
                                final String idorigen, final String idnum) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/enviarNotificacion.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable throws NullPointerException on a null value, so every argument,
                // including the Globales values passed in, must be non-null when Volley builds the
                // body.
                Map<String, String> parametros = new Hashtable<String, String>();
                parametros.put("id", idorigen);
                parametros.put("tit", titulo);
                parametros.put("mens", mensaje);
                parametros.put("cli", cliente);
                parametros.put("idnum", idnum);

                return parametros;
            }
        };
        RequestQueue requestQueue = Globales.cola(this);
        requestQueue.add(stringRequest);
    }
}
