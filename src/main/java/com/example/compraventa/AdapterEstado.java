/*
 * Shows a list of status posts as RecyclerView rows, each with the author's avatar, text, date,
 * four reaction counts and optional picture, video, audio or GIF media, all fetched from the
 * server prefix dom. Taps on a row open the comment or reaction screens, ask to delete the post
 * (eliminar_mensaje) or apply a reaction (cambiaIcono, which posts to like.php and rebinds the row
 * with the returned counts), or play or open the media. Media not yet stored locally is fetched by
 * DownloadFile2 into the app's external files area. While that runs the item's estado is "1",
 * which blocks further taps, and it is reset to "0" when the download ends. Audio plays in a
 * custom dialog with a seek bar and speed choice, and a long press copies a stored file into the
 * public Downloads folder. The host screen shares the VideoView and close icon passed to the
 * constructor, plus several Globales fields.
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
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter keeps the list reference it is given rather than a copy, so the rows removed by
 * eliminar_mensaje and cambiaIcono also disappear from the host's list.
 */
public class AdapterEstado extends RecyclerView.Adapter<AdapterEstado.ViewHolderMensajes> {
    Context contexto;
    ArrayList<MensajeChat> listaMensajes;
    /**
     * dom is the base address put in front of every server path here: avatars under
     * /clientes/low/, media under /Estados/, and the PHP endpoints for deleting and reacting.
     */
    String dom,id,nomb,dire,celu;
    /**
     * video and cruz belong to the host layout, not to a row, so every row plays its video in the
     * same view, and only one video shows at a time.
     */
    VideoView video;
    ImageView cruz;
    /**
     * Kept as a field so that onProgressUpdate and doInBackground of DownloadFile2 can reach the
     * dialog built in onPreExecute. Each new download task overwrites it.
     */
    ProgressDialog progressDialog;


    public AdapterEstado(Context contexto, ArrayList<MensajeChat> listaMensajes, String ip,String id, String nomb, String dire,String celu,VideoView video,ImageView cruz) {
        this.contexto = contexto;
        this.listaMensajes = listaMensajes;
        this.dom=ip;
        this.id=id;
        this.nomb=nomb;
        this.dire=dire;
        this.celu=celu;
        this.video=video;
        this.cruz=cruz;

    }

