/*
 * Shows a list of client orders in a RecyclerView and lets the user act on each one. Each row
 * shows the client name, date and time, order text, amount, comment, an avatar image and two radio
 * buttons for delivery state "1" or "2". Tapping the row opens VerLista for that order. The menu
 * icon offers opening a chat with the client or deleting the order. Tapping a radio button that
 * differs from the stored state asks for confirmation and POSTs the new state. State changes and
 * deletions go through Volley on the queue from Globales.cola, and on success the row is removed
 * from listaUsuarios, the shared list that click positions index into.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterCliPedido2 extends RecyclerView.Adapter<AdapterCliPedido2.UsuarioViewHolder> {

    Context context;
    List<UsuPedido> listaUsuarios;
    /**
     * Base URL prefix for the avatar images and for the PHP endpoints called from this adapter.
     */
    String dom;
    /**
     * Sent as "idd" with every state change, and used together with comer as the sending user when
     * a chat is opened.
     */
    String id;
    String comer;
    /**
     * Only used to check whether the host is Pedidos2, so that screen can reload after a deletion.
     */
    private Activity activity;
    public AdapterCliPedido2(Activity activity, Context context, List<UsuPedido> listaUsuarios, String dom, String id, String comer){
        this.activity = activity;
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dom;
        this.id = id;
        this.comer = comer;
    }

    public AdapterCliPedido2.UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cli_pedido2, viewGroup, false);
        return new AdapterCliPedido2.UsuarioViewHolder(v);
    }

    /**
     * A radio button is checked only when the stored state is exactly "1" or "2"; other values
     * leave the radio group as it already is.
     */
    public void onBindViewHolder(AdapterCliPedido2.UsuarioViewHolder usuarioViewHolder, int i) {
        usuarioViewHolder.txNomb.setText(listaUsuarios.get(i).getCliente());
        usuarioViewHolder.txDate.setText(listaUsuarios.get(i).getFecha() + " / " + listaUsuarios.get(i).getHora());
        usuarioViewHolder.txPed.setText(listaUsuarios.get(i).getPedido());
        // The amount gets a trailing dollar sign, so "150" is shown as "150$".
        usuarioViewHolder.txPagar.setText(listaUsuarios.get(i).getPagar() + "$");
        usuarioViewHolder.txComen.setText("Comentario : " + listaUsuarios.get(i).getComen() + "\n");
        if(listaUsuarios.get(i).getEntregado().equals("1")){
            usuarioViewHolder.rb1.setChecked(true);
        }
        if(listaUsuarios.get(i).getEntregado().equals("2")){
            usuarioViewHolder.rb2.setChecked(true);
        }
        // The avatar URL is built from the client id, so clid "42" loads dom +
        // "/clientes/low/42.png". Disk caching is off, so the image is fetched again instead of
        // read from disk, and cara is shown while it loads.
        Glide.with(context).load(dom + "/clientes/low/" + listaUsuarios.get(i).getClid()+".png")
                .placeholder(R.drawable.cara)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(usuarioViewHolder.imageV);

        // Listeners are attached on every bind. They read the position at click time, so no index
        // is captured here.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * POSTs delivery state vf for order ide. If the reply is "SI" after trimming, row po is
     * removed and Globales.freshMenu is set to "S". Any other reply is reported as a deleted order
     * and leaves the list unchanged.
     */
    private void cambiar_check(String URL, String vf,String ide,String nomb, String ped, String cli, int po) {
        // The dialog stays up until one of the two listeners dismisses it, on both success and
        // network error.
        final ProgressDialog cargando = ProgressDialog.show(context,"Modificando Entrega","Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cargando.dismiss();
                // Trimming lets a reply such as "SI\n" still count as success.
                if(response.trim().equals("SI")) {
                    Toast.makeText(context, "Estado Modificado", Toast.LENGTH_LONG).show();
                    listaUsuarios.get(po).setEntregado(vf);
                    // po was captured when the radio button was tapped. Removing it shifts every
                    // later row up by one.
                    listaUsuarios.remove(po);
                    notifyItemRemoved(po);
                    Globales.freshMenu = "S";
                }else{
                    Toast.makeText(context,"Este pedido fue Eliminado", Toast.LENGTH_LONG).show();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cargando.dismiss();
                        Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form fields: ch is the new state, id is the order's id and idd is the adapter's
                // id.
                Map<String, String> parametros = new HashMap<>();
                parametros.put("ch", vf);
                parametros.put("id", ide);
                parametros.put("idd", id);
                return parametros;
            }
        };
        // All calls share one request queue built on CustomHurlStack.
        Globales.cola(context).add(stringRequest);
    }

    /**
     * Replaces the list reference, so later removals and clicks act on the filtered list passed
     * in, not the original.
     */
    public void filtrar(ArrayList<UsuPedido> filtroUsuarios) {
        this.listaUsuarios = filtroUsuarios;
        notifyDataSetChanged();
    }

    /**
     * The texts are set after show() because the TextViews belong to the inflated view the dialog
     * already holds. The dialog can be cancelled with back or by tapping outside it.
     */
    private void mensajePersonalizado(String tque, String tdes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.mensaje_personalizado, null);
        builder.setView(view);
        final android.app.AlertDialog dialog  = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        TextView que = view.findViewById(R.id.textView37);
        TextView des = view.findViewById(R.id.textView14);
        que.setText(tque);
        des.setText(tdes);
    }

    /**
     * POSTs the order id with admin "S". Any successful HTTP response counts as deleted, whatever
     * its body: the row is removed, Globales.actualizaNeg is set to 1 and a Pedidos2 host reloads
     * its data.
     */
    private void eliminarCompra(String URL, String pos, int po) {
        RequestQueue requestQueue = Globales.cola(context);
        final ProgressDialog cargando = ProgressDialog.show(context,"Borrando Pedido...","Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cargando.dismiss();
                Toast.makeText(context, "Pedido Borrado", Toast.LENGTH_LONG).show();
                listaUsuarios.remove(po);
                notifyItemRemoved(po);
                Globales.actualizaNeg = 1;
                // The instanceof guard lets the adapter run under other activities, which simply
                // skip the reload.
                if(activity instanceof Pedidos2) {
                    ((Pedidos2) activity).obtenerUsuarios();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cargando.dismiss();
                        Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", pos);
                parametros.put("admin", "S");
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * Caches the row views and acts as the click listener for all of them, dispatching on the
     * clicked view's id.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        Context context;
        TextView txNomb, txComen, txDate, txPed, txPagar;
        ConstraintLayout ctPedido;
        RadioGroup rgrup;
        RadioButton rb1, rb2;
        ImageView imageV;
        ImageView menu;


        public UsuarioViewHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();
            ctPedido = itemView.findViewById(R.id.ctPedido);
            txNomb = itemView.findViewById(R.id.txFecha);
            txComen = itemView.findViewById(R.id.textView328);
            txDate = itemView.findViewById(R.id.txDate);
            txPed = itemView.findViewById(R.id.textView15);
            txPagar = itemView.findViewById(R.id.textView21);
            rgrup = itemView.findViewById(R.id.rgrup);
            rb1 = itemView.findViewById(R.id.rb1);
            rb2 = itemView.findViewById(R.id.rb2);
            imageV = itemView.findViewById(R.id.cliente3);
            menu = itemView.findViewById(R.id.imageView192);
        }
        void setOnClickListeners() {
            menu.setOnClickListener(this);
            rb1.setOnClickListener(this);
            rb2.setOnClickListener(this);
            ctPedido.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int ide = v.getId();
            // Reading the position at click time reflects any insertions or removals made since
            // the row was bound.
            final int po = getAdapterPosition();
            final String idd = listaUsuarios.get(getAdapterPosition()).getIdd();
            final String cliente = listaUsuarios.get(getAdapterPosition()).getCliente();
            // The order text is read from the displayed TextView rather than from the list item.
            final String pedido = txPed.getText().toString();
            final String clid = listaUsuarios.get(getAdapterPosition()).getClid();
            // The menu icon bounces and then offers three choices. The choice is matched by its
            // label text.
            if(ide == R.id.imageView192) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                menu.startAnimation(animation);

                final CharSequence[] opciones = {"Mandar Mensaje","Borrar Pedido", "Cancelar"};
                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                alertOpciones.setTitle("Elija una Opcion");
                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chat intent gets the adapter's user (id, comer) as sender and the
                        // row's client (clid, cliente) as destination. Usuario2 must be
                        // Serializable or Parcelable for putExtra to accept it.
                        if(opciones[which].equals("Mandar Mensaje")){
                            Intent intent = new Intent(context, ChatEspecifico.class);
                            Usuario2 usuariochat = new Usuario2(id, comer);
                            Usuario2 usuariochat2 = new Usuario2(listaUsuarios.get(po).getClid(), listaUsuarios.get(po).getCliente());
                            intent.putExtra("foto",listaUsuarios.get(po).getClid());
                            intent.putExtra("dom",dom);
                            intent.putExtra("usuario",usuariochat);
                            intent.putExtra("usuarioDestino",usuariochat2);
                            context.startActivity(intent);
                        }
                        // Deletion needs a second confirmation. The order id is taken from the
                        // list at position po.
                        if(opciones[which].equals("Borrar Pedido")){
                            final String pos = listaUsuarios.get(po).getIdd();
                            // This array shadows the outer one, so the inner listener's which
                            // indexes the two-item Aceptar/Cancelar array.
                            final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                            final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                            alertOpciones.setTitle("Borrar Pedido");
                            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(opciones[which].equals("Aceptar")){
                                        // po still refers to the position captured at the first
                                        // tap, and the response handler removes that index.
                                        eliminarCompra(dom + "/eliminar_compra.php", pos, po);
                                    }else{
                                        dialog.dismiss();
                                    }
                                }
                            });
                            alertOpciones.show();
                        }

                        if(opciones[which].equals("Cancelar")){
                            dialog.dismiss();
                        }
                    }
                });
                alertOpciones.show();
            }
            // A tap on the row body opens VerLista with the order id, base URL, client id, order
            // text and client name.
            if(ide == R.id.ctPedido) {
                Intent intent = new Intent(context, VerLista.class);
                intent.putExtra("pos", listaUsuarios.get(po).getIdd());
                intent.putExtra("dom", dom);
                intent.putExtra("id2", listaUsuarios.get(po).getClid());
                intent.putExtra("ped", listaUsuarios.get(po).getPedido());
                intent.putExtra("nom", listaUsuarios.get(po).getCliente());
                context.startActivity(intent);
            }
            // Only a tap that changes the state opens a dialog. For example, with stored "2",
            // tapping rb1 asks for confirmation and Aceptar sends "1". Tapping rb1 when the state
            // is already "1" does nothing.
            if (ide == R.id.rb1 && !listaUsuarios.get(po).getEntregado().equals("1")) {
                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                alertOpciones.setTitle("Modificar Estado");
                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (opciones[which].equals("Aceptar")) {
                            cambiar_check(dom + "/cambiar_check2.php", "1", idd, cliente, pedido, clid, po);
                        }
                        // The RadioGroup has already moved the check on tap, so Cancelar re-checks
                        // the button that matches the stored state.
                        if (opciones[which].equals("Cancelar")) {
                            if(listaUsuarios.get(po).getEntregado().equals("1")) {
                                rb1.setChecked(true);
                            }
                            if(listaUsuarios.get(po).getEntregado().equals("2")) {
                                rb2.setChecked(true);
                            }
                            dialog.dismiss();
                        }
                    }
                });
                alertOpciones.show();
            }
            // Mirrors the rb1 branch for moving to state "2".
            if (ide == R.id.rb2 && !listaUsuarios.get(po).getEntregado().equals("2")) {
                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                alertOpciones.setTitle("Modificar Estado");
                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (opciones[which].equals("Aceptar")) {
                            cambiar_check(dom + "/cambiar_check2.php", "2", idd, cliente, pedido, clid, po);
                        }
                        if (opciones[which].equals("Cancelar")) {
                            if(listaUsuarios.get(po).getEntregado().equals("1")) {
                                rb1.setChecked(true);
                            }
                            if(listaUsuarios.get(po).getEntregado().equals("2")) {
                                rb2.setChecked(true);
                            }
                            dialog.dismiss();
                        }
                    }
                });
                alertOpciones.show();
            }
        }
    }

}
