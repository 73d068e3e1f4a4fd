// Stands in for sun.bob.mcalendarview.MCalendarView (mcalendarview 1.0.0), which is not served by
// Maven Central: a month calendar whose days can be marked. It shows one month ("<" and ">" move
// to the previous and next month), marked days in colour; tapping a day calls the date listener.
package sun.bob.mcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthChangeListener;
import sun.bob.mcalendarview.vo.DateData;
import sun.bob.mcalendarview.vo.MarkedDates;

public class MCalendarView extends LinearLayout {

    private final MarkedDates marcadas = new MarkedDates();
    private final TextView titulo;
    private final GridLayout grilla;
    private int anio, mes; // mes 1-12
    private OnDateClickListener onDateClickListener;
    private OnMonthChangeListener onMonthChangeListener;

    public MCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout cabecera = new LinearLayout(context);
        Button anterior = new Button(context);
        anterior.setText("<");
        anterior.setOnClickListener(v -> cambiarMes(-1));
        Button siguiente = new Button(context);
        siguiente.setText(">");
        siguiente.setOnClickListener(v -> cambiarMes(1));
        titulo = new TextView(context);
        titulo.setGravity(Gravity.CENTER);
        cabecera.addView(anterior);
        cabecera.addView(titulo, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        cabecera.addView(siguiente);
        addView(cabecera);
        grilla = new GridLayout(context);
        grilla.setColumnCount(7);
        addView(grilla);
        Calendar c = Calendar.getInstance();
        anio = c.get(Calendar.YEAR);
        mes = c.get(Calendar.MONTH) + 1;
        mostrar();
    }

    public MCalendarView hasTitle(boolean tiene) {
        titulo.setVisibility(tiene ? VISIBLE : GONE);
        return this;
    }

    public MCalendarView markDate(int year, int month, int day) {
        marcadas.add(new DateData(year, month, day));
        mostrar();
        return this;
    }

    public MCalendarView unMarkDate(int year, int month, int day) {
        return unMarkDate(new DateData(year, month, day));
    }

    public MCalendarView unMarkDate(DateData date) {
        marcadas.remove(date);
        mostrar();
        return this;
    }

    public MarkedDates getMarkedDates() {
        return marcadas;
    }

    public MCalendarView setOnDateClickListener(OnDateClickListener listener) {
        onDateClickListener = listener;
        return this;
    }

    public MCalendarView setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
        return this;
    }

    private void cambiarMes(int cuanto) {
        mes += cuanto;
        if (mes < 1) { mes = 12; anio--; }
        if (mes > 12) { mes = 1; anio++; }
        mostrar();
        if (onMonthChangeListener != null) onMonthChangeListener.onMonthChange(anio, mes);
    }

    // Draws the shown month: weekday initials, blanks up to the first day (weeks start on Monday), the days.
    private void mostrar() {
        titulo.setText(String.format("%02d/%d", mes, anio));
        grilla.removeAllViews();
        for (String d : new String[]{"L", "M", "M", "J", "V", "S", "D"}) {
            grilla.addView(celda(d));
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(anio, mes - 1, 1);
        int blancos = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        for (int i = 0; i < blancos; i++) {
            grilla.addView(celda(""));
        }
        int dias = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int dia = 1; dia <= dias; dia++) {
            final DateData fecha = new DateData(anio, mes, dia);
            TextView t = celda(Integer.toString(dia));
            if (marcadas.check(fecha)) {
                t.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
                t.setTextColor(Color.WHITE);
            }
            t.setOnClickListener(v -> {
                if (onDateClickListener != null) onDateClickListener.onDateClick(v, fecha);
            });
            grilla.addView(t);
        }
    }

    private TextView celda(String texto) {
        TextView t = new TextView(getContext());
        t.setText(texto);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.BLACK);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = 0;
        t.setLayoutParams(lp);
        t.setPadding(0, 12, 0, 12);
        return t;
    }
}
