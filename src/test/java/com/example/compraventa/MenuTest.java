/*
 * Robolectric tests that start Menu with an Intent from extras, run the main looper until idle,
 * then check the Globales session fields, the labels in its two RecyclerView menus, the toasts
 * shown and the activity each entry starts. Rows are found by laying a list out in a 1000 by 5000
 * pixel box so every row is a child view, then matching the textView40 label. GeocoderPrueba
 * answers every position with La Quiaca, Jujuy, Argentina, which the location tests expect. The
 * static admin flags are cleared after each test so one test's session does not carry into the
 * next.
 */
package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Menu, started with MainActivity's extras: the session globals, its entries, and where they lead. */
@Config(shadows = GeocoderPrueba.class)
public class MenuTest extends Prueba {

    /**
     * An empty id also empties ciudad and pais, so extras("", "") describes a guest with no city,
     * the case the guest tests rely on; any other id gets La Quiaca-Jujuy and Argentina.
     */
    static Intent extras(String id, String nomb) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Menu.class);
        i.putExtra("id", id);
        i.putExtra("nomb", nomb);
        i.putExtra("dire", "Belgrano 1");
        i.putExtra("celu", "3885000000");
        i.putExtra("ciudad", id.isEmpty() ? "" : "La Quiaca-Jujuy");
        i.putExtra("pais", id.isEmpty() ? "" : "Argentina");
        i.putExtra("pas", "1234");
        i.putExtra("pas2", "");
        i.putExtra("barrio", "Centro");
        i.putExtra("tok", "t");
        return i;
    }

    /**
     * Globales fields are static and survive between tests in the same JVM, and opening Menu as
     * "admin" sets administrador to true.
     */
    @After
    public void sinAdministrador() {
        Globales.administrador = false;
        Globales.adminpubli = false;
    }

    /**
     * setup() takes the activity through create, start and resume, and idling the main looper then
     * runs work Menu posted, before any test reads its views.
     */
    private Menu abrir(String id, String nomb) {
        Menu m = Robolectric.buildActivity(Menu.class, extras(id, nomb)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    /** The row of a menu list whose label is the given text. */
    static View fila(RecyclerView rv, String texto) {
        // Laying the list out first makes its rows exist as children; otherwise getChildCount()
        // can be zero and every lookup fails.
        entradas(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View f = rv.getChildAt(i);
            if (texto(f, R.id.textView40).equals(texto)) return f;
        }
        // Fails the test and names the missing label.
        throw new AssertionError("no está la entrada " + texto);
    }

    /** The labels of a menu list, laid out tall enough to show every row. */
    static List<String> entradas(RecyclerView rv) {
        // RecyclerView only creates views for rows that fit its height, so an exact 5000 pixel
        // height makes the rows children; a row beyond that height would not be listed.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            r.add(texto(rv.getChildAt(i), R.id.textView40));
        }
        return r;
    }

    @Test
    public void tomaLaSesionYMuestraSusEntradas() {
        // The id "admin" is what turns on Globales.administrador and adds the "Habilitar Vendedor"
        // entry checked below.
        Menu m = abrir("admin", "Administrador");
        assertEquals("admin", Globales.id01);
        assertEquals("Administrador", Globales.nomb01);
        assertEquals("La Quiaca-Jujuy", Globales.ciudad01);
        assertEquals("Argentina", Globales.pais01);
        assertEquals("Centro", Globales.barrio);
        assertTrue(Globales.administrador);
        assertEquals("Administrador", texto(m, R.id.txNombC2));
        List<String> menu = entradas(m.findViewById(R.id.rvmenu));
        assertTrue(menu.containsAll(List.of("Mensajes", "Tiendas", "Turismo", "Mis Recargas", "Habilitar Vendedor")));
        assertTrue(entradas(m.findViewById(R.id.rvmenu2)).contains("Productos"));
    }

    @Test
    public void cadaEntradaAbreSuPantalla() {
        // Registers "ana" as a vendor. The same id still opens Menu as a non-admin, so "Habilitar
        // Vendedor" must be absent.
        ejecutar("INSERT INTO vendedores (id3, nomb) VALUES ('ana', 'Ana')");
        Menu m = abrir("ana", "Ana");
        assertFalse(Globales.administrador);
        RecyclerView rv = m.findViewById(R.id.rvmenu);
        assertFalse(entradas(rv).contains("Habilitar Vendedor"));
        fila(rv, "Mensajes").performClick();
        abierta(m, misMensajes.class);
        fila(rv, "Turismo").performClick();
        abierta(m, Turismo.class);
        // "Recargar" is not in the list at once, so the test polls until it appears before
        // clicking it.
        esperar(() -> entradas(rv).contains("Recargar"));
        fila(rv, "Recargar").performClick();
        Intent recargar = abierta(m, Recargar.class);
        assertEquals("ana", recargar.getStringExtra("id"));
        fila(rv, "Transporte").performClick();
        // The option picked in the dialog is passed on as the "que" extra of urbanoUsuario.
        elegir("LINEA");
        assertEquals("LINEA", abierta(m, urbanoUsuario.class).getStringExtra("que"));
        // the second menu opens the stores with the "neg" extra Negocios reads
        fila(m.findViewById(R.id.rvmenu2), "Tiendas").findViewById(R.id.imageView13).performClick();
        Intent negocios = abierta(m, Negocios.class);
        assertEquals("", negocios.getStringExtra("neg"));
        // each icon of the second menu opens its own screen
        android.widget.ImageView calculadora = fila(m.findViewById(R.id.rvmenu2), "Calculadora").findViewById(R.id.imageView13);
        // Checks that the row's icon was created from R.drawable.calcu before clicking it.
        assertEquals(R.drawable.calcu, shadowOf(calculadora.getDrawable()).getCreatedFromResId());
        calculadora.performClick();
        abierta(m, Calculadora.class);
    }

    @Test
    public void ubicacionAbreMiPosicionSinDestino() {
        Menu m = abrir("ana", "Ana");
        fila(m.findViewById(R.id.rvmenu2), "Ubicacion").findViewById(R.id.imageView13).performClick();
        // Starts the Intent that Menu launched, so Localizacion runs with the extras Menu gave it.
        Localizacion l = abrir(Localizacion.class, abierta(m, Localizacion.class));
        MapaPrueba mapa = new MapaPrueba();
        // With no destination in the extras, the map ready callback leaves textView36 invisible
        // and adds no markers.
        l.onMapReady(mapa.mapa);
        calma();
        assertEquals(View.INVISIBLE, l.findViewById(R.id.textView36).getVisibility());
        assertTrue(mapa.marcadores.isEmpty());
    }

    @Test
    public void invitadoNecesitaRegistrarse() {
        Menu m = abrir("", "");
        RecyclerView rv = m.findViewById(R.id.rvmenu);
        assertFalse(entradas(rv).contains("Recargar"));
        fila(rv, "Mensajes").performClick();
        // A guest's click shows a toast instead of opening the messages screen.
        assertEquals("Necesitas Registrarte", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        fila(rv, "Tiendas").performClick();
        assertEquals("SIN UBICACION", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void segundoMenuSinCiudadYSinGps() {
        Menu m = abrir("", "");
        RecyclerView rv = m.findViewById(R.id.rvmenu2);
        fila(rv, "Tiendas").findViewById(R.id.imageView13).performClick();
        assertEquals("Elije tu Ciudad", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Turns the GPS provider off, so the Ubicacion icon shows "Active su GPS". The assertNull
        // then confirms that neither click started an activity.
        shadowOf((android.location.LocationManager) m.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        fila(rv, "Ubicacion").findViewById(R.id.imageView13).performClick();
        assertEquals("Active su GPS", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void nuevoUsuarioActualizaSuUbicacionYAbreTiendas() {
        // Granting fine location lets Menu ask for position updates in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ejecutar("INSERT INTO usuarios (cli_id, cli_nomb, cli_pas) VALUES (?, ?, ?)", "carla", "Carla", "qwer");
        // A registered user whose city and country are empty: Tiendas is refused until a location
        // is known.
        ActivityController<Menu> c = Robolectric.buildActivity(Menu.class,
                extras("carla", "Carla").putExtra("ciudad", "").putExtra("pais", "")).setup();
        Menu m = c.get();
        RecyclerView rv = m.findViewById(R.id.rvmenu);
        fila(rv, "Tiendas").performClick();
        assertEquals("SIN UBICACION", ShadowToast.getTextOfLatestToast());

        fila(rv, "Mapa").performClick();
        elegir("Actualizar mi Ubicación");
        c.windowFocusChanged(true); // the dialog has closed: the hub has the focus again
        // The fix at -22.105, -65.596 is geocoded by GeocoderPrueba. Its locality and admin area
        // give the city "La Quiaca-Jujuy", and its country gives "Argentina".
        estoyEn(-22.105, -65.596);
        // The row is updated asynchronously, so the test polls. Joining the city and the country
        // with "|" lets one string comparison check both columns.
        esperar(() -> valor("SELECT cli_ciudad || '|' || pais FROM usuarios WHERE cli_id = ?", "carla").equals("La Quiaca-Jujuy|Argentina"));
        // The same city and country are also stored in the "archivo" preferences, under dato2 and
        // dato22.
        assertEquals("La Quiaca-Jujuy", m.getSharedPreferences("archivo", Context.MODE_PRIVATE).getString("dato2", ""));
        assertEquals("Argentina", m.getSharedPreferences("archivo", Context.MODE_PRIVATE).getString("dato22", ""));
        // With a city now known, the same entry that was refused above opens Negocios.
        fila(rv, "Tiendas").performClick();
        abierta(m, Negocios.class);
    }

    @Test
    public void verMapaMuestraElPanelConMiPosicion() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<Menu> c = Robolectric.buildActivity(Menu.class, extras("ana", "Ana")).setup();
        Menu m = c.get();
        // The map panel stays hidden until "Ver Mapa" is chosen.
        assertEquals(View.GONE, m.findViewById(R.id.mapanoti).getVisibility());
        fila(m.findViewById(R.id.rvmenu), "Mapa").performClick();
        elegir("Ver Mapa");
        c.windowFocusChanged(true);
        assertEquals(View.VISIBLE, m.findViewById(R.id.mapanoti).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.mapView10).getVisibility());
        MapaPrueba mapa = new MapaPrueba();
        m.onMapReady(mapa.mapa);
        // The "YO" marker is placed at the reported fix, which requires onMapReady to have run
        // first.
        estoyEn(-22.105, -65.596);
        assertEquals(new LatLng(-22.105, -65.596), mapa.marcador("YO").getPosition());
    }

    @Test
    public void pasajeroAbreUnaLineaDeCamiones() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Menu m = abrir("ana", "Ana");
        fila(m.findViewById(R.id.rvmenu), "Transporte").performClick();
        elegir("CAMION");
        urbanoUsuario u = abrir(urbanoUsuario.class, abierta(m, urbanoUsuario.class));
        u.onMapReady(new MapaPrueba().mapa);
        estoyEn(-22.105, -65.596);
        Spinner lineas = u.findViewById(R.id.spinner22);
        // The line list fills in asynchronously, so the test waits for exactly one entry before
        // reading it.
        esperar(() -> lineas.getCount() == 1);
        assertEquals("Recolector Centro", lineas.getItemAtPosition(0));
    }
}
