/*
 * Lets the seller turn an amount of local money into credits for a user, and lists the top-ups
 * recorded for a chosen day. Typing an amount divides it by the per-credit price from the
 * launching intent, which keeps tot2 and tot1 current. The accept button checks the user code and
 * tot2, looks the user up with buscar_cliente, asks for confirmation for each match and posts the
 * sale through agregarVenta. A successful sale resets the form and the date, then misrecargas
 * reloads the day's list. misrecargas also runs on start, on refresh and after a date is picked.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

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

public class Recargar extends AppCompatActivity {

    EditText usu, monto;
    TextView creditos, total, hoy, aceptar, pesos, por;
    ImageView atras, refrescar;
    public String dom, id, pais, moneda;
    /**
     * Price of one credit, parsed from the "valor" extra; every credit count is the typed amount
     * divided by it.
     */
    double val = 0.00;
    /**
     * Whole credits for the current amount, truncated; the accept button refuses to go on while it
     * is 0.
     */
    int  tot2 =0;
    /**
     * Text form of tot2, shown in the confirmation title and sent as the credits parameter. It is
     * refreshed only on a successful parse; the tot2 > 0 check before buscar_cliente keeps it in
     * step with tot2 whenever it is used.
     */
    String tot1;
    ProgressBar progressBar;

    /**
     * Shared backing list for adaptador; misrecargas clears and refills it in place, so the same
     * adapter instance can simply be notified.
     */
    List<modeloRecarga> listaUsuarios;
    RecyclerView rvLista;
    adaptadorRecarga2 adaptador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recargar);

        usu =  (EditText) findViewById(R.id.edtNomb5);
        monto =  (EditText) findViewById(R.id.edtNomb6);
        creditos =  (TextView) findViewById(R.id.textView165);
        total =  (TextView) findViewById(R.id.textView170);
        hoy =  (TextView) findViewById(R.id.textView128);
        aceptar =  (TextView) findViewById(R.id.textView171);
        pesos =  (TextView) findViewById(R.id.textView147);
        por =  (TextView) findViewById(R.id.textView173);
        atras =  (ImageView) findViewById(R.id.imageView103);
        refrescar =  (ImageView) findViewById(R.id.imageView104);
        progressBar =  (ProgressBar) findViewById(R.id.progressBar20);

        Date date=new Date();
        SimpleDateFormat fecha= new SimpleDateFormat("dd-MM-yyyy");
        String hoydia = fecha.format(date);
        hoy.setText(hoydia);

        // PARAMETROS
        Bundle extras = getIntent().getExtras();
        dom = extras.getString("dom");
        id = extras.getString("id");
        pais = extras.getString("pais");
        // Double.parseDouble throws if the extra is missing or not numeric, so every launch is
        // expected to pass dom, id, pais and valor.
        val =Double.parseDouble( extras.getString("valor"));

        // Only Argentina and Bolivia pick a currency name, which is used for the label and for the
        // price line below.
        if(pais.equals("Argentina")){moneda="Pesos";}
        if(pais.equals("Bolivia")){moneda="Bolivianos";}
        pesos.setText(moneda);
        por.setText("1 Credito por "+ extras.getString("valor")+" "+moneda);

        listaUsuarios=new ArrayList<>();
        rvLista = (RecyclerView) findViewById(R.id.recyclerView2);
        rvLista.setLayoutManager(new GridLayoutManager(this, 1));
        adaptador=new adaptadorRecarga2(this,listaUsuarios);
        rvLista.setAdapter(adaptador);

        aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The user code must be longer than two characters, and the amount must yield at
                // least one whole credit, before any lookup is made; the code is lowercased in the
                // query.
                if(usu.getText().toString().length()>2) {
                    if(tot2>0){buscar_cliente(dom + "/buscar_cliente.php?codigo=" + usu.getText().toString().toLowerCase());}else{       Toast.makeText(Recargar.this, "Ingrese un monto", Toast.LENGTH_LONG).show();} }else{
                    Toast.makeText(Recargar.this, "Usuario incorrecto", Toast.LENGTH_LONG).show();
                }

            }
        });

        hoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear, mMonth, mDay;
                mDay = c.get(Calendar.DAY_OF_MONTH);
                mMonth = c.get(Calendar.MONTH);
                mYear = c.get(Calendar.YEAR);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Recargar.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, so 0 maps to enero and 11 to
                                // diciembre. The label becomes day, month name and year joined by
                                // commas; for example, day 5 with monthOfYear 2 gives "5,marzo,"
                                // followed by the year.
                                String mestxt="";
                                if(monthOfYear==0){mestxt="enero";}
                                if(monthOfYear==1){mestxt="febrero";}
                                if(monthOfYear==2){mestxt="marzo";}
                                if(monthOfYear==3){mestxt="abril";}
                                if(monthOfYear==4){mestxt="mayo";}
                                if(monthOfYear==5){mestxt="junio";}
                                if(monthOfYear==6){mestxt="julio";}
                                if(monthOfYear==7){mestxt="agosto";}
                                if(monthOfYear==8){mestxt="septiembre";}
                                if(monthOfYear==9){mestxt="octubre";}
                                if(monthOfYear==10){mestxt="noviembre";}
                                if(monthOfYear==11){mestxt="diciembre";}
                                String fe= dayOfMonth + "," + mestxt + "," + year;
                                hoy.setText(fe);

                                // The picked date label is sent as the fecha query value for that
                                // day's records; the initial load and the post-sale reload send
                                // the dd-MM-yyyy form instead.
                                misrecargas(dom + "/obtener_recargas2.php?id=" + id+"&fecha="+hoy.getText().toString());

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh icon is hidden while the request runs; misrecargas' error handler
                // shows it again, while a successful response leaves it hidden.
                refrescar.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                misrecargas(dom + "/obtener_recargas2.php?id=" + id+"&fecha="+hoy.getText().toString());
            }
        });


        monto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field resets tot2 to 0, so the accept button rejects the sale; this
                // also runs when agregarVenta clears the field after a sale.
                if(s.toString().equals("")){
                    tot2 = 0;
                    creditos.setText("Creditos : 0");
                }else {
                    try {
                        // Credits are the amount divided by val, truncated toward zero: with val
                        // 100, an amount of 250 gives 2.5 and tot2 becomes 2. Text that is not a
                        // number, such as a lone ".", falls into the catch and counts as 0.
                        double tot = Double.parseDouble(monto.getText().toString()) / val;
                        tot2 = (int) tot;
                        tot1 = Integer.toString(tot2);
                        creditos.setText("Creditos : " + tot1);
                    } catch (NumberFormatException e) {
                        tot2 = 0;
                        creditos.setText("Creditos : 0");
                    }
                }

            }
        });



        // Initial load of today's top-ups for this seller id, using the dd-MM-yyyy date set on hoy
        // above.
        misrecargas(dom + "/obtener_recargas2.php?id=" + id+"&fecha="+hoy.getText().toString());
    }

    // Construir STRINGREQUEST - MOSTRAR MIS RECARGAS
    private void misrecargas(String URL) {
        // The list is emptied before the request is sent; rows reappear on screen only once a
        // response calls notifyDataSetChanged.
        progressBar.setVisibility(View.VISIBLE);
        listaUsuarios.clear();

        // Each call builds a new Volley queue with CustomHurlStack; every request in this class
        // follows the same pattern.
        RequestQueue requestQueue= Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");

                    // Running sum of the monto of every returned row; each monto is expected to be
                    // numeric text.
                    double tot =0;
                    for (int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject1=jsonArray.getJSONObject(i);
                        String fecha=jsonObject1.getString("fecha");
                        String creditos=jsonObject1.getString("creditos");
                        String vendedor=jsonObject1.getString("nom_vendedor");
                        String rmonto=jsonObject1.getString("monto");
                        String hora=jsonObject1.getString("hora");
                        String usuario=jsonObject1.getString("nom_usuario");

                        listaUsuarios.add(new modeloRecarga(fecha,creditos ,vendedor , rmonto , hora, usuario ));
                        tot+= Double.parseDouble(rmonto);
                    }
                    // Whole totals are printed without decimals: 1500.0 shows as TOTAL : 1500,
                    // while 1500.5 keeps its fraction.
                    total.setText("TOTAL : "+(tot == Math.floor(tot) ? Integer.toString((int) tot) : Double.toString(tot)));
                    adaptador.notifyDataSetChanged();
                    // Scrolls to the newest row, which is the last one in the returned order.
                    rvLista.getLayoutManager().scrollToPosition(listaUsuarios.size()-1);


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
        });

        requestQueue.add(stringRequest);
    }

    /**
     * Looks the user code up with a GET that expects a JSON array; a server error or a body that
     * is not an array goes to the error listener and shows the not-found message.
     */
    private void buscar_cliente(String URL) {

        final ProgressDialog cargando=ProgressDialog.show(this,"Buscando Usuario...","Espere por favor");

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                cargando.dismiss();

                // One confirmation dialog is built for every element. An empty array just
                // dismisses the progress dialog without any message, and an element lacking cli_id
                // or cli_nomb is skipped silently.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);

                        final String a = jsonObject.getString("cli_id");
                        final String b = jsonObject.getString("cli_nomb");

                        final CharSequence[] opciones= {"Aceptar", "Cancelar"};

                        final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(Recargar.this);
                        // The title quotes tot1, the credits computed when the amount was last
                        // typed, followed by the user's name.
                        alertOpciones.setTitle("Cargar " + tot1 + " Creditos a\n" + b);

                        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                if(opciones[i].equals("Aceptar")){
                                    // Confirming posts the sale for this element's cli_id and
                                    // cli_nomb.
                                    agregarVenta(dom + "/insertar_venta.php" , a , b );
                                }
                                if(opciones[i].equals("Cancelar")){
                                    dialog.dismiss();

                                }

                            }
                        });

                        alertOpciones.show();

                    } catch (JSONException e) {

                    }


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(Recargar.this, "No se encontro al Usuario", Toast.LENGTH_LONG).show();
            }
        });

        RequestQueue requestQueue= Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Posts the sale record; a and b are the buyer's id and name from buscar_cliente, while the
     * seller comes from Globales.
     */
    private void agregarVenta(String URL, final String a , final  String b) {

        final ProgressDialog cargando=ProgressDialog.show(this,"Cargando Credito...","Espere por favor");


        StringRequest stringRequest= new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Any successful HTTP response counts as a completed top-up; the body is not
                // inspected.
                Toast.makeText(Recargar.this, "Recarga Exitosa", Toast.LENGTH_LONG).show();

                // Clearing monto fires afterTextChanged, which sets tot2 back to 0, so a second
                // accept needs a new amount.
                usu.setText("");
                monto.setText("");

                Date date=new Date();
                SimpleDateFormat fecha= new SimpleDateFormat("dd-MM-yyyy");
                String hoydia = fecha.format(date);
                hoy.setText(hoydia);
                // The date label is reset to today's dd-MM-yyyy text, so the reload shows the day
                // that now holds the new sale.
                misrecargas(dom + "/obtener_recargas2.php?id=" + id+"&fecha="+hoy.getText().toString());

                cargando.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(Recargar.this, "SIN CONEXION", Toast.LENGTH_LONG).show();

            }
        }){
            // Volley calls this when it builds the request body, so the date, time, monto and tot1
            // are read at send time, before the success handler clears the fields.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Obtengo Fecha
                Date date=new Date();
                SimpleDateFormat fecha= new SimpleDateFormat("dd-MM-yyyy");
                String sfecha = fecha.format(date);

                // Obtengo Hora
                SimpleDateFormat h= new SimpleDateFormat("HH:mm:ss");
                String sHora = h.format(date);

                Map<String,String> parametros=new HashMap<>();
                parametros.put("id",a);
                parametros.put("nomb",b);
                // The seller's id and name are read from Globales, not from the id extra used for
                // the list queries.
                parametros.put("id2",Globales.id01);
                parametros.put("nomb2",Globales.nomb01);
                parametros.put("hoydia",sfecha);
                parametros.put("pais",pais);
                parametros.put("monto",monto.getText().toString());
                parametros.put("creditos",tot1);
                parametros.put("hora",sHora);

                return parametros;
            }
        };

        RequestQueue requestQueue= Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }
}
