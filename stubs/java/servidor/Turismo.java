/*
 * Stand-in for the tourism scripts of the app's PHP backend: the city directory of hotels,
 * restaurants, events, agencies and destinations, and the ads (publicidad) shown on the menu.
 * Rows are the Anuncio model's 15 keys; media live in <folder>/<id>.png|mp4|mp3 and <folder>/low/<id>.png.
 */
package servidor;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

public class Turismo {

    /** Media folder of each kind code (que). */
    static final Map<String, String> CARPETAS = Map.of("H", "hoteleria", "R", "restaurantes", "E", "eventos",
            "G", "agencias", "D", "destinos", "A", "publicidad");

    public static void registrar(Servidor s) {
        s.sql("turismo.sql");
        s.script("obtener_hoteles", p -> listar(s, "H", p));
        s.script("obtener_restaurantes", p -> listar(s, "R", p));
        s.script("obtener_eventos", p -> listar(s, "E", p));
        s.script("obtener_agencias", p -> listar(s, "G", p));
        s.script("obtener_destinos", p -> listar(s, "D", p));
        s.script("obtener_publicidad", p -> listar(s, "A", p));

        // GpsHotel: creates (nuevo=S) or edits a listing or an ad of kind que; answers its id.
        s.script("insertar_hotel", p -> {
            String id = p.p("id");
            if (p.p("nuevo").equals("S")) {
                id = s.ejecutar("INSERT INTO turismo (que, fecha, ciudad, provincia, pais, usuario, activado, mensaje, texto, descrip, latitud, longitud)"
                                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", p.p("que"), new SimpleDateFormat("dd-MM-yyyy").format(new Date()),
                        p.p("ciu"), p.p("prov"), p.p("pais"), p.p("usuario"), p.p("habilitado"), p.p("mensaje"), p.p("nombre"),
                        p.p("texto"), p.p("latitud"), p.p("longitud"));
            } else {
                s.ejecutar("UPDATE turismo SET usuario = ?, activado = ?, mensaje = ?, texto = ?, descrip = ?, latitud = ?, longitud = ?"
                                + " WHERE id = ? AND que = ?", p.p("usuario"), p.p("habilitado"), p.p("mensaje"), p.p("nombre"), p.p("texto"),
                        p.p("latitud"), p.p("longitud"), id, p.p("que"));
            }
            if (!p.p("foto").isEmpty()) {
                byte[] foto = Base64.getMimeDecoder().decode(p.p("foto"));
                String carpeta = CARPETAS.get(p.p("que"));
                s.guardar(carpeta + "/" + id + ".png", foto);
                s.guardar(carpeta + "/low/" + id + ".png", miniatura(foto));
            }
            return id;
        });

        s.script("eliminar_hotel", p -> {
            s.ejecutar("DELETE FROM turismo WHERE id = ? AND que = ?", p.p("id"), p.p("que"));
            String carpeta = CARPETAS.get(p.p("que"));
            for (String f : new String[]{"/", "/low/"})
                for (String ext : new String[]{".png", ".mp4", ".mp3"}) s.archivo(carpeta + f + p.p("idd") + ext).delete();
            return "S";
        });
    }

    /** The kind's rows of the city ("ciu", "prov", "pais"); admins (admin=S) also get those not yet enabled. */
    static String listar(Servidor s, String que, Servidor.Peticion p) throws Exception {
        return Servidor.lista("Usuarios", s.filas("SELECT id, fecha, ciudad, usuario, activado, id AS idd, mensaje, tipo, pais, provincia,"
                        + " que AS cual, texto, latitud, longitud, descrip FROM turismo WHERE que = ? AND ciudad = ? AND provincia = ? AND pais = ?"
                        + " AND (activado = 'S' OR ? = 'S') ORDER BY id",
                que, p.p("ciu"), p.p("prov"), p.p("pais"), p.p("admin")));
    }

    /** A 200-pixel-wide copy of the picture for the lists (the bytes as they are if they aren't a picture). */
    static byte[] miniatura(byte[] foto) throws Exception {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(foto));
        if (img == null) return foto;
        int alto = Math.max(1, img.getHeight() * 200 / img.getWidth());
        BufferedImage low = new BufferedImage(200, alto, BufferedImage.TYPE_INT_RGB);
        low.getGraphics().drawImage(img.getScaledInstance(200, alto, Image.SCALE_SMOOTH), 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(low, "png", out);
        return out.toByteArray();
    }
}
