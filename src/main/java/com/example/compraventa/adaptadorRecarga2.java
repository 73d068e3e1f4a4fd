/*
 * Shows a list of modeloRecarga records as read-only rows, one per recharge. Each row shows the
 * time, the user, credits and amount. The date and seller that adaptadorRecarga shows are left
 * out. The views are looked up once in the holder and filled on each bind. No click listener is
 * registered, so rows do not respond to taps.
 */
package com.example.compraventa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class adaptadorRecarga2 extends RecyclerView.Adapter<adaptadorRecarga2.UsuarioViewHolder>{
    Context context;
    List<modeloRecarga> listaUsuarios;

    public adaptadorRecarga2(Context context, List<modeloRecarga> listaUsuarios) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
    }


    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // inflamos la vista del item (item_recarga2) y la pasamos al constructor de UsuarioViewHolder
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recarga2, viewGroup, false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(UsuarioViewHolder usuarioViewHolder, int i) {
        // Only the time is shown here, with no date beside it.
        usuarioViewHolder.txHora.setText(listaUsuarios.get(i).getHora());
        usuarioViewHolder.txCredi.setText("Creditos: "+listaUsuarios.get(i).getCreditos());
        // The user name is shown as it is, with no label, while credits and amount get "Creditos:
        // " and "Monto: " prefixes.
        usuarioViewHolder.txUsuario.setText(listaUsuarios.get(i).getUsuario());
        usuarioViewHolder.txMonto.setText("Monto: "+listaUsuarios.get(i).getMonto());
        // This call attaches nothing, because setOnClickListeners has an empty body.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txUsuario,txMonto,txHora,txCredi;
        Context context;

        public UsuarioViewHolder(View itemView) {
            // en el contructor iniciamos las vistas del item
            super(itemView);
            context = itemView.getContext();
            txUsuario = (TextView) itemView.findViewById(R.id.textView172);
            txMonto = (TextView) itemView.findViewById(R.id.textView174);
            txHora = (TextView) itemView.findViewById(R.id.textView175);
            txCredi = (TextView) itemView.findViewById(R.id.textView176);

        }
        void setOnClickListeners() {
        }

        @Override
        public void onClick(View v) {
            // Nothing registers this handler; it reads the view id and discards it.
            v.getId();
            }
    }
}
