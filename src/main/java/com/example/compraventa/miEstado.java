package com.example.compraventa;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class miEstado extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_estado);
    }
}
