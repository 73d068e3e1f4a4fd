/*
 * Shows the items of listaMensajes as RecyclerView rows, each with author, time and date, text, a
 * comment count and, depending on the letters in getImagen(), a picture, a video thumbnail or an
 * audio button. Taps and long presses open other activities, start playback, copy cached media
 * into Downloads, or show dialogs for reactions, deletion, visibility and contacts. Server changes
 * are Volley POSTs to pages under Globales.dom, and the row is updated in the response callback.
 * Video and audio files are cached in the app's external Historias folder. DownloadFile2 fetches
 * missing files, and estado "1" marks a row whose download is running so that further media taps
 * are ignored until onPostExecute sets it back to "0"; the shared VideoView records its current
 * file in Globales.archivoVid so the error listener can find the row again.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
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
import com.bumptech.glide.request.RequestOptions;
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
 * Only listaMensajes drives positions and the row count. listaMensajes2 is read and changed only
 * when a deletion succeeds, where a row is removed only if its id is also found there.
 */
public class AdapterMensajesHist extends RecyclerView.Adapter<AdapterMensajesHist.ViewHolderMensajes> {

    /**
     * These three views belong to the host screen and are shared by every row. Each holder that is
     * created installs its own error listener on video, replacing the one installed before it.
     */
    VideoView video;
    ImageView cruz;
    ImageView maxVid;
    Context contexto;
    ArrayList<MensajeChat> listaMensajes;
    ArrayList<MensajeChat> listaMensajes2;
    Bitmap bitmap;
    int arch;
    /**
     * Assigned anew by each DownloadFile2 in onPreExecute, then used by that task for progress
     * updates and dismissal.
     */
    ProgressDialog progressDialog;

    /**
     * The lists are stored by reference, so removals done here also change the caller's lists.
     */
    public AdapterMensajesHist(Context context, ArrayList<MensajeChat> listaMensajesAviso,
                               ArrayList<MensajeChat> listaMensajesAviso2, VideoView video,
                               ImageView cruz, ImageView maxVid) {
        this.contexto = context;
        this.listaMensajes = listaMensajesAviso;
        this.listaMensajes2 = listaMensajesAviso2;
        this.video = video;
        this.cruz = cruz;
        this.maxVid = maxVid;
    }


    @Override
    public ViewHolderMensajes onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // With a null parent, the root layout_width and layout_height of item_rv_mensaje are not
        // applied, and RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_mensaje, null, false);
        return new ViewHolderMensajes(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderMensajes viewHolderMensajes, final int position) {


        // Holders are recycled, so every bind starts by hiding the reaction icons, their counters
        // and the list button. Nothing in this class makes them visible again.
        viewHolderMensajes.lista.setVisibility(View.INVISIBLE);
        viewHolderMensajes.icon1.setVisibility(View.INVISIBLE);
        viewHolderMensajes.icon2.setVisibility(View.INVISIBLE);
        viewHolderMensajes.icon3.setVisibility(View.INVISIBLE);
        viewHolderMensajes.icon4.setVisibility(View.INVISIBLE);
        viewHolderMensajes.ticon1.setVisibility(View.INVISIBLE);
        viewHolderMensajes.ticon2.setVisibility(View.INVISIBLE);
        viewHolderMensajes.ticon3.setVisibility(View.INVISIBLE);
        viewHolderMensajes.ticon4.setVisibility(View.INVISIBLE);
        viewHolderMensajes.tvCom.setVisibility(View.VISIBLE);
        viewHolderMensajes.tvComen.setVisibility(View.VISIBLE);

        // Theme "B" gives black text and a black avatar border; any other value of Globales.tema
        // gives white.
        if(Globales.tema.equals("B")){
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

        Tabla tabla = new Tabla(contexto);

        // The name colour set here overrides the theme colour above: vendido "A" gives white,
        // anything else gives yellow. marcar_vendido stores "A" for Visible and "B" for Invisible.
        if(listaMensajes.get(position).getVendido().equals("A")){
            viewHolderMensajes.tvNombreUsuario.setText(listaMensajes.get(position).getNombre());
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.WHITE);
        }else{
            viewHolderMensajes.tvNombreUsuario.setText(listaMensajes.get(position).getNombre() );
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.YELLOW);
        }

        viewHolderMensajes.tvMensaje.setText(listaMensajes.get(position).getMensaje());
        viewHolderMensajes.tvFecha.setText(listaMensajes.get(position).getHora() + " / " + listaMensajes.get(position).getFecha());

        // getComen must parse as an int, or Integer.parseInt throws NumberFormatException and the
        // bind fails. A value of "0" leaves the counter blank, and "3" shows "3".
        if (Integer.parseInt(listaMensajes.get(position).getComen()) != 0) {
            viewHolderMensajes.tvComen.setText(listaMensajes.get(position).getComen());
        } else {
            viewHolderMensajes.tvComen.setText("");
        }

