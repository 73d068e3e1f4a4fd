/*
 * Base class for Robolectric screen tests. Before each test it starts the local backend on a port
 * the system picks and writes its address into Globales.dom and Globales.fcm, and it stops the
 * backend afterwards. Volley answers are posted to the main looper, so every waiting helper idles
 * that looper in a loop: esperar polls a condition, calma waits for the backend to go quiet, and
 * lista, abierta and aviso build on esperar, while elegir polls on its own. The other helpers open
 * activities with string extras, lay out RecyclerViews so that their rows exist, fake taps and
 * location fixes, and read or change the backend database, turning its checked exceptions into
 * AssertionErrors.
 */
package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import servidor.Servidor;

/** Starts the backend replacement on a free port for each test and points the app at it; helpers the tests share. */
@RunWith(CorredorRobolectric.class)
public abstract class Prueba {

    /**
     * A new instance is started for each test and used by calma, valor and ejecutar.
     */
    protected Servidor servidor;

    @Before
    public void arrancarServidor() throws Exception {
        // Port 0 lets the system choose a free port, and puerto() supplies the port that goes into
        // the fcm address.
        servidor = Servidor.iniciar(0);
        Globales.dom = servidor.dom();
        Globales.fcm = "http://127.0.0.1:" + servidor.puerto();
    }

    @After
    public void detenerServidor() {
        servidor.detener();
    }

    /** Idles the main looper, where Volley delivers its answers, until the condition holds (20 s at most). */
    protected static void esperar(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < fin) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicion.getAsBoolean()) return;
            try {
                // The short sleep lets the backend and the Volley threads answer between two
                // idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        // One last idle and check after the deadline, so an answer that arrived during the final
        // sleep still counts.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condicion.getAsBoolean()) throw new AssertionError("no llegó la respuesta esperada");
    }

    /**
     * Idles until the backend has been quiet for a moment. Under Robolectric a spinner's selection
     * can reach its listener twice, and the answers of the two requests come in any order.
     */
    protected void calma() {
        long inicio = System.currentTimeMillis(), fin = inicio + 20000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() - Math.max(inicio, servidor.ultimaActividad) < 300 && System.currentTimeMillis() < fin);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a user in for screens that read the session globals (as Menu does after login). */
    protected static void sesion(String id, String nomb, String ciudad, String pais) {
        Globales.id01 = id;
        Globales.nomb01 = nomb;
        Globales.ciudad01 = ciudad;
        Globales.pais01 = pais;
    }

    /** The device reports this position, 11 s after the last (the screens ask for a fix every 10 s). */
    static void estoyEn(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Moving the looper's clock 11 s forward passes the 10 s interval, and the location's time
        // stamps are then taken from the advanced clocks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Today's date, formatted as dd-MM-yyyy.
     */
    static String hoy() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    static Intent intent(Class<?> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        // The extras alternate keys and values, and an odd count throws
        // ArrayIndexOutOfBoundsException when the last key is read.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    static <T extends Activity> T abrir(Class<T> c, String... extras) {
        return abrir(c, intent(c, extras));
    }

    static <T extends Activity> T abrir(Class<T> c, Intent i) {
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // its views exist on return.
        return Robolectric.buildActivity(c, i).setup().get();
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
        // A height of 8000 px leaves room for every row the tests expect, so fila finds them among
        // the laid-out children.
        alto(rv, 8000);
        return rv;
    }

    /** Lays the list out 1080 px wide and the given height, which decides how many rows exist. */
    static void alto(RecyclerView rv, int alto) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(alto, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, alto);
    }

    /** The row showing the text in the view id. */
    static View fila(RecyclerView rv, int id, String texto) {
        // Only the children that have been laid out are scanned, so lista or alto must run first,
        // and rows match on a prefix of the text.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (((TextView) v.findViewById(id)).getText().toString().startsWith(texto)) return v;
        }
        throw new AssertionError("no está " + texto);
    }

    /** A tap on a row, as a screen's RecyclerTouchListener reports it. */
    static void tocar(RecyclerView rv, int fila) {
        // The row must already be laid out, since findViewHolderForAdapterPosition returns null
        // for a position that isn't bound. Down and up come 10 ms apart, 5 px inside the row's
        // top-left corner.
        View v = rv.findViewHolderForAdapterPosition(fila).itemView;
        float x = v.getLeft() + 5, y = v.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started (permission requests aside). */
    static Intent abierta(Activity a, Class<?> c) {
        Intent[] i = new Intent[1];
        esperar(() -> {
            // Drains the started intents and skips those without a component, such as permission
            // requests. Each intent drained is consumed, so a later call sees only newer ones.
            for (Intent x; (x = shadowOf(a).getNextStartedActivity()) != null; )
                if (x.getComponent() != null) {
                    i[0] = x;
                    return true;
                }
            return false;
        });
        // A screen of the wrong class fails the test here.
        assertEquals(c.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    /** Picks an option of the latest list dialog showing it (platform or AppCompat), waiting for it if not there yet. */
    static void elegir(String opcion) {
        long fin = System.currentTimeMillis() + 5000;
        do {
            List<Dialog> ds = ShadowDialog.getShownDialogs();
            // Searching newest first lets a fresh dialog win over older ones still on record, and
            // items must match by exact toString.
            for (int k = ds.size() - 1; k >= 0; k--) {
                Dialog d = ds.get(k);
                ListView lv = d instanceof AlertDialog ? ((AlertDialog) d).getListView()
                        : d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView() : null;
                if (lv == null || !d.isShowing()) continue;
                for (int i = 0; i < lv.getAdapter().getCount(); i++)
                    if (lv.getAdapter().getItem(i).toString().equals(opcion)) {
                        // A fresh item view is built so that the click reaches the dialog's
                        // listener as a real selection would.
                        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                        return;
                    }
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < fin);
        throw new AssertionError("no hay opción " + opcion);
    }

    /** Waits for a toast with this text. */
    static void aviso(String texto) {
        // Only the latest toast counts, so a matching toast that another one follows fails the
        // wait.
        esperar(() -> texto.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    String valor(String sql, Object... v) {
        try {
            // Checked exceptions from the backend's SQL become AssertionErrors, so tests need not
            // declare throws.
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
