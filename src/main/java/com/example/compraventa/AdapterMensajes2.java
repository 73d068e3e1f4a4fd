/*
 * Shows a list of chat messages in RecyclerView rows, with name, text, time, comment count and an
 * avatar fetched from the server. Letters in each message's getImagen pick the media and text
 * style for its row. Media is cached in the app's external files folder named after the group
 * chosen in the Spinner, one file per message id plus extension. Missing images come through
 * Glide, while video and audio come through DownloadFile2, which keeps the message's estado at "1"
 * until it ends. Row taps open other activities, send reactions, delete messages or add contacts
 * over Volley, or play audio in a dialog; a long press copies cached media to Downloads.
 */
package com.example.compraventa;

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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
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

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The displayed list and the second list are the caller's own objects. Removals, estado changes
 * and icon counts made here are therefore seen by whoever else holds them.
 */
public class AdapterMensajes2 extends RecyclerView.Adapter<AdapterMensajes2.ViewHolderMensajes>{

    Context contexto;
    ArrayList<MensajeChat> listaMensajes;
    /**
     * dom is put in front of every server URL built below. id is compared with each message's
     * origen to shape the avatar menu, and is sent as the user in reaction and contact requests.
     * nomb is passed to the local table when a reaction is stored.
     */
    String dom,id,nomb,dire,celu;
    /**
     * Set again by each DownloadFile2 in onPreExecute and closed by that task, so it always points
     * to the dialog of the most recently started download.
     */
    ProgressDialog progressDialog;
    /**
     * Its selected item, trimmed, is read again at every use. It names the local cache folder, the
     * server folder in media URLs and the grupo request parameter, so changing the selection
     * changes where later reads and writes go.
     */
    Spinner grupo;
    String ciudad;
    int arch;
    /**
     * eliminar_mensaje removes a deleted message from this list as well as from the displayed one,
     * matching by message id.
     */
    ArrayList<MensajeChat> listaMensajes2;
    Bitmap bitmap;
    /**
     * These views belong to the screen, not to a row. Every row plays video in the same VideoView
     * and hides the same close and maximize icons.
     */
    VideoView video;
    ImageView cruz,maxVid;

    /**
     * Keeps the references it is given, with no copies. Nothing is loaded here; each row reads the
     * lists and the Spinner when it is bound or clicked.
     */
    public AdapterMensajes2(Context contexto, ArrayList<MensajeChat> listaMensajes,String dom,String id,String nomb,String dire,String celu,Spinner grupo,String ciudad,ArrayList<MensajeChat> listaMensajes2,VideoView video,ImageView cruz,ImageView maxVid) {
        this.contexto = contexto;
        this.listaMensajes = listaMensajes;
        this.dom=dom;
        this.id=id;
        this.nomb=nomb;
        this.dire=dire;
        this.celu=celu;
        this.grupo=grupo;
        this.ciudad=ciudad;
        this.listaMensajes2=listaMensajes2;
        this.video=video;
        this.cruz=cruz;
        this.maxVid=maxVid;
    }

