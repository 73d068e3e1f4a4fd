/*
 * Binds a list of posts (MensajeChat rows) into RecyclerView rows that show the author, a sold
 * marker, the text, the media kind, the hour and group, reaction counts and a media preview. Taps
 * become dialogs, screen launches and Volley POSTs built on the base URL dom. Video and audio
 * files are fetched on demand by DownloadFile2 into the app's external files directory under the
 * post's group, named origen-id with .mp4 or .mp3. While a row's estado is "1", binding shows a
 * loading image and media taps and long presses do nothing, until onPostExecute resets it to "0".
 * Every local file delete is gated by dentroDe.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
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
 * Every row operation reads the MensajeChat at the adapter position, so callbacks that finish
 * later (downloads, Volley replies) still index listaMensajes by the position captured when they
 * started.
 */
public class AdapterMensajesMenu extends RecyclerView.Adapter<AdapterMensajesMenu.ViewHolderMensajes> {

    /**
     * Used for inflating dialogs, resolving per-group storage directories, building Volley queues
     * and starting activities, so it must be a Context able to show dialogs.
     */
    Context contexto;
    /**
     * Held by reference and mutated in place (estado, vendido, icon counts, removals), so the
     * caller's list sees every change the adapter makes.
     */
    ArrayList<MensajeChat> listaMensajes;
    /**
     * dom is the server base that both media URLs and endpoint URLs are appended to. id is
     * compared with a post's origen to detect the user's own posts, and is sent as origen in
     * reactions and as id2 when adding contacts. nomb names the local user in chats and reactions.
     * dire and celu are only forwarded to the comments screen.
     */
    String dom,id,nomb,dire,celu,ciudad;
    /**
     * Second list that a deletion also edits; the visible row is removed only when a post with the
     * same id is found here first.
     */
    ArrayList<MensajeChat> listaMensajes2;
    /**
     * Shared by every DownloadFile2 task, which creates it in onPreExecute and reads it while the
     * task runs.
     */
    ProgressDialog progressDialog;
    Bitmap bitmap;
    int arch;
    /**
     * Player views that belong to the hosting screen: the adapter makes video and cruz visible to
     * play a tapped video, and hides all three when playback fails.
     */
    VideoView video;
    ImageView cruz,maxVid;

    /**
     * Stores the arguments as given; the two lists and the three views are shared with the caller
     * rather than copied.
     */
    public AdapterMensajesMenu(Context contexto, ArrayList<MensajeChat> listaMensajes,String dom,String id,String nomb,String dire,String celu,String ciudad,ArrayList<MensajeChat> listaMensajes2,VideoView video,ImageView cruz,ImageView maxVid) {
        this.contexto = contexto;
        this.listaMensajes = listaMensajes;
        this.dom=dom;
        this.id=id;
        this.nomb=nomb;
        this.dire=dire;
        this.celu=celu;
        this.ciudad=ciudad;
        this.listaMensajes2=listaMensajes2;
        this.video=video;
        this.cruz=cruz;
        this.maxVid=maxVid;
    }

    @NonNull
    @Override
    public ViewHolderMensajes onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent and attachToRoot false; RecyclerView attaches the view
        // itself once the holder is returned.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_mensaje,null,false);
        return new ViewHolderMensajes(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderMensajes viewHolderMensajes, int i) {
        // A theme value of "B" gives black text and border; any other value gives white. The four
        // reaction counters set here are reset to black again by the like-highlighting step
        // further down.
        if (Globales.tema.equals("B")) {
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.BLACK);
            viewHolderMensajes.tvFecha.setTextColor(Color.BLACK);
            viewHolderMensajes.image2.setBorderColor(Color.BLACK);
            viewHolderMensajes.tvMensaje.setTextColor(Color.BLACK);

            viewHolderMensajes.ticon1.setTextColor(Color.BLACK);
            viewHolderMensajes.ticon2.setTextColor(Color.BLACK);
            viewHolderMensajes.ticon3.setTextColor(Color.BLACK);
            viewHolderMensajes.ticon4.setTextColor(Color.BLACK);
        } else {
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.WHITE);
            viewHolderMensajes.tvFecha.setTextColor(Color.WHITE);
            viewHolderMensajes.image2.setBorderColor(Color.WHITE);
            viewHolderMensajes.tvMensaje.setTextColor(Color.WHITE);

