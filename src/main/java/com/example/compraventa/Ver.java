/*
 * Shows one image full screen and lets the user pan, pinch-zoom and rotate it. The "que" and
 * "grupo" intent extras choose where the image comes from: a remote URL, a GIF, a file in the
 * app's external files folders, or a path under the server base in Globales.dom. onCreate reads
 * the extras, fills the ad captions when que is "anuncio" and wires the back, "more" and download
 * buttons. It then starts the Glide load for que, and some categories also play the clip named by
 * "audio". onTouch rebuilds the shared matrix from savedMatrix on every move, and both back paths
 * pause that clip before finishing.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Registered as the image's own touch listener in onCreate, so all gesture state lives in the
 * fields below and persists between events.
 */
public class Ver extends AppCompatActivity implements View.OnTouchListener{

    /**
     * matrix is applied to the image after every touch event. savedMatrix is a snapshot taken when
     * a finger goes down, so each move is computed from that snapshot and does not add to the
     * previous move.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    // Distancias
    float oldDist = 1f;
    // Tres modos posibles
    static final int NONE = 0;
    /**
     * DRAG is set when one finger lands. ZOOM is set only when a second finger lands more than 10
     * px from the first.
     */
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;

    // Rotación
    float[] lastEvent = null;
    /**
     * start is where the first finger touched down, and the drag offset is measured from it. mid
     * is the midpoint between two fingers and is the pivot for scaling.
     */
    PointF start = new PointF();
    PointF mid = new PointF();
    /**
     * baseRotation is the finger-to-finger angle when the second finger landed, and newRot is the
     * latest one. Their difference is the rotation applied.
     */
    float baseRotation = 0f, newRot = 0f;
    /**
     * Stays true until the first touch, which switches the view to matrix scaling exactly once.
     */
    boolean clik = true;
    ConstraintLayout fondo;
    ImageView imagen;
    ImageView atras;
    ImageView descarga;
    ImageView mas;
    TextView titu,desc,desc2;
    /**
     * cod names the image, or for "url" and "verGif" is itself the URL or file path. que picks the
     * source, grupo the folder or category, and dom the server base.
     */
    String cod,que,dom,grupo;
    String nomb,publi,ide;
    String titup, descp,audio;
    MediaPlayer mpAtras, playermp3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver);
        publi="";
        audio="";
        // Starts as an empty player so both back handlers can call isPlaying even when no clip was
        // loaded. Categories with audio replace it.
        playermp3=new MediaPlayer();
        imagen=findViewById(R.id.imageView54);
        atras=findViewById(R.id.imageView59);
        descarga=findViewById(R.id.imageView115);
        mas=findViewById(R.id.imageView229);
        titu=findViewById(R.id.textView226);
        desc=findViewById(R.id.textView227);
        desc2=findViewById(R.id.textView323);
        imagen.setOnTouchListener(this);
        fondo=findViewById(R.id.constraintLayout);

        // Base address for every remote path built later in this method.
        dom= Globales.dom;

       Intent i=getIntent();
       grupo=i.getStringExtra("grupo");
       cod=i.getStringExtra("cod");
       que=i.getStringExtra("que");
       audio=i.getStringExtra("audio");

       // For ads, publi controls the captions. "S" shows the title and both description views, and
       // "SP" also shows the button that opens the advertiser's page. Any other non-empty value
       // only fills the texts, and an empty value leaves all of them untouched.
       if (que.equals("anuncio")){

           publi=i.getStringExtra("publi");
           titup=i.getStringExtra("titu");
           descp=i.getStringExtra("desc");
           ide=i.getStringExtra("ide");
           nomb=i.getStringExtra("nomb");

           if (!publi.isEmpty()){
               if (publi.equals("S")){
                   titu.setVisibility(View.VISIBLE);
                   desc.setVisibility(View.VISIBLE);
                   desc2.setVisibility(View.VISIBLE);
               }
               if (publi.equals("SP")){
                   titu.setVisibility(View.VISIBLE);
                   desc.setVisibility(View.VISIBLE);
                   desc2.setVisibility(View.VISIBLE);
                   mas.setVisibility(View.VISIBLE);
               }
               // Both description views receive the same text.
               titu.setText(titup);
               desc.setText(descp);
               desc2.setText(descp);
           }
       }

        mpAtras= MediaPlayer.create(Ver.this,R.raw.salir);

       // Pauses the clip instead of stopping it, then closes the screen.
       atras.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               if (playermp3.isPlaying()){
                   playermp3.pause();
               }
               finish();
           }
       });

        // Bounces the button, then opens miPagina for the advertiser, using the id and name read
        // from the ad extras and tagging the channel as "Anuncio".
        mas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
                mas.startAnimation(animation);
                Intent a = new Intent(getApplicationContext(), miPagina.class);
                a.putExtra("dom",dom);
                a.putExtra("id",ide);
                a.putExtra("nomb",nomb);
                a.putExtra("canal","Anuncio");
                startActivity(a);
            }
        });

