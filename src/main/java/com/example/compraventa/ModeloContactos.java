/*
 * Holds one contact or page as eight strings taken from a table row or a server reply.
 * Publicaicones builds one for each JSON object the server returns for the city's pages.
 */
package com.example.compraventa;

/**
 * Contact: arguments in the column order of Tabla's CONTACTOS table (ID, ID2, ID3, NOMB), then foto, grupo, estado, canal.
 */
public class ModeloContactos {

    /**
     * The three ids and the channel are fixed at construction. Name, photo, group and state have
     * setters, so a row already shown in a list can be changed in place.
     */
    private String id, id2, id3, nomb, foto, grupo, estado, canal;

    public ModeloContactos(String id, String id2, String id3, String nomb, String foto, String grupo, String estado, String canal){
        this.id = id;
        this.id2 = id2;
        this.id3 = id3;
        this.nomb = nomb;
        this.foto = foto;
        this.grupo = grupo;
        this.estado = estado;
        this.canal = canal;
    }

    public String getId() {
        return id;
    }

    public String getId2() {
        return id2;
    }

    public String getId3() {
        return id3;
    }

    public String getNomb() {
        return nomb;
    }

    public void setNomb(String nomb) {
        this.nomb = nomb;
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

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getCanal() {
        return canal;
    }

}
