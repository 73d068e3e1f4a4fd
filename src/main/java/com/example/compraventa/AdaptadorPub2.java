/*
 * Shows ModeloPub entries as image tiles in item_pub rows. An entry whose id is the empty string
 * gets the bundled camara2 drawable through Glide. Any other entry shows its own Uri, set straight
 * on the ImageView. Each bind makes the holder the tile's click listener, but onClick has an empty
 * body, so taps change nothing.
 */
package com.example.compraventa;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdaptadorPub2 extends RecyclerView.Adapter<AdaptadorPub2.UsuarioViewHolder> {

    Context context;
    List<ModeloPub> listaUsuarios;
    String dom;

    public AdaptadorPub2(Context context, List<ModeloPub> listaUsuarios, String dom) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dom;
    }

    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pub, viewGroup, false);
        UsuarioViewHolder uvh = new UsuarioViewHolder(v);
        return uvh;
    }
    @Override
    public void onBindViewHolder(final UsuarioViewHolder usuarioViewHolder, final int i) {
        // The id is compared with equals on the returned string, so a null id would throw a
        // NullPointerException here.
        if(listaUsuarios.get(i).getId().equals("")){
            Glide.with(context)
                    .load(R.drawable.camara2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(usuarioViewHolder.imageNoti);
        }else {
            // This branch skips Glide and calls ImageView.setImageURI, which loads the Uri itself.
            Uri uri;
            uri = listaUsuarios.get(i).getImageUri();
            usuarioViewHolder.imageNoti.setImageURI(uri);
        }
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
            context = itemView.getContext();
            imageNoti = (ImageView) itemView.findViewById(R.id.imageView111);
        }

        /**
         * Registering again on each bind replaces the earlier listener rather than adding a second
         * one.
         */
        void setOnClickListeners() {
            imageNoti.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {

        }
    }

}
