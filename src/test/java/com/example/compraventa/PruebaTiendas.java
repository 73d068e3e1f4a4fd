package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.widget.ListView;
import java.util.List;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Helpers shared by the store, product and order tests (Tiendas module of the backend replacement). */
public abstract class PruebaTiendas extends Prueba {

    @Before
    public void comun() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        Globales.administrador = false;
        Globales.barrio = "";
        Globales.tema = "N";
        Globales.freshProdu = "N";
        Globales.actualizaNeg = 0;
        Globales.listaNegocios.clear();
    }

    static String hoy() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    static Intent intent(Class<?> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    static <T extends Activity> T abrir(Class<T> c, String... extras) {
        return Robolectric.buildActivity(c, intent(c, extras)).setup().get();
    }

    /** Beto's store page as AdNegocios opens it. */
    static Menu2 tiendaDeBeto() {
        return abrir(Menu2.class, "Nid", "beto", "Nnomb", "Almacén Beto", "nomb", "Beto", "Ndire", "Avenida Lamadrid 300",
                "descrip", "Comestibles y bebidas", "idNegocio", "1");
    }

    /** The list once it holds the given number of rows, laid out so its rows exist. */
    static RecyclerView lista(Activity a, int id, int filas) {
        RecyclerView rv = a.findViewById(id);
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == filas);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }

    /** The row showing the text in the view id. */
    static View fila(RecyclerView rv, int id, String texto) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (((TextView) v.findViewById(id)).getText().toString().startsWith(texto)) return v;
        }
        throw new AssertionError("no está " + texto);
    }

    /** The next screen the activity started (permission requests aside). */
    static Intent abierta(Activity a, Class<?> c) {
        Intent[] i = new Intent[1];
        esperar(() -> {
            for (Intent x; (x = shadowOf(a).getNextStartedActivity()) != null; )
                if (x.getComponent() != null) {
                    i[0] = x;
                    return true;
                }
            return false;
        });
        assertEquals(c.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    /** The activity started no screen (permission requests aside). */
    static void ninguna(Activity a) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Intent x; (x = shadowOf(a).getNextStartedActivity()) != null; )
            if (x.getComponent() != null) throw new AssertionError("abrió " + x);
    }

    /** Picks an option of the latest list dialog showing it (platform or AppCompat). */
    static void elegir(String opcion) {
        long fin = System.currentTimeMillis() + 5000;
        do {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            List<Dialog> ds = ShadowDialog.getShownDialogs();
            for (int k = ds.size() - 1; k >= 0; k--) {
                Dialog d = ds.get(k);
                ListView lv = d instanceof AlertDialog ? ((AlertDialog) d).getListView()
                        : d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView() : null;
                if (lv == null || !d.isShowing()) continue;
                for (int i = 0; i < lv.getAdapter().getCount(); i++)
                    if (lv.getAdapter().getItem(i).toString().equals(opcion)) {
                        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                        shadowOf(android.os.Looper.getMainLooper()).idle();
                        return;
                    }
            }
        } while (System.currentTimeMillis() < fin);
        throw new AssertionError("no hay opción " + opcion);
    }

    /** Waits for a toast with this text. */
    static void aviso(String texto) {
        esperar(() -> texto.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** An order of Ana's at Beto's store (2 kg of flour and a bottle of water), pending or delivered ("1"/"2"). */
    String pedidoDeAna(String fecha, String entregado) {
        ejecutar("INSERT INTO pedidos (fecha, hora, negid, negnomb, clid, cliente, entregado, pagar, pedido, comen) VALUES"
                + " (?, '10:30:00', 1, 'Almacén Beto', 'ana', 'Ana', ?, '2500', 'PRODUCTOS : 3', 'Sin bolsa')", fecha, entregado);
        String id = valor("SELECT MAX(id) FROM pedidos");
        ejecutar("INSERT INTO pedido_lineas VALUES (?, '1', 'Harina(20)', '900', '2', '1800', 'Paquete de 1 kg'),"
                + " (?, '2', 'Agua mineral', '700', '1', '700', 'Botella de 1,5 l')", id, id);
        return id;
    }

    /** A second store, Ana's, paid for today when asked. */
    void tiendaDeAna(boolean pagada) {
        ejecutar("INSERT INTO negocios (usuario, negocio, lugar, descrip, ciudad, barrio, lat, lon) VALUES"
                + " ('ana', 'Kiosco Ana', 'Sarmiento 20', 'Golosinas', 'La Quiaca-Jujuy', 'Centro', '-22.10', '-65.59')");
        if (pagada) ejecutar("INSERT INTO avisos (clid, fecha) VALUES ('ana', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd'))");
    }

    String valor(String sql, Object... v) {
        try {
            return servidor.valor(sql, v);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    void ejecutar(String sql, Object... v) {
        try {
            servidor.ejecutar(sql, v);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
