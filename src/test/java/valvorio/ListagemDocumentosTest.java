/*
 * Tests the listings of entry and exit documents: newest first, filtered by a date range in which
 * the last argument picks the date column, and the exit documents linked to a plot with their
 * summed cost. Each test truncates its tables, so only the rows it adds are seen. Both helpers
 * store notes with an apostrophe to check that quotes survive.
 */
package valvorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static valvorio.BancoTeste.data;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ListagemDocumentosTest {

    @BeforeEach
    void limpa() throws Exception {
        BancoTeste.empresa(BancoTeste.CNPJ);
        BancoTeste.limpa("documento_movimentacao", "documento_movimentacao_saida", "auditoria_exportacao");
    }

    /**
     * Uses the emission date as the exit date too, so only emission and launch dates vary, and
     * those are what the date-type flag tells apart.
     */
    static void entrada(String numero, String emissao, String lancamento) throws Exception {
        DocumentoMovimentacao d = new DocumentoMovimentacao();
        d.setNumeroSerieDocumento(numero);
        d.setInformacoesComplementares("Entrega na várzea d'água");
        d.setDataEmissaoDocumento(data(emissao));
        d.setDataSaidaDocumento(data(emissao));
        d.setDataLancamentoSistema(data(lancamento));
        DAODocumentoMovimentacao.salva(d);
    }

    static void saida(String descricao, int talhao, int status, double custo, String dataSaida, String lancamento) throws Exception {
        DocumentoMovimentacaoSaida d = new DocumentoMovimentacaoSaida();
        d.setDescricao(descricao);
        d.setObservacao("Saída do galpão d'Oeste");
        d.setFkTalhao(talhao);
        d.setStatus(status);
        d.setCustoTotalSaida(custo);
        d.setDataSaidaDate(data(dataSaida));
        d.setDataLancamento(data(lancamento));
        DAODocumentoMovimentacaoSaida.salva(d);
    }

    @Test
    void listaDocumentosDeEntradaPorEmissaoOuLancamento() throws Exception {
        entrada("1/1", "01/11/2026", "20/12/2026");
        entrada("2/1", "15/11/2026", "16/11/2026");
        entrada("3/1", "01/12/2026", "03/12/2026");

        // Newest first by emission: 3/1 (01/12) before 2/1 (15/11) before 1/1 (01/11), even though
        // 1/1 has the latest launch date.
        assertEquals(List.of("3/1", "2/1", "1/1"), numeros(DAODocumentoMovimentacao.listaUltimos50Documentos()));
        // Type 0 filters on emission date, so November holds 1/1 and 2/1.
        assertEquals(List.of("2/1", "1/1"), numeros(DAODocumentoMovimentacao.listaDataTipoData(data("01/11/2026"), data("30/11/2026"), 0)));
        // Type 1 filters on launch date, and only 2/1 was launched in November; 1/1 was launched
        // on 20/12 and 3/1 on 03/12.
        assertEquals(List.of("2/1"), numeros(DAODocumentoMovimentacao.listaDataTipoData(data("01/11/2026"), data("30/11/2026"), 1)));
        assertEquals("Entrega na várzea d'água", DAODocumentoMovimentacao.listaUltimos50Documentos().get(0).getInformacoesComplementares());
    }

    @Test
    void listaDocumentosDeSaidaECustoDoTalhao() throws Exception {
        // A and C have launch dates that differ from their exit dates, so the type flag changes
        // which documents match.
        saida("A", 1, 0, 100, "05/11/2026", "06/12/2026");
        saida("B", 1, 1, 40, "10/11/2026", "10/11/2026");
        saida("C", 1, 0, 60.5, "20/11/2026", "21/11/2026");
        saida("D", 2, 0, 7, "02/12/2026", "02/12/2026");

        // Newest exit date first: D (02/12), C (20/11), B (10/11), A (05/11).
        assertEquals(List.of("D", "C", "B", "A"), descricoes(DAODocumentoMovimentacaoSaida.listaUltimos50()));
        // Type 0 uses the exit date, so A, B and C fall in November.
        assertEquals(List.of("C", "B", "A"), descricoes(DAODocumentoMovimentacaoSaida.listaDataTipoData(data("01/11/2026"), data("30/11/2026"), 0)));
        // Type 1 uses the launch date, and A was launched on 06/12, so only C and B remain.
        assertEquals(List.of("C", "B"), descricoes(DAODocumentoMovimentacaoSaida.listaDataTipoData(data("01/11/2026"), data("30/11/2026"), 1)));
        // Plot 1 holds A, B and C, but only the status-0 documents A and C are listed, oldest
        // first; the cost sum matches this with 100 + 60.5 = 160.5, without B's 40.
        assertEquals(List.of("A", "C"), descricoes(DAODocumentoMovimentacaoSaida.listaDocumentosVinculadosTalhao(1)));
        assertEquals(160.5, DAODocumentoMovimentacaoSaida.somaTotalCustoTalhao(1), 0.001);
        assertEquals(7, DAODocumentoMovimentacaoSaida.somaTotalCustoTalhao(2), 0.001);
        // getDataSaida returns the date as yyyy-MM-dd text, unlike the Date given to
        // setDataSaidaDate.
        assertEquals("2026-11-05", DAODocumentoMovimentacaoSaida.listaDocumentosVinculadosTalhao(1).get(0).getDataSaida());
        assertEquals("Saída do galpão d'Oeste", DAODocumentoMovimentacaoSaida.listaUltimos50().get(0).getObservacao());
    }

    static List<String> numeros(List<DocumentoMovimentacao> documentos) {
        return documentos.stream().map(DocumentoMovimentacao::getNumeroSerieDocumento).toList();
    }

    static List<String> descricoes(List<DocumentoMovimentacaoSaida> documentos) {
        return documentos.stream().map(DocumentoMovimentacaoSaida::getDescricao).toList();
    }
}
