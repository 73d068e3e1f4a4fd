/*
 * Binds a list of UsuMensajes conversation summaries to RecyclerView rows and handles taps on
 * them. Each row shows the sender's name and the date plus message twice, a status icon chosen by
 * getQue(), and the sender's avatar fetched from dom under /clientes/low/. Tapping a row opens
 * ChatEspecifico between the local user (id, nomb) and the sender. Tapping the avatar opens a
 * profile dialog, filled from buscar_cliente.php, which can launch iconos or Ver, or reach Menu2
 * for the sender's store through obtenerNegocio. filtrar swaps in a new list and redraws every
 * row.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdMensajes extends RecyclerView.Adapter<AdMensajes.UsuarioViewHolder>{
    Context context;
    List<UsuMensajes> listaMensajes;

    ArrayList<Mensaje> lista= new ArrayList<>();
    Uri imageUri = null;
    /**
     * Both players are created by the first view holder and then shared by every later holder,
     * because the null checks in the holder constructor skip creation once they are set.
     */
    MediaPlayer mpAtras, mpEntrar;

    /**
     * dom is the server base address. Every avatar URL and PHP endpoint in this adapter is built
     * by appending a path to it.
     */
    String dom,id,nomb;
    String dire,celu,ciudad;


    /**
     * id and nomb describe the local user and are sent to ChatEspecifico. dom is the base for all
     * network paths.
     */
    public AdMensajes(Context context, List<UsuMensajes> listaMensajes, String dom, String id, String nomb, String dire, String celu, String ciudad) {
        this.context=context;
        this.listaMensajes=listaMensajes;

        this.dom=dom;
        this.id=id;
        this.nomb=nomb;

        this.dire=dire;
        this.celu=celu;
        this.ciudad=ciudad;
    }

    @NonNull
    @Override
    public UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_noleidos,viewGroup,false);
        return new UsuarioViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull UsuarioViewHolder usuarioViewHolder, int position) {
        // The font is resolved again on every bind. It is applied to both name views, which show
        // the same text.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.concert_one);
        usuarioViewHolder.txNomb.setTypeface(typeface);
        usuarioViewHolder.txNomb2.setTypeface(typeface);

        usuarioViewHolder.txNomb.setText(listaMensajes.get(position).getNombreOrigen());
        usuarioViewHolder.txNomb2.setText(listaMensajes.get(position).getNombreOrigen());

        // Both date views get the same two-line text. For example, fecha "F" and mensaje "M" give
        // "F\nM".
        usuarioViewHolder.txFecha.setText(listaMensajes.get(position).getFecha()+"\n"+listaMensajes.get(position).getMensaje());
        usuarioViewHolder.txFecha2.setText(listaMensajes.get(position).getFecha()+"\n"+listaMensajes.get(position).getMensaje());

        // An empty getMens() still sets txTot, to "". Without this, a recycled holder would keep
        // the text of the row it showed before.
        if(!listaMensajes.get(position).getMens().equals("")){
            usuarioViewHolder.txTot.setText(listaMensajes.get(position).getMens());
        }else usuarioViewHolder.txTot.setText("");

        // icono segun el estado del mensaje
        if(listaMensajes.get(position).getQue().equals("0")){
            Glide.with(context).load(R.drawable.reloj).into(usuarioViewHolder.estado);
        }
        // These checks are separate ifs on distinct strings, so at most one icon loads. Values 3
        // to 6 share the ojos drawable and 15 loads an animated GIF. Any other value leaves the
        // image from the holder's previous binding.
        if(listaMensajes.get(position).getQue().equals("1")){
            Glide.with(context).load(R.drawable.carta).into(usuarioViewHolder.estado);
        }
        if(listaMensajes.get(position).getQue().equals("2")){
            Glide.with(context).load(R.drawable.ojos2).into(usuarioViewHolder.estado);
        }
        if(listaMensajes.get(position).getQue().equals("3")){
            Glide.with(context).load(R.drawable.ojos).into(usuarioViewHolder.estado);
        }
        if(listaMensajes.get(position).getQue().equals("4")){
            Glide.with(context).load(R.drawable.ojos).into(usuarioViewHolder.estado);
        }
        if(listaMensajes.get(position).getQue().equals("5")){
            Glide.with(context).load(R.drawable.ojos).into(usuarioViewHolder.estado);
        }
        if(listaMensajes.get(position).getQue().equals("6")){
            Glide.with(context).load(R.drawable.ojos).into(usuarioViewHolder.estado);
        }
        if(listaMensajes.get(position).getQue().equals("15")){
            Glide.with(context).asGif().load(R.drawable.cargando).into(usuarioViewHolder.estado);
        }

        // The avatar URL is dom + "/clientes/low/" + sender code + ".png". Disk caching is turned
        // off, so the file is not kept on disk between loads, and cara shows while it loads.
        Glide.with(context).load(dom+"/clientes/low/"+listaMensajes.get(position).getUsuarioOrigen()+".png")
                .placeholder(R.drawable.cara)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(usuarioViewHolder.imageV);
        // The holder itself is the listener for both views. onClick tells the taps apart by view
        // ID.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }


    /**
     * Holds one row's views and handles its taps. As an inner class, it reads the adapter's
     * listaMensajes, dom, id and nomb directly.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        Context context;
        ConstraintLayout constraintLayout;
        TextView txNomb,txFecha,txFecha2,txTot,txNomb2;
        CircularImageView imageV, estado;

        public UsuarioViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();

            txFecha=(TextView)itemView.findViewById(R.id.txFecha);
            txNomb=(TextView)itemView.findViewById(R.id.txNomb);

            txFecha2=(TextView)itemView.findViewById(R.id.txFecha6);
            txNomb2=(TextView)itemView.findViewById(R.id.txNomb4);

            txTot=(TextView)itemView.findViewById(R.id.textView18);

            constraintLayout=(ConstraintLayout)itemView.findViewById(R.id.noleido);

            imageV=(CircularImageView)itemView.findViewById(R.id.imageV);
            estado=(CircularImageView) itemView.findViewById(R.id.imageView87);

            // The row listener is set here and again on every bind. The avatar listener is set
            // only on bind.
            constraintLayout.setOnClickListener(this);

            if (mpAtras == null) mpAtras = MediaPlayer.create(context, R.raw.salir);
            if (mpEntrar == null) mpEntrar = MediaPlayer.create(context, R.raw.menu);
        }

        void setOnClickListeners(){

            imageV.setOnClickListener(this);

            constraintLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // The position comes from getAdapterPosition() at tap time, not at bind time, so it
            // reflects where the holder sits in the list now.
            int ide = v.getId();

            Tabla tabla=new Tabla(context);

            if (ide == R.id.noleido){
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce2);
                constraintLayout.startAnimation(animation);

                Intent intent = new Intent(context, ChatEspecifico.class);

                // The chat gets two Usuario2 objects: the local user built from the adapter's id
                // and nomb, and the sender taken from the tapped entry. The sender code is also
                // passed as foto.
                Usuario2 usuariochat=new Usuario2(id,nomb);
                Usuario2 usuariochat2=new Usuario2(listaMensajes.get(getAdapterPosition()).getUsuarioOrigen(),listaMensajes.get(getAdapterPosition()).getNombreOrigen());

                intent.putExtra("foto",listaMensajes.get(getAdapterPosition()).getUsuarioOrigen());
                intent.putExtra("dom",dom);
                intent.putExtra("usuario",usuariochat);
                intent.putExtra("usuarioDestino",usuariochat2);
                context.startActivity(intent);
            }


            // An avatar tap bounces the image and opens the profile dialog for the holder's
            // current position.
            if (ide == R.id.imageV){
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                imageV.startAnimation(animation);
                mostrarDialogoPersonalizado(getAdapterPosition());
            }

        }



    }

    /**
     * Builds and shows the profile dialog for the entry at pos, then fills it in asynchronously.
     * Until buscar_cliente.php answers, the text holds only the name and empty labels. Each button
     * listener reads listaMensajes.get(pos) when tapped, so it uses whatever list the field holds
     * at that moment, including one set later by filtrar.
     */
    private void mostrarDialogoPersonalizado(int pos) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.cliente_personalizado, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        dialog.setCancelable(true);
        dialog.show();

        ImageView pag = (ImageView) view.findViewById(R.id.imageView136);
        ImageView neg = (ImageView) view.findViewById(R.id.imageView120);
        CircularImageView img = view.findViewById(R.id.cliente5);
        ImageView atras = view.findViewById(R.id.imageView85);
        TextView nom = view.findViewById(R.id.textView37);
        TextView nom2 = view.findViewById(R.id.textView4);
        final ImageView vacia = view.findViewById(R.id.imageView207);

        nom.setText(listaMensajes.get(pos).getUsuarioOrigen());
        nom2.setText("Nombre: "+listaMensajes.get(pos).getNombreOrigen()+"\nCelular:\nDireccion:\nProfesi\u00f3n:\nCorreo:\nBarrio:\nLugar");

        // The admin account gets no store or icon buttons. They are hidden with INVISIBLE, so the
        // layout keeps their space.
        if(listaMensajes.get(pos).getUsuarioOrigen().equals("admin")){
            pag.setVisibility(View.INVISIBLE);
            neg.setVisibility(View.INVISIBLE);
        }

        Tabla tabla=new Tabla(context);
        vacia.setVisibility(View.INVISIBLE);

        Glide.with(context)
                .load(dom+"/clientes/low/"+listaMensajes.get(pos).getUsuarioOrigen()+".png")
                .placeholder(R.drawable.cara)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(img);

        neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtenerNegocio(pos);
            }
        });

        pag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, iconos.class);
                intent.putExtra("id",listaMensajes.get(pos).getUsuarioOrigen());
                intent.putExtra("neg","");
                context.startActivity(intent);
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(context, Ver.class);
                intent2.putExtra("cod",listaMensajes.get(pos).getUsuarioOrigen());
                intent2.putExtra("grupo","clientes2");
                intent2.putExtra("que","interno");
                intent2.putExtra("dom",dom);
                intent2.putExtra("audio","");

                context.startActivity(intent2);
            }
        });

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The sender code goes into the query string, so it is URI-encoded. For example, a space
        // becomes %20.
        String url = dom+"/buscar_cliente.php?codigo="+Uri.encode(listaMensajes.get(pos).getUsuarioOrigen());

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                JSONObject jsonObject = null;
                // Each array element overwrites nom2, so when several rows come back, the last one
                // is shown. An element missing any field throws JSONException and is skipped,
                // which leaves the earlier text.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        jsonObject = response.getJSONObject(i);
                        // For admin, the city and country line is left off. Every other sender
                        // gets cli_ciudad and pais appended on a last line.
                        if(listaMensajes.get(pos).getUsuarioOrigen().equals("admin"))
                            nom2.setText("Nombre: "+jsonObject.getString("cli_nomb")+"\nCelular: "+jsonObject.getString("cli_celu")+"\nDireccion: "+jsonObject.getString("cli_dire")+"\nProfesi\u00f3n: "+jsonObject.getString("ocupacion")+"\nCorreo: "+jsonObject.getString("mail1")+"\nBarrio: "+jsonObject.getString("barrio"));
                        else
                            nom2.setText("Nombre: "+jsonObject.getString("cli_nomb")+"\nCelular: "+jsonObject.getString("cli_celu")+"\nDireccion: "+jsonObject.getString("cli_dire")+"\nProfesi\u00f3n: "+jsonObject.getString("ocupacion")+"\nCorreo: "+jsonObject.getString("mail1")+"\nBarrio: "+jsonObject.getString("barrio")+"\n"+jsonObject.getString("cli_ciudad")+" "+jsonObject.getString("pais"));

                    } catch (JSONException e) {
                    }
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            // A failed lookup leaves the name-only text in the dialog.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Every dialog shares one RequestQueue on CustomHurlStack.
        RequestQueue requestQueue = Globales.cola(context);
        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Asks obtenerdatosID.php by POST for the store that belongs to the entry at pos. On success
     * it opens Menu2 with the first record returned. A progress dialog covers the wait.
     */
    public void obtenerNegocio(int pos) {

        String dir = dom+"/obtenerdatosID.php";

        RequestQueue requestQueue = Globales.cola(context);
        final ProgressDialog cargando = ProgressDialog.show(context, "Buscando Tienda...", "Espere por favor");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, dir, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The spinner is dismissed before parsing, so it closes even when the reply is
                // malformed and parsing throws.
                cargando.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                    // The reply must be an object holding a Usuarios array. Only element 0 is
                    // used, and an empty array shows a not-found toast instead of opening Menu2.
                    if (jsonArray.length() > 0) {
                        JSONObject objectUsuario = jsonArray.getJSONObject(0);
                        Intent intent = new Intent(context, Menu2.class);
                        intent.putExtra("Nid", objectUsuario.getString("usuario"));
                        intent.putExtra("Nnomb", objectUsuario.getString("negocio"));
                        intent.putExtra("nomb", objectUsuario.getString("nombre"));
                        intent.putExtra("Ndire", objectUsuario.getString("lugar"));
                        intent.putExtra("descrip", objectUsuario.getString("descrip"));
                        intent.putExtra("idNegocio", objectUsuario.getString("id"));

                        context.startActivity(intent);
                    } else Toast.makeText(context, "No se encontro Tienda", Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                cargando.dismiss();
            }
        }) {
            // Volley calls this when it builds the request body. The date and the Globales values
            // are therefore read at that time, not when obtenerNegocio was called.
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // hoy is formatted as a two-digit day, a two-digit month and a four-digit year
                // joined by dashes, in the device's default time zone.
                Date date = new Date();
                SimpleDateFormat fecha= new SimpleDateFormat("dd-MM-yyyy");
                String sfecha = fecha.format(date);

                Map<String, String> parametros = new HashMap<String, String>();
                parametros.put("hoy", sfecha);
                parametros.put("ciudad", Globales.ciudad01);
                parametros.put("yo", Globales.id01 );
                parametros.put("id", listaMensajes.get(pos).getUsuarioOrigen() );

                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Replaces the list reference without copying it, then redraws every row. The caller's later
     * changes to filtroUsuarios show up after the next notify.
     */
    public void filtrar(ArrayList<UsuMensajes> filtroUsuarios){
        this.listaMensajes = filtroUsuarios;
        notifyDataSetChanged();
    }


}
