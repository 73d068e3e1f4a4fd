/*
 * Lets a client pick, on a month calendar, the days from today on when their ads run, each day
 * costing por credits, where por (1 to 5) follows the chosen products-per-day tier. onCreate wires
 * the views, then obtenerProductos loads the saved dates, marks future ones, posts expired ones to
 * borra_fecha3.php and chains into consulta_dias, which reads the client's tier. Date clicks and
 * tier changes adjust the running balance credi0 and keep listaAgrega and listaBorra as the
 * difference from the saved dates in listaBD. The save button posts both lists with the new
 * balance and tier, then records today in preferences so the tier can be changed only once a day.
 */
package com.example.compraventa;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sun.bob.mcalendarview.MCalendarView;
import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthChangeListener;
import sun.bob.mcalendarview.vo.DateData;

/**
 * Volley delivers its responses on the main thread, so the lists and credit fields below are only
 * read and written from UI callbacks.
 */
public class cuentaProductos extends AppCompatActivity {

    MCalendarView calendarView;
    Context context = this;
    TextView tfecha,tDias,tCred,tProd;
    Button btn,btn2;
    /**
     * Dates currently shown as selected: saved future dates plus those picked in this session,
     * minus those unpicked; its size is the day count shown and the multiplier in calcula.
     */
    List<Anuncio> listaAnuncio;
    /**
     * Saved dates that are already past when loaded; they are only used to build the request to
     * borra_fecha3.php.
     */
    List<Anuncio> listaAtras;
    /**
     * Copy of the future saved dates as loaded, used to tell saved dates apart from ones picked in
     * this session.
     */
    List<Anuncio> listaBD;
    /**
     * Saved dates unpicked in this session, sent as json2 on save.
     */
    List<Anuncio> listaBorra;
    /**
     * Dates picked in this session that were not saved, sent as json on save.
     */
    List<Anuncio> listaAgrega;

    /**
     * Year, month and day parsed from each loaded date for markDate.
     */
    int anoo,mess,diaa;
    RadioButton rb1,rb2,rb3,rb4,rb5;
    RadioGroup rgrup;
    ImageView atras;
    /**
     * Values from the launching Intent: dom is prefixed to every request path, and id is the
     * client code sent as id, clid or codigo; mes holds the Spanish month name for the header.
     */
    String id,dom,mes,nombre,ciudad;
    /**
     * credi is the balance as received and stays fixed; credi0 is the running balance after this
     * session's choices, parsed and rewritten as a decimal string; hoy is today as yyyy-MM-dd and
     * hoy2 the date last saved in preferences.
     */
    String credi,hoy,hoy2,credi0;
    /**
     * d is the credit change of the latest date click, negative when a day is bought; por is the
     * credits per day of the current tier, 1 to 5, and stays 0 until consulta_dias sets it.
     */
    int d = 0, por;




