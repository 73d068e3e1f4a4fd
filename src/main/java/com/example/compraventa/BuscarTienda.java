/*
 * Searches stores by name and lists them in a single vertical column, then fetches the likes for
 * the stores found. onCreate sets up the search box, which drops single quotes as typed, and the
 * search icon, which requires at least three characters before calling obtenerUsuarios.
 * obtenerUsuarios posts the upper-cased text, today's date and Globales.id01 to
 * obtenerTiendas.php, fills the list shared with the adapter and, only when at least one store
 * came back, builds a JSON list of their ids for obtenerLikes. obtenerLikes calls borrarTablaLike
 * for the "negocios" group, posts the ids to obtenerLikes.php, stores each returned entry with
 * agregarLike and refreshes the adapter.
 */
package com.example.compraventa;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuscarTienda extends AppCompatActivity {

  EditText etBuscador;
  ImageView atras, buscaC;
  RecyclerView rvLista;

  /**
   * Handed by reference to AdNegocios, so it is cleared and filled in place and each change needs
   * notifyDataSetChanged.
   */
  List<UsuarioNeg> listaUsuarios;

  AdNegocios adaptador;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_buscar_tienda);

    etBuscador = findViewById(R.id.etBuscar13);
    atras = findViewById(R.id.imageView181);
    buscaC = findViewById(R.id.imageView185);

    rvLista = findViewById(R.id.rvBuscaTienda);
    // One column, vertical, not reversed, which lays the stores out as a plain top-to-bottom list.
    rvLista.setLayoutManager(new GridLayoutManager(this, 1,GridLayoutManager.VERTICAL,false));
    listaUsuarios=new ArrayList<>();
    etBuscador.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int cursorPosition = etBuscador.getSelectionStart(); // Guarda la posición actual del cursor
            String text = s.toString();
            // Calling setText below runs this method again; the second pass finds no quote and
            // ends the chain.
            if (text.contains("'")) {
                // Elimina las comillas
                text = text.replace("'", "");
                etBuscador.setText(text);

                // Ajusta la posición del cursor
                if (cursorPosition > text.length()) {
                    // Typing "tienda'" puts the cursor at 7; removal leaves "tienda" of length 6,
                    // so the cursor becomes 6, the last position setSelection accepts.
                    cursorPosition = text.length();
                }
                etBuscador.setSelection(cursorPosition);
            }
        }
    });
    // Created after the list exists, so adapter and activity refer to the same ArrayList.
    adaptador=new AdNegocios(BuscarTienda.this,listaUsuarios);
    rvLista.setAdapter(adaptador);

    atras.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    // Only the exact value "B" gives white; any other value of Globales.tema gives black.
    if(Globales.tema.equals("B")){
      rvLista.setBackgroundColor(Color.WHITE);
    }else{
      rvLista.setBackgroundColor(Color.BLACK);
    }

    buscaC.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Every character counts, spaces included, so at least three are needed before the request
        // is sent.
        if(etBuscador.getText().toString().length()>2){
          obtenerUsuarios();
        }else{
          Toast toast2 = Toast.makeText(BuscarTienda.this, "Ingresar al menos 3 caracteres", Toast.LENGTH_LONG);
          toast2.show();
        }
      }
    });
  }

  public void obtenerUsuarios() {

    // Clearing and notifying first empties the screen while the dialog is up, so a failed search
    // shows no earlier stores.
    listaUsuarios.clear();
    adaptador.notifyDataSetChanged();

    final ProgressDialog cargando = ProgressDialog.show(BuscarTienda.this, "Buscando...", "Espere por favor");

    RequestQueue requestQueue = Volley.newRequestQueue(BuscarTienda.this, new CustomHurlStack());
    StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+"/obtenerTiendas.php",
        new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            cargando.dismiss();
            try {
              // Each element of "Usuarios" needs all twenty keys read below; a missing key raises
              // JSONException, which skips the empty-result toast, the refresh and the likes
              // request.
              JSONObject jsonObject=new JSONObject(response);

              JSONArray jsonArray=jsonObject.getJSONArray("Usuarios");

              for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objeto = jsonArray.getJSONObject(i);
                UsuarioNeg usuario;
                listaUsuarios.add(usuario=new UsuarioNeg(objeto.getString("id"),objeto.getString("usuario"),objeto.getString("nombre"),
                    objeto.getString("negocio"), objeto.getString("lugar"), objeto.getString("mensajes"), objeto.getString("foto"), objeto.getString("correo"), objeto.getString("celular"), objeto.getString("denunciado"), objeto.getString("pedidos"), objeto.getString("mispedidos"), objeto.getString("descrip"), objeto.getString("abierto"), objeto.getString("lat"), objeto.getString("lon"), objeto.getString("ciudad"), objeto.getString("icon1"), objeto.getString("icon2"), objeto.getString("barrio")));

              }
              if(listaUsuarios.size()==0) {
                Toast toast1 = Toast.makeText(BuscarTienda.this, "No se encontro Tienda", Toast.LENGTH_LONG);
                toast1.show();
              }
              adaptador.notifyDataSetChanged();
              // The likes request is sent only when stores were found, and only after the first
              // refresh, so the list is visible before the likes arrive.
              if(listaUsuarios.size()>0){

                    // Builds {"Lista":[{"codigo":...},...]} in list order; for two stores with ids
                    // 4 and 9 the array holds two objects whose codigo values are 4 and 9.
                    JSONArray jsonArrayProducto = new JSONArray();
                    for (int x=0;x<listaUsuarios.size();x++) {
                      JSONObject jsonObjectProducto = new JSONObject();

                      // A failed put is only logged and the object is still appended, so the array
                      // keeps one entry per store.
                      try {
                        jsonObjectProducto.put("codigo", listaUsuarios.get(x).getId());
                      } catch (JSONException e) {
                        e.printStackTrace();
                      }

                      jsonArrayProducto.put(jsonObjectProducto);
                    }

                    JSONObject json = new JSONObject();
                    try {
                      json.put("Lista", jsonArrayProducto);
                    } catch (JSONException e) {
                      e.printStackTrace();
                    }
                    String jsonStr=json.toString();
                    obtenerLikes(jsonStr);
                  }

            } catch (JSONException e) {
              e.printStackTrace();
            }

          }
        }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            cargando.dismiss();
          }
        }){
      @Override
      protected Map<String,String> getParams() throws AuthFailureError {
        Date date= new Date();
        SimpleDateFormat fecha =new SimpleDateFormat("dd-MM-yyyy");
        String sfecha = fecha.format(date);

        Map<String,String>parametros=new HashMap<>();

        parametros.put("hoy", sfecha);
        // The text is upper-cased before sending, so "ropa" is posted as "ROPA"; "yo" carries
        // Globales.id01 with it.
        parametros.put("neg", etBuscador.getText().toString().toUpperCase());
        parametros.put("yo", Globales.id01);

        return parametros;
      }
    };
    requestQueue.add(stringRequest);
  }

  public void obtenerLikes(final String json) {

    // borrarTablaLike runs at call time, before the request is sent, with the same "negocios"
    // group name later passed to agregarLike and posted as grupo.
    final Tabla tabla = new Tabla(BuscarTienda.this);
    tabla.borrarTablaLike("negocios");

    StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+"/obtenerLikes.php",
            new Response.Listener<String>() {
              @Override
              public void onResponse(String response) {
                try {
                  JSONObject jsonObject=new JSONObject(response);
                  // Entries come from a "mensajes" array; each passes idMensaje, nombre, origen
                  // and icono to agregarLike, and a missing key stops the loop and skips the
                  // refresh.
                  JSONArray jsonArray=jsonObject.getJSONArray("mensajes");
                  for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objeto = jsonArray.getJSONObject(i);
                    tabla.agregarLike("negocios", objeto.getString("idMensaje"), objeto.getString("nombre"), objeto.getString("origen"), objeto.getString("icono"));
                  }

                  // Notified once after all entries are stored, so the store rows are redrawn a
                  // second time after the first refresh in obtenerUsuarios.
                  adaptador.notifyDataSetChanged();
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
            }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
      }
    }){
      @Override
      protected Map<String,String> getParams() throws AuthFailureError {
        // json is the serialized store-id list built in obtenerUsuarios, posted as a single form
        // field beside the group name.
        Map<String,String>parametros=new Hashtable<>();
        parametros.put("grupo","negocios");
        parametros.put("json",json);
        return parametros;
      }
    };
    // The queue is created after the request object; nothing is sent until the request is added on
    // the next line.
    RequestQueue requestQueue = Volley.newRequestQueue(this, new CustomHurlStack());

    requestQueue.add(stringRequest);
  }

}
