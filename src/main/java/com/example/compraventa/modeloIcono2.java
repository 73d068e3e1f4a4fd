/*
 * Holds one reaction row as six strings. destino is stored but has no getter, and comentario is
 * the only value that can be replaced after construction.
 */
package com.example.compraventa;

/**
 * Rating/reaction: arguments in the order of the JSON keys id, icono, origen, destino, comentario, nombre.
 */
public class modeloIcono2 {

    private String id, icono, origen, destino, comentario, nombre;

    public modeloIcono2(String id, String icono, String origen, String destino, String comentario, String nombre){
        this.id = id;
        this.icono = icono;
        this.origen = origen;
        this.destino = destino;
        this.comentario = comentario;
        this.nombre = nombre;
    }

    public String getId() {
        return id;
    }

    public String getIcono() {
        return icono;
    }

    public String getOrigen() {
        return origen;
    }

    public String getComentario() {
        return comentario;
    }

    /**
     * Updates the comment in place, keeping id, icono, origen and nombre as they were.
     */
    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getNombre() {
        return nombre;
    }

}
