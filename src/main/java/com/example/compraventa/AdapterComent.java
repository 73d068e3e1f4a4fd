/*
 * Binds a list of MensajeComent rows into a RecyclerView of comment cards, and lets the user react
 * to a comment, open its replies, delete it or start a chat with its author. onBindViewHolder
 * draws a row in one of two ways: a row whose getIdMens is "ADMIN" becomes a purple header card
 * whose media depends on the foto flags, and every other row is an ordinary comment with reaction
 * counts. For ordinary comments, the current user's own reaction, read from the local Tabla store,
 * is drawn in red. ViewHolderMensajes records the layout's original background and heights once,
 * so a recycled holder can restore them after a header bind has collapsed them. Reaction clicks go
 * through cambiaIcono to like2.php and refresh one row, and avatar clicks on one's own comment can
 * delete it through eliminar_mensaje; both share listaMensajes and the constructor's connection
 * fields.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterComent extends RecyclerView.Adapter<AdapterComent.ViewHolderMensajes> {

    /**
     * Holds the same ArrayList object the caller passed in, so rows removed in eliminar_mensaje
     * also disappear from the caller's list.
     */
    ArrayList<MensajeComent> listaMensajes ;
    Context contexto;
    /**
     * dom is the base URL for avatar images, group pictures and the PHP endpoints; grupo names
     * both the server folder and the external-files subfolder for media; foto is a flag string
     * tested with contains; id is compared with a row's origen to decide ownership; dire, celu and
     * nomb are only forwarded to other screens.
     */
    String dom,dire,celu,id,nomb,grupo,foto,canal;


    /**
     * Nothing is checked for null here, but later code calls equals, contains and trim on canal,
     * foto and grupo, so those three must be non-null.
     */
    public AdapterComent(Context contexto, ArrayList<MensajeComent> listaMensajes,String dom,String id,String nomb,String dire,String celu,String grupo,String foto,String canal) {
        this.contexto=contexto;
        this.listaMensajes=listaMensajes;
        this.dom=dom;
        this.id=id;
        this.nomb=nomb;
        this.dire=dire;
        this.celu=celu;
        this.grupo=grupo;
        this.foto=foto;
        this.canal=canal;
    }

    @Override
    public ViewHolderMensajes onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_mensaje,null,false);
        return new ViewHolderMensajes(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderMensajes viewHolderMensajes, int i) {
        // A fresh Tabla is opened on every bind and is used only for the buscarLike2 lookup near
        // the end of this method.
        Tabla tabla=new Tabla(contexto);
        viewHolderMensajes.tvMensaje.setText(listaMensajes.get(i).getMensaje());
        // The reply link and the reply count are made visible again at the start of each bind,
        // because a header bind hides the reply link and a recycled holder would otherwise keep
        // that state.
        viewHolderMensajes.respuesta.setText("Respuestas");
        viewHolderMensajes.respuesta.setVisibility(View.VISIBLE);
        viewHolderMensajes.tvComen.setVisibility(View.VISIBLE);

        if (Globales.tema.equals("B")){
         viewHolderMensajes.image2.setBorderColor(Color.BLACK);
            viewHolderMensajes.ticon1.setTextColor(Color.BLACK);
            viewHolderMensajes.ticon2.setTextColor(Color.BLACK);
            viewHolderMensajes.ticon3.setTextColor(Color.BLACK);
            viewHolderMensajes.ticon4.setTextColor(Color.BLACK);
        }else{
            viewHolderMensajes.image2.setBorderColor(Color.WHITE);
            viewHolderMensajes.ticon1.setTextColor(Color.WHITE);
            viewHolderMensajes.ticon2.setTextColor(Color.WHITE);
            viewHolderMensajes.ticon3.setTextColor(Color.WHITE);
            viewHolderMensajes.ticon4.setTextColor(Color.WHITE);
        }

        // Header rows show only the date, get a purple background, hide the reply link, collapse
        // the icon row and bar to zero height, and take their media from the foto flags; all other
        // rows go to the else branch.
        if(listaMensajes.get(i).getIdMens().equals("ADMIN")){
            viewHolderMensajes.tvFecha.setText(listaMensajes.get(i).getFecha());
            viewHolderMensajes.tvNombreUsuario.setText(listaMensajes.get(i).getNombre());
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.WHITE);
            viewHolderMensajes.tvFecha.setTextColor(Color.WHITE);
            viewHolderMensajes.image2.setBorderColor(Color.WHITE);
            viewHolderMensajes.tvMensaje.setTextColor(Color.WHITE);
            // The avatar URL is dom + "/clientes/low/" + origen + ".png", loaded with Glide's disk
            // cache turned off and the cara drawable shown while it loads.
            if (canal.equals("SI")){
                Glide.with(contexto).load(dom+"/clientes/low/"+listaMensajes.get(i).getOrigen()+".png").placeholder(R.drawable.cara).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolderMensajes.image2);
            }else{
                Glide.with(contexto).load(dom+"/clientes/low/"+listaMensajes.get(i).getOrigen()+".png").placeholder(R.drawable.cara).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolderMensajes.image2);
            }
            // Replaces ct's background; the comment branch puts back fondoCt, which the holder
            // saved from the XML layout.
            viewHolderMensajes.ct.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#5E35B1")));
            viewHolderMensajes.respuesta.setVisibility(View.INVISIBLE);
            // Zeroing the shared LayoutParams height collapses the icon row and the bar; the
            // comment branch writes altoIconos and altoBarra back so a recycled holder reappears
            // at full size.
            viewHolderMensajes.iconos.getLayoutParams().height=0;
            viewHolderMensajes.barra.getLayoutParams().height=0;
            // The foto flags are checked with contains in priority order. "S" shows the picture at
            // dom/grupo/idMensaje.png at the layout's original height. Otherwise "B" picks 25sp
            // bold centered text instead of 16sp left-aligned text, and the first of "V", "A" or
            // "G" found picks video, audio or GIF media. With none of these, the image is
            // collapsed. For example, "BV" gives bold centered text plus a 300 by 300 video
            // thumbnail.
            if (foto.contains("S")){
                viewHolderMensajes.image1.getLayoutParams().height=viewHolderMensajes.altoImagen;
                viewHolderMensajes.image1.setVisibility(View.VISIBLE);
                Glide.with(contexto).load(dom+"/"+grupo.trim()+"/"+listaMensajes.get(i).getIdMensaje()+".png").into(viewHolderMensajes.image1);
            }else{
                viewHolderMensajes.image1.getLayoutParams().height=1;
                if (foto.contains("B")){
                    viewHolderMensajes.tvMensaje.setTextSize((float) 25.0);
                    viewHolderMensajes.tvMensaje.setGravity(Gravity.CENTER);
                    viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT_BOLD);
                }else {
                    viewHolderMensajes.tvMensaje.setTextSize((float) 16.0);
                    viewHolderMensajes.tvMensaje.setGravity(Gravity.LEFT);
                    viewHolderMensajes.tvMensaje.setTypeface(Typeface.DEFAULT);
                }
                if (foto.contains("V")){
                    viewHolderMensajes.image1.setVisibility(View.VISIBLE);
                    viewHolderMensajes.image1.getLayoutParams().width=300;
                    viewHolderMensajes.image1.getLayoutParams().height=300;
                    // Media files are read only from the app's external files directory, in a
                    // subfolder named after the trimmed grupo, with the file named after idMensaje
                    // plus the extension; when the file is absent, a placeholder drawable is shown
                    // instead.
                    String ruta =contexto.getExternalFilesDir(grupo.trim()) +"/"+ listaMensajes.get(i).getIdMensaje() + ".mp4";
                    File f = new File(ruta);
                    if (!f.exists()) {
                        Glide.with(contexto).load(R.drawable.video).into(viewHolderMensajes.image1);
                    }else{
                        // The thumbnail is taken from the local video file at MINI_KIND size and
                        // is set as the view's background rather than its image.
                        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(f.toString(),MediaStore.Images.Thumbnails.MINI_KIND);
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(thumb);
                        viewHolderMensajes.image1.setBackgroundDrawable( bitmapDrawable );
                    }
                }else if (foto.contains("A")){
                    viewHolderMensajes.image1.setVisibility(View.VISIBLE);
                    viewHolderMensajes.image1.getLayoutParams().width=150;
                    viewHolderMensajes.image1.getLayoutParams().height=150;
                    String ruta =contexto.getExternalFilesDir(grupo.trim()) +"/"+ listaMensajes.get(i).getIdMensaje() + ".mp3";
                    File f = new File(ruta);
                    // The audio icon shows whether the mp3 exists locally: micb when it is missing
                    // and micc when it is present.
                    if (!f.exists()) {
                        Glide.with(contexto).load(R.drawable.micb).into(viewHolderMensajes.image1);
                    }else{
                        Glide.with(contexto).load(R.drawable.micc).into(viewHolderMensajes.image1);
                    }
                }else if (foto.contains("G")){
                    viewHolderMensajes.image1.setVisibility(View.VISIBLE);
                    viewHolderMensajes.image1.getLayoutParams().width=300;
                    viewHolderMensajes.image1.getLayoutParams().height=300;
                    String ruta =contexto.getExternalFilesDir(grupo.trim()) +"/"+ listaMensajes.get(i).getIdMensaje() + ".gif";
                    File f = new File(ruta);
                    if (!f.exists()) {
                        Glide.with(contexto).load(R.drawable.gif).into(viewHolderMensajes.image1);
                    }else{
                        // The local GIF is loaded through a file Uri with asGif, so Glide plays it
                        // as an animation rather than a still frame.
                        Uri imageUri = Uri.fromFile(f);
                        Glide.with(contexto).asGif().load(imageUri).into(viewHolderMensajes.image1);
                    }
                }else {
                    viewHolderMensajes.image1.getLayoutParams().height=1;
                    viewHolderMensajes.image1.setVisibility(View.INVISIBLE);
                }

            }

        }else {
            // Comments show the date and hour joined by " - " and restore the saved background and
            // the icon row and bar heights, undoing what a header bind may have left on this
            // recycled holder.
            viewHolderMensajes.tvFecha.setText(listaMensajes.get(i).getFecha()+" - "+listaMensajes.get(i).getHora());
            viewHolderMensajes.ct.setBackgroundDrawable(viewHolderMensajes.fondoCt);
            viewHolderMensajes.iconos.getLayoutParams().height=viewHolderMensajes.altoIconos;
            viewHolderMensajes.barra.getLayoutParams().height=viewHolderMensajes.altoBarra;
            viewHolderMensajes.tvNombreUsuario.setText(listaMensajes.get(i).getNombre());
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.WHITE);
            viewHolderMensajes.tvFecha.setTextColor(Color.WHITE);
            viewHolderMensajes.image2.setBorderColor(Color.WHITE);
            viewHolderMensajes.tvMensaje.setTextColor(Color.WHITE);
            // The row's getFoto value acts as a one-shot flag. The first bind while it contains
            // "NO" loads the avatar with cara as a placeholder and then stores "SI" on the row.
            // Later binds show cara only if loading fails.
            if(listaMensajes.get(i).getFoto().contains("NO")) {
                Glide.with(contexto).load(dom + "/clientes/low/" + listaMensajes.get(i).getOrigen() + ".png").placeholder(R.drawable.cara).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolderMensajes.image2);
                listaMensajes.get(i).setFoto("SI");
            }else{
                    Glide.with(contexto).load(dom+"/clientes/low/"+listaMensajes.get(i).getOrigen()+".png").diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.cara).into(viewHolderMensajes.image2);
            }
                // Comment rows never show attached media, so the image is collapsed to one pixel
                // high and hidden.
                viewHolderMensajes.image1.getLayoutParams().height=1;
                viewHolderMensajes.image1.setVisibility(View.INVISIBLE);

        }
            // The counts arrive as strings and are parsed with Integer.parseInt, so an empty or
            // non-numeric value throws NumberFormatException and aborts the bind. A zero shows as
            // blank instead of "0": a getResp of "3" shows "3", and "0" shows "".
            if ( Integer.parseInt(listaMensajes.get(i).getResp()) != 0) {
                viewHolderMensajes.tvComen.setText(listaMensajes.get(i).getResp());
            }else {
                viewHolderMensajes.tvComen.setText("");
            }
            if (Integer.parseInt(listaMensajes.get(i).getIcon1()) != 0){
                viewHolderMensajes.ticon1.setText(listaMensajes.get(i).getIcon1());
            }else{
                viewHolderMensajes.ticon1.setText("");
            }
        if (Integer.parseInt(listaMensajes.get(i).getIcon2()) != 0){
            viewHolderMensajes.ticon2.setText(listaMensajes.get(i).getIcon2());
        }else{
            viewHolderMensajes.ticon2.setText("");
        }
        if (Integer.parseInt(listaMensajes.get(i).getIcon3()) != 0){
            viewHolderMensajes.ticon3.setText(listaMensajes.get(i).getIcon3());
        }else{
            viewHolderMensajes.ticon3.setText("");
        }
        if (Integer.parseInt(listaMensajes.get(i).getIcon4()) != 0){
            viewHolderMensajes.ticon4.setText(listaMensajes.get(i).getIcon4());
        }else{
            viewHolderMensajes.ticon4.setText("");
        }

        // buscarLike2 looks up the current user's (Globales.id01) reaction to this row's
        // getIdMens. The code treats "NO" as no reaction and "1" to "4" as the icon to paint red.
        // All four counters are first reset to black, so a recycled holder drops any earlier
        // highlight.
        String res=tabla.buscarLike2(listaMensajes.get(i).getIdMens(),Globales.id01);
        viewHolderMensajes.ticon1.setTextColor(Color.BLACK);
        viewHolderMensajes.ticon2.setTextColor(Color.BLACK);
        viewHolderMensajes.ticon3.setTextColor(Color.BLACK);
        viewHolderMensajes.ticon4.setTextColor(Color.BLACK);
        if (!res.equals("NO")){
            if (res.equals("1")){
                viewHolderMensajes.ticon1.setTextColor(Color.RED);
            }
            if (res.equals("2")){
                viewHolderMensajes.ticon2.setTextColor(Color.RED);
            }
            if (res.equals("3")){
                viewHolderMensajes.ticon3.setTextColor(Color.RED);
            }
            if (res.equals("4")){
                viewHolderMensajes.ticon4.setTextColor(Color.RED);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, which eliminar_mensaje shrinks before it notifies the
        // adapter.
        return listaMensajes.size();
    }

    /**
     * Looks up its views once and handles every click on the row itself. It keeps the XML defaults
     * for ct's background and for the heights of the icon row, bar and image, which
     * onBindViewHolder restores on each bind.
     */
    public class ViewHolderMensajes extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvNombreUsuario,barra;
        TextView tvMensaje;
        TextView tvFecha;
        TextView respuesta,tvComen;
        CircularImageView image2;
        ImageView image1;
        ConstraintLayout ct,iconos;
        TextView ticon1,ticon2,ticon3,ticon4;
        ImageView icon1,icon2,icon3,icon4,lista;
        Drawable fondoCt;
        int altoIconos,altoBarra,altoImagen;

        public ViewHolderMensajes(@NonNull View itemView) {
            super(itemView);
            barra=(TextView)itemView.findViewById(R.id.textView53);
            tvNombreUsuario = (TextView) itemView.findViewById(R.id.tvNombreUsuario);
            tvMensaje = (TextView) itemView.findViewById(R.id.tvMensaje);
            tvFecha = (TextView) itemView.findViewById(R.id.tvFecha);
            image1=(ImageView)itemView.findViewById(R.id.imageView17);
            image2=(CircularImageView) itemView.findViewById(R.id.imageV2);
            ct=(ConstraintLayout)itemView.findViewById(R.id.ct);
            iconos=(ConstraintLayout)itemView.findViewById(R.id.iconos);
            icon1=(ImageView)itemView.findViewById(R.id.imageView26);
            icon2=(ImageView)itemView.findViewById(R.id.imageView27);
            icon3=(ImageView)itemView.findViewById(R.id.imageView28);
            icon4=(ImageView)itemView.findViewById(R.id.imageView29);
            lista=(ImageView)itemView.findViewById(R.id.imageView56);
            respuesta=(TextView)itemView.findViewById(R.id.textView68);
            tvComen = (TextView) itemView.findViewById(R.id.textView32);
            ticon1 = (TextView) itemView.findViewById(R.id.textView70);
            ticon2 = (TextView) itemView.findViewById(R.id.textView71);
            ticon3 = (TextView) itemView.findViewById(R.id.textView72);
            ticon4 = (TextView) itemView.findViewById(R.id.textView73);
            // These values are read in the constructor, before any bind has changed them, so they
            // hold the layout's own values; reading them later could return the zeros that a
            // header bind writes.
            fondoCt=ct.getBackground();
            altoIconos=iconos.getLayoutParams().height;
            altoBarra=barra.getLayoutParams().height;
            altoImagen=image1.getLayoutParams().height;
            // Seven views share this one listener, and onClick tells them apart by view id.
            icon1.setOnClickListener(this);
            icon2.setOnClickListener(this);
            icon3.setOnClickListener(this);
            icon4.setOnClickListener(this);
            lista.setOnClickListener(this);
            respuesta.setOnClickListener(this);
            image2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time; NO_POSITION means the holder is no longer tied
            // to a row, and the click is then ignored.
            int po=getAdapterPosition();
            if (po == RecyclerView.NO_POSITION) return;
            int ide=v.getId();
            // The four reaction icons map to the codes "1" to "4", the same codes that the
            // buscarLike2 result is compared with during binding.
            if (ide == R.id.imageView26){
                cambiaIcono("1",po);
            }
            if (ide == R.id.imageView27){
                cambiaIcono("2",po);
            }
            if (ide == R.id.imageView28){
                cambiaIcono("3",po);
            }
            if (ide == R.id.imageView29){
                cambiaIcono("4",po);
            }
            // The list icon opens the iconos activity with the comment id, the group, the four
            // current counts and a cual2 extra set to "2".
            if (ide == R.id.imageView56){
                Intent intent=new Intent(contexto,iconos.class);
                intent.putExtra("dom",dom);
                intent.putExtra("idMensaje",listaMensajes.get(po).getIdMens());
                intent.putExtra("grupo",grupo);
                intent.putExtra("ic1",listaMensajes.get(po).getIcon1());
                intent.putExtra("ic2",listaMensajes.get(po).getIcon2());
                intent.putExtra("ic3",listaMensajes.get(po).getIcon3());
                intent.putExtra("ic4",listaMensajes.get(po).getIcon4());
                intent.putExtra("cual2","2");
                contexto.startActivity(intent);
            }
            // The reply link opens Respuestas with the author's origen, both message ids, the
            // text, the author's name, the date and hour, the trimmed group, and the row position
            // as a string.
            if (ide == R.id.textView68) {
                Intent intent=new Intent(contexto,Respuestas.class);
                intent.putExtra("idd",listaMensajes.get(po).getOrigen());
                intent.putExtra("dom",dom);
                intent.putExtra("dire",dire);
                intent.putExtra("celu",celu);
                intent.putExtra("idcom",listaMensajes.get(po).getIdMens());
                intent.putExtra("idcom2",listaMensajes.get(po).getIdMensaje());
                intent.putExtra("mensaje",listaMensajes.get(po).getMensaje());
                intent.putExtra("nomb2",listaMensajes.get(po).getNombre());
                intent.putExtra("fecha",listaMensajes.get(po).getFecha()+" - "+listaMensajes.get(po).getHora());
                intent.putExtra("grupo",grupo.trim());
                intent.putExtra("posicion", Integer.toString(po));
                contexto.startActivity(intent);
            }

            // Avatar clicks do nothing on the header row. On the user's own comment (origen equals
            // id), deletion sits behind two dialogs. On anyone else's comment, a chat option is
            // offered only when Globales.id01 is non-empty; otherwise a toast asks the user to
            // register.
            if (ide==R.id.imageV2){
            if (!listaMensajes.get(getAdapterPosition()).getIdMens().equals("ADMIN")) {
                if (listaMensajes.get(getAdapterPosition()).getOrigen().equals(id)) {
                    final CharSequence opciones[] = {"Eliminar Comentario", "Cancelar"};
                    AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                    alertOpciones.setTitle("Elija una Opcion");
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            if (opciones[i].equals("Eliminar Comentario")) {
                                final CharSequence opciones1[] = {"Aceptar", "Cancelar"};

                                AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                                alertOpciones.setTitle("Deseas eliminar este Comentario");
                                alertOpciones.setItems(opciones1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {

                                        if (opciones1[i].equals("Aceptar")) {
                                            // The ids are read at the position current when
                                            // Aceptar is tapped, while po, captured at the avatar
                                            // click, is the index passed on for removal.
                                            eliminar_mensaje(dom + "/eliminarMensajeComen.php", listaMensajes.get(getAdapterPosition()).getIdMens(), listaMensajes.get(getAdapterPosition()).getIdMensaje(), po);
                                        } else {
                                            dialog.dismiss();
                                        }

                                    }
                                });
                                alertOpciones.show();

                            } else {
                                dialog.dismiss();
                            }

                        }
                    });
                    alertOpciones.show();

                } else {
                    if (!Globales.id01.equals("")) {
                        final CharSequence opciones[] = {"Enviar Mensaje", "Cancelar"};
                        AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                        alertOpciones.setTitle("Seleccione una Opcion");
                        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                if (opciones[i].equals("Enviar Mensaje")) {
                                    // The current user is built from id and nomb and the other
                                    // user from the row's origen and name, and both travel as
                                    // Intent extras; the origen also goes as the foto extra.
                                    Intent intent = new Intent(contexto, ChatEspecifico.class);
                                    Usuario2 usuariochat = new Usuario2(id, nomb);
                                    Usuario2 usuariochat2 = new Usuario2(listaMensajes.get(po).getOrigen(), listaMensajes.get(po).getNombre());
                                    intent.putExtra("foto", listaMensajes.get(po).getOrigen());
                                    intent.putExtra("dom", dom);
                                    intent.putExtra("usuario", usuariochat);
                                    intent.putExtra("usuarioDestino", usuariochat2);
                                    contexto.startActivity(intent);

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
                }
            }


            }
        }

        /**
         * Posts grupo, id (the getIdMens value) and id2 (the getIdMensaje value) to URL on a new
         * queue with CustomHurlStack. Any response body counts as success: the row at pos is
         * removed, every row is rebound, and Globales.freshCanal is set to true. A network error
         * only shows a toast and leaves the list unchanged.
         */
        private void eliminar_mensaje(String URL, final String mens, final String mensaje, final int pos){
            final RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());

            StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // Each call creates its own queue for a single request, so both listeners stop
                    // it once that request finishes.
                    requestQueue.stop();
                    Toast.makeText(contexto, "Comentario Eliminado", Toast.LENGTH_LONG).show();
                    // Removal uses the index captured at the click; notifyDataSetChanged then
                    // rebinds every row, so the click positions of the remaining holders match the
                    // shorter list.
                    listaMensajes.remove(pos);
                    notifyDataSetChanged();
                    String num=Integer.toString(listaMensajes.size() - 1);
                    Globales.freshCanal=true;


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestQueue.stop();
                    Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG ).show();
                }} )
            {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String,String> parametros=new HashMap<String,String>();
                    parametros.put("grupo",grupo);
                    parametros.put("id",mens);
                    parametros.put("id2",mensaje);

                    return parametros;
                }


            };
            requestQueue.add(stringRequest);

        }

    /**
     * Shows a blocking progress dialog and posts the chosen icon code to dom/like2.php. A trimmed
     * response of "NO" means the publication is gone and only a toast is shown. Otherwise the JSON
     * is expected to hold a Usuarios array whose elements have icon1 to icon4 counts, e.g.
     * {"Usuarios":[{"icon1":"2","icon2":"0","icon3":"1","icon4":"0"}]}. The counts are copied into
     * the row at po, the choice is saved locally with modificaLike2, and only that row is rebound.
     */
    public void cambiaIcono(final String icono, final int po){
        final Tabla tabla=new Tabla(contexto);
        // The dialog is dismissed first in both listeners, so it closes even when the response
        // later fails to parse.
        final ProgressDialog cargando = ProgressDialog.show(contexto,"Modificando Like...", "Espere por favor");

        final RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom+"/like2.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cargando.dismiss();
                requestQueue.stop();
                if (!response.trim().equals("NO")) {
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                        // The local record and the counts are written once for each array element,
                        // so with several elements the last one wins; an empty array changes
                        // nothing, but the row is still rebound.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            tabla.modificaLike2(grupo, Globales.nomb01, listaMensajes.get(po).getIdMens(), Globales.id01, icono);

                            listaMensajes.get(po).setIcon1(jsonObject1.getString("icon1"));
                            listaMensajes.get(po).setIcon2(jsonObject1.getString("icon2"));
                            listaMensajes.get(po).setIcon3(jsonObject1.getString("icon3"));
                            listaMensajes.get(po).setIcon4(jsonObject1.getString("icon4"));

                        }

                        // Rebinding only this row makes onBindViewHolder re-read the new counts
                        // and the local reaction, which paints the chosen icon red.
                        notifyItemChanged(po);



                    } catch (JSONException e) {
                        // Malformed JSON is only logged; the row keeps its old counts and the user
                        // sees no message.
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(contexto, "Esta Publicacion fue Eliminada", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                requestQueue.stop();
                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG ).show();
            }} )
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The date sent is today's on the device, formatted as two-digit day, two-digit
                // month and four-digit year separated by hyphens.
                Date date = new Date();
                SimpleDateFormat fecha2 = new SimpleDateFormat("dd-MM-yyyy");
                String hoy = fecha2.format(date);
                // A Hashtable rejects null values, so a null grupo, Globales.id01 or row id throws
                // NullPointerException while the request parameters are built.
                Map<String,String> parametros=new Hashtable<String,String>();
                parametros.put("grupo",grupo);
                parametros.put("idcom",listaMensajes.get(po).getIdMens());
                parametros.put("icono",icono);
                parametros.put("origen",Globales.id01);
                parametros.put("idmensaje2",listaMensajes.get(po).getIdMensaje());
                parametros.put("fecha",hoy);
                return parametros;

            }
        };
        requestQueue.add(stringRequest);
    }
}
