/*
 * Tests the invoice DAO against three installments of one document worth 600. They are worth 100,
 * 200 and 300 and fall due on 10/03, 10/01 and 10/02/2027, so due-date order reads 200, 300, 100.
 * Here pago = 1 marks an open installment and pago = 0 a paid one. Each test starts from truncated
 * tables, and pagaFaturaDeValor is the shared step that pays one installment before listings,
 * reload, reversal and failure handling are checked.
 */
package valvorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valvorio.BancoTeste.data;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOFaturaTest {

    /**
     * Id returned when the parent document was saved; every installment, including the bulk
     * inserts, points at it.
     */
    int idDocumento;

    @BeforeEach
    void preparaDocumentoComTresFaturas() throws Exception {
        BancoTeste.empresa(BancoTeste.CNPJ);
        // Truncation makes ids and counts predictable, which the later checks depend on.
        BancoTeste.limpa("faturas", "documento_movimentacao", "auditoria_exportacao");
        DocumentoMovimentacao d = new DocumentoMovimentacao();
        d.setNumeroSerieDocumento("77/1");
        d.setValorTotalNota(600);
        d.setDataEmissaoDocumento(data("01/12/2026"));
        d.setDataSaidaDocumento(data("01/12/2026"));
        d.setDataLancamentoSistema(data("02/12/2026"));
        idDocumento = DAODocumentoMovimentacao.salva(d);
        // Due dates are not in parcel order, so a listing by due date yields 200, 300, 100 rather
        // than insertion order.
        String[] vencimentos = {"10/03/2027", "10/01/2027", "10/02/2027"};
        for (int i = 0; i < 3; i++) {
            Fatura f = new Fatura();
            f.setFkMovimentacao(idDocumento);
            f.setNumeroParcela(i + 1);
            f.setValor(100 * (i + 1));
            f.setDataVencimento(data(vencimentos[i]));
            // 1 marks the installment as open; paying it turns this into 0.
            f.setPago(1);
            f.setNumeroSerieDocumento("77/1");
            DAOFatura.salva(f);
        }
    }

    static List<Double> valores(List<Fatura> faturas) {
        return faturas.stream().map(Fatura::getValor).toList();
    }

    static Fatura pagaFaturaDeValor(double valor) throws Exception {
        // Picks the open installment with exactly that value; get() throws if none matches, for
        // example when it was already paid.
        Fatura f = DAOFatura.listaTodasFatuasAberto().stream().filter(x -> x.getValor() == valor).findFirst().get();
        f.setIdUsuarioPagamento(3);
        f.setDataPagamento(data("15/01/2027"));
        f.setJuros(5);
        // The paid amount is the value plus 5 of interest, so paying 300 stores 305.
        f.setValorPago(valor + 5);
        f.setFormaPagamento(2);
        f.setObservacao("pago no banco d'Oeste");
        DAOFatura.gravaInformacoesPagamento(f);
        return f;
    }

    @Test
    void salvaListaPagaEEstorna() throws Exception {
        List<Fatura> abertas = DAOFatura.listaTodasFatuasAberto();
        assertEquals(List.of(200.0, 300.0, 100.0), valores(abertas), "abertas em ordem de vencimento");
        assertEquals(idDocumento, abertas.get(0).getFkMovimentacao());
        assertEquals(600, abertas.get(0).getValorTotalNota(), 0.001);
        // Three saves give three audit rows whose script mentions the faturas table.
        assertEquals(3, BancoTeste.numero("SELECT COUNT(*) FROM dbsafras.auditoria_exportacao WHERE script LIKE ?", "%faturas%"));

        Fatura paga = pagaFaturaDeValor(300);
        assertEquals(List.of(200.0, 100.0), valores(DAOFatura.listaTodasFatuasAberto()));
        List<Fatura> pagas = DAOFatura.listaUltimasFaturasPagas();
        assertEquals(List.of(300.0), valores(pagas));
        // Reloading by id checks that every payment field made the round trip, and that the
        // document's launch date, 02/12/2026, comes back with the installment.
        Fatura lida = DAOFatura.buscaFaturaporId(paga.getIdFatura());
        assertEquals(0, lida.getPago());
        assertEquals(305, lida.getValorPago(), 0.001);
        assertEquals(5, lida.getJuros(), 0.001);
        assertEquals(2, lida.getFormaPagamento());
        assertEquals("pago no banco d'Oeste", lida.getObservacao());
        assertEquals(data("15/01/2027"), lida.getDataPagamento());
        assertEquals(data("02/12/2026"), lida.getDataLancamentoSistema());

        // Reversal sets pago back to 1 and zeroes the paid amount and interest, so both listings
        // return to their starting state.
        DAOFatura.estornaPagamento(lida);
        lida = DAOFatura.buscaFaturaporId(paga.getIdFatura());
        assertEquals(1, lida.getPago());
        assertEquals(0, lida.getValorPago(), 0.001);
        assertEquals(0, lida.getJuros(), 0.001);
        assertEquals(3, DAOFatura.listaTodasFatuasAberto().size());
        assertEquals(0, DAOFatura.listaUltimasFaturasPagas().size());
    }

    @Test
    void filtraAbertasEPagasPorVencimento() throws Exception {
        // The window from 01/01 to 28/02/2027 takes the January and February dues, 200 and 300,
        // and leaves out March's 100.
        assertEquals(List.of(200.0, 300.0), valores(DAOFatura.listaFaturasAbertoPorData(data("01/01/2027"), data("28/02/2027"))));
        pagaFaturaDeValor(200);
        assertEquals(List.of(300.0), valores(DAOFatura.listaFaturasAbertoPorData(data("01/01/2027"), data("28/02/2027"))));
        // The paid filter also goes by due date, not payment date: the 200 paid on 15/01 is found
        // by its due date 10/01, and a window starting 11/01 finds nothing.
        assertEquals(List.of(200.0), valores(DAOFatura.listaFaturasPagasPorData(data("10/01/2027"), data("10/01/2027"))));
        assertEquals(List.of(), valores(DAOFatura.listaFaturasPagasPorData(data("11/01/2027"), data("31/03/2027"))));
    }

    @Test
    void listaAsUltimasCemPagas() throws Exception {
        // Adds 101 paid rows worth 1 to 101, due i days after 2026-01-01, next to the three open
        // ones from setup; only 100 may be listed.
        for (int i = 1; i <= 101; i++) {
            BancoTeste.executa("INSERT INTO dbsafras.faturas (fk_documento_movimentacao, valor, data_vencimento, pago)"
                    + " VALUES (?, ?, DATE_ADD('2026-01-01', INTERVAL ? DAY), 0)", idDocumento, i, i);
        }
        List<Double> pagas = valores(DAOFatura.listaUltimasFaturasPagas());
        assertEquals(100, pagas.size());
        // The cut keeps the latest due dates, so value 101 (latest) is in and value 1 (earliest)
        // is out.
        assertTrue(pagas.contains(101.0), "a paga de vencimento mais recente entra");
        assertFalse(pagas.contains(1.0), "a de vencimento mais antigo fica de fora");
    }

    @Test
    void falhaAoGravarChegaAQuemChamou() throws Exception {
        // A paid value without a payment date must fail, and an open count still at 3 shows the
        // failed update changed nothing.
        Fatura aberta = DAOFatura.listaTodasFatuasAberto().get(0);
        aberta.setValorPago(200);
        assertThrows(RuntimeException.class, () -> DAOFatura.gravaInformacoesPagamento(aberta), "pagamento sem data");
        assertEquals(3, DAOFatura.listaTodasFatuasAberto().size());

        Fatura semVencimento = new Fatura();
        semVencimento.setFkMovimentacao(idDocumento);
        semVencimento.setValor(50);
        // An installment without a due date cannot be saved, and the open count staying at 3 shows
        // no partial row was left behind.
        assertThrows(RuntimeException.class, () -> DAOFatura.salva(semVencimento), "parcela sem vencimento");
        assertEquals(3, DAOFatura.listaTodasFatuasAberto().size());
    }
}
