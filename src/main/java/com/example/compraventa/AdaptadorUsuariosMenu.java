/*
 * Shows a list of users as name-and-avatar rows and turns taps on an avatar into server requests
 * and screen changes. Tapping an avatar opens a profile dialog. The dialog first shows placeholder
 * text, then fills it from buscar_cliente.php, and links to the user's pages, store, photo viewer
 * and chat. Long-pressing an avatar offers adding a contact and, for the admin session, activating
 * or deactivating the user. Every action reads the current user from Globales.id01, builds URLs by
 * appending paths to dom, and finds the target user by position in listaUsuarios.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdaptadorUsuariosMenu extends RecyclerView.Adapter<AdaptadorUsuariosMenu.UsuarioViewHolder> {

    /**
     * Context used for every dialog, toast, Glide load and startActivity call, so it must be one
     * that can show dialogs and start activities.
     */
    Context context;
    Uri imageUri = null;
    /**
     * Read directly by adapter position in binds, dialogs and request builders; the adapter keeps
     * the caller's list reference rather than its own snapshot.
     */
    List<Usuario1> listaUsuarios;
    /**
     * Base server URL; each endpoint and image path is formed as dom plus a suffix, for example
     * dom + "/clientes/low/" + id + ".png".
     */
    String dom;

    public AdaptadorUsuariosMenu(Context context, List<Usuario1> listaUsuarios, String dom) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom=dom;
    }

    /**
     * Row holder that keeps its own context from the row view, so dialogs and toasts from a row
     * use the inflated view's context.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txNomb;
        CircularImageView imageV;
        Context context;
        /**
         * Views are looked up once per holder and reused across every later bind.
         */
        public UsuarioViewHolder(View itemView) {
            super(itemView);
            context=itemView.getContext();
            txNomb = itemView.findViewById(R.id.textNoti2);
            imageV = itemView.findViewById(R.id.imageV3);
        }

        /**
         * Called on every bind; each setter replaces the earlier listener, so rebinding a recycled
         * holder does not stack handlers.
         */
        void setOnClickListeners() {
            imageV.setOnClickListener(this);
            imageV.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    // Non-admin users only ever see these two choices.
                    CharSequence[] opciones;
                    opciones = new CharSequence[]{"Agregar Contacto", "Cancelar"};
                    // When Globales.id01 is empty, the code shows a prompt to register instead of
                    // any dialog.
                    if(!Globales.id01.equals("")) {
                        // Long-pressing your own entry does nothing: no dialog and no toast.
                        if(!listaUsuarios.get(UsuarioViewHolder.this.getAdapterPosition()).getId().equals(Globales.id01)) {
                            if (Globales.id01.equals("admin")) {
                                opciones = new CharSequence[]{"Agregar Contacto", "Activar", "Desactivar", "Cancelar"};
                            }
                            AlertDialog.Builder alertOpciones = new AlertDialog.Builder(context);
                            alertOpciones.setTitle("Seleccione una Opcion");
                            // Copied into a final local so the anonymous dialog listener can read
                            // the chosen array.
                            final CharSequence[] sequences = opciones;
                            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    // Options are matched by label text, so the strings compared
                                    // here must stay identical to those in the arrays above.
                                    if (sequences[i].equals("Agregar Contacto")) {
                                        Tabla tabla = new Tabla(context);
                                        // The local table is checked first; only a result of "V"
                                        // leads to the server insert, and any other value is
                                        // reported as an existing contact.
                                        String v = tabla.buscarContacto(listaUsuarios.get(UsuarioViewHolder.this.getAdapterPosition()).getId());
                                        if (v.equals("V")) {
                                            agregarContacto(dom + "/insertar_contacto.php", listaUsuarios.get(UsuarioViewHolder.this.getAdapterPosition()).getId(), listaUsuarios.get(UsuarioViewHolder.this.getAdapterPosition()).getNomb());
                                        } else {
                                            Toast.makeText(UsuarioViewHolder.this.context, "El Contacto ya Existe", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    if (sequences[i].equals("Activar")) {
                                        // "S" and "N" are the flags activar sends as op; anything
                                        // other than "S" is treated as deactivation there.
                                        activar(listaUsuarios.get(UsuarioViewHolder.this.getAdapterPosition()).getId(), "S");
                                    }
                                    if (sequences[i].equals("Desactivar")) {
                                        activar(listaUsuarios.get(UsuarioViewHolder.this.getAdapterPosition()).getId(), "N");
                                    }
                                    if (sequences[i].equals("Cancelar")) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            alertOpciones.show();
                        }
                    }else{
                        Toast.makeText(UsuarioViewHolder.this.context, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                    }


                    return false;
                }
            });
        }

        @Override
        public void onClick(final View v) {
            new Tabla(context);
            int ide = v.getId();
            // The position is read before the animation starts and then passed on; the dialog and
            // its buttons keep using this index.
            final int po = this.getAdapterPosition();
            // Only the avatar view is handled; taps from any other view id fall through and are
            // ignored.
            switch (ide) {
                case R.id.imageV3:
                    Animation animation3 = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    imageV.startAnimation(animation3);
                    mostrarDialogoPersonalizado(po);
                    break;
                default:
                    break;
            }
        }
    }

    @NonNull
    @Override
    public UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; attaching here would add
        // it twice.
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_persona, viewGroup, false);

        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UsuarioViewHolder usuarioViewHolder, int i) {
        usuarioViewHolder.txNomb.setText(listaUsuarios.get(i).getNomb()); //añadir nombres de usuario
        // A theme value of "B" gives black text and a black avatar border; any other value,
        // including empty, gives white.
        if(Globales.tema.equals("B")){
            usuarioViewHolder.txNomb.setTextColor(Color.BLACK);
            usuarioViewHolder.imageV.setBorderColor(Color.BLACK);
        }else{
            usuarioViewHolder.txNomb.setTextColor(Color.WHITE);
            usuarioViewHolder.imageV.setBorderColor(Color.WHITE);
        }
        // Loads the low-resolution avatar for the row's id with a placeholder image. The disk
        // cache is skipped, so an avatar the server has replaced is fetched again instead of
        // served from disk.
        Glide.with(this.context).load(dom+"/clientes/low/"+this.listaUsuarios.get(i).getId()+".png").placeholder(R.drawable.cara).diskCacheStrategy(DiskCacheStrategy.NONE).into(usuarioViewHolder.imageV);
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * Shows a progress dialog, then POSTs the current user id2, the target id3 and the name. On
     * success it stores the raw response through tabla.agregarCon along with both ids and the
     * name, and reports success whatever the body says. On error it only dismisses the dialog and
     * shows a no-connection toast.
     */
    private void agregarContacto(String URL,final String id3,final String nomb3) {
        final ProgressDialog cargando = ProgressDialog.show(context, "Buscando Usuario...", "Espere por favor");
        final Tabla tabla = new Tabla(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        cargando.dismiss();
                        tabla.agregarCon(response, Globales.id01,id3,nomb3);
                        Toast.makeText(context, "Contacto Agregado", Toast.LENGTH_LONG).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cargando.dismiss();
                        Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id2", Globales.id01);
                parametros.put("id3", id3);
                parametros.put("nomb", nomb3);
                return parametros;
            }
        };
        // Each call builds a fresh request queue with CustomHurlStack instead of using the shared
        // queue from Globales.cola.
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the same three parameters as agregarContacto, but with no progress dialog and no local
     * storage; success only shows a "following" toast with the target's name.
     */
    private void seguir(String URL,final String id3,final String nomb3) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(context, "Siguiendo a " + nomb3, Toast.LENGTH_LONG).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id2", Globales.id01);
                parametros.put("id3", id3);
                parametros.put("nomb", nomb3);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        requestQueue.add(stringRequest);
    }

    /**
     * The dialog is shown before the lookup, with the id and a label-only template. For an id u1
     * it issues a GET to dom + "/buscar_cliente.php?codigo=u1" and replaces the text when the JSON
     * array arrives.
     */
    private void mostrarDialogoPersonalizado(final int pos) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.cliente_personalizado, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        final CircularImageView img = view.findViewById(R.id.cliente5);
        final ImageView atras = view.findViewById(R.id.imageView85);
        final ImageView pag=view.findViewById(R.id.imageView136);
        final ImageView neg = view.findViewById(R.id.imageView120);

        final TextView nom = view.findViewById(R.id.textView37);
        final TextView nom2 = view.findViewById(R.id.textView4);
        final ImageView vacia=view.findViewById(R.id.imageView207);

        nom.setText(this.listaUsuarios.get(pos).getId());
        // Placeholder labels stay visible if the request fails or returns an empty array.
        nom2.setText("Nombre: "+this.listaUsuarios.get(pos).getNomb()+"\nCelular:\nDireccion:\nProfesión:\nCorreo:\nBarrio:\nLugar");
        String direccion=dom+"/buscar_cliente.php?codigo="+this.listaUsuarios.get(pos).getId();
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(direccion, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Each array element overwrites the same text, so the last object wins; an object
                // missing any key throws and leaves the previous text in place.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        nom2.setText("Nombre: "+jsonObject.getString("cli_nomb")+"\nCelular: "+jsonObject.getString("cli_celu")+"\nDireccion: "+jsonObject.getString("cli_dire")+"\nProfesión: "+jsonObject.getString("ocupacion")+"\nCorreo: "+jsonObject.getString("mail1")+"\nBarrio: "+jsonObject.getString("barrio")+"\n"+jsonObject.getString("cli_ciudad")+" "+jsonObject.getString("pais"));
                    } catch (JSONException e) {
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored here, leaving the placeholder text with no message to the user.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // The profile lookup goes through the queue from Globales.cola, unlike the POST helpers,
        // which each build their own.
        RequestQueue requestQueue = Globales.cola(context);
        requestQueue.add(jsonArrayRequest);
        new Tabla(context);

        // On your own entry the chat icon is hidden with INVISIBLE, which keeps its space in the
        // layout.
        if(listaUsuarios.get(pos).getId().equals(Globales.id01)){
            vacia.setVisibility(View.INVISIBLE);
        }
        Glide.with(this.context).load(dom+"/clientes/low/"+this.listaUsuarios.get(pos).getId()+".png").placeholder(R.drawable.cara).diskCacheStrategy(DiskCacheStrategy.NONE).into(img);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        pag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens iconos for this user with an empty neg extra.
                Intent i = new Intent(context, iconos.class);
                i.putExtra("id", listaUsuarios.get(pos).getId());
                i.putExtra("neg", "");
                context.startActivity(i);
            }
        });
        neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Store lookup goes to the server; nothing is opened until obtenerNegocio gets a
                // response.
                obtenerNegocio(pos);
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image viewer for this user's id with fixed group, mode and audio
                // extras plus the base URL.
                Intent i=new Intent(context,Ver.class);
                i.putExtra("cod",listaUsuarios.get(pos).getId());
                i.putExtra("grupo","clientes2");
                i.putExtra("que","interno");
                i.putExtra("dom",dom);
                i.putExtra("audio","");
                context.startActivity(i);
            }
        });
        vacia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation3 = AnimationUtils.loadAnimation(context, R.anim.bounce);
                vacia.startAnimation(animation3);
                // Chat needs a registered session; both sides are wrapped as Usuario2 of id and
                // name and passed to ChatEspecifico along with the photo id and dom.
                if(!Globales.id01.equals("")) {
                    Intent i = new Intent(context, ChatEspecifico.class);
                    Usuario2 usuariochat = new Usuario2(Globales.id01, Globales.nomb01);
                    Usuario2 usuariochat2 = new Usuario2(listaUsuarios.get(pos).getId(), listaUsuarios.get(pos).getNomb());
                    i.putExtra("foto", listaUsuarios.get(pos).getId());
                    i.putExtra("dom", dom);
                    i.putExtra("usuario", usuariochat);
                    i.putExtra("usuarioDestino", usuariochat2);
                    context.startActivity(i);
                }else{
                    Toast.makeText(context, "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * opc chooses both the progress title and the result toast: "S" means activate, any other
     * value means deactivate. Both id and opc are POSTed unchanged to activarUsuario.php.
     */
    private void activar(final String id, final String opc) {
        String que;
        if(opc.equals("S")){
            que="Activando Usuario...";

        }else{
            que="Desactivando Usuario...";
        }
        final ProgressDialog cargando = ProgressDialog.show(context, que, "Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dom+"/activarUsuario.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        cargando.dismiss();
                        if(opc.equals("S")){
                            Toast.makeText(context, "Usuario Activado", Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(context, "Usuario Desactivado", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cargando.dismiss();
                        Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", id);
                parametros.put("op", opc);
                return parametros;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context, new CustomHurlStack());
        requestQueue.add(stringRequest);
    }


    /**
     * POSTs to obtenerdatosID.php and expects a JSON object whose "Usuarios" array holds the
     * store. The first element's fields are mapped onto Menu2 extras. An empty array gives a
     * not-found toast. A parse failure is only printed, after the progress dialog has already been
     * dismissed.
     */
    public void obtenerNegocio(final int pos) {
        final String dir = dom + "/obtenerdatosID.php";
        RequestQueue requestQueue = Globales.cola(context);
        final ProgressDialog cargando = ProgressDialog.show(context, "Buscando Tienda...", "Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, dir, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cargando.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                    if (jsonArray.length() > 0) {
                        // Only the first element is used, even if the server returns several.
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        Intent i = new Intent(context, Menu2.class);
                        i.putExtra("Nid", jsonObject1.getString("usuario"));
                        i.putExtra("Nnomb", jsonObject1.getString("negocio"));
                        i.putExtra("nomb", jsonObject1.getString("nombre"));
                        i.putExtra("Ndire", jsonObject1.getString("lugar"));
                        i.putExtra("descrip", jsonObject1.getString("descrip"));
                        i.putExtra("idNegocio", jsonObject1.getString("id"));
                        context.startActivity(i);
                    } else {
                        Toast.makeText(context, "No se encontro Tienda", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "SIN CONEXION", Toast.LENGTH_LONG).show();
                cargando.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The date goes out as two-digit day, two-digit month and four-digit year
                // separated by dashes, in the device's default time zone.
                Date Hoy=new Date();
                SimpleDateFormat  fecha = new SimpleDateFormat ("dd-MM-yyyy");
                String sfecha = fecha.format(Hoy);
                Map<String,String> parametros=new HashMap<>();
                parametros.put("hoy",sfecha);
                parametros.put("ciudad",Globales.ciudad01);
                parametros.put("yo",Globales.id01);
                // getParams runs when Volley sends the request, so the id comes from whatever sits
                // at pos in the list at that moment.
                parametros.put("id",listaUsuarios.get(pos).getId());
                return parametros;
            }
        };
        requestQueue.add(stringRequest);


    }

}
