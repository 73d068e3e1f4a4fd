/*
 * Robolectric tests for the social side of the app: stories (Historias) with recording, upload,
 * playback, download and deletion; comments and replies with reactions; pages (miPagina,
 * Publicaicones); the city chat room (Grupos); and the Menu feed. comun runs before each test,
 * logs in as Ana of La Quiaca-Jujuy and resets the static Globales flags that tests change, so
 * results do not depend on test order. Tests act through view ids and menu captions, then check
 * the local database with valor or the test server's files, rows and pushes through servidor. Rows
 * 1 to 3 of publicaciones are the admin's Novedades post, Ana's bicycle ad and Beto's video story,
 * and many tests rely on them.
 */
package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import net.gotev.uploadservice.UploadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** Stories, comments, replies, pages and groups (Publicaciones module of the backend replacement). */
public class PublicacionesTest extends Prueba {

    /**
     * Globales fields are static and carry over from one test to the next, so each flag a test may
     * set is put back here. The media provider makes every source report 1000 ms with no
     * preparation delay, which the audio story shows as "0:01".
     */
    @Before
    public void comun() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        Globales.administrador = false;
        Globales.actualizaBorrado = "";
        Globales.freshCanal = false;
        Globales.freshComentarios = false;
        ShadowMediaPlayer.setMediaInfoProvider(d -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Returns the row view at adapter position i. findViewHolderForAdapterPosition returns null
     * for a row that is not laid out, which would throw here, so i must be a row the list has
     * bound.
     */
    static View fila(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The admin's post on his page "Novedades", as AdapterPagina opens its comments. */
    static Intent comentariosDeNovedades() {
        // idcom 1 and posicion 0 point at post 1 as the first row.
        // comentariosDeUnaPublicacionBorrada deletes that post on the server to reach the
        // deleted-post path.
        return intent(Comentarios.class, "idd", "admin", "dom", Globales.dom, "dire", "", "celu", "", "idcom", "1",
                "mensaje", "Feria del libro el sábado en la plaza", "foto", "C", "nomb2", "Administrador",
                "fecha", "10-12-2026 - 09:00:00", "grupo", "Novedades", "posicion", "0", "canal", "SI");
    }

    /**
     * Ana sees the one story of her city, Beto's, and the empty-list text textView313 stays
     * hidden.
     */
    @Test
    public void historiasDeLaCiudad() {
        Historias a = abrir(Historias.class);
        RecyclerView rv = lista(a, R.id.recyclerViewHist, 1);
        assertEquals("Beto", texto(fila(rv, 0), R.id.tvNombreUsuario));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.textView313).getVisibility());
    }

    /**
     * A city with no stories makes textView313 visible.
     */
    @Test
    public void historiasDeOtraCiudadNoHay() {
        Globales.ciudad01 = "Yavi-Jujuy";
        Historias a = abrir(Historias.class);
        esperar(() -> a.findViewById(R.id.textView313).getVisibility() == View.VISIBLE);
    }

