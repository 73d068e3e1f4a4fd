/*
 * Holds one reply to a comment as eight strings. All of them are fixed at construction and exposed
 * only through getters, so a reply cannot change once built.
 */
package com.example.compraventa;

/**
 * Reply to a comment: arguments in the order of the JSON keys idMens, nombre, fecha, mensaje, origen, idMensaje, then the "NO" flag, hora.
 */
public class MensajeResp {

    /**
     * foto is stored but has no getter, so the flag passed in is never read through this class.
     */
    private String idMens, nombre, fecha, mensaje, origen, idMensaje, foto, hora;

    public MensajeResp(String idMens, String nombre, String fecha, String mensaje, String origen, String idMensaje, String foto, String hora){
        this.idMens = idMens;
        this.nombre = nombre;
        this.fecha = fecha;
        this.mensaje = mensaje;
        this.origen = origen;
        this.idMensaje = idMensaje;
        this.foto = foto;
        this.hora = hora;
    }

    public String getIdMens() {
        return idMens;
    }

    public String getNombre() {
        return nombre;
    }

    public String getFecha() {
        return fecha;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getOrigen() {
        return origen;
    }

    public String getIdMensaje() {
        return idMensaje;
    }

    public String getHora() {
        return hora;
    }

}
