/*
 * Holds a record of twenty string values, set all at once by the constructor and read or replaced
 * one by one through matching getter and setter pairs. Nothing is parsed, converted or checked, so
 * even values such as lat and lon stay as text exactly as supplied, and null is stored like any
 * other value. It implements Serializable so a whole instance can be written and restored, and no
 * method depends on another or needs a particular call order.
 */
package com.example.compraventa;

import java.io.Serializable;

public class UsuarioNeg implements Serializable {

    /**
     * Field order here matches the constructor's parameter order. Because every field is a String,
     * the compiler cannot catch a call that passes two arguments in swapped positions, and the
     * default serialized form follows this field list.
     */
    private String id, cli_usuario, cli_nomb, cli_negocio, cli_lugar, cli_mensajes, foto, correo, celular, denunciado, pedidos, mispedidos, descrip, abierto, lat, lon, ciudad, icon1, icon2, barrio;

    /**
     * With twenty positional String parameters, every call site must list its arguments in exactly
     * this order, and adding a field means extending this signature and each call that uses it.
     */
    public UsuarioNeg(String id, String cli_usuario, String cli_nomb, String cli_negocio, String cli_lugar, String cli_mensajes, String foto, String correo, String celular, String denunciado, String pedidos, String mispedidos, String descrip, String abierto, String lat, String lon, String ciudad, String icon1, String icon2, String barrio){

        this.id = id;
        this.cli_usuario = cli_usuario;
        this.cli_nomb = cli_nomb;
        this.cli_negocio = cli_negocio;
        this.cli_lugar = cli_lugar;
        this.cli_mensajes = cli_mensajes;
        this.foto = foto;
        this.correo = correo;
        this.celular = celular;
        this.denunciado = denunciado;
        this.pedidos = pedidos;
        this.mispedidos = mispedidos;
        this.descrip = descrip;
        this.abierto = abierto;

        // lat and lon are kept as strings, so any numeric use must parse them where they are read
        // and handle empty or non-numeric text there.
        this.lat = lat;
        this.lon = lon;

        this.ciudad = ciudad;

        this.icon1 = icon1;
        this.icon2 = icon2;

        this.barrio = barrio;

    }

    /**
     * Accessor names follow the field names exactly, including the cli_ prefix, unlike Usuario1,
     * which drops that prefix on some of its accessors.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCli_usuario() {
        return cli_usuario;
    }

    public void setCli_usuario(String cli_usuario) {
        this.cli_usuario = cli_usuario;
    }

    public String getCli_nomb() {
        return cli_nomb;
    }

    public void setCli_nomb(String cli_nomb) {
        this.cli_nomb = cli_nomb;
    }

    public String getCli_negocio() {
        return cli_negocio;
    }

    public void setCli_negocio(String cli_negocio) {
        this.cli_negocio = cli_negocio;
    }

    public String getCli_lugar() {
        return cli_lugar;
    }

    public void setCli_lugar(String cli_lugar) {
        this.cli_lugar = cli_lugar;
    }

    public String getCli_mensajes() {
        return cli_mensajes;
    }

    public void setCli_mensajes(String cli_mensajes) {
        this.cli_mensajes = cli_mensajes;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getCorreo() {
        return correo;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getDenunciado() {
        return denunciado;
    }

    public void setDenunciado(String denunciado) {
        this.denunciado = denunciado;
    }

    public String getPedidos() {
        return pedidos;
    }

    public void setPedidos(String pedidos) {
        this.pedidos = pedidos;
    }

    public String getMispedidos() {
        return mispedidos;
    }

    public void setMispedidos(String mispedidos) {
        this.mispedidos = mispedidos;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getAbierto() {
        return abierto;
    }

    public void setAbierto(String abierto) {
        this.abierto = abierto;
    }

    public String getLat() {
        return lat;
    }

    /**
     * setLat and setLon each change only their own field, so nothing here keeps lat and lon
     * consistent with each other.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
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

    public String getBarrio() {
        return barrio;
    }

    public void setBarrio(String barrio) {
        this.barrio = barrio;
    }
}
