/*
 * Blurs a bitmap for Glide by shrinking it to an eighth of each side, averaging every pixel with
 * the pixels up to three places away along its row and then along its column, and returning the
 * small result. transform does the shrinking and copies the pixels into an int array. desenfocar
 * does one pass, reading from one array and writing into the other. equals, hashCode and
 * updateDiskCacheKey give every instance one shared cache identity.
 */
package com.example.compraventa;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs a picture: it is scaled down by MUESTREO and each pixel is then
 * averaged with its neighbours within RADIO (a box blur, horizontal then vertical pass).
 */
public class GlideBlurTransformation extends BitmapTransformation {

    /**
     * Every instance hashes and keys the disk cache from this one string, so cached blurs are
     * shared between instances.
     */
    private static final String ID = "com.example.compraventa.GlideBlurTransformation";
    private static final int MUESTREO = 8;
    private static final int RADIO = 3;

    public GlideBlurTransformation(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: an 800×600 picture becomes 100×75. The max(1, …) keeps a side under 8 pixels
        // from becoming 0.
        int w = Math.max(1, toTransform.getWidth() / MUESTREO);
        int h = Math.max(1, toTransform.getHeight() / MUESTREO);
        Bitmap chica = Bitmap.createScaledBitmap(toTransform, w, h, true);
        int[] pix = new int[w * h];
        chica.getPixels(pix, 0, w, 0, 0, w, h);
        // createScaledBitmap can hand back the source itself when the size is unchanged, as with a
        // 1×1 input here. Recycling it then would destroy the bitmap Glide passed in.
        if (chica != toTransform) {
            chica.recycle();
        }
        int[] tmp = new int[w * h];
        // The first pass runs along rows (step 1, next row w apart) from pix into tmp. The second
        // runs along columns (step w, next column 1 apart) back into pix, so pix ends up holding
        // the finished blur.
        desenfocar(pix, tmp, w, h, 1, w);
        desenfocar(tmp, pix, h, w, w, 1);
        // The result stays w×h; outWidth and outHeight are never used.
        Bitmap salida = pool.get(w, h, Bitmap.Config.ARGB_8888);
        salida.setPixels(pix, 0, w, 0, 0, w, h);
        return salida;
    }

    // One box-blur pass along lines of length largo (step paso); lineas lines, each saltoLinea apart.
    private static void desenfocar(int[] de, int[] a, int largo, int lineas, int paso, int saltoLinea) {
        for (int l = 0; l < lineas; l++) {
            int base = l * saltoLinea;
            for (int i = 0; i < largo; i++) {
                int al = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends of a line, so n is 4 at i = 0 (k = 0..3) and 7
                // in the middle.
                for (int k = Math.max(0, i - RADIO); k <= Math.min(largo - 1, i + RADIO); k++) {
                    int c = de[base + k * paso];
                    // The unsigned shift keeps alpha in 0..255; a signed shift would make opaque
                    // pixels negative.
                    al += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                a[base + i * paso] = ((al / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // All instances compare equal, which matches the shared hashCode and cache key.
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }

}
