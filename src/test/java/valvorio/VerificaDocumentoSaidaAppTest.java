/*
 * Tests importing exit documents, which take product from stock and are charged to plots. Setup
 * stores one stock line of product 5, with 100 units at 12.5, and plots on farms 1, 2 and 4. When
 * a document gives its own plot, that plot is used. Otherwise the farm's single active plot is
 * used, or the document is split over the active plots by size (equally when all sizes are zero).
 * A farm with no plots gives plot 0.
 */
package valvorio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VerificaDocumentoSaidaAppTest {

    @BeforeEach
    void preparaEstoqueETalhoes() throws Exception {
        BancoTeste.servidorWeb();
        BancoTeste.empresa(BancoTeste.CNPJ);
        BancoTeste.limpa("produtos", "documento_movimentacao", "produtos_documento_movimentacao", "talhao",
                "documento_movimentacao_saida", "produtos_docuemnto_movimentacao_saida", "auditoria_exportacao");
        BancoTeste.executa("INSERT INTO dbsafras.produtos (id_produto, descricao) VALUES (?, ?)", 5, "Adubo");
        DocumentoMovimentacao compra = new DocumentoMovimentacao();
        compra.setDataEmissaoDocumento(BancoTeste.data("01/11/2026"));
        compra.setDataSaidaDocumento(BancoTeste.data("01/11/2026"));
        compra.setDataLancamentoSistema(BancoTeste.data("01/11/2026"));
        ProdutoDocumentoMovimentacao estoque = new ProdutoDocumentoMovimentacao();
        estoque.setFkProduto(5);
        // The stock line hangs on a saved purchase document; with the tables truncated it gets id
        // 1, the id every exit JSON refers to.
        estoque.setFkCodigoMovimentacao(DAODocumentoMovimentacao.salva(compra));
        estoque.setQuantidade(100);
        // Saldo is the quantity left on the line, and each exit lowers it.
        estoque.setSaldo(100);
        estoque.setCustoUnitarioReal(12.5);
        estoque.setDataValidade(BancoTeste.data("31/12/2027"));
        DAOProdutoDocumentoMovimentacao.salva(estoque);
        // FAZENDA 1: UM TALHÃO ATIVO (E UM INATIVO); FAZENDA 2: DOIS ATIVOS, 30 E 10; FAZENDA 4: DOIS SEM TAMANHO
        DAOTalhaoTest.talhao(1, 1, "Único", 50, 1);
        DAOTalhaoTest.talhao(1, 1, "Inativo", 50, 0);
        DAOTalhaoTest.talhao(2, 1, "Norte", 30, 1);
        DAOTalhaoTest.talhao(2, 1, "Sul", 10, 1);
        DAOTalhaoTest.talhao(4, 1, "Leste", 0, 1);
        DAOTalhaoTest.talhao(4, 1, "Oeste", 0, 1);
    }

    static DocumentoSaidaApp saida(int fazenda, int talhao, double quantidade) {
        DocumentoSaidaApp d = new DocumentoSaidaApp();
        d.setDocumentoSaidaJson("{\"FkFazendaSaida\":" + fazenda + ",\"FkTalhao\":" + talhao
                + ",\"FkSafra\":1,\"TipoSaida\":1,\"DataSaida\":\"06/12/2026\",\"Descricao\":\"Adubação\"}");
        d.setListaProdutosSaidaJson("[{\"FkProdutoDocumentoMovimentacao\":1,\"QuantidadeRetirada\":" + quantidade + "}]");
        return d;
    }

    /**
     * For each document on the plot, joins the document cost, quantity taken, unit cost and line
     * cost as cost:quantity:unit:line.
     */
    static String linhas(int talhao) throws Exception {
        return BancoTeste.texto("SELECT GROUP_CONCAT(CONCAT_WS(':', d.custo_total_saida, p.quantidade_retirada, p.custo_unitario_saida,"
                + " p.custo_total_saida) ORDER BY d.id_documento_movimentacao_saida) FROM dbsafras.documento_movimentacao_saida d"
                + " JOIN dbsafras.produtos_docuemnto_movimentacao_saida p ON p.fk_documento_movimentacao_saida = d.id_documento_movimentacao_saida"
                + " WHERE d.fk_talhao = ?", talhao);
    }

    @Test
    void importaComTalhaoProprioUnicoAtivoERateio() throws Exception {
        // Farm 9 has no plots, but plot 7 is given, so the document goes to plot 7 as it is.
        BancoTeste.deixaDocumento("saida", "1-talhao-proprio", saida(9, 7, 4));
        BancoTeste.deixaDocumento("saida", "2-unico-ativo", saida(1, 0, 2));
        BancoTeste.deixaDocumento("saida", "3-rateio", saida(2, 0, 8));
        new VerificaDocumentoSaidaApp().run();

        // Own plot: 4 units at 12.5 cost 50, all of it on plot 7.
        assertEquals("50:4:12.5:50", linhas(7));
        // Farm 1's only active plot, Único (id 1), takes all 2 units, for 25, even though Inativo
        // has the same size.
        assertEquals("25:2:12.5:25", linhas(1));
        // Farm 2's 8 units are split by size 30:10, so Norte (3) gets 6 units for 75 and Sul (4)
        // gets 2 units for 25.
        assertEquals("75:6:12.5:75", linhas(3));
        assertEquals("25:2:12.5:25", linhas(4));
        assertEquals(List.of(), DAODocumentoMovimentacaoSaida.listaDocumentosVinculadosTalhao(2), "talhão inativo fica de fora");
        // The date comes back as 2026-12-06 text, and the farm and harvest are copied from the
        // JSON.
        DocumentoMovimentacaoSaida doc = DAODocumentoMovimentacaoSaida.listaDocumentosVinculadosTalhao(3).get(0);
        assertEquals("2026-12-06", doc.getDataSaida());
        assertEquals(2, doc.getFkFazendaSaida());
        assertEquals(1, doc.getFkSafra());
        assertEquals(5, DAOProdutoDocumentoMovimentacao.listaProdutoMovimentacaoID(1).getIdProduto());
        // Stock saldo 100 minus 4 + 2 + 8 leaves 86.
        assertEquals(86, BancoTeste.numero("SELECT saldo FROM dbsafras.produtos_documento_movimentacao WHERE id_produto_documento_movimentacao = ?", 1));
        // 2 DA PREPARAÇÃO + (DOCUMENTO, PRODUTO, BAIXA DE SALDO) EM CADA UM DOS 4 DOCUMENTOS GRAVADOS
        assertEquals(2 + 4 * 3, BancoTeste.numero("SELECT COUNT(*) FROM dbsafras.auditoria_exportacao WHERE cpf_cnpj = ?", BancoTeste.CNPJ));

        // The second run gets nothing from the server, so the four saved documents remain; the
        // split one accounts for two of them.
        new VerificaDocumentoSaidaApp().run();
        assertEquals(4, DAODocumentoMovimentacaoSaida.listaUltimos50().size(), "nada pendente: nada novo");
    }

    @Test
    void semTalhaoAtivoGravaSemTalhaoETalhoesSemTamanhoDividemIgual() throws Exception {
        // Farm 3 has no plots at all, while farm 4 has two active plots of size 0.
        BancoTeste.deixaDocumento("saida", "1-sem-talhao", saida(3, 0, 4));
        BancoTeste.deixaDocumento("saida", "2-sem-tamanho", saida(4, 0, 6));
        new VerificaDocumentoSaidaApp().run();

        // Without any plot the document is saved on plot 0, with 4 units for 50.
        assertEquals("50:4:12.5:50", linhas(0));
        // Zero sizes split evenly, so 6 units become 3 and 3, at 37.5 each.
        assertEquals("37.5:3:12.5:37.5", linhas(5));
        assertEquals("37.5:3:12.5:37.5", linhas(6));
        // 100 - 4 - 6 leaves 90.
        assertEquals(90, BancoTeste.numero("SELECT saldo FROM dbsafras.produtos_documento_movimentacao WHERE id_produto_documento_movimentacao = ?", 1));
    }
}
