/*
 * Binds a list of Anuncio restaurant entries to RecyclerView rows and turns row taps into actions:
 * owner or admin edit and delete, opening a chat with the poster, showing the location, opening
 * the poster's page, reading the full description, and playing the entry's media. onBindViewHolder
 * sets each row's colours and icon visibility from the item and from Globales, then has the holder
 * register itself as click listener for its views, so every tap reaches UsuarioViewHolder.onClick,
 * which dispatches on the tapped view's id. Video and audio are cached under the app's external
 * "restaurantes" directory; a missing file is fetched by DownloadFile2, which writes to and plays
 * from the adapter's shared ruta field, so ruta must be set before the task is started. Deletion
 * posts to the server and removes the row only after a response arrives.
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

public class AdaptadorRestaurant extends RecyclerView.Adapter<AdaptadorRestaurant.UsuarioViewHolder>{
    /**
     * Used for Glide loads, dialogs, toasts and every activity launch made from the rows.
     */
    Context context;
    /**
     * Backing list shown as-is; eliminar removes from it in place, so the caller's list changes
     * too.
     */
    List<Anuncio> listaUsuarios;
    /**
     * Shared by DownloadFile2: created in onPreExecute, updated in onProgressUpdate and dismissed
     * at the end of doInBackground.
     */
    ProgressDialog progressDialog;
    MediaPlayer playermp3=new MediaPlayer();
    String filePhth;

    /**
     * Player and close icon belong to the hosting screen, not to a row, so every row plays video
     * in this one view.
     */
    VideoView videoView;
    ImageView cruz;
    /**
     * Local path of the media file for the last title tap; DownloadFile2 writes to it and plays it
     * after the download.
     */
    String ruta;


    public AdaptadorRestaurant(Context context, List<Anuncio> listaUsuarios, VideoView videoView, ImageView cruz) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.videoView = videoView;
        this.cruz = cruz;
    }

    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, as RecyclerView adds the row itself.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel2,parent,false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(UsuarioViewHolder holder, int position) {
        // Rows are recycled, so every branch below sets both states of each view; dropping an else
        // would leave a previous item's colour or icon on a reused row.
        holder.tx1.setText(listaUsuarios.get(position).getTexto());
        holder.tx2.setText(listaUsuarios.get(position).getDescrip());

        // An entry whose activado is "S" gets a black title; any other value, including an empty
        // one, shows it in red.
        if (listaUsuarios.get(position).getActivado().equals("S")){
            holder.tx1.setTextColor(Color.BLACK);
        }else{
            holder.tx1.setTextColor(Color.RED);
        }

        // The edit/delete menu shows for an administrator on every row, otherwise only on rows
        // whose usuario equals Globales.id01.
        if (Globales.administrador){
            holder.menu.setVisibility(View.VISIBLE);
        }else{
            if (listaUsuarios.get(position).getUsuario().equals(Globales.id01)) {
                holder.menu.setVisibility(View.VISIBLE);
            } else {
                holder.menu.setVisibility(View.INVISIBLE);
            }
        }

        // The message icon shows only when the entry allows messages ("S") and belongs to someone
        // other than Globales.id01, so nobody is offered a chat with themself.
        if (listaUsuarios.get(position).getMensaje().equals("S")){
            if (listaUsuarios.get(position).getUsuario().equals(Globales.id01)){
                holder.mensaje.setVisibility(View.INVISIBLE);
            }else {
                holder.mensaje.setVisibility(View.VISIBLE);
            }
        }else{
            holder.mensaje.setVisibility(View.INVISIBLE);
        }

        // The thumbnail is read from the server's "low" folder by entry id with disk caching off,
        // so an image replaced on the server under the same name shows on the next bind.
        Glide.with(context)
                .load(Globales.dom + "/restaurantes/low/"+listaUsuarios.get(position).getId()+".png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageNoti);

        // The map icon is shown only when the entry has a non-empty latitude.
        if (!listaUsuarios.get(position).getLatitud().equals("")){
            holder.gps.setVisibility(View.VISIBLE);
        }else{
            holder.gps.setVisibility(View.INVISIBLE);
        }
        // Registers the listeners on each bind; the holder is the listener, so it reads the
        // current adapter position at tap time.
        holder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }
    /**
     * Holds one row's views and handles all taps on them in a single onClick keyed by view id.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tx1,tx2;
        ImageView imageNoti,menu,gps,mensaje;

        /**
         * The row view's own context, used by the holder's dialogs, animations and intents.
         */
        Context context;

        public UsuarioViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            imageNoti=(ImageView)itemView.findViewById(R.id.imageNoti);
            tx1=(TextView)itemView.findViewById(R.id.textView316);
            tx2=(TextView) itemView.findViewById(R.id.textView317);
            gps=(ImageView)itemView.findViewById(R.id.imageView218);
            menu=(ImageView)itemView.findViewById(R.id.imageView230);
            mensaje=(ImageView)itemView.findViewById(R.id.imageView231);

        }

        /**
         * All six views share this holder as listener; onClick tells them apart by id.
         */
        void setOnClickListeners() {
            imageNoti.setOnClickListener(this);
            gps.setOnClickListener(this);
            tx1.setOnClickListener(this);
            tx2.setOnClickListener(this);
            menu.setOnClickListener(this);
            mensaje.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            int ide=v.getId();
            // Position taken at tap time; the dialog callbacks below ask getAdapterPosition()
            // again when an option is chosen.
            int pos=getAdapterPosition();
            // Menu icon: after the bounce animation, a signed-in user (non-empty Globales.id01)
            // gets Eliminar/Modificar/Cancelar; otherwise a toast asks them to register.
            if (ide==R.id.imageView230){
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                menu.startAnimation(animation);
                if (!Globales.id01.equals("")) {
                    final CharSequence[] opciones = {"Eliminar", "Modificar", "Cancelar"};
                    AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                    alertOpciones.setTitle("Elija una Opcion");
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {

                            // Modificar opens GpsHotel in edit mode ("nuevo" = "N", "que" = "R")
                            // with every field of the entry, its id sent as both "id" and "idd".
                            if (opciones[i].equals("Modificar")) {

                                Intent intent = new Intent(context, GpsHotel.class);
                                intent.putExtra("titu", "RESTAURANTES");
                                intent.putExtra("que", "R");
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
                                context.startActivity (intent);

                            }
                            // Eliminar asks for a second confirmation in its own dialog before
                            // anything is sent to the server.
                            if (opciones[i].equals("Eliminar")){

                                AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                                final CharSequence[] opciones1 = {"Aceptar", "Cancelar"};
                                alertOpciones.setTitle("Eliminar este Restaurante");
                                alertOpciones.setItems(opciones1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        if (opciones1[i].equals("Aceptar")) {
                                            // The entry id is passed as both id and idd, and the
                                            // row position goes along so eliminar can drop the row
                                            // once the server answers.
                                            eliminar(listaUsuarios.get(getAdapterPosition()).getId(),listaUsuarios.get(getAdapterPosition()).getId(),getAdapterPosition());
                                        }
                                        if (opciones1[i].equals("Cancelar")) {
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
                }else {
                    Toast.makeText(context, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }

            // Message icon: signed-in users who are not the entry's owner look the owner up on the
            // server and then open a chat; owners and signed-out users only get a toast.
            if (ide==R.id.imageView231) {
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                mensaje.startAnimation(animation);
                if (!Globales.id01.equals("")) {
                    if (!listaUsuarios.get(getAdapterPosition()).getUsuario().equals(Globales.id01)){


                    // The blocking dialog is dismissed in both the success and the error listener.
                    ProgressDialog cargando1 = ProgressDialog.show(context, "Buscando Usuario...", "Espere por favor");
                    JsonArrayRequest jsonArrayRequest1 = new JsonArrayRequest(Globales.dom + "/buscar_cliente.php?codigo=" + listaUsuarios.get(getAdapterPosition()).getUsuario(), new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            cargando1.dismiss();

                            String id = "";
                            String nombre = "";

                            // Each array element overwrites id and nombre, so the last readable
                            // object wins; an element that fails to parse is skipped, and an empty
                            // array leaves both empty while the chat still opens.
                            for (int i = 0; i < response.length(); i++) {
                                try {

                                    JSONObject jsonObject = response.getJSONObject(i);
                                    id = jsonObject.getString("cli_id");
                                    nombre = jsonObject.getString("cli_nomb");

                                } catch (JSONException e) {

                                }
                            }
                            Intent intent=new Intent(context, ChatEspecifico.class);
                            // Sender is the signed-in user from Globales and receiver is the
                            // looked-up owner; the owner's code also goes as "foto".
                            Usuario2 usuariochat=new Usuario2(Globales.id01,Globales.nomb01);
                            Usuario2 usuariochat2=new Usuario2(id,nombre);
                            intent.putExtra("foto",listaUsuarios.get(getAdapterPosition()).getUsuario());
                            intent.putExtra("dom",Globales.dom);
                            intent.putExtra("usuario",usuariochat);
                            intent.putExtra("usuarioDestino",usuariochat2);
                            context.startActivity(intent);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            cargando1.dismiss();
                            Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();

                        }
                    });
                    // A new Volley queue with CustomHurlStack is created for this one request.
                    RequestQueue requestQueue1 = Volley.newRequestQueue(context, new CustomHurlStack());
                    requestQueue1.add(jsonArrayRequest1);
                } else {
                        Toast.makeText(context, "No podes mandarte mensajes", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }

            // Map icon: signed-in users open Localizacion with the entry's name, id, date and
            // coordinates, with "negocio" set to "R".
            if (ide==R.id.imageView218){

                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                gps.startAnimation(animation);
                if (!Globales.id01.equals("")) {
                    Intent intent = new Intent(context, Localizacion.class);
                    intent.putExtra("dom", Globales.dom);
                    intent.putExtra("nomb", listaUsuarios.get(pos).getTexto());
                    intent.putExtra("id", listaUsuarios.get(pos).getId());
                    intent.putExtra("fecha", listaUsuarios.get(pos).getFecha());
                    intent.putExtra("lat", listaUsuarios.get(pos).getLatitud());
                    intent.putExtra("lon", listaUsuarios.get(pos).getLongitud());
                    intent.putExtra("nomNeg", listaUsuarios.get(pos).getTexto());
                    intent.putExtra("negocio", "R");
                    context.startActivity(intent);
                }else{
                    Toast.makeText(context, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }


            // Image tap opens the poster's page in miPagina, but only when the entry has a
            // non-empty usuario; otherwise nothing happens.
            if (ide==R.id.imageNoti){
                if (!listaUsuarios.get(pos).getUsuario().equals("")) {
                    Intent intent = new Intent(context, miPagina.class);
                    intent.putExtra("dom", Globales.dom);
                    intent.putExtra("id", listaUsuarios.get(pos).getUsuario());
                    intent.putExtra("nomb", listaUsuarios.get(pos).getTexto());
                    intent.putExtra("canal","Restaurant");
                    context.startActivity(intent);
                }
            }
            // Description tap shows the full text in the scrollable dialog built by
            // mostrarDialogoMensaje.
            if (ide==R.id.textView317){
                mostrarDialogoMensaje(listaUsuarios.get(pos).getDescrip());
            }
            // Title tap shows the title as a toast, then acts on tipo: "V" video, "A" audio, "I"
            // image; any other tipo only gets the toast.
            if (ide==R.id.textView316){
                Toast.makeText(context,listaUsuarios.get(getAdapterPosition()).getTexto(),Toast.LENGTH_LONG).show();

                if (listaUsuarios.get(getAdapterPosition()).getTipo().equals("V")) {

                    // The video is cached as <external files>/restaurantes/<id>.mp4; if present it
                    // plays at once in the shared player and its path is stored in
                    // Globales.archivoVid.
                    ruta = context.getExternalFilesDir("restaurantes")+"/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp4";
                    File archivo = new File(ruta);
                    if (archivo.exists()) {
                        videoView.setVisibility(View.VISIBLE);
                        cruz.setVisibility(View.VISIBLE);
                        Uri videouri = Uri.parse(ruta);
                        videoView.setVideoURI(videouri);
                        videoView.start();
                        Globales.archivoVid=ruta;
                    } else {
                        // Otherwise ruta, already set above, is where DownloadFile2 writes the
                        // file, and the same .mp4 name is fetched from the server's "restaurantes"
                        // folder.
                        new DownloadFile2(getAdapterPosition(),"V").execute(Globales.dom + "/restaurantes/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp4");
                    }
                }
                if (listaUsuarios.get(getAdapterPosition()).getTipo().equals("A")) {

                    // Audio follows the same cache check with a .mp3 name; a cached file goes to
                    // Ver with its path as the "audio" extra.
                    ruta = context.getExternalFilesDir("restaurantes")+"/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp3";
                    File archivo = new File(ruta);
                    if (archivo.exists()) {
                        Intent intent = new Intent(context, Ver.class);
                        intent.putExtra("grupo", "restaurantes");
                        intent.putExtra("cod", listaUsuarios.get(getAdapterPosition()).getId());
                        intent.putExtra("dom", Globales.dom);
                        intent.putExtra("que", "restaurantes");
                        intent.putExtra("audio", ruta);
                        context.startActivity(intent);
                    } else {
                        new DownloadFile2(getAdapterPosition(),"A").execute(Globales.dom + "/restaurantes/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp3");
                    }
                }
                // Images are never downloaded here; Ver gets the group and id with an empty
                // "audio" extra.
                if (listaUsuarios.get(getAdapterPosition()).getTipo().equals("I")){
                    Intent intent = new Intent(context, Ver.class);
                    intent .putExtra("grupo","restaurantes");
                    intent .putExtra("cod", listaUsuarios.get(getAdapterPosition()).getId());
                    intent .putExtra("dom", Globales.dom);
                    intent .putExtra("que","restaurantes");
                    intent .putExtra("audio","");
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Downloads one media file into ruta with a progress dialog, then plays it as video or hands
     * it to Ver as audio, depending on que.
     */
    private class DownloadFile2 extends AsyncTask<String,Integer,String> {
        /**
         * Built with the adapter's context when the task is created; nothing shown here uses it.
         */
        final Tabla tabla=new Tabla(context);
        /**
         * Total byte count reported by the server, used as the base of the percentage in
         * doInBackground.
         */
        int fileLenght;
        int pos;
        String que;

        /**
         * position picks the entry whose id is sent to Ver for audio; que is "V" or "A", the only
         * values passed by onClick.
         */
        public DownloadFile2(int position,String que) {
            pos=position; this.que=que;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A horizontal bar from 0 to 100 matches the percentages published from
            // doInBackground; setCancelable(false) keeps the user on this screen until it is
            // dismissed.
            progressDialog=new ProgressDialog(context) ;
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

            // Stays null on success; both catch blocks set "E", which onPostExecute treats as
            // failure.
            String resultado = null;
            try {
                URL url = new URL(strings[0]);
                // This first connection only reads the content length; the bytes are read through
                // the second connection opened by url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();
                fileLenght = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(ruta);
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // total is a long, so total * 100 cannot overflow for large files; for
                    // example, 2048 bytes of a 4096-byte file gives 2048 * 100 / 4096 = 50
                    // percent.
                    publishProgress((int) (total * 100 / fileLenght));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                resultado = "E";
            } catch (IOException e) {
                e.printStackTrace();
                // An I/O error may leave a partial file; deleting it keeps the exists() check in
                // onClick from treating a broken file as cached.
                new File(ruta).delete();
                resultado = "E";
            }
            // Reached on success and on both caught failures, so the dialog closes in each of
            // those cases.
            progressDialog.dismiss();
            return resultado;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate();
            // values[0] is the percentage published in doInBackground, applied to the dialog's
            // 0–100 bar.
            progressDialog.setProgress(values[0]);
        }

        /**
         * This runs whether or not doInBackground finished the copy, and plays nothing when the
         * copy failed. Video plays in the shared VideoView. Audio is handed to Ver through
         * Globales.uriVoz and Globales.altavoz, with an empty "audio" extra, instead of the path
         * extra used when the file already exists.
         */
        @Override
        protected void onPostExecute(String s) {

            // Any non-null result comes from a caught failure and shows the same "SIN CONEXION"
            // toast used by the network errors above.
            if (s != null) {
                Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                return;
            }
            // Only "V" and "A" are passed in, so the else branch is always audio.
            if (que.equals("V")) {
                videoView.setVisibility(View.VISIBLE);
                cruz.setVisibility(View.VISIBLE);
                Uri videouri = Uri.parse(ruta);
                videoView.setVideoURI(videouri);
                videoView.start();
            }else{
                // Uses the id of the entry at the position saved when the task was created, not
                // the current adapter position.
                Globales.uriVoz = Uri.parse(ruta);
                Globales.altavoz=true;
                Intent intent = new Intent(context, Ver.class);
                intent.putExtra("grupo", "restaurantes");
                intent.putExtra("cod", listaUsuarios.get(pos).getId());
                intent.putExtra("dom", Globales.dom);
                intent.putExtra("que", "restaurantes");
                intent.putExtra("audio", "");
                context.startActivity(intent);
            }
        }
    }
    /**
     * Posts a delete for the entry to the server; pos is the row index when Aceptar was tapped,
     * and id and idd go as form fields with "que" = "R".
     */
    private void eliminar(String id,String idd, final int pos) {
        ProgressDialog cargando=ProgressDialog.show(context,"Eliminando...","Espere por favor");
        RequestQueue requestQueue=Volley.newRequestQueue(context, new CustomHurlStack());
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Globales.dom + "/eliminar_hotel.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Any response body counts as success: the row is removed from the list and the
                // RecyclerView is told, so the list and the adapter stay in step.
                Toast.makeText(context,"Eliminado",Toast.LENGTH_LONG).show();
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
        }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> parametros=new HashMap<String, String>();
                parametros.put("que","R");
                parametros.put("id",id);
                parametros.put("idd",idd);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Shows txt in a modal that back-press and outside touches cannot close; only the back image
     * dismisses it.
     */
    private void mostrarDialogoMensaje(String txt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.mensaje2, null);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        final TextView txt1=(TextView)v.findViewById(R.id.textMensaje);
        ImageView txAtras = (ImageView) v.findViewById(R.id.imageView112);
        final RadioButton rb1=v.findViewById(R.id.radioButton7);
        final RadioButton rb2=v.findViewById(R.id.radioButton9);
        final RadioButton rb3=v.findViewById(R.id.radioButton10);
        txt1.setText(txt);
        // Lets long descriptions scroll inside the TextView instead of being cut off.
        txt1.setMovementMethod(new ScrollingMovementMethod());
        txAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The three radio buttons set the text to 16, 22 or 28 scaled pixels, the unit
        // setTextSize(float) uses.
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

}
