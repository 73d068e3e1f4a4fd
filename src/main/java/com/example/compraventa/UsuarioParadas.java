/*
 * Keeps one bus stop as four strings. Only latitud and longitud have getters, and they stay text,
 * so a caller must parse them before using them as coordinates.
 */
package com.example.compraventa;

/**
 * Bus stop: arguments in the order of the JSON keys cod, latitud, longitud, nombre.
 */
public class UsuarioParadas {

    private String cod, latitud, longitud, nombre;

    public UsuarioParadas(String cod, String latitud, String longitud, String nombre){
        this.cod = cod;
        this.latitud = latitud;
        this.longitud = longitud;
        this.nombre = nombre;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

}
