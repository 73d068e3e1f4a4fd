/*
 * Exercises the tourism section under Robolectric: Turismo's buttons opening each listing screen,
 * the five listing screens showing the seeded turismo rows of the session's city, creating and
 * editing through GpsHotel, playing video and audio, owner and administrator actions, and the ad
 * row on Menu. Each test starts from the session and cleared flags set by comun, drives views by
 * id, then checks started intents, toasts, dialogs, and the backend's turismo table and stored
 * files through servidor. The Globales fields are static and shared between tests, so a test that
 * flips one relies on comun to reset it before the next test runs.
 */
package com.example.compraventa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

/** Turismo, the five listing screens with their adapters, GpsHotel and the ads on Menu, against the backend replacement. */
public class TurismoTest extends Prueba {

    /**
     * Runs before every test because the Globales flags are static and some tests set them
     * (administrador, lugarOk). The session is ana in La Quiaca-Jujuy, the city of the seeded
     * rows; ana also owns "Comedor Ana", which the chat tests rely on.
     */
    @Before
    public void comun() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        Globales.administrador = false;
        Globales.admineventos = false;
        Globales.adminpubli = false;
        Globales.lugarOk = false;
    }

    /** The row whose title is the given one. */
    private static View fila(RecyclerView rv, String titulo) {
        // textView316 is the title view in the rows of all five lists, so one id serves every
        // screen passed in.
        return fila(rv, R.id.textView316, titulo);
    }

    private String id(String texto) throws Exception {
        // The deletion tests rely on this giving an empty string when no turismo row has that
        // text.
        return servidor.valor("SELECT id FROM turismo WHERE texto = ?", texto);
    }

    @Test
    public void turismoAbreCadaSeccion() {
        Turismo t = abrir(Turismo.class);
        // Parallel to pantallas: entry i of botones must open entry i of pantallas. The ids are
        // not in numeric order (234 is restaurants, 233 is events), so reordering either array
        // breaks the pairing.
        int[] botones = {R.id.imageView232, R.id.imageView234, R.id.imageView233, R.id.imageView235, R.id.imageView236, R.id.imageView237};
        Class<?>[] pantallas = {Hoteleria.class, Restaurantes.class, Eventos.class, Historias.class, Destinos.class, Agencias.class};
        for (int i = 0; i < botones.length; i++) {
            t.findViewById(botones[i]).performClick();
            // The same Turismo instance is reused, so each click is checked before the next one.
            abierta(t, pantallas[i]);
        }
    }

    @Test
    public void turismoSinCiudadNoAbre() {
        // An empty city makes every section button refuse with a toast instead of starting a
        // screen.
        Globales.ciudad01 = "";
        Turismo t = abrir(Turismo.class);
        t.findViewById(R.id.imageView232).performClick();
        assertEquals("SIN UBICACION", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(t).getNextStartedActivity());
    }

    @Test
    public void cadaListaMuestraLoHabilitadoDeMiCiudad() {
        // Each case is a screen, its RecyclerView id and the title of the single enabled seeded
        // row expected for La Quiaca.
        Object[][] casos = {{Hoteleria.class, R.id.recyclerViewHotel, "Hotel de la Frontera"},
                {Restaurantes.class, R.id.recyclerViewRes, "Comedor Ana"}, {Eventos.class, R.id.recyclerViewEventos, "Manca Fiesta"},
                {Agencias.class, R.id.recyclerViewAgencia, "Puna Viajes"}, {Destinos.class, R.id.recyclerViewDest, "Yavi"}};
        for (Object[] c : casos) {
            Activity a = abrir((Class<? extends Activity>) c[0]);
            RecyclerView rv = lista(a, (int) c[1], 1);
            fila(rv, (String) c[2]);
        }
        // The administrator also gets the hotel still waiting to be enabled, in red.
        Globales.administrador = true;
        Hoteleria h = abrir(Hoteleria.class);
        // The administrator gets 2 rows where others get 1: the enabled hotel plus the pending
        // "Hostal del Cerro".
        TextView titulo = fila(lista(h, R.id.recyclerViewHotel, 2), "Hostal del Cerro").findViewById(R.id.textView316);
        assertEquals(android.graphics.Color.RED, titulo.getCurrentTextColor());
    }

    @Test
    public void ciudadSinNadaMuestraNoHay() {
        // The seed has no agency in Yavi, so the list is empty and the textView315 message must
        // show.
        Globales.ciudad01 = "Yavi-Jujuy";
        Agencias a = abrir(Agencias.class);
        lista(a, R.id.recyclerViewAgencia, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.textView315).getVisibility());
    }

    @Test
    public void administradorCreaUnHotelConFoto() throws Exception {
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        Globales.administrador = true;
        // The controller is kept so the screen can later go through pause, stop and restart, which
        // is how returning from GpsHotel is reproduced.
        ActivityController<Hoteleria> pantalla = Robolectric.buildActivity(Hoteleria.class).setup();
        Hoteleria h = pantalla.get();
        // Two hotels before creation; after the save the same list must show three.
        lista(h, R.id.recyclerViewHotel, 2);
        View mas = h.findViewById(R.id.imageView217);
        assertEquals(View.VISIBLE, mas.getVisibility());
        mas.performClick();
        Intent i = abierta(h, GpsHotel.class);
        // "nuevo" set to "S" marks a creation; the modification test opens GpsHotel with an "id"
        // extra instead.
        assertEquals("S", i.getStringExtra("nuevo"));

        GpsHotel g = abrir(GpsHotel.class, i);
        // Opened from Hoteleria, the form is titled HOTELES.
        assertEquals("HOTELES", texto(g, R.id.txtComer26));
        ((EditText) g.findViewById(R.id.edtDni12)).setText("Hotel Siberia");
        ((EditText) g.findViewById(R.id.edtDni13)).setText("Calefaccion central");
        ((EditText) g.findViewById(R.id.edtDni3)).setText("Beto");
        ((CheckBox) g.findViewById(R.id.checkBox14)).setChecked(true);
        ((CheckBox) g.findViewById(R.id.checkBox16)).setChecked(true);
        // The picture, picked from the gallery.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a real 400x300 PNG so the picked picture can be decoded like a gallery image.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://galeria/1");
        // Gives the content URI readable bytes, so GpsHotel's read of the picked picture returns
        // this PNG.
        shadowOf(g.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        g.findViewById(R.id.img3).performClick();
        // Hands the gallery result back to the pick request that the img3 click started.
        shadowOf(g).receiveResult(shadowOf(g).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        g.findViewById(R.id.textView282).performClick();

        // GpsHotel finishes itself once the save succeeds, so the assertions below must wait for
        // that first.
        esperar(g::isFinishing);
        assertEquals("Guardado", ShadowToast.getTextOfLatestToast());
        // lugarOk true is what tells the list screen to reload when it comes back.
        assertTrue(Globales.lugarOk);
        // The screen returns through restart with lugarOk set, so it must fetch the list again and
        // show the new hotel.
        pantalla.pause().stop().restart().start().resume();
        fila(lista(h, R.id.recyclerViewHotel, 3), "Hotel Siberia");
        String nuevo = id("Hotel Siberia");
        // The session city "La Quiaca-Jujuy" is split into ciudad and provincia, que is H for
        // hotels, the owner typed as "Beto" is stored as "beto", and activado is S because an
        // administrator created the row.
        assertEquals("{que=H, ciudad=La Quiaca, provincia=Jujuy, usuario=beto, activado=S, mensaje=S, descrip=Calefaccion central}",
                servidor.filas("SELECT que, ciudad, provincia, usuario, activado, mensaje, descrip FROM turismo WHERE id = ?", nuevo).get(0).toString());
        // The upload is stored twice under the new id, full size and in the low folder.
        assertTrue(servidor.archivo("hoteleria/" + nuevo + ".png").isFile());
        // A missing low copy would break the lists, which load pictures from that folder.
        assertTrue(servidor.archivo("hoteleria/low/" + nuevo + ".png").isFile());
    }

    // Back from GpsHotel the list reloads; a swipe before the answer must not bind the rows it emptied
    @Test
    public void deslizarMientrasRecargaNoRompeLaLista() throws Exception {
        // The third column holds each screen's que code in turismo: H, R, E, G for agencies and D.
        Object[][] casos = {{Hoteleria.class, R.id.recyclerViewHotel, "H"}, {Restaurantes.class, R.id.recyclerViewRes, "R"},
                {Eventos.class, R.id.recyclerViewEventos, "E"}, {Agencias.class, R.id.recyclerViewAgencia, "G"}, {Destinos.class, R.id.recyclerViewDest, "D"}};
        for (Object[] c : casos) {
            // Adds a second row in the session's city, so each list should go from one seeded row
            // to 2.
            servidor.ejecutar("INSERT INTO turismo (que, ciudad, provincia, pais, tipo, texto) VALUES (?, 'La Quiaca', 'Jujuy', 'Argentina', 'I', 'Otro')", c[2]);
            ActivityController<? extends Activity> pantalla = Robolectric.buildActivity((Class<? extends Activity>) c[0]).setup();
            RecyclerView rv = lista(pantalla.get(), (int) c[1], 2);
            alto(rv, 10);
            Globales.lugarOk = true;
            // The screen is restarted but not resumed, so the reload is still pending when the
            // scroll below forces rows to bind.
            pantalla.pause().stop().restart();
            rv.scrollBy(0, 2000);
            // After the answer arrives, the list must again hold the same 2 rows.
            lista(pantalla.get(), (int) c[1], 2);
        }
    }

    @Test
    public void sinSerAdministradorNoHayBotonParaCrear() {
        Restaurantes r = abrir(Restaurantes.class);
        // The create button stays in the layout as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, r.findViewById(R.id.imageView161).getVisibility());
    }

    @Test
    public void elAdministradorDeEventosPuedeCrearEventos() {
        // As beto, the events administrator rights arrive from the server after the screen opens,
        // which is why the visibility is polled rather than read at once.
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        Eventos e = abrir(Eventos.class);
        esperar(() -> e.findViewById(R.id.imageView219).getVisibility() == View.VISIBLE);
        assertEquals("EVENTOS (Administrador)", texto(e, R.id.textView306));
        assertTrue(Globales.admineventos);
    }

    @Test
    public void restaurantesAgenciasYDestinosReproducenSuVideo() throws Exception {
        Object[][] casos = {{Restaurantes.class, R.id.recyclerViewRes, "Comedor Ana", "restaurantes", R.id.videoViewR, R.id.imageViewR},
                {Agencias.class, R.id.recyclerViewAgencia, "Puna Viajes", "agencias", R.id.videoViewG, R.id.imageViewG},
                {Destinos.class, R.id.recyclerViewDest, "Yavi", "destinos", R.id.videoViewD, R.id.imageViewD}};
        for (Object[] c : casos) {
            // Stores a small file at the screen's folder plus the row id and .mp4, so the click
            // has something to download.
            servidor.guardar(c[3] + "/" + id((String) c[2]) + ".mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            Activity a = abrir((Class<? extends Activity>) c[0]);
            fila(lista(a, (int) c[1], 1), (String) c[2]).findViewById(R.id.textView316).performClick();
            View video = a.findViewById((int) c[4]), cruz = a.findViewById((int) c[5]);
            // The video and its close button (cruz) appear only after the download completes, so
            // both are polled.
            esperar(() -> video.getVisibility() == View.VISIBLE && cruz.getVisibility() == View.VISIBLE);
            cruz.performClick();
            // Tapping the close button must hide the video again.
            assertEquals(View.INVISIBLE, video.getVisibility());
        }
    }

    @Test
    public void hoteleriaYEventosReproducenSuVideo() throws Exception {
        // Marks these two seeded rows as videos with tipo 'V' before they are clicked.
        servidor.ejecutar("UPDATE turismo SET tipo = 'V' WHERE texto IN ('Hotel de la Frontera', 'Manca Fiesta')");
        Object[][] casos = {{Hoteleria.class, R.id.recyclerViewHotel, "Hotel de la Frontera", "hoteleria", R.id.videoView2, R.id.imageView215},
                {Eventos.class, R.id.recyclerViewEventos, "Manca Fiesta", "eventos", R.id.videoViewE, R.id.imageViewE}};
        for (Object[] c : casos) {
            servidor.guardar(c[3] + "/" + id((String) c[2]) + ".mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            Activity a = abrir((Class<? extends Activity>) c[0]);
            fila(lista(a, (int) c[1], 1), (String) c[2]).findViewById(R.id.textView316).performClick();
            View video = a.findViewById((int) c[4]), cruz = a.findViewById((int) c[5]);
            esperar(() -> video.getVisibility() == View.VISIBLE && cruz.getVisibility() == View.VISIBLE);
            cruz.performClick();
            assertEquals(View.INVISIBLE, video.getVisibility());
        }
    }

    @Test
    public void audioEImagenDeUnHotelSeVenEnVer() throws Exception {
        // tipo 'A' makes this new hotel an audio row.
        servidor.ejecutar("INSERT INTO turismo (que, ciudad, provincia, pais, tipo, texto) VALUES ('H', 'La Quiaca', 'Jujuy', 'Argentina', 'A', 'Hostal Sikuri')");
        String sikuri = id("Hostal Sikuri");
        // Set to false first, so the assertion below proves that the click turned it on.
        Globales.altavoz = false;
        servidor.guardar("hoteleria/" + sikuri + ".mp3", new byte[]{'I', 'D', '3', 4, 0, 0});
        Hoteleria h = abrir(Hoteleria.class);
        RecyclerView rv = lista(h, R.id.recyclerViewHotel, 2);
        fila(rv, "Hostal Sikuri").findViewById(R.id.textView316).performClick();
        Intent audio = abierta(h, Ver.class);
        assertEquals(sikuri, audio.getStringExtra("cod"));
        assertEquals("hoteleria", audio.getStringExtra("grupo"));
        assertTrue(Globales.altavoz);
        // The downloaded audio is written where uriVoz points, and its 6 bytes match the stored
        // file.
        assertEquals(6, new java.io.File(Globales.uriVoz.getPath()).length());
        fila(rv, "Hotel de la Frontera").findViewById(R.id.textView316).performClick();
        Intent imagen = abierta(h, Ver.class);
        assertEquals(id("Hotel de la Frontera"), imagen.getStringExtra("cod"));
        // The image row opens Ver with an empty "audio" extra, unlike the audio row above.
        assertEquals("", imagen.getStringExtra("audio"));
    }

    @Test
    public void unAudioQueNoSeDescargaNoAbreVer() throws Exception {
        // Every row becomes audio, and no file is stored for any, so each download fails.
        servidor.ejecutar("UPDATE turismo SET tipo = 'A'");
        Object[][] casos = {{Hoteleria.class, R.id.recyclerViewHotel, "Hotel de la Frontera"}, {Restaurantes.class, R.id.recyclerViewRes, "Comedor Ana"},
                {Eventos.class, R.id.recyclerViewEventos, "Manca Fiesta"}, {Agencias.class, R.id.recyclerViewAgencia, "Puna Viajes"},
                {Destinos.class, R.id.recyclerViewDest, "Yavi"}};
        for (Object[] c : casos) {
            Activity a = abrir((Class<? extends Activity>) c[0]);
            fila(lista(a, (int) c[1], 1), (String) c[2]).findViewById(R.id.textView316).performClick();
            aviso("SIN CONEXION");
            // Drains every started intent; a permission request without a component may appear,
            // but a Ver screen must not.
            for (Intent x; (x = shadowOf(a).getNextStartedActivity()) != null; ) assertNull(x.getComponent());
        }
    }

    @Test
    public void leeLaDescripcionCompleta() {
        Agencias a = abrir(Agencias.class);
        // textView317 opens a dialog holding the full description.
        fila(lista(a, R.id.recyclerViewAgencia, 1), "Puna Viajes").findViewById(R.id.textView317).performClick();
        TextView texto = ShadowDialog.getLatestDialog().findViewById(R.id.textMensaje);
        assertEquals("Excursiones a Yavi y a la laguna de Pozuelos.", texto.getText().toString());
    }

    @Test
    public void abreLaPaginaDelDueno() {
        Eventos e = abrir(Eventos.class);
        // The event belongs to beto, so the owner page opens with his id and the "Evento" channel.
        fila(lista(e, R.id.recyclerViewEventos, 1), "Manca Fiesta").findViewById(R.id.imageNoti).performClick();
        Intent i = abierta(e, miPagina.class);
        assertEquals("beto", i.getStringExtra("id"));
        assertEquals("Evento", i.getStringExtra("canal"));
    }

    @Test
    public void veElHotelEnElMapa() {
        Hoteleria h = abrir(Hoteleria.class);
        fila(lista(h, R.id.recyclerViewHotel, 1), "Hotel de la Frontera").findViewById(R.id.imageView218).performClick();
        Intent i = abierta(h, Localizacion.class);
        // The coordinates go to Localizacion as strings taken from the row, with H naming the
        // business kind.
        assertEquals("-22.1053", i.getStringExtra("lat"));
        assertEquals("H", i.getStringExtra("negocio"));
    }

    @Test
    public void sinRegistrarseNoVeElMapa() {
        // An empty id01 means the user is not registered.
        Globales.id01 = "";
        Hoteleria h = abrir(Hoteleria.class);
        fila(lista(h, R.id.recyclerViewHotel, 1), "Hotel de la Frontera").findViewById(R.id.imageView218).performClick();
        assertEquals("Necesitas Registrarte", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(h).getNextStartedActivity().getComponent()); // only the permission request
    }

    @Test
    public void escribeAlDueno() {
        // beto writes to ana's restaurant, so the chat target is its owner.
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        Restaurantes r = abrir(Restaurantes.class);
        fila(lista(r, R.id.recyclerViewRes, 1), "Comedor Ana").findViewById(R.id.imageView231).performClick();
        Intent i = abierta(r, ChatEspecifico.class);
        Usuario2 destino = (Usuario2) i.getSerializableExtra("usuarioDestino");
        assertEquals("ana", destino.getId());
        assertEquals("Ana", destino.getNomb());
    }

    @Test
    public void noPuedeEscribirseASiMismo() {
        // ana owns "Comedor Ana", so writing to it is refused with a toast.
        Restaurantes r = abrir(Restaurantes.class);
        fila(lista(r, R.id.recyclerViewRes, 1), "Comedor Ana").findViewById(R.id.imageView231).performClick();
        assertEquals("No podes mandarte mensajes", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void elDuenoModificaSuRestaurante() throws Exception {
        Restaurantes r = abrir(Restaurantes.class);
        // imageView230 opens the owner options, from which "Modificar" is picked.
        fila(lista(r, R.id.recyclerViewRes, 1), "Comedor Ana").findViewById(R.id.imageView230).performClick();
        elegir("Modificar");
        Intent i = abierta(r, GpsHotel.class);

        GpsHotel g = abrir(GpsHotel.class, i);
        EditText nombre = g.findViewById(R.id.edtDni12);
        assertEquals("Comedor Ana", nombre.getText().toString());
        // The form is prefilled from the stored row, including this checkbox.
        assertTrue(((CheckBox) g.findViewById(R.id.checkBox14)).isChecked());
        nombre.setText("Comedor de Ana");
        g.findViewById(R.id.textView282).performClick();
        esperar(g::isFinishing);
        // Only the name changes; the owner and tipo V are kept by the save.
        assertEquals("{texto=Comedor de Ana, usuario=ana, tipo=V}",
                servidor.filas("SELECT texto, usuario, tipo FROM turismo WHERE id = ?", i.getStringExtra("id")).get(0).toString());
    }

    @Test
    public void administradorEliminaUnDestino() throws Exception {
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        Globales.administrador = true;
        String yavi = id("Yavi");
        // A low-resolution picture is stored first, so the test can check that deleting the row
        // also removes it.
        servidor.guardar("destinos/low/" + yavi + ".png", new byte[]{1});
        Destinos d = abrir(Destinos.class);
        RecyclerView rv = lista(d, R.id.recyclerViewDest, 1);
        fila(rv, "Yavi").findViewById(R.id.imageView230).performClick();
        elegir("Eliminar");
        elegir("Aceptar");
        aviso("Eliminado");
        // The adapter drops the row locally as well as on the server.
        assertEquals(0, rv.getAdapter().getItemCount());
        // An empty id means the turismo row is gone.
        assertEquals("", id("Yavi"));
        assertFalse(servidor.archivo("destinos/low/" + yavi + ".png").exists());
    }

    /** The ads row under the menu, once the server answered. */
    private static View anuncio(Menu m) {
        // The ad is the first child of RecyclerViewNoti, and imageNoti is its image.
        return lista(m, R.id.RecyclerViewNoti, 1).getChildAt(0).findViewById(R.id.imageNoti);
    }

    @Test
    public void elMenuMuestraLaPublicidadYSuImagen() throws Exception {
        // Menu needs the session extras built by MenuTest.extras.
        Menu m = abrir(Menu.class, MenuTest.extras("ana", "Ana"));
        anuncio(m).performLongClick();
        elegir("Ver Imagen");
        Intent i = abierta(m, Ver.class);
        // The ad is itself a turismo row, "Almacen Beto", and opens Ver in the "anuncio" group.
        assertEquals(id("Almacen Beto"), i.getStringExtra("cod"));
        assertEquals("anuncio", i.getStringExtra("grupo"));
    }

    @Test
    public void mantenerPulsadaLaPublicidadSoloMuestraLasOpciones() {
        Menu m = abrir(Menu.class, MenuTest.extras("ana", "Ana"));
        View v = anuncio(m);
        long t = SystemClock.uptimeMillis();
        // Builds a press by hand: down, one second of main-looper time so the long press fires,
        // then up. No screen with a component may start, so the release must not also count as a
        // click.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(getMainLooper()).idle();
        for (Intent x; (x = shadowOf(m).getNextStartedActivity()) != null; ) assertNull(x.getComponent());
        // Closes the options dialog left open by the long press.
        elegir("Cancelar");
    }

    @Test
    public void unVideoDePublicidadQueNoSeDescargaCierraElDialogo() throws Exception {
        // The ad becomes a video with no stored file, so its download fails and the dialog must
        // close.
        servidor.ejecutar("UPDATE turismo SET tipo = 'V' WHERE texto = 'Almacen Beto'");
        Menu m = abrir(Menu.class, MenuTest.extras("ana", "Ana"));
        anuncio(m).performClick();
        aviso("No se pudo Descargar");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void escribeAlAnunciante() {
        Menu m = abrir(Menu.class, MenuTest.extras("ana", "Ana"));
        anuncio(m).performLongClick();
        elegir("Enviar Mensaje");
        Intent i = abierta(m, ChatEspecifico.class);
        assertEquals("beto", ((Usuario2) i.getSerializableExtra("usuarioDestino")).getId());
    }

    @Test
    public void administradorEliminaUnaPublicidad() throws Exception {
        // The admin session comes from the extras passed to Menu.
        Menu m = abrir(Menu.class, MenuTest.extras("admin", "Administrador"));
        anuncio(m).performLongClick();
        elegir("Eliminar");
        elegir("Aceptar");
        aviso("Eliminado");
        assertEquals("", id("Almacen Beto"));
    }
}
