/*
 * Starts the local server, points Globales.dom at it and launches MainActivity under Robolectric.
 * It then prints a text outline of the launch screen to standard output and stops the server.
 */
package com.example.compraventa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import servidor.Servidor;

/**
 * Start command (not part of the normal test run): starts the backend replacement, opens the
 * launcher screen (MainActivity) and prints what it shows.
 *   mvn -q test -Dtest=Arranque -Dsurefire.failIfNoSpecifiedTests=false [-Dpuerto=8080]
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void arrancar() throws Exception {
        // Without -Dpuerto the port is 0; the real address is read back through servidor.dom()
        // rather than rebuilt from the port.
        Servidor servidor = Servidor.iniciar(Integer.parseInt(System.getProperty("puerto", "0")));
        Globales.dom = servidor.dom();
        System.out.println("Servidor en " + servidor.dom());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Twenty-five rounds of idling the main looper with 20 ms pauses, about half a second in
        // all, let network answers arrive and their posted callbacks run before the screen is
        // printed.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Pantalla de inicio (" + a.getClass().getSimpleName() + "):");
        mostrar(a.getWindow().getDecorView());
        servidor.detener();
    }

    private static void mostrar(View v) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden panels
        // print nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        // EditText and Button both extend TextView, so they must be tested first; an empty field
        // prints its hint instead, and a null hint prints as an empty string.
        if (v instanceof EditText) {
            CharSequence t = ((EditText) v).getText().length() > 0 ? ((EditText) v).getText() : ((EditText) v).getHint();
            System.out.println("  [campo] " + (t == null ? "" : t));
        } else if (v instanceof Button) {
            System.out.println("  [botón] " + ((Button) v).getText());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        // Children are visited in index order, depth first, so the output follows the layout's
        // nesting.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) mostrar(((ViewGroup) v).getChildAt(i));
        }
    }
}
