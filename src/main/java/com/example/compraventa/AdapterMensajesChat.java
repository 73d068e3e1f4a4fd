/*
 * Renders a list of chat messages in a RecyclerView and lets the user act on a message through
 * dialogs opened from its avatar. Each row shows the author's name, text, time, an avatar and an
 * optional attached picture. The name is tagged as the seller's when the author's id matches neg.
 * All images are loaded with Glide from the dom base address. Tapping the avatar offers choices
 * that depend on whether the signed-in user (Globales.id01) wrote the message or is the seller;
 * these open other screens or send Volley POST requests, and the delete and edit replies change
 * listaMensajes in place before the list is redrawn.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class AdapterMensajesChat extends RecyclerView.Adapter<AdapterMensajesChat.ViewHolderMensajes> {

    /**
     * Backing list shared with the caller; the delete and edit callbacks mutate it directly, and
     * click positions index into it.
     */
    ArrayList<MensajeChat2> listaMensajes;
    /**
     * Base address prefixed to every image path and PHP endpoint used here, e.g. dom + "/chat2/" +
     * id + ".png".
     */
    String dom;
    /**
     * Id of the seller; a message whose origen equals it gets the (VENDEDOR) tag, and a signed-in
     * user equal to it is also offered deletion of other people's messages.
     */
    String neg;
    Context contexto;

    public AdapterMensajesChat(Context contexto, ArrayList<MensajeChat2> listaMensajes, String dom,String neg) {
        this.contexto = contexto;
        this.listaMensajes = listaMensajes;
        this.dom = dom;
        this.neg = neg;
    }

    @Override
    public ViewHolderMensajes onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with a null parent, so the layout_* attributes on the item root are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_mensajechat, null, false);

        return new ViewHolderMensajes(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderMensajes viewHolderMensajes, int i) {
        // Origen holds the author's id; it is compared with the seller id here and also names the
        // avatar file loaded below.
        if (listaMensajes.get(i).getOrigen().equals(neg))
            viewHolderMensajes.tvNombre.setText(listaMensajes.get(i).getNombre()+" (VENDEDOR)");
        else
            viewHolderMensajes.tvNombre.setText(listaMensajes.get(i).getNombre());
        viewHolderMensajes.tvMensaje.setText(listaMensajes.get(i).getMensaje());
        viewHolderMensajes.tvFecha.setText(listaMensajes.get(i).getHora());
        //CAMBIO COLORES SEGUN EL TEMA ELEGIDO
        if(Globales.tema.equals("B")){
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

        // Disk caching is off, so an avatar replaced on the server shows its new version; a
        // missing file falls back to R.drawable.cara.
        Glide.with(contexto)
                .load(dom + "/clientes/low/" + listaMensajes.get(i).getOrigen() + ".png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.cara)
                .into(viewHolderMensajes.image);

        // Only messages whose imagen flag is "C" carry a picture, stored under the message id.
        // Width 0 is left for the item layout to resolve, while the height is fixed at 400 pixels.
        if(listaMensajes.get(i).getImagen().equals("C")){
            viewHolderMensajes.image2.getLayoutParams().width=0;
            viewHolderMensajes.image2.getLayoutParams().height=400;
            viewHolderMensajes.image2.setVisibility(View.VISIBLE);
            Glide.with(contexto)
                    .load(dom + "/chat2/" + listaMensajes.get(i).getIdMensaje() + ".png")
                    .centerCrop().error(R.drawable.fondo)
                    .into(viewHolderMensajes.image2);
        }else{
            // A recycled holder may still hold a previous row's picture, so the height is
            // collapsed and the drawable cleared; without this a text-only row could show an old
            // image.
            viewHolderMensajes.image2.getLayoutParams().height=0;
            viewHolderMensajes.image2.setImageResource(0);
            viewHolderMensajes.image2.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }

    /**
     * Posts the message id as form field id to URL; on any successful reply the row at pos is
     * dropped locally and the whole list redrawn. Errors only close the progress dialog, leaving
     * the row in place. Hashtable refuses null values, so a null po throws when Volley asks for
     * the params.
     */
    private void eliminar_mensaje(String URL, final String po, final int pos) {
        new Tabla(contexto);
        final ProgressDialog cargando = ProgressDialog.show(contexto, "Borrando Mensaje...", "Espere por favor");
        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cargando.dismiss();
                Toast.makeText(contexto, "Mensaje Borrado", Toast.LENGTH_LONG).show();
                listaMensajes.remove(pos);
                notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("id", po);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Sends id and the new texto; only after a reply does the local message take the new text, so
     * a failed request keeps the old text and shows SIN CONEXION.
     */
    private void modificar_mensaje(final String URL, final String texto, final int pos,final String ide) {
        final ProgressDialog cargando = ProgressDialog.show(contexto, "Modificando Mensaje...", "Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listaMensajes.get(pos).setMensaje(texto);
                notifyDataSetChanged();
                cargando.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
                cargando.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", ide);
                parametros.put("texto", texto);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * Registers the message author as a contact of the signed-in user: the server gets id2
     * (current user), id3 and nomb, and its raw response body is passed to tabla.agregarCon as the
     * first argument together with the same ids and name.
     */
    private void agregarContacto(String URL, final String id3, final String nomb3) {
        final Tabla tabla = new Tabla(contexto);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                tabla.agregarCon(response, Globales.id01, id3, nomb3);
                Toast.makeText(contexto, "Contacto Agregado", Toast.LENGTH_LONG).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(contexto, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id2", Globales.id01);
                parametros.put("id3", id3);
                parametros.put("nomb", nomb3);

                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(contexto, new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * Holds one row's views and handles taps on the avatar (image) and the attached picture
     * (image2); both listeners are set once here and are kept when the holder is recycled.
     */
    public class ViewHolderMensajes extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvNombre, tvMensaje, tvFecha;
        CircularImageView image;
        ImageView image2;

        public ViewHolderMensajes( View itemView) {
            super(itemView);
            tvNombre = (TextView) itemView.findViewById(R.id.tvNombreChat);
            tvMensaje = (TextView) itemView.findViewById(R.id.tvMensajeChat);
            tvFecha = (TextView) itemView.findViewById(R.id.tvFechaChat);
            image = (CircularImageView) itemView.findViewById(R.id.imageV5);
            image2 = (ImageView) itemView.findViewById(R.id.imageView51);
            image.setOnClickListener(this);
            image2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it reflects the current list even after earlier
            // removals shifted rows.
            final  int po=getAdapterPosition();
            int ide= v.getId();

            if (ide == R.id.imageV5) {
                // An empty Globales.id01 means no signed-in user; avatar actions are then refused
                // with a toast.
                if(!Globales.id01.equals("")) {
                    final CharSequence[] opciones;

                    // Options depend on the viewer: the message's author gets only delete, the
                    // seller gets every action including delete, anyone else gets no delete. E.g.
                    // id01 "5", origen "7", neg "5" gives the five-entry list.
                    if (listaMensajes.get(po).getOrigen().equals(Globales.id01)) {
                        opciones = new CharSequence[]{
                                "Eliminar Mensaje",  "Cancelar"
                        };
                    } else if (Globales.id01.equals(neg)) {
                        opciones = new CharSequence[]{
                                "Ver Foto", "Enviar Mensaje", "Agregar Contacto",
                                "Eliminar Mensaje", "Cancelar"
                        };
                    } else {
                        opciones = new CharSequence[]{
                                "Ver Foto", "Enviar Mensaje", "Agregar Contacto", "Cancelar"
                        };
                    }
                    final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                    alertOpciones.setTitle("Seleccione una Opcion");
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // Choices are matched by label text, so each string checked here must
                            // equal the one put into opciones exactly.
                            if (opciones[i].equals("Eliminar Mensaje")) {
                                // The confirmation dialog declares its own opciones and
                                // alertOpciones, hiding the outer ones; inside it, i indexes this
                                // two-entry array.
                                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                                alertOpciones.setTitle("Desea eliminar el Mensaje");
                                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        if (opciones[i].equals("Aceptar")) {
                                            // Deletion sends the message id of the tapped row and
                                            // reuses the same index po for the local removal.
                                            eliminar_mensaje(dom+"/eliminarMensajeChat2.php", listaMensajes.get(po).getIdMensaje(), po);
                                        } else
                                            dialog.dismiss();
                                    }
                                });
                                alertOpciones.show();
                            }
                            // Ver receives the author id with grupo clientes and que interno,
                            // unlike the picture tap, which passes a full URL with que url.
                            if (opciones[i].equals("Ver Foto")) {
                                Intent intent = new Intent(contexto, Ver.class);
                                intent.putExtra("cod", listaMensajes.get(po).getOrigen());
                                intent.putExtra("grupo", "clientes");
                                intent.putExtra("que", "interno");
                                intent.putExtra("dom",dom);
                                contexto.startActivity(intent);
                            }
                            if (opciones[i].equals("Enviar Mensaje")) {
                                Intent intent = new Intent(contexto, ChatEspecifico.class);
                                // The chat screen receives both ends of the conversation: the
                                // signed-in user and the message author, each as a Usuario2 of id
                                // and name.
                                Usuario2 usuariochat = new Usuario2(Globales.id01,Globales.nomb01);
                                Usuario2 usuariochat2 = new Usuario2(listaMensajes.get(po).getOrigen(),listaMensajes.get(po).getNombre());
                                intent.putExtra("foto",listaMensajes.get(po).getOrigen());
                                intent.putExtra("dom",dom);
                                intent.putExtra("usuario", usuariochat);
                                intent.putExtra("usuarioDestino", usuariochat2);
                                contexto.startActivity(intent);
                            }
                            if (opciones[i].equals("Modificar Mensaje")) {
                                View promptsView = LayoutInflater.from(contexto).inflate(R.layout.mensaje, null);
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(contexto);
                                alertDialogBuilder.setView(promptsView);
                                final EditText userInput = (EditText) promptsView.findViewById(R.id.etUserInput);
                                userInput.setText(listaMensajes.get(po).getMensaje());
                                alertDialogBuilder
                                        .setCancelable(true)
                                        .setPositiveButton("Modificar",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        // Empty text and unchanged text are rejected with a
                                                        // toast before any request is sent.
                                                        if (userInput.getText().toString().isEmpty()) {
                                                            Toast.makeText(contexto, "NO HAY TEXTO", Toast.LENGTH_LONG).show();
                                                        } else if (userInput.getText().toString().equals(listaMensajes.get(po).getMensaje())) {
                                                            Toast.makeText(contexto, "SIN CAMBIOS", Toast.LENGTH_LONG).show();
                                                        } else {
                                                            modificar_mensaje(dom+"/modificar_mensaje_chat2.php", userInput.getText().toString(), po,listaMensajes.get(po).getIdMensaje());
                                                        }
                                                    }
                                                })
                                        .setNegativeButton("Cancelar",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });

                                AlertDialog alertDialog = alertDialogBuilder.create();
                                alertDialog.show();
                            }
                            if (opciones[i].equals("Agregar Contacto")) {
                                Tabla tabla = new Tabla(contexto);
                                // The request runs only when buscarContacto returns "V" for the
                                // author id; any other return value is reported as an existing
                                // contact.
                                if(tabla.buscarContacto(listaMensajes.get(po).getOrigen()).equals("V"))
                                    agregarContacto(dom+"/insertar_contacto.php",listaMensajes.get(po).getOrigen(),listaMensajes.get(po).getNombre());
                                else
                                    Toast.makeText(contexto, "El Contacto ya Existe", Toast.LENGTH_LONG).show();
                                dialog.dismiss();
                            }
                            if (opciones[i].equals("Cancelar")) {
                                dialog.dismiss();
                            }
                        }
                    });
                    alertOpciones.show();
                }else{
                    Toast.makeText(contexto,"Necesitas Registrarte para entrar a esta opción.",Toast.LENGTH_LONG).show();
                }

            }
            // Tapping the attached picture needs no sign-in; it opens the same /chat2/ URL the row
            // loaded, passed whole with que url.
            if (ide == R.id.imageView51) {
                Intent intent = new Intent(contexto, Ver.class);
                intent.putExtra("cod", dom+"/chat2/"+ listaMensajes.get(po).getIdMensaje()+".png");
                intent.putExtra("grupo", "");
                intent.putExtra("que", "url");
                intent.putExtra("dom",dom);
                contexto.startActivity(intent);
            }

        }
    }
}
