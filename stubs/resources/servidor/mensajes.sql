CREATE TABLE mensajes (
  idMensaje INT AUTO_INCREMENT PRIMARY KEY,
  mensaje VARCHAR(2000) DEFAULT '',
  usuarioOrigen VARCHAR(15),
  usuarioDestino VARCHAR(15),
  nombreOrigen VARCHAR(80) DEFAULT '',
  nombreDestino VARCHAR(80) DEFAULT '',
  fecha VARCHAR(30) DEFAULT '',
  leido VARCHAR(2) DEFAULT 'N',
  icono VARCHAR(2) DEFAULT 'N',
  estado VARCHAR(2) DEFAULT '1',
  latitud VARCHAR(30) DEFAULT '',
  longitud VARCHAR(30) DEFAULT '',
  mensaje2 VARCHAR(2000) DEFAULT '',
  peso VARCHAR(20) DEFAULT '0'
);
INSERT INTO mensajes (mensaje, usuarioOrigen, usuarioDestino, nombreOrigen, nombreDestino, fecha, icono) VALUES ('Hola Ana', 'beto', 'ana', 'Beto', 'Ana', '12-12-2026 10:00', 'N');
