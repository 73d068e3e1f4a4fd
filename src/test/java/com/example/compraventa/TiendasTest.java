/*
 * Exercises the store screens under Robolectric: the Negocios list with its search boxes, reload
 * and own-store button, the per-row menu and icons, the BuscarTienda and BuscarProductos2 search
 * boxes, cuentaNegocio for creating or editing a store, and iconos for ratings. Each test sets a
 * session or database rows with the inherited helpers, opens an activity with string extras,
 * drives its views by click or text, then checks the database, a shown message, or the Intent the
 * activity started. Robolectric does not launch started activities, so a test that follows a
 * screen change opens the next activity itself with the same extras.
 */
package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Negocios, BuscarTienda, the store rows (AdNegocios) and cuentaNegocio. */
public class TiendasTest extends PruebaTiendas {

    /**
     * Opens the list with the dom extra taken from Globales.dom and an empty neg extra; the list
     * tests start from this state.
     */
    private Negocios negocios() {
        return abrir(Negocios.class, "dom", Globales.dom, "neg", "");
    }

    /** The first store row, once the list holds n stores. */
    private View tienda(Negocios n, int tiendas, String nombre) {
        // The count is checked before the row is looked up, so one call asserts both how many
        // stores are listed and that one of them shows the name; tienda(n, 2, "Kiosco Ana") needs
        // Beto's and Ana's stores both listed.
        return fila(lista(n, R.id.rvNegocio, tiendas), R.id.txNomb3, nombre);
    }

    /**
     * imageView182 opens the row menu and the option is then picked by its label. The session
     * decides which labels exist, as with "Abierto", "Pedidos" or "Eliminar Tienda" below.
     */
    private void menuDe(View fila, String opcion) {
        fila.findViewById(R.id.imageView182).performClick();
        elegir(opcion);
    }

    /**
     * Only Beto's store is listed, so the header count reads 1 even though two stores exist in
     * this city.
     */
    @Test
    public void negociosMuestraLasTiendasPagadasDeMiCiudad() {
        // The administrator's store has no paid day today: it is not listed.
        ejecutar("INSERT INTO negocios (usuario, negocio, ciudad) VALUES ('admin', 'Bazar Central', 'La Quiaca-Jujuy')");
        Negocios n = negocios();
        tienda(n, 1, "Almacén Beto");
        assertEquals("TIENDAS (1)", texto(n, R.id.textView123));
        // The own-store button is shown even for a user who has no store yet.
        assertEquals(View.VISIBLE, n.findViewById(R.id.imageView193).getVisibility());
        n.findViewById(R.id.imageView16).performClick();
        tienda(n, 1, "Almacén Beto");
        // The reload icon comes back only after the reload finishes, so the test polls for it.
        esperar(() -> n.findViewById(R.id.imageView16).getVisibility() == View.VISIBLE);
    }

    @Test
    public void filtrarTiendasPorTextoYBarrio() {
        // Ana's store is added, so the list starts with two rows.
        tiendaDeAna(true);
        Negocios n = negocios();
        lista(n, R.id.rvNegocio, 2);
        ((EditText) n.findViewById(R.id.etBuscar3)).setText("golo'");
        // The apostrophe is removed as it is typed, so "golo'" is stored in the box as "golo".
        assertEquals("golo", texto(n, R.id.etBuscar3));
        tienda(n, 1, "Kiosco Ana");
        ((EditText) n.findViewById(R.id.etBuscar3)).setText("");
        ((EditText) n.findViewById(R.id.etBuscar5)).setText("norte");
        // Clearing the text box and typing in the neighbourhood box leaves only Beto's row, so
        // each box filters on its own.
        tienda(n, 1, "Almacén Beto");
    }

