CREATE TABLE turismo (
  id INT AUTO_INCREMENT PRIMARY KEY,
  que VARCHAR(1) NOT NULL,
  fecha VARCHAR(30) DEFAULT '',
  ciudad VARCHAR(80) DEFAULT '',
  provincia VARCHAR(80) DEFAULT '',
  pais VARCHAR(40) DEFAULT '',
  usuario VARCHAR(15) DEFAULT '',
  activado VARCHAR(1) DEFAULT 'S',
  mensaje VARCHAR(1) DEFAULT 'N',
  tipo VARCHAR(1) DEFAULT 'I',
  texto VARCHAR(120) DEFAULT '',
  descrip VARCHAR(4000) DEFAULT '',
  latitud VARCHAR(30) DEFAULT '',
  longitud VARCHAR(30) DEFAULT ''
);
INSERT INTO turismo (que, fecha, ciudad, provincia, pais, usuario, activado, mensaje, tipo, texto, descrip, latitud, longitud) VALUES
  ('H', '01-03-2025', 'La Quiaca', 'Jujuy', 'Argentina', 'beto', 'S', 'S', 'I', 'Hotel de la Frontera', 'Habitaciones con desayuno, a dos cuadras de la plaza.', '-22.1053', '-65.5977'),
  ('H', '02-03-2025', 'La Quiaca', 'Jujuy', 'Argentina', 'ana', 'N', 'S', 'I', 'Hostal del Cerro', 'Pendiente de revision.', '', ''),
  ('H', '02-03-2025', 'Tilcara', 'Jujuy', 'Argentina', '', 'S', 'N', 'I', 'Hotel Tilcara', 'Otra ciudad.', '', ''),
  ('R', '03-03-2025', 'La Quiaca', 'Jujuy', 'Argentina', 'ana', 'S', 'S', 'V', 'Comedor Ana', 'Comidas regionales: locro, humita y tamales.', '-22.1040', '-65.5960'),
  ('E', '04-03-2025', 'La Quiaca', 'Jujuy', 'Argentina', 'beto', 'S', 'S', 'I', 'Manca Fiesta', 'Feria de intercambio de ollas y productos, en octubre.', '', ''),
  ('G', '05-03-2025', 'La Quiaca', 'Jujuy', 'Argentina', 'beto', 'S', 'S', 'V', 'Puna Viajes', 'Excursiones a Yavi y a la laguna de Pozuelos.', '-22.1060', '-65.5990'),
  ('D', '06-03-2025', 'La Quiaca', 'Jujuy', 'Argentina', '', 'S', 'N', 'V', 'Yavi', 'Pueblo colonial a 16 km, con su iglesia de San Francisco.', '-22.1300', '-65.4600'),
  ('A', '07-03-2025', 'La Quiaca', 'Jujuy', 'Argentina', 'beto', 'S', 'S', 'I', 'Almacen Beto', 'Todo para el hogar, abierto de 8 a 22.', '-22.1050', '-65.5970');
