/*
 * Holds one bus line's code, city, country and line text as set at construction; only codigo and
 * linea can be read back.
 */
package com.example.compraventa;

/**
 * Bus line: arguments in the order of the JSON keys codigo, ciudad, pais, linea.
 */
public class Lineas {

    private String codigo, ciudad, pais, linea;

    public Lineas(String codigo, String ciudad, String pais, String linea){
        this.codigo = codigo;
        this.ciudad = ciudad;
        this.pais = pais;
        this.linea = linea;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getLinea() {
        return linea;
    }

}
