/*
 * Robolectric tests that drive the chat screens through their views. They cover the private chats
 * list with its contacts and statuses tabs, the one-to-one conversation, the city group chat with
 * comments and reactions, and the people list. They also cover the push-message service and the
 * home screen's chat and people lists. Each test seeds either the local database through Tabla or
 * the server tables through servidor.ejecutar. It then clicks views, picks dialog entries by their
 * labels, and checks server rows, local rows, toasts or the pushes the server recorded. comun
 * starts every test from the same logged-in session with the shared globals cleared; the helpers
 * used throughout, such as sesion, abrir, lista, esperar, elegir, aviso and valor, are inherited
 * from Prueba.
 */
package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** misMensajes (chats, contacts, states), ChatEspecifico, Chat, miEstado, ListadoCli and Fcm, against the backend replacement. */
public class ChatTest extends Prueba {

    /**
     * The Robolectric application, used as the context for Tabla, intents and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void comun() {
        // Every test starts logged in as the same user in the same city. The globals reset here
        // are ones the screens and the push service set, so values from one test do not carry into
        // the next.
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        Globales.activado = "";
        Globales.idnum = "";
        Globales.leido = "N";
        // listBook is emptied because the push test below counts its entries after four pushes.
        Globales.listBook.clear();
        // click.mp3 / ring.mp3 of res/raw play as media of 1 s
        ShadowMediaPlayer.setMediaInfoProvider(d -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Builds the intent the conversation screen expects: the peer's id goes both in "foto" and in
     * usuarioDestino, with the session user as usuario.
     */
    private Intent chatCon(String id, String nomb) {
        return new Intent(app, ChatEspecifico.class).putExtra("foto", id).putExtra("dom", Globales.dom)
                .putExtra("usuario", new Usuario2("ana", "Ana")).putExtra("usuarioDestino", new Usuario2(id, nomb));
    }

    /** A long press on a row, as the screen's RecyclerTouchListener reports it (the gesture detector's time-out). */
    private static void mantener(RecyclerView rv, int fila) {
        // Takes the first item-touch listener from RecyclerView's private mOnItemTouchListeners
        // list and its clicklistener field, then calls onLongClick on it directly. This depends on
        // those private names, and the main looper is idled afterwards so the dialog the handler
        // opens is showing.
        Object oyente = ReflectionHelpers.getField(((List<?>) ReflectionHelpers.getField(rv, "mOnItemTouchListeners")).get(0), "clicklistener");
        ReflectionHelpers.callInstanceMethod(oyente, "onLongClick",
                ReflectionHelpers.ClassParameter.from(View.class, rv.findViewHolderForAdapterPosition(fila).itemView),
                ReflectionHelpers.ClassParameter.from(int.class, fila));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- misMensajes

    @Test
    public void misChatsAbrenLaConversacion() {
        // A single stored chat from the peer; tapping the row's noleido view has to open the
        // conversation with that peer as usuarioDestino.
        new Tabla(app).agregarMensajes("7", "Hola Ana", "beto", "ana", "Ana", "Beto", "12-12-2026 10:00", "N", "N", "2", "", "", "", "", "0");
        misMensajes m = abrir(misMensajes.class);
        RecyclerView rv = lista(m, R.id.rvLista, 1);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.noleido).performClick();
        Intent i = abierta(m, ChatEspecifico.class);
        assertEquals("beto", ((Usuario2) i.getSerializableExtra("usuarioDestino")).getId());
    }

