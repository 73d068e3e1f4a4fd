/*
 * Robolectric tests for a shop's order screens: Beto's order list (Pedidos2) with its state,
 * client, date and month filters, one order's item list (VerLista), the buyer's purchase history
 * (pedidos3), the day-plan calendar with credits (cuentaProductos) and Calculadora. Each test
 * first seeds orders for Ana through the inherited pedidoDeAna, passing a date and a state. In
 * these tests "1" shows as NO ENTREGADO and "2" as ENTREGADO. The test then opens the screen with
 * its extras, taps views by id and checks texts, dialogs, toasts and rows in the local database
 * read with valor. The private helpers here only combine inherited ones into the steps the tests
 * repeat.
 */
package com.example.compraventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Pedidos2 (AdapterCliPedido2), VerLista, pedidos3, cuentaProductos and Calculadora. */
public class PedidosTest extends PruebaTiendas {

    /**
     * Logs in as Beto and opens his order screen with extra idneg "1". Every Pedidos2 test calls
     * this only after seeding its orders, so the screen's first load already includes them.
     */
    private Pedidos2 pedidosDeBeto() {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        return abrir(Pedidos2.class, "idneg", "1");
    }

    /**
     * Passes the expected row count for rv1 to the inherited lista, then gives fila the client
     * name with R.id.txFecha to pick that client's row. One call both checks how many orders are
     * listed and returns the row to inspect.
     */
    private View pedido(Pedidos2 p, int filas, String cliente) {
        return fila(lista(p, R.id.rv1, filas), R.id.txFecha, cliente);
    }

    /**
     * Of a pending order dated today and one dated 01-01-2025, only today's is listed by default.
     * Its row shows the total 2500$ and the comment line, with its trailing newline.
     */
    @Test
    public void pedidosPendientesDeHoy() {
        pedidoDeAna(hoy(), "1");
        pedidoDeAna("01-01-2025", "1");
        Pedidos2 p = pedidosDeBeto();
        View f = pedido(p, 1, "Ana");
        assertEquals("2500$", texto(f, R.id.textView21));
        assertEquals("Comentario : Sin bolsa\n", texto(f, R.id.textView328));
    }

    /**
     * Three orders: pending today, delivered today, and delivered 01-01-2025. Each filter step
     * below narrows them, and the row count is checked after each step.
     */
    @Test
    public void filtrarPedidosPorEstadoClienteYFecha() {
        pedidoDeAna(hoy(), "1");
        pedidoDeAna(hoy(), "2");
        pedidoDeAna("01-01-2025", "2");
        Pedidos2 p = pedidosDeBeto();
        // Default view: only today's pending order.
        pedido(p, 1, "Ana");
        // radioButton2 switches to delivered orders, still limited to today, so one row.
        p.findViewById(R.id.radioButton2).performClick();
        lista(p, R.id.rv1, 1);
        // imageView195 opens the search field. The typed apostrophe is stripped, so "be'" reads
        // "be", and no client matches it, giving zero rows.
        p.findViewById(R.id.imageView195).performClick();
        ((EditText) p.findViewById(R.id.etBuscar4)).setText("be'");
        assertEquals("be", texto(p, R.id.etBuscar4));
        lista(p, R.id.rv1, 0);
        ((EditText) p.findViewById(R.id.etBuscar4)).setText("");
        // The search is cleared first so the client filter does not hide Ana's January order.
        // textView17 opens a DatePickerDialog, and its listener is called directly with month
        // index 0, because DatePicker counts months from zero. That gives 01-01-2025, whose
        // delivered order is the one row.
        p.findViewById(R.id.textView17).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(d).getOnDateSetListenerCallback().onDateSet(d.getDatePicker(), 2025, 0, 1);
        assertEquals("01-01-2025", texto(p, R.id.textView17));
        lista(p, R.id.rv1, 1);
    }

