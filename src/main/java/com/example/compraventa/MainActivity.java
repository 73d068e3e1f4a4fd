/*
 * Login entry screen: it restores a saved customer profile from the "archivo" preferences and
 * checks the server version, then signs the customer in automatically, manually or as a guest. A
 * stored tema2.png starts a silent validation after two seconds, while a "N" value in
 * Globales.registrado with no saved user opens Menu with empty data after three seconds. Otherwise
 * the user taps the avatar to validate. Validation posts lower-cased credentials and compares the
 * returned token with the device's Firebase token, then may register the token, ask for a
 * four-digit PIN, or go straight to Menu. The response fields and the pow gate are shared by all
 * callbacks, which run later on the main thread.
 */
package com.example.compraventa;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//----------------------------------------------------------------------------------------
//***************************  MAIN ACTIVITY ( Login )  ***********************************
//----------------------------------------------------------------------------------------
public class MainActivity extends AppCompatActivity {
    Button btnReg;
    EditText edtUsuario;
    EditText edtPassword;
    TextView txVersion;
    TextView txEntrar;
    TextView txEntrar2;
    TextView txUsu;
    TextView txCiudad;
    CircularImageView cliente;
    /**
     * Delay in milliseconds before ejecutarTarea2 runs the silent validation.
     */
    private final int TIEMPO2 = 2000;
    /**
     * Delay in milliseconds before ejecutarTarea3 opens Menu as a guest.
     */
    private final int TIEMPO3 = 3000;
    /**
     * Single handler for both delayed tasks, so btnReg can cancel whichever is pending with one
     * removeCallbacksAndMessages(null) call.
     */
    Handler handler = new Handler();
    ImageView imgLogo;
    ImageView fondo;
    /**
     * Marker file in the "fondo" folder; onCreate only checks whether it exists, to choose
     * automatic validation over the manual form.
     */
    File archivoFondo;
    /**
     * City string sent as "lugar" by login and saved under "dato2"; it comes from preferences at
     * start and is replaced by cli_ciudad after a successful response.
     */
    String ciudadActual="";
    /**
     * Stays 1 until validarVersion sees a "ver" different from Globales.version and sets it to 0.
     * While it is 0, the avatar, the register button and both delayed tasks only show a toast.
     */
    public int pow=1;
    /**
     * Server version text shown in the update messages when pow is 0; it stays empty otherwise.
     */
    public String str = "";
    Context context = this;
    CheckBox check;
    //******************************************
    public String val = "";
    public String val2  = "";
    public String val22  = "";
    public String val3  = "";
    public String val4  = "";
    public String val5 = "";
    public String val6  = "";
    public String valNomb  = "";
    public String valDire  = "";
    public String valCelu  = "";
    public String valBarrio  = "";
    //******************************************
    public String id  = "";
    public String nomb  = "";
    public String dire  = "";
    public String celu  = "";
    public String ciudad  = "";
    public String pas  = "";
    public String barrio  = "";
    /**
     * Token returned by the server (mitoken) versus the device token (tok). tok is assigned only
     * inside the Firebase callbacks, so it is still empty on the offline fallback path unless a
     * validation got that far earlier.
     */
    public String mitoken  = "";
    public String pas2 = "";
    public String tok =  "";
    public String pais = "";
    int intento = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Reset every time the screen is created.
        Globales.activado = "";
        edtUsuario = (EditText) findViewById(R.id.edtUsuario);
        edtPassword = (EditText) findViewById(R.id.edtPassword);
        btnReg = (Button) findViewById(R.id.btnReg);
        txVersion = (TextView) findViewById(R.id.textView46);
        txEntrar = (TextView) findViewById(R.id.textView64);
        txEntrar2 = (TextView) findViewById(R.id.textView235);
        txUsu = (TextView) findViewById(R.id.txtComer);
        cliente = (CircularImageView) findViewById(R.id.imageView6);
        imgLogo = (ImageView) findViewById(R.id.imageView24);
        fondo = (ImageView) findViewById(R.id.imageView241);
        check = (CheckBox) findViewById(R.id.checkBox4);
        txCiudad = (TextView) findViewById(R.id.textView225);
        // Asks only for fine location, with request code 1000, and only when neither fine nor
        // coarse location is granted. The call does not block, so onCreate goes on at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
        }
        // Runs asynchronously: pow is still 1 until the reply arrives, so an early tap or timer
        // can validate before the version is known.
        validarVersion(Globales.dom+"/obtener_version.php");
        //*****************************************************************
        SharedPreferences mispreferencias = getSharedPreferences("archivo", Context.MODE_PRIVATE);
        val = mispreferencias.getString("dato", "");
        val2  = mispreferencias.getString("dato2", "");
        val22 = mispreferencias.getString("dato22", "");
        val3 = mispreferencias.getString("dato3", "");
        val4 = mispreferencias.getString("dato4","");
        val5 = mispreferencias.getString("dato5","");
        val6 = mispreferencias.getString("dato6","");
        valNomb = mispreferencias.getString("datoNomb","");
        valDire = mispreferencias.getString("datoDire", "");
        valCelu = mispreferencias.getString("datoCelu", "");
        valBarrio = mispreferencias.getString("datoBarrio","");
        //****************************************************************
        String rutatema = getExternalFilesDir("fondo") + "/" + "tema2.png";
        archivoFondo = new File(rutatema);
        if(archivoFondo.exists()){
            edtPassword.setVisibility(View.INVISIBLE);
            edtPassword.setText(val5);
            txEntrar2.setVisibility(View.INVISIBLE);
            cliente.setEnabled(false);
            ejecutarTarea2();
        }else {
            edtPassword.setVisibility(View.VISIBLE);
            txEntrar2.setVisibility(View.VISIBLE);
        }
        // MOSTRAR FOTO DE CLIENTE Y LOGO
        String ruta = getExternalFilesDir("clientes") + "/" + val+".png";
        File archivoCliente = new File(ruta);
        Uri imageUri = Uri.fromFile(archivoCliente) ;
        Glide
                .with(context)
                .load(imageUri)
                .placeholder(R.drawable.cara)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(cliente);
        //-------------------------------------------------
        AnimatorSet animationSet = new AnimatorSet();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(cliente, "scaleY", 0,1);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(cliente, "scaleX", 0,1);
        animationSet.setDuration(1500);
        animationSet.playTogether(scaleX, scaleY);
        animationSet.start();
        //----
        Animation animacionAlfa = new AlphaAnimation(0.0f,1.0f);
        animacionAlfa.setDuration(1500);
        animacionAlfa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationEnd(Animation animation) { }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        imgLogo.startAnimation(animacionAlfa);
        //--------------------------------------------------------
        edtUsuario.setText(val);
        if(!val.isEmpty()) {
            btnReg.setVisibility(View.INVISIBLE);
            edtUsuario.setVisibility(View.INVISIBLE);
            txUsu.setText(val);;
        } else {
            txUsu.getLayoutParams().height = 1;
            if (Globales.registrado.equals("N")) {
                cliente.setEnabled(false);
                edtPassword.setVisibility(View.INVISIBLE);
                txEntrar2.setVisibility(View.INVISIBLE);
                ejecutarTarea3();
            } else {
                cliente.setEnabled(true);
                edtPassword.setVisibility(View.VISIBLE);
                txEntrar2.setVisibility(View.VISIBLE);
            }
        }
        //***********  CIUDAD  **********************************
        if(val2.isEmpty()){
            ciudadActual = "";
            pais = "";
            Globales.pais01 = "";
            Globales.ciudad01 = ciudadActual;
        }else {
            ciudadActual = val2;
            pais = val22;
            Globales.pais01 = pais;
            Globales.ciudad01 = val2;
        }
        //******************************************************
        if(!Globales.ciudad01.equals("")) {
            String ciudadActAux2 = Globales.ciudad01;
            String isAux2[] = ciudadActAux2.split("-");
            ciudadActAux2 = isAux2[0];
            txCiudad.setText(ciudadActAux2);
            String ruta2 = getExternalFilesDir("fondo") + "/" + Globales.ciudad01+".png";
            File archivoFondoCiudad = new File(ruta2);
            Uri imageUriCiudad = Uri.fromFile(archivoFondoCiudad) ;
            Glide
                    .with(context)
                    .load(imageUriCiudad)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(fondo);
        }
        if(!val4.isEmpty()){
            check.setChecked(true);
            edtPassword.setText(val4);
        }
        //****  EVENTO CLICK  **************************************************
        txVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://compraventa.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        //*************************************************************
        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this,"Versión actual " + Globales.version,Toast.LENGTH_LONG).show();
            }
        });
        //******************************************
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check.isChecked())
                    Toast.makeText(MainActivity.this,"Recordar Contraseña",Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(MainActivity.this,"Dejar de Recordar Contraseña",Toast.LENGTH_LONG).show();
            }
        });
        //**********************************************************
        cliente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!edtUsuario.getText().toString().isEmpty() && !edtPassword.getText().toString().isEmpty()) {
                    if(pow == 1) {
                        Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                        cliente.startAnimation(animation);
                        validarCliente(Globales.dom+"/validar_cliente.php");
                    }else{
                        Toast.makeText(MainActivity.this, "Actualizá a la versión " + str, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Introduzca los Datos", Toast.LENGTH_LONG).show();
                }
            }
        });
        //*********************
        btnReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pow == 1) {
                    handler.removeCallbacksAndMessages(null);
                    Intent entrar = new Intent(getApplicationContext(), Registrarse.class);
                    startActivity(entrar);
                } else {
                    Toast.makeText(MainActivity.this, str,Toast.LENGTH_LONG).show();
                }
            }
        });
        //******************************************************
        if (Globales.registrado.equals("S")) {
            Globales.registrado = "F";
            edtUsuario.setText(Globales.id01);
            edtPassword.setText(Globales.pas01);
            btnReg.setVisibility(View.INVISIBLE);
            //**************** GUARDAR IMAGEN DE FONDO ******
            Bitmap bfondo = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.abc);
            String ruta2 = this.getApplicationContext().getExternalFilesDir("fondo") + "/" + "tema2.png";
            try {
                FileOutputStream out = new FileOutputStream(ruta2);
                bfondo.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //****************************************
            validarCliente(Globales.dom+"/validar_cliente.php");
        }

    } //********************************************************** FIN ON CREATE ********************
      //************************************************************************************

    //***********************   CLIENTE VALIDAR  *********************************
    private void validarCliente(String URL){
        final ProgressDialog cargando = ProgressDialog.show(this, "Ingresando...", "Espere por favor");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            final Tabla tabla = new Tabla(getApplicationContext());

            @Override
            public void onResponse(String response)  {
                // Dismissed first in both listeners, so the dialog closes even when parsing then
                // throws.
                cargando.dismiss();
                //****************
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray JSONArray = jsonObject.getJSONArray("mensajes");
                    if(JSONArray.length()>0) {
                        JSONObject jsonObject1 = JSONArray.getJSONObject(0);
                        id = jsonObject1.getString("cli_id");
                        nomb = jsonObject1.getString("cli_nomb");
                        dire = jsonObject1.getString("cli_dire");
                        celu = jsonObject1.getString("cli_celu");
                        ciudad = jsonObject1.getString("cli_ciudad");
                        ciudadActual = ciudad;
                        pais = jsonObject1.getString("pais");
                        Globales.pais01 = pais;
                        String ciudadActral = ciudad;
                        // Same trimming as in onCreate: only the text before the first "-" is
                        // shown, while ciudad and ciudadActual keep the full string for saving and
                        // for login.
                        String isCiu[] = ciudadActral.split("-");
                        ciudadActral = isCiu[0];
                        txCiudad.setText(ciudadActral);
                        pas = jsonObject1.getString("cli_pas");
                        mitoken = jsonObject1.getString("mitoken");
                        pas2 = jsonObject1.getString("cli_pas2");
                        barrio = jsonObject1.getString("barrio");
                        //******* CONTROL TOKEN *****************
                        FirebaseMessaging.getInstance().getToken() .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                tok = task.getResult();
                                // Three outcomes. With the same token, it saves and opens Menu.
                                // With a new token and empty pas2, it sends the token through
                                // login and then saves and opens Menu. With a new token and a pas2
                                // set, the PIN dialog must match pas2 first.
                                if (!mitoken.equals(tok)) {
                                    if (pas2.equals("")) {
                                        // Fire-and-forget: Menu opens without waiting for login's
                                        // reply, and its result is ignored.
                                        login(Globales.dom + "/login.php",id,tok);
                                        // dato5 always gets the password, while dato4 gets it only
                                        // if the box is ticked. commit writes synchronously, so
                                        // the values are stored before finish().
                                        SharedPreferences mispreferencias = getSharedPreferences("archivo", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = mispreferencias.edit();
                                        editor.putString("dato", edtUsuario.getText().toString());
                                        editor.putString("dato2", ciudadActual);
                                        editor.putString("dato22", pais);
                                        editor.putString("dato3", id);
                                        if (check.isChecked())
                                            editor.putString("dato4", pas);
                                        else
                                            editor.putString("dato4", "");
                                        editor.putString("dato5", pas);
                                        editor.putString("dato6", pas2);
                                        editor.putString("datoNomb", nomb);
                                        editor.putString("datoDire", dire);
                                        editor.putString("datoCelu", celu);
                                        editor.putString("datoBarrio", barrio);
                                        editor.commit();
                                        //*****************************
                                        Intent entrar = new Intent(getApplicationContext(), Menu.class);
                                        entrar.putExtra("id", id);
                                        entrar.putExtra("nomb", nomb);
                                        entrar.putExtra("dire", dire);
                                        entrar.putExtra("celu", celu);
                                        entrar.putExtra("ciudad", ciudad);
                                        entrar.putExtra("pas", pas);
                                        entrar.putExtra("pas2", pas2);
                                        entrar.putExtra("pais", pais);
                                        entrar.putExtra("barrio", barrio);
                                        entrar.putExtra("tok", tok);
                                        startActivity(entrar);
                                        // Removes the login screen, so Back from Menu does not
                                        // return here.
                                        finish();
                                    } else {
                                        mostrarDialogoPersonalizado();
                                    }
                                } else {
                                    //*******************************************
                                    SharedPreferences mispreferencias = getSharedPreferences("archivo", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = mispreferencias.edit();
                                    editor.putString("dato", edtUsuario.getText().toString());
                                    editor.putString("dato2", ciudadActual);
                                    editor.putString("dato22", pais);
                                    editor.putString("dato3", id);
                                    if (check.isChecked())
                                        editor.putString("dato4", pas);
                                    else
                                        editor.putString("dato4", "");
                                    editor.putString("dato5", pas);
                                    editor.putString("dato6", pas2);
                                    editor.putString("datoNomb", nomb);
                                    editor.putString("datoDire", dire);
                                    editor.putString("datoCelu", celu);
                                    editor.putString("datoBarrio", barrio);
                                    editor.commit();
                                    //*******************************************
                                    Intent entrar = new Intent(getApplicationContext(), Menu.class);
                                    entrar.putExtra("id", id);
                                    entrar.putExtra("nomb", nomb);
                                    entrar.putExtra("dire", dire);
                                    entrar.putExtra("celu", celu);
                                    entrar.putExtra("ciudad", ciudad);
                                    entrar.putExtra("pas", pas);
                                    entrar.putExtra("pas2", pas2);
                                    entrar.putExtra("pais", pais);
                                    entrar.putExtra("barrio", barrio);
                                    entrar.putExtra("tok", tok);
                                    startActivity(entrar);
                                    finish();
                                }
                            }});
                    }else{
                        Toast.makeText(MainActivity.this,"Datos Incorrectos",Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.getMessage();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                if(edtUsuario.getText().toString().toLowerCase().equals(val) && edtPassword.getText().toString().toLowerCase().equals(val5)) {
                    SharedPreferences mispreferencias = getSharedPreferences("archivo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mispreferencias.edit();
                    if (check.isChecked())
                        editor.putString("dato4", val5);
                    else
                        editor.putString("dato4", "");
                    editor.commit();
                    //*****************************
                    Intent entrar = new Intent(getApplicationContext(), Menu.class);
                    entrar.putExtra("id", val3);
                    entrar.putExtra("nomb", valNomb);
                    entrar.putExtra("dire", valDire);
                    entrar.putExtra("celu", valCelu);
                    entrar.putExtra("ciudad", val2);
                    entrar.putExtra("pas", val5);
                    entrar.putExtra("pas2", val6);
                    entrar.putExtra("pais", val22);
                    entrar.putExtra("barrio", valBarrio);
                    // tok is still empty unless a Firebase callback ran earlier in this activity,
                    // because this path never asks for a token.
                    entrar.putExtra("tok", tok);
                    startActivity(entrar);
                    finish();
                }else {
                    Toast.makeText(MainActivity.this,"Datos Incorrectos",Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            protected Map<String,String>getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<String, String>();
                parametros.put("usuario", edtUsuario.getText().toString().toLowerCase());
                parametros.put("password",edtPassword.getText().toString().toLowerCase());
                return parametros;
            }
        };
        // A new request queue is built for every call and is not kept in a field.
        CustomHurlStack customHurlStack = new CustomHurlStack();
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),customHurlStack);
        requestQueue.add(stringRequest);
    }// FIN CLIENTE VALIDAR ********************************************************
    //******************************************************************************
    //***************** VALIDAR CLIENTE 2 ********************
    private void validarCliente2(String URL){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            final Tabla tabla = new Tabla(getApplicationContext());

            @Override
            public void onResponse(String response)  {
                //****************
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray JSONArray = jsonObject.getJSONArray("mensajes");
                    if(JSONArray.length()>0) {
                        JSONObject jsonObject1 = JSONArray.getJSONObject(0);
                        id = jsonObject1.getString("cli_id");
                        nomb = jsonObject1.getString("cli_nomb");
                        dire = jsonObject1.getString("cli_dire");
                        celu = jsonObject1.getString("cli_celu");
                        ciudad = jsonObject1.getString("cli_ciudad");
                        ciudadActual = ciudad;
                        String ciudadActral = ciudad;
                        String isCiu[] = ciudadActral.split("-");
                        ciudadActral = isCiu[0];
                        txCiudad.setText(ciudadActral);
                        pais = jsonObject1.getString("pais");
                        Globales.pais01 = pais;
                        pas = jsonObject1.getString("cli_pas");
                        mitoken = jsonObject1.getString("mitoken");
                        pas2 = jsonObject1.getString("cli_pas2");
                        barrio = jsonObject1.getString("barrio");
                        //******* CONTROL TOKEN *****************
                        FirebaseMessaging.getInstance().getToken() .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                tok = task.getResult();
                                if (!mitoken.equals(tok)) {
                                    if (pas2.equals("")) {
                                        login(Globales.dom + "/login.php",id,tok);
                                        SharedPreferences mispreferencias = getSharedPreferences("archivo", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = mispreferencias.edit();
                                        editor.putString("dato", edtUsuario.getText().toString());
                                        editor.putString("dato2", ciudadActual);
                                        editor.putString("dato22", pais);
                                        editor.putString("dato3", id);
                                        if (check.isChecked())
                                            editor.putString("dato4", pas);
                                        else
                                            editor.putString("dato4", "");
                                        editor.putString("dato5", pas);
                                        editor.putString("dato6", pas2);
                                        editor.putString("datoNomb", nomb);
                                        editor.putString("datoDire", dire);
                                        editor.putString("datoCelu", celu);
                                        editor.putString("datoBarrio", barrio);
                                        editor.commit();
                                        //*****************************
                                        Intent entrar = new Intent(getApplicationContext(), Menu.class);
                                        entrar.putExtra("id", id);
                                        entrar.putExtra("nomb", nomb);
                                        entrar.putExtra("dire", dire);
                                        entrar.putExtra("celu", celu);
                                        entrar.putExtra("ciudad", ciudad);
                                        entrar.putExtra("pais", pais);
                                        entrar.putExtra("pas", pas);
                                        entrar.putExtra("pas2", pas2);
                                        entrar.putExtra("barrio", barrio);
                                        entrar.putExtra("tok", tok);
                                        startActivity(entrar);
                                        finish();
                                    } else {
                                        mostrarDialogoPersonalizado();
                                    }
                                } else {
                                    //*******************************************
                                    SharedPreferences mispreferencias = getSharedPreferences("archivo", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = mispreferencias.edit();
                                    editor.putString("dato", edtUsuario.getText().toString());
                                    editor.putString("dato2", ciudadActual);
                                    editor.putString("dato22", pais);
                                    editor.putString("dato3", id);
                                    if (check.isChecked())
                                        editor.putString("dato4", pas);
                                    else
                                        editor.putString("dato4", "");
                                    editor.putString("dato5", pas);
                                    editor.putString("dato6", pas2);
                                    editor.putString("datoNomb", nomb);
                                    editor.putString("datoDire", dire);
                                    editor.putString("datoCelu", celu);
                                    editor.putString("datoBarrio", barrio);
                                    editor.commit();
                                    //*******************************************
                                    Intent entrar = new Intent(getApplicationContext(), Menu.class);
                                    entrar.putExtra("id", id);
                                    entrar.putExtra("nomb", nomb);
                                    entrar.putExtra("dire", dire);
                                    entrar.putExtra("celu", celu);
                                    entrar.putExtra("ciudad", ciudad);
                                    entrar.putExtra("pais", pais);
                                    entrar.putExtra("pas", pas);
                                    entrar.putExtra("pas2", pas2);
                                    entrar.putExtra("barrio", barrio);
                                    entrar.putExtra("tok", tok);
                                    startActivity(entrar);
                                    finish();
                                }
                            }});
                    }else{
                        // Cliente no encontrado: se borra el fondo guardado y se cierra
                        String rutatema = getExternalFilesDir("fondo") + "/" + "tema2.png";
                        File archivoTema = new File(rutatema);
                        // Deletion and finish() both happen only when the file exists.
                        // ejecutarTarea2 is scheduled only in that case, so normally the screen
                        // closes, and the next launch shows the manual form.
                        if(archivoTema.exists()) {
                            archivoTema.delete();
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.getMessage();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(edtUsuario.getText().toString().toLowerCase().equals(val) && edtPassword.getText().toString().toLowerCase().equals(val5)) {
                    SharedPreferences mispreferencias = getSharedPreferences("archivo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mispreferencias.edit();
                    if (check.isChecked())
                        editor.putString("dato4", val5);
                    else
                        editor.putString("dato4", "");
                    editor.commit();
                    //*****************************
                    Intent entrar = new Intent(getApplicationContext(), Menu.class);
                    entrar.putExtra("id", val3);
                    entrar.putExtra("nomb", valNomb);
                    entrar.putExtra("dire", valDire);
                    entrar.putExtra("celu", valCelu);
                    entrar.putExtra("ciudad", val2);
                    // pais holds val22 from onCreate unless a response has replaced it, so it can
                    // differ from the saved value.
                    entrar.putExtra("pais", pais);
                    entrar.putExtra("pas", val5);
                    entrar.putExtra("pas2", val6);
                    entrar.putExtra("barrio", valBarrio);
                    entrar.putExtra("tok", tok);
                    startActivity(entrar);
                    finish();
                }else {
                    Toast.makeText(MainActivity.this,"Datos Incorrectos",Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            protected Map<String,String>getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<String, String>();
                parametros.put("usuario", edtUsuario.getText().toString().toLowerCase());
                parametros.put("password",edtPassword.getText().toString().toLowerCase());
                return parametros;
            }
        };
        CustomHurlStack customHurlStack = new CustomHurlStack();
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(),customHurlStack);
        requestQueue.add(stringRequest);
    }// FIN CLIENTE VALIDAR 2********************************************************
     //******************************************************************************

    //***************  VALIDAR VERSION  *********************************
    private void validarVersion(String URL){
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    try{
                        JSONObject jsonObject = response.getJSONObject(i);
                        if(!jsonObject.getString("ver").equals(Globales.version)) {
                            pow = 0;
                            str = jsonObject.getString("ver");
                            txVersion.setVisibility(View.VISIBLE);
                            txVersion.setText("Actualización disponible "+str);
                        }
                    }catch (JSONException e){
                        validarCliente(Globales.dom+"/validar_cliente.php");
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, so pow stays 1 and login works without a version check.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(jsonArrayRequest);
    }  // FIN VALIDAR VERSION ************************************
    //**************************************************************************
    //****************  LOGIN  **************************************************
    private void login(String url, String ide, String tok){
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new Hashtable<>();
                parametros.put("id",ide);
                parametros.put("pais",pais);
                parametros.put("lugar",ciudadActual);
                parametros.put("token",tok);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }
    //*********************************************************************************
    //****************** DIALOGO PERSONALIZADO (PIN)  *********************************
    //*********************************************************************************
    private void mostrarDialogoPersonalizado() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View vistainfl = LayoutInflater.from(this).inflate(R.layout.pin,null);
        builder.setView(vistainfl);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        final EditText edit = (EditText)vistainfl.findViewById(R.id.editTextNumber);
        TextView acepta = (TextView)vistainfl.findViewById(R.id.textView62);
        TextView cancela = (TextView)vistainfl.findViewById(R.id.textView63);
        //******************  EVENTO BOTONES  *******************************************
        acepta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length is checked first, so "123" fails even before the comparison. Only
                // text that equals pas2 exactly continues.
                if(edit.getText().toString().length()==4) {
                    if(edit.getText().toString().equals(pas2)) {
                        login(Globales.dom+"/login.php", id, tok);
                        //*******************************************
                        SharedPreferences mispreferencias = getSharedPreferences("archivo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mispreferencias.edit();
                        editor.putString("dato", edtUsuario.getText().toString());
                        editor.putString("dato2", ciudadActual);
                        editor.putString("dato22", pais);
                        editor.putString("dato3", id);
                        if (check.isChecked())
                            editor.putString("dato4", pas);
                        else
                            editor.putString("dato4", "");
                        editor.putString("dato5", pas);
                        editor.putString("dato6", pas2);
                        editor.putString("datoNomb", nomb);
                        editor.putString("datoDire", dire);
                        editor.putString("datoCelu", celu);
                        editor.putString("datoBarrio", barrio);
                        editor.commit();
                        //*******************************************
                        Intent entrar = new Intent(getApplicationContext(), Menu.class);
                        entrar.putExtra("id", id);
                        entrar.putExtra("nomb", nomb);
                        entrar.putExtra("dire", dire);
                        entrar.putExtra("celu", celu);
                        entrar.putExtra("ciudad", ciudad);
                        entrar.putExtra("pas", pas);
                        entrar.putExtra("pas2", pas2);
                        entrar.putExtra("pais", pais);
                        entrar.putExtra("barrio", barrio);
                        entrar.putExtra("tok", tok);
                        startActivity(entrar);
                        // The dialog is dismissed before finish() so it does not outlive the
                        // activity window.
                        dialog.dismiss();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(),"Contraseña Incorrecta",Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                } else {
                    Toast.makeText(getApplicationContext(),"Contraseña Incorrecta",Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            }
        });// FIN ACEPTAR
        cancela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    } // FIN MOSTRAR DIALOGO PERSONALIZADO ================================================
      //******************************************************************************
    public void ejecutarTarea2(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(pow == 1) {
                    validarCliente2(Globales.dom + "/validar_cliente.php");
                }else{
                    Toast.makeText(MainActivity.this,"Actualizá a la versión " + str,Toast.LENGTH_LONG).show();
                }
            }
        }, TIEMPO2);
    }   // FIN EJECUTAR TAREA 2 ============================
    //**************************************************************************
    public void ejecutarTarea3(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(pow == 1) {
                    Intent entrar = new Intent(getApplicationContext(), Menu.class);
                    entrar.putExtra("id", "");
                    entrar.putExtra("nomb", "");
                    entrar.putExtra("dire", "");
                    entrar.putExtra("celu", "");
                    entrar.putExtra("ciudad", "");
                    entrar.putExtra("pas", "");
                    entrar.putExtra("pas2", "");
                    entrar.putExtra("pais", "");
                    entrar.putExtra("barrio", "");
                    entrar.putExtra("tok", "");
                    startActivity(entrar);
                    finish();
                }else{
                    Toast.makeText(MainActivity.this,"Actualizá a la versión " + str,Toast.LENGTH_LONG).show();
                }
            }
        }, TIEMPO3);
    }  // FIN EJECUTAR TAREA 3 ============================
    //**************************************************************
    @Override
    public void onRestart(){
        super.onRestart();
        if (Globales.registrado.equals("S")) {
            Globales.registrado = "F";
            edtUsuario.setText(Globales.id01);
            edtPassword.setText(Globales.pas01);
            btnReg.setVisibility(View.INVISIBLE);
            //**************** GUARDAR IMAGEN DE FONDO ******
            Bitmap bfondo = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.abc);
            String ruta = this.getApplicationContext().getExternalFilesDir("fondo") + "/" + "tema2.png";
            try {
                FileOutputStream out = new FileOutputStream(ruta);
                bfondo.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //****************************************
            validarCliente(Globales.dom+"/validar_cliente.php");
        } else if (Globales.registrado.equals("N") && val.isEmpty()) {
            ejecutarTarea3();
        }
    }

}  //****************************************** FIN main activity *********************************
