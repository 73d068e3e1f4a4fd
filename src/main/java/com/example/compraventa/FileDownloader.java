/*
 * Downloads a URL with OkHttp on the AsyncTask background thread and writes the body into the
 * public Downloads directory under the given name. The result is true only when a successful
 * response body was fully copied.
 */
package com.example.compraventa;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader extends AsyncTask<String, Void, Boolean> {

    Context contexto;

    @Override
    protected Boolean doInBackground(String... params) {
        // Expects exactly two parameters, the URL and then the file name; with fewer, the indexing
        // throws.
        String fileUrl = params[0];
        String fileName = params[1];

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(fileUrl).build();
        try {
            Response response = client.newCall(request).execute();
            // The try-with-resources on the existing response variable closes it on every path,
            // including the early returns.
            try (response) {
                if (!response.isSuccessful()) {
                    return false;
                }

                ResponseBody body = response.body();
                if (body != null) {
                    InputStream inputStream = body.byteStream();

                    // An existing file with the same name is overwritten.
                    FileOutputStream outputStream = new FileOutputStream(getFile(fileName));

                    // Copies the body in 4096-byte chunks until read returns -1.
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }

                    outputStream.close();
                    inputStream.close();

                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        }

        // Reached only when a successful response has a null body.
        return false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Boolean result) {
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    private File getFile(String fileName) {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return new File(downloadsDir, fileName);
    }
}
