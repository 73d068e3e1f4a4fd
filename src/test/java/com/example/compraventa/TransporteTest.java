/*
 * Robolectric tests for the taxi request screen, the city-line screens and their location service,
 * the place-search map and the single-place map. Before each test the fine-location permission is
 * granted and the GPS provider is switched on. After each test the static
 * GeocoderPrueba.sinServicio flag is reset, because the geocoder shadow is shared across the class
 * through @Config. Each test opens a screen and hands it a MapaPrueba map through onMapReady. It
 * then feeds positions and map taps, and checks markers, view texts, started intents, and rows
 * written locally or on the server.
 */
package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** Taxi, city lines (urbanoUsuario, Urbano, MyLocationService), Mapa and Localizacion. */
@Config(shadows = GeocoderPrueba.class)
public class TransporteTest extends Prueba {

    /**
     * The application's LocationManager, fetched in ubicacion. Tests use its shadow to turn the
     * GPS provider off or to inspect the location listeners still registered.
     */
    private LocationManager gps;

    @After
    public void conServicio() {
        // Only sinServicioDeDireccionesNoMarcoMiPosicion sets this flag to true, and without this
        // reset it would stay true for every later test.
        GeocoderPrueba.sinServicio = false;
    }

    @Before
    public void ubicacion() {
        // Two tests deny this permission before building their screen and grant it again to
        // exercise the permission-result path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Three tests turn the provider off again to check that a settings intent or a toast
        // appears instead of a map.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The city lines screen (urbanoUsuario) for buses, created and resumed. */
    private static ActivityController<urbanoUsuario> lineas() {
        // setup() runs create, start and resume. The controller is returned so that callers can
        // also pause, stop and destroy the screen.
        return Robolectric.buildActivity(urbanoUsuario.class, intent(urbanoUsuario.class, "que", "LINEA")).setup();
    }

    private urbanoUsuario urbano(MapaPrueba mapa) {
        urbanoUsuario u = lineas().get();
        // The map is delivered by hand because no real map fragment calls onMapReady in these
        // tests.
        u.onMapReady(mapa.mapa);
        return u;
    }

    /** Localizacion showing Beto's place. */
    private static Intent lugarDeBeto() {
        // Extras go in key/value pairs. Beto's place is at -22.1040, -65.5990, and with Ana at
        // -22.1050 on the same longitude the distance is about 111 m.
        return intent(Localizacion.class, "dom", Globales.dom, "fecha", "", "id", "beto", "nomb", "Beto",
                "lat", "-22.1040", "lon", "-65.5990", "nomNeg", "Beto", "negocio", "NO");
    }

    private Localizacion localizacion() {
        return abrir(Localizacion.class, lugarDeBeto());
    }

    private AdaptadorMenu menu() {
        // AdaptadorMenu needs an Activity context, so a bare Activity is set up just to host it.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        return new AdaptadorMenu(a, new ArrayList<>(), Globales.dom, Globales.id01, Globales.nomb01, "", "",
                Globales.ciudad01, null, null, 0, new ArrayList<>());
    }

    /** The fused location client's fix at -22.105, -65.596 (play services don't run here). */
    private static void miPosicion(taxi t) throws Exception {
        // Reads the private locationCallback field by reflection, so renaming that field makes
        // these tests throw NoSuchFieldException.
        java.lang.reflect.Field ubicacion = taxi.class.getDeclaredField("locationCallback");
        ubicacion.setAccessible(true);
        // The fix is wrapped in a one-element LocationResult and handed straight to the screen's
        // callback, just as the fused client would deliver it.
        Location yo = new Location("fused");
        yo.setLatitude(-22.105);
        yo.setLongitude(-65.596);
        ((LocationCallback) ubicacion.get(t)).onLocationResult(LocationResult.create(Collections.singletonList(yo)));
    }

