/*
 * RecyclerView adapter that lists ads from a List of Anuncio. Each row shows a thumbnail fetched
 * from the server, plus a location icon when the ad has a latitude. Tapping the thumbnail plays a
 * video in a VideoView shared with the host screen, opens an audio or image viewer, or first
 * downloads the media file into a local folder. A long press opens an options dialog whose entries
 * depend on Globales state and on who owns the ad; deleting posts to the server and then removes
 * the row. The ruta field is shared between the click handler that sets it and the download
 * callback that plays from it.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdaptadorAnuncio extends RecyclerView.Adapter<AdaptadorAnuncio.UsuarioViewHolder> {

    /**
     * videoView and cruz are passed in from the host screen, so every row plays into the same
     * VideoView and shows the same close icon. ruta holds the local path computed by the most
     * recent thumbnail tap.
     */
    Context context;
    List<Anuncio> listaUsuarios;
    String ruta, filePhth;
    VideoView videoView;
    ImageView cruz;
    ProgressDialog progressDialog;

    /**
     * Stores the list by reference, so removals in eliminar change the caller's list too.
     */
    public AdaptadorAnuncio(Context context, List<Anuncio> listaUsuarios, VideoView videoView, ImageView cruz) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.videoView = videoView;
        this.cruz = cruz;
    }

    @NonNull
    @Override
    public UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_anuncio,viewGroup,false);
        return  new UsuarioViewHolder(v);
    }

    /**
     * Reads row data by position i and does not cache it in the holder, so a recycled holder
     * always shows the item at its new position.
     */
    @Override
    public void onBindViewHolder(@NonNull UsuarioViewHolder usuarioViewHolder, int i) {

        // An ad whose activado flag is "S" hides the barra label; any other value shows it. The
        // thumbnail load is the same in both branches: Globales.dom + "/publicidad/low/" + id +
        // ".png", for example ".../publicidad/low/42.png" for id 42, with Glide's disk cache
        // turned off so the file is not stored on disk between loads.
        if (listaUsuarios.get(i).getActivado().equals("S")){
            usuarioViewHolder.barra.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(Globales.dom+"/publicidad/low/"+listaUsuarios.get(i).getId()+".png")
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(usuarioViewHolder.imageNoti);
        }
        else{
            Glide.with(context)
                    .load(Globales.dom+"/publicidad/low/"+listaUsuarios.get(i).getId()+".png")
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(usuarioViewHolder.imageNoti);
            usuarioViewHolder.barra.setVisibility(View.VISIBLE);
        }

        // An empty latitud string means the ad has no location. INVISIBLE, not GONE, keeps the
        // icon's space, so rows stay aligned.
        if(!listaUsuarios.get(i).getLatitud().equals(""))
            usuarioViewHolder.gps.setVisibility(View.VISIBLE);
        else
            usuarioViewHolder.gps.setVisibility(View.INVISIBLE);

        // Listeners are attached again on every bind. The holder itself handles taps and looks up
        // its item through getAdapterPosition when the tap happens, so it acts on the item
        // currently shown.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * Row view holder. It is an inner class so it can reach the adapter's list, its shared
     * VideoView and the download and delete helpers.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView imageNoti,gps;
        Context context;
        TextView barra;

        /**
         * Takes its Context from the inflated row, and this Context is used for dialogs and
         * activity starts from the row. R.id.imageView220 is the location icon and
         * R.id.textView324 the barra label.
         */
        public UsuarioViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();

            imageNoti = (ImageView) itemView.findViewById(R.id.imageNoti);
            gps = (ImageView) itemView.findViewById(R.id.imageView220);
            barra = (TextView) itemView.findViewById(R.id.textView324);
        }

        void setOnClickListeners() {
            imageNoti.setOnClickListener(this);
            gps.setOnClickListener(this);

            imageNoti.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    // An empty Globales.id01 stops all options and shows "Necesitas Registrarte"
                    // instead. The long press is still consumed.
                    if (!Globales.id01.equals("")) {
                        CharSequence opciones[];

                        // Builds the option list from three checks: the ad's mensaje flag,
                        // Globales.adminpubli and whether the ad's usuario equals Globales.id01.
                        // Example: with mensaje "S", a non-admin viewing someone else's ad gets
                        // Enviar Mensaje, Ver Imagen and Cancelar. With any other mensaje, a
                        // non-admin gets only Ver Imagen and Cancelar. Admins get the same lists
                        // whatever the mensaje flag is, with Enviar Mensaje left out on their own
                        // ads.
                        if (listaUsuarios.get(getAdapterPosition()).getMensaje().equals("S"))
                        {
                            if (Globales.adminpubli) {
                                if (listaUsuarios.get(getAdapterPosition()).getUsuario().equals(Globales.id01))
                                    opciones = new CharSequence[]{"Ver Imagen", "Eliminar", "Modificar", "Cancelar"};
                                else
                                    opciones = new CharSequence[]{"Enviar Mensaje", "Ver Imagen", "Eliminar", "Modificar", "Cancelar"};
                            } else {
                                if (listaUsuarios.get(getAdapterPosition()).getUsuario().equals(Globales.id01))
                                    opciones = new CharSequence[]{"Ver Imagen", "Cancelar"};
                                else
                                    opciones = new CharSequence[]{"Enviar Mensaje", "Ver Imagen", "Cancelar"};
                            }
                        }
                        else
                            if (Globales.adminpubli) {
                                if (listaUsuarios.get(getAdapterPosition()).getUsuario().equals(Globales.id01))
                                    opciones = new CharSequence[]{"Ver Imagen", "Eliminar", "Modificar", "Cancelar"};
                                else
                                    opciones = new CharSequence[]{"Enviar Mensaje", "Ver Imagen", "Eliminar", "Modificar", "Cancelar"};
                            } else
                                opciones = new CharSequence[]{"Ver Imagen", "Cancelar"};

                        // The dialog is built with the holder's Context, which comes from the row
                        // view.
                        final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);

                        alertOpciones.setTitle("Elija una Opcion");

                        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Branches are chosen by comparing the tapped label text, not its
                                // index, because the lists differ in length and order. Renaming a
                                // label here means renaming it in every option array above, or its
                                // branch stops firing.
                                if (opciones[which].equals("Enviar Mensaje")) {

                                    // The progress dialog is dismissed in both the success and the
                                    // error listener, so it never stays open after the request
                                    // ends.
                                    final ProgressDialog cargando = ProgressDialog.show(context, "Buscando Usuario...", "Espere por favor");
                                    // Looks up the ad owner's client record by passing the ad's
                                    // usuario as the codigo query parameter.
                                    JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Globales.dom + "/buscar_cliente.php?codigo=" + listaUsuarios.get(getAdapterPosition()).getUsuario(), new Response.Listener<JSONArray>() {
                                        @Override
                                        public void onResponse(JSONArray response) {
                                            cargando.dismiss();
                                            String idCliente = "";
                                            String nombreCliente = "";
                                            // Each row overwrites idCliente and nombreCliente, so
                                            // the last row wins. An empty array leaves both as "",
                                            // and a row whose fields fail to parse is skipped,
                                            // keeping the previous values. The chat is opened in
                                            // every case.
                                            for (int i = 0; i < response.length(); i++) {
                                                try {
                                                    JSONObject jsonObject = response.getJSONObject(i);
                                                    idCliente = jsonObject.getString("cli_id");
                                                    nombreCliente = jsonObject.getString("cli_nomb");
                                                } catch (JSONException e) {

                                                }
                                            }
                                            // Opens the chat with the current user (Globales.id01,
                                            // Globales.nomb01) as sender and the found client as
                                            // destination. The ad's usuario is also passed as
                                            // "foto".
                                            Intent intent = new Intent(context, ChatEspecifico.class);
                                            Usuario2 usuariochat = new Usuario2(Globales.id01, Globales.nomb01);
                                            Usuario2 usuariochat2 = new Usuario2(idCliente, nombreCliente);
                                            intent.putExtra("foto",listaUsuarios.get(getAdapterPosition()).getUsuario());
                                            intent.putExtra("dom", Globales.dom);
                                            intent.putExtra("usuario", usuariochat);
                                            intent.putExtra("usuarioDestino", usuariochat2);
                                            context.startActivity(intent);
                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            cargando.dismiss();
                                            Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                    // A new Volley queue with CustomHurlStack is created for this
                                    // single request.
                                    RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
                                    requestQueue.add(jsonArrayRequest);


                                    // Closes the options dialog at once, while the lookup is still
                                    // running.
                                    dialog.dismiss();
                                }

                                // Opens the edit screen with que "A" and nuevo "N" and every field
                                // of the ad. The ad id is sent as both "id" and "idd".
                                if (opciones[which].equals("Modificar")) {
                                    Intent intent = new Intent(context, GpsHotel.class);
                                    intent.putExtra("titu", "PUBLICIDAD");
                                    intent.putExtra("que", "A");
                                    intent.putExtra("nuevo", "N");
                                    intent.putExtra("id", listaUsuarios.get(getAdapterPosition()).getId());
                                    intent.putExtra("latitud", listaUsuarios.get(getAdapterPosition()).getLatitud());
                                    intent.putExtra("longitud", listaUsuarios.get(getAdapterPosition()).getLongitud());
                                    intent.putExtra("usuario", listaUsuarios.get(getAdapterPosition()).getUsuario());
                                    intent.putExtra("nombre", listaUsuarios.get(getAdapterPosition()).getTexto());
                                    intent.putExtra("texto", listaUsuarios.get(getAdapterPosition()).getDescrip());
                                    intent.putExtra("mensaje", listaUsuarios.get(getAdapterPosition()).getMensaje());
                                    intent.putExtra("habilitado", listaUsuarios.get(getAdapterPosition()).getActivado());
                                    intent.putExtra("idd", listaUsuarios.get(getAdapterPosition()).getId());
                                    context.startActivity(intent);

                                }

                                if (opciones[which].equals("Eliminar")) {

                                    // This confirmation dialog declares its own alertOpciones and
                                    // opciones, which shadow the outer ones inside this block. The
                                    // labels it compares are "Aceptar" and "Cancelar".
                                    final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                                    final CharSequence opciones[] = new CharSequence[]{"Aceptar", "Cancelar"};
                                    alertOpciones.setTitle("Eliminar esta Publicidad");

                                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (opciones[which].equals("Aceptar")) {
                                                // The position is read when Aceptar is tapped, and
                                                // eliminar uses it later to remove the row once the
                                                // server answers.
                                                eliminar(listaUsuarios.get(getAdapterPosition()).getId(),listaUsuarios.get(getAdapterPosition()).getId(), getAdapterPosition());
                                            }

                                            if (opciones[which].equals("Cancelar")) {
                                                dialog.dismiss();
                                            }

                                        }
                                    });
                                    alertOpciones.show();

                                }

                                // Opens the viewer in image mode with an empty audio path. The
                                // same extras are built in onClick and in downloadFile.
                                if (opciones[which].equals("Ver Imagen")) {

                                    Intent intent = new Intent(context, Ver.class);
                                    intent.putExtra("grupo", "anuncio");
                                    intent.putExtra("cod", listaUsuarios.get(getAdapterPosition()).getId());
                                    intent.putExtra("dom", Globales.dom);
                                    intent.putExtra("que","anuncio");
                                    intent.putExtra("audio","");
                                    // publi is "S" when the ad has no owning user and "SP" when it
                                    // has one.
                                    if (listaUsuarios.get(getAdapterPosition()).getUsuario().equals(""))
                                        intent.putExtra("publi","S");
                                    else
                                        intent.putExtra("publi","SP");
                                    intent.putExtra("titu",listaUsuarios.get(getAdapterPosition()).getTexto());
                                    intent.putExtra("desc",listaUsuarios.get(getAdapterPosition()).getDescrip());
                                    intent.putExtra("ide",listaUsuarios.get(getAdapterPosition()).getUsuario());
                                    intent.putExtra("nomb",listaUsuarios.get(getAdapterPosition()).getTexto());
                                    context.startActivity(intent);
                                }

                                if (opciones[which].equals("Cancelar")) {
                                    dialog.dismiss();
                                }

                            }
                        });
                        alertOpciones.show();
                    } else
                        Toast.makeText(context, "Necesitas Registrarte", Toast.LENGTH_LONG).show();

                    // Returning true consumes the long press, so when the finger lifts, Android
                    // does not also run this view's click listener. A long press only opens
                    // the option dialog.
                    return true;
                }

            });
        }

        /**
         * Handles taps on the thumbnail and on the location icon, telling them apart by view id.
         */
        @Override
        public void onClick(View v) {
            int ide = v.getId();
            // pos is read once here and used by the location branch. The thumbnail branch calls
            // getAdapterPosition again on each access.
            int pos = getAdapterPosition();

            if (ide == R.id.imageView220) {
                // The bounce animation plays on every tap, even when the user is not registered
                // and only the toast follows.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                gps.startAnimation(animation);
                if (!Globales.id01.equals("")) {
                // Opens the map screen with the ad's coordinates, date and title. negocio "A" is
                // passed as a fixed value.
                Intent intent = new Intent(context, Localizacion.class);
                intent.putExtra("dom", Globales.dom);
                intent.putExtra("nomb", listaUsuarios.get(pos).getTexto());
                intent.putExtra("id",listaUsuarios.get(pos).getId());
                intent.putExtra("fecha",listaUsuarios.get(pos).getFecha());
                intent.putExtra("lat", listaUsuarios.get(pos).getLatitud());
                intent.putExtra("lon", listaUsuarios.get(pos).getLongitud());
                intent.putExtra("nomNeg", listaUsuarios.get(pos).getTexto());
                intent.putExtra("negocio", "A");
                context.startActivity(intent);
                    }
                else
                    Toast.makeText(context,"Necesitas Registrarte",Toast.LENGTH_LONG).show();
            }

            // Three separate checks on tipo: "V" video, "A" audio and "I" image. Any other tipo
            // does nothing on tap.
            if (ide == R.id.imageNoti) {
                if (listaUsuarios.get(getAdapterPosition()).getTipo().equals("V")) {
                    // The local path is the app's external files folder "publicidad" plus id +
                    // ".mp4", for example ".../publicidad/42.mp4". If that file exists it acts as
                    // a cache and the video plays without a download.
                    ruta = context.getExternalFilesDir("publicidad") + "/" + listaUsuarios.get(getAdapterPosition()).getId() + ".mp4";
                    File f = new File(ruta);
                    if (f.exists()) {
                        videoView.setVisibility(View.VISIBLE);
                        cruz.setVisibility(View.VISIBLE);
                        Uri videouri = Uri.parse(ruta);
                        videoView.setVideoURI(videouri);
                        videoView.start();
                        // Globales.archivoVid is set only when playing from the cached file. The
                        // download path in downloadFile plays the video without setting it.
                        Globales.archivoVid = ruta;
                    } else {
                        // Passes the current position and "V" so the callback knows to play video.
                        // It plays from the ruta field set just above.
                        downloadFile(Globales.dom + "/publicidad/" + listaUsuarios.get(getAdapterPosition()).getId() + ".mp4",getAdapterPosition(),"V",ruta);
                    }
                }

                if (listaUsuarios.get(getAdapterPosition()).getTipo().equals("A")) {
                    // Same cache scheme with ".mp3". When the file is present, its path goes to
                    // the viewer as the "audio" extra.
                    ruta = context.getExternalFilesDir("publicidad") + "/" + listaUsuarios.get(getAdapterPosition()).getId() + ".mp3";
                    File f = new File(ruta);
                    if (f.exists()) {
                        Intent intent = new Intent(context, Ver.class);
                        intent.putExtra("grupo", "anuncio");
                        intent.putExtra("cod",listaUsuarios.get(getAdapterPosition()).getId());
                        intent.putExtra("dom", Globales.dom);
                        intent.putExtra("que","anuncio");
                        intent.putExtra("audio",ruta);
                        if (listaUsuarios.get(getAdapterPosition()).getUsuario().equals(""))
                            intent.putExtra("publi","S");
                        else
                            intent.putExtra("publi","SP");
                        intent.putExtra("titu",listaUsuarios.get(getAdapterPosition()).getTexto());
                        intent.putExtra("desc",listaUsuarios.get(getAdapterPosition()).getDescrip());
                        intent.putExtra("ide",listaUsuarios.get(getAdapterPosition()).getUsuario());
                        intent.putExtra("nomb",listaUsuarios.get(getAdapterPosition()).getTexto());
                        context.startActivity(intent);
                    } else {
                        downloadFile(Globales.dom + "/publicidad/" + listaUsuarios.get(getAdapterPosition()).getId() + ".mp3",getAdapterPosition(),"A",ruta);
                    }
                }

                // Image ads need no local file; the viewer gets an empty audio path.
                if (listaUsuarios.get(getAdapterPosition()).getTipo().equals("I")) {
                    Intent intent = new Intent(context, Ver.class);
                    intent.putExtra("grupo", "anuncio");
                    intent.putExtra("cod",listaUsuarios.get(getAdapterPosition()).getId());
                    intent.putExtra("dom", Globales.dom);
                    intent.putExtra("que","anuncio");
                    intent.putExtra("audio","");
                    if (listaUsuarios.get(getAdapterPosition()).getUsuario().equals(""))
                        intent.putExtra("publi","S");
                    else
                        intent.putExtra("publi","SP");
                    intent.putExtra("titu",listaUsuarios.get(getAdapterPosition()).getTexto());
                    intent.putExtra("desc",listaUsuarios.get(getAdapterPosition()).getDescrip());
                    intent.putExtra("ide",listaUsuarios.get(getAdapterPosition()).getUsuario());
                    intent.putExtra("nomb",listaUsuarios.get(getAdapterPosition()).getTexto());
                    context.startActivity(intent);
                }

            }

        }
    }

    /**
     * Downloads url into filePhth, then plays it (que "V") or opens the viewer for audio. When the
     * URL is empty or no network is connected, it returns silently with no dialog or toast.
     */
    public void downloadFile(String url, int pos, String que, String filePhth) {
        boolean conectado;
        conectado = compruebaConexion(context);
        // compruebaConexion is checked first so the progress dialog is shown only when a download
        // will actually start.
        if (!url.isEmpty() && conectado) {
            final File file = new File(filePhth);
            final ProgressDialog cargando = ProgressDialog.show(context, "Descargando...", "Espere por favor");

            // Glide's downloadOnly fetches the URL into Glide's own cache and hands back that
            // File. It is then copied to the cache path that onClick checks, so the next tap finds
            // it.
            Glide.with(context).
                    downloadOnly().
                    load(url)
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            // Copy the downloaded file to the target path
                            try {
                                FileInputStream fis = new FileInputStream(resource);
                                FileOutputStream fos = new FileOutputStream(file);
                                byte[] buffer = new byte[1024];
                                int length;
                                // read returns -1 at end of stream, so the loop stops once nothing
                                // more is read.
                                while ((length = fis.read(buffer)) > 0) {
                                    fos.write(buffer, 0, length);
                                }
                                fis.close();
                                fos.close();
                                cargando.dismiss();
                                // Video plays in the shared VideoView from the ruta field. The
                                // audio branch instead sets Globales.uriVoz and Globales.altavoz
                                // and passes an empty "audio" extra, unlike the cached-audio path
                                // in onClick.
                                if(que.equals("V")){
                                    videoView.setVisibility(View.VISIBLE);
                                    cruz.setVisibility(View.VISIBLE);
                                    Uri videouri = Uri.parse(ruta);
                                    videoView.setVideoURI(videouri);
                                    videoView.start();
                                } else {
                                    Globales.uriVoz = Uri.parse(ruta);
                                    Globales.altavoz = true;
                                    Intent intent = new Intent(context, Ver.class);
                                    intent.putExtra("grupo", "anuncio");
                                    // pos is the position captured when the download started. If
                                    // the list changed meanwhile, it may point at another item.
                                    intent.putExtra("cod",listaUsuarios.get(pos).getId());
                                    intent.putExtra("dom", Globales.dom);
                                    intent.putExtra("que","anuncio");
                                    intent.putExtra("audio","");
                                    if (listaUsuarios.get(pos).getUsuario().equals(""))
                                        intent.putExtra("publi","S");
                                    else
                                        intent.putExtra("publi","SP");
                                    intent.putExtra("titu",listaUsuarios.get(pos).getTexto());
                                    intent.putExtra("desc",listaUsuarios.get(pos).getDescrip());
                                    intent.putExtra("ide",listaUsuarios.get(pos).getUsuario());
                                    intent.putExtra("nomb",listaUsuarios.get(pos).getTexto());
                                    context.startActivity(intent);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Deletes the partly written file so the next tap does not find it
                                // and treat it as a complete cached copy.
                                file.delete();
                                Toast.makeText(context, "No se pudo Descargar", Toast.LENGTH_LONG).show();
                                cargando.dismiss();
                            }
                        }

                        // The downloaded file has already been copied by the time Glide clears
                        // this target, so there is nothing to release.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Called when the resource is cleared
                        }

                        // The target file is created only in onResourceReady, so a failed load
                        // leaves no file behind and a retry downloads again.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            cargando.dismiss();
                            Toast.makeText(context, "No se pudo Descargar", Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }

    /**
     * Posts que "A", id and idd to eliminar_hotel.php. Any successful HTTP response counts as
     * deleted, whatever the body says, and the row at pos is then removed.
     */
    private void eliminar(String id, String idd, int pos){

        final ProgressDialog cargando = ProgressDialog.show(context,"Eliminando...","Espere por favor");
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/eliminar_hotel.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(context,"Eliminado",Toast.LENGTH_LONG).show();
                        // Removing by index and then calling notifyItemRemoved keeps the
                        // RecyclerView in step with the list and animates the row away. Both must
                        // use the same pos.
                        listaUsuarios.remove(pos);
                        notifyItemRemoved(pos);
                        cargando.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(context,"SIN CONEXION",Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros = new HashMap<>();
                parametros.put("que","A");
                parametros.put("id",id);
                parametros.put("idd",idd);
                return parametros;
            }

        };
        requestQueue.add(stringRequest);
    }

    /**
     * Returns true when any network from getAllNetworkInfo reports CONNECTED. An empty array gives
     * false. It is static so it can be called without an adapter instance.
     */
    public static boolean compruebaConexion(Context context)
    {
        boolean connected = false;

        ConnectivityManager connec = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] redes = connec.getAllNetworkInfo();

        // The loop does not stop at the first connected network; the result is the same either
        // way.
        for(int i=0; i<redes.length; i++)
        {
            if(redes[i].getState() == NetworkInfo.State.CONNECTED)
                connected = true;
        }
        return connected;
    }

}
