/*
 * Holds one listing as fifteen strings that the constructor sets once and that have no setters, so
 * a value changes only by building a new object. Numbers such as latitud and longitud stay as
 * text, so callers must parse them.
 */
package com.example.compraventa;

/**
 * Listing (event, hotel, restaurant, agency, destination, ad) as the list screens read it from the server: arguments in the order of the JSON keys id, fecha, ciudad, usuario, activado, idd, mensaje, tipo, pais, provincia, cual, texto, latitud, longitud, descrip.
 */
public class Anuncio {

    /**
     * ciudad, idd, pais, provincia and cual are stored but have no getter in this class.
     */
    private String id, fecha, ciudad, usuario, activado, idd, mensaje, tipo, pais, provincia, cual, texto, latitud, longitud, descrip;

    /**
     * Arguments are stored as given, with no check, so a null or empty value from the server
     * reaches the getters unchanged.
     */
    public Anuncio(String id, String fecha, String ciudad, String usuario, String activado, String idd, String mensaje, String tipo, String pais, String provincia, String cual, String texto, String latitud, String longitud, String descrip){
        this.id = id;
        this.fecha = fecha;
        this.ciudad = ciudad;
        this.usuario = usuario;
        this.activado = activado;
        this.idd = idd;
        this.mensaje = mensaje;
        this.tipo = tipo;
        this.pais = pais;
        this.provincia = provincia;
        this.cual = cual;
        this.texto = texto;
        this.latitud = latitud;
        this.longitud = longitud;
        this.descrip = descrip;
    }

    public String getId() {
        return id;
    }

    public String getFecha() {
        return fecha;
    }

    public String getUsuario() {
        return usuario;
    }

    public String getActivado() {
        return activado;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getTipo() {
        return tipo;
    }

    public String getTexto() {
        return texto;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public String getDescrip() {
        return descrip;
    }

}
