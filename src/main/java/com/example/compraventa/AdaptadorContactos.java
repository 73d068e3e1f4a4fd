/*
 * Shows ModeloContactos entries as contact rows with name, id, estado and an avatar taken from the
 * server's clientes/low folder, plus a status icon that appears when getFoto is "S". The view
 * holder handles taps on three views and tells them apart by view id. A row tap opens
 * ChatEspecifico with the global user and the chosen contact, an avatar tap opens a detail dialog,
 * and the status icon opens miEstado. The dialog starts with empty labels and fills them from
 * buscar_cliente.php; its store icon calls obtenerNegocio, which posts to obtenerdatosID.php and
 * opens Menu2 with the first match or shows a toast. Every path finds its contact in listaUsuarios
 * by adapter position.
 */
package com.example.compraventa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdaptadorContactos extends RecyclerView.Adapter<AdaptadorContactos.UsuarioViewHolder> {

    Context context;
    List<ModeloContactos> listaUsuarios;
    List<ModeloContactos> listaUsuariosBak;

    String dom;
    MediaPlayer mpAtras;
    MediaPlayer mpEntrar;
    Spinner spinner;

    public AdaptadorContactos(Context context, List<ModeloContactos> listaUsuarios, String dom, Spinner spinner, List<ModeloContactos> listaUsuariosBak) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dom;
        this.spinner = spinner;
        this.listaUsuariosBak = listaUsuariosBak;
    }

    @NonNull
    @Override
    public UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noleidos, parent, false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UsuarioViewHolder usuarioViewHolder, int position) {

        //Captura nombre del contacto.
        usuarioViewHolder.txNomb.setText(listaUsuarios.get(position).getNomb());
        usuarioViewHolder.txNomb2.setText(listaUsuarios.get(position).getNomb());
        // The status icon shows only when getFoto is exactly "S"; any other value hides it but
        // keeps its space, because INVISIBLE is used rather than GONE.
        if (listaUsuarios.get(position).getFoto().equals("S")){
            usuarioViewHolder.imageV6.setVisibility(View.VISIBLE);
        }else{
            usuarioViewHolder.imageV6.setVisibility(View.INVISIBLE);
        }

        //Captura id y estado
        usuarioViewHolder.txFecha.setText(listaUsuarios.get(position).getId3()  + "\n" + listaUsuarios.get(position).getEstado());
        // Id and estado go on two lines, and the same name and id text is repeated in the second
        // pair of views, txNomb4 and txFecha6.
        usuarioViewHolder.txFecha2.setText(listaUsuarios.get(position).getId3() + "\n" + listaUsuarios.get(position).getEstado());


        //Captura Imagen
        Glide.with(context)
                .load(dom + "/clientes/low/" + listaUsuarios.get(position).getId3() + ".png")
                .placeholder(R.drawable.cara)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(usuarioViewHolder.imageV);

        // setOnClickListeners is empty because the listeners are attached once in the constructor.
        // The avatar above is loaded with Glide's disk cache off, so each bind fetches the image
        // from the server unless it is already in the memory cache.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }


    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        Context context;
        TextView txNomb, txFecha, txNomb2, txFecha2;
        CircularImageView imageV, imageV6;
        ConstraintLayout constraintLayout;

        public UsuarioViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();

            imageV = itemView.findViewById(R.id.imageV);
            imageV6 = itemView.findViewById(R.id.imageV6);
            txNomb = itemView.findViewById(R.id.txNomb);
            txFecha = itemView.findViewById(R.id.txFecha);
            txNomb2 = itemView.findViewById(R.id.txNomb4);
            txFecha2 = itemView.findViewById(R.id.txFecha6);
            constraintLayout = itemView.findViewById(R.id.noleido);
            // The row, avatar and status icon all use this holder as their listener; onClick tells
            // them apart by view id.
            constraintLayout.setOnClickListener(this);

            imageV.setOnClickListener(this);
            imageV6.setOnClickListener(this);
            // The players are adapter fields, so only the first holder built creates them and
            // later holders reuse them.
            if (mpAtras == null) mpAtras = MediaPlayer.create(context,R.raw.salir);
            if (mpEntrar == null) mpEntrar = MediaPlayer.create(context,R.raw.menu);

        }

        void setOnClickListeners(){
        }

        @Override
        public void onClick(View v) {
            int ide = v.getId();
            // The position is read at tap time, so after inserts or removals it still matches the
            // item the row shows now.
            int pos = getAdapterPosition();

            // A row tap bounces the row and opens ChatEspecifico; the two Usuario2 objects travel
            // as intent extras, so Usuario2 must be Serializable or Parcelable for putExtra to
            // accept it.
            if(ide == R.id.noleido){
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce2);
                constraintLayout.startAnimation(animation);
                Intent intent = new Intent(context, ChatEspecifico.class);
                // The sending side is built from Globales.id01 and nomb01, and the destination
                // side from the tapped row's id and name.
                Usuario2 usuariochat = new Usuario2(Globales.id01, Globales.nomb01);
                Usuario2 usuariochat2 = new Usuario2(listaUsuarios.get(pos).getId3(), listaUsuarios.get(pos).getNomb());
                intent.putExtra("foto",listaUsuarios.get(pos).getId3());
                intent.putExtra("dom",dom);
                intent.putExtra("usuario",usuariochat);
                intent.putExtra("usuarioDestino",usuariochat2);
                context.startActivity(intent);
            }

            // An avatar tap bounces the avatar and opens the detail dialog for the same position.
            if(ide == R.id.imageV){
               Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
               imageV.startAnimation(animation);
                mostrarDialogoPersonalizado(pos);
            }
            // A status icon tap opens miEstado with the server base and the contact's id and name.
            if(ide == R.id.imageV6){
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                imageV6.startAnimation(animation);
                Intent intent = new Intent(context, miEstado.class);
                intent.putExtra("dom", dom);
                intent.putExtra("id", listaUsuarios.get(pos).getId3());
                intent.putExtra("nomb", listaUsuarios.get(pos).getNomb());
                context.startActivity(intent);
            }
        }
    }


