/*
 * Shows the signed-in user's conversations, contacts and statuses in three tabs, built from the
 * local store that Tabla wraps and then corrected by Volley requests to the server under dom. Each
 * list has two backing collections. The backup lists (listaMensajeBak, listaUsuariosBak) hold
 * every loaded row, and the displayed lists given to the adapters are rebuilt from them by the
 * group spinner and the unread toggle. obtenerMensajes and obtenerContactos both read the
 * spinner's selection, so cargarSpinner must run before them. A Handler loop reloads the chats
 * every ten seconds when Globales.freshLista is set, and onDestroy stops that loop. Server answers
 * for photos, names and states are applied to the backup rows by position, so each response must
 * follow the order of the ids that were sent.
 */
package com.example.compraventa;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the chat, contact and status tabs. onCreate wires the views and loads all three
 * lists, onRestart reloads them, and onDestroy cancels the polling loop.
 */
public class misMensajes extends AppCompatActivity {


    /**
     * Copied from Globales in onCreate and handed to the chat adapter; some later checks read
     * Globales.id01 directly, where an empty id means the user has not registered.
     */
    public String dom, id, nomb, dire, celu, ciudad;
    ImageView misestados, atras,agrega;
    TextView contactos, leidos,nohay1,nohay2,nohay3;
    RecyclerView rvLista, rvListaCon,rvEstados;
    Spinner spinner;
    TabHost tabHost;
    ProgressBar progressBar;
    /**
     * listaUsuarios is the filtered contact list the contacts adapter shows; listaUsuariosBak
     * keeps every contact loaded, so changing the filter never loses rows.
     */
    List<ModeloContactos> listaUsuarios;
    List<ModeloContactos> listaUsuariosBak;
    /**
     * listaMensajes is the displayed chat list; listaMensajes2 supplies each conversation's mens
     * value and listaMensajes3 supplies conversations keyed by their destination user;
     * listaMensajeBak keeps every merged chat row for filtering.
     */
    List<UsuMensajes> listaMensajes;
    List<UsuMensajes2> listaMensajes2;
    List<UsuMensajes> listaMensajes3;
    List<UsuMensajes> listaMensajeBak;
    /**
     * Scratch list reused for each chat row to hold that conversation's latest message; only its
     * first element is read.
     */
    List<Mensaje> ultimo = new ArrayList<Mensaje>();
    /**
     * listaEstados feeds the statuses tab, and listaEstados2 holds the status files the server
     * still lists, used to prune the local status folder.
     */
    List<ModeloContactos> listaEstados;
    List<ModeloContactos> listaEstados2;
    /**
     * Messages of the one chat being emptied; eliminarMensajes refills it on each call.
     */
    ArrayList<Mensaje> lista = new ArrayList();
    private List listaRutasArchivos;
    AdaptadorContactos adaptador2;
    AdaptadorEstados adaptador3;
    AdMensajes adaptador;
    int spam = 2;
    MediaPlayer mpRec;

    /**
     * Polling period in milliseconds for ejecutarTarea2, so 10000 means the refresh flag is
     * checked every ten seconds.
     */
    private final int TIEMPO2 = 10000;
    /**
     * Created with the activity on the main thread, so posted runnables run there and may touch
     * views.
     */
    Handler handler = new Handler();
    int leidosN=0;

