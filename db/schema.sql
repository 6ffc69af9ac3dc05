-- Banco local do ValvoRio: as tabelas e colunas que os DAOs leem e gravam, com os nomes do código.
CREATE DATABASE IF NOT EXISTS dbsafras CHARACTER SET utf8mb4;
USE dbsafras;

CREATE TABLE IF NOT EXISTS empresa (
    id_empresa INT AUTO_INCREMENT PRIMARY KEY,
    tipo_pessoa INT DEFAULT 0,
    nome VARCHAR(150) DEFAULT '',
    cpf_cnpj VARCHAR(20) DEFAULT '',
    nome_fantasia VARCHAR(150) DEFAULT '',
    rg_ie VARCHAR(30) DEFAULT '',
    endereco VARCHAR(150) DEFAULT '',
    bairro VARCHAR(80) DEFAULT '',
    cep VARCHAR(10) DEFAULT '',
    estado INT DEFAULT 0,
    municipio VARCHAR(80) DEFAULT '',
    telefone VARCHAR(20) DEFAULT '',
    email VARCHAR(100) DEFAULT '',
    informacoes_complementares TEXT,
    logo VARCHAR(255) DEFAULT ''
);

CREATE TABLE IF NOT EXISTS auditoria_exportacao (
    id_auditoria_exportacao INT AUTO_INCREMENT PRIMARY KEY,
    script LONGTEXT,
    data_movimentacao VARCHAR(16),
    id_usuario INT DEFAULT 0,
    exportado INT DEFAULT 0,
    data_exportacao VARCHAR(16),
    data DATE,
    cpf_cnpj VARCHAR(20) DEFAULT ''
);

CREATE TABLE IF NOT EXISTS produtos (
    id_produto INT AUTO_INCREMENT PRIMARY KEY,
    descricao VARCHAR(150) DEFAULT '',
    grupo INT DEFAULT 0,
    status INT DEFAULT 0,
    un_comercial INT DEFAULT 0,
    codigo_barras VARCHAR(50) DEFAULT '',
    NCM VARCHAR(20) DEFAULT '',
    observacao TEXT,
    estoque_minimo DOUBLE DEFAULT 0,
    estoque_maximo DOUBLE DEFAULT 0,
    permite_pesagem_balanca INT DEFAULT 0,
    permite_pesagem_carga INT DEFAULT 0,
    permite_pesagem_descarga INT DEFAULT 0,
    permite_pesagem_avulsa INT DEFAULT 0,
    obrigatorio_embarque_entrada INT DEFAULT 0,
    obrigatorio_desembarque_saida INT DEFAULT 0,
    obrigatorio_deposito_entrada INT DEFAULT 0,
    obrigatorio_deposito_saida INT DEFAULT 0,
    icms DOUBLE DEFAULT 0,
    ipi DOUBLE DEFAULT 0,
    pis DOUBLE DEFAULT 0,
    cofins DOUBLE DEFAULT 0
);

CREATE TABLE IF NOT EXISTS documento_movimentacao (
    id_documento_movimentacao INT AUTO_INCREMENT PRIMARY KEY,
    fk_fornecedor INT DEFAULT 0,
    fk_cliente INT DEFAULT 0,
    fk_fazenda INT DEFAULT 0,
    tipo_documento INT DEFAULT 0,
    data_emissao_documento DATE,
    data_saida_documento DATE,
    data_lancamento_sistema DATE,
    cfop_documento VARCHAR(10) DEFAULT '',
    numero_serie_documento VARCHAR(50) DEFAULT '',
    base_calculo_icms DOUBLE DEFAULT 0,
    valor_icms DOUBLE DEFAULT 0,
    base_calculo_icms_substituicao DOUBLE DEFAULT 0,
    valor_icms_substituica DOUBLE DEFAULT 0,
    valor_frete DOUBLE DEFAULT 0,
    valor_seguro DOUBLE DEFAULT 0,
    valor_desconto DOUBLE DEFAULT 0,
    valor_outras_despesas_acessorios DOUBLE DEFAULT 0,
    valor_ipi DOUBLE DEFAULT 0,
    valor_total_produtos DOUBLE DEFAULT 0,
    valor_total_nota DOUBLE DEFAULT 0,
    fk_transportadora INT DEFAULT 0,
    frete_conta INT DEFAULT 0,
    placa_veiculo_transporte VARCHAR(10) DEFAULT '',
    informacao_complementares TEXT,
    chave_acesso_nfe VARCHAR(60) DEFAULT '',
    status INT DEFAULT 0,
    fk_usuario_gravacao INT DEFAULT 0,
    protocolo_autorizacao_nfe VARCHAR(60) DEFAULT ''
);

