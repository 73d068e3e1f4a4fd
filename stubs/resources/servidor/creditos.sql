CREATE TABLE recargas (
  id INT AUTO_INCREMENT PRIMARY KEY,
  usuario VARCHAR(15),
  nom_usuario VARCHAR(60),
  vendedor VARCHAR(15),
  nom_vendedor VARCHAR(60),
  fecha VARCHAR(10),
  hora VARCHAR(8),
  pais VARCHAR(40),
  monto INT,
  creditos INT
);
CREATE TABLE vendedores (
  id INT AUTO_INCREMENT PRIMARY KEY,
  id3 VARCHAR(15) UNIQUE,
  nomb VARCHAR(60)
);
CREATE TABLE valores (
  pais VARCHAR(40) PRIMARY KEY,
  valor INT
);
INSERT INTO valores (pais, valor) VALUES ('Argentina', 100), ('Bolivia', 1);
INSERT INTO vendedores (id3, nomb) VALUES ('beto', 'Beto');
INSERT INTO recargas (usuario, nom_usuario, vendedor, nom_vendedor, fecha, hora, pais, monto, creditos) VALUES
  ('ana', 'Ana', 'beto', 'Beto', '01-12-2025', '10:30:00', 'Argentina', 500, 5);
