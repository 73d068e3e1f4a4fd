/*
 * Binds a list of Anuncio event entries into RecyclerView rows and turns taps on a row's views
 * into actions: opening edit, location, profile, chat or viewer screens, showing the description
 * in a dialog, deleting the entry on the server, or playing its media. onBindViewHolder fills each
 * row and shows or hides the menu, message and location icons from shared Globales flags and the
 * entry's fields. UsuarioViewHolder.onClick then dispatches on the id of the tapped view. Video
 * and audio are first looked up in the app's external "eventos" folder. When a file is missing,
 * DownloadFile2 fetches it from Globales.dom into the path held in the shared ruta field, then
 * plays it or opens it.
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

import androidx.annotation.NonNull;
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

public class AdaptadorEventos extends RecyclerView.Adapter<AdaptadorEventos.UsuarioViewHolder> {
    Context context;
    List<Anuncio> listaUsuarios;
    /**
     * Supplied by the hosting screen and shared by every row: a video tap makes this view and cruz
     * visible and plays into this one VideoView.
     */
    VideoView videoView;
    ImageView cruz;
    MediaPlayer playermp3 = new MediaPlayer();
    /**
     * Holds the local media path chosen by the last title tap. DownloadFile2 reads this field
     * directly, not a copy, in doInBackground and onPostExecute, so it writes to and plays
     * whatever path was last set here.
     */
    String ruta, filePhth;
    /**
     * Created in DownloadFile2.onPreExecute, then updated and dismissed by the same task.
     */
    ProgressDialog progressDialog;

    @NonNull
    @Override
    public UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hotel2,viewGroup,false);
        UsuarioViewHolder usuarioViewHolder = new UsuarioViewHolder(v);
        return usuarioViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull final UsuarioViewHolder usuarioViewHolder, final int i) {
        usuarioViewHolder.tx1.setText(listaUsuarios.get(i).getTexto());
        usuarioViewHolder.tx2.setText(listaUsuarios.get(i).getDescrip());
        // Only an activado value of exactly "S" gives a black title; any other value, including an
        // empty one, shows it in red.
        if(listaUsuarios.get(i).getActivado().equals("S")){
            usuarioViewHolder.tx1.setTextColor(Color.BLACK);
        }else{
            usuarioViewHolder.tx1.setTextColor(Color.RED);
        }
        // The menu shows when either Globales.administrador or Globales.admineventos is set.
        // INVISIBLE keeps the icon's space in the layout, so rows line up the same either way.
        if(Globales.administrador){
            usuarioViewHolder.menu.setVisibility(View.VISIBLE);
        }else if(Globales.admineventos){
            usuarioViewHolder.menu.setVisibility(View.VISIBLE);
        }else {
            usuarioViewHolder.menu.setVisibility(View.INVISIBLE);
        }
        // The message icon appears only when the entry's mensaje is "S" and its usuario differs
        // from Globales.id01.
        if(listaUsuarios.get(i).getMensaje().equals("S")){
            if(listaUsuarios.get(i).getUsuario().equals(Globales.id01)){
                usuarioViewHolder.mensaje.setVisibility(View.INVISIBLE);
            }else {
                usuarioViewHolder.mensaje.setVisibility(View.VISIBLE);
            }
        }else {
            usuarioViewHolder.mensaje.setVisibility(View.INVISIBLE);
        }

        // Builds the thumbnail URL from the entry id, e.g. id "12" gives dom +
        // "/eventos/low/12.png". Disk caching is turned off, so a replaced image on the server is
        // not served from the disk cache.
        Glide.with(context).load(Globales.dom+"/eventos/low/"+listaUsuarios.get(i).getId()+".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(usuarioViewHolder.imageNoti);

        // An empty latitud hides the location icon. Any other value shows it, with no check that
        // it parses as a number.
        if(!listaUsuarios.get(i).getLatitud().equals("")){
            usuarioViewHolder.gps.setVisibility(View.VISIBLE);
        }else usuarioViewHolder.gps.setVisibility(View.INVISIBLE);

        // Listeners are set again on every bind, with the holder as the single listener. onClick
        // reads the adapter position at tap time, so a recycled row acts on whichever entry it
        // currently shows.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * Holds one row's views and handles every tap on them in onClick, telling them apart by view
     * id.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        Context context;
        TextView tx1,tx2;
        ImageView menu,mensaje,imageNoti,gps;

        public UsuarioViewHolder(@NonNull View itemView) {
            super(itemView);
            // This context comes from the row's view and shadows the adapter's context field
            // inside the holder, so dialogs and activities here start from it.
            context = itemView.getContext();
            imageNoti = (ImageView)itemView.findViewById(R.id.imageNoti);
            gps = (ImageView)itemView.findViewById(R.id.imageView218);
            tx1 = (TextView)itemView.findViewById(R.id.textView316);
            tx2 = (TextView)itemView.findViewById(R.id.textView317);
            menu = (ImageView)itemView.findViewById(R.id.imageView230);
            mensaje = (ImageView)itemView.findViewById(R.id.imageView231);
        }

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
            // pos is captured at tap time. The dialog callbacks below call getAdapterPosition
            // again when an option is picked, so they act on the row's position at that later
            // moment.
            int ide = v.getId();
            int pos = getAdapterPosition();
            // Menu icon: after the bounce animation, only a non-empty Globales.id01 gets the
            // options dialog. The picked option is matched by its label text, so any change to the
            // opciones strings must also change the equals checks.
            if(ide==R.id.imageView230){
                final Animation animation = AnimationUtils.loadAnimation(context,R.anim.bounce);
                menu.startAnimation(animation);
                if(!Globales.id01.equals("")){
                    final CharSequence[] opciones={"Eliminar","Modificar","Cancelar"};
                    final AlertDialog.Builder alertOpciones=new AlertDialog.Builder(context);
                    alertOpciones.setTitle("Elija una Opcion");
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(opciones[which].equals("Modificar")){
                                // Opens GpsHotel in edit mode ("nuevo" = "N") with all of the
                                // entry's fields. The entry id is sent under both "id" and "idd".
                                Intent intent = new Intent(context,GpsHotel.class);
                                intent.putExtra("titu","EVENTOS");
                                intent.putExtra("que","E");
                                intent.putExtra("nuevo","N");
                                intent.putExtra("id",listaUsuarios.get(getAdapterPosition()).getId());
                                intent.putExtra("latitud",listaUsuarios.get(getAdapterPosition()).getLatitud());
                                intent.putExtra("longitud",listaUsuarios.get(getAdapterPosition()).getLongitud());
                                intent.putExtra("usuario",listaUsuarios.get(getAdapterPosition()).getUsuario());
                                intent.putExtra("nombre",listaUsuarios.get(getAdapterPosition()).getTexto());
                                intent.putExtra("texto",listaUsuarios.get(getAdapterPosition()).getDescrip());
                                intent.putExtra("mensaje",listaUsuarios.get(getAdapterPosition()).getMensaje());
                                intent.putExtra("habilitado",listaUsuarios.get(getAdapterPosition()).getActivado());
                                intent.putExtra("idd",listaUsuarios.get(getAdapterPosition()).getId());
                                context.startActivity(intent);
                            }
                            if(opciones[which].equals("Eliminar")){
                                // Delete goes through a second confirmation dialog. Only "Aceptar"
                                // calls eliminar.
                                final AlertDialog.Builder alertOpciones=new AlertDialog.Builder(context);
                                final CharSequence[] opciones1={"Aceptar","Cancelar"};
                                alertOpciones.setTitle("Eliminar este Evento");
                                alertOpciones.setItems(opciones1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if(opciones1[which].equals("Aceptar")){
                                            // The entry id is passed for both id and idd. The
                                            // current position is passed too, so eliminar can
                                            // remove that row once the server replies.
                                            eliminar(listaUsuarios.get(getAdapterPosition()).getId(),listaUsuarios.get(getAdapterPosition()).getId(),getAdapterPosition());
                                        }
                                        if(opciones1[which].equals("Cancelar")){
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alertOpciones.show();
                            }
                            if(opciones[which].equals("Cancelar")){
                                dialog.dismiss();
                            }
                        }
                    });
                    alertOpciones.show();
                }else{
                    Toast.makeText(context,"Necesitas Registrarte",Toast.LENGTH_LONG).show();
                }
            }
            // Message icon: fetches the entry owner's client record from buscar_cliente.php, with
            // the owner id as codigo, then opens ChatEspecifico between the current user and that
            // client.
            if(ide==R.id.imageView231){
                final Animation animation = AnimationUtils.loadAnimation(context,R.anim.bounce);
                mensaje.startAnimation(animation);
                if(!Globales.id01.equals("")){
                    // Messaging is refused when the entry's usuario equals Globales.id01; the
                    // toast says you cannot message yourself.
                    if(!listaUsuarios.get(getAdapterPosition()).getUsuario().equals(Globales.id01)){
                        final ProgressDialog cargando = ProgressDialog.show(context,"Buscando Usuario...","Espere por favor");
                        final String URL_BUSCAR_USUARIO = Globales.dom+"/buscar_cliente.php?codigo="+listaUsuarios.get(getAdapterPosition()).getUsuario();
                        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL_BUSCAR_USUARIO, new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                cargando.dismiss();
                                String idCliente="";
                                String nombreCliente="";
                                // The loop keeps the values of the last object that parses. An
                                // object that throws JSONException is skipped. For an empty array
                                // both strings stay empty, and the chat still opens with an empty
                                // destination.
                                for (int i = 0; i < response.length(); i++) {
                                    try {
                                        JSONObject jsonObject =response.getJSONObject(i);
                                        idCliente = jsonObject.getString("cli_id");
                                        nombreCliente =jsonObject.getString("cli_nomb");
                                    }
                                    catch (JSONException e){
                                    }
                                }
                                // Written with the holder's context explicitly because this runs
                                // inside the anonymous Volley listener. The "foto" extra carries
                                // the entry's usuario id.
                                Intent intent = new Intent(UsuarioViewHolder.this.context, ChatEspecifico.class);
                                Usuario2 usuariochat=new Usuario2(Globales.id01,Globales.nomb01);
                                Usuario2 usuariochat2=new Usuario2(idCliente,nombreCliente);
                                intent.putExtra("foto",listaUsuarios.get(getAdapterPosition()).getUsuario());
                                intent.putExtra("dom",Globales.dom);
                                intent.putExtra("usuario",usuariochat);
                                intent.putExtra("usuarioDestino",usuariochat2);
                                UsuarioViewHolder.this.context.startActivity(intent);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                cargando.dismiss();
                                Toast.makeText(UsuarioViewHolder.this.context,"SIN CONEXION",Toast.LENGTH_LONG).show();
                            }
                        });
                        // Each tap builds a new request queue with CustomHurlStack rather than
                        // reusing one.
                        RequestQueue requestQueue = Volley.newRequestQueue(context,new CustomHurlStack());
                        requestQueue.add(jsonArrayRequest);
                    }else{
                        Toast.makeText(context,"No podes mandarte mensajes",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(context,"Necesitas Registrarte",Toast.LENGTH_LONG).show();
                }
            }
            // Location icon: only a non-empty Globales.id01 may open Localizacion. It passes the
            // entry's coordinates and fecha, with "negocio" = "E". The title goes in both "nomb"
            // and "nomNeg".
            if(ide==R.id.imageView218){
                final Animation animation = AnimationUtils.loadAnimation(context,R.anim.bounce);
                gps.startAnimation(animation);
                if(!Globales.id01.equals("")){
                    Intent intent = new Intent(context,Localizacion.class);
                    intent.putExtra("dom",Globales.dom);
                    intent.putExtra("nomb",listaUsuarios.get(pos).getTexto());
                    intent.putExtra("id",listaUsuarios.get(pos).getId());
                    intent.putExtra("fecha",listaUsuarios.get(pos).getFecha());
                    intent.putExtra("lat",listaUsuarios.get(pos).getLatitud());
                    intent.putExtra("lon",listaUsuarios.get(pos).getLongitud());
                    intent.putExtra("nomNeg",listaUsuarios.get(pos).getTexto());
                    intent.putExtra("negocio","E");
                    context.startActivity(intent);
                }else{
                    Toast.makeText(context,"Necesitas Registrarte",Toast.LENGTH_LONG).show();
                }
            }
            // Thumbnail tap opens miPagina for the entry's owner, with no Globales.id01 check. An
            // entry with an empty usuario ignores the tap.
            if(ide==R.id.imageNoti){
                if(!listaUsuarios.get(pos).getUsuario().equals("")){
                    Intent intent = new Intent(context, miPagina.class);
                    intent.putExtra("dom",Globales.dom);
                    intent.putExtra("id",listaUsuarios.get(pos).getUsuario());
                    intent.putExtra("nomb",listaUsuarios.get(pos).getTexto());
                    intent.putExtra("canal","Evento");
                    context.startActivity(intent);
                }
            }
            // Description tap shows the full text in the scrolling dialog from
            // mostrarDialogoMensaje.
            if(ide==R.id.textView317){
                mostrarDialogoMensaje(listaUsuarios.get(pos).getDescrip());
            }
            // Title tap first toasts the title, then dispatches on getTipo: "V" video, "A" audio,
            // "I" image. Any other tipo only shows the toast.
            if(ide==R.id.textView316){
                Toast.makeText(context,listaUsuarios.get(getAdapterPosition()).getTexto() ,Toast.LENGTH_LONG).show();
                if(listaUsuarios.get(getAdapterPosition()).getTipo().equals("V")){
                    // The path is the app's external "eventos" folder plus id and extension. For
                    // example, id 12 gives ".../eventos/12.mp4". It is stored in the shared ruta
                    // field because DownloadFile2 writes to that field's path.
                    ruta=context.getExternalFilesDir("eventos")+"/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp4";
                    File f = new File(ruta);
                    // A file already on disk plays at once in the shared VideoView and is recorded
                    // in Globales.archivoVid. Otherwise DownloadFile2 fetches dom +
                    // "/eventos/<id>.mp4" and plays it when done.
                    if (f.exists()) {
                        videoView.setVisibility(View.VISIBLE);
                        cruz.setVisibility(View.VISIBLE);
                        Uri videouri = Uri.parse(ruta);
                        videoView.setVideoURI(videouri);
                        videoView.start();
                        Globales.archivoVid = ruta;
                    }else{
                        DownloadFile2 obj = new DownloadFile2(getAdapterPosition(),"V");
                        obj.execute(Globales.dom+"/eventos/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp4");
                    }
                }
                if(listaUsuarios.get(getAdapterPosition()).getTipo().equals("A")){
                    ruta=context.getExternalFilesDir("eventos")+"/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp3";
                    File f = new File(ruta);
                    // A local audio file opens Ver with its path in the "audio" extra. After a
                    // download, onPostExecute instead sets Globales.uriVoz and passes an empty
                    // "audio" extra.
                    if (f.exists()) {
                        Intent intent = new Intent(context, Ver.class);
                        intent.putExtra("grupo", "eventos");
                        intent.putExtra("cod", listaUsuarios.get(getAdapterPosition()).getId());
                        intent.putExtra("dom", Globales.dom);
                        intent.putExtra("que", "eventos");
                        intent.putExtra("audio", ruta);
                        context.startActivity(intent);
                    }else{
                        DownloadFile2 obj = new DownloadFile2(getAdapterPosition(),"A");
                        obj.execute(Globales.dom+"/eventos/"+listaUsuarios.get(getAdapterPosition()).getId()+".mp3");
                    }
                }
                // Images have no local lookup; Ver is opened with an empty "audio" extra.
                if(listaUsuarios.get(getAdapterPosition()).getTipo().equals("I")){
                    Intent intent = new Intent(context, Ver.class);
                    intent.putExtra("grupo", "eventos");
                    intent.putExtra("cod", listaUsuarios.get(getAdapterPosition()).getId());
                    intent.putExtra("dom", Globales.dom);
                    intent.putExtra("que", "eventos");
                    intent.putExtra("audio", "");
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * v and i are views owned by the hosting screen; DownloadFile2 and the video branch of onClick
     * show and drive them.
     */
    public AdaptadorEventos(Context context, List<Anuncio> listaUsuarios, VideoView v,ImageView i) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.videoView=v;
        this.cruz=i;
    }

    /**
     * Sends a form POST to eliminar_hotel.php with que = "E", id and idd. The reply body is not
     * inspected: any successful reply removes entry pos from the list. For example, removing pos 3
     * shifts the later entries up by one, and notifyItemRemoved(3) animates that single row away.
     */
    private void eliminar(final String id,final String idd, final int pos){
        final ProgressDialog cargando=ProgressDialog.show(context,"Eliminando...","Espere por favor");
        RequestQueue requestQueue= Volley.newRequestQueue(context,new CustomHurlStack());
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Globales.dom+"/eliminar_hotel.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(context,"Eliminado",Toast.LENGTH_LONG).show();
                listaUsuarios.remove(pos);
                notifyItemRemoved(pos);
                cargando.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the list is left as it was; the loader closes and
                // "SIN CONEXION" is shown.
                cargando.dismiss();
                Toast.makeText(context,"SIN CONEXION",Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros=new HashMap<>();
                parametros.put("que","E");
                parametros.put("id",id);
                parametros.put("idd",idd);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Shows txt in a non-cancelable dialog, so only the back image closes it. The scrolling
     * movement method lets long text scroll inside the TextView. The three radio buttons set the
     * text size to 16, 22 or 28 sp.
     */
    private void mostrarDialogoMensaje(String txt) {
        final AlertDialog.Builder builder=new AlertDialog.Builder(context);
        View mview= LayoutInflater.from(context).inflate(R.layout.mensaje2,null);
        builder.setView(mview);
        final AlertDialog dialog=builder.create();
        dialog.setCancelable(false);
        dialog.show();
        final TextView txt1=(TextView)mview.findViewById(R.id.textMensaje);
        final ImageView txAtras=(ImageView)mview.findViewById(R.id.imageView112);
        final RadioButton rb1=(RadioButton)mview.findViewById(R.id.radioButton7);
        final RadioButton rb2=(RadioButton)mview.findViewById(R.id.radioButton9);
        final RadioButton rb3=(RadioButton)mview.findViewById(R.id.radioButton10);
        txt1.setText(txt);
        txt1.setMovementMethod(new ScrollingMovementMethod());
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
     * Downloads one URL into the path in ruta while a horizontal progress dialog shows the
     * percentage. On success it plays the video in the shared VideoView, or opens Ver for audio.
     * pos is the row position at tap time, and que is "V" or "A".
     */
    private class DownloadFile2 extends AsyncTask<String,Integer,String>
    {int fileLenght;
        final Tabla tabla=new Tabla(context);
        int pos;
        String que;
        public DownloadFile2(int posicion,String que){ pos=posicion; this.que=que;}
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the adapter field so doInBackground and onProgressUpdate can reach the
            // same dialog.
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
            String resultado=null;
            try {
                // The first connection is used only to read Content-Length; url.openStream then
                // opens a second stream that carries the data.
                URL url=new URL(strings[0]);
                URLConnection connection=url.openConnection();
                connection.connect();
                fileLenght=connection.getContentLength();
                InputStream input=new BufferedInputStream(url.openStream());
                OutputStream output=new FileOutputStream(ruta);
                byte data[]=new byte[1024];
                long total=0;
                int count;
                while ((count=input.read(data))!=-1){
                    total+=count;
                    // The percentage uses long arithmetic before the cast. For example, 512000
                    // bytes received of 1024000 gives 51200000 / 1024000 = 50.
                    publishProgress((int)(total*100/fileLenght));
                    output.write(data,0,count);
                }
                output.flush();
                output.close();
                input.close();
            }catch (MalformedURLException e){
                e.printStackTrace();
                resultado="E";
            }catch (IOException e){
                e.printStackTrace();
                new File(ruta).delete();
                resultado="E";
            }
            // Runs after either outcome, so the dialog closes before onPostExecute decides what to
            // show.
            progressDialog.dismiss();
            return resultado;
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate();
            progressDialog.setProgress(values[0]);
        }
        @Override
        protected void onPostExecute(String s) {
            // A non-null result is the "E" failure marker: only the "SIN CONEXION" toast is shown,
            // and nothing plays.
            if(s!=null){
                Toast.makeText(context,"SIN CONEXION",Toast.LENGTH_LONG).show();
                return;
            }
            if(que.equals("V")){
                videoView.setVisibility(View.VISIBLE);
                cruz.setVisibility(View.VISIBLE);
                Uri videouri = Uri.parse(ruta);
                videoView.setVideoURI(videouri);
                videoView.start();
            }else{
                // Audio goes through Globales: uriVoz is set to the downloaded file and altavoz to
                // true. Ver is then opened with an empty "audio" extra and the id of the entry at
                // pos.
                Globales.uriVoz = Uri.parse(ruta);
                Globales.altavoz=true;
                Intent intent = new Intent(context, Ver.class);
                intent.putExtra("grupo", "eventos");
                intent.putExtra("cod", listaUsuarios.get(pos).getId());
                intent.putExtra("dom", Globales.dom);
                intent.putExtra("que", "eventos");
                intent.putExtra("audio", "");
                context.startActivity(intent);
            }
        }
    }
}
