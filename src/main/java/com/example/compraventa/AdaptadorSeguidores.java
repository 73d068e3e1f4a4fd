/*
 * Shows a list of followed pages, each row with the page's canal value, its grupo value followed
 * by " Seguidores", and a round image whose text and border colours follow Globales.tema. Each
 * row's image comes either from a local PNG under the app's external "mipagina" folder or from the
 * low-resolution copy under dom. The choice depends on comparing the item's foto value with the
 * one Tabla has recorded for that id3. Tapping the row or its image opens miPagina for that page.
 */
package com.example.compraventa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.List;

/**
 * Keeps the caller's list by reference; dom is the prefix both for image URLs and for the "dom"
 * extra passed to the opened screen.
 */
public class AdaptadorSeguidores extends RecyclerView.Adapter<AdaptadorSeguidores.UsuarioViewHolder> {
    List<ModeloContactos> listaUsuarios;
    Context context;
    String dom;

    public AdaptadorSeguidores(Context context, List<ModeloContactos> listaUsuarios, String dom) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom=dom;
    }

    @Override
    public AdaptadorSeguidores.UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent still
        // supplies layout params.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_noleidos, viewGroup, false);

        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AdaptadorSeguidores.UsuarioViewHolder usuarioViewHolder, int position) {
        // Every bind sets both texts and all colours, so a recycled holder never keeps values from
        // an earlier row.
        usuarioViewHolder.txNomb.setText(listaUsuarios.get(position).getCanal());
        usuarioViewHolder.txFecha.setText(listaUsuarios.get(position).getGrupo()+" Seguidores");

        // Any tema value other than "B" gives white text and border.
        if(Globales.tema.equals("B")){
            usuarioViewHolder.txNomb.setTextColor(Color.BLACK);
            usuarioViewHolder.txFecha.setTextColor(Color.BLACK);
            usuarioViewHolder.imageV.setBorderColor(Color.BLACK);
        }else{
            usuarioViewHolder.txNomb.setTextColor(Color.WHITE);
            usuarioViewHolder.txFecha.setTextColor(Color.WHITE);
            usuarioViewHolder.imageV.setBorderColor(Color.WHITE);
        }
        String ruta2 = context.getExternalFilesDir("mipagina") +"/"+listaUsuarios.get(position).getId3()+".png";
        File f2 = new File(ruta2);
        // The stored photo version decides whether the local copy is still valid
        Tabla tabla = new Tabla(context);
        // A result of "NO" is treated as no record for this id3: the current foto is stored and
        // the remote image is shown.
        String b = tabla.buscarFoto3(listaUsuarios.get(position).getId3());
        if(b.equals("NO")){
            tabla.agregarFoto3(listaUsuarios.get(position).getId3(), listaUsuarios.get(position).getFoto());
            // DiskCacheStrategy.NONE keeps Glide from caching the download on disk, so the image
            // is fetched again on each bind; the placeholder shows meanwhile.
            Glide.with(context)
                    .load(dom + "/mipagina/low/" + listaUsuarios.get(position).getId3() + ".png")
                    .placeholder(R.drawable.paginas)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(usuarioViewHolder.imageV);
        }else if(f2.exists()){
            // The local file is used only when it exists and the recorded foto equals the item's,
            // e.g. recorded "3" and item "3" loads the file, while item "4" takes the else branch.
            if(b.equals(listaUsuarios.get(position).getFoto())){
                Uri imageUri = Uri.fromFile(f2);

                Glide.with(context)
                        .load(imageUri).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(usuarioViewHolder.imageV);
            }else {
                // The outdated file is removed and the record moved to the new foto, so later
                // binds see no file and a matching record and go to the remote branch.
                f2.delete();
                tabla.modificarFoto3(listaUsuarios.get(position).getId3(), listaUsuarios.get(position).getFoto());
                Glide.with(context)
                        .load(dom + "/mipagina/low/" + listaUsuarios.get(position).getId3() + ".png")
                        .placeholder(R.drawable.paginas)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(usuarioViewHolder.imageV);
            }
        }else if(b.equals(listaUsuarios.get(position).getFoto())){
            // No local file but the record already matches, so only the remote image is loaded and
            // the table is left unchanged.
            Glide.with(context)
                    .load(dom + "/mipagina/low/" + listaUsuarios.get(position).getId3() + ".png")
                    .placeholder(R.drawable.paginas)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(usuarioViewHolder.imageV);
        }else{
            // No local file and a different foto: the record is updated so later binds compare
            // against the new value.
            tabla.modificarFoto3(listaUsuarios.get(position).getId3(), listaUsuarios.get(position).getFoto());
            Glide.with(context)
                    .load(dom + "/mipagina/low/" + listaUsuarios.get(position).getId3() + ".png")
                    .placeholder(R.drawable.paginas)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(usuarioViewHolder.imageV);
        }
        // Runs on every bind; the long-click listener returns false, so a long press is reported
        // as not handled.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * The holder itself is the click listener, registered once in the constructor for both the row
     * container and the image.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView txNomb,txFecha;
        CircularImageView imageV;
        Context context;
        ConstraintLayout constraintLayout;

        public UsuarioViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            txNomb = itemView.findViewById(R.id.txNomb);
            imageV = itemView.findViewById(R.id.imageV);
            txFecha = itemView.findViewById(R.id.txFecha);
            constraintLayout= itemView.findViewById(R.id.noleido);
            constraintLayout.setOnClickListener(this);
            imageV.setOnClickListener(this);
        }
        void setOnClickListeners() {
            imageV.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return false;
                }
            });
        }
        @Override
        public void onClick(View v) {
            int ide = v.getId();
            // The position is read at click time, so it reflects the row's current place in the
            // adapter rather than the one it had when bound.
            final int pos = getAdapterPosition();

            // Both click targets start the same screen with the same four extras.
            if(ide==R.id.noleido) {
                Intent intent = new Intent(context, miPagina.class);
                intent.putExtra("dom",dom);
                intent.putExtra("id",listaUsuarios.get(pos).getId3());
                intent.putExtra("nomb",listaUsuarios.get(pos).getNomb());
                intent.putExtra("canal",listaUsuarios.get(pos).getCanal());
                context.startActivity(intent);
            }
            if(ide==R.id.imageV) {
                Intent intent = new Intent(context, miPagina.class);
                intent.putExtra("dom",dom);
                intent.putExtra("id",listaUsuarios.get(pos).getId3());
                intent.putExtra("nomb",listaUsuarios.get(pos).getNomb());
                intent.putExtra("canal",listaUsuarios.get(pos).getCanal());
                context.startActivity(intent);
            }
        }
    }



}