    @Test
    public void pasajeroEligeDestinoYPideTaxi() throws Exception {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        taxi t = abrir(taxi.class);
        esperar(() -> t.findViewById(R.id.textView78).getVisibility() == View.VISIBLE);
        MapaPrueba mapa = new MapaPrueba();
        t.onMapReady(mapa.mapa);
        // This first click has neither a destination nor a fix of the user's own position.
        t.findViewById(R.id.textView78).performClick();
        aviso("SIN UBICACION");
        // Tapping the map sets the destination. The Destino marker appears and edtDni16 receives
        // the address that GeocoderPrueba returns for the tapped point.
        mapa.tocar(new LatLng(-22.11, -65.59));
        esperar(() -> mapa.marcador("Destino") != null);
        assertEquals("Avenida España - 500", ((EditText) t.findViewById(R.id.edtDni16)).getText().toString());
        // With a destination but still no own fix, the request is refused again and no
        // pedidos_taxi row is written.
        t.findViewById(R.id.textView78).performClick();
        aviso("SIN UBICACION");
        calma();
        assertEquals("0", valor("SELECT COUNT(*) FROM pedidos_taxi"));

        miPosicion(t);
        t.findViewById(R.id.textView78).performClick();
        esperar(() -> !valor("SELECT COUNT(*) FROM pedidos_taxi").equals("0"));
        // The row pairs the own fix (latitud1 = -22.105) with the tapped destination (latitud2 =
        // -22.11, longitud2 = -65.59), and its estado is 1.
        assertEquals("ana|-22.105|-22.11|-65.59|Avenida España - 500|1", servidor.valor(
                "SELECT usuario || '|' || latitud1 || '|' || latitud2 || '|' || longitud2 || '|' || direccion || '|' || estado FROM pedidos_taxi"));
    }

    @Test
    public void pasajeroQuitaElDestinoAntesDeQueAparezcaSuMarcador() throws Exception {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        taxi t = abrir(taxi.class);
        MapaPrueba mapa = new MapaPrueba();
        t.onMapReady(mapa.mapa);
        miPosicion(t);
        mapa.tocar(new LatLng(-22.11, -65.59));
        // imageView137 removes the tapped destination and hides itself, so the later request lacks
        // a destination even though the own fix is present.
        t.findViewById(R.id.imageView137).performClick();
        assertEquals(View.INVISIBLE, t.findViewById(R.id.imageView137).getVisibility());
        t.findViewById(R.id.textView78).performClick(); // the removed destination is not sent
        aviso("SIN UBICACION");
    }

    @Test
    public void taxistaVeSuEstadoYLosPasajerosQueEsperan() throws Exception {
        // The waiting passenger is inserted on the server before Beto opens the screen, so his
        // list loads exactly one entry.
        servidor.ejecutar("INSERT INTO pedidos_taxi (usuario, ciudad, pais, direccion, estado) VALUES (?, ?, ?, ?, ?)",
                "ana", "La Quiaca-Jujuy", "Argentina", "Avenida España - 500", "1");
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        taxi t = abrir(taxi.class);
        RecyclerView rv = t.findViewById(R.id.recyclerView9);
        // The adapter is attached asynchronously, so the check requires both the adapter and a
        // single child row.
        esperar(() -> rv.getAdapter() != null && rv.getChildCount() == 1);
        assertEquals("DISPONIBLE", texto(t, R.id.textView209));
        assertEquals(View.VISIBLE, t.findViewById(R.id.textView209).getVisibility());
        assertEquals("ana", texto(rv.getChildAt(0), R.id.textNoti2));
    }

    @Test
    public void taxiSinCiudad() {
        // Empty session values make bTaxi answer with a toast instead of opening the taxi screen.
        sesion("", "", "", "");
        menu().bTaxi();
        assertEquals("NECESITAS REGISTRARTE", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lineasRecorridoParadasYHorario() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        MapaPrueba mapa = new MapaPrueba();
        urbanoUsuario u = urbano(mapa);
        estoyEn(-22.105, -65.596);
        esperar(() -> mapa.marcador("Plaza Principal") != null);
        Spinner lineas = u.findViewById(R.id.spinner22);
        assertEquals(2, lineas.getCount());
        assertEquals("Linea 1 Centro", lineas.getItemAtPosition(0));
        assertEquals(3, mapa.lineas.get(0).getPoints().size());
        assertNotNull(mapa.marcador("Terminal"));
        assertNotNull(mapa.marcador("YO"));
        assertEquals("Plaza Principal", ((Spinner) u.findViewById(R.id.spinner21)).getItemAtPosition(1));

        // imageView122 opens the Ver screen with the selected line's cod and the mapas group.
        u.findViewById(R.id.imageView122).performClick();
        Intent ver = abierta(u, Ver.class);
        assertEquals("1", ver.getStringExtra("cod"));
        assertEquals("mapas", ver.getStringExtra("grupo"));
    }

    @Test
    public void otraLineaDejaMiMarcadorDondeEstoy() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        MapaPrueba mapa = new MapaPrueba();
        urbanoUsuario u = urbano(mapa);
        estoyEn(-22.105, -65.596);
        esperar(() -> mapa.marcador("Plaza Principal") != null);
        ((Spinner) u.findViewById(R.id.spinner22)).setSelection(1);
        // Choosing the second line redraws the map with that line's stops, including Hospital. The
        // YO marker must stay at the last reported position and not be reset.
        calma();
        esperar(() -> mapa.marcador("Hospital") != null);
        assertEquals(new LatLng(-22.105, -65.596), mapa.marcador("YO").getPosition());
    }

