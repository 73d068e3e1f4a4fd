/*
 * Shows a list of modeloRecarga records as read-only rows, one per recharge. Each row shows date
 * and time, credits, seller and amount. The views are looked up once in the holder and filled on
 * each bind. No click listener is ever registered, so tapping a row does nothing.
 */
package com.example.compraventa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class adaptadorRecarga extends RecyclerView.Adapter<adaptadorRecarga.UsuarioViewHolder>{
    Context context;
    List<modeloRecarga> listaUsuarios;

    public adaptadorRecarga(Context context, List<modeloRecarga> listaUsuarios) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
    }


    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // inflamos la vista del item (item_recarga) y la pasamos al constructor de UsuarioViewHolder
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recarga, viewGroup, false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(UsuarioViewHolder usuarioViewHolder, int i) {
        // Joins the date and time with " - " into a single line.
        usuarioViewHolder.txFecha.setText(listaUsuarios.get(i).getFecha()+" - "+listaUsuarios.get(i).getHora());
        usuarioViewHolder.txCredi.setText("Creditos: "+listaUsuarios.get(i).getCreditos());
        usuarioViewHolder.txVendedor.setText("Vendedor: "+listaUsuarios.get(i).getVendedor());
        usuarioViewHolder.txMonto.setText("Monto: "+listaUsuarios.get(i).getMonto());
        // setOnClickListeners has an empty body, so this call attaches nothing.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * Holds the four text views of one recharge row.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txVendedor,txMonto,txFecha,txCredi;
        Context context;

        public UsuarioViewHolder(View itemView) {
            // en el contructor iniciamos las vistas del item
            super(itemView);
            context = itemView.getContext();
            txVendedor = (TextView) itemView.findViewById(R.id.textView99);
            txMonto = (TextView) itemView.findViewById(R.id.textView100);
            txFecha = (TextView) itemView.findViewById(R.id.textView101);
            txCredi = (TextView) itemView.findViewById(R.id.textView102);

        }
        void setOnClickListeners() {
        }

        @Override
        public void onClick(View v) {
            // This handler is never registered on any view; it reads the id and discards it.
            v.getId();
            }
    }
}