    /**
     * The row layout is inflated without a parent. RecyclerView gives the view its layout params
     * when it adds it.
     */
    @Override
    public ViewHolderMensajes onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_mensaje,null,false);
        return new ViewHolderMensajes(view);
    }

    /**
     * Holders are recycled, so every bind first resets what a previous message may have changed:
     * the image size, background, picture and visibility. The letter checks that follow each run
     * on their own and in order. A later one overrides the text style of an earlier one, so "S"
     * followed by "B" in the same value ends bold, centered and size 25. If none of S, B or C is
     * present, the text keeps the style the recycled holder last had.
     */
    @Override
    public void onBindViewHolder(final ViewHolderMensajes viewHolderMensajes, final int i) {
        viewHolderMensajes.tvCom.setVisibility(View.VISIBLE);
        viewHolderMensajes.tvComen.setVisibility(View.VISIBLE);

        // Only the value "B" gives black text and avatar border. Any other theme value, including
        // an empty one, gives white.
        if (Globales.tema.equals("B")) {
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.BLACK);
            viewHolderMensajes.tvFecha.setTextColor(Color.BLACK);
            viewHolderMensajes.image2.setBorderColor(Color.BLACK);
            viewHolderMensajes.tvMensaje.setTextColor(Color.BLACK);

        }else{
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.WHITE);
            viewHolderMensajes.tvFecha.setTextColor(Color.WHITE);
            viewHolderMensajes.image2.setBorderColor(Color.WHITE);
            viewHolderMensajes.tvMensaje.setTextColor(Color.WHITE);
        }

        new Tabla(contexto);

        viewHolderMensajes.tvNombreUsuario.setText(listaMensajes.get(i).getNombre());
        viewHolderMensajes.tvMensaje.setText(listaMensajes.get(i).getMensaje());

        viewHolderMensajes.tvFecha.setText(listaMensajes.get(i).getHora());

        // getComen must hold an integer string. A non-numeric value throws NumberFormatException
        // during the bind, and zero shows an empty counter.
        if (Integer.parseInt(listaMensajes.get(i).getComen())!=0) {
            viewHolderMensajes.tvComen.setText(listaMensajes.get(i).getComen());
        }else{
            viewHolderMensajes.tvComen.setText("");
        }

        // The avatar is fetched by the sender's origen from the clients folder on the server. The
        // disk cache is turned off, so once the memory cache misses the photo is downloaded again.
        Glide.with(contexto)
                .load(dom+"/clientes/low/"+listaMensajes.get(i).getOrigen()+".png")
                .placeholder(R.drawable.cara)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewHolderMensajes.image2);

        // Collapsing the image to height 1, putting back the layout's original background and
        // clearing the picture makes a recycled row look like a text-only row. The media blocks
        // below then enlarge it again.
        viewHolderMensajes.image1.getLayoutParams().height=1;
        viewHolderMensajes.image1.setBackgroundDrawable(viewHolderMensajes.fondoImage1);
        viewHolderMensajes.image1.setImageResource(0);
        viewHolderMensajes.image1.setVisibility(View.INVISIBLE);

        if (listaMensajes.get(i).getImagen().contains("S")) {
            // The cache path is worked out from the group selected at bind time. The download
            // callback writes to this same path even if the selection changes before it runs.
            String ruta= contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim()) +"/"+listaMensajes.get(i).getIdMensaje()+".png";
            final String idM=listaMensajes.get(i).getIdMensaje();
            File f = new File(ruta);

            viewHolderMensajes.image1.getLayoutParams().width=0;
            // Image rows get a fixed height of 400 pixels. The picture is scaled inside that box
            // whatever size the file has.
            viewHolderMensajes.image1.getLayoutParams().height=400;

            viewHolderMensajes.image1.setVisibility(View.VISIBLE);

            if (!f.exists()) {
                // download the image, cache it locally and show the cached copy
                Glide.with(contexto)
                        .asBitmap()
                        .load(dom + "/" + grupo.getSelectedItem().toString().trim() + "/" + listaMensajes.get(i).getIdMensaje() + ".png")
                        .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                // The bitmap is written with JPEG compression at quality 80 under
                                // a ".png" name. Later reads go through BitmapFactory and Glide,
                                // which detect the format from the content, not from the
                                // extension. The path is the one taken at bind time.
                                try {
                                    FileOutputStream out = new FileOutputStream(ruta);
                                    resource.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // The image is shown from the file just written, if the holder
                                // still shows this message. If the write failed, decodeFile yields
                                // no bitmap and the image stays empty until the next bind.
                                int p = viewHolderMensajes.getAdapterPosition();
                                if (p != RecyclerView.NO_POSITION && listaMensajes.get(p).getIdMensaje().equals(idM)) {
                                    viewHolderMensajes.image1.setImageBitmap(BitmapFactory.decodeFile(ruta));
                                }

                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                    });


            } else {
                // Memory and disk caching are both skipped. A file later written again at the same
                // path is therefore read fresh, not shown from an older decoded copy.
                Uri imageUri = Uri.fromFile(f);
                Glide.with(contexto)
                        .load(imageUri)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(viewHolderMensajes.image1);


            }
             viewHolderMensajes.image1.setVisibility(View.VISIBLE);

            // Image rows reset the text to the plain style at size 16, so a holder that last
            // showed a "B" row does not keep large bold text.
            viewHolderMensajes.tvMensaje.setTextSize(16);
            viewHolderMensajes.tvMensaje.setGravity(Gravity.LEFT);
            viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT);
       }
        // "B" rows show their text larger, centered and bold. Because this check comes after the
        // "S" block, it wins when both letters are present.
        if (listaMensajes.get(i).getImagen().contains("B")) {

            viewHolderMensajes.tvMensaje.setTextSize(25);
            viewHolderMensajes.tvMensaje.setGravity(Gravity.CENTER);
            viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT_BOLD);

        }
        // "C" applies the same plain style as image rows, which undoes a bold style left over from
        // recycling.
        if (listaMensajes.get(i).getImagen().contains("C")) {

            viewHolderMensajes.tvMensaje.setTextSize(16);
            viewHolderMensajes.tvMensaje.setGravity(Gravity.LEFT);
            viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT);


        }
        if (listaMensajes.get(i).getImagen().contains("V")) {
            viewHolderMensajes.image1.setVisibility(View.VISIBLE);

            // Video rows use a fixed 300 by 300 pixel tile in place of the 400-pixel image height.
            viewHolderMensajes.image1.getLayoutParams().width=300;
            viewHolderMensajes.image1.getLayoutParams().height=300;

            String ruta = contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim()) + "/" + listaMensajes.get(i).getIdMensaje() + ".mp4";

            File f = new File(ruta);

            if (!f.exists()) {
                // Without a cached file, the video drawable is loaded as the picture. Tapping the
                // tile then starts the download in onClick.
                Glide.with(contexto).load(R.drawable.video).into(viewHolderMensajes.image1);
                Glide.with(contexto).load(R.drawable.video).into(viewHolderMensajes.image1);

            } else {
                // A cached video gets a mini thumbnail taken from the file itself. It is set as
                // the background, which shows because the picture was cleared earlier in the bind.
                Bitmap bMap = ThumbnailUtils.createVideoThumbnail(f.toString(), MediaStore.Video.Thumbnails.MINI_KIND);
                BitmapDrawable bMapDrawable = new BitmapDrawable(bMap);
                viewHolderMensajes.image1.setBackgroundDrawable(bMapDrawable);
            }
        }
        // The play icon shows whether the audio is cached: play2 means it must still be
        // downloaded, play means a tap opens the player.
        if (listaMensajes.get(i).getImagen().contains("A")) {
            viewHolderMensajes.playAudio.setVisibility(View.VISIBLE);

            String ruta= contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim())+"/"+listaMensajes.get(i).getIdMensaje()+".mp3";

            File f = new File(ruta);
            if (!f.exists()){
                Glide.with(contexto).load(R.drawable.play2).into(viewHolderMensajes.playAudio);
            }else{
                viewHolderMensajes.playAudio.setBackgroundResource(0);
                Glide.with(contexto).load(R.drawable.play).into(viewHolderMensajes.playAudio);
            }
        }else{
            viewHolderMensajes.playAudio.setVisibility(View.INVISIBLE);
        }

        // An empty message hides the text and collapses it to 1 pixel, so media-only rows hold no
        // blank line. The other branch puts back WRAP_CONTENT, because a recycled holder may have
        // been collapsed.
        if (listaMensajes.get(i).getMensaje().equals("")){
            viewHolderMensajes.tvMensaje.setVisibility(View.INVISIBLE);
            viewHolderMensajes.tvMensaje.getLayoutParams().height=1;

        }else{
            viewHolderMensajes.tvMensaje.setVisibility(View.VISIBLE);
            viewHolderMensajes.tvMensaje.getLayoutParams().height=LinearLayout.LayoutParams.WRAP_CONTENT;

        }

    }

    /**
     * Only the displayed list sets the row count. The second list is touched only when a message
     * is deleted.
     */
    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }

    /**
     * One click listener serves all clickable views of a row and picks the action by view id. The
     * action then reads the message at the holder's current adapter position.
     */
    public class ViewHolderMensajes extends RecyclerView.ViewHolder implements View.OnClickListener{

        RecyclerView rvPub;
        ConstraintLayout ct;
        TextView tvNombreUsuario,tvMensaje,tvFecha,tvCom,tvComen,ticon1,ticon2,ticon3,ticon4;
        ImageView image1,playAudio,icon1,icon2,icon3,icon4,lista;
        CircularImageView image2;
        Drawable fondoImage1;

        public ViewHolderMensajes(@NonNull View itemView) {
            super(itemView);

            ct=(ConstraintLayout) itemView.findViewById(R.id.ct);
            tvNombreUsuario = (TextView) itemView.findViewById(R.id.tvNombreUsuario);
            tvMensaje = (TextView) itemView.findViewById(R.id.tvMensaje);
            tvFecha = (TextView) itemView.findViewById(R.id.tvFecha);
            image1 = (ImageView) itemView.findViewById(R.id.imageView17);
            // The layout's original background is saved before any bind changes it. Each bind can
            // then put it back after a video thumbnail replaced it.
            fondoImage1=image1.getBackground();
           image2 = (CircularImageView) itemView.findViewById(R.id.imageV2);
            playAudio=(ImageView) itemView.findViewById(R.id.imageView153);

            icon1=(ImageView)itemView.findViewById(R.id.imageView26);
            icon2=(ImageView)itemView.findViewById(R.id.imageView27);
            icon3=(ImageView)itemView.findViewById(R.id.imageView28);
            icon4=(ImageView)itemView.findViewById(R.id.imageView29);
            lista=(ImageView)itemView.findViewById(R.id.imageView56);

            tvCom=(TextView)itemView.findViewById(R.id.textView68);
            tvComen=(TextView)itemView.findViewById(R.id.textView32);
            ticon1=(TextView)itemView.findViewById(R.id.textView70);
            ticon2=(TextView)itemView.findViewById(R.id.textView71);
            ticon3=(TextView)itemView.findViewById(R.id.textView72);
            ticon4=(TextView)itemView.findViewById(R.id.textView73);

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
            // on a playback error, drop the local video and download it again
            video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    video.setVisibility(View.INVISIBLE);
                    cruz.setVisibility(View.INVISIBLE);
                    maxVid.setVisibility(View.INVISIBLE);

                    // The failing file is found by rebuilding each row's expected video path and
                    // comparing it with Globales.archivoVid, which onClick sets when playback
                    // starts. No match, for example after the group selection changed, ends the
                    // handling with no download.
                    int p = -1;
                    for (int k = 0; k < listaMensajes.size(); k++) {
                        if ((contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim())+"/"+listaMensajes.get(k).getIdMensaje()+".mp4").equals(Globales.archivoVid)) {
                            p = k;
                            break;
                        }
                    }
                    if (p == -1)
                        return true;
                    String ruta= contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim())+"/"+listaMensajes.get(p).getIdMensaje()+".mp4";
                    File f = new File(ruta);
                    // The file is deleted and downloaded again. Estado "1" keeps the row from
                    // taking taps or long presses until DownloadFile2 sets it back to "0".
                    f.delete();

                    new DownloadFile2(p).execute(dom+"/"+grupo.getSelectedItem().toString().trim()+"/"+listaMensajes.get(p).getIdMensaje()+".mp4");
                    listaMensajes.get(p).setEstado("1");
                    notifyItemChanged(p);
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call a completion listener.
                    return true;
                }
            });

            image1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View arg0) {

                    final String[] dest = {""};
                    // Only image, audio and video rows whose download is not running can be
                    // copied.
                    if ( (listaMensajes.get(getAdapterPosition()).getImagen().contains("S") ||
                            listaMensajes.get(getAdapterPosition()).getImagen().contains("A") || listaMensajes.get(getAdapterPosition()).getImagen().contains("V") )
                    && !listaMensajes.get(getAdapterPosition()).getEstado().equals("1")   ){

                        String ext = "";
                        String archivo=listaMensajes.get(getAdapterPosition()).getIdMensaje();

                        // The later checks win, so a value holding both "S" and "V" gives the
                        // ".mp4" extension.
                        if (listaMensajes.get(getAdapterPosition()).getImagen().contains("S")){
                            ext=".png";
                        }

                        if (listaMensajes.get(getAdapterPosition()).getImagen().contains("A")) {
                            ext=".mp3";
                        }
                        if (listaMensajes.get(getAdapterPosition()).getImagen().contains("V")) {
                            ext=".mp4";
                        }

                        String ruta= contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim())+"/"+archivo+ext;
                        dest[0] =archivo+ext;

                        // The target is the public Downloads folder with the same file name as the
                        // cached copy. Its presence is checked when the user accepts, not when the
                        // dialog opens.
                        File destino2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),  archivo+ext);
                        File f = new File(ruta);

                        // Only a file already cached under the group folder can be copied.
                        // Otherwise the user is told there is no file.
                        if (f.exists()){

                            String leng=Long.toString(f.length());

                            final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                            final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                            alertOpciones.setTitle("Guardar en carpeta Download");
                            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    if (opciones[i].equals("Aceptar")) {


                                        // If Downloads already holds a file of this name, nothing
                                        // is copied. The toast below is shown either way.
                                        if (!destino2.exists()) {
                                            // From Android 10 the copy goes through MediaStore,
                                            // because scoped storage limits writing by path to
                                            // shared folders. Older versions copy the bytes
                                            // straight to the path.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                boolean rt=copyFileD(f,dest[0]);
                                            }else{
                                                try{
                                                    InputStream in = new FileInputStream(f);
                                                    OutputStream out = new FileOutputStream(destino2);

                                                    // Transfer bytes from in to out
                                                    byte[] buf = new byte[1024];
                                                    int len;
                                                    // Copies in 1024-byte chunks until read reports the
                                                    // end of the stream.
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

                                        Toast.makeText(contexto, "Archivo "+dest[0]+ " copiado en la carpeta Download", Toast.LENGTH_LONG).show();
                                    }
                                    if (opciones[i].equals("Cancelar")) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            alertOpciones.show();



                        }else{
                            Toast.makeText(contexto, "No hay Archivo", Toast.LENGTH_LONG).show();
                        }

                    }
// Returning false leaves the long press unconsumed, so the view can still deliver its ordinary
// click when the finger lifts.
return false;
                }
            });
        }

        @Override
        public void onClick(View v) {
            int po=getAdapterPosition();

            int ide=v.getId();

            // Each of the four reaction icons passes its code "1" to "4" and the label shown in
            // the confirmation title.
            if (ide == R.id.imageView26) { cambiaIcono("1",po,"Me Gusta"); }
            if (ide == R.id.imageView27) { cambiaIcono("2",po,"No me Gusta"); }
            if (ide == R.id.imageView28) { cambiaIcono("3",po,"Gracioso"); }
            if (ide == R.id.imageView29) { cambiaIcono("4",po,"Asombrado"); }

            // The comments screen gets everything it needs to show the message without fetching it
            // again. That includes the row index as a string and canal set to "NO".
            if (ide == R.id.textView68) {
                Intent intent = new Intent(contexto, Comentarios.class);

                intent.putExtra("idd", listaMensajes.get(po).getOrigen());
                intent.putExtra("dom",dom);
                intent.putExtra("dire",dire);
                intent.putExtra("celu",celu);
                intent.putExtra("idcom", listaMensajes.get(po).getIdMensaje());
                intent.putExtra("mensaje", listaMensajes.get(po).getMensaje());
                intent.putExtra("foto", listaMensajes.get(po).getImagen());
                intent.putExtra("nomb2", listaMensajes.get(po).getNombre());
                intent.putExtra("fecha", listaMensajes.get(po).getFecha() + " - " + listaMensajes.get(po).getHora());
                intent.putExtra("grupo", grupo.getSelectedItem().toString().trim());
                intent.putExtra("posicion",Integer.toString(po));
                intent.putExtra("canal","NO");

                contexto.startActivity(intent);
            }

            if (ide == R.id.imageView56) {

                // The reactions screen gets the message's current four counts, so it can show them
                // before any request.
                Intent intent = new Intent(contexto, iconos.class);
                intent.putExtra("dom",dom);
                intent.putExtra("idMensaje", listaMensajes.get(po).getIdMensaje());
                intent.putExtra("grupo", grupo.getSelectedItem().toString().trim());
                intent.putExtra("ic1", listaMensajes.get(po).getIcon1());
                intent.putExtra("ic2", listaMensajes.get(po).getIcon2());
                intent.putExtra("ic3", listaMensajes.get(po).getIcon3());
                intent.putExtra("ic4", listaMensajes.get(po).getIcon4());
                intent.putExtra("cual2", "1");
                intent.putExtra("dosiconos", "0");
            contexto.startActivity(intent);
            }

            if (ide == R.id.imageV2) {
                Animation animacion = AnimationUtils.loadAnimation(contexto, R.anim.bounce);

                image2.startAnimation(animacion);

                // An empty Globales.id01 counts as not registered, and then no menu opens.
                if (!Globales.id01.equals("")) {

                    CharSequence[] opciones;

                    // On the user's own message the only action is deletion. On other messages the
                    // user can send a message or add a contact, and administrators can also
                    // delete.
                    if (listaMensajes.get(po).getOrigen().equals(id)) {
                        opciones = new CharSequence[]{"Eliminar Aviso", "Cancelar"};
                    } else {
                        if (Globales.administrador) {
                            opciones = new CharSequence[]{"Enviar Mensaje", "Agregar Contacto", "Eliminar Aviso", "Cancelar"};
                        }else{
                            opciones = new CharSequence[]{"Enviar Mensaje", "Agregar Contacto", "Cancelar"};
                        }
                    }

                    final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                    alertOpciones.setTitle("Seleccione una Opcion");

                    final CharSequence[] sequences = opciones;
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {

                            if (sequences[i].equals("Eliminar Aviso")) {
                                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                                alertOpciones.setTitle("Eliminar este Aviso");
                                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        if (opciones[i].equals("Aceptar")) {
                                            // The row index po is captured when the avatar was
                                            // tapped. eliminar_mensaje uses it to find the row to
                                            // remove after the server answers.
                                            eliminar_mensaje(dom + "/eliminarMensajeChat.php", listaMensajes.get(po).getIdMensaje(),po);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alertOpciones.show();

                            }

                            if (sequences[i].equals("Ver Foto")) {

                                Intent intent = new Intent(contexto, Ver.class);
                                intent.putExtra("cod", listaMensajes.get(po).getOrigen());
                                intent.putExtra("grupo", "clientes");
                                intent.putExtra("que", "interno");
                                intent.putExtra("dom", dom);
                                intent.putExtra("audio", "");
                                contexto.startActivity(intent);

                            }
                            if (sequences[i].equals("Enviar Mensaje")) {
                                // The chat screen gets the current user and the message's sender
                                // as the two parties, plus the sender's id as the photo key.
                                final Intent intent = new Intent(contexto, ChatEspecifico.class);
                                final Usuario2 usuarioach = new Usuario2(id, nomb);
                                final Usuario2 usuarioDest = new Usuario2(listaMensajes.get(po).getOrigen(), listaMensajes.get(po).getNombre());

                                intent.putExtra("foto", listaMensajes.get(po).getOrigen());
                                intent.putExtra("dom", dom);
                                intent.putExtra("usuario", usuarioach);
                                intent.putExtra("usuarioDestino", usuarioDest);
                                contexto.startActivity(intent);

                            }

                            if (sequences[i].equals("Agregar Contacto")) {

                                Tabla tabla= new Tabla(contexto);
                                // Only a result of "V" from buscarContacto leads to the server
                                // request. Any other value is reported as an existing contact.
                                String rt=tabla.buscarContacto(listaMensajes.get(po).getOrigen());
                                if (rt.equals("V")) {
                                    agregarContacto(dom + "/insertar_contacto.php", listaMensajes.get(po).getOrigen(), listaMensajes.get(po).getNombre());
                                }else{
                                    Toast.makeText(contexto, "El Contacto ya Existe", Toast.LENGTH_LONG).show();
                                }
                                dialog.dismiss();

                            }
                            if (sequences[i].equals("Cancelar")) {
                                dialog.dismiss();
                            }

                        }
                    });

                    alertOpciones.show();
                } else {
                    Toast.makeText(contexto, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }

            }

            if (ide == R.id.imageView17) {
                if (listaMensajes.get(po).getImagen().contains("S")) {

                    // The image viewer opens only when the file is cached. It gets the message id
                    // and group with mode "internoC", and uses Globales.dom as the domain.
                    String ruta= contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim())+"/"+listaMensajes.get(po).getIdMensaje()+".png";
                    File f = new File(ruta);
                    if(f.exists()){

                        Intent intent= new Intent(contexto, Ver.class);
                        intent.putExtra("cod",listaMensajes.get(getAdapterPosition()).getIdMensaje());
                        intent.putExtra("grupo",grupo.getSelectedItem().toString().trim());
                        intent.putExtra("que","internoC");
                        intent.putExtra("dom",Globales.dom);
                        intent.putExtra("audio","");
                        contexto.startActivity(intent);

                    }
                }


                // While estado is "1" a download is running, so taps on the video are ignored.
                if (listaMensajes.get(po).getImagen().contains("V") && !listaMensajes.get(po).getEstado().equals("1")) {

                    String ruta= contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim())+"/"+listaMensajes.get(po).getIdMensaje()+".mp4";
                    File f = new File(ruta);
                    if (f.exists()) {

                        video.setVisibility(View.VISIBLE);
                        cruz.setVisibility(View.VISIBLE);

                        Uri videouri= Uri.parse(ruta);
                        video.setVideoURI(videouri);
                        video.start();
                        // The path is saved so that the shared VideoView's error listener can find
                        // the row and download the file again.
                        Globales.archivoVid=ruta;

                    }else{
                        // A missing video is downloaded into the group folder. The row is marked
                        // busy and redrawn, and the user must tap again to play it once it
                        // finishes.
                        new DownloadFile2(po).execute(dom+"/"+grupo.getSelectedItem().toString().trim()+"/"+listaMensajes.get(po).getIdMensaje()+".mp4");
                        listaMensajes.get(po).setEstado("1");
                        notifyItemChanged(po);
                    }
                }

                // Audio works like video: it plays in the player dialog when cached, and is
                // otherwise downloaded while the row is marked busy.
                if (listaMensajes.get(po).getImagen().contains("A") && !listaMensajes.get(po).getEstado().equals("1")) {

                    String ruta= contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim())+"/"+listaMensajes.get(po).getIdMensaje()+".mp3";
                    File f = new File(ruta);
                    if (f.exists()){

                        mostrarDialogoPersonalizado(listaMensajes.get(po).getIdMensaje());

                    }else{
                        new DownloadFile2(po).execute(dom+"/"+grupo.getSelectedItem().toString().trim()+"/"+listaMensajes.get(po).getIdMensaje()+".mp3");
                        listaMensajes.get(po).setEstado("1");
                        notifyItemChanged(po);
                    }

                }
            }

        }

    }

    /**
     * po is the message id sent to the server, and pos is the row index. Any successful HTTP
     * response counts as deletion, whatever its body. The cached image, video and audio files for
     * that id are removed first. The row leaves both lists only if its id is found in the second
     * list; otherwise it stays on screen.
     */
    private void eliminar_mensaje(String URL, final String po, final int pos) {

        final ProgressDialog cargando= ProgressDialog.show(contexto,"Borrando Publicación...","Espere por favor");
        // Each call builds its own request queue with CustomHurlStack, not a shared one.
        RequestQueue requestQueue= Volley.newRequestQueue(contexto,new CustomHurlStack());

        StringRequest stringRequest= new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Toast.makeText(contexto, "Aviso Eliminado", Toast.LENGTH_LONG).show();

                String ruta= contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim())+"/"+po+".png";
                File f = new File(ruta);

                if(f.exists()){
                    f.delete();
                }

                ruta= contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim())+"/"+po+".mp4";
                f = new File(ruta);

                if(f.exists()){
                    f.delete();
                }


                ruta= contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim())+"/"+po+".mp3";
                f = new File(ruta);

                if(f.exists()){
                    f.delete();
                }


                for (int i=0; i<listaMensajes2.size(); i++){

                    // The id at pos is read before either removal, so the comparison is made
                    // against the row that was tapped.
                    if (listaMensajes2.get(i).getIdMensaje().equals(listaMensajes.get(pos).getIdMensaje())){
                        listaMensajes2.remove(i);
                        listaMensajes.remove(pos);
                        notifyItemRemoved(pos);
                        break;
                    }
                }

                cargando.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                cargando.dismiss();
            }
        } ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // getParams runs when Volley sends the request, before any response, so the row at
                // pos still exists when its origen is read.
                Map<String,String> parametros=new Hashtable<String,String>();
                parametros.put("id",po);
                parametros.put("grupo",grupo.getSelectedItem().toString().trim());
                parametros.put("origen",listaMensajes.get(pos).getOrigen());
                return parametros;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Sends the current user id with the chosen contact's id and name. On success the server's
     * response text is stored in the local table together with Globales.id01 and the contact's id
     * and name.
     */
    private void agregarContacto(String URL, final String id3, final String nomb3) {

        final Tabla tabla=new Tabla(contexto);

        StringRequest stringRequest =new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                tabla.agregarCon(response,Globales.id01,id3,nomb3);
                Toast.makeText(contexto, "Contacto Agregado", Toast.LENGTH_LONG).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> parametros=new HashMap<String, String>();
                parametros.put("id2",id);
                parametros.put("id3",id3);
                parametros.put("nomb",nomb3);
                return parametros;
            }
        };
        RequestQueue requestQueue= Volley.newRequestQueue(contexto,new CustomHurlStack());
        requestQueue.add(stringRequest);

    }


    /**
     * icono is the reaction code, po the row index and que the label shown in the title. After
     * confirmation, like.php returns "NO" when the message no longer exists; the row is then
     * removed from the displayed list only. Otherwise it returns JSON whose Usuarios array holds
     * the updated icon1 to icon4 counts.
     */
    public void cambiaIcono(String icono, final int po, String que) {

        if (!Globales.id01.equals("")) {


            final CharSequence[] opciones = {"Aceptar", "Cancelar"};
            final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
            alertOpciones.setTitle("Aplicar " + que + " a esta Publicación...");

            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {

                    if (opciones[i].equals("Aceptar")) {

                        final Tabla tabla = new Tabla(contexto);

                        final ProgressDialog cargando = ProgressDialog.show(contexto, "Modificando Reaccion...", "Espere por favor");
                        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/like.php", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                cargando.dismiss();

                                if (!response.trim().equals("NO")) {
                                    try {
                                        JSONObject jsonRespuesta = new JSONObject(response);
                                        JSONArray json = jsonRespuesta.getJSONArray("Usuarios");
                                        JSONObject jsonObject = null;

                                        // Each array element records the reaction in the local
                                        // table and overwrites the row's four counts, so with
                                        // several elements the last one wins. An empty array
                                        // changes nothing but still redraws the row.
                                        for (int i = 0; i < json.length(); i++) {
                                            jsonObject = json.getJSONObject(i);

                                            tabla.modificaLike(grupo.getSelectedItem().toString().trim(), nomb, listaMensajes.get(po).getIdMensaje(), id, icono);
                                            listaMensajes.get(po).setIcon1(jsonObject.getString("icon1"));
                                            listaMensajes.get(po).setIcon2(jsonObject.getString("icon2"));
                                            listaMensajes.get(po).setIcon3(jsonObject.getString("icon3"));
                                            listaMensajes.get(po).setIcon4(jsonObject.getString("icon4"));


                                        }
                                        notifyItemChanged(po);

                                    } catch (JSONException e) {

                                        e.printStackTrace();
                                    }

                                } else {
                                    Toast.makeText(contexto, "Esta Publicacion fue Eliminada", Toast.LENGTH_LONG).show();
                                    listaMensajes.remove(po);
                                    notifyItemRemoved(po);
                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                cargando.dismiss();
                                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Date date = new Date();
                                // The date is formatted when the request is sent, in the device's
                                // default time zone. For example, it gives "05-03-2024"-style
                                // day-month-year text.
                                SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
                                String fd = f.format(date);

                                Map<String, String> parametros = new Hashtable<String, String>();
                                parametros.put("grupo", grupo.getSelectedItem().toString().trim());
                                parametros.put("idcom", listaMensajes.get(po).getIdMensaje());
                                parametros.put("icono", icono);
                                parametros.put("origen", id);
                                parametros.put("fecha", fd);
                                return parametros;
                            }
                        };

                        requestQueue.add(stringRequest);
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            alertOpciones.show();
        } else {
            Toast.makeText(contexto, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
        }

    }



    /******************************************************************/

    //AUDIO


    private void mostrarDialogoPersonalizado(final String idAudio) {

        // The dialog cannot be cancelled by touching outside it. Every exit calls dismiss, and the
        // dismiss listener stops the updater and releases the player.
        AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
        View view = LayoutInflater.from(contexto).inflate(R.layout.dialog_personalizado, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        final MediaPlayer mediaPlayer2 = new MediaPlayer();
        final TextView txt1=(TextView)view.findViewById(R.id.textView60);
        final TextView txt2=(TextView)view.findViewById(R.id.textView61);
        ImageView txAtras=(ImageView) view.findViewById(R.id.imageView88);
        ImageView altavoz=(ImageView) view.findViewById(R.id.imageView143);
        final RadioGroup rgrup=(RadioGroup)view.findViewById(R.id.rg);
        final RadioButton rb1=(RadioButton)view.findViewById(R.id.radioButton2);
        final RadioButton rb2=(RadioButton) view.findViewById(R.id.radioButton8);
        final Button btnPlay=(Button) view.findViewById(R.id.button12);
        final SeekBar seekB=(SeekBar)view.findViewById(R.id.seekBar3);
        seekB.setMax(100);
        final Handler handler = new Handler();


        // playback speed needs API 23
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.M){
            rgrup.setVisibility(View.INVISIBLE);
        }



        // Touching the seek bar jumps playback to the bar's percentage. The listener returns
        // false, so the SeekBar still handles the touch itself afterwards.
        seekB.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (mediaPlayer2 != null) {
                    SeekBar seekBar=(SeekBar)v;
                    // The duration is divided by 100 before multiplying, so the remainder is lost.
                    // For example, 95,000 ms at progress 50 gives 950 times 50, which is 47,500
                    // ms.
                    int playPosition = (mediaPlayer2.getDuration()/100)*seekBar.getProgress();
                    mediaPlayer2.seekTo(playPosition);
                    txt1.setText(milliSecondsToTimer(mediaPlayer2.getCurrentPosition()));
                }
                return false;
            }
        });


        String ruta= contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim())+"/"+idAudio+".mp3";
        // The cached file is prepared synchronously on the main thread. If it cannot be read, the
        // player is released and the dialog closed before any listener is set.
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

        final String finalRuta = ruta;
        // Reposts itself every second, so the bar and the elapsed time keep updating until
        // removeCallbacks stops it. For example, 30,000 ms played of 120,000 ms gives progress 25.
        final Runnable updater = new Runnable(){

            @Override
            public void run() {
                float timeElapsed = mediaPlayer2.getCurrentPosition();
                //Set seekbar progress
                seekB.setProgress((int) ((timeElapsed / mediaPlayer2.getDuration()) * 100));
                handler.postDelayed(this, 1000); //Looping the thread after 1 second
                long currentDuration2 = 0;

                currentDuration2 = mediaPlayer2.getCurrentPosition();
                txt1.setText(milliSecondsToTimer(currentDuration2));

            }
        };

        mediaPlayer2.start();
        btnPlay.setBackgroundResource(R.drawable.pause);


        // When playback ends, the dialog closes, which in turn stops the updater and releases the
        // player.
        mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                dialog.dismiss();
            }

        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handler.removeCallbacks(updater);
                mediaPlayer2.release();
            }
        });

        int i= (int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() *100);
        seekB.setProgress(i);
        handler.postDelayed(updater,1000);


        // Toggles between playing and paused. Pausing removes the pending update, and resuming
        // starts a new one after setting the bar to the current position.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mediaPlayer2.isPlaying()) {

                    mediaPlayer2.start();
                    btnPlay.setBackgroundResource(R.drawable.pause);

                    int i= (int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() *100);
                    seekB.setProgress(i);
                    handler.postDelayed(updater,1000);
                } else {

                    handler.removeCallbacks(updater);
                    btnPlay.setBackgroundResource(R.drawable.play);
                    mediaPlayer2.pause();


                }
            }
        });



        txAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer2.isPlaying()) {
                    handler.removeCallbacks(updater);
                    mediaPlayer2.pause();
                }
                dialog.dismiss();

            }
        });

        // The dialog is closed, and the file's Uri is stored in Globales.uriVoz with
        // Globales.altavoz set to true for code outside this adapter.
        altavoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer2.isPlaying()) {
                    handler.removeCallbacks(updater);
                    mediaPlayer2.pause();
                }
                dialog.dismiss();
                Globales.uriVoz = Uri.parse( finalRuta);
                Globales.altavoz = true;


            }
        });

        // rb1 sets normal speed and rb2 sets 1.5 times. Giving a paused player a non-zero speed
        // starts playback, which is why the button switches to the pause icon.
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer2.setPlaybackParams(mediaPlayer2.getPlaybackParams().setSpeed(1f));
                btnPlay.setBackgroundResource(R.drawable.pause);

                int i= (int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() *100);
                seekB.setProgress(i);
                handler.postDelayed(updater,1000);
            }
        });

        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer2.setPlaybackParams(mediaPlayer2.getPlaybackParams().setSpeed(1.5f));
                btnPlay.setBackgroundResource(R.drawable.pause);

                int i= (int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() *100);
                seekB.setProgress(i);
                handler.postDelayed(updater,1000);
            }
        });

    }

    /**
     * Formats a duration as hours:minutes:seconds, with hours left out when zero and only the
     * seconds padded to two digits. For example, 3,725,000 ms gives "1:2:05" and 65,000 ms gives
     * "1:05".
     */
    private String milliSecondsToTimer(long milliSeconds) {

        String timerString = "";
        String secondsString;

        // The minutes and seconds come from the remainder after whole hours, so minutes stay below
        // 60.
        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);


        // Add hours if there
        if (hours > 0) {
            timerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        timerString = timerString + minutes+":" + secondsString;

        return timerString;
    }

    /******************************************************************/

    private class DownloadFile2 extends AsyncTask<String, Integer, String> {
      /**
       * Downloads one URL into the selected group's files directory, under the file name at the
       * end of the URL. onPostExecute sets the row at pos back to estado "0".
       */
      int fileLenght;
      /**
       * pos is the row index at the time the download started.
       */
      int pos;
      /**
       * carpeta is read on the main thread in onPreExecute, before doInBackground uses it, from
       * the group selected when the task begins.
       */
      String carpeta;

      public DownloadFile2(int po) {
          pos=po;
      }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            carpeta= contexto.getExternalFilesDir(grupo.getSelectedItem().toString().trim()).toString();
            progressDialog = new ProgressDialog(contexto);
            progressDialog.setTitle("Descargando");
            progressDialog.setMessage("Espere por favor...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        protected String doInBackground(String... strings) {

            // The local name is the last part of the URL. For example, a URL ending in
            // "/grupo/123.mp4" becomes "123.mp4" in the group folder, the same path that binding
            // and clicks check.
            String ruta=carpeta+"/"+strings[0].substring(strings[0].lastIndexOf("/")+1);
            try {
                URL url=new URL(strings[0]);
                // The first connection gives only the content length. url.openStream opens a
                // second connection to read the data.
                URLConnection connection= url.openConnection();
                connection.connect();
                fileLenght=connection.getContentLength();

                InputStream input=new BufferedInputStream(url.openStream());
                OutputStream output=new FileOutputStream(ruta);
                byte data[]=new byte[1024];
                long total=0;
                int count=0;
                while ((count=input.read(data))!=-1){
                    total+=count;
                    // Progress is a percentage of the reported length. For example, 512,000 bytes
                    // read of 2,048,000 gives 25.
                    publishProgress((int)((total*100)/fileLenght));
                    output.write(data,0,count);
                }
                output.flush();
                output.close();
                input.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial file is deleted on an I/O error, so binds and clicks do not treat it
                // as a complete cached file. The next tap downloads it again.
                new File(ruta).delete();
            }
            progressDialog.dismiss();
            return null;

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate();
            progressDialog.setProgress(values[0]);

        }

        @Override
        protected void onPostExecute(String unused) {

            // The row is freed and redrawn whether or not the download worked. Without a file, the
            // row again shows its placeholder and a tap tries once more.
            listaMensajes.get(pos).setEstado("0");
            notifyItemChanged(pos);

        }

    }

    /**************************************************************/


    public Boolean  copyFileD(File forg, String nombre) {
        // Creates a Downloads entry with the given display name through MediaStore and streams the
        // source file into it. It returns false if the entry cannot be created or any step of the
        // copy fails.
        Boolean ok = false;
        InputStream is = null;
        OutputStream os = null;
        ContentResolver cr = contexto.getContentResolver();
        Uri uri = null;

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);    // save to Downloads directory

        // IS_PENDING hides the new entry from other apps while it is written, and the update at
        // the end clears it.
        values.put(MediaStore.MediaColumns.IS_PENDING, true);

        values.put(MediaStore.MediaColumns.DISPLAY_NAME, nombre);
        Uri target;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            target = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        } else {
            target = MediaStore.Files.getContentUri("external");
        }
        // A null Uri means MediaStore refused the entry. Nothing is written then, and false is
        // returned.
        uri = cr.insert(target, values);
        ok = uri != null;

        if (ok) {

            try {
                is = new FileInputStream(forg);
                os = cr.openOutputStream(uri,"rw");
                ok = true;

            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
                ok = false;
            }

            byte[] b= new byte[8192];

            int r=0;
            try {
                while ((r = is.read(b)) != -1) {
                    try {
                        os.write(b, 0, r);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        ok = false;
                    }
                }
                os.flush();
                os.close();
                is.close();
            } catch (Throwable tr) {
                 tr.printStackTrace();
                ok = false;
            }

            // The pending flag is cleared even after a failed copy, so the entry becomes visible
            // in any case.
            values = new ContentValues();
            values.put(MediaStore.MediaColumns.IS_PENDING, false);
            cr.update(uri, values, null, null);

            return ok;

        }

        return ok;
    }

}
