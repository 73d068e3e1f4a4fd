/*
 * Shows the getLinea text of each Lineas entry in an item_urbano row inside a RecyclerView. The
 * holder keeps the row's TextView and its context, and binding only sets that text.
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

public class AdapterUrbano  extends RecyclerView.Adapter<AdapterUrbano.UsuarioViewHolder> {

    Context context;
    /**
     * Despite its name, this list holds Lineas items, and getItemCount returns its size.
     */
    List<Lineas> listaMensajes;

    // Constructor, lista de parametros
    public AdapterUrbano(Context context, List<Lineas> listaMensajes) {

        this.context = context;
        this.listaMensajes = listaMensajes;
    }

    @NonNull
    @Override
    public AdapterUrbano.UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attach set to false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_urbano,parent,false);
        return new UsuarioViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull UsuarioViewHolder usuarioViewHolder, final int i) {
        usuarioViewHolder.txNomb.setText(listaMensajes.get(i).getLinea());
        // setOnClickListeners has an empty body, so binding changes only the text.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txNomb;
        Context context;



        public UsuarioViewHolder(@NonNull final View itemView) {
            super(itemView);
            context = itemView.getContext();
            txNomb = (TextView) itemView.findViewById(R.id.textView288);


        }

        void setOnClickListeners(){

        }


        @Override
        public void onClick(View v) {

            switch (v.getId()) {


            }
        }

    }


}