descarga.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {

        // A null drawable means nothing has been set on the view yet, so there is nothing to save.
        if(imagen.getDrawable()==null){
            Toast.makeText(getApplicationContext(), "No hay Imagen", Toast.LENGTH_LONG).show();
        }else{

            final CharSequence[] opciones = {"Aceptar","Cancelar"};
            AlertDialog.Builder alertOpciones = new AlertDialog.Builder(Ver.this);
            alertOpciones.setTitle("Descargar imagen en memoria interna?");
            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {

                    // After Aceptar, only que "interno" and "gifInterno" write a file. Every other
                    // source closes the dialog without saving.
                    if (opciones[i].equals("Aceptar")) {

                        // A static image is saved from what the view currently draws. The
                        // drawing-cache bitmap is compressed at quality 80 into Downloads under
                        // cod plus ".png".
                        if (que.equals("interno")){

                            Bitmap b = null;

                            imagen.buildDrawingCache();
                            b = imagen.getDrawingCache();

                            File ruta = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), cod + ".png");
                            // An existing file with that name is never overwritten, and the user
                            // only sees a toast.
                            if (ruta.exists()) {
                                Toast.makeText(getApplicationContext(), "El archivo ya Existe", Toast.LENGTH_LONG).show();
                            } else {

                                try {
                                    FileOutputStream out = new FileOutputStream(ruta);
                                    b.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                    out.flush();
                                    out.close();
                                    Toast.makeText(getApplicationContext(), "Imagen Descargada", Toast.LENGTH_LONG).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        // A GIF is copied byte for byte from the app's own folder so that every
                        // frame is kept. A snapshot of the view would hold only one frame.
                        if (que.equals("gifInterno")){

                            File ruta = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), cod + ".gif");

                            String ruta0 = getApplicationContext().getExternalFilesDir(grupo) + "/" + cod + ".gif";

                            if (ruta.exists()) {
                                Toast.makeText(getApplicationContext(), "El archivo ya Existe", Toast.LENGTH_LONG).show();
                            }else{

                                try {
                                    InputStream in = new FileInputStream(ruta0);
                                    OutputStream out = new FileOutputStream(ruta);
                                    byte[] buf = new byte[1024];
                                    int len;
                                    // Copies in 1024-byte chunks until read reports the end of the
                                    // stream.
                                    while ((len = in.read(buf))>0){
                                        out.write(buf, 0, len);
                                    }
                                    in.close();
                                    out.close();
                                    Toast.makeText(getApplicationContext(), "Imagen Descargada", Toast.LENGTH_LONG).show();

                                }
                                catch (IOException ioe){
                                    ioe.printStackTrace();
                                }
                            }
                        }
                    }

                   if (opciones[i].equals("Cancelar")) {
                       dialog.dismiss();
                   }

                }
            });
            alertOpciones.show();
        }
    }
});


      // Each que value is tested separately, so only the branch matching que loads an image. If
      // que matches none of them, the view stays empty.
      if (que.equals("url")){
          Glide.with(this).load(cod).into(imagen);
      }
      if (que.equals("urlGif")){
          Glide.with(this).asGif().load(cod).into(imagen);
      }
      // For "interno", "png" and "paginas" read local files named by cod. "fondo" and "clientes"
      // ignore cod and use Globales.ciudad01 or Globales.id01 as the file name. The remaining
      // groups load dom/<group>/cod.png. The disk cache is off so that a file replaced under the
      // same name is fetched again instead of being shown from cache.
      if (que.equals("interno")){
       if(grupo.equals("png")){
           String ruta = getApplicationContext().getExternalFilesDir(grupo) + "/" + cod + ".png";
           File f=new File(ruta);
           Uri imageUri = Uri.fromFile(f);
           Glide.with(getApplicationContext()).load(imageUri).diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
               }
           if(grupo.equals("paginas")){
               String ruta = getExternalFilesDir("paginas") + "/" + cod + ".png";
               File f=new File(ruta);
               Uri imageUri = Uri.fromFile(f);
               Glide.with(getApplicationContext()).load(imageUri).diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
           }
           if (grupo.equals("fondo")){
               String ruta = getExternalFilesDir("fondo") + "/" + Globales.ciudad01 + ".png";
               File f=new File(ruta);
               Uri imageUri = Uri.fromFile(f);
               Glide.with(getApplicationContext()).load(imageUri).diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
           }
              if (grupo.equals("clientes")){
                  String ruta = getExternalFilesDir("clientes") + "/" + Globales.id01 + ".png";
                  File f=new File(ruta);
                  Uri imageUri = Uri.fromFile(f);
                  Glide.with(getApplicationContext()).load(imageUri).diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
              }
              if (grupo.equals("clientes2")){
                  Glide.with(getApplicationContext()).load(dom+"/clientes/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
              }
              if (grupo.equals("mapas")){
                  Glide.with(getApplicationContext()).load(dom+"/mapas/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
              }
           if(grupo.equals("grupoPublico")){
               Glide.with(getApplicationContext()).load(dom+"/grupoPublico/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
           }
           if(grupo.equals("Historias")){
               Glide.with(getApplicationContext()).load(dom+"/Historias/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
           }
           if(grupo.equals("Hotel")){
               Glide.with(getApplicationContext()).load(dom+"/Hotel/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
           }
           if(grupo.equals("Restaurant")){
               Glide.with(getApplicationContext()).load(dom+"/Restaurant/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
           }
           if(grupo.equals("Evento")){
               Glide.with(getApplicationContext()).load(dom+"/Evento/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
           }
           if(grupo.equals("Destino")){
               Glide.with(getApplicationContext()).load(dom+"/Destino/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
           }
           if(grupo.equals("Agencia")){
               Glide.with(getApplicationContext()).load(dom+"/Agencia/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
           }
                 }
             // Prefers a local copy and falls back to the server. For example, grupo "fotos" and
             // cod "17" first check getExternalFilesDir("fotos")/17.png, and if that file is
             // missing, load dom/fotos/17.png.
             if (que.equals("internoC") || que.equals("internoN") || que.equals("internoE")){

            String ruta = getExternalFilesDir(grupo) + "/" + cod + ".png";

            File f=new File(ruta);

               if(f.exists()){

                   Uri imageUri = Uri.fromFile(f);
                   Glide.with(this).load(imageUri).into(imagen);}
               else{

                   Glide.with(getApplicationContext()).load(dom+"/"+grupo+"/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
               }

      }
             // Personal-page images are stored in the server's "midni" folder, not in a folder
             // named after que.
             if (que.equals("mipagina")){
           Glide.with(getApplicationContext()).load(dom+"/midni/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
                 }

             if (que.equals("gifInterno")) {
                 String ruta = getApplicationContext().getExternalFilesDir(grupo) + "/" + cod + ".gif";
                 File f=new File(ruta);
                 Uri imageUri = Uri.fromFile(f);
                 Glide.with(this).asGif().load(imageUri).into(imagen);
             }
           // Here cod is a full file path, not a code. The download button is hidden because the
           // save dialog only handles "interno" and "gifInterno".
           if (que.equals("verGif")) {
               descarga.setVisibility(View.INVISIBLE);
               File f=new File(cod);
               Uri imageUri = Uri.fromFile(f);
               Glide.with(this).asGif().load(imageUri).into(imagen);
           }
           // The image comes from Globales.imgUri, and cod is not used.
           if (que.equals("uri")) {
               Glide.with(this).load(Globales.imgUri).into(imagen);
           }
            if (que.equals("producto")) {
               Glide.with(getApplicationContext()).load(dom+"/productos/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
           }
            if (que.equals("anuncio")) {
                Glide.with(getApplicationContext()).load(dom+"/publicidad/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
            }
             // MediaPlayer.create prepares the clip and returns null if it cannot be opened. In
             // that case the empty player stays in place and only the image loads, and the four
             // branches below do the same.
             if (que.equals("hoteleria")) {
                 if (!audio.equals("")){
                     MediaPlayer mp=MediaPlayer.create(Ver.this, Uri.parse(audio));
                     if (mp!=null){
                         playermp3=mp;
                         playermp3.start();
                     }
                 }
                 Glide.with(getApplicationContext()).load(dom+"/hoteleria/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
             }
        if (que.equals("restaurantes")) {
            if (!audio.equals("")){
                MediaPlayer mp=MediaPlayer.create(Ver.this, Uri.parse(audio));
                if (mp!=null){
                    playermp3=mp;
                    playermp3.start();
                }
            }
            Glide.with(getApplicationContext()).load(dom+"/restaurantes/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
        }
        if (que.equals("agencias")) {
            if (!audio.equals("")){
                MediaPlayer mp=MediaPlayer.create(Ver.this, Uri.parse(audio));
                if (mp!=null){
                    playermp3=mp;
                    playermp3.start();
                }
            }
            Glide.with(getApplicationContext()).load(dom+"/agencias/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
        }
        if (que.equals("destinos")) {
            if (!audio.equals("")){
                MediaPlayer mp=MediaPlayer.create(Ver.this, Uri.parse(audio));
                if (mp!=null){
                    playermp3=mp;
                    playermp3.start();
                }
            }
            Glide.with(getApplicationContext()).load(dom+"/destinos/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
        }
        if (que.equals("eventos")) {
            if (!audio.equals("")){
                MediaPlayer mp=MediaPlayer.create(Ver.this, Uri.parse(audio));
                if (mp!=null){
                    playermp3=mp;
                    playermp3.start();
                }
            }
            Glide.with(getApplicationContext()).load(dom+"/eventos/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
        }
        if (que.equals("negocios")) {
            Glide.with(getApplicationContext()).load(dom+"/negocios/" + cod + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).into(imagen);
        }

      // Sets the background to white after the image load has been started.
      fondo.setBackgroundColor(Color.WHITE);

    }
    /**
     * Always returns true, which consumes the event so the view keeps receiving the rest of the
     * gesture. Whatever the action, the current matrix is reapplied at the end.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        ImageView view = (ImageView) v;
        // Manejar touches
        if (clik ==true) {
            clik = false;
            view.setScaleType(ImageView.ScaleType.MATRIX);
        }
        // Masking removes the pointer-index bits, so a second finger going down or up arrives as
        // POINTER_DOWN or POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            // A new gesture keeps the current transform and records where the finger landed, so
            // the drag starts from the image's present position.
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            // Zoom starts only if the fingers are more than 10 px apart, because a tiny starting
            // distance would turn small movements into huge scale ratios. The rotation baseline is
            // recorded either way.
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }

                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                baseRotation = rotation(event);
                break;
            // Lifting any finger ends the gesture. The finger still down does nothing until a new
            // ACTION_DOWN starts a drag.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag offset is the total movement since the finger went down. For example,
                // down at (100,200) and now at (130,180) gives a translation of (30,-20) applied
                // to the snapshot.
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM && event.getPointerCount() == 2) {

                    float newDist = spacing(event);
                    matrix.set(savedMatrix);

                    if (newDist > 10f) {
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }

                    if (lastEvent != null) {
                        newRot = rotation(event);
                        float r = newRot - baseRotation;
                        // The rotation pivot is the view's centre, not the midpoint between the
                        // fingers. The halves use integer division of the measured size.
                        matrix.postRotate(r, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                    }
                }
                break;
        }

        view.setImageMatrix(matrix);

        return true;
    }
    /**
     * Returns the angle in degrees, from -180 to 180, of the line from the second pointer to the
     * first. For example, dx 0 and dy 10 give 90.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
    /**
     * Returns the straight-line distance between the first two pointers. For example, dx 30 and dy
     * 40 give 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    /**
     * Writes the average of the two pointers' coordinates into the given point, which is reused
     * instead of allocating a new one.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Pauses the clip the same way as the on-screen back button before closing.
     */
    @Override
    public void onBackPressed() {

        if (playermp3.isPlaying()){
         playermp3.pause();
        }
        finish();
    }
}
