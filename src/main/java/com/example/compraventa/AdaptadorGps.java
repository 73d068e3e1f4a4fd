/*
 * Shows each UsuarioGps entry as a label plus a thumbnail fetched by Glide from a server base
 * path. The mensaje flag decides whether rows show business data or client data.
 * onCreateViewHolder inflates item_persona, the holder caches its text and image views, and
 * onBindViewHolder fills them for each position and attaches the image's click listener.
 */
package com.example.compraventa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdaptadorGps extends RecyclerView.Adapter<AdaptadorGps.UsuarioViewHolder> {
    Context context;
    List<UsuarioGps> listaUsuarios;
    /**
     * Base path; "/negocios/..." or "/clientes/..." is appended directly, so a trailing slash here
     * would give a double slash.
     */
    String dom;
    String mensaje;


    public AdaptadorGps(Context context, List<UsuarioGps> listaUsuarios,String dom,String mensaje) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom=dom;
        this.mensaje=mensaje;

    }

    public UsuarioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_persona, parent, false);
        return new UsuarioViewHolder(view);
    }

    public void onBindViewHolder(UsuarioViewHolder usuarioViewHolder, int position) {

        // Only exactly "S" selects business rows; any other value, such as "s", takes the client
        // branch, and a null mensaje throws here. With dom "D" and idNegocio 7 the path is
        // "D/negocios/low/7.png".
        if (mensaje.equals("S"))
        {
        usuarioViewHolder.txNomb.setText(listaUsuarios.get(position).getNegocio());
        String camino = dom + "/negocios/low/" + listaUsuarios.get(position).getIdNegocio() + ".png";
        // Disk caching is off, so an image replaced on the server is fetched again; a failed load
        // shows the tienda drawable.
        Glide.with(context).load(camino)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.tienda)
                .into(usuarioViewHolder.imageV);
        }else
        {
            // The client id serves as both the label and the image file name.
            usuarioViewHolder.txNomb.setText(listaUsuarios.get(position).getId());
            String camino = dom + "/clientes/low/" + listaUsuarios.get(position).getId() + ".png";
            Glide.with(context).load(camino)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.cara)
                    .into(usuarioViewHolder.imageV);
        }


        // Holders are recycled, so the listener is attached again on every bind.
        usuarioViewHolder.setOnClickListeners();

    }

    public int getItemCount() {
        return listaUsuarios.size();
    }


    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txNomb;
        ImageView imageV;
        Context context;


        public UsuarioViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();

            txNomb=(TextView)itemView.findViewById(R.id.textNoti2);
            imageV=(ImageView)itemView.findViewById(R.id.imageV3);

        }

        void setOnClickListeners() {
            imageV.setOnClickListener(this);
        }

        public void onClick(View v) {
            int id = v.getId();
            int position = getAdapterPosition();



        }
    }




}
