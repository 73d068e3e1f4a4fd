/*
 * Keeps a menu entry as three strings. Only the badge count can change after construction, through
 * setNum, so a refreshed count updates the entry without rebuilding it.
 */
package com.example.compraventa;

/**
 * Menu entry: label, value (image address or amount), badge count.
 */
public class ModeloMenu {

    private String item, usu, num;

    public ModeloMenu(String item, String usu, String num){
        this.item = item;
        this.usu = usu;
        this.num = num;
    }

    public String getItem() {
        return item;
    }

    public String getUsu() {
        return usu;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

}
