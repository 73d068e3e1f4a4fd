/*
 * Lists a customer's orders in a RecyclerView and lets the customer delete an undelivered order or
 * open its item list. Each row's options icon opens a dialog. Choosing delete, when the order's
 * delivery flag holds "1", posts the order id to the server. A reply of "SI" removes the row,
 * refreshes Menu2 when that is the hosting activity, looks up the client's device tokens and sends
 * each one a push message through Globales.fcm. Any other reply marks the row delivered instead.
 */
package com.example.compraventa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds UsuPedido rows to item_cli_pedido views; the list, domain and ids passed to the
 * constructor are shared by the row dialogs and the network callbacks.
 */
public class AdapterCliPedido extends RecyclerView.Adapter<AdapterCliPedido.UsuarioViewHolder> {

    /**
     * Rows are read by position in binding and click handling; filtrar replaces this list and
     * eliminarCompra removes from it, so positions always refer to the current list.
     */
    List<UsuPedido> listaUsuarios;
    String dom;
    /**
     * id is sent as the "cliente" field of push data; Vnomb is kept as given.
     */
    String id,Vnomb;
    /**
     * Passed to VerLista as the "id2" extra.
     */
    String id2;
    /**
     * Appended as the codigo query value when looking up the tokens to notify after a delete.
     */
    String Vid;
    Context context;
    /**
     * Needed only to call obtenerUsuarios when the host is a Menu2 after a successful delete.
     */
    private Activity activity;

    /**
     * Arguments map by order: cod to id, nomb to Vnomb, codigo to id2 and codido to Vid; dominio
     * is the base URL that every PHP endpoint is appended to.
     */
    public AdapterCliPedido(Activity activity,Context context, List<UsuPedido> listaUsuarios, String dominio,String cod,String nomb, String codigo, String codido) {

        this.activity = activity;
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dominio;
        this.id = cod;
        this.Vnomb = nomb;
        this.id2 = codigo;
        this.Vid = codido;
    }

