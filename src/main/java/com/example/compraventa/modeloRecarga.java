/*
 * Records one credit top-up as six strings fixed by the constructor and exposed only through
 * getters. creditos and monto stay text, so any sum or comparison needs the caller to parse them,
 * and fecha and hora are kept apart as given.
 */
package com.example.compraventa;

/**
 * Credit top-up: fecha, creditos, vendedor, monto, hora, usuario.
 */
public class modeloRecarga {

    private String fecha, creditos, vendedor, monto, hora, usuario;

    public modeloRecarga(String fecha, String creditos, String vendedor, String monto, String hora, String usuario){
        this.fecha = fecha;
        this.creditos = creditos;
        this.vendedor = vendedor;
        this.monto = monto;
        this.hora = hora;
        this.usuario = usuario;
    }

    public String getFecha() {
        return fecha;
    }

    public String getCreditos() {
        return creditos;
    }

    public String getVendedor() {
        return vendedor;
    }

    public String getMonto() {
        return monto;
    }

    public String getHora() {
        return hora;
    }

    public String getUsuario() {
        return usuario;
    }

}
