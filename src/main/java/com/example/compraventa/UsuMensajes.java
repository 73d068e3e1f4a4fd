/*
 * Holds one conversation summary as eleven strings. The sender's user id, the message id and the
 * recipient's id and name are fixed at construction. Text, sender name, date, mens, type label,
 * photo and group have setters, so a row already in a list can be changed in place. Nothing is
 * parsed or checked, so the date and ids keep whatever text form the caller passed.
 */
package com.example.compraventa;

/**
 * Conversation summary row: arguments MENSAJE, USUARIOORIGEN, NOMBREORIGEN, FECHA, IDMENSAJE, mens, que (type label), USUARIODESTINO, NOMBREDESTINO, foto, grupo.
 */
public class UsuMensajes {

    /**
     * mensaje and mens are separate fields with separate setters, so updating one leaves the other
     * unchanged.
     */
    private String mensaje, usuarioOrigen, nombreOrigen, fecha, idmensaje, mens, que, usuarioDestino, nombreDestino, foto, grupo;

    /**
     * All eleven arguments are positional Strings, so swapping two of them still compiles and
     * silently mislabels the row. Keep the order given in the class comment.
     */
    public UsuMensajes(String mensaje, String usuarioOrigen, String nombreOrigen, String fecha, String idmensaje, String mens, String que, String usuarioDestino, String nombreDestino, String foto, String grupo){
        this.mensaje = mensaje;
        this.usuarioOrigen = usuarioOrigen;
        this.nombreOrigen = nombreOrigen;
        this.fecha = fecha;
        this.idmensaje = idmensaje;
        this.mens = mens;
        this.que = que;
        this.usuarioDestino = usuarioDestino;
        this.nombreDestino = nombreDestino;
        this.foto = foto;
        this.grupo = grupo;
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

    public String getNombreOrigen() {
        return nombreOrigen;
    }

    public void setNombreOrigen(String nombreOrigen) {
        this.nombreOrigen = nombreOrigen;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getIdmensaje() {
        return idmensaje;
    }

    public String getMens() {
        return mens;
    }

    public void setMens(String mens) {
        this.mens = mens;
    }

    public String getQue() {
        return que;
    }

    public void setQue(String que) {
        this.que = que;
    }

    public String getUsuarioDestino() {
        return usuarioDestino;
    }

    public String getNombreDestino() {
        return nombreDestino;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

}
