/*
 * Binds a list of MensajeResp replies to item_rv_mensaje rows, showing the sender name, the text,
 * the date and an avatar loaded from the server at dom. Rows whose IdMens is "ADMIN" get a purple
 * background, a collapsed bar and the date only. Other rows get the layout's own background and
 * the date plus the time. Tapping the avatar on your own reply leads through two dialogs to
 * eliminar_mensaje, which POSTs the deletion and removes the row on success. Tapping another
 * user's avatar opens ChatEspecifico. The fields dom, id, nomb and grupo are shared by binding,
 * clicks and the request.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdapterResp extends RecyclerView.Adapter<AdapterResp.ViewHolderMensajes> {

    Context contexto;
    ArrayList<MensajeResp> listaMensajes;
    /**
     * dom is the server base that the avatar and deletion URLs are built on. id and nomb identify
     * the current user for the ownership check and the chat. grupo is sent with each deletion.
     */
    String dom,id,nomb,dire,celu,grupo;

    public AdapterResp(Context contexto, ArrayList<MensajeResp> listaMensajes,String dom,String id,String nomb,String dire,String celu,String grupo) {
        this.contexto = contexto;
        this.listaMensajes = listaMensajes;
        this.dom = dom;
        this.id = id;
        this.nomb = nomb;
        this.dire = dire;
        this.celu = celu;
        this.grupo = grupo;
    }

    @NonNull
    @Override
    public ViewHolderMensajes onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_mensaje,null,false);
        return new ViewHolderMensajes(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterResp.ViewHolderMensajes viewHolderMensajes, int i) {
        viewHolderMensajes.tvNombreUsuario.setText(listaMensajes.get(i).getNombre());
        viewHolderMensajes.tvMensaje.setText(listaMensajes.get(i).getMensaje());

        // The avatar path is dom + /clientes/low/ + the reply's origin + .png, so origin 42 gives
        // dom/clientes/low/42.png. The image is not kept in the disk cache, and the cara drawable
        // shows until it arrives.
        Glide.with(contexto)
                .load(dom+"/clientes/low/"+listaMensajes.get(i).getOrigen()+".png")
                .placeholder(R.drawable.cara)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewHolderMensajes.image2);

        // The icon strip and image1 are hidden and squeezed to 1 pixel high on every bind, because
        // INVISIBLE alone would still reserve their space.
        viewHolderMensajes.iconos.setVisibility(View.INVISIBLE);
        viewHolderMensajes.iconos.getLayoutParams().height = 1;
        viewHolderMensajes.image1.getLayoutParams().height = 1;
        viewHolderMensajes.image1.setVisibility(View.INVISIBLE);

        // Recycled holders keep the last row's styling, so both branches must set the background,
        // the bar height and the colors every time.
        if(listaMensajes.get(i).getIdMens().equals("ADMIN")){
            viewHolderMensajes.tvFecha.setText(listaMensajes.get(i).getFecha());
            viewHolderMensajes.ct.setBackground(new ColorDrawable(Color.parseColor("#5E35B1")));
            // A height of 0 hides the bar for admin rows. The other branch restores the altoBarra
            // value captured in the holder constructor.
            viewHolderMensajes.barra.getLayoutParams().height = 0;
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.WHITE);
            viewHolderMensajes.tvFecha.setTextColor(Color.WHITE);
            viewHolderMensajes.image2.setBorderColor(Color.WHITE);
            viewHolderMensajes.tvMensaje.setTextColor(Color.WHITE);
        }else{//CUALQUIER DEMAS USUARIOS
            viewHolderMensajes.tvFecha.setText(listaMensajes.get(i).getFecha()+" - "+listaMensajes.get(i).getHora());
            // fondo is the background the layout had when the holder was built, and setting it
            // undoes the purple left by an earlier admin row.
            viewHolderMensajes.ct.setBackground(viewHolderMensajes.fondo);
            viewHolderMensajes.barra.getLayoutParams().height = viewHolderMensajes.altoBarra;

            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.BLACK);
            viewHolderMensajes.tvFecha.setTextColor(Color.BLACK);
            viewHolderMensajes.image2.setBorderColor(Color.BLACK);
            viewHolderMensajes.tvMensaje.setTextColor(Color.BLACK);

        }

        // This runs after the branch above, so text and border colors always follow the theme:
        // black for "B" and white otherwise, whatever the row type.
        if(Globales.tema.equals("B")){
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.BLACK);
            viewHolderMensajes.tvFecha.setTextColor(Color.BLACK);
            viewHolderMensajes.image2.setBorderColor(Color.BLACK);
            viewHolderMensajes.tvMensaje.setTextColor(Color.BLACK);
        }else{
            viewHolderMensajes.tvNombreUsuario.setTextColor(Color.WHITE);
            viewHolderMensajes.tvFecha.setTextColor(Color.WHITE);
            viewHolderMensajes.image2.setBorderColor(Color.WHITE);
            viewHolderMensajes.tvMensaje.setTextColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }

    /**
     * Caches the row's views plus the original background and bar height, and handles taps on the
     * avatar.
     */
    public class ViewHolderMensajes extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvNombreUsuario,tvMensaje,tvFecha;
        CircularImageView image2;
        ImageView image1;
        ConstraintLayout iconos,ct;
        TextView barra;
        Drawable fondo;
        int altoBarra;

        public ViewHolderMensajes(@NonNull final View itemView) {
            super(itemView);
            barra = (TextView) itemView.findViewById(R.id.textView53);
            tvNombreUsuario =  (TextView) itemView.findViewById(R.id.tvNombreUsuario);
            tvMensaje =  (TextView) itemView.findViewById(R.id.tvMensaje);
            tvFecha =  (TextView) itemView.findViewById(R.id.tvFecha);
            image1 = (ImageView) itemView.findViewById(R.id.imageView17);
            image2 = (CircularImageView) itemView.findViewById(R.id.imageV2);
            ct = (ConstraintLayout) itemView.findViewById(R.id.ct);
            iconos = (ConstraintLayout) itemView.findViewById(R.id.iconos);
            // These are captured before any bind changes them, so onBindViewHolder can restore
            // them for non-admin rows.
            fondo = ct.getBackground();
            altoBarra = barra.getLayoutParams().height;

            // Only the avatar gets this listener, so onClick only ever sees R.id.imageV2.
            image2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // po is read once here and reused inside the dialog callbacks, which run later.
            final int po = getAdapterPosition();

            switch (v.getId()) {

                case R.id.imageV2:
                    // Admin replies open no dialog.
                    if(listaMensajes.get(getAdapterPosition()).getIdMens().equals("ADMIN")){

                    }else {
                        // A reply whose origin equals the current user's id belongs to that user
                        // and can be deleted.
                        if (listaMensajes.get(getAdapterPosition()).getOrigen().equals(id)) {
                            //ELIMINAR LA RESPUESTA
                            final CharSequence[] opciones = {"Eliminar Respuesta", "Cancelar"};
                            final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                            alertOpciones.setTitle("Elija una Opcion");
                            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    // Options are matched by their label text, so changing a label
                                    // also means changing this comparison.
                                    if (opciones[i].equals("Eliminar Respuesta")) {
                                        final CharSequence[] opciones1 = {"Aceptar", "Cancelar"};
                                        final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                                        alertOpciones.setTitle("Desea eliminar esta Respuesta");
                                        alertOpciones.setItems(opciones1, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int i) {
                                                if (opciones1[i].equals("Aceptar")) {
                                                    // Passes the reply's IdMens and IdMensaje and the
                                                    // row position captured at tap time.
                                                    eliminar_mensaje(dom + "/eliminarMensajeResp.php",
                                                            listaMensajes.get(po).getIdMens(),
                                                            listaMensajes.get(po).getIdMensaje(), po);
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
                            // Chat needs a non-empty Globales.id01. Otherwise a registration toast
                            // is shown.
                            if (!Globales.id01.equals("")) {
                                final CharSequence[] opciones = {"Enviar Mensaje", "Cancelar"};
                                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(contexto);
                                alertOpciones.setTitle("Seleccione una Opcion");
                                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {

                                        if (opciones[i].equals("Enviar Mensaje")) {
                                            Intent chat = new Intent(contexto, ChatEspecifico.class);
                                            // The sender is the current user (id, nomb) and the
                                            // destination is the reply's author. The author's
                                            // origin also serves as the photo key.
                                            Usuario2 usuariochat = new Usuario2(id, nomb);
                                            Usuario2 usuariochat2 = new Usuario2(listaMensajes.get(po).getOrigen(),listaMensajes.get(po).getNombre());
                                            chat.putExtra("foto", listaMensajes.get(po).getOrigen());
                                            chat.putExtra("dom", dom);
                                            chat.putExtra("usuario", usuariochat);
                                            chat.putExtra("usuarioDestino", usuariochat2);
                                            contexto.startActivity(chat);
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
                    break;
            }
        }
    }


    /**
     * POSTs grupo, the reply's IdMens as id and its IdMensaje as id2 to URL. The id parameter here
     * shadows the adapter's id field. On success the row at pos is removed locally and the shared
     * Globales.freshComentarios flag is set. On error only a no-connection toast is shown and the
     * list is left unchanged.
     */
    private void eliminar_mensaje(String URL,String id,String idmensaje,final int pos) {

        // A new request queue is created on every call, using CustomHurlStack as its HTTP stack.
        RequestQueue requestQueue = Volley.newRequestQueue(contexto,new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(contexto, "Respuesta Eliminada", Toast.LENGTH_LONG).show();
                // The response body is not inspected: any successful response removes the row, and
                // then the whole list is redrawn.
                listaMensajes.remove(pos);
                notifyDataSetChanged();
                Integer.toString(listaMensajes.size() - 1);
                Globales.freshComentarios = true;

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
                parametros.put("grupo", grupo);
                parametros.put("id", id);
                parametros.put("id2", idmensaje);
                return parametros;

            }
        };

        requestQueue.add(stringRequest);
    }


}