    /**
     * Builds the tabs, asks for permissions, wires every listener and loads the three lists, and
     * then starts the polling loop and applies the theme colour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mis_mensajes);

        Intent intent2 = getIntent();
        Bundle b = intent2.getExtras();

        // Session values come from Globales rather than from the launching intent, whose extras
        // are read into b but not used.
        dom = Globales.dom;
        id = Globales.id01;
        nomb = Globales.nomb01;
        dire = Globales.dire01;
        celu = Globales.celu01;
        ciudad = Globales.ciudad01;


        contactos = (TextView) findViewById(R.id.textView35);
        leidos = (TextView) findViewById(R.id.textView217);
        misestados = (ImageView) findViewById(R.id.imageView203);
        atras = (ImageView) findViewById(R.id.imageView58);
        spinner = (Spinner) findViewById(R.id.spinner7);
        agrega = (ImageView) findViewById(R.id.imageView201);
        progressBar = (ProgressBar) findViewById(R.id.progressBar25);
        nohay1 = (TextView) findViewById(R.id.textView255);
        nohay2 = (TextView) findViewById(R.id.textView256);
        nohay3 = (TextView) findViewById(R.id.textView257);



        // setup() must come before addTab when a TabHost is found with findViewById; the three
        // specs map the tab indexes 0, 1 and 2 to chats, contacts and statuses.
        tabHost = (TabHost) findViewById(R.id.tabmensajes);
        tabHost.setup();
        final TabHost.TabSpec tab1 = tabHost.newTabSpec("tab1");
        final TabHost.TabSpec tab2 = tabHost.newTabSpec("tab2");
        final TabHost.TabSpec tab3 = tabHost.newTabSpec("tab3");
        tab1.setIndicator("CHATS");
        tab1.setContent(R.id.tab1);
        tab2.setIndicator("CONTACTOS");
        tab2.setContent(R.id.tab2);
        tab3.setIndicator("ESTADOS");
        tab3.setContent(R.id.tab3);

        tabHost.addTab(tab1);
        tabHost.addTab(tab2);
        tabHost.addTab(tab3);



        mpRec = MediaPlayer.create(this, R.raw.salir);
        int permissionCheck2 = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheck3 = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.RECORD_AUDIO);

        /**
         * Solicitar permiso de Audio y escritura en el dispositivo
         * */
        if (permissionCheck2 != 0 && permissionCheck3 != 0) {

            // A value of 0 is PackageManager.PERMISSION_GRANTED, so this combined storage and
            // audio request is made only when neither permission is granted; the request code is
            // 1001.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO}, 1001);


        }


        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);

        PackageManager pm = getPackageManager();

        /**
         * Solicitar permiso de Camara
         * */

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {


            // Camera permission is requested on its own with request code 1, independently of the
            // storage and audio request above.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);

        }

        // Each tab indicator is a view whose android.R.id.title child is the label TextView; all
        // of them are set to white.
        for (int a = 0; a < tabHost.getTabWidget().getChildCount(); a++) {
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(a).findViewById(android.R.id.title);

            tv.setTextColor(Color.parseColor("#FFFFFF"));

        }


        // Switching tabs re-applies the current group filter to the tab being shown. The chat tab
        // also resets the unread toggle, because filtrar rebuilds the list from the full backup.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {

                int fr = tabHost.getCurrentTab();


                if (tabHost.getCurrentTab() == 0) {
                    if (spinner.getSelectedItem().toString().equals("TODOS")) {
                        filtrar("");
                    } else {
                        filtrar(spinner.getSelectedItem().toString());
                    }
                    leidosN=0;
                    leidos.setText("MENSAJES NO LEIDOS");
                }

                // Tab 1 filters contacts the same way; tab 2, statuses, has no group filter.
                if (tabHost.getCurrentTab() == 1) {
                    if (spinner.getSelectedItem().toString().equals("TODOS")) {
                        filtrar2("");
                    } else {
                        filtrar2(spinner.getSelectedItem().toString());
                    }
                }



            }
        });


        // Opens the add-by-code dialog only for a registered user, meaning Globales.id01 is not
        // empty; otherwise it shows a toast.
        agrega.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
                agrega.startAnimation(animation);

                if (!Globales.id01.equals("")) {

                    clientePersonalizado();

                } else {
                    Toast.makeText(getApplicationContext(),"Necesitas Registrarte para entrar a esta opción.",Toast.LENGTH_LONG).show();
                }


            }
        });


        // The contacts label opens the Listado activity; the tapped view bounces first.
        contactos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
                contactos.startAnimation(animation);

                Intent i = new Intent(getApplicationContext(),Listado.class);
                startActivity(i);

            }
        });

        /**Lista de Contactos */
        listaUsuarios = new ArrayList<>();
        rvListaCon = (RecyclerView) findViewById(R.id.rvLista2);
        rvListaCon.setLayoutManager(new GridLayoutManager(this,1));

        /*LISTA DE CHAT*/


        listaMensajes = new ArrayList<>();
        listaMensajes2 = new ArrayList<>();
        listaMensajes3 = new ArrayList<>();
        listaMensajeBak = new ArrayList<>();
        listaUsuariosBak = new ArrayList<>();


        rvLista = (RecyclerView) findViewById(R.id.rvLista);
        rvLista.setLayoutManager(new GridLayoutManager(this, 1));

        adaptador = new AdMensajes(this, listaMensajes, dom, id,nomb,dire,celu,ciudad);
        rvLista.setAdapter(adaptador);

        // Only long presses act on chat rows, because the single-tap callback is empty; position
        // is the adapter position captured when the press was detected.
        rvLista.addOnItemTouchListener(new RecyclerTouchListener(this, rvLista, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {


            }

            @Override
            public void onLongClick(View view, final int position) {


                // The handlers below compare the chosen item by its text, so the labels here and
                // in the equals checks must match exactly.
                final CharSequence[] opciones = {"Agregar Contacto", "Vaciar Chat para Ambos", "Cancelar"};
                final android.app.AlertDialog.Builder alertOpciones = new android.app.AlertDialog.Builder(misMensajes.this);
                alertOpciones.setTitle("Elija una Opción");
                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (opciones[i].equals("Cambiar de Grupo")) {

                            grupos(position);

                        }


                        if (opciones[i].equals("Agregar Contacto")) {

                            // buscarContacto returning "V" is taken to mean the user is not yet a
                            // contact, so only then is the add request sent; any other value shows
                            // "El Contacto ya Existe".
                            Tabla administrador = new Tabla(misMensajes.this);
                            String existe = administrador.buscarContacto(listaMensajes.get(position).getUsuarioOrigen());
                            if (existe.equals("V")) {
                                agregarContacto2(dom + "/insertar_contacto.php",listaMensajes.get(position).getUsuarioOrigen(),listaMensajes.get(position).getNombreOrigen());
                            } else {
                                Toast.makeText(misMensajes.this, "El Contacto ya Existe", Toast.LENGTH_LONG).show();

                            }


                        }


                        if (opciones[i].equals("Cancelar")) {


                            dialogInterface.dismiss();

                        }
                        // Emptying a chat needs a second confirmation; the position captured at
                        // long-press time is passed on to eliminarMensajes.
                        if (opciones[i].equals("Vaciar Chat para Ambos")) {

                            final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                            final android.app.AlertDialog.Builder alertOpciones = new android.app.AlertDialog.Builder(misMensajes.this);
                            alertOpciones.setTitle("Eliminar Conversacion");
                            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {


                                            if (opciones[i].equals("Aceptar")) {

                                                eliminarMensajes(listaMensajes.get(position).getUsuarioOrigen(),position);

                                            }
                                            else{

                                                dialogInterface.dismiss();

                                            }
                                        }

                            });


                            alertOpciones.show();

                        }

                    }
                });

                alertOpciones.show();


            }
        }));



        /**CARGO LISTA DE CONTACTOS*/
        adaptador2 = new AdaptadorContactos(this, listaUsuarios, dom,spinner,listaUsuariosBak);
        rvListaCon.setAdapter(adaptador2);

        rvListaCon.addOnItemTouchListener(new RecyclerTouchListener(this, rvListaCon, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {


            }

            @Override
            public void onLongClick(View view, final int position) {


                // Contact rows also act only on long press, offering removal after a second
                // confirmation.
                final CharSequence[] opciones = {"Eliminar Contacto","Cancelar"};
                final android.app.AlertDialog.Builder alertOpciones = new android.app.AlertDialog.Builder(misMensajes.this);
                alertOpciones.setTitle("Seleccione una Opcion");
                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (opciones[i].equals("Cambiar de Grupo")) {

                            grupos2(position);

                        }

                        if (opciones[i].equals("Eliminar Contacto")) {

                            final CharSequence[] opciones2 = {"Aceptar", "Cancelar"};
                            final android.app.AlertDialog.Builder alertOpciones = new android.app.AlertDialog.Builder(misMensajes.this);
                            alertOpciones.setTitle("Eliminar a " + listaUsuarios.get(position).getNomb());
                            alertOpciones.setItems(opciones2, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    if (opciones2[i].equals("Aceptar")) {

                                        // Sends the server-side id from getId() for deletion,
                                        // while the local lists are matched later by getId3().
                                        borrarContacto(dom + "/eliminar_contacto.php",position,listaUsuarios.get(position).getId());

                                    }



                                    if (opciones2[i].equals("Cancelar")) {

                                        dialogInterface.dismiss();

                                    }
                                }
                            });
                            alertOpciones.show();


                        }
                        if (opciones[i].equals("Cancelar")) {

                            dialogInterface.dismiss();

                        }

                    }
                });

                alertOpciones.show();


            }
        }));


        /** Carga lista estados */
        listaEstados2 = new ArrayList<>();
        // Status rows are built by verEstados; a tap opens miEstado for that row's user, taking
        // the id from getId3 and the name from getNomb.
        listaEstados = new ArrayList<>();
        rvEstados = (RecyclerView) findViewById(R.id.rvLista3);
        rvEstados.setLayoutManager(new GridLayoutManager(this,1));

        adaptador3 = new AdaptadorEstados(this, listaEstados, dom);
        rvEstados.setAdapter(adaptador3);

        rvEstados.addOnItemTouchListener(new RecyclerTouchListener(this, rvEstados, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                Intent intent = new Intent(misMensajes.this, miEstado.class);
                intent.putExtra("dom", dom);
                intent.putExtra("id", listaEstados.get(position).getId3());
                intent.putExtra("nomb", listaEstados.get(position).getNomb());
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, final int position) {

            }
        }));

