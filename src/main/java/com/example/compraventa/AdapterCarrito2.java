/*
 * Shows each ModeloCarrito of a list as one item_carrito2 row in a RecyclerView.
 * onCreateViewHolder inflates the row, and its holder looks up five TextViews once;
 * onBindViewHolder then fills them from the entry at the bound position. The list is held by
 * reference, so the item count and row contents follow whatever the caller's list holds when rows
 * are bound.
 */
package com.example.compraventa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterCarrito2 extends RecyclerView.Adapter<AdapterCarrito2.UsuarioViewHolder>  {
        Context context;
        List<ModeloCarrito> listaUsuarios;

        public AdapterCarrito2(Context context, List<ModeloCarrito> listaUsuarios) {
            this.context = context;
            this.listaUsuarios = listaUsuarios;
        }

        @Override
        public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with the parent but attachToRoot false lets the row take the parent's
            // layout params while leaving the RecyclerView to attach it.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_carrito2, viewGroup, false);
            return new UsuarioViewHolder(v);
        }

        @Override
        public void onBindViewHolder(UsuarioViewHolder usuarioViewHolder, int i) {
            usuarioViewHolder.txNomb.setText(listaUsuarios.get(i).getProducto());
            // Price and total get a trailing dollar sign, so a price of 12.5 reads as "12.5$";
            // product, description and quantity are set as returned.
            usuarioViewHolder.txPrec.setText(listaUsuarios.get(i).getPrecio()+"$");
            usuarioViewHolder.txDesc.setText(listaUsuarios.get(i).getDescripcion());
            usuarioViewHolder.txCant.setText(listaUsuarios.get(i).getCantidad());
            usuarioViewHolder.txTotal.setText(listaUsuarios.get(i).getTotal()+"$");
            usuarioViewHolder.setOnClickListeners();
        }

        @Override
        public int getItemCount() {
            return listaUsuarios.size();
        }

        public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView txNomb,txPrec,txDesc,txCant,txTotal;

            Context context;

            /**
             * Views are looked up once per holder here, so binding a recycled row only calls
             * setText.
             */
            public UsuarioViewHolder(View itemView) {
                super(itemView);
                context = itemView.getContext();
                txNomb = (TextView) itemView.findViewById(R.id.txNomb);
                txPrec = (TextView) itemView.findViewById(R.id.txPrec);
                txDesc = (TextView) itemView.findViewById(R.id.txPrec4);
                txCant = (TextView) itemView.findViewById(R.id.txCant);
                txTotal = (TextView) itemView.findViewById(R.id.txTotal);
            }

            void setOnClickListeners() {
            }

            @Override
            public void onClick(View v) {
            }

        }


}
