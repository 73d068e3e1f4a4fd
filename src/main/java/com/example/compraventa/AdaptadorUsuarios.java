/*
 * Shows the user's own products, where an entry with an empty codigo acts as an "add product" tile
 * and the others show an image, an optional price and a sold checkbox. Ticking the checkbox posts
 * the new state to cambiar_check.php and, on success, stores it in the item. Tapping a product
 * image opens a menu to view, describe, edit or delete it. Deleting posts to eliminar_producto.php
 * and then reloads the whole list through misproductos2, which puts an empty placeholder first and
 * writes the count against the cantidad limit into the produ label. Each server call builds its
 * own Volley queue with CustomHurlStack.
 */
package com.example.compraventa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * cantidad is the product limit as a string; every use goes through Integer.parseInt, so a
 * non-numeric value throws NumberFormatException there.
 */
public class AdaptadorUsuarios extends RecyclerView.Adapter<AdaptadorUsuarios.UsuarioViewHolder> {
    /**
     * listaUsuarios is held by reference and changed in place by misproductos2 and cambiarCheck;
     * listaUsuariosCop is filled only by misproductos2.
     */
    List<Usuario> listaUsuarios,listaUsuariosCop=new ArrayList<>();
    Context context;
    String dom,cantidad;
    TextView produ;


