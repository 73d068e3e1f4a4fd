/*
 * Shows a list of MensajeChat posts as RecyclerView rows and handles every tap and long press on
 * those rows. onBindViewHolder fills in the text and the avatar. It also loads the post picture: a
 * cached copy from the app's external "paginas" folder if there is one, or else a download that it
 * stores there. Audio and video files are fetched only on demand by downloadFile2 into the canal
 * folder. Audio then plays in a dialog, and video plays in the VideoView that the host passes in.
 * Taps also lead to reactions (cambiaIcono), comments, deletion (eliminar_mensaje), contacts and
 * notifications, each sent as a Volley POST under Globales.dom. While a download runs, a message's
 * estado is "1", which blocks further taps and saves on it; the download sets it back to "0" when
 * it ends.
 */
package com.example.compraventa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterPagina extends RecyclerView.Adapter<AdapterPagina.ViewHolderMensajes> {
    /**
     * These views belong to the host screen, not to a row. Every row plays its video in this one
     * VideoView. cruz is shown when playback starts, and cruz and maxVid are both hidden when an
     * error hits.
     */
    VideoView video;
    ImageView cruz,maxVid;

    /**
     * Dialogs are built on this context, activities are started from it, and it also supplies the
     * external files folders that every cache path uses.
     */
    Context contexto;
    /**
     * The adapter keeps this list by reference, so removals and estado changes made here are seen
     * by whoever holds the same list. filtrar swaps it for another list, and positions kept in
     * callbacks then index the new one.
     */
    ArrayList<MensajeChat> listaMensajes;

    /**
     * canal is used twice: as the server folder in Globales.dom/canal/id.ext and as the external
     * files subfolder for audio and video. id is sent as id2 when adding a contact. dire and celu
     * are forwarded to Comentarios. menu is compared with "NO" and "SI" to switch row behaviour.
     */
    String canal,id,nomb,dire,celu,menu;
    int arch;
    ProgressDialog progressDialog;
    Bitmap bitmap;

    /**
     * Only stores the arguments, so the adapter shares the caller's list object rather than
     * holding its own copy.
     */
    public AdapterPagina(Context contexto, ArrayList<MensajeChat> listaMensajes,String canal,String id,String nomb,String dire, String celu, VideoView video, ImageView cruz, ImageView maxVid,String menu) {
        this.contexto = contexto;
        this.listaMensajes = listaMensajes;
        this.canal=canal;
        this.id=id;
        this.nomb=nomb;
        this.dire=dire;
        this.celu=celu;
        this.video=video;
        this.cruz=cruz;
        this.maxVid=maxVid;
        this.menu=menu;
    }

    @Override
    public ViewHolderMensajes onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means the item root's own layout_* attributes are not
        // applied; RecyclerView then gives the row its default layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_mensaje,null,false);
        return new ViewHolderMensajes(view);
    }

    /**
     * Rows are recycled, so each property this method may change for one flag has to be set again
     * for the next item bound to the same holder. The picture view is reset first, and the flag
     * letters in getImagen then turn on the parts this item needs.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ViewHolderMensajes holder, int position) {
        // menu is fixed for the adapter's life, so on a "NO" adapter the comment views are shown
        // on every row. Otherwise they stay as the layout declares them.
        if(menu.equals("NO")) {
            holder.tvCom.setVisibility(View.VISIBLE);
            holder.tvComen.setVisibility(View.VISIBLE);
        }
       Tabla tabla=new Tabla(contexto);

        holder.tvNombreUsuario.setText(listaMensajes.get(position).getNombre());
        holder.tvMensaje.setText(listaMensajes.get(position).getMensaje());
        // The date and the time are joined with " - ". The same joined text is sent to Comentarios
        // when the comment view is tapped.
        holder.tvFecha.setText(listaMensajes.get(position).getFecha()+" - "+listaMensajes.get(position).getHora());

        // Theme "B" uses black text and a black avatar border. Any other value of Globales.tema
        // uses white.
        if(Globales.tema.equals("B")){
            holder.tvNombreUsuario.setTextColor(Color.BLACK);
            holder.tvFecha.setTextColor(Color.BLACK);
            holder.image2.setBorderColor(Color.BLACK);
            holder.tvMensaje.setTextColor(Color.BLACK);
        }else{
            holder.tvNombreUsuario.setTextColor(Color.WHITE);
            holder.tvFecha.setTextColor(Color.WHITE);
            holder.image2.setBorderColor(Color.WHITE);
            holder.tvMensaje.setTextColor(Color.WHITE);
        }
        // getComen must hold a whole number. "3" is shown as "3", "0" leaves the view empty, and a
        // non-numeric text makes parseInt throw NumberFormatException while the row is being
        // bound.
        if(Integer.parseInt(listaMensajes.get(position).getComen())!=0) {
            holder.tvComen.setText(listaMensajes.get(position).getComen());
        }else{
            holder.tvComen.setText("");
        }

        // The avatar comes from Globales.dom/clientes/low/<origen>.png and is not written to
        // Glide's disk cache, so a changed picture on the server can show on a later bind. The
        // cara drawable is shown while it loads.
        Glide.with(contexto)
                .load(Globales.dom+"/clientes/low/"+listaMensajes.get(position).getOrigen()+".png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.cara)
                .into(holder.image2);
        // The picture view is collapsed to 1 px, emptied and hidden, so a recycled holder never
        // shows the previous item's picture. The S and V branches below open it again.
        holder.image1.getLayoutParams().height=1;
        holder.image1.setImageResource(0);
        holder.image1.setVisibility(View.INVISIBLE);
        // getImagen is a set of flag letters checked with contains. S means a picture, V a video
        // with a png thumbnail, A audio, and B and C pick the text style. For example, "SB" gives
        // a picture plus large bold centred text.
        if(listaMensajes.get(position).getImagen().contains("S")){
            String ruta=contexto.getExternalFilesDir("paginas")+"/"+listaMensajes.get(position).getIdMensaje()+".png";
            final String idM=listaMensajes.get(position).getIdMensaje();
            File f=new File(ruta);
            // Layout params are in pixels, so the picture row gets 400 px of height. The width is
            // left as the layout or an earlier bind set it.
            holder.image1.getLayoutParams().height=400;
            holder.image1.setVisibility(View.VISIBLE);
            // With no cached copy, the full-size bitmap is fetched from
            // Globales.dom/canal/<id>.png. The callback writes it into the cache, so the next bind
            // of this item takes the Uri branch instead of downloading again.
            if(!f.exists()) {
                Glide.with(contexto).asBitmap().load((Globales.dom + "/" + canal + "/" + listaMensajes.get(position).getIdMensaje() + ".png"))
                        .error(R.drawable.fondo)
                        .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onLoadCleared(Drawable placeholder) { }
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The id is the one captured at bind time. The image is shown only
                                // if the holder still holds that item when the download ends.
                                String ruta = contexto.getExternalFilesDir("paginas")+"/"+idM + ".png";
                                try {
                                    FileOutputStream out = new FileOutputStream(ruta);
                                    // The bytes are JPEG at quality 80 even though the file name
                                    // ends in .png. BitmapFactory and Glide detect the format from
                                    // the content, so reading the file back still works.
                                    resource.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                int p = holder.getAdapterPosition();
                                if (p != RecyclerView.NO_POSITION && listaMensajes.get(p).getIdMensaje().equals(idM)) {
                                    holder.image1.setImageBitmap(BitmapFactory.decodeFile(ruta));
                                }
                            }
                        });
            }else{
                // The memory cache is skipped and nothing is written to Glide's disk cache, so the
                // local file is decoded fresh on each bind. If the file is rewritten under the
                // same name, its new content shows.
                Uri imageUri = Uri.fromFile(f);
                Glide.with(contexto).load(imageUri)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.image1);
            }
        }
        // B sets the message to 25 sp, bold and centred, and C sets it to 16 sp, left-aligned and
        // normal. When both letters are present, C is applied second and wins. With neither, the
        // holder keeps whatever style it was last given.
        if(listaMensajes.get(position).getImagen().contains("B")){
            holder.tvMensaje.setTextSize(25);
            holder.tvMensaje.setGravity(Gravity.CENTER);
            holder.tvMensaje.setTypeface(Typeface.DEFAULT_BOLD);

        }
        if(listaMensajes.get(position).getImagen().contains("C")){
            holder.tvMensaje.setTextSize(16);
            holder.tvMensaje.setGravity(Gravity.LEFT);
            holder.tvMensaje.setTypeface(Typeface.DEFAULT);
        }

        // A video row shows its png thumbnail in a fixed 400 x 400 px view, using the same cache
        // folder, download and position check as the S branch. Tapping the thumbnail plays the mp4
        // from the canal folder.
        if(listaMensajes.get(position).getImagen().contains("V")) {
            holder.image1.setVisibility(View.VISIBLE);
            holder.image1.getLayoutParams().width=400;
            holder.image1.getLayoutParams().height=400;
            String rutapng=contexto.getExternalFilesDir("paginas")+"/"+listaMensajes.get(position).getIdMensaje()+".png";
            final String idV=listaMensajes.get(position).getIdMensaje();
            File f2=new File(rutapng);
            if(!f2.exists()) {
                Glide.with(contexto).asBitmap().load((Globales.dom + "/" + canal + "/" + listaMensajes.get(position).getIdMensaje() + ".png"))
                        .error(R.drawable.fondo)
                        .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onLoadCleared(Drawable placeholder) { }
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                String ruta = contexto.getExternalFilesDir("paginas")+"/"+idV + ".png";
                                try {
                                    FileOutputStream out = new FileOutputStream(ruta);
                                    resource.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                int p = holder.getAdapterPosition();
                                if (p != RecyclerView.NO_POSITION && listaMensajes.get(p).getIdMensaje().equals(idV)) {
                                    holder.image1.setImageBitmap(BitmapFactory.decodeFile(ruta));
                                }
                            }
                        });
            }else{
                Uri imageUri = Uri.fromFile(f2);
                Glide.with(contexto).load(imageUri)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.image1);
            }
        }
        // The icon tells whether the mp3 is already cached: play2 means a tap will download it
        // first, and play means a tap opens the player straight away. Only the cached case clears
        // the background resource.
        if(listaMensajes.get(position).getImagen().contains("A")) {
            holder.playAudio.setVisibility(View.VISIBLE);
            String ruta=contexto.getExternalFilesDir(canal)+"/"+listaMensajes.get(position).getIdMensaje()+".mp3";
            File f=new File(ruta);
            if (!f.exists()) {
                Glide.with(contexto).load(R.drawable.play2).into(holder.playAudio);
            } else {
                holder.playAudio.setBackgroundResource(0);
                Glide.with(contexto).load(R.drawable.play).into(holder.playAudio);
            }
        } else {
            holder.playAudio.setVisibility(View.INVISIBLE);
        }

        // An empty message hides the text view and collapses it to 1 px, so a post with only media
        // takes no gap. Non-empty text restores WRAP_CONTENT, which undoes the collapse on a
        // recycled holder.
        if(listaMensajes.get(position).getMensaje().equals("")) {
            holder.tvMensaje.setVisibility(View.INVISIBLE);
            holder.tvMensaje.getLayoutParams().height=1;
        }else{
            holder.tvMensaje.setVisibility(View.VISIBLE);
            holder.tvMensaje.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }

    /**
     * The holder is the single click listener for all of its clickable views. onClick tells them
     * apart by view id and reads the item at the current adapter position.
     */
    public class ViewHolderMensajes extends RecyclerView.ViewHolder implements View.OnClickListener{

        ConstraintLayout ct;
        TextView tvNombreUsuario,tvMensaje,tvFecha,tvCom,tvComen,ticon1,ticon2,ticon3,ticon4;
        ImageView image1,icon1,icon2,icon3,icon4,lista,playAudio;
        CircularImageView image2;


        public ViewHolderMensajes(@NonNull View itemView) {
            super(itemView);
            ct=itemView.findViewById(R.id.ct);
            tvNombreUsuario=itemView.findViewById(R.id.tvNombreUsuario);
            tvMensaje=itemView.findViewById(R.id.tvMensaje);
            tvFecha=itemView.findViewById(R.id.tvFecha);
            image1=itemView.findViewById(R.id.imageView17);
            image2=itemView.findViewById(R.id.imageV2);
            icon1=itemView.findViewById(R.id.imageView26);
            icon2=itemView.findViewById(R.id.imageView27);
            icon3=itemView.findViewById(R.id.imageView28);
            icon4=itemView.findViewById(R.id.imageView29);
            lista=itemView.findViewById(R.id.imageView56);
            playAudio=itemView.findViewById(R.id.imageView153);
            tvCom=itemView.findViewById(R.id.textView68);
            tvComen=itemView.findViewById(R.id.textView32);
            ticon1=itemView.findViewById(R.id.textView70);
            ticon2=itemView.findViewById(R.id.textView71);
            ticon3=itemView.findViewById(R.id.textView72);
            ticon4=itemView.findViewById(R.id.textView73);

            // The holder is registered as the click listener for eleven views: the audio button,
            // the picture, the avatar, the comment label, the four reaction icons, the reaction
            // list, the name and the date.
            playAudio.setOnClickListener(this);
            image1.setOnClickListener(this);
            image2.setOnClickListener(this);
            tvCom.setOnClickListener(this);
            icon1.setOnClickListener(this);
            icon2.setOnClickListener(this);
            icon3.setOnClickListener(this);
            icon4.setOnClickListener(this);
            lista.setOnClickListener(this);
            tvNombreUsuario.setOnClickListener(this);
            tvFecha.setOnClickListener(this);

            // The VideoView is shared by every holder and keeps a single error listener, so the
            // failing item is found from the path stored in Globales.archivoVid. On
            // error, the cached mp4 is deleted and downloaded again, and the item is marked with
            // estado "1" while that happens. Returning true tells the VideoView the error is
            // handled.
            video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                    video.setVisibility(View.INVISIBLE);
                    cruz.setVisibility(View.INVISIBLE);
                    maxVid.setVisibility(View.INVISIBLE);
                    // The whole list is scanned for the mp4 path stored in Globales.archivoVid,
                    // and the last match wins. If the path belongs to no item in the current list
                    // (for example after filtrar), p stays -1 and only the views are hidden.
                    int p=-1;
                    for(int k=0;k<listaMensajes.size();k++){
                        if((contexto.getExternalFilesDir(canal)+"/"+listaMensajes.get(k).getIdMensaje()+".mp4").equals(Globales.archivoVid))p=k;
                    }
                    if(p==-1)return true;
                    String ruta=contexto.getExternalFilesDir(canal)+"/"+listaMensajes.get(p).getIdMensaje()+".mp4";
                    File f=new File(ruta);
                    // The broken file is removed first, because the click path only plays a file
                    // that exists; the fresh download then writes to the same path.
                    f.delete();
                    String FilePhth=contexto.getExternalFilesDir(canal)+"/"+listaMensajes.get(p).getIdMensaje()+".mp4";
                    downloadFile2(Globales.dom+"/"+canal+"/"+listaMensajes.get(p).getIdMensaje()+".mp4",p,FilePhth);
                    listaMensajes.get(p).setEstado("1");
                    notifyItemChanged(p);
                    return true;
                }
            });

            image1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    // A long press does something only for items with a picture, audio or video
                    // flag, and only while no download is running for that item (estado other than
                    // "1").
                    if((listaMensajes.get(getAdapterPosition()).getImagen().contains("S")||listaMensajes.get(getAdapterPosition()).getImagen().contains("A")||listaMensajes.get(getAdapterPosition()).getImagen().contains("V"))&&!listaMensajes.get(getAdapterPosition()).getEstado().equals("1")) {
                        String ext="";
                        String archivo=listaMensajes.get(getAdapterPosition()).getIdMensaje();
                        // If several letters are present, the later check wins: V over A over S.
                        // Pictures are taken from "paginas", audio and video from the canal folder.
                        if(listaMensajes.get(getAdapterPosition()).getImagen().contains("S"))ext=".png";
                        if(listaMensajes.get(getAdapterPosition()).getImagen().contains("A"))ext=".mp3";
                        if(listaMensajes.get(getAdapterPosition()).getImagen().contains("V"))ext=".mp4";
                        // Worked example: id "57" with flags "V" reads <canal folder>/57.mp4 and
                        // targets Download/57.mp4, while flags "S" alone read paginas/57.png.
                        String ruta=contexto.getExternalFilesDir(ext.equals(".png")?"paginas":canal)+"/"+archivo+ext;
                        String dest=archivo+ext;
                        final File destino =  new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),archivo+ext);
                        File f=new File(ruta);
                        // A file that was never downloaded cannot be saved, so the user gets the
                        // "No hay Archivo" toast instead of the dialog.
                        if(f.exists()){
                            long longitu=f.length();
                            String lon=Long.toString(longitu);
                            final CharSequence[] opciones={"Aceptar","Cancelar"};
                            final AlertDialog.Builder alertOpciones=new AlertDialog.Builder(contexto);
                            alertOpciones.setTitle("Guardar en carpeta Download");
                            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    if(opciones[i].equals("Aceptar")){
                                        // An existing file of the same name in Download is left
                                        // untouched and no copy is made. The success toast below
                                        // is shown either way.
                                        if (!destino.exists()) {
                                            // From Android 10 (Q) on, the copy goes through
                                            // MediaStore in copyFileD. Older versions write
                                            // straight to the public Download folder, 1 KB at a
                                            // time, until read returns no more bytes.
                                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                                                copyFileD(f,dest);
                                            }else{
                                                try {
                                                    InputStream in = new FileInputStream(f);
                                                    OutputStream out = new FileOutputStream(destino);
                                                    byte[] buf = new byte[1024];
                                                    int len;
                                                    while ((len = in.read(buf)) > 0) {
                                                        out.write(buf, 0, len);
                                                    }
                                                    in.close();
                                                    out.close();
                                                } catch (IOException ioe) {
                                                    ioe.printStackTrace();
                                                }
                                            }
                                        }
                                        Toast.makeText(contexto,"Archivo "+dest+" copiado en la carpeta Download", Toast.LENGTH_LONG).show();

                                    }
                                    if(opciones[i].equals("Cancelar")){ dialog.dismiss(); }
                                }
                            });
                            alertOpciones.show();

                        }else{
                            Toast.makeText(contexto,"No hay Archivo", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Returning true reports the long press as consumed.
                    return true;
                }
            });

        }

        @Override
        public void onClick(View v) {

            // The position is read at tap time, so it matches the item under the finger even after
            // rows were inserted or removed. Every branch below is an independent if on the view
            // id.
            int po=getAdapterPosition();
            int ide=v.getId();

            // Only a "SI" adapter opens Publicaicones from the name or the date. The extra called
            // "pos" carries the message id, not a list position.
            if(menu.equals("SI")) {
                if(ide==R.id.tvNombreUsuario){
                    Intent intent=new Intent(contexto,Publicaicones.class);
                    intent.putExtra("pos",listaMensajes.get(po).getIdMensaje());
                    contexto.startActivity(intent);
                }
                if(ide==R.id.tvFecha){
                    Intent intent=new Intent(contexto,Publicaicones.class);
                    intent.putExtra("pos",listaMensajes.get(po).getIdMensaje());
                    contexto.startActivity(intent);
                }

            }
            // The four icons send reaction codes "1" to "4", each with its own label for the
            // dialog title. An empty Globales.id01 is treated as not registered, so only a toast
            // is shown.
            if (ide == R.id.imageView26) {
                if (!Globales.id01.equals("")) {
                    cambiaIcono("1", po, "Me Gusta");
                } else {
                    Toast.makeText(contexto, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }
            if (ide == R.id.imageView27) {
                if(!Globales.id01.equals("")){
                    cambiaIcono("2",po,"No me Gusta");
                }else{
                    Toast.makeText(contexto,"Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }
            if (ide == R.id.imageView28) {
                if(!Globales.id01.equals("")){
                    cambiaIcono("3",po,"Gracioso");
                }else{
                    Toast.makeText(contexto,"Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }
            if (ide == R.id.imageView29) {
                if(!Globales.id01.equals("")){
                    cambiaIcono("4",po,"Asombrado");
                }else{
                    Toast.makeText(contexto,"Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
             }
            // The comment screen gets the post's data, the author id, the group and this row's
            // list position as text, together with the value "SI" under "canal".
            if(ide==R.id.textView68) {
                Intent intent = new Intent(contexto,Comentarios.class);
                intent.putExtra("idd", listaMensajes.get(po).getOrigen());
                intent.putExtra("dom", Globales.dom);
                intent.putExtra("dire", dire);
                intent.putExtra("celu", celu);
                intent.putExtra("idcom", listaMensajes.get(po).getIdMensaje());
                intent.putExtra("mensaje", listaMensajes.get(po).getMensaje());
                intent.putExtra("foto", listaMensajes.get(po).getImagen());
                intent.putExtra("nomb2", listaMensajes.get(po).getNombre());
                intent.putExtra("fecha", listaMensajes.get(po).getFecha()+" - "+listaMensajes.get(po).getHora());
                intent.putExtra("grupo", canal);
                intent.putExtra("posicion", Integer.toString(po));
                intent.putExtra("canal", "SI");
                contexto.startActivity(intent);
            }
            // The reaction list screen receives the four current counts of the post, so it can
            // show them without loading them again.
            if(ide==R.id.imageView56) {
                Intent intent = new Intent(contexto,iconos.class);
                intent.putExtra("dom",Globales.dom);
                intent.putExtra("idMensaje",listaMensajes.get(po).getIdMensaje());
                intent.putExtra("grupo",canal);
                intent.putExtra("ic1",listaMensajes.get(po).getIcon1());
                intent.putExtra("ic2",listaMensajes.get(po).getIcon2());
                intent.putExtra("ic3",listaMensajes.get(po).getIcon3());
                intent.putExtra("ic4",listaMensajes.get(po).getIcon4());
                intent.putExtra("cual2","1");
                intent.putExtra("dosiconos","0");
                contexto.startActivity(intent);
           }
            // The choices depend on who taps. The author of the post gets delete and
            // notifications, an administrator gets message and delete, and anyone else gets
            // message and add contact. Choices are matched by their label text, so a label doubles
            // as the key for its action.
            if(ide==R.id.imageV2) {
                if(!Globales.id01.equals("")) {
                    CharSequence[] opciones;
                    if (listaMensajes.get(po).getOrigen().equals(Globales.id01)) {
                        opciones = new CharSequence[]{"Eliminar Publicacion",  "Enviar Notificaciones", "Cancelar"};
                    }else{
                        if(Globales.administrador) {
                            opciones = new CharSequence[]{"Enviar Mensaje",  "Eliminar Publicacion", "Cancelar"};
                        }else{
                            opciones = new CharSequence[]{"Enviar Mensaje",  "Agregar Contacto", "Cancelar"};
                        }
                    }
                    final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                    alertOpciones.setTitle("Elija una Opcion");
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // Deleting asks for confirmation in a second dialog. The position po
                            // is the one captured when the avatar was tapped.
                            if(opciones[i].equals("Eliminar Publicacion")) {
                                final CharSequence[] opciones1 = {"Aceptar", "Cancelar"};
                                AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                                alertOpciones.setTitle("Desea eliminar la Publicacion");
                                alertOpciones.setItems(opciones1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        if (opciones1[i].equals("Aceptar")) {
                                            eliminar_mensaje(Globales.dom + "/eliminarMensajeChat.php", listaMensajes.get(po).getIdMensaje(), po);
                                        }else{
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alertOpciones.show();
                            }
                            if(opciones[i].equals("Enviar Notificaciones")) {
                                mostrarDialogoMensaje2(listaMensajes.get(po).getMensaje());
                            }
                            if(opciones[i].equals("Ver Foto")) {
                                Intent intent = new Intent(contexto,Ver.class);
                                intent.putExtra("cod", listaMensajes.get(po).getOrigen());
                                intent.putExtra("grupo", "mipagina");
                                intent.putExtra("que", "mipagina");
                                intent.putExtra("dom", Globales.dom);
                                intent.putExtra("audio", "");
                                contexto.startActivity(intent);
                            }
                            if(opciones[i].equals("Enviar Mensaje")) {
                                Intent intent = new Intent(contexto,ChatEspecifico.class);
                                Usuario2 usuariochat=new Usuario2(Globales.id01,Globales.nomb01);
                                Usuario2 usuariochat2=new Usuario2(listaMensajes.get(po).getOrigen(),listaMensajes.get(po).getNombre());
                                intent.putExtra("foto",listaMensajes.get(po).getOrigen());
                                intent.putExtra("dom",Globales.dom);
                                intent.putExtra("usuario",usuariochat);
                                intent.putExtra("usuarioDestino",usuariochat2);
                                contexto.startActivity(intent);
                            }
                            // A new contact is sent to the server only when buscarContacto returns
                            // "V". Any other result shows "El Contacto ya Existe" and nothing is
                            // sent.
                            if(opciones[i].equals("Agregar Contacto")) {
                                Tabla tabla1=new Tabla(contexto);
                                if(tabla1.buscarContacto(listaMensajes.get(po).getOrigen()).equals("V")){
                                    agregarContacto(Globales.dom+"/insertar_contacto.php",listaMensajes.get(po).getOrigen(),listaMensajes.get(po).getNombre());
                                }else{
                                    Toast.makeText(contexto,"El Contacto ya Existe", Toast.LENGTH_LONG).show();
                                }
                                dialog.dismiss();
                            }
                            if (opciones[i].equals("Cancelar")) {
                                dialog.dismiss();
                            }
                        }
                    });

                    alertOpciones.show();
                }else{
                    Toast.makeText(contexto,"Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }
            // A picture-only item opens Ver on the cached png from "paginas". If that file is not
            // there yet, because the bind-time download has not finished, the tap does nothing.
            if(ide==R.id.imageView17) {

                 if(listaMensajes.get(po).getImagen().contains("S")&!listaMensajes.get(po).getImagen().contains("V")) {
                        String ruta =contexto.getExternalFilesDir("paginas")+"/"+listaMensajes.get(po).getIdMensaje()+".png";
                        File f = new File(ruta);
                        if (f.exists()) {
                            Intent intent = new Intent(contexto, Ver.class);
                            intent.putExtra("cod", listaMensajes.get(po).getIdMensaje());
                            intent.putExtra("grupo", "paginas");
                            intent.putExtra("que", "interno");
                            intent.putExtra("dom", Globales.dom);
                            intent.putExtra("audio", "");
                            contexto.startActivity(intent);
                        }
                    }

                 // A cached video plays in the shared VideoView, and its path is stored in
                 // Globales.archivoVid so that the error listener can find the item. Without a
                 // cached file the download starts, and estado is set to "1" only when a network
                 // is up. downloadFile2 does nothing offline, so the item does not stay locked.
                 if(listaMensajes.get(po).getImagen().contains("V") && !listaMensajes.get(po).getEstado().equals("1")) {
                        String ruta =contexto.getExternalFilesDir(canal)+"/"+listaMensajes.get(po).getIdMensaje()+".mp4";
                        File f = new File(ruta);
                        if (f.exists()) {
                            video.setVisibility(View.VISIBLE);
                            cruz.setVisibility(View.VISIBLE);
                            Uri videouri = Uri.parse(ruta);
                            video.setVideoURI(videouri);
                            video.start();
                            Globales.archivoVid=ruta;
                         }else{
                            String FilePhth=contexto.getExternalFilesDir(canal)+"/"+listaMensajes.get(po).getIdMensaje()+".mp4";
                            downloadFile2(Globales.dom+"/"+canal+"/"+listaMensajes.get(po).getIdMensaje()+".mp4",getAdapterPosition(),FilePhth);
                            if(compruebaConexion(contexto))listaMensajes.get(po).setEstado("1");
                            notifyItemChanged(po);
                        }
                 }
            }
            // Audio follows the same rule as video: a cached mp3 opens the player dialog, and
            // otherwise it is downloaded and locked while connected. Taps are ignored while estado
            // is "1".
            if(ide==R.id.imageView153 && listaMensajes.get(po).getImagen().contains("A") && !listaMensajes.get(po).getEstado().equals("1")) {
               String ruta=contexto.getExternalFilesDir(canal)+"/"+listaMensajes.get(po).getIdMensaje()+".mp3";
               File f=new File(ruta);
                if(f.exists()){
                    mostrarDialogoPersonalizado(listaMensajes.get(po).getIdMensaje());
                }else{
                    String FilePhth=contexto.getExternalFilesDir(canal)+"/"+listaMensajes.get(po).getIdMensaje()+".mp3";
                    downloadFile2(Globales.dom+"/"+canal+"/"+listaMensajes.get(po).getIdMensaje()+".mp3",getAdapterPosition(),FilePhth);
                    if(compruebaConexion(contexto))listaMensajes.get(po).setEstado("1");
                    notifyItemChanged(po);
                }
            }
        }
    }

    /**
     * Plays a cached mp3 in a dialog that cannot be cancelled, so it closes only through its
     * buttons or when playback ends. Every way out goes through dismiss, where the listener stops
     * the 1-second updater and releases the player. A prepare failure releases the player itself
     * before that listener is set.
     */
    private void mostrarDialogoPersonalizado(String idAudio) {
        AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
        LayoutInflater inflater = LayoutInflater.from(contexto);
        final View view = inflater.inflate(R.layout.dialog_personalizado, null);
        builder.setView(view);

        final AlertDialog dialog=builder.create();
        dialog.setCancelable(false);
        dialog.show();

        final MediaPlayer mediaPlayer2 = new MediaPlayer();
        TextView txt1 = (TextView) view.findViewById(R.id.textView60);
        TextView txt2 = (TextView) view.findViewById(R.id.textView61);
        ImageView txAtras=(ImageView) view.findViewById(R.id.imageView88);
        ImageView altavoz=(ImageView) view.findViewById(R.id.imageView143);
        RadioGroup rgrup=(RadioGroup)view.findViewById(R.id.rg);
        RadioButton rb1=(RadioButton)view.findViewById(R.id.radioButton2);
        RadioButton rb2=(RadioButton)view.findViewById(R.id.radioButton8);
        Button btnPlay=view.findViewById(R.id.button12);
        final SeekBar seekB = (SeekBar) view.findViewById(R.id.seekBar3);
        seekB.setMax(100);
        final Handler handler = new Handler();

        // The speed radio buttons call setPlaybackParams, which exists only from API 23 (M), so
        // they are hidden on older devices.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M ) {
            rgrup.setVisibility(View.INVISIBLE);
        }

        seekB.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(mediaPlayer2!=null){
                    SeekBar seekB = (SeekBar) v;
                    // The seek bar runs 0 to 100 as a percentage. With a duration of 185000 ms and
                    // progress 40, the code seeks to (185000 / 100) * 40 = 74000 ms and shows
                    // "1:14".
                    int playPosition = (mediaPlayer2.getDuration() / 100) * seekB.getProgress();
                    mediaPlayer2.seekTo(playPosition);
                    txt1.setText(milliSecondsToTimer(mediaPlayer2.getCurrentPosition()));
                }
                // Returning false lets the SeekBar still handle the touch itself, so its thumb
                // moves as well as the player seeking.
                return false;
            }
        });
        String ruta=contexto.getExternalFilesDir(canal)+"/"+idAudio+".mp3";
        // If preparing the player throws IOException, the player is released and the dialog closes.
        try {
            mediaPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer2.setDataSource(ruta);
            mediaPlayer2.prepare();
            txt2.setText(milliSecondsToTimer(mediaPlayer2.getDuration()));
        } catch (IOException e) {
            mediaPlayer2.release();
            dialog.dismiss();
            return;
        }

        // The updater posts itself again every 1000 ms, turning the position into a percentage;
        // 74000 of 185000 ms gives progress 40. It keeps running until removeCallbacks is called
        // on pause, on leaving, or in the dismiss listener.
        final Runnable updater = new Runnable() {
            @Override
            public void run() {
                seekB.setProgress((int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() * 100));
                handler.postDelayed(this, 1000);
                long currentDuration = mediaPlayer2.getCurrentPosition();
                txt1.setText(milliSecondsToTimer(currentDuration));
            }
        };

        // Playback starts as soon as the dialog opens, so the button begins with the pause icon.
        mediaPlayer2.start();
        btnPlay.setBackgroundResource(R.drawable.pause);

        mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                dialog.dismiss();
            }
        });

        int i = (int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() * 100);
        seekB.setProgress(i);

        // This listener is set only after prepare has succeeded; the IOException path has already
        // returned. It is where the player is released on every later close.
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(updater);
            mediaPlayer2.release();
        });

        handler.postDelayed(updater, 1000);

        // The single button toggles between playing and paused. Pausing removes the updater so the
        // bar stops moving, and resuming posts it again.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mediaPlayer2.isPlaying()) {
                    mediaPlayer2.start();
                    btnPlay.setBackgroundResource(R.drawable.pause);
                    seekB.setProgress((int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() * 100));
                    handler.postDelayed(updater, 1000);
                } else {
                    handler.removeCallbacks(updater);
                    mediaPlayer2.pause();
                    btnPlay.setBackgroundResource(R.drawable.play);
                }
            }
        });

        txAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer2.isPlaying()){
                    handler.removeCallbacks(updater);
                    mediaPlayer2.pause();
                }
                dialog.dismiss();
            }
        });
        altavoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer2.isPlaying()){
                    handler.removeCallbacks(updater);
                    mediaPlayer2.pause();
                }
                dialog.dismiss();
                // The speaker button closes the dialog and leaves the file Uri and a flag in
                // Globales, for other code to pick up.
                Globales.uriVoz=Uri.parse(ruta);
                Globales.altavoz=true;
            }
        });

        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Normal speed (1.0) and fast speed (1.5) change the rate through the player's
                // current PlaybackParams. The pause icon is shown and the updater is posted again.
                mediaPlayer2.setPlaybackParams(mediaPlayer2.getPlaybackParams().setSpeed(1.0f));
                btnPlay.setBackgroundResource(R.drawable.pause);
                seekB.setProgress((int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() * 100));
                handler.postDelayed(updater, 1000);
            }
        });

        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer2.setPlaybackParams(mediaPlayer2.getPlaybackParams().setSpeed(1.5f));
                btnPlay.setBackgroundResource(R.drawable.pause);
                seekB.setProgress((int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() * 100));
                handler.postDelayed(updater, 1000);
            }
        });
    }

    /**
     * Turns milliseconds into m:ss, or h:m:ss when there is at least one hour. Only the seconds
     * get a leading zero, so 74000 gives "1:14" and 3725000 gives "1:2:05".
     */
    private String milliSecondsToTimer(long milliSeconds) {
        String timerString = "";
        String secondsString;

        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            timerString = hours + ":";
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        timerString = timerString + minutes + ":" + secondsString;
        return timerString;
    }
    /**
     * po is the message id and pos is the list index. Any successful reply, whatever its body,
     * deletes local files named after the id, removes the row and sets Globales.freshCanal. A
     * network error only closes the progress dialog and leaves the row.
     */
    private void eliminar_mensaje(String URL, final String po, final int pos) {
        final ProgressDialog cargando= ProgressDialog.show(contexto,"Borrando Publicacion...","Espere por favor");
        // Each delete creates its own request queue built on CustomHurlStack.
        RequestQueue requestQueue= Volley.newRequestQueue(contexto,new CustomHurlStack());
        StringRequest stringRequest=new StringRequest(Request.Method.POST,URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                cargando.dismiss();
                // Files named after the id with the extensions .png, .mp4 and .mp3 are deleted
                // from the canal folder, if they exist.
                String ruta=contexto.getExternalFilesDir(canal)+"/"+po+".png";
                File f=new File(ruta);
                if(f.exists())f.delete();

                ruta=contexto.getExternalFilesDir(canal)+"/"+po+".mp4";
                f=new File(ruta);
                if(f.exists()) f.delete();

                ruta=contexto.getExternalFilesDir(canal)+"/"+po+".mp3";
                f=new File(ruta);
                if(f.exists()) f.delete();

                Toast.makeText(contexto,"Publicacion Eliminada", Toast.LENGTH_LONG).show();
                // The index is the one captured when the avatar menu was opened. notifyItemRemoved
                // shifts the rows below it without rebinding the whole list.
                listaMensajes.remove(pos);
                notifyItemRemoved(pos);
                Globales.freshCanal=true;

            }
        },new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();

            }
        }

        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new Hashtable<String, String>();
                params.put("id",po);
                params.put("grupo",canal);
                return params;
            }
        };
        requestQueue.add(stringRequest);


    }
    /**
     * The adapter's own id goes as id2, with the other user's id and name. The response body is
     * passed to tabla.agregarCon together with both ids and the name, so the local table records
     * what the server returned.
     */
    private void agregarContacto(String URL, final String id3,final String nomb3) {

        final Tabla tabla=new Tabla(contexto);

        // A network error shows "SIN CONEXION" and nothing is saved to the local table.
        StringRequest stringRequest=new StringRequest(Request.Method.POST,URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                tabla.agregarCon(response,Globales.id01,id3,nomb3);
                Toast.makeText(contexto,"Contacto Agregado", Toast.LENGTH_LONG).show();
            }
        },new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contexto,"SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id2", id);
                parametros.put("id3",id3);
                parametros.put("nomb",nomb3);
                return parametros;
            }
        };
        RequestQueue requestQueue= Volley.newRequestQueue(contexto,new CustomHurlStack());
        requestQueue.add(stringRequest);

    }

    /**
     * Asks for confirmation, then posts the reaction to like.php. The reply "NO" (after trimming)
     * means the post is gone, so the row is removed. Any other reply is parsed for a Usuarios
     * array, whose values update the four counts and the local like table before the row is
     * redrawn.
     */
    public void cambiaIcono(final String icono, final int po,String que) {
        final CharSequence[] opciones={"Aceptar","Cancelar"};

        AlertDialog.Builder alertOpciones=new AlertDialog.Builder(contexto);
        alertOpciones.setTitle("Aplicar "+que+" a esta Publicación...");
        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if(opciones[i].equals("Aceptar")){
                    final Tabla tabla=new Tabla(contexto);
                    final ProgressDialog cargando= ProgressDialog.show(contexto,"Modificando Reaccion...","Espere por favor");
                    RequestQueue requestQueue= Volley.newRequestQueue(contexto,new CustomHurlStack());
                    StringRequest stringRequest=new StringRequest(Request.Method.POST, Globales.dom+"/like.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            cargando.dismiss();
                            if(!response.trim().equals("NO")) {
                                JSONArray json = null;
                                try {
                                    json = new JSONObject(response).getJSONArray("Usuarios");
                                    JSONObject jsonObject = null;

                                    // Each element repeats the local modificaLike call and
                                    // overwrites all four counts, so when there are several
                                    // elements the values of the last one remain.
                                    for (int i = 0; i < json.length(); i++) {
                                        jsonObject = json.getJSONObject(i);

                                        tabla.modificaLike(canal, Globales.nomb01, listaMensajes.get(po).getIdMensaje(), Globales.id01, icono);
                                        listaMensajes.get(po).setIcon1(jsonObject.getString("icon1"));
                                        listaMensajes.get(po).setIcon2(jsonObject.getString("icon2"));
                                        listaMensajes.get(po).setIcon3(jsonObject.getString("icon3"));
                                        listaMensajes.get(po).setIcon4(jsonObject.getString("icon4"));
                                    }
                                    notifyItemChanged(po);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Globales.freshCanal=true;

                            }else{
                                Toast.makeText(contexto,"Esta Publicacion fue Eliminada", Toast.LENGTH_LONG).show();
                                listaMensajes.remove(po);
                                notifyItemRemoved(po);
                            }

                        }
                    },new Response.ErrorListener(){
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            cargando.dismiss();
                            Toast.makeText(contexto,"SIN CONEXION", Toast.LENGTH_LONG).show();
                        }
                    }
                    ){
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            // The current date is sent as day-month-year, with a two-digit day and
                            // month.
                            Date date=new Date();
                            SimpleDateFormat fecha2=new SimpleDateFormat("dd-MM-yyyy");
                            String hoy=fecha2.format(date);
                            Map<String,String> parametros=new Hashtable<String, String>();
                            parametros.put("grupo",canal);
                            parametros.put("idcom",listaMensajes.get(po).getIdMensaje());
                            parametros.put("icono",icono);
                            parametros.put("origen",Globales.id01);
                            parametros.put("fecha",hoy);
                            return parametros;
                        }
                    };
                    requestQueue.add(stringRequest);
                }else{
                    dialog.dismiss();
                }
            }
        });
        alertOpciones.show();
    }

    /**
     * Does nothing when the url is empty or no network is connected, so no dialog opens and estado
     * is left as the caller set it. Otherwise Glide downloads the file into its own cache, the
     * bytes are copied to FilePhth, and both success and failure set estado back to "0" and redraw
     * the row.
     */
    public void downloadFile2(String url, final int pos,final String FilePhth) {
        boolean conectado = compruebaConexion(contexto);
        if (!url.isEmpty() && conectado == true) {
            View dialogView = LayoutInflater.from(contexto).inflate(R.layout.dialog_descarga, null);

            AlertDialog dialog = new AlertDialog.Builder(contexto)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();

            Button btnCancelar = dialogView.findViewById(R.id.btnCancelar);
            TextView view1 = dialogView.findViewById(R.id.textStatus);

            dialog.show();

            // A one-element array lets the cancel lambda reach a target that is created only after
            // the lambda.
            final CustomTarget<File>[] target = new CustomTarget[]{null};

            // Cancelling clears the Glide request, unlocks the item and closes the dialog, so a
            // later tap can start the download again.
            btnCancelar.setOnClickListener(v -> {
                Glide.with(contexto).clear(target[0]);
                Toast.makeText(contexto, "Descarga cancelada", Toast.LENGTH_SHORT).show();
                listaMensajes.get(pos).setEstado("0");
                notifyItemChanged(pos);
                dialog.dismiss();
            });

            File file = new File(FilePhth);

            target[0] = new CustomTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    try {
                        FileInputStream fis = new FileInputStream(resource);
                        FileOutputStream fos = new FileOutputStream(file);

                        byte[] buffer = new byte[1024];
                        int length;

                        // The copy uses a 1 KB buffer until read returns no more bytes. The redraw
                        // that follows shows the row's cached state, for example the play icon for
                        // audio.
                        while ((length = fis.read(buffer)) > 0) {
                            fos.write(buffer, 0, length);
                        }

                        fis.close();
                        fos.close();

                        listaMensajes.get(pos).setEstado("0");
                        notifyItemChanged(pos);

                        Toast.makeText(contexto, "Descarga completa", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // A failed write deletes the partial file, so the next tap does not find a
                        // broken copy and try to play it.
                        file.delete();
                        Toast.makeText(contexto, "Error al guardar archivo", Toast.LENGTH_LONG).show();
                        listaMensajes.get(pos).setEstado("0");
                        notifyItemChanged(pos);
                    } finally {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {}
            };

            Glide.with(contexto)
                    .downloadOnly()
                    .load(url)
                    .into(target[0]);
        }
    }

    /**
     * Copies a file into the public Download collection through MediaStore. It inserts a row
     * marked IS_PENDING with the display name, writes the bytes through the returned Uri, and then
     * clears IS_PENDING so other apps can see the entry. It returns false if the insert gives no
     * Uri or any step of the copy throws.
     */
    public Boolean copyFileD(File src, String destname) {
        Boolean exist = false;
        Boolean result = false;
        FileInputStream inputStream = null;
        OutputStream outputStream = null;
        String destinationFileName = destname;
        ContentResolver resolver = contexto.getContentResolver();
        ContentValues contentValues = new ContentValues();
        // RELATIVE_PATH and IS_PENDING are columns from Android 10 (Q), and the only caller shown
        // invokes this method only on Q or later.
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        exist = true;
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, exist);
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, destinationFileName);
        Uri collections;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collections = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        } else {
            collections = MediaStore.Files.getContentUri("external");
        }
        Uri item = resolver.insert(collections, contentValues);

        if (item != null) {
            result = true;
        }

        if (result) {

            try {
                inputStream = new FileInputStream(src);
                // If opening a stream fails, the null stream makes the copy block below throw.
                // That exception is caught and the method reports false.
                outputStream = resolver.openOutputStream(item, "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                result = false;
            }

            byte[] buffer = new byte[8192];
            try {
                int bytesRead = 0;
                // The copy reads 8 KB chunks until read returns -1. A write error marks the result
                // as false, and the loop goes on with the next chunk.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    try {
                        outputStream.write(buffer, 0, bytesRead);
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = false;
                    }
                }
                outputStream.flush();
                outputStream.close();

                inputStream.close();
            } catch (Throwable t) {
                t.printStackTrace();
                result = false;
            }
            // IS_PENDING is cleared after the copy attempt, whatever its result.
            contentValues = new ContentValues();
            exist = false;
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, exist);
            resolver.update(item, contentValues, null, null);
        }
        return result;
    }

    /**
     * Swaps in another list, for example a filtered one, and redraws every row. Later removals and
     * estado changes act on this new list.
     */
    public void filtrar(ArrayList<MensajeChat> filtroUsuarios) {
        listaMensajes = filtroUsuarios;
        notifyDataSetChanged();
    }
    /**
     * Returns true if any network in getAllNetworkInfo reports CONNECTED. An empty array gives
     * false.
     */
    public static boolean compruebaConexion(Context context){
        boolean connected = false;
        ConnectivityManager connec =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] redes = connec.getAllNetworkInfo();
        for(int i = 0; i < redes.length; i++)
        {
            if(redes[i].getState() == NetworkInfo.State.CONNECTED)
            {
                connected = true;
            }
        }
        return connected;
    }

    /**
     * Shows the post text in an editable field. The send option passes the edited text to
     * obtenerUsuariosP, and the other two controls only close the dialog.
     */
    private void mostrarDialogoMensaje2(String txt) {

        AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
        LayoutInflater inflater = LayoutInflater.from(contexto);
        final View view = inflater.inflate(R.layout.mensaje3, null);
        builder.setView(view);
        final AlertDialog dialog=builder.create();
        dialog.setCancelable(false);
        dialog.show();
        final EditText txt1 = (EditText) view.findViewById(R.id.etTexto2);
        ImageView txAtras=(ImageView) view.findViewById(R.id.imageView1122);
        TextView op1=(TextView)view.findViewById(R.id.textView50);
        TextView op2=(TextView)view.findViewById(R.id.textView228);
        TextView tit=(TextView)view.findViewById(R.id.textView240);
        txt1.setText(txt);
        tit.setText("ENVIAR NOTIFICACIONES");

        txAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obtenerUsuariosP(txt1.getText().toString());
                dialog.dismiss();
            }
        });

        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the user's id and ciudad to get a Usuarios array of cli_id values. It then queues one
     * notification for each of them, sending "Noticia" as mens and the edited text as tit. The
     * progress dialog closes once the sends are queued, not when they finish.
     */
    public void obtenerUsuariosP(String text) {
        final ProgressDialog cargando= ProgressDialog.show(contexto,"Enviando Notificaciones...","Espere por favor");
        RequestQueue requestQueue= Volley.newRequestQueue(contexto,new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+"/obtenerdatosNoti.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A reply that is not valid JSON queues no notifications. The progress dialog
                    // is still dismissed below.
                    JSONArray json = new JSONObject(response).getJSONArray("Usuarios");
                    JSONObject jsonObject = null;

                    for (int i = 0; i < json.length(); i++) {
                        jsonObject = json.getJSONObject(i);
                        llamarespecifico("Noticia",text,"NO",jsonObject.getString("cli_id"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cargando.dismiss();
            }
        },new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
            }
        }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros=new HashMap<String, String>();
                parametros.put("id", Globales.id01);
                parametros.put("ciudad",Globales.ciudad01);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * All calls share one request queue. The response and any error are ignored.
     */
    private void llamarespecifico(String mens,String tit,String cli,String dest) {

        StringRequest stringRequest=new StringRequest(Request.Method.POST, Globales.dom+"/enviarNotificacion.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        },new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros=new Hashtable<String,String>();
                parametros.put("id",dest);
                parametros.put("tit",tit);
                parametros.put("mens",mens);
                parametros.put("cli",cli);
                return parametros;
            }
        };
        Globales.cola(contexto).add(stringRequest);
    }
}
