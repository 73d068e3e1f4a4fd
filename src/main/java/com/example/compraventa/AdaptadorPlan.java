/*
 * Lists ModeloMenu entries as plain text rows inflated from item_plan, setting each row's text
 * from getItem. The holder finds its TextView once when it is created, and binding only replaces
 * that text. No click listener is registered on the rows, since setOnClickListeners has an empty
 * body.
 */
package com.example.compraventa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdaptadorPlan extends RecyclerView.Adapter<AdaptadorPlan.UsuarioViewHolder> {

    Context context;
    List<ModeloMenu> listaUsuarios;
    String dom;

    public AdaptadorPlan(Context context, List<ModeloMenu> listaUsuarios) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dom;
    }

    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so item_plan's layout params are applied, but the row is not
        // attached, because RecyclerView does that itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_plan, viewGroup, false);
        UsuarioViewHolder uvh = new UsuarioViewHolder(v);
        return uvh;
    }
    @Override
    public void onBindViewHolder(final UsuarioViewHolder usuarioViewHolder, final int i) {
            // Replacing the text on every bind means a recycled row never shows an earlier entry's
            // label.
            usuarioViewHolder.text.setText(listaUsuarios.get(i).getItem());
            usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView text;
        Context context;

        public UsuarioViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // textView42 is the only view in item_plan that this adapter uses.
            text = (TextView) itemView.findViewById(R.id.textView42);
        }

        void setOnClickListeners() {


        }

        @Override
        public void onClick(final View v) {

        }
    }

}
