/*
 * Holds three strings, orden, codi and texto, all set by the constructor.
 */
package com.example.compraventa;

public class Book {

    String orden,codi,texto;

    public Book(String orden, String codi, String texto) {
        this.orden = orden;
        this.codi = codi;
        this.texto = texto;
    }
}
