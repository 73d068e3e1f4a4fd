/*
 * Drives the store screen Menu2 under Robolectric against the PruebaTiendas fixture: Beto's store
 * 1 with its products, and a default session that the asserts show to be Ana's. Each test finds
 * rows by their text, answers dialogs with elegir and checks toasts with aviso. It then confirms
 * the screen's writes through valor queries on the database and through the servidor.pushes log.
 * Tests that switch user call sesion before tiendaDeBeto opens the screen.
 */
package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Menu2, the store page: products (AdaptadorUsuariosPro, or AdaptadorUsuarios for the owner), cart (AdapterCarrito),
 *  my orders here (AdapterCliPedido) and the store's chat room (AdapterMensajesChat). */
public class Menu2Test extends PruebaTiendas {

    /**
     * Finds a product row in rv1 by its name; for a buyer the list is expected to hold Beto's two
     * products.
     */
    private View producto(Menu2 m, String que) {
        return fila(lista(m, R.id.rv1, 2), R.id.txNomb, que);
    }

    private void alCarrito(Menu2 m, String que) {
        // textView207 is the add-to-cart control; the add only happens once the dialog is
        // confirmed.
        producto(m, que).findViewById(R.id.textView207).performClick();
        elegir("Aceptar");
    }

    @Test
    public void comprarEnLaTienda() {
        Menu2 m = tiendaDeBeto();
        assertEquals("Almacén Beto", texto(m, R.id.textView119));
        alCarrito(m, "Harina(20)");
        aviso("Producto Agregado");
        View linea = fila(lista(m, R.id.rv2, 1), R.id.txNomb, "Harina(20)");
        // Worked numbers: this raises the line from one unit to two, and the asserted total of
        // 1800 fits a unit price of 900, the same price quitarDelCarrito gets from 1600 minus 700
        // for the water.
        linea.findViewById(R.id.textView212).performClick();
        assertEquals("1800", texto(m, R.id.txTot2));
        assertEquals("PRODUCTOS : 2", texto(m, R.id.textView149));
        ((EditText) m.findViewById(R.id.etTexto9)).setText("Sin bolsa");
        m.findViewById(R.id.btnEnviar6).performClick();
        aviso("Pedido Enviado");
        assertEquals("1800|PRODUCTOS : 2|Sin bolsa|Ana|Almacén Beto",
                valor("SELECT pagar || '|' || pedido || '|' || comen || '|' || cliente || '|' || negnomb FROM pedidos WHERE clid = 'ana'"));
        // The order's line for product code 1 keeps the doubled quantity and its subtotal.
        assertEquals("2|1800", valor("SELECT cantidad || '|' || total FROM pedido_lineas WHERE codigo = '1'"));
        // Only the newest push is read, so earlier pushes in the log don't affect the check.
        Map<String, String> push = servidor.pushes.get(servidor.pushes.size() - 1);
        assertEquals("beto", push.get("id"));
        assertEquals("Pedido", push.get("detalle"));
        // After sending, the order shows in the my-orders list, and the cart in rv2 is emptied
        // with its total reset.
        fila(lista(m, R.id.rvLista, 1), R.id.textView12, "PRODUCTOS : 2");
        lista(m, R.id.rv2, 0);
        assertEquals("0", texto(m, R.id.txTot2));
    }

    @Test
    public void elMismoProductoDosVeces() {
        Menu2 m = tiendaDeBeto();
        alCarrito(m, "Agua mineral");
        aviso("Producto Agregado");
        alCarrito(m, "Agua mineral");
        // A second add of a product already in the cart is refused, so the cart keeps a single
        // line.
        aviso("Ya Agregaste este Producto");
        lista(m, R.id.rv2, 1);
    }

    @Test
    public void invitadoNoCompra() {
        // Empty id and name make a guest who still has a city, so the refusal comes from the
        // missing account and not from the location.
        sesion("", "", "La Quiaca-Jujuy", "Argentina");
        Menu2 m = tiendaDeBeto();
        producto(m, "Harina").findViewById(R.id.textView207).performClick();
        aviso("Necesitas Registrarte");
    }

