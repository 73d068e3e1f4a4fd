/*
 * Shows a list of reactions and, when the viewer is not the owner, lets them post a like or
 * dislike. onCreate reads the intent extras and picks reaction mode when idMensaje is present,
 * ratings mode otherwise. It sets the title and the power flag, then starts one load:
 * obtenerReacciones for reactions, obtenerIconos for ratings. Both loads fill the shared
 * listaIconos that the adapter draws from and then notify it. The two icons read listaIconos to
 * find the viewer's own entry. A confirmed choice calls puntuar, whose success reloads the ratings
 * through obtenerIconos, so counts and rows always come from the server rather than being edited
 * locally.
 */
package com.example.compraventa;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that lists the like ("S") and dislike ("N") reactions of a user or, when a "neg" name
 * is passed, of a business. It also lets the current user (Globales.id01) add or switch their own
 * reaction.
 * Opened from the reactions icon of a post or comment (with "idMensaje" and no "neg"), it lists
 * who reacted and with which of the four reactions instead.
 */
public class iconos extends AppCompatActivity {

    ConstraintLayout fondoReacciones;
    /**
     * Backing list shared with adaptador; it is changed only in Volley response callbacks, which
     * by default run on the main thread, and each change is followed by notifyDataSetChanged.
     */
    ArrayList<modeloIcono2> listaIconos = new ArrayList<>();
    AdapterIconos2 adaptador;
    ImageView icon1,icon2, atras;
    TextView ticon1,ticon2,titulo;
    RecyclerView rvIconos;
    /**
     * id is the rated user or business id, neg is the business name used as title and selects
     * business mode when non-empty, idd is the id compared with the viewer in business mode, and
     * idMensaje marks reaction mode.
     */
    String id,neg="",idd="",idMensaje;
    /**
     * True only in ratings mode when the viewer is not the owner; both icon handlers skip all
     * rating logic while it is false.
     */
    Boolean power = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iconos);

        Intent i = getIntent();
        id = i.getStringExtra("id");
        // Callers of the ratings must always put "neg". An empty string selects user mode and any
        // other value selects business mode; the checks below call isEmpty on it directly. The
        // reactions icon puts "idMensaje" instead, and neg stays null.
        neg = i.getStringExtra("neg");
        idd = i.getStringExtra("idd");
        // A non-null idMensaje wins over neg in both places it matters: the title chosen below and
        // the choice between obtenerReacciones and obtenerIconos at the end of onCreate.
        idMensaje = i.getStringExtra("idMensaje");

        icon1 = findViewById(R.id.imageView30);
        icon2 = findViewById(R.id.imageView32);
        ticon1 = findViewById(R.id.textView69);
        ticon2 = findViewById(R.id.textView74);
        titulo = findViewById(R.id.textView139);
        atras = findViewById(R.id.imageView66);
        fondoReacciones = findViewById(R.id.fondoReacciones);

        // In user mode the owner is id itself; in business mode the owner is idd, so idd is only
        // read when neg is non-empty. For reactions the title shows the four counts passed, and
        // power stays false, so both icons only animate.
        if (idMensaje != null){
            // ic1 to ic4 are read straight from the intent; a missing extra is shown as the text
            // null by string concatenation.
            titulo.setText("Me Gusta "+i.getStringExtra("ic1")+" | No me Gusta "+i.getStringExtra("ic2")+" | Gracioso "+i.getStringExtra("ic3")+" | Asombrado "+i.getStringExtra("ic4"));
        }else if (neg.isEmpty()){
            titulo.setText(id);
            if (!id.equals(Globales.id01))
                power=true;
        }else{
            titulo.setText(neg);
            if (!idd.equals(Globales.id01))
                power=true;
        }

        rvIconos=findViewById(R.id.rvIcon);
        // A one-column grid, so each reaction takes one full-width row.
        rvIconos.setLayoutManager(new GridLayoutManager(getApplicationContext(),1));

        icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounce plays on every tap, also when power is false, so taps by the owner or
                // in reaction mode give feedback but do nothing else.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                icon1.startAnimation(animation);
                if (power){
                    int lugar=0;
                    Boolean pow=false;
                    String que="";
                    // Finds the viewer's own entry by origen; break keeps the first match, and
                    // lugar stays 0 when none is found, which is not used then because pow stays
                    // false.
                    for (int i=0;i<listaIconos.size();i++) {
                        if (listaIconos.get(i).getOrigen().equals(Globales.id01)) {
                            lugar=i;
                            que=listaIconos.get(i).getIcono();
                            pow=true;
                            break;
                        }
                    }

                    if (pow){
                        // A current dislike can be switched to a like. Example: the viewer's row
                        // has icono "N", the dialog offers the change and Aceptar sends
                        // puntuar("S").
                        if (que.equals("N")){
                            final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                            final androidx.appcompat.app.AlertDialog.Builder alertOpciones = new androidx.appcompat.app.AlertDialog.Builder(iconos.this);
                            alertOpciones.setTitle("Cambiar reacción a Me Gusta");
                            // Items are compared by their text; equals matches because the array
                            // holds String literals.
                            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    if (opciones[i].equals("Aceptar")) {
                                        puntuar("S");
                                    }

                                    if (opciones[i].equals("Cancelar")) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            alertOpciones.show();
                        }else{
                            // The viewer already liked, so their row is scrolled into view and no
                            // second identical rating is sent.
                            rvIconos.getLayoutManager().scrollToPosition(lugar);
                            Toast.makeText(iconos.this,"Ya lo calificaste",Toast.LENGTH_LONG).show();
                        }
                    }else{
                        // No row from the viewer yet, so this dialog offers a first like.
                        final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                        final androidx.appcompat.app.AlertDialog.Builder alertOpciones = new androidx.appcompat.app.AlertDialog.Builder(iconos.this);
                        alertOpciones.setTitle("Aplicar Me Gusta");
                        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                if (opciones[i].equals("Aceptar")) {
                                    puntuar("S");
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
        });

        // Mirror of icon1 for dislikes: an existing "S" can be switched to "N", an existing "N"
        // only scrolls and warns, and no entry offers a first "N".
        icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                icon2.startAnimation(animation);
                if (power){
                    int lugar=0;
                    Boolean pow=false;
                    String que="";
                    for (int i=0;i<listaIconos.size();i++) {
                        if (listaIconos.get(i).getOrigen().equals(Globales.id01)) {
                            lugar=i;
                            que=listaIconos.get(i).getIcono();
                            pow=true;
                            break;
                        }
                    }

                    if (pow){
                        if (que.equals("S")){
                            final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                            final androidx.appcompat.app.AlertDialog.Builder alertOpciones = new androidx.appcompat.app.AlertDialog.Builder(iconos.this);
                            alertOpciones.setTitle("Cambiar reacción a No me Gusta");
                            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    if (opciones[i].equals("Aceptar")) {
                                        puntuar("N");
                                    }

                                    if (opciones[i].equals("Cancelar")) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            alertOpciones.show();
                        }else{
                            rvIconos.getLayoutManager().scrollToPosition(lugar);
                            Toast.makeText(iconos.this,"Ya lo calificaste",Toast.LENGTH_LONG).show();
                        }
                    }else{
                        final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                        final androidx.appcompat.app.AlertDialog.Builder alertOpciones = new androidx.appcompat.app.AlertDialog.Builder(iconos.this);
                        alertOpciones.setTitle("Aplicar No me Gusta");
                        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                if (opciones[i].equals("Aceptar")) {
                                    puntuar("N");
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
        });

        // The adapter is built before any load so both loads can notify it; it also receives the
        // two count labels and neg.
        adaptador = new AdapterIconos2(iconos.this,listaIconos,ticon1,ticon2,neg);
        rvIconos.setAdapter(adaptador);

        // grupo and cual2 are read only in reaction mode, and obtenerReacciones calls equals on
        // cual2, so that mode needs the extra set.
        if (idMensaje != null)
            obtenerReacciones(i.getStringExtra("grupo"), i.getStringExtra("cual2"));
        else
            obtenerIconos();

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Reloads the ratings of id: the list is cleared first, so a call after puntuar replaces rows
     * instead of appending, then id and cual are posted to obtenerPuntosU.php and the list is
     * rebuilt from the Usuarios array.
     */
    public void obtenerIconos() {
        listaIconos.clear();
        adaptador.notifyDataSetChanged();
        // Modal progress dialog; both the success and the error listener dismiss it.
        final ProgressDialog cargando = ProgressDialog.show(this,"Buscando...","Espere por favor");
        // Each call builds its own request queue with CustomHurlStack.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+"/obtenerPuntosU.php", new Response.Listener<String>() {
            public void onResponse(String response) {
                cargando.dismiss();
                int si = 0,no=0;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        listaIconos.add(new modeloIcono2(jsonObject1.getString("id"),
                                jsonObject1.getString("icono"),
                                jsonObject1.getString("origen"),
                                jsonObject1.getString("destino"),
                                jsonObject1.getString("comentario"),
                                jsonObject1.getString("nombre")));

                        // Any icono other than "S" counts as a dislike. Example: rows S, N, S give
                        // si 2 and no 1, shown in ticon1 and ticon2.
                        if (jsonObject1.getString("icono").equals("S"))
                            si++;
                        else
                            no++;
                    }
                    ticon1.setText(Integer.toString(si));
                    ticon2.setText(Integer.toString(no));
                    adaptador.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
                , new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                cargando.dismiss();
                Toast.makeText(getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            // cual is "U" for a user and "N" for a business, the same test onCreate uses to pick
            // the title.
            protected Map<String, String> getParams() throws AuthFailureError {
                String cual="U";
                if (!neg.isEmpty())
                    cual="N";
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", id);
                parametros.put("cual", cual);

                return parametros;
            }
        };
        requestQueue.add(stringRequest);

    }

    /**
     * Loads who reacted to the post (obtenerLikes.php) or, with cual2 "2", the comment
     * (obtenerLikes2.php) idMensaje, with grupo and json as Comentarios sends them. Each row keeps
     * its reaction, "1" to "4", as icono.
     */
    public void obtenerReacciones(final String grupo, String cual2) {
        final ProgressDialog cargando = ProgressDialog.show(this,"Buscando...","Espere por favor");
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+(cual2.equals("2") ? "/obtenerLikes2.php" : "/obtenerLikes.php"), new Response.Listener<String>() {
            public void onResponse(String response) {
                cargando.dismiss();
                try {
                    // Unlike obtenerIconos, this neither clears listaIconos nor touches the count
                    // labels; it runs only from onCreate, while the list is still empty.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("mensajes");
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // The idMensaje field fills the id slot, and destino and comentario stay
                        // empty because reaction rows carry neither.
                        listaIconos.add(new modeloIcono2(jsonObject1.getString("idMensaje"),
                                jsonObject1.getString("icono"),
                                jsonObject1.getString("origen"),
                                "", "",
                                jsonObject1.getString("nombre")));
                    }
                    adaptador.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
                , new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                cargando.dismiss();
                Toast.makeText(getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("grupo", grupo);
                // The json parameter is built by concatenation as a one-item Lista with idMensaje
                // as codigo; idMensaje 57 gives {"Lista":[{"codigo":"57"}]}.
                parametros.put("json", "{\"Lista\":[{\"codigo\":\""+idMensaje+"\"}]}");
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the viewer's rating icono ("S" or "N") for id to puntuarU.php, with idyo as the viewer
     * and cual chosen as in obtenerIconos. The reply text is ignored; any success reloads the list
     * through obtenerIconos, which also refreshes the counts.
     */
    public void puntuar(final String icono) {
        final ProgressDialog cargando = ProgressDialog.show(this,"Calificando...","Espere por favor");
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom+"/puntuarU.php", new Response.Listener<String>() {
            public void onResponse(String response) {
                cargando.dismiss();
                obtenerIconos();
            }
        }
                , new Response.ErrorListener() {
            public void onErrorResponse(final VolleyError volleyError) {
                cargando.dismiss();
                // On failure nothing is reloaded, so the list and counts keep their previous
                // state.
                Toast.makeText(getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show();
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                String cual="U";
                if (!neg.isEmpty())
                    cual="N";
                Map<String, String> parametros = new HashMap<>();
                parametros.put("id", id);
                parametros.put("idyo", Globales.id01);
                parametros.put("puntaje", icono);
                parametros.put("cual", cual);

                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }
}
