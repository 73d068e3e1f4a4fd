/*
 * Stand-in for the app's post scripts (stories, group/page posts, reactions, comments, replies,
 * pages and their followers, public groups and the group chat room) and their media folders.
 * Written from what the app sends and parses.
 */
package servidor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Publicaciones {

    static final String POSTS = "SELECT p.idmensaje, COALESCE(u.cli_nomb, p.origen) AS nombre, p.fecha, p.mensaje, p.origen,"
            + " p.comentarios, p.imagen, p.icon1, p.icon2, p.icon3, p.icon4, p.hora, p.vendido, p.grupo, p.ciudad"
            + " FROM publicaciones p LEFT JOIN usuarios u ON u.cli_id = p.origen ";

    public static void registrar(Servidor s) {
        s.sql("publicaciones.sql");

        // Posts
        s.script("insertarMensajeChat", p -> s.ejecutar("INSERT INTO publicaciones (grupo, origen, mensaje, fecha, hora, ciudad,"
                        + " imagen, pagina, vendido) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", p.p("grupo"), p.p("origen"), p.p("mensaje"),
                p.p("fecha"), p.p("hora"), p.p("ciudad"), p.p("imagen"), p.p("pagina"), p.p("grupo").equals("Historias") ? "A" : "N"));

        s.script("subir_archivo", p -> {
            byte[] datos = p.archivos.get("picture");
            if (datos == null || p.p("filename").isEmpty()) return "No hay Archivo";
            s.guardar(p.p("tipo") + "/" + p.p("filename"), datos);
            return "Archivo Subido";
        });

        s.script("obtenerMensajesHist", p -> Servidor.lista("mensajes", camel(s.filas(POSTS
                + "WHERE p.grupo = 'Historias' AND p.ciudad = ? AND (? = 'S' OR p.vendido = 'A') ORDER BY p.idmensaje",
                p.p("ciudad"), p.p("admin")))));

        s.script("obtenerMensajesMenu", p -> Servidor.lista("mensajes", camel(s.filas(POSTS
                + "WHERE p.ciudad = ? AND p.pagina = 'N' AND p.grupo NOT IN ('Historias', 'Estados') ORDER BY p.idmensaje DESC",
                p.p("ciudad")))));

        s.script("obtenerMensajesPagina", p -> Servidor.lista("mensajes", camel(s.filas(POSTS
                + "WHERE p.grupo = ? AND p.origen = ? ORDER BY p.idmensaje DESC", p.p("canal"), p.p("id")))));

        s.script("eliminarMensajeChat", p -> {
            String origen = s.valor("SELECT origen FROM publicaciones WHERE idmensaje = ?", p.p("id"));
            s.ejecutar("DELETE FROM respuestas WHERE idmensaje2 = ?", p.p("id"));
            s.ejecutar("DELETE FROM reacciones2 WHERE idmensaje2 = ?", p.p("id"));
            s.ejecutar("DELETE FROM comentarios WHERE idmensaje = ?", p.p("id"));
            s.ejecutar("DELETE FROM reacciones WHERE idmensaje = ?", p.p("id"));
            for (String ext : new String[]{".png", ".mp4", ".mp3", ".gif"}) {
                s.archivo(p.p("grupo") + "/" + p.p("id") + ext).delete();
                s.archivo(p.p("grupo") + "/" + origen + "-" + p.p("id") + ext).delete();
            }
            return s.ejecutar("DELETE FROM publicaciones WHERE idmensaje = ?", p.p("id"));
        });

        s.script("marcarMensajeChat", p -> s.ejecutar("UPDATE publicaciones SET vendido = ? WHERE idmensaje = ?", p.p("que"), p.p("id")));

        s.script("like", p -> {
            if (s.valor("SELECT COUNT(*) FROM publicaciones WHERE idmensaje = ?", p.p("idcom")).equals("0")) return "NO";
            reaccionar(s, "reacciones", "idmensaje = ?", p, p.p("idcom"));
            for (int i = 1; i <= 4; i++)
                s.ejecutar("UPDATE publicaciones SET icon" + i + " = (SELECT COUNT(*) FROM reacciones WHERE idmensaje = ? AND icono = ?)"
                        + " WHERE idmensaje = ?", p.p("idcom"), String.valueOf(i), p.p("idcom"));
            return Servidor.lista("Usuarios", s.filas("SELECT icon1, icon2, icon3, icon4 FROM publicaciones WHERE idmensaje = ?", p.p("idcom")));
        });

        s.script("obtenerLikes", p -> Servidor.lista("mensajes", camel(reacciones(s, "reacciones", p))));

        // Comments
        s.script("obtenerMensajesComen", p -> {
            if (s.valor("SELECT COUNT(*) FROM publicaciones WHERE idmensaje = ?", p.p("id")).equals("0")) return "NO";
            return Servidor.lista("mensajes", camel(s.filas("SELECT c.idmens, COALESCE(u.cli_nomb, c.origen) AS nombre, c.fecha, c.mensaje,"
                    + " c.origen, c.idmensaje, c.respuestas, c.icon1, c.icon2, c.icon3, c.icon4, c.hora FROM comentarios c"
                    + " LEFT JOIN usuarios u ON u.cli_id = c.origen WHERE c.idmensaje = ? ORDER BY c.idmens", p.p("id"))));
        });

        s.script("insertarMensajeComen", p -> {
            if (s.valor("SELECT COUNT(*) FROM publicaciones WHERE idmensaje = ?", p.p("idcom")).equals("0")) return "NO";
            s.ejecutar("UPDATE publicaciones SET comentarios = comentarios + 1 WHERE idmensaje = ?", p.p("idcom"));
            return s.ejecutar("INSERT INTO comentarios (idmensaje, grupo, origen, mensaje, fecha, hora) VALUES (?, ?, ?, ?, ?, ?)",
                    p.p("idcom"), p.p("grupo"), p.p("origen"), p.p("mensaje"), p.p("fecha"), p.p("hora"));
        });

        s.script("eliminarMensajeComen", p -> {
            s.ejecutar("DELETE FROM respuestas WHERE idmensaje = ?", p.p("id"));
            s.ejecutar("DELETE FROM reacciones2 WHERE idmensaje = ?", p.p("id"));
            if (s.ejecutar("DELETE FROM comentarios WHERE idmens = ?", p.p("id")).equals("1"))
                s.ejecutar("UPDATE publicaciones SET comentarios = comentarios - 1 WHERE idmensaje = ?", p.p("id2"));
            return "";
        });

        s.script("like2", p -> {
            if (s.valor("SELECT COUNT(*) FROM comentarios WHERE idmens = ?", p.p("idcom")).equals("0")) return "NO";
            reaccionar(s, "reacciones2", "idmensaje = ?", p, p.p("idcom"));
            s.ejecutar("UPDATE reacciones2 SET idmensaje2 = ? WHERE idmensaje = ?", p.p("idmensaje2"), p.p("idcom"));
            for (int i = 1; i <= 4; i++)
                s.ejecutar("UPDATE comentarios SET icon" + i + " = (SELECT COUNT(*) FROM reacciones2 WHERE idmensaje = ? AND icono = ?)"
                        + " WHERE idmens = ?", p.p("idcom"), String.valueOf(i), p.p("idcom"));
            return Servidor.lista("Usuarios", s.filas("SELECT icon1, icon2, icon3, icon4 FROM comentarios WHERE idmens = ?", p.p("idcom")));
        });

        s.script("obtenerLikes2", p -> Servidor.lista("mensajes", camel(reacciones(s, "reacciones2", p))));

        // Replies
        s.script("obtenerMensajesResp", p -> {
            if (s.valor("SELECT COUNT(*) FROM comentarios WHERE idmens = ?", p.p("id")).equals("0")) return "NO";
            return Servidor.lista("mensajes", camel(s.filas("SELECT r.idmens, COALESCE(u.cli_nomb, r.origen) AS nombre, r.fecha, r.mensaje,"
                    + " r.origen, r.idmensaje, r.hora FROM respuestas r LEFT JOIN usuarios u ON u.cli_id = r.origen"
                    + " WHERE r.idmensaje = ? ORDER BY r.idmens", p.p("id"))));
        });

        s.script("insertarMensajeResp", p -> {
            if (s.valor("SELECT COUNT(*) FROM comentarios WHERE idmens = ?", p.p("idcom")).equals("0")) return "NO";
            s.ejecutar("UPDATE comentarios SET respuestas = respuestas + 1 WHERE idmens = ?", p.p("idcom"));
            return s.ejecutar("INSERT INTO respuestas (idmensaje, idmensaje2, grupo, origen, mensaje, fecha, hora) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    p.p("idcom"), p.p("idmensaje2"), p.p("grupo"), p.p("origen"), p.p("mensaje"), p.p("fecha"), p.p("hora"));
        });

        s.script("eliminarMensajeResp", p -> {
            if (s.ejecutar("DELETE FROM respuestas WHERE idmens = ?", p.p("id")).equals("1"))
                s.ejecutar("UPDATE comentarios SET respuestas = respuestas - 1 WHERE idmens = ?", p.p("id2"));
            return "";
        });

        // Pages (a user's page is his canal) and their followers
        s.script("obtenerPaginas", p -> Servidor.lista("Usuarios", s.filas("SELECT u.cli_id AS id, '' AS id2, u.cli_id AS id3,"
                        + " u.cli_nomb AS nomb, u.cli_foto AS foto, (SELECT COUNT(*) FROM seguidores g WHERE g.pagina = u.cli_id) AS grupo,"
                        + " '' AS estado, u.canal FROM usuarios u WHERE u.canal <> '' AND u.cli_ciudad = ?"
                        + " AND (? = '' OR u.cli_id = (SELECT origen FROM publicaciones WHERE idmensaje = ?)) ORDER BY u.canal",
                p.p("ciudad"), p.p("pos"), p.p("pos").isEmpty() ? null : p.p("pos"))));

        // Public groups and the city's group chat room
        s.script("obtenerGrupos", p -> Servidor.lista("Usuarios", s.filas("SELECT g.id AS cli_id, g.nombre AS cli_nomb, g.ciudad AS cli_ciudad,"
                + " g.usuario AS cli_usuario, g.fecha AS cli_fecha, g.publico AS cli_publico, g.foto AS cli_foto,"
                + " COALESCE(u.cli_nomb, g.usuario) AS cli_nombu FROM grupos g LEFT JOIN usuarios u ON u.cli_id = g.usuario"
                + " WHERE g.ciudad = ? AND g.publico = 'S' ORDER BY g.nombre", p.p("ciudad"))));

        s.script("obtenerMensajesChatMenu", p -> Servidor.lista("mensajes", camel(s.filas("SELECT c.idmensaje,"
                + " COALESCE(u.cli_nomb, c.origen) AS nombre, c.mensaje, c.origen, c.imagen, c.hora FROM chatmenu c"
                + " LEFT JOIN usuarios u ON u.cli_id = c.origen WHERE c.ciudad = ? ORDER BY c.idmensaje", p.p("ciudad")))));

        s.script("insertarMensajeChatMenu", p -> s.ejecutar("INSERT INTO chatmenu (ciudad, origen, mensaje, fecha, hora)"
                + " VALUES (?, ?, ?, ?, ?)", p.p("ciudad"), p.p("origen"), p.p("mensaje"), p.p("fecha"), p.p("hora")));

        s.script("eliminarMensajeChatMenu", p -> {
            for (String ext : new String[]{".png", ".gif"}) s.archivo("chat/" + p.p("id") + ext).delete();
            return s.ejecutar("DELETE FROM chatmenu WHERE idmensaje = ?", p.p("id"));
        });
    }

    /** One reaction per user and item, toggled off when the same icon comes again (as the app's local table does). */
    private static void reaccionar(Servidor s, String tabla, String donde, Servidor.Peticion p, String item) throws Exception {
        String antes = s.valor("SELECT icono FROM " + tabla + " WHERE " + donde + " AND origen = ?", item, p.p("origen"));
        s.ejecutar("DELETE FROM " + tabla + " WHERE " + donde + " AND origen = ?", item, p.p("origen"));
        if (!antes.equals(p.p("icono")))
            s.ejecutar("INSERT INTO " + tabla + " (grupo, idmensaje, origen, icono, fecha) VALUES (?, ?, ?, ?, ?)",
                    p.p("grupo"), item, p.p("origen"), p.p("icono"), p.p("fecha"));
    }

    /** Who reacted to the items listed in the json parameter ({"Lista":[{"codigo":..}]}). */
    private static List<Map<String, String>> reacciones(Servidor s, String tabla, Servidor.Peticion p) throws Exception {
        List<Map<String, String>> r = new ArrayList<>();
        for (String codigo : Servidor.codigos(p.p("json"), "codigo"))
            r.addAll(s.filas("SELECT r.idmensaje, COALESCE(u.cli_nomb, r.origen) AS nombre, r.origen, r.icono FROM " + tabla
                    + " r LEFT JOIN usuarios u ON u.cli_id = r.origen WHERE r.grupo = ? AND r.idmensaje = ?", p.p("grupo"), codigo));
        return r;
    }

    /** The app reads "idMensaje" and "idMens" with capitals; column labels come lower case. */
    private static List<Map<String, String>> camel(List<Map<String, String>> filas) {
        return Mensajes.claves(filas, "idMensaje", "idMens");
    }
}
