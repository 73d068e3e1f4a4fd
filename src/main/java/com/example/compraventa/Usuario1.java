/*
 * Carries seven string values for one record, filled by the constructor and exposed through getter
 * and setter pairs with no checks, so null or empty text is stored as given. It is Serializable,
 * so an instance can be passed as a whole.
 */
package com.example.compraventa;

import java.io.Serializable;

public class Usuario1 implements Serializable {

    /**
     * Every field is a String, so the constructor's seven same-typed parameters must be passed in
     * exactly this order.
     */
    private String cli_id, cli_nomb, cli_celu, cli_ocupa, cli_dire, cli_correo, cli_barrio;


    public Usuario1(String cli_id, String cli_nomb, String cli_celu, String cli_ocupa, String cli_dire, String cli_correo, String cli_barrio){

        this.cli_id = cli_id;
        this.cli_nomb = cli_nomb;
        this.cli_celu = cli_celu;
        this.cli_ocupa = cli_ocupa;
        this.cli_dire = cli_dire;
        this.cli_correo = cli_correo;
        this.cli_barrio = cli_barrio;
    }

    /**
     * The first four accessor pairs drop the cli_ prefix of their fields while the last three keep
     * it, so callers use getId but getCli_dire.
     */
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

    public String getCelu() {
        return cli_celu;
    }

    public void setCelu(String cli_celu) {
        this.cli_celu = cli_celu;
    }

    public String getOcupa() {
        return cli_ocupa;
    }

    public void setOcupa(String ocupa) {
        this.cli_ocupa = ocupa;
    }

    public String getCli_dire() {
        return cli_dire;
    }

    public void setCli_dire(String cli_dire) {
        this.cli_dire = cli_dire;
    }

    public String getCli_correo() {
        return cli_correo;
    }

    public void setCli_correo(String cli_correo) {
        this.cli_correo = cli_correo;
    }

    public String getCli_barrio() {
        return cli_barrio;
    }

    public void setCli_barrio(String cli_barrio) {
        this.cli_barrio = cli_barrio;
    }
}
