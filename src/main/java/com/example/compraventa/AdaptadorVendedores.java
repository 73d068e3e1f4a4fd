/*
 * Lists sellers from ModeloContactos, each row showing getNomb, getId3 and a client image. Tapping
 * the image opens Ver in the clients group. A long press asks for confirmation and calls
 * borrarVendedor, which posts the row's getId to eliminar_vendedor.php under dom and removes the
 * row from the list once the server answers, editing the constructor's list in place.
 */
package com.example.compraventa;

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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdaptadorVendedores extends RecyclerView.Adapter<AdaptadorVendedores.UsuarioViewHolder> {

    Context context;
    List<ModeloContactos> listaUsuarios;
    String dom, ciudad;
    int plan;

    public AdaptadorVendedores(Context context, List<ModeloContactos> listaUsuarios, String dom, String ciudad, int plan) {
        this.context=context;
        this.listaUsuarios=listaUsuarios;
        this.dom=dom;
        this.ciudad=ciudad;
        this.plan=plan;
    }

    @NonNull
    @Override
    public AdaptadorVendedores.UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noleidos, parent, false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdaptadorVendedores.UsuarioViewHolder holder, int position) {
        holder.txNomb.setText(listaUsuarios.get(position).getNomb());
        holder.txNomb2.setText(listaUsuarios.get(position).getId3());
        // Both branches load the same low-resolution client image keyed by getId3 and show
        // R.drawable.cara on error; a non-empty foto is then cleared on the model, so later binds
        // of that row take the first branch.
        if(listaUsuarios.get(position).getFoto().isEmpty()) {
            Glide.with(context).load(dom + "/clientes/low/" + listaUsuarios.get(position).getId3() + ".png")
                    .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.cara)
                    .into(holder.imageV);
        } else {
            Glide.with(context).load(dom+"/clientes/low/"+listaUsuarios.get(position).getId3()+".png")
                    .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.cara)
                    .into(holder.imageV);
            listaUsuarios.get(position).setFoto("");
        }
        // Called on every bind, so each recycled holder gets its listeners again and reads its row
        // through getAdapterPosition at event time.
        holder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txNomb, txNomb2;
        ImageView imageV;
        Context context;

        public UsuarioViewHolder(@NonNull View itemView) {
            super(itemView);
            context=itemView.getContext();
            txNomb=itemView.findViewById(R.id.txNomb);
            txNomb2=itemView.findViewById(R.id.txFecha);
            imageV=itemView.findViewById(R.id.imageV);
        }

        void setOnClickListeners(){
            imageV.setOnClickListener(this);
            // Pulsación larga: confirmar y eliminar el vendedor
            imageV.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                    final android.app.AlertDialog.Builder alertOpciones = new android.app.AlertDialog.Builder(context);
                    // The title names the seller by getId3, while deletion sends getId.
                    alertOpciones.setTitle("Eliminar a "+listaUsuarios.get(getAdapterPosition()).getId3());
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (opciones[which].equals("Aceptar")) {
                                // The position read when Aceptar is chosen becomes the index
                                // borrarVendedor removes after the server replies.
                                borrarVendedor(dom+"/eliminar_vendedor.php", getAdapterPosition(), listaUsuarios.get(getAdapterPosition()).getId());
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    alertOpciones.show();
                    return true;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // imageV is the only view given this listener, so the id check passes for every click
            // here.
            int ide=v.getId();
            int pos=getAdapterPosition();
            if(ide==R.id.imageV) {
                Intent intent = new Intent(context, Ver.class);
                intent.putExtra("cod", listaUsuarios.get(pos).getId3());
                intent.putExtra("grupo", "clientes");
                intent.putExtra("que", "interno");
                intent.putExtra("dom", dom);
                intent.putExtra("audio", "");
                context.startActivity(intent);
            }
        }
    }

    /**
     * Builds a new RequestQueue with CustomHurlStack for each call; the ProgressDialog stays up
     * until either the success or the error callback dismisses it.
     */
    private void borrarVendedor(String URL, int pos, String posId){
        final ProgressDialog cargando = ProgressDialog.show(context, "Eliminando Vendedor...", "Espere por favor");
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response body is not read: any successful reply removes the row at
                        // pos and redraws the whole list.
                        Toast.makeText(context, "Vendedor Eliminado", Toast.LENGTH_LONG).show();
                        listaUsuarios.remove(pos);
                        notifyDataSetChanged();
                        cargando.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the list is left unchanged.
                Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                cargando.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as the form field "id" in the POST body.
                Map<String, String> parametros = new HashMap<String, String>();
                parametros.put("id", posId);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }
}
