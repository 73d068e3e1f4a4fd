/*
 * Shows a list of ModeloMenu entries in a RecyclerView. Each row is inflated from item_calcu and
 * gets the entry's getItem() and getUsu() values in two text views. The adapter keeps the list it
 * was given and reads it by position at bind time, so the row count follows that list's current
 * size.
 */
package com.example.compraventa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdCalcu extends RecyclerView.Adapter<AdCalcu.UsuarioViewHolder>{
    Context context;
    List<ModeloMenu> listaMensajes;

    public AdCalcu(Context context, List<ModeloMenu> listaMensajes) {
        this.context=context;
        this.listaMensajes=listaMensajes;
    }

    @NonNull
    @Override
    public UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_calcu,viewGroup,false);
        return new UsuarioViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull UsuarioViewHolder usuarioViewHolder, int position) {

        // Values are read from the shared list at bind time. An edit made to the list elsewhere
        // shows only after the adapter is notified and this row is rebound.
        usuarioViewHolder.txDesc.setText(listaMensajes.get(position).getItem());
        usuarioViewHolder.txPrec.setText(listaMensajes.get(position).getUsu());


        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }


    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        Context context;
        TextView txDesc,txPrec;


        public UsuarioViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();

            // The two text views are looked up once per holder. They are reused each time
            // RecyclerView rebinds this holder to another position.
            txDesc=(TextView)itemView.findViewById(R.id.textView252);
            txPrec=(TextView)itemView.findViewById(R.id.textView253);

        }

        void setOnClickListeners(){

        }

        @Override
        public void onClick(View v)
        {
            v.getId();

            getAdapterPosition();

            new Tabla(context);
        }



    }

}