    @Test
    public void productoVendidoNoSeAgrega() {
        // Product 1 is marked sold before the screen opens; its row then shows txPrec3 and hides
        // the add control.
        ejecutar("UPDATE productos SET vendido = 'V' WHERE idprodu = 1");
        View f = producto(tiendaDeBeto(), "Harina(20)");
        assertEquals(View.VISIBLE, f.findViewById(R.id.txPrec3).getVisibility());
        assertEquals(View.INVISIBLE, f.findViewById(R.id.textView207).getVisibility());
    }

    @Test
    public void quitarDelCarrito() {
        Menu2 m = tiendaDeBeto();
        alCarrito(m, "Harina");
        alCarrito(m, "Agua mineral");
        assertEquals("1600", texto(m, R.id.txTot2));
        // textView133 removes a cart line after confirmation; 1600 minus Harina's 900 leaves 700.
        fila(lista(m, R.id.rv2, 2), R.id.txNomb, "Harina").findViewById(R.id.textView133).performClick();
        elegir("Aceptar");
        lista(m, R.id.rv2, 1);
        assertEquals("700", texto(m, R.id.txTot2));
        assertEquals("PRODUCTOS : 1", texto(m, R.id.textView149));
    }

    @Test
    public void buscarYVerUnProductoDeLaTienda() {
        Menu2 m = tiendaDeBeto();
        lista(m, R.id.rv1, 2);
        ((EditText) m.findViewById(R.id.etBuscarPro2)).setText("agu");
        // "agu" matches only "Agua mineral", and only when case is ignored, so this row proves the
        // search ignores case.
        View f = fila(lista(m, R.id.rv1, 1), R.id.txNomb, "Agua mineral");
        f.findViewById(R.id.imageV).performClick();
        // With no bitmap on the image, a tap only shows a toast; once a bitmap is set, the same
        // tap opens Ver with the product code 2.
        aviso("Sin Imagen");
        ((ImageView) f.findViewById(R.id.imageV)).setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        f.findViewById(R.id.imageV).performClick();
        assertEquals("2", abierta(m, Ver.class).getStringExtra("cod"));
    }

    @Test
    public void misPedidosEnEstaTienda() {
        // pedidoDeAna returns the new order id; its second argument is the entregado state, where
        // "1" can be deleted and "2" is refused below.
        String pendiente = pedidoDeAna(hoy(), "1");
        pedidoDeAna(hoy(), "2");
        Menu2 m = tiendaDeBeto();
        RecyclerView rv = lista(m, R.id.rvLista, 2);
        // Row 0 is the pending order, as the pos extra handed to VerLista shows.
        rv.getChildAt(0).findViewById(R.id.imageView197).performClick();
        elegir("Ver Lista");
        Intent i = abierta(m, VerLista.class);
        assertEquals(pendiente, i.getStringExtra("pos"));
        assertEquals("ana", i.getStringExtra("id2"));
        rv.getChildAt(1).findViewById(R.id.imageView197).performClick();
        elegir("Borrar Pedido");
        // Row 1, the delivered order, is refused straight away, with no confirmation dialog.
        aviso("No se puede eliminar este Pedido");
        rv.getChildAt(0).findViewById(R.id.imageView197).performClick();
        elegir("Borrar Pedido");
        elegir("Aceptar");
        aviso("Pedido Borrado");
        // The empty result shows that the deleted row is gone from pedidos.
        assertEquals("", valor("SELECT id FROM pedidos WHERE id = ?", pendiente));
        lista(m, R.id.rvLista, 1);
        // imageView101 opens the full purchase history, pedidos3, for the session user.
        m.findViewById(R.id.imageView101).performClick();
        Intent compras = abierta(m, pedidos3.class);
        assertEquals("ana", compras.getStringExtra("id"));
    }

    @Test
    public void pedidoYaEntregadoNoSeBorra() {
        String id = pedidoDeAna(hoy(), "1");
        Menu2 m = tiendaDeBeto();
        View f = lista(m, R.id.rvLista, 1).getChildAt(0);
        // The row is captured first and the order is delivered only afterwards, so the refusal
        // shows that the state is read again from the database at delete time, not taken from the
        // stale row.
        ejecutar("UPDATE pedidos SET entregado = '2' WHERE id = ?", id);
        f.findViewById(R.id.imageView197).performClick();
        elegir("Borrar Pedido");
        elegir("Aceptar");
        aviso("Este Pedido ya fue Entregado");
        assertEquals(id, valor("SELECT id FROM pedidos WHERE id = ?", id));
    }

