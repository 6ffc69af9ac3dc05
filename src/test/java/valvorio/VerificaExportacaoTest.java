/*
 * Tests the export step, which sends each pending audit row's script to the web server and marks
 * the row exported on answer 0. The server appends scripts to the company's exportados.sql. It
 * answers 1 for an empty script and 2 when the CNPJ has no folder. Either answer stops the run and
 * leaves the rows pending.
 */
package valvorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VerificaExportacaoTest {

    /**
     * File that the server appends exported scripts to; it is deleted before each test so the line
     * counts start from zero.
     */
    Path exportados;

    @BeforeEach
    void limpa() throws Exception {
        exportados = BancoTeste.servidorWeb().resolve("exportados.sql");
        Files.deleteIfExists(exportados);
        BancoTeste.empresa(BancoTeste.CNPJ);
        BancoTeste.limpa("auditoria_exportacao", "talhao");
    }

    /**
     * Saves an audit row directly without running its script; the date fields are fixed values
     * that no assertion reads.
     */
    static void auditoria(String script, String cpfCnpj) {
        AuditoriaExportacao a = new AuditoriaExportacao();
        a.setScript(script);
        a.setDataMovimentacao("12/12/2026 08:00");
        a.setData(new java.sql.Date(0));
        a.setCpfCnpj(cpfCnpj);
        DAOAuditoriaExportacao.salva(a);
    }

    static double pendentes() throws Exception {
        return BancoTeste.numero("SELECT COUNT(*) FROM dbsafras.auditoria_exportacao WHERE exportado = ?", 0);
    }

    @Test
    void exportaPendentesEMarcaExportados() throws Exception {
        // saveComAuditoriaExportacao runs the SQL and records it for export, and the second script
        // escapes the quote inside d'Oeste.
        Saude.saveComAuditoriaExportacao("INSERT INTO `dbsafras`.`talhao` (`descricao`, `status`) VALUES ('Norte', '1');");
        Saude.saveComAuditoriaExportacao("UPDATE `dbsafras`.`talhao` SET `descricao`='d\\'Oeste' WHERE `id_talhao`='1';");
        new VerificaExportacao().run();

        assertEquals(0, pendentes());
        // Row 2 is the UPDATE, and its export time is stored as text of the form NN/NN/NNNN NN:NN.
        String exportado = BancoTeste.texto("SELECT data_exportacao FROM dbsafras.auditoria_exportacao WHERE id_auditoria_exportacao = ?", 2);
        assertTrue(exportado.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"), exportado);
        // Scripts are written in insertion order, one per line, exactly as they were run, with the
        // backslash escape kept.
        assertEquals(List.of("INSERT INTO `dbsafras`.`talhao` (`descricao`, `status`) VALUES ('Norte', '1');",
                "UPDATE `dbsafras`.`talhao` SET `descricao`='d\\'Oeste' WHERE `id_talhao`='1';"), Files.readAllLines(exportados));
        assertEquals("d'Oeste", DAOTalhao.listaTalhaoId(1).getDescricao());

        // Rows already marked exported are not sent again, so the file keeps its two lines.
        new VerificaExportacao().run();
        assertEquals(2, Files.readAllLines(exportados).size(), "nada pendente: nada é reenviado");
    }

    @Test
    void paraNaRespostaUmOuDois() throws Exception {
        // The empty script is sent first and gets answer 1, so the valid second row is never sent.
        auditoria("", BancoTeste.CNPJ);
        auditoria("DELETE FROM `dbsafras`.`talhao` WHERE `id_talhao`=§1§;", BancoTeste.CNPJ);
        new VerificaExportacao().run();
        assertEquals(2, pendentes(), "resposta 1 (sem script) encerra a exportação");

        BancoTeste.limpa("auditoria_exportacao");
        // The first row's CNPJ has no folder on the server, so answer 2 stops the run before the
        // valid second row.
        auditoria("DELETE FROM `dbsafras`.`talhao` WHERE `id_talhao`=§1§;", "98.765.432/0001-10");
        auditoria("DELETE FROM `dbsafras`.`talhao` WHERE `id_talhao`=§2§;", BancoTeste.CNPJ);
        new VerificaExportacao().run();
        assertEquals(2, pendentes(), "resposta 2 (banco de exportação não encontrado) encerra a exportação");
        // No file means that no script from either run reached the company folder.
        assertFalse(Files.exists(exportados));
    }
}