    /**
     * Date and time text of an order row, for example "10-01-2025 / 10:30:00".
     */
    private static String fecha(View fila) {
        return texto(fila, R.id.txDate);
    }

    /**
     * Orders of 05-01-2025 (delivered), 10-01-2025 and 10-11-2025 (both pending). Picking January
     * 2025 on the month view keeps only the two January orders, one of each state, and resets the
     * day label to "DIA".
     */
    @Test
    public void filtrarPedidosPorMesYPendientes() {
        pedidoDeAna("05-01-2025", "2");
        pedidoDeAna("10-01-2025", "1");
        pedidoDeAna("10-11-2025", "1");
        Pedidos2 p = pedidosDeBeto();
        // listaPedido holds all three loaded orders before any filter. Waiting on its size keeps
        // the month pick from running before the first load ends.
        esperar(() -> p.listaPedido.size() == 3);
        p.findViewById(R.id.textView211).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(d).getOnDateSetListenerCallback().onDateSet(d.getDatePicker(), 2025, 0, 1);
        assertEquals("Enero 2025", texto(p, R.id.textView211));
        assertEquals("DIA", texto(p, R.id.textView17));
        // Pending in January leaves only 10-01; 10-11 falls in November.
        assertEquals("10-01-2025 / 10:30:00", fecha(pedido(p, 1, "Ana")));
        p.findViewById(R.id.radioButton2).performClick();
        // radioButton2 shows the delivered January order, and radioButton goes back to pending.
        // The month filter holds through both switches.
        assertEquals("05-01-2025 / 10:30:00", fecha(pedido(p, 1, "Ana")));
        p.findViewById(R.id.radioButton).performClick();
        assertEquals("10-01-2025 / 10:30:00", fecha(pedido(p, 1, "Ana")));
    }

    /**
     * After January 2025 is picked, imageView84 reloads. Once the progress bar hides, Ana's
     * January order is still the single row, so the reload keeps the chosen month, and imageView84
     * is visible again.
     */
    @Test
    public void refrescarConservaElMesElegido() {
        pedidoDeAna("10-01-2025", "1");
        Pedidos2 p = pedidosDeBeto();
        esperar(() -> p.listaPedido.size() == 1);
        p.findViewById(R.id.textView211).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(d).getOnDateSetListenerCallback().onDateSet(d.getDatePicker(), 2025, 0, 1);
        p.findViewById(R.id.imageView84).performClick();
        esperar(() -> p.findViewById(R.id.progressBar8).getVisibility() != View.VISIBLE);
        pedido(p, 1, "Ana");
        assertEquals(View.VISIBLE, p.findViewById(R.id.imageView84).getVisibility());
    }

    /**
     * Tapping ctPedido on a row starts VerLista with the order id in "pos" and the client id in
     * "id2". The test then opens VerLista itself with those extras plus "ped", whose text the
     * screen shows as given, and expects two item lines totalling 2500$.
     */
    @Test
    public void verLaListaDeUnPedido() {
        String id = pedidoDeAna(hoy(), "1");
        Pedidos2 p = pedidosDeBeto();
        pedido(p, 1, "Ana").findViewById(R.id.ctPedido).performClick();
        Intent i = abierta(p, VerLista.class);
        assertEquals(id, i.getStringExtra("pos"));
        assertEquals("ana", i.getStringExtra("id2"));
        VerLista v = abrir(VerLista.class, "pos", id, "dom", Globales.dom, "id2", "ana", "ped", "PRODUCTOS : 3", "nom", "Ana");
        lista(v, R.id.rv2, 2);
        assertEquals("2500$", texto(v, R.id.textView10));
        assertEquals("PRODUCTOS : 3", texto(v, R.id.textView138));
    }

