/*
 * Shows the "Historias" video posts for the current city in a two-column grid, plays a chosen clip
 * in a draggable inline player, and lets a registered user record and publish a clip of up to one
 * minute. The list comes from a POST to obtenerMensajesHist.php; after it is parsed, every file in
 * the app's external "Historias" folder that matches no listed message is deleted. Recording uses
 * the legacy Camera with one MediaRecorder shared across recordings, driven from the publish
 * dialog: the camera choice opens mCamera and sets the orientation hint, tomarVideo starts
 * recording, and stopVideo stops it and sets hayvideo. A repeating Runnable drives the on-screen
 * clock while boleanVideo is true and calls stopVideo at one minute. Publishing is two chained
 * requests: insertarMensajeChat.php returns the new message id, and that id becomes the file name
 * for a multipart upload of grabacion.mp4.
 */
package com.example.compraventa;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Historias extends AppCompatActivity {

    private static final int PICTURE_RESULT = 122;

    AdapterMensajesHist adaptador;
    RecyclerView rvMensajes;
    private int VALOR_RETORNO2 = 12;
    /**
     * listaMensajes is the list the grid shows; listaMensajes2 is a staging list that each
     * response fills, reverses and then appends to it. Both are handed to the adapter.
     */
    ArrayList<MensajeChat> listaMensajes = new ArrayList<>();
    ArrayList<MensajeChat> listaMensajes2 = new ArrayList<>();

    private List<String> listaRutasArchivos;

    ProgressBar progressBar;

    String sfecha;

    ConstraintLayout menu;

    File fileV;
    TextView titulo,nohay;
    VideoView videoV;

    SeekBar seekBar;
    TextView time1,time2;

    ImageView play,refrescar,nuevo,atras,img;
    TextView publica,btnEnv3;

    public int hayfoto = 0;

    Boolean scroll = false;

    TextView grabar;
    TextView grabarAudio;
    Button playAudio;
    int spam = 2;
    int elegir = 1;
    /**
     * Set to 1 by stopVideo once a recording exists, and back to 0 when the dialog is closed or an
     * upload completes; the publish button refuses to send while it is 0.
     */
    int hayvideo = 0;

    private MediaRecorder grabacion;
    private Uri imageUri;
    private ContentValues values;
    public String audio;

    /*GRABAR*/
    private Camera mCamera;
    private MediaPlayer mediaPlayer;
    /**
     * True from the moment tomarVideo configures the recorder until stopVideo runs or prepare
     * fails; the record button and the dialog's back icon branch on it.
     */
    Boolean _isRecording = false;
    /**
     * One recorder serves every recording in this activity, so the orientation hint set in the
     * camera chooser must land on it before tomarVideo calls prepare.
     */
    MediaRecorder mRecorder = new MediaRecorder();
    /**
     * Gates updateTimerThread: while false the Runnable does nothing and stops reposting itself.
     */
    Boolean boleanVideo =false;
    VideoView video;
    ImageView cruz;
    ImageView maxVid;
    TextView tiempo,tiempo2;
    SurfaceView surfaceView;
    /*----*/
    String archivoSalida = null;
    /**
     * Raw touch coordinates saved on ACTION_DOWN and compared on ACTION_UP to detect a tap.
     */
    int xd,yd;

    Bitmap bitmap;

    /*VIDEO*/

    int _xDelta,_yDelta;
    /**
     * Controller for the inline player; the drag listener shows it on every touch.
     */
    MediaController mediaController;

    ViewGroup mRrootLayout;

MediaPlayer mpRec;

Handler handler = new Handler();

public String voz = "N";

public File f1;

public int hayson = 0;
public int graba =0;
public int tiempoGraba =0;

Boolean verC = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historias);

        video = findViewById(R.id.videoView5h);
        cruz = findViewById(R.id.imageView150h);
        maxVid = findViewById(R.id.imageView171h);
        rvMensajes = findViewById(R.id.recyclerViewHist);
        // Two items per grid row.
        rvMensajes.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));

        refrescar = findViewById(R.id.imageView164);
        progressBar = findViewById(R.id.progressBar29);
        atras = findViewById(R.id.imageView157);
        nuevo = findViewById(R.id.imageView163);
        nohay = findViewById(R.id.textView313);
        titulo = findViewById(R.id.textView268);
        mRrootLayout = findViewById(R.id.main5h);


        // Lets the inline player be dragged around its parent; see onTouchListener.
        video.setOnTouchListener(onTouchListener());

        mpRec = MediaPlayer.create(getApplicationContext(), R.raw.rec);



        Date date = new Date();
        SimpleDateFormat fecha = new SimpleDateFormat("dd-MM-yyyy");
        // Today's date as dd-MM-yyyy; the publish handler formats its own local copy at send time.
        sfecha = fecha.format(date);

        // Storage, audio and camera are requested together under code 1001; the camera alone is
        // requested under code 1 when storage and audio are already granted.
        boolean pedido = false;
        if ((ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
        || (ActivityCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED))
        {
            // If do not grant write external storage permission.
            // Request user to grant.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                    1001
            );
            // Marks that the combined request already includes CAMERA, so the separate camera-only
            // request below is skipped and two permission dialogs are not raised at once.
            pedido = true;
        }


        boolean hasPermission = (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        PackageManager pm = getPackageManager();



        if (!hasPermission && !pedido) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    1);
        }


        // Administrator mode also makes the list request send admin=S.
        if(Globales.administrador){
            titulo.setText("VIDEOS (Administrador)");
        }




        // The adapter gets both lists plus the inline player, its close cross and its maximize
        // icon; the two listeners below hide that player or hand its clip to another app.
        adaptador = new AdapterMensajesHist(this,listaMensajes,listaMensajes2,video,cruz,maxVid);
        rvMensajes.setAdapter(adaptador);

        cruz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cruz.setVisibility(View.INVISIBLE);
                video.setVisibility(View.INVISIBLE);
                // Hiding alone would leave the audio running, so playback is stopped as well.
                video.stopPlayback();
            }
        });


        maxVid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                video.stopPlayback();

                // Inline playback is stopped first; the clip path kept in Globales.archivoVid is
                // then opened in any app that handles video/mp4.
                Uri uri = Uri.parse(Globales.archivoVid);


                Intent itt = new Intent(Intent.ACTION_VIEW, uri);
                itt.setDataAndType(uri, "video/mp4");
                startActivity(itt);
            }
        });


        nuevo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.bounce);

                nuevo.startAnimation(animation);

                // An empty Globales.id01 means the user is not registered, so only a toast is
                // shown instead of the recording dialog.
                if(!Globales.id01.equals("")) {
                    mostrarDialogoPersonalizado();
                }
                else{
                    Toast.makeText(getApplicationContext(), "Necesitas Registrarte", Toast.LENGTH_LONG).show();
                }
            }
        });



        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                obtenerMensajes2();
            }
        });

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        // Theme "B" gives a white grid background; any other theme uses the blue colour string
        // from Globales.
        if(Globales.tema.equals("B")){
            rvMensajes.setBackgroundColor(Color.WHITE);
        }
        else{
            rvMensajes.setBackgroundColor(Color.parseColor(Globales.colorFondoAzul));
        }

        mediaController = new MediaController(this);
        mediaController.setAnchorView(video);
        mediaController.setMediaPlayer(video);
        video.setMediaController(mediaController);

        // First load of the list as the screen opens.
        obtenerMensajes2();

    }


    /**
     * Reloads the list: clears the grid, posts city and admin flag, parses the "mensajes" array
     * into MensajeChat items, then prunes local files that no listed message accounts for.
     */
    public void obtenerMensajes2(){



        progressBar.setVisibility(View.VISIBLE);
        // The refresh icon stays hidden after a successful load; only the error listener shows it
        // again.
        refrescar.setVisibility(View.INVISIBLE);

        listaMensajes.clear();
        // The grid is emptied before the request, so it stays empty if the request fails.
        adaptador.notifyDataSetChanged();



        StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/obtenerMensajesHist.php",
                new Response.Listener<String>()
                {

                    @Override
                    public void onResponse(String response) {

                        progressBar.setVisibility(View.INVISIBLE);

                        listaMensajes2.clear();

                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            JSONArray jsonArray = jsonObject.getJSONArray("mensajes");

                            for (int a = 0; a < jsonArray.length(); a++) {

                                JSONObject objeto = jsonArray.getJSONObject(a);


                                // Every field is read with getString, so a missing key throws
                                // JSONException and skips the rest of the loop; items already
                                // staged are never shown because addAll comes after the loop. The
                                // last constructor arguments are fixed values, not server data.
                                MensajeChat mensajeChat = new MensajeChat
                                        (objeto.getString("idMensaje"),
                                                objeto.getString("nombre"),
                                                objeto.getString("fecha"),
                                                objeto.getString("mensaje"),
                                                objeto.getString("origen"),
                                                objeto.getString("comentarios"),
                                                objeto.getString("imagen"),
                                                objeto.getString("icon1"),
                                                objeto.getString("icon2"),
                                                objeto.getString("icon3"),
                                                objeto.getString("icon4"),
                                                objeto.getString("hora"),
                                                "0",
                                                objeto.getString("vendido"),
                                                "",
                                                "");

                                listaMensajes2.add(mensajeChat);
                            }

                            if(listaMensajes2.size()>0){
                                nohay.setVisibility(View.INVISIBLE);
                            }
                            else{
                                // The "nothing here" label is shown only when the response holds
                                // zero messages.
                                nohay.setVisibility(View.VISIBLE);
                            }

                            // Reverses the server order, e.g. server order A, B, C is shown as C,
                            // B, A.
                            Collections.reverse(listaMensajes2);

                            listaMensajes.addAll(listaMensajes2);
                            adaptador.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The cleanup runs even when parsing failed; in that case listaMensajes is
                        // still empty from the earlier clear, so the else branch below deletes
                        // every file in the folder.
                        listaRutasArchivos = new ArrayList<>();

                        // App-specific external folder that holds the recording and the saved
                        // copies of published clips.
                        String ruta = getApplicationContext().getExternalFilesDir("Historias") + "/";// ruta carpeta donde quieres hacer la búsqueda
                        File f = new File(ruta);
                        File[] ficheros = f.listFiles();
                        for (int x=0;x<ficheros.length;x++){

                            listaRutasArchivos.add(ficheros[x].getPath());
                        }


                        // Delete local files that no longer belong to any listed message
                        for(int a=0;a<listaRutasArchivos.size();a++){

                            File na = new File(listaRutasArchivos.get(a));
                            if(na.isFile()) {
                                String archivo = "";


                                // Each message maps to a file name by its imagen type: S gives
                                // id.png, V gives id.mp4, A gives id.mp3. For example, message 57
                                // of type V keeps 57.mp4, and any file that matches no message,
                                // such as the temporary grabacion.mp4, is deleted.
                                if(listaMensajes.size() > 0) {

                                    Boolean hayArchivo = false;

                                    // archivo is not cleared between messages, so a message whose
                                    // imagen is none of S, V or A is compared using the previous
                                    // message's name.
                                    for (int xi = 0; xi < listaMensajes.size(); xi++) {
                                        if (listaMensajes.get(xi).getImagen().equals("S")) {
                                            archivo = listaMensajes.get(xi).getIdMensaje() + ".png";
                                        }

                                        if (listaMensajes.get(xi).getImagen().equals("V")) {
                                            archivo = listaMensajes.get(xi).getIdMensaje() + ".mp4";
                                        }

                                        if (listaMensajes.get(xi).getImagen().equals("A")) {
                                            archivo = listaMensajes.get(xi).getIdMensaje() + ".mp3";
                                        }

                                        if(archivo.equals(na.getName())){
                                            hayArchivo = true;
                                        }

                                    }

                                    if(!hayArchivo){
                                        // Rebuilds the path from the folder and the bare name,
                                        // giving the same file as na.
                                        String pat = getApplicationContext().getExternalFilesDir("Historias") + "/" + na.getName();
                                        File file = new File(pat);

                                        if(file.exists())
                                            file.delete();
                                    }
                                }
                                else{
                                    String pat = getApplicationContext().getExternalFilesDir("Historias") + "/" + na.getName();
                                    File file = new File(pat);

                                    if(file.exists())
                                        file.delete();
                                }

                            }
                        }


                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the spinner is hidden and refresh is offered again; the grid
                        // stays empty.
                        progressBar.setVisibility(View.INVISIBLE);
                        refrescar.setVisibility(View.VISIBLE);
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {


                // Server flag for administrator mode, "S" or "N".
                String admin = "N";

                if(Globales.administrador)
                    admin = "S";

                Map<String,String> parametros = new Hashtable<String, String>();
                parametros.put("ciudad",Globales.ciudad01);
                parametros.put("admin",admin);
                return parametros;
            }
        };


        // Creo una cola

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),
                new CustomHurlStack());

        // Agrego a la cola
        requestQueue.add(stringRequest);


    }



    /**
     * Opens the publish dialog, which holds the preview, record, play, send and back controls.
     * Each opening reassigns the shared fields play, grabar, btnEnv3, tiempo, tiempo2, videoV and
     * surfaceView, so tomarVideo, stopVideo and the timer always act on the newest dialog's views.
     */
    private void mostrarDialogoPersonalizado() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.pub_video, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Not cancelable, so Back or an outside tap cannot close it; it closes only through the
        // back icon or a completed upload.
        dialog.setCancelable(false);
        dialog.show();

        ImageView atras = view.findViewById(R.id.imageView93);
        play = view.findViewById(R.id.imageView227);
        grabar = view.findViewById(R.id.textView321);
        btnEnv3 = view.findViewById(R.id.textView319);
        tiempo = view.findViewById(R.id.textView320);
        tiempo2 = view.findViewById(R.id.textView322);
        videoV = view.findViewById(R.id.videoView8);
        surfaceView = view.findViewById(R.id.surfaceView3);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A running recording is stopped first so the recorder is stopped and the camera
                // released before the dialog disappears.
                if (_isRecording) {
                    stopVideo();
                }

                hayvideo = 0;
                dialog.dismiss();
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles preview playback and swaps the icon to show the action the next tap will
                // take.
                if(videoV.isPlaying()){
                    videoV.pause();
                    play.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.play));
                }
                else{
                    videoV.start();
                    play.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.pause));
                }
            }
        });


        grabar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping while idle asks which camera to use; tapping while recording stops it.
                if (!_isRecording) {

                    final CharSequence[] opciones = {"Camara Frontal", "Camara Trasera", "Cancelar"};
                    final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(Historias.this);
                    alertOpciones.setTitle("Elija un Opcion");
                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (opciones[i].equals("Camara Frontal")) {
                                // Camera index 1 with a 270 degree hint is used for the front
                                // choice, index 0 with 90 degrees for the rear; MediaRecorder
                                // requires the hint before prepare, which tomarVideo calls.
                                mCamera = Camera.open(1);
                                mRecorder.setOrientationHint(270);
                                tomarVideo();
                            }
                            if (opciones[i].equals("Camara Trasera")) {
                                mCamera = Camera.open(0);
                                mRecorder.setOrientationHint(90);
                                tomarVideo();
                            }
                            if (opciones[i].equals("Cancelar")) {
                                dialogInterface.dismiss();
                            }

                        }
                    });
                    alertOpciones.show();
                } else {
                    stopVideo();
                }

            }
        });


        btnEnv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.bounce);

                btnEnv3.startAnimation(animation);

                // Publishing needs a finished recording, flagged by stopVideo.
                if (hayvideo == 1) {

                    final CharSequence[] opciones2 = {"Aceptar", "Cancelar"};
                    final AlertDialog.Builder alertOpciones2 = new AlertDialog.Builder(Historias.this);
                    alertOpciones2.setTitle("Publicar Video");
                    alertOpciones2.setItems(opciones2, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (opciones2[i].equals("Aceptar")) {

                                // Date and time are taken when Aceptar is tapped; this local
                                // sfecha shadows the field.
                                Date date = new Date();
                                SimpleDateFormat fecha = new SimpleDateFormat("dd-MM-yyyy");
                                String sfecha = fecha.format(date);
                                SimpleDateFormat h = new SimpleDateFormat("HH:mm:ss");
                                String sHora = h.format(date);


                                final ProgressDialog cargando = ProgressDialog.show(Historias.this, "Enviando Video...", "En progreso...");

                                // First step: create the message record. Its response body,
                                // trimmed, is used as the file name, e.g. a response of " 57\n"
                                // gives 57.mp4.
                                StringRequest stringRequest = new StringRequest(Request.Method.POST, Globales.dom + "/insertarMensajeChat.php",
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(final String response) {


                                                try {

                                                    String uploadId = UUID.randomUUID().toString();

                                                    // Second step: uploads grabacion.mp4 in the
                                                    // "picture" form field under the id-based file name,
                                                    // with up to two retries; results arrive through the
                                                    // delegate below.
                                                    new MultipartUploadRequest(getApplicationContext(), uploadId, Globales.dom + "/subir_archivo.php?tipo=Historias")

                                                            .addFileToUpload(getApplicationContext().getExternalFilesDir("Historias") + "/grabacion.mp4", "picture") //Adding file
                                                            .addParameter("filename", response.trim() + ".mp4") //Adding text parameter to the request
                                                            .setMaxRetries(2)
                                                            .setDelegate(new UploadStatusDelegate() {
                                                                @Override
                                                                public void onProgress(android.content.Context context, UploadInfo uploadInfo) {

                                                                    // Shows the percentage reported by the upload
                                                                    // service.
                                                                    cargando.setMessage("En progreso " + Integer.toString(uploadInfo.getProgressPercent()) + "%");


                                                                }

                                                                @Override
                                                                public void onError(android.content.Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                                                                    cargando.dismiss();

                                                                    Toast.makeText(getApplicationContext(), "No se pudo enviar el Video", Toast.LENGTH_SHORT).show();
                                                                }

                                                                @Override
                                                                public void onCompleted(android.content.Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {

                                                                    Toast.makeText(getApplicationContext(), serverResponse.getBodyAsString(), Toast.LENGTH_LONG).show();


                                                                            // Copies the recording to id.mp4 in the same folder,
                                                                            // so the next cleanup treats it as this message's
                                                                            // clip and keeps it.
                                                                            String ruta = fileV.toString();
                                                                            File carpeta = new File(getApplicationContext().getExternalFilesDir("Historias") + "/");
                                                                            File archivo = new File(carpeta, response.trim() + ".mp4");

                                                                            try {
                                                                                File padre = archivo.getCanonicalFile().getParentFile();
                                                                                // The copy runs only if the target, once resolved,
                                                                                // sits directly inside the Historias folder; a
                                                                                // response holding path parts such as "../" resolves
                                                                                // elsewhere and the copy is skipped.
                                                                                if (padre != null && padre.equals(carpeta.getCanonicalFile())) {
                                                                                    InputStream in = new FileInputStream(ruta);
                                                                                    OutputStream out = new FileOutputStream(archivo);

                                                                                    // Copies in 1 KB chunks until read returns -1 at end
                                                                                    // of file.
                                                                                    byte[] buf = new byte[1024];
                                                                                    int len;
                                                                                    while ((len = in.read(buf)) > 0) {
                                                                                        out.write(buf, 0, len);
                                                                                    }
                                                                                    in.close();
                                                                                    out.close();
                                                                                }

                                                                            } catch (IOException ioe) {
                                                                                ioe.printStackTrace();
                                                                            }



                                                                    // Reloading the list also deletes grabacion.mp4,
                                                                    // since it matches no message.
                                                                    obtenerMensajes2();


                                                                    cargando.dismiss();
                                                                    // Clears the recorded flag so the next dialog starts
                                                                    // with nothing to send.
                                                                    hayvideo = 0;
                                                                    dialog.dismiss();

                                                                }

                                                                @Override
                                                                public void onCancelled(android.content.Context context, UploadInfo uploadInfo) {

                                                                    cargando.dismiss();
                                                                    Toast.makeText(getApplicationContext(), "No se pudo enviar el Video", Toast.LENGTH_SHORT).show();
                                                                }
                                                            })
                                                            .startUpload();
                                                } catch (Exception exc) {
                                                    // Catches failures while building or starting the
                                                    // upload; failures during the upload arrive through
                                                    // onError or onCancelled instead.
                                                    cargando.dismiss();
                                                    Toast.makeText(getApplicationContext(), "No se pudo enviar el Video", Toast.LENGTH_SHORT).show();

                                                }



                                            }
                                        },
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // The message record could not be created, so no
                                                // upload is attempted.
                                                cargando.dismiss();
                                                Toast.makeText(Historias.this, "SIN CONEXION", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                ) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> parametros = new Hashtable<String, String>();

                                        String ped = sfecha;

                                        parametros.put("grupo", "Historias");
                                        parametros.put("fecha", ped);
                                        parametros.put("mensaje", "");
                                        parametros.put("origen", Globales.id01);
                                        parametros.put("ciudad", Globales.ciudad01);
                                        // imagen "V" marks the message as a video, which the list
                                        // cleanup maps to id.mp4.
                                        parametros.put("imagen", "V");
                                        parametros.put("pagina", "S");
                                        parametros.put("hora", sHora);

                                        return parametros;
                                    }

                                };

                                RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),
                                        new CustomHurlStack());
                                requestQueue.add(stringRequest);
                            }else{
                                dialogInterface.dismiss();
                            }
                            }
                        });
                    alertOpciones2.show();
                }
                else{
                    Toast.makeText(Historias.this, "No hay Video", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Drags the inline player by changing its RelativeLayout margins; the cast assumes its parent
     * is a RelativeLayout.
     */
    private View.OnTouchListener onTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                mediaController.show();

                final int X = (int) event.getRawX();
                final int Y = (int) event.getRawY();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // Stores the finger's offset from the view's margins, e.g. a touch at
                        // X=300 with leftMargin 100 gives _xDelta 200, so moving to 350 sets
                        // leftMargin 150 and the view keeps its grab point.
                        _xDelta = X - lParams.leftMargin;
                        _yDelta = Y - lParams.topMargin;

                        xd = X;
                        yd = Y;

                        break;
                    case MotionEvent.ACTION_UP:
                        // A release within 10 pixels of the press counts as a tap, which does
                        // nothing here.
                        if(X>(xd-10) && X<(xd+10) && Y>(yd-10) && Y<(yd+10)){
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.leftMargin = X - _xDelta;
                        layoutParams.topMargin = Y - _yDelta;
                        // Negative right and bottom margins let the view extend past the parent's
                        // edges instead of being shrunk as it nears them.
                        layoutParams.rightMargin = -250;
                        layoutParams.bottomMargin = -250;
                        view.setLayoutParams(layoutParams);
                        break;
                }
                mRrootLayout.invalidate();
                // Returning true consumes the event so the MOVE and UP events of the same gesture
                // keep coming here.
                return true;
            }
        };

    }






    /**
     * Starts recording into grabacion.mp4. mCamera must already be open and the orientation hint
     * set. The recorder is configured in the order MediaRecorder requires: camera and sources,
     * then output format, then encoders and output settings, and only then prepare and start.
     */
    private void tomarVideo() {

        surfaceView.setVisibility(View.VISIBLE);

        videoV.stopPlayback();
        videoV.setVisibility(View.INVISIBLE);

        // The stop button stays disabled until the timer reaches three seconds.
        grabar.setEnabled(false);
        grabar.setText("PARAR");
        btnEnv3.setVisibility(View.INVISIBLE);
        videoV.setVisibility(View.INVISIBLE);
        play.setVisibility(View.INVISIBLE);


        mCamera.setDisplayOrientation(90);
        // The camera must be unlocked so MediaRecorder can use it; the 500 ms sleep blocks the UI
        // thread for that half second.
        mCamera.unlock();
        SystemClock.sleep(500);

        mRecorder.setCamera(mCamera);
        mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

        // Fixed file name, so each new recording overwrites the previous one.
        mRecorder.setOutputFile(this.getApplicationContext().getExternalFilesDir("Historias") + "/grabacion.mp4");

        // 320x240 at 15 frames per second with mono audio.
        mRecorder.setVideoSize(320,240);
        mRecorder.setVideoFrameRate(15);

        mRecorder.setAudioChannels(1);

        mRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());

        _isRecording = true;
        boleanVideo = true;

        try {
            mRecorder.prepare();
            mRecorder.start();

            // Starts the on-screen clock; boleanVideo is already true, so the first pass runs.
            startHTime = SystemClock.uptimeMillis();
            customHandler.postDelayed(updateTimerThread, 0);

        } catch (IOException e) {
            e.printStackTrace();

            // Undoes the setup on failure: clears the flags, resets the recorder, releases the
            // camera and restores the button. Only IOException is caught here.
            _isRecording = false;
            boleanVideo = false;
            mRecorder.reset();
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            grabar.setText("GRABAR");
            grabar.setEnabled(true);
        }
    }

    /**
     * Ends a recording: stops the recorder, releases the camera, stops and zeroes the clock, then
     * loads grabacion.mp4 into the preview and plays it. Sets hayvideo so the send button will
     * publish.
     */
    private void stopVideo() {

        // Cleared first so a timer pass already queued does nothing.
        boleanVideo = false;

        mRecorder.stop();

        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }

        timeSwapBuff += timeInMilliseconds;
        customHandler.removeCallbacks(updateTimerThread);

        startHTime = 0L;
        timeInMilliseconds = 0L;
        timeSwapBuff = 0L;
        // All timer fields end at zero, so the next recording counts from 00:00.
        updatedTime = 0L;

        // The preview starts playing below, so the icon shows pause.
        play.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.pause));
        grabar.setText("GRABAR");
        btnEnv3.setVisibility(View.VISIBLE);

        hayvideo = 1;

        _isRecording = false;
        surfaceView.setVisibility(View.INVISIBLE);


        // fileV is later read by the upload handler to copy the recording under its message id.
        fileV = new File(this.getApplicationContext().getExternalFilesDir("Historias") + "/grabacion.mp4");

        play.setVisibility(View.VISIBLE);
        videoV.setVisibility(View.VISIBLE);


        // The plain file path is parsed as a URI with no scheme.
        Uri video = Uri.parse(fileV.toString());
        videoV.setVideoURI(video);
        videoV.start();


    }


    /**
     * Created while the activity is constructed, so its callbacks run on the UI thread where the
     * labels can be updated.
     */
    Handler customHandler = new Handler();
    long startHTime = 0L, timeInMilliseconds = 0L,timeSwapBuff = 0L,updatedTime = 0L;

    /**
     * Clock for the recording: elapsed time is uptime minus startHTime, plus any saved buffer. It
     * reposts itself with no delay, so it runs on every pass of the message loop while boleanVideo
     * is true.
     */
    public Runnable updateTimerThread = new Runnable() {
        public void run() {

            if(boleanVideo) {

                timeInMilliseconds = SystemClock.uptimeMillis() - startHTime;


                updatedTime = timeSwapBuff + timeInMilliseconds;

                // For example, 65,400 ms gives 65 seconds, which becomes 1 minute 5 seconds; at
                // 60,000 ms mins reaches 1 and recording stops.
                int secs = (int) (updatedTime / 1000);
                int mins = secs / 60;
                secs = secs % 60;

                // Recording stops at one minute
                if (mins >= 1) {
                    // After this call the rest of the pass still updates the labels and reposts
                    // once; the next pass sees boleanVideo false and stops.
                    stopVideo();
                }

                // Stopping is only allowed after three seconds
                if(updatedTime >= 3000){
                    // Re-enables the button that tomarVideo disabled, once three seconds have
                    // passed.
                    grabar.setEnabled(true);
                }

                // Both labels show the same mm:ss text, zero-padded to two digits.
                tiempo.setText("" + String.format("%02d", mins) + ":"
                        + String.format("%02d", secs));

                tiempo2.setText("" + String.format("%02d", mins) + ":"
                        + String.format("%02d", secs));

                customHandler.postDelayed(this, 0);
            }

        }

    };


    private final int TIEMPO3 = 1000;
    private final int TIEMPO = 3000;
    private int VALOR_RETORNO = 11;

    /**
     * Closes the screen on return if the user is no longer registered, the same empty-id state the
     * new-video button checks.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        if(Globales.id01.equals("")){
            finish();
        }
    }
}
