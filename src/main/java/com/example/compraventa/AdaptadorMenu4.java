/*
 * Shows a list of ModeloMenu entries as round icons, each with a caption and an optional count
 * badge, one item_menu3 row per entry. onCreateViewHolder inflates a row, and the nested holder
 * looks up its three views once. onBindViewHolder then fills those views from the entry at the
 * bound position. It picks text colour from the global theme flag and chooses the icon only by
 * position, not by entry content. Each bind also makes the holder the image's click listener, so
 * tapping the image plays a bounce animation. The list is kept by reference, not copied, so the
 * caller still owns it.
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

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class AdaptadorMenu4 extends RecyclerView.Adapter<AdaptadorMenu4.UsuarioViewHolder> {

    Context context;
    List<ModeloMenu> listaUsuarios;

    /**
     * Stores the caller's list as is; later changes to it are read on the next bind and count
     * query.
     */
    public AdaptadorMenu4(Context context, List<ModeloMenu> listaUsuarios) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
    }

    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params from item_menu3 are applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu3, viewGroup, false);
        UsuarioViewHolder uvh = new UsuarioViewHolder(v);
        return uvh;
    }
    @Override
    public void onBindViewHolder(final UsuarioViewHolder usuarioViewHolder, final int i) {
        usuarioViewHolder.text.setText(listaUsuarios.get(i).getItem());

        // getNum is compared as a string. Exactly "0" hides the badge with INVISIBLE, which keeps
        // its space in the layout. Any other value, e.g. "3", is shown padded as " 3 ".
        if(listaUsuarios.get(i).getNum().equals("0")){
            usuarioViewHolder.tot.setVisibility(View.INVISIBLE);
        }else{
            usuarioViewHolder.tot.setVisibility(View.VISIBLE);
            usuarioViewHolder.tot.setText(" "+listaUsuarios.get(i).getNum()+" ");
        }

        // Theme "B" gives black captions and any other value gives white ones; the icon border is
        // black in both branches.
        if(Globales.tema.equals("B")) {
            usuarioViewHolder.text.setTextColor(Color.BLACK);
            usuarioViewHolder.image.setBorderColor(Color.BLACK);
        }else {
            usuarioViewHolder.text.setTextColor(Color.WHITE);
            usuarioViewHolder.image.setBorderColor(Color.BLACK);
        }

        // The icon table is fixed by position: 0 is varios, 1 is frutas, and so on up to 27, which
        // is panaderia. Positions 28 and above set no icon, so a recycled holder keeps whatever
        // icon it last showed. The order of the list must match this table.
        if(i==0){
            usuarioViewHolder.image.setImageResource(R.drawable.varios);
        }

        if(i==1){
            usuarioViewHolder.image.setImageResource(R.drawable.frutas);
        }

        if(i==2){
            usuarioViewHolder.image.setImageResource(R.drawable.casa);
        }

        if(i==3){
            usuarioViewHolder.image.setImageResource(R.drawable.limpieza);
        }

        if(i==4){
            usuarioViewHolder.image.setImageResource(R.drawable.comestibles);
        }

        if(i==5){
            usuarioViewHolder.image.setImageResource(R.drawable.construccion);
        }

        if(i==6){
            usuarioViewHolder.image.setImageResource(R.drawable.comida);
        }

        if(i==7){
            usuarioViewHolder.image.setImageResource(R.drawable.herramientas);
        }

        if(i==8){
            usuarioViewHolder.image.setImageResource(R.drawable.indumentaria);
        }

        if(i==9){
            usuarioViewHolder.image.setImageResource(R.drawable.muebles);
        }

        if(i==10){
            usuarioViewHolder.image.setImageResource(R.drawable.repuestos);
        }

        if(i==11){
            usuarioViewHolder.image.setImageResource(R.drawable.tecnologia);
        }

        if(i==12){
            usuarioViewHolder.image.setImageResource(R.drawable.cosmeticos);
        }

        if(i==13){
            usuarioViewHolder.image.setImageResource(R.drawable.joyeria);
        }

        if(i==14){
            usuarioViewHolder.image.setImageResource((R.drawable.jugueteria));
        }

        if(i==15){
            usuarioViewHolder.image.setImageResource(R.drawable.regaleria);
        }

        if(i==16){
            usuarioViewHolder.image.setImageResource(R.drawable.cocina);
        }

        if(i==17){
            usuarioViewHolder.image.setImageResource(R.drawable.libreria);
        }

        if(i==18){
            usuarioViewHolder.image.setImageResource(R.drawable.automotores);
        }

        if(i==19){
            usuarioViewHolder.image.setImageResource(R.drawable.electrodomesticos);
        }

        if(i==20){
            usuarioViewHolder.image.setImageResource(R.drawable.bicicleteria);
        }

        if(i==21){
            usuarioViewHolder.image.setImageResource((R.drawable.peluqueria));
        }

        if(i==22){
            usuarioViewHolder.image.setImageResource((R.drawable.pasteleria));
        }

        if(i==23){
            usuarioViewHolder.image.setImageResource(R.drawable.artesania);
        }

        if(i==24){
            usuarioViewHolder.image.setImageResource(R.drawable.bebidas);
        }

        if(i==25){
            usuarioViewHolder.image.setImageResource(R.drawable.heladeria);
        }

        if(i==26){
            usuarioViewHolder.image.setImageResource(R.drawable.cotillon);
        }

        if(i==27){
            usuarioViewHolder.image.setImageResource(R.drawable.panaderia);
        }

        // Calling this on every bind is harmless, because setOnClickListener replaces the previous
        // listener rather than adding another.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * Caches the row's views and acts as the image's click listener itself, so no separate
     * listener object is made per row.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        CircularImageView image;
        TextView text;
        TextView tot;
        Context context;

        public UsuarioViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // These view IDs come from item_menu3; AdaptadorMulti uses the same layout and the
            // same caption and image IDs.
            text = (TextView) itemView.findViewById(R.id.textView40);
            tot = (TextView) itemView.findViewById(R.id.textView274);
            image = itemView.findViewById(R.id.imageView13);
        }

        void setOnClickListeners() {
            image.setOnClickListener(this);

        }

        @Override
        public void onClick(final View v) {
            // The bounce animation is loaded again from resources on each tap and restarts on the
            // image.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
            image.startAnimation(animation);

            // getAdapterPosition gives the holder's current position in the adapter, or
            // RecyclerView.NO_POSITION (-1) if the item has been removed or a layout is pending.
            final int posx =  getAdapterPosition();

        }
    }

}
