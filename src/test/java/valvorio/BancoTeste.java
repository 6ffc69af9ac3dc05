package valvorio;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

/** Apoio dos testes: SQL com parâmetros no banco dbsafras. */
class BancoTeste {

    static final String CNPJ = "12.345.678/0001-90";

    static void limpa(String... tabelas) throws Exception {
        for (String tabela : tabelas) {
            executa("TRUNCATE TABLE dbsafras." + tabela);
        }
    }

    static void executa(String sql, Object... valores) throws Exception {
        try (PreparedStatement ps = prepara(sql, valores)) {
            ps.executeUpdate();
        }
    }

    static String texto(String sql, Object... valores) throws Exception {
        try (PreparedStatement ps = prepara(sql, valores); ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    static double numero(String sql, Object... valores) throws Exception {
        String valor = texto(sql, valores);
        return valor == null ? 0 : Double.parseDouble(valor);
    }

    static PreparedStatement prepara(String sql, Object... valores) throws Exception {
        PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql);
        for (int i = 0; i < valores.length; i++) {
            ps.setObject(i + 1, valores[i]);
        }
        return ps;
    }

    static Date data(String ddMMyyyy) throws Exception {
        return Data.converteDataParaPadrãoBanco(ddMMyyyy);
    }

    static void empresa(String cpfCnpj) throws Exception {
        limpa("empresa");
        executa("INSERT INTO dbsafras.empresa (id_empresa, nome, cpf_cnpj) VALUES (?, ?, ?)", 1, "Fazenda Teste", cpfCnpj);
    }
}
