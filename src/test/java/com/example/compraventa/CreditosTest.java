package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Credits: a vendor's sales (Recargar), my recharges (Recargas), enabling and removing vendors. */
public class CreditosTest extends Prueba {

    private String valor(String sql) {
        try {
            return servidor.valor(sql);
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Recargar as Menu opens it for the signed-in vendor (1 credit = 100 pesos). */
    private Recargar recargar() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Recargar.class).putExtra("dom", Globales.dom)
                .putExtra("id", "beto").putExtra("pais", "Argentina").putExtra("valor", "100");
        Recargar r = Robolectric.buildActivity(Recargar.class, i).setup().get();
        esperar(() -> texto(r, R.id.textView170).startsWith("TOTAL"));
        return r;
    }

    private Habilita habilita(String usuario) {
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Habilita.class).putExtra("dom", Globales.dom);
        Habilita h = Robolectric.buildActivity(Habilita.class, i).setup().get();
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
        assertEquals("Creditos : 5", texto(r, R.id.textView165));
        r.findViewById(R.id.textView171).performClick();
        esperar(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("Cargar"));
        assertEquals("Cargar 5 Creditos a\nAna", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        esperar(() -> "Recarga Exitosa".equals(ShadowToast.getTextOfLatestToast()));
        esperar(() -> texto(r, R.id.textView170).equals("TOTAL : 500"));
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
        d.updateDate(2025, 11, 1);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1,diciembre,2025", texto(r, R.id.textView128));
        esperar(() -> texto(r, R.id.textView170).equals("TOTAL : 500"));
        assertEquals(1, ((RecyclerView) r.findViewById(R.id.recyclerView2)).getAdapter().getItemCount());
    }

    @Test
    public void usuarioCortoOMontoCero() {
        Recargar r = recargar();
        ((EditText) r.findViewById(R.id.edtNomb5)).setText("an");
        ((EditText) r.findViewById(R.id.edtNomb6)).setText("500");
        r.findViewById(R.id.textView171).performClick();
        assertEquals("Usuario incorrecto", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.edtNomb5)).setText("ana");
        ((EditText) r.findViewById(R.id.edtNomb6)).setText("50");
        r.findViewById(R.id.textView171).performClick();
        assertEquals("Ingrese un monto", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void misRecargas() {
        sesion("ana", "Ana", "La Quiaca-Jujuy", "Argentina");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Recargas.class).putExtra("dom", Globales.dom).putExtra("id", "ana");
        Recargas r = Robolectric.buildActivity(Recargas.class, i).setup().get();
        RecyclerView rv = r.findViewById(R.id.rvRecarga);
        esperar(() -> rv.getAdapter() != null && rv.getChildCount() == 1);
        assertEquals("Vendedor: Beto", ((TextView) rv.getChildAt(0).findViewById(R.id.textView99)).getText().toString());
        assertEquals("Creditos: 5", ((TextView) rv.getChildAt(0).findViewById(R.id.textView102)).getText().toString());
        assertEquals("01-12-2025 - 10:30:00", ((TextView) rv.getChildAt(0).findViewById(R.id.textView101)).getText().toString());
    }

    @Test
    public void adminHabilitaVendedor() {
        Habilita h = habilita("Ana");
        assertEquals("La Quiaca-Jujuy", texto(h, R.id.textView203));
        esperar(() -> "Vendedor Agregado".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Ana", valor("SELECT nomb FROM vendedores WHERE id3 = 'ana'"));
    }

    @Test
    public void vendedorYaHabilitado() {
        habilita("beto");
        esperar(() -> "Vendedor ya Existe".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", valor("SELECT COUNT(*) FROM vendedores"));
    }

    @Test
    public void eliminarVendedor() {
        sesion("admin", "Administrador", "La Quiaca-Jujuy", "Argentina");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cuentaNegocio.class).putExtra("modifica", "NO").putExtra("tienda", "");
        cuentaNegocio c = Robolectric.buildActivity(cuentaNegocio.class, i).setup().get();
        c.findViewById(R.id.tvende2).performClick();
        RecyclerView rv = c.findViewById(R.id.rvPlanes);
        esperar(() -> rv.getAdapter() instanceof AdaptadorVendedores && rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.imageV).performLongClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Eliminar a beto", shadowOf(d).getTitle().toString());
        shadowOf(d).clickOnItem(0);
        esperar(() -> valor("SELECT COUNT(*) FROM vendedores").equals("0"));
    }
}