    /**
     * imageView14 reloads the lines. After the progress bar hides there are still exactly two
     * lines, not doubled, the product count is kept and the reload button is visible again.
     */
    @Test
    public void refrescarLaListaDeUnPedido() {
        String id = pedidoDeAna(hoy(), "1");
        VerLista v = abrir(VerLista.class, "pos", id, "dom", Globales.dom, "id2", "ana", "ped", "PRODUCTOS : 3", "nom", "Ana");
        lista(v, R.id.rv2, 2);
        v.findViewById(R.id.imageView14).performClick();
        esperar(() -> v.findViewById(R.id.progressBar19).getVisibility() != View.VISIBLE);
        lista(v, R.id.rv2, 2);
        assertEquals("PRODUCTOS : 3", texto(v, R.id.textView138));
        assertEquals(View.VISIBLE, v.findViewById(R.id.imageView14).getVisibility());
    }

    /**
     * With an id that matches no order, the screen shows the deleted-order notice and finishes.
     */
    @Test
    public void listaDeUnPedidoEliminado() {
        VerLista v = abrir(VerLista.class, "pos", "99", "dom", Globales.dom, "id2", "ana", "ped", "", "nom", "Ana");
        aviso("Este Pedido fue Eliminado");
        assertTrue(v.isFinishing());
    }

    /**
     * rb2 on a row asks for confirmation. After Aceptar, the order's entregado column becomes "2"
     * and Globales.freshMenu is set to "S".
     */
    @Test
    public void marcarUnPedidoEntregado() {
        String id = pedidoDeAna(hoy(), "1");
        Pedidos2 p = pedidosDeBeto();
        pedido(p, 1, "Ana").findViewById(R.id.rb2).performClick();
        elegir("Aceptar");
        aviso("Estado Modificado");
        assertEquals("2", valor("SELECT entregado FROM pedidos WHERE id = ?", id));
        assertEquals("S", Globales.freshMenu);
    }

    /**
     * The order is deleted from the database after its row is shown. The rb2 confirmation then
     * reports it as deleted instead of changing its state.
     */
    @Test
    public void entregarUnPedidoYaBorrado() {
        String id = pedidoDeAna(hoy(), "1");
        Pedidos2 p = pedidosDeBeto();
        View f = pedido(p, 1, "Ana");
        ejecutar("DELETE FROM pedidos WHERE id = ?", id);
        f.findViewById(R.id.rb2).performClick();
        elegir("Aceptar");
        aviso("Este pedido fue Eliminado");
    }

    /**
     * imageView192 opens a menu on the row. "Mandar Mensaje" starts ChatEspecifico with the client
     * id in "foto". "Borrar Pedido", once confirmed, removes the order and its pedido_lineas rows
     * and empties the list.
     */
    @Test
    public void borrarUnPedidoYEscribirleAlCliente() {
        String id = pedidoDeAna(hoy(), "1");
        Pedidos2 p = pedidosDeBeto();
        View f = pedido(p, 1, "Ana");
        f.findViewById(R.id.imageView192).performClick();
        elegir("Mandar Mensaje");
        assertEquals("ana", abierta(p, ChatEspecifico.class).getStringExtra("foto"));
        f.findViewById(R.id.imageView192).performClick();
        elegir("Borrar Pedido");
        elegir("Aceptar");
        // Polls until the order row is gone before checking its lines.
        esperar(() -> valor("SELECT id FROM pedidos WHERE id = ?", id).isEmpty());
        assertEquals("", valor("SELECT pedido FROM pedido_lineas WHERE pedido = ?", id));
        lista(p, R.id.rv1, 0);
    }

