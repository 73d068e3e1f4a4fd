/*
 * Shows a list of hotel listings, one row each, with a thumbnail, a title, a description and icons
 * for location, an options menu and messaging. onBindViewHolder fills each row and shows or hides
 * icons based on the logged-in user in Globales. Every click in a row reaches the single
 * UsuarioViewHolder.onClick, which branches on the clicked view's id: it edits or deletes the
 * listing, looks up the owner and opens a chat, opens a map or the owner's page, shows the full
 * description, or plays the listing's media, downloading it first if needed. The field ruta is
 * shared state: the title click sets it before starting DownloadFile2, and that task writes to and
 * plays from whatever ruta holds at that moment.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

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

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdaptadorHotel extends RecyclerView.Adapter<AdaptadorHotel.UsuarioViewHolder> {

    //El contexto donde se va a mostrar
    Context context;
    MediaPlayer playermp3= new MediaPlayer();
    ImageView cruz;
    /**
     * The video view and the cruz image belong to the hosting screen and are passed in through the
     * constructor; video playback makes both visible, and this adapter never hides them again.
     */
    VideoView videoView;
    //Lista con las informaciones que deseamos mostrar, es la información que recibe el adaptador
    List<Anuncio> listaUsuarios;
    /**
     * ruta is the local path of the media file for the most recent title click. DownloadFile2
     * reads it when it saves the file and when it plays it, rather than keeping its own copy.
     */
    String ruta,filePhth;

    /**
     * The list reference is stored as given, so the removal done in eliminar changes the caller's
     * list as well.
     */
    public AdaptadorHotel(Context context, List<Anuncio> listaUsuarios,VideoView videoView,ImageView cruz){
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.videoView=videoView;
        this.cruz=cruz;
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageNoti,menu,mensaje;
        TextView tx1,tx2;
        Context context;
        ImageView gps;

        /**
         * Each row's child views are looked up once here and reused by every later bind of this
         * holder.
         */
        public UsuarioViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();

            imageNoti = (ImageView) itemView.findViewById(R.id.imageNoti);
            tx1=(TextView) itemView.findViewById(R.id.textView316);
            tx2=(TextView) itemView.findViewById(R.id.textView317);
            gps=itemView.findViewById(R.id.imageView218);
            menu=(ImageView) itemView.findViewById(R.id.imageView230);
            mensaje=(ImageView) itemView.findViewById(R.id.imageView231);

        }
          /**
           * Called on every bind. It registers the holder itself as the listener for all six
           * views, so onClick must tell them apart by view id.
           */
          void setOnClickListeners(){
            imageNoti.setOnClickListener(this);
            gps.setOnClickListener(this);
            tx1.setOnClickListener(this);
            tx2.setOnClickListener(this);
              menu.setOnClickListener(this);
              mensaje.setOnClickListener(this);
          }

        @Override
        public void onClick(View v) {

            // pos is read once when the click happens. The dialog and network callbacks further
            // down call getAdapterPosition again when they run, so they use the row's position at
            // that later moment.
            int ide=v.getId();
            int pos = getAdapterPosition();

            if (ide==R.id.imageView230){
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                menu.startAnimation(animation);
                // An empty Globales.id01 is treated as "not registered" throughout this class; in
                // that case the menu, message and location actions only show a toast.
                if (!Globales.id01.equals("")) {
                    final CharSequence[] opciones;
                    // Only administrators get the Eliminar option. onBindViewHolder shows this
                    // menu icon only to administrators and to the listing's owner.
                    if (Globales.administrador){
                        opciones = new CharSequence[]{"Eliminar", "Modificar", "Cancelar"};
                    }
                    else {
                        opciones = new CharSequence[]{"Modificar", "Cancelar"};
                    }


                    AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                    alertOpciones.setTitle("Elija una Opcion");

                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {

                            // Opens the GpsHotel screen in edit mode ("nuevo" = "N") with every
                            // field of the row. The listing id is sent twice, as "id" and as
                            // "idd".
                            if (opciones[i].equals("Modificar")) {


                                Intent intent = new Intent(context, GpsHotel.class);

                                intent.putExtra("titu","HOTELES");
                                intent.putExtra("que", "H");
                                intent.putExtra("nuevo","N");
                                intent.putExtra("id",listaUsuarios.get(getAdapterPosition()).getId());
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

                            // Deleting needs a second dialog; only its Aceptar choice calls
                            // eliminar.
                            if (opciones[i].equals("Eliminar")) {

                                AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                                alertOpciones.setTitle("Eliminar este Hotel");
                                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {

                                        if (opciones[i].equals("Aceptar")) {


                                            // The listing id is passed as both id and idd. The
                                            // current adapter position is passed so the success
                                            // callback can remove the right row.
                                            eliminar(listaUsuarios.get(getAdapterPosition()).getId(),listaUsuarios.get(getAdapterPosition()).getId(), getAdapterPosition());
                                        }
                                        if (opciones[i].equals("Cancelar")) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alertOpciones.show();
                            }

                            if (opciones[i].equals("Cancelar")) {
                                dialog.dismiss();
                            }


                        }
                    });
                    alertOpciones.show();
                }
                else {
                    Toast.makeText(context,"Necesitas Registrarte",Toast.LENGTH_LONG).show();
                }
            }

            if (ide==R.id.imageView231){
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                mensaje.startAnimation(animation);
                if (!Globales.id01.equals("")) {
                    // A user can't message their own listing; the owner id is compared with the
                    // logged-in id.
                    if (!listaUsuarios.get(getAdapterPosition()).getUsuario().equals(Globales.id01)) {
                        final ProgressDialog cargando = ProgressDialog.show(context, "Buscando Usuario...", "Espere por favor");

                        // Asks the server for the listing owner's client record, using the owner
                        // id as the codigo query parameter. The progress dialog stays up until the
                        // success or error callback closes it.
                        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Globales.dom + "/buscar_cliente.php?codigo=" + listaUsuarios.get(getAdapterPosition()).getUsuario(),
                                new Response.Listener<JSONArray>() {
                                    @Override
                                    public void onResponse(JSONArray response) {
                                        cargando.dismiss();
                                        JSONObject jsonObject;
                                        String clienteId = "";
                                        String clienteNombre = "";
                                        // If the array holds several objects, the last one that
                                        // parses wins. Objects missing cli_id or cli_nomb are
                                        // skipped silently. An empty array leaves both strings
                                        // empty, and the chat still opens with them.
                                        for (int i = 0; i < response.length(); i++) {
                                            try {
                                                jsonObject = response.getJSONObject(i);
                                                clienteId = jsonObject.getString("cli_id");
                                                clienteNombre = jsonObject.getString("cli_nomb");

                                            } catch (JSONException e) {

                                            }
                                        }

                                        Intent intent = new Intent(context, ChatEspecifico.class);

                                        // The sender is built from the logged-in user in Globales
                                        // and the recipient from the server response. Both go to
                                        // ChatEspecifico as extras.
                                        Usuario2 usuariochat = new Usuario2(Globales.id01,Globales.nomb01);
                                        Usuario2 usuariochat2 = new Usuario2(clienteId,clienteNombre);

                                        intent.putExtra("foto", listaUsuarios.get(getAdapterPosition()).getUsuario());
                                        intent.putExtra("dom", Globales.dom);
                                        intent.putExtra("usuario",usuariochat);
                                        intent.putExtra("usuarioDestino",usuariochat2);
                                        context.startActivity(intent);

                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                        cargando.dismiss();
                                        Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                                    }
                                });
                        // A new Volley queue, using CustomHurlStack as its HTTP stack, is created
                        // for each click.
                        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
                        requestQueue.add(jsonArrayRequest);
                    }
                    else {
                        Toast.makeText(context,"No podes mandarte mensajes",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(context,"Necesitas Registrarte",Toast.LENGTH_LONG).show();
                }
            }

            if (ide==R.id.imageView218){
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                gps.startAnimation(animation);
                // The location icon is visible only for rows with a non-empty latitude, as set in
                // onBindViewHolder. It passes the listing's coordinates, date and name to
                // Localizacion, with negocio "H".
                if (!Globales.id01.equals("")) {
                    Intent intent = new Intent(context, Localizacion.class);
                    intent.putExtra("dom", Globales.dom);

                    intent.putExtra("nomb",listaUsuarios.get(pos).getTexto());
                    intent.putExtra("id",listaUsuarios.get(pos).getId());
                    intent.putExtra("fecha",listaUsuarios.get(pos).getFecha());
                    intent.putExtra("lat",listaUsuarios.get(pos).getLatitud());
                    intent.putExtra("lon",listaUsuarios.get(pos).getLongitud());
                    intent.putExtra("nomNeg",listaUsuarios.get(pos).getTexto());
                    intent.putExtra("negocio","H");

                    context.startActivity(intent);
                }
                else {
                    Toast.makeText(context,"Necesitas Registrarte",Toast.LENGTH_LONG).show();
                }

            }

            if (ide==R.id.imageNoti) {
                // Tapping the thumbnail needs no login; it only needs the listing to have a
                // non-empty owner id. It opens that owner's page with canal "Hotel".
                if (!listaUsuarios.get(pos).getUsuario().equals("")) {

                    Intent intent = new Intent(context, miPagina.class);
                    intent.putExtra("dom", Globales.dom);
                    intent.putExtra("id", listaUsuarios.get(pos).getUsuario());
                    intent.putExtra("nomb", listaUsuarios.get(pos).getTexto());
                    intent.putExtra("canal", "Hotel");
                    context.startActivity(intent);
                }
            }
            if (ide==R.id.textView317){
                // Tapping the description opens it in full in a scrollable dialog, because the row
                // itself may not show all of it.
                mostrarDialogoMensaje(listaUsuarios.get(pos).getDescrip());

            }

            if (ide==R.id.textView316){
                Toast.makeText(context,listaUsuarios.get(getAdapterPosition()).getTexto(), Toast.LENGTH_LONG).show();

                // The listing type decides what the title does: "V" plays a video, "A" plays
                // audio, "I" shows an image. Any other type only shows the toast above.
                if (listaUsuarios.get(getAdapterPosition()).getTipo().equals("V")) {


                    // Media is cached under the app's external files directory in the folder
                    // "hoteleria", named after the listing id. For id "15", the file is
                    // .../hoteleria/15.mp4, and if missing it is downloaded from Globales.dom +
                    // "/hoteleria/15.mp4" to that same path.
                    ruta = context.getExternalFilesDir("hoteleria") + "/" + listaUsuarios.get(getAdapterPosition()).getId() + ".mp4";
                    File f = new File(ruta);
                    if (f.exists()) {

                        videoView.setVisibility(View.VISIBLE);
                        cruz.setVisibility(View.VISIBLE);
                        Uri videouri = Uri.parse(ruta);
                        videoView.setVideoURI(videouri);
                        videoView.start();
                        // Only the playback of an already cached video records its path in
                        // Globales.archivoVid.
                        Globales.archivoVid=ruta;

                    }


                    else{
                        // ruta was assigned just above, before execute, because DownloadFile2
                        // writes to the path stored in that field.
                        new AdaptadorHotel.DownloadFile2(getAdapterPosition(),"V").execute(Globales.dom + "/hoteleria/"+ listaUsuarios.get(getAdapterPosition()).getId() + ".mp4");
                    }

                }


                if (listaUsuarios.get(getAdapterPosition()).getTipo().equals("A")) {

                    // Audio uses the same cache scheme with a .mp3 extension. A cached file is
                    // passed to Ver directly as the "audio" extra.
                    ruta = context.getExternalFilesDir("hoteleria") + "/" + listaUsuarios.get(getAdapterPosition()).getId() + ".mp3";
                    File f = new File(ruta);
                    if (f.exists()) {

                        Intent intent = new Intent(context, Ver.class);
                        intent.putExtra("grupo", "hoteleria");
                        intent.putExtra("cod", listaUsuarios.get(getAdapterPosition()).getId());
                        intent.putExtra("dom", Globales.dom);
                        intent.putExtra("que", "hoteleria");
                        intent.putExtra("audio", ruta);


                        context.startActivity(intent);

                    }


                    else{
                        // After this download, onPostExecute opens Ver with an empty "audio" extra
                        // and passes the file through Globales.uriVoz instead.
                        new AdaptadorHotel.DownloadFile2(getAdapterPosition(),"A").execute(Globales.dom+"/hoteleria/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp3");
                    }

                }
                if (listaUsuarios.get(getAdapterPosition()).getTipo().equals("I")){
                    // Images are never downloaded here; Ver gets the group and the listing id with
                    // an empty audio path.
                    Intent intent = new Intent(context, Ver.class);
                    intent.putExtra("grupo", "hoteleria");
                    intent.putExtra("cod", listaUsuarios.get(getAdapterPosition()).getId());
                    intent.putExtra("dom", Globales.dom);
                    intent.putExtra("que", "hoteleria");
                    intent.putExtra("audio", "");
                    context.startActivity(intent);
                }


            }



        }
    }

    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with the parent so its layout parameters apply, but it is not
        // attached, because RecyclerView attaches it itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hotel2, viewGroup, false);

        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final UsuarioViewHolder usuarioViewHolder, final int i) {



        usuarioViewHolder.tx1.setText(listaUsuarios.get(i).getTexto());
        usuarioViewHolder.tx2.setText(listaUsuarios.get(i).getDescrip());



        // An activado value of "S" shows the title in black; any other value, including an empty
        // one, shows it in red.
        if (listaUsuarios.get(i).getActivado().equals("S")){
            usuarioViewHolder.tx1.setTextColor(Color.BLACK);
        }
        else {
            usuarioViewHolder.tx1.setTextColor(Color.RED);
        }

        if (Globales.administrador) {
            usuarioViewHolder.menu.setVisibility(View.VISIBLE);
        }
        else {
            // Non-administrators see the options menu only on their own listings. INVISIBLE is
            // used, so the icon still takes up its space in the row.
            if (listaUsuarios.get(i).getUsuario().equals(Globales.id01)) {
                usuarioViewHolder.menu.setVisibility(View.VISIBLE);
            }
            else {
                usuarioViewHolder.menu.setVisibility(View.INVISIBLE);
            }
        }

        // The message icon appears only when the listing accepts messages ("S") and the viewer is
        // not its owner.
        if (listaUsuarios.get(i).getMensaje().equals("S")) {
            if (listaUsuarios.get(i).getUsuario().equals(Globales.id01)) {
                usuarioViewHolder.mensaje.setVisibility(View.INVISIBLE);
            }else {
                usuarioViewHolder.mensaje.setVisibility(View.VISIBLE);
            }
        }
        else {
            usuarioViewHolder.mensaje.setVisibility(View.INVISIBLE);
        }
        // Loads the low-resolution PNG thumbnail from the server. With DiskCacheStrategy.NONE,
        // Glide keeps no disk copy, so a replaced image on the server is fetched again instead of
        // served from disk.
        Glide.with(context).load(Globales.dom+"/hoteleria/low/"+listaUsuarios.get(i).getId()+".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(usuarioViewHolder.imageNoti);

        if (!listaUsuarios.get(i).getLatitud().equals("")){
            usuarioViewHolder.gps.setVisibility(View.VISIBLE);
        }
        else {
            usuarioViewHolder.gps.setVisibility(View.INVISIBLE);
        }

        // Listeners are set again on every bind. This is harmless because the holder is always the
        // same listener.
        usuarioViewHolder.setOnClickListeners();
    }
    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * Sends a form POST to eliminar_hotel.php with que=H, id and idd. The response body is not
     * checked: any success reply removes the row at pos and notifies the adapter. A network error
     * leaves the list unchanged and shows "SIN CONEXION".
     */
    private void eliminar(final String id, final String idd, final int pos) {
        final ProgressDialog cargando = ProgressDialog.show(context, "Eliminando...", "Espere por favor");
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/eliminar_hotel.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Toast.makeText(context, "Eliminado", Toast.LENGTH_LONG).show();
                listaUsuarios.remove(pos);
                notifyItemRemoved(pos);
                cargando.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();

                parametros.put("que", "H");
                parametros.put("id", id);
                parametros.put("idd", idd);

                return parametros;
            }
        };
        requestQueue.add(stringRequest);

    }
    /**
     * Shows the description in a dialog that can't be dismissed with back or an outside tap; only
     * the imageView112 image closes it.
     */
    private void mostrarDialogoMensaje(String txt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);


        View dialogView = LayoutInflater.from(context).inflate(R.layout.mensaje2, null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        final TextView txt1 = (TextView) dialogView.findViewById(R.id.textMensaje);

        ImageView txAtras = dialogView.findViewById(R.id.imageView112);

        RadioButton rb1=dialogView.findViewById(R.id.radioButton7);
        RadioButton rb2=dialogView.findViewById(R.id.radioButton9);
        RadioButton rb3=dialogView.findViewById(R.id.radioButton10);

        txt1.setText(txt);
        // Without a movement method, a long text in the TextView would be cut off instead of
        // scrolling.
        txt1.setMovementMethod(new ScrollingMovementMethod());

        txAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The three radio buttons set the text size to 16, 22 and 28. The single-argument
        // setTextSize uses scaled pixels.
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txt1.setTextSize(16f);

            }
        });

        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txt1.setTextSize(22f);

            }
        });

        rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txt1.setTextSize(28f);

            }
        });
    }
    /**
     * Shared by the download task's steps. It is created in onPreExecute, updated in
     * onProgressUpdate and dismissed at the end of doInBackground.
     */
    ProgressDialog progressDialog;

    /**
     * Downloads one media file to ruta while showing a horizontal progress dialog, then plays it.
     * The row position and the media type ("V" or "A") are fixed when the task is created.
     */
    private class DownloadFile2 extends AsyncTask<String, Integer, String> {
        final Tabla tabla=new Tabla(context);
        /**
         * The Content-Length reported by the server, used as the denominator for the progress
         * percentage.
         */
        int fileLenght;
        int pos;
        String que;

        public DownloadFile2(int position,String que){
            this.pos=position;
            this.que=que;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(context);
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

            // A null result means success. Any failure sets "E", and onPostExecute treats any
            // non-null value as failure.
            String resultado = null;
            try {
                URL url = new URL(strings[0]);
                // The first connection is opened only to read the content length. The bytes
                // themselves are read through a second stream opened with openStream.
                URLConnection connection = url.openConnection();
                connection.connect();

                fileLenght = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(ruta);

                byte[] data = new byte[1024];

                // total is a long, so total*100 does not overflow for large files. For example,
                // 256000 bytes read of a 512000-byte file reports 50.
                long total = 0;
                int count;
                while ((count = input.read(data))!=-1){
                    total+=count;
                    publishProgress((int) (total*100/fileLenght));
                    output.write(data,0,count);
                }
                output.flush();
                output.close();
                input.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
                resultado = "E";
            } catch (IOException e) {
                e.printStackTrace();
                // A failed transfer deletes the partial file. Otherwise the next title click would
                // find it and play a truncated file.
                new File(ruta).delete();
                resultado = "E";
            }

            // The dialog is dismissed whether the download succeeded or failed, before
            // onPostExecute runs.
            progressDialog.dismiss();
            return resultado;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {


            super.onProgressUpdate();
            // values[0] is the percentage computed in doInBackground, on the dialog's scale of 0
            // to 100.
            progressDialog.setProgress(values[0]);

        }

        @Override
        protected void onPostExecute(String data) {

            // On failure nothing is played, and the file was deleted on I/O errors, so tapping the
            // title again retries the download.
            if (data != null) {
                Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                return;
            }




            if (que.equals("V")) {

                // A downloaded video plays inline in the host screen's VideoView, like a cached
                // one, using the path currently held in ruta.
                videoView.setVisibility(View.VISIBLE);
                cruz.setVisibility(View.VISIBLE);
                Uri videouri = Uri.parse(ruta);
                videoView.setVideoURI(videouri);
                videoView.start();

            }

            else {


                // A downloaded audio file is handed to Ver through Globales.uriVoz with altavoz
                // set, not through the "audio" extra. The listing id comes from the position
                // captured when the task was created.
                Globales.uriVoz = Uri.parse(ruta);
                Globales.altavoz=true;




                Intent intent = new Intent(context, Ver.class);
                intent.putExtra("grupo", "hoteleria");
                intent.putExtra("cod", listaUsuarios.get(pos).getId());
                intent.putExtra("dom", Globales.dom);
                intent.putExtra("que", "hoteleria");
                intent.putExtra("audio", "");
                context.startActivity(intent);

            }



        }
    }
}
