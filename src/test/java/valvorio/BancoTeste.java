/*
 * Test helpers that run parameterized SQL on the shared Conectora connection and start a local
 * HTTP server, once per JVM, that answers as the web services. Every SQL helper goes through
 * prepara, which binds each extra argument by position. texto reads the first column of the first
 * row, and numero parses that text. servidorWeb points the valvorio.ws.safras and
 * valvorio.ws.servico properties at the server's port, so tests call it in setup before the code
 * under test contacts the services.
 */
package valvorio;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import servidorweb.ServidorWeb;

/** Apoio dos testes: SQL com parâmetros no banco dbsafras e o substituto dos web services no mesmo processo. */
class BancoTeste {

    /**
     * The same CNPJ with and without punctuation; the digits-only form names the company's folder
     * on the local server.
     */
    static final String CNPJ = "12.345.678/0001-90";
    static final String CNPJ_DIGITOS = "12345678000190";
    /**
     * Null until the first servidorWeb call, and its non-null value is what keeps a second server
     * from starting.
     */
    static Path pastaWeb;

    /**
     * TRUNCATE empties each table and resets its auto-increment, which tests rely on when they
     * expect ids such as 1 and 2.
     */
    static void limpa(String... tabelas) throws Exception {
        for (String tabela : tabelas) {
            executa("TRUNCATE TABLE dbsafras." + tabela);
        }
    }

    static void executa(String sql, Object... valores) throws Exception {
        // Try-with-resources closes the statement, while the shared connection it came from is
        // left open.
        try (PreparedStatement ps = prepara(sql, valores)) {
            ps.executeUpdate();
        }
    }

    static String texto(String sql, Object... valores) throws Exception {
        try (PreparedStatement ps = prepara(sql, valores); ResultSet rs = ps.executeQuery()) {
            // Gives null when the query returns no row, and also when the first column of that row
            // is SQL NULL.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    static double numero(String sql, Object... valores) throws Exception {
        String valor = texto(sql, valores);
        // A missing row or a NULL gives 0 instead of an exception, and COUNT(*) text such as "3"
        // becomes 3.0.
        return valor == null ? 0 : Double.parseDouble(valor);
    }

    static PreparedStatement prepara(String sql, Object... valores) throws Exception {
        PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql);
        for (int i = 0; i < valores.length; i++) {
            // JDBC parameters are 1-based, so valores[0] binds to the first ?.
            ps.setObject(i + 1, valores[i]);
        }
        return ps;
    }

    static Date data(String ddMMyyyy) throws Exception {
        // Uses the application's own date conversion, so expected dates compare equal to the ones
        // the DAOs store and return.
        return Data.converteDataParaPadrãoBanco(ddMMyyyy);
    }

    static void empresa(String cpfCnpj) throws Exception {
        // Leaves exactly one company row, with id 1, carrying the CNPJ that later audit rows are
        // checked against.
        limpa("empresa");
        executa("INSERT INTO dbsafras.empresa (id_empresa, nome, cpf_cnpj) VALUES (?, ?, ?)", 1, "Fazenda Teste", cpfCnpj);
    }

    //INICIA (UMA VEZ) O SUBSTITUTO DOS WEB SERVICES NUMA PORTA LIVRE E APONTA AS CONFIGURAÇÕES PARA ELE
    static synchronized Path servidorWeb() throws Exception {
        // The synchronized null check starts the server only once, even when several test classes
        // call this.
        if (pastaWeb == null) {
            pastaWeb = Files.createTempDirectory("valvorio-ws");
            // Port 0 lets the operating system pick a free port, which is read back on the next
            // line.
            HttpServer servidor = ServidorWeb.inicia(0, pastaWeb);
            String base = "http://localhost:" + servidor.getAddress().getPort() + "/webresources/";
            System.setProperty("valvorio.ws.safras", base + "safras/");
            System.setProperty("valvorio.ws.servico", base + "servico/");
        }
        // Runs on every call, not only the first, so the company folder exists before files are
        // dropped in; without it the server's export answers 2.
        Files.createDirectories(pastaWeb.resolve(CNPJ_DIGITOS));
        return pastaWeb.resolve(CNPJ_DIGITOS);
    }

    //DEIXA UM DOCUMENTO NO SERVIDOR COMO O APLICATIVO DEIXARIA (tipo = saida ou entrada)
    static void deixaDocumento(String tipo, String nome, Object documentoApp) throws Exception {
        Path pasta = Files.createDirectories(servidorWeb().resolve(tipo));
        // Gson writes the app object as JSON, and the server hands out each .json file only once,
        // so a file written here is delivered on the next fetch only.
        Files.writeString(pasta.resolve(nome + ".json"), new com.google.gson.Gson().toJson(documentoApp));
    }
}
