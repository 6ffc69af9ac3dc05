/*
 * Tests importing an entry document fetched from the local web server, where the header, product
 * list and installments arrive as JSON strings inside one DocumentoEntradaApp. The import must
 * save the document, its two products, its two installments and five audit rows. A second run adds
 * nothing, because the server delivers each file only once.
 */
package valvorio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VerificaDocumentoEntradaAppTest {

    @BeforeEach
    void limpa() throws Exception {
        // Started first, so the web service properties point at the local server before the import
        // runs.
        BancoTeste.servidorWeb();
        BancoTeste.empresa(BancoTeste.CNPJ);
        BancoTeste.limpa("documento_movimentacao", "produtos_documento_movimentacao", "faturas", "auditoria_exportacao");
    }

    static DocumentoEntradaApp documentoComDoisProdutosEDuasFaturas() {
        DocumentoEntradaApp d = new DocumentoEntradaApp();
        // Dates arrive as dd/MM/yyyy strings, and the import turns them into the dates checked
        // below.
        d.setDocumentoEntradaJson("{\"FkFornecedor\":4,\"FkFazenda\":1,\"TipoDocumento\":1,\"NumeroSerieDocumento\":\"2045/1\","
                + "\"DataEmissaoString\":\"05/12/2026\",\"DataSaidaString\":\"06/12/2026\"}");
        // Product totals are 40 x 13.0 = 520 and 20 x 95.5 = 1910, which gives 2430 in all.
        d.setListaProdutosEntradaEstoqueJson("[{\"IdProduto\":1,\"Quantidade\":40,\"ValorUnitario\":13.0},"
                + "{\"IdProduto\":2,\"Quantidade\":20,\"ValorUnitario\":95.5}]");
        // Two installments of 1215 add up to the same 2430.
        d.setListaFaturasJson("[{\"Valor\":1215,\"Tipo\":1,\"dataVencimentoString\":\"05/01/2027\"},"
                + "{\"Valor\":1215,\"Tipo\":1,\"dataVencimentoString\":\"05/02/2027\"}]");
        return d;
    }

    @Test
    void importaDocumentoComProdutosEFaturas() throws Exception {
        BancoTeste.deixaDocumento("entrada", "documento1", documentoComDoisProdutosEDuasFaturas());
        new VerificaDocumentoEntradaApp().run();

        DocumentoMovimentacao doc = DAODocumentoMovimentacao.listaUltimos50Documentos().get(0);
        // The note total and the product total both come out as 2430, the product sum worked out
        // above.
        assertEquals(2430, doc.getValorTotalNota(), 0.001);
        assertEquals(2430, doc.getValorTotalProdutos(), 0.001);
        assertEquals(BancoTeste.data("05/12/2026"), doc.getDataEmissaoDocumento());
        assertEquals(BancoTeste.data("06/12/2026"), doc.getDataSaidaDocumento());
        String produtos = "SELECT GROUP_CONCAT(CONCAT_WS(':', fk_produto, saldo, custo_unitario_real, numero_serie_documento)"
                + " ORDER BY fk_produto) FROM dbsafras.produtos_documento_movimentacao WHERE fk_documento_movimentacao = ?";
        // Each quantity becomes the line's saldo and each unit price its real unit cost, and both
        // lines carry the number 2045/1; 13.0 prints as 13.
        assertEquals("1:40:13:2045/1,2:20:95.5:2045/1", BancoTeste.texto(produtos, doc.getIdMovimentacao()));

        assertEquals(2, DAOFatura.listaTodasFatuasAberto().size());
        // Index 1 is the later due date, 05/02/2027. The JSON carries no parcel number, so the 2
        // is assigned by the import.
        Fatura segunda = DAOFatura.listaTodasFatuasAberto().get(1);
        assertEquals(2, segunda.getNumeroParcela());
        assertEquals(1, segunda.getPago());
        assertEquals(doc.getIdMovimentacao(), segunda.getFkMovimentacao());
        assertEquals(BancoTeste.data("05/02/2027"), segunda.getDataVencimento());

        // Five unexported audit rows: one document, two products and two installments.
        assertEquals(5, BancoTeste.numero("SELECT COUNT(*) FROM dbsafras.auditoria_exportacao WHERE cpf_cnpj = ? AND exportado = ?", BancoTeste.CNPJ, 0));

        // The server renamed the file on delivery, so the second run gets an empty list and adds
        // nothing.
        new VerificaDocumentoEntradaApp().run();
        assertEquals(1, DAODocumentoMovimentacao.listaUltimos50Documentos().size(), "cada documento é importado uma vez");
    }
}