    @Test
    public void sinTiendaLaCreoEnCuentaNegocio() {
        Negocios n = negocios();
        // The default session has no store of its own, so the own-store button asks before sending
        // the user to create one.
        lista(n, R.id.rvNegocio, 1);
        n.findViewById(R.id.imageView193).performClick();
        elegir("Aceptar");
        // Creating a store passes modifica "NO"; editing passes "SI" with the store id, as in the
        // edit test.
        Intent i = abierta(n, cuentaNegocio.class);
        assertEquals("NO", i.getStringExtra("modifica"));
        cuentaNegocio c = abrir(cuentaNegocio.class, "modifica", "NO", "tienda", "");
        ((EditText) c.findViewById(R.id.edtDni5)).setText("Kiosco Ana");
        ((EditText) c.findViewById(R.id.edtDni6)).setText("Sarmiento 20");
        ((EditText) c.findViewById(R.id.edtDni15)).setText("Centro");
        ((EditText) c.findViewById(R.id.etTexto7)).setText("Golosinas");
        // txtComer5 saves the form; with the default session the new row is stored under user ana.
        c.findViewById(R.id.txtComer5).performClick();
        aviso("Tienda Creada");
        assertEquals("Golosinas", valor("SELECT descrip FROM negocios WHERE usuario = 'ana' AND negocio = 'Kiosco Ana'"));
        // Creating a store also sets Globales.actualizaNeg to 1.
        assertEquals(1, Globales.actualizaNeg);
    }

    @Test
    public void tiendaCreadaConSuLugarSeVeEnElMapa() throws Exception {
        // Location permission is granted before the map is handed over.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        cuentaNegocio c = abrir(cuentaNegocio.class, "modifica", "NO", "tienda", "");
        MapaPrueba mapa = new MapaPrueba();
        // onMapReady is called directly with a test map, so a tap places a marker at the tapped
        // point, here (-22.105, -65.597).
        c.onMapReady(mapa.mapa);
        mapa.tocar(new LatLng(-22.105, -65.597));
        assertEquals(new LatLng(-22.105, -65.597), mapa.marcadores.get(0).getPosition());
        ((EditText) c.findViewById(R.id.edtDni5)).setText("Kiosco Ana");
        c.findViewById(R.id.txtComer5).performClick();
        aviso("Tienda Creada");
        // A row in avisos dated today for ana is what gets her store listed; the closed-or-hidden
        // test shows the reverse when avisos is emptied.
        ejecutar("INSERT INTO avisos (clid, fecha) VALUES ('ana', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd'))");

        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        Negocios n = negocios();
        View icono = tienda(n, 2, "Kiosco Ana").findViewById(R.id.imageView144);
        assertEquals(View.VISIBLE, icono.getVisibility());
        icono.performClick();
        Intent i = abierta(n, Localizacion.class);
        // The coordinates reach Localizacion as the strings saved from the tap, "-22.105" and
        // "-65.597".
        assertEquals("-22.105", i.getStringExtra("lat"));
        assertEquals("-65.597", i.getStringExtra("lon"));
    }

    @Test
    public void tiendaSinNombreNoSeGuarda() {
        cuentaNegocio c = abrir(cuentaNegocio.class, "modifica", "NO", "tienda", "");
        // Saving an empty form shows a message, and valor returns an empty string because no row
        // was written.
        c.findViewById(R.id.txtComer5).performClick();
        aviso("Faltan introducir Datos");
        assertEquals("", valor("SELECT id FROM negocios WHERE usuario = 'ana'"));
    }

