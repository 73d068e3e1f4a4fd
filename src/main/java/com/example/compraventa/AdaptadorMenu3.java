/*
 * Binds the category grid (item_menu3): each row gets its label, a count badge and a circular icon
 * chosen by position 0 to 11. The badge is hidden when the entry's count is "0". The text colour
 * follows Globales.tema, and the icon border stays black. Taps on the icon play the bounce
 * animation.
 */
package com.example.compraventa;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class AdaptadorMenu3 extends RecyclerView.Adapter<AdaptadorMenu3.UsuarioViewHolder> {

    Context context;
    /**
     * The list order fixes the icons, and each entry's getNum() string drives the badge.
     */
    List<ModeloMenu> listaUsuarios;
    public AdaptadorMenu3(Context context, List<ModeloMenu> listaUsuarios) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
    }

    @NonNull
    @Override
    public UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_menu3, viewGroup, false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UsuarioViewHolder usuarioViewHolder, final int position) {

        usuarioViewHolder.text.setText(listaUsuarios.get(position).getItem());

        // Only the exact string "0" hides the badge; any other value, including "" or "00", is
        // shown.
        if(listaUsuarios.get(position).getNum().equals("0")){
            // INVISIBLE keeps the badge's space, so rows with and without a count keep the same
            // layout.
            usuarioViewHolder.tot.setVisibility(View.INVISIBLE);
        }else {
            usuarioViewHolder.tot.setVisibility(View.VISIBLE);
            // The number is padded with one space on each side, so a count of "3" shows as " 3 ".
            usuarioViewHolder.tot.setText(" "+listaUsuarios.get(position).getNum()+" ");
        }

        // The border is black under both themes; only the label colour changes with tema.
        if(Globales.tema.equals("B")){
            usuarioViewHolder.text.setTextColor(Color.BLACK);
            usuarioViewHolder.image.setBorderColor(Color.BLACK);
        }else {
            usuarioViewHolder.text.setTextColor(Color.WHITE);
            usuarioViewHolder.image.setBorderColor(Color.BLACK);
        }

        // Positions 0 to 11 each get a drawable. Rows past 11 set none and keep whatever image the
        // recycled view held.
        if(position==0){
            usuarioViewHolder.image.setImageResource(R.drawable.varios);
        }

        if(position==1){
            usuarioViewHolder.image.setImageResource(R.drawable.alquiler);
        }

        if(position==2){
            usuarioViewHolder.image.setImageResource(R.drawable.automotores);
        }

        if(position==3){
            usuarioViewHolder.image.setImageResource(R.drawable.prods);
        }

        if(position==4){
            usuarioViewHolder.image.setImageResource(R.drawable.construccion);
        }

        if(position==5){
            usuarioViewHolder.image.setImageResource(R.drawable.hogar);
        }

        if(position==6){
            usuarioViewHolder.image.setImageResource(R.drawable.delivery);
        }

        if(position==7){
            usuarioViewHolder.image.setImageResource(R.drawable.indumentaria);
        }

        if(position==8){
            usuarioViewHolder.image.setImageResource(R.drawable.tecnologia);
        }

        if(position==9){
            usuarioViewHolder.image.setImageResource(R.drawable.trabajo1);
        }

        if(position==10){
            usuarioViewHolder.image.setImageResource(R.drawable.comida);
        }

        if(position==11){
            usuarioViewHolder.image.setImageResource(R.drawable.trato);
        }

        // Sets the holder as the icon's listener again on each bind; it replaces the previous
        // listener rather than adding another one.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView text;
        TextView tot;
        /**
         * A CircularImageView from the mikhaellopez library, which provides the setBorderColor
         * used in binding.
         */
        CircularImageView image;
        Context context;

        public UsuarioViewHolder(View itemView){
            super(itemView);
            context=itemView.getContext();

            text = itemView.findViewById(R.id.textView40);
            tot = itemView.findViewById(R.id.textView274);
            image = itemView.findViewById(R.id.imageView13);
        }

        /**
         * Only the icon is clickable; the label and the badge are not.
         */
        void setOnClickListeners() {
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The animation is reloaded from R.anim.bounce on each tap and runs on the icon.
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
            image.startAnimation(animation);

            getAdapterPosition();
        }
    }

}
