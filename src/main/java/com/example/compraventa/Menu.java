/*
 * Builds the home screen shown after login. It copies the login extras into the shared Globales
 * session, fills two icon grids, and fills the ads, posts, chats and people lists. The city's ads,
 * posts and people come from PHP scripts through pedir, and each answer fills its list and
 * refreshes the adapter attached beforehand. Taps on the first grid reach elegir by the row's
 * label, so its case strings must match the labels added in onCreate. Map and location requests
 * started from AdaptadorMenu come back through Globales.actualizaMapa, which onWindowFocusChanged
 * reads. The choice is carried in pedidoMapa into setLocation, which either marks the map or
 * stores the geocoded city and country and re-sends login.
 */
package com.example.compraventa;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//----------------------------------------------------------------------------------------
//***************************  MENU ( despues del Login )  ******************************
//----------------------------------------------------------------------------------------
public class Menu extends AppCompatActivity {

    /**
     * Session values taken from the login extras; dom is the prefix every pedir URL is built on,
     * and ciudad and pais are replaced again by setLocation when the user updates the location.
     */
    String dom, id, nomb, dire, celu, ciudad, pais, pas, pas2, barrio;
    TextView txNomb;
    RecyclerView rvmenu, rvmenu2, rvAnuncio;
    ImageView cruz;
    /**
     * One list shared by both grid adapters and by AdaptadorAnuncio; it is filled once, when the
     * obtener_publicidad answer arrives.
     */
    List<Anuncio> listaAnuncio = new ArrayList<>();
    /**
     * The order of labels here is the order of cells in the first grid; entries added after the
     * vendor check arrive asynchronously and go to the end.
     */
    List<ModeloMenu> listaMenu = new ArrayList<>();
    List<ModeloMenu> listaMenu2 = new ArrayList<>();
    AdaptadorMenu adaptador;
    AdaptadorMenu2 adaptador2;
    GoogleMap mapa;
    /**
     * 1 when the pending location request is for showing the map, 2 when it is for updating my
     * city; it is copied out of Globales.actualizaMapa so setLocation still knows it after the
     * global has been reset to 0.
     */
    int pedidoMapa;