CREATE TABLE IF NOT EXISTS produtos_documento_movimentacao (
    id_produto_documento_movimentacao INT AUTO_INCREMENT PRIMARY KEY,
    fk_produto INT DEFAULT 0,
    fk_documento_movimentacao INT DEFAULT 0,
    quantidade DOUBLE DEFAULT 0,
    valor_unitario DOUBLE DEFAULT 0,
    base_icms DOUBLE DEFAULT 0,
    valor_icms DOUBLE DEFAULT 0,
    valor_ipi DOUBLE DEFAULT 0,
    alicota_icms DOUBLE DEFAULT 0,
    alicota_ipi DOUBLE DEFAULT 0,
    valor_iss DOUBLE DEFAULT 0,
    base_icms_substituicao DOUBLE DEFAULT 0,
    valor_icms_substituicao DOUBLE DEFAULT 0,
    desconto DOUBLE DEFAULT 0,
    frete DOUBLE DEFAULT 0,
    outras_despesas DOUBLE DEFAULT 0,
    deposito INT DEFAULT 0,
    custo_unitario_real DOUBLE DEFAULT 0,
    saldo DOUBLE DEFAULT 0,
    numero_serie_documento VARCHAR(50) DEFAULT '',
    lote VARCHAR(50) DEFAULT '',
    data_validade DATE
);

CREATE TABLE IF NOT EXISTS faturas (
    id_fatura INT AUTO_INCREMENT PRIMARY KEY,
    fk_documento_movimentacao INT DEFAULT 0,
    parcela_numero INT DEFAULT 0,
    valor DOUBLE DEFAULT 0,
    data_vencimento DATE,
    tipo INT DEFAULT 0,
    pago INT DEFAULT 0,
    numero_serie_documento VARCHAR(50) DEFAULT '',
    id_usuario_pagamento INT DEFAULT 0,
    data_pagamento DATE,
    juros DOUBLE DEFAULT 0,
    multas DOUBLE DEFAULT 0,
    outros_valores DOUBLE DEFAULT 0,
    descontos DOUBLE DEFAULT 0,
    observacao TEXT,
    valor_total_pago DOUBLE DEFAULT 0,
    forma_pagamento INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS talhao (
    id_talhao INT AUTO_INCREMENT PRIMARY KEY,
    fk_safra INT DEFAULT 0,
    descricao VARCHAR(150) DEFAULT '',
    tamanho DOUBLE DEFAULT 0,
    observacao TEXT,
    status INT DEFAULT 0,
    fk_fazenda INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS talhao_has_ticketes (
    fk_talhao INT NOT NULL,
    fk_ticket INT NOT NULL,
    PRIMARY KEY (fk_talhao, fk_ticket)
);

CREATE TABLE IF NOT EXISTS documento_movimentacao_saida (
    id_documento_movimentacao_saida INT AUTO_INCREMENT PRIMARY KEY,
    fk_parceiro INT DEFAULT 0,
    fk_fazenda INT DEFAULT 0,
    fk_talhao INT DEFAULT 0,
    tipo_saida INT DEFAULT 0,
    data_saida DATE,
    data_lancamento DATE,
    id_usuario_saida INT DEFAULT 0,
    observacao TEXT,
    custo_total_saida DOUBLE DEFAULT 0,
    descricao VARCHAR(150) DEFAULT '',
    status INT DEFAULT 0,
    fk_safra INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS produtos_docuemnto_movimentacao_saida (
    id_produto_documento_movimentacao_saida INT AUTO_INCREMENT PRIMARY KEY,
    fk_produto_documento_movimentacao INT DEFAULT 0,
    fk_documento_movimentacao_saida INT DEFAULT 0,
    quantidade_retirada DOUBLE DEFAULT 0,
    custo_unitario_saida DOUBLE DEFAULT 0,
    custo_total_saida DOUBLE DEFAULT 0
);
