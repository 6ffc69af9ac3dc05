/*
 * Stores and lists movement documents in documento_movimentacao. salva builds an INSERT from a
 * DocumentoMovimentacao, runs it through Saude.saveComAuditoriaExportacao and returns the highest
 * document id as the new one. pegaListaDoBanco runs any SELECT that returns whole rows and maps
 * each row to a DocumentoMovimentacao. listaUltimos50Documentos and listaDataTipoData only build
 * their SQL text and pass it to pegaListaDoBanco, so the two share its mapping and its null and
 * empty results.
 */
package valvorio;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DAODocumentoMovimentacao {

    public static int salva(DocumentoMovimentacao d) {        
        try {
            
            // The complementary information goes through DAOProdutoDocumentoMovimentacao.literal
            // before it is quoted, as do the CFOP, the series number, the plate, the access key
            // and the protocol below. Keys, amounts and dates go in as their toString text.
            String infoComplementarCerta = DAOProdutoDocumentoMovimentacao.literal(d.getInformacoesComplementares());   
                       
            // Every new document is stored with status '0', whatever status the object holds.
            String sql = "INSERT INTO `documento_movimentacao` (`fk_fornecedor`, `fk_cliente`, `fk_fazenda`, `tipo_documento`, `data_emissao_documento`, `data_saida_documento`, `data_lancamento_sistema`, `cfop_documento`,"
                    + " `numero_serie_documento`, `base_calculo_icms`, `valor_icms`, `base_calculo_icms_substituicao`, `valor_icms_substituica`, `valor_frete`, `valor_seguro`, `valor_desconto`, `valor_outras_despesas_acessorios`,"
                    + " `valor_ipi`, `valor_total_produtos`, `valor_total_nota`, `fk_transportadora`, `frete_conta`, `placa_veiculo_transporte`, `informacao_complementares`, `chave_acesso_nfe`, `status`, `fk_usuario_gravacao`, `protocolo_autorizacao_nfe`)"
                    + " VALUES ('" + d.getFkFornecedor() + "', '" + d.getFkCliente() + "', '" + d.getFkFazenda() + "', '" + d.getTipoDocumento() + "', '" + d.getDataEmissaoDocumento() + "',"
                    + " '" + d.getDataSaidaDocumento() + "', '" + d.getDataLancamentoSistema() + "', '" + DAOProdutoDocumentoMovimentacao.literal(d.getCFOPDocumento()) + "', '" + DAOProdutoDocumentoMovimentacao.literal(d.getNumeroSerieDocumento()) + "', '" + d.getBaseCalculoIcms() + "',"
                    + " '" + d.getValorIcms() + "', '" + d.getBaseCalculoIcmsSubstituicao() + "', '" + d.getValorIcmsSubstituicao() + "', '" + d.getValorFrete() + "', '" + d.getValorSeguro() + "', '" + d.getValorDesconto() + "',"
                    + " '" + d.getValorOutrasDespesasAcessorias() + "', '" + d.getValorIpi() + "', '" + d.getValorTotalProdutos() + "', '" + d.getValorTotalNota() + "', '" + d.getFkTransportadora() + "', '" + d.getFretePorConta() + "',"
                    + " '" + DAOProdutoDocumentoMovimentacao.literal(d.getPlacaVeiculoTransporte()) + "', '" + infoComplementarCerta + "', '" + DAOProdutoDocumentoMovimentacao.literal(d.getChaveAcessoNFe()) + "', '0', '" + d.getIdUsuarioGravacao() + "', '" + DAOProdutoDocumentoMovimentacao.literal(d.getProtocoloAutorizacaoNFe()) + "');";

            // The insert has to run before the MAX query, so that the row just written is the one
            // with the highest id.
            Saude.saveComAuditoriaExportacao(sql);
            
            String sqlMaxId = "SELECT MAX(id_documento_movimentacao) FROM documento_movimentacao;";
            
            ResultSet rs = Saude.busca(sqlMaxId);
            rs.next();//move o cursor
                
            // The column label has to match the aggregate expression exactly as written in
            // sqlMaxId. If that text changes, this lookup must change with it.
            int max = rs.getInt("MAX(id_documento_movimentacao)");//pego o argumento pelo campo, pode ser pelo indice começando em 1
                
            return max;
            
        } catch (SQLException ex) {
            System.out.println("Erro ao salvar na tabela documento de movimentação: " + ex);
        }
        
        // This is reached only after a SQLException, and the caller gets 0 as the id. Any other
        // exception type is not caught here and reaches the caller.
        return 0;
    }
    
    /**
     * The SQL must select every column read below, because a missing column raises a SQLException
     * and the method returns null. A null ResultSet, or a query with no rows, returns an empty
     * list.
     */
    public static List<DocumentoMovimentacao> pegaListaDoBanco(String sql) {
        List<DocumentoMovimentacao> lista = new ArrayList<>();
        
        try {
            
            ResultSet rs = Saude.busca(sql);
           
            if(rs != null) {
                
                // The cursor is moved once before the do-while, so the first row is mapped and not
                // skipped, and an empty result never enters the loop.
                if(rs.next()) {
                    
                    do {
                        DocumentoMovimentacao d = new DocumentoMovimentacao();
                        
                        d.setIdMovimentacao(rs.getInt("id_documento_movimentacao"));
                        d.setFkFornecedor(rs.getInt("fk_fornecedor"));
                        d.setFkCliente(rs.getInt("fk_cliente"));
                        d.setFkFazenda(rs.getInt("fk_fazenda"));
                        d.setTipoDocumento(rs.getInt("tipo_documento"));
                        d.setDataEmissaoDocumento(rs.getDate("data_emissao_documento"));
                        d.setDataSaidaDocumento(rs.getDate("data_saida_documento"));
                        d.setDataLancamentoSistema(rs.getDate("data_lancamento_sistema"));
                        d.setCFOPDocumento(rs.getString("cfop_documento"));
                        d.setNumeroSerieDocumento(rs.getString("numero_serie_documento"));
                        d.setBaseCalculoIcms(rs.getDouble("base_calculo_icms"));
                        d.setValorIcms(rs.getDouble("valor_icms"));
                        d.setBaseCalculoIcmsSubstituicao(rs.getDouble("base_calculo_icms_substituicao"));
                        d.setValorIcmsSubstituicao(rs.getDouble("valor_icms_substituica"));
                        d.setValorFrete(rs.getDouble("valor_frete"));
                        d.setValorSeguro(rs.getDouble("valor_seguro"));
                        d.setValorDesconto(rs.getDouble("valor_desconto"));
                        d.setValorOutrasDespesasAcessorias(rs.getDouble("valor_outras_despesas_acessorios"));
                        d.setValorIpi(rs.getDouble("valor_ipi"));
                        d.setValorTotalProdutos(rs.getDouble("valor_total_produtos"));
                        d.setValorTotalNota(rs.getDouble("valor_total_nota"));
                        d.setFkTransportadora(rs.getInt("fk_transportadora"));
                        d.setFretePorConta(rs.getInt("frete_conta"));
                        d.setPlacaVeiculoTransporte(rs.getString("placa_veiculo_transporte"));
                        d.setInformacoesComplementares(rs.getString("informacao_complementares"));
                        d.setChaveAcessoNFe(rs.getString("chave_acesso_nfe"));
                        d.setProtocoloAutorizacaoNFe(rs.getString("protocolo_autorizacao_nfe"));
                        d.setIdUsuarioGravacao(rs.getInt("fk_usuario_gravacao"));
                        d.setStatus(rs.getInt("status"));
                                                
                        lista.add(d);
                    }while(rs.next());
                
                }

            }
            
            return lista;
        } catch (SQLException ex) {
            System.out.println("Erro ao lista do banco documento de movimentacao: " + ex);
        }
        
        return null;
    }
    
    public static List<DocumentoMovimentacao> listaUltimos50Documentos() {
        List<DocumentoMovimentacao> lista = new ArrayList<>();
        
        // Sorting by id in descending order and keeping 50 rows gives the 50 most recently
        // inserted documents, newest first.
        String sql = "SELECT * FROM documento_movimentacao ORDER BY id_documento_movimentacao DESC LIMIT 50;";
        
        lista = pegaListaDoBanco(sql);
        
        return lista;
    }
    
    public static List<DocumentoMovimentacao> listaDataTipoData(Date dataInicial, Date dataFinal, int tipoData){
        List<DocumentoMovimentacao> lista = new ArrayList<>();
        String tipoDataString = "";
        
        // A tipoData of 0 filters on data_emissao_documento. Any other value, for example 1 or 2,
        // filters on data_lancamento_sistema.
        if(tipoData == 0)
            tipoDataString = "data_emissao_documento";
        else
            tipoDataString = "data_lancamento_sistema";
        
        // BETWEEN includes both end dates. The dates go in through their toString text, so the
        // match depends on the string form of the Date objects passed. Rows with the same date are
        // ordered by id, newest first.
        String sql = "SELECT * FROM documento_movimentacao WHERE " + tipoDataString + " BETWEEN ('" + dataInicial + "') AND ('" + dataFinal + "')"
                + " ORDER BY " + tipoDataString + " DESC, id_documento_movimentacao DESC;";            
        
        lista = pegaListaDoBanco(sql);
        
        return lista;
    }
}