    @NonNull
    @Override
    public ViewHolderMensajes onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // A holder is built only when RecyclerView needs a new row view and is then reused for
        // other positions. That is why onBindViewHolder resets every view it may change.
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_mensaje,null,false);
        return new ViewHolderMensajes(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderMensajes viewHolderMensajes, int i) {
        // Tabla is used only to look up the current user's own reaction to this post.
        Tabla base=new Tabla(contexto);

        viewHolderMensajes.tvNombreUsuario.setText(listaMensajes.get(i).getNombre());

        viewHolderMensajes.tvMensaje.setText(listaMensajes.get(i).getMensaje());

        // Every bind sets these views back to visible, so a recycled holder starts from the same
        // state.
        viewHolderMensajes.lista.setVisibility(View.VISIBLE);
        viewHolderMensajes.icon1.setVisibility(View.VISIBLE);
        viewHolderMensajes.icon2.setVisibility(View.VISIBLE);
        viewHolderMensajes.icon3.setVisibility(View.VISIBLE);
        viewHolderMensajes.icon4.setVisibility(View.VISIBLE);
        viewHolderMensajes.ticon1.setVisibility(View.VISIBLE);
        viewHolderMensajes.ticon2.setVisibility(View.VISIBLE);
        viewHolderMensajes.ticon3.setVisibility(View.VISIBLE);
        viewHolderMensajes.ticon4.setVisibility(View.VISIBLE);
        viewHolderMensajes.tvCom.setVisibility(View.VISIBLE);
        viewHolderMensajes.tvComen.setVisibility(View.VISIBLE);

        viewHolderMensajes.tvFecha.setText(listaMensajes.get(i).getHora());

        // When Globales.tema is "B", names, dates, text, avatar border and counts are drawn black.
        // Any other value draws them white.
        if (Globales.tema.equals("B")){
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.parseColor("#000000"));
            viewHolderMensajes.tvFecha.setTextColor(Color.parseColor("#000000"));
            viewHolderMensajes.image2.setBorderColor(Color.parseColor("#000000"));
            viewHolderMensajes.tvMensaje.setTextColor(Color.parseColor("#000000"));
            viewHolderMensajes.ticon1.setTextColor(Color.parseColor("#000000"));
            viewHolderMensajes.ticon2.setTextColor(Color.parseColor("#000000"));
            viewHolderMensajes.ticon3.setTextColor(Color.parseColor("#000000"));
            viewHolderMensajes.ticon4.setTextColor(Color.parseColor("#000000"));
        }
        else{
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolderMensajes.tvFecha.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolderMensajes.image2.setBorderColor(Color.parseColor("#FFFFFF"));
            viewHolderMensajes.tvMensaje.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolderMensajes.ticon1.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolderMensajes.ticon2.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolderMensajes.ticon3.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolderMensajes.ticon4.setTextColor(Color.parseColor("#FFFFFF"));

        }

        // Counts arrive as strings. A zero count shows as blank rather than "0", so "0" gives ""
        // and "12" gives "12". A value that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        if (Integer.parseInt(listaMensajes.get(i).getComen())!=0){
            viewHolderMensajes.tvComen.setText(listaMensajes.get(i).getComen());
        }
        else{
            viewHolderMensajes.tvComen.setText("");
        }
        if (Integer.parseInt(listaMensajes.get(i).getIcon1())!=0){
            viewHolderMensajes.ticon1.setText(listaMensajes.get(i).getIcon1());
        }
        else{
            viewHolderMensajes.ticon1.setText("");
        }
        if (Integer.parseInt(listaMensajes.get(i).getIcon2())!=0){
            viewHolderMensajes.ticon2.setText(listaMensajes.get(i).getIcon2());
        }
        else{
            viewHolderMensajes.ticon2.setText("");
        }
        if (Integer.parseInt(listaMensajes.get(i).getIcon3())!=0){
            viewHolderMensajes.ticon3.setText(listaMensajes.get(i).getIcon3());
        }
        else{
            viewHolderMensajes.ticon3.setText("");
        }
        if (Integer.parseInt(listaMensajes.get(i).getIcon4())!=0){
            viewHolderMensajes.ticon4.setText(listaMensajes.get(i).getIcon4());
        }
        else{
            viewHolderMensajes.ticon4.setText("");
        }

        // buscarLike is compared against "NO" and "1" to "4", the number of the icon the current
        // user (Globales.id01) picked. All four counts are first set black, which replaces the
        // theme colour set above, and then only the chosen one turns red. For example, res "3"
        // colours ticon3 red and leaves the other three black.
        String res=base.buscarLike(listaMensajes.get(i).getIdMensaje(),Globales.id01);
        viewHolderMensajes.ticon1.setTextColor(Color.parseColor("#000000"));
        viewHolderMensajes.ticon2.setTextColor(Color.parseColor("#000000"));
        viewHolderMensajes.ticon3.setTextColor(Color.parseColor("#000000"));
        viewHolderMensajes.ticon4.setTextColor(Color.parseColor("#000000"));

        if (!res.equals("NO")) {
            if (res.equals("1")) {viewHolderMensajes.ticon1.setTextColor(Color.parseColor("#FF0000"));}
            if (res.equals("2")) {viewHolderMensajes.ticon2.setTextColor(Color.parseColor("#FF0000"));}
            if (res.equals("3")) {viewHolderMensajes.ticon3.setTextColor(Color.parseColor("#FF0000"));}
            if (res.equals("4")) {viewHolderMensajes.ticon4.setTextColor(Color.parseColor("#FF0000"));}
        }



        // The avatar is looked up by the sender id from getOrigen. With the disk cache off, a
        // changed avatar on the server appears on the next bind, and the cara drawable shows while
        // the image loads.
        Glide.with(contexto)
                .load(dom+"/clientes/low/"+listaMensajes.get(i).getOrigen()+".png")
                .placeholder(R.drawable.cara)
                .diskCacheStrategy(DiskCacheStrategy.NONE )
                .into(viewHolderMensajes.image2);

        // The media view is first collapsed to 1 px high, given back the width and background
        // saved in the holder, cleared and hidden, so a row recycled from a media post shows none
        // of the old media. getImagen is a set of letter flags tested one by one with contains, so
        // a value such as "SB" turns on both the picture and the bold-text branch.
        viewHolderMensajes.image1.getLayoutParams().height = 1;
        viewHolderMensajes.image1.getLayoutParams().width = viewHolderMensajes.anchoImage1;
        viewHolderMensajes.image1.setBackgroundDrawable(viewHolderMensajes.fondoImage1);
        viewHolderMensajes.image1.setImageResource(0);
        viewHolderMensajes.image1.setVisibility(View.INVISIBLE);

        if (listaMensajes.get(i).getImagen().contains("S")) {
            // Flag "S" means a picture: the view is made 400 px tall and loads
            // dom/Estados/<id>.png.
            viewHolderMensajes.image1.getLayoutParams().height = 400;

            viewHolderMensajes.image1.setVisibility(View.VISIBLE);
            Glide.with(contexto)
                    .load(dom + "/Estados/" + listaMensajes.get(i).getIdMensaje() + ".png")
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolderMensajes.image1);
        }

        // Flag "B" gives large, centred, bold text, and flag "C" gives normal size, left-aligned,
        // plain text.
        if (listaMensajes.get(i).getImagen().contains("B")){
            viewHolderMensajes.tvMensaje.setTextSize(25);
            viewHolderMensajes.tvMensaje.setGravity(Gravity.CENTER);
            viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (listaMensajes.get(i).getImagen().contains("C")){
            viewHolderMensajes.tvMensaje.setTextSize(16);
            viewHolderMensajes.tvMensaje.setGravity(Gravity.LEFT);
            viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT);
        }
        // Flag "V" means a video: a 300 by 300 box showing the video drawable until the mp4 exists
        // in the "Estados" files folder. After that, a MINI_KIND frame taken from the file becomes
        // the view's background.
        if (listaMensajes.get(i).getImagen().contains("V")){
            viewHolderMensajes.image1.setVisibility(View.VISIBLE);
            viewHolderMensajes.image1.getLayoutParams().width = 300;
            viewHolderMensajes.image1.getLayoutParams().height = 300;
            String ruta=contexto.getExternalFilesDir("Estados")+"/"+listaMensajes.get(i).getIdMensaje()+".mp4";
            File f=new File(ruta);
            if (!f.exists()){
                Glide.with(contexto).load(R.drawable.video).into(viewHolderMensajes.image1);
                Glide.with(contexto).load(R.drawable.video).into(viewHolderMensajes.image1);
            }
            else {
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(f.toString(),MediaStore.Video.Thumbnails.MINI_KIND);
                Drawable drawable = new BitmapDrawable(thumb);
                viewHolderMensajes.image1.setBackgroundDrawable(drawable);
            }
        }
        // Flag "A" shows the audio button: play2 while the mp3 is missing locally and play once it
        // is stored. Posts without the flag hide the button.
        if (listaMensajes.get(i).getImagen().contains("A")) {
            viewHolderMensajes.playAudio.setVisibility(View.VISIBLE);
            String ruta=contexto.getExternalFilesDir("Estados")+"/"+listaMensajes.get(i).getIdMensaje()+".mp3";
            File f=new File(ruta);
            if (!f.exists()){
                Glide.with(contexto).load(R.drawable.play2).into(viewHolderMensajes.playAudio);
            }
            else{
                viewHolderMensajes.playAudio.setBackgroundResource(0);
                Glide.with(contexto).load(R.drawable.play).into(viewHolderMensajes.playAudio);
            }
        }
        else{
            viewHolderMensajes.playAudio.setVisibility(View.INVISIBLE);

        }
       // An empty message hides the text and shrinks it to 1 px, so posts with only media leave no
       // gap. Otherwise WRAP_CONTENT is set again in case a recycled row was shrunk.
       if (listaMensajes.get(i).getMensaje().equals("")){
            viewHolderMensajes.tvMensaje.setVisibility(View.INVISIBLE);
            viewHolderMensajes.tvMensaje.getLayoutParams().height = 1;
        }
        else{
            viewHolderMensajes.tvMensaje.setVisibility(View.VISIBLE);
            viewHolderMensajes.tvMensaje.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }



    }

    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }

    /**
     * A single onClick handles every clickable child view of the row and tells them apart by view
     * id.
     */
    public class ViewHolderMensajes extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout ct;
        TextView tvNombreUsuario, tvMensaje,tvFecha,tvCom,tvComen,ticon1,ticon2,ticon3,ticon4;
        ImageView image1,icon1,icon2,icon3,icon4,lista,imagePlay,playAudio;
        CircularImageView image2;
        /**
         * The inflated width and background of image1 are saved before any bind changes them, and
         * onBindViewHolder restores them at the start of every bind.
         */
        int anchoImage1;
        Drawable fondoImage1;

        public ViewHolderMensajes(@NonNull View itemView) {
            super(itemView);

            ct=(ConstraintLayout) itemView.findViewById(R.id.ct);
            tvNombreUsuario =(TextView) itemView.findViewById(R.id.tvNombreUsuario);
            tvMensaje=(TextView)itemView.findViewById(R.id.tvMensaje);
            tvFecha=(TextView)itemView.findViewById(R.id.tvFecha);
            image1=(ImageView)itemView.findViewById(R.id.imageView17);
            anchoImage1=image1.getLayoutParams().width;
            fondoImage1=image1.getBackground();
            image2=(CircularImageView)itemView.findViewById(R.id.imageV2);
            icon1=(ImageView)itemView.findViewById(R.id.imageView26);
            icon2=(ImageView)itemView.findViewById(R.id.imageView27);
            icon3=(ImageView)itemView.findViewById(R.id.imageView28);
            icon4=(ImageView)itemView.findViewById(R.id.imageView29);
            lista=(ImageView)itemView.findViewById(R.id.imageView56);
            imagePlay=(ImageView)itemView.findViewById(R.id.imageView134);
            tvCom=(TextView)itemView.findViewById(R.id.textView68);
            tvComen=(TextView)itemView.findViewById(R.id.textView32);
            ticon1=(TextView)itemView.findViewById(R.id.textView70);
            ticon2=(TextView)itemView.findViewById(R.id.textView71);
            ticon3=(TextView)itemView.findViewById(R.id.textView72);
            ticon4=(TextView)itemView.findViewById(R.id.textView73);
            playAudio=(ImageView)itemView.findViewById(R.id.imageView153);


            // The avatar, comment label, four reaction icons, reaction-list icon and media view
            // send their clicks here. The count labels and the audio button get no listener here.
            image1.setOnClickListener(this);
            image2.setOnClickListener(this);
            tvCom.setOnClickListener(this);
            icon1.setOnClickListener(this);
            icon2.setOnClickListener(this);
            icon3.setOnClickListener(this);
            icon4.setOnClickListener(this);
            lista.setOnClickListener(this);


            // This listener goes on the shared VideoView, so each new holder replaces it with an
            // equal one that reads the same list. On an error it hides the player and finds the
            // row whose local mp4 path equals Globales.archivoVid, which onClick sets when
            // playback starts. It then deletes that file, downloads it again and marks the row
            // "1". Returning true tells VideoView the error was handled, so it shows no error
            // dialog of its own.
            video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    video.setVisibility(View.INVISIBLE);
                    cruz.setVisibility(View.INVISIBLE);
                    int p=-1;
                    for (int k=0;k<listaMensajes.size();k++){
                        if ((contexto.getExternalFilesDir("estados")+"/"+listaMensajes.get(k).getIdMensaje()+".mp4").equals(Globales.archivoVid)){
                            p=k;
                            break;
                        }
                    }
                    if (p==-1)
                        return true;
                    String ruta=contexto.getExternalFilesDir("estados")+"/"+listaMensajes.get(p).getIdMensaje()+".mp4";
                    File f=new File(ruta);
                    f.delete();
                    new DownloadFile2(p).execute(dom+"/Estados/"+listaMensajes.get(p).getIdMensaje()+".mp4");
                    listaMensajes.get(p).setEstado("1");
                    notifyItemChanged(p);
                    return true;
                }
            });

                // A long press acts only on media posts (S, A, V or G) that are not downloading.
                // When several flags are present the extension comes from the last match in the
                // order S, A, V, G, so "SV" gives ".mp4". Returning false leaves the long press
                // unconsumed, so Android also delivers the ordinary click when the finger lifts.
                image1.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View arg0) {
                        if ((listaMensajes.get(getAdapterPosition()).getImagen().contains("S")) || listaMensajes.get(getAdapterPosition()).getImagen().contains("A") || listaMensajes.get(getAdapterPosition()).getImagen().contains("V") || listaMensajes.get(getAdapterPosition()).getImagen().contains("G")) {
                            if (!listaMensajes.get(getAdapterPosition()).getEstado().equals("1")) {
                                String ext="", ruta, dest,archivo="";
                                File destino;
                                archivo=listaMensajes.get(getAdapterPosition()).getIdMensaje();
                                if (listaMensajes.get(getAdapterPosition()).getImagen().contains("S")){ext=".png";}
                                if (listaMensajes.get(getAdapterPosition()).getImagen().contains("A")){ext=".mp3";}
                                if (listaMensajes.get(getAdapterPosition()).getImagen().contains("V")){ext=".mp4";}
                                if (listaMensajes.get(getAdapterPosition()).getImagen().contains("G")){ext=".gif";}
                                // ruta is the app-private copy written by DownloadFile2, and only
                                // a file that already exists there can be saved.
                                ruta=contexto.getExternalFilesDir("estados")+"/"+archivo+ext;
                                dest=archivo+ext;
                                // destino is the same name in the public Downloads folder. It is
                                // checked for existence on every version, but written directly
                                // only below Android Q.
                                destino=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), archivo+ext);
                                File f=new File(ruta);
                                if (f.exists())
                                {
                                    long fileSizeInBytes = f.length();
                                    String tamano=Long.toString(fileSizeInBytes);

                                    final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                                    final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                                    alertOpciones.setTitle("Guardar en carpeta Download" );
                                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            if (opciones[i].equals("Aceptar")) {
                                                // When a file of that name is already in Downloads,
                                                // nothing is copied, and the toast below is shown
                                                // either way.
                                                if (!destino.exists()) {
                                                    // From Android Q the copy goes through MediaStore in
                                                    // copyFileD. Older versions write straight to the
                                                    // public folder with plain streams.
                                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                        copyFileD(f, dest);
                                                    } else {
                                                        try {
                                                            InputStream in = new FileInputStream(f);
                                                            OutputStream out = new FileOutputStream(destino);

                                                            // The loop copies in 1 KB chunks until read returns
                                                            // -1 at end of file.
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
                                                Toast.makeText(contexto, "Archivo " + dest + " copiado en la carpeta Download", Toast.LENGTH_LONG).show();
                                            }
                                            if (opciones[i].equals("Cancelar")) {
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                    alertOpciones.show();
                                }
                                else{
                                    Toast.makeText(contexto, "No hay Archivo", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        return false;
                    }

                });

        }

        @Override
        public void onClick(View v) {

            int po=getAdapterPosition();
            int ide=v.getId();

            // The four icon ids map to reaction numbers "1" to "4", each with the label shown in
            // the confirm dialog.
            if (ide==R.id.imageView26){cambiaIcono("1",po,"Me Gusta");}
            if (ide==R.id.imageView27){cambiaIcono("2",po,"No me Gusta");}
            if (ide==R.id.imageView28){cambiaIcono("3",po,"Gracioso");}
            if (ide==R.id.imageView29){cambiaIcono("4",po,"Asombrado");}

            // The comment screen gets the post's id, author, text, media flags and date, plus the
            // row index as a string, with grupo "Estados" and canal "NO".
            if (ide==R.id.textView68){
                Intent intent=new Intent(contexto,Comentarios.class);
                intent.putExtra("idd",listaMensajes.get(po).getOrigen());
                intent.putExtra("dom",dom);
                intent.putExtra("dire",dire);
                intent.putExtra("celu",celu);
                intent.putExtra("idcom",listaMensajes.get(po).getIdMensaje());
                intent.putExtra("mensaje",listaMensajes.get(po).getMensaje());
                intent.putExtra("foto",listaMensajes.get(po).getImagen());
                intent.putExtra("nomb2",listaMensajes.get(po).getNombre());
                intent.putExtra("fecha",listaMensajes.get(po).getFecha() );
                intent.putExtra("grupo","Estados");
                intent.putExtra("posicion",Integer.toString(po) );
                intent.putExtra("canal","NO" );
                contexto.startActivity(intent);
            }

            // The reaction-list screen gets the post id and its four current counts.
            if (ide==R.id.imageView56){
                Intent ventana = new Intent(contexto, iconos.class);
                ventana.putExtra("dom",dom);
                ventana.putExtra("idMensaje",listaMensajes.get(po).getIdMensaje());
                ventana.putExtra("grupo","Estados");
                ventana.putExtra("ic1",listaMensajes.get(po).getIcon1());
                ventana.putExtra("ic2",listaMensajes.get(po).getIcon2());
                ventana.putExtra("ic3",listaMensajes.get(po).getIcon3());
                ventana.putExtra("ic4",listaMensajes.get(po).getIcon4());
                ventana.putExtra("cual2","1");
                ventana.putExtra("dosiconos","0");
                contexto.startActivity(ventana);
            }
            // Only the post's author (origen equal to Globales.id01) is offered deletion. Tapping
            // someone else's avatar does nothing.
            if (ide==R.id.imageV2){
                if (listaMensajes.get(po).getOrigen().equals(Globales.id01)){
                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                alertOpciones.setTitle("Eliminar el Estado");
                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        if (opciones[i].equals("Aceptar")) {
                            eliminar_mensaje(dom+"/eliminarMensajeChat.php", listaMensajes.get(po).getIdMensaje(),po);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                alertOpciones.show();
                }
            }
            // A tap on the media view opens a picture in Ver at once by post id. Video, audio and
            // GIF are ignored while estado is "1". Otherwise the stored file is played or opened,
            // or, if it is missing, a download starts and the row is rebound to show its
            // downloading state.
            if (ide==R.id.imageView17){
                if (listaMensajes.get(po).getImagen().contains("S")) {
                    Intent intent = new Intent(contexto, Ver.class);
                    intent.putExtra("cod", listaMensajes.get(po).getIdMensaje());
                    intent.putExtra("grupo", "Estados");
                    intent.putExtra("que", "internoE");
                    intent.putExtra("dom", dom);
                    intent.putExtra("audio", "");
                    contexto.startActivity(intent);
                }

                if (listaMensajes.get(po).getImagen().contains("V")){
                    if (!listaMensajes.get(po).getEstado().equals("1")) {
                        String ruta = contexto.getExternalFilesDir("estados") + "/" + listaMensajes.get(po).getIdMensaje() + ".mp4";
                        File f = new File(ruta);
                        if (f.exists()) {
                            video.setVisibility(View.VISIBLE);
                            cruz.setVisibility(View.VISIBLE);
                            Uri videouri = Uri.parse(ruta.toString());
                            video.setVideoURI(videouri);
                            video.start();
                            // The path is saved so the VideoView error listener can find which
                            // row's file failed.
                            Globales.archivoVid=ruta;
                        } else {
                            new DownloadFile2(po).execute(dom+"/Estados/"+listaMensajes.get(po).getIdMensaje()+".mp4");
                            listaMensajes.get(po).setEstado("1");
                            notifyItemChanged(po);
                        }
                    }
                }

                if (listaMensajes.get(po).getImagen().contains("A")){
                    if (!listaMensajes.get(po).getEstado().equals("1")) {
                        String ruta = contexto.getExternalFilesDir("estados") + "/" + listaMensajes.get(po).getIdMensaje() + ".mp3";
                        File f = new File(ruta);
                        if (f.exists()) {
                            // The audio plays in the custom dialog, which reads the mp3 by post
                            // id.
                            mostrarDialogoPersonalizado(listaMensajes.get(po).getIdMensaje());
                        } else {
                            new DownloadFile2(po).execute(dom + "/Estados/" + listaMensajes.get(po).getIdMensaje() + ".mp3");
                            listaMensajes.get(po).setEstado("1");
                            notifyItemChanged(po);
                        }
                    }
                }
                if (listaMensajes.get(po).getImagen().contains("G")){
                    if (!listaMensajes.get(po).getEstado().equals("1")) {
                        String ruta=contexto.getExternalFilesDir("estados") + "/" + listaMensajes.get(po).getIdMensaje() + ".gif";
                        File f = new File(ruta);
                        if (f.exists()) {
                            Intent intent = new Intent(contexto, Ver.class);
                            // For a GIF, Ver gets the full local file path instead of the post id.
                            intent.putExtra("cod", f.toString());
                            intent.putExtra("grupo", "gif");
                            intent.putExtra("que", "verGif");
                            intent.putExtra("dom", dom);
                            intent.putExtra("audio", "");
                            contexto.startActivity(intent);
                        } else {
                            new DownloadFile2(po).execute(dom + "/Estados/" + listaMensajes.get(po).getIdMensaje() + ".gif");
                            listaMensajes.get(po).setEstado("1");
                            notifyItemChanged(po);
                        }
                    }
                }
            }

        }

    }

    /**
     * Downloads one media file with a horizontal progress dialog. pos is the row whose estado goes
     * back to "0" afterwards, so the rebind finds the file and shows its thumbnail or play icon.
     */
    private class DownloadFile2 extends AsyncTask<String,Integer,String> {

        int fileLenght;
        int pos;
        public DownloadFile2(int po) {
            pos=po;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog=new ProgressDialog(contexto);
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
            // The local name is the last segment of the URL, so dom/Estados/57.mp4 is stored as
            // 57.mp4 in the "Estados" files folder.
            String ruta=contexto.getExternalFilesDir("Estados")+"/"+strings[0].substring(strings[0].lastIndexOf('/')+1);
            try {
                URL url=new URL(strings[0]);
                URLConnection connection=url.openConnection();
                connection.connect();
                // The length comes from one connection and the bytes from a second request made by
                // url.openStream.
                fileLenght=connection.getContentLength();
                InputStream input=new BufferedInputStream(url.openStream());
                OutputStream output=new FileOutputStream(ruta);
                byte data[]=new byte[1024];
                long total=0;
                int count;
                while ((count=input.read(data))!=-1){
                    total += count;
                    // Progress is the percent of bytes read so far: 512000 of 1024000 bytes gives
                    // (512000*100)/1024000 = 50.
                    publishProgress((int)((total*100)/fileLenght));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            }catch (MalformedURLException e) {
                e.printStackTrace();
            }catch (IOException e) {
                e.printStackTrace();
                // On an I/O error the partial file is deleted, so a later tap sees no file and
                // downloads again instead of playing a truncated copy.
                new File(ruta).delete();
            }
            // The dialog is closed whether the download worked or not.
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate();
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            listaMensajes.get(pos).setEstado("0");
            notifyItemChanged(pos);
        }


    }

    /**
     * URL is the delete endpoint, po the post id sent as "id", and pos the list index to remove.
     * Any server response counts as success. It sets Globales.actualizaEstado to "S", deletes any
     * local .png, .mp4, .mp3 or .gif stored under the id, and removes the row. An error only
     * closes the progress dialog.
     */
    private void eliminar_mensaje(String URL, String po, int pos) {
        ProgressDialog cargando;
        cargando = ProgressDialog.show(contexto, "Borrando Mensaje...", "Espere por favor");
        final ProgressDialog finalCargando = cargando;

        // Each call builds its own Volley queue on CustomHurlStack.
        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Globales.actualizaEstado="S";
                finalCargando.dismiss();
                Toast.makeText(contexto, "Estado Eliminado", Toast.LENGTH_LONG).show();

                String ruta = contexto.getExternalFilesDir("estados") + "/" + po+".png";
                File f=new File(ruta);
                if (f.exists()) {
                    f.delete();
                }
                ruta = contexto.getExternalFilesDir("estados") + "/" + po+".mp4";
                f=new File(ruta);
                if (f.exists()) {
                    f.delete();
                }
                ruta = contexto.getExternalFilesDir("estados") + "/" + po+".mp3";
                f=new File(ruta);
                if (f.exists()) {
                    f.delete();
                }
                ruta = contexto.getExternalFilesDir("estados") + "/" +po+".gif";
                f=new File(ruta);
                if (f.exists()) {
                    f.delete();
                }
                listaMensajes.remove(pos);
                notifyItemRemoved(pos);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finalCargando.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<String,String>();
                parametros.put("id", po);
                parametros.put("grupo", "Estados");
                return parametros;

            }
        };
        requestQueue.add(stringRequest);

    }

    /**
     * After the user confirms, the chosen icon number goes to like.php along with the post id, the
     * user's name and id, and today's date. A reply of "NO" means the post no longer exists, so
     * the row is removed. Any other reply is parsed as JSON, for example
     * {"Usuarios":[{"icon1":"3","icon2":"0","icon3":"1","icon4":"0"}]}. Its counts replace the
     * item's four counts, and the rebind then turns the new choice red.
     */
    public void cambiaIcono(String icono, int po, String que) {
        final CharSequence[] opciones = {"Aceptar", "Cancelar"};
        final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
        alertOpciones.setTitle("Aplicar "+que+" a esta Publicaci\u00f3n...");
        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (opciones[i].equals("Aceptar")) {
                    Tabla va =new Tabla(contexto);
                    ProgressDialog cargando;

                    cargando = ProgressDialog.show(contexto, "Modificando Reaccion...", "Espere por favor");
                    final ProgressDialog finalCargando = cargando;

                    RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, dom+"/like.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            finalCargando.dismiss();
                            if (!response.trim().equals("NO")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                                    // Each entry in the array overwrites the four counts, so the
                                    // last one wins, and the local choice is stored once per
                                    // entry. An empty array changes nothing but still rebinds the
                                    // row.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        va.modificaLike("Estados", Globales.nomb01,listaMensajes.get(po).getIdMensaje(),Globales.id01, icono);
                                        listaMensajes.get(po).setIcon1(jsonObject1.getString("icon1"));
                                        listaMensajes.get(po).setIcon2(jsonObject1.getString("icon2"));
                                        listaMensajes.get(po).setIcon3(jsonObject1.getString("icon3"));
                                        listaMensajes.get(po).setIcon4(jsonObject1.getString("icon4"));
                                    }

                                    notifyItemChanged(po);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            else {
                                Toast.makeText(contexto, "Esta Publicacion fue Eliminada", Toast.LENGTH_LONG).show();
                                listaMensajes.remove(po);
                                notifyItemRemoved(po);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            finalCargando.dismiss();
                            Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Date date = new Date();
                            // The date is sent as day-month-year, with two digits each for day and
                            // month and four for the year.
                            SimpleDateFormat fecha2 = new SimpleDateFormat("dd-MM-yyyy");
                            String hoy = fecha2.format(date);
                            Map<String, String> parametros = new Hashtable<String,String>();
                            parametros.put("grupo", "Estados");
                            parametros.put("idcom",listaMensajes.get(po).getIdMensaje());
                            parametros.put("nombre", Globales.nomb01);
                            parametros.put("icono", icono);
                            parametros.put("origen", Globales.id01);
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
     * Plays a stored mp3 in a non-cancelable dialog: txt1 shows the elapsed time, txt2 the total
     * and the seek bar the percent played. A Handler refreshes these every second, and every way
     * of closing the dialog ends in one dismiss listener that stops the updates and releases the
     * player.
     */
    private void mostrarDialogoPersonalizado(String idAudio) {
        AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
        LayoutInflater inflater = LayoutInflater.from(contexto);
        View view = inflater.inflate(R.layout.dialog_personalizado, null);

        // Referencia al TextView del mensaje
        TextView txt1 = (TextView)view.findViewById(R.id.textView60);
        TextView txt2 = (TextView)view.findViewById(R.id.textView61);
        ImageView txAtras = (ImageView) view.findViewById(R.id.imageView88);
        ImageView altavoz = (ImageView) view.findViewById(R.id.imageView143);
        RadioGroup rgrup = (RadioGroup)view.findViewById(R.id.rg);
        RadioButton rb1 = (RadioButton)view.findViewById(R.id.radioButton2);
        RadioButton rb2 = (RadioButton)view.findViewById(R.id.radioButton8);
        Button btnPlay = (Button)view.findViewById(R.id.button12);
        SeekBar seekB = (SeekBar)view.findViewById(R.id.seekBar3);
        seekB.setMax(100);
        Handler handler = new Handler();

        builder.setView(view);
        final AlertDialog dialog = builder.create();


        dialog.setCancelable(false);
        dialog.show();

        MediaPlayer mediaPlayer2 = new MediaPlayer();

        // The speed choice needs setPlaybackParams, which exists only from API 23, so the radio
        // group is hidden below that.
        if (Build.VERSION.SDK_INT < 23) {
            rgrup.setVisibility(View.INVISIBLE);
        }

        seekB.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SeekBar seekBar=(SeekBar)view;
                if(mediaPlayer2!=null){

                    // The touch position becomes a time by integer division first: a 95000 ms
                    // track at progress 40 seeks to (95000/100)*40 = 38000 ms. Returning false
                    // lets the SeekBar handle the touch itself and move its thumb.
                    int playPosition = (mediaPlayer2.getDuration()/100)*seekBar.getProgress();
                    mediaPlayer2.seekTo(playPosition);
                    //Display the current progress of play
                    txt1.setText(milliSecondsToTimer(mediaPlayer2.getCurrentPosition()));
                }
                return false;
            }

        });
        String ruta=contexto.getExternalFilesDir("estados") + "/" + idAudio+".mp3";
        try {
            mediaPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer2.setDataSource(ruta);
            // If prepare fails the player is released and the dialog closes.
            mediaPlayer2.prepare();
            // If prepare fails the player is released and the dialog closes.
            txt2.setText(milliSecondsToTimer(mediaPlayer2.getDuration()));
        } catch (IOException e) {
            mediaPlayer2.release();
            dialog.dismiss();
            return;
        }

        Runnable updater = new Runnable() {
            public void run() {
                // The percent uses float division, so 30000 of 120000 ms gives 25. The runnable
                // posts itself again every second until removeCallbacks stops it.
                seekB.setProgress((int)(((float)mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration()) * 100));
                handler.postDelayed(this, 1000);
                long currentDuration = mediaPlayer2.getCurrentPosition();
                txt1.setText(milliSecondsToTimer(currentDuration));
            }
        };
        // finalUpdater is the same object as updater, so removeCallbacks with either name cancels
        // runs posted with the other.
        Runnable finalUpdater = updater;
        // Completion, the back icon and the loudspeaker icon all end in dismiss, so this is the
        // one place the updates stop and the player is released.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handler.removeCallbacks(finalUpdater);
                mediaPlayer2.release();
            }
        });

        // Playback starts as soon as the dialog opens, so the button begins as pause.
        mediaPlayer2.start();
        btnPlay.setBackgroundResource(R.drawable.pause);
        mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mp) {
                dialog.dismiss();
            }
        });
        seekB.setProgress((int)(((float)mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration()) * 100));
        handler.postDelayed(updater, 1000);

        btnPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The button switches between start, which reposts the updates, and pause, which
                // cancels them so the seek bar and time stay still.
                if (!mediaPlayer2.isPlaying()){
                    mediaPlayer2.start();
                    btnPlay.setBackgroundResource(R.drawable.pause);
                    seekB.setProgress((int)(((float)mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration()) * 100));
                    handler.postDelayed(finalUpdater, 1000);
                } else {
                    handler.removeCallbacks(finalUpdater);
                    mediaPlayer2.pause();
                    btnPlay.setBackgroundResource(R.drawable.play);
                }
            }
        });
        txAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer2.isPlaying()){
                    handler.removeCallbacks(finalUpdater);
                    mediaPlayer2.pause();
                }
                dialog.dismiss();
            }
        });
        altavoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer2.isPlaying()){
                    handler.removeCallbacks(finalUpdater);
                    mediaPlayer2.pause();
                }

                dialog.dismiss();
                // The loudspeaker icon closes the dialog and leaves the file's Uri and a flag in
                // Globales.
                Globales.uriVoz=Uri.parse(ruta);
                Globales.altavoz=true;

            }
        });
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each speed choice sets 1x or 1.5x playback, shows the pause button and posts
                // another run of the updater.
                mediaPlayer2.setPlaybackParams( mediaPlayer2.getPlaybackParams().setSpeed(1f));

                btnPlay.setBackgroundResource(R.drawable.pause);
                seekB.setProgress((int)(((float)mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration()) * 100));
                handler.postDelayed(finalUpdater, 1000);
            }
        });
        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer2.setPlaybackParams( mediaPlayer2.getPlaybackParams().setSpeed(1.5f));

                btnPlay.setBackgroundResource(R.drawable.pause);
                seekB.setProgress((int)(((float)mediaPlayer2.getCurrentPosition() / mediaPlayer2.getDuration()) * 100));
                handler.postDelayed(finalUpdater, 1000);
            }
        });

    }

    /**
     * Builds "m:ss", or "h:m:ss" when there are whole hours. For 3725000 ms: hours 3725000/3600000
     * = 1, the remainder 125000/60000 = 2 minutes, and 5000/1000 = 5 seconds, giving "1:2:05". For
     * 65000 ms it gives "1:05". Only the seconds are padded to two digits.
     */
    private String milliSecondsToTimer(long milliSeconds) {
        String timerString = "";
        String secondsString;

        // Convertir milisegundos a horas
        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        // Convertir milisegundos a minutos restantes. tomando en cuenta las horas
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        // Convertir milisegundos a los segundos que quedan, si ya no hay horas ni minutos atoma en cuenta eso
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            timerString = hours + ":";
        }
        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        timerString = timerString + minutes + ":" + secondsString;
        // return timer string
        return timerString;
    }
    /**
     * Adds a Downloads entry through MediaStore with IS_PENDING set, so other apps do not see the
     * file half written. It copies forg in 8 KB chunks and then clears IS_PENDING, even after a
     * failed copy. The result is true only if the insert, the opens and every write succeeded.
     */
    public Boolean copyFileD(File forg, String nombre) {
        Boolean texec=false;
        InputStream is = null;
        OutputStream os = null;
        String filename = nombre;
        ContentResolver cr = contexto.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS);
        values.put(MediaStore.MediaColumns.IS_PENDING, true);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
        Uri target = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q ?
                MediaStore.Downloads.EXTERNAL_CONTENT_URI :
                MediaStore.Files.getContentUri("external");
        Uri uri = cr.insert(target, values);
        // A null Uri from insert means no entry was made, so nothing is copied and false is
        // returned.
        texec = uri != null;
        if (texec) {
            try {
                is = new FileInputStream(forg);
                os = cr.openOutputStream(uri, "rw");
            } catch (FileNotFoundException fnfe) {
                fnfe.printStackTrace();
                texec = false;
            }
            byte[] buffer = new byte[8192];
            int n;
            try {
                // If either stream failed to open above, reading or writing the null stream
                // throws, and the Throwable catch turns that into false.
                while ((n = is.read(buffer)) != -1) {
                    try {
                        os.write(buffer, 0, n);
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                        texec = false;
                    }
                }
                os.flush();
                os.close();
                is.close();
            } catch (Throwable t) {
                t.printStackTrace();
                texec = false;
            }
            values = new ContentValues();
            values.put(MediaStore.MediaColumns.IS_PENDING, false);
            cr.update(uri, values, null, null);
        }

        return texec;
    }

}
