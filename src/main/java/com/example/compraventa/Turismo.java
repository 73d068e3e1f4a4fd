/*
 * Acts as a menu screen with six image tiles. Each tile plays the bounce animation and then opens
 * Hoteleria, Restaurantes, Eventos, Historias, Destinos or Agencias, but only when
 * Globales.ciudad01 is non-empty; otherwise a "SIN UBICACION" toast appears and nothing opens. The
 * back icon finishes the activity, and no state is kept beyond the view references.
 */
package com.example.compraventa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Turismo extends AppCompatActivity {

    ImageView atras,hotel,restaurant,eventos,historias,destinos,agencias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turismo);

        atras=(ImageView)findViewById(R.id.imageView105);
        hotel=(ImageView)findViewById(R.id.imageView232);
        restaurant=(ImageView)findViewById(R.id.imageView234);
        eventos=(ImageView)findViewById(R.id.imageView233);
        historias=(ImageView)findViewById(R.id.imageView235);
        destinos=(ImageView)findViewById(R.id.imageView236);
        agencias=(ImageView)findViewById(R.id.imageView237);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        hotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation is loaded and started before the location check, so a tap always
                // gives visual feedback, even when navigation is refused.
                Animation shakeAnimation= AnimationUtils.loadAnimation(Turismo.this,R.anim.bounce);
                hotel.startAnimation(shakeAnimation);

                // Globales.ciudad01 must not be null; an empty value means no location has been
                // set, and the target screen is not opened.
                if  (!Globales.ciudad01.equals("")){
                    Intent i4=new Intent(Turismo.this,Hoteleria.class);
                    startActivity(i4);
                }else{
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(Turismo.this,"SIN UBICACION",1).show();
                }
            }
        });

        restaurant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation shakeAnimation= AnimationUtils.loadAnimation(Turismo.this,R.anim.bounce);
                restaurant.startAnimation(shakeAnimation);

                if  (!Globales.ciudad01.equals("")){
                    // Restaurantes reads ciudad01 when it builds its request, so it opens only
                    // once a location exists.
                    Intent i4=new Intent(Turismo.this,Restaurantes.class);
                    startActivity(i4);}
                else{
                    Toast.makeText(Turismo.this,"SIN UBICACION",1).show();
                }
            }
        });

        eventos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation shakeAnimation= AnimationUtils.loadAnimation(Turismo.this,R.anim.bounce);
                eventos.startAnimation(shakeAnimation);

                if  (!Globales.ciudad01.equals("")){
                    // Eventos, Historias, Destinos and Agencias follow the same bounce, check and
                    // open order as the tiles above.
                    Intent i4=new Intent(Turismo.this,Eventos.class);
                    startActivity(i4);
                } else {
                    Toast.makeText(Turismo.this,"SIN UBICACION",1).show();
                }
            }
        });

        historias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation shakeAnimation= AnimationUtils.loadAnimation(Turismo.this,R.anim.bounce);
                historias.startAnimation(shakeAnimation);

                if  (!Globales.ciudad01.equals("")){
                    Intent i4=new Intent(Turismo.this,Historias.class);
                    startActivity(i4);
                } else {
                    Toast.makeText(Turismo.this,"SIN UBICACION",1).show();
                }
            }
        });

        destinos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation shakeAnimation= AnimationUtils.loadAnimation(Turismo.this,R.anim.bounce);
                destinos.startAnimation(shakeAnimation);

                if  (!Globales.ciudad01.equals("")){
                    Intent i4=new Intent(Turismo.this,Destinos.class);
                    startActivity(i4);
                } else {
                    Toast.makeText(Turismo.this,"SIN UBICACION",1).show();
                }
            }
        });

        agencias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation shakeAnimation= AnimationUtils.loadAnimation(Turismo.this,R.anim.bounce);
                agencias.startAnimation(shakeAnimation);

                if  (!Globales.ciudad01.equals("")){
                    Intent i4=new Intent(Turismo.this,Agencias.class);
                    startActivity(i4);
                } else {
                    Toast.makeText(Turismo.this,"SIN UBICACION",1).show();
                }
            }
        });
    }
}
