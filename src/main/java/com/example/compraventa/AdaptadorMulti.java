/*
 * Shows a short menu of ModeloMenu entries as round icons with captions, reusing the item_menu3
 * row layout. Binding sets the caption from the entry and always uses white text with a black
 * border, whatever the theme. It picks the icon by position: 0 is camara, 1 is gif, 2 is ubicacion
 * and 3 is personas. Each bind makes the holder the image's click listener.
 */
package com.example.compraventa;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class AdaptadorMulti extends RecyclerView.Adapter<AdaptadorMulti.UsuarioViewHolder> {

    Context context;
    List<ModeloMenu> listaUsuarios;


    public AdaptadorMulti(Context context, List<ModeloMenu> listaUsuarios) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;

    }

    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu3, viewGroup, false);
        UsuarioViewHolder uvh = new UsuarioViewHolder(v);
        return uvh;
    }
    @Override
    public void onBindViewHolder(final UsuarioViewHolder usuarioViewHolder, final int i) {
        usuarioViewHolder.text.setText(listaUsuarios.get(i).getItem());

        usuarioViewHolder.text.setTextColor(Color.WHITE);
        usuarioViewHolder.image.setBorderColor(Color.BLACK);

        // Positions 4 and above set no icon, so a recycled holder would keep its old one; the list
        // order must match these four positions.
        if(i==0){
            usuarioViewHolder.image.setImageResource(R.drawable.camara);
        }

        if(i==1){
            usuarioViewHolder.image.setImageResource(R.drawable.gif);
        }

        if(i==2){
            usuarioViewHolder.image.setImageResource(R.drawable.ubicacion);
        }

        if(i==3){
            usuarioViewHolder.image.setImageResource(R.drawable.personas);
        }

        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        CircularImageView image;
        TextView text;
        Context context;

        /**
         * Only the caption and image views are looked up here; the badge view that item_menu3 also
         * holds is left as the layout defines it.
         */
        public UsuarioViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            text = (TextView) itemView.findViewById(R.id.textView40);
            image = itemView.findViewById(R.id.imageView13);
        }

        void setOnClickListeners() {
            image.setOnClickListener(this);

        }

        @Override
        public void onClick(final View v) {

            // getAdapterPosition returns -1 (NO_POSITION) if the item is no longer in the adapter.
            final int posx =  getAdapterPosition();

        }
    }

}
