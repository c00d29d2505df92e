CREATE TABLE sample_vo (
  id BIGINT NOT NULL AUTO_INCREMENT,
  name VARCHAR(64),
  status VARCHAR(32) NOT NULL,
  PRIMARY KEY (id)
);

INSERT INTO lava_i18n (module, i18n_key, i18n_message, i18n_lang) VALUES
  ('state', 'STATE_DRAFT', 'Draft', 'en'),
  ('state', 'STATE_SUBMITTED', 'Waiting for review', 'en'),
  ('state', 'STATE_APPROVED', 'Approved', 'en'),
  ('action', 'ACTION_SUBMIT', 'Submit', 'en'),
  ('action', 'ACTION_APPROVE', 'Approve', 'en'),
  ('action', 'ACTION_REJECT', 'Send back', 'en'),
  ('exception', 'ERROR_CODE_00000000', 'Something went wrong', 'en'),
  ('exception', 'ERROR_CODE_1001', 'Sample {0} is locked by {1}', 'en');

INSERT INTO lava_sequence (type, `value`) VALUES ('SAMPLE', 0);
