package valvorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static valvorio.BancoTeste.data;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOFaturaTest {

    int idDocumento;

    @BeforeEach
    void preparaDocumentoComTresFaturas() throws Exception {
        BancoTeste.empresa(BancoTeste.CNPJ);
        BancoTeste.limpa("faturas", "documento_movimentacao", "auditoria_exportacao");
        DocumentoMovimentacao d = new DocumentoMovimentacao();
        d.setNumeroSerieDocumento("77/1");
        d.setValorTotalNota(600);
        d.setDataEmissaoDocumento(data("01/12/2026"));
        d.setDataSaidaDocumento(data("01/12/2026"));
        d.setDataLancamentoSistema(data("02/12/2026"));
        idDocumento = DAODocumentoMovimentacao.salva(d);
        String[] vencimentos = {"10/03/2027", "10/01/2027", "10/02/2027"};
        for (int i = 0; i < 3; i++) {
            Fatura f = new Fatura();
            f.setFkMovimentacao(idDocumento);
            f.setNumeroParcela(i + 1);
            f.setValor(100 * (i + 1));
            f.setDataVencimento(data(vencimentos[i]));
            f.setPago(1);
            f.setNumeroSerieDocumento("77/1");
            DAOFatura.salva(f);
        }
    }

    static List<Double> valores(List<Fatura> faturas) {
        return faturas.stream().map(Fatura::getValor).toList();
    }

    static Fatura pagaFaturaDeValor(double valor) throws Exception {
        Fatura f = DAOFatura.listaTodasFatuasAberto().stream().filter(x -> x.getValor() == valor).findFirst().get();
        f.setIdUsuarioPagamento(3);
        f.setDataPagamento(data("15/01/2027"));
        f.setJuros(5);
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
        assertEquals(3, BancoTeste.numero("SELECT COUNT(*) FROM dbsafras.auditoria_exportacao WHERE script LIKE ?", "%faturas%"));

        Fatura paga = pagaFaturaDeValor(300);
        assertEquals(List.of(200.0, 100.0), valores(DAOFatura.listaTodasFatuasAberto()));
        List<Fatura> pagas = DAOFatura.listaUltimasFaturasPagas();
        assertEquals(List.of(300.0), valores(pagas));
        Fatura lida = DAOFatura.buscaFaturaporId(paga.getIdFatura());
        assertEquals(0, lida.getPago());
        assertEquals(305, lida.getValorPago(), 0.001);
        assertEquals(5, lida.getJuros(), 0.001);
        assertEquals(2, lida.getFormaPagamento());
        assertEquals("pago no banco d'Oeste", lida.getObservacao());
        assertEquals(data("15/01/2027"), lida.getDataPagamento());
        assertEquals(data("02/12/2026"), lida.getDataLancamentoSistema());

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
        assertEquals(List.of(200.0, 300.0), valores(DAOFatura.listaFaturasAbertoPorData(data("01/01/2027"), data("28/02/2027"))));
        pagaFaturaDeValor(200);
        assertEquals(List.of(300.0), valores(DAOFatura.listaFaturasAbertoPorData(data("01/01/2027"), data("28/02/2027"))));
        assertEquals(List.of(200.0), valores(DAOFatura.listaFaturasPagasPorData(data("10/01/2027"), data("10/01/2027"))));
        assertEquals(List.of(), valores(DAOFatura.listaFaturasPagasPorData(data("11/01/2027"), data("31/03/2027"))));
    }
}
