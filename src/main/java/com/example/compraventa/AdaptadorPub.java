/*
 * Shows ModeloPub entries as image tiles, each loaded by Glide from a server path built from dom
 * and the entry id. Tapping a tile starts the Ver activity for that entry. The constructor stores
 * the server base dom and the group value grupo, and both are passed on as extras when a tile is
 * tapped.
 */
package com.example.compraventa;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdaptadorPub extends RecyclerView.Adapter<AdaptadorPub.UsuarioViewHolder> {

    Context context;
    List<ModeloPub> listaUsuarios;
    String dom;
    String grupo;

    public AdaptadorPub(Context context, List<ModeloPub> listaUsuarios, String dom, String grupo) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dom;
        this.grupo = grupo;
    }

    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pub, viewGroup, false);
        UsuarioViewHolder uvh = new UsuarioViewHolder(v);
        return uvh;
    }
    @Override
    public void onBindViewHolder(final UsuarioViewHolder usuarioViewHolder, final int i) {
        // The URL is dom + "/Varios/" + id + ".png"; for example, dom "D" and id "15" give
        // "D/Varios/15.png". DiskCacheStrategy.NONE keeps Glide from writing the image to disk, so
        // it is fetched again when it is no longer in memory.
        Glide.with(context)
                .load(dom + "/Varios/" + listaUsuarios.get(i).getId() + ".png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(usuarioViewHolder.imageNoti);

        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView imageNoti;
        Context context;

        public UsuarioViewHolder(View itemView) {
            super(itemView);
            // The activity in onClick is started from this context, which is taken from the
            // inflated row view.
            context = itemView.getContext();
            imageNoti = (ImageView) itemView.findViewById(R.id.imageView111);
        }

        void setOnClickListeners() {
            imageNoti.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {

            // The extras are: cod, the id of the entry at the holder's current position; grupo and
            // dom, from the constructor; que set to "interno"; and audio as an empty string.
            Intent ii = new Intent(context, Ver.class);
            ii.putExtra("cod",listaUsuarios.get(getAdapterPosition()).getId());
            ii.putExtra("grupo",grupo);
            ii.putExtra("que","interno");
            ii.putExtra("dom",dom);
            ii.putExtra("audio","");
            context.startActivity(ii);

        }
    }

}
