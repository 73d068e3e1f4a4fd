package com.example.compraventa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

import java.util.function.BooleanSupplier;

import servidor.Servidor;

/** Starts the backend replacement on a free port for each test and points the app at it. */
@RunWith(CorredorRobolectric.class)
public abstract class Prueba {

    protected Servidor servidor;

    @Before
    public void arrancarServidor() throws Exception {
        servidor = Servidor.iniciar(0);
        Globales.dom = servidor.dom();
        Globales.fcm = "http://127.0.0.1:" + servidor.puerto();
    }

    @After
    public void detenerServidor() {
        servidor.detener();
    }

    /** Idles the main looper, where Volley delivers its answers, until the condition holds (10 s at most). */
    protected static void esperar(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fin) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicion.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condicion.getAsBoolean()) throw new AssertionError("no llegó la respuesta esperada");
    }

    /** Signs a user in for screens that read the session globals (as Menu does after login). */
    protected static void sesion(String id, String nomb, String ciudad, String pais) {
        Globales.id01 = id;
        Globales.nomb01 = nomb;
        Globales.ciudad01 = ciudad;
        Globales.pais01 = pais;
    }
}