    @Test
    public void choferActivaRecorridoYPasajeroVeElMicro() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        MapaPrueba mapa = new MapaPrueba();
        urbanoUsuario u = urbano(mapa);
        estoyEn(-22.104, -65.599);
        // textView76 becomes visible only for a user allowed to drive a line, which here is Beto.
        esperar(() -> u.findViewById(R.id.textView76).getVisibility() == View.VISIBLE);
        u.findViewById(R.id.textView76).performClick();
        assertEquals("Activado", ShadowToast.getTextOfLatestToast());
        esperar(() -> valor("SELECT activado FROM micros WHERE usuario = 'beto'").equals("S"));
        // Activating the route starts MyLocationService, and the shadow application records that
        // start request.
        Intent servicio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyLocationService.class.getName(), servicio.getComponent().getClassName());

        // Started services are only recorded here, so the service is built from the recorded
        // intent and its start command is run by hand with startId 1.
        Robolectric.buildService(MyLocationService.class, servicio).create().startCommand(0, 1);
        estoyEn(-22.1052, -65.5958);
        // A one-element array lets the anonymous listener store the latitude that the service
        // publishes under micros/beto.
        double[] publicado = new double[1];
        FirebaseDatabase.getInstance().getReference("micros/beto").addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) {
                if (s.exists()) publicado[0] = s.child("lat").getValue(Double.class);
            }

            public void onCancelled(DatabaseError e) {
            }
        });
        esperar(() -> publicado[0] == -22.1052);

        // The session switches to Ana in the same process while Beto's service keeps publishing.
        // Her screen therefore shows the bus as the LINEA marker.
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        MapaPrueba mapa2 = new MapaPrueba();
        ActivityController<urbanoUsuario> pasajero = lineas();
        pasajero.get().onMapReady(mapa2.mapa);
        estoyEn(-22.106, -65.594); // the driver's device reports this position too
        esperar(() -> mapa2.marcador("LINEA") != null);
        assertEquals(new LatLng(-22.106, -65.594), mapa2.marcador("LINEA").getPosition());
        estoyEn(-22.107, -65.592);
        esperar(() -> mapa2.marcador("LINEA").getPosition().latitude == -22.107);
        pasajero.pause().stop().destroy(); // a closed screen no longer follows the bus
        estoyEn(-22.108, -65.590);
        calma();
        // A delta of 0 requires the marker to stay exactly at -22.107 after the screen is
        // destroyed.
        assertEquals(-22.107, mapa2.marcador("LINEA").getPosition().latitude, 0);
    }

    @Test
    public void urbanoPideElPermisoYAlConcederloMuestraMiPosicion() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<urbanoUsuario> c = lineas();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission result is delivered with request code 1001 once the permission has been
        // granted.
        c.get().onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        calma();
        // the screen starts over and follows my position
        urbanoUsuario u = ((urbanoUsuario.Localiza) shadowOf(gps).getLocationUpdateListeners().get(0)).getMainActivity();
        // The instance reached through the registered listener is the one that follows the
        // position, so it gets its own map.
        MapaPrueba mapa = new MapaPrueba();
        u.onMapReady(mapa.mapa);
        estoyEn(-22.105, -65.596);
        esperar(() -> mapa.marcador("YO") != null);
    }

    @Test
    public void alCerrarLosMapasDejanDeSeguirMiPosicion() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        lineas().pause().stop().destroy();
        ActivityController<Localizacion> l = Robolectric.buildActivity(Localizacion.class, lugarDeBeto()).setup();
        l.get().onMapReady(new MapaPrueba().mapa);
        l.pause().stop().destroy();
        // Both screens must unregister their location listeners when destroyed, leaving the
        // shadow's listener list empty.
        assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void sinServicioDeDireccionesNoMarcoMiPosicion() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        // With the geocoder failing, neither screen places the user's own marker.
        GeocoderPrueba.sinServicio = true;
        MapaPrueba mapa = new MapaPrueba();
        urbano(mapa);
        MapaPrueba mapa2 = new MapaPrueba();
        localizacion().onMapReady(mapa2.mapa);
        estoyEn(-22.105, -65.596);
        // The check runs right after estoyEn, with no wait, so both markers must be absent at
        // once.
        assertTrue(mapa.marcador("YO") == null && mapa2.marcador("Ana") == null);
    }

    @Test
    public void urbanoConGpsApagadoAbreAjustes() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        urbanoUsuario u = urbano(new MapaPrueba());
        // With GPS off, creating the lines screen launches the system location-settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(u).getNextStartedActivity().getAction());
    }

    @Test
    public void administradorDeTransporteAbreElEditor() {
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        urbanoUsuario u = urbano(new MapaPrueba());
        View editor = u.findViewById(R.id.textView291);
        // The editor link appears only after the user's role is loaded, and for the administrator
        // it opens Urbano.
        esperar(() -> editor.getVisibility() == View.VISIBLE);
        editor.performClick();
        Intent i = abierta(u, Urbano.class);
    }

    @Test
    public void localizacionConGpsApagadoAbreAjustes() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Localizacion l = localizacion();
        l.onMapReady(new MapaPrueba().mapa);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(l).getNextStartedActivity().getAction());
    }

    @Test
    public void editorMuestraLineasPorTipo() {
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        Urbano e = abrir(Urbano.class);
        RecyclerView rv = e.findViewById(R.id.recyclerView5);
        calma();
        // Both lines are listed at first, and selecting type 1 in spinner20 leaves a single entry.
        esperar(() -> rv.getAdapter().getItemCount() == 2);
        ((Spinner) e.findViewById(R.id.spinner20)).setSelection(1);
        calma();
        esperar(() -> rv.getAdapter().getItemCount() == 1);
        // RecyclerView creates item views only during layout, so without measure and layout
        // getChildAt(0) would be null.
        rv.measure(0, 0);
        rv.layout(0, 0, 500, 500);
        assertEquals("Recolector Centro", texto(rv.getChildAt(0), R.id.textView288));
    }

    @Test
    public void buscarLugarEnElMapa() throws Exception {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        menu().mapa();
        // Item 2 of the menu dialog starts the place-search Mapa screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Mapa.class.getName(), i.getComponent().getClassName());

        Mapa m = abrir(Mapa.class, i);
        MapaPrueba mapa = new MapaPrueba();
        m.onMapReady(mapa.mapa);
        estoyEn(-22.105, -65.596);
        assertEquals("Avenida España - 500", texto(m, R.id.textView284));
        // The tap is 0.01 degrees of longitude east of the fix. At latitude -22.1 that is about
        // 111.32 km × cos(22.1°) × 0.01 ≈ 1031 m, which is why the text is expected to read 10xx.
        mapa.tocar(new LatLng(-22.105, -65.586));
        assertNotNull(mapa.marcador("Lugar"));
        assertEquals("Avenida España - 500", texto(m, R.id.textView286));
        assertTrue(texto(m, R.id.textView287).matches("Distancia : 10[0-9][0-9]"));
    }

    @Test
    public void mapaMuestraMiPosicionAlConcederElPermiso() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Mapa m = abrir(Mapa.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Mapa uses request code 1000 for its permission request, and once granted the screen
        // shows the geocoded address of the next fix.
        m.onRequestPermissionsResult(1000, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        estoyEn(-22.105, -65.596);
        assertEquals("Avenida España - 500", texto(m, R.id.textView284));
    }

    @Test
    public void mapaConGpsApagado() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        menu().mapa();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // With GPS off, the same menu item shows a toast instead of opening Mapa.
        assertEquals("Active su GPS", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void localizacionMuestraDistancia() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        Localizacion l = localizacion();
        MapaPrueba mapa = new MapaPrueba();
        l.onMapReady(mapa.mapa);
        esperar(() -> mapa.marcador("Beto") != null);
        estoyEn(-22.1050, -65.5990);
        esperar(() -> mapa.marcador("Ana") != null);
        // Ana is 0.001 degrees of latitude south of Beto on the same longitude, about 111 m apart.
        // The pattern therefore accepts distances from 100 to 119.
        l.findViewById(R.id.imageView145).performClick();
        esperar(() -> texto(l, R.id.textView56).startsWith("Distancia"));
        assertTrue(texto(l, R.id.textView56).matches("Distancia : 1[01][0-9]"));
    }
}
