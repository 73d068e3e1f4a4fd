/*
 * Stand-in for the backend scripts of stores, products, cart orders, ratings, plan days and the
 * store chat room, written from what the app sends and parses.
 * Data: stubs/resources/servidor/tiendas.sql (the users table is the Usuarios module's).
 */
package servidor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tiendas {

    /** A store row as Negocios, BuscarTienda and the store adapters parse it. */
    static final String TIENDA = "SELECT CAST(n.id AS VARCHAR) AS id, n.usuario, u.cli_nomb AS nombre, n.negocio, n.lugar,"
            + " '' AS mensajes, '' AS foto, u.mail1 AS correo, u.cli_celu AS celular, '' AS denunciado,"
            + " (SELECT COUNT(*) FROM pedidos p WHERE p.negid = n.id AND p.entregado = '1') AS pedidos, '' AS mispedidos,"
            + " n.descrip, n.abierto, n.lat, n.lon, n.ciudad,"
            + " (SELECT COUNT(*) FROM calificaciones c WHERE c.cual = 'N' AND c.destino = CAST(n.id AS VARCHAR) AND c.icono = 'S') AS icon1,"
            + " (SELECT COUNT(*) FROM calificaciones c WHERE c.cual = 'N' AND c.destino = CAST(n.id AS VARCHAR) AND c.icono <> 'S') AS icon2,"
            + " n.barrio FROM negocios n JOIN usuarios u ON u.cli_id = n.usuario";
    /** A store is listed on a day its owner paid for (plan days), and always to its owner. */
    static final String VISIBLE = " (EXISTS (SELECT 1 FROM avisos a WHERE a.clid = n.usuario AND a.fecha = ?) OR n.usuario = ?)";
    /** A product row in the full form (catalogue, search). */
    static final String PRODUCTO = "SELECT CAST(p.idprodu AS VARCHAR) AS idprodu, p.idcliente, p.producto, p.precio, p.vendido, p.fecha,"
            + " u.cli_nomb AS nombre, p.rubro, p.ciudad, p.que, n.negocio, n.lugar AS dire, n.descrip AS \"desc\","
            + " CAST(n.id AS VARCHAR) AS idneg, p.cantidad FROM productos p JOIN negocios n ON n.id = p.idneg"
            + " JOIN usuarios u ON u.cli_id = p.idcliente";
    static final String PEDIDO = "SELECT CAST(id AS VARCHAR) AS id, fecha, CAST(negid AS VARCHAR) AS negid, cliente, entregado, clid,"
            + " pagar, pedido, negnomb, hora, comen FROM pedidos";
    static final String[] MESES = {"enero", "febrero", "marzo", "abril", "mayo", "junio", "julio", "agosto",
            "septiembre", "octubre", "noviembre", "diciembre"};

    public static void registrar(Servidor s) {
        s.sql("tiendas.sql");

        // ---- stores ----
        s.script("obtenerListaNeg", p -> {
            if (p.p("id").isEmpty()) return "N";
            return s.valor("SELECT id FROM negocios WHERE usuario = ?", p.p("id")).isEmpty() ? "X" : "S";
        });
        s.script("obtenerdatos3", p -> Servidor.lista("Usuarios",
                s.filas(TIENDA + " WHERE n.ciudad = ? AND" + VISIBLE, p.p("ciudad"), iso(p.p("hoy")), p.p("yo"))));
        s.script("obtenerdatosID", p -> Servidor.lista("Usuarios",
                s.filas(TIENDA + " WHERE n.usuario = ? AND" + VISIBLE, p.p("id"), iso(p.p("hoy")), p.p("yo"))));
        s.script("obtenerTiendas", p -> Servidor.lista("Usuarios",
                s.filas(TIENDA + " WHERE UPPER(n.negocio) LIKE ? AND" + VISIBLE, "%" + p.p("neg").toUpperCase() + "%",
                        iso(p.p("hoy")), p.p("yo"))));
        s.script("negocio_hoy", p -> Servidor.lista("Usuarios",
                s.filas("SELECT n.abierto FROM negocios n WHERE n.usuario = ? AND (? = 'S' OR EXISTS"
                        + " (SELECT 1 FROM avisos a WHERE a.clid = n.usuario AND a.fecha = ?))", p.p("ide"), p.p("yo"), iso(p.p("hoy")))));
        s.script("abierto", p -> s.ejecutar("UPDATE negocios SET abierto = ? WHERE id = ?", p.p("que"), p.p("ide")));
        s.script("misPedidos", p -> Servidor.lista("Usuarios",
                s.filas("SELECT n.negocio, n.lugar AS direccion, n.descrip, CAST(n.id AS VARCHAR) AS id, n.barrio, n.lat, n.lon,"
                        + " CAST(u.credito AS VARCHAR) AS credito FROM negocios n JOIN usuarios u ON u.cli_id = n.usuario"
                        + " WHERE n.usuario = ?", p.p("id"))));
        s.script("misPedidosMenu", p -> Servidor.lista("Usuarios",
                s.filas("SELECT CAST(id AS VARCHAR) AS id FROM negocios WHERE usuario = ?", p.p("id"))));
        s.script("eliminarTienda", p -> {
            if (!p.p("admin").equals("S")) return "N";
            s.ejecutar("DELETE FROM productos WHERE idneg = ?", p.p("id"));
            return s.ejecutar("DELETE FROM negocios WHERE id = ? AND usuario = ?", p.p("id"), p.p("usuario")).equals("1") ? "S" : "N";
        });
        // cuentaNegocio: creates my store, or modifies it (one store per owner), with its place on the map; answers its id.
        s.script("insertar_negocio", p -> {
            String id = s.valor("SELECT CAST(id AS VARCHAR) FROM negocios WHERE usuario = ?", p.p("id"));
            if (id.isEmpty())
                return s.ejecutar("INSERT INTO negocios (usuario, negocio, lugar, descrip, barrio, ciudad, lat, lon) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                        p.p("id"), p.p("negocio"), p.p("lugar"), p.p("descrip"), p.p("barrio"), p.p("ciudad"), p.p("lat"), p.p("lon"));
            s.ejecutar("UPDATE negocios SET negocio = ?, lugar = ?, descrip = ?, barrio = ?, lat = ?, lon = ? WHERE id = ?",
                    p.p("negocio"), p.p("lugar"), p.p("descrip"), p.p("barrio"), p.p("lat"), p.p("lon"), id);
            return id;
        });

        // cuentaNegocio: the credit sellers of my city (the sellers are the Creditos module's).
        s.script("obtener_vendedores", p -> Servidor.lista("Usuarios", s.filas("SELECT CAST(v.id AS VARCHAR) AS id, v.id3, v.nomb"
                + " FROM vendedores v JOIN usuarios u ON u.cli_id = v.id3 WHERE u.cli_ciudad = ? ORDER BY v.nomb", p.p("ciudad"))));

        // ---- products ----
        s.script("obtener_productos", p -> {
            List<String> tiendas = Servidor.codigos(p.p("json"), "codigo");
            List<Map<String, String>> r = new ArrayList<>();
            for (Map<String, String> f : s.filas(PRODUCTO + " WHERE p.rubro = ? AND n.ciudad = ? AND" + VISIBLE,
                    p.p("rubro"), p.p("ciu"), iso(p.p("hoy")), ""))
                if (tiendas.isEmpty() || tiendas.contains(f.get("idneg"))) r.add(f);
            return Servidor.lista("Usuarios", Mensajes.claves(r, "idNeg"));
        });
        s.script("obtener_productos_busca", p -> {
            String t = "%" + p.p("texto").toUpperCase() + "%";
            return Servidor.lista("Usuarios", Mensajes.claves(s.filas(PRODUCTO + " WHERE (UPPER(p.que) LIKE ? OR UPPER(p.producto) LIKE ?) AND"
                    + VISIBLE, t, t, iso(p.p("hoy")), ""), "idNeg"));
        });
        // id is a store id (ListaProductos) or the owner's user id (AdaptadorUsuarios).
        s.script("obtenerdatos", p -> Servidor.lista("Usuarios", s.filas(
                "SELECT CAST(p.idprodu AS VARCHAR) AS idprodu, p.idcliente, p.producto, p.precio, p.vendido, p.fecha,"
                        + " u.cli_nomb AS nombre, p.rubro, p.ciudad, p.que, p.cantidad FROM productos p"
                        + " JOIN usuarios u ON u.cli_id = p.idcliente WHERE CAST(p.idneg AS VARCHAR) = ? OR p.idcliente = ?"
                        + " ORDER BY p.idprodu", p.p("id"), p.p("id"))));
        // The plan's products per day (users.cli_cantidad) on a paid day, else none.
        s.script("buscar_cantidad", p -> {
            String c = s.valor("SELECT u.cli_cantidad FROM negocios n JOIN usuarios u ON u.cli_id = n.usuario WHERE n.id = ?"
                    + " AND EXISTS (SELECT 1 FROM avisos a WHERE a.clid = n.usuario AND a.fecha = ?)", p.p("id"), iso(p.p("hoy")));
            return c.isEmpty() ? "0" : c;
        });
        s.script("cambiar_check", p -> s.ejecutar("UPDATE productos SET vendido = ? WHERE idprodu = ?", p.p("ch"), p.p("id")));
        s.script("eliminar_producto", p -> {
            s.archivo("productos/" + p.p("codigo") + ".png").delete();
            s.archivo("productos/low/" + p.p("codigo") + ".png").delete();
            return s.ejecutar("DELETE FROM productos WHERE idprodu = ?", p.p("codigo"));
        });
        // productos: id = my store (or "" when opened from my product grid: the owner's store).
        s.script("insertar_producto", p -> {
            String neg = p.p("id").isEmpty() ? s.valor("SELECT CAST(id AS VARCHAR) FROM negocios WHERE usuario = ?", p.p("idcli")) : p.p("id");
            return s.ejecutar("INSERT INTO productos (idcliente, idneg, producto, que, precio, fecha, rubro, ciudad, cantidad)"
                            + " SELECT ?, id, ?, ?, ?, ?, ?, ciudad, ? FROM negocios WHERE id = ?",
                    p.p("idcli"), p.p("producto"), p.p("que"), p.p("precio"), p.p("fecha"), p.p("rubro"), p.p("cantidad"), neg);
        });
        s.script("modificar_producto", p -> s.ejecutar(
                "UPDATE productos SET producto = ?, que = ?, precio = ?, rubro = ?, cantidad = ? WHERE idprodu = ?",
                p.p("producto"), p.p("que"), p.p("precio"), p.p("rubro"), p.p("cantidad"), p.p("codigo")));

        // ---- orders ----
        // Menu2 sends the cart: json = {"Lista":[{codigo, producto, precio, cantidad, total, descrip}]}.
        s.script("insertar_pedido", p -> {
            String json = p.p("json");
            List<String> codigo = Servidor.codigos(json, "codigo"), producto = Servidor.codigos(json, "producto"),
                    precio = Servidor.codigos(json, "precio"), cantidad = Servidor.codigos(json, "cantidad"),
                    total = Servidor.codigos(json, "total"), descrip = Servidor.codigos(json, "descrip");
            int pagar = 0, unidades = 0;
            for (int i = 0; i < codigo.size(); i++) {
                pagar += Integer.parseInt(total.get(i));
                unidades += Integer.parseInt(cantidad.get(i));
            }
            String id = s.ejecutar("INSERT INTO pedidos (fecha, hora, negid, negnomb, clid, cliente, pagar, pedido, comen)"
                            + " SELECT ?, ?, id, negocio, ?, ?, ?, ?, ? FROM negocios WHERE id = ?",
                    p.p("fecha"), p.p("hora"), p.p("clid"), p.p("cliente"), String.valueOf(pagar),
                    "PRODUCTOS : " + unidades, p.p("comen"), p.p("negid"));
            for (int i = 0; i < codigo.size(); i++)
                s.ejecutar("INSERT INTO pedido_lineas VALUES (?, ?, ?, ?, ?, ?, ?)", id, codigo.get(i), producto.get(i),
                        precio.get(i), cantidad.get(i), total.get(i), descrip.get(i));
            avisar(s, s.valor("SELECT usuario FROM negocios WHERE id = ?", p.p("negid")), p.p("cliente"), "Pedido", p.p("clid"), id);
            return id;
        });
        s.script("obtener_pedidos", p -> Servidor.lista("Usuarios", s.filas(PEDIDO + " WHERE negid = ? ORDER BY id", p.p("id"))));
        // My purchases: pedidos3 filters by dates written "d,mes,yyyy".
        s.script("obtener_pedidos3", p -> {
            List<Map<String, String>> r = s.filas(PEDIDO + " WHERE clid = ? ORDER BY id", p.p("id"));
            for (Map<String, String> f : r) {
                String[] d = f.get("fecha").split("-");
                f.put("fecha", Integer.parseInt(d[0]) + "," + MESES[Integer.parseInt(d[1]) - 1] + "," + d[2]);
            }
            return Servidor.lista("Usuarios", r);
        });
        s.script("obtener_lista", p -> {
            if (s.valor("SELECT id FROM pedidos WHERE id = ?", p.p("id")).isEmpty()) return "NO";
            return Servidor.lista("Usuarios", s.filas("SELECT codigo, producto, precio, cantidad, total, descrip"
                    + " FROM pedido_lineas WHERE pedido = ?", p.p("id")));
        });
        s.script("cambiar_check2", p -> s.ejecutar("UPDATE pedidos SET entregado = ? WHERE id = ?", p.p("ch"), p.p("id"))
                .equals("1") ? "SI" : "NO");
        // The store deletes any order (admin=S); the client only one not yet delivered.
        s.script("eliminar_compra", p -> {
            String n = s.ejecutar("DELETE FROM pedidos WHERE id = ?" + (p.p("admin").equals("S") ? "" : " AND entregado = '1'"), p.p("id"));
            if (!n.equals("1")) return "NO";
            s.ejecutar("DELETE FROM pedido_lineas WHERE pedido = ?", p.p("id"));
            return "SI";
        });

        // ---- ratings of users (cual U) and stores (cual N) ----
        s.script("obtenerPuntosU", p -> Servidor.lista("Usuarios", s.filas(
                "SELECT CAST(c.id AS VARCHAR) AS id, c.icono, c.origen, c.destino, c.comentario, COALESCE(u.cli_nomb, '') AS nombre"
                        + " FROM calificaciones c LEFT JOIN usuarios u ON u.cli_id = c.origen WHERE c.destino = ? AND c.cual = ?"
                        + " ORDER BY c.id", p.p("id"), p.p("cual"))));
        s.script("puntuarU", p -> {
            if (s.ejecutar("UPDATE calificaciones SET icono = ? WHERE destino = ? AND cual = ? AND origen = ?",
                    p.p("puntaje"), p.p("id"), p.p("cual"), p.p("idyo")).equals("0"))
                s.ejecutar("INSERT INTO calificaciones (cual, destino, origen, icono) VALUES (?, ?, ?, ?)",
                        p.p("cual"), p.p("id"), p.p("idyo"), p.p("puntaje"));
            return "SI";
        });
        s.script("elimina_calificacion", p -> s.ejecutar("DELETE FROM calificaciones WHERE id = ? AND cual = ?", p.p("id"), p.p("cual")));
        s.script("modificar_comentario", p -> s.ejecutar("UPDATE calificaciones SET comentario = ? WHERE id = ? AND cual = ?",
                p.p("texto"), p.p("id"), p.p("cual")));

        // ---- plan days (YYYY-MM-DD) and credits ----
        s.script("obtener_avisos3", p -> Servidor.lista("Usuarios",
                s.filas("SELECT fecha FROM avisos WHERE clid = ? ORDER BY fecha", p.p("id"))));
        s.script("inserta_fecha3", p -> {
            for (String f : Servidor.codigos(p.p("json"), "fecha"))
                s.ejecutar("INSERT INTO avisos (clid, fecha, ciudad, nombre) VALUES (?, ?, ?, ?)", p.p("clid"), f, p.p("ciudad"), p.p("nombre"));
            borrarDias(s, p.p("clid"), p.p("json2"));
            return s.ejecutar("UPDATE usuarios SET credito = ?, cli_cantidad = COALESCE(NULLIF(?, ''), cli_cantidad) WHERE cli_id = ?",
                    Integer.parseInt(p.p("credito")), p.p("cant"), p.p("clid"));
        });
        s.script("borra_fecha3", p -> {
            borrarDias(s, p.p("clid"), p.p("json"));
            return "";
        });

        // ---- the store's chat room (Menu2) ----
        s.script("obtenerMensajesChat2", p -> Servidor.lista("Usuarios", Mensajes.claves(s.filas(
                "SELECT CAST(id AS VARCHAR) AS idmensaje, nombre, mensaje, origen, imagen, hora FROM chat_tienda WHERE negid = ?"
                        + " ORDER BY id", p.p("id")), "idMensaje")));
        s.script("insertarMensajeChat2", p -> {
            String id = s.ejecutar("INSERT INTO chat_tienda (negid, origen, nombre, mensaje, hora) VALUES (?, ?, ?, ?, ?)",
                    p.p("id"), p.p("origen"), p.p("nombre"), p.p("mensaje"), p.p("hora"));
            String dueno = s.valor("SELECT usuario FROM negocios WHERE id = ?", p.p("id"));
            if (!dueno.equals(p.p("origen"))) avisar(s, dueno, p.p("nombre"), "Chat de Mi Tienda", p.p("origen"), id);
            return id;
        });
        s.script("eliminarMensajeChat2", p -> {
            s.archivo("chat2/" + p.p("id") + ".png").delete();
            return s.ejecutar("DELETE FROM chat_tienda WHERE id = ?", p.p("id"));
        });
        s.script("modificar_mensaje_chat2", p -> s.ejecutar("UPDATE chat_tienda SET mensaje = ? WHERE id = ?", p.p("texto"), p.p("id")));
    }

    /** dd-MM-yyyy (the app's "hoy") to the YYYY-MM-DD of the plan days. */
    static String iso(String hoy) {
        String[] d = hoy.split("-");
        return d[2] + "-" + d[1] + "-" + d[0];
    }

    static void borrarDias(Servidor s, String clid, String json) throws Exception {
        for (String f : Servidor.codigos(json, "fecha")) s.ejecutar("DELETE FROM avisos WHERE clid = ? AND fecha = ?", clid, f);
    }

    /** Records the push the server sends to a user (Fcm data keys). */
    static void avisar(Servidor s, String id, String titulo, String detalle, String cliente, String idnum) {
        Map<String, String> m = new HashMap<>();
        m.put("id", id);
        m.put("titulo", titulo);
        m.put("detalle", detalle);
        m.put("cliente", cliente);
        m.put("idnum", idnum);
        synchronized (s.pushes) {
            s.pushes.add(m);
        }
    }
}
