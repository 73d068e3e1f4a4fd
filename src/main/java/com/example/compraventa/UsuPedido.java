/*
 * Holds one record of eleven string values that are set together by the constructor and then read
 * or replaced one at a time through getter and setter pairs. No value is parsed, checked or
 * converted, so null or any text is stored exactly as given, and the class implements Serializable
 * so a whole instance can be written out and restored.
 */
package com.example.compraventa;

import java.io.Serializable;

public class UsuPedido implements Serializable {




    /**
     * All eleven fields share the String type, so values such as fecha and hora keep whatever
     * format the caller supplies. Because no serial version is declared, the default serialized
     * form follows this field list, and adding, removing or renaming a field changes it.
     */
    private String idd, fecha, negid, cliente, entregado, clid, pagar, pedido, negnomb, hora, comen;


    /**
     * The arguments are assigned in declaration order and all have the same type, so two arguments
     * swapped at a call site still compile and end up stored under the wrong fields.
     */
    public UsuPedido(String idd, String fecha, String negid, String cliente, String entregado, String clid, String pagar, String pedido, String negnomb, String hora, String comen){

        this.idd = idd;
        this.fecha = fecha;
        this.negid = negid;
        this.cliente = cliente;
        this.entregado = entregado;
        this.clid = clid;
        this.pagar = pagar;
        this.pedido = pedido;
        this.negnomb = negnomb;
        this.hora = hora;
        this.comen = comen;
    }

    public String getIdd() {
        return idd;
    }

    public void setIdd(String idd) {
        this.idd = idd;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getNegid() {
        return negid;
    }

    public void setNegid(String negid) {
        this.negid = negid;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getEntregado() {
        return entregado;
    }

    public void setEntregado(String entregado) {
        this.entregado = entregado;
    }

    public String getClid() {
        return clid;
    }

    public void setClid(String clid) {
        this.clid = clid;
    }

    public String getPagar() {
        return pagar;
    }

    public void setPagar(String pagar) {
        this.pagar = pagar;
    }

    public String getPedido() {
        return pedido;
    }

    public void setPedido(String pedido) {
        this.pedido = pedido;
    }

    public String getNegnomb() {
        return negnomb;
    }

    public void setNegnomb(String negnomb) {
        this.negnomb = negnomb;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getComen() {
        return comen;
    }

    public void setComen(String comen) {
        this.comen = comen;
    }
}