//Dialogo con los datos del contacto y sus opciones.
    private void mostrarDialogoPersonalizado(int pos) {

        // The dialog is shown before its views are looked up and filled; the text starts as bare
        // labels and changes only when buscar_cliente.php answers, so after an error or an empty
        // array the labels stay as they are.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.cliente_personalizado, null);
        alertDialogBuilder.setView(dialogView);
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(true);
        dialog.show();
        ImageView imagenEdit = dialogView.findViewById(R.id.imageView136);
        ImageView imagenEditNeg = dialogView.findViewById(R.id.imageView120);
        CircularImageView circularImageView = dialogView.findViewById(R.id.cliente5);
        ImageView imageAtras = dialogView.findViewById(R.id.imageView85);

        TextView textView = dialogView.findViewById(R.id.textView37);
        TextView textView4 = dialogView.findViewById(R.id.textView4);
        ImageView imageVS = dialogView.findViewById(R.id.imageView207);

        String nombProducto = listaUsuarios.get(pos).getId3();
        textView.setText(nombProducto);
        textView4.setText("Nombre: "+listaUsuarios.get(pos).getNomb() + "\n" +
                "Celular:" + "\n" +
                "Direccion:" + "\n" +
                "Profesi\u00f3n:" + "\n" +
                "Correo:" + "\n" +
                "Barrio:" + "\n" +
                "Lugar");

        // For the contact id "admin", both edit icons are hidden, so the store lookup and the
        // iconos screen can't be reached from this dialog.
        if(listaUsuarios.get(pos).getId3().equals("admin")){
            imagenEdit.setVisibility(View.INVISIBLE);
            imagenEditNeg.setVisibility(View.INVISIBLE);
        }

        Tabla elemento = new Tabla(context);
        // This icon is hidden on every open of the dialog.
        imageVS.setVisibility(View.INVISIBLE);
         //Cargamos la imagen del cliente al Circular
        Glide.with(context)
                .load(dom+"/clientes/low/"+listaUsuarios.get(pos).getId3()+".png")
                .placeholder(R.drawable.cara)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(circularImageView);
        // The store icon looks up the business for the same position the dialog was opened with.
        imagenEditNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               obtenerNegocio(pos);
            }
        });
        // The edit icon opens iconos with the contact id.
        imagenEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, iconos.class);
                intent.putExtra("id",listaUsuarios.get(pos).getId3());
                intent.putExtra("neg","");
                context.startActivity(intent);
            }
        });

        // The back icon only dismisses the dialog; setCancelable(true) also lets the back key or
        // an outside touch close it.
        imageAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //Este circular tambien tiene un On click para agrandar la foto.
        circularImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the dialog's avatar opens Ver with the contact id as "cod" and the fixed
                // values "clientes2" and "interno".
                Intent intent = new Intent(context, Ver.class);
                intent.putExtra("cod", listaUsuarios.get(pos).getId3());
                intent.putExtra("grupo", "clientes2");
                intent.putExtra("que", "interno");
                intent.putExtra("dom", dom);
                intent.putExtra("audio", "");
                context.startActivity(intent);
            }
        });
