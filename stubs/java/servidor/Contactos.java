/*
 * Stand-in for the backend's contact scripts and the people
 * directory ListadoCli reads: add a contact (its new row id is the answer), delete it, list the
 * users of a city. Data: contactos.sql (+ the users of usuarios.sql).
 */
package servidor;

public class Contactos {

    public static void registrar(Servidor s) {
        s.sql("contactos.sql");

        s.script("insertar_contacto", p -> {
            String id = s.valor("SELECT id FROM contactos WHERE id2 = ? AND id3 = ?", p.p("id2"), p.p("id3"));
            return id.isEmpty() ? s.ejecutar("INSERT INTO contactos (id2, id3, nomb) VALUES (?, ?, ?)",
                    p.p("id2"), p.p("id3"), p.p("nomb")) : id;
        });

        s.script("eliminar_contacto", p -> s.ejecutar("DELETE FROM contactos WHERE id = ?", p.p("id")));

        // People of my city (ListadoCli), as Usuario1 rows
        s.script("obtenerPersonas", p -> Servidor.lista("Usuarios", s.filas("SELECT cli_id, cli_nomb, cli_celu, ocupacion,"
                + " cli_dire, mail1, barrio FROM usuarios WHERE cli_ciudad = ? AND activo = 'S' ORDER BY cli_nomb",
                p.p("ciudad"))));
    }
}
