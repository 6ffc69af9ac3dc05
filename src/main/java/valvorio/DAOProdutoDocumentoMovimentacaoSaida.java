/*
 * Records how much of an entry product line an exit movement document took, with its unit and
 * total cost, by inserting one row through Saude.saveComAuditoriaExportacao. A failure is shown in
 * a dialog and not rethrown, so the caller is not told about it.
 */
package valvorio;

import javax.swing.JOptionPane;

public class DAOProdutoDocumentoMovimentacaoSaida {
    
    public static void salva(ProdutoDocumentoMovimentacaoSaida p){
        try{
            String sql = "INSERT INTO `dbsafras`.`produtos_docuemnto_movimentacao_saida` "
                    + "(`fk_produto_documento_movimentacao`, `fk_documento_movimentacao_saida`, `quantidade_retirada`, `custo_unitario_saida`, `custo_total_saida`) VALUES "
                    + "('"+p.getFkProdutoDocumentoMovimentacao()+"', "
                    + "'"+p.getFkDocumentoMovimentacaoSaida()+"', "
                    + "'"+p.getQuantidadeRetirada()+"', "
                    + "'"+p.getCustoUnitario()+"', "
                    + "'"+p.getCustoTotalProduto()+"');";
            Saude.saveComAuditoriaExportacao(sql);
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Erro ao salvar produto de saida: "+ex);
        }
    }
}
