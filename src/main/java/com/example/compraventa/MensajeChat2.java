/*
 * Holds one chat-room message as six strings, built from the server's JSON in Menu2 and shown by
 * its chat adapter. Only the text can be replaced after construction.
 */
package com.example.compraventa;

/**
 * Chat-room message: arguments idMensaje, nombre, mensaje, origen, imagen (C image / G gif), hora.
 */
public class MensajeChat2 {

    private String idMensaje, nombre, mensaje, origen, imagen, hora;

    public MensajeChat2(String idMensaje, String nombre, String mensaje, String origen, String imagen, String hora){
        this.idMensaje = idMensaje;
        this.nombre = nombre;
        this.mensaje = mensaje;
        this.origen = origen;
        this.imagen = imagen;
        this.hora = hora;
    }

    public String getIdMensaje() {
        return idMensaje;
    }

    public String getNombre() {
        return nombre;
    }

    public String getMensaje() {
        return mensaje;
    }

    /**
     * Lets an adapter rewrite the shown text in place. The id, sender, type flag and hour keep
     * their constructed values.
     */
    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public String getOrigen() {
        return origen;
    }

    public String getImagen() {
        return imagen;
    }

    public String getHora() {
        return hora;
    }

}
