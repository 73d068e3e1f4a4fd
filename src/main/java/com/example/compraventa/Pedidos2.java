/*
 * Shows one business's orders, downloaded from the server for the id passed in the "idneg" intent
 * extra, in a one-column RecyclerView list that can be narrowed by client name, date and delivery
 * state. obtenerUsuarios fills listaPedido, and every filter control funnels into filtrar, which
 * matches on three shared fields. These are the typed search text, texto2 (a full "dd-MM-yyyy"
 * date or a "-MM-yyyy" month fragment) and sele (delivery state). The adapter is built once over
 * listaPedido and later receives filtered copies through its own filtrar method.
 */
package com.example.compraventa;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pedidos2 extends AppCompatActivity {
    List<UsuPedido> listaPedido;
    AdapterCliPedido2 adaptador;
    RecyclerView rvLista1;

    /**
     * texto2 starts empty, so until a date or month is chosen the date test in filtrar accepts
     * every order; sele starts at "1", matching boton1.
     */
    public String texto2 = "", dom, id, nomb, idneg, sele = "1";
    EditText eBusca;
    ImageView atras, refrescar, busca;
    /**
     * Tracks whether the search box is open, so the same icon alternates between opening and
     * closing it.
     */
    Boolean verN = false;
    RadioGroup radioG;
    RadioButton boton1, boton2;
    ProgressBar progressBar;
    TextView mesaño, btFecha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedidos2);

        radioG = (RadioGroup) findViewById(R.id.radio);
        boton1 = (RadioButton) findViewById(R.id.radioButton);
        boton2 = (RadioButton) findViewById(R.id.radioButton2);
        atras = (ImageView) findViewById(R.id.imageView81);
        mesaño = (TextView) findViewById(R.id.textView211);
        eBusca = (EditText) findViewById(R.id.etBuscar4);
        refrescar = (ImageView) findViewById(R.id.imageView84);
        busca = (ImageView) findViewById(R.id.imageView195);
        progressBar = (ProgressBar) findViewById(R.id.progressBar8);
        btFecha = (TextView) findViewById(R.id.textView17);

        eBusca.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Obtener el texto actual y la posición del cursor
                int cursorPosition = eBusca.getSelectionStart();
                // Calling setText inside afterTextChanged fires both watchers again; on that
                // second pass the text has no quote left, so this branch is skipped and the
                // recursion stops.
                String text = s.toString();

                // Verificar si el texto contiene la comilla simple
                if (text.contains("'")) {
                    // Eliminar la comilla simple del texto
                    text = text.replace("'", "");
                    eBusca.setText(text);

                    // Restablecer la posición del cursor
                    if (cursorPosition > text.length()) {
                        cursorPosition = text.length();
                    }
                    eBusca.setSelection(cursorPosition);
                }
            }
        });

        // getExtras() must not be null: the launching intent has to carry "idneg", which is the
        // only parameter sent to the server.
        idneg = getIntent().getExtras().getString("idneg");

        dom = Globales.dom;
        id = Globales.id01;
        nomb = Globales.nomb01;

        // Obtener la fecha actual
        Date date = new Date();
        SimpleDateFormat fecha = new SimpleDateFormat("dd-MM-yyyy");
        String sfecha = fecha.format(date);
        // Shows today's date; obtenerUsuarios later copies this text into texto2, so the first
        // list holds only today's orders.
        btFecha.setText(sfecha);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh icon stays hidden while the spinner shows, until either listener of
                // the request swaps them back, which prevents a second tap during a load.
                refrescar.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                obtenerUsuarios();

            }
        });

        busca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verN) {
                    Glide.with(getApplicationContext()).load(R.drawable.lupa).into(busca);
                    eBusca.setVisibility(View.INVISIBLE);
                    verN = false;
                } else {
                    Glide.with(getApplicationContext()).load(R.drawable.cruz).into(busca);
                    eBusca.setVisibility(View.VISIBLE);
                    verN = true;
                }
            }
        });

        boton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sele is tested with contains against each order's delivery field, so the radio
                // buttons filter in memory without another server call.
                sele = "1";
                filtrar(eBusca.getText().toString());
            }
        });

        boton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sele = "2";
                filtrar(eBusca.getText().toString());
            }
        });


        eBusca.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips filtering until orders have loaded; filtrar would not update the adapter
                // for an empty list anyway.
                if (!listaPedido.isEmpty()) {
                    filtrar(eBusca.getText().toString());
                }
            }
        });

        btFecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Obtener Fecha Actual
                final Calendar c = Calendar.getInstance();
                final int dia = c.get(Calendar.DAY_OF_MONTH);
                final int mes = c.get(Calendar.MONTH);
                final int ano = c.get(Calendar.YEAR);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(Pedidos2.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Display Selected date in textbox
                        String ddia = Integer.toString(dayOfMonth);
                        if (ddia.length() == 1) {
                            ddia = "0" + ddia;
                        }
                        String mmes = Integer.toString(monthOfYear + 1);
                        if (mmes.length() == 1) {
                            mmes = "0" + mmes;
                        }

                        btFecha.setText(ddia + "-" + mmes + "-" + year);

                        texto2 = btFecha.getText().toString();
                        filtrar(eBusca.getText().toString());

                        // Resets the month label, since a day filter replaces any month filter.
                        mesaño.setText("MES");
                    }

                }, ano, mes, dia);

                dpd.show();
            }
        });

        mesaño.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Obtener Fecha Actual
                final Calendar c = Calendar.getInstance();
                final int dia = c.get(Calendar.DAY_OF_MONTH);
                final int mes = c.get(Calendar.MONTH);
                final int ano = c.get(Calendar.YEAR);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(Pedidos2.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String mestxt = "";

                        // monthOfYear is zero-based (0 = January), so each value 0 to 11 selects
                        // its Spanish month name for the label.
                        if (monthOfYear == 0) {
                            mestxt = "Enero";
                        }
                        if (monthOfYear == 1) {
                            mestxt = "Febrero";
                        }
                        if (monthOfYear == 2) {
                            mestxt = "Marzo";
                        }
                        if (monthOfYear == 3) {
                            mestxt = "Abril";
                        }
                        if (monthOfYear == 4) {
                            mestxt = "Mayo";
                        }
                        if (monthOfYear == 5) {
                            mestxt = "Junio";
                        }
                        if (monthOfYear == 6) {
                            mestxt = "Julio";
                        }
                        if (monthOfYear == 7) {
                            mestxt = "Agosto";
                        }
                        if (monthOfYear == 8) {
                            mestxt = "Septiembre";
                        }
                        if (monthOfYear == 9) {
                            mestxt = "Octubre";
                        }
                        if (monthOfYear == 10) {
                            mestxt = "Noviembre";
                        }
                        if (monthOfYear == 11) {
                            mestxt = "Diciembre";
                        }

                        mesaño.setText(mestxt + " " + year);
                        // The month is padded and led by "-": March 2024 gives "-03-2024", a substring
                        // of "05-03-2024" only.
                        String mes = (monthOfYear < 9 ? "-0" : "-") + (monthOfYear + 1) + "-" + year;
                        texto2 = mes;
                        filtrar(eBusca.getText().toString());

                        // "DIA" marks that a month filter is active; the server response handler
                        // checks for this text so a refresh keeps the month fragment in texto2.
                        btFecha.setText("DIA");
                    }

                }, ano, mes, dia);

                dpd.show();
            }
        });

        listaPedido = new ArrayList<>();
        rvLista1 = (RecyclerView) findViewById(R.id.rv1);
        rvLista1.setLayoutManager(new GridLayoutManager(this, 1));

        // The adapter holds listaPedido itself, so adding to the list and calling
        // notifyDataSetChanged shows the full set before filtrar narrows it.
        adaptador = new AdapterCliPedido2(this, this, listaPedido, dom, id, nomb);
        rvLista1.setAdapter(adaptador);

        obtenerUsuarios();

        // Theme "B" gives a white list background; any other theme parses Globales.colorFondo,
        // which Color.parseColor rejects with an exception if it is not a valid colour string.
        if (Globales.tema.equals("B")) {
            rvLista1.setBackgroundColor(Color.WHITE);
        } else {
            rvLista1.setBackgroundColor(Color.parseColor(Globales.colorFondo));
        }

    }

    /**
     * Reloads every order of business idneg. The list is emptied first, and the JSON reply's
     * "Usuarios" array is parsed into UsuPedido objects, which are then passed through the current
     * filters.
     */
    public void obtenerUsuarios() {
        listaPedido.clear();

        // A new Volley queue over CustomHurlStack is created on each call, so each refresh sends
        // its own POST.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom+"/obtener_pedidos.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.INVISIBLE);
                refrescar.setVisibility(View.VISIBLE);

                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray jsonArray = object.getJSONArray("Usuarios");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);



                        UsuPedido pedido;

                        // Every entry must carry all eleven keys as strings; a missing key throws
                        // JSONException, ending the loop, and the orders added so far stay in the
                        // list without the adapter being notified.
                        pedido = new UsuPedido(jsonObject1.getString("id"), jsonObject1.getString("fecha"), jsonObject1.getString("negid"), jsonObject1.getString("cliente"), jsonObject1.getString("entregado"), jsonObject1.getString("clid"), jsonObject1.getString("pagar"), jsonObject1.getString("pedido"), jsonObject1.getString("negnomb"), jsonObject1.getString("hora"), jsonObject1.getString("comen"));

                        listaPedido.add(pedido);

                    }
                    // Notifies with the full list before filtrar runs, so the filtered list shown
                    // next replaces it.
                    adaptador.notifyDataSetChanged();

                    // Reapplies the date shown in btFecha unless a month is chosen, so the first
                    // load lists only today's orders.
                    if (!btFecha.getText().toString().equals("DIA")) {
                        texto2 = btFecha.getText().toString();
                    }
                    filtrar(eBusca.getText().toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                refrescar.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Date date = new Date();
                SimpleDateFormat fecha = new SimpleDateFormat("dd-MM-yyyy");
                String sfecha = fecha.format(date);


                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", idneg);

                return parametros;
            }

        };

        requestQueue.add(stringRequest);
    }

    /**
     * Keeps each order that passes all three tests: its client contains texto ignoring case, its
     * date contains texto2, and its delivery field contains sele. For example, texto "ana", texto2
     * "-03-2024" and sele "1" keep "Ana Ruiz" dated "05-03-2024" with delivery "1". The result
     * goes to the adapter as a new list; listaPedido itself is never reduced.
     */
    public void filtrar(String texto) {
        if (listaPedido.size() > 0) {
            ArrayList<UsuPedido> filtrarLista = new ArrayList<>();
            for (UsuPedido usuario : listaPedido) {
                if (usuario.getCliente().toLowerCase().contains(texto.toLowerCase()) &&
                        usuario.getFecha().toLowerCase().contains(texto2.toLowerCase()) &&
                        usuario.getEntregado().contains(sele)) {
                    filtrarLista.add(usuario);
                }
            }

            adaptador.filtrar(filtrarLista);

        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }


}
