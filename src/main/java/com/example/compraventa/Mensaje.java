/*
 * Holds one private message as plain strings, filled once through the constructor and read back
 * through getters. Only the text, the read flag, the state and the video download state can change
 * after construction, through their setters, so a list can update a shown item in place without
 * rebuilding it. Every other field keeps its constructed value.
 */
package com.example.compraventa;

/**
 * Private message: arguments in the column order of Tabla's MENSAJES table (IDMENSAJE, MENSAJE, USUARIOORIGEN, USUARIODESTINO, NOMBREDESTINO, NOMBREORIGEN, FECHA, LEIDO, ICONO, ESTADO, LATITUD, LONGITUD, RAN, MENSAJE2), then the video download state ("0"/"1"), then PESO.
 */
public class Mensaje {

    /**
     * All values are strings, numbers and flags included, so callers parse them where they need
     * them. rand holds the RAN column, and vidEstado holds the download state that follows
     * MENSAJE2 in the argument list.
     */
    private String idMensaje, mensaje, usuarioOrigen, usuarioDestino, nombreDestino, nombreOrigen, fecha, leido, icono, estado, latitud, longitud, rand, mensaje2, vidEstado, peso;

    /**
     * Arguments are assigned in field order with no checks, so null or empty values are stored as
     * given and returned unchanged by the getters.
     */
    public Mensaje(String idMensaje, String mensaje, String usuarioOrigen, String usuarioDestino, String nombreDestino, String nombreOrigen, String fecha, String leido, String icono, String estado, String latitud, String longitud, String rand, String mensaje2, String vidEstado, String peso){
        this.idMensaje = idMensaje;
        this.mensaje = mensaje;
        this.usuarioOrigen = usuarioOrigen;
        this.usuarioDestino = usuarioDestino;
        this.nombreDestino = nombreDestino;
        this.nombreOrigen = nombreOrigen;
        this.fecha = fecha;
        this.leido = leido;
        this.icono = icono;
        this.estado = estado;
        this.latitud = latitud;
        this.longitud = longitud;
        this.rand = rand;
        this.mensaje2 = mensaje2;
        this.vidEstado = vidEstado;
        this.peso = peso;
    }

    public String getIdMensaje() {
        return idMensaje;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public String getUsuarioOrigen() {
        return usuarioOrigen;
    }

    public String getUsuarioDestino() {
        return usuarioDestino;
    }

    public String getNombreOrigen() {
        return nombreOrigen;
    }

    public String getFecha() {
        return fecha;
    }

    public String getLeido() {
        return leido;
    }

    public void setLeido(String leido) {
        this.leido = leido;
    }

    public String getIcono() {
        return icono;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public String getRand() {
        return rand;
    }

    public String getMensaje2() {
        return mensaje2;
    }

    public String getVidEstado() {
        return vidEstado;
    }

    public void setVidEstado(String vidEstado) {
        this.vidEstado = vidEstado;
    }

    public String getPeso() {
        return peso;
    }

}
