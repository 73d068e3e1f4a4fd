/*
 * Carries one map entry as three strings, id, idNegocio and negocio. The constructor fixes them
 * and getters read them back; there are no setters.
 */
package com.example.compraventa;

/**
 * User or business located on the map: id, idNegocio, negocio.
 */
public class UsuarioGps {

    private String id, idNegocio, negocio;

    public UsuarioGps(String id, String idNegocio, String negocio){
        this.id = id;
        this.idNegocio = idNegocio;
        this.negocio = negocio;
    }

    public String getId() {
        return id;
    }

    public String getIdNegocio() {
        return idNegocio;
    }

    public String getNegocio() {
        return negocio;
    }

}
