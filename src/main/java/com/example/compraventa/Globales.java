/*
 * Holds app-wide state as public static fields that any class in the process can read and
 * overwrite, with synchronization only around the request queue. Values start at the defaults
 * shown and last only as long as the process. Several flags are one-letter strings such as "N" or
 * "F" rather than booleans, so readers must compare against the same letters. The one method
 * lazily creates the shared Volley queue.
 */
package com.example.compraventa;

import android.content.Context;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Globales {

    public static String activado = "";
    /**
     * A single ArrayList shared by every caller, so changes made through one reference are seen
     * through all; it has no locking of its own.
     */
    public static List<Book> listBook = new ArrayList<>();
    public static String version = "1/2025";
    public static Uri imgUri = null;
    public static String pararAudio = "F";
    public static String registrado = "N";
    public static String tema = "N";
    public static String colorFondoAzul = "#007887";
    public static String colorFondoAzul2 = "#5E35B1";
    public static String colorFondo = "#1E88E5";
    public static String freshMenu = "N";
    public static String freshChat = "N";
    public static String freshLista = "N";
    public static String freshProdu = "N";
    public static int actualizaNeg = 0;
    public static String actualizaEstado = "N";
    public static String actualizaBorrado = "";
    public static String enviar = "N";
    public static String leido = "N";
    public static File pantallaCompleta;
    public static Uri uriVoz;
    public static String dom = "https://app.example/LaQuiaca";
    public static String fcm = "https://fcm.googleapis.com";
    public static String archivoVid = "";
    public static List<UsuarioNeg> listaNegocios = new ArrayList<>();
    public static String id01 = "";
    public static String nomb01 = "";
    public static String dire01 = "";
    public static String pais01 = "";
    public static String celu01 = "";
    public static String ciudad01 = "";
    public static String pas01 = "";
    public static String pas02 = "";
    public static String barrio = "";
    public static String idorigen = "";
    public static String idnum = "";
    public static String detalle = "";
    public static Boolean altavoz = false;
    public static String ocupacion01 = "";
    /**
     * Default chat text size of 16, changeable at run time like the other fields.
     */
    public static int tamTextoChat = 16;

    public static String pedido = "";
    public static String pedTot = "0";
    public static int totTiendas = 0;

    public static Boolean freshCanal = false;
    public static Boolean lugarOk = false;
    public static Boolean freshComentarios = false;
    public static Boolean freshPublicacion = false;

    public static Boolean administrador = false;
    public static Boolean admineventos = false;
    public static Boolean adminpubli = false;

    public static int actualizaMapa = 0;

    /**
     * Private, so the queue is reached only through cola, which creates it on first use.
     */
    private static RequestQueue cola;

    // The app's one request queue, on CustomHurlStack, built on the application context the first
    // time a screen, adapter or the push service asks for it, and never stopped.
    public static synchronized RequestQueue cola(Context contexto) {
        // The null check runs inside a synchronized method, so two threads asking at the same time
        // still get one queue.
        if (cola == null) {
            cola = Volley.newRequestQueue(contexto.getApplicationContext(), new CustomHurlStack());
        }
        return cola;
    }
}
