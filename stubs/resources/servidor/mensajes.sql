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
CREATE TABLE mensajes_sala (
  idMensaje INT AUTO_INCREMENT PRIMARY KEY,
  sala VARCHAR(80),
  origen VARCHAR(15),
  nombre VARCHAR(80) DEFAULT '',
  mensaje VARCHAR(2000) DEFAULT '',
  fecha VARCHAR(12) DEFAULT '',
  hora VARCHAR(10) DEFAULT '',
  imagen VARCHAR(2) DEFAULT 'N'
);
