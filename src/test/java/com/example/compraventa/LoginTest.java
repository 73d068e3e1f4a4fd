/*
 * Exercises the login screen and registration end to end against the backend held in servidor.
 * Device state is seeded through SharedPreferences and files, then MainActivity is started and
 * clicked. Results are read from started Intents, toasts, dialogs and server rows. Globales holds
 * static login state, so it is reset before each test. The token the app uploads after a login
 * comes from SombraFcm and is checked on the server by polling.
 */
package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** MainActivity (login, PIN, offline, guest, version) and Registrarse, against the backend replacement. */
@Config(shadows = SombraFcm.class)
public class LoginTest extends Prueba {

    @Before
    public void sinSesion() {
        // what the manifest's FirebaseInitProvider does on a device; the location permission is granted
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.example.compraventa.firebaseinitprovider");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Globales fields are static and outlive a test, so a login from an earlier test would
        // otherwise leak into the next.
        Globales.registrado = "N";
        Globales.id01 = "";
        Globales.pas01 = "";
    }

    /** A returning user: the login name is saved on the device (and, with "datos", the rest). */
    private void usuarioGuardado(String usuario, boolean datos) {
        // The login name sits under key dato of the archivo preferences. The extra keys hold the
        // city, country, id, password, name and phone that the offline tests log in with.
        android.content.SharedPreferences.Editor e = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("archivo", Context.MODE_PRIVATE).edit().putString("dato", usuario);
        if (datos) {
            e.putString("dato2", "La Quiaca-Jujuy").putString("dato22", "Argentina").putString("dato3", usuario)
                    .putString("dato5", "abcd").putString("datoNomb", "Ana").putString("datoCelu", "3885111111");
        }
        // commit writes synchronously, so the values are in place before the activity is built.
        e.commit();
    }

    private MainActivity abrir() {
        // setup drives the activity through create, start and resume, so its startup work is
        // queued before the test acts.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void entrar(MainActivity a, String clave) {
        ((EditText) a.findViewById(R.id.edtPassword)).setText(clave);
        a.findViewById(R.id.imageView6).performClick();
    }

    private String token(String id) throws Exception {
        return servidor.valor("SELECT mitoken FROM usuarios WHERE cli_id = ?", id);
    }

