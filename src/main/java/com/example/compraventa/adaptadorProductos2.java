/*
 * Shows a list of Usuario product records as rows and handles each row's actions against the
 * server whose base address is held in dom. onBindViewHolder fills the name with its quantity, the
 * price, the category and the sold checkbox, and loads a thumbnail with Glide. The holder listens
 * to its own views and sends each tap by view id. A checkbox tap posts the sold flag and updates
 * the local record only on success. Tapping the image opens Ver, the name shows a dialog, modify
 * opens productos2, and delete confirms, then posts the deletion and removes the row and its
 * cached image. The adapter shares listaUsuarios by reference with its creator and reads and
 * writes flags in Globales.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class adaptadorProductos2 extends RecyclerView.Adapter<adaptadorProductos2.UsuarioViewHolder>{
    /**
     * dom is the server base from which every request URL and thumbnail URL is built, and
     * listaUsuarios is the caller's own list, so a removal here changes the caller's list as well.
     */
    Context context;
    List<Usuario> listaUsuarios;
    String dom,id;

    public adaptadorProductos2(Context context, List<Usuario> listaUsuarios, String dom, String id) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dom;
        this.id = id;
    }


    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // inflamos la vista del item (item_rv_usuario4) y la pasamos al constructor de UsuarioViewHolder
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_usuario4, viewGroup, false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(UsuarioViewHolder usuarioViewHolder, int i) {
        // la cantidad solo se muestra si no esta vacia ni es cero
        String pro2 = "("+listaUsuarios.get(i).getCant()+")";
        // Setting pro2 to an empty string drops the parenthesised suffix, so both "" and "0" give
        // a bare name.
        if (listaUsuarios.get(i).getCant().equals("") || listaUsuarios.get(i).getCant().equals("0")){
            pro2 = "";
        }
                // With getQue() "Pan" and getCant() "3", the name reads "Pan(3)".
                usuarioViewHolder.txProd2.setText(listaUsuarios.get(i).getQue()+pro2);
                usuarioViewHolder.txPrec2.setText(listaUsuarios.get(i).getPrecio());
                usuarioViewHolder.txRubro.setText(listaUsuarios.get(i).getRubro());
        // A theme value of "B" gives black text and any other value gives white; both branches set
        // all three views, so a recycled holder never keeps the previous row's colour.
        if (Globales.tema.equals("B")) {
            usuarioViewHolder.txProd2.setTextColor(Color.BLACK);
            usuarioViewHolder.txPrec2.setTextColor(Color.BLACK);
            usuarioViewHolder.txRubro.setTextColor(Color.BLACK);

        }else{
            usuarioViewHolder.txProd2.setTextColor(Color.WHITE);
            usuarioViewHolder.txPrec2.setTextColor(Color.WHITE);
            usuarioViewHolder.txRubro.setTextColor(Color.WHITE);
        }
        // The checkbox is set explicitly in both cases, because holders are reused and would
        // otherwise show another row's state; "V" is the same marker that cambiarCheck sends when
        // a box is ticked.
        if (listaUsuarios.get(i).getVendido().equals("V")){
            usuarioViewHolder.checkBox.setChecked(true);
        }else{
            usuarioViewHolder.checkBox.setChecked(false);
        }
                // For code "17" the URL is dom + "/productos/low/17.png"; DiskCacheStrategy.NONE
                // stops Glide from keeping a disk copy of the thumbnail.
                Glide.with(context).
                        load(dom+"/productos/low/"+listaUsuarios.get(i).getCodigo()+".png").
                        diskCacheStrategy(DiskCacheStrategy.NONE).
                        into(usuarioViewHolder.imageVi2);

        // Listeners are attached again on every bind; the holder itself is the listener for all
        // five views.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * Holds the views of one row and dispatches taps by view id, reading the row's record from the
     * outer adapter's list.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout clProd;
        TextView txProd2,txRubro,txPrec2,elimina,modifica;
        ImageView imageVi2;
        CheckBox checkBox;
        Context context;

        public UsuarioViewHolder(View itemView) {
            // en el contructor iniciamos las vistas del item
            super(itemView);
            context = itemView.getContext();
            clProd = (ConstraintLayout) itemView.findViewById(R.id.clProd);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox6);
            txProd2 = (TextView) itemView.findViewById(R.id.txFecha22);
            txPrec2 = (TextView) itemView.findViewById(R.id.txMensaje22);
            txRubro = (TextView) itemView.findViewById(R.id.textView26);
            modifica = (TextView) itemView.findViewById(R.id.textView160);
            elimina = (TextView) itemView.findViewById(R.id.textView247);
            imageVi2 = (ImageView) itemView.findViewById(R.id.imageView55);

        }
        void setOnClickListeners() {
            imageVi2.setOnClickListener(this);
            checkBox.setOnClickListener(this);
            txProd2.setOnClickListener(this);
            modifica.setOnClickListener(this);
            elimina.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int ide = v.getId();
            // The position is read at click time, so it matches the row's place in the list after
            // earlier insertions or removals.
            int po = getAdapterPosition();
            if (ide == R.id.checkBox6){
                String idp = listaUsuarios.get(po).getCodigo();
                // By the time onClick runs, the box has already toggled, so isChecked() is the new
                // state: ticked sends "V", unticked sends "F".
                if (checkBox.isChecked()){
                    cambiarCheck(dom+"/cambiar_check.php","V",idp,po);
                }else{
                    cambiarCheck(dom+"/cambiar_check.php","F",idp,po);
                }
            }
            if (ide == R.id.imageView55){
                // When the image view holds no drawable, a toast replaces opening the viewer.
                if (imageVi2.getDrawable() == null){
                    Toast.makeText(context, "Sin Imagen", Toast.LENGTH_LONG).show();
                }else{
                    // Ver receives the group folder "productos", the product code, the server base
                    // and an empty audio extra.
                    Intent intent = new Intent(context,Ver.class);
                    intent.putExtra("grupo","productos");
                    intent.putExtra("cod",listaUsuarios.get(getAdapterPosition()).getCodigo());
                    intent.putExtra("dom",dom);
                    intent.putExtra("que","producto");
                    intent.putExtra("audio","");
                    context.startActivity(intent);
                }
            }
            if (ide == R.id.txFecha22){
                // The dialog uses getQue() as its heading and getProducto() as its body text.
                mensajePersonalizado(listaUsuarios.get(po).getQue(),listaUsuarios.get(po).getProducto());
            }
            // Opens productos2 with every field of the row so it can show the current values; the
            // dom extra here comes from Globales.dom, not from the adapter's field.
            if (ide == R.id.textView160){
                Intent intent = new Intent(context,productos2.class);
                intent.putExtra("cod",listaUsuarios.get(po).getCodigo());
                intent.putExtra("dom",Globales.dom);
                intent.putExtra("id",listaUsuarios.get(po).getIdcli());
                intent.putExtra("prod",listaUsuarios.get(po).getProducto());
                intent.putExtra("prec",listaUsuarios.get(po).getPrecio());
                intent.putExtra("rubro",listaUsuarios.get(po).getRubro());
                intent.putExtra("que",listaUsuarios.get(po).getQue());
                intent.putExtra("cant",listaUsuarios.get(po).getCant());
                context.startActivity(intent);
            }
            if (ide == R.id.textView247){
                // The two options are shown as a list; only "Aceptar" calls eliminarProducto, with
                // the position captured when the delete view was tapped.
                final CharSequence[] opciones={"Aceptar","Cancelar"};
                final AlertDialog.Builder alertOpciones=new AlertDialog.Builder(context);
                alertOpciones.setTitle("Desea eliminar este Producto");
                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        if (opciones[i].equals("Aceptar")){
                            eliminarProducto(dom+"/eliminar_producto.php",listaUsuarios.get(po).getCodigo(),po);
                        }else{
                            dialog.dismiss();
                        }
                    }
                });
                alertOpciones.show();
            }
        }
    }

    private void mensajePersonalizado(String tque, String tdes){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The layout is inflated with no parent because the dialog supplies its own container when
        // setView is used.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.mensaje_personalizado, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        TextView que = (TextView) dialogView.findViewById(R.id.textView37);
        TextView des = (TextView) dialogView.findViewById(R.id.textView14);
        // The texts are set after show(), which works because que and des are references to views
        // inside dialogView, already attached to the dialog.
        que.setText(tque);
        des.setText(tdes);
    }

    /**
     * Posts the sold flag for one product code; the response body is not read, so any successful
     * reply counts as success.
     */
    private void cambiarCheck(String URL, final String ch, final String idp, final int po){
        RequestQueue requestQueue= Volley.newRequestQueue(context, new CustomHurlStack());
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(context, "PRODUCTO MODIFICADO", Toast.LENGTH_LONG).show();
                // The local record changes only after the server replies, and notifyItemChanged
                // rebinds the row so the checkbox matches the stored flag.
                listaUsuarios.get(po).setVendido(ch);
                notifyItemChanged(po);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the record keeps its old flag, so the next bind of this row sets the
                // checkbox back to that value.
                Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends this map as form-encoded POST fields.
                Map<String,String> parametros= new HashMap<>();
                parametros.put("ch",ch);
                parametros.put("id",idp);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Deletes a product on the server and, on success, removes it locally; a modal progress dialog
     * stays up until one of the two callbacks dismisses it.
     */
    private void eliminarProducto(String URL, final String cod, final int pos){
        final ProgressDialog cargando= ProgressDialog.show(context,"Eliminando Producto...","Espere por favor");
        RequestQueue requestQueue= Volley.newRequestQueue(context, new CustomHurlStack());
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(context, "Producto Eliminado", Toast.LENGTH_LONG).show();
                // Removing at pos and then calling notifyItemRemoved(pos) keeps the adapter's
                // count in step with the list so the RecyclerView can animate out the single row.
                listaUsuarios.remove(pos);
                notifyItemRemoved(pos);
                // For code "17" the path is the app's external "productos" files directory plus
                // "/17.png"; the file is deleted only if it exists.
                String ruta = context.getExternalFilesDir("productos") + "/" + cod + ".png";
                File f = new File(ruta);
                if (f.exists()){
                    f.delete();
                }
                // Sets a shared flag in Globales to "A" after a successful deletion.
                Globales.freshProdu="A";
                cargando.dismiss();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the list is left unchanged and only the progress dialog is closed.
                cargando.dismiss();
                Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros= new HashMap<>();
                parametros.put("codigo",cod);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }

}
