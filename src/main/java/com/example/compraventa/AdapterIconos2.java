/*
 * Lists ratings or reactions in a RecyclerView and lets the signed-in user act on each row through
 * dialogs. Binding fills a row from a modeloIcono2 entry and loads the author's avatar with Glide.
 * A tap on the avatar opens an options menu whose entries depend on whether the row's author is
 * Globales.id01. Edits, deletions and contact additions each post a form to a server path under
 * Globales.dom through a new Volley queue. Only the success callbacks change listaMensajes, the
 * counters or the local Tabla store, and they then notify the adapter so the rows redraw.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one rating (or, with neg null, one reaction) per row: author name, icon, comment marker
 * and avatar. ticon1 and ticon2 are counters outside the list that are kept in step with
 * deletions, and neg decides which kind of owner the edit and delete requests name.
 */
public class AdapterIconos2 extends RecyclerView.Adapter<AdapterIconos2.UsuarioViewHolder> {
    /**
     * Displayed counters that hold plain integer text; a deletion parses and decrements one of
     * them, so non-numeric text there would make Integer.parseInt throw inside the response
     * callback.
     */
    TextView ticon1,ticon2;
    /**
     * Edit and delete are only offered when neg is not null, so the neg.isEmpty() calls in the
     * request parameters are only reached with a value.
     */
    String neg;
    Context context;
    /**
     * Shared with the caller; the adapter removes from and changes entries in this list directly,
     * so the caller sees the same changes.
     */
    List<modeloIcono2> listaMensajes;

    public AdapterIconos2(Context context, List<modeloIcono2> listaMensajes,TextView ticon1,TextView ticon2,String neg) {
        this.context = context;
        this.listaMensajes = listaMensajes;
        this.ticon1 = ticon1;
        this.ticon2 = ticon2;
        this.neg = neg;
    }

