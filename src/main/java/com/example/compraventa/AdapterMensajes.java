/*
 * Binds a list of chat messages to RecyclerView rows and handles every tap on them.
 * onBindViewHolder turns each Mensaje's codes into a status icon, a reaction icon and a media
 * preview. It checks any file cached under the app's external folders against the recorded size,
 * and marks incoming messages as seen in Tabla and Globales. Taps open dialogs that lead to Volley
 * calls (delete, edit, reaction, add contact); on success each call updates Tabla, the in-memory
 * list and the row, and the delete, edit and reaction calls also post a notification through
 * llamarespecifico. Media taps either open the cached file or call downloadFile, which fetches it
 * through Glide, writes it, rebinds the row and then plays or copies it.
 */
package com.example.compraventa;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import androidx.annotation.RequiresApi;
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class AdapterMensajes extends RecyclerView.Adapter<AdapterMensajes.ViewHolderMensajes> {

    Context contexto;
    Usuario2 usuario;
    ArrayList<Mensaje> listaMensajes;
    /**
     * dom is the server base that every request URL and remote file path is built on. id is sent
     * as id2 when adding a contact, and destino is the target passed to llamarespecifico. The
     * archivo and ruta fields are written by the media-tap branch of onClick and read back by
     * downloadFile once a file arrives.
     */
    String dom,id,id2,destino,archivo,ruta;
    ProgressDialog progressDialog;
    private long downloadId;
    /**
     * videoView is the player the host screen shows over the list, and cruz is its close icon;
     * this adapter shows, hides and feeds them but does not own their layout.
     */
    VideoView videoView,videoView2;
    ImageView cruz;
    int arch;
    private Set<Long> descargasActivas = new HashSet<>();
    /**
     * The list is stored as given, not copied, so removals and edits made here (deletion,
     * reaction, estado changes) change the caller's list too.
     */
    public AdapterMensajes(Context contexto, Usuario2 usuario, ArrayList<Mensaje> listaMensajes, String dom, String id, String id2, String destino, VideoView videoView,ImageView cruz) {
        this.contexto = contexto;
        this.usuario = usuario;
        this.listaMensajes = listaMensajes;
        this.dom = dom;
        this.id = id;
        this.id2 = id2;
        this.destino = destino;
        this.videoView = videoView;
        this.cruz=cruz;
    }

    @Override
    public ViewHolderMensajes onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses one layout. Sent and received rows differ only in the gravity, background
        // and margins chosen during binding.
        View vista = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_mensaje2, null, false);
        return new ViewHolderMensajes(vista);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderMensajes holder, final int position) {

        // Tabla is used here only to write estado "3" when binding or a complete media file makes
        // an incoming message count as seen.
        Tabla t2 = new Tabla(contexto);
        // These estado checks are separate ifs, not a chain, and the media branches and the final
        // estado "15" check further down can overwrite icono again. For example, a row with estado
        // "0" whose audio is missing and whose vidEstado is "1" ends up showing cargando rather
        // than reloj.
        if (listaMensajes.get(position).getEstado().equals("0")){
            Glide.with(contexto).load(R.drawable.reloj).into(holder.icono);
        }

        if (listaMensajes.get(position).getEstado().equals("1")){
            Glide.with(contexto).load(R.drawable.carta).into(holder.icono);
        }

        // For estado "2", the recipient (usuarioDestino equals Globales.id01) of a text (N) or
        // contact (P) message counts as having seen it the moment the row is bound. Tabla and the
        // model move to "3", and Globales.leido becomes "S". Media types wait until their file is
        // complete or opened, and every other viewer sees ojos2.
        if (listaMensajes.get(position).getEstado().equals("2")){
            if (listaMensajes.get(position).getUsuarioDestino().equals(Globales.id01)){
                if (listaMensajes.get(position).getIcono().equals("N") ||listaMensajes.get(position).getIcono().equals("P")){
                    Glide.with(contexto).load(R.drawable.ojos).into(holder.icono);
                    t2.modificaEstado(listaMensajes.get(position).getIdMensaje(),"3");
                    listaMensajes.get(position).setEstado("3");
                    Globales.leido="S";
                }
                else{
                    Glide.with(contexto).load(R.drawable.ojos2).into(holder.icono);
                }
            }else
                Glide.with(contexto).load(R.drawable.ojos2).into(holder.icono);
        }

        if (listaMensajes.get(position).getEstado().equals("3")){
            Glide.with(contexto).load(R.drawable.ojos).into(holder.icono);
        }

        if (listaMensajes.get(position).getEstado().equals("4")){
            Glide.with(contexto).load(R.drawable.ojos).into(holder.icono);
        }

        if (listaMensajes.get(position).getEstado().equals("5")){
            Glide.with(contexto).load(R.drawable.ojos).into(holder.icono);
        }

        if (listaMensajes.get(position).getEstado().equals("6")){
            Glide.with(contexto).load(R.drawable.ojos).into(holder.icono);
        }

        if (listaMensajes.get(position).getEstado().equals("11")){
            Glide.with(contexto).load(R.drawable.reloj).into(holder.icono);
        }

        if (listaMensajes.get(position).getEstado().equals("12")){
            Glide.with(contexto).load(R.drawable.reloj).into(holder.icono);
        }

        if (listaMensajes.get(position).getEstado().equals("16")){
            Glide.with(contexto).load(R.drawable.reloj).into(holder.icono);
        }

        // A new params object is built on each bind because it is handed to fondo, and sharing one
        // object between rows would let one row's margins change another's.
        ViewGroup.MarginLayoutParams margin = new ConstraintLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        // que adds a type label to the date line using the icono code, e.g. "C" gives " / Imagen
        // "; an unlisted code leaves the date without a label.
        String que="";
        if (listaMensajes.get(position).getIcono().equals("N")) que=" / Mensaje ";
        if (listaMensajes.get(position).getIcono().equals("C")) que=" / Imagen ";
        if (listaMensajes.get(position).getIcono().equals("G")) que=" / Ubicación ";
        if (listaMensajes.get(position).getIcono().equals("A")) que=" / Audio ";
        if (listaMensajes.get(position).getIcono().equals("S")) que=" / Gif ";
        if (listaMensajes.get(position).getIcono().equals("P")) que=" / Contacto ";
        if (listaMensajes.get(position).getIcono().equals("V")) que=" / Video ";
        if (listaMensajes.get(position).getIcono().equals("D")) que=" / Documento ";
        // Messages from anyone but the current user are aligned left with the bacground_origen2
        // background and a 110 px right margin. The user's own messages are mirrored to the right
        // with a 110 px left margin and a leading space before the date.
        if (!usuario.getId().equals(listaMensajes.get(position).getUsuarioOrigen())) {
            holder.tvMensaje.setGravity(Gravity.LEFT);
            holder.tvMensaje.setText(listaMensajes.get(position).getMensaje());
            holder.tvMensaje2.setGravity(Gravity.LEFT);
            holder.tvMensaje2.setText("' "+listaMensajes.get(position).getMensaje2()+" '");
            holder.tvFecha.setText(listaMensajes.get(position).getFecha()+que);
            holder.tvFecha.setGravity(Gravity.LEFT);
            holder.icono.setScaleType(ImageView.ScaleType.FIT_END);
            holder.like.setScaleType(ImageView.ScaleType.FIT_END);
            holder.fondo.setBackgroundResource(R.drawable.bacground_origen2);

            margin.setMargins(0,0,110,0);
            holder.fondo.setLayoutParams(margin);

        }else {
            holder.tvMensaje.setGravity(Gravity.RIGHT);
            holder.tvMensaje.setText(listaMensajes.get(position).getMensaje());
            holder.tvMensaje2.setGravity(Gravity.RIGHT);
            holder.tvMensaje2.setText("' "+listaMensajes.get(position).getMensaje2()+" '");
            holder.tvFecha.setText(" "+listaMensajes.get(position).getFecha()+que);
            holder.tvFecha.setGravity(Gravity.RIGHT);
            holder.icono.setScaleType(ImageView.ScaleType.FIT_START);
            holder.like.setScaleType(ImageView.ScaleType.FIT_START);
            holder.fondo.setBackgroundResource(R.drawable.bacground_origen);

            margin.setMargins(110,0,0,0);
            holder.fondo.setLayoutParams(margin);
        }
        // The size is read from Globales on every bind, so a change there only shows when a row is
        // rebound.
        holder.tvMensaje.setTextSize(Globales.tamTextoChat);
        // A leido value from "1" to "9" picks icono1 to icono9. Anything else, such as "N" after
        // the reaction picker's clear option, sets resource 0 and leaves the view empty, which
        // also clears a recycled holder's old reaction.
        if (listaMensajes.get(position).getLeido().equals("1")){
            Glide.with(contexto).load(R.drawable.icono1).into(holder.like);
        }
        else if (listaMensajes.get(position).getLeido().equals("2")){
            Glide.with(contexto).load(R.drawable.icono2).into(holder.like);

        }
        else if (listaMensajes.get(position).getLeido().equals("3")){
            Glide.with(contexto).load(R.drawable.icono3).into(holder.like);
        }
        else if (listaMensajes.get(position).getLeido().equals("4")){
            Glide.with(contexto).load(R.drawable.icono4).into(holder.like);
        }
        else if (listaMensajes.get(position).getLeido().equals("5")){
            Glide.with(contexto).load(R.drawable.icono5).into(holder.like);
        }
        else if (listaMensajes.get(position).getLeido().equals("6")){
            Glide.with(contexto).load(R.drawable.icono6).into(holder.like);
        }
        else if (listaMensajes.get(position).getLeido().equals("7")){
            Glide.with(contexto).load(R.drawable.icono7).into(holder.like);
        }
        else if (listaMensajes.get(position).getLeido().equals("8")){
            Glide.with(contexto).load(R.drawable.icono8).into(holder.like);
        }
        else if (listaMensajes.get(position).getLeido().equals("9")){
            Glide.with(contexto).load(R.drawable.icono9).into(holder.like);
        }
        else{
            holder.like.setImageResource(0);
        }
        // Cached files are named after the server id. A message that has no id yet (empty
        // getIdMensaje) uses its trimmed rand value instead, e.g. id "" and rand " 4821 " give
        // 4821.mp3.
        String archivo;
        if (listaMensajes.get(position).getIdMensaje().isEmpty()) archivo=listaMensajes.get(position).getRand().trim();
        else archivo=listaMensajes.get(position).getIdMensaje();
        // Each media branch sets image2's visibility and size because holders are recycled.
        // Without that, a row would keep the dimensions of whichever message it last showed.
        if (listaMensajes.get(position).getIcono().equals("A")){
            holder.image2.setVisibility(View.VISIBLE);
            holder.image2.getLayoutParams().height = 150;
            holder.image2.getLayoutParams().width = 150;
            String ruta = contexto.getExternalFilesDir("mp3") + "/" + (archivo) + ".mp3";
            File f = new File(ruta);

            // A missing audio shows the micb icon. vidEstado "1" is set by downloadFile while a
            // transfer runs, and it swaps the status icon to cargando so the row shows progress.
            if (!f.exists()){//Si el Archivo no Existe
                if (listaMensajes.get(position).getVidEstado().equals("1")){
                    Glide.with(contexto).load(R.drawable.cargando).into(holder.icono);
                }
                Glide.with(contexto).load(contexto.getResources().getDrawable(R.drawable.micb)).into(holder.image2);
            }else{//Si el Audio existe en la carpeta externa de audios
                holder.image2.setBackgroundResource(0);
                String tam = Long.toString(f.length());
                // getPeso holds the expected byte count as text and is compared with the file
                // length converted to text. A cached file whose length differs, e.g. 10240 against
                // "20480", is treated as a partial download: it is deleted and vidEstado reset so
                // the next tap fetches it again.
                if (!tam.equals(listaMensajes.get(position).getPeso())){//El audio esta incompleto, borrar
                    f.delete();
                    listaMensajes.get(position).setVidEstado("0");
                    Glide.with(contexto).load(contexto.getResources().getDrawable(R.drawable.micb)).into(holder.image2);
                }else{//Si el Audio esta OK
                    Glide.with(contexto).load(contexto.getResources().getDrawable(R.drawable.micc)).into(holder.image2);
                }
            }
        }else {
            if (listaMensajes.get(position).getIcono().equals("V")){
                holder.image2.setVisibility(View.VISIBLE);
                String ruta = contexto.getExternalFilesDir("mp4") + "/" + (archivo) + ".mp4";
                File f = new File(ruta);
                if (!f.exists()){//Si el Archivo no Existe
                    holder.image2.getLayoutParams().width = 200;
                    holder.image2.getLayoutParams().height = 300;
                    if (listaMensajes.get(position).getVidEstado().equals("1")){
                        Glide.with(contexto).load(R.drawable.cargando).into(holder.icono);
                    }

                    // Without a local copy, the preview is a single frame that Glide pulls from
                    // the server's mp4, so showing the row needs no full download.
                    String ruta3 = dom + "/mp4/" + listaMensajes.get(position).getIdMensaje() + ".mp4";
                    long frameTime = 1000; // 1 second

                    RequestOptions requestOptions = new RequestOptions()
                            .frame(frameTime);

                    Glide.with(contexto)
                            .load(ruta3)
                            .apply(requestOptions)
                            .into(holder.image2);
                }else{//Si el Video existe en la carpeta externa de videos
                    String tam = Long.toString(f.length());
                    // The thumbnail is built before the size check but used only in the branch
                    // where the file is complete; the partial branch falls back to the remote
                    // frame.
                    Bitmap thumb = ThumbnailUtils.createVideoThumbnail(f.toString(), MediaStore.Images.Thumbnails.MINI_KIND);
                    if (!tam.equals(listaMensajes.get(position).getPeso())){//El video esta incompleto, borrar
                        f.delete();
                        listaMensajes.get(position).setVidEstado("0");
                        String ruta3 = dom + "/mp4/" + listaMensajes.get(position).getIdMensaje() + ".mp4";
                        long frameTime = 1000; // 1 second

                        RequestOptions requestOptions = new RequestOptions()
                                .frame(frameTime);

                        Glide.with(contexto)
                                .load(ruta3)
                                .apply(requestOptions)
                                .into(holder.image2);

                    }else{//Si el Video esta OK
                        holder.image2.getLayoutParams().width = 200;
                        holder.image2.getLayoutParams().height = 300;
                        BitmapDrawable ob = new BitmapDrawable(thumb);
                        Glide.with(contexto)
                                .load(ob)
                                .into(holder.image2);
                    }
                }
            }
            else
            if (listaMensajes.get(position).getIcono().equals("P")){
                holder.image2.setVisibility(View.VISIBLE);
                holder.image2.getLayoutParams().height = 150;
                holder.image2.getLayoutParams().width = 150;
                // For contact messages the latitud field carries the contact's id, as the contact
                // tap in onClick also shows. Here it names the small picture under clientes/low,
                // and cara is shown if that load fails.
                Glide.with(contexto).load(dom + "/clientes/low/" + listaMensajes.get(position).getLatitud() + ".png").error(R.drawable.cara).into(holder.image2);
            }
            else
            if (listaMensajes.get(position).getIcono().equals("C")){

                holder.image2.setVisibility(View.VISIBLE);
                // ruta is the local cached copy, named by archivo; ruta3 is the server copy,
                // always named by the server id.
                String ruta = contexto.getExternalFilesDir("png") + "/" + (archivo) + ".png";
                String ruta3= dom+"/png/"+listaMensajes.get(position).getIdMensaje()+".png";
                File f = new File(ruta);
                if (!f.exists()){
                    holder.image2.getLayoutParams().width = 0;
                    holder.image2.getLayoutParams().height = 400;
                    if (listaMensajes.get(position).getVidEstado().equals("1")){
                        Glide.with(contexto).load(R.drawable.cargando).into(holder.icono);
                    }
                    // Until the full image is on the device, the row shows a blurred,
                    // center-cropped version of the server image.
                    Glide.with(contexto).load(ruta3).centerCrop().transform(new GlideBlurTransformation(contexto)).into(holder.image2);
                }else{
                    String tam = Long.toString(f.length());
                    if (!tam.equals(listaMensajes.get(position).getPeso())){
                        f.delete();
                        listaMensajes.get(position).setVidEstado("0");
                        holder.image2.getLayoutParams().width = 0;
                        holder.image2.getLayoutParams().height = 400;
                        Glide.with(contexto).load(ruta3).centerCrop().transform(new GlideBlurTransformation(contexto)).into(holder.image2);
                    }else {
                        holder.image2.getLayoutParams().width = 0;
                        holder.image2.getLayoutParams().height = 400;
                        final Uri imageUri = Uri.fromFile(new File(ruta));
                        Glide.with(contexto).load(imageUri).centerCrop().into(holder.image2);
                        // Only once the complete image is present does an incoming estado "2"
                        // image count as seen. The same three updates as the text case follow:
                        // Tabla, the model and Globales.leido.
                        if (listaMensajes.get(position).getEstado().equals("2") && !listaMensajes.get(position).getUsuarioOrigen().equals(Globales.id01)) {
                            Glide.with(contexto).load(R.drawable.ojos).into(holder.icono);
                            t2.modificaEstado(listaMensajes.get(position).getIdMensaje(), "3");
                            listaMensajes.get(position).setEstado("3");
                            Globales.leido = "S";
                        }
                    }
                }

            }else
            if (listaMensajes.get(position).getIcono().equals("S")){

                holder.image2.setVisibility(View.VISIBLE);
                // Gifs follow the image pattern, but a missing or partial file shows a static gif
                // icon at 150 px instead of a remote preview.
                String ruta = contexto.getExternalFilesDir("gif") + "/" + (archivo) + ".gif";
                File f = new File(ruta);
                if (!f.exists()){
                    holder.image2.getLayoutParams().width = 150;
                    holder.image2.getLayoutParams().height = 150;
                    if (listaMensajes.get(position).getVidEstado().equals("1")){
                        Glide.with(contexto).load(R.drawable.cargando).into(holder.icono);
                    }
                    Glide.with(contexto).load(contexto.getResources().getDrawable(R.drawable.gif)).into(holder.image2);
                }else{
                    String tam = Long.toString(f.length());
                    if (!tam.equals(listaMensajes.get(position).getPeso())){
                        f.delete();
                        listaMensajes.get(position).setVidEstado("0");
                        holder.image2.getLayoutParams().width = 150;
                        holder.image2.getLayoutParams().height = 150;
                        Glide.with(contexto).load(contexto.getResources().getDrawable(R.drawable.gif)).into(holder.image2);
                    }else{
                        // A complete gif is shown larger, at 300 px, and asGif makes Glide animate
                        // it instead of showing one frame.
                        holder.image2.getLayoutParams().width = 300;
                        holder.image2.getLayoutParams().height = 300;
                        Uri imageUri = Uri.fromFile(new File(ruta));
                        Glide.with(contexto).asGif().load(imageUri).into(holder.image2);
                        if (listaMensajes.get(position).getEstado().equals("2") && !listaMensajes.get(position).getUsuarioOrigen().equals(Globales.id01)) {
                            Glide.with(contexto).load(R.drawable.ojos).into(holder.icono);
                            t2.modificaEstado(listaMensajes.get(position).getIdMensaje(), "3");
                            listaMensajes.get(position).setEstado("3");
                            Globales.leido = "S";
                        }
                    }
                }

            }else
            if (listaMensajes.get(position).getIcono().equals("G")){

                holder.image2.setVisibility(View.VISIBLE);
                holder.image2.getLayoutParams().height = 150;
                holder.image2.getLayoutParams().width = 150;
                Glide.with(contexto).load(contexto.getResources().getDrawable(R.drawable.ubicacion)).into(holder.image2);
            }
            else  if ((listaMensajes.get(position).getIcono().equals("D"))){

                holder.image2.setVisibility(View.VISIBLE);
                // Documents are always cached with a .doc extension under the documento folder,
                // whatever the original file type. The shown name lives in getMensaje, which is
                // also used when copying to Downloads.
                String ruta = contexto.getExternalFilesDir("documento") + "/" + (archivo) + ".doc";
                File f = new File(ruta);
                if (!f.exists()){
                    holder.image2.getLayoutParams().width = 100;
                    holder.image2.getLayoutParams().height = 100;
                    if (listaMensajes.get(position).getVidEstado().equals("1")){
                        Glide.with(contexto).load(R.drawable.cargando).into(holder.icono);
                    }
                    Glide.with(contexto).load(contexto.getResources().getDrawable(R.drawable.clip)).into(holder.image2);
                }else{
                    String tam = Long.toString(f.length());
                    if (!tam.equals(listaMensajes.get(position).getPeso())){
                        f.delete();
                        listaMensajes.get(position).setVidEstado("0");
                        holder.image2.getLayoutParams().width = 100;
                        holder.image2.getLayoutParams().height = 100;
                        Glide.with(contexto).load(contexto.getResources().getDrawable(R.drawable.clip)).into(holder.image2);
                    }else{
                        holder.image2.getLayoutParams().width = 100;
                        holder.image2.getLayoutParams().height = 100;
                        Uri imageUri = Uri.fromFile(new File(ruta));
                        // A complete document still shows only the clip icon; its presence matters
                        // only for marking it seen and for enabling the copy on tap.
                        Glide.with(contexto).load(contexto.getResources().getDrawable(R.drawable.clip)).into(holder.image2);
                        if (listaMensajes.get(position).getEstado().equals("2") && !listaMensajes.get(position).getUsuarioOrigen().equals(Globales.id01)) {
                            Glide.with(contexto).load(R.drawable.ojos).into(holder.icono);
                            t2.modificaEstado(listaMensajes.get(position).getIdMensaje(), "3");
                            listaMensajes.get(position).setEstado("3");
                            Globales.leido = "S";
                        }
                    }
                }

            }else{
                // Rows with no media, such as text (N), hide image2 and shrink it to 1 px so it
                // takes up almost no room.
                holder.image2.setVisibility(View.INVISIBLE);
                holder.image2.getLayoutParams().height = 1;
            }
        }
        // An empty secondary or main text is hidden and shrunk to 1 px. A non-empty one must be
        // reset to WRAP_CONTENT because a recycled holder may still carry the 1 px height.
        if (listaMensajes.get(position).getMensaje2().equals("")){
            holder.tvMensaje2.setVisibility(View.INVISIBLE);
            holder.tvMensaje2.getLayoutParams().height = 1;
        }
        else{
            holder.tvMensaje2.setVisibility(View.VISIBLE);
            holder.tvMensaje2.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (listaMensajes.get(position).getMensaje().equals("")){
            holder.tvMensaje.setVisibility(View.INVISIBLE);
            holder.tvMensaje.getLayoutParams().height = 1;
        }
        else{
            holder.tvMensaje.setVisibility(View.VISIBLE);
            holder.tvMensaje.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Estado "15" is checked last so its cargando icon wins over anything chosen above.
        // onClick also refuses the date menu for this estado.
        if (listaMensajes.get(position).getEstado().equals("15")){
            Glide.with(contexto).load(R.drawable.cargando).into(holder.icono);
        }

    }
    /**
     * Copies forg into the shared Download collection through MediaStore and returns true only if
     * a row was created and every read and write succeeded. The row is inserted with IS_PENDING
     * set, so other apps ignore it while bytes are written. IS_PENDING is cleared afterwards
     * whether the copy worked or not. RELATIVE_PATH and IS_PENDING belong to Android Q, and every
     * caller here checks for Q or later before calling.
     */
    public Boolean copyFileD(File forg,String nombre) {

        Boolean falso=false;
        InputStream is = null;
        OutputStream os = null;
        ContentResolver cr = contexto.getContentResolver();
        Uri uri = null;
        String filename=nombre;

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        values.put(MediaStore.MediaColumns.IS_PENDING, true);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);

        // On Q and later the Downloads collection is used, otherwise the generic external Files
        // collection. A null Uri means no row was created, and the method returns false without
        // touching the streams.
        uri = cr.insert((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  ? MediaStore.Downloads.EXTERNAL_CONTENT_URI :MediaStore.Files.getContentUri("external"), values);
        Boolean ischk = (uri != null);
        if (ischk) {
            // If either stream fails to open, ischk becomes false. The copy loop below then fails
            // and is caught by the Throwable handler, so the result stays false.
            try {
                is = new FileInputStream(forg);
                os = cr.openOutputStream(uri, "rw");
            } catch (FileNotFoundException e) {
                ischk = falso;
                e.printStackTrace();
            }
            // Data moves in 8192-byte chunks. A failed write marks the result false but the loop
            // keeps reading, so the rest of the file is still attempted.
            byte[] buffer = new byte[8192];
            int r;
            try {
                while((r = is.read(buffer)) != -1) {
                    try {
                        os.write(buffer, 0, r);
                    } catch (IOException e) {
                        ischk = falso;
                        e.printStackTrace();
                    }
                }
                os.flush();
                os.close();
                is.close();
            } catch (Throwable tr) {
                ischk = falso;
                tr.printStackTrace();
            }

            // A fresh ContentValues holds only the IS_PENDING update, so the name and path set at
            // insert time are not written again.
            values = new ContentValues();
            values.put(MediaStore.MediaColumns.IS_PENDING, falso);
            cr.update(uri, values, null, null);
        }
        return ischk;

    }
    /**
     * Tells whether f lies strictly inside base after both paths are resolved to canonical form,
     * so a name such as "../x" that climbs out of base gives false. Adding the separator stops a
     * sibling like Download2 from matching base Download, and base itself also gives false. Any
     * IOException while resolving gives false.
     */
    private boolean dentroDe(File base, File f) {
        try {
            String b = base.getCanonicalPath();
            String p = f.getCanonicalPath();
            return p.startsWith(b + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Only the GPS provider is checked; a device locating by network alone still counts as off.
     */
    public boolean isGPS(Context con){
        final LocationManager manager = (LocationManager)con.getSystemService(Context.LOCATION_SERVICE);
        if ( manager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            return true;
        }
        return false;
    }
    /**
     * Formats a duration as [h:]m:ss, with hours omitted when zero and only seconds padded. For
     * example, 65000 ms gives "1:05", and 3725000 ms gives 1 hour, 125000 ms left, then 2 minutes
     * and 5 seconds, so "1:2:05".
     */
    private String milliSecondsToTimer(long milliSeconds){
        String timerString = "";
        String secondsString;

        // Converting total seconds into hours, minutes
        // and seconds
        int hours = (int)( milliSeconds / (1000*60*60));
        // The cast applies to the remainder before the division, which gives the same whole
        // minutes because both sides are non-negative integers within int range.
        int minutes = (int)(milliSeconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliSeconds % (1000*60*60)) % (1000*60) / 1000);

        // Adding hours if any
        if(hours > 0){
            timerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;
        }

        timerString = timerString + minutes + ":" + secondsString;

        // return timer string
        return timerString;
    }
    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }

    /**
     * One holder per row, built around the same views that onBindViewHolder fills. It routes
     * clicks on the date, the texts and the media view through onClick, and long presses on the
     * media view to a save dialog.
     */
    public class ViewHolderMensajes extends  RecyclerView.ViewHolder implements  View.OnClickListener{
        ConstraintLayout fondo;
        TextView tvMensaje, tvMensaje2, tvFecha;
        ImageView image2,icono,like;
        MediaPlayer mp;
        int initialState=1;
        public ViewHolderMensajes(@NonNull View itemView) {
            super(itemView);

            fondo = (ConstraintLayout) itemView.findViewById(R.id.fondo1);
            tvMensaje = (TextView) itemView.findViewById(R.id.tvMensaje);
            tvMensaje2 = (TextView) itemView.findViewById(R.id.tvMensaje2);
            tvFecha = (TextView) itemView.findViewById(R.id.tvFecha);
            image2=(ImageView) itemView.findViewById(R.id.imageView20);
            icono=(ImageView) itemView.findViewById(R.id.imageView15);
            like=(ImageView) itemView.findViewById(R.id.imageView37);
            mp= MediaPlayer.create(contexto,R.raw.beep);
            tvFecha.setOnClickListener(this);
            tvMensaje.setOnClickListener(this);
            tvMensaje2.setOnClickListener(this);
            image2.setOnClickListener(this);
            // The VideoView is shared, so every new holder replaces this listener with an
            // identical one; only the last one registered is active.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // On a playback error the player is hidden, and the message whose id-based mp4
                    // path equals Globales.archivoVid (set when playback starts) is found. Its
                    // local file is deleted and fetched again. If no listed message matches, p
                    // stays -1 and nothing is retried.
                    videoView.setVisibility(View.INVISIBLE);
                    cruz.setVisibility(View.INVISIBLE);
                    int p = -1;
                    for (int i = 0; i < listaMensajes.size(); i++) {
                        if ((contexto.getExternalFilesDir("mp4") + "/" + listaMensajes.get(i).getIdMensaje() + ".mp4").equals(Globales.archivoVid)) {
                            p = i;
                            break;
                        }
                    }
                    if (p == -1)
                        return true;
                    String ruta = contexto.getExternalFilesDir("mp4") + "/" + listaMensajes.get(p).getIdMensaje() + ".mp4";
                    File f = new File(ruta);
                    f.delete();
                    downloadFile(dom+"/mp4/"+listaMensajes.get(p).getIdMensaje() + ".mp4",p,"V",ruta);
                    // Returning true tells the VideoView the error is handled, so it shows none of
                    // its own error UI and the completion listener is not called.
                    return true;
                }
            });
            // A long press on an image, audio, video or gif that is not downloading offers to copy
            // the cached file into the public Download folder. The copy is named origin user, a
            // dash, then archivo, e.g. user 17 and image 350 give 17-350.png.
            image2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    String ruta="",ruta2="",ext="",carpeta="",archivo="";
                    if ((listaMensajes.get(getAdapterPosition()).getIcono().equals("C")
                            ||listaMensajes.get(getAdapterPosition()).getIcono().equals("A")
                            ||listaMensajes.get(getAdapterPosition()).getIcono().equals("V")
                            ||listaMensajes.get(getAdapterPosition()).getIcono().equals("S"))
                            && !listaMensajes.get(getAdapterPosition()).getVidEstado().equals("1")) {
                        if (listaMensajes.get(getAdapterPosition()).getIdMensaje().isEmpty())
                            archivo = listaMensajes.get(getAdapterPosition()).getRand().trim();
                        else archivo = listaMensajes.get(getAdapterPosition()).getIdMensaje();
                        if (listaMensajes.get(getAdapterPosition()).getIcono().equals("C")) {
                            ext=".png";
                            carpeta="png";
                        }
                        if (listaMensajes.get(getAdapterPosition()).getIcono().equals("A")) {
                            ext=".mp3";
                            carpeta="mp3";
                        }
                        if (listaMensajes.get(getAdapterPosition()).getIcono().equals("V")) {
                            ext=".mp4";
                            carpeta="mp4";
                        }
                        if (listaMensajes.get(getAdapterPosition()).getIcono().equals("S")) {
                            ext=".gif";
                            carpeta="gif";
                        }
                        ruta=contexto.getExternalFilesDir(carpeta) + "/" + (archivo)+ext;
                        ruta2=listaMensajes.get(getAdapterPosition()).getUsuarioOrigen()+"-"+(archivo)+ext;
                        final String dest2=ruta2;
                        File destino=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ "/"+listaMensajes.get(getAdapterPosition()).getUsuarioOrigen()+"-"+(archivo)+ext);
                        final File f=new File(ruta);
                        // Only a complete file gets the dialog. A partial one does nothing, and a
                        // missing one shows "No hay Archivo".
                        if (f.exists()){
                            String tam = Long.toString(f.length());
                            if (tam.equals(listaMensajes.get(getAdapterPosition()).getPeso())){
                                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                                alertOpciones.setTitle("Guardar en carpeta Download");
                                final File finalDestino = destino;
                                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {

                                            if (opciones[i].equals("Aceptar")) {
                                                // An existing file of the same name is never
                                                // overwritten. On Q and later the copy goes through
                                                // MediaStore (copyFileD); earlier versions write the
                                                // public file directly in 1024-byte chunks. The
                                                // toast is shown either way.
                                                if (!finalDestino.exists()) {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                        copyFileD(f, dest2);
                                                    }else{
                                                        try {
                                                            InputStream in = new FileInputStream(f);
                                                            OutputStream out = new FileOutputStream(destino);
                                                            byte[] buf = new byte[1024];
                                                            int len;
                                                            while((len = in.read(buf)) > 0)
                                                            {
                                                                out.write(buf, 0, len);
                                                            }
                                                            in.close();
                                                            out.close();
                                                        }
                                                        catch(IOException ioe)
                                                        {
                                                            ioe.printStackTrace();
                                                        }
                                                    }
                                                }

                                                Toast.makeText(contexto, "Archivo " +dest2+ " copiado en la carpeta Download", Toast.LENGTH_LONG).show();
                                            }
                                            if (opciones[i].equals("Cancelar")) {
                                                dialog.dismiss();
                                            }
                                    }
                                });
                                alertOpciones.show();
                            }
                        }else{
                            Toast.makeText(contexto, "No hay Archivo", Toast.LENGTH_LONG).show();
                        }
                    }
                    return false;
                }
            });
        }

        @SuppressLint("ResourceType")
        @Override
        public void onClick(View v) {
            // The position is captured once, so dialogs opened from here keep acting on the row as
            // it was when tapped.
            final int po = getAdapterPosition();
            int ide = v.getId();
            if (ide == R.id.tvFecha) {
                Animation animacion12 = AnimationUtils.loadAnimation(contexto, R.anim.bounce);
                tvFecha.startAnimation(animacion12);
                // Rows with estado "15" get no menu at all, neither the owner's options nor the
                // reaction picker.
                if(!listaMensajes.get(po).getEstado().equals("15")){
                // The sender's own messages get a menu. Contact, document and audio messages only
                // offer deletion; the rest can also be edited.
                if (listaMensajes.get(getAdapterPosition()).getUsuarioOrigen().equals(usuario.getId())) {
                    final CharSequence[] opciones;
                    if (listaMensajes.get(getAdapterPosition()).getIcono().equals("P")||listaMensajes.get(getAdapterPosition()).getIcono().equals("D")||listaMensajes.get(getAdapterPosition()).getIcono().equals("A")) {
                        opciones = new CharSequence[]{"Eliminar Mensaje", "Cancelar"};
                    }else opciones = new CharSequence[]{"Eliminar Mensaje","Modificar Mensaje","Cancelar"};
                    final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                    alertOpciones.setTitle("Elija una Opcion ");
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // Deletion asks for a second confirmation, and only "Aceptar" reaches
                            // eliminar_mensaje with the id found at po at that moment.
                            if (opciones[i].equals("Eliminar Mensaje")) {
                                Tabla t = new Tabla(contexto);

                                AlertDialog.Builder alertOpc = new AlertDialog.Builder(contexto);
                                final CharSequence[] opc = {"Aceptar", "Cancelar"};
                                alertOpc.setTitle("Eliminar Mensaje");
                                alertOpc.setItems(opc, new DialogInterface.OnClickListener() {
                                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        if (opc[i].equals("Aceptar")) {
                                            eliminar_mensaje(po,listaMensajes.get(po).getIdMensaje());
                                        }
                                        if (opc[i].equals("Cancelar")) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alertOpc.show();
                            }
                            if (opciones[i].equals("Modificar Mensaje")) {
                                if(!listaMensajes.get(po).getIcono().equals("P")&&!listaMensajes.get(po).getIcono().equals("D"))
                                mostrarDialogoMensaje2(tvMensaje.getText().toString(),po);
                            }
                            if (opciones[i].equals("Cancelar")) {
                                dialog.dismiss();
                            }
                        }
                    });
                    alertOpciones.show();
                }else{
                // Other people's messages open the reaction picker. It is given the current id so
                // it can tell if the list shifted before a choice is made.
                mostrarDialogoLike(po,listaMensajes.get(po).getIdMensaje());
             }}
            }
            // A tap on the media view resolves archivo into the shared field, which downloadFile
            // later reads for audio and read-marking. Each type below is skipped while its
            // vidEstado is "1", so repeated taps cannot start a second download.
            if (ide == R.id.imageView20) {
                Tabla t = new Tabla(contexto);
                if (listaMensajes.get(po).getIdMensaje().isEmpty())
                    archivo = listaMensajes.get(po).getRand().trim();
                else archivo = listaMensajes.get(po).getIdMensaje();
                    // A complete cached image opens in Ver; a partial one does nothing here
                    // because binding already deleted it; a missing one is downloaded.
                    if (listaMensajes.get(po).getIcono().equals("C")&&!listaMensajes.get(po).getVidEstado().equals("1")){
                        ruta = contexto.getExternalFilesDir("png") + "/" + (archivo) + ".png";
                        File f = new File(ruta);
                        if (f.exists()){
                            String tam = Long.toString(f.length());
                            if (tam.equals(listaMensajes.get(po).getPeso())){
                                Intent intent = new Intent(contexto, Ver.class);
                                intent.putExtra("cod", archivo);
                                intent.putExtra("grupo", "png");
                                intent.putExtra("que", "interno");
                                intent.putExtra("dom", dom);
                                contexto.startActivity(intent);
                            }
                        }else{
                            ruta = contexto.getExternalFilesDir("png") + "/" + (archivo) + ".png";
                            downloadFile(dom + "/png/" + archivo + ".png",po,"P",ruta);
                        }
                    }
                // Gifs behave like images, but open in Ver marked as gifInterno and download from
                // the gif folder.
                if (listaMensajes.get(po).getIcono().equals("S")&&!listaMensajes.get(po).getVidEstado().equals("1")){
                        ruta = contexto.getExternalFilesDir("gif") + "/" + (archivo) + ".gif";
                        File f = new File(ruta);
                        if (f.exists()){
                            String tam = Long.toString(f.length());
                            if (tam.equals(listaMensajes.get(po).getPeso())){
                                Intent intent = new Intent(contexto, Ver.class);
                                intent.putExtra("cod", archivo);
                                intent.putExtra("grupo", "gif");
                                intent.putExtra("que", "gifInterno");
                                intent.putExtra("dom", dom);
                                contexto.startActivity(intent);
                            }
                        }else{
                            ruta = contexto.getExternalFilesDir("gif") + "/" + (archivo) + ".gif";
                            downloadFile(dom + "/gif/" + archivo + ".gif",po,"G",ruta);
                        }
                }
                // A complete document is copied to Download under the name in getMensaje. dentroDe
                // rejects any name that resolves outside Download, and an existing file is left
                // untouched. A missing document is downloaded, and downloadFile performs the same
                // copy once it arrives.
                if (listaMensajes.get(po).getIcono().equals("D")&&!listaMensajes.get(po).getVidEstado().equals("1")){
                    ruta = contexto.getExternalFilesDir("documento") + "/" + (archivo) + ".doc";
                    File f = new File(ruta);
                    if (f.exists()){
                        String tam = Long.toString(f.length());
                        if (tam.equals(listaMensajes.get(po).getPeso())){
                            File destino=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ "/"+listaMensajes.get(po).getMensaje());
                            if (!destino.exists() && dentroDe(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), destino)){
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    copyFileD(f,listaMensajes.get(po).getMensaje());
                                }else{
                                    try {
                                        InputStream in = new FileInputStream(f);
                                        OutputStream out = new FileOutputStream(destino);
                                        byte[] buf = new byte[1024];
                                        int len;
                                        while((len = in.read(buf)) > 0)
                                        {
                                            out.write(buf, 0, len);
                                        }
                                        in.close();
                                        out.close();
                                    }
                                    catch(IOException ioe)
                                    {
                                        ioe.printStackTrace();
                                    }
                                }
                            }
                            Toast.makeText(contexto, "Archivo copiado en la carpeta Download", Toast.LENGTH_LONG).show();
                        }
                    }else{
                            ruta = contexto.getExternalFilesDir("documento") + "/" + (archivo) + ".doc";
                            downloadFile(dom + "/documento/" + archivo + ".doc",po,"D",ruta);
                    }
                }
                    // A complete audio plays in the player dialog, and an incoming estado "2"
                    // audio becomes "3" the first time it is opened.
                    if (listaMensajes.get(po).getIcono().equals("A")&&!listaMensajes.get(po).getVidEstado().equals("1")){
                         ruta = contexto.getExternalFilesDir("mp3") + "/" + (archivo) + ".mp3";
                        File f = new File(ruta);
                        if (f.exists()){
                            String tam = Long.toString(f.length());
                            if (tam.equals(listaMensajes.get(po).getPeso())){
                                mostrarDialogoPersonalizado(archivo);
                                if (listaMensajes.get(po).getEstado().equals("2") && !listaMensajes.get(po).getUsuarioOrigen().equals(Globales.id01)) {
                                    Glide.with(contexto).load(R.drawable.ojos).into(icono);
                                    t.modificaEstado(archivo, "3");
                                    listaMensajes.get(po).setEstado("3");
                                    Globales.leido = "S";
                                }
                            }
                        }else{
                            ruta = contexto.getExternalFilesDir("mp3") + "/" + (archivo) + ".mp3";
                            downloadFile(dom + "/mp3/" + archivo + ".mp3",po,"A",ruta);
                        }
                    }
                    // A complete video plays in the shared VideoView, and its path is recorded in
                    // Globales.archivoVid so the error listener can find and re-fetch it.
                    if (listaMensajes.get(po).getIcono().equals("V")&&!listaMensajes.get(po).getVidEstado().equals("1")){
                        ruta = contexto.getExternalFilesDir("mp4") + "/" + (archivo)+".mp4";
                        File f = new File(ruta);
                        if (f.exists()){
                            String tam = Long.toString(f.length());
                            if (tam.equals(listaMensajes.get(po).getPeso())){
                                videoView.setVisibility(View.VISIBLE);
                                cruz.setVisibility(View.VISIBLE);
                                Uri videouri = Uri.parse(ruta.toString());
                                videoView.setVideoURI(videouri);
                                videoView.start();
                                Globales.archivoVid = ruta;
                                if (listaMensajes.get(po).getEstado().equals("2") && !listaMensajes.get(po).getUsuarioOrigen().equals(Globales.id01)) {
                                    Glide.with(contexto).load(R.drawable.ojos).into(icono);
                                    t.modificaEstado(archivo, "3");
                                    listaMensajes.get(po).setEstado("3");
                                    Globales.leido = "S";
                                }
                            }
                        }else{
                            // The download target is named by the server id, matching the path the
                            // error listener and eliminar_mensaje use.
                            String ruta2 = contexto.getExternalFilesDir("mp4") + "/" + listaMensajes.get(getAdapterPosition()).getIdMensaje() + ".mp4";
                            downloadFile(dom+"/mp4/"+archivo+".mp4",po,"V",ruta2);
                        }
                    }
                    // Contact messages offer to add the contact whose id is in latitud. Only a
                    // buscarContacto result of "V" leads to the server call; any other value is
                    // reported as an existing contact.
                    if (listaMensajes.get(po).getIcono().equals("P")){
                        final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                        AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                        alertOpciones.setTitle("Agregar a tus Contacos");

                        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                if (opciones[i].equals("Aceptar")) {
                                    Tabla t = new Tabla(contexto);
                                    //---------------------Compruebo si el contacto ya existe
                                    String estado = t.buscarContacto(listaMensajes.get(po).getLatitud());
                                    if (estado.equals("V")){
                                        agregarContacto2(dom+"/insertar_contacto.php",listaMensajes.get(po).getLatitud(),listaMensajes.get(po).getMensaje());
                                    }else{
                                        Toast.makeText(contexto, "El Contacto ya Existe", Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (opciones[i].equals("Cancelar")) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        alertOpciones.show();
                    }
                    // Location messages open Localizacion only when GPS is on. It is given the
                    // sender, name, date and coordinates, and the message is marked seen after the
                    // screen is launched.
                    if (listaMensajes.get(po).getIcono().equals("G")){

                        if(isGPS(contexto)){
                            Intent intent = new Intent(contexto, Localizacion.class);
                            intent.putExtra("dom", dom);
                            intent.putExtra("id",listaMensajes.get(getAdapterPosition()).getUsuarioOrigen());
                            intent.putExtra("nomb",listaMensajes.get(getAdapterPosition()).getNombreOrigen());
                            intent.putExtra("fecha",listaMensajes.get(getAdapterPosition()).getFecha());
                            intent.putExtra("lat", listaMensajes.get(getAdapterPosition()).getLatitud());
                            intent.putExtra("lon", listaMensajes.get(getAdapterPosition()).getLongitud());
                            intent.putExtra("nomNeg","");
                            intent.putExtra("negocio","NO");
                            contexto.startActivity(intent);
                            if (listaMensajes.get(po).getEstado().equals("2") && !listaMensajes.get(po).getUsuarioOrigen().equals(Globales.id01)) {
                                Glide.with(contexto).load(R.drawable.ojos).into(icono);
                                t.modificaEstado(archivo, "3");
                                listaMensajes.get(po).setEstado("3");
                                Globales.leido = "S";
                            }
                        }
                        else{
                            Toast.makeText(contexto, "Active su GPS", Toast.LENGTH_LONG).show();
                        }
                    }
                }


            // Tapping non-empty main text opens it in a larger, scrollable reader.
            if (ide == R.id.tvMensaje) {
                if (!listaMensajes.get(po).getMensaje().equals(""))
                mostrarDialogoMensaje(tvMensaje.getText().toString());

            }

        }
    }
    /**
     * Deletes a message on the server first and, only after success, removes its Tabla row, every
     * cached media copy and the list entry, then notifies destino with BORRAR. pos is the position
     * captured when the menu opened, and ide the id read at confirmation time. A failed request
     * changes nothing locally and only reports "SIN CONEXION".
     */
    public void eliminar_mensaje(int pos,String ide) {
        final Tabla t = new Tabla(contexto);
        final ProgressDialog cargando = ProgressDialog.show(contexto, "Borrando Mensaje...", "Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/eliminarMensaje.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                        Toast.makeText(contexto, "Mensaje Eliminado", Toast.LENGTH_LONG).show();
                        t.borrardelaTablaM(ide,"id");
                // Cached copies are removed by id in all five media folders, since the message
                // type is not checked here; the delete calls are skipped for files that do not
                // exist.
                String ruta = contexto.getExternalFilesDir("mp3") + "/" + ide + ".mp3";
                File f = new File(ruta);
                if (f.exists()) f.delete();
                ruta = contexto.getExternalFilesDir("png") + "/" + ide + ".png";
                f = new File(ruta);
                if (f.exists()) f.delete();
                ruta = contexto.getExternalFilesDir("mp4") + "/" + ide + ".mp4";
                f = new File(ruta);
                if (f.exists()) f.delete();
                ruta = contexto.getExternalFilesDir("gif") + "/" +ide+ ".gif";
                f = new File(ruta);
                if (f.exists()) f.delete();
                ruta = contexto.getExternalFilesDir("documento") + "/" +ide+ ".doc";
                f = new File(ruta);
                if (f.exists()) f.delete();
                cargando.dismiss();
                // Globales.pararAudio is set to "F" on both success and failure, so it always ends
                // the same whatever the network does.
                Globales.pararAudio = "F";
                        listaMensajes.remove(pos);
                        notifyItemRemoved(pos);
                        llamarespecifico("BORRAR", usuario.getNomb(), usuario.getId(), destino,ide);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                Globales.pararAudio = "F";
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<>();
                parametros.put("id", ide);
                return parametros;
            }
        };
        // Each call builds its own request queue with CustomHurlStack; the same pattern repeats in
        // every network method of this class.
        RequestQueue r = Volley.newRequestQueue(contexto, new CustomHurlStack());
        r.add(stringRequest);
    }
    /**
     * Sends the new text to URL and, on success, notifies destino with MODIFICAR, stores the text
     * in Tabla and the model, and rebinds the row. The progress dialog blocks the screen until
     * either listener dismisses it.
     */
    private void modificar_mensaje(String URL,final String texto,int pos,String ide) {
        final Tabla t = new Tabla(contexto);
        final ProgressDialog cargando = ProgressDialog.show(contexto, "Modificando Mensaje...", "Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                llamarespecifico("MODIFICAR", usuario.getNomb(), usuario.getId(), destino,ide);
                Toast.makeText(contexto, "Mensaje Modificado", Toast.LENGTH_LONG).show();
                t.modificado(ide, texto);
                listaMensajes.get(pos).setMensaje(texto);
                notifyItemChanged(pos);
                cargando.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                cargando.dismiss();
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", ide);
                parametros.put("texto", texto);
                return parametros;
            }
        };
        RequestQueue r = Volley.newRequestQueue(contexto, new CustomHurlStack());
        r.add(stringRequest);

    }
    /**
     * Fire-and-forget notification: both listeners are empty, so a failure is neither shown nor
     * retried. dest goes out as id, tit as tit (the sender's name), mens as the event word, cli as
     * the sender id and idnum as the message id.
     */
    private void llamarespecifico(String mens, String tit, String cli, String dest,String idnum) {
        StringRequest stringRequest=new StringRequest(
                Request.Method.POST,
                dom+"/enviarNotificacion.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })
        {
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String>  parametros=new Hashtable<>();
                parametros.put("id",dest);
                parametros.put("tit",tit);
                parametros.put("mens",mens);
                parametros.put("cli",cli);
                parametros.put("idnum",idnum);

                return  parametros;
            }
        };
        RequestQueue r= Volley.newRequestQueue(contexto, new CustomHurlStack());
        r.add(stringRequest);
    }

    /**
     * Fetches url into filePhth, then acts on the file according to docu: "V" plays it, "A" opens
     * the audio player, "D" copies it to Download, and "P" and "G" only save it. Nothing happens,
     * not even a message, when url is empty or no network reports a connection.
     */
    public void downloadFile(String url, int pos, String docu, String filePhth){

        boolean conexion = compruebaConexion(contexto);
        if (!url.isEmpty() && conexion) {
            final Tabla t = new Tabla(contexto);
            // Setting vidEstado to "1" and rebinding shows cargando on the row and makes onClick
            // ignore further taps until it is reset.
            listaMensajes.get(pos).setVidEstado("1");
            notifyItemChanged(pos);
            final File file = new File(filePhth);
            View dialogView = LayoutInflater.from(contexto).inflate(R.layout.dialog_descarga, null);
            // The dialog cannot be dismissed by touching outside, so the download ends only
            // through completion, failure or its cancel button.
            AlertDialog dialog = new AlertDialog.Builder(contexto)
                    .setView(dialogView)
                    .setCancelable(false) // Prevent closing the dialog when touching outside
                    .create();
            Button btnCancelar = dialogView.findViewById(R.id.btnCancelar);
            dialog.show();
            // The target is kept in a one-element array so the cancel lambda, built before the
            // target exists, can still reach it once it is assigned.
            final CustomTarget<File>[] target = new CustomTarget[]{null};

            // Cancel clears the Glide request, resets vidEstado to "0" so the row leaves the
            // loading state, and closes the dialog.
            btnCancelar.setOnClickListener(v -> {
                Glide.with(contexto).clear(target[0]);
                Toast.makeText(contexto, "Descarga cancelada", Toast.LENGTH_SHORT).show();
                listaMensajes.get(pos).setVidEstado("0");
                notifyItemChanged(pos);
                dialog.dismiss();
            });

            // Glide hands over its cached copy of the download, which is copied into filePhth in
            // 1024-byte chunks before the row is reset and rebound.
            target[0] =new CustomTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    try {
                        FileInputStream fis = new FileInputStream(resource);
                        FileOutputStream fos = new FileOutputStream(file);
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = fis.read(buffer)) > 0) {
                            fos.write(buffer, 0, length);
                        }
                        fis.close();
                        fos.close();
                        listaMensajes.get(pos).setVidEstado("0");
                        notifyItemChanged(pos);
                        dialog.dismiss();
                        // Video playback opens the path in the ruta field rather than filePhth.
                        // The media tap in onClick sets that field to the same mp4 before calling,
                        // so the shared player and Globales.archivoVid point at the new file.
                        if (docu.equals("V")) {
                            videoView.setVisibility(View.VISIBLE);
                            cruz.setVisibility(View.VISIBLE);
                            Uri videouri = Uri.parse(ruta.toString());
                            videoView.setVideoURI(videouri);
                            videoView.start();
                            Globales.archivoVid = ruta;
                            if (listaMensajes.get(pos).getEstado().equals("2") && !listaMensajes.get(pos).getUsuarioOrigen().equals(Globales.id01)) {
                                t.modificaEstado(archivo, "3");
                                listaMensajes.get(pos).setEstado("3");
                                Globales.leido = "S";
                            }
                        }
                        // The audio player is opened with the archivo field, which the media tap
                        // set for the same message before starting the download.
                        if (docu.equals("A")) {
                            mostrarDialogoPersonalizado(archivo);
                                if (listaMensajes.get(pos).getEstado().equals("2") && !listaMensajes.get(pos).getUsuarioOrigen().equals(Globales.id01)) {
                                    t.modificaEstado(archivo, "3");
                                    listaMensajes.get(pos).setEstado("3");
                                    Globales.leido = "S";
                                }
                        }
                        // Documents recompute their own archivo and path locally. They are copied
                        // to Download only if the size matches getPeso and the name stays inside
                        // that folder; on Q and later the success toast depends on copyFileD
                        // returning true.
                        if (docu.equals("D")) {
                            File dest=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ "/"+listaMensajes.get(pos).getMensaje());
                            String archivo;
                            if (listaMensajes.get(pos).getIdMensaje().isEmpty()) archivo=listaMensajes.get(pos).getRand().trim();
                            else archivo=listaMensajes.get(pos).getIdMensaje();
                            String ruta = contexto.getExternalFilesDir("documento") + "/" + (archivo) + ".doc";
                            File f = new File(ruta);
                            if (f.exists()){
                                String tam = Long.toString(f.length());
                                if (tam.equals(listaMensajes.get(pos).getPeso()) && dentroDe(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), dest)){
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        if (copyFileD(f,listaMensajes.get(pos).getMensaje())) {
                                            Toast.makeText(contexto, "Archivo copiado en la carpeta Download", Toast.LENGTH_LONG).show();
                                        }
                                    }else{
                                        try {
                                            InputStream in = new FileInputStream(f);
                                            OutputStream out = new FileOutputStream(dest);
                                            byte[] buf = new byte[1024];
                                            int len;
                                            while((len = in.read(buf)) > 0)
                                            {
                                                out.write(buf, 0, len);
                                            }
                                            in.close();
                                            out.close();
                                        }
                                        catch(IOException ioe)
                                        {
                                            ioe.printStackTrace();
                                        }
                                        Toast.makeText(contexto, "Archivo copiado en la carpeta Download", Toast.LENGTH_LONG).show();
                                    }

                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(contexto, "No se pudo Descargar", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                }

                // Nothing is held beyond the File passed to onResourceReady, so there is nothing
                // to release when Glide clears the target.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            };

            // downloadOnly stores the remote file in Glide's disk cache and delivers that File,
            // which is what lets onResourceReady copy raw bytes instead of a decoded image.
            Glide.with(contexto)
                    .downloadOnly()
                    .load(url)
                    .into(target[0]);
        }

    }


    /**
     * Plays the cached mp3 named idAudio in a modal dialog with play or pause, a seek bar, elapsed
     * and total time, and speed options. Every way the dialog closes runs the dismiss listener,
     * which stops the updater and releases the player. If the file cannot be prepared, the player
     * is released and the dialog closes at once.
     */
    private void mostrarDialogoPersonalizado(String idAudio) {
        AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
        View view = LayoutInflater.from(contexto).inflate(R.layout.dialog_personalizado, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        final MediaPlayer mp = new MediaPlayer();
        final TextView txt1 = (TextView) view.findViewById(R.id.textView60);
        final TextView txt2 = (TextView) view.findViewById(R.id.textView61);
        ImageView txAtras=(ImageView) view.findViewById(R.id.imageView88);
        ImageView altavoz=(ImageView) view.findViewById(R.id.imageView143);
        RadioGroup rgrup= (RadioGroup) view.findViewById(R.id.rg);
        RadioButton rb1= (RadioButton) view.findViewById(R.id.radioButton2);
        RadioButton rb2= (RadioButton) view.findViewById(R.id.radioButton8);
        final Button btnPlay = (Button) view.findViewById(R.id.button12);
        final SeekBar seekB = (SeekBar) view.findViewById(R.id.seekBar3);

        seekB.setMax(100);
        final Handler handler = new Handler();
        // setPlaybackParams needs API 23, so below that the speed options are hidden and their
        // listeners are never set.
        if (Build.VERSION.SDK_INT < 23){
            rgrup.setVisibility(View.INVISIBLE);
        }

        seekB.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(mp!=null){
                    SeekBar s = (SeekBar)v;
                    // Progress runs from 0 to 100 and becomes a position by integer steps. For a
                    // 12345 ms audio at progress 50, that gives 123 times 50, which is 6150 ms.
                    int playPosition = (mp.getDuration()/100)*s.getProgress();
                    mp.seekTo(playPosition);
                    txt1.setText(milliSecondsToTimer(mp.getCurrentPosition()));
                }
                return false;
            }
        });

        final String ruta = contexto.getExternalFilesDir("mp3") + "/" + (idAudio) + ".mp3";
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(ruta);
            mp.prepare();
            txt2.setText(milliSecondsToTimer(mp.getDuration()));
        } catch (IOException e) {
            mp.release();
            dialog.dismiss();
            return;
        }

        // Updates the seek bar and the elapsed time every second
        final Runnable updater = new Runnable() {
            public void run() {
                // Progress is the played fraction times 100, e.g. 6000 ms into a 12000 ms audio
                // gives 50.
                seekB.setProgress((int) ((float) mp.getCurrentPosition() / mp.getDuration() * 100));
                handler.postDelayed(this, 1000);
                long currentDuration = mp.getCurrentPosition();
                txt1.setText(milliSecondsToTimer(currentDuration));

            }
        };


        // Changing speed also resumes the play icon and the updater, since speed buttons can be
        // pressed while the audio is paused.
        if (Build.VERSION.SDK_INT >= 23) {
            rb1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(1));
                    btnPlay.setBackgroundResource(R.drawable.pause);
                    seekB.setProgress((int) ((float) mp.getCurrentPosition() / mp.getDuration() * 100));
                    handler.postDelayed(updater, 1000);

                }
            });
            rb2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(1.5f));
                    btnPlay.setBackgroundResource(R.drawable.pause);
                    seekB.setProgress((int) ((float) mp.getCurrentPosition() / mp.getDuration() * 100));
                    handler.postDelayed(updater, 1000);

                }
            });
        }
        mp.start();
        btnPlay.setBackgroundResource(R.drawable.pause);
        // When playback ends the dialog is dismissed, which through the dismiss listener also
        // releases the player.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                dialog.dismiss();
            }
        });

        seekB.setProgress((int) ((float) mp.getCurrentPosition() / mp.getDuration() * 100));
        handler.postDelayed(updater, 1000);
        // Registered after playback starts, this is the single place where the player is released
        // and the updater stopped, whatever closed the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handler.removeCallbacks(updater);
                mp.release();
            }
        });

        // We set the interaction listener of the button
        btnPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!mp.isPlaying()){
                    mp.start();
                    btnPlay.setBackgroundResource(R.drawable.pause);
                    seekB.setProgress((int) ((float) mp.getCurrentPosition() / mp.getDuration() * 100));
                    handler.postDelayed(updater, 1000);
                }
                else{
                    handler.removeCallbacks(updater);
                    mp.pause();
                    btnPlay.setBackgroundResource(R.drawable.play);
                }


            }
        });
        txAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mp.isPlaying()){
                    handler.removeCallbacks(updater);
                    mp.pause();
                }
                dialog.dismiss();
            }
        });
        // The speaker button pauses and closes the player, then leaves the file's Uri in
        // Globales.uriVoz and sets Globales.altavoz to true; this class only writes those values.
        altavoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mp.isPlaying()){
                    handler.removeCallbacks(updater);
                    mp.pause();
                }
                dialog.dismiss();
                Uri myUri = null;
                myUri = Uri.parse(ruta);
                Globales.uriVoz=myUri;
                Globales.altavoz=true;
            }
        });
    }
    /**
     * Shows txt read-only in a scrollable dialog with white background and black text. Three radio
     * buttons switch the size between 16, 22 and 28, and the back icon closes it.
     */
    private void mostrarDialogoMensaje(String txt) {
        // Creando el diálogo
        AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
        View view = LayoutInflater.from(contexto).inflate(R.layout.mensaje2, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        TextView txt1 = (TextView) view.findViewById(R.id.textMensaje);
        ImageView txAtras=(ImageView) view.findViewById(R.id.imageView112);
        RadioGroup group= (RadioGroup) view.findViewById(R.id.radioGroup4);
        RadioButton rb1= (RadioButton) view.findViewById(R.id.radioButton7);
        RadioButton rb2= (RadioButton) view.findViewById(R.id.radioButton9);
        RadioButton rb3= (RadioButton) view.findViewById(R.id.radioButton10);
        txt1.setText(txt);
        txt1.setMovementMethod(new ScrollingMovementMethod());
        txt1.setBackgroundColor(Color.WHITE);
        txt1.setTextColor(Color.BLACK);
        txAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt1.setTextSize(16);
            }
        });
        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt1.setTextSize(22);
            }
        });
        rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt1.setTextSize(28);
            }
        });

    }
    /**
     * Opens an editor prefilled with txt for the message at po. The confirm option sends the edit
     * only when the text is non-empty and differs from the stored one, e.g. unchanged "hola" shows
     * "SIN CAMBIOS". Every option closes the dialog.
     */
    private void mostrarDialogoMensaje2(String txt,int po) {
        // Creando el diálogo
        AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
        View view = LayoutInflater.from(contexto).inflate(R.layout.mensaje3, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        EditText txt1 = (EditText) view.findViewById(R.id.etTexto2);
        ImageView txAtras=(ImageView) view.findViewById(R.id.imageView1122);
        TextView op1 = (TextView) view.findViewById(R.id.textView50);
        TextView op2 = (TextView) view.findViewById(R.id.textView228);
        txt1.setText(txt);
        txAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Tabla t = new Tabla(contexto);
                if (!txt1.getText().toString().equals(listaMensajes.get(po).getMensaje()) && !txt1.getText().toString().equals("")){
                    modificar_mensaje(dom + "/modificar_mensaje.php",txt1.getText().toString() ,po,listaMensajes.get(po).getIdMensaje());
                }else{
                    Toast.makeText(contexto, "SIN CAMBIOS", Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
    /**
     * Offers nine reactions plus a clear option for the message at po. Every choice first checks
     * that the id at po still equals codi, so a list that shifted since opening, for example after
     * a deletion, reports the message as deleted instead of reacting to the wrong one.
     */
    private void mostrarDialogoLike(final int po,final String codi) {
        // Creando el diálogo
        AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
        View view = LayoutInflater.from(contexto).inflate(R.layout.like, null);
        builder.setView(view);
        final AlertDialog dialog2 = builder.create();
        dialog2.setCancelable(true);
        dialog2.show();

        ImageView atras2 = (ImageView) view.findViewById(R.id.imageView86);
        // This local cruz is the dialog's own clear button, not the adapter's video close icon. It
        // sends "N", which binding shows as no reaction.
        ImageView cruz = (ImageView) view.findViewById(R.id.imageView44);
        ImageView icon1 = (ImageView) view.findViewById(R.id.imageView31);
        ImageView icon2 = (ImageView) view.findViewById(R.id.imageView35);
        ImageView icon3 = (ImageView) view.findViewById(R.id.imageView36);
        ImageView icon4 = (ImageView) view.findViewById(R.id.imageView38);
        ImageView icon5 = (ImageView) view.findViewById(R.id.imageView39);
        ImageView icon6 = (ImageView) view.findViewById(R.id.imageView40);
        ImageView icon7 = (ImageView) view.findViewById(R.id.imageView41);
        ImageView icon8 = (ImageView) view.findViewById(R.id.imageView42);
        ImageView icon9 = (ImageView) view.findViewById(R.id.imageView43);
        atras2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        cruz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codi.equals(listaMensajes.get(po).getIdMensaje())) enviarMensaje2("L","N",po);
                else Toast.makeText(contexto, "El mensaje fue Eliminado", Toast.LENGTH_LONG).show();
                dialog2.dismiss();
            }
        });
        icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Icons 1 to 9 send "1" to "9", the same codes binding maps to icono1 to icono9.
                if (codi.equals(listaMensajes.get(po).getIdMensaje())) enviarMensaje2("L","1",po);
                else Toast.makeText(contexto, "El mensaje fue Eliminado", Toast.LENGTH_LONG).show();
                dialog2.dismiss();
            }
        });
        icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codi.equals(listaMensajes.get(po).getIdMensaje())) enviarMensaje2("L","2",po);
                else Toast.makeText(contexto, "El mensaje fue Eliminado", Toast.LENGTH_LONG).show();
                dialog2.dismiss();
            }
        });
        icon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codi.equals(listaMensajes.get(po).getIdMensaje())) enviarMensaje2("L","3",po);
                else Toast.makeText(contexto, "El mensaje fue Eliminado", Toast.LENGTH_LONG).show();
                dialog2.dismiss();
            }
        });
        icon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codi.equals(listaMensajes.get(po).getIdMensaje())) enviarMensaje2("L","4",po);
                else Toast.makeText(contexto, "El mensaje fue Eliminado", Toast.LENGTH_LONG).show();
                dialog2.dismiss();
            }
        });
        icon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codi.equals(listaMensajes.get(po).getIdMensaje())) enviarMensaje2("L","5",po);
                else Toast.makeText(contexto, "El mensaje fue Eliminado", Toast.LENGTH_LONG).show();
                dialog2.dismiss();
            }
        });
        icon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codi.equals(listaMensajes.get(po).getIdMensaje())) enviarMensaje2("L","6",po);
                else Toast.makeText(contexto, "El mensaje fue Eliminado", Toast.LENGTH_LONG).show();
                dialog2.dismiss();
            }
        });
        icon7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codi.equals(listaMensajes.get(po).getIdMensaje())) enviarMensaje2("L","7",po);
                else Toast.makeText(contexto, "El mensaje fue Eliminado", Toast.LENGTH_LONG).show();
                dialog2.dismiss();
            }
        });
        icon8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codi.equals(listaMensajes.get(po).getIdMensaje())) enviarMensaje2("L","8",po);
                else Toast.makeText(contexto, "El mensaje fue Eliminado", Toast.LENGTH_LONG).show();
                dialog2.dismiss();
            }
        });
        icon9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codi.equals(listaMensajes.get(po).getIdMensaje())) enviarMensaje2("L","9",po);
                else Toast.makeText(contexto, "El mensaje fue Eliminado", Toast.LENGTH_LONG).show();
                dialog2.dismiss();
            }
        });

    }
    /**
     * Posts the reaction code dat for the message at po and, on success, stores it in Tabla and
     * the model, notifies destino with REACCION and rebinds the row. The id is read from the list
     * again both in getParams and in the response, so it relies on po still holding the same
     * message.
     */
    public void enviarMensaje2(String op, final String dat, int po) {
        final Tabla tabla = new Tabla(contexto);
        final ProgressDialog cargando = ProgressDialog.show(contexto, "Modificando Reaccion...", "Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom + "/insertarMensaje3.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                        tabla.leido(listaMensajes.get(po).getIdMensaje(),dat);
                        listaMensajes.get(po).setLeido(dat);
                        llamarespecifico("REACCION", usuario.getNomb(), usuario.getId(), destino,listaMensajes.get(po).getIdMensaje());
                        notifyItemChanged(po);
                        cargando.dismiss();


            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                cargando.dismiss();
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<>();
                parametros.put("id", listaMensajes.get(po).getIdMensaje());
                parametros.put("leido", dat);

                return parametros;

            }
        };
        RequestQueue r = Volley.newRequestQueue(contexto, new CustomHurlStack());
        r.add(stringRequest);
    }
    /**
     * Adds the contact id3 (named nomb3) for the current user on the server, then stores it
     * locally with the server's response as the first value. Globales.actualizaEstado is set to
     * "S" only after the local write.
     */
    private void agregarContacto2(String URL,final String id3,final String nomb3) {

        final ProgressDialog cargando = ProgressDialog.show(contexto, "Agregando Contacto...", "Espere por favor");
        final Tabla t = new Tabla(contexto);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cargando.dismiss();
                t.agregarCon(response, Globales.id01, id3,nomb3);
                Toast.makeText(contexto, "Contacto Agregado", Toast.LENGTH_LONG).show();
                Globales.actualizaEstado="S";
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id2", id);
                parametros.put("id3", id3);
                parametros.put("nomb", nomb3);
                return parametros;
            }
        };

        RequestQueue r = Volley.newRequestQueue(contexto, new CustomHurlStack());
        r.add(stringRequest);

    }
    /**
     * Returns true if any network reported by the ConnectivityManager is in the CONNECTED state,
     * and false when none are or the array is empty.
     */
    public static boolean compruebaConexion(Context context)
    {
        boolean connected = false;
        ConnectivityManager connec = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] redes = connec.getAllNetworkInfo();
        for(int i=0; i<redes.length; i++){
            if(redes[i].getState() == android.net.NetworkInfo.State.CONNECTED){
                connected = true;
            }
        }
        return connected;
    }

    /**
     * Only logs the outcome under the MainActivity tag; no state in the adapter changes.
     */
    public void onDownloadComplete(boolean success) {
        if (success) {
            Log.d("MainActivity", "File downloaded successfully");
        } else {
            Log.e("MainActivity", "File download failed");
        }


    }

}
