/*
 * Stores rows in the auditoria_exportacao table and reads them back, all through Saude. salva
 * inserts a row that is marked with the flag value given to it. edita sets a row's exportado flag
 * to 1 and records its export date. listaNãoExportados returns the rows whose flag is still 0, so
 * a row passed to edita drops out of later listaNãoExportados results.
 */
package valvorio;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class DAOAuditoriaExportacao {

    public static void salva(AuditoriaExportacao a) {
        // Backslashes in the script are doubled before quoting, so the text C:\x is stored as
        // C:\\x in the SQL literal and read back as C:\x. A null movement date or Data is written
        // as the text null inside quotes.
        String sql = "INSERT INTO `auditoria_exportacao` (`script`, `data_movimentacao`, `id_usuario`, `exportado`, `data`, `cpf_cnpj`)"
                + " VALUES ('" + a.getScript().replace("\\", "\\\\") + "', '" + a.getDataMovimentacao() + "', '" + a.getIdUsuarioMovimentacao()
                + "', '" + a.getExportado() + "', '" + a.getData() + "', '" + a.getCpfCnpj() + "');";
        try {
            // Inserts go through Saude.salvaAuditoriaria, not Saude.save, and a failure is shown
            // in a dialog instead of being thrown.
            Saude.salvaAuditoriaria(sql);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Erro ao salvar na tabela de auditoria: " + ex);
        }
    }
    
    public static void edita(AuditoriaExportacao a) {
        // Only exportado and data_exportacao change, and the row is matched by its id, so an
        // object with the default id 0 updates no row unless an id of 0 exists.
        String sql = "UPDATE `dbsafras`.`auditoria_exportacao` SET `exportado`='1', `data_exportacao`='" + a.getDataExportacao() + "'"
                + " WHERE `id_auditoria_exportacao`='" + a.getIdAuditoriaExportacao() +"';";
        try {
            Saude.save(sql);
        } catch (Exception ex) {
            System.out.println("Erro ao alterar na tabela de auditoria: " + ex);
        }
    }
    
    public static List<AuditoriaExportacao> listaNãoExportados() {
        List<AuditoriaExportacao> lista = new ArrayList<>();
        String sql = "SELECT * FROM dbsafras.auditoria_exportacao WHERE exportado = '0';";
        try {
            ResultSet rs = Saude.busca(sql);
            // A null ResultSet makes the method return null, while a query with no rows returns an
            // empty list. Callers have to handle both cases.
            if(rs != null) {
                if(rs.next()) {
                    do {
                        AuditoriaExportacao a = new AuditoriaExportacao();
                        a.setIdAuditoriaExportacao(rs.getInt("id_auditoria_exportacao"));
                        a.setScript(rs.getString("script"));
                        a.setDataMovimentacao(rs.getString("data_movimentacao"));
                        a.setIdUsuarioMovimentacao(rs.getInt("id_usuario"));
                        a.setExportado(rs.getInt("exportado"));
                        a.setData(rs.getDate("data"));
                        a.setCpfCnpj(rs.getString("cpf_cnpj"));
                        lista.add(a);
                    }while(rs.next());
                }
            }else{
                return null;
            }
            
            return lista;
        } catch (Exception ex) {
            System.out.println("Erro ao lista movimentações não importadas: " + ex);
        }
        
        return null;
    }
}
