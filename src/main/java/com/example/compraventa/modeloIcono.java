/*
 * Pairs a display name with origen. Both are fixed at construction and read through getters, and
 * nothing in the class changes them afterwards.
 */
package com.example.compraventa;

/**
 * Group member shown with an icon: nombre, origen (user id).
 */
public class modeloIcono {

    private String nombre, origen;

    public modeloIcono(String nombre, String origen){
        this.nombre = nombre;
        this.origen = origen;
    }

    public String getNombre() {
        return nombre;
    }

    public String getOrigen() {
        return origen;
    }

}