    /**
     * Order matters: the session globals and the views are set before the adapters are built, and
     * each adapter is attached before its request is sent, so the answer only has to add rows and
     * notify.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // PARAMETROS (los que manda MainActivity)
        Bundle extras = getIntent().getExtras();
        // The extras must be present and id must be non-null, since id.equals is called on it
        // below.
        dom = Globales.dom;
        id = extras.getString("id");
        nomb = extras.getString("nomb");
        dire = extras.getString("dire");
        celu = extras.getString("celu");
        ciudad = extras.getString("ciudad");
        pais = extras.getString("pais");
        pas = extras.getString("pas");
        pas2 = extras.getString("pas2");
        barrio = extras.getString("barrio");

        // SESION
        Globales.id01 = id;
        Globales.nomb01 = nomb;
        Globales.dire01 = dire;
        Globales.celu01 = celu;
        Globales.ciudad01 = ciudad;
        Globales.pais01 = pais;
        Globales.pas01 = pas;
        Globales.pas02 = pas2;
        Globales.barrio = barrio;
        // Only the literal id "admin" makes the session an administrator, which adds "Habilitar
        // Vendedor" to the grid and sends admin=S with the ads request.
        Globales.administrador = id.equals("admin");
        Globales.adminpubli = Globales.administrador;
        Globales.tema = "N";

        txNomb = (TextView) findViewById(R.id.txNombC2);
        txNomb.setText(nomb);
        rvAnuncio = (RecyclerView) findViewById(R.id.RecyclerViewNoti);
        // rvAnuncio and cruz are handed to the grid adapters and the posts adapter, and cruz also
        // gets its own close listener further down.
        cruz = (ImageView) findViewById(R.id.imageView4);

        //*************** MENU PRINCIPAL (filas 0 a 4 con icono fijo) ***************
        listaMenu.add(new ModeloMenu("Mensajes", "", ""));
        listaMenu.add(new ModeloMenu("Tiendas", "", ""));
        listaMenu.add(new ModeloMenu("Paginas", "", ""));
        listaMenu.add(new ModeloMenu("Personas", "", ""));
        listaMenu.add(new ModeloMenu("Clasificados", "", ""));
        listaMenu.add(new ModeloMenu("Mapa", "", ""));
        listaMenu.add(new ModeloMenu("Grupos", "", ""));
        listaMenu.add(new ModeloMenu("Calculadora", "", ""));
        listaMenu.add(new ModeloMenu("Transporte", "", ""));
        listaMenu.add(new ModeloMenu("Taxi", "", ""));
        listaMenu.add(new ModeloMenu("Pedidos", "", ""));
        listaMenu.add(new ModeloMenu("Turismo", "", ""));
        // An empty id skips both credit entries and the vendor lookup, so only the administrator
        // check can still add a row.
        if (!id.equals("")) {
            listaMenu.add(new ModeloMenu("Mis Recargas", "", ""));
            // "Recargar" solo para los vendedores habilitados (obtener_vendedores lista los de mi ciudad)
            pedir("obtener_vendedores", response -> {
                try {
                    // The answer is read as an object holding a "Usuarios" array; a row whose id3
                    // equals my id adds "Recargar". The answer comes after onCreate has finished,
                    // so that row lands after "Habilitar Vendedor" when the admin entry was also
                    // added.
                    JSONArray filas = new JSONObject(response).getJSONArray("Usuarios");
                    for (int i = 0; i < filas.length(); i++) {
                        if (filas.getJSONObject(i).getString("id3").equals(id)) {
                            listaMenu.add(new ModeloMenu("Recargar", "", ""));
                            // The adapter is already attached when the answer arrives, so it has
                            // to be told that the list grew.
                            adaptador.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }, "ciudad", ciudad);
        }
        if (Globales.administrador) {
            listaMenu.add(new ModeloMenu("Habilitar Vendedor", "", ""));
        }
        rvmenu = (RecyclerView) findViewById(R.id.rvmenu);
        // Four columns, so the twelve fixed labels fill three rows and any extra entries start a
        // fourth.
        rvmenu.setLayoutManager(new GridLayoutManager(this, 4));
        // adaptador is also the object elegir calls for most entries, so it has to exist before
        // any row can be tapped.
        adaptador = new AdaptadorMenu(this, listaMenu, dom, id, nomb, dire, celu, ciudad, rvAnuncio, cruz, 0, listaAnuncio);
        rvmenu.setAdapter(adaptador);
        // Click handlers are set on each cell as it is attached rather than inside the adapter;
        // the position is looked up at click time, so a recycled view still maps to the label it
        // currently shows.
        rvmenu.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View fila) {
                View.OnClickListener clic = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For example, the sixth cell gives adapter position 5, listaMenu.get(5)
                        // is "Mapa", and elegir calls adaptador.mapa().
                        elegir(listaMenu.get(rvmenu.getChildAdapterPosition(fila)).getItem());
                    }
                };
                fila.setOnClickListener(clic);
                // The icon inside the cell gets the same handler, so a tap on the image does what
                // a tap elsewhere on the cell does.
                fila.findViewById(R.id.imageView13).setOnClickListener(clic);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View fila) {
            }
        });

        //*************** SEGUNDO MENU (el orden sigue sus iconos; la cara, sin accion, lleva mi nombre) ***************
        listaMenu2.add(new ModeloMenu(nomb, "", ""));
        listaMenu2.add(new ModeloMenu("Mis Chats", "", ""));
        listaMenu2.add(new ModeloMenu("Personas", "", ""));
        listaMenu2.add(new ModeloMenu("Clasificados", "", ""));
        listaMenu2.add(new ModeloMenu("Paginas", "", ""));
        listaMenu2.add(new ModeloMenu("Tiendas", "", ""));
        listaMenu2.add(new ModeloMenu("Productos", "", ""));
        listaMenu2.add(new ModeloMenu("Ubicacion", "", ""));
        listaMenu2.add(new ModeloMenu("Calculadora", "", ""));
        rvmenu2 = (RecyclerView) findViewById(R.id.rvmenu2);
        rvmenu2.setLayoutManager(new GridLayoutManager(this, 4));
        // adaptador2 keeps its own ciudad field, which setLocation overwrites when the user
        // updates the location.
        adaptador2 = new AdaptadorMenu2(this, listaMenu2, dom, id, nomb, dire, celu, "", ciudad, rvAnuncio, cruz, listaAnuncio);
        rvmenu2.setAdapter(adaptador2);

        //*************** PUBLICIDAD de la ciudad (AdaptadorAnuncio; videos en videoView7, cruz los cierra) ***************
        VideoView videoAnuncio = (VideoView) findViewById(R.id.videoView7);
        // Closing hides both the icon and the ad video and stops playback, so the sound does not
        // go on behind the hidden view.
        cruz.setOnClickListener(v -> {
            cruz.setVisibility(View.INVISIBLE);
            videoAnuncio.setVisibility(View.INVISIBLE);
            videoAnuncio.stopPlayback();
        });
        rvAnuncio.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The city is sent split at its dash, e.g. "La Quiaca-Jujuy" gives ciu "La Quiaca" and
        // prov "Jujuy"; a city without a dash sends both empty. The strip gets its adapter only
        // after the answer is parsed, so it stays empty until then, and also if parsing fails.
        pedir("obtener_publicidad", response -> {
            try {
                JSONArray filas = new JSONObject(response).getJSONArray("Usuarios");
                for (int i = 0; i < filas.length(); i++) {
                    JSONObject f = filas.getJSONObject(i);
                    // Every row must carry all fifteen keys; a missing key throws JSONException,
                    // which ends the loop and skips setting the adapter.
                    listaAnuncio.add(new Anuncio(f.getString("id"), f.getString("fecha"), f.getString("ciudad"), f.getString("usuario"), f.getString("activado"), f.getString("idd"), f.getString("mensaje"), f.getString("tipo"), f.getString("pais"), f.getString("provincia"), f.getString("cual"), f.getString("texto"), f.getString("latitud"), f.getString("longitud"), f.getString("descrip")));
                }
                rvAnuncio.setAdapter(new AdaptadorAnuncio(this, listaAnuncio, videoAnuncio, cruz));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, "ciu", ciudad.contains("-") ? ciudad.split("-")[0] : "", "prov", ciudad.contains("-") ? ciudad.split("-")[1] : "", "pais", pais, "admin", Globales.adminpubli ? "S" : "N");

        //*************** PUBLICACIONES de la ciudad (AdapterMensajesMenu en recyclerView4) ***************
        RecyclerView rvPublicaciones = (RecyclerView) findViewById(R.id.recyclerView4);
        rvPublicaciones.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<MensajeChat> listaPublicaciones = new ArrayList<>(), listaPublicaciones2 = new ArrayList<>();
        // The adapter is attached to both lists while they are still empty; the answer fills them
        // and then notifies it.
        rvPublicaciones.setAdapter(new AdapterMensajesMenu(this, listaPublicaciones, dom, id, nomb, dire, celu, ciudad, listaPublicaciones2, videoAnuncio, cruz, (ImageView) findViewById(R.id.imageView45)));
        pedir("obtenerMensajesMenu", response -> {
            try {
                JSONArray filas = new JSONObject(response).getJSONArray("mensajes");
                for (int i = 0; i < filas.length(); i++) {
                    JSONObject o = filas.getJSONObject(i);
                    // The thirteenth argument is always "0" rather than a value read from the row.
                    listaPublicaciones.add(new MensajeChat(o.getString("idMensaje"), o.getString("nombre"), o.getString("fecha"), o.getString("mensaje"), o.getString("origen"), o.getString("comentarios"), o.getString("imagen"), o.getString("icon1"), o.getString("icon2"), o.getString("icon3"), o.getString("icon4"), o.getString("hora"), "0", o.getString("vendido"), o.getString("grupo"), o.getString("ciudad")));
                }
                // The second list receives the same rows as the first once the whole answer has
                // been read.
                listaPublicaciones2.addAll(listaPublicaciones);
                rvPublicaciones.getAdapter().notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, "ciudad", ciudad);

        //*************** MIS CHATS (AdMensajes2 en rvLista, de la tabla local) y PERSONAS de la ciudad (AdaptadorUsuariosMenu en rvLista2) ***************
        RecyclerView rvChats = (RecyclerView) findViewById(R.id.rvLista);
        rvChats.setLayoutManager(new LinearLayoutManager(this));
        // Chats come from the local database through Tabla and are read synchronously. The adapter
        // gets this list plus a separate ArrayList copy of it.
        List<UsuMensajes> listaChats = new Tabla(this).mostrarMensajes(id);
        rvChats.setAdapter(new AdMensajes2(this, listaChats, dom, id, nomb, dire, celu, ciudad, new ArrayList<>(listaChats)));
        RecyclerView rvPersonas = (RecyclerView) findViewById(R.id.rvLista2);
        rvPersonas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<Usuario1> listaPersonas = new ArrayList<>();
        rvPersonas.setAdapter(new AdaptadorUsuariosMenu(this, listaPersonas, dom));
        // People of my city are appended to the list the horizontal adapter already holds, then
        // the adapter is notified.
        pedir("obtenerPersonas", response -> {
            try {
                JSONArray filas = new JSONObject(response).getJSONArray("Usuarios");
                for (int i = 0; i < filas.length(); i++) {
                    JSONObject o = filas.getJSONObject(i);
                    listaPersonas.add(new Usuario1(o.getString("cli_id"), o.getString("cli_nomb"), o.getString("cli_celu"), o.getString("ocupacion"), o.getString("cli_dire"), o.getString("mail1"), o.getString("barrio")));
                }
                rvPersonas.getAdapter().notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, "ciudad", ciudad);
    }

    /**
     * AdaptadorMenu.mapa() leaves what was asked in Globales.actualizaMapa (1 "Ver Mapa", 2 "Actualizar mi
     * Ubicación") and closes its dialog: this window then gets the focus back. Both need my position.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only regaining focus with a request pending does anything; resetting the global to 0
        // right after copying it makes each request run once, although focus comes back many
        // times.
        if (!hasFocus || Globales.actualizaMapa == 0) return;
        pedidoMapa = Globales.actualizaMapa;
        Globales.actualizaMapa = 0;
        // Without fine-location permission the system dialog is shown under request code 1000 and
        // this call ends without starting a fix.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
            return;
        }
        // Choice 1 opens the map panel and waits for the map before asking for a fix; choice 2
        // asks the GPS provider for one fix straight away.
        if (pedidoMapa == 1) {
            // panel del mapa (mapanoti, mapView10); la posicion se pide cuando el mapa esta listo
            findViewById(R.id.mapanoti).setVisibility(View.VISIBLE);
            MapView mapView10 = (MapView) findViewById(R.id.mapView10);
            mapView10.setVisibility(View.VISIBLE);
            // A MapView used outside a fragment needs its lifecycle calls forwarded by hand;
            // onCreate and onResume come before getMapAsync so the map can render.
            mapView10.onCreate(null);
            mapView10.onResume();
            mapView10.getMapAsync(this::onMapReady);
        } else {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).requestSingleUpdate(LocationManager.GPS_PROVIDER, this::setLocation, null);
        }
    }

    public void onMapReady(@NonNull GoogleMap googleMap) {
        // mapa has to be set before the fix is requested, since setLocation draws on it for choice
        // 1.
        mapa = googleMap;
        ((LocationManager) getSystemService(LOCATION_SERVICE)).requestSingleUpdate(LocationManager.GPS_PROVIDER, this::setLocation, null);
    }

    /** 1: a marker at my position; 2: my city ("La Quiaca-Jujuy") and country, kept where login keeps them. */
    public void setLocation(@NonNull Location loc) {
        LatLng yo = new LatLng(loc.getLatitude(), loc.getLongitude());
        // For choice 1 a marker titled YO is placed at the fix and the camera moves to it at zoom
        // 15; nothing is stored.
        if (pedidoMapa == 1) {
            mapa.addMarker(new MarkerOptions().position(yo).title("YO"));
            mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(yo, 15));
            return;
        }
        try {
            // At most one address is asked for; a null or empty result leaves city, country and
            // the server unchanged.
            List<Address> lugar = new Geocoder(this, Locale.getDefault()).getFromLocation(yo.latitude, yo.longitude, 1);
            if (lugar == null || lugar.isEmpty()) return;
            // The city is stored as locality, a dash, then admin area, e.g. locality "La Quiaca"
            // and admin area "Jujuy" give "La Quiaca-Jujuy", the format onCreate splits for the
            // ads request.
            ciudad = lugar.get(0).getLocality() + "-" + lugar.get(0).getAdminArea();
            pais = lugar.get(0).getCountryName();
        } catch (IOException e) {
            e.printStackTrace();
            // On a geocoder failure the method stops here, so nothing below runs with a
            // half-updated place.
            return;
        }
        // The new place goes to the session, to adaptador2, to the preferences keys dato2 and
        // dato22, and to the server through the login script. That call carries the token from the
        // starting intent's "tok" extra, and its answer is ignored.
        Globales.ciudad01 = ciudad;
        Globales.pais01 = pais;
        adaptador2.ciudad = ciudad;
        getSharedPreferences("archivo", MODE_PRIVATE).edit().putString("dato2", ciudad).putString("dato22", pais).apply();
        pedir("login", response -> { }, "id", id, "pais", pais, "lugar", ciudad, "token", getIntent().getStringExtra("tok"));
    }

    /** Each entry of the main menu calls the adapter's own method (or opens its screen). */
    void elegir(String item) {
        // Labels must match the strings added to listaMenu exactly; any other label does nothing.
        // The second grid's cells are not routed here.
        switch (item) {
            case "Mensajes": adaptador.bMensajes(); break;
            case "Tiendas": adaptador.bTiendas(); break;
            case "Paginas": adaptador.bPaginas(); break;
            case "Personas": adaptador.bPersonas(); break;
            case "Clasificados": adaptador.bChat(); break;
            case "Mapa": adaptador.mapa(); break;
            case "Grupos": adaptador.bLlamada(); break;
            case "Calculadora": adaptador.bCalcula(); break;
            case "Transporte": {
                // urbanoUsuario muestra las lineas de micros ("LINEA") o de camiones ("CAMION")
                String[] tipos = {"LINEA", "CAMION"};
                // The tapped index w picks the type, e.g. the second item passes "CAMION" to
                // bUrbano.
                new android.app.AlertDialog.Builder(this).setTitle("TRANSPORTE").setItems(tipos, (d, w) -> adaptador.bUrbano(tipos[w])).show();
                break;
            }
            case "Taxi": adaptador.bTaxi(); break;
            case "Pedidos": adaptador.obtenerPedidos(); break;
            case "Turismo":
                startActivity(new Intent(this, Turismo.class));
                break;
            case "Mis Recargas": {
                Intent intent = new Intent(this, Recargas.class);
                intent.putExtra("dom", dom);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            }
            case "Recargar": {
                // El precio de 1 credito es el del pais del usuario (obtener_valor)
                pedir("obtener_valor", response -> {
                    // The screen opens only once obtener_valor answers, carrying the trimmed body
                    // as the credit value; a failed request opens nothing.
                    Intent intent = new Intent(this, Recargar.class);
                    intent.putExtra("dom", dom);
                    intent.putExtra("id", id);
                    intent.putExtra("pais", pais);
                    intent.putExtra("valor", response.trim());
                    startActivity(intent);
                }, "pais", pais);
                break;
            }
            case "Habilitar Vendedor": {
                Intent intent = new Intent(this, Habilita.class);
                intent.putExtra("dom", dom);
                startActivity(intent);
                break;
            }
        }
    }

    /** POSTs the script of Globales.dom with the name/value pairs; answers go to respuesta, errors are ignored. */
    void pedir(String script, Response.Listener<String> respuesta, String... pares) {
        // Every request is a POST to dom + "/" + script + ".php" through the queue that
        // Globales.cola returns.
        Globales.cola(this).add(new StringRequest(Request.Method.POST, dom + "/" + script + ".php", respuesta, error -> { }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new Hashtable<>();
                // pares is read as name, value, name, value, e.g. ("ciudad", "Salta") gives the
                // single parameter ciudad=Salta. The array must have an even length, and Hashtable
                // rejects a null key or value when the parameters are built.
                for (int i = 0; i < pares.length; i += 2) params.put(pares[i], pares[i + 1]);
                return params;
            }
        });
    }
}
