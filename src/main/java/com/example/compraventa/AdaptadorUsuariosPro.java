/*
 * Lists products, each row showing category, name with an optional count, description, price and a
 * low-resolution image, and lets the user put one in the shopping cart. onBindViewHolder fills
 * each row and decides whether the add button shows. The holder's button listener confirms through
 * a dialog, stores the item with Tabla, then refills the cart list and tells its AdapterCarrito to
 * redraw. Tapping the image opens Ver for that product, and filtrar swaps in another list for
 * search results.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class AdaptadorUsuariosPro extends RecyclerView.Adapter<AdaptadorUsuariosPro.UsuarioViewHolder> {

    Context context;
    List<Usuario> listaUsuarios;
    /**
     * Base address prepended to every image path and passed on to Ver.
     */
    String dom;
    /**
     * The cart's list and adapter; after a successful add the list is cleared and refilled in
     * place, so it must be the same instance adaptador3 shows.
     */
    List<ModeloCarrito> listaUsuarios3;
    AdapterCarrito adaptador3;

    public AdaptadorUsuariosPro(Context context, List<Usuario> listaUsuarios, String dom, List<ModeloCarrito> listaUsuarios3, AdapterCarrito adaptador3) {
        this.context=context;
        this.listaUsuarios=listaUsuarios;
        this.dom=dom;
        this.listaUsuarios3=listaUsuarios3;
        this.adaptador3=adaptador3;
    }

    @NonNull
    @Override
    public AdaptadorUsuariosPro.UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_usuariopro, parent, false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdaptadorUsuariosPro.UsuarioViewHolder holder, int position) {
        // With getQue "Mesa" and getCant "3" the name reads "Mesa(3)"; a count of "" or "0" leaves
        // the suffix empty and the name plain.
        String pro="("+listaUsuarios.get(position).getCant()+")";
        if(listaUsuarios.get(position).getCant().equals("") || listaUsuarios.get(position).getCant().equals("0"))
            pro="";
        holder.txRubro.setText(listaUsuarios.get(position).getRubro());
        holder.txProd.setText(listaUsuarios.get(position).getQue()+pro);
        holder.txDesc.setText(listaUsuarios.get(position).getProducto());
        holder.txPrec.setText(listaUsuarios.get(position).getPrecio()+"$");
        // The button is hidden when the item's idcli equals Globales.id01. The sold check below
        // runs afterwards, so a sold item is always hidden, while an unsold one keeps the
        // visibility set here.
        if(listaUsuarios.get(position).getIdcli().equals(Globales.id01))
            holder.btElegir.setVisibility(View.INVISIBLE);
        else
            holder.btElegir.setVisibility(View.VISIBLE);
        // "V" marks a sold product: the sold label shows, the button text is blanked and the button is hidden.
        if(listaUsuarios.get(position).getVendido().equals("V")) {
            holder.txVendido.setVisibility(View.VISIBLE);
            holder.btElegir.setText("");
            holder.btElegir.setVisibility(View.INVISIBLE);
        }
        else {
            holder.txVendido.setVisibility(View.INVISIBLE);
            holder.btElegir.setText(" AGREGAR ");
        }
        // DiskCacheStrategy.NONE keeps these images out of the disk cache, so
        // dom/productos/low/<codigo>.png is fetched again on each bind.
        Glide.with(context).load(dom+"/productos/low/"+listaUsuarios.get(position).getCodigo()+".png")
               .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageV);
        holder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * Keeps a reference to the given list rather than a copy and redraws every row; getItemCount
     * and the click handlers read from it afterwards.
     */
    public void filtrar(ArrayList<Usuario> filtroUsuarios) {
        listaUsuarios=filtroUsuarios;
        notifyDataSetChanged();
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txProd,txDesc,txPrec,txVendido,txRubro,btElegir;
        ImageView imageV;
        Context context;

        public UsuarioViewHolder(@NonNull View itemView) {
            super(itemView);
            context=itemView.getContext();
            txVendido=itemView.findViewById(R.id.txPrec3);
            txProd=itemView.findViewById(R.id.txNomb);
            txDesc=itemView.findViewById(R.id.txNomb2);
            txPrec=itemView.findViewById(R.id.txPrec);
            txRubro=itemView.findViewById(R.id.txPrec2);
            btElegir=itemView.findViewById(R.id.textView207);
            imageV=itemView.findViewById(R.id.imageV);
            // Attached once when the holder is made; the row is looked up through
            // getAdapterPosition when the dialog is answered, so recycled holders act on their
            // current item.
            btElegir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    btElegir.startAnimation(animation);
                    // An empty Globales.id01 gets the registration toast and no dialog.
                    if(!Globales.id01.equals("")) {
                        Tabla tabla = new Tabla(context);
                        final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                        final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                        alertOpciones.setTitle("Agregar al Carrito");
                        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (opciones[which].equals("Aceptar")) {
                                    // Adds quantity 1 with a total equal to the unit price, taking
                                    // name and description from the row's text, so the name
                                    // carries any "(n)" suffix. The price goes through
                                    // Integer.parseInt, which throws NumberFormatException on a
                                    // non-integer. A result of "V" counts as added; any other
                                    // result is reported as already in the cart.
                                    if (tabla.agregarCompras(listaUsuarios.get(getAdapterPosition()).getCodigo(), txProd.getText().toString(),
                                            Integer.parseInt(listaUsuarios.get(getAdapterPosition()).getPrecio()),
                                            1, Integer.parseInt(listaUsuarios.get(getAdapterPosition()).getPrecio()), txDesc.getText().toString()).equals("V")){
                                        Toast.makeText(context, "Producto Agregado", Toast.LENGTH_LONG).show();
                                        listaUsuarios3.clear();
                                        listaUsuarios3.addAll(tabla.mostrarCarrito());
                                        adaptador3.notifyDataSetChanged();
                                    } else
                                        Toast.makeText(context, "Ya Agregaste este Producto", Toast.LENGTH_LONG).show();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
                        alertOpciones.show();
                    } else
                        Toast.makeText(context, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            });
        }

        void setOnClickListeners(){
            imageV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null drawable means no image was loaded into the row, so Ver is not opened.
            if(imageV.getDrawable()==null) {
                Toast.makeText(context, "Sin Imagen", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent=new Intent(context, Ver.class);
            intent.putExtra("grupo","productos");
            intent.putExtra("cod", listaUsuarios.get(getAdapterPosition()).getCodigo());
            intent.putExtra("dom", dom);
            intent.putExtra("que", "producto");
            intent.putExtra("audio", "");
            context.startActivity(intent);
        }
    }
}
