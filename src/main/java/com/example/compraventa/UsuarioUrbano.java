/*
 * Stores one bus position as five strings set by the constructor. The class declares no getters or
 * setters, so it never reads the values back.
 */
package com.example.compraventa;

/**
 * Bus (driver) position: arguments in the order of the JSON keys cod, latitud, longitud, usuario, activado.
 */
public class UsuarioUrbano {

    private String cod, latitud, longitud, usuario, activado;

    public UsuarioUrbano(String cod, String latitud, String longitud, String usuario, String activado){
        this.cod = cod;
        this.latitud = latitud;
        this.longitud = longitud;
        this.usuario = usuario;
        this.activado = activado;
    }

}
