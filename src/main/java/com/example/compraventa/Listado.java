/*
 * Screen with a back button, a refresh icon and a one-column RecyclerView bound to an
 * AdapterIconos over listaIconos. The adapter is attached in onCreate while listaIconos is still
 * empty. The refresh icon only hides itself and shows the progress bar, and onRestart only calls
 * the superclass.
 */
package com.example.compraventa;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Listado extends AppCompatActivity {
    ImageView atras,refrescar;
    TextView nohay;
    ProgressBar progressBar;
    RecyclerView rvIconos;
    AdapterIconos adaptador;
    ArrayList<modeloIcono> listaIconos=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado);
        atras=findViewById(R.id.imageView3);
        refrescar=findViewById(R.id.imageView25);
        progressBar=findViewById(R.id.progressBar);
        nohay=findViewById(R.id.textView270);
        rvIconos=(RecyclerView)findViewById(R.id.rvLista);
        rvIconos.setLayoutManager(new GridLayoutManager(getApplicationContext(),1));
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter gets listaIconos itself plus two empty strings, so items added to the list
        // show up only after adaptador is notified.
        adaptador=new AdapterIconos(this,listaIconos,"","");
        rvIconos.setAdapter(adaptador);

        refrescar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only visibility changes here: the icon is hidden and the progress bar shown, and
                // this class never switches them back.
                refrescar.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);

            }
        });
    }
    @Override
    public void onRestart() {
        super.onRestart();

    }
}
