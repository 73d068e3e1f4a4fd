/*
 * Stand-in for the credit scripts of the app's backend: a vendor's sales of credits (recharges),
 * a user's recharge history, the price of a credit in each country, and the vendors an admin
 * enables: obtener_recargas, obtener_recargas2, obtener_valor, insertar_venta, insertar_habilitado,
 * eliminar_vendedor. Data: creditos.sql; the balance is the usuarios.credito column.
 */
package servidor;

import java.util.Arrays;
import java.util.List;

public class Creditos {

    private static final List<String> MESES = Arrays.asList("enero", "febrero", "marzo", "abril", "mayo", "junio",
            "julio", "agosto", "septiembre", "octubre", "noviembre", "diciembre");

    public static void registrar(Servidor s) {
        s.sql("creditos.sql");

        s.script("obtener_recargas", p -> Servidor.lista("Usuarios", s.filas(
                "SELECT fecha, creditos, nom_vendedor, monto, hora, nom_usuario FROM recargas WHERE usuario = ? ORDER BY id",
                p.p("id"))));

        s.script("obtener_recargas2", p -> Servidor.lista("Usuarios", s.filas(
                "SELECT fecha, creditos, nom_vendedor, monto, hora, nom_usuario FROM recargas WHERE vendedor = ? AND fecha = ? ORDER BY id",
                p.p("id"), fecha(p.p("fecha")))));

        // Menu: the price of 1 credit in the user's country, which Recargar divides the amount by.
        s.script("obtener_valor", p -> s.valor("SELECT valor FROM valores WHERE pais = ?", p.p("pais")));

        // The sale is recorded and its credits added to the buyer's balance. A seller who is not an
        // enabled vendor is refused with an error, which Recargar reports as "SIN CONEXION".
        s.script("insertar_venta", p -> {
            if (s.valor("SELECT id FROM vendedores WHERE id3 = ?", p.p("id2")).isEmpty())
                throw new IllegalStateException("no es vendedor: " + p.p("id2"));
            s.ejecutar("INSERT INTO recargas (usuario, nom_usuario, vendedor, nom_vendedor, fecha, hora, pais, monto, creditos) "
                            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", p.p("id"), p.p("nomb"), p.p("id2"), p.p("nomb2"),
                    p.p("hoydia"), p.p("hora"), p.p("pais"), p.p("monto"), p.p("creditos"));
            return s.ejecutar("UPDATE usuarios SET credito = credito + ? WHERE cli_id = ?", p.p("creditos"), p.p("id"));
        });

        s.script("insertar_habilitado", p -> {
            if (!s.valor("SELECT id FROM vendedores WHERE id3 = ?", p.p("id")).isEmpty()) return "NO";
            s.ejecutar("INSERT INTO vendedores (id3, nomb) VALUES (?, ?)", p.p("id"), p.p("nomb"));
            return "SI";
        });

        s.script("eliminar_vendedor", p -> s.ejecutar("DELETE FROM vendedores WHERE id = ?", p.p("id")));
    }

    // The date picker sends "d,mes,yyyy" (e.g. "5,marzo,2025"); the sales are stored as dd-MM-yyyy.
    private static String fecha(String f) {
        String[] d = f.split(",");
        if (d.length != 3) return f;
        return String.format("%02d-%02d-%s", Integer.parseInt(d[0].trim()), MESES.indexOf(d[1].trim()) + 1, d[2].trim());
    }
}
