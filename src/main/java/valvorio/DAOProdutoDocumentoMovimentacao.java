/*
 * Stores and reads the product lines of movement documents in produtos_documento_movimentacao,
 * where the saldo column holds the quantity still available on each line. salva records a line
 * with its taxes, costs, deposit, lot and expiry date. listaProdutoMovimentacaoID loads a line
 * together with its product and its document, but only while saldo is at least 1.
 * baixaRetiradaEstoque subtracts a withdrawn quantity from saldo. Writes go through
 * Saude.saveComAuditoriaExportacao and rethrow failures, while a failed read returns null.
 */
package valvorio;

import java.sql.ResultSet;

public class DAOProdutoDocumentoMovimentacao {

    /**
     * Inserts one line, writing every numeric field in its Java string form inside quotes and
     * data_validade through the Date's toString, so a java.sql.Date arrives as yyyy-mm-dd. saldo
     * is written exactly as given; nothing here derives it from quantidade.
     */
    public static void salva(ProdutoDocumentoMovimentacao p) {
        String sql = "INSERT INTO `produtos_documento_movimentacao` (`fk_produto`, `fk_documento_movimentacao`,"
                + " `quantidade`, `valor_unitario`, `base_icms`, `valor_icms`, `valor_ipi`, `alicota_icms`, "
                + "`alicota_ipi`, `valor_iss`, `base_icms_substituicao`, `valor_icms_substituicao`, `desconto`, "
                + "`frete`, `outras_despesas`, `deposito`, `custo_unitario_real`, `saldo`, `numero_serie_documento`, "
                + "`lote`, `data_validade`)"
                + " VALUES ('" + p.getFkProduto() + "', "
                + "'" + p.getFkCodigoMovimentacao() + "', "
                + "'" + p.getQuantidade() + "', "
                + "'" + p.getValorUnitario() + "', "
                + "'" + p.getBaseIcms() + "', "
                + "'" + p.getValorIcms() + "', "
                + "'" + p.getValorIpi() + "', "
                + "'" + p.getAlicotaIcms() + "', "
                + "'" + p.getAlicotaIpi() + "', "
                + "'" + p.getValorIss() + "', "
                + "'" + p.getBaseIcmsSubstituicao() + "', "
                + "'" + p.getValorIcmsSubstituicao() + "', "
                + "'" + p.getDesconto() + "', "
                + "'" + p.getFrete() + "', "
                + "'" + p.getOutrasDespesas() + "', "
                + "'" + p.getDeposito() + "', "
                + "'" + p.getCustoUnitarioReal() + "', "
                + "'" + p.getSaldo() + "', "
                + "'" + literal(p.getNumeroSerieDocumento()) + "', "
                + "'" + literal(p.getLote()) + "', "
                + "'" + p.getDataValidade() + "');";
        try {
            // A failure is logged and then rethrown to the caller.
            Saude.saveComAuditoriaExportacao(sql);
        } catch (Exception ex) {
            System.out.println("Erro ao salvar produto no documento: " + ex);
            throw ex;
        }
    }
    /**
     * Finds a line by id, joined with its product and its movement document, and returns it only
     * when saldo >= 1. For example, a line with saldo 0.5 yields no row, and the method then
     * returns the unfilled object created below, not null. Any exception, not only SQLException,
     * makes the method return null.
     */
    public static ProdutoDocumentoMovimentacao listaProdutoMovimentacaoID(int idProdutoMovimentacao){
String sql = "SELECT dbsafras.produtos.*, dbsafras.produtos_documento_movimentacao.*,"
                + "dbsafras.documento_movimentacao.*  "
                + "FROM dbsafras.produtos_documento_movimentacao "
                + "INNER JOIN produtos ON produtos.id_produto = dbsafras.produtos_documento_movimentacao.fk_produto "
                + "INNER JOIN dbsafras.documento_movimentacao ON documento_movimentacao.id_documento_movimentacao = dbsafras.produtos_documento_movimentacao.fk_documento_movimentacao "
                + "where dbsafras.produtos_documento_movimentacao.id_produto_documento_movimentacao = '"+idProdutoMovimentacao+"' AND dbsafras.produtos_documento_movimentacao.saldo >= '1';";
        ProdutoDocumentoMovimentacao p = new ProdutoDocumentoMovimentacao();
        try {
            ResultSet rs = Saude.busca(sql);
            if (rs != null) {
                if (rs.next()) {
                    // The first group of fields is read from the produtos columns of the joined
                    // row.
                    p.setIdProduto(rs.getInt("id_produto"));
                    p.setDescricao(rs.getString("descricao"));
                    p.setGrupo(rs.getInt("grupo"));
                    p.setStatus(rs.getInt("status"));
                    p.setUnComercial(rs.getInt("un_comercial"));
                    p.setCodigoBarras(rs.getString("codigo_barras"));
                    p.setNCM(rs.getString("NCM"));
                    p.setObservação(rs.getString("observacao"));
                    p.setEstoqueMinimo(rs.getDouble("estoque_minimo"));
                    p.setEstoqueMaximo(rs.getDouble("estoque_maximo"));

                    p.setPermitePesagemBalanca(rs.getInt("permite_pesagem_balanca"));
                    p.setPermitePesagemCarga(rs.getInt("permite_pesagem_carga"));
                    p.setPermitePesagemDescarga(rs.getInt("permite_pesagem_descarga"));
                    p.setPermitePesagemAvulsa(rs.getInt("permite_pesagem_avulsa"));
                    p.setObrigatorioTipoEmbarqueEntrada(rs.getInt("obrigatorio_embarque_entrada"));
                    p.setObrigatorioTipoDesembarqueSaida(rs.getInt("obrigatorio_desembarque_saida"));
                    p.setObrigatorioDepositoEntrada(rs.getInt("obrigatorio_deposito_entrada"));
                    p.setObrigatorioDepositoSaida(rs.getInt("obrigatorio_deposito_saida"));
                    p.setICMS(rs.getDouble("icms"));
                    p.setIPI(rs.getDouble("ipi"));
                    p.setPIS(rs.getDouble("pis"));
                    p.setCOFINS(rs.getDouble("cofins"));
                    
                    // From here on the fields come from the document line itself, including the
                    // saldo that the WHERE clause tested.
                    p.setIdProdutoDocumentoMovimentacao(rs.getInt("id_produto_documento_movimentacao"));
                    p.setFkCodigoMovimentacao(rs.getInt("fk_documento_movimentacao"));
                    p.setQuantidade(rs.getDouble("quantidade"));
                    p.setValorUnitario(rs.getDouble("valor_unitario"));
                    p.setBaseIcms(rs.getDouble("base_icms"));
                    p.setValorIcms(rs.getDouble("valor_icms"));
                    p.setValorIpi(rs.getDouble("valor_ipi"));
                    p.setAlicotaIcms(rs.getDouble("alicota_icms"));
                    p.setAlicotaIpi(rs.getDouble("alicota_ipi"));
                    p.setValorIss(rs.getDouble("valor_iss"));
                    p.setBaseIcmsSubstituicao(rs.getDouble("base_icms_substituicao"));
                    p.setValorIcmsSubstituicao(rs.getDouble("valor_icms_substituicao"));
                    p.setDesconto(rs.getDouble("desconto"));
                    p.setFrete(rs.getDouble("frete"));
                    p.setOutrasDespesas(rs.getDouble("outras_despesas"));
                    p.setCustoUnitarioReal(rs.getDouble("custo_unitario_real"));
                    p.setSaldo(rs.getDouble("saldo"));
                    p.setDeposito(rs.getInt("deposito"));
                    p.setNumeroSerieDocumento(rs.getString("numero_serie_documento"));
                    p.setLote(rs.getString("lote"));
                    p.setDataValidade(rs.getDate("data_validade"));

                }
            }
            return p;
        } catch (Exception ex) {
            System.out.println("Erro ao buscar produto: " + ex);
            return null;
        }
    }
    
    /**
     * The subtraction is done inside the UPDATE, so it applies to the value stored at that moment:
     * a saldo of 10 with a withdrawal of 2.5 becomes 7.5. qntRetirada is placed unquoted as a
     * numeric expression in its Java double string form.
     */
    public static void baixaRetiradaEstoque(int idProdutoMovimentacao, double qntRetirada){
        String sql = "UPDATE `dbsafras`.`produtos_documento_movimentacao` SET `saldo`= saldo - "+qntRetirada+" WHERE `id_produto_documento_movimentacao`='"+idProdutoMovimentacao+"';";
        try{
            Saude.saveComAuditoriaExportacao(sql);
        }catch(Exception ex){
            System.out.println("Erro ao abater saldo do produto em estoque: "+ex);
            throw ex;
        }
    }

    /**
     * Uses the same escaping as the other DAOs: backslashes are doubled before quotes are escaped,
     * and null becomes empty text. Because the method has package access, other classes in
     * valvorio can call it.
     */
    static String literal(String valor) {
        if (valor == null) {
            return "";
        }
        return valor.replace("\\", "\\\\").replace("'", "\\'");
    }
}