        // The avatar is fetched from clientes/low/<origen>.png without Glide's disk cache. The
        // cara drawable shows while it loads.
        Glide.with(contexto)
                .load(Globales.dom + "/clientes/low/" + listaMensajes.get(position).getOrigen() + ".png")
                .placeholder(R.drawable.cara)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewHolderMensajes.image2);

        // Resets image1 before the flags are checked. It collapses to 1 px, the layout's original
        // background captured in the holder comes back, the bitmap is cleared and the view is
        // hidden. Without this a recycled row would keep the previous row's picture or video
        // thumbnail.
        viewHolderMensajes.image1.getLayoutParams().height = 1;
        viewHolderMensajes.image1.setBackgroundDrawable(viewHolderMensajes.fondoImage1);
        viewHolderMensajes.image1.setImageResource(0);
        viewHolderMensajes.image1.setVisibility(View.INVISIBLE);

        // getImagen is a string of flag letters tested with contains, so several can apply in this
        // order: S, B, C, V, A. A later text style replaces an earlier one. For example, "SB"
        // shows the picture but gives the text the 25 sp bold centred style from the "B" block.
        if (listaMensajes.get(position).getImagen().contains("S")) {

            // Layout params are in pixels: width 0 and a height of 400 for pictures, against the
            // 300 by 400 used for videos below.
            viewHolderMensajes.image1.getLayoutParams().width = 0;
            viewHolderMensajes.image1.getLayoutParams().height = 400;
            viewHolderMensajes.image1.setVisibility(View.VISIBLE);

            Glide.with(contexto)
                    .load(Globales.dom + "/Historias/" + listaMensajes.get(position).getIdMensaje() + ".png")
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolderMensajes.image1);

            viewHolderMensajes.image1.setVisibility(View.VISIBLE);

            viewHolderMensajes.tvMensaje.setTextSize(16);
            viewHolderMensajes.tvMensaje.setGravity(Gravity.LEFT);
            viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT);
        }

        if (listaMensajes.get(position).getImagen().contains("B")) {
            viewHolderMensajes.tvMensaje.setTextSize(25);
            viewHolderMensajes.tvMensaje.setGravity(Gravity.CENTER);
            viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if (listaMensajes.get(position).getImagen().contains("C")) {
            viewHolderMensajes.tvMensaje.setTextSize(16);
            viewHolderMensajes.tvMensaje.setGravity(Gravity.LEFT);
            viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT);
        }

        // The video thumbnail comes from the remote file through Glide until the .mp4 is cached
        // locally. After that it is made from the local file instead.
        if (listaMensajes.get(position).getImagen().contains("V")) {

            viewHolderMensajes.image1.setVisibility(View.VISIBLE);
            viewHolderMensajes.image1.getLayoutParams().width = 300;
            viewHolderMensajes.image1.getLayoutParams().height = 400;

            String ruta = String.valueOf(contexto.getExternalFilesDir("Historias")) + "/" + listaMensajes.get(position).getIdMensaje() + ".mp4";
            File f = new File(ruta);
            if (!f.exists()) {
                String url = Globales.dom + "/Historias/" + listaMensajes.get(position).getIdMensaje() + ".mp4";

                // Glide takes the frame time in microseconds, so 1000L asks for the frame 1 ms
                // into the video. The video drawable shows if that fails.
                long frameTimeMicros = 1000L;
                RequestOptions requestOptions = new RequestOptions().frame(frameTimeMicros);


                Glide
                        .with(contexto)
                        .load(url)
                        .apply(requestOptions)
                        .centerCrop()
                        .error(R.drawable.video)
                        .into(viewHolderMensajes.image1);
            } else {
                // The local thumbnail is set as the background, not the image, because the image
                // was cleared above. The reset at the top of the bind restores the original
                // background on the next bind.
                Bitmap bMap = ThumbnailUtils.createVideoThumbnail(f.toString(), MediaStore.Video.Thumbnails.MINI_KIND);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bMap);
                viewHolderMensajes.image1.setBackgroundDrawable(bitmapDrawable);
            }

        }


        // The icon reflects the cache: play2 while the .mp3 is not in Historias, and play once the
        // file is there.
        if (listaMensajes.get(position).getImagen().contains("A")) {
            viewHolderMensajes.playAudio.setVisibility(View.VISIBLE);

            String ruta = String.valueOf(contexto.getExternalFilesDir("Historias")) + "/" + listaMensajes.get(position).getIdMensaje() + ".mp3";
            File f = new File(ruta);
            if (!f.exists()) {
                Glide.with(contexto)
                        .load(R.drawable.play2)
                        .into(viewHolderMensajes.playAudio);
            } else {
                viewHolderMensajes.playAudio.setBackgroundResource(0);
                Glide.with(contexto)
                        .load(R.drawable.play)
                        .into(viewHolderMensajes.playAudio);
            }


        } else {
            viewHolderMensajes.playAudio.setVisibility(View.INVISIBLE);
        }

        // An empty message hides tvMensaje and shrinks it to 1 px, so media-only rows take no
        // space for text.
        if (listaMensajes.get(position).getMensaje().equals("")) {
            viewHolderMensajes.tvMensaje.setVisibility(View.INVISIBLE);
            viewHolderMensajes.tvMensaje.getLayoutParams().height = 1;
        } else {
            viewHolderMensajes.tvMensaje.setVisibility(View.VISIBLE);
            viewHolderMensajes.tvMensaje.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes only from listaMensajes; listaMensajes2 does not affect it.
        return listaMensajes.size();
    }

    /**
     * A single OnClickListener serves every clickable view in the row, and onClick picks the
     * branch by view id. The constructor also wires the shared VideoView's error handling and the
     * long press that copies media into Downloads.
     */
    public class ViewHolderMensajes extends RecyclerView.ViewHolder implements View.OnClickListener {

        RecyclerView rvPub;
        ConstraintLayout ct;
        TextView tvNombreUsuario;
        TextView tvMensaje;
        TextView tvFecha;
        ImageView image1;
        Drawable fondoImage1;
        CircularImageView image2;
        ImageView playAudio;
        ImageView icon1, icon2, icon3, icon4;
        ImageView lista;
        TextView tvCom, tvComen;
        TextView ticon1, ticon2, ticon3, ticon4;

        public ViewHolderMensajes(@NonNull View itemView) {
            super(itemView);

            ct = itemView.findViewById(R.id.ct);
            tvNombreUsuario = itemView.findViewById(R.id.tvNombreUsuario);
            tvMensaje = itemView.findViewById(R.id.tvMensaje);
            tvFecha = itemView.findViewById(R.id.tvFecha);
            image1 = itemView.findViewById(R.id.imageView17);
            // Captured once, before any bind changes image1, so onBindViewHolder can always put
            // the layout's own background back.
            fondoImage1 = image1.getBackground();
            image2 = itemView.findViewById(R.id.imageV2);
            playAudio = itemView.findViewById(R.id.imageView153);
            icon1 = itemView.findViewById(R.id.imageView26);
            icon2 = itemView.findViewById(R.id.imageView27);
            icon3 = itemView.findViewById(R.id.imageView28);
            icon4 = itemView.findViewById(R.id.imageView29);
            lista = itemView.findViewById(R.id.imageView56);
            tvCom = itemView.findViewById(R.id.textView68);
            tvComen = itemView.findViewById(R.id.textView32);
            ticon1 = itemView.findViewById(R.id.textView70);
            ticon2 = itemView.findViewById(R.id.textView71);
            ticon3 = itemView.findViewById(R.id.textView72);
            ticon4 = itemView.findViewById(R.id.textView73);

            // Every view registered here goes to onClick below.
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

            // On a playback error the local .mp4 is treated as unusable. The overlay is hidden,
            // the file is deleted and fetched again, and the row whose video was playing is
            // marked busy.
            video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    video.setVisibility(View.INVISIBLE);
                    cruz.setVisibility(View.INVISIBLE);
                    maxVid.setVisibility(View.INVISIBLE);

                    // Finds the row by rebuilding each row's expected local .mp4 path and
                    // comparing it with Globales.archivoVid. If no row matches, p stays -1 and the
                    // error is only absorbed.
                    int p = -1;
                    for (int i = 0; i < listaMensajes.size(); i++) {
                        if ((String.valueOf(contexto.getExternalFilesDir("Historias")) + "/" + listaMensajes.get(i).getIdMensaje() + ".mp4").equals(Globales.archivoVid)) {
                            p = i;
                            break;
                        }
                    }
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own.
                    if (p == -1)
                        return true;

                    String ruta = String.valueOf(contexto.getExternalFilesDir("Historias")) + "/" + listaMensajes.get(p).getIdMensaje() + ".mp4";
                    File f = new File(ruta);
                    // The file is deleted before the new download starts, so DownloadFile2 writes
                    // a fresh copy. Meanwhile the rebind falls back to the remote thumbnail.
                    f.delete();
                    new DownloadFile2(p).execute(Globales.dom + "/Historias/" + listaMensajes.get(p).getIdMensaje() + ".mp4");
                    listaMensajes.get(p).setEstado("1");
                    notifyItemChanged(p);
                    return true;
                }
            });

            //GUARDAR EN DOWNLOAD
            image1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    // A long press acts only on rows with a picture, audio or video flag, and only
                    // while no download is running for the row (estado not "1").
                    if (listaMensajes.get(getAdapterPosition()).getImagen().contains("S")
                            || listaMensajes.get(getAdapterPosition()).getImagen().contains("A")
                            || listaMensajes.get(getAdapterPosition()).getImagen().contains("V")) {

                        if (!listaMensajes.get(getAdapterPosition()).getEstado().equals("1")) {

                            // The extension goes by the last matching flag: S, then A, then V. A
                            // row flagged "SV" therefore copies the .mp4.
                            String ext = "";
                            String archivo = listaMensajes.get(getAdapterPosition()).getIdMensaje();
                            if (listaMensajes.get(getAdapterPosition()).getImagen().contains("S"))
                                ext = ".png";
                            if (listaMensajes.get(getAdapterPosition()).getImagen().contains("A"))
                                ext = ".mp3";
                            if (listaMensajes.get(getAdapterPosition()).getImagen().contains("V"))
                                ext = ".mp4";


                            // The copy source is always the local Historias cache. If that file is
                            // absent, the user only sees the "No hay Archivo" toast.
                            String ruta = String.valueOf(contexto.getExternalFilesDir("Historias")) + "/" + archivo + ext;
                            final String dest = archivo + ext;


                            final File destino = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), archivo + ext);
                            final File f = new File(ruta);
                            if (f.exists()) {
                                Long fileSize = f.length();
                                String tamano = Long.toString(fileSize);

                                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);

                                alertOpciones.setTitle("Guardar en carpeta Download");
                                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (opciones[which].equals("Aceptar")) {
                                            // If a file with that name already exists in the
                                            // public Downloads folder, nothing is written. On
                                            // Android Q and later the copy goes through MediaStore
                                            // in copyFileD; earlier versions write straight to the
                                            // public path with a 1 KB buffer.
                                            if (!destino.exists()) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                                    copyFileD(f, dest);
                                                else {
                                                    try {
                                                        InputStream in = new FileInputStream(f);
                                                        OutputStream out = new FileOutputStream(destino);

                                                        byte[] buf = new byte[1024];
                                                        int len;
                                                        // read returns -1 at end of stream, which ends the
                                                        // loop.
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
                                            Toast.makeText(contexto, "Archivo " + dest + " copiado en la carpeta Download", Toast.LENGTH_LONG).show();
                                        }
                                        if (opciones[which].equals("Cancelar")) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alertOpciones.show();
                            } else Toast.makeText(contexto, "No hay Archivo", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Returning false leaves the long press unconsumed. Android then also delivers
                    // a click when the finger lifts, which runs onClick's image1 branch.
                    return false;
                }
            });

        }

        @Override
        public void onClick(View view) {

            // po is taken once at tap time. The nested dialog callbacks below reuse it when the
            // user confirms.
            int po = getAdapterPosition();
            int ide = view.getId();

            //////////////// iconos
            if (ide == R.id.imageView26) {
                cambiaIcono("1", po, "Me Gusta");
            }

            if (ide == R.id.imageView27) {
                cambiaIcono("2", po, "No me Gusta");

            }
            if (ide == R.id.imageView28) {
                cambiaIcono("3", po, "Gracioso");

            }
            if (ide == R.id.imageView29) {
                cambiaIcono("4", po, "Asombrado");
            }

            // Opens Comentarios with this row's data. The index goes as a string under "posicion",
            // along with fixed values for "grupo" and "canal".
            if (ide == R.id.textView68) {

                Intent i = new Intent(contexto, Comentarios.class);
                i.putExtra("idd", listaMensajes.get(po).getOrigen());
                i.putExtra("dom", Globales.dom);
                i.putExtra("dire", Globales.dire01);
                i.putExtra("celu", Globales.celu01);
                i.putExtra("idcom", listaMensajes.get(po).getIdMensaje());
                i.putExtra("mensaje", listaMensajes.get(po).getMensaje());
                i.putExtra("foto", listaMensajes.get(po).getImagen());
                i.putExtra("nomb2", listaMensajes.get(po).getNombre());
                i.putExtra("fecha", listaMensajes.get(po).getFecha() + " - " + listaMensajes.get(po).getHora());
                i.putExtra("grupo", "Historias");
                i.putExtra("posicion", Integer.toString(po));
                i.putExtra("canal", "NO");
                contexto.startActivity(i);
            }

            // Passes the four stored reaction counts to the iconos screen, together with fixed
            // "cual2" and "dosiconos" values.
            if (ide == R.id.imageView56) {

                Intent i = new Intent(contexto, iconos.class);
                i.putExtra("dom", Globales.dom);
                i.putExtra("idMensaje", listaMensajes.get(po).getIdMensaje());
                i.putExtra("grupo", "Historias");
                i.putExtra("ic1", listaMensajes.get(po).getIcon1());
                i.putExtra("ic2", listaMensajes.get(po).getIcon2());
                i.putExtra("ic3", listaMensajes.get(po).getIcon3());
                i.putExtra("ic4", listaMensajes.get(po).getIcon4());
                i.putExtra("cual2", "1");
                i.putExtra("dosiconos", "0");
                contexto.startActivity(i);

            }

            // Tapping the avatar plays a bounce, then offers options when Globales.id01 is not
            // empty. The author sees Eliminar (plus Visible for an administrator). Anyone else
            // sees Enviar Mensaje and Agregar Contacto (plus Visible and Eliminar for an
            // administrator).
            if (ide == R.id.imageV2) {

                Animation animation = AnimationUtils.loadAnimation(contexto, R.anim.bounce);
                image2.startAnimation(animation);

                if (!Globales.id01.equals("")) {
                    final CharSequence[] opciones;

                    if (listaMensajes.get(po).getOrigen().equals(Globales.id01)) {
                        if (Globales.administrador)
                            opciones = new CharSequence[]{"Visible", "Eliminar Publicacion", "Cancelar"};
                        else opciones = new CharSequence[]{"Eliminar Publicacion", "Cancelar"};
                    } else {
                        if (Globales.administrador)
                            opciones = new CharSequence[]{"Visible", "Enviar Mensaje", "Agregar Contacto", "Eliminar Publicacion", "Cancelar"};
                        else opciones = new CharSequence[]{"Enviar Mensaje", "Agregar Contacto", "Cancelar"};
                    }

                    final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);

                    alertOpciones.setTitle("Seleccione una Opcion");
                    // Choices are matched by their label text, so renaming a label means changing
                    // both the array and the equals checks.
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (opciones[which].equals("Eliminar Publicacion")) {
                                // This inner opciones shadows the outer array, so the nested
                                // listener below compares against Aceptar and Cancelar.
                                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);

                                alertOpciones.setTitle("Eliminar esta Publicacion");
                                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (opciones[which].equals("Aceptar")) {
                                            // eliminar_mensaje receives the message id and this
                                            // row's index.
                                            eliminar_mensaje(Globales.dom + "/eliminarMensajeChat.php", listaMensajes.get(po).getIdMensaje(), po);
                                        } else {
                                            dialog.dismiss();
                                        }

                                    }

                                });
                                alertOpciones.show();
                            }

                            if (opciones[which].equals("Visible")) {
                                final CharSequence[] opciones = {"Visible", "Invisible", "Cancelar"};
                                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);

                                alertOpciones.setTitle("Elija una Opcion");
                                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (opciones[which].equals("Visible")) {
                                            // "A" and "B" become this row's vendido value once the
                                            // server answers, which switches the name between
                                            // white and yellow.
                                            marcar_vendido(Globales.dom + "/marcarMensajeChat.php", listaMensajes.get(po).getIdMensaje(), "A", po);
                                        }


                                        if (opciones[which].equals("Invisible")) {
                                            marcar_vendido(Globales.dom + "/marcarMensajeChat.php", listaMensajes.get(po).getIdMensaje(), "B", po);
                                        }

                                        if (opciones[which].equals("Cancelar")) {
                                            dialog.dismiss();
                                        }
                                    }

                                });
                                alertOpciones.show();
                            }


                            if (opciones[which].equals("Enviar Mensaje")) {


                                // Opens a chat between the logged-in user (id01, nomb01) and the
                                // row's author. The author id also goes as "foto", the same id
                                // used to build the avatar URL.
                                Intent intent = new Intent(contexto, ChatEspecifico.class);
                                Usuario2 usuariochat = new Usuario2(Globales.id01, Globales.nomb01);
                                Usuario2 usuariochat2 = new Usuario2(listaMensajes.get(po).getOrigen(), listaMensajes.get(po).getNombre());
                                intent.putExtra("foto", listaMensajes.get(po).getOrigen());
                                intent.putExtra("dom", Globales.dom);
                                intent.putExtra("usuario", usuariochat);
                                intent.putExtra("usuarioDestino", usuariochat2);
                                contexto.startActivity(intent);
                            }

                            if (opciones[which].equals("Agregar Contacto")) {

                                final Tabla tabla = new Tabla(contexto);
                                // Only the result "V" leads to the server call; any other value
                                // shows "El Contacto ya Existe".
                                String res = tabla.buscarContacto(listaMensajes.get(po).getOrigen());

                                if (res.equals("V"))
                                    agregarContacto(Globales.dom + "/insertar_contacto.php", listaMensajes.get(po).getOrigen(), listaMensajes.get(po).getNombre());
                                else Toast.makeText(contexto, "El Contacto ya Existe", Toast.LENGTH_LONG).show();

                                dialog.dismiss();
                            }

                            if (opciones[which].equals("Cancelar")) {
                                dialog.dismiss();
                            }

                        }

                    });
                    alertOpciones.show();
                } else Toast.makeText(contexto, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
            }

            // Tapping the media opens Ver for a picture. For video and audio it plays the cached
            // file or starts a download. While estado is "1" the video and audio parts do nothing,
            // but the picture part still runs.
            if (ide == R.id.imageView17) {

                if (listaMensajes.get(po).getImagen().contains("S")) {
                    Intent i = new Intent(contexto, Ver.class);
                    i.putExtra("cod", listaMensajes.get(getAdapterPosition()).getIdMensaje());
                    i.putExtra("grupo", "Historias");
                    i.putExtra("que", "interno");
                    i.putExtra("dom", Globales.dom);
                    i.putExtra("audio", "");

                    contexto.startActivity(i);
                }

                if (listaMensajes.get(po).getImagen().contains("V") && !listaMensajes.get(po).getEstado().equals("1")) {

                    String ruta = String.valueOf(contexto.getExternalFilesDir("Historias")) + "/" + listaMensajes.get(po).getIdMensaje() + ".mp4";
                    final File f = new File(ruta);
                    if (f.exists()) {
                        video.setVisibility(View.VISIBLE);
                        cruz.setVisibility(View.VISIBLE);
                        Uri videouri = Uri.parse(ruta);
                        video.setVideoURI(videouri);
                        video.start();
                        // Recording the playing path lets the VideoView error listener map the
                        // failure back to this row.
                        Globales.archivoVid = ruta;

                    } else {
                        // Marks the row busy and rebinds it. When the download ends, onPostExecute
                        // clears the flag and plays the .mp4 if it was saved.
                        new DownloadFile2(po).execute(Globales.dom + "/Historias/" + listaMensajes.get(po).getIdMensaje() + ".mp4");
                        listaMensajes.get(po).setEstado("1");
                        notifyItemChanged(po);

                    }
                }

                if (listaMensajes.get(po).getImagen().contains("A") && !listaMensajes.get(po).getEstado().equals("1")) {
                    String ruta = String.valueOf(contexto.getExternalFilesDir("Historias")) + "/" + listaMensajes.get(po).getIdMensaje() + ".mp3";
                    File f = new File(ruta);
                    if (f.exists())
                        mostrarDialogoPersonalizado(listaMensajes.get(po).getIdMensaje());
                    else {
                        // The audio dialog does not open when the download ends. A further tap on
                        // the row opens it.
                        new DownloadFile2(po).execute(Globales.dom + "/Historias/" + listaMensajes.get(po).getIdMensaje() + ".mp3");
                        listaMensajes.get(po).setEstado("1");
                        notifyItemChanged(po);
                    }
                }
            }
        }
    }

    /**
     * po is the message id, used in the request and in the cache file names; pos is the row index.
     */
    private void eliminar_mensaje(String URL, final String po, final int pos) {

        final ProgressDialog cargando = ProgressDialog.show(contexto, "Borrando Publicación...", "Espere por favor");

        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // The response body is not checked. Any successful reply deletes the
                        // cached .png, .mp4 and .mp3 for the id, then removes the row.
                        Toast.makeText(contexto, "Aviso Eliminado", Toast.LENGTH_LONG).show();

                        String ruta = String.valueOf(contexto.getExternalFilesDir("Historias")) + "/" + po + ".png";
                        File f = new File(ruta);
                        if (f.exists())
                            f.delete();

                        ruta = String.valueOf(contexto.getExternalFilesDir("Historias")) + "/" + po + ".mp4";
                        f = new File(ruta);
                        if (f.exists())
                            f.delete();

                        ruta = String.valueOf(contexto.getExternalFilesDir("Historias")) + "/" + po + ".mp3";
                        f = new File(ruta);
                        if (f.exists())
                            f.delete();


                        // The row leaves listaMensajes only if an item with the same id is found
                        // in listaMensajes2. If none is found, the row stays on screen even though
                        // the server call succeeded.
                        for (int i = 0; i < listaMensajes2.size(); i++) {
                            if (listaMensajes2.get(i).getIdMensaje().equals(listaMensajes.get(pos).getIdMensaje())) {
                                listaMensajes2.remove(i);
                                listaMensajes.remove(pos);
                                notifyItemRemoved(pos);
                                break;
                            }
                        }

                        cargando.dismiss();


                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                        cargando.dismiss();
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // getParams runs when Volley builds the request body, so listaMensajes.get(pos) is
                // read then, not when this method runs. Hashtable throws NullPointerException on a
                // null value, so a null id or origen fails at that point.
                Map<String, String> params = new Hashtable<>();
                params.put("id", po);
                params.put("grupo", "Historias");
                params.put("origen", listaMensajes.get(pos).getOrigen());
                return params;
            }


        };
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the current user's id together with the other user's id and name. The reply is passed
     * as is, with the same three values, to tabla.agregarCon.
     */
    private void agregarContacto(String URL, final String id3, final String nomb3) {

        final Tabla tabla = new Tabla(contexto);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        tabla.agregarCon(response, Globales.id01, id3, nomb3);

                        Toast.makeText(contexto, "Contacto Agregado", Toast.LENGTH_LONG).show();

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();

                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> parametros = new HashMap<>();
                parametros.put("id2", Globales.id01);
                parametros.put("id3", id3);
                parametros.put("nomb", nomb3);

                return parametros;
            }

        };

        // The queue is created after the request, which makes no difference because nothing is
        // sent until add.
        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());
        requestQueue.add(stringRequest);

    }

    /**
     * Needs a logged-in user (a non-empty Globales.id01) and asks for confirmation, then posts the
     * reaction code to like.php. A trimmed reply of "NO" removes the row. Any other reply is
     * parsed as JSON and refreshes the four counts.
     */
    public void cambiaIcono(final String icono, final int po, final String que) {

        if (!Globales.id01.equals("")) {
            final CharSequence[] opciones = {"Aceptar", "Cancelar"};
            final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);

            alertOpciones.setTitle("Aplicar " + que + " a esta Publicación...");
            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (opciones[which].equals("Aceptar")) {
                        final Tabla tabla = new Tabla(contexto);
                        final ProgressDialog cargando = ProgressDialog.show(contexto, "Modificando Reaccion...", "Espere por favor");
                        RequestQueue requestQueue2 = Volley.newRequestQueue(contexto, new CustomHurlStack());

                        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, Globales.dom + "/like.php",
                                new Response.Listener<String>() {

                                    @Override
                                    public void onResponse(String response) {
                                        cargando.dismiss();
                                        // A reply that is neither "NO" nor valid JSON with a
                                        // "Usuarios" array only prints the exception. The progress
                                        // dialog is already closed and the row stays as it was.
                                        if (!response.trim().equals("NO")) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                JSONArray jsonArray = jsonObject.getJSONArray("Usuarios"); //nombre del vector
                                                for (int i = 0; i < jsonArray.length(); ++i) {
                                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                                    // This runs once for each array element with the
                                                    // same arguments. If the array has several elements,
                                                    // the last one's counts are the ones kept.
                                                    tabla.modificaLike("Historias", Globales.dom, listaMensajes.get(po).getIdMensaje(), Globales.id01, icono);

                                                    listaMensajes.get(po).setIcon1(jsonObject1.getString("icon1"));
                                                    listaMensajes.get(po).setIcon2(jsonObject1.getString("icon2"));
                                                    listaMensajes.get(po).setIcon3(jsonObject1.getString("icon3"));
                                                    listaMensajes.get(po).setIcon4(jsonObject1.getString("icon4"));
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
                                },
                                new Response.ErrorListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        cargando.dismiss();
                                        Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                                    }
                                }
                        ) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                // The date is formatted as dd-MM-yyyy in the device's default time
                                // zone.
                                Date date = new Date();

                                SimpleDateFormat fecha2 = new SimpleDateFormat("dd-MM-yyyy");
                                String hoy = fecha2.format(date);


                                Map<String, String> parametros = new Hashtable<>();
                                parametros.put("grupo", "Historias");
                                parametros.put("idcom", listaMensajes.get(po).getIdMensaje());
                                parametros.put("icono", icono);
                                parametros.put("origen", Globales.id01);
                                parametros.put("fecha", hoy);

                                return parametros;
                            }

                        };

                        requestQueue2.add(stringRequest2);


                    } else {
                        dialog.dismiss();
                    }

                }

            });
            alertOpciones.show();
        } else Toast.makeText(contexto, "Necesitas Registrarte", Toast.LENGTH_LONG).show();

    }

    /**
     * Downloads one URL into the Historias folder, under the file name at the end of the URL, on
     * a background thread, showing a non-cancelable progress
     * dialog held in the adapter's progressDialog field. pos is the row index updated when the
     * task finishes.
     */
    private class DownloadFile2 extends AsyncTask<String, Integer, String> {
        /**
         * Filled from getContentLength and used as the divisor for the percentage shown in the
         * dialog.
         */
        int fileLenght;
        /**
         * The row index whose estado is reset and whose .mp4 is played when the task ends.
         */
        int pos;

        public DownloadFile2(int po) {
            this.pos = po;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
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

            // The file name is whatever follows the last '/' in the URL, so a URL ending in
            // /Historias/abc.mp4 is saved as Historias/abc.mp4.
            String destino = contexto.getExternalFilesDir("Historias") + "/" + strings[0].substring(strings[0].lastIndexOf('/') + 1);
            try {
                URL url = new URL(strings[0]);
                // The first connection only reads the content length. url.openStream then opens a
                // second connection to fetch the data.
                URLConnection connection = url.openConnection();
                connection.connect();
                this.fileLenght = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(destino);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // total is a long, so total * 100 cannot overflow even for large files. For
                    // example, 512000 bytes read of 1024000 gives a progress of 50.
                    publishProgress((int) (total * 100 / fileLenght));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed transfer deletes the partial file. A later tap then sees no file and
                // downloads again, instead of playing a truncated file.
                new File(destino).delete();
            }

            // Dialog.dismiss may be called from this background thread; it posts the dismissal to
            // the dialog's own thread.
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate();
            // Values run from 0 to 100, matching the setMax(100) set in onPreExecute.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {

            // This runs on the main thread whatever doInBackground did. Clearing estado here lets
            // taps and long presses work again for the row.
            listaMensajes.get(pos).setEstado("0");
            notifyItemChanged(pos);

            String ruta = String.valueOf(contexto.getExternalFilesDir("Historias")) + "/" + listaMensajes.get(pos).getIdMensaje() + ".mp4";
            File f = new File(ruta);
            // Playback starts only if this row's .mp4 exists. After an audio-only download nothing
            // plays here.
            if (f.exists()) {

                video.setVisibility(View.VISIBLE);
                cruz.setVisibility(View.VISIBLE);
                Uri videouri = Uri.parse(ruta);
                video.setVideoURI(videouri);
                video.start();
                Globales.archivoVid = ruta;
            }
        }
    }

    /**
     * Turns milliseconds into h:m:ss, or m:ss when under an hour; minutes are not padded. For
     * example, 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown as "1:2:05", and 65000 ms
     * gives "1:05".
     */
    private String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString;


        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0)
            finalTimerString = hours + ":";

        if (seconds < 10)
            secondsString = "0" + seconds;
        else secondsString = "" + seconds;

        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    /**
     * Plays a cached .mp3 in a dialog that cannot be cancelled by touching outside it. Playback
     * starts at once, and a runnable updates the seek bar and elapsed time once a second.
     * Completion, the back arrow and the speaker button all end by dismissing the dialog, and
     * onDismiss is where the timer stops and the player is released.
     */
    private void mostrarDialogoPersonalizado(String idAudio) {

        AlertDialog.Builder builder = new AlertDialog.Builder(contexto);

        View view = LayoutInflater.from(contexto).inflate(R.layout.dialog_personalizado, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        //DESHABILITA TOCAR PANTALLA PARA SALIR
        dialog.setCancelable(false);
        dialog.show();

        final MediaPlayer mediaPlayer2 = new MediaPlayer();

        final TextView txt1 = (TextView) view.findViewById(R.id.textView60);
        final TextView txt2 = (TextView) view.findViewById(R.id.textView61);
        final ImageView txAtras = (ImageView) view.findViewById(R.id.imageView88);
        final ImageView altavoz = (ImageView) view.findViewById(R.id.imageView143);
        final RadioGroup rgrup = (RadioGroup) view.findViewById((R.id.rg));
        final RadioButton rb1 = (RadioButton) view.findViewById(R.id.radioButton2);
        final RadioButton rb2 = (RadioButton) view.findViewById(R.id.radioButton8);

        final Button btnPlay = (Button) view.findViewById(R.id.button12);

        final SeekBar seekB = (SeekBar) view.findViewById(R.id.seekBar3);
        seekB.setMax(100);

        final Handler handler = new Handler();

        // setPlaybackParams exists only from API 23, so the speed choices are hidden on older
        // devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            rgrup.setVisibility(View.INVISIBLE);

        seekB.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mediaPlayer2 != null) {
                    SeekBar seekBar = (SeekBar) v;
                    // The target position is (duration / 100) * progress in integer arithmetic. A
                    // 90000 ms file at progress 50 seeks to 900 * 50 = 45000 ms. Returning false
                    // lets the SeekBar still handle the touch itself.
                    int playPosition = (mediaPlayer2.getDuration() / 100) * seekBar.getProgress();
                    mediaPlayer2.seekTo(playPosition);
                    txt1.setText(milliSecondsToTimer(mediaPlayer2.getCurrentPosition()));

                }
                return false;
            }
        });

        // This path matches the one onClick checked before calling this method.
        String ruta = String.valueOf(contexto.getExternalFilesDir("Historias")) + "/" + idAudio + ".mp3";

        try {
            // If the file cannot be prepared, the player is released and the dialog closes.
            mediaPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer2.setDataSource(ruta);
            mediaPlayer2.prepare();
            txt2.setText(milliSecondsToTimer(mediaPlayer2.getDuration()));


        } catch (IOException e) {
            mediaPlayer2.release();
            dialog.dismiss();
            return;
        }

        final SeekBar seekBarRef = seekB;
        final String rutaRef = ruta;
        final Button playButton = btnPlay;
        final Handler handlerRef = handler;


        // Each run posts itself again 1000 ms later, which keeps the ticking going until
        // removeCallbacks stops it. Progress is computed in float: 30000 ms of 120000 ms gives 25.
        final Runnable updater = new Runnable() {

            @Override
            public void run() {

                seekBarRef.setProgress(
                        (int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() * 100));
                handlerRef.postDelayed(this, 1000);
                long currentDuration = mediaPlayer2.getCurrentPosition();

                txt1.setText(milliSecondsToTimer(currentDuration));


            }
        };

        mediaPlayer2.start();
        playButton.setBackgroundResource(R.drawable.pause);

        // Completion only dismisses the dialog; the cleanup happens in onDismiss.
        mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                dialog.dismiss();
            }
        });

        // The callbacks are removed before the player is released. Otherwise a pending tick would
        // call getCurrentPosition on a released player, and MediaPlayer throws
        // IllegalStateException in that state.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handlerRef.removeCallbacks(updater);
                mediaPlayer2.release();
            }
        });

        seekBarRef.setProgress(
                (int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() * 100));
        // The first refresh is done right away, and the first timed tick comes one second later.
        handlerRef.postDelayed(updater, 1000);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resuming restarts the ticking, and pausing removes it first, so the timer runs
                // only while the player does. handler and handlerRef are the same object.
                if (!mediaPlayer2.isPlaying()) {
                    mediaPlayer2.start();
                    playButton.setBackgroundResource(R.drawable.pause);


                    seekBarRef.setProgress(
                            (int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() * 100));
                    handler.postDelayed(updater, 1000);

                } else {
                    handler.removeCallbacks(updater);
                    mediaPlayer2.pause();
                    playButton.setBackgroundResource(R.drawable.play);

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


        // Pauses, dismisses the dialog (which releases the player), then stores the .mp3 path in
        // Globales.uriVoz and sets Globales.altavoz to true.
        altavoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer2.isPlaying()) {
                    handler.removeCallbacks(updater);
                    mediaPlayer2.pause();
                }
                dialog.dismiss();

                Globales.uriVoz =
                        Uri.parse(rutaRef);
                Globales.altavoz = true;
            }
        });


        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-zero speed given to a paused MediaPlayer resumes playback, which is why
                // the button switches to the pause icon. rb2 does the same at 1.5x speed.
                mediaPlayer2.setPlaybackParams(mediaPlayer2.getPlaybackParams().setSpeed(1.0f));

                playButton.setBackgroundResource(R.drawable.pause);
                seekBarRef.setProgress(
                        (int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() * 100));
                handler.postDelayed(updater, 1000);

            }
        });

        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer2.setPlaybackParams(mediaPlayer2.getPlaybackParams().setSpeed(1.5f));

                playButton.setBackgroundResource(R.drawable.pause);
                seekBarRef.setProgress(
                        (int) ((float) mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration() * 100));
                handler.postDelayed(updater, 1000);
            }
        });
    }

    /**
     * Writes the file into Downloads through MediaStore. The entry is created with IS_PENDING set,
     * the bytes are copied in 8 KB chunks, then IS_PENDING is cleared. The result is true only if
     * the insert returned a URI and nothing threw. The long press calls this only on Android Q and
     * later, where RELATIVE_PATH and IS_PENDING are available.
     */
    public Boolean copyFileD(File forg, String nombre) {
        Boolean bol = false;
        Boolean imageSaved = false;
        InputStream is = null;
        OutputStream os = null;

        String filename = nombre;
        ContentResolver cr = contexto.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        values.put(MediaStore.MediaColumns.IS_PENDING, true);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);

        Uri uriSavedImage;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            uriSavedImage = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        else uriSavedImage = MediaStore.Files.getContentUri("external");

        Uri uri = cr.insert(uriSavedImage, values);
        imageSaved = uri != null;

        if (imageSaved) {
            // If either stream fails to open, the read loop below throws on the null stream, and
            // the Throwable catch absorbs it with a result of false.
            try {
                is = new FileInputStream(forg);
                os = cr.openOutputStream(uri, "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                imageSaved = false;
            }

            byte[] buffer = new byte[8192];
            int bytesRead;
            try {
                while ((bytesRead = is.read(buffer)) != -1) {
                    try {
                        os.write(buffer, 0, bytesRead);
                    } catch (IOException e) {
                        e.printStackTrace();
                        imageSaved = false;
                    }
                }
                os.flush();
                os.close();
                is.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                imageSaved = false;
            }

            // IS_PENDING is cleared after the copy whatever its outcome, which makes the entry
            // visible to other apps.
            values = new ContentValues();
            values.put(MediaStore.MediaColumns.IS_PENDING, false);

            cr.update(uri, values, null, null);
        }
        return imageSaved;
    }

    /**
     * po is the message id and pos the row index. que is "A" for Visible or "B" for Invisible, and
     * the progress title follows it. Any successful reply stores que as the row's vendido value
     * and rebinds the row, so onBindViewHolder colours the name white for "A" and yellow
     * otherwise.
     */
    private void marcar_vendido(String URL, final String po, final String que, final int pos) {

        final ProgressDialog cargando;

        if (que.equals("A"))
            cargando = ProgressDialog.show(contexto, "Visible...", "Espere por favor");
        else cargando = ProgressDialog.show(contexto, "Invisible...", "Espere por favor");

        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        listaMensajes.get(pos).setVendido(que);
                        notifyItemChanged(pos);
                        cargando.dismiss();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                        cargando.dismiss();
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // These parameters are read when Volley builds the body. Hashtable rejects a null
                // id with NullPointerException.
                Map<String, String> params = new Hashtable<>();
                params.put("id", po);
                params.put("grupo", "Historias");
                params.put("que", que);
                return params;
            }


        };

        requestQueue.add(stringRequest);
    }

}
