/*
 * Holds one product row as fifteen strings that the constructor sets once and getters read back.
 * Every field except ciudad has a getter, and only vendido can change after construction.
 */
package com.example.compraventa;

/**
 * Product row: arguments in the order of the JSON keys idprodu (getCodigo), idcliente (getIdcli), producto, precio, vendido, fecha, nombre, rubro, ciudad, que, negocio, dire, desc, idNeg, cantidad (getCant).
 */
public class Usuario {

    /**
     * All values are kept as strings, numbers and dates included.
     */
    private String codigo, idcli, producto, precio, vendido, fecha, nombre, rubro, ciudad, que, negocio, dire, desc, idNeg, cant;

    /**
     * Arguments are stored as given, with no parsing or checks. So precio and cant remain text,
     * and a null argument stays null until a getter returns it.
     */
    public Usuario(String codigo, String idcli, String producto, String precio, String vendido, String fecha, String nombre, String rubro, String ciudad, String que, String negocio, String dire, String desc, String idNeg, String cant){
        this.codigo = codigo;
        this.idcli = idcli;
        this.producto = producto;
        this.precio = precio;
        this.vendido = vendido;
        this.fecha = fecha;
        this.nombre = nombre;
        this.rubro = rubro;
        this.ciudad = ciudad;
        this.que = que;
        this.negocio = negocio;
        this.dire = dire;
        this.desc = desc;
        this.idNeg = idNeg;
        this.cant = cant;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getIdcli() {
        return idcli;
    }

    public String getProducto() {
        return producto;
    }

    public String getPrecio() {
        return precio;
    }

    public String getVendido() {
        return vendido;
    }

    /**
     * The only mutator: it changes the sold state of an existing row in place, while the other
     * fourteen values stay as constructed.
     */
    public void setVendido(String vendido) {
        this.vendido = vendido;
    }

    public String getFecha() {
        return fecha;
    }

    public String getNombre() {
        return nombre;
    }

    public String getRubro() {
        return rubro;
    }

    public String getQue() {
        return que;
    }

    public String getNegocio() {
        return negocio;
    }

    public String getDire() {
        return dire;
    }

    public String getDesc() {
        return desc;
    }

    public String getIdNeg() {
        return idNeg;
    }

    public String getCant() {
        return cant;
    }

}
