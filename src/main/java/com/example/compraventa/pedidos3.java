/*
 * Lists the orders fetched for one id and filters them by day, by month and year, and by business
 * name. onCreate reads the extras, shows today's date, fills the month and year spinners, and
 * starts obtenerUsuarios. Each reply rebuilds listaPedido, a new adaptador and the business
 * spinner, and only then attaches the three spinner listeners. Every filter goes through filtrar,
 * which attaches adaptador to the list view and hands it the matching orders. texto2 holds the
 * chosen business and is combined with whatever date text a filter passes.
 */
package com.example.compraventa;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class pedidos3 extends AppCompatActivity {
    /**
     * dom is the server base address for every request and is passed on to the adapter; id is
     * posted to select the orders.
     */
    public String dom,id,dire,celu;
    ImageView atras,refrescar;
    Button btFecha,btFecha2;
    TextView etFecha;
    RecyclerView rvLista1;
    AdapterCliPedido3 adaptador;
    List<UsuPedido> listaPedido;
    private Spinner sp0,sp1,sp2;
    ProgressBar progressBar;
    /**
     * Business name filter set by sp0; it starts empty, so it matches every order until a business
     * is chosen.
     */
    public String texto2="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedidos3);

        Bundle extras = getIntent().getExtras();
        dom = extras.getString("dom");
        id = extras.getString("id");
        dire = extras.getString("dire");
        celu = extras.getString("celu");

        btFecha = findViewById(R.id.btFecha5);
        btFecha2 = findViewById(R.id.btFecha6);
        etFecha = findViewById(R.id.textView135);
        atras = findViewById(R.id.imageView77);
        refrescar = findViewById(R.id.imageView11);
        progressBar = findViewById(R.id.progressBar9);

        //Mostramos la fecha actual
        Date date = new Date();
        SimpleDateFormat fecha;
        // The initial text uses the same "d,mes,yyyy" form the date picker writes below, so the
        // date button filters today's orders with it.
        fecha = new SimpleDateFormat("d,MMMM,yyyy", new java.util.Locale("es"));
        String sfecha = fecha.format(date);
        etFecha.setText(sfecha);

        sp0 = findViewById(R.id.spinner10);
        sp1=findViewById(R.id.spinner11);
        sp2=findViewById(R.id.spinner12);

        // sp1 and sp2 are combined into "mes,anio" text for the month filter; their selection
        // listeners are attached only after a load, in obtenerUsuarios.
        ArrayAdapter<CharSequence> a = ArrayAdapter.createFromResource(pedidos3.this, R.array.meses, android.R.layout.simple_spinner_item);
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(a);

        ArrayAdapter<CharSequence> b = ArrayAdapter.createFromResource(pedidos3.this, R.array.anio, android.R.layout.simple_spinner_item);
        b.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp2.setAdapter(b);

        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refresh icon is hidden while a request runs and shown again by either
                // listener in obtenerUsuarios, so it cannot be tapped again until the reply or
                // error arrives.
                refrescar.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                obtenerUsuarios();
            }
        });

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etFecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at today's date, not at the date currently shown in etFecha.
                final Calendar c = Calendar.getInstance();
                int dia = c.get(Calendar.DAY_OF_MONTH);
                int mes = c.get(Calendar.MONTH);
                int anio = c.get(Calendar.YEAR);

                DatePickerDialog datePickerDialog = new DatePickerDialog(pedidos3.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        String mestxt="";
                        // monthOfYear is zero-based, so 2 becomes "marzo"; the names match the
                        // lowercase Spanish month names SimpleDateFormat wrote for today.
                        if (monthOfYear==0) mestxt="enero";
                        if (monthOfYear==1) mestxt="febrero";
                        if (monthOfYear==2) mestxt="marzo";
                        if (monthOfYear==3) mestxt="abril";
                        if (monthOfYear==4) mestxt="mayo";
                        if (monthOfYear==5) mestxt="junio";
                        if (monthOfYear==6) mestxt="julio";
                        if (monthOfYear==7) mestxt="agosto";
                        if (monthOfYear==8) mestxt="septiembre";
                        if (monthOfYear==9) mestxt="octubre";
                        if (monthOfYear==10) mestxt="noviembre";
                        if (monthOfYear==11) mestxt="diciembre";

                        // Example: picking 5 March 2025 writes "5,marzo,2025" and filters at once;
                        // the business filter in texto2 still applies.
                        etFecha.setText(dayOfMonth + "," + mestxt + "," + year);
                        filtrar(etFecha.getText().toString());
                    }
                }, anio, mes, dia);
                datePickerDialog.show();
            }
        });

        btFecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-applies the day shown, for example today's date right after loading.
                filtrar(etFecha.getText().toString());
            }
        });

        btFecha2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens until orders have loaded.
                if (!listaPedido.isEmpty()) {
                    // If sp1 shows marzo and sp2 shows 2025, the text is "marzo,2025", which
                    // matches a date such as "5,marzo,2025".
                    String mes = sp1.getSelectedItem().toString()+","+sp2.getSelectedItem().toString();
                    filtrar(mes);
                }
            }
        });

        // Created before the first load, so the handlers and filtrar can test it while the request
        // is pending.
        listaPedido = new ArrayList<>();

        rvLista1 = findViewById(R.id.rvPed);

        rvLista1.setLayoutManager(new GridLayoutManager(this, 1));

        obtenerUsuarios();
    }

    /**
     * Posts id to obtener_pedidos3.php and replaces listaPedido with the Usuarios array; the
     * trailing empty string is the eleventh UsuPedido argument and is not read from the reply.
     */
    public void obtenerUsuarios() {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/obtener_pedidos3.php", new Response.Listener<String>() {
            public void onResponse(String response) {
                progressBar.setVisibility(View.INVISIBLE);
                refrescar.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                    // Cleared only after the reply parses as an object holding Usuarios, so a
                    // reply without it keeps the old orders.
                    listaPedido.clear();
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        listaPedido.add(new UsuPedido(
                                jsonObject1.getString("id"),
                                jsonObject1.getString("fecha"),
                                jsonObject1.getString("negid"),
                                jsonObject1.getString("cliente"),
                                jsonObject1.getString("entregado"),
                                jsonObject1.getString("clid"),
                                jsonObject1.getString("pagar"),
                                jsonObject1.getString("pedido"),
                                jsonObject1.getString("negnomb"),
                                jsonObject1.getString("hora"),""));
                    }
                    // A new adapter is built per load but not attached here; it reaches the
                    // RecyclerView only when filtrar runs, so the view keeps its previous content
                    // until a filter is applied.
                    adaptador=new AdapterCliPedido3(pedidos3.this,listaPedido,dom,id);
                    ArrayList<String> lista= new ArrayList<>();

                    // Collects each business name once, in order of first appearance, for sp0.
                    // Example: names A, B, A give [A, B].
                    for (int a=0;a<listaPedido.size();a++){
                        Boolean ok=true;
                        for (int b=0;b<lista.size();b++)
                            if (lista.get(b).equals(listaPedido.get(a).getNegnomb()))
                                ok=false;
                        if (ok) {
                            String p = listaPedido.get(a).getNegnomb();
                            lista.add(p);
                        }
                    }

                    ArrayAdapter<String> a = new ArrayAdapter<>(pedidos3.this, android.R.layout.simple_dropdown_item_1line, lista);
                    sp0.setAdapter(a);
                    // Choosing a business passes an empty date text, which matches every date, so
                    // this shows all orders of that business.
                    sp0.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            texto2 = sp0.getSelectedItem().toString();
                            filtrar("");
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                    // The month and year listeners both read the two spinners, so changing either
                    // one filters by the pair.
                    sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            String mes = sp1.getSelectedItem().toString()+","+sp2.getSelectedItem().toString();
                            filtrar(mes);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                    sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            String mes = sp1.getSelectedItem().toString()+","+sp2.getSelectedItem().toString();
                            filtrar(mes);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                } catch (JSONException e) {
                    // A parse error leaves the spinners and the attached adapter as they were.
                    e.printStackTrace();
                }
            }
        }
                , new Response.ErrorListener() {
            // Failures show no message; only the refresh icon is restored.
            public void onErrorResponse(VolleyError volleyError) {
                progressBar.setVisibility(View.INVISIBLE);
                refrescar.setVisibility(View.VISIBLE);
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("id", id);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    // Filtrar
    public void filtrar(String texto) {
        // Does nothing until orders have loaded.
        if (listaPedido.size()>0) {
            ArrayList<UsuPedido> filtrarLista = new ArrayList<>();
            // Attaching the latest adaptador here is what first shows orders and swaps in the
            // adapter built by a refresh.
            rvLista1.setAdapter(adaptador);
            for (UsuPedido usuario : listaPedido) {
                // Both conditions must hold. The date text matches case-insensitively and texto2
                // case-sensitively; an empty string matches everything. Both sides are led by ","
                // so the date text matches from a whole day: "5,marzo,2025" not "15,marzo,2025".
                if (("," + usuario.getFecha()).toLowerCase().contains(("," + texto).toLowerCase()) && usuario.getNegnomb().contains(texto2)) {
                    filtrarLista.add(usuario);
                }
            }
            // filtrarLista is a new list on each call, so listaPedido itself stays complete for
            // later filters.
            adaptador.filtrar(filtrarLista);
        }
    }

}
