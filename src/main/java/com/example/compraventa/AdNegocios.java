/*
 * Shows a list of UsuarioNeg stores in a RecyclerView and turns taps on each row into dialogs,
 * activity launches and Volley POST requests sent to Globales.dom. onBindViewHolder paints a row
 * from its store's open flag, owner id and coordinates, then routes clicks to the single
 * UsuarioViewHolder.onClick, which branches on the tapped view's id. The request helpers each show
 * a ProgressDialog, build a new request queue with CustomHurlStack, and on a response change
 * listaMensajes and notify the adapter at the position captured when the tap happened. The list is
 * kept by reference, so rows removed here also disappear from the caller's list.
 */
package com.example.compraventa;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdNegocios extends RecyclerView.Adapter<AdNegocios.UsuarioViewHolder> {

    Context context;
    /**
     * Backing list whose indices are the adapter positions; it is stored as passed in, not copied,
     * so removals below change the caller's list too.
     */
    List<UsuarioNeg> listaMensajes;

    public AdNegocios(Context context, List<UsuarioNeg> listaMensajes) {
        this.context = context;
        this.listaMensajes = listaMensajes;
    }

    @Override
    public UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout params of item_negocio2 are applied.
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_negocio2, viewGroup, false);
        return new AdNegocios.UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdNegocios.UsuarioViewHolder usuarioViewHolder, int i) {
        // Label shown in txAbierto, filled from the open flag below.
        String que = "";
        // Only the flag "S" counts as open: the status label is hidden and the lista icon shown;
        // any other value, such as "N", shows "Cerrado" and hides lista, so a closed store's lista
        // icon can't be tapped.
        if (listaMensajes.get(i).getAbierto().equals("S")) {
            que = "Abierto";
            // INVISIBLE rather than GONE keeps the row layout the same size in both states.
            usuarioViewHolder.txAbierto.setVisibility(View.INVISIBLE);
            usuarioViewHolder.lista.setVisibility(View.VISIBLE);
        } else {
            que = "Cerrado";
            usuarioViewHolder.txAbierto.setVisibility(View.VISIBLE);
            usuarioViewHolder.lista.setVisibility(View.INVISIBLE);
        }
        // The name background is black when the row's cli_usuario equals Globales.id01 and red
        // otherwise; both branches set a colour because a recycled holder would otherwise keep the
        // previous row's colour.
        if (listaMensajes.get(i).getCli_usuario().equals(Globales.id01)){
            usuarioViewHolder.txNomb.setBackgroundColor(Color.BLACK);
        }else{
            usuarioViewHolder.txNomb.setBackgroundColor(Color.RED);
        }
        // The location icon appears only for stores with a non-empty latitude; again both branches
        // are needed for recycled holders.
        if (!listaMensajes.get(i).getLat().isEmpty()) {
            usuarioViewHolder.imageG.setVisibility(View.VISIBLE);
        } else {
            usuarioViewHolder.imageG.setVisibility(View.INVISIBLE);
        }
        usuarioViewHolder.txNomb.setText(listaMensajes.get(i).getCli_negocio());
        usuarioViewHolder.txAbierto.setText(que);


        // The thumbnail URL is Globales.dom + "/negocios/low/" + id + ".png", so a store id of
        // "15" loads ".../negocios/low/15.png". DiskCacheStrategy.NONE stops Glide from writing it
        // to disk, so a replaced image is fetched again on a later load.
        Glide.with(context)
                .load(Globales.dom + "/negocios/low/" + listaMensajes.get(i).getId() + ".png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(usuarioViewHolder.imageV);

        // Runs on every bind; the holder itself is the listener, so repeating it just reassigns
        // the same object.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaMensajes.size();
    }


    /**
     * Caches the row's views and handles clicks for them; onClick works out the row from
     * getAdapterPosition at the moment of the tap, not from the bind position.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Context context;
        TextView txAbierto, txNomb;
        ConstraintLayout constraintLayout;
        ImageView imageV, imageG,menu,lista;


        public UsuarioViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            txAbierto = (TextView) itemView.findViewById(R.id.txFecha5);
            txNomb = (TextView) itemView.findViewById(R.id.txNomb3);
            constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.clNegocio);
            imageV = (ImageView) itemView.findViewById(R.id.imageView133);
            imageG = (ImageView) itemView.findViewById(R.id.imageView144);
            menu = (ImageView) itemView.findViewById(R.id.imageView182);
            lista= (ImageView) itemView.findViewById(R.id.imageView180);

            // lista is wired once here, while the other three views are wired on every bind in
            // setOnClickListeners; all of them go to the same onClick.
            lista.setOnClickListener(this);
        }


        void setOnClickListeners() {
            constraintLayout.setOnClickListener(this);
            imageG.setOnClickListener(this);
            menu.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final int ide = v.getId();
            // Read once per tap; the "Eliminar Tienda" option uses this value, while most other
            // dialog branches call getAdapterPosition again when an option is picked.
            final int pos = getAdapterPosition();
            // The menu icon builds a role-dependent option list and shows it in a dialog.
            if (ide==R.id.imageView182){
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                menu.startAnimation(animation);
                CharSequence[] opciones;
                // The owner (cli_usuario equal to Globales.id01) gets management options; an
                // administrator gets messaging and deletion; anyone else can message only when the
                // store's flag is "S", and a closed store offers just its description and image.
                if (listaMensajes.get(getAdapterPosition()).getCli_usuario().equals(Globales.id01)) {
                    opciones = new CharSequence[]{"Abierto", "Pedidos", "Administrar Productos", "Ver Descripcion", "Cancelar"};
                } else {
                    if (Globales.administrador) {
                        opciones = new CharSequence[]{"Mandar Mensaje", "Ver Descripcion", "Ver Imagen", "Eliminar Tienda", "Cancelar"};
                    } else {
                        if (listaMensajes.get(pos).getAbierto().equals("S")) {

                            opciones = new CharSequence[]{"Mandar Mensaje", "Ver Descripcion", "Ver Imagen", "Cancelar"};
                        } else {

                            opciones = new CharSequence[]{"Ver Descripcion", "Ver Imagen", "Cancelar"};
                        }
                    }
                }

                AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                alertOpciones.setTitle("Elija una Opción");
                // Options are matched by their label text, not by index, so the labels here must
                // match the strings tested below exactly; a label left out of the array simply
                // never matches.
                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        if (opciones[i].equals("Mandar Mensaje")) {
                            // Messaging needs a non-empty Globales.id01; otherwise a toast asks
                            // the user to register and nothing opens.
                            if (!Globales.id01.equals("")) {

                                Intent intent;
                                intent = new Intent(UsuarioViewHolder.this.context, ChatEspecifico.class);
                                // The chat gets the sender built from Globales.id01 and nomb01 and
                                // the recipient built from the row's cli_usuario and cli_nomb;
                                // "foto" carries the owner's user id.
                                Usuario2 usuariochat = new Usuario2(Globales.id01, Globales.nomb01);
                                Usuario2 usuariochat2 = new Usuario2(listaMensajes.get(UsuarioViewHolder.this.getAdapterPosition()).getCli_usuario(), listaMensajes.get(UsuarioViewHolder.this.getAdapterPosition()).getCli_nomb());
                                intent.putExtra("foto", listaMensajes.get(UsuarioViewHolder.this.getAdapterPosition()).getCli_usuario());
                                intent.putExtra("dom", Globales.dom);
                                intent.putExtra("usuario", usuariochat);
                                intent.putExtra("usuarioDestino", usuariochat2);


                                UsuarioViewHolder.this.context.startActivity(intent);

                            } else {
                                Toast.makeText(UsuarioViewHolder.this.context, "Necesitas Registrarte", Toast.LENGTH_LONG).show();

                            }

                        }
                        // The owner picks the open state in a second dialog; "SI" sends "S" and
                        // "NO" sends "N" through abierto for this row's store id.
                        if (opciones[i].equals("Abierto")) {
                            CharSequence[] opciones1 = {"SI", "NO", "Cancelar"};

                            AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                            alertOpciones.setTitle("Tienda Abierta");
                            alertOpciones.setItems(opciones1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    if (opciones1[i].equals("SI")) {

                                        abierto("S", listaMensajes.get(UsuarioViewHolder.this.getAdapterPosition()).getId(), UsuarioViewHolder.this.getAdapterPosition());
                                    }
                                    if (opciones1[i].equals("NO")) {
                                        abierto("N", listaMensajes.get(UsuarioViewHolder.this.getAdapterPosition()).getId(), UsuarioViewHolder.this.getAdapterPosition());
                                    }
                                    if (opciones1[i].equals("Cancelar")) {
                                        dialog.dismiss();
                                    }
                                }
                            });

                            alertOpciones.show();
                        }

                        if (opciones[i].equals("Eliminar Tienda")) {
                            // eliminarTienda shows its own confirmation dialog before sending
                            // anything.
                            eliminarTienda(listaMensajes.get(pos).getId(), listaMensajes.get(pos).getCli_usuario(), pos);
                        }
                        if (opciones[i].equals("Ver Descripcion")) {
                            mensajePersonalizado(listaMensajes.get(UsuarioViewHolder.this.getAdapterPosition()).getCli_negocio(), listaMensajes.get(UsuarioViewHolder.this.getAdapterPosition()).getDescrip(), listaMensajes.get(UsuarioViewHolder.this.getAdapterPosition()).getBarrio());

                        }
                        if (opciones[i].equals("Pedidos")) {


                            // obtenerPedidos looks up orders by Globales.id01 alone, not by the
                            // row's id.
                            obtenerPedidos();

                        }
                        if (opciones[i].equals("Administrar Productos")) {

                            Intent intent = new Intent(UsuarioViewHolder.this.context, ListaProductos.class);
                            intent.putExtra("dom", Globales.dom);
                            intent.putExtra("id", listaMensajes.get(UsuarioViewHolder.this.getAdapterPosition()).getId());
                            UsuarioViewHolder.this.context.startActivity(intent);


                        }
                        if (opciones[i].equals("Ver Imagen")) {
                            // Ver gets group and type "negocios", the store id as the code and an
                            // empty audio value.
                            Intent intent = new Intent(UsuarioViewHolder.this.context, Ver.class);
                            intent.putExtra("grupo", "negocios");
                            intent.putExtra("cod", listaMensajes.get(UsuarioViewHolder.this.getAdapterPosition()).getId());
                            intent.putExtra("que", "negocios");
                            intent.putExtra("audio", "");
                            UsuarioViewHolder.this.context.startActivity(intent);
                        }

                        if (opciones[i].equals("Cancelar")) {
                            dialog.dismiss();
                        }


                    }
                });

                alertOpciones.show();
            }
            // The lista icon opens iconos with the store id, store name and owner id.
            if (ide==R.id.imageView180){

                Intent intent;
                intent = new Intent(context, iconos.class);
                intent.putExtra("id", listaMensajes.get(pos).getId());
                intent.putExtra("neg", listaMensajes.get(pos).getCli_negocio());
                intent.putExtra("idd", listaMensajes.get(pos).getCli_usuario());
                context.startActivity(intent);


            }

            // A tap on the row does not open the store right away; obtenerUsuarios first asks the
            // server whether it is open today.
            if (ide == R.id.clNegocio) {
                obtenerUsuarios(pos);

            }
            if (ide == R.id.imageView144) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                imageG.startAnimation(animation);

                // Going on needs only one of fine or coarse location to be granted. If neither is,
                // only fine location is requested, with request code 1000, and the tap ends here,
                // so the user must tap again after granting. The cast needs the context to be an
                // Activity.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
                    return;
                }
                if (isGPS(context)) {
                    // The map screen gets the row's lat and lon, the owner's id and name, the
                    // store name, and the store id under the key "fecha"; "negocio" is set to
                    // "SI".
                    Intent intent;
                    intent = new Intent(context, Localizacion.class);
                    intent.putExtra("dom", Globales.dom);
                    intent.putExtra("id", listaMensajes.get(pos).getCli_usuario());
                    intent.putExtra("nomb", listaMensajes.get(pos).getCli_nomb());
                    intent.putExtra("fecha", listaMensajes.get(pos).getId());
                    intent.putExtra("lat", listaMensajes.get(pos).getLat());
                    intent.putExtra("lon", listaMensajes.get(pos).getLon());
                    intent.putExtra("nomNeg", listaMensajes.get(pos).getCli_negocio());
                    intent.putExtra("negocio", "SI");
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "Active su GPS", Toast.LENGTH_LONG).show();
                }
            }
            if (ide == R.id.imageView133 || ide == R.id.txNomb3) {
                obtenerUsuarios(pos);
            }


        }
    }

    /**
     * Checks only the GPS provider; having network location on does not count.
     */
    public static boolean isGPS(Context context) {

        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    /**
     * POSTs id=Globales.id01 to the given URL and, on any response whatever its body, removes the
     * row at pos and notifies the adapter.
     */
    private void cerrar_negocio(String URL, int pos) {
        final ProgressDialog cargando = ProgressDialog.show(context, "Cerrando Tienda...", "Espere por favor");


        // A new RequestQueue is built on every call rather than shared between requests.
        final RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listaMensajes.remove(pos);
                AdNegocios.this.notifyItemRemoved(pos);
                cargando.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The literal 1 equals Toast.LENGTH_LONG.
                Toast.makeText(AdNegocios.this.context, "SIN CONEXION", 1).show();
                cargando.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("id", Globales.id01);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * POSTs to negocio_hoy.php and expects JSON of the form {"Usuarios":[...]}. If the first
     * element's "abierto" is "S", Menu2 opens with the row's owner, names, place, description and
     * store id. If it is closed, only the owner is let in; everyone else gets a toast. An empty
     * array removes the row from the list.
     */
    public void obtenerUsuarios(final int pos) {
        final ProgressDialog cargando = ProgressDialog.show(context, "Abriendo Tienda...", "Espere por favor");

        final RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+"/negocio_hoy.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing so that a JSONException, which is only logged, does not
                // leave the progress dialog on screen.
                cargando.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                        if (jsonObject1.getString("abierto").equals("S")) {
                            Intent intent = new Intent(context, Menu2.class);
                            intent.putExtra("Nid", listaMensajes.get(pos).getCli_usuario());
                            intent.putExtra("Nnomb", listaMensajes.get(pos).getCli_negocio());
                            intent.putExtra("nomb", listaMensajes.get(pos).getCli_nomb());
                            intent.putExtra("Ndire", listaMensajes.get(pos).getCli_lugar());
                            intent.putExtra("descrip", listaMensajes.get(pos).getDescrip());
                            intent.putExtra("idNegocio", listaMensajes.get(pos).getId());
                            context.startActivity(intent);
                        } else {
                            if (listaMensajes.get(pos).getCli_usuario().equals(Globales.id01)) {
                                Intent intent = new Intent(context, Menu2.class);
                                intent.putExtra("Nid", listaMensajes.get(pos).getCli_usuario());
                                intent.putExtra("Nnomb", listaMensajes.get(pos).getCli_negocio());
                                intent.putExtra("nomb", listaMensajes.get(pos).getCli_nomb());
                                intent.putExtra("Ndire", listaMensajes.get(pos).getCli_lugar());
                                intent.putExtra("descrip", listaMensajes.get(pos).getDescrip());
                                intent.putExtra("idNegocio", listaMensajes.get(pos).getId());
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "Esta Tienda esta Cerrada", Toast.LENGTH_LONG).show();
                            }

                        }


                    } else {
                        // pos is the position captured at tap time; removing it shifts every later
                        // row up by one.
                        listaMensajes.remove(pos);
                        AdNegocios.this.notifyItemRemoved(pos);
                        Toast.makeText(context, "Esta Tienda fue Ocultada", Toast.LENGTH_LONG).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                cargando.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // "yo" tells the server whether the caller is this store's owner ("S") or not
                // ("N").
                String yo;
                if (listaMensajes.get(pos).getCli_usuario().equals(Globales.id01)) {
                    yo = "S";
                } else {
                    yo = "N";
                }

                Date date = new Date();
                SimpleDateFormat fecha2;
                String sfecha;
                // Two-digit day and month and a four-digit year joined by dashes, formatted in the
                // device's default time zone and locale.
                fecha2 = new SimpleDateFormat("dd-MM-yyyy");
                sfecha = fecha2.format(date);


                Map<String, String> parametros = new HashMap<>();
                parametros.put("hoy", sfecha);
                parametros.put("yo", yo);
                parametros.put("ide", listaMensajes.get(pos).getCli_usuario());
                return parametros;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * POSTs the store id and the new flag to abierto.php. Any successful response, whatever its
     * body, stores the flag in the row and calls notifyItemChanged, which re-runs onBindViewHolder
     * so the label and the lista icon switch.
     */
    public void abierto(final String que, final String ide, final int pos) {
        final ProgressDialog cargando = ProgressDialog.show(context, "Actualizando Tienda...", "Espere por favor");

        final RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+"/abierto.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                listaMensajes.get(pos).setAbierto(que);

                notifyItemChanged(pos);


                cargando.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listaMensajes.get(pos).setAbierto(listaMensajes.get(pos).getAbierto());
                notifyItemChanged(pos);


                // On failure the row keeps the flag it had before, and a toast reports no
                // connection.
                cargando.dismiss();
                Toast.makeText(context, "SIN CONEXION", 1).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> parametros = new HashMap<String, String>();

                parametros.put("ide", ide);
                parametros.put("que", que);


                return parametros;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * POSTs id=Globales.id01 to misPedidosMenu.php and opens Pedidos2 with the "id" of the first
     * element of "Usuarios". An empty array makes getJSONObject(0) throw a JSONException, which is
     * only logged, so no screen opens.
     */
    public void obtenerPedidos() {
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        final ProgressDialog cargando = ProgressDialog.show(context, "Buscando Pedidos...", "Espere por favor");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+"/misPedidosMenu.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Closed before parsing, so it also closes when parsing fails.
                cargando.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                    Intent intent = new Intent(context, Pedidos2.class);
                    intent.putExtra("idneg", jsonObject1.getString("id"));
                    context.startActivity(intent);


                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                cargando.dismiss();
                Toast.makeText(context, "SIN CONEXION", 1).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> parametros = new HashMap<String, String>();

                parametros.put("id", Globales.id01);

                return parametros;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Shows the store name, description and neighbourhood in a custom cancelable dialog.
     */
    private void mensajePersonalizado(String tque, String tdes, String tbarrio) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The inflate has a null parent because the dialog supplies the container; the views are
        // filled after show(), which works because they already exist in the inflated view.
        View view = LayoutInflater.from(context).inflate(R.layout.mensaje_personalizado, null);
        builder.setView(view);

        AlertDialog dialog = builder.create();

        dialog.setCancelable(true);
        dialog.show();


        TextView que = (TextView) view.findViewById(R.id.textView37);
        TextView des = (TextView) view.findViewById(R.id.textView14);
        TextView barr = (TextView) view.findViewById(R.id.textView331);

        que.setText(tque);
        des.setText(tdes);
        barr.setText(tbarrio);


    }

    /**
     * Asks for confirmation first; on "Aceptar" it POSTs the store id, the owner id and admin=S to
     * eliminarTienda.php, and "Cancelar" just closes the dialog.
     */
    public void eliminarTienda(final String id, final String usuario, final int pos) {

        final CharSequence[] opciones = {"Aceptar", "Cancelar"};

        AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
        alertOpciones.setTitle("Eliminar Tienda Definitivamente");
        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (opciones[i].equals("Aceptar")) {

                    final ProgressDialog cargando = ProgressDialog.show(context, "Eliminando Tienda...", "Espere por favor");

                    final RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+"/eliminarTienda.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // Only a body that trims to exactly "S" removes the row; trim allows
                            // for surrounding whitespace or newlines, and any other body leaves
                            // the list unchanged and shows a refusal toast.
                            if (response.trim().equals("S")) {
                                Toast.makeText(context, "Tienda Eliminada", Toast.LENGTH_LONG).show();
                                listaMensajes.remove(pos);
                                AdNegocios.this.notifyItemRemoved(pos);

                            }else{
                                Toast.makeText(context, "No se puede eliminar esta Tienda", Toast.LENGTH_LONG).show();
                            }

                            cargando.dismiss();

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            cargando.dismiss();
                            Toast.makeText(context, "SIN CONEXION", 1).show();

                        }
                    }) {

                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {


                            Map<String, String> parametros = new HashMap<String, String>();

                            parametros.put("id", id);
                            parametros.put("usuario", usuario);
                            parametros.put("admin", "S");


                            return parametros;
                        }
                    };
                    // Sent only after the user confirms with "Aceptar".
                    requestQueue.add(stringRequest);
                }
                if (opciones[i].equals("Cancelar")) {
                    dialog.dismiss();
                }
            }
        });
        alertOpciones.show();


    }
}
