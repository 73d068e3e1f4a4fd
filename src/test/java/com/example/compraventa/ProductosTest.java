/*
 * Robolectric tests for the product catalogue, the text search, the seller's own product list, the
 * add and edit forms and the Ver viewer, all run against the local backend that Prueba starts for
 * each test. Each test opens an activity with abrir, then waits on the main looper through
 * esperar, calma or lista until the Volley answers have arrived. It then checks rows, toasts,
 * started intents or the backend's database through valor. catalogo and producto wrap the category
 * spinner and the row lookup, so a test doesn't read the rows of an earlier selection, and menuDe
 * picks an entry from a row's menu. Tests that act as the seller call sesion first, because the
 * session globals decide what each screen allows.
 */
package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** buscarProductos, BuscarProductos2, their rows (adaptadorProductos), ListaProductos (adaptadorProductos2),
 *  productos, productos2 and Ver. */
public class ProductosTest extends PruebaTiendas {

    /**
     * Waiting for textView266 to show confirms that the first load has finished before the spinner
     * changes, and the calma after the selection lets every answer to it land before the caller
     * reads rows.
     */
    private buscarProductos catalogo(int rubro) {
        buscarProductos b = abrir(buscarProductos.class);
        // The first load, "Varios", has nothing.
        calma();
        esperar(() -> b.findViewById(R.id.textView266).getVisibility() == View.VISIBLE);
        ((Spinner) b.findViewById(R.id.spinner3)).setSelection(rubro);
        calma();
        return b;
    }

