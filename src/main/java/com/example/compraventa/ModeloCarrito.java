/*
 * Holds one cart line as plain strings, so price, quantity and total have no number type here and
 * any arithmetic on them belongs to the caller.
 */
package com.example.compraventa;

/**
 * Cart line: arguments in the column order of Tabla's COMPRA table (CODIGO, PRODUCTO, PRECIO, CANTIDAD, TOTAL, DESCRIP).
 */
public class ModeloCarrito {

    private String codigo, producto, precio, cantidad, total, descripcion;

    public ModeloCarrito(String codigo, String producto, String precio, String cantidad, String total, String descripcion){
        this.codigo = codigo;
        this.producto = producto;
        this.precio = precio;
        this.cantidad = cantidad;
        this.total = total;
        this.descripcion = descripcion;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getProducto() {
        return producto;
    }

    public String getPrecio() {
        return precio;
    }

    public String getCantidad() {
        return cantidad;
    }

    /**
     * Only quantity and total can change after construction, and nothing here recomputes the
     * total, so a caller that changes the quantity must also set a matching total.
     */
    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDescripcion() {
        return descripcion;
    }

}
