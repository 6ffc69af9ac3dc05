/*
 * Stores and lists outgoing movement documents in documento_movimentacao_saida, and totals their
 * costs per talhão. pegaDoBanco runs a full-row SELECT through Saude.busca and maps each row, and
 * the list methods only build SQL for it. salva inserts through Saude.saveComAuditoriaExportacao
 * and then reads the highest id as the new one. The talhão queries count only rows with status 0.
 * Most failures here are shown in a JOptionPane dialog; listaDataTipoData has no handler of its
 * own and relies on pegaDoBanco.
 */
package valvorio;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

public class DAODocumentoMovimentacaoSaida {

    /**
     * A null ResultSet, or a query with no rows, gives an empty list. A SQLException shows a
     * dialog and returns null.
     */
    public static List<DocumentoMovimentacaoSaida> pegaDoBanco(String sql) {
        List<DocumentoMovimentacaoSaida> lista = new ArrayList<>();
       
        try {
            
            ResultSet rs = Saude.busca(sql);
           
            if(rs != null) {
                
                if(rs.next()) {
                    
                    do {
                        DocumentoMovimentacaoSaida d = new DocumentoMovimentacaoSaida();
                        
                        d.setIdDocumentoMovimentacaoSaida(rs.getInt("id_documento_movimentacao_saida"));
                        // The fk_parceiro column fills the FkClienteSaida property. salva writes
                        // the same property back to fk_parceiro.
                        d.setFkClienteSaida(rs.getInt("fk_parceiro"));
                        d.setFkFazendaSaida(rs.getInt("fk_fazenda"));
                        d.setFkTalhao(rs.getInt("fk_talhao"));
                        d.setTipoSaida(rs.getInt("tipo_saida"));
                        // data_saida is read here as a String, while salva writes the value from
                        // getDataSaidaDate.
                        d.setDataSaida(rs.getString("data_saida"));
                        d.setDataLancamento(rs.getDate("data_lancamento"));
                        d.setIdUsuarioSaida(rs.getInt("id_usuario_saida"));
                        d.setObservacao(rs.getString("observacao"));
                        d.setCustoTotalSaida(rs.getDouble("custo_total_saida"));
                        d.setDescricao(rs.getString("descricao"));
                        d.setStatus(rs.getInt("status"));
                        d.setFkSafra(rs.getInt("fk_safra"));
                        
                        lista.add(d);
                    }while(rs.next());
                
                }

            }
            
            return lista;
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Erro ao lista do banco custos: " + ex);
        }
        
        return null;
    }
    
    public static int salva(DocumentoMovimentacaoSaida doc) {
        try {
            
            String sql = "INSERT INTO `dbsafras`.`documento_movimentacao_saida` (`fk_parceiro`, `fk_fazenda`, `fk_talhao`, `tipo_saida`, `data_saida`, `data_lancamento`,"
                    + " `id_usuario_saida`, `observacao`, `custo_total_saida`, `descricao`, `status`, `fk_safra`) VALUES ('" + doc.getFkClienteSaida() + "', '" + doc.getFkFazendaSaida() + "',"
                    + " '" + doc.getFkTalhao() + "', '" + doc.getTipoSaida() + "', '" + doc.getDataSaidaDate() + "', '" + doc.getDataLancamento() + "', '" + doc.getIdUsuarioSaida() + "', '"
                    + "" + DAOProdutoDocumentoMovimentacao.literal(doc.getObservacao()) + "', '" + doc.getCustoTotalSaida() + "', '" + DAOProdutoDocumentoMovimentacao.literal(doc.getDescricao()) + "', '" + doc.getStatus() + "', '" + doc.getFkSafra() + "');";

            // The insert runs first, so the MAX query that follows returns the id of the row just
            // written.
            Saude.saveComAuditoriaExportacao(sql);
            
            String sqlMaxId = "SELECT MAX(id_documento_movimentacao_saida) FROM documento_movimentacao_saida;";
            
            ResultSet rs = Saude.busca(sqlMaxId);
            rs.next();//move o cursor
                
            int max = rs.getInt("MAX(id_documento_movimentacao_saida)");//pego o argumento pelo campo, pode ser pelo indice começando em 1
                
            return max;
            
        } catch (Exception ex) {
            // Any exception in the insert or in the id lookup shows a dialog and returns 0 instead
            // of an id.
            JOptionPane.showMessageDialog(null, "Erro ao salvar documento de saida:" + ex);
            return 0;
        }
    }
    
    public static List<DocumentoMovimentacaoSaida> listaDocumentosVinculadosTalhao(int idTalhao){
        List<DocumentoMovimentacaoSaida> lista = new ArrayList<>();
        
        try {
            // Only documents with status 0 for this talhão are listed. somaTotalCustoTalhao
            // applies the same filter, so its total matches this list.
            String sql = "SELECT * FROM dbsafras.documento_movimentacao_saida WHERE fk_talhao = '" + idTalhao + "' AND status = '0';";
            
            // pegaDoBanco already turns a SQLException into null, so this catch only sees other
            // exceptions.
            lista = pegaDoBanco(sql);           
            return lista;
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Erro ao buscar custos por talhão: " + ex);
        }        
        return null;
    }
    
    public static List<DocumentoMovimentacaoSaida> listaUltimos50(){
        List<DocumentoMovimentacaoSaida> lista = new ArrayList<>();
                
        try {
            // Gives the 50 highest ids, newest first.
            String sql = "SELECT * FROM dbsafras.documento_movimentacao_saida ORDER BY id_documento_movimentacao_saida DESC LIMIT 50;";
            
            lista = pegaDoBanco(sql);
            
            return lista;
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Erro ao buscar custos por talhão: " + ex);
        }
        
        return null;
    }
    
    public static List<DocumentoMovimentacaoSaida> listaDataTipoData(Date dataInicial, Date dataFinal, int tipoData){
        List<DocumentoMovimentacaoSaida> lista = new ArrayList<>();
        String tipoDataString = "";
        
        // A tipoData of 0 filters on data_saida. Any other value filters on data_lancamento.
        if(tipoData == 0)
            tipoDataString = "data_saida";
        else
            tipoDataString = "data_lancamento";
        
        // Both end dates are included. Rows with the same date are ordered by id, newest first.
        String sql = "SELECT * FROM dbsafras.documento_movimentacao_saida WHERE " + tipoDataString + " "
                + "BETWEEN ('" + dataInicial + "') AND ('" + dataFinal + "')"
                + " ORDER BY " + tipoDataString + " DESC, id_documento_movimentacao_saida DESC;";            
  
        lista = pegaDoBanco(sql);
        
        return lista;
    }
    
    public static double somaTotalCustoTalhao(int idTalhao) {
        try {
            // SUM over no matching rows gives SQL NULL, and getDouble turns that into 0. A talhão
            // with no documents at status 0 therefore totals 0.0. With two such rows costing 10.5
            // and 4.5, the result is 15.0.
            String sql = "SELECT SUM(custo_total_saida) FROM dbsafras.documento_movimentacao_saida WHERE fk_talhao = '" + idTalhao + "' AND status = '0';";
            
            ResultSet rs = Saude.busca(sql);
                
            rs.next();//move o cursor
                
            double somaTotalTalhao = rs.getDouble("SUM(custo_total_saida)");//pego o argumento pelo campo, pode ser pelo indice começando em 1
                
            return somaTotalTalhao;
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Erro ao buscar somatoria por talhao" + ex);
        }
        
        return 0;
    }
}
