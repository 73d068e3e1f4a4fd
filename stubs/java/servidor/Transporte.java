/*
 * Stand-in for the transport scripts of the app's backend (city bus / truck lines, their routes,
 * stops and drivers, and taxis): obtenerLinea, obtenerCamino, obtenerParadas, obtenerActivado,
 * obtenerUsuarios, activarCheck, verifica_taxi, pedir_taxi, obtener_pedidos_taxi (the driver's
 * list in taxi). Data: transporte.sql.
 */
package servidor;

public class Transporte {

    public static void registrar(Servidor s) {
        s.sql("transporte.sql");

        // The lines of a city of one kind (que: "LINEA" buses, other values trucks).
        s.script("obtenerLinea", p -> Servidor.lista("mensajes", s.filas(
                "SELECT codigo, ciudad, pais, linea FROM lineas WHERE ciudad = ? AND pais = ? AND que = ? ORDER BY linea",
                p.p("ciudad"), p.p("pais"), p.p("que"))));

        // The route of a line, in order.
        s.script("obtenerCamino", p -> Servidor.lista("mensajes", s.filas(
                "SELECT latitud, longitud FROM caminos WHERE codigo = ? ORDER BY orden", p.p("codigo"))));

        s.script("obtenerParadas", p -> Servidor.lista("mensajes", s.filas(
                "SELECT cod, latitud, longitud, nombre FROM paradas WHERE codigo = ? ORDER BY cod", p.p("codigo"))));

        // "SI" when the user drives a vehicle of the line.
        s.script("obtenerActivado", p -> s.valor("SELECT COUNT(*) FROM micros WHERE codigo = ? AND usuario = ?",
                p.p("codigo"), p.p("usu")).equals("0") ? "NO" : "SI");

        // The vehicles of the line that are on their route now.
        s.script("obtenerUsuarios", p -> Servidor.lista("mensajes", s.filas(
                "SELECT cod, latitud, longitud, usuario, activado FROM micros WHERE codigo = ? AND activado = 'S' ORDER BY cod",
                p.p("codigo"))));

        // The driver starts ("S") or ends ("N") the route of the line.
        s.script("activarCheck", p -> s.ejecutar("UPDATE micros SET activado = ? WHERE codigo = ? AND usuario = ?",
                p.p("que"), p.p("codigo"), p.p("usu")));

        // Driver: his own availability. Passenger: "S" when some taxi of the city is available.
        s.script("verifica_taxi", p -> {
            String estado = s.valor("SELECT estado FROM taxistas WHERE usuario = ? AND ciudad = ? AND pais = ?",
                    p.p("id"), p.p("ciudad"), p.p("pais"));
            if (!estado.isEmpty()) return "{\"soytaxi\":\"S\",\"estado\":" + Servidor.texto(estado) + "}";
            String libres = s.valor("SELECT COUNT(*) FROM taxistas WHERE ciudad = ? AND pais = ? AND estado = 'S'",
                    p.p("ciudad"), p.p("pais"));
            return "{\"soytaxi\":\"N\",\"estado\":\"" + (libres.equals("0") ? "N" : "S") + "\"}";
        });

        s.script("pedir_taxi", p -> s.ejecutar("INSERT INTO pedidos_taxi (usuario, ciudad, pais, latitud1, longitud1, "
                        + "latitud2, longitud2, direccion, estado) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                p.p("id"), p.p("ciudad"), p.p("pais"), p.p("latitud1"), p.p("longitud1"), p.p("latitud2"),
                p.p("longitud2"), p.p("direccion"), p.p("estado")));

        // The driver's list: the passengers of the city waiting for a taxi (AdaptadorGps rows).
        s.script("obtener_pedidos_taxi", p -> Servidor.lista("Usuarios", s.filas("SELECT usuario AS id, '' AS idnegocio,"
                        + " direccion AS negocio FROM pedidos_taxi WHERE ciudad = ? AND pais = ? AND estado = '1' ORDER BY id",
                p.p("ciudad"), p.p("pais"))));
    }
}
