/*
 * Drives the credit screens as users would. A session is set, the activity is opened with the
 * extras it expects, and views are filled and clicked. Dialogs are answered through Robolectric
 * shadows, and the outcome is checked both on screen and in the database rows. Seller tests start
 * from recargar(), which signs in beto at 100 pesos per credit. Admin tests go through habilita(),
 * which searches a user and confirms enabling them.
 */
package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Credits: a vendor's sales (Recargar), my recharges (Recargas), enabling and removing vendors. */
public class CreditosTest extends Prueba {

    /** Recargar as Menu opens it for the signed-in vendor (1 credit = 100 pesos). */
    private Recargar recargar() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        Recargar r = abrir(Recargar.class, "dom", Globales.dom, "id", "beto", "pais", "Argentina", "valor", "100");
        // Returning only once the total label is filled keeps tests from reading the screen before
        // the day's sales are shown.
        esperar(() -> texto(r, R.id.textView170).startsWith("TOTAL"));
        return r;
    }

    /**
     * Signs in as admin, searches the given name and waits for the found user's details. It then
     * confirms the add dialog with its first item, leaving the resulting toast for the caller to
     * check.
     */
    private Habilita habilita(String usuario) {
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        Habilita h = abrir(Habilita.class, "dom", Globales.dom);
        ((EditText) h.findViewById(R.id.edtUsuario4)).setText(usuario);
        h.findViewById(R.id.textView201).performClick();
        esperar(() -> !texto(h, R.id.textView202).isEmpty());
        h.findViewById(R.id.textView204).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return h;
    }

    @Test
    public void vendedorCargaCreditosAUnUsuario() {
        Recargar r = recargar();
        ((EditText) r.findViewById(R.id.edtNomb5)).setText("Ana");
        ((EditText) r.findViewById(R.id.edtNomb6)).setText("500");
        // The credit count is worked out as the amount is typed: 500 pesos at 100 per credit gives
        // 5.
        assertEquals("Creditos : 5", texto(r, R.id.textView165));
        r.findViewById(R.id.textView171).performClick();
        esperar(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("Cargar"));
        assertEquals("Cargar 5 Creditos a\nAna", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        aviso("Recarga Exitosa");
        esperar(() -> texto(r, R.id.textView170).equals("TOTAL : 500"));
        // The credit lands on the lower-case id 'ana' though the name was typed as Ana, and the
        // sale is logged in recargas with both display names.
        assertEquals("5", valor("SELECT credito FROM usuarios WHERE cli_id = 'ana'"));
        assertEquals("Beto|Ana|5", valor("SELECT nom_vendedor || '|' || nom_usuario || '|' || creditos FROM recargas "
                + "WHERE id = (SELECT MAX(id) FROM recargas)"));
    }

    @Test
    public void ventasDeUnDiaElegido() {
        Recargar r = recargar();
        assertEquals("TOTAL : 0", texto(r, R.id.textView170));
        r.findViewById(R.id.textView128).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePickerDialog, so 11 is December, which the label shows as
        // 1,diciembre,2025.
        d.updateDate(2025, 11, 1);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date callback update the label before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1,diciembre,2025", texto(r, R.id.textView128));
        // The chosen day yields a single sale summing to 500.
        esperar(() -> texto(r, R.id.textView170).equals("TOTAL : 500"));
        assertEquals(1, ((RecyclerView) r.findViewById(R.id.recyclerView2)).getAdapter().getItemCount());
    }

    @Test
    public void usuarioCortoOMontoCero() {
        Recargar r = recargar();
        ((EditText) r.findViewById(R.id.edtNomb5)).setText("an");
        ((EditText) r.findViewById(R.id.edtNomb6)).setText("500");
        // A two-letter user is refused with a toast.
        r.findViewById(R.id.textView171).performClick();
        assertEquals("Usuario incorrecto", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.edtNomb5)).setText("ana");
        ((EditText) r.findViewById(R.id.edtNomb6)).setText("50");
        // 50 pesos at 100 per credit is less than one credit, and the screen treats it as no
        // amount.
        r.findViewById(R.id.textView171).performClick();
        assertEquals("Ingrese un monto", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void montoQueNoEsNumero() {
        Recargar r = recargar();
        ((EditText) r.findViewById(R.id.edtNomb6)).setText(".");
        // An amount that does not parse as a number counts as zero credits rather than failing.
        assertEquals("Creditos : 0", texto(r, R.id.textView165));
    }

    @Test
    public void habilitadoVeRecargarYVendeAlPrecioGuardado() {
        habilita("ana");
        aviso("Vendedor Agregado");
        Menu m = abrir(Menu.class, MenuTest.extras("ana", "Ana"));
        RecyclerView rv = m.findViewById(R.id.rvmenu);
        esperar(() -> MenuTest.entradas(rv).contains("Recargar"));
        MenuTest.fila(rv, "Recargar").performClick();
        // The Intent Menu started is reused, so Recargar gets exactly the extras Menu chose,
        // including the price shown as 1 Credito por 100 Pesos.
        Recargar r = abrir(Recargar.class, abierta(m, Recargar.class));
        assertEquals("1 Credito por 100 Pesos", texto(r, R.id.textView173));
        ((EditText) r.findViewById(R.id.edtNomb5)).setText("beto");
        ((EditText) r.findViewById(R.id.edtNomb6)).setText("300");
        // 300 pesos at that price gives 3 credits.
        assertEquals("Creditos : 3", texto(r, R.id.textView165));
        r.findViewById(R.id.textView171).performClick();
        esperar(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("Cargar"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        aviso("Recarga Exitosa");
        assertEquals("3", valor("SELECT credito FROM usuarios WHERE cli_id = 'beto'"));
    }

    @Test
    public void noHabilitadoNoVeRecargar() {
        Menu m = abrir(Menu.class, MenuTest.extras("ana", "Ana"));
        // ana is not in vendedores, so the menu shows the buyer's Mis Recargas entry but not
        // Recargar.
        calma();
        List<String> menu = MenuTest.entradas(m.findViewById(R.id.rvmenu));
        assertTrue(menu.contains("Mis Recargas"));
        assertFalse(menu.contains("Recargar"));
    }

    @Test
    public void vendedorEliminadoNoVende() {
        Recargar r = recargar();
        // The vendor row is removed after the screen opened. Confirming the sale then gives the
        // SIN CONEXION toast, and ana's credit stays 0.
        ejecutar("DELETE FROM vendedores WHERE id3 = 'beto'");
        ((EditText) r.findViewById(R.id.edtNomb5)).setText("Ana");
        ((EditText) r.findViewById(R.id.edtNomb6)).setText("500");
        r.findViewById(R.id.textView171).performClick();
        esperar(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("Cargar"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        aviso("SIN CONEXION");
        assertEquals("0", valor("SELECT credito FROM usuarios WHERE cli_id = 'ana'"));
    }

    @Test
    public void misRecargas() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        Recargas r = abrir(Recargas.class, "dom", Globales.dom, "id", "ana");
        RecyclerView rv = r.findViewById(R.id.rvRecarga);
        // Polling for both the adapter and one child row avoids reading the list before it is
        // filled.
        esperar(() -> rv.getAdapter() != null && rv.getChildCount() == 1);
        assertEquals("Vendedor: Beto", texto(rv.getChildAt(0), R.id.textView99));
        assertEquals("Creditos: 5", texto(rv.getChildAt(0), R.id.textView102));
        assertEquals("01-12-2025 - 10:30:00", texto(rv.getChildAt(0), R.id.textView101));
    }

    @Test
    public void adminHabilitaVendedor() {
        Habilita h = habilita("Ana");
        assertEquals("La Quiaca-Jujuy", texto(h, R.id.textView203));
        aviso("Vendedor Agregado");
        // Typed as Ana, the vendor is stored under the lower-case id 'ana' with the name as typed.
        assertEquals("Ana", valor("SELECT nomb FROM vendedores WHERE id3 = 'ana'"));
    }

    @Test
    public void vendedorYaHabilitado() {
        habilita("beto");
        aviso("Vendedor ya Existe");
        // beto is already a vendor, so the count stays at 1 and no duplicate row is added.
        assertEquals("1", valor("SELECT COUNT(*) FROM vendedores"));
    }

    @Test
    public void eliminarVendedor() {
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        cuentaNegocio c = abrir(cuentaNegocio.class, "modifica", "NO", "tienda", "");
        c.findViewById(R.id.tvende2).performClick();
        RecyclerView rv = c.findViewById(R.id.rvPlanes);
        esperar(() -> rv.getAdapter() instanceof AdaptadorVendedores && rv.getChildCount() == 1);
        // A long press on the row's image opens the delete dialog titled with the vendor id, and
        // its first item confirms.
        rv.getChildAt(0).findViewById(R.id.imageV).performLongClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Eliminar a beto", shadowOf(d).getTitle().toString());
        shadowOf(d).clickOnItem(0);
        // The row count is polled until the delete reaches the database.
        esperar(() -> valor("SELECT COUNT(*) FROM vendedores").equals("0"));
    }
}
