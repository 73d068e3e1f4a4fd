/*
 * Fills each row of a RecyclerView from a UsuMensajes list with the sender's name, a text block
 * made of date, message and group, a count text, a status icon picked by the message's "que" code,
 * and the sender's avatar. A sender's avatar is read from the external "clientes2" folder when
 * Tabla knows the sender and the file exists. Otherwise the low-resolution image is downloaded
 * from dom, saved there and shown. Tapping a row opens ChatEspecifico for the current user and the
 * sender. Tapping the avatar opens a dialog that caches the full-size image in the "clientes"
 * folder and fills contact details from a Volley request.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdMensajes2 extends RecyclerView.Adapter<AdMensajes2.UsuarioViewHolder>{
    ArrayList<Mensaje> lista= new ArrayList<>();
    Context context;
    /**
     * Source of every row, of the item count and of the position lookups in the click handlers;
     * the field is assigned the caller's list, so the caller must notify the adapter after
     * changing it.
     */
    List<UsuMensajes> listaMensajes;
    /**
     * dom is the prefix of every server URL built here; id and nomb describe the current user
     * handed to the chat screen.
     */
    String dom,id,nomb,dire,ciudad,celu;
    List<UsuMensajes> listaMensajeBak;


    /**
     * Both lists are stored as the caller's references.
     */
    public AdMensajes2(Context context, List<UsuMensajes> listaMensajes, String dom, String id, String nomb, String dire, String celu, String ciudad, List<UsuMensajes> listaMensajeBak) {
        this.context = context;
        this.listaMensajes = listaMensajes;
        this.dom = dom;
        this.id = id;
        this.nomb = nomb;
        this.dire = dire;
        this.celu = celu;
        this.ciudad = ciudad;
        this.listaMensajeBak = listaMensajeBak;
    }

    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the row to itself; the parent is passed
        // only so the layout params are resolved.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_noleidos, viewGroup, false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UsuarioViewHolder usuarioViewHolder, final int i) {
        usuarioViewHolder.txNomb.setText(listaMensajes.get(i).getNombreOrigen());
        // Globales.tema "B" gives black text and avatar border; every other value gives white.
        if (Globales.tema.equals("B")) {
            usuarioViewHolder.txNomb.setTextColor(Color.BLACK);
            usuarioViewHolder.txFecha.setTextColor(Color.BLACK);
            usuarioViewHolder.imageV.setBorderColor(Color.BLACK);
            usuarioViewHolder.txTot.setTextColor(Color.BLACK);
        }else{
            usuarioViewHolder.txNomb.setTextColor(Color.WHITE);
            usuarioViewHolder.txFecha.setTextColor(Color.WHITE);
            usuarioViewHolder.imageV.setBorderColor(Color.WHITE);
            usuarioViewHolder.txTot.setTextColor(Color.WHITE);
        }
        // For mensaje "Hola" and grupo "Ventas" the text becomes the date, a line break, then
        // "Hola   (Ventas)".
        usuarioViewHolder.txFecha.setText(listaMensajes.get(i).getFecha()+"\n"+listaMensajes.get(i).getMensaje()+"   ("+listaMensajes.get(i).getGrupo()+")");


        // Both branches set the text, so a recycled row never keeps the count of the item it
        // showed before.
        if(!listaMensajes.get(i).getMens().equals("")){
            usuarioViewHolder.txTot.setText(listaMensajes.get(i).getMens());
        }else{
            usuarioViewHolder.txTot.setText("");
        }

        final String ruta= context.getExternalFilesDir("clientes")+"/"+listaMensajes.get(i).getUsuarioOrigen()+".png";
        File file = new File(ruta);
        // Row avatars live in "clientes2", separate from the full-size images the dialog keeps in
        // "clientes"; both are named by the sender code.
        final String ruta2=context.getExternalFilesDir("clientes2")+"/"+listaMensajes.get(i).getUsuarioOrigen()+".png";
        final File archivoFoto = new File(ruta2);
        final Tabla tabla= new Tabla(context);
        // The result is compared with "NO" below to see whether the sender is registered.
        String fotoBuscada= tabla.buscarFoto(listaMensajes.get(i).getUsuarioOrigen());
        // Icono de estado del mensaje
        if(listaMensajes.get(i).getQue().equals("0")){
            Glide.with(context)
                    .load(R.drawable.reloj)
                    .into(usuarioViewHolder.estado);
        }
        if(listaMensajes.get(i).getQue().equals("1")){
            Glide.with(context)
                    .load(R.drawable.carta)
                    .into(usuarioViewHolder.estado);
        }
        if(listaMensajes.get(i).getQue().equals("2")){
            Glide.with(context)
                    .load(R.drawable.ojos2)
                    .into(usuarioViewHolder.estado);
        }
        if(listaMensajes.get(i).getQue().equals("3")){
            Glide.with(context)
                    .load(R.drawable.ojos)
                    .into(usuarioViewHolder.estado);
        }
        if(listaMensajes.get(i).getQue().equals("4")){
            Glide.with(context)
                    .load(R.drawable.ojos)
                    .into(usuarioViewHolder.estado);
        }
        if(listaMensajes.get(i).getQue().equals("5")){
            Glide.with(context)
                    .load(R.drawable.ojos)
                    .into(usuarioViewHolder.estado);
        }
        // Codes 3 to 6 all show the same icon. A code outside 0 to 6 loads nothing, so a recycled
        // holder keeps the icon from its previous binding.
        if(listaMensajes.get(i).getQue().equals("6")){
            Glide.with(context)
                    .load(R.drawable.ojos)
                    .into(usuarioViewHolder.estado);
        }


        // Cancels the download a previous binding of this holder may still have pending, so a late
        // result cannot draw another sender's avatar into this row.
        Glide.with(context).clear(usuarioViewHolder.fotoTarget);
        // Foto no registrada: descargarla, guardarla y registrarla en la tabla
        if(fotoBuscada.equals("NO")){
            // Memory and disk caches are skipped so the image always comes from the server,
            // decoded at its original size, and the only copy kept is the file written in
            // onResourceReady.
            CustomTarget target=  Glide.with(context)
                    .asBitmap()
                    .load(dom+"/clientes/low/"+listaMensajes.get(i).getUsuarioOrigen()+".png")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.cara)
                    .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            FileOutputStream out = null;
                            try {
                                // The bitmap is written as JPEG quality 80 under the .png name,
                                // then read back from that file for display. If writing fails, the
                                // stack trace is printed and the view shows whatever decodeFile
                                // returns.
                                out = new FileOutputStream(ruta2);

                                resource.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            usuarioViewHolder.imageV.setImageBitmap(BitmapFactory.decodeFile(ruta2));
                            // Registering the sender with getFoto sends later bindings of this
                            // sender to the else branch. i is the position captured when this row
                            // was bound.
                            tabla.agregarFoto(listaMensajes.get(i).getUsuarioOrigen(),listaMensajes.get(i).getFoto());

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            // Kept so the clear at the top of the next binding can cancel this download.
            usuarioViewHolder.fotoTarget= target;
        }else{
            // Registered sender with a cached file: load it from the file Uri with no disk cache,
            // so Glide does not keep a second copy.
            if(archivoFoto.exists()){
                Uri URI_file = Uri.fromFile(archivoFoto);
                Glide.with(context)
                        .load(URI_file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.cara)
                        .into(usuarioViewHolder.imageV);
            }else{
                // Registered sender whose file is missing: download and save it again as above,
                // without touching Tabla because the sender is already recorded.
                usuarioViewHolder.fotoTarget= Glide.with(context)
                        .asBitmap()
                        .load(dom+"/clientes/low/"+listaMensajes.get(i).getUsuarioOrigen()+".png")
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.cara)
                        .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                FileOutputStream out = null;
                                try {
                                    out = new FileOutputStream(ruta2);

                                    resource.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                usuarioViewHolder.imageV.setImageBitmap(BitmapFactory.decodeFile(ruta2));

                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }





        // The row container's listener is set once in the constructor, and the avatar's listener
        // is set here on each binding; both point to the same holder.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        // One row per entry of listaMensajes.
        return listaMensajes.size();
    }

    /**
     * Non-static inner class so its click handler can read the adapter's list, dom, id and nomb
     * and call mostrarDialogoPersonalizado.
     */
    public class UsuarioViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView txNomb,txFecha,txTot;
        ConstraintLayout constraintLayout;
        Context context;
        CircularImageView imageV,estado;
        /**
         * Pending avatar download for this holder, replaced on each binding that starts one.
         */
        CustomTarget<Bitmap> fotoTarget;


        public UsuarioViewHolder(View itemView) {
            super(itemView);
            context=itemView.getContext();
            txFecha=(TextView)itemView.findViewById(R.id.txFecha);
            txNomb=(TextView)itemView.findViewById(R.id.txNomb);
            // textView18 shows the getMens value.
            txTot=(TextView)itemView.findViewById(R.id.textView18);
            constraintLayout =(ConstraintLayout)itemView.findViewById(R.id.noleido);
            imageV=(CircularImageView)itemView.findViewById(R.id.imageV);
            estado=(CircularImageView)itemView.findViewById(R.id.imageView87);

            constraintLayout.setOnClickListener(this);
        }

        void setOnClickListeners() {
            imageV.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // One handler serves both views, and the view id tells a row tap (noleido) from an
            // avatar tap (imageV).
            int ide = v.getId();
            Tabla tabla= new Tabla(context);
            if(ide==R.id.noleido){
                Intent intent= new Intent(context,ChatEspecifico.class);
                // The current user and the sender are passed as Usuario2 extras. "foto" carries
                // the sender code, the same code the avatar files are named by.
                Usuario2 usuariochat= new Usuario2(id,nomb);
                Usuario2 usuarioDestino= new Usuario2(listaMensajes.get(getAdapterPosition()).getUsuarioOrigen(),listaMensajes.get(getAdapterPosition()).getNombreOrigen());
                intent.putExtra("foto",listaMensajes.get(getAdapterPosition()).getUsuarioOrigen());
                intent.putExtra("dom",dom);
                intent.putExtra("usuario",usuariochat);
                intent.putExtra("usuarioDestino",usuarioDestino);
                context.startActivity(intent);
            }
            if(ide==R.id.imageV){
                // The bounce animation starts on the avatar while the dialog opens; the item's
                // getFoto value is passed as the fecha argument.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                imageV.startAnimation(animation);
                mostrarDialogoPersonalizado(getAdapterPosition(),listaMensajes.get(getAdapterPosition()).getFoto());

            }



        }
    }
    /**
     * Shows a sender's profile dialog. It keeps the full-size image in the "clientes" folder and
     * downloads it again when the value Tabla holds for the sender differs from fecha, then stores
     * fecha after a successful download. Contact details are requested from the server unless the
     * sender is "admin".
     */
    private void mostrarDialogoPersonalizado(final int pos, final String fecha) {
        // Crear el diálogo
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.cliente_personalizado, null);

        builder.setView(view);

        // Mostrar el diálogo
        final AlertDialog dialog = builder.create();
        // The dialog is shown before its views are filled; they are looked up on the inflated
        // view, so later changes, including the asynchronous ones, appear in the open dialog.
        dialog.setCancelable(true);
        dialog.show();
        ImageView img= view.findViewById(R.id.imageView12);
        ImageView atras=view.findViewById(R.id.imageView85);
        TextView nom= view.findViewById(R.id.textView37);
        final TextView nom2= view.findViewById(R.id.textView4);
        nom.setText(listaMensajes.get(pos).getNombreOrigen().toUpperCase());
        // Placeholder labels stay until a server response replaces the whole text.
        nom2.setText("Usuario: "+listaMensajes.get(pos).getUsuarioOrigen()+"\n"+"Celular:"+"\n"+"Direccion:"+"\n"+"Ocupacion:"+"\n"+"Correo:"+"\n"+"Pagina:"+"\n"+"Lugar");


        final Tabla tabla= new Tabla(context);
        final String ruta= context.getExternalFilesDir("clientes")+"/"+listaMensajes.get(pos).getUsuarioOrigen()+".png";
        File archivo =new File(ruta);

        // No local file yet: fetch the full-size image, save it, show it, and record fecha through
        // modificarFoto so the next opening can compare against it.
        if(!archivo.exists()){
            Glide.with(context)
                    .asBitmap()
                    .load(dom+"/clientes/"+listaMensajes.get(pos).getUsuarioOrigen()+".png")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            FileOutputStream out = null;
                            try {
                                out = new FileOutputStream(ruta);

                                resource.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            img.setImageBitmap(BitmapFactory.decodeFile(ruta));
                            tabla.modificarFoto(listaMensajes.get(pos).getUsuarioOrigen(),fecha);

                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }else{
            // Si la fecha registrada no coincide, la foto local está desactualizada
            String fechai= tabla.buscarFoto(listaMensajes.get(pos).getUsuarioOrigen());
            // With "A" stored in Tabla and fecha "B", the file is deleted and fetched again, and
            // Tabla then holds "B", so the next opening takes the local-file branch.
            if(!fecha.equals(fechai)){
                // The old file is deleted before the download starts. If the download fails, the
                // next opening finds no file and takes the first branch.
                archivo.delete();
                Glide.with(context)
                        .asBitmap()
                        .load(dom+"/clientes/"+listaMensajes.get(pos).getUsuarioOrigen()+".png")
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                FileOutputStream out = null;
                                try {
                                    out = new FileOutputStream(ruta);

                                    resource.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                img.setImageBitmap(BitmapFactory.decodeFile(ruta));
                                tabla.modificarFoto(listaMensajes.get(pos).getUsuarioOrigen(),fecha);

                            }
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }else{
                // Stored value matches: show the cached file without a network request.
                Uri URI_file = Uri.fromFile(archivo);

                Glide.with(context)
                        .load(URI_file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(img);
            }

        }


        // The viewer opens only when the full-size file exists, so a tap before the download has
        // saved it does nothing.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as ruta above, rebuilt from pos at tap time.
                final String ruta= context.getExternalFilesDir("clientes")+"/"+listaMensajes.get(pos).getUsuarioOrigen()+".png";

                File f = new File(ruta);
                if(f.exists()){
                    Intent intent1 = new Intent(context,Ver.class);
                    intent1.putExtra("cod",listaMensajes.get(pos).getUsuarioOrigen());
                    intent1.putExtra("grupo","clientes");
                    intent1.putExtra("que","interno");
                    intent1.putExtra("dom",dom);
                    intent1.putExtra("audio","");

                    context.startActivity(intent1);
                }

            }
        });


        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }


        });
        // For the "admin" sender no lookup is made, so the dialog keeps the placeholder labels.
        if(!listaMensajes.get(pos).getUsuarioOrigen().equals("admin")){
            // The sender code is appended as the codigo query value of buscar_cliente.php; the
            // response is expected to be a JSON array.
            JsonArrayRequest jsonArrayRequest= new JsonArrayRequest(dom+"/buscar_cliente.php?codigo="+listaMensajes.get(pos).getUsuarioOrigen(), new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    // Each element overwrites nom2, so the last element that parses wins. An
                    // element missing any key throws JSONException, which is ignored and leaves
                    // the previous text. The city goes on the last line without a label.
                    for (int i = 0; i < response.length(); i++) {
                        try {

                            JSONObject jsonObject = response.getJSONObject(i);

                            nom2.setText("Usuario: "+jsonObject.getString("cli_id")+"\n"+"Celular: "+jsonObject.getString("cli_celu")+"\n"+"Direccion: "+jsonObject.getString("cli_dire")+"\n"+"Ocupacion: "+jsonObject.getString("ocupacion")+"\n"+"Correo: "+jsonObject.getString("mail1")+"\n"+"Pagina: "+jsonObject.getString("canal")+"\n"+jsonObject.getString("cli_ciudad"));

                        } catch (JSONException e) {

                        }
                    }


                }

            }, new Response.ErrorListener() {

                // On a network or server error nothing changes and the placeholder labels remain.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });

            // Every dialog shares one RequestQueue on CustomHurlStack.
            RequestQueue requestQueue = Globales.cola(context);
            // Volley delivers the response on the main thread, which is why onResponse can set
            // nom2 directly.
            requestQueue.add(jsonArrayRequest);
        }

    }
}
