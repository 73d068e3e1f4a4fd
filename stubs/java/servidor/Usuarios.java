/*
 * Stand-in for the backend's user scripts: version check, login,
 * registration, user look-ups, account activation, names/photos/states of a list of users,
 * notification recipients and pushes, and the per-city admin checks. Data: usuarios.sql.
 */
package servidor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Usuarios {

    public static void registrar(Servidor s) {
        s.sql("usuarios.sql");

        s.script("obtener_version", p -> Servidor.arreglo(s.filas("SELECT ver FROM version")));

        s.script("validar_cliente", p -> {
            List<Map<String, String>> f = s.filas("SELECT cli_id, cli_nomb, cli_dire, cli_celu, cli_ciudad, pais, cli_pas,"
                    + " mitoken, cli_pas2, barrio FROM usuarios WHERE cli_id = ? AND LOWER(cli_pas) = ? AND activo = 'S'",
                    p.p("usuario"), p.p("password"));
            if (!f.isEmpty()) {
                s.ejecutar("UPDATE usuarios SET login = ? WHERE cli_id = ?",
                        new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()), p.p("usuario"));
            }
            return Servidor.lista("mensajes", f);
        });

        s.script("login", p -> s.ejecutar("UPDATE usuarios SET mitoken = ?, pais = ?, cli_ciudad = ? WHERE cli_id = ?",
                p.p("token"), p.p("pais"), p.p("lugar"), p.p("id")));

        s.script("insertar_cliente", p -> {
            String pas = s.valor("SELECT cli_pas FROM usuarios WHERE cli_id = ?", p.p("cli_id"));
            if (!pas.isEmpty()) {
                return pas.equalsIgnoreCase(p.p("cli_pas")) ? "ACEPTADO" : "EXISTENTE";
            }
            s.ejecutar("INSERT INTO usuarios (cli_id, cli_nomb, cli_dire, cli_celu, cli_pas, cli_reg, cli_ciudad, ocupacion,"
                            + " cli_pas2, fecha) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    p.p("cli_id"), p.p("cli_nomb"), p.p("cli_dire"), p.p("cli_celu"), p.p("cli_pas"), p.p("cli_reg"),
                    p.p("cli_ciudad"), p.p("ocupacion"), p.p("cli_pas2"), p.p("fecha"));
            return "ACEPTADO";
        });

        // No match answers "NO", not an array: the app's JsonArrayRequest then fails, and its error
        // path shows "No se encontro al Usuario" (misMensajes, Recargar) or "SIN CONEXION" (Habilita).
        s.script("buscar_cliente", p -> {
            List<Map<String, String>> f = s.filas("SELECT cli_id, cli_nomb, cli_foto, cli_celu, cli_dire,"
                    + " ocupacion, mail1, barrio, cli_ciudad, pais, canal, mitoken, cli_cantidad FROM usuarios"
                    + " WHERE cli_id = LOWER(?)", p.p("codigo"));
            return f.isEmpty() ? "NO" : Servidor.arreglo(f);
        });

        s.script("mensaje_cliente", p -> Servidor.arreglo(s.filas(
                "SELECT cli_id, cli_nomb FROM usuarios WHERE cli_id = ?", p.p("codigo"))));

        s.script("activarUsuario", p -> s.ejecutar("UPDATE usuarios SET activo = ? WHERE cli_id = ?", p.p("op"), p.p("id")));

        s.script("obtenerdatosM", p -> porUsuario(s, p.p("json"), "cli_foto, cli_nomb"));

        s.script("obtenerMiEstado", p -> porUsuario(s, p.p("json"), "estado, login"));

        s.script("obtenerdatosNoti", p -> Servidor.lista("Usuarios", s.filas(
                "SELECT cli_id FROM usuarios WHERE cli_ciudad = ? AND cli_id <> ?", p.p("ciudad"), p.p("id"))));

        s.script("enviarNotificacion", p -> {
            Map<String, String> push = new LinkedHashMap<>();
            push.put("token", s.valor("SELECT mitoken FROM usuarios WHERE cli_id = ?", p.p("id")));
            push.put("id", p.p("id"));
            push.put("titulo", p.p("tit"));
            push.put("detalle", p.p("mens"));
            push.put("cliente", p.p("cli"));
            // a change to a private message: the app reads the message id in "titulo" and, for a
            // reaction or an edit, the message's new reaction or text in "cliente"
            if (p.p("mens").equals("BORRAR")) push.put("titulo", p.p("idnum"));
            if (p.p("mens").equals("REACCION") || p.p("mens").equals("MODIFICAR")) {
                push.put("titulo", p.p("idnum"));
                push.put("cliente", s.valor("SELECT " + (p.p("mens").equals("REACCION") ? "leido" : "mensaje")
                        + " FROM mensajes WHERE idMensaje = ?", p.p("idnum")));
            }
            push.put("idnum", p.p("idnum"));
            s.pushes.add(push);
            return "";
        });

        s.script("administrador3", p -> admin(s, p, "eventos"));

        s.script("administrador5", p -> admin(s, p, "transporte"));
    }

    /** One row of the given columns per user code of the json list, in the same order. */
    private static String porUsuario(Servidor s, String json, String columnas) throws Exception {
        List<Map<String, String>> r = new ArrayList<>();
        for (String codigo : Servidor.codigos(json, "codigo")) {
            List<Map<String, String>> f = s.filas("SELECT " + columnas + " FROM usuarios WHERE cli_id = ?", codigo);
            if (f.isEmpty()) {
                Map<String, String> vacia = new LinkedHashMap<>();
                for (String c : columnas.split(", ")) vacia.put(c, "");
                r.add(vacia);
            } else {
                r.add(f.get(0));
            }
        }
        return Servidor.lista("Usuarios", r);
    }

    private static String admin(Servidor s, Servidor.Peticion p, String tipo) throws Exception {
        return s.valor("SELECT usuario FROM administradores WHERE usuario = ? AND ciudad = ? AND pais = ? AND tipo = ?",
                p.p("id"), p.p("ciudad"), p.p("pais"), tipo).isEmpty() ? "NO" : "SI";
    }
}