// Toggles between all chats and unread chats. Turning it off re-applies only the group filter, and
// turning it on runs filtrarLeidos, which applies the group filter itself.
leidos.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {

        if(leidosN==0){

            leidosN=1;
            leidos.setText("TODOS LOS MENSAJES");

            filtrarLeidos();



        }else{

            leidosN=0;
            leidos.setText("MENSAJES NO LEIDOS");
            if (spinner.getSelectedItem().toString().equals("TODOS")) {
                filtrar("");
            } else {
                filtrar(spinner.getSelectedItem().toString());
            }

        }

    }
});


        // Opens the signed-in user's own statuses in miEstado, but only for a registered user.
        misestados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!Globales.id01.equals("")){

                    Intent intent = new Intent(misMensajes.this, miEstado.class);
                    intent.putExtra("dom", dom);
                    intent.putExtra("id", id);
                    intent.putExtra("nomb", nomb);
                    startActivity(intent);

                }else{

                    Toast.makeText(getApplicationContext(),"Necesitas Registrarte para entrar a esta opción.",Toast.LENGTH_LONG).show();

                }

            }
        });

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });


        cargarSpinner();
        obtenerMensajes();
        obtenerContactos();

        // Starts the ten-second refresh loop; it keeps re-posting itself until onDestroy clears
        // the handler.
        ejecutarTarea2();


        // Theme "B" gives white list backgrounds; any other theme parses Globales.colorFondo as a
        // colour string for all three lists.
        if (Globales.tema.equals("B")) {


            rvLista.setBackgroundColor(Color.WHITE);
            rvListaCon.setBackgroundColor(Color.WHITE);
            rvEstados.setBackgroundColor(Color.WHITE);

        }else{

            rvLista.setBackgroundColor(Color.parseColor(Globales.colorFondo));
            rvListaCon.setBackgroundColor(Color.parseColor(Globales.colorFondo));
            rvEstados.setBackgroundColor(Color.parseColor(Globales.colorFondo));

        }



    }


    /**
     * Reloads contacts from the local store, fills each one's photo and group from the same store,
     * rebuilds the filtered view, and then sends three requests: photo and name sync, state text,
     * and the statuses list for the contacts plus the user.
     */
    public void obtenerContactos() {


        listaUsuariosBak.clear();
        listaUsuarios.clear();
        Tabla administrador = new Tabla(this);

        listaUsuarios.addAll(administrador.mostrarContactos(id));

        JSONArray jsonArrayProducto =new JSONArray();
        JSONArray jsonArrayEstados =new JSONArray();


        // Each contact's getId3 value is sent to the server as a "codigo" entry; the order of
        // these entries is the order in which the responses are applied back.
        if(listaUsuarios.size()>0) {//Controlamos que haya algo en el listado

            nohay2.setVisibility(TextView.INVISIBLE);

            for (int x = 0; x < listaUsuarios.size(); x++) {

                JSONObject jsonObjectProducto = new JSONObject();
                try {
                    jsonObjectProducto.put("codigo", listaUsuarios.get(x).getId3());
                } catch (JSONException e) {

                    e.printStackTrace();
                }

                jsonArrayProducto.put(jsonObjectProducto);
                // The same object goes into both arrays, so both requests list the contacts in the
                // same order.
                jsonArrayEstados.put(jsonObjectProducto);

                String b =administrador.buscarFoto(listaUsuarios.get(x).getId3());
                listaUsuarios.get(x).setFoto(b);

                String g =administrador.buscarGrupo(listaUsuarios.get(x).getId3());
                listaUsuarios.get(x).setGrupo(g);

            }

        }else{

            nohay2.setVisibility(TextView.VISIBLE);

        }
        JSONObject jsonObjectProducto = new JSONObject();
        try {
            jsonObjectProducto.put("codigo", Globales.id01);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        // Only the status array gets the own id. jsonArrayProducto stays contacts-only because the
        // photo and state answers are matched to the loaded contacts by index.
        jsonArrayEstados.put(jsonObjectProducto);

        // The backup is filled only after photos and groups are set, so the group filter below
        // sees each contact's group.
        listaUsuariosBak.addAll(listaUsuarios);

        if (spinner.getSelectedItem().toString().equals("TODOS")) {
            filtrar2("");
        } else {
            filtrar2(spinner.getSelectedItem().toString());
        }
        // Reloading contacts also resets the unread toggle label, matching the chat list's default
        // state.
        leidosN=0;
        leidos.setText("MENSAJES NO LEIDOS");

        JSONObject json = new JSONObject();
        try {
            json.put("Productos", jsonArrayProducto);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        // verFotosB snapshots listaUsuariosBak when it is called, so its response rows map onto
        // the contacts as they were when the request was built.
        verFotosB( dom + "/obtenerdatosM.php",jsonStr);

        // Uses the contacts-only json so its rows line up with the loaded contacts.
        verMiEstado( dom + "/obtenerMiEstado.php",jsonStr);

        JSONObject json2 = new JSONObject();
        try {
            json2.put("Productos", jsonArrayEstados);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr2 = json2.toString();
        // verEstados runs with the list that includes the user's own id, and on success it passes
        // the same json on to verEstados2.
        verEstados(dom + "/obtenerEstado2.php", jsonStr2);

    }


    /**
     * Rebuilds the chat list from the local store in three steps: merge mens values from
     * listaMensajes2, append destination-keyed conversations from listaMensajes3, then fill each
     * row's photo, group, date, status and preview label from its latest message. It ends by
     * asking the server for fresh photos and names and by re-applying the group filter.
     */
    public void obtenerMensajes() {

        Tabla administrador = new Tabla(this);
        listaMensajeBak.clear();
        listaMensajes.clear();
        listaMensajes2.clear();
        listaMensajes3.clear();

        listaMensajes.addAll(administrador.mostrarMensajes(id));
        listaMensajes2.addAll(administrador.mostrarMensajes2(id));
        listaMensajes3.addAll(administrador.mostrarMensajes3(id));

        // Redraws right after the reload and before the merge steps; the filter at the end redraws
        // again with the finished rows.
        adaptador.notifyDataSetChanged();


        // A single cursor a walks listaMensajes2 and moves only when a row matches and a next
        // entry exists, so both lists must be in the same user order. Example: origins A, B, C
        // against A, C: A matches and a becomes 1, B is skipped, C matches, and a stays at 1
        // because 2 is not below 2.
        if (listaMensajes2.size() > 0) {

            int a=0;

            for (int i = 0; i < listaMensajes.size(); i++) {

                if (listaMensajes.get(i).getUsuarioOrigen().equals(listaMensajes2.get(a).getUsuarioOrigen())) {

                    listaMensajes.get(i).setMens(listaMensajes2.get(a).getMens());
                    if(a+1<listaMensajes2.size()) {
                        a=a+1;
                    }

                }


            }


        }


        // A conversation from listaMensajes3 is added only when buscarmiMensaje returns "F" for
        // its destination user, and its destination id and name fill the row's origin fields, so
        // later steps treat it like any other chat.
        if(listaMensajes3.size()>0){

            for (int i = 0; i < listaMensajes3.size(); i++) {

                String ya = administrador.buscarmiMensaje(id,listaMensajes3.get(i).getUsuarioDestino());

                if(ya.equals("F")) {

                    listaMensajes.add(new UsuMensajes(listaMensajes3.get(i).getMensaje(), listaMensajes3.get(i).getUsuarioDestino(), listaMensajes3.get(i).getNombreDestino(), listaMensajes3.get(i).getFecha(), listaMensajes3.get(i).getIdmensaje(), listaMensajes3.get(i).getMens(),listaMensajes3.get(i).getQue(),"","","",""));

                }
            }
        }

        JSONArray jsonArrayProducto = new JSONArray();


        // Runs for every row, including the rows appended above, so each one gets a photo, a
        // group, the latest date and status, and a preview label.
        if (listaMensajes.size() > 0) {
            nohay1.setVisibility(TextView.INVISIBLE);
            for (int x = 0; x < listaMensajes.size(); x++) {

                JSONObject jsonObjectProducto = new JSONObject();
                try {
                    jsonObjectProducto.put("codigo", listaMensajes.get(x).getUsuarioOrigen());
                } catch (JSONException e) {

                    e.printStackTrace();
                }

                jsonArrayProducto.put(jsonObjectProducto);

                String b =administrador.buscarFoto(listaMensajes.get(x).getUsuarioOrigen());
                listaMensajes.get(x).setFoto(b);

                String g =administrador.buscarGrupo(listaMensajes.get(x).getUsuarioOrigen());
                listaMensajes.get(x).setGrupo(g);

                // Cleared and refilled for each row, so get(0) always refers to this row's own
                // latest message.
                ultimo.clear();
                ultimo.addAll(administrador.mostrarUltimoMensaje(id, listaMensajes.get(x).getUsuarioOrigen()));
                listaMensajes.get(x).setFecha(ultimo.get(0).getFecha());
                listaMensajes.get(x).setQue(ultimo.get(0).getEstado());

                // The preview text is always replaced by a category label chosen by the icon code:
                // A audio, C image, V video, G location, S gif, P contact, D document, and
                // anything else "MENSAJE"; the message body itself is never shown here.
                if(ultimo.get(0).getIcono().equals("A")){

                    listaMensajes.get(x).setMensaje("AUDIO");

                }
                else if(ultimo.get(0).getIcono().equals("C")){
                    listaMensajes.get(x).setMensaje("IMAGEN");
                }
                else if(ultimo.get(0).getIcono().equals("V")) {
                    listaMensajes.get(x).setMensaje("VIDEO");
                }
                else if(ultimo.get(0).getIcono().equals("G")){

                    listaMensajes.get(x).setMensaje("UBICACION");
                }
                else if(ultimo.get(0).getIcono().equals("S")){
                    listaMensajes.get(x).setMensaje("GIF");

                }
                else if(ultimo.get(0).getIcono().equals("P")){

                    listaMensajes.get(x).setMensaje("CONTACTO");
                }
                else if(ultimo.get(0).getIcono().equals("D")){
                    listaMensajes.get(x).setMensaje("DOCUMENTO");

                }else{
                    listaMensajes.get(x).setMensaje("MENSAJE");
                }

            }

        }else{

            nohay1.setVisibility(TextView.VISIBLE);

        }


        // The backup is taken only after every row is complete, so filters and index-matched
        // server answers see the final values.
        listaMensajeBak.addAll(listaMensajes);
        JSONObject json = new JSONObject();
        try {
            json.put("Productos", jsonArrayProducto);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        // Photos and names are refreshed asynchronously; verFotos works on a copy of
        // listaMensajeBak taken now, which lines up with the "codigo" order built above.
        verFotos( dom + "/obtenerdatosM.php",jsonStr);

        if (spinner.getSelectedItem().toString().equals("TODOS")) {
            filtrar("");
        } else {
            filtrar(spinner.getSelectedItem().toString());
        }
        // A full reload always shows the group-filtered list, so the unread toggle is reset to
        // match.
        leidosN=0;
        leidos.setText("MENSAJES NO LEIDOS");

    }


    /**
     * Case-insensitive substring match on each backup row's group; for example "amigos" keeps rows
     * in group "AMIGOS", and "" keeps them all. When the backup is empty the displayed list is
     * left as it is.
     */
    public void filtrar(String texto) {

        if (listaMensajeBak.size() > 0) {

            ArrayList<UsuMensajes> filtrarLista = new ArrayList<>();

            for (UsuMensajes mens : listaMensajeBak) {
                if (mens.getGrupo().toLowerCase().contains(texto.toLowerCase())) {
                    filtrarLista.add(mens);
                }
            }
            listaMensajes.clear();
            listaMensajes.addAll(filtrarLista);
            adaptador.notifyDataSetChanged();

        }

    }

    /**
     * Same filter as filtrar, applied to contacts: rows are rebuilt from listaUsuariosBak into
     * listaUsuarios, and an empty backup leaves the displayed list untouched.
     */
    public void filtrar2(String texto) {

        if (listaUsuariosBak.size() > 0) {

            ArrayList<ModeloContactos> filtrarLista2 = new ArrayList<>();

            for (ModeloContactos mens2 : listaUsuariosBak) {
                if (mens2.getGrupo().toLowerCase().contains(texto.toLowerCase())) {
                    filtrarLista2.add(mens2);
                }
            }
            listaUsuarios.clear();
            listaUsuarios.addAll(filtrarLista2);
            adaptador2.notifyDataSetChanged();

        }

    }

    public void filtrarLeidos() {

        if (listaMensajeBak.size() > 0) {

            ArrayList<UsuMensajes> filtrarLista = new ArrayList<>();

            for (UsuMensajes mens : listaMensajeBak) {
                if (!mens.getMens().equals("")) {

                    if(spinner.getSelectedItem().toString().equals("TODOS")){

                        filtrarLista.add(mens);

                    }else{

                        if (mens.getGrupo().toLowerCase().contains(spinner.getSelectedItem().toString().toLowerCase())) {
                            filtrarLista.add(mens);
                        }

                    }



                }
            }
            listaMensajes.clear();
            listaMensajes.addAll(filtrarLista);
            adaptador.notifyDataSetChanged();

        }

    }



    /**
     * Every TIEMPO2 milliseconds it checks Globales.freshLista; on "S" it reloads the chats and
     * sets the flag back to "N", so each signal causes exactly one reload.
     */
    public void ejecutarTarea2() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (Globales.freshLista.equals("S")) {
                    obtenerMensajes();
                    Globales.freshLista = "N";
                }

                // Re-posts itself so the check repeats; only onDestroy's
                // removeCallbacksAndMessages ends the cycle.
                handler.postDelayed(this, TIEMPO2);

            }
        }, TIEMPO2);
    }





    /**
     * Refreshes chat partners' photo and name from the server, matching response rows to the
     * loaded chat rows by index.
     */
    private void verFotos(String URL, final String json) {

        // filas copies the references in listaMensajeBak at call time, so the response index i
        // maps to the chat row that was i-th when the ids were sent, and renaming a row here also
        // changes the same object in the displayed list.
        final Tabla administrador = new Tabla(this);
        final List<UsuMensajes> filas = new ArrayList<>(listaMensajeBak);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            //Metodo que se ejecuta cuando el servicio regresa la respuesta de la consulta
            @Override
            public void onResponse(String response) {


                try {
                    //Definimos variable a utilizar
                    String a="";

                    //Vaciamos el JSON con el string devuelto por el servicio y creamos un jsonarray con el nodo "Usuarios"
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");

                    //recorremos el jsonarray
                    for (int i = 0; i < jsonArray.length(); i++) {

                        //Capturamos el objeto JSON dentro del array
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        //Cargamos las variables a mostrar con el contenido obtenido del json
                        a=jsonObject1.getString("cli_foto");
                        // The server photo is compared with the stored one; on a difference both
                        // photo and name are saved and the cached png for that user is deleted, so
                        // the old picture is not kept.
                        String b1 =administrador.buscarFoto(filas.get(i).getUsuarioOrigen());

                        if(!a.equals(b1)){

                            //Actualiza los datos
                            administrador.modificarFoto(filas.get(i).getUsuarioOrigen(),jsonObject1.getString("cli_foto"));
                            administrador.modificarNombre(filas.get(i).getUsuarioOrigen(),jsonObject1.getString("cli_nomb"));

                            String ruta =getExternalFilesDir("clientes") + "/" +  filas.get(i).getUsuarioOrigen() + ".png";
                            File f = new File(ruta);
                            f.delete();

                        }

                        // Name changes are applied even when the photo did not change. The list
                        // is redrawn.
                        if(!jsonObject1.getString("cli_nomb").equals(filas.get(i).getNombreOrigen())){

                            administrador.modificarNombre(filas.get(i).getUsuarioOrigen(),jsonObject1.getString("cli_nomb"));
                            filas.get(i).setNombreOrigen(jsonObject1.getString("cli_nomb"));
                            adaptador.notifyDataSetChanged();

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {

            //Statement de parametros a enviar al web service
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String,String> parametros =new HashMap<>();

                parametros.put("json",json);


                return parametros;

            }
        };

        // A new Volley queue is created for each request rather than being shared, and the custom
        // HTTP stack is used for the connection.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        requestQueue.add(stringRequest);


    }

    /**
     * Same photo and name sync as verFotos but for contacts: ids come from getId3, names are saved
     * with modificarContacto, and the contacts adapter is redrawn.
     */
    private void verFotosB(String URL, final String json) {

        final Tabla administrador = new Tabla(this);
        final List<ModeloContactos> filas = new ArrayList<>(listaUsuariosBak);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            //Metodo que se ejecuta cuando el servicio regresa la respuesta de la consulta
            @Override
            public void onResponse(String response) {


                try {
                    //Definimos variable a utilizar
                    String a="";

                    //Vaciamos el JSON con el string devuelto por el servicio y creamos un jsonarray con el nodo "Usuarios"
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");

                    //recorremos el jsonarray
                    for (int i = 0; i < jsonArray.length(); i++) {

                        //Capturamos el objeto JSON dentro del array
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        //Cargamos las variables a mostrar con el contenido obtenido del json
                        a=jsonObject1.getString("cli_foto");
                        String b1 =administrador.buscarFoto(filas.get(i).getId3());

                        // When the server photo differs from the stored one, the photo and contact
                        // name are saved and the contact's cached png under "clientes" is deleted.
                        if(!a.equals(b1)){

                            //Actualiza los datos
                            administrador.modificarFoto(filas.get(i).getId3(),jsonObject1.getString("cli_foto"));
                            administrador.modificarContacto(filas.get(i).getId3(),jsonObject1.getString("cli_nomb"));

                            String ruta =getExternalFilesDir("clientes") + "/" +  filas.get(i).getId3() + ".png";
                            File f = new File(ruta);
                            f.delete();

                        }

                        // A name change is saved and shown even when the photo is unchanged; filas
                        // shares its row objects with the displayed contact list, so the redraw
                        // picks up the new name.
                        if(!jsonObject1.getString("cli_nomb").equals(filas.get(i).getNomb())){

                            administrador.modificarContacto(filas.get(i).getId3(),jsonObject1.getString("cli_nomb"));
                            filas.get(i).setNomb(jsonObject1.getString("cli_nomb"));
                            adaptador2.notifyDataSetChanged();

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {

            //Statement de parametros a enviar al web service
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String,String> parametros =new HashMap<>();

                parametros.put("json",json);


                return parametros;

            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        requestQueue.add(stringRequest);


    }


    /**
     * Loads the statuses tab: it empties the list, shows the progress bar, fills rows from the
     * "Usuarios" array, shows or hides the empty message, and then chains verEstados2 with the
     * same json. On a network error only the progress bar is hidden.
     */
    private void verEstados(String URL, final String json) {

        listaEstados.clear();

        progressBar.setVisibility(ProgressBar.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            //Metodo que se ejecuta cuando el servicio regresa la respuesta de la consulta
            @Override
            public void onResponse(String response) {

                progressBar.setVisibility(ProgressBar.INVISIBLE);

                try {
                    //Vaciamos el JSON con el string devuelto por el servicio y creamos un jsonarray con el nodo "Usuarios"
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");


                    //recorremos el jsonarray
                    for (int i = 0; i < jsonArray.length(); i++) {

                        //Capturamos el objeto JSON dentro del array
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // The third argument becomes getId3 and the fourth getNomb, the values the
                        // status tap passes to miEstado; "cant" is stored in the fifth argument.
                        ModeloContactos caja = new ModeloContactos("",  "", jsonObject1.getString("origen"), jsonObject1.getString("nomb"),jsonObject1.getString("cant"),"","","");
                        listaEstados.add(caja);

                    }


                    if(listaEstados.size()>0){

                        nohay3.setVisibility(TextView.INVISIBLE);

                    }else{

                        nohay3.setVisibility(TextView.VISIBLE);

                    }


                    adaptador3.notifyDataSetChanged();

                    // Runs only after a successful parse, so the local status files are pruned
                    // only when the status list itself loaded.
                    verEstados2( dom + "/obtenerEstado3.php",json);

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressBar.setVisibility(ProgressBar.INVISIBLE);

            }
        }) {

            //Statement de parametros a enviar al web service
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Today's date goes in as day-month-year with a two-digit day and month, together
                // with the signed-in id, so the server can choose which statuses to return.
                Date date = new Date();
                SimpleDateFormat fecha = new SimpleDateFormat("dd-MM-yyyy");
                String sfecha = fecha.format(date);

                Map<String,String> parametros =new HashMap<>();

                parametros.put("json",json);
                parametros.put("fecha",sfecha);
                parametros.put("id",Globales.id01);


                return parametros;

            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        requestQueue.add(stringRequest);


    }


    /**
     * Fetches the status files the server still lists and deletes every file in the local
     * "estados" folder that none of them names, which keeps only statuses still present on the
     * server.
     */
    private void verEstados2(String URL, final String json) {

        listaEstados2.clear();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            //Metodo que se ejecuta cuando el servicio regresa la respuesta de la consulta
            @Override
            public void onResponse(String response) {

                try {
                    //Vaciamos el JSON con el string devuelto por el servicio y creamos un jsonarray con el nodo "Usuarios"
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");


                    //recorremos el jsonarray
                    for (int i = 0; i < jsonArray.length(); i++) {

                        //Capturamos el objeto JSON dentro del array
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // The first argument is read back as getId, the second ("que", a type
                        // letter) as getId2 and the third ("origen") as getId3; those three build
                        // the expected file name.
                        ModeloContactos caja = new ModeloContactos(jsonObject1.getString("id"), jsonObject1.getString("que"), jsonObject1.getString("origen"), "","","","","");
                        listaEstados2.add(caja);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

                //Efectuamos el borrado
                String ruta = "";
                // The cleanup sits after the try block, so it also runs when parsing fails
                // partway, using whatever rows were read.
                listaRutasArchivos = new ArrayList();

                File archivoImagen;

                ruta = getApplicationContext().getExternalFilesDir("estados") + "/";

                archivoImagen = new File(ruta);

                File[] listaArchivos = archivoImagen.listFiles();

                for (File archivo : listaArchivos) {
                    listaRutasArchivos.add(archivo.getPath());
                }

                for (int i=0; i<listaRutasArchivos.size();i++){

                    File archivo2 = new File(String.valueOf(listaRutasArchivos.get(i)));//capturo los archivos


                    if(archivo2.isFile()){

                        if(listaEstados2.size()>0){

                            String que="";

                            Boolean hay = false;

                            // The expected name is origen-id plus an extension chosen by the type
                            // letter: G gif, S png, V mp4, A mp3, D doc. For example, origen "u7",
                            // id "42" and type "V" give "u7-42.mp4"; any row whose name equals the
                            // file's name keeps that file.
                            for(int a = 0 ; a < listaEstados2.size() ; a ++){

                                if (listaEstados2.get(a).getId2().equals("G")) {
                                    que = listaEstados2.get(a).getId3()+"-"+listaEstados2.get(a).getId()+".gif";
                                }
                                if (listaEstados2.get(a).getId2().equals("S")) {
                                    que = listaEstados2.get(a).getId3()+"-"+listaEstados2.get(a).getId()+".png";
                                }
                                if (listaEstados2.get(a).getId2().equals("V")) {
                                    que = listaEstados2.get(a).getId3()+"-"+listaEstados2.get(a).getId()+".mp4";
                                }
                                if (listaEstados2.get(a).getId2().equals("A")) {
                                    que = listaEstados2.get(a).getId3()+"-"+listaEstados2.get(a).getId()+".mp3";
                                }

                                if (listaEstados2.get(a).getId2().equals("D")) {
                                    que = listaEstados2.get(a).getId3()+"-"+listaEstados2.get(a).getId()+".doc";
                                }

                                if(que.equals(archivo2.getName())){

                                    hay=true;

                                }


                            }

                            if(!hay){



                                // Rebuilds the path of the same file from the folder and its name;
                                // the exists check keeps delete from being called on a file
                                // already gone.
                                String rutas = getApplicationContext().getExternalFilesDir("estados") + "/" + archivo2.getName();
                                File f = new File(rutas);
                                if (f.exists()) {
                                    f.delete();
                                }



                            }

                        }else{

                            String rutas = getApplicationContext().getExternalFilesDir("estados") + "/" + archivo2.getName();
                            File f = new File(rutas);
                            if (f.exists()) {
                                f.delete();
                            }


                        }



                    }


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {



            }
        }) {

            //Statement de parametros a enviar al web service
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Sends the same day-month-year date as verEstados but not the user id.
                Date date = new Date();
                SimpleDateFormat fecha = new SimpleDateFormat("dd-MM-yyyy");
                String sfecha = fecha.format(date);

                Map<String,String> parametros =new HashMap<>();

                parametros.put("json",json);
                parametros.put("fecha",sfecha);


                return parametros;

            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        requestQueue.add(stringRequest);


    }

    /**
     * Fills each contact's state text as "estado (login)". Response row i is applied to
     * loaded contact i, so rows must follow the order of the "codigo" list sent.
     */
    private void verMiEstado(String URL, final String json) {

        listaEstados.clear();
        // Copies the contact backup at call time, so response row i is applied to the i-th contact
        // in the order the ids were sent; the rows are shared objects, so the displayed list shows
        // the new text.
        final List<ModeloContactos> filas = new ArrayList<>(listaUsuariosBak);


        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            //Metodo que se ejecuta cuando el servicio regresa la respuesta de la consulta
            @Override
            public void onResponse(String response) {

                try {
                    //Vaciamos el JSON con el string devuelto por el servicio y creamos un jsonarray con el nodo "Usuarios"
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Usuarios");


                    for (int i = 0; i < jsonArray.length(); i++) {

                        //Capturamos el objeto JSON dentro del array
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // For example, estado "Disponible" with login "en linea" gives "Disponible
                        // (en linea)".
                        filas.get(i).setEstado(jsonObject1.getString("estado")+" (" +jsonObject1.getString("login")+")");
                    }

                    adaptador2.notifyDataSetChanged();



                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {



            }
        }) {

            //Statement de parametros a enviar al web service
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> parametros =new HashMap<>();

                parametros.put("json",json);


                return parametros;

            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        requestQueue.add(stringRequest);


    }


    /**Spinner de grupos */
    private void cargarSpinner() {

        final ArrayList<String> lista = new ArrayList<>();

        try {

            lista.add("TODOS");
            lista.add("AMIGOS");
            lista.add("FAMILIA");
            lista.add("TRABAJO");
            lista.add("ESCUELA");
            lista.add("CLIENTES");
            lista.add("PROVEEDORES");
            lista.add("EMPLEADOS");
            lista.add("OTROS");

            ArrayAdapter<String> a = new ArrayAdapter<String>(this, R.layout.spinn, lista);
            spinner.setAdapter(a);


            //Para capturar la opcion selecionada dentro del spinner lo cargamos con un listener
            spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // A new selection re-filters whichever tab is showing; the chat tab also
                    // resets the unread toggle, as the tab listener does.
                    int fr = tabHost.getCurrentTab();


                    if (tabHost.getCurrentTab() == 0) {
                        if (spinner.getSelectedItem().toString().equals("TODOS")) {
                            filtrar("");
                        } else {
                            filtrar(spinner.getSelectedItem().toString());
                        }
                        leidosN=0;
                        leidos.setText("MENSAJES NO LEIDOS");
                    }

                    if (tabHost.getCurrentTab() == 1) {
                        if (spinner.getSelectedItem().toString().equals("TODOS")) {
                            filtrar2("");
                        } else {
                            filtrar2(spinner.getSelectedItem().toString());
                        }
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


        } catch (Exception e) {
            e.printStackTrace();

        }


    }


    /**
     * GETs the search URL, which already carries the lowercased code, and shows one confirm dialog
     * for each user returned. A failed or unparsable request dismisses the loading dialog and
     * reports that no user was found.
     */
    private void buscar_cliente(String URL) {

        final ProgressDialog cargando = ProgressDialog.show(this, "Buscando Usuario...", "Espere por favor");

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                cargando.dismiss();

                for (int i = 0; i < response.length(); i++) {

                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        // Final copies are needed because the dialog's click handler runs later
                        // and reads them.
                        final String a = jsonObject.getString("cli_id");
                        final String b = jsonObject.getString("cli_nomb");
                        final String c = jsonObject.getString("cli_foto");

                        final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                        final android.app.AlertDialog.Builder alertOpciones = new android.app.AlertDialog.Builder(misMensajes.this);
                        alertOpciones.setTitle("Agregar a " + b);
                        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                if (opciones[i].equals("Aceptar")) {

                                    agregarContacto(dom + "/insertar_contacto.php", a,b,c);

                                }

                                if (opciones[i].equals("Cancelar")) {

                                    dialogInterface.dismiss();

                                }
                            }
                        });
                        alertOpciones.show();

                    } catch (JSONException e) {
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                cargando.dismiss();
                Toast.makeText(misMensajes.this, "No se encontro al Usuario", Toast.LENGTH_LONG).show();


            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        requestQueue.add(jsonArrayRequest);


    }


    /**proceso de agregar contacto*/

    private void agregarContacto(String URL, final String id3,final String nomb3,final String foto) {

        // Posts the signed-in id, the new contact's id and name; on success the response body is
        // stored by agregarCon as the first value of the new local contact, and both lists are
        // reloaded so the new name and group appear.
        final ProgressDialog cargando = ProgressDialog.show(this, "Agregando Contacto...", "Espere por favor");

        final Tabla administrador = new Tabla(this);


        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                administrador.agregarCon(response,Globales.id01,id3,nomb3);

                Toast.makeText(misMensajes.this, "Contacto Agregado", Toast.LENGTH_LONG).show();
                obtenerMensajes();
                obtenerContactos();

                cargando.dismiss();


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(misMensajes.this, "SIN CONEXION", Toast.LENGTH_LONG).show();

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


        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        requestQueue.add(stringRequest);

    }

    /**
     * Same as agregarContacto but started from a chat row: the user id comes from the id field
     * copied in onCreate, and no photo is passed to the local store.
     */
    private void agregarContacto2(String URL, final String id3,final String nomb3) {

        final ProgressDialog cargando = ProgressDialog.show(this, "Agregando Contacto...", "Espere por favor");

        final Tabla administrador = new Tabla(this);


        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                cargando.dismiss();

                administrador.agregarCon(response,Globales.id01,id3,nomb3);

                Toast.makeText(misMensajes.this, "Contacto Agregado", Toast.LENGTH_LONG).show();
                obtenerMensajes();
                obtenerContactos();



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(misMensajes.this, "SIN CONEXION", Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> parametros = new HashMap<>();

                parametros.put("id2", id);
                parametros.put("id3", id3);
                parametros.put("nomb", nomb3);


                return parametros;
            }
        };


        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        requestQueue.add(stringRequest);

    }


    /**
     * Clase que define un listener para ser implementado por los adaptadores RecyclerView
     */
    public interface ClickListener {
        /**
         * Notifica un toque al listener
         *
         * @param view     la vista en la que se ha producido el toque
         * @param position la posicion en el adaptador en la que se produjo el toque
         */
        public void onClick(View view, int position);

        /**
         * Notifica un toque largo al listener.
         *
         * @param view     la vista en la que se ha producido el toque
         * @param position la posicion en el adaptador en la que se produjo el toque
         */
        public void onLongClick(View view, int position);

    }

    /**
     * Chats are reloaded every time the activity returns to the front; contacts and statuses are
     * reloaded only when Globales.actualizaEstado is "S", which is then reset to "N".
     */
    @Override
    public void onRestart() {
        super.onRestart();

        /**Cargamos la lista y contactos y estados*/

        obtenerMensajes();

        if (Globales.actualizaEstado.equals("S")) {

            Globales.actualizaEstado = "N";
            obtenerContactos();

        }

    }

    @Override
    public void onPause() {
        super.onPause(); // Always call the superclass method first

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable, which stops the ejecutarTarea2 loop so it
        // cannot reload after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Turns raw touches on a RecyclerView into onClick and onLongClick calls carrying the adapter
     * position of the row under the finger.
     */
    class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clicklistener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clicklistener) {

            this.clicklistener = clicklistener;
            gestureDetector = new GestureDetector(misMensajes.this, new GestureDetector.SimpleOnGestureListener() {

                // Returning true here makes gestureDetector.onTouchEvent report the tap on
                // finger-up, which is when onInterceptTouchEvent calls onClick.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press is delivered from the detector's own callback, using the row
                    // under the press point at that moment.
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicklistener != null) {
                        clicklistener.onLongClick(child, recycleView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clicklistener != null && gestureDetector.onTouchEvent(e)) {
                clicklistener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so the list still scrolls and its children
            // still get their touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Collects every stored message id of the chat with origen and asks the server to delete them.
     * With no stored messages nothing is sent and the row stays.
     */
    public void eliminarMensajes(final String origen, final int po) {

        Tabla administrador = new Tabla(this);

        lista.clear();
        lista.addAll(administrador.mostrarMensajesChat(Globales.id01,origen));

        JSONArray jsonArrayProducto = new JSONArray();

        if (lista.size() > 0) {

            for (int x = 0; x < lista.size(); x++) {


                JSONObject jsonObjectProducto = new JSONObject();

                try {
                    jsonObjectProducto.put("codigo", lista.get(x).getIdMensaje());
                } catch (JSONException e) {

                    e.printStackTrace();
                }

                jsonArrayProducto.put(jsonObjectProducto);

            }

            JSONObject json = new JSONObject();

            try {
                json.put("Productos", jsonArrayProducto);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String jsonStr = json.toString();

            borraChat(dom + "/borrarChat.php", jsonStr,po);


        }


    }


    /**
     * The row at po, with its stored messages, is removed on any successful response, whatever the
     * body says. On error the row stays.
     */
    private void borraChat(String URL, final String json,final int po) {

        // The dialog title is shown as written; a failed request shows "SIN CONEXION" and leaves
        // the local messages in place.
        final Tabla administrador = new Tabla(this);
        final ProgressDialog cargando = ProgressDialog.show(this, "Borrarndo Chat...", "Espere por favor");


        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            //Metodo que se ejecuta cuando el servicio regresa la respuesta de la consulta
            @Override
            public void onResponse(String response) {


                // The row at po is read to clear the local messages and then removed from the
                // backup by equals, before remove(po) shifts the list so that po would point at
                // another row.
                administrador.borrarTM(Globales.id01, listaMensajes.get(po).getUsuarioOrigen());
                listaMensajeBak.remove(listaMensajes.get(po));
                listaMensajes.remove(po);
                adaptador.notifyItemRemoved(po);

                cargando.dismiss();
            }
        }, new Response.ErrorListener() {
            //Si el web service devuelve un error se muestra un mensaje
            @Override
            public void onErrorResponse(VolleyError error) {


                 cargando.dismiss();
                Toast.makeText(misMensajes.this, "SIN CONEXION", Toast.LENGTH_LONG).show();


            }
        }) {

            //Statement de parametros a enviar al web service
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String,String> parametros =new HashMap<>();

                parametros.put("json",json);


                return parametros;

            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        requestQueue.add(stringRequest);


    }

    /**
     * Lets the user move a chat to another group. chek[0] holds the choice and starts at 0,
     * matching the pre-checked first item, so accepting without tapping picks "AMIGOS". Choosing
     * the group already selected in the spinner does nothing.
     */
    public void grupos(final int po) {

        final Tabla administrador = new Tabla(this);

        final String[] animals = {"AMIGOS", "FAMILIA", "TRABAJO", "ESCUELA", "CLIENTES", "PROVEEDORES", "EMPLEADOS", "OTROS"};
        final int[] chek = new int[1];

        String titu= "";
        if (spinner.getSelectedItem().toString().equals("TODOS")) {

            titu=listaMensajes.get(po).getGrupo();

        } else {

            titu=spinner.getSelectedItem().toString();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cambiar de " +titu+" a:");
        builder.setSingleChoiceItems(animals, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                chek[0] = i;

            }
        });
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {


                if (spinner.getSelectedItem().toString().equals(animals[chek[0]])) {


                } else {

                    // The group is saved locally, then only the first matching row in each backup
                    // list is updated, so a chat and the contact for the same user stay
                    // consistent.
                    administrador.agregarGrupo(listaMensajes.get(po).getUsuarioOrigen(),animals[chek[0]]);


                    for(int x=0;x<listaMensajeBak.size();x++){

                        if(listaMensajeBak.get(x).getUsuarioOrigen().equals(listaMensajes.get(po).getUsuarioOrigen())){

                            listaMensajeBak.get(x).setGrupo(animals[chek[0]]);
                            break;

                        }

                    }

                    for(int x=0;x<listaUsuariosBak.size();x++){

                        if(listaUsuariosBak.get(x).getId3().equals(listaMensajes.get(po).getUsuarioOrigen())){

                            listaUsuariosBak.get(x).setGrupo(animals[chek[0]]);
                            break;

                        }

                    }


                    if(!spinner.getSelectedItem().toString().equals("TODOS")){

                        listaMensajes.remove(po);
                        adaptador.notifyItemRemoved(po);

                    }else{

                        listaMensajes.get(po).setGrupo(animals[chek[0]]);
                        adaptador.notifyItemChanged(po);

                    }
                    leidosN=0;
                    leidos.setText("MENSAJES NO LEIDOS");

                }
            }
        });
        builder.setNegativeButton("Cancelar", null);
        builder.show();


    }

    /**
     * Contact version of grupos: it saves the group for getId3, updates the first match in both
     * backups, and removes the row from view or redraws it, using the same rule about the
     * spinner's filter.
     */
    public void grupos2(final int po) {

        final Tabla administrador = new Tabla(this);

        final String[] animals = {"AMIGOS", "FAMILIA", "TRABAJO", "ESCUELA", "CLIENTES", "PROVEEDORES", "EMPLEADOS", "OTROS"};
        final int[] chek = new int[1];

        String titu= "";
        if (spinner.getSelectedItem().toString().equals("TODOS")) {

            titu=listaUsuarios.get(po).getGrupo();

        } else {

            titu=spinner.getSelectedItem().toString();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cambiar de " +titu+" a:");
        builder.setSingleChoiceItems(animals, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                chek[0] = i;

            }
        });
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {


                if (spinner.getSelectedItem().toString().equals(animals[chek[0]])) {


                } else {

                    administrador.agregarGrupo(listaUsuarios.get(po).getId3(),animals[chek[0]]);


                    for(int x=0;x<listaUsuariosBak.size();x++){

                        if(listaUsuariosBak.get(x).getId3().equals(listaUsuarios.get(po).getId3())){

                            listaUsuariosBak.get(x).setGrupo(animals[chek[0]]);
                            break;

                        }

                    }

                    for(int x=0;x<listaMensajeBak.size();x++){

                        if(listaMensajeBak.get(x).getUsuarioOrigen().equals(listaUsuarios.get(po).getId3())){

                            listaMensajeBak.get(x).setGrupo(animals[chek[0]]);
                            break;

                        }

                    }


                    if(!spinner.getSelectedItem().toString().equals("TODOS")){

                        listaUsuarios.remove(po);
                        adaptador2.notifyItemRemoved(po);

                    }else{

                        listaUsuarios.get(po).setGrupo(animals[chek[0]]);
                        adaptador2.notifyItemChanged(po);

                    }
                    leidosN=0;
                    leidos.setText("MENSAJES NO LEIDOS");

                }
            }
        });
        builder.setNegativeButton("Cancelar", null);
        builder.show();


    }


    /** eliminar contacto */
    private void borrarContacto(String URL, final int pos, final String posId) {

        // On success the contact is removed from the local store, from the contact backup and from
        // the statuses list by id3, and last from the displayed list, because pos must still point
        // at the contact while it is being matched.
        final ProgressDialog cargando = ProgressDialog.show(this, "Eliminar Contacto...", "Espere por favor");

        final Tabla administrador = new Tabla(this);

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Toast.makeText(misMensajes.this, "Contacto Eliminado", Toast.LENGTH_LONG).show();
                administrador.borrardelaTablaC(posId);

                for(int x=0;x<listaUsuariosBak.size();x++){

                    if(listaUsuariosBak.get(x).getId3().equals(listaUsuarios.get(pos).getId3())){

                        listaUsuariosBak.remove(x);
                        break;

                    }

                }

                for(int x=0;x<listaEstados.size();x++){

                    if(listaEstados.get(x).getId3().equals(listaUsuarios.get(pos).getId3())){

                        listaEstados.remove(x);
                        break;

                    }

                }



                // notifyItemRemoved animates only this row; the statuses adapter gets a full
                // redraw because the removed status row can be at any index.
                listaUsuarios.remove(pos);
                adaptador2.notifyItemRemoved(pos);
                adaptador3.notifyDataSetChanged();


                cargando.dismiss();


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(misMensajes.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
                cargando.dismiss();


            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();

                parametros.put("id", posId);


                return parametros;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Shows a dialog where the user types another user's code. At least three characters are
     * required, the code is lowercased, and it must differ from the user's own id and from any
     * existing contact before buscar_cliente is called.
     */
    private void clientePersonalizado() {

        final Tabla administrador = new Tabla(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = (LayoutInflater.from(this)).inflate(R.layout.id_cliente, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();

        final EditText clien = (EditText) view.findViewById(R.id.editTextNumber2);
        final TextView acept = (TextView) view.findViewById(R.id.textView161);
        final TextView cance = (TextView) view.findViewById(R.id.textView162);


        cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });


        acept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
                acept.startAnimation(animation);



                // For example, "ab" is rejected with a toast, while "ABC12" becomes "abc12" for
                // both the contact check and the search URL.
                if (clien.getText().toString().length() >= 3) {

                    if(!clien.getText().toString().toLowerCase().equals(Globales.id01)) {

                        String existe = administrador.buscarContacto(clien.getText().toString().toLowerCase());
                        if (existe.equals("V")) {
                            // The input dialog closes before the search starts, so the loading
                            // dialog and the confirm dialogs are not shown over it.
                            dialog.dismiss();
                            buscar_cliente(dom + "/buscar_cliente.php?codigo=" + clien.getText().toString().toLowerCase());
                        } else {
                            Toast.makeText(misMensajes.this, "El Contacto ya Existe", Toast.LENGTH_LONG).show();

                        }
                    }else{
                        Toast.makeText(misMensajes.this, "No podes Agregarte", Toast.LENGTH_LONG).show();

                    }


                } else {

                    Toast.makeText(misMensajes.this, "Ingresa al menos 3 caracteres", Toast.LENGTH_LONG).show();
                }




            }
        });


    }

}
