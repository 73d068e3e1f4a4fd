/*
 * Holds one group or channel post as strings, built once from the server's JSON fields and then
 * read by list adapters. The four reaction counts, the download flag and the sold flag have
 * setters, so a screen can update a shown post in place. Menu builds every post with estado "0",
 * so the flag starts cleared until something sets it.
 */
package com.example.compraventa;

/**
 * Group/channel post: arguments idMensaje, nombre, fecha, mensaje, origen, comentarios (getComen), imagen (type flag), icon1..icon4 (reaction counts), hora, estado (download flag "0"/"1"), vendido, grupo, ciudad.
 */
public class MensajeChat {

    /**
     * There are no numeric fields here, so the reaction counts in icon1..icon4 stay as the
     * server's strings and any caller that changes them must parse and reformat them.
     */
    private String idMensaje, nombre, fecha, mensaje, origen, comen, imagen, icon1, icon2, icon3, icon4, hora, estado, vendido, grupo, ciudad;

    /**
     * Stores each argument unchanged. ciudad is private and has no getter, so it is kept but never
     * read from outside this class.
     */
    public MensajeChat(String idMensaje, String nombre, String fecha, String mensaje, String origen, String comen, String imagen, String icon1, String icon2, String icon3, String icon4, String hora, String estado, String vendido, String grupo, String ciudad){
        this.idMensaje = idMensaje;
        this.nombre = nombre;
        this.fecha = fecha;
        this.mensaje = mensaje;
        this.origen = origen;
        this.comen = comen;
        this.imagen = imagen;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.hora = hora;
        this.estado = estado;
        this.vendido = vendido;
        this.grupo = grupo;
        this.ciudad = ciudad;
    }

    public String getIdMensaje() {
        return idMensaje;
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

    public String getComen() {
        return comen;
    }

    public String getImagen() {
        return imagen;
    }

    public String getIcon1() {
        return icon1;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public String getIcon3() {
        return icon3;
    }

    public void setIcon3(String icon3) {
        this.icon3 = icon3;
    }

    public String getIcon4() {
        return icon4;
    }

    public void setIcon4(String icon4) {
        this.icon4 = icon4;
    }

    public String getHora() {
        return hora;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getVendido() {
        return vendido;
    }

    /**
     * Changes only this object's copy. Nothing in this class sends the new value back to the
     * server.
     */
    public void setVendido(String vendido) {
        this.vendido = vendido;
    }

    public String getGrupo() {
        return grupo;
    }

}
