CREATE TABLE usuarios (
  cli_id VARCHAR(15) PRIMARY KEY,
  cli_nomb VARCHAR(60) DEFAULT '',
  cli_dire VARCHAR(120) DEFAULT '',
  cli_celu VARCHAR(30) DEFAULT '',
  cli_ciudad VARCHAR(80) DEFAULT '',
  pais VARCHAR(40) DEFAULT '',
  cli_pas VARCHAR(20) DEFAULT '',
  cli_pas2 VARCHAR(10) DEFAULT '',
  mitoken VARCHAR(300) DEFAULT '',
  barrio VARCHAR(60) DEFAULT '',
  cli_foto VARCHAR(20) DEFAULT '0',
  ocupacion VARCHAR(60) DEFAULT '',
  mail1 VARCHAR(80) DEFAULT '',
  canal VARCHAR(60) DEFAULT '',
  cli_cantidad VARCHAR(5) DEFAULT '10',
  cli_reg VARCHAR(12) DEFAULT '',
  fecha VARCHAR(30) DEFAULT '',
  estado VARCHAR(200) DEFAULT '',
  login VARCHAR(30) DEFAULT '',
  activo VARCHAR(1) DEFAULT 'S',
  credito INT DEFAULT 0
);
CREATE TABLE administradores (
  usuario VARCHAR(15),
  ciudad VARCHAR(80),
  pais VARCHAR(40),
  tipo VARCHAR(20)
);
CREATE TABLE version (ver VARCHAR(20));
INSERT INTO version VALUES ('1/2025');
INSERT INTO usuarios (cli_id, cli_nomb, cli_dire, cli_celu, cli_ciudad, pais, cli_pas, cli_pas2, barrio, ocupacion, mail1, canal) VALUES
  ('admin', 'Administrador', 'Belgrano 1', '3885000000', 'La Quiaca-Jujuy', 'Argentina', '1234', '', 'Centro', 'Administrador', 'admin@example.com', 'Novedades'),
  ('ana', 'Ana', 'Sarmiento 20', '3885111111', 'La Quiaca-Jujuy', 'Argentina', 'abcd', '', 'Centro', 'Docente', 'ana@example.com', ''),
  ('beto', 'Beto', 'Avenida Lamadrid 300', '3885222222', 'La Quiaca-Jujuy', 'Argentina', 'wxyz', '4321', 'Norte', 'Comerciante', 'beto@example.com', 'Almacén Beto');
INSERT INTO administradores VALUES ('beto', 'La Quiaca-Jujuy', 'Argentina', 'eventos');
INSERT INTO administradores VALUES ('admin', 'La Quiaca-Jujuy', 'Argentina', 'transporte');
