/*
 * Lists the user's own products for one store, capped at a quota the server returns. Loading is
 * two chained POSTs: obtener_cantidad sends id and today's date to fetch the quota, and its
 * success handler calls misproductos, which fetches the products and shows at most that many. The
 * add button opens the product form only after a product load has finished and while the shown
 * count is under the quota. onRestart reloads the products alone when Globales.freshProdu is "S".
 */
package com.example.compraventa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListaProductos extends AppCompatActivity {
    ImageView atras,agregar,refrescar;
    RecyclerView rvLista2;
    TextView productos;
    ProgressBar progressBar;
    List<Usuario> listaUsuarios;
    List<Usuario> listaUsuariosCop;
    /**
     * Quota as the trimmed raw text of the buscar_cantidad.php reply; every comparison runs it
     * through Integer.parseInt, so it has to be a plain integer.
     */
    public String cantidad;
    public String dom;
    public String id,hoy;
    adaptadorProductos2 adaptador;
    /**
     * Set to true when a product reply arrives and never reset here; until then the add button
     * always falls through to the limit message.
     */
    Boolean pow=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_productos);
        atras=findViewById(R.id.imageView60);
        agregar=findViewById(R.id.imageView102);
        productos=findViewById(R.id.textView55);
        refrescar=findViewById(R.id.imageView48);
        progressBar=findViewById(R.id.progressBar15);
        Bundle extras =getIntent().getExtras();
        // dom is the server base used for every URL and id identifies the store; both come from
        // the starting Intent, which must carry these extras.
        dom=extras.getString("dom");
        id=extras.getString("id");
        listaUsuarios =new ArrayList<>();
        listaUsuariosCop =new ArrayList<>();
        rvLista2=(RecyclerView)findViewById(R.id.rv);
        rvLista2.setLayoutManager(new GridLayoutManager(this,1));
        Date date =new Date();
        // Formatted once at creation and sent as hoy with the quota request.
        SimpleDateFormat fech = new SimpleDateFormat("dd-MM-yyyy");
        hoy = fech.format(date);
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        agregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
                agregar.startAnimation(animation);
                // Example: with cantidad "5", four shown products open the form and five show the
                // toast; productos.class here is the activity class, not the TextView field with
                // the same name.
                if(listaUsuariosCop.size()<Integer.parseInt(cantidad)&&pow) {
                    Intent intent = new Intent(ListaProductos.this, productos.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }else{
                    Toast.makeText(ListaProductos.this,"Tu limite es de "+cantidad+" productos",Toast.LENGTH_LONG).show();
                }

            }
        });
        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the icon for the progress bar and restarts the full chain, quota first.
                refrescar.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                obtener_cantidad(dom + "/buscar_cantidad.php");
            }
        });
        obtener_cantidad(dom + "/buscar_cantidad.php");
    }
    private void obtener_cantidad(String URL){
        // Each call builds a new Volley queue using CustomHurlStack.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        String url=URL;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Calling misproductos only from here guarantees cantidad is set before it
                        // is parsed.
                        cantidad=response.trim();
                        // The store id and the user id from Globales.id01 travel in the query
                        // string of this POST.
                        misproductos(dom+"/obtenerdatos.php?id="+id+"&usu="+Globales.id01);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                refrescar.setVisibility(View.VISIBLE);
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new Hashtable<String, String>();
                params.put("id",id);
                params.put("hoy",hoy);
                return params;
            }

        };
        requestQueue.add(stringRequest);
    }
    private void misproductos(String URL){
        // Both lists are emptied before the request, so a failed request leaves the lists empty.
        listaUsuariosCop.clear();
        listaUsuarios.clear();
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        String url=URL;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // pow becomes true as soon as any reply arrives, even if the parse below
                        // then fails.
                        pow=true;
                        JSONArray jsonArray = null;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            jsonArray=jsonObject.getJSONArray("Usuarios");
                            for(int n=0;n<jsonArray.length(); n++){
                                JSONObject object = jsonArray.getJSONObject(n);
                                String idprodu=object.getString("idprodu");
                                String idcliente=object.getString("idcliente");
                                String producto=object.getString("producto");
                                String precio=object.getString("precio");
                                String vendido=object.getString("vendido");
                                String fecha=object.getString("fecha");
                                String nombre=object.getString("nombre");
                                String rubro=object.getString("rubro");
                                String ciudad=object.getString("ciudad");
                                String que=object.getString("que");
                                String cant=object.getString("cantidad");
                                // Fields absent from this reply are passed to Usuario as empty
                                // strings; cant becomes the last argument.
                                listaUsuarios.add(new Usuario(idprodu,idcliente,producto,precio,vendido,fecha,nombre,rubro,ciudad,que,"","","","",cant));
                            }
                            // Only the first "cantidad" products are shown
                            if(listaUsuarios.size()<=Integer.parseInt(cantidad)){
                               for(int i=0;i<listaUsuarios.size();i++)
                                   listaUsuariosCop.add(listaUsuarios.get(i));
                            }else{
                                for(int i=0;i<Integer.parseInt(cantidad);i++){
                                    listaUsuariosCop.add(listaUsuarios.get(i));
                                 }
                            }
                            productos.setText("MIS PRODUCTOS ("+Integer.toString(listaUsuariosCop.size())+" de "+cantidad+")");
                            adaptador= new adaptadorProductos2(ListaProductos.this,listaUsuariosCop,dom,id);
                            rvLista2.setAdapter(adaptador);
                            // The add button is shown only after the list and title are set.
                            agregar.setVisibility(View.VISIBLE);
                        } catch (JSONException | NumberFormatException e) {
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
    @Override
    public void onRestart() {
        super.onRestart();
        // Another screen sets freshProdu to "S"; it is set to "A" so the reload runs once, and the
        // add button stays hidden until misproductos shows it again, while the stored quota is
        // reused.
        if (Globales.freshProdu.equals("S")) {
            Globales.freshProdu="A";
            agregar.setVisibility(View.INVISIBLE);
            misproductos(dom + "/obtenerdatos.php?id=" + id + "&usu=" + Globales.id01);
        }
    }
}
