CREATE TABLE negocios (
  id INT AUTO_INCREMENT PRIMARY KEY,
  usuario VARCHAR(15),
  negocio VARCHAR(80) DEFAULT '',
  lugar VARCHAR(120) DEFAULT '',
  descrip VARCHAR(300) DEFAULT '',
  abierto VARCHAR(1) DEFAULT 'S',
  lat VARCHAR(20) DEFAULT '',
  lon VARCHAR(20) DEFAULT '',
  ciudad VARCHAR(80) DEFAULT '',
  barrio VARCHAR(60) DEFAULT ''
);
CREATE TABLE productos (
  idprodu INT AUTO_INCREMENT PRIMARY KEY,
  idcliente VARCHAR(15),
  idneg INT,
  producto VARCHAR(300) DEFAULT '',
  que VARCHAR(80) DEFAULT '',
  precio VARCHAR(12) DEFAULT '0',
  vendido VARCHAR(1) DEFAULT 'F',
  fecha VARCHAR(10) DEFAULT '',
  rubro VARCHAR(30) DEFAULT 'Varios',
  ciudad VARCHAR(80) DEFAULT '',
  cantidad VARCHAR(6) DEFAULT ''
);
CREATE TABLE pedidos (
  id INT AUTO_INCREMENT PRIMARY KEY,
  fecha VARCHAR(10),
  hora VARCHAR(8),
  negid INT,
  negnomb VARCHAR(80),
  clid VARCHAR(15),
  cliente VARCHAR(60),
  entregado VARCHAR(1) DEFAULT '1',
  pagar VARCHAR(12),
  pedido VARCHAR(300),
  comen VARCHAR(300) DEFAULT ''
);
CREATE TABLE pedido_lineas (
  pedido INT,
  codigo VARCHAR(12),
  producto VARCHAR(120),
  precio VARCHAR(12),
  cantidad VARCHAR(6),
  total VARCHAR(12),
  descrip VARCHAR(300)
);
CREATE TABLE calificaciones (
  id INT AUTO_INCREMENT PRIMARY KEY,
  cual VARCHAR(1),
  destino VARCHAR(15),
  origen VARCHAR(15),
  icono VARCHAR(1),
  comentario VARCHAR(300) DEFAULT ''
);
CREATE TABLE avisos (
  clid VARCHAR(15),
  fecha VARCHAR(10),
  ciudad VARCHAR(80) DEFAULT '',
  nombre VARCHAR(80) DEFAULT ''
);
CREATE TABLE chat_tienda (
  id INT AUTO_INCREMENT PRIMARY KEY,
  negid INT,
  origen VARCHAR(15),
  nombre VARCHAR(60),
  mensaje VARCHAR(1000),
  hora VARCHAR(20),
  imagen VARCHAR(1) DEFAULT 'N'
);
INSERT INTO negocios (usuario, negocio, lugar, descrip, ciudad, barrio) VALUES
  ('beto', 'Almacén Beto', 'Avenida Lamadrid 300', 'Comestibles y bebidas', 'La Quiaca-Jujuy', 'Norte');
INSERT INTO productos (idcliente, idneg, producto, que, precio, fecha, rubro, ciudad, cantidad) VALUES
  ('beto', 1, 'Paquete de 1 kg', 'Harina', '900', '01-12-2026', 'Comestibles', 'La Quiaca-Jujuy', '20'),
  ('beto', 1, 'Botella de 1,5 l', 'Agua mineral', '700', '01-12-2026', 'Bebidas', 'La Quiaca-Jujuy', '');
INSERT INTO avisos (clid, fecha, ciudad, nombre) VALUES
  ('beto', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd'), 'La Quiaca-Jujuy', 'Almacén Beto');
