/*
 * Binds a list of Anuncio entries to RecyclerView rows that show a title, a description, a
 * thumbnail fetched from the server, and location, menu and message icons whose visibility depends
 * on the entry and on Globales.id01. A single click handler in the view holder branches on the
 * tapped view's id: an edit/delete menu, a chat opened after looking up the poster on the server,
 * a map screen, the poster's page, a full-text dialog, or media playback. Video and audio files
 * are kept under the app's external "destinos" folder, and a missing file is fetched by
 * DownloadFile2, which writes to and then plays the shared ruta path. Deletion posts to the server
 * and removes the row from the list when the request succeeds.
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

public class AdaptadorDestino extends RecyclerView.Adapter<AdaptadorDestino.UsuarioViewHolder> {
    /**
     * Held by reference, not copied: eliminar removes entries from this same list, so the caller's
     * list shrinks too.
     */
    List<Anuncio> listaUsuarios;
    /**
     * Views owned by the hosting screen; the adapter only makes them visible and starts playback
     * when a video row is tapped, from the cache or after a download.
     */
    VideoView videoView;
    ImageView cruz;
    /**
     * Shared by every DownloadFile2 task; each task's onPreExecute replaces it with a new dialog.
     */
    ProgressDialog progressDialog;
    MediaPlayer playermp3 = new MediaPlayer();
    /**
     * ruta holds the local path of the media file last chosen by a title tap; DownloadFile2 reads
     * it to write and to play, so it must be set before execute is called.
     */
    String ruta,filePhth;
    Context context;
    public AdaptadorDestino(Context context,List<Anuncio> lista,VideoView videoView,ImageView cruz){
        this.context = context;
        this.listaUsuarios = lista;
        this.videoView = videoView;
        this.cruz = cruz;
    }
    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel2,parent,false);
        UsuarioViewHolder UV = new UsuarioViewHolder(v);
        return UV;
    }

    @Override
    public void onBindViewHolder(final UsuarioViewHolder usuarioViewHolder, final int i) {

        usuarioViewHolder.tx1.setText(listaUsuarios.get(i).getTexto());
        usuarioViewHolder.tx2.setText(listaUsuarios.get(i).getDescrip());

        // Entries whose activado is anything but "S" get a red title; "S" gives black.
        if (!listaUsuarios.get(i).getActivado().equals("S")) {
            usuarioViewHolder.tx1.setTextColor(Color.RED);
        }else {
            usuarioViewHolder.tx1.setTextColor(Color.BLACK);
        }

        // The edit/delete menu is visible to administrators, and otherwise only on entries whose
        // usuario equals Globales.id01.
        if (Globales.administrador) {
            usuarioViewHolder.menu.setVisibility(View.VISIBLE);
        }else {
            if (listaUsuarios.get(i).getUsuario().equals(Globales.id01)) {
                usuarioViewHolder.menu.setVisibility(View.VISIBLE);
            }else {
                usuarioViewHolder.menu.setVisibility(View.INVISIBLE);
            }
        }

        // The message icon appears only when the entry's mensaje is "S" and the entry belongs to
        // someone other than Globales.id01, so no one is offered a chat with themselves.
        if (listaUsuarios.get(i).getMensaje().equals("S")) {
            if (listaUsuarios.get(i).getUsuario().equals(Globales.id01)) {
                usuarioViewHolder.mensaje.setVisibility(View.INVISIBLE);
            }else {
                usuarioViewHolder.mensaje.setVisibility(View.VISIBLE);
            }
        }else {
            usuarioViewHolder.mensaje.setVisibility(View.INVISIBLE);
        }

        // The thumbnail URL is built from the server domain and the entry id, e.g. id 42 gives
        // "/destinos/low/42.png"; disk caching is off so a replaced image on the server is fetched
        // again.
        Glide.with(context)
                .load(Globales.dom+ "/destinos/low/" +listaUsuarios.get(i).getId()+".png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(usuarioViewHolder.imageNoti);
        // The location icon shows only when a latitude string is present.
        if (!listaUsuarios.get(i).getLatitud().equals("")) {
            usuarioViewHolder.gps.setVisibility(View.VISIBLE);
        }else {
            usuarioViewHolder.gps.setVisibility(View.INVISIBLE);
        }
        // Listeners are set on every bind; the holder itself is the listener for all six views.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * One holder serves all rows; its onClick reads the row index when the tap happens and looks
     * up the entry in the adapter's list.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        ImageView imageNoti,gps,menu,mensaje;
        TextView tx1,tx2;
        Context c;
        public UsuarioViewHolder(View itemView) {
            super(itemView);

            c = itemView.getContext();
            imageNoti = itemView.findViewById(R.id.imageNoti);
            tx1 = itemView.findViewById(R.id.textView316);
            tx2 = itemView.findViewById(R.id.textView317);
            gps = itemView.findViewById(R.id.imageView218);
            menu = itemView.findViewById(R.id.imageView230);
            mensaje = itemView.findViewById(R.id.imageView231);
        }
        void setOnClickListeners() {
            imageNoti.setOnClickListener(this);
            gps.setOnClickListener(this);
            tx1.setOnClickListener(this);
            tx2.setOnClickListener(this);
            menu.setOnClickListener(this);
            mensaje.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            int ide = view.getId();
            int pos = getAdapterPosition();
            if (ide == R.id.imageView230) {
                final Animation animation = AnimationUtils.loadAnimation(c, R.anim.bounce);
                menu.startAnimation(animation);
                // An empty Globales.id01 blocks the menu and shows a toast asking the user to
                // register.
                if (!Globales.id01.equals("")) {
                    final CharSequence[] opciones = {"Eliminar","Modificar","Cancelar"};
                    AlertDialog.Builder alertOpciones = new AlertDialog.Builder(c);
                    alertOpciones.setTitle("Elija una Opcion");
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // "Modificar" opens GpsHotel in edit mode ("nuevo" = "N", "que" = "D")
                            // with every field of the entry, the id being sent both as "id" and
                            // "idd".
                            if (opciones[i].equals("Modificar")) {
                                Intent intent = new Intent(c, GpsHotel.class);
                                intent.putExtra("titu","DESTINOS");
                                intent.putExtra("que", "D");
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
                                c.startActivity(intent);
                            }
                            // "Eliminar" asks again in a second list dialog; only "Aceptar" calls
                            // eliminar.
                            if (opciones[i].equals("Eliminar")) {
                                AlertDialog.Builder alertOpciones = new AlertDialog.Builder(c);
                                final CharSequence[] opciones = {"Aceptar","Cancelar"};
                                alertOpciones.setTitle("Eliminar este Destino");
                                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        if (opciones[i].equals("Aceptar")) {
                                        // The entry id is passed as both id arguments and the
                                        // current position is the index that is removed once the
                                        // server answers.
                                        eliminar(listaUsuarios.get(getAdapterPosition()).getId(),listaUsuarios.get(getAdapterPosition()).getId(),getAdapterPosition());
                                        }
                                        if (opciones[i].equals("Cancelar")) {
                                        dialogInterface.dismiss();
                                        }
                                    }
                                });
                                alertOpciones.show();
                            }
                            if (opciones[i].equals("Cancelar")){
                                dialogInterface.dismiss();
                            }
                        }
                    });
                    alertOpciones.show();
                }else {
                    Toast.makeText(c,"Necesitas Registrarte",Toast.LENGTH_LONG).show();
                }
            }
            if (ide == R.id.imageView231) {
                final Animation animation = AnimationUtils.loadAnimation(c, R.anim.bounce);
                mensaje.startAnimation(animation);
                if (!Globales.id01.equals("")) {
                    // Messaging one's own entry is refused with a toast.
                    if (!listaUsuarios.get(getAdapterPosition()).getUsuario().equals(Globales.id01)) {
                        final ProgressDialog cargando = ProgressDialog.show(c,"Buscando Usuario...","Espere por favor");
                        // Looks up the poster by code; the server's JSON array is expected to
                        // carry cli_id and cli_nomb.
                        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Globales.dom+"/buscar_cliente.php?codigo="+listaUsuarios.get(getAdapterPosition()).getUsuario(), new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                cargando.dismiss();
                                String idCliente = "";
                                String nombreCliente = "";
                                // Each element overwrites the previous values, so the last
                                // parsable element wins; if none parses, both stay empty and the
                                // chat opens with an empty destination user.
                                for (int i = 0; i < response.length(); i++) {
                                    try {
                                        JSONObject jsonObject = response.getJSONObject(i);
                                        idCliente = jsonObject.getString("cli_id");
                                        nombreCliente = jsonObject.getString("cli_nomb");
                                    }catch (JSONException e) {

                                    }
                                }
                                Intent intent = new Intent(c, ChatEspecifico.class);
                                // The chat screen gets the current user and the poster as Usuario2
                                // objects, plus the poster code under "foto".
                                Usuario2 usuariochat = new Usuario2(Globales.id01, Globales.nomb01);
                                Usuario2 usuariochat2 = new Usuario2(idCliente, nombreCliente);
                                intent.putExtra("foto", listaUsuarios.get(getAdapterPosition()).getUsuario());
                                intent.putExtra("dom", Globales.dom);
                                intent.putExtra("usuario", usuariochat);
                                intent.putExtra("usuarioDestino", usuariochat2);
                                c.startActivity(intent);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                cargando.dismiss();
                                Toast.makeText(c,"SIN CONEXION",Toast.LENGTH_LONG).show();
                            }
                        });
                        // A new request queue using CustomHurlStack is built for each tap.
                        RequestQueue requestQueue = Volley.newRequestQueue(c, new CustomHurlStack());
                        requestQueue.add(jsonArrayRequest);
                    }else {
                        Toast.makeText(c,"No podes mandarte mensajes",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(c,"Necesitas Registrarte",Toast.LENGTH_LONG).show();
                }
            }
            // The location button opens Localizacion with the entry's name, id, date and
            // coordinates, marked with "negocio" = "D"; registration is required.
            if (ide == R.id.imageView218) {
                final Animation animation = AnimationUtils.loadAnimation(c, R.anim.bounce);
                gps.startAnimation(animation);
                if (!Globales.id01.equals("")) {
                    Intent intent = new Intent(c, Localizacion.class);
                    intent.putExtra("dom", Globales.dom);
                    intent.putExtra("nomb", listaUsuarios.get(pos).getTexto());
                    intent.putExtra("id", listaUsuarios.get(pos).getId());
                    intent.putExtra("fecha", listaUsuarios.get(pos).getFecha());
                    intent.putExtra("lat", listaUsuarios.get(pos).getLatitud());
                    intent.putExtra("lon", listaUsuarios.get(pos).getLongitud());
                    intent.putExtra("nomNeg", listaUsuarios.get(pos).getTexto());
                    intent.putExtra("negocio", "D");
                    c.startActivity(intent);
                }else {
                    Toast.makeText(c,"Necesitas Registrarte",Toast.LENGTH_LONG).show();
                }
            }
            if (ide == R.id.imageNoti) {
                // Tapping the thumbnail opens the poster's page only when the entry has a usuario.
                if (!listaUsuarios.get(pos).getUsuario().equals("")) {
                    Intent intent = new Intent(c, miPagina.class);
                    intent.putExtra("dom",Globales.dom);
                    intent.putExtra("id", listaUsuarios.get(pos).getUsuario());
                    intent.putExtra("nomb", listaUsuarios.get(pos).getTexto());
                    intent.putExtra("canal", "Destino");
                    c.startActivity(intent);
                }
            }
            // Tapping the description shows it in full in a scrollable dialog.
            if (ide == R.id.textView317) {
                mostrarDialogoMensaje(listaUsuarios.get(pos).getDescrip());
            }
            // Tapping the title shows it in a toast, then acts on tipo: "V" video, "A" audio, "I"
            // image; any other value does nothing more.
            if (ide == R.id.textView316) {
                Toast.makeText(c,listaUsuarios.get(getAdapterPosition()).getTexto(),Toast.LENGTH_LONG).show();
                if (listaUsuarios.get(getAdapterPosition()).getTipo().equals("V")) {
                    // The local path is the external "destinos" folder plus the id, e.g. id 42
                    // gives ".../destinos/42.mp4"; it is stored in the shared ruta field for
                    // DownloadFile2.
                    ruta = c.getExternalFilesDir("destinos") + "/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp4";
                    final File f = new File(ruta);
                    // A file already on disk plays at once in the host's VideoView, and its path
                    // is recorded in Globales.archivoVid.
                    if (f.exists()) {
                        videoView.setVisibility(View.VISIBLE);
                        cruz.setVisibility(View.VISIBLE);
                        Uri videouri = Uri.parse(ruta);
                        videoView.setVideoURI(videouri);
                        videoView.start();
                        Globales.archivoVid = ruta;
                    }else {
                        // Otherwise the same file name is downloaded from the server's destinos
                        // folder, and playback starts once the download ends.
                        new DownloadFile2(getAdapterPosition(),"V").execute(Globales.dom+"/destinos/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp4");
                    }
                }
                // Audio: a cached file opens Ver with its path in the "audio" extra; a missing one
                // is downloaded first.
                if (listaUsuarios.get(getAdapterPosition()).getTipo().equals("A")) {
                    ruta = c.getExternalFilesDir("destinos") + "/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp3";
                    final File f = new File(ruta);
                    if (f.exists()) {
                        Intent intent = new Intent(c, Ver.class);
                        intent.putExtra("grupo","destinos");
                        intent.putExtra("cod",listaUsuarios.get(getAdapterPosition()).getId());
                        intent.putExtra("dom",Globales.dom);
                        intent.putExtra("que", "destinos");
                        intent.putExtra("audio",ruta);
                        c.startActivity(intent);
                    }else {
                        new DownloadFile2(getAdapterPosition(),"A").execute(Globales.dom+"/destinos/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp3");
                    }
                }
                // Images need no local file; Ver is opened with an empty "audio" extra.
                if (listaUsuarios.get(getAdapterPosition()).getTipo().equals("I")) {
                    Intent intent = new Intent(c, Ver.class);
                    intent.putExtra("grupo","destinos");
                    intent.putExtra("cod",listaUsuarios.get(getAdapterPosition()).getId());
                    intent.putExtra("dom",Globales.dom);
                    intent.putExtra("que", "destinos");
                    intent.putExtra("audio","");
                    c.startActivity(intent);
                }
            }
        }
    }
    /**
     * Posts que = "D", id and idd to the server; any successful response, whatever its body,
     * removes the row, and a network error leaves the list unchanged and shows a toast.
     */
    private void eliminar(final String id, final String id_card, final int pos){
        final ProgressDialog cargando = ProgressDialog.show(context,"Eliminando...","Espere por favor");
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+"/eliminar_hotel.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(context,"Eliminado",Toast.LENGTH_LONG).show();
                // The item is removed from the list before notifyItemRemoved so the adapter's
                // count matches the notified change.
                listaUsuarios.remove(pos);
                notifyItemRemoved((pos));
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("que","D");
                parametros.put("id",id);
                parametros.put("idd",id_card);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * Shows the text in a custom dialog that cannot be cancelled by back or an outside tap; only
     * the back image closes it.
     */
    private void mostrarDialogoMensaje(String txt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View vista = LayoutInflater.from(context).inflate(R.layout.mensaje2, null);
        builder.setView(vista);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        TextView txt1 = vista.findViewById(R.id.textMensaje);
        ImageView txAtras = vista.findViewById(R.id.imageView112);
        RadioButton rb1 = vista.findViewById(R.id.radioButton7);
        RadioButton rb2 = vista.findViewById(R.id.radioButton9);
        RadioButton rb3 = vista.findViewById(R.id.radioButton10);
        txt1.setText(txt);
        // Lets text longer than the view scroll inside the TextView.
        txt1.setMovementMethod(new ScrollingMovementMethod());
        txAtras.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The three radio buttons set the text size to 16, 22 or 28 sp respectively.
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt1.setTextSize(16);
            }
        });
        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt1.setTextSize(22);
            }
        });
        rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt1.setTextSize(28);
            }
        });
    }
    /**
     * Downloads one media file to the path in ruta while showing a percentage dialog; pos is the
     * row that was tapped and que ("V" or "A") chooses what happens after.
     */
    private class DownloadFile2 extends AsyncTask<String, Integer, String> {
        int fileLenght;
        final Tabla tabla = new Tabla(context);
        int pos;
        String que;
        public DownloadFile2(int posicion,String que) {
            pos = posicion;
            this.que = que;
        }
        @Override
        protected void onPreExecute(){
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
        protected String doInBackground(String... strings){
            String resultado = null;
            try {
                URL url = new URL(strings[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                fileLenght = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(ruta);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress is the percentage of bytes received, e.g. 512000 of 1024000 bytes
                    // gives 50.
                    publishProgress((int)(total * 100/ fileLenght));
                    output.write(data,0,count);
                }
                output.flush();
                output.close();
                input.close();

            } catch ( MalformedURLException e){
                e.printStackTrace();
                resultado = "E";
            } catch (IOException e) {
                e.printStackTrace();
                // A partial file is deleted on an I/O error so that a later tap does not find it
                // and treat it as cached.
                new File(ruta).delete();
                resultado = "E";
            }
            progressDialog.dismiss();
            return resultado;
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate();
            progressDialog.setProgress(values[0]);
        }
        @Override
        protected void onPostExecute(String resultado) {
            // A non-null result means the download failed; only a toast is shown.
            if (resultado != null) {
                Toast.makeText(context,"SIN CONEXION",Toast.LENGTH_LONG).show();
                return;
            }
            // A downloaded video plays in the host's VideoView the same way a cached one does.
            if (que.equals("V")) {
                videoView.setVisibility(View.VISIBLE);
                cruz.setVisibility(View.VISIBLE);
                Uri videouri = Uri.parse(ruta);
                videoView.setVideoURI(videouri);
                videoView.start();
            }else {
                // For audio, the file is published through Globales.uriVoz with Globales.altavoz
                // set, and Ver is opened with an empty "audio" extra, unlike the cached case,
                // which passes the path.
                Globales.uriVoz = Uri.parse(ruta);
                Globales.altavoz = true;
                Intent intent = new Intent(context, Ver.class);
                intent.putExtra("grupo","destinos");
                intent.putExtra("cod",listaUsuarios.get(pos).getId());
                intent.putExtra("dom",Globales.dom);
                intent.putExtra("que", "destinos");
                intent.putExtra("audio","");
                context.startActivity(intent);
            }
        }
    }
}