    /**
     * The whole lookup, both the row count and the row text, is retried on every pass of esperar,
     * and fila's AssertionError becomes false. The one-element array carries the found row out of
     * the lambda, which may only capture effectively final variables.
     */
    private View producto(android.app.Activity a, int lista, int filas, String que) {
        // a new category's answer may still be on its way while the previous list shows
        View[] v = new View[1];
        esperar(() -> {
            try {
                v[0] = fila(lista(a, lista, filas), R.id.txFecha2, que);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        return v[0];
    }

    /**
     * imageView188 is the row's menu icon, and elegir then matches the option by its text in the
     * list dialog.
     */
    private void menuDe(View fila, String opcion) {
        fila.findViewById(R.id.imageView188).performClick();
        elegir(opcion);
    }

    /**
     * Writes a real 4×4 PNG so that the viewer has an image it can decode, creating the parent
     * directories first so the stream can open.
     */
    private static void png(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void catalogoPorRubro() {
        // In this catalogue, position 4 yields Harina and position 24 yields Agua mineral, one row
        // each, while position 1 yields none.
        buscarProductos b = catalogo(4);
        producto(b, R.id.rvListaProd, 1, "Harina");
        ((Spinner) b.findViewById(R.id.spinner3)).setSelection(24);
        calma();
        producto(b, R.id.rvListaProd, 1, "Agua mineral");
        ((Spinner) b.findViewById(R.id.spinner3)).setSelection(1);
        calma();
        // An empty category must leave zero rows rather than the previous category's rows, and the
        // empty marker must show again.
        lista(b, R.id.rvListaProd, 0);
        esperar(() -> b.findViewById(R.id.textView266).getVisibility() == View.VISIBLE);
    }

    @Test
    public void catalogoSoloDeLasTiendasListadas() {
        tiendaDeAna(true);
        // With this extra Comestibles product, the unfiltered catalogue at position 4 has two
        // rows.
        ejecutar("INSERT INTO productos (idcliente, idneg, que, precio, rubro, ciudad) VALUES ('ana', 2, 'Chocolate', '300', 'Comestibles', 'La Quiaca-Jujuy')");
        buscarProductos b = catalogo(4);
        lista(b, R.id.rvListaProd, 2);
        // From Negocios filtered to Ana's store, only its products.
        Globales.listaNegocios.add(new UsuarioNeg("2", "ana", "Ana", "Kiosco Ana", "", "", "", "", "", "", "", "", "", "S", "", "", "", "", "", ""));
        // A fresh activity is opened, so its load runs while listaNegocios holds the added store.
        b = catalogo(4);
        producto(b, R.id.rvListaProd, 1, "Chocolate");
    }

    @Test
    public void filtrarElRubroPorNombre() {
        tiendaDeAna(true);
        ejecutar("INSERT INTO productos (idcliente, idneg, que, precio, rubro, ciudad) VALUES ('ana', 2, 'Chocolate', '300', 'Comestibles', 'La Quiaca-Jujuy')");
        buscarProductos b = catalogo(4);
        lista(b, R.id.rvListaProd, 2);
        // imageView140 reveals the etBuscar2 search box.
        b.findViewById(R.id.imageView140).performClick();
        assertEquals(View.VISIBLE, b.findViewById(R.id.etBuscar2).getVisibility());
        ((EditText) b.findViewById(R.id.etBuscar2)).setText("har'");
        producto(b, R.id.rvListaProd, 1, "Harina");
        // The header pairs the category with the count of rows that pass the filter.
        assertEquals("Comestibles (1)", texto(b, R.id.textView125));
        b.findViewById(R.id.imageView191).performClick();
        abierta(b, BuscarProductos2.class);
    }

    @Test
    public void buscarProductoPorTexto() {
        BuscarProductos2 b = abrir(BuscarProductos2.class);
        ((EditText) b.findViewById(R.id.etBuscar14)).setText("agua");
        // The search runs only on the imageView187 tap, and a term with no match produces a toast
        // instead of rows.
        b.findViewById(R.id.imageView187).performClick();
        producto(b, R.id.rvBuscaProductos, 1, "Agua mineral");
        ((EditText) b.findViewById(R.id.etBuscar14)).setText("tornillo");
        b.findViewById(R.id.imageView187).performClick();
        aviso("No se encontro el Producto");
    }

    @Test
    public void buscarProductoConMenosDeTresLetras() {
        BuscarProductos2 b = abrir(BuscarProductos2.class);
        ((EditText) b.findViewById(R.id.etBuscar14)).setText("ag");
        b.findViewById(R.id.imageView187).performClick();
        aviso("Ingresar al menos 3 caracteres");
    }

    @Test
    public void fotoDelProducto() throws Exception {
        buscarProductos b = catalogo(4);
        View f = producto(b, R.id.rvListaProd, 1, "Harina");
        // While imageView5 holds no picture, the tap only shows a toast. After a bitmap is set by
        // hand, the same tap opens Ver with que set to producto and cod set to 1, the product's
        // id.
        f.findViewById(R.id.imageView5).performClick();
        aviso("Sin Imagen");
        ((ImageView) f.findViewById(R.id.imageView5)).setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        f.findViewById(R.id.imageView5).performClick();
        Intent i = abierta(b, Ver.class);
        assertEquals("producto", i.getStringExtra("que"));
        assertEquals("1", i.getStringExtra("cod"));
    }

    @Test
    public void mensajeAlVendedorEIrASuTienda() {
        buscarProductos b = catalogo(4);
        View f = producto(b, R.id.rvListaProd, 1, "Harina");
        // abierta consumes the started intents in order, so the chat intent must be checked before
        // the store entry is chosen.
        menuDe(f, "Enviar Mensaje");
        Intent chat = abierta(b, ChatEspecifico.class);
        assertEquals("Beto", ((Usuario2) chat.getSerializableExtra("usuarioDestino")).getNomb());
        menuDe(f, "Ir a la Tienda");
        // The store intent carries the store id, name and address of Harina's seller.
        Intent tienda = abierta(b, Menu2.class);
        assertEquals("1", tienda.getStringExtra("idNegocio"));
        assertEquals("Almacén Beto", tienda.getStringExtra("Nnomb"));
        assertEquals("Avenida Lamadrid 300", tienda.getStringExtra("Ndire"));
    }

    @Test
    public void invitadoNoMandaMensajeAlVendedor() {
        // An empty id makes the user a guest.
        sesion("", "", "La Quiaca-Jujuy", "Argentina");
        buscarProductos b = catalogo(4);
        menuDe(producto(b, R.id.rvListaProd, 1, "Harina"), "Enviar Mensaje");
        aviso("Necesitas Registrarte");
        ninguna(b);
    }

    @Test
    public void descargarLaFotoDelProducto() throws Exception {
        // The backend holds three bytes for product 1's picture, and the test waits until the file
        // in Downloads has exactly that length.
        servidor.guardar("productos/1.png", new byte[]{1, 2, 3});
        buscarProductos b = catalogo(4);
        menuDe(producto(b, R.id.rvListaProd, 1, "Harina"), "Descargar Imagen");
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "1.png");
        esperar(() -> f.length() == 3);
        aviso("Archivo Copiado en la carpeta Download");
    }

    @Test
    public void fotoQueNoSeDescargaNoSeDaPorCopiada() {
        buscarProductos b = catalogo(4);
        // Nothing is stored on the backend for this picture, so the menu entry must report a
        // failure instead of a copy.
        menuDe(producto(b, R.id.rvListaProd, 1, "Harina"), "Descargar Imagen");
        aviso("No se pudo descargar la imagen");
    }

    @Test
    public void modificoYEliminoMiProductoDelCatalogo() {
        // Signed in as beto, Harina's seller, so the row's menu offers editing and deleting.
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        buscarProductos b = catalogo(4);
        View f = producto(b, R.id.rvListaProd, 1, "Harina");
        menuDe(f, "Modificar Producto");
        Intent i = abierta(b, productos2.class);
        // The edit screen receives the stored price and quantity as string extras.
        assertEquals("900", i.getStringExtra("prec"));
        assertEquals("20", i.getStringExtra("cant"));
        menuDe(f, "Eliminar Producto");
        // The deletion takes effect only after confirmation, and the backend row must be gone
        // before the list is checked as empty.
        elegir("Aceptar");
        esperar(() -> valor("SELECT idprodu FROM productos WHERE idprodu = 1").isEmpty());
        lista(b, R.id.rvListaProd, 0);
    }

    @Test
    public void misProductosDentroDelPlan() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        // ListaProductos takes the backend address and the store id 1 as extras.
        ListaProductos l = abrir(ListaProductos.class, "dom", Globales.dom, "id", "1");
        RecyclerView rv = lista(l, R.id.rv, 2);
        fila(rv, R.id.txFecha22, "Agua mineral");
        // The header shows the products used over the plan limit, here 2 of 10.
        assertEquals("MIS PRODUCTOS (2 de 10)", texto(l, R.id.textView55));
        // imageView102 opens the add form for the same store id.
        l.findViewById(R.id.imageView102).performClick();
        assertEquals("1", abierta(l, productos.class).getStringExtra("id"));
    }

    @Test
    public void sinDiaPagadoNoAgregoProductos() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        // With every avisos row deleted, the list comes back empty and adding is refused with a
        // limit of 0.
        ejecutar("DELETE FROM avisos");
        ListaProductos l = abrir(ListaProductos.class, "dom", Globales.dom, "id", "1");
        lista(l, R.id.rv, 0);
        l.findViewById(R.id.imageView102).performClick();
        aviso("Tu limite es de 0 productos");
        ninguna(l);
    }

    @Test
    public void marcoVendidoYVeoDescripcionFotoYEdicion() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        ListaProductos l = abrir(ListaProductos.class, "dom", Globales.dom, "id", "1");
        View f = fila(lista(l, R.id.rv, 2), R.id.txFecha22, "Harina");
        // Ticking checkBox6 writes vendido = V for product 1 on the backend.
        f.findViewById(R.id.checkBox6).performClick();
        aviso("PRODUCTO MODIFICADO");
        assertEquals("V", valor("SELECT vendido FROM productos WHERE idprodu = 1"));
        // The row is looked up again after the change, in case the list has been rebuilt.
        f = fila(lista(l, R.id.rv, 2), R.id.txFecha22, "Harina");
        f.findViewById(R.id.txFecha22).performClick();
        // Tapping the name shows a dialog with the product's description.
        assertEquals("Paquete de 1 kg",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView14)).getText().toString());
        f.findViewById(R.id.imageView55).performClick();
        aviso("Sin Imagen");
        ((ImageView) f.findViewById(R.id.imageView55)).setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        f.findViewById(R.id.imageView55).performClick();
        assertEquals("1", abierta(l, Ver.class).getStringExtra("cod"));
        // textView160 opens the edit form, which is given the product's fields.
        f.findViewById(R.id.textView160).performClick();
        assertEquals("Harina", abierta(l, productos2.class).getStringExtra("que"));
    }

    @Test
    public void eliminoUnProductoDeMiLista() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        ListaProductos l = abrir(ListaProductos.class, "dom", Globales.dom, "id", "1");
        // textView247 asks to delete the row, and after Aceptar the backend count drops from 2 to
        // 1 and the list shows one row.
        fila(lista(l, R.id.rv, 2), R.id.txFecha22, "Agua mineral").findViewById(R.id.textView247).performClick();
        elegir("Aceptar");
        esperar(() -> valor("SELECT COUNT(*) FROM productos").equals("1"));
        lista(l, R.id.rv, 1);
    }

    @Test
    public void agregoUnProducto() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        productos p = abrir(productos.class, "id", "1");
        ((EditText) p.findViewById(R.id.edtUsuario)).setText("Yerba");
        ((EditText) p.findViewById(R.id.edtContrasena)).setText("Paquete de 500 g");
        ((EditText) p.findViewById(R.id.edtContrasena3)).setText("1200");
        ((EditText) p.findViewById(R.id.edtContrasena6)).setText("15");
        ((Spinner) p.findViewById(R.id.spinner)).setSelection(4);
        p.findViewById(R.id.textView301).performClick();
        aviso("Producto Agregado");
        // The joined columns show that price, rubro and quantity come from the form and idneg
        // comes from the id extra.
        assertEquals("1200|Comestibles|1|15", valor("SELECT precio || '|' || rubro || '|' || idneg || '|' || cantidad FROM productos WHERE que = 'Yerba'"));
        // After a successful add, freshProdu is S and the form closes itself.
        assertEquals("S", Globales.freshProdu);
        assertTrue(p.isFinishing());
    }

    @Test
    public void productoSinPrecioNoSeAgrega() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        productos p = abrir(productos.class, "id", "1");
        ((EditText) p.findViewById(R.id.edtUsuario)).setText("Yerba");
        // Only the name is filled, so the count stays at the two seeded products.
        p.findViewById(R.id.textView301).performClick();
        aviso("Faltan introducir Datos");
        assertEquals("2", valor("SELECT COUNT(*) FROM productos"));
    }

    @Test
    public void modificoUnProducto() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        // Every current value arrives as an extra, and the spinner must preselect the rubro passed
        // in.
        productos2 p = abrir(productos2.class, "cod", "1", "dom", Globales.dom, "id", "beto", "prod", "Paquete de 1 kg",
                "prec", "900", "rubro", "Comestibles", "que", "Harina", "cant", "20");
        assertEquals("Comestibles", ((Spinner) p.findViewById(R.id.spinner2)).getSelectedItem().toString());
        ((EditText) p.findViewById(R.id.edtContrasena4)).setText("950");
        p.findViewById(R.id.textView302).performClick();
        aviso("PRODUCTO MODIFICADO");
        // Only the price changed, and the name and quantity are saved unchanged.
        assertEquals("950|Harina|20", valor("SELECT precio || '|' || que || '|' || cantidad FROM productos WHERE idprodu = 1"));
    }

    @Test
    public void verYGuardarUnaImagen() throws Exception {
        // The file is placed where Ver, opened with que interno, grupo png and cod m1, loads its
        // picture from.
        File png = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("png"), "m1.png");
        png(png);
        Ver v = abrir(Ver.class, "que", "interno", "grupo", "png", "cod", "m1", "audio", "");
        ImageView img = v.findViewById(R.id.imageView54);
        // The image appears asynchronously, so the test waits for a drawable before saving.
        esperar(() -> img.getDrawable() != null);
        v.findViewById(R.id.imageView115).performClick();
        elegir("Aceptar");
        aviso("Imagen Descargada");
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "m1.png").exists());
        // A second save finds m1.png already in Downloads and refuses with a toast.
        v.findViewById(R.id.imageView115).performClick();
        elegir("Aceptar");
        aviso("El archivo ya Existe");
        // imageView59 closes the viewer.
        v.findViewById(R.id.imageView59).performClick();
        assertTrue(v.isFinishing());
    }

    @Test
    public void verSinImagenNoDescarga() {
        // No file exists for grupo Historias and cod x, so saving reports that there is no image.
        Ver v = abrir(Ver.class, "que", "interno", "grupo", "Historias", "cod", "x", "audio", "");
        v.findViewById(R.id.imageView115).performClick();
        aviso("No hay Imagen");
    }

    @Test
    public void anuncioAbreLaPaginaDelAnunciante() {
        // For que anuncio, titu fills the title, and imageView229 opens the advertiser's page with
        // ide as the id and canal set to Anuncio.
        Ver v = abrir(Ver.class, "que", "anuncio", "grupo", "", "cod", "7", "audio", "", "publi", "SP", "titu", "Oferta",
                "desc", "Dos por uno", "ide", "beto", "nomb", "Beto");
        assertEquals("Oferta", texto(v, R.id.textView226));
        v.findViewById(R.id.imageView229).performClick();
        Intent i = abierta(v, miPagina.class);
        assertEquals("beto", i.getStringExtra("id"));
        assertEquals("Anuncio", i.getStringExtra("canal"));
    }

    @Test
    public void escucharElAudioDeUnaPublicacion() {
        android.net.Uri audio = android.net.Uri.parse("file:///sdcard/hoteleria/3.mp3");
        // ShadowMediaPlayer must have media info registered for this data source, here 60 s long
        // with no preparation delay, so that the player can prepare and play it.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), audio),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        Ver v = abrir(Ver.class, "que", "hoteleria", "grupo", "", "cod", "3", "audio", audio.toString());
        // Ver starts playback on opening, and closing with imageView59 must stop it.
        assertTrue(v.playermp3.isPlaying());
        v.findViewById(R.id.imageView59).performClick();
        assertTrue(!v.playermp3.isPlaying() && v.isFinishing());
    }

    @Test
    public void audioQueNoSePuedeReproducir() {
        android.net.Uri audio = android.net.Uri.parse("file:///sdcard/hoteleria/4.mp3");
        // A registered exception makes loading this source throw an IOException, yet the viewer
        // must still open and close normally.
        org.robolectric.shadows.ShadowMediaPlayer.addException(
                org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), audio),
                new java.io.IOException("archivo dañado"));
        Ver v = abrir(Ver.class, "que", "hoteleria", "grupo", "", "cod", "4", "audio", audio.toString());
        v.findViewById(R.id.imageView59).performClick();
        assertTrue(v.isFinishing());
    }
}
