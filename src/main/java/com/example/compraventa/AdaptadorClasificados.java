/*
 * Shows a list of MensajeChat rows, each with the message text and, depending on the getImagen()
 * flag, a picture, a video frame or no media at all. Media is cached on the device in the app's
 * external files directory, in a subfolder named by grupo. A picture with no local copy is
 * downloaded from the server, written to that folder and then shown. A video frame comes from the
 * remote file through Glide or from a local file through ThumbnailUtils. Rows are recycled, so
 * before each "S" or "V" bind restaurarImagen puts the image view back to the height, background
 * and text size captured when the holder was built; a "C" bind collapses the image instead.
 */
package com.example.compraventa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AdaptadorClasificados extends RecyclerView.Adapter<AdaptadorClasificados.UsuarioViewHolder> {

    Context context;
    /**
     * Every bind and getItemCount read this list directly by position, so rows follow whatever the
     * caller keeps in it.
     */
    List<MensajeChat> listaUsuarios;
    List<Usuario> listaUsuariosCop = new ArrayList<>();
    /**
     * dom is the server base and grupo is both the remote folder and the local subfolder; for
     * grupo "g" and id "7" the remote file is dom + "/g/7.png" and the local one is
     * getExternalFilesDir("g") + "/7.png".
     */
    String dom;
    String grupo;

    public AdaptadorClasificados(Context context, List<MensajeChat> listaUsuarios, String dom, String grupo) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dom;
        this.grupo = grupo;
    }

    @NonNull
    @Override
    public UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_clasificado, parent, false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UsuarioViewHolder usuarioViewHolder, int position) {



        usuarioViewHolder.txTexto.setText(listaUsuarios.get(position).getMensaje());
        // "S" marks a picture message; restaurarImagen runs first because the recycled holder may
        // still be collapsed, may show an old thumbnail background, or may have a Glide load
        // pending from its previous row.
        if(listaUsuarios.get(position).getImagen().equals("S")){
            restaurarImagen(usuarioViewHolder);
            String ruta = context.getExternalFilesDir(grupo) + "/" + listaUsuarios.get(position).getIdMensaje() + ".png";
            // idM is final so the anonymous target below can still use it after this bind has
            // returned.
            final String idM = listaUsuarios.get(position).getIdMensaje();
            File f = new File(ruta);
            // With no local copy, the bitmap is fetched at its original size into a custom target
            // rather than into the view, so it can be written to disk before it is shown.
            if (!(f.exists())) {
                // Descarga la imagen, la guarda en local y luego la muestra
                Glide.with(context)
                        .asBitmap()
                        .load(dom + "/" + grupo + "/" + listaUsuarios.get(position).getIdMensaje() + ".png")
                        .error(R.drawable.fondo)
                        .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The path is built from the id captured at bind time, so
                                // it names the same message the download was started for.
                                String ruta = context.getExternalFilesDir(grupo) + "/" + idM + ".png";
                                FileOutputStream out = null;
                                try {
                                    out = new FileOutputStream(ruta);
                                    // The bytes are written as JPEG at quality 80;
                                    // BitmapFactory.decodeFile decodes by content, not by file
                                    // extension.
                                    resource.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                    out.flush();
                                    out.close();

                                } catch (FileNotFoundException e) {
                                    // A failed write only logs a stack trace, and control still
                                    // reaches the display step below.
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The holder may be rebound to another row while the download
                                // runs; comparing its current adapter position with the bound
                                // position keeps a late image off the wrong row. The image is
                                // decoded back from the saved file, so if the write failed,
                                // decodeFile returns null.
                                if (usuarioViewHolder.getAdapterPosition() == position) {
                                    usuarioViewHolder.imageV.setImageBitmap(BitmapFactory.decodeFile(ruta));
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });


            } else {
               // A cached copy is loaded by Glide straight from its file URI into the view.
               Uri imageUri = Uri.fromFile(f);
                Glide.with(context)
                        .load(imageUri)
                        .into(usuarioViewHolder.imageV);


            }
        }
        // "V" marks a video message, cached under the same folder with an .mp4 name.
        if(listaUsuarios.get(position).getImagen().equals("V")){
            restaurarImagen(usuarioViewHolder);

            String ruta = context.getExternalFilesDir(grupo) + "/" + listaUsuarios.get(position).getIdMensaje() + ".mp4";
            File f = new File(ruta);

            if (!(f.exists())) {
                String url = dom + "/" + grupo + "/" + listaUsuarios.get(position).getIdMensaje() + ".mp4";
                // Glide's frame option is in microseconds, so 1000 picks the frame 1 ms into the
                // video; this branch does not save the video locally.
                long frameTimeMicros = 1000;

                RequestOptions options = new RequestOptions().frame(frameTimeMicros);
                Glide.with(context).load(url).apply(options).centerCrop().into(usuarioViewHolder.imageV);
            }else {
                // A local video's MINI_KIND thumbnail is set as the view's background, not its
                // image; restaurarImagen puts the original background back on the next media bind.
                Bitmap bMap = ThumbnailUtils.createVideoThumbnail(f.toString(),
                        MediaStore.Video.Thumbnails.MINI_KIND);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bMap);
                usuarioViewHolder.imageV.setBackgroundDrawable(bitmapDrawable);
            }
        }
        // "C" is text only: the image is collapsed to zero height and hidden, and the text is set
        // to 16 sp; these changes stay on the recycled holder until restaurarImagen undoes them.
        if(listaUsuarios.get(position).getImagen().equals("C")) {

            usuarioViewHolder.imageV.getLayoutParams().height = 0;
            usuarioViewHolder.imageV.setImageResource(0);
            usuarioViewHolder.imageV.setVisibility(View.INVISIBLE);
            usuarioViewHolder.txTexto.setTextSize(16);

        }

        usuarioViewHolder.setOnClickListeners();
    }

    private void restaurarImagen(UsuarioViewHolder h) {
        // Clearing cancels any Glide load still aimed at this view, so an earlier row's load
        // cannot finish into the new content.
        Glide.with(context).clear(h.imageV);
        h.imageV.setImageDrawable(null);
        h.imageV.setBackgroundDrawable(h.fondoImagen);
        h.imageV.getLayoutParams().height = h.altoImagen;
        h.imageV.setVisibility(View.VISIBLE);
        // tamTexto comes from getTextSize, which returns pixels, so it is restored with
        // COMPLEX_UNIT_PX; the "C" branch's setTextSize(16) uses the default sp unit instead.
        h.txTexto.setTextSize(TypedValue.COMPLEX_UNIT_PX, h.tamTexto);
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        Context context;
        TextView txTexto;
        ImageView imageV;
        int altoImagen;
        float tamTexto;
        Drawable fondoImagen;


        public UsuarioViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();

            txTexto = itemView.findViewById(R.id.textView163);
            imageV = itemView.findViewById(R.id.imageView99);
            // Height, background and text size are read once at creation, before any bind changes
            // them, and serve as the defaults that restaurarImagen restores.
            altoImagen = imageV.getLayoutParams().height;
            fondoImagen = imageV.getBackground();
            tamTexto = txTexto.getTextSize();

        }

        void setOnClickListeners(){
            imageV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int ide = v.getId();
            int pos = getAdapterPosition();

        }
    }
}