    @NonNull
    @Override
    public AdapterCliPedido.UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so layout params resolve.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cli_pedido, viewGroup, false);
        return new AdapterCliPedido.UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCliPedido.UsuarioViewHolder usuarioViewHolder, int position) {
        usuarioViewHolder.txDate.setText(listaUsuarios.get(position).getFecha()+" / "+listaUsuarios.get(position).getHora());
        usuarioViewHolder.txId.setText(listaUsuarios.get(position).getPedido());
        usuarioViewHolder.txPagar.setText(listaUsuarios.get(position).getPagar()+"$");
        usuarioViewHolder.txComen.setText("Comentario : "+listaUsuarios.get(position).getComen());

        // The flag is matched by substring, and the "2" check runs second, so a value such as "12"
        // ends up showing ENTREGADO.
        if(listaUsuarios.get(position).getEntregado().contains("1")){
            usuarioViewHolder.txMens.setText("NO ENTREGADO");
        }
        if(listaUsuarios.get(position).getEntregado().contains("2")){
            usuarioViewHolder.txMens.setText("ENTREGADO");
        }
        // The listener is set on every bind; the holder reads its position at click time, so a
        // recycled view never acts on a stale row.
        usuarioViewHolder.setOnClickListeners();

    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * Swaps the backing list wholesale and redraws all rows; later clicks index into the new list.
     */
    public void filtrar(ArrayList<UsuPedido> filtroUsuarios){
        listaUsuarios = filtroUsuarios;
        notifyDataSetChanged();
    }

    //CLASE VIEWHOLDER
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Lookups are done once per holder in the constructor so binding only sets text.
         */
        TextView txMens,txDate,txId,txPagar,txComen;
        ImageView opciones;
        Context context;

        public UsuarioViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();
            txMens = (TextView) itemView.findViewById(R.id.txMensaje);
            txDate = (TextView) itemView.findViewById(R.id.txDate);
            txId = (TextView) itemView.findViewById(R.id.textView12);
            txPagar = (TextView) itemView.findViewById(R.id.textView7);
            txComen = (TextView) itemView.findViewById(R.id.txMensaje3);
            opciones = (ImageView) itemView.findViewById(R.id.imageView197);
        }

        void setOnClickListeners(){
            opciones.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int ide = v.getId();
            // Captured at tap time so the nested dialog callbacks delete or open the row that was
            // tapped, even if binding changes later.
            int po = getAdapterPosition();
            switch(ide) {
                case R.id.imageView197:

                    String pos = listaUsuarios.get(getAdapterPosition()).getIdd();

                    CharSequence[] opciones = {"Borrar Pedido","Ver Lista", "Cancelar"};

                    final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                    alertOpciones.setTitle("Elija una Opcion");
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletion is offered only while the flag contains "1" (not
                            // delivered); otherwise a toast refuses it without contacting the
                            // server.
                            if (opciones[which].equals("Borrar Pedido")){

                                if(listaUsuarios.get(po).getEntregado().contains("1")){
                                    String pos = listaUsuarios.get(po).getIdd();

                                    CharSequence[] opciones1 = {"Aceptar","Cancelar"};

                                    final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(UsuarioViewHolder.this.context);
                                    alertOpciones.setTitle("Borrar Pedido");
                                    alertOpciones.setItems(opciones1, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (opciones1[which].equals("Aceptar")){
                                                // Passes both the server id and the adapter position
                                                // so the success callback can drop the same row.
                                                eliminarCompra(dom+"/eliminar_compra.php",pos,po);
                                            } else {
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                    alertOpciones.show();
                                }else{
                                    Toast.makeText(UsuarioViewHolder.this.context,"No se puede eliminar este Pedido",Toast.LENGTH_LONG).show();
                                }
                            }
                            if (opciones[which].equals("Ver Lista")){
                                // VerLista receives the order's server id, the domain, id2, the
                                // global name and the order number to show that order's items.
                                Intent intent = new Intent(UsuarioViewHolder.this.context, VerLista.class);
                                intent.putExtra("pos",listaUsuarios.get(po).getIdd());
                                intent.putExtra("dom",dom);
                                intent.putExtra("id2", id2);
                                intent.putExtra("nom", Globales.nomb01);
                                intent.putExtra("ped", listaUsuarios.get(po).getPedido());
                                UsuarioViewHolder.this.context.startActivity(intent);
                            }
                            if (opciones[which].equals("Cancelar")){
                                dialog.dismiss();
                            }
                        }
                    });
                    alertOpciones.show();
                    break;
            }

        }
    }



    //AQUI SE PROCEDE A BORRAR UNA COMPRA YA REALIZADA ANTERIORMENTE POR EL CLIENTE
    private void eliminarCompra(String URL, final String pos, final int po){

        //LLAMAMOS LA COLA
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        //PERO PRIMERO COLOCAMOS UNA VENTANA DE ESPERA MIENTRAS CONECTA CON EL REPOSITORIO Y DESPUES LA OCULTAMOS
        final ProgressDialog cargando = ProgressDialog.show(context,"Borrando Pedido...","Espere por favor");

        // Sends id and admin="N" as form fields; the server's plain-text reply decides which
        // branch runs.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Only an exact "SI" after trimming counts as deleted; any other text is
                        // treated as the order having been delivered meanwhile.
                        if (response.trim().equals("SI")){
                            //CONFIRMAMOS SI SE ELIMINO O NO
                            cargando.dismiss();
                            // Notifies the client's devices after the delete; this runs in
                            // parallel with the list update and its result is not awaited.
                            consulta_token(dom+"/buscar_cliente.php?codigo="+Vid ,"");
                            Toast.makeText(context,"Pedido Borrado",Toast.LENGTH_LONG).show();
                            // Removing by the saved position and then calling notifyItemRemoved
                            // keeps the list and RecyclerView in step; the position must still be
                            // valid when the reply arrives.
                            listaUsuarios.remove(po);
                            notifyItemRemoved(po);
                            // Global flag read elsewhere to know the data changed.
                            Globales.actualizaNeg = 1;
                            if (activity instanceof Menu2){
                                ((Menu2)activity).obtenerUsuarios();
                            }

                        }
                        else{
                            cargando.dismiss();
                            Toast.makeText(context,"Este Pedido ya fue Entregado",Toast.LENGTH_LONG).show();
                            // Mirrors the server's refusal locally so the row shows ENTREGADO and
                            // deletion is refused without a network call next time.
                            listaUsuarios.get(po).setEntregado("2");
                            notifyItemChanged(po);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures leave the row unchanged; only the progress dialog is
                // closed.
                cargando.dismiss();
                Toast.makeText(context,"SIN CONEXION",Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //SE PROCEDE A NOTIFICAR EL ID A LA BASE VIA POST
                Map<String,String> parametros = new HashMap<>();
                // The POST body carries the order's server id and admin="N", marking the request
                // as coming from the customer side.
                parametros.put("id",pos);
                parametros.put("admin","N");
                return parametros;
            }
        };

        // Each call builds a fresh RequestQueue with CustomHurlStack, so every request runs on its
        // own queue.
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches the client record array and sends one push per element's "mitoken"; network errors
     * are ignored silently.
     */
    private void consulta_token(String URL, final String mens){

        // create the request object with type of request GET and endpoint URL
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // An element missing "mitoken" throws JSONException, which is caught per element,
                // so the remaining tokens are still notified.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);

                        String token =jsonObject.getString("mitoken");
                        llamarespecifico(token,mens);

                    } catch (JSONException e) {
                    }
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

        });

        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Builds a data-only message of the form {"to": token, "data": {"titulo", "detalle",
     * "cliente"}} and posts it; detalle carries the text passed in.
     */
    private void llamarespecifico(String token,String texto){
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());

        String to = token; // CLAVE DEL DISPOSITIVO

        JSONObject json = new JSONObject();

        try {
            json.put("to",to);
            JSONObject notificacion = new JSONObject();
            notificacion.put("titulo","");
            notificacion.put("detalle",texto);
            notificacion.put("cliente",id);

            json.put("data",notificacion);

            // The send path is appended to Globales.fcm, so only that global selects the push
            // host.
            String URL = Globales.fcm + "/fcm/send";

            // Both listeners are null, so the push response and any failure are discarded.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URL, json, null, null) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String,String> header = new HashMap<>();
                    header.put("content-type","application/json");
                    // The endpoint authenticates with a server key sent in this header alongside
                    // the JSON content type.
                    header.put("authorization","key=YOUR_FCM_SERVER_KEY");
                    return header;
                }
            };

            requestQueue.add(request);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a cancelable dialog from mensaje_personalizado with tque as the heading text and tdes
     * as the detail text.
     */
    private void mensajePersonalizado(String tque,String tdes){
        android.app.AlertDialog.Builder mBuilder = new android.app.AlertDialog.Builder(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.mensaje_personalizado, null);
        mBuilder.setView(mView);
        android.app.AlertDialog dialog = mBuilder.create();
        dialog.setCancelable(true);
        dialog.show();

        // The views are looked up on the inflated layout after show; setting text afterward still
        // updates the visible dialog.
        final TextView que = mView.findViewById(R.id.textView37);
        final TextView des =(TextView)mView.findViewById(R.id.textView14);

        que.setText(tque);
        des.setText(tdes);
    }

}