    @Override
    public AdapterIconos2.UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_icono, viewGroup, false);
        AdapterIconos2.UsuarioViewHolder mholder = new AdapterIconos2.UsuarioViewHolder(view);
        return (mholder);
    }

    @Override
    public void onBindViewHolder(final UsuarioViewHolder usuarioViewHolder, final int posicion) {
        // Every view state is set on each bind, because recycled holders keep whatever visibility
        // and image the previous row left.
        usuarioViewHolder.txNomb.setText(listaMensajes.get(posicion).getNombre());
        usuarioViewHolder.like.setVisibility(View.VISIBLE);
        if(listaMensajes.get(posicion).getComentario().trim().isEmpty()){
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not
            // they have a comment.
            usuarioViewHolder.comen.setVisibility(View.INVISIBLE);
        }
        else{
            usuarioViewHolder.comen.setVisibility(View.VISIBLE);
        }
        // "S" or the reaction "1" selects icono1, the reactions "3" and "4" icono3 and icono4, and
        // any other value shows icono2.
        if(listaMensajes.get(posicion).getIcono().equals("S") || listaMensajes.get(posicion).getIcono().equals("1")){usuarioViewHolder.like.setImageResource(R.drawable.icono1);}
        else if(listaMensajes.get(posicion).getIcono().equals("3")){usuarioViewHolder.like.setImageResource(R.drawable.icono3);}
        else if(listaMensajes.get(posicion).getIcono().equals("4")){usuarioViewHolder.like.setImageResource(R.drawable.icono4);}
        else{usuarioViewHolder.like.setImageResource(R.drawable.icono2);}
        // The avatar path is built from the author id (for example id 12 gives
        // "/clientes/low/12.png"). With no disk cache, the file is fetched again unless Glide's
        // memory cache still holds it. Both the placeholder and the error image are the default
        // face.
        Glide.with(context).load(Globales.dom+"/clientes/low/"+listaMensajes.get(posicion).getOrigen()+".png").placeholder(R.drawable.cara).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.cara).into(usuarioViewHolder.imageV);
        // Listeners are attached again on every bind; the handlers look up the row with
        // getAdapterPosition at click time, so they follow the item after earlier removals shift
        // positions.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }

    /**
     * Holds one row's views and handles taps on the comment marker and the avatar. Its context
     * field shadows the adapter's, so inside the holder context is the item view's context.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView txNomb;
        Context context;
        CircularImageView imageV;
        ImageView comen,like;

        public UsuarioViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            txNomb =(TextView)itemView.findViewById(R.id.textView77);
            imageV = (CircularImageView)itemView.findViewById(R.id.imageV4);
            comen  =(ImageView)itemView.findViewById(R.id.imageView33);
            like  =(ImageView)itemView.findViewById(R.id.imageView34);

        }

        /**
         * The holder itself is the click listener for both views, and onClick tells them apart by
         * view id.
         */
        void setOnClickListeners() {
            imageV.setOnClickListener(this);
            comen.setOnClickListener(this);
            imageV.setOnLongClickListener(
             new View.OnLongClickListener() {
                  @Override
                 public boolean onLongClick(View v) {
                     // Returning false does not consume the long press, so it does not block the
                     // normal click handling.
                     return false;
                 }
             }
      );

        }

        @Override
        public void onClick(View v) {
            int ide = v.getId();
            // A tap on the comment marker shows the author's name as the title and the full
            // comment text as the body.
            if(ide == R.id.imageView33) {
                mensajePersonalizado(listaMensajes.get(getAdapterPosition()).getNombre(),listaMensajes.get(getAdapterPosition()).getComentario());
            }
            // With neg null (the reactions to a post or comment) the user's own row is no rating to
            // edit or delete, so a tap on it does nothing.
            if(ide == R.id.imageV4 && (neg != null || !listaMensajes.get(getAdapterPosition()).getOrigen().equals(Globales.id01))) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                imageV.startAnimation(animation);
                // The menu labels are compared by text in the item handler below, so any label
                // changed here must be changed in the matching equals check.
                final CharSequence[] opciones;

                // The author of the rating may edit or delete it; anyone else may contact them
                if(listaMensajes.get(getAdapterPosition()).getOrigen().equals(Globales.id01)){
                    opciones = new CharSequence[]{"Editar Comentario", "Eliminar Calificación","Cancelar"};
                }
                else{opciones= new CharSequence[]{"Mandar Mensaje", "Agregar Contacto", "Cancelar"};}
                final CharSequence[] sequences = opciones;
                androidx.appcompat.app.AlertDialog.Builder alertOpciones = new androidx.appcompat.app.AlertDialog.Builder(context);
                alertOpciones.setTitle("Elija una Opción");
                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sequences[which].equals("Editar Comentario")) {
                            // The current comment is prefilled, and the position is passed so the
                            // edit callback updates the same row.
                            mostrarDialogoMensaje2(listaMensajes.get(getAdapterPosition()).getComentario(),getAdapterPosition());
                        }
                        if (sequences[which].equals("Eliminar Calificación")) {
                            // A second confirmation menu; only "Aceptar" sends the deletion.
                            final CharSequence[] opciones1 = { "Aceptar", "Cancelar"};
                            androidx.appcompat.app.AlertDialog.Builder alertOpciones = new androidx.appcompat.app.AlertDialog.Builder(context);
                            alertOpciones.setTitle("Eliminar Calificación");
                            alertOpciones.setItems(opciones1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (opciones1[which].equals("Aceptar")) {
                                        // Sends the rating id and the current position; the row
                                        // and counter change only after the server answers.
                                        eliminaCalif(Globales.dom+"/elimina_calificacion.php",listaMensajes.get(getAdapterPosition()).getId(),getAdapterPosition());
                                    }
                                    if (opciones1[which].equals("Cancelar")) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            alertOpciones.show();
                        }
                        if (sequences[which].equals("Mandar Mensaje")) {
                            // An empty Globales.id01 is treated as not registered, and the chat is
                            // refused with a toast.
                            if(!Globales.id01.equals("")) {
                                String nombContacto = listaMensajes.get(getAdapterPosition()).getNombre();
                                // Drops the role suffix so the chat shows the bare name, for
                                // example "X (Administrador)" becomes "X".
                                if (listaMensajes.get(getAdapterPosition()).getNombre().contains(" (Administrador)")){nombContacto = nombContacto.replace(" (Administrador)","");}
                                Intent intent = new Intent(context, ChatEspecifico.class);
                                Usuario2 usuariochat = new Usuario2(Globales.id01, Globales.nomb01);
                                // The chat opens with the current user as sender and the row's
                                // author as recipient, and the author id is also passed as "foto".
                                Usuario2 usuariochat2 = new Usuario2(listaMensajes.get(getAdapterPosition()).getOrigen(), nombContacto);
                                intent.putExtra("foto", listaMensajes.get(getAdapterPosition()).getOrigen());
                                intent.putExtra("dom", Globales.dom);
                                intent.putExtra("usuario", usuariochat);
                                intent.putExtra("usuarioDestino", usuariochat2);
                                context.startActivity(intent);
                            }
                            else{Toast.makeText(context,"Necesitas Registrarte para entrar a esta opción.",Toast.LENGTH_LONG).show();}
                        }
                        if (sequences[which].equals("Agregar Contacto")) {
                            if(!Globales.id01.equals("")) {
                                Tabla tabla = new Tabla(context);
                                // The lookup runs on the local Tabla store before any network
                                // call. Only the answer "V" leads to the insert request; any other
                                // answer is reported as an existing contact.
                                String consulta = tabla.buscarContacto(listaMensajes.get(getAdapterPosition()).getOrigen());
                                if (consulta.equals("V")) {
                                    agregarContacto(Globales.dom + "/insertar_contacto.php", listaMensajes.get(getAdapterPosition()).getOrigen(), listaMensajes.get(getAdapterPosition()).getNombre());
                                }
                                else
                                  {Toast.makeText(context,"El Contacto ya Existe",Toast.LENGTH_LONG).show();}
                            }
                            else{Toast.makeText(context,"Necesitas Registrarte para entrar a esta opción.",Toast.LENGTH_LONG).show();}
                        }

                        if (sequences[which].equals("Cancelar")) {
                            dialog.dismiss();
                        }


                    }
                });
                alertOpciones.show();

            }
        }
    }
    private void agregarContacto(String URL, final String id3, final String nomb3) {
        // The progress dialog is shown before queuing and is dismissed in both the success and
        // error callbacks.
        final ProgressDialog cargando = ProgressDialog.show(context, "Buscando Usuario...", "Espere por favor");
        final Tabla tabla=new Tabla(context);
        StringRequest stringRequest =new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        cargando.dismiss();
                        // The raw server response is handed to Tabla together with the current
                        // user id, the contact id and the name, which stores the contact locally.
                        tabla.agregarCon(response, Globales.id01, id3,nomb3);
                        Toast.makeText(context,"Contacto Agregado",Toast.LENGTH_LONG).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cargando.dismiss();
                        Toast.makeText(context,"SIN CONEXION",Toast.LENGTH_LONG).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros=new HashMap<>();
                // id2 is the signed-in user, id3 the contact being added, and nomb the name as
                // shown in the row, including any role suffix.
                parametros.put("id2", Globales.id01);
                parametros.put("id3", id3);
                parametros.put("nomb", nomb3);

                return parametros;
            }
        };
        CustomHurlStack customHurlStack = new CustomHurlStack();
        // A new request queue is built for each call with the CustomHurlStack transport.
        RequestQueue requestQueue = Volley.newRequestQueue(context, customHurlStack);
        requestQueue.add(stringRequest);
    }
    private void eliminaCalif(String URL, final String id, final int pos) {
        final ProgressDialog cargando = ProgressDialog.show(context, "Eliminando Calificación...", "Espere por favor");
        final Tabla tabla=new Tabla(context);
        StringRequest stringRequest =new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        int cont;

                        // The counter is chosen from the row's icon before the row is removed, so
                        // this read must stay ahead of remove. A rating "S" lowers ticon1 (for
                        // example "5" becomes "4"), and any other icon lowers ticon2.
                        if(listaMensajes.get(pos).getIcono().equals("S")){cont=Integer.parseInt(ticon1.getText().toString())-1;ticon1.setText(Integer.toString(cont));}
                        else{cont=Integer.parseInt(ticon2.getText().toString())-1;ticon2.setText(Integer.toString(cont));}

                        cargando.dismiss();

                        // pos is the position captured when the request was sent, and the removal
                        // runs on any successful response regardless of its body.
                        listaMensajes.remove(pos);
                        // notifyItemRemoved animates just this row out and shifts the positions of
                        // the rows after it.
                        notifyItemRemoved(pos);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cargando.dismiss();
                        Toast.makeText(context,"SIN CONEXION",Toast.LENGTH_LONG).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // "N" when the ratings belong to a business, "U" when they belong to a user
                String cual="U";
                // Any non-empty neg sends "N"; an empty neg keeps "U".
                if(!neg.isEmpty()){cual="N";}
                Map<String,String> parametros=new HashMap<>();
                parametros.put("id", id);
                parametros.put("cual", cual);
                return parametros;
            }
        };
        CustomHurlStack customHurlStack = new CustomHurlStack();
        RequestQueue requestQueue = Volley.newRequestQueue(context, customHurlStack);
        requestQueue.add(stringRequest);
    }
    private void mostrarDialogoMensaje2(String txt, final int po){
        final AlertDialog.Builder builder=new AlertDialog.Builder(context);
        final View view= LayoutInflater.from(context).inflate(R.layout.mensaje3,null);
        builder.setView(view);
        final AlertDialog dialog=builder.create();
        // Back press and outside taps cannot close this dialog; only the back image, op1 or op2
        // can.
        dialog.setCancelable(false);
        dialog.show();
        final EditText txt1 = view.findViewById(R.id.etTexto2);
        final ImageView txAtras =view.findViewById(R.id.imageView1122);
        final TextView op1 =view.findViewById(R.id.textView50);
        final TextView op2 =view.findViewById(R.id.textView228);
        final TextView titu =view.findViewById(R.id.textView240);
        txt1.setText(txt);
        titu.setText("MODIFICAR COMENTARIO");
        txAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit is sent only when the new text is non-empty and differs from the stored
                // comment, for example unchanged text gives the "SIN CAMBIOS" toast. The dialog
                // closes in both cases.
                if(!txt1.getText().toString().equals(listaMensajes.get(po).getComentario()) && !txt1.getText().toString().equals("")) {
                    modificar_mensaje(Globales.dom + "/modificar_comentario.php", txt1.getText().toString(), po, listaMensajes.get(po).getId());
                }
                else{Toast.makeText(context, "SIN CAMBIOS", Toast.LENGTH_LONG).show();}
                dialog.dismiss();
            }
        });
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    private void modificar_mensaje(String URL, String texto, final int pos,final String ide) {
        String URLF= URL;
        final ProgressDialog cargando = ProgressDialog.show(context, "Modificando Comentario...", "Espere por favor");
        StringRequest stringRequest =new StringRequest(Request.Method.POST, URLF,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The local comment changes only after the server answers; on an error the
                        // row keeps its old text.
                        listaMensajes.get(pos).setComentario(texto);
                        // Rebinding the row also updates the comment marker, which becomes visible
                        // if the comment was previously blank.
                        notifyItemChanged(pos);
                        cargando.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                        cargando.dismiss();
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String cual="U";
                if(!neg.isEmpty()){cual="N";}
                Map<String,String> parametros=new HashMap<>();
                parametros.put("id", ide);
                parametros.put("texto", texto);
                // The owner kind is worked out the same way as in eliminaCalif.
                parametros.put("cual", cual);
                return parametros;
            }
        };
        CustomHurlStack customHurlStack = new CustomHurlStack();
        RequestQueue requestQueue = Volley.newRequestQueue(context, customHurlStack);
        requestQueue.add(stringRequest);
    }
    private void mensajePersonalizado(String tque,String tdes){
        final AlertDialog.Builder builder=new AlertDialog.Builder(context);
        final View view= LayoutInflater.from(context).inflate(R.layout.mensaje_personalizado,null);
        builder.setView(view);
        final AlertDialog dialog2=builder.create();
        // Unlike the edit dialog, this read-only view can be closed by back press or an outside
        // tap.
        dialog2.setCancelable(true);
        dialog2.show();
        final TextView que = view.findViewById(R.id.textView37);
        final TextView des = view.findViewById(R.id.textView14);
        final TextView barr = view.findViewById(R.id.textView331);
        // The third text view is hidden because this dialog only needs a title and a body.
        que.setText(tque);des.setText(tdes);barr.setVisibility(View.INVISIBLE);
    }

}
