/*
 * Holds one comment on a post as strings. The reply count, the four reaction counts and the photo
 * flag can change, so a comment list can update an item without rebuilding it. The ids, author,
 * text, date and hour keep their constructed values.
 */
package com.example.compraventa;

/**
 * Comment on a post: arguments in the order of the JSON keys idMens, nombre, fecha, mensaje, origen, idMensaje, respuestas (getResp), icon1..icon4, then the "NO"/"SI" flag (getFoto), hora.
 */
public class MensajeComent {

    /**
     * idMens and idMensaje are two separate values taken from two different JSON keys. Both are
     * plain strings, so swapping them in a constructor call still compiles and must be watched for
     * when arguments are reordered.
     */
    private String idMens, nombre, fecha, mensaje, origen, idMensaje, resp, icon1, icon2, icon3, icon4, foto, hora;

    public MensajeComent(String idMens, String nombre, String fecha, String mensaje, String origen, String idMensaje, String resp, String icon1, String icon2, String icon3, String icon4, String foto, String hora){
        this.idMens = idMens;
        this.nombre = nombre;
        this.fecha = fecha;
        this.mensaje = mensaje;
        this.origen = origen;
        this.idMensaje = idMensaje;
        this.resp = resp;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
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

    public String getResp() {
        return resp;
    }

    /**
     * Stores the new reply count exactly as given, with no parsing or range check.
     */
    public void setResp(String resp) {
        this.resp = resp;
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

    public String getFoto() {
        return foto;
    }

    /**
     * Overwrites the flag with any string. Nothing here limits it to the two values named above.
     */
    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getHora() {
        return hora;
    }

}