    @Test
    public void modificoMiTiendaYVeoPlanesVendedoresYDias() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        // The user's credit of 7 is later passed to cuentaProductos as the string "7".
        ejecutar("UPDATE usuarios SET credito = 7 WHERE cli_id = 'beto'");
        ejecutar("UPDATE negocios SET lat = '-22.10', lon = '-65.59' WHERE id = 1");
        cuentaNegocio c = abrir(cuentaNegocio.class, "modifica", "SI", "tienda", "1");
        // The form fills after opening, so the test waits for the store name before handing over
        // the map.
        esperar(() -> texto(c, R.id.edtDni5).equals("Almacén Beto"));
        MapaPrueba mapa = new MapaPrueba();
        c.onMapReady(mapa.mapa);
        // In edit mode the map marker starts at the saved coordinates, here (-22.10, -65.59).
        assertEquals(new LatLng(-22.10, -65.59), mapa.marcadores.get(0).getPosition());
        // rvPlanes first lists five plans; tvende2 later swaps its adapter for
        // AdaptadorVendedores.
        assertEquals(5, ((RecyclerView) c.findViewById(R.id.rvPlanes)).getAdapter().getItemCount());
        c.findViewById(R.id.txtComer11).performClick();
        Intent dias = abierta(c, cuentaProductos.class);
        assertEquals("beto", dias.getStringExtra("cod"));
        assertEquals("7", dias.getStringExtra("credi"));
        c.findViewById(R.id.tvende2).performClick();
        esperar(() -> ((RecyclerView) c.findViewById(R.id.rvPlanes)).getAdapter() instanceof AdaptadorVendedores);
        RecyclerView rv = lista(c, R.id.rvPlanes, 1);
        fila(rv, R.id.txNomb, "Beto");
        ((EditText) c.findViewById(R.id.etTexto7)).setText("Almacén y verdulería");
        c.findViewById(R.id.txtComer5).performClick();
        aviso("Tienda Modificada");
        // Description and latitude are read as one joined string, showing the new text was saved
        // and the map position left at "-22.10".
        assertEquals("Almacén y verdulería|-22.10", valor("SELECT descrip || '|' || lat FROM negocios WHERE id = 1"));
    }

    @Test
    public void miTiendaAbreSuPagina() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        Negocios n = negocios();
        lista(n, R.id.rvNegocio, 1);
        // When the user owns a store the button goes straight to Menu2 with that store's id, name,
        // address and owner, with no dialog.
        n.findViewById(R.id.imageView193).performClick();
        Intent i = abierta(n, Menu2.class);
        assertEquals("beto", i.getStringExtra("Nid"));
        assertEquals("Almacén Beto", i.getStringExtra("Nnomb"));
        assertEquals("Avenida Lamadrid 300", i.getStringExtra("Ndire"));
        assertEquals("1", i.getStringExtra("idNegocio"));
    }

    @Test
    public void invitadoNoTieneTienda() {
        sesion("", "", "La Quiaca-Jujuy", "Argentina");
        Negocios n = negocios();
        lista(n, R.id.rvNegocio, 1);
        n.findViewById(R.id.imageView193).performClick();
        // An empty user id counts as a guest, who is asked to register instead of creating a
        // store.
        aviso("Necesitas Registrarte");
    }

    @Test
    public void buscarTiendaYProductosDeLasListadas() {
        Negocios n = negocios();
        lista(n, R.id.rvNegocio, 1);
        n.findViewById(R.id.imageView189).performClick();
        abierta(n, BuscarTienda.class);
        n.findViewById(R.id.imageView222).performClick();
        abierta(n, buscarProductos.class);
        // Opening the product search leaves Globales.listaNegocios holding the listed stores,
        // Beto's first.
        assertEquals("Almacén Beto", Globales.listaNegocios.get(0).getCli_negocio());
    }

    @Test
    public void buscarTiendaPorNombre() {
        BuscarTienda b = abrir(BuscarTienda.class);
        ((EditText) b.findViewById(R.id.etBuscar13)).setText("alma");
        // The search runs on the imageView185 click, not as text is typed; lowercase "alma" finds
        // "Almacén Beto", so the match does not depend on case.
        b.findViewById(R.id.imageView185).performClick();
        fila(lista(b, R.id.rvBuscaTienda, 1), R.id.txNomb3, "Almacén Beto");
        ((EditText) b.findViewById(R.id.etBuscar13)).setText("ferreteria");
        b.findViewById(R.id.imageView185).performClick();
        // A search with no match shows a message instead of an empty list.
        aviso("No se encontro Tienda");
    }

    @Test
    public void apostrofoSeQuitaAlBuscarTiendasYProductos() {
        BuscarTienda b = abrir(BuscarTienda.class);
        ((EditText) b.findViewById(R.id.etBuscar13)).setText("alma'");
        assertEquals("alma", texto(b, R.id.etBuscar13));
        BuscarProductos2 p = abrir(BuscarProductos2.class);
        ((EditText) p.findViewById(R.id.etBuscar14)).setText("ag'ua");
        // Apostrophes are removed wherever they appear, so "ag'ua" becomes "agua".
        assertEquals("agua", texto(p, R.id.etBuscar14));
    }

    @Test
    public void sinConexionVuelveElIconoDeRecargar() {
        // With the server stopped, the first load fails and the list stays empty.
        servidor.detener();
        Negocios n = negocios();
        View recargar = n.findViewById(R.id.imageView16);
        esperar(() -> n.findViewById(R.id.progressBar4).getVisibility() != View.VISIBLE);
        recargar.performClick();
        // The icon hides at once on click and comes back only after the failed load, which is why
        // it is checked before and after the wait.
        assertEquals(View.INVISIBLE, recargar.getVisibility());
        esperar(() -> recargar.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) n.findViewById(R.id.rvNegocio)).getAdapter().getItemCount());
    }

    @Test
    public void buscarTiendaConMenosDeTresLetras() {
        BuscarTienda b = abrir(BuscarTienda.class);
        ((EditText) b.findViewById(R.id.etBuscar13)).setText("al");
        b.findViewById(R.id.imageView185).performClick();
        // "al" has two letters, one short of the three the search needs.
        aviso("Ingresar al menos 3 caracteres");
    }

    @Test
    public void entrarALaTienda() {
        Negocios n = negocios();
        // Tapping the row body opens Menu2 with the owner's id, name and the store description.
        tienda(n, 1, "Almacén Beto").findViewById(R.id.clNegocio).performClick();
        Intent i = abierta(n, Menu2.class);
        assertEquals("beto", i.getStringExtra("Nid"));
        assertEquals("Beto", i.getStringExtra("nomb"));
        assertEquals("Comestibles y bebidas", i.getStringExtra("descrip"));
    }

    @Test
    public void tiendaCerradaUOcultaNoSeAbre() {
        Negocios n = negocios();
        View f = tienda(n, 1, "Almacén Beto");
        // The list is already shown when the row changes, and the next click reports the new
        // state, so the click reads current data rather than the list's copy.
        ejecutar("UPDATE negocios SET abierto = 'N' WHERE id = 1");
        f.findViewById(R.id.clNegocio).performClick();
        aviso("Esta Tienda esta Cerrada");
        // With avisos empty the store still has abierto 'N', yet the message says hidden, so the
        // hidden check comes before the closed one; the hidden row is also dropped from the list.
        ejecutar("DELETE FROM avisos");
        f.findViewById(R.id.clNegocio).performClick();
        aviso("Esta Tienda fue Ocultada");
        assertEquals(0, ((RecyclerView) n.findViewById(R.id.rvNegocio)).getAdapter().getItemCount());
    }

    @Test
    public void mandarMensajeAlDueno() {
        Negocios n = negocios();
        menuDe(tienda(n, 1, "Almacén Beto"), "Mandar Mensaje");
        Intent i = abierta(n, ChatEspecifico.class);
        // The chat gets the owner id both as the foto extra and inside the Usuario2 sent as
        // usuarioDestino.
        assertEquals("beto", i.getStringExtra("foto"));
        assertEquals("beto", ((Usuario2) i.getSerializableExtra("usuarioDestino")).getId());
    }

    @Test
    public void invitadoNoMandaMensaje() {
        sesion("", "", "La Quiaca-Jujuy", "Argentina");
        Negocios n = negocios();
        // A guest can pick the option but is asked to register.
        menuDe(tienda(n, 1, "Almacén Beto"), "Mandar Mensaje");
        aviso("Necesitas Registrarte");
        ninguna(n);
    }

    @Test
    public void cierroMiTienda() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        Negocios n = negocios();
        menuDe(tienda(n, 1, "Almacén Beto"), "Abierto");
        // The owner's "Abierto" option asks yes or no; "NO" writes abierto 'N' once the request
        // completes, hence the wait.
        elegir("NO");
        esperar(() -> valor("SELECT abierto FROM negocios WHERE id = 1").equals("N"));
    }

    @Test
    public void pedidosYProductosDeMiTienda() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        Negocios n = negocios();
        View f = tienda(n, 1, "Almacén Beto");
        // The same row view serves both menu openings; each option passes the store id, "1", under
        // its own extra name.
        menuDe(f, "Pedidos");
        assertEquals("1", abierta(n, Pedidos2.class).getStringExtra("idneg"));
        menuDe(f, "Administrar Productos");
        assertEquals("1", abierta(n, ListaProductos.class).getStringExtra("id"));
    }

    @Test
    public void descripcionEImagenDeLaTienda() {
        Negocios n = negocios();
        View f = tienda(n, 1, "Almacén Beto");
        menuDe(f, "Ver Descripcion");
        // The description dialog fills after it opens, so the test waits for its text view first.
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textView14) != null);
        assertEquals("Comestibles y bebidas",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView14)).getText().toString());
        menuDe(f, "Ver Imagen");
        Intent i = abierta(n, Ver.class);
        // The image viewer is told the kind of item with que "negocios" and which one with cod.
        assertEquals("negocios", i.getStringExtra("que"));
        assertEquals("1", i.getStringExtra("cod"));
    }

    @Test
    public void administradorEliminaUnaTienda() {
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        // The admin menu needs both the admin session and Globales.administrador set.
        Globales.administrador = true;
        tiendaDeAna(true);
        Negocios n = negocios();
        menuDe(tienda(n, 2, "Kiosco Ana"), "Eliminar Tienda");
        elegir("Aceptar");
        aviso("Tienda Eliminada");
        // After deletion valor returns an empty string because Ana's row is gone.
        assertEquals("", valor("SELECT id FROM negocios WHERE usuario = 'ana'"));
        // A store already gone can't be deleted.
        View beto = tienda(n, 1, "Almacén Beto");
        // Beto's row is deleted after the list is shown, so the menu still offers deletion and the
        // request reports failure.
        ejecutar("DELETE FROM negocios WHERE id = 1");
        menuDe(beto, "Eliminar Tienda");
        elegir("Aceptar");
        aviso("No se puede eliminar esta Tienda");
    }

    @Test
    public void calificacionesDeLaTienda() {
        Negocios n = negocios();
        // The rating icon opens iconos with the store id, store name and owner id.
        tienda(n, 1, "Almacén Beto").findViewById(R.id.imageView180).performClick();
        Intent i = abierta(n, iconos.class);
        assertEquals("1", i.getStringExtra("id"));
        assertEquals("Almacén Beto", i.getStringExtra("neg"));
        assertEquals("beto", i.getStringExtra("idd"));
    }

    @Test
    public void tiendaEnElMapa() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off the map icon shows a message instead of opening the map.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        tiendaDeAna(true);
        Negocios n = negocios();
        View f = tienda(n, 2, "Kiosco Ana");
        f.findViewById(R.id.imageView144).performClick();
        aviso("Active su GPS");
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        f.findViewById(R.id.imageView144).performClick();
        Intent i = abierta(n, Localizacion.class);
        // Ana's store is sent with its latitude as stored, "-22.10", and fecha "2".
        assertEquals("-22.10", i.getStringExtra("lat"));
        assertEquals("2", i.getStringExtra("fecha"));
    }

    private iconos calificaciones() {
        // Opens the ratings of Beto's store, id 1, with the same extras the row icon sends.
        return abrir(iconos.class, "id", "1", "neg", "Almacén Beto", "idd", "beto");
    }

    private void calificacion(String origen, String icono, String comentario) {
        // cual 'N' with destino '1' targets store 1; the user-rating test uses 'U' with a user id.
        // The three values bind to the placeholders in order.
        ejecutar("INSERT INTO calificaciones (cual, destino, origen, icono, comentario) VALUES ('N', '1', ?, ?, ?)", origen, icono, comentario);
    }

    @Test
    public void meGustaLaTienda() {
        // The admin's rating gives the list one row before ana rates.
        calificacion("admin", "N", "");
        iconos c = calificaciones();
        lista(c, R.id.rvIcon, 1);
        assertEquals("Almacén Beto", texto(c, R.id.textView139));
        c.findViewById(R.id.imageView30).performClick();
        elegir("Aceptar");
        // The counters update after the request, so the test polls for both to read 1 before
        // checking the stored 'S' row for ana.
        esperar(() -> texto(c, R.id.textView69).equals("1") && texto(c, R.id.textView74).equals("1"));
        assertEquals("S", valor("SELECT icono FROM calificaciones WHERE origen = 'ana' AND cual = 'N' AND destino = '1'"));
    }

    @Test
    public void cambiarMiCalificacionDeUnUsuario() {
        ejecutar("INSERT INTO calificaciones (cual, destino, origen, icono) VALUES ('U', 'beto', 'ana', 'S')");
        iconos c = abrir(iconos.class, "id", "beto", "neg", "", "idd", "");
        lista(c, R.id.rvIcon, 1);
        // imageView32 turns ana's existing 'S' into 'N' instead of adding a second row.
        c.findViewById(R.id.imageView32).performClick();
        elegir("Aceptar");
        esperar(() -> texto(c, R.id.textView74).equals("1"));
        assertEquals("N", valor("SELECT icono FROM calificaciones WHERE origen = 'ana' AND destino = 'beto'"));
    }

    @Test
    public void calificarDosVecesIgual() {
        calificacion("ana", "S", "");
        iconos c = calificaciones();
        lista(c, R.id.rvIcon, 1);
        c.findViewById(R.id.imageView30).performClick();
        aviso("Ya lo calificaste");
        // Repeating the same icon is refused, and the table still holds one row.
        assertEquals("1", valor("SELECT COUNT(*) FROM calificaciones"));
    }

    @Test
    public void leerYEditarMiComentario() {
        calificacion("ana", "S", "Buena atención");
        iconos c = calificaciones();
        // Ana's own rating row is found by the name shown in textView77; imageV4 opens its menu.
        View f = fila(lista(c, R.id.rvIcon, 1), R.id.textView77, "Ana");
        f.findViewById(R.id.imageView33).performClick();
        assertEquals("Buena atención",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView14)).getText().toString());
        f.findViewById(R.id.imageV4).performClick();
        elegir("Editar Comentario");
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etTexto2)).setText("Muy buena atención");
        // textView50 saves the edited comment from the dialog, and the wait covers the
        // asynchronous write.
        d.findViewById(R.id.textView50).performClick();
        esperar(() -> valor("SELECT comentario FROM calificaciones").equals("Muy buena atención"));
    }

    @Test
    public void comentarioSinCambios() {
        calificacion("ana", "S", "Buena atención");
        iconos c = calificaciones();
        fila(lista(c, R.id.rvIcon, 1), R.id.textView77, "Ana").findViewById(R.id.imageV4).performClick();
        elegir("Editar Comentario");
        // Saving without changing the text is refused with a message.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView50).performClick();
        aviso("SIN CAMBIOS");
    }

    @Test
    public void eliminarMiCalificacion() {
        calificacion("ana", "S", "");
        iconos c = calificaciones();
        fila(lista(c, R.id.rvIcon, 1), R.id.textView77, "Ana").findViewById(R.id.imageV4).performClick();
        elegir("Eliminar Calificación");
        elegir("Aceptar");
        esperar(() -> valor("SELECT COUNT(*) FROM calificaciones").equals("0"));
        // Deleting the rating empties both the table and the list.
        lista(c, R.id.rvIcon, 0);
    }

    @Test
    public void escribirYAgendarAQuienCalifico() {
        calificacion("admin", "N", "");
        iconos c = calificaciones();
        View f = fila(lista(c, R.id.rvIcon, 1), R.id.textView77, "Administrador");
        f.findViewById(R.id.imageV4).performClick();
        elegir("Mandar Mensaje");
        // The chat is opened for the rater, whose id goes in the foto extra.
        assertEquals("admin", abierta(c, ChatEspecifico.class).getStringExtra("foto"));
        f.findViewById(R.id.imageV4).performClick();
        elegir("Agregar Contacto");
        aviso("Contacto Agregado");
        f.findViewById(R.id.imageV4).performClick();
        elegir("Agregar Contacto");
        // Adding the same contact twice is reported on the second try, not stored again.
        aviso("El Contacto ya Existe");
    }

    @Test
    public void invitadoNoEscribeAQuienCalifico() {
        sesion("", "", "La Quiaca-Jujuy", "Argentina");
        calificacion("admin", "N", "");
        iconos c = calificaciones();
        fila(lista(c, R.id.rvIcon, 1), R.id.textView77, "Administrador").findViewById(R.id.imageV4).performClick();
        elegir("Mandar Mensaje");
        // A guest is refused the chat with a longer message than on the store list.
        aviso("Necesitas Registrarte para entrar a esta opción.");
    }

    @Test
    public void administradorQuitaUnVendedor() {
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        // The admin opens the create form with no store of their own and still reaches the sellers
        // list.
        cuentaNegocio c = abrir(cuentaNegocio.class, "modifica", "NO", "tienda", "");
        c.findViewById(R.id.tvende2).performClick();
        esperar(() -> ((RecyclerView) c.findViewById(R.id.rvPlanes)).getAdapter() instanceof AdaptadorVendedores);
        // The seller row shows the seller id "beto" in txFecha, and that is how it is found.
        View f = fila(lista(c, R.id.rvPlanes, 1), R.id.txFecha, "beto");
        f.findViewById(R.id.imageV).performClick();
        assertEquals("beto", abierta(c, Ver.class).getStringExtra("cod"));
        // A short click on imageV opens the seller's image with cod "beto"; a long click asks to
        // remove the seller, who is then gone from the table and the list.
        f.findViewById(R.id.imageV).performLongClick();
        elegir("Aceptar");
        aviso("Vendedor Eliminado");
        assertEquals("0", valor("SELECT COUNT(*) FROM vendedores"));
        lista(c, R.id.rvPlanes, 0);
    }
}
