/*
 * Tests the plot DAO: saving, listing by farm and harvest (all plots or only status 1), lookup by
 * id, editing, and linking tickets to plots. Plots are saved through the talhao helper, which the
 * exit-document tests also use. Ids are read back from listings in insertion order instead of from
 * the saved object.
 */
package valvorio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOTalhaoTest {

    @BeforeEach
    void limpa() throws Exception {
        BancoTeste.limpa("talhao", "talhao_has_ticketes");
    }

    /**
     * Every plot gets the same note containing an apostrophe, so each save and read also checks
     * that the quote survives the SQL round trip.
     */
    static Talhao talhao(int fazenda, int safra, String descricao, double tamanho, int status) {
        Talhao t = new Talhao();
        t.setFkFazenda(fazenda);
        t.setFkSafra(safra);
        t.setDescricao(descricao);
        t.setTamanho(tamanho);
        t.setObservacao("várzea d'água");
        t.setStatus(status);
        DAOTalhao.salva(t);
        return t;
    }

    static List<String> descricoes(List<Talhao> talhoes) {
        return talhoes.stream().map(Talhao::getDescricao).toList();
    }

    @Test
    void salvaListaBuscaEEdita() {
        // Two plots match farm 1 and harvest 1; the other two differ by farm or by harvest and
        // must not appear.
        talhao(1, 1, "Talhão d'Oeste", 30, 1);
        talhao(1, 1, "Baixada", 10, 0);
        talhao(2, 1, "Outra fazenda", 5, 1);
        talhao(1, 2, "Outra safra", 5, 1);

        assertEquals(List.of("Talhão d'Oeste", "Baixada"), descricoes(DAOTalhao.listaTalhaoFazendaSafra(1, 1)));
        // Only status 1 counts as active, so Baixada, saved with status 0, drops out.
        List<Talhao> ativos = DAOTalhao.listaTalhaoFazendaSafraAtivos(1, 1);
        assertEquals(List.of("Talhão d'Oeste"), descricoes(ativos));
        assertEquals(30, ativos.get(0).getTamanho(), 0.001);

        // Index 1 is Baixada because the listing returns plots in insertion order.
        int idBaixada = DAOTalhao.listaTalhaoFazendaSafra(1, 1).get(1).getIdTalhao();
        Talhao baixada = DAOTalhao.listaTalhaoId(idBaixada);
        assertEquals("várzea d'água", baixada.getObservacao());
        assertEquals(1, baixada.getFkFazenda());
        baixada.setDescricao("Baixada do João");
        baixada.setTamanho(12.5);
        baixada.setStatus(1);
        DAOTalhao.editaDadosTalhao(baixada);

        Talhao editado = DAOTalhao.listaTalhaoId(idBaixada);
        assertEquals("Baixada do João", editado.getDescricao());
        assertEquals(12.5, editado.getTamanho(), 0.001);
        // The edit set Baixada's status to 1, so both plots are now active.
        assertEquals(2, DAOTalhao.listaTalhaoFazendaSafraAtivos(1, 1).size());
    }

    @Test
    void vinculaBuscaEDesvinculaTicket() {
        talhao(1, 1, "Norte", 30, 1);
        talhao(1, 1, "Sul", 10, 1);
        List<Talhao> talhoes = DAOTalhao.listaTalhaoFazendaSafra(1, 1);
        int norte = talhoes.get(0).getIdTalhao();
        int sul = talhoes.get(1).getIdTalhao();

        // Ticket 55 goes to Norte and ticket 56 to Sul, and each lookup by ticket returns the
        // linked plot.
        DAOTalhao.vincularTicketTalhao(55, norte);
        DAOTalhao.vincularTicketTalhao(56, sul);
        assertEquals(norte, DAOTalhao.buscaPorVinculoTicket(55).getIdTalhao());
        assertEquals(sul, DAOTalhao.buscaPorVinculoTicket(56).getIdTalhao());

        // Unlinking takes the plot id first and then the ticket; afterwards ticket 55 resolves to
        // an empty plot with id 0, while 56 is untouched.
        DAOTalhao.excluiVinculoTicketTalhao(norte, 55);
        assertEquals(0, DAOTalhao.buscaPorVinculoTicket(55).getIdTalhao());
        assertEquals(sul, DAOTalhao.buscaPorVinculoTicket(56).getIdTalhao());
    }
}