    public AdaptadorUsuarios(Context context,TextView produ, List<Usuario> listaUsuarios,String dom,String cantidad) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom=dom;
        this.cantidad=cantidad;
        this.produ=produ;

    }


    @Override
    public AdaptadorUsuarios.UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_contacto, viewGroup, false);

        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AdaptadorUsuarios.UsuarioViewHolder usuarioViewHolder, final int position) {
        // A non-empty price is wrapped with spaces and a dollar sign, e.g. "150" shows as " $150
        // "; an empty one clears text left by a recycled row.
        if(!listaUsuarios.get(position).getPrecio().isEmpty()) {
            usuarioViewHolder.txPrec.setText(" $"+listaUsuarios.get(position).getPrecio()+" ");
        }else{
            usuarioViewHolder.txPrec.setText("");
        }
        // Only "V" counts as sold; any other value unchecks the box, which also resets a recycled
        // checkbox.
        if(listaUsuarios.get(position).getVendido().equals("V")) {
            usuarioViewHolder.check.setChecked(true);
        }else{
            usuarioViewHolder.check.setChecked(false);
        }

        // A non-empty codigo marks a real product; the else branch draws the add tile.
        if(!listaUsuarios.get(position).getCodigo().isEmpty()) {
            usuarioViewHolder.check.setVisibility(View.VISIBLE);
            usuarioViewHolder.txPrec.setVisibility(View.VISIBLE);

            String ruta = context.getExternalFilesDir("productos") +"/"+listaUsuarios.get(position).getCodigo()+".png";
            File f = new File(ruta);

            // The local copy at <external files>/productos/<codigo>.png is preferred; only that
            // path sets an error drawable.
            if(f.exists()){
                Uri imageUri = Uri.fromFile(new File(context.getExternalFilesDir("productos") +"/"+listaUsuarios.get(position).getCodigo()+".png"));
                Glide.with(context)
                        .load(imageUri)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.productos)
                        .into(usuarioViewHolder.imageV);
            }else {
                // Without a local file the low-resolution copy is loaded from dom, with Glide's
                // disk cache off so it is fetched on every bind.
                Glide.with(context)
                        .load(dom + "/productos/low/" + listaUsuarios.get(position).getCodigo() + ".png")
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(usuarioViewHolder.imageV);
            }
        }else{
            // INVISIBLE rather than GONE keeps the tile the same size as product rows.
            usuarioViewHolder.check.setVisibility(View.INVISIBLE);
            usuarioViewHolder.txPrec.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(R.drawable.nuevop).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(usuarioViewHolder.imageV);
        }
        // Listeners are set again on each bind; the holder handles all clicks and looks up the
        // position when clicked.
        usuarioViewHolder.setOnClickListeners();
    }


    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }


    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView txPrec;
        Context context;
        ImageView imageV;
        CheckBox check;

        public UsuarioViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            txPrec = itemView.findViewById(R.id.textView45);
            imageV = itemView.findViewById(R.id.imageNoti);
            check = itemView.findViewById(R.id.checkBox2);
        }
        void setOnClickListeners() {
            imageV.setOnClickListener(this);
            check.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            int ide = v.getId();
            final int po = getAdapterPosition();
            // By the time onClick runs the CheckBox has already toggled, so checked sends "V" and
            // unchecked sends "F".
            if(ide==R.id.checkBox2) {
                final String idp=listaUsuarios.get(po).getCodigo();
                if (check.isChecked()) {
                    cambiarCheck(dom+"/cambiar_check.php","V",idp,po);
                    
                } else {
                    cambiarCheck(dom+"/cambiar_check.php","F",idp, po);
                }
            }
            if(ide==R.id.imageNoti) {
                // The add tile has an empty codigo, so it skips the menu and goes to the limit
                // check instead.
                if(!listaUsuarios.get(getAdapterPosition()).getCodigo().isEmpty()) {
                    final CharSequence[] opciones = {"Ver Producto", "Ver Descripcion", "Modificar Producto", "Eliminar Producto", "Cancelar"};
                    AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                    alertOpciones.setTitle("Elija una Opcion...");
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Options are matched by their label text, so renaming an entry in
                            // opciones needs the matching comparison changed too.
                            if (opciones[which].equals("Ver Producto")) {
                                Intent intent = new Intent(UsuarioViewHolder.this.context, Ver.class);
                                intent.putExtra("grupo", "productos");
                                intent.putExtra("cod",listaUsuarios.get(po).getCodigo());
                                intent.putExtra("dom", dom);
                                intent.putExtra("que", "producto");
                                intent.putExtra("audio", "");
                                UsuarioViewHolder.this.context.startActivity(intent);
                            }
                            if (opciones[which].equals("Modificar Producto")) {
                                Intent intent = new Intent(UsuarioViewHolder.this.context, productos2.class);
                                intent.putExtra("cod",listaUsuarios.get(po).getCodigo());
                                intent.putExtra("dom", dom);
                                intent.putExtra("id",listaUsuarios.get(po).getIdcli());
                                intent.putExtra("prod",listaUsuarios.get(po).getProducto());
                                intent.putExtra("prec",listaUsuarios.get(po).getPrecio());
                                intent.putExtra("rubro",listaUsuarios.get(po).getRubro());
                                intent.putExtra("que",listaUsuarios.get(po).getQue());
                                UsuarioViewHolder.this.context.startActivity(intent);
                            }
                            if (opciones[which].equals("Eliminar Producto")) {
                                // A second confirmation dialog; only "Aceptar" starts the
                                // deletion.
                                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                                AlertDialog.Builder alertOpciones = new AlertDialog.Builder(UsuarioViewHolder.this.context);
                                alertOpciones.setTitle("Desea eliminar este Producto");
                                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (opciones[which].equals("Aceptar")) {
                                            eliminarProducto(dom+"/eliminar_producto.php",listaUsuarios.get(po).getCodigo(),po);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alertOpciones.show();
                            }
                            if (opciones[which].equals("Ver Descripcion")) {
                                mensajePersonalizado(listaUsuarios.get(getAdapterPosition()).getQue(), listaUsuarios.get(getAdapterPosition()).getProducto());
                            }
                            if (opciones[which].equals("CANCELAR")) {
                                dialog.dismiss();
                            }
                        }
                    });
                    alertOpciones.show();
                }else{
                    // The size includes the placeholder, so this allows at most cantidad real
                    // products: with cantidad "5", four products give size 5 and 5 < 6 opens the
                    // form, while five products give 6 and the toast shows.
                    if(listaUsuarios.size()<Integer.parseInt(cantidad)+1) {
                        Intent intent = new Intent(context, productos.class);
                        context.startActivity(intent);
                    }else {
                        Toast.makeText(context, "Tu limite de productos es " + cantidad, Toast.LENGTH_LONG).show();
                    }
                }
            }


        }
    }
    /**
     * Posts the codigo, and on success reloads the list and removes the local image for that
     * codigo; the progress dialog is closed on both success and error.
     */
    private void eliminarProducto(String URL,final String cod,final int pos) {

        final ProgressDialog cargando = ProgressDialog.show(context, "Eliminando Producto...", "Espere por favor");
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response body is not inspected; any successful HTTP reply is treated as a
                // completed deletion.
                Toast.makeText(context, "Producto Eliminado", Toast.LENGTH_LONG).show();
                // The reload URL carries the logged-in id from Globales.id01 and cantidad as tot.
                misproductos2(dom+"/obtenerdatos.php?id="+Globales.id01+"&tot="+cantidad);
                String ruta = context.getExternalFilesDir("productos") +"/"+cod+".png";
                File f = new File(ruta);

                if(f.exists()){
                    f.delete();
                }
               // This label is replaced again when the misproductos2 response arrives with the "de
               // cantidad" form.
               produ.setText("MIS PRODUCTOS ("+Integer.toString(listaUsuarios.size()-1)+")");
                cargando.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(context, "SIN CONEXION" , Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("codigo", cod);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * Sends ch and id to the server; the checkbox has already changed on screen before the reply.
     */
    private void cambiarCheck(String URL,final String ch,final String idp,final int po) {

        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(context, "PRODUCTO MODIFICADO", Toast.LENGTH_LONG).show();
                // The model changes only on success; on error vendido keeps its old value, so the
                // next bind sets the box back from it.
                listaUsuarios.get(po).setVendido(ch);
                notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "SIN CONEXION" , Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("ch", ch);
                parametros.put("id", idp);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * Shows a cancelable dialog with tque in one text view and tdes in the other.
     */
    private void mensajePersonalizado(String tque,String tdes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, hence the lint suppression; the dialog supplies the parent
        // when shown.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.mensaje_personalizado,null);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();

        TextView que= view.findViewById(R.id.textView37);
        TextView des= view.findViewById(R.id.textView14);
        // The texts can be set after show() because the views belong to the already attached
        // inflated layout.
        que.setText(tque);
        des.setText(tdes);

    }
    /**
     * Clears both lists and refreshes before sending the request, so the screen empties right away
     * and stays empty if the request fails.
     */
    private void misproductos2(String URL) {

        listaUsuarios.clear();
        listaUsuariosCop.clear();
        notifyDataSetChanged();
        RequestQueue requestQueue = Volley.newRequestQueue(context,new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                    // The all-empty Usuario goes first so that position 0 always binds as the add
                    // tile.
                    listaUsuarios.add(new Usuario("","","","","","","","","","","","","","",""));

                    for(int i=0; i<jsonArray.length(); i++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String idprodu = jsonObject1.getString("idprodu");
                        String idcliente = jsonObject1.getString("idcliente");
                        String producto = jsonObject1.getString("producto");
                        String precio = jsonObject1.getString("precio");
                        String vendido = jsonObject1.getString("vendido");
                        String fecha = jsonObject1.getString("fecha");
                        String nombre = jsonObject1.getString("nombre");
                        String rubro = jsonObject1.getString("rubro");
                        String ciudad = jsonObject1.getString("ciudad");
                        String que = jsonObject1.getString("que");
                        String cant = jsonObject1.getString("cantidad");


                        // The four empty strings fill constructor slots this response does not
                        // provide, and cant goes last.
                        listaUsuarios.add(new Usuario(idprodu, idcliente, producto, precio,vendido,fecha,nombre, rubro,ciudad,que,"","","","",cant));

                    }
                    // The size minus the placeholder is compared with the limit; e.g. cantidad 3
                    // and five products give 6 entries, so only indexes 0 to 3 go into
                    // listaUsuariosCop and the label reads "(3 de 3)".
                    if(listaUsuarios.size()-1<=Integer.parseInt(cantidad)) {
                        for (int i = 0; i < listaUsuarios.size(); i++) {
                            listaUsuariosCop.add(listaUsuarios.get(i));
                        }
                        produ.setText("MIS PRODUCTOS/SERVICIOS ("+Integer.toString(listaUsuarios.size()-1)+" de "+cantidad+")");
                    }else {
                        for (int i =0; i<Integer.parseInt(cantidad)+1; i++) {
                            listaUsuariosCop.add(listaUsuarios.get(i));
                        }
                        produ.setText("MIS PRODUCTOS/SERVICIOS ("+Integer.toString(listaUsuariosCop.size()-1)+" de "+cantidad+")");
                    }
                    notifyDataSetChanged();


                } catch (JSONException e) {
                    // A malformed response is only logged, and the list keeps whatever was added
                    // before the failure.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        requestQueue.add(stringRequest);
    }
    /**
     * Replaces the list reference rather than copying into it, so later reloads and check updates
     * act on the list passed in here.
     */
    public void filtrar(ArrayList<Usuario> filtroUsuarios) {
        listaUsuarios=filtroUsuarios;
        notifyDataSetChanged();
    }

}
