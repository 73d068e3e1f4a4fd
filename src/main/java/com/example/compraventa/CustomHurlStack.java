package com.example.compraventa;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack every request queue of the app is built with: Volley's plain HttpURLConnection
 * stack (requests go over plain HTTP to the server at Globales.dom).
 */
public class CustomHurlStack extends HurlStack {
}