    @Test
    public void chatDeLaTienda() {
        ejecutar("INSERT INTO chat_tienda (negid, origen, nombre, mensaje, hora) VALUES (1, 'beto', 'Beto', 'Hoy hay pan', '08:00')");
        Menu2 m = tiendaDeBeto();
        // The seeded message is from beto, owner of store 1, and is labeled with (VENDEDOR).
        fila(lista(m, R.id.rvChat2, 1), R.id.tvNombreChat, "Beto (VENDEDOR)");
        ((EditText) m.findViewById(R.id.etTexto3)).setText("¿Hasta qué hora?");
        // imageView147 sends the message; it is stored under the session name, and a push goes to
        // the store owner.
        m.findViewById(R.id.imageView147).performClick();
        View mio = fila(lista(m, R.id.rvChat2, 2), R.id.tvMensajeChat, "¿Hasta qué hora?");
        assertEquals("Ana", texto(mio, R.id.tvNombreChat));
        Map<String, String> push = servidor.pushes.get(servidor.pushes.size() - 1);
        assertEquals("beto", push.get("id"));
        assertEquals("Chat de Mi Tienda", push.get("detalle"));
        // My own message: only delete.
        mio.findViewById(R.id.imageV5).performClick();
        elegir("Eliminar Mensaje");
        elegir("Aceptar");
        aviso("Mensaje Borrado");
        // Only the seeded message is left after deleting my own.
        assertEquals("1", valor("SELECT COUNT(*) FROM chat_tienda"));
    }

    @Test
    public void invitadoNoEscribeEnElChat() {
        sesion("", "", "La Quiaca-Jujuy", "Argentina");
        Menu2 m = tiendaDeBeto();
        ((EditText) m.findViewById(R.id.etTexto3)).setText("Hola");
        m.findViewById(R.id.imageView147).performClick();
        aviso("Necesitas Registrarte");
        // The guest's text is never stored.
        assertEquals("0", valor("SELECT COUNT(*) FROM chat_tienda"));
    }

    @Test
    public void elVendedorEnElChat() {
        ejecutar("INSERT INTO chat_tienda (negid, origen, nombre, mensaje, hora, imagen) VALUES (1, 'beto', 'Beto', 'Mirá', '08:00', 'C')");
        Menu2 m = tiendaDeBeto();
        View f = fila(lista(m, R.id.rvChat2, 1), R.id.tvNombreChat, "Beto (VENDEDOR)");
        // The seeded row has a non-null imagen, so its picture opens in Ver as a url rather than a
        // product code.
        f.findViewById(R.id.imageView51).performClick();
        Intent foto = abierta(m, Ver.class);
        assertEquals("url", foto.getStringExtra("que"));
        assertTrue(foto.getStringExtra("cod").endsWith("/chat2/1.png"));
        // For another user's message, the imageV5 menu offers messaging and contacts, and Enviar
        // Mensaje opens ChatEspecifico with the sender's id in the foto extra.
        f.findViewById(R.id.imageV5).performClick();
        elegir("Enviar Mensaje");
        assertEquals("beto", abierta(m, ChatEspecifico.class).getStringExtra("foto"));
        f.findViewById(R.id.imageV5).performClick();
        elegir("Agregar Contacto");
        aviso("Contacto Agregado");
        f.findViewById(R.id.imageV5).performClick();
        elegir("Agregar Contacto");
        // Adding the same contact a second time is detected and reported instead of duplicated.
        aviso("El Contacto ya Existe");
    }

    @Test
    public void elDuenoBorraMensajesDeSuChat() {
        ejecutar("INSERT INTO chat_tienda (negid, origen, nombre, mensaje, hora) VALUES (1, 'ana', 'Ana', 'Spam', '08:00')");
        // As the store owner, Beto may delete messages written by other users.
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        Menu2 m = tiendaDeBeto();
        fila(lista(m, R.id.rvChat2, 1), R.id.tvNombreChat, "Ana").findViewById(R.id.imageV5).performClick();
        elegir("Eliminar Mensaje");
        elegir("Aceptar");
        aviso("Mensaje Borrado");
        assertEquals("0", valor("SELECT COUNT(*) FROM chat_tienda"));
    }

