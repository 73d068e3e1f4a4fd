/*
 * Lists Publico entries as item_persona rows, each with a name and a round picture. Binding sets
 * the name, picks text and border colours from the global theme flag, and loads the picture with
 * Glide from Globales.dom + "/grupoPublico/" + id + ".png". The chat drawable is shown as a
 * placeholder while the picture loads. The holder implements OnClickListener, but no listener is
 * registered in the code shown.
 */
package com.example.compraventa;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class AdaptadorPublico extends RecyclerView.Adapter<AdaptadorPublico.UsuarioViewHolder> {
    Context context;
    List<Publico> listaUsuarios;
    public AdaptadorPublico(Context context, List<Publico> listaUsuarios) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
    }
    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_persona, viewGroup, false);
        UsuarioViewHolder uvh = new UsuarioViewHolder(v);
        return uvh;
    }
    @Override
    public void onBindViewHolder(final UsuarioViewHolder usuarioViewHolder, final int i) {
        usuarioViewHolder.txNomb.setText(listaUsuarios.get(i).getNomb());


        // Theme "B" makes both the name and the border black; any other value makes both white.
        if(Globales.tema.equals("B")) {
            usuarioViewHolder.txNomb.setTextColor(Color.BLACK);
            usuarioViewHolder.imageV.setBorderColor(Color.BLACK);
        }else{
            usuarioViewHolder.txNomb.setTextColor(Color.WHITE);
            usuarioViewHolder.imageV.setBorderColor(Color.WHITE);
        }

        // Both branches load the same URL with no disk cache. For example, id "7" gives
        // Globales.dom + "/grupoPublico/7.png". When getCli_foto is anything but "NO",
        // skipMemoryCache(true) also bypasses Glide's memory cache, so the picture is always
        // fetched again. With "NO", Glide may reuse a copy it holds in memory. A null getCli_foto
        // would throw here.
        if(listaUsuarios.get(i).getCli_foto().equals("NO")) {
            Glide.with(context)
                    .load(Globales.dom + "/grupoPublico/" + listaUsuarios.get(i).getId() + ".png")
                    .placeholder(R.drawable.chat)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(usuarioViewHolder.imageV);

        }else{

            Glide.with(context)
                    .load(Globales.dom + "/grupoPublico/" + listaUsuarios.get(i).getId() + ".png")
                    .placeholder(R.drawable.chat)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(usuarioViewHolder.imageV);

        }

    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        CircularImageView imageV;
        TextView txNomb;
        Context context;

        /**
         * The holder looks up the name and picture views from item_persona once, so binding only
         * updates their content.
         */
        public UsuarioViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            txNomb = (TextView) itemView.findViewById(R.id.textNoti2);
            imageV = (CircularImageView) itemView.findViewById(R.id.imageV3);


        }


        @Override
        public void onClick(final View v) {
            // A new Tabla is built from the row's context on every click.
            Tabla tb = new Tabla(context);

            // The switch has only a default case, which reads the holder's current adapter
            // position and then stops.
            switch(v.getId()) {


                default:
                    getAdapterPosition();
                    break;
            }//fin select
        }
    }

}
