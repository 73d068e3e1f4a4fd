/*
 * Serializable holder that pairs a message text with its originating user, so instances can be
 * placed in Intent extras or Bundles; both fields are read and replaced through plain accessors.
 */
package com.example.compraventa;

import java.io.Serializable;

public class UsuMensajes2 implements Serializable {
    private String mens;
    private String usuarioOrigen;

    public UsuMensajes2(String mens, String usuarioOrigen) {
        this.mens = mens;
        this.usuarioOrigen = usuarioOrigen;
    }

    public String getMens() {
        return mens;
    }

    public void setMens(String mens) {
        this.mens = mens;
    }

    public String getUsuarioOrigen() {
        return usuarioOrigen;
    }

    public void setUsuarioOrigen(String usuarioOrigen) {
        this.usuarioOrigen = usuarioOrigen;
    }

}
