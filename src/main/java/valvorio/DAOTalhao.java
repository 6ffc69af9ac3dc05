/*
 * Keeps plots (talhao rows) for each farm and harvest, and their links to tickets in
 * talhao_has_ticketes. Writes here go through Saude.save instead of the audited export path. Every
 * error is shown in a Swing dialog and swallowed: list and lookup methods then return null, while
 * write methods return normally. A lookup that finds nothing returns an empty list or an unfilled
 * Talhao instead of null.
 */
package valvorio;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class DAOTalhao { 
    public static void salva(Talhao t){
        // id_talhao is not part of the insert and is not read back, so t keeps whatever id it
        // already had.
        String sql = "INSERT INTO `dbsafras`.`talhao` (`fk_safra`, `descricao`, `tamanho`, `observacao`, `status`, `fk_fazenda`) VALUES ('"+t.getFkSafra()+"', '"+literal(t.getDescricao())+"', '"+t.getTamanho()+"', '"+literal(t.getObservacao())+"', '"+t.getStatus()+"', '"+t.getFkFazenda()+"');";
        try{
            Saude.save(sql);
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Erro ao salvar talhão: "+ex);
        }
    }
    /**
     * Returns every plot of one farm in one harvest, in the database's own order, since the query
     * has no ORDER BY.
     */
    public static List<Talhao> listaTalhaoFazendaSafra(int idFazenda, int idSafra){
        List<Talhao> lista = new ArrayList<>();
        String sql = "SELECT * FROM dbsafras.talhao WHERE fk_fazenda = '"+idFazenda+"' AND fk_safra = '"+idSafra+"';";
        try{
            ResultSet rs = Saude.busca(sql);
            if (rs != null) {
                while (rs.next()) {
                    Talhao t = new Talhao();
                    t.setIdTalhao(rs.getInt("id_talhao"));
                    t.setDescricao(rs.getString("descricao"));
                    t.setTamanho(rs.getDouble("tamanho"));
                    t.setObservacao(rs.getString("observacao"));
                    t.setStatus(rs.getInt("status"));
                    t.setFkSafra(rs.getInt("fk_safra"));
                    t.setFkFazenda(rs.getInt("fk_fazenda"));
                    lista.add(t);
                }
            }
            return lista;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Erro ao listar talhao: " + ex);
            return null;
        }
    }
    /**
     * Same query as listaTalhaoFazendaSafra, limited to rows with status 1.
     */
    public static List<Talhao> listaTalhaoFazendaSafraAtivos(int idFazenda, int idSafra){
        List<Talhao> lista = new ArrayList<>();
        String sql = "SELECT * FROM dbsafras.talhao WHERE fk_fazenda = '"+idFazenda+"' AND fk_safra = '"+idSafra+"' AND status = '1';";
        try{
            ResultSet rs = Saude.busca(sql);
            if (rs != null) {
                while (rs.next()) {
                    Talhao t = new Talhao();
                    t.setIdTalhao(rs.getInt("id_talhao"));
                    t.setDescricao(rs.getString("descricao"));
                    t.setTamanho(rs.getDouble("tamanho"));
                    t.setObservacao(rs.getString("observacao"));
                    t.setStatus(rs.getInt("status"));
                    t.setFkSafra(rs.getInt("fk_safra"));
                    t.setFkFazenda(rs.getInt("fk_fazenda"));
                    lista.add(t);
                }
            }
            return lista;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Erro ao listar talhao: " + ex);
            return null;
        }
    }
    /**
     * Returns the plot with the given id, or an unfilled Talhao when none matches; null is
     * returned only after an error.
     */
    public static Talhao listaTalhaoId(int idTalhao){
        Talhao t = new Talhao();
        String sql = "SELECT * FROM dbsafras.talhao WHERE id_talhao = '"+idTalhao+"';";
        try{
            ResultSet rs = Saude.busca(sql);
            if (rs != null) {
                if (rs.next()) {
                    
                    t.setIdTalhao(rs.getInt("id_talhao"));
                    t.setDescricao(rs.getString("descricao"));
                    t.setTamanho(rs.getDouble("tamanho"));
                    t.setObservacao(rs.getString("observacao"));
                    t.setStatus(rs.getInt("status"));
                    t.setFkSafra(rs.getInt("fk_safra"));
                    t.setFkFazenda(rs.getInt("fk_fazenda"));
                    
                }
            }
            return t;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Erro ao listar talhao por ID: " + ex);
            return null;
        }
    }
    public static void editaDadosTalhao(Talhao t){
        // Only description, size, note and status change; fk_safra and fk_fazenda stay as stored.
        String sql = "UPDATE `dbsafras`.`talhao` SET `descricao`='"+literal(t.getDescricao())+"', `tamanho`='"+t.getTamanho()+"', `observacao`='"+literal(t.getObservacao())+"', `status`='"+t.getStatus()+"' WHERE `id_talhao`='"+t.getIdTalhao()+"';";
        try{
            Saude.save(sql);
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Erro ao editar dados do talhao: "+ex);
        }
    }
    /**
     * The parameter order is the reverse of the column order: idTalhao is written to fk_talhao and
     * idTicket to fk_ticket. Whether a repeated pair is accepted depends on the table's keys.
     */
    public static void vincularTicketTalhao(int idTicket, int idTalhao){
        String sql = "INSERT INTO `dbsafras`.`talhao_has_ticketes` (`fk_talhao`, `fk_ticket`) VALUES ('"+idTalhao+"', '"+idTicket+"');";
        try{
            Saude.save(sql);
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Erro ao vincular ticket ao talhao: "+ex);
        }
    }
    /**
     * Finds the plot a ticket is linked to, using only the first link row. The returned Talhao
     * holds just that id with its other fields unfilled; listaTalhaoId loads the rest.
     */
    public static Talhao buscaPorVinculoTicket(int idTicket){
Talhao t = new Talhao();
        String sql = "SELECT * FROM dbsafras.talhao_has_ticketes WHERE fk_ticket = '"+idTicket+"';";
        try{
            ResultSet rs = Saude.busca(sql);
            if (rs != null) {
                if (rs.next()) {
                    
                    t.setIdTalhao(rs.getInt("fk_talhao"));
                
                }
            }
            return t;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Erro ao listar talhao por ID: " + ex);
            return null;
        }
    }
    public static void excluiVinculoTicketTalhao(int idTalhao, int idTicket){
        // Deletes only the row where both ids match.
        String sql = "DELETE FROM `dbsafras`.`talhao_has_ticketes` WHERE `fk_talhao`='"+idTalhao+"' and`fk_ticket`='"+idTicket+"';";
        try{
            Saude.save(sql);
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Erro ao excluir vinculo entre talhao/ticket: "+ex);
        }
    }

    /**
     * Doubles backslashes and then escapes quotes for a quoted SQL literal; a null becomes empty
     * text.
     */
    private static String literal(String valor) {
        if (valor == null) {
            return "";
        }
        return valor.replace("\\", "\\\\").replace("'", "\\'");
    }
    
}
