/*
 * Collects a name, a user code, a four-character password and one further field, and submits them
 * as a new client registration. Two watchers show how many characters remain for the name and for
 * the user code. The register button checks the code and password lengths and asks for
 * confirmation, then ejecutarServicio posts the form. A reply containing ACEPTADO stores the
 * lowercased code and password in Globales, marks the user as registered and closes the screen;
 * any other reply leaves the form open with a message.
 */
package com.example.compraventa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Registrarse extends AppCompatActivity {

    ImageView atras;
    TextView breg, bcancela, txNomb, txUsu;
    Bitmap bitmap;
    EditText Etnomb, Etnomb2, Etnomb3, Etpass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrarse);

        Etnomb =  (EditText) findViewById(R.id.edtNomb);
        Etnomb2 =  (EditText) findViewById(R.id.edtNomb2);
        Etnomb3 =  (EditText) findViewById(R.id.edtNomb3);
        Etpass =  (EditText) findViewById(R.id.edtPass);
        breg =  (TextView) findViewById(R.id.textView214);
        bcancela =  (TextView) findViewById(R.id.textView309);
        txNomb =  (TextView) findViewById(R.id.textView154);
        txUsu =  (TextView) findViewById(R.id.textView156);
        atras =  (ImageView) findViewById(R.id.imageView98);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Etnomb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining characters for the name out of 25: a 10-character name shows 15.
                txNomb.setText(Integer.toString(25-Etnomb.getText().toString().length()));
            }
        });

        Etnomb2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same countdown for the user code, with a limit of 15.
                txUsu.setText(Integer.toString(15-Etnomb2.getText().toString().length()));
            }
        });

        breg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After trimming, the user code must have at least 3 characters and the password
                // exactly 4; the name and Etnomb3 are not checked.
                if(Etnomb2.getText().toString().trim().length()>=3 &&  Etpass.getText().toString().trim().length()==4 ){



                    final CharSequence[] opciones= {"Aceptar", "Cancelar"};

                    final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(Registrarse.this);
                    alertOpciones.setTitle("Confirmar Ingreso o Registro");

                    alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            if(opciones[i].equals("Aceptar")){
                                // Uses Globales.dom as the server base, since this screen reads no
                                // intent extras.
                                ejecutarServicio(Globales.dom+"/insertar_cliente.php");
                            }else{
                                dialog.dismiss();
                            }

                        }
                    });

                    alertOpciones.show();

                }else{
                    Toast.makeText(Registrarse.this, "Faltan introducir Datos" ,Toast.LENGTH_LONG).show();
                }



            }
        });

        bcancela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    // METODO - REGISTRAR USUARIO
    private void ejecutarServicio(String URL) {

        final ProgressDialog cargando=ProgressDialog.show(this,"Buscando Usuario...","Espere por favor");
        // The user cannot dismiss the dialog, so the form stays blocked until one of the two
        // listeners dismisses it.
        cargando.setCancelable(false);

        StringRequest stringRequest= new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Success is detected by the substring ACEPTADO anywhere in the body; the code and
                // password are then stored lowercased in Globales, and registrado is set to "S".
                if (response.contains("ACEPTADO")){

                    Globales.id01=Etnomb2.getText().toString().toLowerCase();
                    Globales.pas01=Etpass.getText().toString().toLowerCase();
                    Globales.registrado="S";

                        Toast.makeText(Registrarse.this, "Usuario Aceptado...", Toast.LENGTH_LONG).show();
                        finish();

                }else{
                    // Any other body is reported as an existing user with an invalid password.
                    Toast.makeText(Registrarse.this, "Usuario existente, contrase\u00f1a invalida", Toast.LENGTH_LONG).show();
                }

                cargando.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cargando.dismiss();
                Toast.makeText(Registrarse.this.getApplicationContext(), "SIN CONEXION", Toast.LENGTH_LONG).show();


            }


        }){
            // Builds the form fields at send time; cli_dire, cli_celu, cli_ciudad and ocupacion
            // are always sent empty.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Obtengo Fecha
                Date date=new Date();
                SimpleDateFormat fecha= new SimpleDateFormat("dd-MM-yyyy");
                String sfecha = fecha.format(date);

                // Obtengo Fecha y Hora
                Date date2=new Date();
                SimpleDateFormat fecha2= new SimpleDateFormat("dd-MM-yyyy");
                String sfecha2 = fecha2.format(date2);
                SimpleDateFormat h= new SimpleDateFormat("HH:mm:ss");
                String sHora = h.format(date2);

                Map<String,String> parametros=new HashMap<>();
                // fecha carries the date and time as dd-MM-yyyy / HH:mm:ss, while cli_reg carries
                // only the date; the user code is lowercased, but the password is sent as typed.
                parametros.put("fecha",sfecha2+" / "+sHora);
                parametros.put("cli_id",Etnomb2.getText().toString().toLowerCase());
                parametros.put("cli_nomb",Etnomb.getText().toString());
                parametros.put("cli_dire","");
                parametros.put("cli_celu","");
                parametros.put("cli_pas",Etpass.getText().toString());
                parametros.put("cli_reg",sfecha);
                parametros.put("cli_ciudad","");
                parametros.put("ocupacion","");
                parametros.put("cli_pas2",Etnomb3.getText().toString());

                return parametros;
            }
        };

        // A new queue is built for each call, using CustomHurlStack as the other screens do.
        RequestQueue requestQueue= Volley.newRequestQueue(getApplicationContext(), new CustomHurlStack());
        requestQueue.add(stringRequest);
    }
}
