/*
 * Stand-in for the backend's chat scripts: private
 * messages (send with an optional attachment, sync, delivered/read state, edit, reaction, delete,
 * empty a conversation), the contacts' states (read from Publicaciones' posts, grupo "Estados"),
 * and the FCM legacy send address (recorded in s.pushes, not delivered). Data: mensajes.sql.
 */
package servidor;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Mensajes {

    /** Attachment folder and extension per message type (icono), as AdapterMensajes downloads them. */
    static final Map<String, String> CARPETAS = Map.of("C", "png/.png", "S", "gif/.gif", "A", "mp3/.mp3",
            "V", "mp4/.mp4", "D", "documento/.doc");

    public static void registrar(Servidor s) {
        s.sql("mensajes.sql");

        // Sends a private message (ChatEspecifico); "archivo" is the attachment in base64. Answers its id.
        s.script("insertarMensaje", p -> {
            byte[] archivo = Base64.getDecoder().decode(p.p("archivo"));
            String id = s.ejecutar("INSERT INTO mensajes (mensaje, usuarioOrigen, usuarioDestino, nombreOrigen, nombreDestino,"
                            + " fecha, icono, latitud, longitud, mensaje2, peso) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    p.p("mensaje"), p.p("usuarioOrigen"), p.p("usuarioDestino"), p.p("nombreOrigen"), p.p("nombreDestino"),
                    p.p("fecha"), p.p("icono"), p.p("latitud"), p.p("longitud"), p.p("mensaje2"),
                    String.valueOf(archivo.length));
            String[] c = CARPETAS.getOrDefault(p.p("icono"), "").split("/");
            if (archivo.length > 0 && c.length == 2) s.guardar(c[0] + "/" + id + c[1], archivo);
            return id;
        });

        s.script("mensajes", p -> Servidor.lista("Usuarios", claves(s.filas("SELECT * FROM mensajes"
                        + " WHERE usuarioOrigen = ? OR usuarioDestino = ? ORDER BY idMensaje", p.p("usu"), p.p("usu")),
                "idMensaje", "usuarioOrigen", "usuarioDestino", "nombreOrigen", "nombreDestino")));

        s.script("estado_mensaje", p -> s.ejecutar("UPDATE mensajes SET estado = ? WHERE idMensaje = ?",
                p.p("valor"), p.p("origen")));

        s.script("eliminarMensaje", p -> borrar(s, p.p("id")));

        s.script("modificar_mensaje", p -> s.ejecutar("UPDATE mensajes SET mensaje = ? WHERE idMensaje = ?",
                p.p("texto"), p.p("id")));

        s.script("insertarMensaje3", p -> s.ejecutar("UPDATE mensajes SET leido = ? WHERE idMensaje = ?",
                p.p("leido"), p.p("id")));

        s.script("borrarChat", p -> {
            for (String id : Servidor.codigos(p.p("json"), "codigo")) borrar(s, id);
            return "";
        });

        // Contacts' states today (grupo "Estados" of the posts, Publicaciones' table), per code of the json list
        s.script("obtenerEstado2", p -> {
            List<Map<String, String>> r = new ArrayList<>();
            for (String codigo : Servidor.codigos(p.p("json"), "codigo"))
                r.addAll(s.filas("SELECT p.origen, COALESCE(u.cli_nomb, p.origen) AS nomb, COUNT(*) AS cant FROM publicaciones p"
                        + " LEFT JOIN usuarios u ON u.cli_id = p.origen WHERE p.grupo = 'Estados' AND p.fecha = ? AND p.origen = ?"
                        + " GROUP BY p.origen, u.cli_nomb", p.p("fecha"), codigo));
            return Servidor.lista("Usuarios", r);
        });

        s.script("obtenerEstado3", p -> {
            List<Map<String, String>> r = new ArrayList<>();
            for (String codigo : Servidor.codigos(p.p("json"), "codigo"))
                r.addAll(s.filas("SELECT idmensaje AS id, imagen AS que, origen FROM publicaciones"
                        + " WHERE grupo = 'Estados' AND fecha = ? AND origen = ? ORDER BY idmensaje", p.p("fecha"), codigo));
            return Servidor.lista("Usuarios", r);
        });

        // One user's states today (miEstado)
        s.script("obtenerEstado", p -> Servidor.lista("mensajes", claves(s.filas(Publicaciones.POSTS
                + "WHERE p.grupo = 'Estados' AND p.origen = ? AND p.fecha = ? ORDER BY p.idmensaje", p.p("id"), p.p("fecha")),
                "idMensaje")));

        // FCM legacy send (AdapterCliPedido posts {"to":..,"data":{titulo,detalle,cliente}} to Globales.fcm)
        s.script("fcm/send", p -> {
            Map<String, String> push = new LinkedHashMap<>();
            for (String k : new String[]{"to", "titulo", "detalle", "cliente"}) {
                List<String> v = Servidor.codigos(p.cuerpo, k);
                push.put(k.equals("to") ? "token" : k, v.isEmpty() ? "" : v.get(0));
            }
            s.pushes.add(push);
            return "{\"success\":1}";
        });
    }

    private static String borrar(Servidor s, String id) throws Exception {
        String icono = s.valor("SELECT icono FROM mensajes WHERE idMensaje = ?", id);
        String[] c = CARPETAS.getOrDefault(icono, "").split("/");
        if (c.length == 2) s.archivo(c[0] + "/" + id + c[1]).delete();
        return s.ejecutar("DELETE FROM mensajes WHERE idMensaje = ?", id);
    }

    /** Gives back the app's camel-case keys, which the lower-cased column labels lost. */
    static List<Map<String, String>> claves(List<Map<String, String>> filas, String... nombres) {
        List<Map<String, String>> r = new ArrayList<>();
        for (Map<String, String> f : filas) {
            Map<String, String> g = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : f.entrySet()) {
                String k = e.getKey();
                for (String n : nombres) if (n.equalsIgnoreCase(k)) k = n;
                g.put(k, e.getValue());
            }
            r.add(g);
        }
        return r;
    }
}
