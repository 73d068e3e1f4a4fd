/*
 * Lists the lines of one order, fetched from the server, with the total price and the unit count.
 * onCreate reads pos, dom and id2, wires the refresh and back buttons, starts the request and
 * attaches an AdapterCarrito2 over listaPedido. obtenerLista POSTs id and id2 to
 * dom/obtener_lista.php. A reply of "NO" shows a toast that the order was deleted and closes the
 * screen. Otherwise the reply's "Usuarios" array refills the list and sets both totals. The
 * adapter and the request share one list object, which is refilled in place and then notified.
 */
package com.example.compraventa;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerLista extends AppCompatActivity {

   RecyclerView rvLista2;
   List<ModeloCarrito> listaPedido;
   AdapterCarrito2 adaptador;
   ImageView atras;
   TextView total,prod;
   /**
    * Total units across all lines. It is reset and recomputed on every reply.
    */
   int tot2=0;
   ConstraintLayout fondoLista;
   /**
    * Kept in a field because getParams reads it when the request is sent.
    */
   public String id2;
   ProgressBar progressBar;
   ImageView refrescar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_lista);

        listaPedido = new ArrayList<>();
        atras=findViewById(R.id.imageView82);
        total=findViewById(R.id.textView10);
        prod=findViewById(R.id.textView138);
        fondoLista=findViewById(R.id.fondoLista);
        rvLista2 = (RecyclerView) findViewById(R.id.rv2);
        rvLista2.setLayoutManager(new GridLayoutManager(this,1));

        refrescar = (ImageView) findViewById(R.id.imageView14);
        progressBar = (ProgressBar) findViewById(R.id.progressBar19);

        Bundle extras=getIntent().getExtras();
        final String pos=extras.getString("pos");
        final String dom=extras.getString("dom");
        id2=extras.getString("id2");
         String ped=extras.getString("ped");
         String nom=extras.getString("nom");

        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                // Swaps refresh for the progress bar while the request runs. The answer or the
                // error swaps them back.
                refrescar.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                obtenerLista(pos, dom);
            }
        });

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });


        // Volley delivers the reply on the main thread, which is still busy running onCreate. The
        // reply therefore cannot be handled before the adapter below has been created and
        // attached.
        obtenerLista(pos,dom);


        // Receives the same list object that obtenerLista clears and refills, so notifying the
        // adapter is enough to update the rows.
        adaptador = new AdapterCarrito2(this,listaPedido);
        rvLista2.setAdapter(adaptador);


    }

    public void obtenerLista(final String pos, final String dom){

        // A new queue is built for each call, using CustomHurlStack as its HTTP stack.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom+"/obtener_lista.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Surrounding whitespace is trimmed before the comparison. Only a body
                        // that parses as JSON hides the spinner.
                        if (!response.trim().equals("NO")) {
                            try {
                                JSONObject jsonObject=new JSONObject(response);
                                progressBar.setVisibility(View.INVISIBLE);
                                refrescar.setVisibility(View.VISIBLE);

                                JSONArray jsonArray=jsonObject.getJSONArray("Usuarios");

                                int t=0;
                                // The list is cleared first, so a refresh replaces the rows
                                // instead of appending to them.
                                listaPedido.clear();

                                for (int i=0;i<jsonArray.length();i++){

                                    JSONObject jsonObject1=jsonArray.getJSONObject(i);

                                    listaPedido.add(new ModeloCarrito(jsonObject1.getString("codigo"),
                                            jsonObject1.getString("producto"),
                                            jsonObject1.getString("precio"),
                                            jsonObject1.getString("cantidad"),
                                            jsonObject1.getString("total"),
                                            jsonObject1.getString("descrip")));

                                    // Each row's "total" is parsed as an integer and added up. For
                                    // example, rows of "1500" and "250" show "1750$".
                                    t=t+Integer.parseInt(listaPedido.get(i).getTotal());

                                }

                                total.setText(Integer.toString(t)+"$");
                                adaptador.notifyDataSetChanged();

                                // The count is reset before summing. For example, quantities of 2
                                // and 3 show "PRODUCTOS : 5".
                                tot2=0;
                                for (int e=0;e<listaPedido.size();e++){
                                    tot2=tot2+Integer.parseInt(listaPedido.get(e).getCantidad());
                                }

                                prod.setText("PRODUCTOS : "+ Integer.toString(tot2));


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }else{
                            Toast.makeText(VerLista.this,"Este Pedido fue Eliminado",Toast.LENGTH_LONG).show();
                            finish();
                        }

               }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // On a network error, only the buttons are restored, and the rows already
                        // shown stay as they were.
                        progressBar.setVisibility(View.INVISIBLE);
                        refrescar.setVisibility(View.VISIBLE);

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Sent as form fields, with id set to pos and id2 set to the field above.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("id",pos);
                params.put("id2",id2);

                return params;
            }

        };

        requestQueue.add(stringRequest);

    }
}
