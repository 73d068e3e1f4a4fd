package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Menu, started with MainActivity's extras: the session globals, its entries, and where they lead. */
public class MenuTest extends Prueba {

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

    @After
    public void sinAdministrador() {
        Globales.administrador = false;
        Globales.adminpubli = false;
    }

    private Menu abrir(String id, String nomb) {
        Menu m = Robolectric.buildActivity(Menu.class, extras(id, nomb)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    /** The row of a menu list whose label is the given text. */
    static View fila(RecyclerView rv, String texto) {
        entradas(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View f = rv.getChildAt(i);
            if (texto(f, R.id.textView40).equals(texto)) return f;
        }
        throw new AssertionError("no está la entrada " + texto);
    }

    /** The labels of a menu list, laid out tall enough to show every row. */
    static List<String> entradas(RecyclerView rv) {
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
        ejecutar("INSERT INTO vendedores (id3, nomb) VALUES ('ana', 'Ana')");
        Menu m = abrir("ana", "Ana");
        assertFalse(Globales.administrador);
        RecyclerView rv = m.findViewById(R.id.rvmenu);
        assertFalse(entradas(rv).contains("Habilitar Vendedor"));
        fila(rv, "Mensajes").performClick();
        abierta(m, misMensajes.class);
        fila(rv, "Turismo").performClick();
        abierta(m, Turismo.class);
        esperar(() -> entradas(rv).contains("Recargar"));
        fila(rv, "Recargar").performClick();
        Intent recargar = abierta(m, Recargar.class);
        assertEquals("ana", recargar.getStringExtra("id"));
        fila(rv, "Transporte").performClick();
        assertEquals("LINEA", shadowOf(m).getNextStartedActivity().getStringExtra("que"));
        // the second menu opens the stores with the "neg" extra Negocios reads
        fila(m.findViewById(R.id.rvmenu2), "Tiendas").findViewById(R.id.imageView13).performClick();
        Intent negocios = abierta(m, Negocios.class);
        assertEquals("", negocios.getStringExtra("neg"));
    }

    @Test
    public void ubicacionAbreMiPosicionSinDestino() {
        Menu m = abrir("ana", "Ana");
        fila(m.findViewById(R.id.rvmenu2), "Ubicacion").findViewById(R.id.imageView13).performClick();
        Localizacion l = abrir(Localizacion.class, abierta(m, Localizacion.class));
        MapaPrueba mapa = new MapaPrueba();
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
        shadowOf((android.location.LocationManager) m.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        fila(rv, "Ubicacion").findViewById(R.id.imageView13).performClick();
        assertEquals("Active su GPS", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(m).getNextStartedActivity());
    }
}
