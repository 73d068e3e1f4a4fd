/*
 * Declares a Retrofit multipart POST that sends one file part plus an uploadDir text part to an
 * absolute upload URL and returns the raw response body.
 */
package com.example.compraventa;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {
    @Multipart
    @POST("https://servidor.example/LaQuiaca/uploadRetro.php")
    Call <ResponseBody> uploadFile(
        @Part MultipartBody.Part file,
        @Part("uploadDir") RequestBody uploadDir);
}
