-- Dados de exemplo para uma rodada do serviço (README): a empresa 1, dois produtos, dois talhões
-- ativos da fazenda 1 na safra 1 e um estoque anterior (movimentação de produto 1, saldo 100).
USE dbsafras;
REPLACE INTO empresa (id_empresa, tipo_pessoa, nome, cpf_cnpj, nome_fantasia, municipio)
    VALUES (1, 2, 'Fazenda Exemplo Ltda', '12.345.678/0001-90', 'Fazenda Exemplo', 'Rio Verde');
REPLACE INTO produtos (id_produto, descricao, status) VALUES (1, 'Adubo NPK 20-05-20', 1), (2, 'Semente de soja', 1);
REPLACE INTO talhao (id_talhao, fk_safra, descricao, tamanho, observacao, status, fk_fazenda)
    VALUES (1, 1, 'Talhão Norte', 30, '', 1, 1), (2, 1, 'Talhão Sul', 10, '', 1, 1);
REPLACE INTO documento_movimentacao (id_documento_movimentacao, fk_fornecedor, fk_fazenda, tipo_documento,
        data_emissao_documento, data_saida_documento, data_lancamento_sistema, numero_serie_documento,
        valor_total_produtos, valor_total_nota)
    VALUES (1, 1, 1, 1, '2026-11-02', '2026-11-02', '2026-11-02', '100/1', 1250, 1250);
REPLACE INTO produtos_documento_movimentacao (id_produto_documento_movimentacao, fk_produto,
        fk_documento_movimentacao, quantidade, valor_unitario, custo_unitario_real, saldo, numero_serie_documento)
    VALUES (1, 1, 1, 100, 12.5, 12.5, 100, '100/1');
