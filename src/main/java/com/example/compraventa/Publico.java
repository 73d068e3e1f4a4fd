/*
 * Holds one client record as eight strings taken through the constructor, each read and replaced
 * by a getter and setter; being Serializable, a whole record can be stored in a Bundle or Intent.
 * Two members, cli_id and cli_nomb, use short accessor names (getId, getNomb); the rest keep their
 * field names.
 */
package com.example.compraventa;

import java.io.Serializable;

public class Publico implements Serializable {
    private String cli_id;
    private String cli_nomb;
    private String cli_ciudad;
    private String cli_usuario;
    private String cli_fecha;
    private String cli_publico;
    private String cli_foto;

    public String getCli_nombu() {
        return cli_nombu;
    }

    public void setCli_nombu(String cli_nombu) {
        this.cli_nombu = cli_nombu;
    }

    /**
     * Declared after its accessors but still a normal field; the constructor sets it from its
     * eighth, final argument.
     */
    private String cli_nombu;

    /**
     * Arguments are assigned in declaration order, so callers must pass id, name, city, user,
     * date, public flag, photo and cli_nombu in exactly that order; all are Strings, so a swap
     * compiles without error.
     */
    public Publico(String cli_id, String cli_nomb, String cli_ciudad, String cli_usuario, String cli_fecha, String cli_publico, String cli_foto, String cli_nombu) {
        this.cli_id = cli_id;
        this.cli_nomb = cli_nomb;
        this.cli_ciudad = cli_ciudad;
        this.cli_usuario = cli_usuario;
        this.cli_fecha = cli_fecha;
        this.cli_publico = cli_publico;
        this.cli_foto = cli_foto;
        this.cli_nombu = cli_nombu;
    }

    public String getId() {
        return cli_id;
    }

    public void setId(String cli_id) {
        this.cli_id = cli_id;
    }

    public String getNomb() {
        return cli_nomb;
    }

    public void setNomb(String cli_nomb) {
        this.cli_nomb = cli_nomb;
    }

    public String getCli_ciudad() {
        return cli_ciudad;
    }

    public void setCli_ciudad(String cli_ciudad) {
        this.cli_ciudad = cli_ciudad;
    }

    public String getCli_usuario() {
        return cli_usuario;
    }

    public void setCli_usuario(String cli_usuario) {
        this.cli_usuario = cli_usuario;
    }

    public String getCli_fecha() {
        return cli_fecha;
    }

    public void setCli_fecha(String cli_fecha) {
        this.cli_fecha = cli_fecha;
    }

    public String getCli_publico() {
        return cli_publico;
    }

    public void setCli_publico(String cli_publico) {
        this.cli_publico = cli_publico;
    }

    public String getCli_foto() {
        return cli_foto;
    }

    public void setCli_foto(String cli_foto) {
        this.cli_foto = cli_foto;
    }


}
