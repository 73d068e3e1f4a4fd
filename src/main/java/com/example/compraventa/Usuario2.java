/*
 * Pairs two string values, cli_id and cli_nomb, which are set in the constructor and can be
 * changed through setters without checks. It is Serializable and uses the same getId and getNomb
 * accessor names as Usuario1.
 */
package com.example.compraventa;

import java.io.Serializable;

public class Usuario2 implements Serializable{
    private String cli_id, cli_nomb;


    public Usuario2(String cli_id, String cli_nomb){
        this.cli_id = cli_id;
        this.cli_nomb = cli_nomb;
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

}
