/*
 * Shows group members as a list of round photos with names and turns a tap on another member's
 * photo into a menu of actions. onBindViewHolder fills each row from listaMensajes, loads the
 * photo from Globales.dom through Glide, and attaches the holder's click listener. The tap opens
 * an options dialog whose entries depend on whether Globales.id01 equals usuario. The choices open
 * ChatEspecifico, post to insertar_contacto.php through agregarContacto, or, after a confirm
 * dialog, post to abandonarGrupo.php through abandonar_grupo, which removes the row on success.
 * filtrar swaps the list that all of these steps read.
 */
package com.example.compraventa;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import java.util.List;
import java.util.Map;

/**
 * ═══════════════════════════════════════════════════════════════════════════════
 * ADAPTER ICONOS (MIEMBROS DEL GRUPO)
 *
 * Para iniciar conversación privada con un miembro.
 *
 * Responsabilidades:
 * - Mostrar miembros del grupo (foto y nombre)
 * - Abrir ChatEspecifico con el miembro seleccionado
 * - Opciones contextuales: mensaje, agregar contacto, eliminar (admin)
 *
 * @see modeloIcono Modelo de datos
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public class AdapterIconos extends RecyclerView.Adapter<AdapterIconos.UsuarioViewHolder> {
    ///===============*(Objetos Globales)*===============///
    List<modeloIcono> listaMensajes;
    /**
     * Used for Glide, Tabla and the Volley queues; the holder keeps its own context, taken from
     * its item view, for dialogs and animation.
     */
    Context context;
    /**
     * usuario is compared with Globales.id01 to decide whether "Eliminar Usuario" is offered, and
     * idGrupo is sent as the "id" field by abandonar_grupo.
     */
    String usuario, idGrupo;

    /**
     * Constructor con parámetros.
     *
     * @param context Contexto de la actividad
     * @param listaMensajes Lista de miembros a mostrar
     * @param usuario ID del administrador del grupo
     * @param idGrupo ID del grupo (para operaciones admin)
     */
    public AdapterIconos(Context context, List<modeloIcono> listaMensajes, String usuario, String idGrupo) {
        this.context = context;
        // The list is held by reference, so removals in abandonar_grupo act on the caller's list
        // object until filtrar replaces it.
        this.listaMensajes = listaMensajes;
        this.usuario = usuario;
        this.idGrupo = idGrupo;
    }

    @NonNull
    @Override
    public AdapterIconos.UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing viewGroup with attachToRoot false gives the row its layout params while leaving
        // attachment to RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_icono, viewGroup, false);
        return new AdapterIconos.UsuarioViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull AdapterIconos.UsuarioViewHolder usuarioViewHolder, final int i) {
        // The name is shown as stored, including any " (Administrador)" suffix, which is stripped
        // only when a chat is opened.
        usuarioViewHolder.txNomb.setText(listaMensajes.get(i).getNombre());

        // The URL is Globales.dom + "/clientes/low/" + origin + ".png", so origin "42" gives
        // .../clientes/low/42.png. Placeholder and error both use R.drawable.cara, so a missing
        // photo looks the same as one still loading, and disk caching is off.
        Glide.with(context)
                .load(Globales.dom + "/clientes/low/" + listaMensajes.get(i).getOrigen() + ".png")
                .placeholder(R.drawable.cara)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.cara)
                .into(usuarioViewHolder.imageV);

        // The listener is attached again on every bind; the click handler reads the row through
        // getAdapterPosition, so i is not passed along.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        // Counts whatever list filtrar last set.
        return listaMensajes.size();
    }

    /**
     * ViewHolder para miembros del grupo.
     *
     * Imagen pequeña + nombre para vista compacta.
     * Al hacer click: opciones de mensaje, contacto, eliminar.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ///===============*(Objetos Globales)*===============///
        TextView txNomb;
        CircularImageView imageV;
        Context context;

        @SuppressLint("CutPasteId")
        public UsuarioViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();
            // Both ids must exist in item_icono; otherwise findViewById returns null and the later
            // setText or setOnClickListener throws.
            txNomb = (TextView) itemView.findViewById(R.id.textView77);
            imageV = (CircularImageView) itemView.findViewById(R.id.imageV4);
        }

        void setOnClickListeners(){

            // Only the photo reacts to taps; the name is not clickable.
            imageV.setOnClickListener(this);
            imageV.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    // Returning false leaves the long press unconsumed, so nothing extra happens
                    // on a long press.
                    return false;
                }
            });

        }

        @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
        @Override
        public void onClick(View v) {
            // The only case is imageV4, matching the single view given this listener in
            // setOnClickListeners.
            switch (v.getId()) {
                case R.id.imageV4:
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    // The bounce plays on every tap, including a tap on your own photo, where no
                    // menu follows.
                    imageV.startAnimation(animation);
                    // When the tapped member's origin equals Globales.id01, the tap on your own
                    // entry shows no menu.
                    if (!listaMensajes.get(getAdapterPosition()).getOrigen().equals(Globales.id01)) {
                        final CharSequence[] opciones;
                        // When the current user equals usuario, index 2 is "Eliminar Usuario" and
                        // "Cancelar" moves to index 3; otherwise index 2 is "Cancelar".
                        if (Globales.id01.equals(usuario)) {
                            opciones = new CharSequence[]{"Mandar Mensaje", "Agregar Contacto", "Eliminar Usuario", "Cancelar"};
                        } else {
                            opciones = new CharSequence[]{"Mandar Mensaje", "Agregar Contacto", "Cancelar"};
                        }
                        AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                        alertOpciones.setTitle("Elija una Opción");
                        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // Choices are matched by label text, not index, so the same code
                                // serves both arrays; each check is separate and at most one label
                                // matches.
                                if (opciones[i].equals("Mandar Mensaje")) {
                                    // An empty Globales.id01 skips the chat and shows the
                                    // registration toast instead.
                                    if (!Globales.id01.equals("")) {
                                        String text = listaMensajes.get(getAdapterPosition()).getNombre();
                                        // Removes the suffix so the chat partner gets a plain
                                        // name, e.g. "X (Administrador)" becomes "X".
                                        if (listaMensajes.get(getAdapterPosition()).getNombre().contains(" (Administrador)")) {
                                            text = text.replace(" (Administrador)", "");
                                        }
                                        Intent intent = new Intent(context, ChatEspecifico.class);
                                        // The sender pair uses Globales.id01 and nomb01 and the
                                        // receiver pair uses the member's origin and cleaned name;
                                        // both go in as Intent extras, so Usuario2 must be
                                        // Serializable or Parcelable.
                                        Usuario2 usuariochat = new Usuario2(Globales.id01, Globales.nomb01);
                                        Usuario2 usuariochat2 = new Usuario2(listaMensajes.get(getAdapterPosition()).getOrigen(), text);

                                        intent.putExtra("foto", listaMensajes.get(getAdapterPosition()).getOrigen());
                                        intent.putExtra("dom", Globales.dom);
                                        intent.putExtra("usuario", usuariochat);
                                        intent.putExtra("usuarioDestino", usuariochat2);
                                        context.startActivity(intent);
                                    } else {
                                        Toast.makeText(context, "Necesitas Registrarte para entrar a esta opción.", Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (opciones[i].equals("Agregar Contacto")) {
                                    if (!Globales.id01.equals("")) {
                                        Tabla tabla = new Tabla(context);
                                        // The server call is made only when buscarContacto returns
                                        // "V"; any other result shows "El Contacto ya Existe". The
                                        // name sent keeps any " (Administrador)" suffix, unlike
                                        // the chat path.
                                        String res = tabla.buscarContacto(listaMensajes.get(getAdapterPosition()).getOrigen());
                                        if (res.equals("V")) {
                                            agregarContacto(Globales.dom + "/insertar_contacto.php", listaMensajes.get(getAdapterPosition()).getOrigen(), listaMensajes.get(getAdapterPosition()).getNombre());
                                        } else {
                                            Toast.makeText(context, "El Contacto ya Existe", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(context, "Necesitas Registrarte para entrar a esta opción.", Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (opciones[i].equals("Eliminar Usuario")) {
                                    // These locals shadow the outer opciones and alertOpciones, so
                                    // inside the inner listener the labels refer to the
                                    // Aceptar/Cancelar array; this dialog uses the platform
                                    // AlertDialog, not the androidx one.
                                    final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                                    android.app.AlertDialog.Builder alertOpciones = new android.app.AlertDialog.Builder(context);
                                    alertOpciones.setTitle("Eliminar Usuario del Grupo");
                                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            if (opciones[i].equals("Aceptar")) {
                                                // The position is read when Aceptar is pressed and
                                                // becomes the index abandonar_grupo removes after
                                                // the server answers.
                                                abandonar_grupo(getAdapterPosition(), listaMensajes.get(getAdapterPosition()).getOrigen());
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
                    break;

            }
        }
    }

    /**
     * Agrega un miembro como contacto.
     *
     * @param URL Endpoint del servidor
     * @param id3 ID del contacto
     * @param nomb3 Nombre del contacto
     */
    private void agregarContacto(String URL, final String id3, final String nomb3) {
        // The progress dialog blocks the screen until either callback dismisses it.
        final ProgressDialog cargando = ProgressDialog.show(context, "Buscando Usuario...", "Espere por favor");
        final Tabla tabla = new Tabla(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cargando.dismiss();
                // The raw response text is passed to tabla.agregarCon with the current id, contact
                // id and name; the success toast shows for any successful HTTP response, whatever
                // its body says.
                tabla.agregarCon(response, Globales.id01, id3, nomb3);
                Toast.makeText(context, "Contacto Agregado", Toast.LENGTH_LONG).show();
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
                // Sent as POST form fields: id2 is the current user, id3 the member, nomb the
                // displayed name.
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id2", Globales.id01);
                parametros.put("id3", id3);
                parametros.put("nomb", nomb3);
                return parametros;
            }
        };
        // A new RequestQueue using CustomHurlStack is built for each call.
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * Elimina (abandona) al miembro del grupo.
     * Solo el administrador ve esta opción.
     *
     * @param id Posición en la lista
     * @param idd ID del usuario a eliminar
     */
    public void abandonar_grupo(final int id, final String idd) {
        final ProgressDialog cargando = ProgressDialog.show(context, "Eliminando Usuario...", "Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/abandonarGrupo.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cargando.dismiss();
                // The row at the captured index is removed for any successful HTTP response,
                // whatever the body holds; notifyItemRemoved animates only that row.
                listaMensajes.remove(id);
                notifyItemRemoved(id);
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

                // Hashtable rejects null values, so a null idGrupo or idd throws
                // NullPointerException when Volley builds the request body.
                Map<String, String> parametros = new Hashtable<>();
                parametros.put("id", idGrupo);
                parametros.put("usuario", idd);
                return parametros;
            }
        };
        // As in agregarContacto, each removal builds its own queue with CustomHurlStack.
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        requestQueue.add(stringRequest);

    }

    /**
     * Reemplaza la lista mostrada por la lista filtrada.
     *
     * @param filtroUsuarios Lista filtrada
     */
    public void filtrar(ArrayList<modeloIcono> filtroUsuarios) {
        // Replaces the reference rather than copying items, so later removals and counts act on
        // the filtered list; notifyDataSetChanged redraws every row.
        this.listaMensajes = filtroUsuarios;
        notifyDataSetChanged();

    }

}
