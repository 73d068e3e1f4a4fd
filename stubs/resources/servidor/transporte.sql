CREATE TABLE lineas (
  codigo INT AUTO_INCREMENT PRIMARY KEY,
  ciudad VARCHAR(80),
  pais VARCHAR(40),
  linea VARCHAR(60),
  que VARCHAR(20)
);
CREATE TABLE caminos (
  id INT AUTO_INCREMENT PRIMARY KEY,
  codigo INT,
  orden INT,
  latitud VARCHAR(20),
  longitud VARCHAR(20)
);
CREATE TABLE paradas (
  cod INT AUTO_INCREMENT PRIMARY KEY,
  codigo INT,
  latitud VARCHAR(20),
  longitud VARCHAR(20),
  nombre VARCHAR(80)
);
CREATE TABLE micros (
  cod INT AUTO_INCREMENT PRIMARY KEY,
  codigo INT,
  usuario VARCHAR(15),
  latitud VARCHAR(20) DEFAULT '0',
  longitud VARCHAR(20) DEFAULT '0',
  activado VARCHAR(1) DEFAULT 'N'
);
CREATE TABLE taxistas (
  usuario VARCHAR(15) PRIMARY KEY,
  ciudad VARCHAR(80),
  pais VARCHAR(40),
  estado VARCHAR(1) DEFAULT 'S'
);
CREATE TABLE pedidos_taxi (
  id INT AUTO_INCREMENT PRIMARY KEY,
  usuario VARCHAR(15),
  ciudad VARCHAR(80),
  pais VARCHAR(40),
  latitud1 VARCHAR(20),
  longitud1 VARCHAR(20),
  latitud2 VARCHAR(20),
  longitud2 VARCHAR(20),
  direccion VARCHAR(200),
  estado VARCHAR(2)
);
INSERT INTO lineas (ciudad, pais, linea, que) VALUES
  ('La Quiaca-Jujuy', 'Argentina', 'Linea 1 Centro', 'LINEA'),
  ('La Quiaca-Jujuy', 'Argentina', 'Linea 2 Barrio Norte', 'LINEA'),
  ('La Quiaca-Jujuy', 'Argentina', 'Recolector Centro', 'CAMION');
INSERT INTO caminos (codigo, orden, latitud, longitud) VALUES
  (1, 1, '-22.1040', '-65.5990'),
  (1, 2, '-22.1050', '-65.5960'),
  (1, 3, '-22.1065', '-65.5930'),
  (2, 1, '-22.0980', '-65.5970'),
  (2, 2, '-22.1010', '-65.5950');
INSERT INTO paradas (codigo, latitud, longitud, nombre) VALUES
  (1, '-22.1040', '-65.5990', 'Terminal'),
  (1, '-22.1065', '-65.5930', 'Plaza Principal'),
  (2, '-22.0980', '-65.5970', 'Hospital');
INSERT INTO micros (codigo, usuario) VALUES (1, 'beto');
INSERT INTO taxistas (usuario, ciudad, pais, estado) VALUES ('beto', 'La Quiaca-Jujuy', 'Argentina', 'S');
