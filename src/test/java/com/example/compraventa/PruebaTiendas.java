/*
 * Sets up shared state for store, product and order tests and adds SQL fixtures on top of it. The
 * @Before method signs Ana in and resets the global flags and store list the screens read, so
 * every subclass starts alike. pedidoDeAna and tiendaDeAna then insert rows, and ninguna checks
 * after an action that no screen was launched.
 */
package com.example.compraventa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;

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
        // The store list is a shared static, so without this clear, stores loaded in one test
        // would still be there in the next.
        Globales.listaNegocios.clear();
    }

    /** The activity started no screen (permission requests aside). */
    static void ninguna(Activity a) {
        // Pending main-looper tasks run first, so a screen started from a posted callback is
        // already recorded when the check below runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Drains every started intent: those with no component, such as permission requests, pass;
        // any intent naming an activity fails the test.
        for (Intent x; (x = shadowOf(a).getNextStartedActivity()) != null; )
            if (x.getComponent() != null) throw new AssertionError("abrió " + x);
    }

    /** An order of Ana's at Beto's store (2 kg of flour and a bottle of water), pending or delivered ("1"/"2"). */
    String pedidoDeAna(String fecha, String entregado) {
        ejecutar("INSERT INTO pedidos (fecha, hora, negid, negnomb, clid, cliente, entregado, pagar, pedido, comen) VALUES"
                + " (?, '10:30:00', 1, 'Almacén Beto', 'ana', 'Ana', ?, '2500', 'PRODUCTOS : 3', 'Sin bolsa')", fecha, entregado);
        // The new order's id is read back as the highest id, so nothing else may insert an order
        // between these two statements; both line rows point at that id.
        String id = valor("SELECT MAX(id) FROM pedidos");
        ejecutar("INSERT INTO pedido_lineas VALUES (?, '1', 'Harina(20)', '900', '2', '1800', 'Paquete de 1 kg'),"
                + " (?, '2', 'Agua mineral', '700', '1', '700', 'Botella de 1,5 l')", id, id);
        return id;
    }

    /** A second store, Ana's, paid for today when asked. */
    void tiendaDeAna(boolean pagada) {
        ejecutar("INSERT INTO negocios (usuario, negocio, lugar, descrip, ciudad, barrio, lat, lon) VALUES"
                + " ('ana', 'Kiosco Ana', 'Sarmiento 20', 'Golosinas', 'La Quiaca-Jujuy', 'Centro', '-22.10', '-65.59')");
        // The notice row is dated today in year-month-day form, and that row is what marks Ana's
        // store as paid today.
        if (pagada) ejecutar("INSERT INTO avisos (clid, fecha) VALUES ('ana', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd'))");
    }
}
