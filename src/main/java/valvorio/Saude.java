/*
 * Runs raw SQL text against the connection taken from Conectora. Three methods execute updates and
 * rethrow any failure as a RuntimeException, and one of them also records the executed script as
 * an export audit entry. The remaining method runs a query and hands back its ResultSet.
 */
package valvorio;

import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Saude {
    
//SALVA SCRIPT.
    public static void save(String sql){
        try(java.sql.Statement st = Conectora.getInstance().getConnection().createStatement()){
            st.executeUpdate(sql);
        }catch(Exception ex){
            System.out.println("Erro ao execultar script no banco: "+ex);
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
        
    }
    
    
    public static ResultSet busca(String sql){
        ResultSet rs = null;
        try{
            // The Statement is not closed here because closing it would also close the ResultSet
            // returned to the caller.
            java.sql.Statement st = Conectora.getInstance().getConnection().createStatement();
            rs = st.executeQuery(sql);
            return rs;
        }catch(Exception ex){
            System.out.println("Erro ao execultar script de busca: "+ex);
            ex.printStackTrace();
            // On failure rs is still null, so callers get null instead of an exception and must
            // check for it.
            return rs;
        }
    }

    public static void saveComAuditoriaExportacao(String sql) {
        try(java.sql.Statement st = Conectora.getInstance().getConnection().createStatement()){
            st.executeUpdate(sql);
            AuditoriaExportacao auditoria = new AuditoriaExportacao();
            // Each single quote in the script is replaced by § before it is stored, so the audit
            // text holds no single quotes.
            String scriptFormatado = sql.replaceAll("'", "§");
            auditoria.setScript(scriptFormatado);
            Date agora =new Date();
            auditoria.setDataMovimentacao(Data.converteDateParaStringComHorasMinutos(agora));
            SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy");
            String dataString = formata.format(agora);
            // Formatting the current time as dd/MM/yyyy and converting it back drops the time of
            // day, so the record keeps a day-only date as well as the timestamp string above.
            auditoria.setData(Data.converteDataParaPadrãoBanco(dataString));
            auditoria.setIdUsuarioMovimentacao(0);
            auditoria.setExportado(0);
            Empresa e = new Empresa();
            e = DAOEmpresa.pegaDadosEmpresa();
            auditoria.setCpfCnpj(e.getCpfCnpj());
            // The update has already run when the audit is saved, so a failure at this step still
            // reaches the caller as a RuntimeException.
            DAOAuditoriaExportacao.salva(auditoria);
            
        }catch(Exception ex){
            System.out.println("Erro ao execultar script no banco: "+ex);
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
        
    }
    
//SALVA SCRIPT DE AUDITORIA.
    public static void salvaAuditoriaria(String sql){
        try(java.sql.Statement st = Conectora.getInstance().getConnection().createStatement()){
            st.executeUpdate(sql);
        }catch(Exception ex){
            System.out.println("Erro ao execultar script no banco de auditoria: "+ex);
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
        
    }
}
