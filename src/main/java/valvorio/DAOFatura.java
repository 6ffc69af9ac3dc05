/*
 * Reads and writes invoice installment rows in the faturas table by building SQL text and passing
 * it to Saude, which runs queries through busca and writes through saveComAuditoriaExportacao.
 * Every read query joins faturas to documento_movimentacao on the movement document key, and the
 * joined columns are mapped onto a Fatura by name. The code treats pago = 1 as open and pago = 0
 * as paid: salva stores whatever pago the caller set, gravaInformacoesPagamento moves a row to 0,
 * and estornaPagamento moves it back to 1. Text values go through literal before being placed
 * inside quotes.
 */
package valvorio;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DAOFatura {

    /**
     * Accepts any SELECT whose rows carry both faturas and documento_movimentacao columns, because
     * fields from both tables are read by name, and a missing column raises SQLException. It
     * returns an empty list when the result set is null or has no rows, and null when a
     * SQLException occurs, so callers must handle both cases.
     */
    public static List<Fatura> pegaDoBanco(String sql) {
        List<Fatura> listaFaturas = new ArrayList<>();
        try {
            ResultSet rs = Saude.busca(sql);
            if (rs != null) {
                while (rs.next()) {
                    Fatura f = new Fatura();
                    f.setIdFatura(rs.getInt("id_fatura"));
                    f.setFkMovimentacao(rs.getInt("fk_documento_movimentacao"));
                    f.setNumeroParcela(rs.getInt("parcela_numero"));
                    f.setValor(rs.getDouble("valor"));
                    f.setDataVencimento(rs.getDate("data_vencimento"));
                    f.setTipo(rs.getInt("tipo"));
                    f.setPago(rs.getInt("pago"));
                    f.setNumeroSerieDocumento(rs.getString("numero_serie_documento"));
                    f.setIdUsuarioPagamento(rs.getInt("id_usuario_pagamento"));
                    f.setDataPagamento(rs.getDate("data_pagamento"));
                    f.setJuros(rs.getDouble("juros"));
                    f.setMultas(rs.getDouble("multas"));
                    f.setOutrosValores(rs.getDouble("outros_valores"));
                    f.setDesconto(rs.getDouble("descontos"));
                    f.setObservacao(rs.getString("observacao"));
                    f.setValorPago(rs.getDouble("valor_total_pago"));
                    f.setFormaPagamento(rs.getInt("forma_pagamento"));
                    f.setFkFornecedor(rs.getInt("fk_fornecedor"));
                    f.setFkCliente(rs.getInt("fk_cliente"));
                    f.setFkFazenda(rs.getInt("fk_fazenda"));
                    f.setTipoDocumento(rs.getInt("tipo_documento"));
                    f.setDataEmissaoDocumento(rs.getDate("data_emissao_documento"));
                    f.setValorTotalNota(rs.getDouble("valor_total_nota"));                    
                    listaFaturas.add(f);
                }
            }
            return listaFaturas;
        } catch (SQLException ex) {
            // The failure is printed and turned into null rather than rethrown.
            System.out.println("Erro ao lista faturas do banco: " + ex);
            return null;
        }
    }

    /**
     * Inserts one installment with only its identifying and due fields, so the payment columns
     * take the table's defaults. Numbers and the due date are written in their string form inside
     * quotes, which means the date column receives the Date's toString; for a java.sql.Date that
     * is yyyy-mm-dd.
     */
    public static void salva(Fatura f) {
        String sql = "INSERT INTO `dbsafras`.`faturas` "
                + "(`fk_documento_movimentacao`, `parcela_numero`, `valor`, `data_vencimento`, `tipo`, `pago`, `numero_serie_documento`) VALUES "
                + "('" + f.getFkMovimentacao() + "', "
                + "'" + f.getNumeroParcela() + "', "
                + "'" + f.getValor() + "', "
                + "'" + f.getDataVencimento() + "', "
                + "'" + f.getTipo() + "', "
                + "'" + f.getPago() + "', "
                + "'" + literal(f.getNumeroSerieDocumento()) + "');";
        try {
            // The error is logged and then rethrown, so the caller still sees the failure.
            Saude.saveComAuditoriaExportacao(sql);
        } catch (Exception ex) {
            System.out.println("Erro ao salvar fatura no documento: " + ex);
            throw ex;
        }
    }

    /**
     * Lists every open installment (pago = 1) across all documents, with the earliest due date
     * first.
     */
    public static List<Fatura> listaTodasFatuasAberto() {
        String sql = "SELECT faturas.*, documento_movimentacao.* "
                + "FROM faturas "
                + "INNER JOIN documento_movimentacao ON faturas.fk_documento_movimentacao = documento_movimentacao.id_documento_movimentacao "
                + "where faturas.pago = '1' "
                + "ORDER BY data_vencimento ASC;";
        List<Fatura> listaFaturas = new ArrayList<>();
        // The empty list is replaced by pegaDoBanco's result, so this method can still return null
        // after a query error.
        listaFaturas = pegaDoBanco(sql);
        return listaFaturas;
    }

    /**
     * Works like listaTodasFatuasAberto but keeps only due dates between the two bounds, and
     * BETWEEN includes both ends. Each bound is quoted through its toString, so java.sql.Date
     * values, such as those from Data.converteDataParaPadrãoBanco, arrive as yyyy-mm-dd text.
     */
    public static List<Fatura> listaFaturasAbertoPorData(Date dataInicial, Date dataFinal) {
        String sql = "SELECT faturas.*, documento_movimentacao.* "
                + "FROM faturas "
                + "INNER JOIN documento_movimentacao ON faturas.fk_documento_movimentacao = documento_movimentacao.id_documento_movimentacao "
                + "WHERE faturas.pago = '1' AND data_vencimento BETWEEN ('" + dataInicial + "') AND ('" + dataFinal + "') "
                + "ORDER BY data_vencimento ASC;";
        List<Fatura> listaFaturas = new ArrayList<>();
        listaFaturas = pegaDoBanco(sql);
        return listaFaturas;
    }

    /**
     * Returns at most 100 paid installments (pago = 0), newest due date first; rows past the
     * hundredth are never fetched.
     */
    public static List<Fatura> listaUltimasFaturasPagas() {
        String sql = "SELECT faturas.*, documento_movimentacao.* "
                + "FROM faturas "
                + "INNER JOIN documento_movimentacao ON faturas.fk_documento_movimentacao = documento_movimentacao.id_documento_movimentacao "
                + "where faturas.pago = '0' "
                + "ORDER BY data_vencimento DESC "
                + "LIMIT 100;";
        List<Fatura> listaFaturas = new ArrayList<>();
        listaFaturas = pegaDoBanco(sql);
        return listaFaturas;
    }

    /**
     * Filters paid installments by due date, not by payment date, within the inclusive range,
     * oldest first.
     */
    public static List<Fatura> listaFaturasPagasPorData(Date dataInicial, Date dataFinal) {
        String sql = "SELECT faturas.*, documento_movimentacao.* "
                + "FROM faturas "
                + "INNER JOIN documento_movimentacao ON faturas.fk_documento_movimentacao = documento_movimentacao.id_documento_movimentacao "
                + "WHERE faturas.pago = '0' AND data_vencimento BETWEEN ('" + dataInicial + "') AND ('" + dataFinal + "') "
                + "ORDER BY data_vencimento ASC;";
        List<Fatura> listaFaturas = new ArrayList<>();
        listaFaturas = pegaDoBanco(sql);
        return listaFaturas;
    }

    /**
     * Loads one installment by id and also reads data_lancamento_sistema, which pegaDoBanco does
     * not map. When no row matches, the Fatura created here is returned unfilled instead of null;
     * null is returned only after a SQLException.
     */
    public static Fatura buscaFaturaporId(int idFatura) {
        Fatura f = new Fatura();
        String sql = "SELECT faturas.*, documento_movimentacao.* "
                + "FROM faturas "
                + "INNER JOIN documento_movimentacao ON faturas.fk_documento_movimentacao = documento_movimentacao.id_documento_movimentacao "
                + "WHERE id_fatura = '" + idFatura + "';";
        try {
            ResultSet rs = Saude.busca(sql);
            if (rs != null) {
                // Only the first row is read.
                if (rs.next()) {
                    f.setIdFatura(rs.getInt("id_fatura"));
                    f.setFkMovimentacao(rs.getInt("fk_documento_movimentacao"));
                    f.setNumeroParcela(rs.getInt("parcela_numero"));
                    f.setValor(rs.getDouble("valor"));
                    f.setDataVencimento(rs.getDate("data_vencimento"));
                    f.setTipo(rs.getInt("tipo"));
                    f.setPago(rs.getInt("pago"));
                    f.setNumeroSerieDocumento(rs.getString("numero_serie_documento"));
                    f.setIdUsuarioPagamento(rs.getInt("id_usuario_pagamento"));
                    f.setDataPagamento(rs.getDate("data_pagamento"));
                    f.setJuros(rs.getDouble("juros"));
                    f.setMultas(rs.getDouble("multas"));
                    f.setOutrosValores(rs.getDouble("outros_valores"));
                    f.setDesconto(rs.getDouble("descontos"));
                    f.setObservacao(rs.getString("observacao"));
                    f.setValorPago(rs.getDouble("valor_total_pago"));
                    f.setFormaPagamento(rs.getInt("forma_pagamento"));
                    f.setFkFornecedor(rs.getInt("fk_fornecedor"));
                    f.setFkCliente(rs.getInt("fk_cliente"));
                    f.setFkFazenda(rs.getInt("fk_fazenda"));
                    f.setTipoDocumento(rs.getInt("tipo_documento"));
                    f.setDataEmissaoDocumento(rs.getDate("data_emissao_documento"));
                    f.setValorTotalNota(rs.getDouble("valor_total_nota"));
                    f.setDataLancamentoSistema(rs.getDate("data_lancamento_sistema"));
                }
            }
            return f;
        } catch (SQLException ex) {
            System.out.println("Erro ao lista faturas do banco: " + ex);
            return null;
        }
    }

    /**
     * Marks an installment paid by setting pago to 0 and recording the paying user, the payment
     * date, the charges, the discount, the total paid and the payment method. The row is chosen by
     * getIdFatura, so f must carry a stored id; an id that matches no row updates nothing.
     */
    public static void gravaInformacoesPagamento(Fatura f) {
        try {
            String sql = "UPDATE `dbsafras`.`faturas` SET `pago`='0', "
                    + "`id_usuario_pagamento`='" + f.getIdUsuarioPagamento() + "', "
                    + "`data_pagamento`='" + f.getDataPagamento() + "', "
                    + "`juros`='" + f.getJuros() + "', "
                    + "`multas`='" + f.getMultas() + "', "
                    + "`outros_valores`='" + f.getOutrosValores() + "', "
                    + "`descontos`='" + f.getDesconto() + "', "
                    + "`observacao`='" + literal(f.getObservacao()) + "', "
                    + "`valor_total_pago`='" + f.getValorPago() + "', "
                    + "`forma_pagamento`='" + f.getFormaPagamento() + "' "
                    + "WHERE `id_fatura`='" + f.getIdFatura() + "';";
            Saude.saveComAuditoriaExportacao(sql);
        } catch (Exception ex) {
            System.out.println("Erro ao informar pagamento: " + ex);
            throw ex;
        }
    }

    /**
     * Reverses a payment: pago goes back to 1, and the user, charge, discount, total and method
     * columns are zeroed. observacao is overwritten with the text currently on f, and
     * data_pagamento is left as stored.
     */
    public static void estornaPagamento(Fatura f) {
        try {
            String sql = "UPDATE `dbsafras`.`faturas` SET `pago`='1', "
                    + "`id_usuario_pagamento`='0', "
                    + "`juros`='0', "
                    + "`multas`='0', "
                    + "`outros_valores`='0', "
                    + "`descontos`='0', "
                    + "`observacao`='" + literal(f.getObservacao()) + "', "
                    + "`valor_total_pago`='0', "
                    + "`forma_pagamento`='0' "
                    + "WHERE `id_fatura`='" + f.getIdFatura() + "';";
            Saude.saveComAuditoriaExportacao(sql);
        } catch (Exception ex) {
            System.out.println("Erro ao estornar pagamento: " + ex);
            throw ex;
        }
    }

    /**
     * Prepares text for a single-quoted SQL literal. Backslashes are doubled first and each quote
     * is then prefixed with a backslash, so the backslash added before a quote is not doubled
     * again; for example, it's becomes it\'s. A null becomes an empty string, so a missing value
     * is stored as empty text and not as SQL NULL.
     */
    private static String literal(String valor) {
        if (valor == null) {
            return "";
        }
        return valor.replace("\\", "\\\\").replace("'", "\\'");
    }
}
