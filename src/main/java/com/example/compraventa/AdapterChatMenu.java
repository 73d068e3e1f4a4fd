/*
 * Lists chat messages in a RecyclerView and lets the signed-in user act on them. onBindViewHolder
 * shows the sender's name, text, time and avatar, plus an optional picture or gif fetched from the
 * server under Globales.dom, with colours chosen by Globales.tema. Tapping the attachment opens it
 * full screen in Ver. Tapping the avatar opens a menu whose choices depend on who sent the message
 * and on the user's rights. Its choices lead to Ver, ChatEspecifico, a contact insert through
 * agregarContacto, or a server delete through eliminar_mensaje that also drops the row from
 * listaMensajes.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class AdapterChatMenu extends RecyclerView.Adapter<AdapterChatMenu.ViewHolderMensajes>  {

    Context contexto;
    ArrayList<MensajeChat2> listaMensajes;
    /**
     * Id compared with Globales.id01 in the avatar menu; when they match, the user may delete
     * other people's messages as an administrator can.
     */
    String usuario;
    /**
     * Shared by all holders: each ViewHolderMensajes constructor replaces it with a new player,
     * and it is played when a delete succeeds, so at least one holder must exist before
     * eliminar_mensaje gets a reply.
     */
    MediaPlayer mpBorra;


    public AdapterChatMenu(Context contexto, ArrayList<MensajeChat2> listaMensajes, String usuario) {
        this.contexto = contexto;
        this.listaMensajes = listaMensajes;
        this.usuario = usuario;
    }

    @Override
    public ViewHolderMensajes onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with no parent, so the root layout params from the row XML are not resolved
        // against the RecyclerView.
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_mensajechat,null,false);
        return new AdapterChatMenu.ViewHolderMensajes(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderMensajes viewHolderMensajes, int i) {
        viewHolderMensajes.tvNombre.setText(listaMensajes.get(i).getNombre());
        viewHolderMensajes.tvMensaje.setText(listaMensajes.get(i).getMensaje());
        viewHolderMensajes.tvFecha.setText(listaMensajes.get(i).getHora());
        // Any theme value other than "B" gets white text and a white avatar border.
        if(Globales.tema.equals("B")) {
            viewHolderMensajes.tvNombre.setTextColor(Color.BLACK);
            viewHolderMensajes.tvFecha.setTextColor(Color.BLACK);
            viewHolderMensajes.tvMensaje.setTextColor(Color.BLACK);
            viewHolderMensajes.image.setBorderColor(Color.BLACK);
        }else{
            viewHolderMensajes.tvNombre.setTextColor(Color.WHITE);
            viewHolderMensajes.tvFecha.setTextColor(Color.WHITE);
            viewHolderMensajes.tvMensaje.setTextColor(Color.WHITE);
            viewHolderMensajes.image.setBorderColor(Color.WHITE);
        }

        // The avatar file is named after the sender's id. Disk caching is off, so a picture
        // changed on the server shows on the next bind, and R.drawable.cara is shown while it
        // loads.
        Glide.with(contexto).load(Globales.dom+"/clientes/low/"+listaMensajes.get(i).getOrigen()+".png")
                .placeholder(R.drawable.cara).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolderMensajes.image);

        // "C" = attached picture, "G" = attached gif, anything else = text only
        if(listaMensajes.get(i).getImagen().equals("C")){
            // Both attachment kinds give the image a height of 400 pixels and make it visible. The
            // URL is built from the message id, so id 57 loads /chat/57.png or /chat/57.gif, and
            // R.drawable.fondo is shown if the load fails.
            viewHolderMensajes.image2.getLayoutParams().width = 0;
            viewHolderMensajes.image2.getLayoutParams().height =400;
            viewHolderMensajes.image2.setVisibility(View.VISIBLE);
            Glide.with(contexto).load(Globales.dom+"/chat/"+listaMensajes.get(i).getIdMensaje()+".png").centerCrop()
                    .error(R.drawable.fondo).into(viewHolderMensajes.image2);

        }else if(listaMensajes.get(i).getImagen().equals("G")){
            viewHolderMensajes.image2.getLayoutParams().width = 0;
            viewHolderMensajes.image2.getLayoutParams().height =400;
            viewHolderMensajes.image2.setVisibility(View.VISIBLE);
            Glide.with(contexto).asGif().load(Globales.dom+"/chat/"+listaMensajes.get(i).getIdMensaje()+".gif")
                    .centerCrop()
                    .error(R.drawable.fondo).into(viewHolderMensajes.image2);
        }else{

            // Because holders are recycled, a text-only row must collapse the image, clear its
            // drawable and hide it, or an attachment from an earlier bind would still show.
            viewHolderMensajes.image2.getLayoutParams().height =0;
            viewHolderMensajes.image2.setImageResource(0);
            viewHolderMensajes.image2.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }
    /**
     * Shows a progress dialog, then POSTs the message id as "id" to URL. Only on success does it
     * play mpBorra, confirm with a toast, remove the row at pos from listaMensajes and redraw the
     * whole list. On error the dialog is just dismissed and the list is left as is. pos is the
     * position read when the avatar was tapped, so the list must keep that order until the reply
     * arrives.
     */
    private void eliminar_mensaje(String URL, final String po,int pos){
        Tabla tabla = new Tabla(contexto);
        final ProgressDialog cargando;
        cargando  = ProgressDialog.show(contexto, "Borrando Mensaje...","Espere por favor");


        // A new request queue using CustomHurlStack is built for every call.
        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());

        final int pos2=pos;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        mpBorra.start();
                        cargando.dismiss();
                        Toast.makeText(contexto, "Mensaje Borrado", Toast.LENGTH_LONG).show();
                        listaMensajes.remove(pos2);
                        notifyDataSetChanged();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<String, String>();
                parametros.put("id", po);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * POSTs the signed-in user's id as id2 with the contact's id3 and name. The server's reply
     * body is then stored through tabla.agregarCon together with those values, so the local
     * contact exists only after a successful response. A failure shows a no-connection toast and
     * stores nothing.
     */
    private void agregarContacto(String URL, final String id3, final String nomb3) {
        final Tabla tabla = new Tabla(contexto);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        tabla.agregarCon(response,Globales.id01,id3,nomb3);
                        Toast.makeText(contexto, "Contacto Agregado", Toast.LENGTH_LONG).show();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();


            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<String, String>();
                parametros.put("id2", Globales.id01);
                parametros.put("id3", id3);
                parametros.put("nomb", nomb3);

                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    public class ViewHolderMensajes extends RecyclerView.ViewHolder implements  View.OnClickListener{

        TextView tvNombre,tvMensaje,tvFecha;
        CircularImageView image;
        ImageView image2;


        /**
         * Both the avatar and the attachment use this holder as their click listener; onClick
         * tells them apart by view id.
         */
        public ViewHolderMensajes(View itemView) {
            super(itemView);

            tvNombre=(TextView)itemView.findViewById(R.id.tvNombreChat);
            tvMensaje=(TextView)itemView.findViewById(R.id.tvMensajeChat);
            tvFecha=(TextView)itemView.findViewById(R.id.tvFechaChat);
            image =itemView.findViewById(R.id.imageV5);

            image2=itemView.findViewById(R.id.imageView51);
            image.setOnClickListener(this);
            image2.setOnClickListener(this);
            mpBorra= MediaPlayer.create(contexto, R.raw.borrar);

        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time and captured by the dialog listeners below, so
            // every menu action works on the message that was tapped.
            final int po=this.getAdapterPosition();
            int ide = v.getId();

            // Only "C" and "G" messages open Ver. A picture is passed with que "url" and a gif
            // with que "urlGif", each with the full attachment URL and an empty group.
            if (ide == R.id.imageView51) {
                if(listaMensajes.get(po).getImagen().equals("C")) {
                    Intent intent = new Intent(contexto, Ver.class);
                    intent.putExtra("cod", Globales.dom+"/chat/"+listaMensajes.get(po).getIdMensaje()+".png");
                    intent.putExtra("grupo", "");
                    intent.putExtra("que", "url");

                    contexto.startActivity(intent);
                }
                if(listaMensajes.get(po).getImagen().equals("G")) {
                    Intent intent = new Intent(contexto, Ver.class);
                    intent.putExtra("cod", Globales.dom+"/chat/"+listaMensajes.get(po).getIdMensaje()+".gif");
                    intent.putExtra("grupo", "");
                    intent.putExtra("que", "urlGif");

                    contexto.startActivity(intent);
                }

            }
            if (ide == R.id.imageV5) {

                // An empty Globales.id01 means no user is signed in, so no menu is shown.
                if(!Globales.id01.equals("")) {
                    final CharSequence[] opciones;
                    // Own messages offer only deletion. Other people's messages add photo, chat
                    // and contact actions, and deletion stays available only to administrators or
                    // when the signed-in id equals usuario.
                    if(listaMensajes.get(po).getOrigen().equals(Globales.id01)) {
                        opciones = new CharSequence[]{"Eliminar Mensaje", "Cancelar"};
                    }else {

                        if (Globales.administrador) {
                            opciones = new CharSequence[]{"Ver Foto", "Enviar Mensaje", "Agregar Contacto" ,"Eliminar Mensaje", "Cancelar"};
                        } else {
                            if (Globales.id01.equals(usuario)) {
                                opciones = new CharSequence[]{"Ver Foto", "Enviar Mensaje", "Agregar Contacto" ,"Eliminar Mensaje", "Cancelar"};
                            } else {
                                opciones = new CharSequence[]{"Ver Foto", "Enviar Mensaje", "Agregar Contacto" ,"Cancelar"};

                            }
                        }
                    }
                    final android.app.AlertDialog.Builder alertOpciones = new android.app.AlertDialog.Builder(contexto);
                    alertOpciones.setTitle("Seleccione una Opcion");
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // Choices are matched by label text, so each label tested here must
                            // equal a string in the option arrays above.
                            if (opciones[i].equals("Eliminar Mensaje")) {

                                // A second confirmation dialog; its own opciones and index shadow
                                // those of the outer menu.
                                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                                final android.app.AlertDialog.Builder alertOpciones = new android.app.AlertDialog.Builder(contexto);
                                alertOpciones.setTitle("Desea eliminar el Mensaje");
                                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        if (opciones[i].equals("Aceptar")) {
                                            eliminar_mensaje(Globales.dom+"/eliminarMensajeChatMenu.php", listaMensajes.get(po).getIdMensaje(),po);

                                        } else {
                                            dialog.dismiss();
                                        }
                                    }

                                });

                                alertOpciones.show();
                            }
                            if (opciones[i].equals("Ver Foto")) {

                                // Ver receives the sender's id with group "clientes2" and mode
                                // "interno" instead of a full URL.
                                Intent intent = new Intent(contexto, Ver.class);
                                intent.putExtra("cod", listaMensajes.get(po).getOrigen());
                                intent.putExtra("grupo", "clientes2");
                                intent.putExtra("que", "interno");
                                intent.putExtra("dom", Globales.dom);
                                intent.putExtra("audio", "");
                                contexto.startActivity(intent);

                            }
                            if (opciones[i].equals("Enviar Mensaje")) {

                                // ChatEspecifico receives both ends of the conversation as
                                // Usuario2 objects: the signed-in user and the message's sender.
                                Intent intent = new Intent(contexto, ChatEspecifico.class);

                                    Usuario2 usuariochat=new Usuario2(Globales.id01,Globales.nomb01);
                                    Usuario2 usuariochat2=new Usuario2(listaMensajes.get(po).getOrigen(),listaMensajes.get(po).getNombre());
                                    intent.putExtra("foto", listaMensajes.get(po).getOrigen());
                                    intent.putExtra("dom", Globales.dom);
                                    intent.putExtra("usuario", usuariochat);
                                    intent.putExtra("usuarioDestino", usuariochat2);

                                contexto.startActivity(intent);

                            }


                            if (opciones[i].equals("Agregar Contacto")) {
                                // A contact is inserted only when the local table does not yet
                                // hold this sender; otherwise a toast reports it and no request is
                                // sent.
                                Tabla tabla=new Tabla(contexto);
                                // "V" means the contact is not stored yet
                                if (tabla.buscarContacto(listaMensajes.get(po).getOrigen()).equals("V")) {
                                    agregarContacto(Globales.dom + "/insertar_contacto.php", listaMensajes.get(po).getOrigen(), listaMensajes.get(po).getNombre());
                                }else{
                                    Toast.makeText(contexto, "El Contacto ya Existe", Toast.LENGTH_LONG).show();
                                }


                                dialog.dismiss();

                            }
                            if (opciones[i].equals("Cancelar")) {
                                dialog.dismiss();
                            }

                        }
                    });
                    alertOpciones.show();
                }else{
                    Toast.makeText(contexto, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

}