    /**
     * Opens the add-contact dialog, types the text and presses its confirm view; the validation
     * runs on that press.
     */
    private void agregar(misMensajes m, String quien) {
        m.findViewById(R.id.imageView201).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editTextNumber2)).setText(quien);
        d.findViewById(R.id.textView161).performClick();
    }

    @Test
    public void agregoUnContactoPorSuUsuario() throws Exception {
        misMensajes m = abrir(misMensajes.class);
        agregar(m, "Beto");
        // The lookup runs on the server, so the test waits for the confirmation dialog titled with
        // the found user's name before accepting.
        esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Agregar a Beto".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        elegir("Aceptar");
        aviso("Contacto Agregado");
        // Both stores are checked: the server's contactos row, and the local flag from
        // buscarContacto, which is "F" once the contact exists and "V" after removal, as the test
        // further down asserts.
        assertEquals("Beto", valor("SELECT nomb FROM contactos WHERE id2 = 'ana' AND id3 = 'beto'"));
        assertEquals("F", new Tabla(app).buscarContacto("beto"));
    }

    @Test
    public void contactoCortoPropioORepetido() {
        new Tabla(app).agregarCon("1", "ana", "beto", "Beto");
        misMensajes m = abrir(misMensajes.class);
        agregar(m, "be");
        assertEquals("Ingresa al menos 3 caracteres", ShadowToast.getTextOfLatestToast());
        agregar(m, "ANA");
        assertEquals("No podes Agregarte", ShadowToast.getTextOfLatestToast());
        agregar(m, "beto");
        assertEquals("El Contacto ya Existe", ShadowToast.getTextOfLatestToast());
    }


    @Test
    public void eliminoUnContacto() throws Exception {
        // The id the server insert returns is reused as the local contact id, so both stores name
        // the same contact.
        String id = servidor.ejecutar("INSERT INTO contactos (id2, id3, nomb) VALUES ('ana', 'beto', 'Beto')");
        new Tabla(app).agregarCon(id, "ana", "beto", "Beto");
        misMensajes m = abrir(misMensajes.class);
        // A long press on the only contact row opens the options dialog with "Eliminar Contacto".
        mantener(lista(m, R.id.rvLista2, 1), 0);
        elegir("Eliminar Contacto");
        elegir("Aceptar");
        aviso("Contacto Eliminado");
        assertEquals("0", valor("SELECT COUNT(*) FROM contactos"));
        assertEquals("V", new Tabla(app).buscarContacto("beto"));
    }

    @Test
    public void vacioUnChatParaAmbos() throws Exception {
        // Two local chats, with the peer also placed in the AMIGOS group.
        dosChatsYBetoEnAmigos();
        misMensajes m = abrir(misMensajes.class);
        RecyclerView rv = lista(m, R.id.rvLista, 2);
        // The row is found by its shown name rather than assumed to be at a fixed position.
        mantener(rv, rv.getChildAdapterPosition(fila(rv, R.id.txNomb, "Beto")));
        elegir("Vaciar Chat para Ambos");
        elegir("Aceptar");
        // After emptying, one chat is left in the list, and the pair's server and local messages
        // are both gone. The AMIGOS filter then shows no chat, because the emptied chat was the
        // only one in that group.
        esperar(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("0", valor("SELECT COUNT(*) FROM mensajes"));
        assertTrue(new Tabla(app).mostrarMensajesChat("ana", "beto").isEmpty());
        ((android.widget.Spinner) m.findViewById(R.id.spinner7)).setSelection(1); // AMIGOS
        esperar(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void agregoComoContactoAQuienMeEscribio() throws Exception {
        // The second attempt must be refused, so the test waits for the local flag to turn "F"
        // before pressing again; otherwise the duplicate check could run before the first insert
        // had been stored.
        new Tabla(app).agregarMensajes("1", "Hola Ana", "beto", "ana", "Ana", "Beto", "12-12-2026 10:00", "N", "N", "3", "", "", "", "", "0");
        misMensajes m = abrir(misMensajes.class);
        RecyclerView rv = lista(m, R.id.rvLista, 1);
        mantener(rv, 0);
        elegir("Agregar Contacto");
        esperar(() -> !valor("SELECT COUNT(*) FROM contactos").equals("0"));
        assertEquals("beto", valor("SELECT id3 FROM contactos WHERE id2 = 'ana'"));
        esperar(() -> new Tabla(app).buscarContacto("beto").equals("F"));
        mantener(rv, 0);
        elegir("Agregar Contacto");
        assertEquals("El Contacto ya Existe", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void veoLosEstadosDeMisContactos() throws Exception {
        // A status post dated today in the session city from a stored contact; the statuses tab's
        // row has to count it as "1 Estados".
        servidor.ejecutar("INSERT INTO publicaciones (grupo, origen, mensaje, fecha, hora, ciudad, imagen) VALUES"
                + " ('Estados', 'beto', 'De viaje', ?, '08:00:00', 'La Quiaca-Jujuy', 'C')", hoy());
        new Tabla(app).agregarCon("1", "ana", "beto", "Beto");
        misMensajes m = abrir(misMensajes.class);
        RecyclerView rv = lista(m, R.id.rvLista3, 1);
        TextView cant = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txFecha);
        assertTrue(cant.getText().toString(), cant.getText().toString().contains("1 Estados"));
        tocar(rv, 0);
        Intent i = abierta(m, miEstado.class);
        // abierta returns the intent the list screen started, and abrir builds miEstado from that
        // same intent, so the extras under test are the ones actually passed.
        miEstado e = abrir(miEstado.class, i);
        RecyclerView estados = lista(e, R.id.rvEstado, 1);
        assertEquals("De viaje", texto(estados.findViewHolderForAdapterPosition(0).itemView, R.id.tvMensaje));
    }

    @Test
    public void publicoMiEstado() throws Exception {
        // The first press, with empty text, must be refused by toast; the second, with text, must
        // store a status row for today under the session user.
        miEstado e = abrir(miEstado.class, "dom", Globales.dom, "id", "ana", "nomb", "Ana");
        e.findViewById(R.id.imageView204).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText texto = (EditText) shadowOf(d).getView();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the click run, including the toast,
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Se te olvido escribir el mensaje.", ShadowToast.getTextOfLatestToast());
        e.findViewById(R.id.imageView204).performClick();
        d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("En clase");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        lista(e, R.id.rvEstado, 1);
        assertEquals("En clase", valor("SELECT mensaje FROM publicaciones WHERE grupo = 'Estados' AND origen = 'ana' AND fecha = ?", hoy()));
    }

    @Test
    public void eliminoMiEstado() throws Exception {
        // After the status is deleted, the server holds no status posts and the screen has set
        // Globales.actualizaEstado to "S".
        servidor.ejecutar("INSERT INTO publicaciones (grupo, origen, mensaje, fecha, hora, ciudad, imagen) VALUES"
                + " ('Estados', 'ana', 'En clase', ?, '08:00:00', 'La Quiaca-Jujuy', 'C')", hoy());
        miEstado e = abrir(miEstado.class, "dom", Globales.dom, "id", "ana", "nomb", "Ana");
        lista(e, R.id.rvEstado, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageV2).performClick();
        elegir("Aceptar");
        aviso("Estado Eliminado");
        assertEquals("0", valor("SELECT COUNT(*) FROM publicaciones WHERE grupo = 'Estados'"));
        assertEquals("S", Globales.actualizaEstado);
    }


    @Test
    public void miContactoChatPerfilYEstados() {
        // The contact row has three targets: noleido opens the conversation with "foto" set to the
        // contact's id, imageV6 opens that contact's statuses, and imageV opens a profile dialog
        // whose occupation text loads later.
        new Tabla(app).agregarCon("1", "ana", "beto", "Beto");
        misMensajes m = abrir(misMensajes.class);
        View fila = lista(m, R.id.rvLista2, 1).findViewHolderForAdapterPosition(0).itemView;
        fila.findViewById(R.id.noleido).performClick();
        Intent chat = abierta(m, ChatEspecifico.class);
        assertEquals("beto", chat.getStringExtra("foto"));
        fila.findViewById(R.id.imageV6).performClick();
        Intent estados = abierta(m, miEstado.class);
        assertEquals("beto", estados.getStringExtra("id"));
        fila.findViewById(R.id.imageV).performClick();
        android.app.Dialog perfil = ShadowDialog.getLatestDialog();
        esperar(() -> ((TextView) perfil.findViewById(R.id.textView4)).getText().toString().contains("Comerciante"));
    }

    @Test
    public void abroElListado() {
        // textView35 opens the members list, which must start with no rows.
        misMensajes m = abrir(misMensajes.class);
        m.findViewById(R.id.textView35).performClick();
        Intent i = abierta(m, Listado.class);
        // a stub: the screen opens on an empty member list
        assertEquals(0, ((RecyclerView) abrir(Listado.class, i).findViewById(R.id.rvLista)).getAdapter().getItemCount());
    }

    /**
     * Seeds two local chats from two senders and puts the first sender in the AMIGOS group, for
     * the filter tests.
     */
    private void dosChatsYBetoEnAmigos() {
        Tabla t = new Tabla(app);
        t.agregarMensajes("1", "Hola Ana", "beto", "ana", "Ana", "Beto", "12-12-2026 10:00", "N", "N", "3", "", "", "", "", "0");
        t.agregarMensajes("2", "Buen día", "admin", "ana", "Ana", "Administrador", "12-12-2026 10:05", "N", "N", "3", "", "", "", "", "0");
        t.agregarGrupo("beto", "AMIGOS");
    }

    @Test
    public void filtroMisChatsPorGrupo() {
        dosChatsYBetoEnAmigos();
        misMensajes m = abrir(misMensajes.class);
        RecyclerView rv = lista(m, R.id.rvLista, 2);
        ((android.widget.Spinner) m.findViewById(R.id.spinner7)).setSelection(1); // AMIGOS
        esperar(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Beto", texto(lista(m, R.id.rvLista, 1).findViewHolderForAdapterPosition(0).itemView, R.id.txNomb));
    }

    @Test
    public void vuelvoConUnGrupoElegidoYCadaChatConservaSuNombre() {
        dosChatsYBetoEnAmigos();
        // Built by hand rather than with abrir so the controller is kept for the lifecycle calls
        // below.
        org.robolectric.android.controller.ActivityController<misMensajes> c = Robolectric.buildActivity(misMensajes.class).setup();
        misMensajes m = c.get();
        RecyclerView rv = lista(m, R.id.rvLista, 2);
        ((android.widget.Spinner) m.findViewById(R.id.spinner7)).setSelection(1); // AMIGOS
        esperar(() -> rv.getAdapter().getItemCount() == 1);
        calma();
        // The filtered list has to survive the stop and restart, and the single remaining row
        // still has to show the right name.
        c.pause().stop().restart().start().resume(); // back from a conversation: the chats reload under the filter
        calma();
        assertEquals("Beto", texto(lista(m, R.id.rvLista, 1).findViewHolderForAdapterPosition(0).itemView, R.id.txNomb));
    }

    @Test
    public void abroMisPropiosEstados() {
        // imageView203 opens the session user's own statuses, with that user's id and name as
        // extras.
        misMensajes m = abrir(misMensajes.class);
        m.findViewById(R.id.imageView203).performClick();
        Intent i = abierta(m, miEstado.class);
        assertEquals("ana", i.getStringExtra("id"));
        assertEquals("Ana", i.getStringExtra("nomb"));
    }

    @Test
    public void contactoQueNoSeEncuentra() {
        // A name with no matching server user must end in the "No se encontro al Usuario" notice.
        misMensajes m = abrir(misMensajes.class);
        agregar(m, "carla");
        aviso("No se encontro al Usuario");
    }

    @Test
    public void perfilDeQuienMeEscribioConSusBotones() {
        new Tabla(app).agregarMensajes("1", "Hola Ana", "beto", "ana", "Ana", "Beto", "12-12-2026 10:00", "N", "N", "3", "", "", "", "", "0");
        // no permission requests among the screens it opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        misMensajes m = abrir(misMensajes.class);
        lista(m, R.id.rvLista, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageV).performClick();
        android.app.Dialog perfil = ShadowDialog.getLatestDialog();
        esperar(() -> ((TextView) perfil.findViewById(R.id.textView4)).getText().toString().contains("Comerciante"));
        perfil.findViewById(R.id.imageView136).performClick();
        Intent i = abierta(m, iconos.class);
        assertEquals("beto", i.getStringExtra("id"));
        perfil.findViewById(R.id.cliente5).performClick();
        i = abierta(m, Ver.class);
        assertEquals("clientes2", i.getStringExtra("grupo"));
        perfil.findViewById(R.id.imageView120).performClick();
        assertEquals("Almacén Beto", abierta(m, Menu2.class).getStringExtra("Nnomb"));
    }

    @Test
    public void soloMensajesNoLeidos() {
        Tabla t = new Tabla(app);
        t.agregarMensajes("1", "Hola Ana", "beto", "ana", "Ana", "Beto", "12-12-2026 10:00", "N", "N", "2", "", "", "", "", "0");
        t.agregarMensajes("2", "Buen día", "admin", "ana", "Ana", "Administrador", "12-12-2026 10:05", "N", "N", "3", "", "", "", "", "0");
        misMensajes m = abrir(misMensajes.class);
        RecyclerView rv = lista(m, R.id.rvLista, 2);
        m.findViewById(R.id.textView217).performClick();
        assertEquals("TODOS LOS MENSAJES", texto(m, R.id.textView217));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- ChatEspecifico

    @Test
    public void envioUnMensaje() throws Exception {
        // The push is checked first, then the server row. The push's idnum must equal the server's
        // idMensaje and the local copy's id, and the local copy's estado must be "1".
        ChatEspecifico c = abrir(ChatEspecifico.class, chatCon("beto", "Beto"));
        assertEquals("Beto", texto(c, R.id.textView27));
        ((EditText) c.findViewById(R.id.etTexto)).setText("Hola Beto");
        c.findViewById(R.id.btnEnviar).performClick();
        esperar(() -> !servidor.pushes.isEmpty());
        String id = valor("SELECT idMensaje FROM mensajes WHERE usuarioOrigen = 'ana' AND mensaje = 'Hola Beto'");
        assertEquals("beto", servidor.pushes.get(0).get("id"));
        assertEquals("Mensaje", servidor.pushes.get(0).get("detalle"));
        assertEquals(id, servidor.pushes.get(0).get("idnum"));
        List<Mensaje> l = new Tabla(app).mostrarMensajesChat("ana", "beto");
        assertEquals(id, l.get(0).getIdMensaje());
        assertEquals("1", l.get(0).getEstado());
        assertEquals(1, ((RecyclerView) c.findViewById(R.id.rvMensajes)).getAdapter().getItemCount());
    }

    @Test
    public void mensajeVacioNoSeEnvia() throws Exception {
        // An empty text is refused by toast and the server's message count stays at 1, the count
        // it holds before this test sends anything.
        ChatEspecifico c = abrir(ChatEspecifico.class, chatCon("beto", "Beto"));
        c.findViewById(R.id.btnEnviar).performClick();
        assertEquals("Se te olvido escribir el mensaje.", ShadowToast.getTextOfLatestToast());
        assertEquals("1", valor("SELECT COUNT(*) FROM mensajes"));
    }


    /**
     * Opens the attach menu, whose list must show four options, and taps one; the tests use 0 for
     * a gallery image, 2 for my location and 3 for a contact.
     */
    private void adjunto(ChatEspecifico c, int opcion) {
        c.findViewById(R.id.imageView19).performClick();
        tocar(lista(c, R.id.rvMulti, 4), opcion);
    }

    @Test
    public void envioImagenContactoYUbicacion() throws Exception {
        // Stores a local contact so option 3 has someone to pick.
        new Tabla(app).agregarCon("1", "ana", "admin", "Administrador");
        ChatEspecifico c = abrir(ChatEspecifico.class, chatCon("beto", "Beto"));
        // imagen de la galeria
        adjunto(c, 0);
        // The gallery request is answered by hand with a 5-byte temporary file. The server must
        // then hold png/<id>.png of 5 bytes, with "5" as the row's peso and "Imagen" as the push
        // detail.
        Intent pedido = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pedido.getType());
        File f = File.createTempFile("foto", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3, 4, 5});
        shadowOf(c).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        esperar(() -> servidor.pushes.size() == 1);
        String id = valor("SELECT idMensaje FROM mensajes WHERE icono = 'C'");
        assertEquals("5", valor("SELECT peso FROM mensajes WHERE idMensaje = ?", id));
        assertEquals(5, servidor.archivo("png/" + id + ".png").length());
        assertEquals("Imagen", servidor.pushes.get(0).get("detalle"));
        // uno de mis contactos
        adjunto(c, 3);
        elegir("Administrador");
        esperar(() -> servidor.pushes.size() == 2);
        // The contact is sent as a message with icono "P", the contact's name as text, and its id
        // stored in latitud.
        assertEquals("Administrador", valor("SELECT mensaje FROM mensajes WHERE icono = 'P' AND latitud = 'admin'"));
        // mi ubicacion, con el GPS apagado y encendido
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, option 2 only shows the toast; with GPS on, permission granted and a last
        // known fix of -22.1, -65.6, it sends an icono "G" row with latitud "-22.1", the third
        // push.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        adjunto(c, 2);
        assertEquals("Active su GPS", ShadowToast.getTextOfLatestToast());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(-22.1);
        l.setLongitude(-65.6);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        adjunto(c, 2);
        esperar(() -> servidor.pushes.size() == 3);
        assertEquals("-22.1", valor("SELECT latitud FROM mensajes WHERE icono = 'G'"));
        assertEquals("Ubicacion", servidor.pushes.get(2).get("detalle"));
    }

    @Test
    public void envioUnAudio() throws Exception {
        // The first tap starts recording. The test then writes 3 bytes to grabacion.mp3 in the
        // app's mp3 folder as the recording, and the second tap uploads it as mp3/<id>.mp3.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ChatEspecifico c = abrir(ChatEspecifico.class, chatCon("beto", "Beto"));
        c.findViewById(R.id.imageView106).performClick();
        assertEquals("Grabando...", ShadowToast.getTextOfLatestToast());
        // what the microphone recorded
        Files.write(new File(c.getExternalFilesDir("mp3"), "grabacion.mp3").toPath(), new byte[]{9, 8, 7});
        c.findViewById(R.id.imageView106).performClick();
        esperar(() -> !servidor.pushes.isEmpty());
        String id = valor("SELECT idMensaje FROM mensajes WHERE icono = 'A'");
        assertEquals(3, servidor.archivo("mp3/" + id + ".mp3").length());
        assertEquals("Audio", servidor.pushes.get(0).get("detalle"));
    }

    @Test
    public void recibidoConElChatAbiertoSeLeeYSeAvisa() throws Exception {
        // Opening the conversation has to set Globales.activado to the peer's id before the push
        // arrives.
        ChatEspecifico c = abrir(ChatEspecifico.class, chatCon("beto", "Beto"));
        assertEquals("beto", Globales.activado);
        Fcm f = Robolectric.setupService(Fcm.class);
        push(f, "Mensaje", "Beto", "beto");
        // the screen's 1 s poll picks the push up, syncs, and reports the message read
        esperar(() -> {
            // Each pass advances the main looper clock by 1 s so the screen's poll gets a turn;
            // the loop ends once the server's estado for message 1 reaches "4".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return valor("SELECT estado FROM mensajes WHERE idMensaje = 1").equals("4");
        });
        assertEquals(1, ((RecyclerView) c.findViewById(R.id.rvMensajes)).getAdapter().getItemCount());
        esperar(() -> servidor.pushes.stream().anyMatch(p -> "LEIDO".equals(p.get("detalle"))));
        // The read receipt goes to the peer, with the message id "1" from the push's idnum as its
        // titulo.
        Map<String, String> leido = servidor.pushes.stream().filter(p -> "LEIDO".equals(p.get("detalle"))).findFirst().get();
        assertEquals("beto", leido.get("id"));
        assertEquals("1", leido.get("titulo"));
    }

    @Test
    public void ubicacionCompartidaConElGpsApagado() {
        // A location message from the peer; with GPS off, tapping its icon must show the toast and
        // start no activity.
        new Tabla(app).agregarMensajes("1", "Ubicacion", "beto", "ana", "Ana", "Beto", "12-12-2026 10:00", "N", "G", "3", "-22.1", "-65.6", "", "", "0");
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ChatEspecifico c = abrir(ChatEspecifico.class, chatCon("beto", "Beto"));
        lista(c, R.id.rvMensajes, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView20).performClick();
        assertEquals("Active su GPS", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(c).getNextStartedActivity());
    }

    @Test
    public void eliminoMiMensaje() throws Exception {
        // The local copy uses id 2, the id the test then expects the server's row to have, so
        // deletion reaches both stores.
        servidor.ejecutar("INSERT INTO mensajes (mensaje, usuarioOrigen, usuarioDestino, nombreOrigen, nombreDestino, fecha, estado)"
                + " VALUES ('Me equivoqué', 'ana', 'beto', 'Ana', 'Beto', '12-12-2026 11:00', '2')");
        new Tabla(app).agregarMensajes("2", "Me equivoqué", "ana", "beto", "Beto", "Ana", "12-12-2026 11:00", "N", "N", "2", "", "", "", "", "0");
        ChatEspecifico c = abrir(ChatEspecifico.class, chatCon("beto", "Beto"));
        RecyclerView rv = lista(c, R.id.rvMensajes, 1);
        // A tap on the date of my own message opens the options list with "Eliminar Mensaje" and
        // "Modificar Mensaje".
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFecha).performClick();
        elegir("Eliminar Mensaje");
        elegir("Aceptar");
        esperar(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("0", valor("SELECT COUNT(*) FROM mensajes WHERE idMensaje = 2"));
        esperar(() -> servidor.pushes.stream().anyMatch(p -> "BORRAR".equals(p.get("detalle"))));
    }


    @Test
    public void modificoMiMensajeSiCambia() throws Exception {
        // Saving unchanged text gives the "SIN CAMBIOS" toast; changed text updates the server row
        // and shows the "Mensaje Modificado" notice.
        servidor.ejecutar("INSERT INTO mensajes (mensaje, usuarioOrigen, usuarioDestino, nombreOrigen, nombreDestino, fecha, estado)"
                + " VALUES ('Hola Bto', 'ana', 'beto', 'Ana', 'Beto', '12-12-2026 11:00', '2')");
        new Tabla(app).agregarMensajes("2", "Hola Bto", "ana", "beto", "Beto", "Ana", "12-12-2026 11:00", "N", "N", "2", "", "", "", "", "0");
        ChatEspecifico c = abrir(ChatEspecifico.class, chatCon("beto", "Beto"));
        View fecha = lista(c, R.id.rvMensajes, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFecha);
        fecha.performClick();
        elegir("Modificar Mensaje");
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etTexto2)).setText("Hola Bto");
        d.findViewById(R.id.textView50).performClick();
        assertEquals("SIN CAMBIOS", ShadowToast.getTextOfLatestToast());
        fecha.performClick();
        elegir("Modificar Mensaje");
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etTexto2)).setText("Hola Beto");
        d.findViewById(R.id.textView50).performClick();
        aviso("Mensaje Modificado");
        assertEquals("Hola Beto", valor("SELECT mensaje FROM mensajes WHERE idMensaje = 2"));
    }

    @Test
    public void reaccionoAUnMensajeRecibido() throws Exception {
        // A reaction picked from a received message's options must set leido to "1" on the server
        // and push a REACCION notice.
        new Tabla(app).agregarMensajes("1", "Hola Ana", "beto", "ana", "Ana", "Beto", "12-12-2026 10:00", "N", "N", "3", "", "", "", "", "0");
        ChatEspecifico c = abrir(ChatEspecifico.class, chatCon("beto", "Beto"));
        lista(c, R.id.rvMensajes, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFecha).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView31).performClick();
        esperar(() -> valor("SELECT leido FROM mensajes WHERE idMensaje = 1").equals("1"));
        esperar(() -> servidor.pushes.stream().anyMatch(p -> "REACCION".equals(p.get("detalle"))));
    }

    @Test
    public void unVideoQueFallaSeVuelveABajarElMismo() throws Exception {
        // Two video messages with local files 1.mp4 and 2.mp4. Their times differ only in the last
        // digit, so message 1 shows first and message 2 sits at position 1.
        File mp4 = app.getExternalFilesDir("mp4");
        for (String id : new String[]{"1", "2"}) {
            Files.write(new File(mp4, id + ".mp4").toPath(), new byte[]{1, 2, 3});
            new Tabla(app).agregarMensajes(id, "", "beto", "ana", "Ana", "Beto", "12-12-2026 10:0" + id, "N", "V", "3", "", "", "", "", "3");
        }
        ChatEspecifico c = abrir(ChatEspecifico.class, chatCon("beto", "Beto"));
        lista(c, R.id.rvMensajes, 2).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView20).performClick();
        android.widget.VideoView v = c.findViewById(R.id.videoView);
        // onError is fired directly through the shadow as if playback of the video at position 1
        // had failed; only 2.mp4 may be removed for downloading again.
        shadowOf(v).getOnErrorListener().onError(null, 1, 0);
        // the video that failed is the one deleted and fetched again, not another message's
        assertTrue(new File(mp4, "1.mp4").exists());
        assertTrue(!new File(mp4, "2.mp4").exists());
    }

    // ---------------------------------------------------------------- Fcm

    private static void push(Fcm f, String detalle, String titulo, String cliente) {
        // Builds a RemoteMessage from a Bundle of data keys addressed to the session user, with
        // idnum always "1", and hands it to the service synchronously.
        Bundle b = new Bundle();
        b.putString("titulo", titulo);
        b.putString("detalle", detalle);
        b.putString("cliente", cliente);
        b.putString("id", "ana");
        b.putString("idnum", "1");
        f.onMessageReceived(new RemoteMessage(b));
    }

    @Test
    public void fcmMensajeNotificaYSincroniza() throws Exception {
        // A chat message push has to post one notification and mark the message "2" locally and on
        // the server. It also sends "Mensaje Recibido" back to the sender and sets
        // Globales.freshLista to "S".
        Fcm f = Robolectric.setupService(Fcm.class);
        push(f, "Mensaje", "Beto", "beto");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        esperar(() -> !servidor.pushes.isEmpty());
        assertEquals("2", new Tabla(app).mostrarMensajesChat("ana", "beto").get(0).getEstado());
        assertEquals("2", valor("SELECT estado FROM mensajes WHERE idMensaje = 1"));
        assertEquals("Mensaje Recibido", servidor.pushes.get(0).get("detalle"));
        assertEquals("beto", servidor.pushes.get(0).get("id"));
        assertEquals("S", Globales.freshLista);
    }

    @Test
    public void fcmCadaAvisoMuestraSuNotificacion() {
        // Each of the thirteen kinds must post exactly one notification; cancelAll between pushes
        // makes each count reflect only the latest push.
        String[] avisos = {"Mensaje", "Imagen", "Audio", "Pedido", "Ubicacion", "Video", "Gif", "Contacto", "Documento",
                "Grupo Vecinos", "Chat de Mi Tienda", "Noticia", "Timbre"};
        Fcm f = Robolectric.setupService(Fcm.class);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String a : avisos) {
            push(f, a, "Beto", "beto");
            assertEquals(a, 1, shadowOf(nm).size());
            nm.cancelAll();
        }
    }

    @Test
    public void fcmBorraReaccionaModificaYMarcaLeido() {
        Tabla t = new Tabla(app);
        t.agregarMensajes("5", "Hola", "ana", "beto", "Beto", "Ana", "12-12-2026 10:00", "N", "N", "2", "", "", "", "", "0");
        t.agregarMensajes("6", "Chau", "beto", "ana", "Ana", "Beto", "12-12-2026 10:01", "N", "N", "3", "", "", "", "", "0");
        Fcm f = Robolectric.setupService(Fcm.class);
        push(f, "REACCION", "5", "3");
        push(f, "MODIFICAR", "5", "Hola Beto");
        push(f, "LEIDO", "5", "beto");
        push(f, "BORRAR", "6", "beto");
        List<Mensaje> l = t.mostrarMensajesChat("ana", "beto");
        assertEquals(1, l.size());
        assertEquals("3", l.get(0).getLeido());
        assertEquals("Hola Beto", l.get(0).getMensaje());
        assertEquals("4", l.get(0).getEstado());
        assertEquals(4, Globales.listBook.size());
    }


    // ---------------------------------------------------------------- Menu: AdMensajes2, AdaptadorUsuariosMenu

    private Menu menu() {
        // Supplies every extra Menu.onCreate reads, plus "tok", which setLocation sends with
        // login.
        return abrir(Menu.class, "id", "ana", "nomb", "Ana", "dire", "", "celu", "", "ciudad", "La Quiaca-Jujuy",
                "pas", "abcd", "pas2", "", "pais", "Argentina", "barrio", "", "tok", "");
    }

    @Test
    public void menuMisChatsYPersonas() throws Exception {
        // The home screen's chat list comes from the local table, so one stored chat gives one
        // row, and its noleido view opens that conversation.
        new Tabla(app).agregarMensajes("1", "Hola Ana", "beto", "ana", "Ana", "Beto", "12-12-2026 10:00", "N", "N", "3", "", "", "", "", "0");
        Menu m = menu();
        RecyclerView chats = lista(m, R.id.rvLista, 1);
        chats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.noleido).performClick();
        Intent i = abierta(m, ChatEspecifico.class);
        assertEquals("beto", ((Usuario2) i.getSerializableExtra("usuarioDestino")).getId());
        // Three server users appear in the horizontal list, and a long press on the third one's
        // icon offers "Agregar Contacto", which stores the contact on the server.
        RecyclerView personas = lista(m, R.id.rvLista2, 3);
        personas.scrollToPosition(2); // Administrador, Ana, Beto
        alto(personas, 4000);
        assertEquals("Beto", texto(personas.findViewHolderForAdapterPosition(2).itemView, R.id.textNoti2));
        personas.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageV3).performLongClick();
        elegir("Agregar Contacto");
        esperar(() -> !valor("SELECT COUNT(*) FROM contactos").equals("0"));
        assertEquals("beto", valor("SELECT id3 FROM contactos WHERE id2 = 'ana'"));
    }


    @Test
    public void anularMiPedidoAvisaALaTiendaPorFcm() throws Exception {
        // The store owner's device token is set first, so the test can check that the push reaches
        // that token and names the ordering client.
        servidor.ejecutar("UPDATE usuarios SET mitoken = 'equipo-de-beto' WHERE cli_id = 'beto'");
        servidor.ejecutar("INSERT INTO pedidos (fecha, hora, negid, negnomb, clid, cliente, pagar, pedido) VALUES"
                + " ('12-12-2026', '10:00:00', 1, 'Almacén Beto', 'ana', 'Ana', '100', '1 Pan')");
        Menu2 m = tiendaDeBeto();
        lista(m, R.id.rvLista, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView197).performClick();
        elegir("Borrar Pedido");
        elegir("Aceptar");
        esperar(() -> !servidor.pushes.isEmpty());
        assertEquals("equipo-de-beto", servidor.pushes.get(0).get("token"));
        assertEquals("ana", servidor.pushes.get(0).get("cliente"));
    }

    // ---------------------------------------------------------------- Chat, ListadoCli

    @Test
    public void chatDeLaCiudadPorGrupo() throws Exception {
        // Group "1" shows the Alquiler posts of the session city. An empty send is refused by
        // toast, and a sent post is stored under grupo Alquiler.
        servidor.ejecutar("INSERT INTO publicaciones (grupo, origen, mensaje, fecha, hora, ciudad, imagen) VALUES"
                + " ('Alquiler', 'beto', 'Alquilo depto', '12-12-2026', '08:00:00', 'La Quiaca-Jujuy', 'C')");
        Chat c = abrir(Chat.class, "pos", "", "grupo", "1");
        RecyclerView rv = lista(c, R.id.rvMensajes2, 1);
        assertEquals("Alquilo depto", texto(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tvMensaje));
        c.findViewById(R.id.imageView65).performClick();
        assertEquals("Se te olvido escribir el mensaje.", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.etTexto5)).setText("Busco depto");
        c.findViewById(R.id.imageView65).performClick();
        lista(c, R.id.rvMensajes2, 2);
        assertEquals("Alquiler", valor("SELECT grupo FROM publicaciones WHERE mensaje = 'Busco depto' AND origen = 'ana'"));
    }

    @Test
    @Config(qualifiers = "w360dp-h700dp-xhdpi")
    public void losComentariosAbrenEnElMasNuevo() throws Exception {
        // The screen size is fixed by the qualifiers so the last row's on-screen visibility can be
        // measured. The 25 comments point at idmensaje 4, the id the test expects the inserted
        // post to get.
        servidor.ejecutar("INSERT INTO publicaciones (grupo, origen, mensaje, fecha, hora, ciudad, imagen, comentarios) VALUES"
                + " ('Alquiler', 'beto', 'Alquilo depto', '12-12-2026', '08:00:00', 'La Quiaca-Jujuy', 'C', 25)");
        for (int i = 1; i <= 25; i++)
            servidor.ejecutar("INSERT INTO comentarios (idmensaje, grupo, origen, mensaje, fecha, hora) VALUES"
                    + " (4, 'Alquiler', 'ana', 'Consulta " + i + "', '12-12-2026', '09:00:00')");
        Chat c = abrir(Chat.class, "pos", "", "grupo", "1");
        lista(c, R.id.rvMensajes2, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView68).performClick();
        Comentarios a = abrir(Comentarios.class, abierta(c, Comentarios.class));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // 26 rows for the 25 comments, so the newest comment sits at position 25, and it must be
        // visible without scrolling: the list opens at its end.
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 26);
        esperar(() -> rv.findViewHolderForAdapterPosition(25) != null
                && rv.findViewHolderForAdapterPosition(25).itemView.getGlobalVisibleRect(new Rect()));
        assertEquals("Consulta 25", texto(rv.findViewHolderForAdapterPosition(25).itemView, R.id.tvMensaje));
    }

    @Test
    public void quienesReaccionaronAUnaPublicacion() throws Exception {
        servidor.ejecutar("INSERT INTO publicaciones (grupo, origen, mensaje, fecha, hora, ciudad, imagen) VALUES"
                + " ('Alquiler', 'admin', 'Alquilo depto', '12-12-2026', '08:00:00', 'La Quiaca-Jujuy', 'C')");
        // Two sessions react to the same post with codes 3 and 1; the reactions screen must count
        // one for each, and each row must show the icon that matches its code.
        reaccionar("beto", "Beto", R.id.imageView28, "3");
        Chat c = reaccionar("ana", "Ana", R.id.imageView26, "1");
        lista(c, R.id.rvMensajes2, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView56).performClick();
        iconos ic = abrir(iconos.class, abierta(c, iconos.class));
        assertEquals("Me Gusta 1 | No me Gusta 0 | Gracioso 1 | Asombrado 0", texto(ic, R.id.textView139));
        RecyclerView rv = lista(ic, R.id.rvIcon, 2);
        assertEquals(R.drawable.icono3, shadowOf(((ImageView) fila(rv, R.id.textView77, "Beto").findViewById(R.id.imageView34)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icono1, shadowOf(((ImageView) fila(rv, R.id.textView77, "Ana").findViewById(R.id.imageView34)).getDrawable()).getCreatedFromResId());
    }

    /** The user reacts from the post's row in Chat, as the adapter sends it (its id is the session's at opening). */
    private Chat reaccionar(String id, String nomb, int icono, String codigo) {
        // The session is switched before Chat is opened, so each reaction is sent under that
        // user's id.
        sesion(id, nomb, "La Quiaca-Jujuy", "Argentina");
        Chat c = abrir(Chat.class, "pos", "", "grupo", "1");
        lista(c, R.id.rvMensajes2, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(icono).performClick();
        elegir("Aceptar");
        // The wait ends once the server holds exactly one reaction with this origin and code.
        esperar(() -> valor("SELECT COUNT(*) FROM reacciones WHERE origen = ? AND icono = ?", id, codigo).equals("1"));
        calma(); // the row counts the reaction when the answer arrives
        return c;
    }

    @Test
    public void bajoElVideoDeLaPublicacionQueToco() throws Exception {
        // Two video posts; the id of the post shown at position 0 is looked up from its text, not
        // assumed. The server file under Alquiler/<id>.mp4 must then be downloaded into the app's
        // Alquiler folder, all 4 bytes.
        for (String m : new String[]{"Video 1", "Video 2"})
            servidor.ejecutar("INSERT INTO publicaciones (grupo, origen, mensaje, fecha, hora, ciudad, imagen) VALUES"
                    + " ('Alquiler', 'beto', ?, '12-12-2026', '08:00:00', 'La Quiaca-Jujuy', 'V')", m);
        Chat c = abrir(Chat.class, "pos", "", "grupo", "1");
        RecyclerView rv = lista(c, R.id.rvMensajes2, 2);
        String id = valor("SELECT idmensaje FROM publicaciones WHERE mensaje = ?", texto(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tvMensaje));
        servidor.guardar("Alquiler/" + id + ".mp4", new byte[]{1, 2, 3, 4});
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView17).performClick();
        File f = new File(c.getExternalFilesDir("Alquiler"), id + ".mp4");
        esperar(() -> f.length() == 4);
    }

    @Test
    public void personasDeMiCiudad() {
        // Three people are listed, and typing "docente" leaves one row without any button press,
        // so the filter runs as the text changes.
        ListadoCli l = abrir(ListadoCli.class);
        RecyclerView rv = lista(l, R.id.rvLista, 3);
        ((EditText) l.findViewById(R.id.etBuscar)).setText("docente");
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
