/*
 * Binds the main menu rows (item_menu) from a list of ModeloMenu entries. Each row gets its label
 * in the Concert One font, coloured by Globales.tema, its counter text, and an icon chosen by
 * position; position 0 may load a picture through Glide. The adapter also offers navigation
 * methods for callers. Most check Globales.ciudad01 (bMensajes checks Globales.id01) and either
 * start an activity or show a Toast. mapa() records the user's map choice in
 * Globales.actualizaMapa. obtenerPedidos() asks the server for the user's orders and opens
 * Pedidos2 for the first id returned.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdaptadorMenu extends RecyclerView.Adapter<AdaptadorMenu.UsuarioViewHolder> {

    /**
     * Used for fonts, Glide, intents, toasts and dialogs. mapa() and obtenerPedidos() build an
     * AlertDialog and a ProgressDialog on it, so it must be able to show windows, such as an
     * Activity.
     */
    Context context;
    /**
     * The order of this list fixes the icons: indexes 0 to 4 each get their own drawable in
     * onBindViewHolder.
     */
    List<ModeloMenu> listaUsuarios;

    /**
     * dom is forwarded to Negocios by bTiendas; the other values are kept as the constructor
     * received them.
     */
    String dom,id,nomb,dire,celu,ciudad;
    RecyclerView rvAnuncio;
    ImageView cruz;
    List<Anuncio> listaAnuncio;
    int publi;

    public AdaptadorMenu(Context context, List<ModeloMenu> listaUsuarios,String dom,String id,String nomb,String dire,String celu,String ciudad,RecyclerView rvAnuncio,ImageView cruz,int publi,List<Anuncio> listaAnuncio) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dom;
        this.id = id;
        this.nomb = nomb;
        this.dire = dire;
        this.celu = celu;
        this.ciudad = ciudad;
        this.rvAnuncio=rvAnuncio;
        this.cruz=cruz;
        this.publi=publi;
        this.listaAnuncio = listaAnuncio;

    }

    @NonNull
    @Override
    public UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_menu, viewGroup, false);
        return new UsuarioViewHolder(v);
    }

    /**
     * Shared by every holder: each UsuarioViewHolder constructor overwrites it, so it refers to
     * the player of the most recently created holder.
     */
    MediaPlayer mpRec;

    @Override
    public void onBindViewHolder(@NonNull UsuarioViewHolder usuarioViewHolder, final int position) {

        // The font is looked up again on every bind, and only the label uses it; the counter keeps
        // its layout font.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.concert_one);
        usuarioViewHolder.text.setTypeface(typeface);

        usuarioViewHolder.text.setText(listaUsuarios.get(position).getItem());
        usuarioViewHolder.num.setText(listaUsuarios.get(position).getNum());

        // Any tema other than "B" gives white text. It is read at bind time, so a theme change
        // shows only on rows bound afterwards.
        if(Globales.tema.equals("B")){
            usuarioViewHolder.text.setTextColor(Color.BLACK);
        }else {
            usuarioViewHolder.text.setTextColor(Color.WHITE);
        }

        // An empty getUsu() shows the chat drawable. Any other value is loaded by Glide with no
        // disk cache, so a changed picture at the same address is fetched again; if the load
        // fails, the personas drawable is shown.
        if(position==0){
            if(listaUsuarios.get(position).getUsu().equals("")){
                usuarioViewHolder.image.setImageResource(R.drawable.chat);
            }else {
                Glide.with(context)
                        .load(listaUsuarios.get(position).getUsu())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.personas)
                        .into(usuarioViewHolder.image);
            }
        }

        // Positions 1 to 4 use fixed drawables. Positions past 4 set no image, so a recycled view
        // keeps the drawable it showed before.
        if(position==1){
            usuarioViewHolder.image.setImageResource(R.drawable.tienda);
        }

        if(position==2){
            usuarioViewHolder.image.setImageResource(R.drawable.noticono);
        }

        if(position==3){
            usuarioViewHolder.image.setImageResource(R.drawable.personas);
        }

        if(position==4){
            usuarioViewHolder.image.setImageResource(R.drawable.clasificados);
        }
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * Only the counter reacts to a plain tap, and it just bounces; the label and the icon take no
     * click action here.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView text,num;
        ImageView image;
        Context context;

        public UsuarioViewHolder(View itemView){
            super(itemView);
            context=itemView.getContext();

            text = itemView.findViewById(R.id.textView40);
            num = itemView.findViewById(R.id.textView273);
            image = itemView.findViewById(R.id.imageView13);

            // MediaPlayer.create returns null if the player cannot be prepared, and each new
            // holder creates another player.
            mpRec = MediaPlayer.create(context,R.raw.menu);

            num.setOnClickListener(this);

            // Returning false leaves the long press unconsumed, so the icon gets no long-press
            // behaviour of its own.
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });

        }

        @Override
        public void onClick(View v) {
            // Only num is registered with this listener, so the check passes for its taps.
            if(v.getId()==R.id.textView273) {
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                num.startAnimation(animation);
            }
        }
    }

    /**
     * Gated on Globales.id01 (a logged-in user) rather than on the city, unlike the other
     * launchers.
     */
    public void bMensajes(){
        if(!Globales.id01.equals("")){
            Intent intent=new Intent(context,misMensajes.class);
            context.startActivity(intent);
        }else {
            Toast.makeText(context, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends "pos" empty and "grupo" "0" as string extras for Chat to read.
     */
    public void bChat(){
        if(!Globales.ciudad01.equals("")){
            Intent intent=new Intent(context,Chat.class);
            intent.putExtra("pos","");
            intent.putExtra("grupo","0");
            context.startActivity(intent);
        }else {
            Toast.makeText(context,"SIN UBICACION",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same city gate as bChat; no extras are passed.
     */
    public void bPersonas(){
        if(!Globales.ciudad01.equals("")){
            Intent intent=new Intent(context,ListadoCli.class);
            context.startActivity(intent);
        }else {
            Toast.makeText(context,"SIN UBICACION",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens Publicaicones with an empty "pos" extra.
     */
    public void bPaginas(){
        if(!Globales.ciudad01.equals("")){
            Intent intent=new Intent(context,Publicaicones.class);
            intent.putExtra("pos","");
            context.startActivity(intent);
        }else {
            Toast.makeText(context,"SIN UBICACION",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Forwards the constructor's dom and an empty "neg", so Negocios opens without a preselected
     * business.
     */
    public void bTiendas(){
        if(!Globales.ciudad01.equals("")){
            Intent intent=new Intent(context,Negocios.class);
            intent.putExtra("dom",dom);
            intent.putExtra("neg","");
            context.startActivity(intent);
        }else {
            Toast.makeText(context,"SIN UBICACION",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * setCancelable(false) blocks the back key and outside taps, so the user must pick one of the
     * four options to leave the dialog.
     */
    public void mapa(){
        final CharSequence[] opciones={"Ver Mapa", "Actualizar mi Ubicación", "Buscar Lugar en el Mapa", "Cancelar"};
        final android.app.AlertDialog.Builder alertOpciones=new android.app.AlertDialog.Builder(context);
        alertOpciones.setTitle("MI UBICACION");
        alertOpciones.setCancelable(false);
        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Branches compare the chosen label text, so renaming an entry in opciones without
                // changing the matching equals() disables that option.
                if(opciones[which].equals("Ver Mapa")){

                    if (isGPS(context)) {
                        // 1 means show the map and 2 means refresh the user's location; the value
                        // is only stored here, and other code must read it.
                        Globales.actualizaMapa=1;
                        dialog.dismiss();
                    }else {
                        Toast.makeText(context,"Active su GPS",Toast.LENGTH_LONG).show();
                    }
                }

                if(opciones[which].equals("Actualizar mi Ubicación")){
                    if (isGPS(context)) {
                        Globales.actualizaMapa=2;
                        dialog.dismiss();
                    }else {
                        Toast.makeText(context,"Active su GPS",Toast.LENGTH_LONG).show();
                    }
                }

                // Unlike the first two options, this starts the Mapa screen instead of setting
                // actualizaMapa.
                if(opciones[which].equals("Buscar Lugar en el Mapa")){
                    if (isGPS(context)) {
                        Intent intent=new Intent(context,Mapa.class);
                        context.startActivity(intent);
                    }else {
                        Toast.makeText(context,"Active su GPS",Toast.LENGTH_LONG).show();
                    }
                }

                if(opciones[which].equals("Cancelar")){
                    dialog.dismiss();
                }
            }
        });
        alertOpciones.show();
    }

    /**
     * Opens Grupos behind the same city check as the others.
     */
    public void bLlamada(){
        if(!Globales.ciudad01.equals("")){
            Intent intent=new Intent(context,Grupos.class);
            context.startActivity(intent);
        }else {
            Toast.makeText(context,"SIN UBICACION",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * No gate: the calculator opens without a city or registration.
     */
    public void bCalcula(){
        Intent intent=new Intent(context,Calculadora.class);
        context.startActivity(intent);
    }

    /**
     * No gate; que is passed through unchanged under the "que" key.
     */
    public void bUrbano(String que){
        Intent intent=new Intent(context,urbanoUsuario.class);
        intent.putExtra("que",que);
        context.startActivity(intent);
    }

    /**
     * Gated on the city although the message asks the user to register.
     */
    public void bTaxi(){
        if(!Globales.ciudad01.equals("")){
            Intent intent=new Intent(context,taxi.class);
            context.startActivity(intent);
        }else {
            Toast.makeText(context,"NECESITAS REGISTRARTE",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks only the GPS provider, so network-based location being on still returns false.
     */
    public static boolean isGPS(Context c) {
        LocationManager service = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return enabled;
    }

    /**
     * Builds a new Volley queue with CustomHurlStack on every call and blocks the screen with a
     * progress dialog until the success or error callback closes it.
     */
    public void obtenerPedidos(){

        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        final ProgressDialog cargando = ProgressDialog.show(context, "Buscando Pedidos...", "Espere por favor");
        // The URL base is Globales.dom, not the dom field passed to the constructor.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+"/misPedidosMenu.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cargando.dismiss();
                try {
                    // Expects {"Usuarios":[{"id":...}]}. An empty array or a missing key throws
                    // JSONException, which is only printed: the dialog is closed, but nothing
                    // opens and no message is shown.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                    JSONObject Objeto = jsonArray.getJSONObject(0);

                    // Abre los pedidos del primer negocio devuelto
                    Intent intent=new Intent(context,Pedidos2.class);
                    intent.putExtra("idneg",Objeto.getString("id"));
                    context.startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every network or HTTP failure is reported the same way, as SIN CONEXION.
                cargando.dismiss();
                Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            // Volley calls this when it sends the request, so the form field "id" carries
            // Globales.id01 as it is at that moment.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", Globales.id01);
                return parametros;
            }
        };

        // Sends the request in the background; Volley delivers both callbacks on the main thread,
        // where the dialog and startActivity may be used.
        requestQueue.add(stringRequest);
    }

}
