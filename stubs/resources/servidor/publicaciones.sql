CREATE TABLE publicaciones (
  idmensaje INT AUTO_INCREMENT PRIMARY KEY,
  grupo VARCHAR(60),
  origen VARCHAR(15),
  mensaje VARCHAR(1000) DEFAULT '',
  fecha VARCHAR(12) DEFAULT '',
  hora VARCHAR(10) DEFAULT '',
  ciudad VARCHAR(80) DEFAULT '',
  imagen VARCHAR(10) DEFAULT 'C',
  pagina VARCHAR(2) DEFAULT 'N',
  comentarios INT DEFAULT 0,
  icon1 INT DEFAULT 0,
  icon2 INT DEFAULT 0,
  icon3 INT DEFAULT 0,
  icon4 INT DEFAULT 0,
  vendido VARCHAR(2) DEFAULT 'N'
);
CREATE TABLE reacciones (
  grupo VARCHAR(60),
  idmensaje INT,
  origen VARCHAR(15),
  icono VARCHAR(2),
  fecha VARCHAR(12)
);
CREATE TABLE comentarios (
  idmens INT AUTO_INCREMENT PRIMARY KEY,
  idmensaje INT,
  grupo VARCHAR(60),
  origen VARCHAR(15),
  mensaje VARCHAR(300),
  fecha VARCHAR(12),
  hora VARCHAR(10),
  respuestas INT DEFAULT 0,
  icon1 INT DEFAULT 0,
  icon2 INT DEFAULT 0,
  icon3 INT DEFAULT 0,
  icon4 INT DEFAULT 0
);
CREATE TABLE reacciones2 (
  grupo VARCHAR(60),
  idmensaje INT,
  idmensaje2 INT,
  origen VARCHAR(15),
  icono VARCHAR(2),
  fecha VARCHAR(12)
);
CREATE TABLE respuestas (
  idmens INT AUTO_INCREMENT PRIMARY KEY,
  idmensaje INT,
  idmensaje2 INT,
  grupo VARCHAR(60),
  origen VARCHAR(15),
  mensaje VARCHAR(300),
  fecha VARCHAR(12),
  hora VARCHAR(10)
);
CREATE TABLE seguidores (
  pagina VARCHAR(15),
  usuario VARCHAR(15)
);
CREATE TABLE grupos (
  id INT AUTO_INCREMENT PRIMARY KEY,
  nombre VARCHAR(60),
  ciudad VARCHAR(80),
  usuario VARCHAR(15),
  fecha VARCHAR(12),
  publico VARCHAR(2) DEFAULT 'S',
  foto VARCHAR(2) DEFAULT 'NO'
);
CREATE TABLE chatmenu (
  idmensaje INT AUTO_INCREMENT PRIMARY KEY,
  ciudad VARCHAR(80),
  origen VARCHAR(15),
  mensaje VARCHAR(1000),
  imagen VARCHAR(2) DEFAULT 'N',
  fecha VARCHAR(12),
  hora VARCHAR(10)
);
INSERT INTO publicaciones (grupo, origen, mensaje, fecha, hora, ciudad, imagen, pagina, comentarios, vendido) VALUES
  ('Novedades', 'admin', 'Feria del libro el sábado en la plaza', '10-12-2026', '09:00:00', 'La Quiaca-Jujuy', 'C', 'S', 1, 'N'),
  ('Ventas', 'ana', 'Vendo bicicleta rodado 26', '11-12-2026', '10:30:00', 'La Quiaca-Jujuy', 'C', 'N', 0, 'N'),
  ('Historias', 'beto', '', '12-12-2026', '18:00:00', 'La Quiaca-Jujuy', 'V', 'S', 0, 'A');
INSERT INTO comentarios (idmensaje, grupo, origen, mensaje, fecha, hora, respuestas) VALUES
  (1, 'Novedades', 'ana', '¿A qué hora empieza?', '10-12-2026', '09:30:00', 1);
INSERT INTO respuestas (idmensaje, idmensaje2, grupo, origen, mensaje, fecha, hora) VALUES
  (1, 1, 'Novedades', 'admin', 'A las diez', '10-12-2026', '09:40:00');
INSERT INTO seguidores VALUES ('admin', 'ana'), ('admin', 'beto');
INSERT INTO grupos (nombre, ciudad, usuario, fecha) VALUES ('Vecinos del Centro', 'La Quiaca-Jujuy', 'admin', '01-12-2026');
INSERT INTO chatmenu (ciudad, origen, mensaje, imagen, hora) VALUES ('La Quiaca-Jujuy', 'beto', 'Buen día a todos', 'N', '08:00:00');