    /**
     * Ana's purchase history holds a pending order today and a delivered one of 05-03-2025.
     * spinner10 gets its adapter once the shops load and selects Almacén Beto, and btFecha5 lists
     * today's order.
     */
    @Test
    public void misComprasPorFechaMesYTienda() {
        pedidoDeAna(hoy(), "1");
        pedidoDeAna("05-03-2025", "2");
        pedidos3 p = abrir(pedidos3.class, "dom", Globales.dom, "id", "ana", "dire", "Sarmiento 20", "celu", "3885111111");
        esperar(() -> ((Spinner) p.findViewById(R.id.spinner10)).getAdapter() != null);
        assertEquals("Almacén Beto", ((Spinner) p.findViewById(R.id.spinner10)).getSelectedItem().toString());
        p.findViewById(R.id.btFecha5).performClick();
        View hoy = fila(lista(p, R.id.rvPed, 1), R.id.txMensaje, "NO ENTREGADO");
        // The expected date uses the Spanish pattern d,MMMM,yyyy; for 5 March 2025 that is
        // "5,marzo,2025", as the day-filter test below also expects.
        assertEquals(new SimpleDateFormat("d,MMMM,yyyy", new Locale("es")).format(Calendar.getInstance().getTime()),
                texto(hoy, R.id.txDate));
        ((Spinner) p.findViewById(R.id.spinner11)).setSelection(2);
        ((Spinner) p.findViewById(R.id.spinner12)).setSelection(1);
        // After index 2 is chosen on spinner11 and index 1 on spinner12, btFecha6 lists one row,
        // the delivered order.
        p.findViewById(R.id.btFecha6).performClick();
        fila(lista(p, R.id.rvPed, 1), R.id.txMensaje, "ENTREGADO");
    }

    /**
     * Reloading with imageView11 and then listing today's orders gives one row, so the reload does
     * not add the order a second time.
     */
    @Test
    public void refrescarMisComprasNoLasRepite() {
        pedidoDeAna(hoy(), "1");
        pedidos3 p = abrir(pedidos3.class, "dom", Globales.dom, "id", "ana", "dire", "Sarmiento 20", "celu", "3885111111");
        esperar(() -> ((Spinner) p.findViewById(R.id.spinner10)).getAdapter() != null);
        p.findViewById(R.id.imageView11).performClick();
        esperar(() -> p.findViewById(R.id.progressBar9).getVisibility() != View.VISIBLE);
        p.findViewById(R.id.btFecha5).performClick();
        lista(p, R.id.rvPed, 1);
        assertEquals(View.VISIBLE, p.findViewById(R.id.imageView11).getVisibility());
    }

    /**
     * Orders on days 5, 15 and 25 of March 2025. Picking March 5 (month index 2) must match day 5
     * only, not the other days whose numbers also end in 5.
     */
    @Test
    public void misComprasDelDia5NoListanLasDel15Ni25() {
        pedidoDeAna("05-03-2025", "1");
        pedidoDeAna("15-03-2025", "1");
        pedidoDeAna("25-03-2025", "1");
        pedidos3 p = abrir(pedidos3.class, "dom", Globales.dom, "id", "ana", "dire", "Sarmiento 20", "celu", "3885111111");
        esperar(() -> ((Spinner) p.findViewById(R.id.spinner10)).getAdapter() != null);
        p.findViewById(R.id.textView135).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(d).getOnDateSetListenerCallback().onDateSet(d.getDatePicker(), 2025, 2, 5);
        fila(lista(p, R.id.rvPed, 1), R.id.txDate, "5,marzo,2025");
    }

    /**
     * Opens the calendar as Beto, writing credito both to his usuarios row and to the "credi"
     * extra so the two agree. credito must be a decimal integer string, or parseInt throws
     * NumberFormatException.
     */
    private cuentaProductos calendario(String credito) {
        sesion("beto", "Beto", "La Quiaca-Jujuy", "Argentina");
        ejecutar("UPDATE usuarios SET credito = ? WHERE cli_id = 'beto'", Integer.parseInt(credito));
        return abrir(cuentaProductos.class, "dom", Globales.dom, "cod", "beto", "ciudad", "La Quiaca-Jujuy",
                "nombre", "Almacén Beto", "credi", credito);
    }