            viewHolderMensajes.ticon1.setTextColor(Color.WHITE);
            viewHolderMensajes.ticon2.setTextColor(Color.WHITE);
            viewHolderMensajes.ticon3.setTextColor(Color.WHITE);
            viewHolderMensajes.ticon4.setTextColor(Color.WHITE);
        }

        // A fresh Tabla per bind; it is used only to look up whether the current user has already
        // reacted to this post.
        Tabla tabla=new Tabla(contexto);

        // A vendido of exactly "S" adds the sold suffix; any other value shows the bare name, so
        // unmarking takes effect on the next rebind.
        if (listaMensajes.get(i).getVendido().equals("S")) {
            viewHolderMensajes.tvNombreUsuario.setText(listaMensajes.get(i).getNombre() + " (VENDIDO)");
        } else {
            viewHolderMensajes.tvNombreUsuario.setText(listaMensajes.get(i).getNombre());
        }

        viewHolderMensajes.tvMensaje.setText(listaMensajes.get(i).getMensaje());

        // Maps the one-letter media code to a label: S image, C text, B cartel, V video, A audio.
        // Any other code leaves the label empty, so the header reads for example "10:30 /
        // (autos)".
        String que="";

        if (listaMensajes.get(i).getImagen().equals("S")) {que="Imagen";}
        if (listaMensajes.get(i).getImagen().equals("C")) {que="Texto";}
        if (listaMensajes.get(i).getImagen().equals("B")) {que="Cartel";}
        if (listaMensajes.get(i).getImagen().equals("V")) {que="Video";}
        if (listaMensajes.get(i).getImagen().equals("A")) {que="Audio";}

        // Header example: hora "10:30", code "V", grupo "autos" gives "10:30 / Video (autos)".
        viewHolderMensajes.tvFecha.setText(listaMensajes.get(i).getHora()+" / "+que+" ("+listaMensajes.get(i).getGrupo()+")");

        // Counts arrive as strings and are parsed here, so each must be a decimal integer or
        // binding throws NumberFormatException. A count of 0 is shown as blank instead of "0".
        if (Integer.parseInt(listaMensajes.get(i).getComen())!=0) {
            viewHolderMensajes.tvComen.setText(listaMensajes.get(i).getComen());
        } else {
            viewHolderMensajes.tvComen.setText("");
        }

        if (Integer.parseInt(listaMensajes.get(i).getIcon1())!=0) {
            viewHolderMensajes.ticon1.setText(listaMensajes.get(i).getIcon1());
        } else {
            viewHolderMensajes.ticon1.setText("");
        }

        if (Integer.parseInt(listaMensajes.get(i).getIcon2())!=0) {
            viewHolderMensajes.ticon2.setText(listaMensajes.get(i).getIcon2());
        } else {
            viewHolderMensajes.ticon2.setText("");
        }

        if (Integer.parseInt(listaMensajes.get(i).getIcon3())!=0) {
            viewHolderMensajes.ticon3.setText(listaMensajes.get(i).getIcon3());
        } else {
            viewHolderMensajes.ticon3.setText("");
        }

        if (Integer.parseInt(listaMensajes.get(i).getIcon4())!=0) {
            viewHolderMensajes.ticon4.setText(listaMensajes.get(i).getIcon4());
        } else {
            viewHolderMensajes.ticon4.setText("");
        }


        // Asks the local store which reaction Globales.id01 gave to this post; the result is "NO"
        // or a reaction number "1" to "4", compared below.
        String res=tabla.buscarLike(listaMensajes.get(i).getIdMensaje(),Globales.id01);



        // All four counters go back to black on each bind, because recycled rows may still carry
        // red from an earlier post; only the user's own reaction is then painted red.
        viewHolderMensajes.ticon1.setTextColor(Color.BLACK);
        viewHolderMensajes.ticon2.setTextColor(Color.BLACK);
        viewHolderMensajes.ticon3.setTextColor(Color.BLACK);
        viewHolderMensajes.ticon4.setTextColor(Color.BLACK);

        if (!res.equals("NO")) {
            if (res.equals("1")) {
                viewHolderMensajes.ticon1.setTextColor(Color.RED);
            }
            if (res.equals("2")) {
                viewHolderMensajes.ticon2.setTextColor(Color.RED);
            }
            if (res.equals("3")) {
                viewHolderMensajes.ticon3.setTextColor(Color.RED);
            }
            if (res.equals("4")) {
                viewHolderMensajes.ticon4.setTextColor(Color.RED);
            }
        }

        // Restores the layout's original background, captured when the holder was built, because
        // the video branch replaces it with a thumbnail that would otherwise stay on a recycled
        // row.
        viewHolderMensajes.image1.setBackgroundDrawable(viewHolderMensajes.fondoImage1);
        // Image posts get a 400 px tall slot with width 0, loaded by Glide from
        // dom/grupo/origen-id.png; for example grupo "autos", origen "12" and id "345" load dom +
        // "/autos/12-345.png".
        if (listaMensajes.get(i).getImagen().equals("S")) {

            viewHolderMensajes.image1.getLayoutParams().width=0;
            viewHolderMensajes.image1.getLayoutParams().height=400;
            viewHolderMensajes.image1.setVisibility(View.VISIBLE);
            Glide.with(contexto)
                    .load(dom +"/"+ listaMensajes.get(i).getGrupo()+"/"+listaMensajes.get(i).getOrigen()+"-"+listaMensajes.get(i).getIdMensaje()+".png")
                    .into(viewHolderMensajes.image1);
            viewHolderMensajes.image1.setVisibility(View.VISIBLE);

            // Text style is reset in every branch, because a recycled row may have held a cartel
            // with large, centred, bold text.
            viewHolderMensajes.tvMensaje.setTextSize(16);
            viewHolderMensajes.tvMensaje.setGravity(Gravity.LEFT);
            viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT);
        } else {

            // Non-image rows collapse the picture to 1 px and clear it, so a recycled row does not
            // keep the previous post's picture; the V and A branches below grow it again.
            viewHolderMensajes.image1.getLayoutParams().height = 1;
            viewHolderMensajes.image1.setImageResource(0);
            viewHolderMensajes.image1.setVisibility(View.INVISIBLE);
            // Cartel posts ("B") show their text as a centred bold banner at size 25 instead of
            // the normal size-16 left-aligned body.
            if (listaMensajes.get(i).getImagen().equals("B")) {
                viewHolderMensajes.tvMensaje.setTextSize(25);
                viewHolderMensajes.tvMensaje.setGravity(Gravity.CENTER);
                viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                viewHolderMensajes.tvMensaje.setTextSize(16);
                viewHolderMensajes.tvMensaje.setGravity(Gravity.LEFT);
                viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT);
            }

            // Video posts show a 300 px square. If origen-id.mp4 is not yet in the group's
            // external files directory, a placeholder appears, plus a loading image in imagePlay
            // while estado is "1"; once the file exists, a mini thumbnail taken from it becomes
            // the background.
            if (listaMensajes.get(i).getImagen().equals("V")) {
                viewHolderMensajes.image1.setVisibility(View.VISIBLE);
                viewHolderMensajes.image1.getLayoutParams().width=300;
                viewHolderMensajes.image1.getLayoutParams().height=300;
                String ruta = contexto.getExternalFilesDir(listaMensajes.get(i).getGrupo()) + "/" +listaMensajes.get(i).getOrigen()+"-"+listaMensajes.get(i).getIdMensaje()+".mp4";
                File f = new File(ruta);
                if (!f.exists()) {
                    Glide.with(contexto)
                            .load(R.drawable.video)
                            .into(viewHolderMensajes.image1);
                    if (listaMensajes.get(i).getEstado().equals("1")) {
                        viewHolderMensajes.imagePlay.setVisibility(View.VISIBLE);
                        Glide.with(contexto)
                                .load(R.drawable.cargando)
                                .into(viewHolderMensajes.imagePlay);

                    } else {
                        viewHolderMensajes.imagePlay.setVisibility(View.INVISIBLE);
                    }
                    Glide.with(contexto)
                            .load(R.drawable.video)
                            .into(viewHolderMensajes.image1);
                } else {
                    viewHolderMensajes.imagePlay.setVisibility(View.INVISIBLE);
                    Bitmap bmThumbnail;
                    // Reads the downloaded file itself to build the thumbnail, so the preview only
                    // appears after DownloadFile2 has finished writing it.
                    bmThumbnail = ThumbnailUtils.createVideoThumbnail(f.toString(), MediaStore.Video.Thumbnails.MINI_KIND);
                    BitmapDrawable bitmapDrawable=new BitmapDrawable(bmThumbnail);
                    viewHolderMensajes.image1.setBackgroundDrawable(bitmapDrawable);
                }

            } else if (listaMensajes.get(i).getImagen().equals("A")) {
                viewHolderMensajes.image1.setVisibility(View.VISIBLE);
                viewHolderMensajes.image1.getLayoutParams().width=150;
                viewHolderMensajes.image1.getLayoutParams().height=150;
                String ruta = contexto.getExternalFilesDir(listaMensajes.get(i).getGrupo()) + "/" +listaMensajes.get(i).getOrigen()+"-"+listaMensajes.get(i).getIdMensaje()+".mp3";
                File f = new File(ruta);
                if (!f.exists()) {
                    Glide.with(contexto)
                            .load(R.drawable.micb)
                            .into(viewHolderMensajes.image1);
                    if (listaMensajes.get(i).getEstado().equals("1")) {
                        viewHolderMensajes.imagePlay.setVisibility(View.VISIBLE);
                        Glide.with(contexto)
                                .load(R.drawable.cargando)
                                .into(viewHolderMensajes.imagePlay);
                    } else {
                        viewHolderMensajes.imagePlay.setVisibility(View.INVISIBLE);
                    }
                } else {
                    viewHolderMensajes.imagePlay.setVisibility(View.INVISIBLE);
                    viewHolderMensajes.image1.setBackgroundResource(0);
                    Glide.with(contexto)
                            .load(R.drawable.micc)
                            .into(viewHolderMensajes.image1);
                }
            }
        }

        // An empty message collapses the text view to 1 px, so media-only posts take no text
        // space; otherwise its height goes back to wrap_content for recycled rows.
        if (listaMensajes.get(i).getMensaje().equals("")) {
            viewHolderMensajes.tvMensaje.setVisibility(View.INVISIBLE);
            viewHolderMensajes.tvMensaje.getLayoutParams().height = 1;
        } else {
            viewHolderMensajes.tvMensaje.setVisibility(View.VISIBLE);
            viewHolderMensajes.tvMensaje.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

    }

    @Override
    public int getItemCount() {
        // One row per entry of listaMensajes; listaMensajes2 is never counted.
        return listaMensajes.size();
    }

    /**
     * A single onClick handles every clickable child by comparing view ids, and the long-press and
     * video-error listeners are installed in the constructor.
     */
    public class ViewHolderMensajes extends RecyclerView.ViewHolder implements View.OnClickListener {

        RecyclerView rvPub;
        TextView tvNombreUsuario;
        TextView tvMensaje;
        TextView tvFecha;
        ImageView image1;
        Drawable fondoImage1;
        CircularImageView image2;
        ImageView imagePlay;
        ImageView icon1,icon2,icon3,icon4,lista;
        TextView tvCom,tvComen,ticon1,ticon2,ticon3,ticon4;

        public ViewHolderMensajes(@NonNull View itemView) {
            super(itemView);
            tvNombreUsuario = itemView.findViewById(R.id.tvNombreUsuario);
            tvMensaje = itemView.findViewById(R.id.tvMensaje);
            tvFecha = itemView.findViewById(R.id.tvFecha);
            image1 = itemView.findViewById(R.id.imageView17);
            // The layout's own background is kept so that onBindViewHolder can put it back after a
            // video thumbnail replaced it.
            fondoImage1 = image1.getBackground();
            image2 = itemView.findViewById(R.id.imageV2);
            imagePlay = itemView.findViewById(R.id.imageView134);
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
            // Ten views share this holder as their click listener; onClick tells them apart by id,
            // so any new clickable view needs both a registration here and an id branch there.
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
            // Installed on the shared VideoView each time a holder is built; a VideoView keeps one
            // error listener, so the newest holder's listener is the active one. It reads only
            // adapter state, so every holder's listener behaves the same.
            video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    // Returning true on every path marks the error as handled, so VideoView shows
                    // no error dialog of its own.
                    video.setVisibility(View.INVISIBLE);
                    cruz.setVisibility(View.INVISIBLE);
                    maxVid.setVisibility(View.INVISIBLE);
                    int p = -1;
                    // Finds the row being played by rebuilding each row's .mp4 path and comparing
                    // it with Globales.archivoVid, which the tap handler sets when playback
                    // starts; if no row matches, the player is just hidden.
                    for (int k = 0; k < listaMensajes.size(); k++) {
                        String r = contexto.getExternalFilesDir(listaMensajes.get(k).getGrupo()) + "/" +listaMensajes.get(k).getOrigen()+"-"+listaMensajes.get(k).getIdMensaje()+".mp4";
                        if (r.equals(Globales.archivoVid)) {
                            p = k;
                            break;
                        }
                    }
                    if (p == -1) {
                        return true;
                    }
                    String ruta = contexto.getExternalFilesDir(listaMensajes.get(p).getGrupo()) + "/" +listaMensajes.get(p).getOrigen()+"-"+listaMensajes.get(p).getIdMensaje()+".mp4";

                    File f = new File(ruta);
                    // Deletes the local file that failed to play, but only if it resolves inside
                    // the app's external files directory, then downloads it again and marks the
                    // row as loading.
                    if (dentroDe(contexto.getExternalFilesDir(null), f)) {
                        f.delete();
                    }
                    new AdapterMensajesMenu.DownloadFile2(p).execute(dom +"/"+  listaMensajes.get(p).getGrupo()+ "/"+listaMensajes.get(p).getOrigen() +"-"+listaMensajes.get(p).getIdMensaje()+ ".mp4");
                    listaMensajes.get(p).setEstado("1");
                    notifyItemChanged(p);

                    return true;
                }
            });

            // Long-pressing an image, audio or video post offers to copy its local file into the
            // public Download folder, unless a download is still running. The listener returns
            // false, so the event is not consumed.
            image1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listaMensajes.get(getAdapterPosition()).getImagen().equals("S") || listaMensajes.get(getAdapterPosition()).getImagen().equals("A")|| listaMensajes.get(getAdapterPosition()).getImagen().equals("V")) {
                        if (!listaMensajes.get(getAdapterPosition()).getEstado().equals("1")) {
                            String ext="";
                            String archivo=listaMensajes.get(getAdapterPosition()).getIdMensaje();
                            if (listaMensajes.get(getAdapterPosition()).getImagen().equals("S")) {ext=".png";}
                            if (listaMensajes.get(getAdapterPosition()).getImagen().equals("A")) {ext=".mp3";}
                            if (listaMensajes.get(getAdapterPosition()).getImagen().equals("V")) {ext=".mp4";}

                            // ruta is the private source file, dest is the display name used with
                            // MediaStore, and destino is the direct path in Download used on older
                            // systems and for the already-exists check.
                            String ruta = contexto.getExternalFilesDir(listaMensajes.get(getAdapterPosition()).getGrupo()) + "/" +listaMensajes.get(getAdapterPosition()).getOrigen()+"-"+archivo+ext;
                            String dest = listaMensajes.get(getAdapterPosition()).getOrigen()+"-"+archivo+ext;
                            final File destino=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),listaMensajes.get(getAdapterPosition()).getOrigen()+"-"+archivo+ext);
                            final File f = new File(ruta);
                            // A missing source file, or one that resolves outside app storage,
                            // gives the "No hay Archivo" toast and no dialog.
                            if (f.exists() && dentroDe(contexto.getExternalFilesDir(null), f)) {
                                String mensa=Long.toString(f.length());
                                final CharSequence[] opcionesConfirm = {"Aceptar", "Cancelar"};
                                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                                alertOpciones.setTitle("Guardar en carpeta Download");
                                alertOpciones.setItems(opcionesConfirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        if (opcionesConfirm[i].equals("Aceptar")) {
                                            // An existing file of the same name in Download is
                                            // left untouched; the copy is only attempted when
                                            // destino does not exist.
                                            if (!destino.exists()) {
                                                // From API 29 on, the copy goes through MediaStore
                                                // in copyFileD. Older versions write the file path
                                                // directly, and only after dentroDe confirms it
                                                // stays inside Download.
                                                if (Build.VERSION.SDK_INT>=29) {

                                                    copyFileD(f,dest);

                                                } else if (dentroDe(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), destino)) {
                                                    try {
                                                        InputStream in = new FileInputStream(f);
                                                        OutputStream out = new FileOutputStream(destino);

                                                        byte[] buf = new byte[1024];
                                                        int len;
                                                        // Copies in 1 KB chunks until read returns -1; a
                                                        // failure prints the trace and leaves whatever was
                                                        // written so far.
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
                                            Toast.makeText(contexto,"Archivo "+dest+" copiado en la carpeta Download",Toast.LENGTH_LONG).show();
                                        }
                                        if (opcionesConfirm[i].equals("Cancelar")) {

                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alertOpciones.show();
                            } else {
                                Toast.makeText(contexto,"No hay Archivo",Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    return false;
                }
            });

        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it follows moves and removals that happened
            // since binding.
            int po = getAdapterPosition();
            int ide = view.getId();

            // The four reaction icons map to codes "1" to "4" and a label for the confirm dialog;
            // the codes are what like.php receives and what buscarLike returns.
            if (ide == R.id.imageView26) {
                cambiaIcono("1",po,"Me Gusta");
            }

            if (ide == R.id.imageView27) {
                cambiaIcono("2",po,"No me Gusta");
            }

            if (ide == R.id.imageView28) {
                cambiaIcono("3",po,"Gracioso");
            }

            if (ide == R.id.imageView29) {
                cambiaIcono("4",po,"Asombrado");
            }

            // Comments need a registered user, meaning a non-empty Globales.id01; the position is
            // passed as a string extra.
            if (ide == R.id.textView68) {
                if (!Globales.id01.equals("")) {
                    Intent intent = new Intent(contexto, Comentarios.class);
                    intent.putExtra("idd", listaMensajes.get(po).getOrigen());
                    intent.putExtra("dom", dom);
                    intent.putExtra("dire", dire);
                    intent.putExtra("celu", celu);
                    intent.putExtra("idcom", listaMensajes.get(po).getIdMensaje());
                    intent.putExtra("mensaje", listaMensajes.get(po).getMensaje());
                    intent.putExtra("foto", listaMensajes.get(po).getImagen());
                    intent.putExtra("nomb2", listaMensajes.get(po).getNombre());
                    intent.putExtra("fecha", listaMensajes.get(po).getFecha() + " - " + listaMensajes.get(po).getHora());
                    intent.putExtra("grupo", listaMensajes.get(po).getGrupo());
                    intent.putExtra("posicion", Integer.toString(po));
                    intent.putExtra("canal","NO");
                    contexto.startActivity(intent);
                } else {
                    Toast.makeText(contexto, "Necesitas Registrarte para entrar a esta opción.", Toast.LENGTH_LONG).show();
                }

            }

            // Opens the reaction breakdown screen with the four current counts; no registration
            // check is made here.
            if (ide == R.id.imageView56) {
                Intent intent = new Intent(contexto, iconos.class);
                intent.putExtra("dom", dom);
                intent.putExtra("idMensaje", listaMensajes.get(po).getIdMensaje());
                intent.putExtra("grupo", listaMensajes.get(po).getGrupo());
                intent.putExtra("ic1", listaMensajes.get(po).getIcon1());
                intent.putExtra("ic2", listaMensajes.get(po).getIcon2());
                intent.putExtra("ic3", listaMensajes.get(po).getIcon3());
                intent.putExtra("ic4", listaMensajes.get(po).getIcon4());
                intent.putExtra("cual2", "1");
                intent.putExtra("dosiconos", "0");
                contexto.startActivity(intent);
            }

            // The avatar bounces, then registered users get a menu. On their own posts (origen
            // equals id) it offers a sold toggle and delete; on others' posts it offers photo,
            // message and add contact.
            if (ide == R.id.imageV2) {

                Animation animation= AnimationUtils.loadAnimation(contexto,R.anim.bounce);
                image2.startAnimation(animation);

                if (!Globales.id01.equals("")) {
                    CharSequence[] opciones;
                    if (listaMensajes.get(po).getOrigen().equals(id)) {
                        if (listaMensajes.get(po).getVendido().equals("S")) {
                            opciones = new CharSequence[]{"Desmarcar como Vendido", "Eliminar Aviso", "Cancelar"};
                        } else {
                            opciones = new CharSequence[]{"Marcar como Vendido", "Eliminar Aviso", "Cancelar"};
                        }
                    } else {
                        opciones = new CharSequence[]{"Ver Foto", "Enviar Mensaje", "Agregar Contacto", "Cancelar"};
                    }
                    final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                    alertOpciones.setTitle("Seleccione una Opcion");
                    // Options are matched by their label text in the handler below, so renaming a
                    // label means changing both the array and the matching equals.
                    final CharSequence[] finalOpciones = opciones;
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            if (finalOpciones[i].equals("Eliminar Aviso")) {
                                final CharSequence[] opcionesConfirm = {"Aceptar", "Cancelar"};
                                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                                alertOpciones.setTitle("Eliminar este Aviso");
                                alertOpciones.setItems(opcionesConfirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        if (opcionesConfirm[i].equals("Aceptar")) {
                                            // Sends the message id and the list position so the
                                            // success callback can remove the row and the post's
                                            // local media.
                                            eliminar_mensaje(dom + "/eliminarMensajeChat.php", listaMensajes.get(po).getIdMensaje(), po);

                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alertOpciones.show();

                            }
                            if (finalOpciones[i].equals("Marcar como Vendido")) {
                                final CharSequence[] opcionesConfirm = {"Aceptar", "Cancelar"};
                                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                                alertOpciones.setTitle("Marcar esta Publicación como Vendido");
                                alertOpciones.setItems(opcionesConfirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        if (opcionesConfirm[i].equals("Aceptar")) {
                                            // "S" marks the post sold and "N" unmarks it; the same
                                            // endpoint and the same method serve both.
                                            marcar_vendido(dom + "/marcarMensajeChat.php", listaMensajes.get(po).getIdMensaje(), "S", po);

                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alertOpciones.show();

                            }

                            if (finalOpciones[i].equals("Desmarcar como Vendido")) {
                                final CharSequence[] opcionesConfirm = {"Aceptar", "Cancelar"};
                                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                                alertOpciones.setTitle("Desmarcar esta Publicación como Vendido");
                                alertOpciones.setItems(opcionesConfirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        if (opcionesConfirm[i].equals("Aceptar")) {
                                            marcar_vendido(dom + "/marcarMensajeChat.php", listaMensajes.get(po).getIdMensaje(), "N", po);

                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alertOpciones.show();
                            }

                            // Opens the viewer with the author's id in the "clientes" group, which
                            // shows the author's photo, not the post's image.
                            if (finalOpciones[i].equals("Ver Foto")) {
                                Intent intent = new Intent(contexto, Ver.class);
                                intent.putExtra("cod", listaMensajes.get(po).getOrigen());
                                intent.putExtra("grupo", "clientes");
                                intent.putExtra("que", "interno");
                                intent.putExtra("dom", dom);
                                intent.putExtra("audio", "");
                                contexto.startActivity(intent);
                            }
                            if (finalOpciones[i].equals("Enviar Mensaje")) {
                                Intent intent = new Intent(contexto, ChatEspecifico.class);
                                // Both chat participants are passed as Usuario2 extras, which
                                // putExtra accepts only as Serializable or Parcelable objects.
                                final Usuario2 usuariochat = new Usuario2(id, nomb);
                                final Usuario2 usuariochat2 = new Usuario2(listaMensajes.get(po).getOrigen(), listaMensajes.get(po).getNombre());
                                intent.putExtra("foto", listaMensajes.get(po).getOrigen());
                                intent.putExtra("dom", dom);
                                intent.putExtra("usuario", usuariochat);
                                intent.putExtra("usuarioDestino", usuariochat2);
                                contexto.startActivity(intent);
                            }
                            if (finalOpciones[i].equals("Agregar Contacto")) {
                                Tabla tablc = new Tabla(contexto);
                                // Only a lookup result of "V" leads to the server insert; any
                                // other result is reported as an existing contact.
                                if (tablc.buscarContacto(listaMensajes.get(po).getOrigen()).equals("V")) {
                                    agregarContacto(dom + "/insertar_contacto.php", listaMensajes.get(po).getOrigen(), listaMensajes.get(po).getNombre());
                                } else {
                                    Toast.makeText(contexto, "El Contacto ya Existe", Toast.LENGTH_LONG).show();
                                }
                                dialog.dismiss();
                            }

                            if (finalOpciones[i].equals("Cancelar")) {
                                dialog.dismiss();
                            }
                        }
                    });
                    alertOpciones.show();
                } else {
                    Toast.makeText(contexto, "Necesitas Registrarte para entrar a esta opción.", Toast.LENGTH_LONG).show();
                }
            }

            // A tap on the media area opens image posts in the viewer. For video and audio it
            // plays the local file if present, otherwise starts a download and marks the row as
            // loading; while estado is "1" a tap does nothing.
            if (ide==R.id.imageView17) {
                if (listaMensajes.get(po).getImagen().equals("S")) {
                    Intent intent = new Intent(contexto, Ver.class);
                    intent.putExtra("cod", listaMensajes.get(po).getOrigen() + "-" + listaMensajes.get(po).getIdMensaje());
                    intent.putExtra("grupo", listaMensajes.get(po).getGrupo());
                    intent.putExtra("que", "interno");
                    intent.putExtra("dom", dom);
                    intent.putExtra("audio", "");
                    contexto.startActivity(intent);
                }

                if (listaMensajes.get(po).getImagen().equals("V")) {
                    if (!listaMensajes.get(po).getEstado().equals("1")) {
                        String ruta = contexto.getExternalFilesDir(listaMensajes.get(po).getGrupo()) + "/" + listaMensajes.get(po).getOrigen() + "-" + listaMensajes.get(po).getIdMensaje() + ".mp4";
                        File f = new File(ruta);
                        if (f.exists()) {
                            video.setVisibility(View.VISIBLE);
                            cruz.setVisibility(View.VISIBLE);
                            Uri videouri = Uri.parse(ruta);
                            video.setVideoURI(videouri);
                            video.start();
                            // Records which file is playing so the video error listener can find
                            // its row and download it again.
                            Globales.archivoVid = ruta;
                        } else {
                            new AdapterMensajesMenu.DownloadFile2(po).execute(dom + "/"+  listaMensajes.get(po).getGrupo()+ "/"+listaMensajes.get(po).getOrigen() +"-"+listaMensajes.get(po).getIdMensaje()+ ".mp4");
                            // estado is set before notifyItemChanged so the rebind shows the
                            // loading image at once; onPostExecute later sets it back to "0".
                            listaMensajes.get(po).setEstado("1");
                            notifyItemChanged(po);
                        }
                    }

                }

                if (listaMensajes.get(po).getImagen().equals("A")) {
                    if (!listaMensajes.get(po).getEstado().equals("1")) {
                        String ruta = contexto.getExternalFilesDir(listaMensajes.get(po).getGrupo()) + "/" + listaMensajes.get(po).getOrigen() + "-" + listaMensajes.get(po).getIdMensaje() + ".mp3";
                        File f = new File(ruta);
                        if (f.exists()) {
                            mostrarDialogoPersonalizado(listaMensajes.get(po).getOrigen() + "-" + listaMensajes.get(po).getIdMensaje(), po);
                        } else {
                            new AdapterMensajesMenu.DownloadFile2(po).execute(dom + "/"+  listaMensajes.get(po).getGrupo()+ "/"+listaMensajes.get(po).getOrigen() +"-"+listaMensajes.get(po).getIdMensaje()+ ".mp3");
                            listaMensajes.get(po).setEstado("1");
                            notifyItemChanged(po);
                        }
                    }
                }
            }

        }
    }

    /**
     * Background download of one media file from the server into app storage. The target file is
     * rebuilt from the URL's group and file name, not from pos. pos only picks which row gets its
     * estado reset when the task finishes.
     */
    private class DownloadFile2 extends AsyncTask<String,Integer,String> {
        /**
         * List index of the row to refresh when the task ends; it must still point at the same
         * post by then.
         */
        int pos;
        /**
         * Content length reported by the first connection, used as the divisor for the progress
         * percentage.
         */
        int fileLenght;

        public DownloadFile2(int po) {
            pos=po;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable horizontal bar on a 0 to 100 scale, kept in the adapter field so
            // the background and progress steps can reach it.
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
            // The target is externalFilesDir(grupo)/origen-id.ext, both taken from the URL's tail.
            String[] partes = strings[0].split("/");
            // Example: for dom + "/autos/12-345.mp4" the last two segments give
            // externalFilesDir("autos") + "/12-345.mp4".
            String rutaDescarga = contexto.getExternalFilesDir(partes[partes.length - 2]) + "/" + partes[partes.length - 1];
            try {
                // A path that resolves outside the app's external files directory is rejected
                // before any network use; the FileNotFoundException is an IOException and takes
                // the cleanup branch below.
                if (!dentroDe(contexto.getExternalFilesDir(null), new File(rutaDescarga))) {
                    throw new FileNotFoundException(rutaDescarga);
                }
                URL url = new URL(strings[0]);
                // The first connection only supplies the length; the bytes are then read through
                // url.openStream, which opens a second connection.
                URLConnection connection = url.openConnection();
                connection.connect();
                fileLenght = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(rutaDescarga);

                byte data[] = new byte[1024];
                long total = 0;

                int count = 0;
                while ((count=input.read(data))!=-1) {
                    total += count;
                    // Percentage from bytes so far; for example 51,200 of 102,400 bytes publishes
                    // 50.
                    publishProgress((int) (total*100/fileLenght));
                    output.write(data,0,count);
                }

                output.flush();
                output.close();

                input.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // After an I/O failure the partial file is removed, again only when it resolves
                // inside app storage, so a truncated file is not later taken for a finished
                // download.
                if (dentroDe(contexto.getExternalFilesDir(null), new File(rutaDescarga))) {
                    new File(rutaDescarga).delete();
                }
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
        protected void onPostExecute(String data) {
            // Runs on the UI thread after both success and failure; clearing estado lets the
            // rebind either show the downloaded media or return to the placeholder, and allows
            // taps again.
            listaMensajes.get(pos).setEstado("0");
            notifyItemChanged(pos);
        }
    }

    /**
     * po is the message id sent to the server and pos is the list index. Any response, whatever
     * its content, counts as success: the post's local png, mp4 and mp3 are deleted and the row is
     * removed from both lists.
     */
    private void eliminar_mensaje(String URL,final String po,final int pos) {
        final ProgressDialog cargando = ProgressDialog.show(contexto,"Borrando Publicación...","Espere por favor");
        // Each call builds a new Volley queue using CustomHurlStack.
        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(contexto, "Aviso Eliminado", Toast.LENGTH_LONG).show();
                String ruta = contexto.getExternalFilesDir(listaMensajes.get(pos).getGrupo()) + "/" +listaMensajes.get(pos).getOrigen()+"-"+po+".png";
                File f = new File(ruta);
                if (f.exists() && dentroDe(contexto.getExternalFilesDir(null), f)) {
                    f.delete();
                }
                ruta = contexto.getExternalFilesDir(listaMensajes.get(pos).getGrupo()) + "/" +listaMensajes.get(pos).getOrigen()+"-"+po+".mp4";
                f = new File(ruta);
                if (f.exists() && dentroDe(contexto.getExternalFilesDir(null), f)) {
                    f.delete();
                }
                ruta = contexto.getExternalFilesDir(listaMensajes.get(pos).getGrupo()) + "/" +listaMensajes.get(pos).getOrigen()+"-"+po+".mp3";
                File g = new File(ruta);
                if (g.exists() && dentroDe(contexto.getExternalFilesDir(null), g)) {
                    g.delete();
                }
                // The visible row is removed only when listaMensajes2 holds a post with the same
                // id; otherwise the local files are gone but the row stays.
                for (int i=0;i< listaMensajes2.size();i++) {
                    if (listaMensajes2.get(i).getIdMensaje().equals(listaMensajes.get(pos).getIdMensaje())) {
                        listaMensajes2.remove(i);
                        listaMensajes.remove(pos);
                        notifyItemRemoved(pos);
                        break;
                    }
                }
                cargando.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                cargando.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null keys and values, so a null grupo or origen would throw
                // while the request is being built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("id", po);
                params.put("grupo", listaMensajes.get(pos).getGrupo());
                params.put("origen", listaMensajes.get(pos).getOrigen());
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * que is "S" or "N"; when the server replies, the row's vendido takes that value and the
     * rebind adds or drops the sold suffix on the name.
     */
    private void marcar_vendido(String URL,final String po,final String que, final int pos) {

        ProgressDialog cargando;
        if (que.equals("S")) {
            cargando = ProgressDialog.show(contexto,"Marcando como Vendido...","Espere por favor");
        } else {
            cargando = ProgressDialog.show(contexto,"Desmarcando como Vendido...","Espere por favor");
        }
        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());
        // An effectively final copy, so the anonymous listeners can capture the dialog that was
        // picked in the if or else branch.
        ProgressDialog finalCargando = cargando;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listaMensajes.get(pos).setVendido(que);
                notifyItemChanged(pos);
                finalCargando.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                finalCargando.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("id", po);
                params.put("grupo", listaMensajes.get(pos).getGrupo());
                params.put("que", que);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Adds id3 as a contact of the current user: the server gets id2 (local user), id3 and the
     * name, and its raw response is stored in the local table as the first argument to agregarCon.
     */
    private void agregarContacto(String URL, final String id3, final String nomb3) {
        Tabla tabla=new Tabla(contexto);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Uses the Tabla created before the request; it is captured by the listener and
                // used only after the server replies.
                tabla.agregarCon(response,Globales.id01,id3,nomb3);
                Toast.makeText(contexto,"Contacto Agregado",Toast.LENGTH_LONG).show();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contexto,"SIN CONEXION",Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros = new HashMap<>();
                parametros.put("id2",id);
                parametros.put("id3",id3);
                parametros.put("nomb", nomb3);
                return parametros;
            }

        };
        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * Shows a confirm dialog, then posts the reaction to like.php. A trimmed reply of "NO" means
     * the post no longer exists and its row is removed; any other reply is parsed as JSON with
     * fresh counts.
     */
    public void cambiaIcono(String icono, final int po, String que) {
        final String icono2=icono;
        final CharSequence[] opciones = {"Aceptar","Cancelar"};
        final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
        alertOpciones.setTitle("Aplicar "+que+" a esta Publicación...");
        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (opciones[i].equals("Aceptar")) {
                    Tabla tabla = new Tabla(contexto);
                    final ProgressDialog cargando = ProgressDialog.show(contexto, "Modificando Reaccion...", "Espere por favor");
                    RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/like.php", new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            cargando.dismiss();
                            if (!response.trim().equals("NO")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                                    // Each element of "Usuarios" overwrites the row's four counts,
                                    // and records this reaction in the local table that buscarLike
                                    // reads on the next bind to paint the icon red.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        tabla.modificaLike(listaMensajes.get(po).getGrupo(), nomb, listaMensajes.get(po).getIdMensaje(), id, icono2);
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
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            cargando.dismiss();
                            Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            // The date is sent as day-month-four-digit-year with zero padding, in
                            // the device's default time zone.
                            Date date = new Date();
                            SimpleDateFormat fecha2 = new SimpleDateFormat("dd-MM-yyyy");
                            String hoy = fecha2.format(date);
                            Map<String, String> parametros = new Hashtable<String, String>();
                            parametros.put("grupo", listaMensajes.get(po).getGrupo());
                            parametros.put("idcom", listaMensajes.get(po).getIdMensaje());
                            parametros.put("icono", icono2);
                            parametros.put("origen", id);
                            parametros.put("fecha", hoy);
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
    }

    /**
     * Plays a downloaded .mp3 in a non-cancelable dialog with play/pause, seek, back, speaker and
     * speed controls. Every way out goes through dialog.dismiss, whose listener stops the updater
     * and releases the player.
     */
    private void mostrarDialogoPersonalizado(String idAudio,int po) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
        View view = LayoutInflater.from(contexto).inflate(R.layout.dialog_personalizado,null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        // A one-element array, so the anonymous listeners can capture the MediaPlayer through a
        // final reference.
        final MediaPlayer[] mediaPlayer2 = {new MediaPlayer()};
        TextView txt1=(TextView) view.findViewById(R.id.textView60);
        TextView txt2=(TextView) view.findViewById(R.id.textView61);
        ImageView txAtras=(ImageView) view.findViewById(R.id.imageView88);
        ImageView altavoz=(ImageView) view.findViewById(R.id.imageView143);
        RadioGroup rgrup=(RadioGroup) view.findViewById(R.id.rg);
        RadioButton rb1=(RadioButton) view.findViewById(R.id.radioButton2);
        RadioButton rb2=(RadioButton) view.findViewById(R.id.radioButton8);
        Button btnPlay=(Button) view.findViewById(R.id.button12);
        SeekBar seekB=(SeekBar)  view.findViewById(R.id.seekBar3);
        final Button btnPlayRef=btnPlay;
        final SeekBar seekBarRef=seekB;
        final SeekBar seekBarClick=seekB;
        final SeekBar seekbr=seekB;
        // The seek bar works as a 0 to 100 percentage, not in milliseconds.
        seekbr.setMax(100);
        final Handler handler = new Handler();

        // The speed radio buttons are hidden below API 23, because setPlaybackParams, which they
        // call, needs API 23.
        if (Build.VERSION.SDK_INT<23) {
            rgrup.setVisibility(View.INVISIBLE);
        }

        seekB.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(mediaPlayer2[0] != null){
                    SeekBar sb = (SeekBar)v;
                    // Maps the percentage back to time with integer steps: for a 95,000 ms track
                    // each percent is 950 ms, so progress 40 seeks to 38,000 ms. The whole-percent
                    // step drops any remainder of duration/100.
                    int playPositionSpeed = (mediaPlayer2[0].getDuration() / 100) * sb.getProgress();
                    mediaPlayer2[0].seekTo(playPositionSpeed);

                    txt1.setText(milliSecondsToTimer(mediaPlayer2[0].getCurrentPosition()));
                }
                return false;
            }
        });

        String ruta;
        ruta = contexto.getExternalFilesDir(listaMensajes.get(po).getGrupo()) + "/" +idAudio+".mp3";
        try {
            mediaPlayer2[0].setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer2[0].setDataSource(ruta);
            // Prepared synchronously, so the duration is known before it is shown; a failure to
            // read the file releases the player and closes the dialog before any listener is
            // attached.
            mediaPlayer2[0].prepare();
            txt2.setText(milliSecondsToTimer(mediaPlayer2[0].getDuration()));

        } catch (IOException e) {
            mediaPlayer2[0].release();
            dialog.dismiss();
            return;
        }
        final String rutaRef=ruta;
        // Every second, moves the seek bar to the played share of the track and updates the
        // elapsed time, then posts itself again until removeCallbacks stops it.
        Runnable updater=new Runnable() {
            @Override
            public void run() {
                seekBarRef.setProgress((int)((float)(mediaPlayer2[0].getCurrentPosition()) / (float) mediaPlayer2[0].getDuration() * 100));
                handler.postDelayed(this, 1000);
                long currentDuration=mediaPlayer2[0].getCurrentPosition();

                txt1.setText(milliSecondsToTimer(currentDuration));

            }
        };

        mediaPlayer2[0].start();
        btnPlayRef.setBackgroundResource(R.drawable.pause);

        // When the track ends the dialog closes, which through the dismiss listener also releases
        // the player.
        mediaPlayer2[0].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                dialog.dismiss();
            }
        });
        // The single cleanup point: removing the updater before release keeps it from calling into
        // a released MediaPlayer.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                handler.removeCallbacks(updater);
                mediaPlayer2[0].release();
            }
        });
        final Handler handlerRef=handler;

        // Playback has only just started, so this first value is close to 0; the updater takes
        // over one second later.
        final int progreso=(int)((float)(mediaPlayer2[0].getCurrentPosition()) / (float) mediaPlayer2[0].getDuration() * 100);
        seekBarClick.setProgress(progreso);
        handlerRef.postDelayed(updater, 1000);

        btnPlayRef.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {

                // Toggles between playing and paused, and swaps the button image and the updater
                // posting to match.
                if (mediaPlayer2[0].isPlaying() == false) {
                    mediaPlayer2[0].start();
                    btnPlayRef.setBackgroundResource(R.drawable.pause);
                    seekBarClick.setProgress((int)((float)(mediaPlayer2[0].getCurrentPosition()) / (float) mediaPlayer2[0].getDuration() * 100));
                    handler.postDelayed(updater, 1000);

                } else {
                    handlerRef.removeCallbacks(updater);
                    mediaPlayer2[0].pause();
                    btnPlayRef.setBackgroundResource(R.drawable.play);
                }
            }

        });

        txAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer2[0].isPlaying()) {
                    handlerRef.removeCallbacks(updater);
                    mediaPlayer2[0].pause();
                }
                dialog.dismiss();
            }
        });

        // Closes the dialog and leaves the file's Uri and a true flag in Globales.uriVoz and
        // Globales.altavoz.
        altavoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer2[0].isPlaying()) {
                    handlerRef.removeCallbacks(updater);
                    mediaPlayer2[0].pause();
                }
                dialog.dismiss();
                Globales.uriVoz= Uri.parse(rutaRef);
                Globales.altavoz=true;
            }
        });

        // Sets normal speed (1.0); the other radio button sets 1.5. Both then show the pause image
        // and post the updater again.
        rb1.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {

                mediaPlayer2[0].setPlaybackParams(mediaPlayer2[0].getPlaybackParams().setSpeed(1.0f));
                btnPlayRef.setBackgroundResource(R.drawable.pause);
                seekBarRef.setProgress((int)((float)(mediaPlayer2[0].getCurrentPosition()) / (float) mediaPlayer2[0].getDuration() * 100));
                handlerRef.postDelayed(updater, 1000);

            }
        });

        rb2.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {

                mediaPlayer2[0].setPlaybackParams(mediaPlayer2[0].getPlaybackParams().setSpeed(1.5f));
                btnPlayRef.setBackgroundResource(R.drawable.pause);
                seekBarRef.setProgress((int)((float)(mediaPlayer2[0].getCurrentPosition()) / (float) mediaPlayer2[0].getDuration() * 100));
                handlerRef.postDelayed(updater, 1000);

            }
        });


    }


    /**
     * True only when f's canonical path lies strictly below base. Canonical paths resolve ".." and
     * symbolic links, and the added separator keeps a sibling such as base + "X/file" from
     * matching. A null base, f equal to base, or an IOException all give false.
     */
    private boolean dentroDe(File base, File f) {
        if (base == null) {
            return false;
        }
        try {
            return f.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Formats milliseconds as [h:]m:ss, with seconds always two digits but minutes not padded.
     * Examples: 65,000 gives "1:05" and 3,725,000 gives "1:2:05".
     */
    private String milliSecondsToTimer(long milliSeconds){
        String timerString = "";
        String secondsString = "";

        int hours = (int)(milliSeconds / (1000*60*60));
        // The cast to int comes before the division; the remainder is below 3,600,000, so it fits
        // in an int.
        int minutes = (int)(milliSeconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliSeconds % (1000*60*60)) % (1000*60) / 1000);

        if(hours > 0){
            timerString = hours + ":";
        }
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        timerString = timerString + minutes + ":" + secondsString;
        return timerString;
    }

    /**
     * Copies forg into the public Download collection through MediaStore, so no direct file path
     * is needed. The entry is inserted as pending, filled in 8 KB chunks, then marked not pending.
     * Returns false when the insert or any step of the copy fails.
     */
    public Boolean copyFileD(File forg,String nombre) {
        InputStream is = null;
        OutputStream os = null;
        Boolean ok;
        String filename = nombre;
        ContentResolver cr = contexto.getContentResolver();
        ContentValues values = new ContentValues();
        // RELATIVE_PATH and IS_PENDING are API 29 columns; the only caller invokes this from API
        // 29 on.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        values.put(MediaStore.Downloads.IS_PENDING, true);
        values.put(MediaStore.Downloads.DISPLAY_NAME, filename);
        Uri target;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            target = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        } else {
            target = MediaStore.Files.getContentUri("external");
        }
        // A null Uri means MediaStore refused the entry, and the method returns false without
        // copying anything.
        Uri uri = cr.insert(target, values);

        if (uri == null) {
            ok = false;
        } else {
            ok = true;
        }

        if (ok) {
            try {
                is = new FileInputStream(forg);
                os = cr.openOutputStream(uri, "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ok= false;
            }

            byte[] buffer = new byte[1024 * 8];
            int read;

            try {
                while ((read = is.read(buffer)) != -1) {
                    try {
                        os.write(buffer, 0, read);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ok= false;
                    }
                }

                os.flush();
                os.close();
                is.close();
            }
            catch (Throwable error) {
                error.printStackTrace();
                ok= false;
            }

            // Clearing IS_PENDING is what makes the new download visible to other apps; it runs
            // even when the copy failed partway.
            values.clear();
            values.put(MediaStore.Downloads.IS_PENDING, false);
            cr.update(uri, values, null, null);
        }
        return ok;
    }
}
