/*
 * Local SQLite storage for the app, kept in one file holding ten tables: a purchase cart (COMPRA),
 * chat messages (MENSAJES), contacts, group labels, three photo-date tables, two LIQE tables and
 * one CHAT text per destination. Callers build one Tabla per Context and call its methods
 * directly. Most methods open the database through the helper, bind their values through
 * argumentos and either return a status string such as "V", "F", "NO" or "" or map cursor rows
 * into model objects by column position. Many methods also write their status into the shared
 * public field resultado, so its value carries over from one call to the next.
 */
package com.example.compraventa;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Tabla extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper; raising it makes the helper call onUpgrade, which drops and
     * recreates every table.
     */
    private static final int VERSION_BD = 1; //VERSION
    private static final String NOMBRE_DB = "tabla.db"; //NOMBRE DE BASE DE DATOS
    /**
     * Every column is TEXT, including PRECIO, CANTIDAD and TOTAL, so numbers are stored as their
     * decimal text. CODIGO is the primary key, which is why agregarCompras looks the code up
     * before inserting.
     */
    private static final String TABLA_COMPRA = "CREATE TABLE COMPRA(CODIGO TEXT PRIMARY KEY, PRODUCTO TEXT, PRECIO TEXT, CANTIDAD TEXT, TOTAL TEXT, DESCRIP TEXT)"; // TABLA COMPRA
    /**
     * Readers index this table by position: 0 IDMENSAJE, 1 MENSAJE, 2 USUARIOORIGEN, 7 LEIDO, 8
     * ICONO, 12 RAN and 14 PESO, so adding or reordering columns shifts every getString index
     * below.
     */
    private static final String TABLA_MENSAJES = "CREATE TABLE MENSAJES(IDMENSAJE TEXT, MENSAJE TEXT, USUARIOORIGEN TEXT, USUARIODESTINO TEXT, NOMBREDESTINO TEXT, NOMBREORIGEN TEXT, FECHA TEXT, LEIDO TEXT, ICONO TEXT, ESTADO TEXT, LATITUD TEXT, LONGITUD TEXT, RAN TEXT, MENSAJE2 TEXT, PESO TEXT)"; // TABLA MENSAJES
    /**
     * Has no key, so agregarCon can store duplicates. Lookups and renames match on ID3, listing
     * matches on ID2 and deletion matches on ID.
     */
    private static final String TABLA_CONTACTOS = "CREATE TABLE CONTACTOS(ID TEXT , ID2 TEXT, ID3 TEXT, NOMB TEXT)"; //TABLA CONTACTOS
    /**
     * Has no key; agregarGrupo keeps one row per ID by updating when the ID already exists.
     */
    private static final String TABLA_GRUPOS = "CREATE TABLE GRUPOS(ID TEXT, GRUPO TEXT)";
    /**
     * FOTOS, FOTOS2 and FOTOS3 share one layout and are written with no uniqueness check; the
     * buscarFoto methods read the first row that matches.
     */
    private static final String TABLA_FOTOS = "CREATE TABLE FOTOS(ID TEXT, FECHA TEXT)";
    private static final String TABLA_FOTOS2 = "CREATE TABLE FOTOS2(ID TEXT, FECHA TEXT)";
    private static final String TABLA_FOTOS3 = "CREATE TABLE FOTOS3(ID TEXT, FECHA TEXT)";
    /**
     * LIQE and LIQE2 have the same layout; the ICONO value is read back at index 4.
     */
    private static final String TABLA_LIQE = "CREATE TABLE LIQE(GRUPO TEXT, IDMENSAJE TEXT, NOMBRE TEXT, ORIGEN TEXT, ICONO TEXT)";
    private static final String TABLA_LIQE2 = "CREATE TABLE LIQE2(GRUPO TEXT, IDMENSAJE TEXT, NOMBRE TEXT, ORIGEN TEXT, ICONO TEXT)";
    /**
     * agregarChat only inserts when no row exists for the destination, so normally there is one
     * MENSAJE text per USUARIODESTINO.
     */
    private static final String TABLA_CHAT = "CREATE TABLE CHAT(USUARIODESTINO TEXT, MENSAJE TEXT)";

    /**
     * Shared status slot: many methods overwrite it and then return it, so borrarSinOrigen returns
     * whatever the last such call left here, or "F" if none has run yet on this instance.
     */
    public String resultado = "F";

    /**
     * Opening is lazy: the first getReadableDatabase or getWritableDatabase call creates tabla.db
     * and runs onCreate if the file does not exist yet.
     */
    public Tabla(Context context) {
        super (context, NOMBRE_DB, null, VERSION_BD);
    }

    // Convierte los valores a texto para pasarlos como parametros de la consulta
    private static String[] argumentos(Object... valores) {
        // Each value becomes its String.valueOf text; for example argumentos("c1", 1200, 3) gives
        // {"c1", "1200", "3"}. The ints are autoboxed, and a null element becomes the text "null"
        // rather than SQL NULL.
        String[] args = new String[valores.length];
        for (int i = 0; i < valores.length; i++) {
            args[i] = String.valueOf(valores[i]);
        }
        return args;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Runs only when tabla.db is first created. If any CREATE statement throws, the exception
        // propagates to the caller that opened the database.
        db.execSQL(TABLA_COMPRA);
        db.execSQL(TABLA_MENSAJES);
        db.execSQL(TABLA_CONTACTOS);
        db.execSQL(TABLA_GRUPOS);
        db.execSQL(TABLA_FOTOS);
        db.execSQL(TABLA_FOTOS2);
        db.execSQL(TABLA_FOTOS3);
        db.execSQL(TABLA_LIQE);
        db.execSQL(TABLA_LIQE2);
        db.execSQL(TABLA_CHAT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Ignores oldVersion and newVersion and rebuilds all ten tables, so every stored row is
        // lost on any version change.
        db.execSQL("DROP TABLE IF EXISTS COMPRA");
        db.execSQL(TABLA_COMPRA);
        db.execSQL("DROP TABLE IF EXISTS MENSAJES");
        db.execSQL(TABLA_MENSAJES);
        db.execSQL("DROP TABLE IF EXISTS CONTACTOS");
        db.execSQL(TABLA_CONTACTOS);
        db.execSQL("DROP TABLE IF EXISTS GRUPOS");
        db.execSQL(TABLA_GRUPOS);
        db.execSQL("DROP TABLE IF EXISTS FOTOS");
        db.execSQL(TABLA_FOTOS);
        db.execSQL("DROP TABLE IF EXISTS FOTOS2");
        db.execSQL(TABLA_FOTOS2);
        db.execSQL("DROP TABLE IF EXISTS FOTOS3");
        db.execSQL(TABLA_FOTOS3);
        db.execSQL("DROP TABLE IF EXISTS LIQE");
        db.execSQL(TABLA_LIQE);
        db.execSQL("DROP TABLE IF EXISTS LIQE2");
        db.execSQL(TABLA_LIQE2);
        db.execSQL("DROP TABLE IF EXISTS CHAT");
        db.execSQL(TABLA_CHAT);
    }

    public String agregarChat(String id) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // CHAT has no key, so existence is checked first. When a row exists, "F" is returned and
        // nothing changes; otherwise the row is inserted and "V" is returned. The local res is
        // used, so resultado is left untouched.
        Cursor cursor = datos.rawQuery("SELECT * FROM CHAT WHERE USUARIODESTINO= ?", argumentos(id));
        String res;

        if (cursor.moveToFirst())
        {
            res = "F";
        }
        else
        {
            // The empty literal for MENSAJE means buscarChat returns "" instead of null for a
            // freshly added destination.
            datos.execSQL(" INSERT INTO CHAT VALUES (?,'') ", argumentos(id));
            res = "V";
        }
        return res;
    }

    public String buscarChat(String id) {

        SQLiteDatabase bd = this.getReadableDatabase();
        String grup = "";

        Cursor cursor = bd.rawQuery("SELECT * FROM CHAT WHERE USUARIODESTINO= ?", argumentos(id));
        if (cursor.moveToFirst()) {

            // Index 1 is MENSAJE. When no row matches, the initial "" is returned.
            grup = cursor.getString(1);
        }

        return grup;
    }

    public void modificarChat (String id, String texto) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // When the destination has no row, nothing is updated and no error is raised, so
        // agregarChat must have run first for the text to persist.
        datos.execSQL("UPDATE CHAT SET MENSAJE = ? WHERE USUARIODESTINO = ?", argumentos(texto, id));

    }

    public String agregarGrupo (String id, String grupo) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // Works as an upsert: an existing ID gets its GRUPO replaced and "F" is returned, while a
        // new ID is inserted and "V" is returned. Both outcomes are also stored in resultado.
        Cursor cursor=datos.rawQuery("SELECT * FROM GRUPOS WHERE ID= ?", argumentos(id));

        if (cursor.moveToFirst())
        {
            datos.execSQL("UPDATE GRUPOS SET GRUPO = ? WHERE ID = ?", argumentos(grupo, id));
            resultado = "F";
        }
        else
        {
            datos.execSQL("INSERT INTO GRUPOS VALUES (?,?)", argumentos(id, grupo));
            resultado = "V";
        }

        return resultado;
    }

    public String buscarGrupo(String id) {

        SQLiteDatabase bd = this.getReadableDatabase();
        String grup;

        Cursor cursor = bd.rawQuery("SELECT * FROM GRUPOS WHERE ID= ?", argumentos(id));
        if (cursor.moveToFirst()) {

            grup = cursor.getString(1);
        }
        else{
            // Unknown IDs fall back to the group "OTROS" rather than null or "".
            grup = "OTROS";
        }


        return grup;
    }

    public String agregarCompras(String codigo, String producto, int precio, int cantidad, int total, String descrip )
    {

        SQLiteDatabase datos = this.getWritableDatabase();
        // A duplicate code returns "F" without touching the stored row. The price, quantity and
        // total ints are stored as text, for example 1200 becomes "1200".
        Cursor cursor=datos.rawQuery("SELECT * FROM COMPRA WHERE CODIGO= ?", argumentos(codigo));

        if (cursor.moveToFirst()) //SI YA ESTA REPETIDO EL CODIGO
        {
            resultado= "F";
        }
        else //SI NO ESTA REPETIDO EL CODIGO
        {
            //GUARDA LOS DATOS EN LA TABLA COMPRA
            datos.execSQL("INSERT INTO COMPRA VALUES (?,?,?,?,?,?)  ", argumentos(codigo, producto, precio, cantidad, total, descrip));


            resultado= "V";
        }
        return resultado;

    }

    public String agregarMensajes(String idmensaje, String mensaje, String usuarioorigen, String usuariodestino, String nombredestino, String nombreorigen, String fecha, String leido, String icono, String estado, String latitud, String longitud, String ran, String mensaje2, String peso)
    {
        SQLiteDatabase datos = this.getWritableDatabase();

        // There is no duplicate check, so the same IDMENSAJE can be stored twice. The return value
        // is always "".
        datos.execSQL("INSERT INTO MENSAJES VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", argumentos(idmensaje, mensaje, usuarioorigen, usuariodestino, nombredestino, nombreorigen, fecha, leido, icono, estado, latitud, longitud, ran, mensaje2, peso));
        return "";
    }

    public String borrardelaTablaM (String codigo, String donde) {

        SQLiteDatabase datos = this.getWritableDatabase();

        Cursor cursor;
        // Any value of donde other than "id" selects the RAN branch, and a null donde throws
        // NullPointerException at equals.
        if (donde.equals("id")){
            cursor=datos.rawQuery("DELETE FROM mensajes WHERE idmensaje = ?", argumentos(codigo));
        }
        else {
            cursor=datos.rawQuery("DELETE FROM mensajes WHERE ran = ?", argumentos(codigo));

        }
        // A DELETE produces no result rows, so moveToFirst is false and this method, like the
        // other rawQuery deletes below, returns "V".
        if (cursor.moveToFirst()) //AVANZA, SI HAY DATOS
        {
            resultado= "F";
        }
        else //SI NO HAY DATOS
        {
            resultado= "V";
        }

        return resultado;
    }

    public String borrarTM(String id, String origen){

        SQLiteDatabase datos = this.getWritableDatabase();
        // The argument order id, origen, origen, id matches both directions of the conversation,
        // so messages sent either way between the two users are removed.
        Cursor cursor= datos.rawQuery("DELETE FROM MENSAJES WHERE (usuarioOrigen=? AND usuarioDestino=?) OR (usuarioOrigen=? AND usuarioDestino=?) ", argumentos(id, origen, origen, id));

        if (cursor.moveToFirst()) //AVANZA, SI HAY DATOS
        {
            resultado= "F";
        }
        else //SI NO HAY DATOS
        {
            resultado= "V";
        }

        return resultado;
    }

    public String borrarSinOrigen(){
        SQLiteDatabase datos = this.getWritableDatabase();
        // Matches only the empty string. Rows whose USUARIOORIGEN is NULL are not removed, because
        // = '' is never true for NULL. The status is not recomputed; resultado is returned as it
        // was.
        datos.execSQL("DELETE FROM MENSAJES WHERE usuarioOrigen = '' ");
        return resultado;
    }


    public String borrardelaTablaC (String id) {

        SQLiteDatabase datos = this.getWritableDatabase();

        // Matches the ID column, whereas buscarContacto and modificarContacto match ID3.
        Cursor cursor=datos.rawQuery("DELETE FROM contactos WHERE id = ?", argumentos(id));

        if (cursor.moveToFirst()) //AVANZA, SI HAY DATOS
        {
            resultado= "F";
        }
        else //SI NO HAY DATOS
        {
            resultado= "V";
        }

        return resultado;
    }


    public String buscarMensaje(String codigo) {
        SQLiteDatabase bd = this.getReadableDatabase();

        // Returns "F" when the message id is already stored and "V" when it is new, which is the
        // opposite polarity to buscarmiMensaje.
        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES WHERE IDMENSAJE = ?", argumentos(codigo));

        if (cursor.moveToFirst())
        {
            resultado="F";
        }
        else
        {
            resultado="V";
        }
        return resultado;
    }

    public String verMensaje(String codigo) {
        SQLiteDatabase bd = this.getReadableDatabase();

        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES WHERE IDMENSAJE = ?", argumentos(codigo));

        if (cursor.moveToFirst())
        {
            // Index 1 is MENSAJE. If several rows share the id, the first row returned wins; a
            // missing id yields "".
            resultado= cursor.getString(1);
        }
        else
        {
            resultado="";
        }
        return resultado;
    }

    public String verLeido(String codigo) {
        SQLiteDatabase bd = this.getReadableDatabase();

        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES WHERE IDMENSAJE = ?", argumentos(codigo));

        if (cursor.moveToFirst())
        {
            // Index 7 is LEIDO; an unknown id yields "".
            resultado= cursor.getString(7);
        }
        else
        {
            resultado="";
        }
        return resultado;
    }

    public String buscarFecha(String fecha) {
        SQLiteDatabase bd = this.getReadableDatabase();

        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES WHERE fecha = ?", argumentos(fecha));

        if (cursor.moveToFirst())
        {

            // Index 12 is RAN of the first message carrying this exact FECHA text; no match yields
            // "".
            resultado=cursor.getString(12);
        }
        else
        {
            resultado="";
        }
        return resultado;
    }

    public String buscarContacto(String codigo) {
        SQLiteDatabase bd = this.getReadableDatabase();

        // Returns "F" when a contact with this ID3 exists and "V" otherwise.
        Cursor cursor = bd.rawQuery("SELECT * FROM contactos WHERE ID3 = ?", argumentos(codigo));

        if (cursor.moveToFirst())
        {
            resultado="F";
        }
        else
        {
            resultado="V";
        }
        return resultado;
    }

    public String leerMensaje(String id, String mensaje) {

        SQLiteDatabase bd = this.getReadableDatabase();

        // "F" means a stored row already has exactly this text for the id. "V" covers both a
        // different text and an unknown id.
        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES WHERE IDMENSAJE = ? AND MENSAJE = ?", argumentos(id, mensaje));

        if (cursor.moveToFirst()) {
            resultado="F";
        } else {
            resultado="V";
        }

        return resultado;
    }

    public String leerLeido(String id, String leido) {

        SQLiteDatabase bd = this.getReadableDatabase();

        // Same pattern as leerMensaje but compares the LEIDO value. An unknown id also returns
        // "V".
        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES WHERE IDMENSAJE = ? AND LEIDO = ?", argumentos(id, leido));

        if (cursor.moveToFirst()) {
            resultado="F";
        } else {
            resultado="V";
        }

        return resultado;
    }

    public String buscarmiMensaje(String id, String id2) {

        SQLiteDatabase bd = this.getReadableDatabase();

        // Only one direction is checked: the destination is id and the origin is id2. Here "V"
        // means found.
        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES WHERE USUARIODESTINO = ? AND USUARIOORIGEN = ?", argumentos(id, id2));

        if (cursor.moveToFirst()) {
            resultado="V";
        } else {
            resultado="F";
        }

        return resultado;
    }

    public String modificaLike(String grupo, String nombre, String idMensaje, String id, String icono) {

        String res = "";
        SQLiteDatabase bd = this.getWritableDatabase();

        // Outcomes for a given (idMensaje, origen) pair: no row inserts and returns "ins"; the
        // same icono deletes the row; a different icono replaces it and returns "mod".
        Cursor cursor = bd.rawQuery("SELECT * FROM liqe WHERE idmensaje = ? AND origen = ?", argumentos(idMensaje, id));

        if (cursor.moveToFirst()) {
            String icon = cursor.getString(4);
            if (icon.equals(icono)) {
                // The DELETE yields no rows, so cursor2.moveToFirst is false and this branch
                // always returns "DEL".
                Cursor cursor2 = bd.rawQuery("DELETE FROM liqe WHERE idmensaje = ? AND origen = ?", argumentos(idMensaje, id));
                if (cursor2.moveToFirst()) {
                    res = "del";
                } else {
                    res = "DEL";
                }

            } else {
                // The two string pieces simply join into one UPDATE with three placeholders bound
                // as icono, idMensaje, id.
                bd.execSQL("UPDATE liqe SET icono= ?" + " WHERE idmensaje = ? AND origen = ?", argumentos(icono, idMensaje, id));
                res = "mod";
            }

        } else {
            bd.execSQL("INSERT INTO liqe VALUES (?,?,?,?,? )", argumentos(grupo, idMensaje, nombre, id, icono));
            res = "ins";
        }

        return res;
    }

    public String modificaLike2(String grupo, String nombre, String idMensaje, String id, String icono) {


        String res = "";
        SQLiteDatabase bd = this.getWritableDatabase();

        // Same three-way insert, delete or update logic as modificaLike, applied to LIQE2.
        Cursor cursor = bd.rawQuery("SELECT * FROM liqe2 WHERE idmensaje = ? AND origen = ?", argumentos(idMensaje, id));

        if (cursor.moveToFirst()) {
            String icon = cursor.getString(4);
            if (icon.equals(icono)) {
                // As in modificaLike, the delete cursor has no rows, so "DEL" is what gets
                // returned.
                Cursor cursor2 = bd.rawQuery("DELETE FROM liqe2 WHERE idmensaje = ? AND origen = ?", argumentos(idMensaje, id));
                if (cursor2.moveToFirst()) {
                    res = "del";
                } else {
                    res = "DEL";
                }

            } else {
                bd.execSQL("UPDATE liqe2 SET icono= ?" + " WHERE idmensaje = ? AND origen = ?", argumentos(icono, idMensaje, id));
                res = "mod";
            }

        } else {
            bd.execSQL("INSERT INTO liqe2 VALUES (?,?,?,?,? )", argumentos(grupo, idMensaje, nombre, id, icono));
            res = "ins";
        }

        return res;
    }

    public String agregarLike(String grupo, String idmensaje, String nombre, String origen, String icono)
    {
        SQLiteDatabase datos = this.getWritableDatabase();

        // Inserts without checking for an existing (IDMENSAJE, ORIGEN) row, unlike modificaLike. A
        // second insert leaves two rows, and buscarLike returns the first one.
        datos.execSQL("INSERT INTO LIQE VALUES (?,?,?,?,? )", argumentos(grupo, idmensaje, nombre, origen, icono));
        return "";
    }

    public String agregarLike2(String grupo, String idmensaje, String nombre, String origen, String icono)
    {
        SQLiteDatabase datos = this.getWritableDatabase();

        // Unconditional insert into LIQE2, the counterpart of agregarLike.
        datos.execSQL("INSERT INTO LIQE2 VALUES (?,?,?,?,? )", argumentos(grupo, idmensaje, nombre, origen, icono));
        return "";
    }

    public String agregarFoto(String id, String fecha)
    {
        SQLiteDatabase datos = this.getWritableDatabase();

        // Inserts with no existence check. buscarFoto returning "NO" is the signal for a caller to
        // insert here rather than call modificarFoto.
        datos.execSQL("INSERT INTO FOTOS VALUES (?,?)", argumentos(id, fecha));
        return "";
    }

    public String agregarFoto2(String id, String fecha)
    {
        SQLiteDatabase datos = this.getWritableDatabase();

        // Unconditional insert into FOTOS2.
        datos.execSQL("INSERT INTO FOTOS2 VALUES (?,?)", argumentos(id, fecha));
        return "";
    }

    public String agregarFoto3(String id, String fecha)
    {
        SQLiteDatabase datos = this.getWritableDatabase();

        // Unconditional insert into FOTOS3.
        datos.execSQL("INSERT INTO FOTOS3 VALUES (?,?)", argumentos(id, fecha));
        return "";
    }
    public String buscarLike(String idMensaje, String id) {
        SQLiteDatabase bd = this.getReadableDatabase();
        String icon;
        Cursor cursor = bd.rawQuery("SELECT * FROM LIQE WHERE IDMENSAJE= ? AND ORIGEN= ?", argumentos(idMensaje, id));
        if (cursor.moveToFirst()) {

            // Index 4 is ICONO. "NO" is returned when the pair has no row.
            icon = cursor.getString(4);
        }
        else{
            icon = "NO";
        }


        return icon;
    }

    public String buscarLike2(String idMensaje, String id) {
        SQLiteDatabase bd = this.getReadableDatabase();
        String icon;
        Cursor cursor = bd.rawQuery("SELECT * FROM LIQE2 WHERE IDMENSAJE= ? AND ORIGEN= ?", argumentos(idMensaje, id));
        if (cursor.moveToFirst()) {

            // Index 4 is ICONO in LIQE2; "NO" is returned when the pair has no row.
            icon = cursor.getString(4);
        }
        else{
            icon = "NO";
        }


        return icon;
    }

    public String buscarFoto(String id) {

        SQLiteDatabase bd = this.getReadableDatabase();
        String resultado2;

        Cursor cursor = bd.rawQuery("SELECT * FROM FOTOS WHERE ID= ?", argumentos(id));
        if (cursor.moveToFirst()) {

            // Index 1 is FECHA of the first matching row; "NO" means the id is absent.
            resultado2 = cursor.getString(1);
        }
        else
        {
            resultado2 = "NO";
        }
        return resultado2;
    }

    public String buscarFoto2(String id) {

        SQLiteDatabase bd = this.getReadableDatabase();
        String resultado2;

        Cursor cursor = bd.rawQuery("SELECT * FROM FOTOS2 WHERE ID= ?", argumentos(id));
        if (cursor.moveToFirst()) {

            // FECHA from FOTOS2, or "NO" when the id is absent.
            resultado2 = cursor.getString(1);
        }
        else
        {
            resultado2 = "NO";
        }
        return resultado2;
    }

    public String buscarFoto3(String id) {

        SQLiteDatabase bd = this.getReadableDatabase();
        String resultado2;

        Cursor cursor = bd.rawQuery("SELECT * FROM FOTOS3 WHERE ID= ?", argumentos(id));
        if (cursor.moveToFirst()) {

            // FECHA from FOTOS3, or "NO" when the id is absent.
            resultado2 = cursor.getString(1);
        }
        else
        {
            resultado2 = "NO";
        }
        return resultado2;
    }

    public String borrarFoto(String id){

        SQLiteDatabase datos = this.getWritableDatabase();
        // As with the other rawQuery deletes, the cursor has no rows, so "V" is returned and
        // stored in resultado.
        Cursor cursor=datos.rawQuery("DELETE FROM FOTOS WHERE ID =?", argumentos(id));

        if (cursor.moveToFirst()) //AVANZA, SI HAY DATOS
        {
            resultado="F";
        }
        else //SI NO HAY DATOS
        {
            resultado="V";
        }

        return resultado;
    }

    public void modificarFoto(String id, String fecha) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // Updates every row with this ID. An unknown ID changes nothing and raises no error.
        datos.execSQL("UPDATE FOTOS SET FECHA = ? WHERE ID = ?", argumentos(fecha, id));

    }

    public void modificarFoto2(String id, String fecha) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // Same update as modificarFoto, applied to FOTOS2.
        datos.execSQL("UPDATE FOTOS2 SET FECHA = ? WHERE ID = ?", argumentos(fecha, id));

    }

    public void modificarFoto3(String id, String fecha) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // Same update as modificarFoto, applied to FOTOS3.
        datos.execSQL("UPDATE FOTOS3 SET FECHA = ? WHERE ID = ?", argumentos(fecha, id));

    }

    public void modificarNombre(String id, String nombre) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // Renames the sender on every stored message from that USUARIOORIGEN, not just one row.
        datos.execSQL("UPDATE MENSAJES SET NOMBREORIGEN = ? WHERE USUARIOORIGEN = ?", argumentos(nombre, id));

    }

    public void modificarContacto(String id, String nombre) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // Matches on ID3, the same column buscarContacto checks.
        datos.execSQL("UPDATE CONTACTOS SET NOMB = ? WHERE ID3 = ?", argumentos(nombre, id));

    }

    public String agregarCon(String id, String id2, String id3, String nomb)
    {
        SQLiteDatabase datos = this.getWritableDatabase();
        // No duplicate check here; buscarContacto on ID3 is the available existence test.
        datos.execSQL("INSERT INTO CONTACTOS VALUES (?,?,?,?)", argumentos(id, id2, id3, nomb));
        return "";
    }

    public void leido(String id, String l) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // Sets LEIDO on all rows carrying this IDMENSAJE.
        datos.execSQL("UPDATE MENSAJES SET LEIDO = ? WHERE IDMENSAJE = ?", argumentos(l, id));

    }

    public void mensaje2(String id, String me2) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // Writes the MENSAJE2 column of the rows with this IDMENSAJE.
        datos.execSQL("UPDATE MENSAJES SET mensaje2 = ? WHERE IDMENSAJE = ?", argumentos(me2, id));

    }

    public void modificaEstado(String id, String estado) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // Sets ESTADO by message id; modificaEstado2 does the same by RAN.
        datos.execSQL("UPDATE MENSAJES SET ESTADO = ? WHERE IDMENSAJE = ?", argumentos(estado, id));

    }

    public void modificaEstado2(String id, String estado) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // Matches on the RAN column instead of IDMENSAJE.
        datos.execSQL("UPDATE MENSAJES SET ESTADO = ? WHERE RAN = ?", argumentos(estado, id));

    }

    public void modificado(String id, String texto) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // Replaces the MENSAJE text by id. leerMensaje can tell whether the stored text already
        // equals a given value.
        datos.execSQL("UPDATE MENSAJES SET MENSAJE = ? WHERE IDMENSAJE = ?", argumentos(texto, id));

    }

    public void modificaid(String ran, String id) {

        SQLiteDatabase datos = this.getWritableDatabase();
        // The parameters arrive as (ran, id) but are bound as (id, ran), so IDMENSAJE becomes id
        // on every row whose RAN equals ran.
        datos.execSQL("UPDATE MENSAJES SET IDMENSAJE = ? WHERE RAN = ?", argumentos(id, ran));

    }

    public List<ModeloCarrito> mostrarCarrito()
    {

        SQLiteDatabase bd = this.getReadableDatabase();
        // null selection args fit a query with no placeholders. An empty table gives an empty
        // list.
        Cursor cursor = bd.rawQuery("SELECT * FROM COMPRA", null);
        List<ModeloCarrito> carrito = new ArrayList<>();

        if (cursor.moveToFirst())
        {
            do {
                // The six columns go into ModeloCarrito in table order: CODIGO, PRODUCTO, PRECIO,
                // CANTIDAD, TOTAL, DESCRIP.
                carrito.add(new ModeloCarrito(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
            while (cursor.moveToNext());

        }


        return carrito;
    }

    public List<UsuMensajes> mostrarMensajes(String usuario)
    {
        String queEs;
        SQLiteDatabase bd = this.getReadableDatabase();
        // GROUP BY with SELECT * yields one row per sender. SQLite picks which message of each
        // group supplies the other columns.
        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES WHERE USUARIODESTINO=? GROUP BY USUARIOORIGEN", argumentos(usuario));
        List<UsuMensajes> listaM = new ArrayList<>();

        if (cursor.moveToFirst())
        {
            do {
                queEs = "Mensaje";
                // The checks are separate ifs on distinct single letters, so at most one matches.
                // Any other ICONO value, for example "T", keeps the label "Mensaje".
                if (cursor.getString(8).equals("A")) {
                    queEs = "Audio";
                }
                if (cursor.getString(8).equals("C")) {
                    queEs = "Imagen";
                }
                if (cursor.getString(8).equals("G")) {
                    queEs = "Ubicacion";
                }
                if (cursor.getString(8).equals("V")) {
                    queEs = "Video";
                }
                if (cursor.getString(8).equals("P")) {
                    queEs = "Contacto";
                }
                if (cursor.getString(8).equals("S")) {
                    queEs = "Gif";
                }
                if (cursor.getString(8).equals("D")) {
                    queEs = "Documento";
                }

                // The arguments are MENSAJE, USUARIOORIGEN, NOMBREORIGEN, FECHA, IDMENSAJE, "",
                // label, USUARIODESTINO, NOMBREDESTINO, "", "".
                listaM.add(new UsuMensajes(cursor.getString(1), cursor.getString(2), cursor.getString(5), cursor.getString(6),cursor.getString(0), "", queEs, cursor.getString(3), cursor.getString(4),"", ""));


            }
            while (cursor.moveToNext());

        }


        return listaM;
    }

    public List<UsuMensajes2> mostrarMensajes2(String usuario)
    {
        SQLiteDatabase bd = this.getReadableDatabase();
        // SELECT * returns the 15 table columns at indexes 0 to 14, so the count alias mens lands
        // at index 15. Only rows whose ESTADO is the text '2' are counted.
        String sql = "SELECT *,count(*) as mens from mensajes WHERE usuarioDestino=? AND estado='2' group by usuarioOrigen";

        Cursor cursor = bd.rawQuery(sql, argumentos(usuario));
        List<UsuMensajes2> listaM = new ArrayList<>();

        if (cursor.moveToFirst())
        {
            do {

                // Index 15 is the per-sender count and index 2 is USUARIOORIGEN. For example,
                // three rows from "u5" with ESTADO '2' produce ("3", "u5").
                listaM.add(new UsuMensajes2(cursor.getString(15), cursor.getString(2)));


            }
            while (cursor.moveToNext());

        }


        return listaM;
    }

    public List<UsuMensajes> mostrarMensajes3(String usuario)
    {
        String queEs;
        SQLiteDatabase bd = this.getReadableDatabase();
        // Mirror of mostrarMensajes with the roles swapped: messages sent by the user, one row per
        // recipient, with the same ICONO labelling and argument order.
        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES WHERE USUARIOORIGEN=? GROUP BY USUARIODESTINO", argumentos(usuario));
        List<UsuMensajes> listaM = new ArrayList<>();

        if (cursor.moveToFirst())
        {
            do {
                queEs = "Mensaje";
                if (cursor.getString(8).equals("A")) {
                    queEs = "Audio";
                }
                if (cursor.getString(8).equals("C")) {
                    queEs = "Imagen";
                }
                if (cursor.getString(8).equals("G")) {
                    queEs = "Ubicacion";
                }
                if (cursor.getString(8).equals("V")) {
                    queEs = "Video";
                }
                if (cursor.getString(8).equals("P")) {
                    queEs = "Contacto";
                }
                if (cursor.getString(8).equals("S")) {
                    queEs = "Gif";
                }
                if (cursor.getString(8).equals("D")) {
                    queEs = "Documento";
                }
                listaM.add(new UsuMensajes(cursor.getString(1), cursor.getString(2), cursor.getString(5), cursor.getString(6),cursor.getString(0), "", queEs, cursor.getString(3), cursor.getString(4),"", ""));


            }
            while (cursor.moveToNext());

        }


        return listaM;
    }

    public List<Mensaje> mostrarTodo()
    {

        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES ", null);
        List<Mensaje> listaM = new ArrayList<>();

        if (cursor.moveToFirst())
        {
            do {

                // Only IDMENSAJE is filled; the other fifteen constructor arguments are empty
                // strings.
                listaM.add(new Mensaje(cursor.getString(0), "", "","","","","","","","","","","","","",""));
            }
            while (cursor.moveToNext());

        }


        return listaM;
    }

    public List<Mensaje> mostrarMensajesChat(String usuario, String usuarioDestino)
    {
        SQLiteDatabase bd = this.getReadableDatabase();
        // The same two-way filter as borrarTM, so both sides of the conversation are returned in
        // the order SQLite yields them, since there is no ORDER BY.
        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES WHERE (usuarioOrigen=? AND usuarioDestino=?) OR (usuarioOrigen=? AND usuarioDestino=?) ", argumentos(usuario, usuarioDestino, usuarioDestino, usuario));
        List<Mensaje> listaC = new ArrayList<>();

        if (cursor.moveToFirst())
        {
            do {

                // Columns 0 to 13 fill the first fourteen arguments, the fixed "0" takes the
                // fifteenth and PESO (column 14) goes last.
                listaC.add(new Mensaje(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8),cursor.getString(9),cursor.getString(10), cursor.getString(11),cursor.getString(12), cursor.getString(13), "0",cursor.getString(14)));
            }
            while (cursor.moveToNext());

        }


        return listaC;
    }

    public List<Mensaje> mostrarUltimoMensaje(String usuario, String usuarioDestino)
    {
        SQLiteDatabase bd = this.getReadableDatabase();
        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES WHERE (usuarioOrigen=? AND usuarioDestino=?) OR (usuarioOrigen=? AND usuarioDestino=?) ", argumentos(usuario, usuarioDestino, usuarioDestino, usuario));
        List<Mensaje> listaC = new ArrayList<>();

        // moveToLast picks the final row in the order SQLite returns it, since no ORDER BY is
        // given. The list holds at most one element.
        if (cursor.moveToLast())
        {

            // Same mapping as mostrarMensajesChat except that the fifteenth argument is "" instead
            // of "0".
            listaC.add(new Mensaje(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8),cursor.getString(9),cursor.getString(10), cursor.getString(11),cursor.getString(12), cursor.getString(13), "",cursor.getString(14)));

        }


        return listaC;
    }

    public List<Mensaje> mensajes0 (String num)
    {
        SQLiteDatabase bd = this.getReadableDatabase();
        // LIMIT 1 means the loop body runs at most once, so the list has zero or one message with
        // the given ESTADO.
        Cursor cursor = bd.rawQuery("SELECT * FROM MENSAJES WHERE ESTADO = ? LIMIT 1", argumentos(num));
        List<Mensaje> listaC = new ArrayList<>();

        if (cursor.moveToFirst())
        {
            do {

                listaC.add(new Mensaje(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8),cursor.getString(9),cursor.getString(10), cursor.getString(11),cursor.getString(12), cursor.getString(13),"" ,cursor.getString(14)));
            }
            while (cursor.moveToNext());

        }


        return listaC;
    }

    public List<ModeloContactos> mostrarContactos(String id)
    {

        SQLiteDatabase bd = this.getReadableDatabase();
        // Filters on ID2. The four table columns fill the first four ModeloContactos arguments and
        // the remaining four are "".
        Cursor cursor = bd.rawQuery("SELECT * FROM contactos WHERE id2=? ", argumentos(id));
        List<ModeloContactos> listaM = new ArrayList<>();

        if (cursor.moveToFirst())
        {
            do {

                listaM.add(new ModeloContactos(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),"","","",""));
            }
            while (cursor.moveToNext());

        }


        return listaM;
    }

    public String borrarTabla() //BORRAR LA TABLA
    {
        //ABRE O CREA LA BASE DE DATOS EN MODO ESCRITURA
        SQLiteDatabase datos = this.getWritableDatabase();// ABRIR

        // Removes every row but keeps the table. The cursor has no rows, so "V" is returned.
        Cursor cursor=datos.rawQuery("DELETE FROM COMPRA", null);

        if (cursor.moveToFirst())
        {
            resultado= "F";
        } else
        {
            resultado= "V";
        }

        return resultado;
    }

    public String borrarTablaCon() //BORRAR LA TABLA
    {
        //ABRE O CREA LA BASE DE DATOS EN MODO ESCRITURA
        SQLiteDatabase datos = this.getWritableDatabase();// ABRIR

        // Empties CONTACTOS; the returned status follows the same DELETE pattern and is "V".
        Cursor cursor=datos.rawQuery("DELETE FROM CONTACTOS", null);

        if (cursor.moveToFirst())
        {
            resultado= "F";
        } else
        {
            resultado= "V";
        }

        return resultado;
    }

    public String borrarTablaMens() //BORRAR LA TABLA
    {
        //ABRE O CREA LA BASE DE DATOS EN MODO ESCRITURA
        SQLiteDatabase datos = this.getWritableDatabase();// ABRIR

        // Empties MENSAJES; the other tables are untouched.
        Cursor cursor=datos.rawQuery("DELETE FROM MENSAJES", null);

        if (cursor.moveToFirst())
        {
            resultado= "F";
        } else
        {
            resultado= "V";
        }

        return resultado;
    }

    public String borrarTablaLike(String grupo) //BORRAR LOS LIKES DEL GRUPO
    {
        //ABRE O CREA LA BASE DE DATOS EN MODO ESCRITURA
        SQLiteDatabase datos = this.getWritableDatabase();// ABRIR

        // Removes only the LIQE rows of the given GRUPO.
        Cursor cursor=datos.rawQuery("DELETE FROM LIQE WHERE GRUPO = ?", argumentos(grupo));

        if (cursor.moveToFirst())
        {
            resultado= "F";
        } else
        {
            resultado= "V";
        }

        return resultado;
    }

    public String borrarTablaLike2(String grupo) //BORRAR LOS LIKES DEL GRUPO
    {
        //ABRE O CREA LA BASE DE DATOS EN MODO ESCRITURA
        SQLiteDatabase datos = this.getWritableDatabase();// ABRIR

        // Removes only the LIQE2 rows of the given GRUPO.
        Cursor cursor=datos.rawQuery("DELETE FROM LIQE2 WHERE GRUPO = ?", argumentos(grupo));

        if (cursor.moveToFirst())
        {
            resultado= "F";
        } else
        {
            resultado= "V";
        }

        return resultado;
    }

    public void cantidadTabla (String codigo,int cantidad, int total) {


        SQLiteDatabase datos = this.getWritableDatabase();
        // Two separate statements: if the second fails, the new CANTIDAD stays while TOTAL keeps
        // its old value. An unknown code changes nothing.
        datos.execSQL("UPDATE COMPRA SET CANTIDAD =? WHERE CODIGO =?", argumentos(cantidad, codigo));
        datos.execSQL("UPDATE COMPRA SET TOTAL =? WHERE CODIGO =?", argumentos(total, codigo));

    }

    public int totalTabla () //TOTAL DE LA COMPRA
    {
        int TOTAL =0;

        //ABRE O CREA LA BASE DE DATOS EN MODO ESCRITURA
        SQLiteDatabase datos = this.getWritableDatabase();// ABRIR

        // SUM converts the TEXT totals to numbers; for example, rows with "1500" and "2500" sum to
        // 4000. An aggregate always returns one row, so moveToFirst succeeds.
        Cursor cursor=datos.rawQuery("SELECT SUM (TOTAL) FROM COMPRA ", null);
        if (cursor.moveToFirst())
        {
            // getInt reads the single aggregate column.
            TOTAL=cursor.getInt(0);
        }

        return TOTAL;

    }

    public String borrardelaTabla (String codigo) {

        //ABRE O CREA LA BASE DE DATOS EN MODO ESCRITURA
        SQLiteDatabase datos = this.getWritableDatabase();// ABRIR

        Cursor cursor=datos.rawQuery("DELETE FROM COMPRA WHERE CODIGO = ?", argumentos(codigo));

        if (cursor.moveToFirst()) //AVANZA, SI HAY DATOS
        {
            resultado= "F";
        }
        else //SI NO HAY DATOS
        {
            resultado= "V";
        }

        return resultado;
    }

    public int contarlaTabla ()
    {
        int CUENTA =0;

        //ABRE O CREA LA BASE DE DATOS EN MODO ESCRITURA
        SQLiteDatabase datos = this.getWritableDatabase();// ABRIR

        // COUNT(*) always yields one row, so an empty cart returns 0.
        Cursor cursor=datos.rawQuery("SELECT COUNT(*) FROM COMPRA", null);

        if (cursor.moveToFirst())
        {
            CUENTA=cursor.getInt(0);
        }

        return CUENTA;

    }

    public int contarMensajes ()
    {
        int CUENTA =0;

        //ABRE O CREA LA BASE DE DATOS EN MODO ESCRITURA
        SQLiteDatabase datos = this.getWritableDatabase();// ABRIR

        Cursor cursor=datos.rawQuery("SELECT COUNT(*) FROM MENSAJES", null);

        if (cursor.moveToFirst())
        {
            CUENTA=cursor.getInt(0);
        }
        return CUENTA;
    }

    public int mensajesNoleidos (String ide)
    {
        int CUENTA =0;

        //ABRE O CREA LA BASE DE DATOS EN MODO ESCRITURA
        SQLiteDatabase datos = this.getWritableDatabase();// ABRIR

        // Same filter as mostrarMensajes2 but without grouping, so the count covers all senders;
        // for example, 2 from one sender and 3 from another return 5.
        Cursor cursor=datos.rawQuery("SELECT count(*) FROM MENSAJES WHERE usuarioDestino=? AND estado='2'", argumentos(ide));


        if (cursor.moveToFirst())
        {
            CUENTA=cursor.getInt(0);
        }
        return CUENTA;
    }

    public int contarContactos ()
    {
        int CUENTA =0;

        //ABRE O CREA LA BASE DE DATOS EN MODO ESCRITURA
        SQLiteDatabase datos = this.getWritableDatabase();// ABRIR

        // Counts every contact row, duplicates included, with no filter on owner.
        Cursor cursor=datos.rawQuery("SELECT count(*) FROM CONTACTOS", null);

        if (cursor.moveToFirst())
        {
            CUENTA=cursor.getInt(0);
        }
        return CUENTA;
    }
}