    /** Taps a day of the shown month in the calendar. */
    private static void tocarDia(cuentaProductos c, int dia) {
        // Child 1 of calendar3 is used as the day grid. Its cells are scanned in order and the
        // first one whose text equals the day number is clicked, so only days of the month
        // currently shown can be found.
        android.widget.GridLayout g = (android.widget.GridLayout) ((android.view.ViewGroup) c.findViewById(R.id.calendar3)).getChildAt(1);
        for (int i = 0; i < g.getChildCount(); i++)
            if (((TextView) g.getChildAt(i)).getText().toString().equals(Integer.toString(dia))) {
                g.getChildAt(i).performClick();
                return;
            }
        // No cell matched, so the test fails with this message.
        throw new AssertionError("no está el día " + dia);
    }

    /**
     * Starts with credit 5 and an expired day 2020-01-01 already in avisos.
     */
    @Test
    public void marcarDiasDelPlanYGuardar() {
        ejecutar("INSERT INTO avisos (clid, fecha) VALUES ('beto', '2020-01-01')");
        cuentaProductos c = calendario("5");
        esperar(() -> texto(c, R.id.textView118).equals("DIAS SELECCIONADOS : 1"));
        // The expired day was purged; today's stays marked and can't be unmarked.
        esperar(() -> valor("SELECT COUNT(*) FROM avisos WHERE fecha = '2020-01-01'").equals("0"));
        // Waits for the default plan radio button before tapping any day.
        esperar(() -> ((android.widget.RadioButton) c.findViewById(R.id.radioButton5)).isChecked());
        Calendar manana = Calendar.getInstance();
        // manana still holds today at this point; tapping today leaves the count at 1.
        tocarDia(c, manana.get(Calendar.DAY_OF_MONTH));
        assertEquals("DIAS SELECCIONADOS : 1", texto(c, R.id.textView118));
        // Now manana moves to the real tomorrow. When that is the 1st, the third child of the
        // calendar header is clicked first, so day 1 of the next month is on the grid when
        // tocarDia looks for it.
        manana.add(Calendar.DAY_OF_MONTH, 1);
        if (manana.get(Calendar.DAY_OF_MONTH) == 1) {
            android.view.ViewGroup cab = (android.view.ViewGroup) ((android.view.ViewGroup) c.findViewById(R.id.calendar3)).getChildAt(0);
            cab.getChildAt(2).performClick();
        }
        tocarDia(c, manana.get(Calendar.DAY_OF_MONTH));
        assertEquals("DIAS SELECCIONADOS : 2", texto(c, R.id.textView118));
        // With two days marked the credit shows 4. The 20-a-day plan below costs one more credit
        // per day: 4 − 2 = 2.
        assertEquals("MIS CREDITOS : 4", texto(c, R.id.textView33));
        // Plan of 20 products a day: one more credit for each of the two days.
        c.findViewById(R.id.radioButton12).performClick();
        assertEquals("MIS CREDITOS : 2", texto(c, R.id.textView33));
        // btnReg7 saves the calendar. The latest avisos date becomes tomorrow in yyyy-MM-dd, and
        // credito and cli_cantidad are stored as 2 and 20.
        c.findViewById(R.id.btnReg7).performClick();
        aviso("Calendario Modificado");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(manana.getTime()),
                valor("SELECT MAX(fecha) FROM avisos WHERE clid = 'beto'"));
        assertEquals("2|20", valor("SELECT credito || '|' || cli_cantidad FROM usuarios WHERE cli_id = 'beto'"));
    }

    /**
     * With zero credit, both a day tap and the radioButton15 plan choice show CREDITO EXCEDIDO,
     * and the plan stays at radioButton5.
     */
    @Test
    public void sinCreditoNoSeMarcanDias() {
        cuentaProductos c = calendario("0");
        esperar(() -> ((android.widget.RadioButton) c.findViewById(R.id.radioButton5)).isChecked());
        Calendar manana = Calendar.getInstance();
        manana.add(Calendar.DAY_OF_MONTH, 1);
        // Picks a day other than today inside the shown month: tomorrow, or yesterday when
        // tomorrow is the 1st. For example, on the 31st, +1 wraps to the 1st and −2 gives the
        // 30th.
        if (manana.get(Calendar.DAY_OF_MONTH) == 1) manana.add(Calendar.DAY_OF_MONTH, -2);
        tocarDia(c, manana.get(Calendar.DAY_OF_MONTH));
        aviso("CREDITO EXCEDIDO");
        c.findViewById(R.id.radioButton15).performClick();
        aviso("CREDITO EXCEDIDO");
        assertTrue(((android.widget.RadioButton) c.findViewById(R.id.radioButton5)).isChecked());
    }

    /**
     * Clicks the given button ids in order, as key presses.
     */
    private static void teclas(Calculadora c, int... botones) {
        for (int b : botones) c.findViewById(b).performClick();
    }

    /** Saves the current result as "Pan". */
    private static void guardarPan(Calculadora c) {
        // imageView175 opens the save dialog; the name goes into editTextNumber2 and textView161
        // confirms it.
        c.findViewById(R.id.imageView175).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editTextNumber2)).setText("Pan");
        d.findViewById(R.id.textView161).performClick();
    }

    /**
     * 12 + 3 = shows 15. Saving it lists one amount and the total line "TOTAL(1) 15.0", giving
     * count then sum. Tapping the saved row and accepting removes it, back to "TOTAL(0) 0.0".
     */
    @Test
    public void calcularGuardarYQuitarMontos() {
        Calculadora c = abrir(Calculadora.class);
        teclas(c, R.id.bUno, R.id.bDos, R.id.bMas, R.id.bTres, R.id.bIgual);
        assertEquals("15", texto(c, R.id.otro));
        guardarPan(c);
        assertEquals("TOTAL(1) 15.0", texto(c, R.id.textView251));
        tocar(lista(c, R.id.rvcalcu, 1), 0);
        elegir("Aceptar");
        assertEquals("TOTAL(0) 0.0", texto(c, R.id.textView251));
    }

    @Test
    public void encadenarOperadoresYGuardarSinIgual() {
        Calculadora c = abrir(Calculadora.class);
        // Operators chain left to right, each press settling what came before: 3 × 4 = 12, then +
        // 2 = 14.
        teclas(c, R.id.bTres, R.id.bPor, R.id.bCuatro, R.id.bMas, R.id.bDos, R.id.bIgual);
        assertEquals("14", texto(c, R.id.otro));
        // After AC, 2 − 5 gives −3 at the second minus, and − 1 gives −4 at the third.
        teclas(c, R.id.bAc, R.id.bDos, R.id.bMenos, R.id.bCinco, R.id.bMenos, R.id.bUno, R.id.bMenos);
        assertEquals("-4", texto(c, R.id.otro));
        // With a minus pending, −4 − 2 = −6 at the times key, then × 3 = −18 at the next times
        // key.
        teclas(c, R.id.bDos, R.id.bPor, R.id.bTres, R.id.bPor);
        assertEquals("-18", texto(c, R.id.otro));
        // A value left pending after 5 + is still saved, as 5.0, with no equals pressed.
        teclas(c, R.id.bAc, R.id.bCinco, R.id.bMas);
        guardarPan(c);
        assertEquals("TOTAL(1) 5.0", texto(c, R.id.textView251));
    }

    /**
     * Saving with nothing computed says "No hay resultado". After 5 = the dialog opens, and
     * confirming it with an empty name says "No hay descripcion".
     */
    @Test
    public void guardarSinResultadoNiDescripcion() {
        Calculadora c = abrir(Calculadora.class);
        c.findViewById(R.id.imageView175).performClick();
        aviso("No hay resultado");
        c.findViewById(R.id.bCinco).performClick();
        c.findViewById(R.id.bIgual).performClick();
        c.findViewById(R.id.imageView175).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView161).performClick();
        aviso("No hay descripcion");
    }
}
