/*
 * Fills a RecyclerView with user rows, each showing a name, a line with id, occupation and phone,
 * theme-dependent colours and a round photo. The row photo is picked in bind: when the Tabla
 * lookup returns "NO", or no low-resolution copy is on disk, it is downloaded from dom +
 * "/clientes/low/<id>.png", written as JPEG into the app's external "clientes2" folder and shown
 * from that file; otherwise the local copy is loaded. A private dialog method shows the full
 * details and a full-size photo kept in the "clientes" folder. That photo is downloaded again when
 * the date Tabla stores for the id differs from the date passed in. The dialog also opens
 * miPagina, Ver or ChatEspecifico. All of these read rows by position from the shared
 * listaUsuarios, which filtrar swaps out.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AdaptadorUsuarios2 extends RecyclerView.Adapter<AdaptadorUsuarios2.UsuarioViewHolder> {

    /**
     * Rows are read by index on every bind and click, so this list must keep the order the
     * positions refer to; filtrar replaces the reference itself.
     */
    List<Usuario1> listaUsuarios;
    Context context;
    /**
     * Base prefix for every image URL; with id "7" the row picture is fetched from dom +
     * "/clientes/low/7.png" and the dialog picture from dom + "/clientes/7.png".
     */
    String dom;
    /**
     * Stores the given references as they are; the list is not copied, so later changes to it show
     * up on the next bind.
     */
    public AdaptadorUsuarios2(Context context, List<Usuario1> listaUsuarios, String dom) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dom;
    }

    @Override
    @NonNull
    public UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_persona2, viewGroup, false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final UsuarioViewHolder usuarioViewHolder, final int position) {

        usuarioViewHolder.txNomb.setText(listaUsuarios.get(position).getNomb());
        // The pieces are joined with no space after the parenthesis: id "7", occupation "Chef" and
        // phone "X" give "Usuario (7)Chef X".
        usuarioViewHolder.txNomb2.setText("Usuario (" + listaUsuarios.get(position).getId() + ")"+listaUsuarios.get(position).getOcupa() +" "+
                listaUsuarios.get(position).getCelu());

        // Each branch sets all four colours on every bind, so a recycled holder never keeps the
        // colours of an earlier theme.
        if (Globales.tema.equals("B")) {
            usuarioViewHolder.txNomb.setTextColor(Color.BLACK);
            usuarioViewHolder.txNomb2.setTextColor(Color.BLACK);
            usuarioViewHolder.txNomb3.setTextColor(Color.BLACK);
            usuarioViewHolder.imageV.setBorderColor(Color.BLACK);
        } else {
            usuarioViewHolder.txNomb.setTextColor(Color.WHITE);
            usuarioViewHolder.txNomb2.setTextColor(Color.WHITE);
            usuarioViewHolder.txNomb3.setTextColor(Color.WHITE);
            usuarioViewHolder.imageV.setBorderColor(Color.WHITE);
        }
        String ruta=context.getExternalFilesDir("clientes") + "/" + listaUsuarios.get(position).getId() + ".png";
        File f = new File ( ruta );

        // Low resolution copy of the user's picture
        String ruta2=context.getExternalFilesDir("clientes2") + "/" + listaUsuarios.get(position).getId() + ".png";
        File f2 = new File ( ruta2 );

        // Clearing the previous custom target and the view cancels a download started for
        // whichever user this recycled holder showed before, so a late bitmap cannot land on the
        // wrong row; the face placeholder is shown until the new load finishes.
        if (usuarioViewHolder.target != null) Glide.with(context).clear(usuarioViewHolder.target);
        Glide.with(context).clear(usuarioViewHolder.imageV);
        usuarioViewHolder.imageV.setImageResource(R.drawable.cara);


        // A new Tabla is made per bind; the "NO" answer forces a fresh download even when a
        // low-resolution file already exists.
        Tabla tabla = new Tabla(context);
        String fotoGuardada = tabla.buscarFoto(listaUsuarios.get(position).getId());
        if (fotoGuardada.equals("NO")) {
            CustomTarget target;
            // Both Glide caches are skipped, so every bind in this branch goes to the network; the
            // target is stored in the holder inline so the next bind of this holder can clear it.
            Glide.with(context)
                    .asBitmap()
                    .load(dom+"/clientes/low/" + listaUsuarios.get(position).getId() + ".png")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE )
                    .error(R.drawable.cara)
                    .into(usuarioViewHolder.target=new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull final Bitmap resource,
                                                    @Nullable final Transition<? super Bitmap> transition) {

                            // The bitmap is written to disk first and then decoded back, so what
                            // is shown is the saved JPEG at quality 80.
                            try {
                                FileOutputStream output = new FileOutputStream(ruta2);
                                resource.compress(Bitmap.CompressFormat.JPEG, 80, output);
                                output.flush();
                                output.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Decodes whatever is at ruta2 after the write attempt; when no file
                            // is there decodeFile returns null and the image is cleared.
                            usuarioViewHolder.imageV.setImageBitmap(BitmapFactory.decodeFile(ruta2));
                        }

                        // Nothing here refers to the bitmap outside the view, so there is nothing
                        // to release.
                        @Override
                        public void onLoadCleared(@Nullable final Drawable placeholder) {
                            // this is called when imageView is cleared on lifecycle call or for some other reason.
                            // if you are referencing the bitmap somewhere else too other than this imageView
                            // clear it here as you can no longer have the bitmap
                        }
                    });

        } else if (f2.exists()) {
            // Loading by file URI with caching off makes Glide read the file again each time, so a
            // rewritten copy at the same path is picked up.
            Uri imageUri = Uri.fromFile(f2);
            Glide.with(context).load(imageUri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE ).into(usuarioViewHolder.imageV);

        } else {
            // Reached only when Tabla has a record for the id but the low-resolution file is
            // missing, for example after it was deleted.
            Glide.with(context)
                    .asBitmap()
                    .load(dom+"/clientes/low/" + listaUsuarios.get(position).getId() + ".png")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE )
                    .error(R.drawable.cara)
                    .into(usuarioViewHolder.target=new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull final Bitmap resource,
                                                    @Nullable final Transition<? super Bitmap> transition) {
                            try {
                                FileOutputStream output = new FileOutputStream(ruta2);
                                resource.compress(Bitmap.CompressFormat.JPEG, 80, output);
                                output.flush();
                                output.close();
                                // Unlike the first branch, the image is set only after a
                                // successful write; on IOException the placeholder stays.
                                usuarioViewHolder.imageV.setImageBitmap(BitmapFactory.decodeFile(ruta2));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable final Drawable placeholder) {
                            // this is called when imageView is cleared on lifecycle call or for some other reason.
                            // if you are referencing the bitmap somewhere else too other than this imageView
                            // clear it here as you can no longer have the bitmap
                        }
                    });




        }



        // The holder itself is the click listener; it is registered again on each bind.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which after filtrar is the filtered one.
        return listaUsuarios.size();
    }

    /**
     * position indexes the current list; fecha is compared with the date Tabla holds for this id
     * to decide whether the full-size photo is refetched, and is saved after a download.
     */
    private void mostrarDialogoPersonalizado(int position, String fecha){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        View view= LayoutInflater.from(context).inflate(R.layout.cliente_personalizado,null);
        builder.setView(view);
        final AlertDialog dialog2=builder.create();
        // Cancelable, so back or a tap outside closes the dialog as well as the back arrow.
        dialog2.setCancelable(true);
        dialog2.show();
        ImageView img;
        ImageView atras;
        ImageView pag;
        TextView nom,nom2;
        TextView vacia;

        img=(ImageView) view.findViewById(R.id.imageView12);
        atras=(ImageView) view.findViewById(R.id.imageView85);
        pag=(ImageView) view.findViewById(R.id.imageView136);

        nom=(TextView) view.findViewById(R.id.textView37);
        nom2=(TextView) view.findViewById(R.id.textView4) ;
        vacia=(TextView)  view.findViewById(R.id.imageView207);

        // toUpperCase uses the device's default locale.
        nom.setText(listaUsuarios.get(position).getNomb().toUpperCase());
        nom2.setText("Usuario: "+listaUsuarios.get(position).getId() +"\nCelular: "+listaUsuarios.get(position).getCelu()
                +"\nDireccion: "+listaUsuarios.get(position).getCli_dire()+"\nCorreo: "+listaUsuarios.get(position).getCli_correo()+
                "\nOcupacion: "+ listaUsuarios.get(position).getOcupa());


        pag.setVisibility(View.VISIBLE);
        Tabla tabla = new Tabla(context);


        // When the row's id equals Globales.id01 the chat view is hidden, so no chat can be opened
        // from that id toward itself.
        if(listaUsuarios.get(position).getId().equals(Globales.id01)) {
            vacia.setVisibility(View.INVISIBLE);
        }



        // Full-size copy, kept apart from the low-resolution copy that rows use in "clientes2".
        String ruta=context.getExternalFilesDir("clientes") + "/" + listaUsuarios.get(position).getId() + ".png";
        File f = new File ( ruta );
        // No local file: download, save, and record fecha, so the next dialog opened with the same
        // fecha reads the file instead.
        if (!f.exists()) {

            // No error drawable is set here; if the download fails, img keeps the layout's image
            // and Tabla is not updated.
            Glide.with(context).asBitmap().load(dom+"/clientes/" + listaUsuarios.get(position).getId() + ".png").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE ).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull final Bitmap resource,
                                            @Nullable final Transition<? super Bitmap> transition) {
                    // Recomputed inside the callback; it yields the same path as the outer ruta.
                    String ruta=context.getExternalFilesDir("clientes") + "/" + listaUsuarios.get(position).getId() + ".png";
                    try {
                        FileOutputStream output = new FileOutputStream(ruta);
                        resource.compress(Bitmap.CompressFormat.JPEG, 80, output);
                        output.flush();
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    img.setImageBitmap(BitmapFactory.decodeFile(ruta));

                    // Runs after the write attempt, also when the write threw.
                    tabla.modificarFoto((listaUsuarios.get(position).getId()),fecha);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // this is called when imageView is cleared on lifecycle call or for some other reason.
                    // if you are referencing the bitmap somewhere else too other than this imageView
                    // clear it here as you can no longer have the bitmap
                }
            });
        } else {
            String id = listaUsuarios.get(position).getId();
            // Only a date that equals fecha counts as current; any other stored value, including
            // "NO", leads to a refetch.
            String fechaFoto = tabla.buscarFoto(id);
            // The stored picture is outdated: download it again
            if (!fecha.equals(fechaFoto)) {
                // The old file is deleted before downloading, so if the download fails the next
                // dialog finds no file and tries again through the first branch.
                f.delete();
                Glide.with(context)
                        .asBitmap()
                        .load(dom+"/clientes/" + listaUsuarios.get(position).getId() + ".png")
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE )
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull final Bitmap resource,
                                                        @Nullable final Transition<? super Bitmap> transition) {
                                String ruta=context.getExternalFilesDir("clientes") + "/" + listaUsuarios.get(position).getId() + ".png";
                                try {
                                    FileOutputStream output = new FileOutputStream(ruta);
                                    resource.compress(Bitmap.CompressFormat.JPEG, 80, output);
                                    output.flush();
                                    output.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                img.setImageBitmap(BitmapFactory.decodeFile(ruta));
                                // Stores the new date only after the callback ran, so a failed
                                // download leaves the old date and the refetch repeats.
                                tabla.modificarFoto((listaUsuarios.get(position).getId()),fecha);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                // this is called when imageView is cleared on lifecycle call or for some other reason.
                                // if you are referencing the bitmap somewhere else too other than this imageView
                                // clear it here as you can no longer have the bitmap
                            }
                        });
            } else {
                Uri imageUri = Uri.fromFile(f);
                // Disk caching is off but, unlike the row loads, Glide's memory cache is still
                // used here.
                Glide.with(context).load(imageUri).diskCacheStrategy(DiskCacheStrategy.NONE ).into(img);
            }

        }


        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });


        // Opens miPagina with the row's id and name as extras.
        pag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, miPagina.class);
                intent.putExtra("id", listaUsuarios.get(position).getId());
                intent.putExtra("nomb", listaUsuarios.get(position).getNomb());
                context.startActivity(intent);
            }
        });


        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at click time because the download may still be running when the dialog
                // opens; with no file the click does nothing.
                String ruta=context.getExternalFilesDir("clientes") + "/" + listaUsuarios.get(position).getId() + ".png";
                File f = new File ( ruta );

                if (f.exists()) {
                    // Ver receives the id, the folder group "clientes", the mode "interno", the
                    // base prefix and an empty audio value.
                    Intent intent = new Intent(context, Ver.class);
                    intent.putExtra("cod", listaUsuarios.get(position).getId());
                    intent.putExtra("grupo", "clientes");
                    intent.putExtra("que", "interno");
                    intent.putExtra("dom", dom);
                    intent.putExtra("audio","");
                    context.startActivity(intent);
                }
            }
        });


        vacia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty Globales.id01 shows the registration toast instead of opening the chat.
                if (! Globales.id01.equals("")){
                    Intent intent = new Intent(context, ChatEspecifico.class);

                    // The sender comes from the global session values and the destination from the
                    // row; both travel as intent extras.
                    Usuario2 usuariochat = new Usuario2(Globales.id01, Globales.nomb01);

                    Usuario2 usuariochat2 = new Usuario2(listaUsuarios.get(position).getId(), listaUsuarios.get(position).getNomb());



                    intent.putExtra("foto", listaUsuarios.get(position).getId());
                    intent.putExtra("dom", dom);
                    intent.putExtra("usuario", usuariochat);
                    intent.putExtra("usuarioDestino", usuariochat2);
                    context.startActivity(intent);
                } else{
                    Toast.makeText(context,"Necesitas Registrarte para entrar a esta opci\u00f3n.",Toast.LENGTH_LONG).show();
                }


            }
        });

    }

    /**
     * Swaps the list reference and redraws every row; positions held by an open dialog still refer
     * to the list it was opened with only until a bind reads the new list.
     */
    public void filtrar(ArrayList<Usuario1> filtroUsuarios){
        listaUsuarios=filtroUsuarios;
        notifyDataSetChanged();
    }

    /**
     * Holds the row views plus the last custom download target, so onBindViewHolder can cancel it
     * when the holder is reused.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txNomb,txNomb2,txNomb3;
        CircularImageView imageV;
        /**
         * Null until the first download is started for this holder; it is not reset when a bind
         * loads from a local file.
         */
        CustomTarget<Bitmap> target;
        Context context;

        public UsuarioViewHolder(@NonNull View itemView) {
            super(itemView);
            // Context of the row view, used here instead of the adapter's for Tabla and the
            // animation.
            context = itemView.getContext();
            txNomb = (TextView) itemView.findViewById(R.id.textNoti2);
            txNomb2 = (TextView) itemView.findViewById(R.id.textNoti3);
            txNomb3 = (TextView) itemView.findViewById(R.id.textNoti4);
            imageV = (CircularImageView) itemView.findViewById(R.id.imageV3);


        }

        void setOnClickListeners() {
            // Only the photo is registered, so the click handler receives nothing else from this
            // holder.
            imageV.setOnClickListener(this);



        }

        @Override
        public void onClick(View v) {


            Tabla tabla = new Tabla(context);

            int ide = v.getId();
            int pos = getAdapterPosition();


            // Plays the bounce animation on the photo; the click opens nothing else.
            if (ide == R.id.imageV3) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                imageV.startAnimation(animation);




            }


        }

    }
}