    @Test
    public void grabarYPublicarUnaHistoria() throws Exception {
        Historias a = abrir(Historias.class);
        lista(a, R.id.recyclerViewHist, 1);
        // imageView163 opens the publish dialog: textView321 starts and stops recording, and
        // textView319 publishes.
        a.findViewById(R.id.imageView163).performClick();
        AlertDialog pub = ShadowAlertDialog.getLatestAlertDialog();
        TextView grabar = pub.findViewById(R.id.textView321);
        grabar.performClick();
        elegir("Camara Trasera");
        // the recorder runs; stopping is allowed after three seconds
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // The button is re-enabled by a delayed main-thread task, so main-looper tasks are run one
        // at a time, up to 2000, until it is enabled.
        for (int i = 0; i < 2000 && !grabar.isEnabled(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(grabar.isEnabled());
        grabar.performClick();
        // The test writes the recording file itself, giving the upload known bytes to compare on
        // the server.
        byte[] video = "video de prueba".getBytes();
        Files.write(new File(a.getExternalFilesDir("Historias"), "grabacion.mp4").toPath(), video);

        pub.findViewById(R.id.textView319).performClick();
        elegir("Aceptar");
        // Publishing starts UploadService. The test builds the service from the started intent and
        // runs startCommand, so the upload happens inside the test.
        esperar(() -> shadowOf(a.getApplication()).peekNextStartedService() != null);
        Robolectric.buildService(UploadService.class, shadowOf(a.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        aviso("Archivo Subido");
        // The new story takes id 4, after rows 1 to 3, and is stored as a video (imagen 'V'). The
        // server holds the same bytes as Historias/4.mp4, two stories are listed, and a local
        // 4.mp4 exists.
        assertEquals("4", valor("SELECT MAX(idmensaje) FROM publicaciones WHERE grupo = 'Historias' AND origen = 'ana' AND imagen = 'V'"));
        assertTrue(Arrays.equals(video, Files.readAllBytes(servidor.archivo("Historias/4.mp4").toPath())));
        lista(a, R.id.recyclerViewHist, 2);
        assertTrue(new File(a.getExternalFilesDir("Historias"), "4.mp4").exists());
    }

    /**
     * The one-minute limit stops the first recording and the button reads GRABAR again. A second
     * tap and camera choice start a new recording, shown as PARAR.
     */
    @Test
    public void otraGrabacionTrasUnaDeUnMinuto() {
        Historias a = abrir(Historias.class);
        a.findViewById(R.id.imageView163).performClick();
        TextView grabar = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textView321);
        grabar.performClick();
        elegir("Camara Trasera");
        // the first recording reaches one minute and stops by itself
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        for (int i = 0; i < 2000 && !grabar.getText().toString().equals("GRABAR"); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("GRABAR", grabar.getText().toString());
        grabar.performClick();
        elegir("Camara Trasera");
        // Fifty main-looper tasks let the new recording start before the label is read.
        for (int i = 0; i < 50; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("PARAR", grabar.getText().toString());
    }

    /**
     * Publishing before any recording only shows the "No hay Video" toast.
     */
    @Test
    public void publicarSinVideo() {
        Historias a = abrir(Historias.class);
        a.findViewById(R.id.imageView163).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textView319).performClick();
        assertEquals("No hay Video", ShadowToast.getTextOfLatestToast());
    }

    // Comment on a story from the stories grid
    @Test
    public void comentarUnaHistoria() throws Exception {
        // textView68 on the story row opens Comentarios, and the test reopens it with that same
        // intent. The story is row 0. The sent comment becomes row 1, is stored with Ana as
        // origen, and raises the story's comentarios count to 1.
        Historias h = abrir(Historias.class);
        fila(lista(h, R.id.recyclerViewHist, 1), 0).findViewById(R.id.textView68).performClick();
        Comentarios a = abrir(Comentarios.class, abierta(h, Comentarios.class));
        lista(a, R.id.recyclerView, 1);
        ((EditText) a.findViewById(R.id.etTexto)).setText("Qué lindo video");
        a.findViewById(R.id.imageView149).performClick();
        RecyclerView rv = lista(a, R.id.recyclerView, 2);
        assertEquals("Qué lindo video", texto(fila(rv, 1), R.id.tvMensaje));
        assertEquals("1", valor("SELECT comentarios FROM publicaciones WHERE idmensaje = 3"));
        assertEquals("ana", valor("SELECT origen FROM comentarios WHERE idmensaje = 3"));
    }

    /**
     * Sending with an empty etTexto only shows a toast.
     */
    @Test
    public void comentarioVacio() {
        Comentarios a = abrir(Comentarios.class, comentariosDeNovedades());
        lista(a, R.id.recyclerView, 2);
        a.findViewById(R.id.imageView149).performClick();
        assertEquals("Se te olvido escribir el mensaje.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Row 0 repeats the post itself, and row 1 is its one comment.
     */
    @Test
    public void leerLosComentarios() {
        Comentarios a = abrir(Comentarios.class, comentariosDeNovedades());
        RecyclerView rv = lista(a, R.id.recyclerView, 2);
        assertEquals("Feria del libro el sábado en la plaza", texto(fila(rv, 0), R.id.tvMensaje));
        assertEquals("¿A qué hora empieza?", texto(fila(rv, 1), R.id.tvMensaje));
    }

    // A refresh keeps the rows until its answer, and leaves the refresh button there
    @Test
    public void refrescarComentariosYRespuestas() {
        // alto is called with 10 for the list before the refresh. Scrolling right after the
        // refresh tap, while the answer is still pending, runs over the rows kept during the
        // refresh. Both screens must show their refresh button again once done.
        Comentarios a = abrir(Comentarios.class, comentariosDeNovedades());
        RecyclerView rv = lista(a, R.id.recyclerView, 2);
        alto(rv, 10);
        a.findViewById(R.id.imageView91).performClick();
        rv.scrollBy(0, 2000);
        esperar(() -> a.findViewById(R.id.imageView91).getVisibility() == View.VISIBLE);
        Respuestas r = abrir(Respuestas.class, respuestasDelComentario());
        lista(r, R.id.rv4, 2);
        r.findViewById(R.id.imageView95).performClick();
        esperar(() -> r.findViewById(R.id.imageView95).getVisibility() == View.VISIBLE);
    }

    /**
     * The server loses post 1 before the screen loads. The deleted notice shows, the screen
     * finishes, and Globales.actualizaBorrado becomes "0", the posicion extra the intent carries.
     */
    @Test
    public void comentariosDeUnaPublicacionBorrada() throws Exception {
        servidor.ejecutar("DELETE FROM publicaciones WHERE idmensaje = 1");
        Comentarios a = abrir(Comentarios.class, comentariosDeNovedades());
        aviso("Esta Publicacion fue Eliminada");
        assertTrue(a.isFinishing());
        assertEquals("0", Globales.actualizaBorrado);
    }

    /**
     * textView68 on comment row 1 opens Respuestas: row 0 is the comment and row 1 its reply, A
     * las diez. Sending Gracias adds a third row, raises comentarios.respuestas to 2, stores the
     * reply with idmensaje2 1 and sets Globales.freshComentarios.
     */
    @Test
    public void leerYResponderUnComentario() throws Exception {
        Comentarios c = abrir(Comentarios.class, comentariosDeNovedades());
        fila(lista(c, R.id.recyclerView, 2), 1).findViewById(R.id.textView68).performClick();
        Respuestas a = abrir(Respuestas.class, abierta(c, Respuestas.class));
        RecyclerView rv = lista(a, R.id.rv4, 2);
        assertEquals("A las diez", texto(fila(rv, 1), R.id.tvMensaje));
        ((EditText) a.findViewById(R.id.etTexto4)).setText("Gracias");
        a.findViewById(R.id.imageView151).performClick();
        lista(a, R.id.rv4, 3);
        assertEquals("2", valor("SELECT respuestas FROM comentarios WHERE idmens = 1"));
        assertEquals("1", valor("SELECT idmensaje2 FROM respuestas WHERE mensaje = 'Gracias'"));
        assertTrue(Globales.freshComentarios);
    }

    /**
     * Comment 1 on post 1, as opened from its row at position 1. idd and nomb2 give its author,
     * Ana.
     */
    static Intent respuestasDelComentario() {
        return intent(Respuestas.class, "idd", "ana", "dom", Globales.dom, "dire", "", "celu", "", "idcom", "1", "idcom2", "1",
                "mensaje", "¿A qué hora empieza?", "nomb2", "Ana", "fecha", "10-12-2026 - 09:30:00", "grupo", "Novedades", "posicion", "1");
    }

    /**
     * Sending an empty reply only shows a toast.
     */
    @Test
    public void respuestaVacia() {
        Respuestas a = abrir(Respuestas.class, respuestasDelComentario());
        lista(a, R.id.rv4, 2);
        a.findViewById(R.id.imageView151).performClick();
        assertEquals("Se te olvido escribir el mensaje.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The comment is deleted on the server after the screen loads. Sending then shows the deleted
     * notice and finishes, and respuestas keeps only its one earlier row.
     */
    @Test
    public void responderUnComentarioBorrado() throws Exception {
        Respuestas a = abrir(Respuestas.class, respuestasDelComentario());
        lista(a, R.id.rv4, 2);
        servidor.ejecutar("DELETE FROM comentarios WHERE idmens = 1");
        ((EditText) a.findViewById(R.id.etTexto4)).setText("Gracias");
        a.findViewById(R.id.imageView151).performClick();
        aviso("Esta Publicacion fue Eliminada");
        assertTrue(a.isFinishing());
        assertEquals("1", valor("SELECT COUNT(*) FROM respuestas"));
    }

    /**
     * imageView26 on the comment sets its counter textView70 to 1, sets the comment's icon1 to 1,
     * and adds a reacciones2 row for Ana with icono '1'.
     */
    @Test
    public void reaccionarAUnComentario() throws Exception {
        Comentarios a = abrir(Comentarios.class, comentariosDeNovedades());
        View f = fila(lista(a, R.id.recyclerView, 2), 1);
        f.findViewById(R.id.imageView26).performClick();
        esperar(() -> texto(fila(lista(a, R.id.recyclerView, 2), 1), R.id.textView70).equals("1"));
        assertEquals("1", valor("SELECT icon1 FROM comentarios WHERE idmens = 1"));
        assertEquals("ana", valor("SELECT origen FROM reacciones2 WHERE idmensaje = 1 AND icono = '1'"));
    }

    /**
     * Ana taps imageView29, setting textView73 to 1. Then Beto, in the same open screen, taps
     * imageView27, setting textView71 to 1. The iconos screen then shows one No me Gusta and one
     * Asombrado, with drawable icono4 on Ana's row and icono2 on Beto's.
     */
    @Test
    public void quienesReaccionaronAUnComentario() {
        Comentarios a = abrir(Comentarios.class, comentariosDeNovedades());
        fila(lista(a, R.id.recyclerView, 2), 1).findViewById(R.id.imageView29).performClick();
        esperar(() -> texto(fila(lista(a, R.id.recyclerView, 2), 1), R.id.textView73).equals("1"));
        // Switching the session changes who reacts without reopening the screen.
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        fila(lista(a, R.id.recyclerView, 2), 1).findViewById(R.id.imageView27).performClick();
        esperar(() -> texto(fila(lista(a, R.id.recyclerView, 2), 1), R.id.textView71).equals("1"));
        fila(lista(a, R.id.recyclerView, 2), 1).findViewById(R.id.imageView56).performClick();
        iconos ic = abrir(iconos.class, abierta(a, iconos.class));
        assertEquals("Me Gusta 0 | No me Gusta 1 | Gracioso 0 | Asombrado 1", texto(ic, R.id.textView139));
        RecyclerView rv = lista(ic, R.id.rvIcon, 2);
        assertEquals(R.drawable.icono4, shadowOf(((ImageView) fila(rv, R.id.textView77, "Ana").findViewById(R.id.imageView34)).getDrawable()).getCreatedFromResId());
        View beto = fila(rv, R.id.textView77, "Beto");
        assertEquals(R.drawable.icono2, shadowOf(((ImageView) beto.findViewById(R.id.imageView34)).getDrawable()).getCreatedFromResId());
        // the user's own row is no rating: a tap on it offers nothing
        int dialogos = ShadowDialog.getShownDialogs().size();
        beto.findViewById(R.id.imageV4).performClick();
        assertEquals(dialogos, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Ana owns comment 1, so imageV2 offers Eliminar Comentario. Deleting it empties comentarios
     * and sets post 1's comentarios count back to 0.
     */
    @Test
    public void borrarMiComentario() throws Exception {
        Comentarios a = abrir(Comentarios.class, comentariosDeNovedades());
        fila(lista(a, R.id.recyclerView, 2), 1).findViewById(R.id.imageV2).performClick();
        elegir("Eliminar Comentario");
        elegir("Aceptar");
        aviso("Comentario Eliminado");
        assertEquals("0", valor("SELECT COUNT(*) FROM comentarios"));
        assertEquals("0", valor("SELECT comentarios FROM publicaciones WHERE idmensaje = 1"));
    }

    @Test
    public void borrarMiRespuesta() throws Exception {
        // The reply belongs to the admin, so the session switches to him before deleting it. The
        // comment's respuestas count drops to 0.
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        Respuestas a = abrir(Respuestas.class, respuestasDelComentario());
        fila(lista(a, R.id.rv4, 2), 1).findViewById(R.id.imageV2).performClick();
        elegir("Eliminar Respuesta");
        elegir("Aceptar");
        aviso("Respuesta Eliminada");
        assertEquals("0", valor("SELECT COUNT(*) FROM respuestas"));
        assertEquals("0", valor("SELECT respuestas FROM comentarios WHERE idmens = 1"));
    }

    @Test
    public void borrarMiHistoria() throws Exception {
        // Beto owns story 3. Its server file is stored first so the test can check that deleting
        // the story also removes Historias/3.mp4.
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        servidor.guardar("Historias/3.mp4", new byte[]{1, 2});
        Historias a = abrir(Historias.class);
        fila(lista(a, R.id.recyclerViewHist, 1), 0).findViewById(R.id.imageV2).performClick();
        elegir("Eliminar Publicacion");
        elegir("Aceptar");
        aviso("Aviso Eliminado");
        assertEquals("0", valor("SELECT COUNT(*) FROM publicaciones WHERE grupo = 'Historias'"));
        assertTrue(!servidor.archivo("Historias/3.mp4").exists());
    }

    @Test
    public void elAdministradorOcultaUnaHistoria() throws Exception {
        // As administrator, the menu's Visible entry leads to Invisible, which sets the story's
        // vendido to B.
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        Globales.administrador = true;
        Historias a = abrir(Historias.class);
        fila(lista(a, R.id.recyclerViewHist, 1), 0).findViewById(R.id.imageV2).performClick();
        elegir("Visible");
        elegir("Invisible");
        // Any exception while reading counts as not yet, and polling goes on.
        esperar(() -> {
            try {
                return valor("SELECT vendido FROM publicaciones WHERE idmensaje = 3").equals("B");
            } catch (Exception e) {
                return false;
            }
        });
        // Without admin rights a fresh Historias lists nothing: the hidden story is left out and
        // textView313 shows.
        Globales.administrador = false;
        Historias b = abrir(Historias.class);
        esperar(() -> b.findViewById(R.id.textView313).getVisibility() == View.VISIBLE);
    }

    /** The admin's page as AdaptadorSeguidores opens it. */
    static miPagina paginaDelAdmin() {
        return abrir(miPagina.class, "dom", Globales.dom, "id", "admin", "nomb", "Administrador", "canal", "Novedades");
    }

    // miPagina + AdapterPagina: react to a page post
    @Test
    public void reaccionarEnUnaPagina() throws Exception {
        // The page lists its one post. imageView26 asks for confirmation, then the reaction sets
        // Globales.freshCanal and post 1's icon1 to 1.
        miPagina a = paginaDelAdmin();
        View f = fila(lista(a, R.id.rvpagina, 1), 0);
        assertEquals("Feria del libro el sábado en la plaza", texto(f, R.id.tvMensaje));
        f.findViewById(R.id.imageView26).performClick();
        elegir("Aceptar");
        esperar(() -> Globales.freshCanal);
        assertEquals("1", valor("SELECT icon1 FROM publicaciones WHERE idmensaje = 1"));
    }

    @Test
    public void reaccionarAUnaPublicacionBorrada() throws Exception {
        // Post 1 is deleted on the server after the page is listed. The reaction reports it
        // deleted and removes the row, leaving the adapter empty.
        miPagina a = paginaDelAdmin();
        View f = fila(lista(a, R.id.rvpagina, 1), 0);
        servidor.ejecutar("DELETE FROM publicaciones WHERE idmensaje = 1");
        f.findViewById(R.id.imageView26).performClick();
        elegir("Aceptar");
        aviso("Esta Publicacion fue Eliminada");
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rvpagina)).getAdapter().getItemCount());
    }

    // AdapterPagina: the owner notifies the city
    @Test
    public void notificarDesdeMiPagina() {
        // As the admin, imageV2 offers Enviar Notificaciones. Confirming with textView50 sends two
        // pushes, the first with detalle Noticia and the post text as titulo.
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        miPagina a = paginaDelAdmin();
        fila(lista(a, R.id.rvpagina, 1), 0).findViewById(R.id.imageV2).performClick();
        elegir("Enviar Notificaciones");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textView50).performClick();
        esperar(() -> servidor.pushes.size() == 2);
        assertEquals("Noticia", servidor.pushes.get(0).get("detalle"));
        assertEquals("Feria del libro el sábado en la plaza", servidor.pushes.get(0).get("titulo"));
    }

    // AdapterPagina: the owner deletes a post
    @Test
    public void borrarUnaPublicacionDeMiPagina() throws Exception {
        // The post and its comment are both deleted, leaving no Novedades rows and no comentarios.
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        miPagina a = paginaDelAdmin();
        fila(lista(a, R.id.rvpagina, 1), 0).findViewById(R.id.imageV2).performClick();
        elegir("Eliminar Publicacion");
        elegir("Aceptar");
        aviso("Publicacion Eliminada");
        assertEquals("0", valor("SELECT COUNT(*) FROM publicaciones WHERE grupo = 'Novedades'"));
        assertEquals("0", valor("SELECT COUNT(*) FROM comentarios"));
    }

    // AdapterPagina: a picture post, cached under "paginas", is saved to Download
    @Test
    public void guardarLaFotoDeUnaPublicacionDeMiPagina() throws Exception {
        // Post 1 becomes a picture post, and a 4 by 4 PNG is cached as paginas/1.png. A long press
        // on imageView17 and Aceptar copy it to Download, as the toast reports.
        ejecutar("UPDATE publicaciones SET imagen = 'S' WHERE idmensaje = 1");
        File png = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("paginas"), "1.png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        miPagina a = paginaDelAdmin();
        fila(lista(a, R.id.rvpagina, 1), 0).findViewById(R.id.imageView17).performLongClick();
        elegir("Aceptar");
        assertEquals("Archivo 1.png copiado en la carpeta Download", ShadowToast.getTextOfLatestToast());
    }

    // AdapterPagina: the video that fails to play is the one deleted and fetched again
    @Test
    public void videoQueFallaEnMiPagina() throws Exception {
        // Post 1 becomes a video, and a newer video post is added as id 4, dated 11-12-2026, so it
        // is row 0. Both have cached files in Novedades. Calling videoView5's error listener after
        // playing row 0 deletes 4.mp4 only.
        ejecutar("UPDATE publicaciones SET imagen = 'V' WHERE idmensaje = 1");
        ejecutar("INSERT INTO publicaciones (grupo, origen, mensaje, fecha, hora, ciudad, imagen, pagina)"
                + " VALUES ('Novedades', 'admin', 'Video nuevo', '11-12-2026', '09:00:00', 'La Quiaca-Jujuy', 'V', 'S')");
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Novedades");
        File v1 = new File(dir, "1.mp4"), v4 = new File(dir, "4.mp4");
        Files.write(v1.toPath(), "video 1".getBytes());
        Files.write(v4.toPath(), "video 4".getBytes());
        miPagina a = paginaDelAdmin();
        fila(lista(a, R.id.rvpagina, 2), 0).findViewById(R.id.imageView17).performClick();
        shadowOf((VideoView) a.findViewById(R.id.videoView5)).getOnErrorListener().onError(null, 1, 0);
        assertFalse(v4.exists());
        assertTrue(v1.exists());
    }

    // Publicaicones (AdaptadorMenu.bPaginas) → AdaptadorSeguidores → miPagina
    @Test
    public void paginasDeLaCiudad() {
        // An empty pos lists two rows. Row 1 is the Novedades page with 2 followers, and tapping
        // noleido opens miPagina with the owner id and the channel name.
        Publicaicones a = abrir(Publicaicones.class, "pos", "");
        View f = fila(lista(a, R.id.rvSeguidores, 2), 1);
        assertEquals("Novedades", texto(f, R.id.txNomb));
        assertEquals("2 Seguidores", texto(f, R.id.txFecha));
        f.findViewById(R.id.noleido).performClick();
        Intent i = abierta(a, miPagina.class);
        assertEquals("admin", i.getStringExtra("id"));
        assertEquals("Novedades", i.getStringExtra("canal"));
    }

    // Publicaicones opened from a page post's name (AdapterPagina, pos = the post id)
    @Test
    public void laPaginaDeUnaPublicacion() {
        // With pos set to post 1, only that post's page is listed.
        Publicaicones a = abrir(Publicaicones.class, "pos", "1");
        assertEquals("Novedades", texto(fila(lista(a, R.id.rvSeguidores, 1), 0), R.id.txNomb));
    }

    // Grupos: public groups and the group chat room; delete my message
    @Test
    public void gruposYSalaDeChat() throws Exception {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        Grupos a = abrir(Grupos.class);
        assertEquals("Vecinos del Centro", texto(fila(lista(a, R.id.rvListaGrupo, 1), 0), R.id.textNoti2));
        View f = fila(lista(a, R.id.rvChatMenu, 1), 0);
        assertEquals("Buen día a todos", texto(f, R.id.tvMensajeChat));
        f.findViewById(R.id.imageV5).performClick();
        elegir("Eliminar Mensaje");
        elegir("Aceptar");
        aviso("Mensaje Borrado");
        assertEquals("0", valor("SELECT COUNT(*) FROM chatmenu"));
    }

    @Test
    public void salaDeChatSinRegistrarse() {
        // An empty session id makes imageV5 only show a toast.
        sesion("", "", "La Quiaca-Jujuy", "Argentina");
        Grupos a = abrir(Grupos.class);
        fila(lista(a, R.id.rvChatMenu, 1), 0).findViewById(R.id.imageV5).performClick();
        assertEquals("Necesitas Registrarte", ShadowToast.getTextOfLatestToast());
    }

    // Grupos: Ana writes two messages in the city's room; Beto, of the same city, sees both
    @Test
    public void escribirEnLaSala() {
        // Each send adds a row after the one already in the room. The database then counts two
        // messages by Ana in her city dated today.
        Grupos a = abrir(Grupos.class);
        lista(a, R.id.rvChatMenu, 1);
        ((EditText) a.findViewById(R.id.etTexto8)).setText("Hola vecinos");
        a.findViewById(R.id.imageView123).performClick();
        lista(a, R.id.rvChatMenu, 2);
        ((EditText) a.findViewById(R.id.etTexto8)).setText("¿Quién va a la feria?");
        a.findViewById(R.id.imageView123).performClick();
        lista(a, R.id.rvChatMenu, 3);
        assertEquals("2", valor("SELECT COUNT(*) FROM chatmenu WHERE origen = 'ana' AND ciudad = 'La Quiaca-Jujuy' AND fecha = ?", hoy()));

        // Beto, of the same city, opens a new Grupos and sees the room oldest first: the earlier
        // message at row 0, then Ana's two.
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        RecyclerView rv = lista(abrir(Grupos.class), R.id.rvChatMenu, 3);
        assertEquals("Ana", texto(fila(rv, 1), R.id.tvNombreChat));
        assertEquals("Hola vecinos", texto(fila(rv, 1), R.id.tvMensajeChat));
        assertEquals("¿Quién va a la feria?", texto(fila(rv, 2), R.id.tvMensajeChat));
    }

    @Test
    public void mensajeVacioEnLaSala() {
        // An empty etTexto8 gives a toast and nothing is sent.
        Grupos a = abrir(Grupos.class);
        a.findViewById(R.id.imageView123).performClick();
        assertEquals("Se te olvido escribir el mensaje.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void escribirEnLaSalaSinRegistrarse() {
        // Without a session id the text is not sent, and chatmenu keeps its one row.
        sesion("", "", "La Quiaca-Jujuy", "Argentina");
        Grupos a = abrir(Grupos.class);
        ((EditText) a.findViewById(R.id.etTexto8)).setText("Hola vecinos");
        a.findViewById(R.id.imageView123).performClick();
        assertEquals("Necesitas Registrarte", ShadowToast.getTextOfLatestToast());
        assertEquals("1", valor("SELECT COUNT(*) FROM chatmenu"));
    }

    // Menu's feed of the city's posts (AdapterMensajesMenu): mark my ad sold
    @Test
    public void marcarMiAvisoVendidoEnElMenu() throws Exception {
        // Ana's bicycle ad (post 2) heads the Menu feed. Marcar como Vendido, once accepted,
        // stores vendido S and adds (VENDIDO) to the name line.
        Menu m = abrir(Menu.class, MenuTest.extras("ana", "Ana"));
        View f = fila(lista(m, R.id.recyclerView4, 1), 0);
        assertEquals("Vendo bicicleta rodado 26", texto(f, R.id.tvMensaje));
        f.findViewById(R.id.imageV2).performClick();
        elegir("Marcar como Vendido");
        elegir("Aceptar");
        esperar(() -> texto(fila(lista(m, R.id.recyclerView4, 1), 0), R.id.tvNombreUsuario).equals("Ana (VENDIDO)"));
        assertEquals("S", valor("SELECT vendido FROM publicaciones WHERE idmensaje = 2"));
    }

    @Test
    public void comentarDesdeElMenuSinRegistrarse() {
        // Extras with an empty id and name, plus an explicit ciudad, give a feed with no user; the
        // comment button then only shows a toast.
        Intent i = MenuTest.extras("", "");
        i.putExtra("ciudad", "La Quiaca-Jujuy");
        Menu m = abrir(Menu.class, i);
        fila(lista(m, R.id.recyclerView4, 1), 0).findViewById(R.id.textView68).performClick();
        assertEquals("Necesitas Registrarte para entrar a esta opción.", ShadowToast.getTextOfLatestToast());
    }

    // A story's video is downloaded, plays in the floating player, opens outside
    @Test
    public void verUnaHistoria() throws Exception {
        // Globales.archivoVid is cleared after opening, so the wait below ends only when this
        // click's download sets it to the local 3.mp4 path.
        servidor.guardar("Historias/3.mp4", "video de beto".getBytes());
        Historias a = abrir(Historias.class);
        Globales.archivoVid = "";
        fila(lista(a, R.id.recyclerViewHist, 1), 0).findViewById(R.id.imageView17).performClick();
        File local = new File(a.getExternalFilesDir("Historias"), "3.mp4");
        // the player is visible from the start: wait for the download to hand it the file
        esperar(() -> local.getPath().equals(Globales.archivoVid));
        assertEquals(View.VISIBLE, a.findViewById(R.id.videoView5h).getVisibility());
        assertEquals("video de beto", new String(Files.readAllBytes(local.toPath())));
        // the floating player is dragged by a finger within its RelativeLayout
        View video = a.findViewById(R.id.videoView5h);
        // Down at (10, 10), then move to (60, 90): the vertical change, 90 − 10 = 80, becomes the
        // topMargin.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 90, 0));
        assertEquals(80, ((ViewGroup.MarginLayoutParams) video.getLayoutParams()).topMargin);
        // imageView171h hands the file to another app with ACTION_VIEW and type video/mp4, and
        // imageView150h hides the player.
        a.findViewById(R.id.imageView171h).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("video/mp4", i.getType());
        a.findViewById(R.id.imageView150h).performClick();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.videoView5h).getVisibility());
    }

    /** Opens ChatEspecifico as the adapter asked and returns the name it shows. */
    String chatCon(Activity a, String id) {
        Intent i = abierta(a, ChatEspecifico.class);
        assertEquals(id, i.getStringExtra("foto"));
        return texto(abrir(ChatEspecifico.class, i), R.id.textView27);
    }

    @Test
    public void mensajeAlQueComento() {
        // Beto opens the menu of Ana's comment and chooses Enviar Mensaje, reaching a chat named
        // Ana. With an empty session the same tap only shows a toast.
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        Comentarios a = abrir(Comentarios.class, comentariosDeNovedades());
        View f = fila(lista(a, R.id.recyclerView, 2), 1);
        f.findViewById(R.id.imageV2).performClick();
        elegir("Enviar Mensaje");
        assertEquals("Ana", chatCon(a, "ana"));
        sesion("", "", "La Quiaca-Jujuy", "Argentina");
        fila(lista(a, R.id.recyclerView, 2), 1).findViewById(R.id.imageV2).performClick();
        assertEquals("Necesitas Registrarte", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mensajeAlQueRespondio() {
        // Ana messages the admin from his reply, and the chat shows Administrador. With an empty
        // session the tap only shows a toast.
        Respuestas a = abrir(Respuestas.class, respuestasDelComentario());
        View f = fila(lista(a, R.id.rv4, 2), 1);
        f.findViewById(R.id.imageV2).performClick();
        elegir("Enviar Mensaje");
        assertEquals("Administrador", chatCon(a, "admin"));
        sesion("", "", "La Quiaca-Jujuy", "Argentina");
        fila(lista(a, R.id.rv4, 2), 1).findViewById(R.id.imageV2).performClick();
        assertEquals("Necesitas Registrarte", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void elApostrofoSeQuitaAlEscribir() {
        // Both input fields drop an apostrophe as it is typed.
        Comentarios c = abrir(Comentarios.class, comentariosDeNovedades());
        EditText t = c.findViewById(R.id.etTexto);
        t.setText("It's ok");
        assertEquals("Its ok", t.getText().toString());
        Respuestas r = abrir(Respuestas.class, respuestasDelComentario());
        EditText t4 = r.findViewById(R.id.etTexto4);
        t4.setText("D'Angelo");
        assertEquals("DAngelo", t4.getText().toString());
    }

    /** Beto's newer story (first row), of the given kind (S image, A audio), as id 4. */
    void otraHistoria(String tipo) throws Exception {
        // tipo is bound to the imagen column. The story is dated 13-12-2026 08:00, and the tests
        // expect it as row 0 with id 4.
        servidor.ejecutar("INSERT INTO publicaciones (grupo, origen, mensaje, fecha, hora, ciudad, imagen, pagina, vendido)"
                + " VALUES ('Historias', 'beto', '', '13-12-2026', '08:00:00', 'La Quiaca-Jujuy', ?, 'S', 'A')", tipo);
    }

    // An image story opens in Ver
    @Test
    public void verUnaHistoriaConFoto() throws Exception {
        // The image is on the server as Historias/4.png. Row 0 opens Ver with cod 4 and grupo
        // Historias, and its imageView54 gets a drawable once loaded.
        otraHistoria("S");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        servidor.guardar("Historias/4.png", png.toByteArray());
        Historias h = abrir(Historias.class);
        fila(lista(h, R.id.recyclerViewHist, 2), 0).findViewById(R.id.imageView17).performClick();
        Intent i = abierta(h, Ver.class);
        assertEquals("4", i.getStringExtra("cod"));
        assertEquals("Historias", i.getStringExtra("grupo"));
        ImageView img = abrir(Ver.class, i).findViewById(R.id.imageView54);
        esperar(() -> img.getDrawable() != null);
    }

    // An audio story is downloaded, then opens in the player
    @Test
    public void escucharUnaHistoriaDeAudio() throws Exception {
        // The first tap downloads the 13 bytes of "audio de beto" to 4.mp3. Once the file is
        // complete and the main looper is idle, a second tap opens the player dialog, which shows
        // 0:01 from the 1000 ms set in comun.
        otraHistoria("A");
        servidor.guardar("Historias/4.mp3", "audio de beto".getBytes());
        Historias h = abrir(Historias.class);
        RecyclerView rv = lista(h, R.id.recyclerViewHist, 2);
        fila(rv, 0).findViewById(R.id.imageView17).performClick();
        File local = new File(h.getExternalFilesDir("Historias"), "4.mp3");
        esperar(() -> local.length() == 13);
        shadowOf(Looper.getMainLooper()).idle();
        fila(lista(h, R.id.recyclerViewHist, 2), 0).findViewById(R.id.imageView17).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("0:01", ((TextView) d.findViewById(R.id.textView61)).getText().toString());
        // After button12 and imageView143, Globales.uriVoz points at the local Historias/4.mp3.
        d.findViewById(R.id.button12).performClick();
        d.findViewById(R.id.imageView143).performClick();
        assertTrue(Globales.uriVoz.toString().endsWith("/Historias/4.mp3"));
    }

    // (Robolectric's own media provider refuses a video in Download, so a plain one stands in)
    @Test
    public void guardarUnaHistoriaEnDescargas() throws Exception {
        // This media provider's insert returns the collection URI with the display name appended.
        // The output stream for Downloads/3.mp4 is captured in copia.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Uri insert(Uri u, ContentValues v) { return Uri.withAppendedPath(u, v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)); }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        ByteArrayOutputStream copia = new ByteArrayOutputStream();
        Historias h = abrir(Historias.class);
        shadowOf(h.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "3.mp4"), copia);
        View media = fila(lista(h, R.id.recyclerViewHist, 1), 0).findViewById(R.id.imageView17);
        // With no local 3.mp4 yet, the long press only reports No hay Archivo. Once the file
        // exists and the copy is accepted, its bytes reach copia.
        media.performLongClick();
        assertEquals("No hay Archivo", ShadowToast.getTextOfLatestToast());
        Files.write(new File(h.getExternalFilesDir("Historias"), "3.mp4").toPath(), "video".getBytes());
        media.performLongClick();
        elegir("Aceptar");
        assertEquals("Archivo 3.mp4 copiado en la carpeta Download", ShadowToast.getTextOfLatestToast());
        assertEquals("video", copia.toString());
    }

    @Test
    public void mensajeAlAutorDeUnaHistoria() {
        // Messaging from the menu of Beto's story opens a chat named Beto.
        Historias h = abrir(Historias.class);
        fila(lista(h, R.id.recyclerViewHist, 1), 0).findViewById(R.id.imageV2).performClick();
        elegir("Enviar Mensaje");
        assertEquals("Beto", chatCon(h, "beto"));
    }

    @Test
    public void agregarAlAutorDeUnaHistoria() throws Exception {
        // Agregar Contacto stores Beto in Ana's contactos. A second add finds the pair already
        // there and only reports El Contacto ya Existe.
        Historias h = abrir(Historias.class);
        View avatar = fila(lista(h, R.id.recyclerViewHist, 1), 0).findViewById(R.id.imageV2);
        avatar.performClick();
        elegir("Agregar Contacto");
        aviso("Contacto Agregado");
        assertEquals("Beto", valor("SELECT nomb FROM contactos WHERE id2 = 'ana' AND id3 = 'beto'"));
        avatar.performClick();
        elegir("Agregar Contacto");
        assertEquals("El Contacto ya Existe", ShadowToast.getTextOfLatestToast());
    }
}