    /**
     * Only wires views and listeners and starts the load; the calendar gets its marks later, in
     * obtenerProductos.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuenta_productos);

        calendarView = (MCalendarView) findViewById(R.id.calendar3);
        tfecha = (TextView) findViewById(R.id.textView109);
        tDias = (TextView) findViewById(R.id.textView118);
        tCred = (TextView) findViewById(R.id.textView33);
        tProd = (TextView) findViewById(R.id.textView132);
        btn = (Button) findViewById(R.id.btnReg7);
        btn2 = (Button) findViewById(R.id.btnReg8);
        rgrup = (RadioGroup) findViewById(R.id.radioGroup2);
        rb1 = (RadioButton) findViewById(R.id.radioButton5);
        rb2 = (RadioButton) findViewById(R.id.radioButton12);
        rb3 = (RadioButton) findViewById(R.id.radioButton13);
        rb4 = (RadioButton) findViewById(R.id.radioButton14);
        rb5 = (RadioButton) findViewById(R.id.radioButton15);
        atras = (ImageView) findViewById(R.id.imageView74);

        listaAnuncio = new ArrayList<>();
        listaAtras = new ArrayList<>();
        listaBD = new ArrayList<>();
        listaBorra = new ArrayList<>();
        listaAgrega = new ArrayList<>();

        Intent i = getIntent();
        dom=i.getStringExtra("dom");
        id=i.getStringExtra("cod");
        ciudad=i.getStringExtra("ciudad");
        nombre=i.getStringExtra("nombre");
        credi=i.getStringExtra("credi");
        // credi0 starts equal to credi, so a session with no changes sends the same value as
        // credito and credito0.
        credi0 =credi;

        Date date = new Date();
        // Formatting now as yyyy-MM-dd and parsing it back yields today at midnight, so dias
        // compares calendar days rather than times of day; fecha1 is the start point of every dias
        // call below.
        SimpleDateFormat fecha = new SimpleDateFormat("yyyy-MM-dd");
        hoy = fecha.format(date);
        SimpleDateFormat formatoDelTexto = new SimpleDateFormat("yyyy-MM-dd");
        try {
            fecha1 = formatoDelTexto.parse(hoy);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        Date date3 = new Date();
        SimpleDateFormat fecha3 = new SimpleDateFormat("MMMM yyyy");
        String sfecha = fecha3.format(date3);
        // The first header uses the device locale's month name, upper-cased; once the month
        // changes, the listener below writes Spanish names instead.
        tfecha.setText(sfecha.toUpperCase());

        // The library's own title is hidden so tfecha serves as the month header.
        calendarView.hasTitle(false);
        // Starts from a calendar with no marks, so only dates loaded from the server or clicked in
        // this session are shown.
        clearSelection();

        getSharedPreferences("archivo", Context.MODE_PRIVATE);
        // Same activity-private store that agregarfechas writes "hoy" into after a successful
        // save.
        SharedPreferences prefe = getPreferences(Context.MODE_PRIVATE);
        hoy2 = prefe.getString("hoy", ""); //fecha de actualizacion de calendario
        // A stored value equal to today means a save already happened today, so the tier choice is
        // hidden and tProd, filled later by consulta_dias, shows the current tier instead; before
        // any save no date is stored and the choice stays visible.
        if(hoy2.equals(hoy)){//calendario ya fue modificado hoy
            rgrup.setVisibility(View.INVISIBLE);
            tProd.setVisibility(View.VISIBLE);
        } else {
            tProd.setVisibility(View.INVISIBLE);
        }


        // Each tier button calls calcula with the current and the new credits per day; tapping the
        // tier already in force does nothing. calcula either accepts the change or re-checks the
        // old button.
        rb1.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                if(por!=1){
                    calcula(por,1);
                }

                }
        });
        rb2.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {

                if(por!=2){
                    calcula(por,2);
                }
            }
        });
        rb3.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                if(por!=3){
                    calcula(por,3);
                }
            }
        });
        rb4.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                if(por!=4){
                    calcula(por,4);
                }
            }
        });
        rb5.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                if(por!=5){
                    calcula(por,5);
                }
            }
        });


        // Closes without sending anything; unsaved picks are lost.
        atras.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                finish();
            }
        });

        // Save sends only the net changes: listaAgrega as json and listaBorra as json2, each
        // shaped as {"Fechas":[{"fecha":"yyyy-MM-dd"},...]}. With no changes both arrays are
        // empty, but the request still goes out with the tier and balance.
        btn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                JSONArray jsonArrayProducto = new JSONArray();
                for (int i = 0; i < listaAgrega.size(); ++i) {
                    JSONObject jsonObjectProducto = new JSONObject();
                    try {
                        jsonObjectProducto.put("fecha",  listaAgrega.get(i).getFecha());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArrayProducto.put(jsonObjectProducto);
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("Fechas" ,  jsonArrayProducto);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonStr = json.toString();
                //////////////////////////////////BORRA///////////////////////////////////////////
                JSONArray jsonArrayProducto2 = new JSONArray();
                for (int i = 0; i < listaBorra.size(); ++i) {
                    JSONObject jsonObjectProducto = new JSONObject();
                    try {
                        jsonObjectProducto.put("fecha",  listaBorra.get(i).getFecha());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArrayProducto2.put(jsonObjectProducto);
                }
                JSONObject json2 = new JSONObject();
                try {
                    json2.put("Fechas" ,  jsonArrayProducto2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonStr2 = json2.toString();
                // Both strings go in one POST together with the tier and balances; see
                // agregarfechas.
                agregarfechas(dom + "/inserta_fecha3.php",jsonStr,jsonStr2);
            }
        });

        // Same as the back arrow: nothing is sent.
        btn2.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                finish();
            }
        });

        calendarView.setOnMonthChangeListener(new OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Maps months 1 to 12 onto Spanish names; for example, month 3 shows MARZO
                // followed by the year. Any other value keeps the previous mes.
                if(month==1){
                    mes="ENERO";
                }
                if(month==2){
                    mes="FEBRERO";
                }
                if(month==3){
                    mes="MARZO";
                }
                if(month==4){
                    mes="ABRIL";
                }
                if(month==5){
                    mes="MAYO";
                }
                if(month==6){
                    mes="JUNIO";
                }
                if(month==7){
                    mes="JULIO";
                }
                if(month==8){
                    mes="AGOSTO";
                }
                if(month==9){
                    mes="SEPTIEMBRE";
                }
                if(month==10){
                    mes="OCTUBRE";
                }
                if(month==11){
                    mes="NOVIEMBRE";
                }
                if(month==12){
                    mes="DICIEMBRE";
                }
                tfecha.setText(mes+" "+Integer.toString(year));
            }
        });

        // Toggles a day between selected and unselected and keeps the balance and the add and
        // remove lists in step.
        calendarView.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                // Clicks whose DateData has year 0 are ignored.
                if(date.getYear() != 0) {
                    // Every equality check below compares this string with stored fecha strings,
                    // so it must match their yyyy-MM-dd form exactly.
                    String fe2 = date.getYear() + "-" + date.getMonthString() + "-" + date.getDayString();
                    SimpleDateFormat formatoDelTexto = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        fecha2 = formatoDelTexto.parse(fe2);
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                    // Only today or later can change; a past day gives a negative difference and
                    // the click is dropped without touching d or the totals.
                    if (dias(fecha1, fecha2) >= 0) {
                        int cual = 0;
                        boolean hay = false;
                        // cual keeps the index of the match so the later remove takes exactly that
                        // entry.
                        for (int i = 0; i < listaAnuncio.size(); i++) {
                            if (listaAnuncio.get(i).getFecha().equals(fe2)) {
                                cual=i;
                                hay = true;
                                break;
                            }
                        }
                        // Already selected: this click unselects the day and refunds por.
                        if (hay) {
                            int oi = 0;
                            // oi becomes 1 when today is among the saved dates; it only matters
                            // when the clicked day is today.
                            for (int i = 0; i < listaBD.size(); i++) {
                                if (listaBD.get(i).getFecha().equals(hoy)) {
                                    oi = 1;
                                    break;
                                }
                            }
                            // Today can be unselected only if it was picked in this session; once
                            // saved it stays selected, and d = 0 leaves the balance unchanged.
                            if (fe2.equals(hoy)) {
                                if (oi == 0) {
                                    d = por;
                                    calendarView.unMarkDate(date.getYear(), date.getMonth(), date.getDay());
                                    listaAnuncio.remove(cual);
                                    int ai = 0;
                                    // A saved day goes into listaBorra so the server removes it;
                                    // an unsaved day was only in listaAgrega and is simply dropped
                                    // from it, so nothing is sent for that day.
                                    for (int i = 0; i< listaBD.size(); i++) {
                                        if (listaBD.get(i).getFecha().equals(fe2)) {
                                            ai = 1;
                                            listaBorra.add(new Anuncio("", fe2, "", "", "", "", "",
                                                    "", "", "", "", "", "", "", ""));
                                            break;
                                        }
                                    }
                                    if (ai == 0) {
                                        for (int a = 0; a < listaAgrega.size(); a++) {
                                            if (listaAgrega.get(a).getFecha().equals(fe2)) {
                                                listaAgrega.remove(a);
                                                break;
                                            }
                                        }
                                    }
                                }else{
                                    d = 0;
                                }
                            } else {
                                // Any future day other than today gets the same refund and list
                                // bookkeeping as above, with no saved-day restriction.
                                d = por;
                                calendarView.unMarkDate(date.getYear(), date.getMonth(), date.getDay());
                                listaAnuncio.remove(cual);
                                int ai = 0;
                                for (int i = 0; i< listaBD.size(); i++) {
                                    if (listaBD.get(i).getFecha().equals(fe2)) {
                                        ai = 1;
                                        listaBorra.add(new Anuncio("", fe2, "", "", "", "", "",
                                                "", "", "", "", "", "", "", ""));
                                        break;
                                    }
                                }
                                if (ai == 0) {
                                    for (int a = 0; a < listaAgrega.size(); a++) {
                                        if (listaAgrega.get(a).getFecha().equals(fe2)) {
                                            listaAgrega.remove(a);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Not selected: buying the day needs at least por credits left.
                            // Example: credi0 "3" and por 2 gives 1 ≥ 0, so the day is marked and
                            // d = -2; with credi0 "1" the toast shows and d = 0.
                            if(Integer.parseInt(credi0) - por >= 0) {
                                d = -por;
                                calendarView.markDate(date.getYear(), date.getMonth(), date.getDay());
                                listaAnuncio.add(new Anuncio("", fe2, "", "", "", "", "",
                                        "", "", "", "", "", "", "", ""));
                                int ai = 0;
                                // Re-picking a saved day that was unpicked earlier only cancels
                                // its pending removal; a day that was not saved is queued in
                                // listaAgrega.
                                for (int i = 0; i < listaBD.size(); i++) {
                                    if (listaBD.get(i).getFecha().equals(fe2)) {
                                        ai = 1;
                                        for (int a = 0; a < listaBorra.size(); a++) {
                                            if (listaBorra.get(a).getFecha().equals(fe2)) {
                                                listaBorra.remove(a);
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (ai == 0) {
                                    listaAgrega.add(new Anuncio("", fe2, "", "", "", "", "",
                                            "", "", "", "", "", "", "", ""));
                                }
                            }else{
                                d=0;
                                Toast.makeText(getApplicationContext(),"CREDITO EXCEDIDO",Toast.LENGTH_LONG).show();
                            }
                        }
                        tDias.setText("DIAS SELECCIONADOS : " + Integer.toString(listaAnuncio.size()));
                        // Applies the click's delta to the running balance: "10" plus d = -2 gives
                        // "8", and the refund branch adds por back. parseInt throws if credi0 is
                        // not a decimal number.
                        credi0=Integer.toString(Integer.parseInt(credi0) + d);
                        tCred.setText("MIS CREDITOS : " + credi0);
                    }
                }
            }
        });

        obtenerProductos(dom+"/obtener_avisos3.php");

    }

    /**
     * fecha1 is today at midnight, set once in onCreate; fecha2 is scratch space reused by the
     * click handler and the load loop for the date being checked.
     */
    Date fecha2=null,fecha1=null;
    /**
     * Returns the whole days from fechaDesde to fechaHasta: each millisecond timestamp becomes a
     * day index by integer division by 86,400,000, and the indexes are subtracted. Example:
     * 172,800,000 ms gives index 2 and 432,000,000 gives 5, so the result is 3; a later fechaDesde
     * gives a negative value. Both arguments must be non-null.
     */
    public static long dias(Date fechaDesde, Date fechaHasta){
        long startTime = fechaDesde.getTime();
        long endTime = fechaHasta.getTime();
        long diasDesdeX = (long) Math.floor(startTime/(3600*1000*24));
        long diasHastaX = (long) Math.floor(endTime/(3600*1000*24));
        long diferencia = diasHastaX - diasDesdeX;
        return diferencia;
    }