// Cargamos los datos
        JsonArrayRequest jsonArrayRequest =
        new JsonArrayRequest(Request.Method.GET, dom + "/buscar_cliente.php?codigo=" + listaUsuarios.get(pos).getId3(), null, new Response.Listener<JSONArray>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(JSONArray response) {


                // Each object in the array overwrites textView4, so the last one that parses
                // decides the text; an object missing any key throws JSONException and is skipped
                // silently, leaving the previous text in place.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        // The "admin" branch leaves out the city and country line that other
                        // contacts get.
                        if (listaUsuarios.get(pos).getId3().equals("admin")) {
                            textView4.setText( "Nombre: "+jsonObject.getString("cli_nomb") + "\n" +
                                    "Celular: "+jsonObject.getString("cli_celu") + "\n" +
                                    "Direccion: "+jsonObject.getString("cli_dire") + "\n" +
                                    "Profesi\u00f3n: "+jsonObject.getString("ocupacion") + "\n" +
                                    "Correo: "+jsonObject.getString("mail1") + "\n" +
                                    "Barrio: "+jsonObject.getString("barrio"));

                        }else{
                            textView4.setText("Nombre: "+jsonObject.getString("cli_nomb") + "\n" +
                                    "Celular: "+jsonObject.getString("cli_celu") + "\n" +
                                    "Direccion: "+jsonObject.getString("cli_dire") + "\n" +
                                    "Profesi\u00f3n: "+jsonObject.getString("ocupacion") + "\n" +
                                    "Correo: "+jsonObject.getString("mail1") + "\n" +
                                    "Barrio: "+jsonObject.getString("barrio")+ "\n" +
                                    jsonObject.getString("cli_ciudad") +" "+
                                    jsonObject.getString("pais"));


                        }
                    } catch (JSONException e) {

                    }
                }
            }
        }, new Response.ErrorListener() {
            // The error listener does nothing, so a failed request leaves the placeholder labels
            // showing.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Every dialog shares one request queue.
        RequestQueue requestQueue = Globales.cola(context);
        // Volley delivers onResponse on the main thread, which is why the listener can set the
        // dialog's text views directly.
        requestQueue.add(jsonArrayRequest);


    }

    //BUSCAMOS LA TIENDA DEL CLIENTE (BUSCAR NEGOCIO POR ID PERSONA)
    public void obtenerNegocio(int pos) {
        // The lookup is a form POST whose fields come from getParams below.
        String dir = dom + "/obtenerdatosID.php";
        RequestQueue requestQueue = Globales.cola(context);
        // The progress dialog is shown before the request is queued and is dismissed in both
        // listeners, so it closes on success, on an empty result and on any error.
        final ProgressDialog cargando = ProgressDialog.show(context, "Buscando Tienda...", "Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dir, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cargando.dismiss();
                try {
                    // The response must be an object holding a "Usuarios" array; a malformed body
                    // only logs a stack trace, with no toast.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray result = jsonObject.getJSONArray("Usuarios");
                    if (result.length() > 0) {

                        // Only the first match is used; its keys go to the extras as usuario to
                        // Nid, negocio to Nnomb, nombre to nomb, lugar to Ndire, descrip to
                        // descrip and id to idNegocio.
                        JSONObject jsonObject1 = result.getJSONObject(0);
                        Intent intent = new Intent(context, Menu2.class);
                        // EMPRESA ASOCIADA AL CLIENTE
                        intent.putExtra("Nid", jsonObject1.getString("usuario"));
                        intent.putExtra("Nnomb", jsonObject1.getString("negocio"));
                        intent.putExtra("nomb", jsonObject1.getString("nombre"));
                        intent.putExtra("Ndire", jsonObject1.getString("lugar"));
                        intent.putExtra("descrip", jsonObject1.getString("descrip"));
                        intent.putExtra("idNegocio", jsonObject1.getString("id"));
                        context.startActivity(intent);



                    } else {
                        // An empty array means the contact has no business, and the user is told
                        // with a long toast.
                        Toast.makeText(context, "No se encontro Tienda", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Every Volley error, including an HTTP error status from the server, shows the
                // same "SIN CONEXION" message.
                Toast toast1 = Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG);
                toast1.show();
                cargando.dismiss();
            }
        }
        ) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // getParams runs when Volley builds the request body, so the date is taken then
                // and written as two-digit day, two-digit month and four-digit year joined by
                // dashes.
                Date date = new Date();
                SimpleDateFormat fecha = new SimpleDateFormat("dd-MM-yyyy");

                String sfecha = fecha.format(date);
                Map<String, String> parametros = new HashMap<>();
                parametros.put("hoy", sfecha);
                // The city and the "yo" id are read from Globales, and the contact id is read from
                // the list at pos, all at the moment the body is built rather than when
                // obtenerNegocio was called.
                parametros.put("ciudad", Globales.ciudad01);
                parametros.put("yo", Globales.id01);
                parametros.put("id", listaUsuarios.get(pos).getId3());
                return parametros;
            }
        };
//El agregar toda la peticion a la cola, que es proceso de enviar los datos al WS
        requestQueue.add(stringRequest);
    }
}