    @Test
    public void entraConUsuarioYClave() throws Exception {
        usuarioGuardado("ana", false);
        MainActivity a = abrir();
        entrar(a, "abcd");
        Intent i = abierta(a, Menu.class);
        assertEquals("ana", i.getStringExtra("id"));
        assertEquals("Ana", i.getStringExtra("nomb"));
        assertEquals("La Quiaca-Jujuy", i.getStringExtra("ciudad"));
        // The token may reach the server after Menu is started, so it is polled. A failing server
        // query just counts as not there yet.
        esperar(() -> {
            try {
                return SombraFcm.TOKEN.equals(token("ana"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void sinDatosPideIntroducirlos() {
        usuarioGuardado("ana", false);
        // An empty password yields the data prompt toast.
        entrar(abrir(), "");
        assertEquals("Introduzca los Datos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void claveIncorrecta() {
        usuarioGuardado("ana", false);
        MainActivity a = abrir();
        entrar(a, "zzzz");
        aviso("Datos Incorrectos");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void versionViejaBloqueaElIngreso() throws Exception {
        // The server now reports 2/2025 while the app is at 1/2025, so the app must treat itself
        // as outdated.
        servidor.ejecutar("UPDATE version SET ver = ?", "2/2025");
        usuarioGuardado("ana", false);
        MainActivity a = abrir();
        TextView version = a.findViewById(R.id.textView46);
        // Waiting for the label ensures the version check has finished before login is tried. Only
        // then is the login blocked with the update toast.
        esperar(() -> "Actualización disponible 2/2025".equals(version.getText().toString()));
        entrar(a, "abcd");
        assertEquals("Actualizá a la versión 2/2025", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void recordarYOlvidarLaClave() {
        usuarioGuardado("ana", false);
        MainActivity a = abrir();
        a.findViewById(R.id.checkBox4).performClick();
        assertEquals("Recordar Contraseña", ShadowToast.getTextOfLatestToast());
        entrar(a, "abcd");
        abierta(a, Menu.class);
        // A fresh MainActivity shows whether the checked box kept the password across launches.
        a = abrir();
        assertEquals("abcd", ((EditText) a.findViewById(R.id.edtPassword)).getText().toString());
        a.findViewById(R.id.checkBox4).performClick();
        assertEquals("Dejar de Recordar Contraseña", ShadowToast.getTextOfLatestToast());
        // After unchecking, a further login still reaches Menu, and the next launch shows an empty
        // password field.
        a.findViewById(R.id.imageView6).performClick();
        abierta(a, Menu.class);
        assertEquals("", ((EditText) abrir().findViewById(R.id.edtPassword)).getText().toString());
    }

    @Test
    public void verVersionYAbrirLaActualizacion() throws Exception {
        servidor.ejecutar("UPDATE version SET ver = ?", "2/2025");
        usuarioGuardado("ana", false);
        MainActivity a = abrir();
        a.findViewById(R.id.imageView24).performClick();
        // The icon reports the installed version, which differs from the server's 2/2025.
        assertEquals("Versión actual 1/2025", ShadowToast.getTextOfLatestToast());
        TextView version = a.findViewById(R.id.textView46);
        esperar(() -> version.getText().toString().startsWith("Actualización disponible"));
        version.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://compraventa.example", i.getDataString());
    }

    /** A remembered user (marker file) with a PIN, on a device whose token the server doesn't have. */
    private MainActivity usuarioConPin() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences("archivo", Context.MODE_PRIVATE).edit().putString("dato", "beto")
                .putString("dato5", "wxyz").commit();
        new File(app.getExternalFilesDir("fondo"), "tema2.png").createNewFile();
        MainActivity a = abrir();
        // Two seconds of main looper time let the delayed startup work run before the PIN dialog
        // is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return a;
    }

    private void pin(String pin) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.editTextNumber)).setText(pin);
        // The PIN is typed into the dialog's own number field, then textView62 in the same dialog
        // submits it.
        d.findViewById(R.id.textView62).performClick();
    }

    @Test
    public void entraOtraVezConUsuarioGuardadoYPin() throws Exception {
        MainActivity a = usuarioConPin();
        // 4321 is accepted for beto, whose stored password wxyz is never typed.
        pin("4321");
        assertEquals("beto", abierta(a, Menu.class).getStringExtra("id"));
        esperar(() -> {
            try {
                return SombraFcm.TOKEN.equals(token("beto"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void pinCorto() throws Exception {
        MainActivity a = usuarioConPin();
        // A two-digit PIN is refused: no activity starts, and the server's token for beto stays
        // empty.
        pin("43");
        assertEquals("Contraseña Incorrecta", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", token("beto"));
    }

    @Test
    public void sinConexionEntraConLosDatosGuardados() {
        usuarioGuardado("ana", true);
        MainActivity a = abrir();
        // Stopping the server after the activity starts makes the login request fail. The check
        // then falls back to the preferences saved with datos.
        servidor.detener();
        entrar(a, "abcd");
        Intent i = abierta(a, Menu.class);
        assertEquals("ana", i.getStringExtra("id"));
        assertEquals("Ana", i.getStringExtra("nomb"));
        assertEquals("La Quiaca-Jujuy", i.getStringExtra("ciudad"));
    }

    @Test
    public void sinConexionConDatosQueNoCoinciden() {
        usuarioGuardado("ana", true);
        MainActivity a = abrir();
        servidor.detener();
        entrar(a, "zzzz");
        // Offline, a password other than the saved abcd is still rejected.
        aviso("Datos Incorrectos");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void invitadoEntraAlMenu() {
        MainActivity a = abrir();
        // With no saved user, three seconds of main looper time are enough for the delayed guest
        // entry to open Menu with an empty id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent i = abierta(a, Menu.class);
        assertEquals("", i.getStringExtra("id"));
    }

    @Test
    public void registrarseYVolverAlLogin() throws Exception {
        ActivityController<MainActivity> login = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = login.get();
        a.findViewById(R.id.btnReg).performClick();
        Intent reg = abierta(a, Registrarse.class);
        // the guest entry doesn't fire while registration is open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(a).getNextStartedActivity());

        Registrarse r = registrar(reg, "Carla", "qwer");
        // Registrarse finishes itself once the server accepts the new user.
        esperar(r::isFinishing);
        assertEquals("Carla", servidor.valor("SELECT cli_nomb FROM usuarios WHERE cli_id = ?", "carla"));

        // Cycling the login activity back to resumed lets it notice the finished registration and
        // log carla in without typing.
        login.pause().stop().restart().start().resume();
        assertEquals("carla", abierta(a, Menu.class).getStringExtra("id"));
    }

    private Registrarse registrar(Intent intent, String usuario, String clave) {
        Registrarse r = Robolectric.buildActivity(Registrarse.class, intent).setup().get();
        ((EditText) r.findViewById(R.id.edtNomb)).setText(usuario);
        ((EditText) r.findViewById(R.id.edtNomb2)).setText(usuario);
        ((EditText) r.findViewById(R.id.edtPass)).setText(clave);
        r.findViewById(R.id.textView214).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Invalid input gives a toast and no confirm dialog, so the dialog may be null. Otherwise
        // its first item confirms the registration.
        if (d != null) shadowOf(d).clickOnItem(0);
        return r;
    }

    @Test
    public void registrarseConNombre() throws Exception {
        Registrarse r = Robolectric.buildActivity(Registrarse.class, new Intent()).setup().get();
        ((EditText) r.findViewById(R.id.edtNomb)).setText("Carla Pérez");
        ((EditText) r.findViewById(R.id.edtNomb2)).setText("carla");
        ((EditText) r.findViewById(R.id.edtPass)).setText("qwer");
        r.findViewById(R.id.textView214).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        esperar(r::isFinishing);
        // The display name comes from the first field with its space kept, and the id carla comes
        // from the second.
        assertEquals("Carla Pérez", servidor.valor("SELECT cli_nomb FROM usuarios WHERE cli_id = ?", "carla"));
    }

    @Test
    public void registroConUsuarioCortoOClaveQueNoEsDe4() {
        Intent intent = new Intent();
        // A two-letter user and a three-character password both fail with the same toast.
        registrar(intent, "ab", "qwer");
        assertEquals("Faltan introducir Datos", ShadowToast.getTextOfLatestToast());
        registrar(intent, "carla", "qwe");
        assertEquals("Faltan introducir Datos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registroDeUsuarioExistente() throws Exception {
        Registrarse r = registrar(new Intent(), "ana", "zzzz");
        // Registering an existing id with a different password is refused and leaves the stored
        // password abcd.
        aviso("Usuario existente, contraseña invalida");
        assertEquals("abcd", servidor.valor("SELECT cli_pas FROM usuarios WHERE cli_id = ?", "ana"));
    }
}
