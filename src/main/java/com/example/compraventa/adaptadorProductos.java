/*
 * Binds a list of Usuario product records to RecyclerView rows that show the name, quantity, date,
 * price and sold mark, and a thumbnail loaded from the server at Globales.dom. Tapping the image
 * opens a viewer. Tapping the menu icon opens an options dialog whose choices depend on whether
 * the product's getIdcli matches Globales.id01: another user's product offers messaging, the store
 * and an image download, and the user's own product offers modify, delete and download. Deleting
 * posts the product code with Volley and then drops the row and its locally cached image.
 * Messaging fetches a JSON array and opens a chat screen. Downloads run in DownloadFile, which
 * reads its target file from the shared destino field, so destino must be set before execute is
 * called.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row is a UsuarioViewHolder. The holder is a non-static inner class so that its click
 * handlers can reach the adapter's list, dom, destino and private request methods.
 */
public class adaptadorProductos extends RecyclerView.Adapter<adaptadorProductos.UsuarioViewHolder> {

    Context context;
    List<Usuario> listaUsuarios;
    /**
     * Read once when the adapter is built and used as the base URL for thumbnails, downloads,
     * deletes and chat lookups.
     */
    String dom = Globales.dom;
    /**
     * Shared with DownloadFile: onPreExecute builds it and doInBackground dismisses it after a
     * successful copy.
     */
    ProgressDialog progressDialog;

    public adaptadorProductos(Context context, List<Usuario> listaUsuarios){

        this.context = context;
        this.listaUsuarios=listaUsuarios;
    }