    /**
     * POSTs the client id and expects {"Usuarios":[{"fecha":"yyyy-MM-dd"},...]}; it relies on
     * fecha1 having been set first in onCreate.
     */
    private void obtenerProductos(String URL)
    {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>()
        {
            public void onResponse(String response) {
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                    for (int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        SimpleDateFormat formatoDelTexto = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            fecha2 = formatoDelTexto.parse(jsonObject1.getString("fecha"));
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                        }
                        // Today or later: selected and marked on the calendar; earlier: queued for
                        // deletion.
                        if (dias(fecha1,fecha2)>=0) {
                            listaAnuncio.add(new Anuncio("", jsonObject1.getString("fecha"), "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "",""));
                            // The fixed offsets assume yyyy-MM-dd: characters 0 to 3 are the year,
                            // 5 to 6 the month and 8 to 9 the day.
                            anoo = Integer.parseInt(jsonObject1.getString("fecha").substring(0,4));
                            mess = Integer.parseInt(jsonObject1.getString("fecha").substring(5,7));
                            diaa = Integer.parseInt(jsonObject1.getString("fecha").substring(8,10));
                            calendarView.markDate(anoo, mess, diaa);
                        }else{
                            listaAtras.add(new Anuncio("", jsonObject1.getString("fecha"), "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "","")); //loque tengo que borrar por caducados
                        }
                    }
                    // listaBD is filled only here, so it stays the reference for which dates the
                    // server already holds.
                    listaBD.addAll(listaAnuncio);
                    // Expired dates are sent once per load, in the same Fechas shape as the save
                    // request; nothing is sent when none are past.
                    if(listaAtras.size()>0) {
                        JSONArray jsonArrayProducto = new JSONArray();
                        for (int i = 0; i < listaAtras.size(); ++i) {
                            JSONObject jsonObjectProducto = new JSONObject();
                            try {
                                jsonObjectProducto.put("fecha", listaAtras.get(i).getFecha());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            jsonArrayProducto.put(jsonObjectProducto);
                        }
                        JSONObject json = new JSONObject();
                        try {
                            json.put("Fechas", jsonArrayProducto);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String jsonStr = json.toString();
                        borrafechas(dom + "/borra_fecha3.php", jsonStr);
                    }

                    tDias.setText("DIAS SELECCIONADOS : " + Integer.toString(listaAnuncio.size()));
                    // Shows the balance as received; credi0 equals it until the user changes
                    // something.
                    tCred.setText("MIS CREDITOS : " + credi);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Sits outside the try, so the tier is fetched after any successful response, even
                // one whose JSON could not be read; on a network error the activity closes
                // instead.
                consulta_dias(dom+"/buscar_cliente.php?codigo="+id);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(),"SIN CONEXION",Toast.LENGTH_LONG).show();
                finish();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null values, so a missing "cod" extra makes this put throw.
                Map<String,String> params = new Hashtable<String, String>();
                params.put("id",id);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * GETs the client record as a JSON array and sets por, the checked tier button and tProd from
     * cli_cantidad, where "10" to "50" map to 1 to 5 credits per day. Any other value leaves por
     * and the buttons unchanged, and failures are ignored without a message. setChecked does not
     * fire the click listeners, so no recalculation happens here.
     */
    private void consulta_dias(String URL) {

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    try {
                        // Obtener objeto JSON
                        JSONObject jsonObject = response.getJSONObject(i);
                        String cant=jsonObject.getString("cli_cantidad");
                        if(cant.equals("10")){
                            rb1.setChecked(true);
                            por=1;
                            tProd.setText("10 Productos por Dia (1 CREDITO) \nModificable una vez al dia");
                        }
                        if(cant.equals("20")){
                            rb2.setChecked(true);
                            por=2;
                            tProd.setText("20 Productos por Dia (2 CREDITOS) \nModificable una vez al dia");
                        }
                        if(cant.equals("30")){
                            rb3.setChecked(true);
                            por=3;
                            tProd.setText("30 Productos por Dia (3 CREDITOS) \nModificable una vez al dia");
                        }
                        if(cant.equals("40")){
                            rb4.setChecked(true);
                            por=4;
                            tProd.setText("40 Productos por Dia (4 CREDITOS) \nModificable una vez al dia");
                        }
                        if(cant.equals("50")){
                            rb5.setChecked(true);
                            por=5;
                            tProd.setText("50 Productos por Dia (5 CREDITOS) \nModificable una vez al dia");
                        }

                    } catch (JSONException e) {

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Unmarks every date the calendar reports as marked and calls itself again until a call finds
     * none, so the calendar ends with no marks.
     */
    public void clearSelection(){
        ArrayList<DateData> markData = calendarView.getMarkedDates().getAll();
        for(int k = 0; k < markData.size(); k++) {
            calendarView.unMarkDate(markData.get(k));
        }
        if(markData.size() != 0) {
            clearSelection();
        }
    }

    /**
     * POSTs the client id and the expired-date JSON; the reply is ignored, and only a failure is
     * reported.
     */
    private void borrafechas(String URL, final String json)
    {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(),"SIN CONEXION",Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros = new HashMap<>();
                parametros.put("clid",id);
                parametros.put("json",json);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the session's changes behind a progress dialog. Success records today under "hoy", so
     * the next launch hides the tier choice, and then closes; failure keeps the screen and lists
     * as they were, so save can be retried.
     */
    private void agregarfechas(String URL, final String json,final  String json2)
    {
        final ProgressDialog cargando = ProgressDialog.show(this,"Modificando Calendario...","Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response) {
                //defino mi contexto
                Context context = cuentaProductos.this;
                //traigo las preferencias de esta actividad
                SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                // commit writes synchronously, so the date is stored before finish closes the
                // activity.
                SharedPreferences.Editor editor = sharedPref.edit();

                //guardo la fecha de hoy bajo la clave "hoy"
                editor.putString("hoy", hoy);
                //finalmente guardamos los cambios y mostramos un Toast
                editor.commit();
                cargando.dismiss();
                Toast.makeText(cuentaProductos.this,"Calendario Modificado",Toast.LENGTH_LONG).show();
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(getApplicationContext(),"SIN CONEXION",Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // cant comes from the button checked at send time, not from por; calcula keeps the
                // two in step. When consulta_dias never checked a button, cant is sent blank.
                String cant="";
                if(rb1.isChecked()){ cant="10"; }
                if(rb2.isChecked()){ cant="20"; }
                if(rb3.isChecked()){ cant="30"; }
                if(rb4.isChecked()){ cant="40"; }
                if(rb5.isChecked()){ cant="50"; }
                Map<String,String> parametros = new HashMap<>();
                parametros.put("clid",id);
                parametros.put("ciudad",ciudad);
                parametros.put("nombre",nombre);
                parametros.put("json",json);
                parametros.put("json2",json2);
                // credito is the balance after this session's changes; credito0 is the balance the
                // screen opened with.
                parametros.put("credito",credi0);
                parametros.put("credito0",credi);
                parametros.put("cant",cant);

                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * Re-prices every selected day at the new tier: the balance moves by days × (anterior −
     * nuevo), and both branches compute that same sum. Example: credi0 "10" with 3 days, going
     * from tier 1 to 3 gives 10 − 3×2 = 4, which is accepted; from tier 1 to 5 gives 10 − 3×4 =
     * −2, which is refused.
     */
    private void calcula(int anterior,int nuevo){
        int diferencia,nuevoCredito;
        if(anterior>nuevo){
            diferencia = anterior - nuevo;
            nuevoCredito = Integer.parseInt(credi0) + (listaAnuncio.size()*diferencia);
        }else{
            diferencia = nuevo - anterior;
            nuevoCredito = Integer.parseInt(credi0) - (listaAnuncio.size()*diferencia);
        }
        if(nuevoCredito>=0){
            credi0 = Integer.toString(nuevoCredito);
            tCred.setText("MIS CREDITOS : "+credi0);
            por=nuevo;
        }else{
            // A refusal restores the previous button and leaves por and credi0 unchanged;
            // setChecked does not fire the click listeners, so calcula is not entered again.
            Toast.makeText(getApplicationContext(),"CREDITO EXCEDIDO",Toast.LENGTH_LONG).show();
            if(anterior==1){ rb1.setChecked(true); }
            if(anterior==2){ rb2.setChecked(true); }
            if(anterior==3){ rb3.setChecked(true); }
            if(anterior==4){ rb4.setChecked(true); }
            if(anterior==5){ rb5.setChecked(true); }
        }
    }
}
