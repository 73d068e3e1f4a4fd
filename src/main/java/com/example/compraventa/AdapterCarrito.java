/*
 * Shows the shopping cart rows from ModeloCarrito and keeps two outside views in step with them:
 * txTot for the grand total and txCan for the summed quantity. The plus and minus buttons change
 * one row's quantity between 1 and 100, write it through Tabla.cantidadTabla, mirror it into the
 * model and recompute both totals. The delete button confirms, removes the row from Tabla and from
 * the list, and recomputes the same way. AdaptadorUsuariosPro refills this adapter's list in place
 * and calls notifyDataSetChanged after it adds a product.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdapterCarrito extends RecyclerView.Adapter<AdapterCarrito.UsuarioViewHolder> {

    Context context;
    List<ModeloCarrito> listaUsuarios;
    /**
     * Views owned by the hosting screen; this adapter only writes the totals into them.
     */
    TextView txTot, txCan;

    public AdapterCarrito(Context context, List<ModeloCarrito> listaUsuarios, TextView txTot, TextView txCan) {
        this.context=context;
        this.listaUsuarios=listaUsuarios;
        this.txTot=txTot;
        this.txCan=txCan;
    }

    @NonNull
    @Override
    public AdapterCarrito.UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carrito, parent, false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCarrito.UsuarioViewHolder holder, int position) {
        holder.txNomb.setText(listaUsuarios.get(position).getProducto());
        holder.txPrec.setText(listaUsuarios.get(position).getPrecio());
        holder.txCant.setText(listaUsuarios.get(position).getCantidad());
        holder.txTotal.setText(listaUsuarios.get(position).getTotal());
        // Colors are set on every bind because recycled rows keep the previous one: black when
        // Globales.tema equals "B", white otherwise.
        if(Globales.tema.equals("B")) {
            holder.txNomb.setTextColor(Color.BLACK);
            holder.txPrec.setTextColor(Color.BLACK);
            holder.txCant.setTextColor(Color.BLACK);
            holder.txTotal.setTextColor(Color.BLACK);
        } else {
            holder.txNomb.setTextColor(Color.WHITE);
            holder.txPrec.setTextColor(Color.WHITE);
            holder.txCant.setTextColor(Color.WHITE);
            holder.txTotal.setTextColor(Color.WHITE);
        }
        // Uses Globales.dom as the base address, since no address is passed to this adapter.
        Glide.with(context).load(Globales.dom+ "/productos/low/" + listaUsuarios.get(position).getCodigo() + ".png")
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);
        holder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txNomb,txPrec,txCant,txTotal;
        ImageView imageView;
        TextView btMenos,btMas,btBorra;
        Context context;

        public UsuarioViewHolder(@NonNull View v) {
            super(v);
            context=v.getContext();
            txNomb=v.findViewById(R.id.txNomb);
            txPrec=v.findViewById(R.id.txPrec);
            txCant=v.findViewById(R.id.txCant);
            txTotal=v.findViewById(R.id.txTotal);
            imageView=v.findViewById(R.id.imageView211);
            btMenos=v.findViewById(R.id.textView213);
            btMas=v.findViewById(R.id.textView212);
            btBorra=v.findViewById(R.id.textView133);
            // One Tabla per holder, shared by the plus and minus listeners.
            final Tabla tabla=new Tabla(context);
            btMas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    btMas.startAnimation(animation);
                    // Quantity and unit price are read back from the row's text, so both must hold
                    // plain integers; Integer.parseInt throws otherwise.
                    int cantidad=Integer.parseInt(txCant.getText().toString());
                    int total=Integer.parseInt(txPrec.getText().toString());
                    // Caps the quantity at 100. With price 250 and quantity 2, a tap gives
                    // quantity 3 and total 750.
                    if(cantidad<100) {
                        cantidad=cantidad+1;
                        total=(total*cantidad);
                        txCant.setText(Integer.toString(cantidad));
                        txTotal.setText(Integer.toString(total));
                        // The table is updated first, then the model, so a later rebind shows the
                        // new quantity and total instead of the old values.
                        tabla.cantidadTabla(listaUsuarios.get(getAdapterPosition()).getCodigo(),cantidad,total);
                        listaUsuarios.get(getAdapterPosition()).setTotal(Integer.toString(total));
                        listaUsuarios.get(getAdapterPosition()).setCantidad(Integer.toString(cantidad));
                        // The grand total comes from the table, while the item count is summed
                        // over the in-memory list; with quantities 3 and 2 txCan reads "PRODUCTOS
                        // : 5".
                        int tot=tabla.totalTabla();
                        txTot.setText(Integer.toString(tot));
                        int can=0;
                        for (int indice=0;indice<listaUsuarios.size();indice++)
                            can=can+Integer.parseInt(listaUsuarios.get(indice).getCantidad());
                        txCan.setText("PRODUCTOS : "+Integer.toString(can));
                    }
                }
            });

            btMenos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    btMenos.startAnimation(animation);
                    int cantidad=Integer.parseInt(txCant.getText().toString());
                    int total=Integer.parseInt(txPrec.getText().toString());
                    // Stops at 1, so a row can only be dropped through the delete button. With
                    // price 250 and quantity 3, a tap gives quantity 2 and total 500.
                    if(cantidad>1) {
                        cantidad=cantidad-1;
                        total=(total*cantidad);
                        txCant.setText(Integer.toString(cantidad));
                        txTotal.setText(Integer.toString(total));
                        tabla.cantidadTabla(listaUsuarios.get(getAdapterPosition()).getCodigo(),cantidad,total);
                        listaUsuarios.get(getAdapterPosition()).setTotal(Integer.toString(total));
                        listaUsuarios.get(getAdapterPosition()).setCantidad(Integer.toString(cantidad));
                        int tot=tabla.totalTabla();
                        txTot.setText(Integer.toString(tot));
                        int can=0;
                        for (int indice=0;indice<listaUsuarios.size();indice++)
                            can=can+Integer.parseInt(listaUsuarios.get(indice).getCantidad());
                        txCan.setText("PRODUCTOS : "+Integer.toString(can));
                    }
                }
            });
        }

        void setOnClickListeners(){
            btBorra.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Position taken when the button is tapped; the list removal below uses it, while the
            // table delete reads the position again when Aceptar is chosen.
            int po= getAdapterPosition();
            final Tabla tabla=new Tabla(context);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
            btBorra.startAnimation(animation);
            final CharSequence[] opciones = {"Aceptar", "Cancelar"};
            final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
            alertOpciones.setTitle("Eliminar este Producto");
            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (opciones[which].equals("Aceptar")) {
                        // Removes the product from the table by its codigo, then from the list,
                        // and redraws every row before the totals are recomputed.
                        tabla.borrardelaTabla(listaUsuarios.get(getAdapterPosition()).getCodigo());
                        listaUsuarios.remove(po);
                        notifyDataSetChanged();
                        int tot=tabla.totalTabla();
                        txTot.setText(Integer.toString(tot));
                        int can=0;
                        // Summed after the removal, so an emptied cart shows "PRODUCTOS : 0".
                        for (int indice=0;indice<listaUsuarios.size();indice++)
                            can=can+Integer.parseInt(listaUsuarios.get(indice).getCantidad());
                        txCan.setText("PRODUCTOS : "+Integer.toString(can));
                    }  else {
                        dialog.dismiss();
                    }
                }
            });
            alertOpciones.show();
        }
    }
}