    @Test
    public void elDuenoAdministraSusProductosYSuTienda() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        Menu2 m = tiendaDeBeto();
        // The owner's list has three rows: row 0 opens productos with no id, for a new product,
        // followed by the two products.
        lista(m, R.id.rv1, 3);
        // The header counts 2 products against a limit of 10.
        assertEquals("MIS PRODUCTOS/SERVICIOS (2 de 10)", texto(m, R.id.textView141));
        lista(m, R.id.rv1, 3).getChildAt(0).findViewById(R.id.imageNoti).performClick();
        assertNull(abierta(m, productos.class).getStringExtra("id"));
        // checkBox2 on product 1 writes vendido 'V' at once, with no dialog.
        lista(m, R.id.rv1, 3).getChildAt(1).findViewById(R.id.checkBox2).performClick();
        aviso("PRODUCTO MODIFICADO");
        assertEquals("V", valor("SELECT vendido FROM productos WHERE idprodu = 1"));
        lista(m, R.id.rv1, 3).getChildAt(1).findViewById(R.id.imageNoti).performClick();
        elegir("Modificar Producto");
        Intent editar = abierta(m, productos2.class);
        assertEquals("Harina", editar.getStringExtra("que"));
        lista(m, R.id.rv1, 3).getChildAt(1).findViewById(R.id.imageNoti).performClick();
        elegir("Ver Descripcion");
        assertEquals("Paquete de 1 kg", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView14)).getText().toString());
        lista(m, R.id.rv1, 3).getChildAt(2).findViewById(R.id.imageNoti).performClick();
        elegir("Eliminar Producto");
        elegir("Aceptar");
        aviso("Producto Eliminado");
        assertEquals("1", valor("SELECT COUNT(*) FROM productos"));
        lista(m, R.id.rv1, 2);
        // imageView152 is visible to the owner and opens cuentaNegocio in edit mode for store 1.
        assertEquals(View.VISIBLE, m.findViewById(R.id.imageView152).getVisibility());
        m.findViewById(R.id.imageView152).performClick();
        Intent tienda = abierta(m, cuentaNegocio.class);
        assertEquals("SI", tienda.getStringExtra("modifica"));
        assertEquals("1", tienda.getStringExtra("tienda"));
    }

    @Test
    public void sinDiaPagadoElDuenoNoAgregaProductos() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        // With no rows in avisos, the screen reports a product limit of 0 and starts no activity
        // from the add row.
        ejecutar("DELETE FROM avisos");
        Menu2 m = tiendaDeBeto();
        lista(m, R.id.rv1, 1).getChildAt(0).findViewById(R.id.imageNoti).performClick();
        aviso("Tu limite de productos es 0");
        ninguna(m);
    }

    @Test
    public void productoNuevoDesdeLaPaginaVaAMiTienda() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        // Built through a controller rather than tiendaDeBeto so the test can cycle the activity
        // later; idNegocio 1 names the store the new product joins.
        org.robolectric.android.controller.ActivityController<Menu2> c = org.robolectric.Robolectric.buildActivity(Menu2.class,
                intent(Menu2.class, "Nid", "beto", "Nnomb", "Almacén Beto", "nomb", "Beto", "Ndire", "", "descrip", "", "idNegocio", "1")).setup();
        lista(c.get(), R.id.rv1, 3);
        productos p = abrir(productos.class);
        ((EditText) p.findViewById(R.id.edtUsuario)).setText("Fideos");
        ((EditText) p.findViewById(R.id.edtContrasena3)).setText("500");
        p.findViewById(R.id.textView301).performClick();
        aviso("Producto Agregado");
        // The saved product takes idneg 1 from the store opened above.
        assertEquals("1", valor("SELECT idneg FROM productos WHERE que = 'Fideos'"));
        // Running through restart and resume makes Menu2 reload, so the new product shows up: 4
        // rows and 3 de 10.
        c.pause().stop().restart().start().resume();
        lista(c.get(), R.id.rv1, 4);
        assertEquals("MIS PRODUCTOS/SERVICIOS (3 de 10)", texto(c.get(), R.id.textView141));
    }
}
