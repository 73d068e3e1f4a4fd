/*
 * Fills a RecyclerView with one row per ModeloContactos, each inflated from item_noleidos. Binding
 * a row writes the contact's name into two text views and a label built from getFoto plus "
 * Estados" into two more. It then has Glide load a PNG avatar from the server base held in dom.
 * The list is stored as passed, not copied, and its size is read again on every getItemCount call.
 */
package com.example.compraventa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class AdaptadorEstados extends RecyclerView.Adapter<AdaptadorEstados.UsuarioViewHolder>{
    Context context;
    List<ModeloContactos> listaUsuarios;
    /**
     * Base address for avatars; for an id3 of 7 the loaded path ends in /clientes/low/7.png.
     */
    String dom;

    public AdaptadorEstados(Context context, List<ModeloContactos> listaUsuarios, String dom) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dom;
    }

    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent applies its layout params, while attachToRoot false leaves adding the
        // row to RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_noleidos, viewGroup,false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(UsuarioViewHolder usuarioViewHolder, int position) {
        usuarioViewHolder.txNomb.setText(listaUsuarios.get(position).getNomb());
        usuarioViewHolder.txNomb2.setText(listaUsuarios.get(position).getNomb());
        // For a getFoto value of 3 the label reads "3 Estados".
        usuarioViewHolder.txFecha.setText(listaUsuarios.get(position).getFoto() + " Estados");
        // The avatar load below shows R.drawable.cara until the image arrives and skips the disk
        // cache, so a PNG replaced under the same id3 is downloaded again.
        usuarioViewHolder.txFecha2.setText(listaUsuarios.get(position).getFoto() + " Estados");
        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(dom + "/clientes/low/" + listaUsuarios.get(position).getId3() + ".png").placeholder(R.drawable.cara))
                .diskCacheStrategy(DiskCacheStrategy.NONE)).into(usuarioViewHolder.imageV);
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    public class UsuarioViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        Context context;
        TextView txNomb,txNomb2, txFecha, txFecha2;
        CircularImageView imageV;
        ConstraintLayout constraintLayout;

        /**
         * View lookups happen once per holder, so rebinding a recycled row does not repeat
         * findViewById.
         */
        public UsuarioViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            txNomb = (TextView)itemView.findViewById(R.id.txNomb);
            imageV = (CircularImageView) itemView.findViewById(R.id.imageV);
            txFecha = (TextView)itemView.findViewById(R.id.txFecha);
            txNomb2 = (TextView)itemView.findViewById(R.id.txNomb4);
            txFecha2 = (TextView)itemView.findViewById(R.id.txFecha6);
            constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.noleido);
            constraintLayout.setOnClickListener(this);
            imageV.setOnClickListener(this);
        }
        void  setOnClickListeners(){
        }
        @Override
        public void onClick(View v) {
            v.getId();
            getAdapterPosition();
        }
    }
}
