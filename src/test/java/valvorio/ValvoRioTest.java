/*
 * Runs the whole service once, end to end. It leaves one exit document and one entry document on
 * the local web server and starts ValvoRio.main in a thread. Once that thread is sleeping between
 * cycles, it is interrupted. The test then checks that both documents were imported and every
 * audit row was exported.
 */
package valvorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ValvoRioTest {

    //O SERVIÇO TERMINOU O CICLO QUANDO ESTÁ PARADO NO SLEEP DE DOIS MINUTOS
    static boolean dormindo(Thread servico) {
        // TIMED_WAITING alone also covers timed waits other than sleep, so the stack must show a
        // sleep frame as well.
        return servico.getState() == Thread.State.TIMED_WAITING
                && Arrays.stream(servico.getStackTrace()).anyMatch(f -> f.getMethodName().startsWith("sleep"));
    }

    @Test
    void umCicloImportaSaidaEEntradaEExportaAAuditoria() throws Exception {
        Path pasta = BancoTeste.servidorWeb();
        Files.deleteIfExists(pasta.resolve("exportados.sql"));
        BancoTeste.empresa(BancoTeste.CNPJ);
        BancoTeste.limpa("documento_movimentacao", "produtos_documento_movimentacao", "faturas", "talhao",
                "documento_movimentacao_saida", "produtos_docuemnto_movimentacao_saida", "auditoria_exportacao");
        // Exit document for farm 1 that names plot 7, so it is saved on plot 7 even though the
        // plots table was just emptied.
        BancoTeste.deixaDocumento("saida", "servico", VerificaDocumentoSaidaAppTest.saida(1, 7, 3));
        BancoTeste.deixaDocumento("entrada", "servico", VerificaDocumentoEntradaAppTest.documentoComDoisProdutosEDuasFaturas());

        Thread servico = new Thread(() -> {
            try {
                // main keeps cycling; the interrupt below ends its sleep with
                // InterruptedException, which is caught here so the thread ends quietly.
                ValvoRio.main(new String[0]);
            } catch (InterruptedException fim) {
            }
        });
        servico.start();
        // Polls every 100 ms, at most 300 times, which is the 30 s limit.
        for (int i = 0; i < 300 && !dormindo(servico); i++) {
            Thread.sleep(100);
        }
        assertTrue(dormindo(servico), "o ciclo não terminou em 30 s");
        servico.interrupt();
        servico.join(5000);

        assertEquals(1, DAODocumentoMovimentacaoSaida.listaDocumentosVinculadosTalhao(7).size());
        assertEquals(1, DAODocumentoMovimentacao.listaUltimos50Documentos().size());
        // The entry document carries two installments, and both are still open.
        assertEquals(2, DAOFatura.listaTodasFatuasAberto().size());
        // SAÍDA: DOCUMENTO + PRODUTO + BAIXA; ENTRADA: DOCUMENTO + 2 PRODUTOS + 2 FATURAS; TODOS EXPORTADOS
        assertEquals(0, BancoTeste.numero("SELECT COUNT(*) FROM dbsafras.auditoria_exportacao WHERE exportado = ?", 0));
        // Each exported audit row adds one line to exportados.sql, so 3 + 5 = 8.
        assertEquals(3 + 5, Files.readAllLines(pasta.resolve("exportados.sql")).size());
    }
}