    @NonNull
    @Override
    public UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {


        View v = LayoutInflater.from(viewGroup.getContext())

                .inflate(R.layout.item_rv_usuario2,viewGroup,false);

        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UsuarioViewHolder usuarioViewHolder, int i) {

        // Quantity is appended in parentheses: getQue "Mesa" with getCant "3" gives "Mesa(3)",
        // while a quantity of "" or "0" gives just "Mesa". getCant must not be null, because
        // equals is called on it.
        String pro="("+listaUsuarios.get(i).getCant()+")";

        if (listaUsuarios.get(i).getCant().equals("")||listaUsuarios.get(i).getCant().equals("0")){

           pro="";
        }
        usuarioViewHolder.txProd.setText(listaUsuarios.get(i).getQue()+pro);
        usuarioViewHolder.txFech.setText(listaUsuarios.get(i).getFecha());

        // A non-empty price gets a dollar prefix, so "150" shows as "$150". The else branch clears
        // the text because holders are recycled and would otherwise keep the previous row's price.
        if (!listaUsuarios.get(i).getPrecio().isEmpty()) {

            usuarioViewHolder.txPrec.setText("$" + listaUsuarios.get(i).getPrecio());

        } else {
                usuarioViewHolder.txPrec.setText("");
        }
        // Only the exact value "V" marks the item as sold. Any other value clears the label, again
        // so that a recycled holder does not show a stale mark.
        if (listaUsuarios.get(i).getVendido().equals("V")){
                usuarioViewHolder.txVendido.setText("VENDIDO");
            }else{
            usuarioViewHolder.txVendido.setText("");
        }

        // The thumbnail comes from dom + "/productos/low/" + codigo + ".png". It is fetched
        // without Glide's disk cache, so an image replaced on the server is downloaded again
        // rather than read from an old disk copy.
        Glide.with(context).load(dom+"/productos/low/"+listaUsuarios.get(i).getCodigo()+".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(usuarioViewHolder.imageVi);

        // Listeners are re-attached on every bind. The holder itself is the click listener and
        // resolves the row at click time through getAdapterPosition.
        usuarioViewHolder.setOnClickListeners();

    }

    @Override
    public int getItemCount() {

        return listaUsuarios.size();

    }


    /**
     * Posts the product code to URL. On any success response, whatever its body, the row at pos is
     * removed from listaUsuarios, the cached image under the app's external "productos" folder is
     * deleted if it exists, and Globales.freshProdu is set to "A". The progress dialog is
     * dismissed on both the success and the error path.
     */
    private void eliminarProducto(final String URL, final String cod, final int pos){

        final ProgressDialog cargando = ProgressDialog.show(context,"Eliminando Producto...","Espere por favor");

        // A new request queue is created with CustomHurlStack on every call instead of reusing
        // one.
        RequestQueue requestQueue= Volley.newRequestQueue(context,new CustomHurlStack());
        StringRequest stringRequest= new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Toast.makeText(context, "Producto Eliminado", Toast.LENGTH_LONG).show();
                // The list removal and notifyItemRemoved use the same index, so the RecyclerView's
                // view of the data stays in step with the list.
                listaUsuarios.remove(pos);
                notifyItemRemoved(pos);

                String ruta = context.getExternalFilesDir("productos") + "/" + cod + ".png";
                File f = new File( ruta );
                if( f.exists() ){
                    f.delete();
                }

                Globales.freshProdu="A";
                cargando.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                cargando.dismiss();

                Toast.makeText(context,"SIN CONEXION", Toast.LENGTH_LONG).show();

            }
        }){
            // Volley form-encodes these parameters as the POST body, so the server receives a
            // single field, codigo.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros= new HashMap<>();
                parametros.put("codigo",cod);
                return parametros;
            }


        };
        requestQueue.add(stringRequest);
    }



    /**
     * Fetches a JSON array from URL and, for every element that has both cli_id and cli_nomb,
     * starts ChatEspecifico between the current user (Globales.id01 / nomb01) and that client. An
     * array with two valid entries therefore starts two chat screens, and an empty array starts
     * none. Elements missing either key are skipped silently by the empty catch.
     */
    private void mensajeCliente(final String URL){

        RequestQueue requestQueue= Volley.newRequestQueue(context,new CustomHurlStack());
        final JsonArrayRequest jsonArrayRequest= new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {


                for (int i=0;i<response.length();i++){

                    JSONObject jsonObject= null;
                    try {
                        jsonObject = response.getJSONObject(i);


                        final String id2 = jsonObject.getString("cli_id");
                        final String nomb2 = jsonObject.getString("cli_nomb");




                        Intent intent = new Intent(context, ChatEspecifico.class);
                        Usuario2 usuariochat = new Usuario2(Globales.id01, Globales.nomb01);
                        Usuario2 usuariochat2 = new Usuario2(id2, nomb2);
                        // The "foto" extra carries the destination client's id, the same value as
                        // id2.
                        intent.putExtra("foto", id2);
                        intent.putExtra("dom", dom);
                        intent.putExtra("usuario", usuariochat);
                        intent.putExtra("usuarioDestino", usuariochat2);
                        context.startActivity(intent);


                    } catch (JSONException e) {


                    }

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(context,"SIN CONEXION",Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(jsonArrayRequest);
    }


    /**
     * Swaps in the filtered list by reference and redraws every row. Later removals in
     * eliminarProducto act on whichever list was last passed here.
     */
    public void filtrar(ArrayList<Usuario> filtroUsuarios){

        this.listaUsuarios = filtroUsuarios;
        notifyDataSetChanged();
    }


    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Taken from the item view and used by the holder's toasts, dialogs and intents in place
         * of the adapter's context.
         */
        Context context;

        TextView txProd;
        TextView txFech;
        ImageView imageVi;
        TextView txPrec;
        TextView txVendido;
        ImageView menu;

        public UsuarioViewHolder(@NonNull View itemView) {
            super(itemView);

            context=itemView.getContext();

            // The mapping from view ids to roles is set here: txFecha2 holds the product text,
            // txMensaje2 the price, txFecha3 the date, textView6 the sold mark, imageView5 the
            // thumbnail and imageView188 the menu icon.
            txProd=itemView.findViewById(R.id.txFecha2);
            txPrec=itemView.findViewById(R.id.txMensaje2);
            txFech=itemView.findViewById(R.id.txFecha3);
            txVendido=itemView.findViewById(R.id.textView6);
            imageVi=itemView.findViewById(R.id.imageView5);
            menu=itemView.findViewById(R.id.imageView188);

        }

        void setOnClickListeners(){

           imageVi.setOnClickListener(this);
           menu.setOnClickListener(this);
           txProd.setOnClickListener(this);
           txFech.setOnClickListener(this);
           txPrec.setOnClickListener(this);

            // Returning false leaves the long press unconsumed, so the normal click handling still
            // applies.
            imageVi.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                return false;
            }
        });

        }







        @Override
        public void onClick(View v) {

            // po is captured when the menu is tapped. The own-product options use it later inside
            // the dialogs, while the other branches call getAdapterPosition again when an option
            // is picked.
            final int ide = v.getId();
            final int po = getAdapterPosition();

            if (ide==R.id.imageView5) {

                // A null drawable means Glide has not put an image in the view, for example when
                // the thumbnail failed to load. In that case the user gets a toast instead of the
                // viewer.
                if (imageVi.getDrawable() == null) {

                    Toast.makeText(context, "Sin Imagen", Toast.LENGTH_LONG).show();
                } else {

                    // Ver receives the group "productos", the product code, the server base, the
                    // kind "producto" and an empty audio extra.
                    Intent intent = new Intent(context, Ver.class);
                    intent.putExtra("grupo", "productos");
                    intent.putExtra("cod", listaUsuarios.get(getAdapterPosition()).getCodigo());
                    intent.putExtra("dom", dom);
                    intent.putExtra("que", "producto");
                    intent.putExtra("audio", "");
                    context.startActivity(intent);

                }

            }


                // This is a separate if rather than an else-if, but the two ids are distinct, so
                // at most one branch runs. Taps on the name, date or price match neither id and do
                // nothing.
                if(ide==R.id.imageView188) {

                    // The bounce animation gives visual feedback on the menu icon before the
                    // dialog opens.
                    Animation animation= AnimationUtils.loadAnimation(context, R.anim.bounce);
                    menu.startAnimation(animation);


                    // Ownership is decided by comparing the product's client id with the logged-in
                    // id in Globales.id01.
                    if (!listaUsuarios.get(getAdapterPosition()).getIdcli().equals(Globales.id01)) {// producto de otro usuario



                        // Options are dispatched by comparing labels with equals, so any text
                        // changed here must also be changed in the checks below.
                        final CharSequence[] opciones = {"Enviar Mensaje","Ir a la Tienda","Descargar Imagen", "Cancelar"};

                        AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);

                        alertOpciones.setTitle("Elija una Opcion");

                        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {

                                if (opciones[i].equals("Enviar Mensaje")){

                                    // An empty Globales.id01 is treated as "not registered", and
                                    // no request is sent.
                                    if (!Globales.id01.equals("")) {

                                        // The seller's client id is passed as the codigo query
                                        // parameter for the chat lookup.
                                        mensajeCliente(dom + "/mensaje_cliente.php?codigo=" + listaUsuarios.get(getAdapterPosition()).getIdcli());

                                    }else{

                                        Toast.makeText(context,"Necesitas Registrarte", Toast.LENGTH_LONG).show();
                                    }
                                }

                                if (opciones[i].equals("Descargar Imagen")) {

                                    // destino must be assigned before execute, because
                                    // DownloadFile reads it in both onPreExecute and
                                    // doInBackground. A product code of "A12" saves to
                                    // Download/A12.png. The full-size image is requested from dom
                                    // + "/productos/" + codigo + ".png".
                                    destino = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), listaUsuarios.get(getAdapterPosition()).getCodigo()+ ".png");

                                    Toast.makeText(context,"Descargando Imagen "+ listaUsuarios.get(getAdapterPosition()).getCodigo()+ ".png", Toast.LENGTH_LONG).show();

                                    new DownloadFile().execute(dom+"/productos/"+ listaUsuarios.get(getAdapterPosition()).getCodigo()+ ".png");

                                }

                                if (opciones[i].equals("Ir a la Tienda")) {

                                    // Menu2 receives the seller's id, business name, owner name,
                                    // address, description and business id taken from this product
                                    // record.
                                    Intent intent = new Intent(context, Menu2.class);

                                    intent.putExtra("Nid", listaUsuarios.get(getAdapterPosition()).getIdcli());
                                    intent.putExtra("Nnomb", listaUsuarios.get(getAdapterPosition()).getNegocio());
                                    intent.putExtra("nomb", listaUsuarios.get(getAdapterPosition()).getNombre());
                                    intent.putExtra("Ndire", listaUsuarios.get(getAdapterPosition()).getDire());
                                    intent.putExtra("descrip", listaUsuarios.get(getAdapterPosition()).getDesc());
                                    intent.putExtra("idNegocio", listaUsuarios.get(getAdapterPosition()).getIdNeg());
                                    context.startActivity(intent);

                                }

                                if (opciones[i].equals("Cancelar")) {

                                    dialog.dismiss();
                                }
                            }
                        });

                        alertOpciones.show();




                    } else {//YO id

                        final CharSequence[] opciones = {"Modificar Producto", "Eliminar Producto","Descargar Imagen", "Cancelar"};

                        AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);

                        alertOpciones.setTitle("Elija una Opcion");

                        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {

                                if (opciones[i].equals("Modificar Producto")) {

                                    // productos2 receives the product's current fields for
                                    // editing. The dom extra here comes straight from Globales.dom
                                    // rather than from the adapter's copy.
                                    Intent intent = new Intent(context, productos2.class);
                                    intent.putExtra("cod", listaUsuarios.get(po).getCodigo());
                                    intent.putExtra("dom", Globales.dom);
                                    intent.putExtra("id", listaUsuarios.get(po).getIdcli());
                                    intent.putExtra("prod", listaUsuarios.get(po).getProducto());
                                    intent.putExtra("prec", listaUsuarios.get(po).getPrecio());
                                    intent.putExtra("rubro", listaUsuarios.get(po).getRubro());
                                    intent.putExtra("que", listaUsuarios.get(po).getQue());
                                    intent.putExtra("cant", listaUsuarios.get(po).getCant());
                                    context.startActivity(intent);

                                }

                                if (opciones[i].equals("Eliminar Producto")) {

                                    // A second confirmation dialog with its own options array,
                                    // which shadows the outer one. Only "Aceptar" deletes; any
                                    // other choice just dismisses.
                                    final CharSequence[] opciones = {"Aceptar", "Cancelar"};

                                    AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);

                                    alertOpciones.setTitle("Desea eliminar este Producto");

                                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {

                                            if (opciones[i].equals("Aceptar")) {

                                                // The delete uses po, the position captured when the
                                                // menu was tapped.
                                                eliminarProducto(dom + "/eliminar_producto.php", listaUsuarios.get(po).getCodigo(), po);

                                            } else {

                                                dialog.dismiss();
                                            }
                                        }
                                    });

                                    alertOpciones.show();
                                }

                                if (opciones[i].equals("Descargar Imagen")) {

                                    // Same download flow as in the other user's menu: set destino
                                    // first, then start DownloadFile.
                                    destino = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), listaUsuarios.get(getAdapterPosition()).getCodigo()+ ".png");

                                    Toast.makeText(context,"Descargando Imagen "+ listaUsuarios.get(getAdapterPosition()).getCodigo()+ ".png", Toast.LENGTH_LONG).show();

                                    new DownloadFile().execute(dom+"/productos/"+ listaUsuarios.get(getAdapterPosition()).getCodigo()+ ".png");

                                }

                                if (opciones[i].equals("Cancelar")) {

                                    dialog.dismiss();
                                }


                            }
                        });

                        alertOpciones.show();


                    }

                }
            }

        }

    /**
     * Shared between the holders' click handlers and DownloadFile; it holds the file path of the
     * most recently requested download.
     */
    File destino;

    /**
     * Takes the image URL as its only parameter. doInBackground returns null on success, or the
     * exception text on failure, and onPostExecute chooses its toast from that result.
     */
    private class DownloadFile extends AsyncTask<String,Integer,String> {
            int fileLenght;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Configured as a spinner with a maximum of 100 to match the percentage values
                // passed to publishProgress.
                progressDialog=new ProgressDialog(context);
                progressDialog.setTitle("Descargando");
                progressDialog.setMessage("Copiando "+destino.getName()+" en Download...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(true);

            }

            @Override
            protected String doInBackground(String... strings) {

                try{
                    // One connection is opened only to read the content length. The bytes
                    // themselves are read from a second stream opened with url.openStream.
                    URL url=new URL(strings[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    fileLenght=connection.getContentLength();
                    InputStream input=new BufferedInputStream(url.openStream());
                    OutputStream output= new FileOutputStream(destino);
                    // Data is copied through a 1 KB buffer, and only count bytes are written each
                    // time, because the last read is usually shorter than the buffer.
                    byte data[]= new byte[1024];
                    long total=0;
                    int count = 0;
                    while ((count = input.read(data))!=-1){
                        total+=count;
                        // Progress is a percentage: after 512 of 2048 bytes, (512 * 100) / 2048 =
                        // 25. The multiplication is done on the long total before dividing.
                        publishProgress((int)((total*100)/fileLenght));
                        output.write(data,0,count);

                    }
                    output.flush();
                    output.close();
                    input.close();
                    progressDialog.dismiss();

                }catch(MalformedURLException e){
                    e.printStackTrace();
                    // Returning the exception text tells onPostExecute that the download failed.
                    return e.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                    return e.toString();
                }

                // null is the success signal checked in onPostExecute.
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate();

            }

            @Override
            protected void onPostExecute(String s) {

                if (s != null) {
                    Toast.makeText(context,"No se pudo descargar la imagen", Toast.LENGTH_LONG).show();
                    return;
                }

                // This message is shown when the download completes.
                Toast.makeText(context,"Archivo Copiado en la carpeta Download", Toast.LENGTH_LONG).show();

            }



    }


    /**
     * Publishes a copy of forg in the public Downloads collection under the name nombre and
     * returns true only if the MediaStore insert, the opening of both streams and every write
     * succeed. On Android Q and later the entry is placed through RELATIVE_PATH and marked
     * IS_PENDING during the copy. On older versions the absolute file path goes in the DATA column
     * and the row is inserted into the external Files collection.
     */
    public Boolean copyFileD(File forg, String nombre) {


        Boolean ok = false;
        InputStream is = null;
        OutputStream os = null;
        String filename;
        filename = nombre;

        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            values.put(MediaStore.MediaColumns.IS_PENDING, true);
        } else {
            values.put(MediaStore.MediaColumns.DATA, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename).getAbsolutePath());
        }
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);


        Uri target;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            target = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

        } else {
            target = MediaStore.Files.getContentUri("external");

        }


        Uri uri = cr.insert(target, values);

        // A null uri means the insert failed; ok stays false and no copy is attempted.
        if (uri == null) {
            ok = false;

        } else {
            ok = true;
        }

        if (ok) {

            // If either stream fails to open, ok becomes false. The copy below then fails on the
            // null stream, and the Throwable catch keeps the result false.
            try {
                is = new FileInputStream(forg);
                os = cr.openOutputStream(uri, "rw");

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ok = false;

            }


            try {
                byte[] buff = new byte[1024 * 8];
                int r;

                while ((r = is.read(buff)) != -1) {

                    // A failed write sets ok to false, but the loop keeps reading until the input
                    // ends.
                    try {
                        os.write(buff, 0, r);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ok = false;

                    }

                }

                os.flush();
                os.close();
                is.close();


            } catch (Throwable tr) {
                // Catches anything thrown by reading, flushing or closing, and reports it as
                // failure.
                tr.printStackTrace();
                ok = false;
            }

            // marca el archivo como terminado en MediaStore
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // This runs whenever the insert succeeded, even if the copy failed, so the entry
                // is never left marked as pending.
                values = new ContentValues();
                values.put(MediaStore.Downloads.IS_PENDING, false);
                cr.update(uri, values, null, null);
            }

        }


        // Returns true only when no step above set ok to false.
        return ok;

    }



}
