CREATE TABLE lava_i18n (
  id BIGINT NOT NULL AUTO_INCREMENT,
  module VARCHAR(64) NOT NULL,
  i18n_key VARCHAR(255) NOT NULL,
  i18n_message VARCHAR(4000),
  i18n_lang VARCHAR(16) NOT NULL,
  creator VARCHAR(64),
  modifier VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME,
  PRIMARY KEY (id)
);

CREATE TABLE lava_sequence (
  id BIGINT NOT NULL AUTO_INCREMENT,
  type VARCHAR(64) NOT NULL,
  `value` BIGINT NOT NULL DEFAULT 0,
  PRIMARY KEY (id),
  UNIQUE KEY uk_lava_sequence_type (type)
);
