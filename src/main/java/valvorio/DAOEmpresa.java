/*
 * Reads the row with id_empresa 1 from the empresa table and copies its columns into an Empresa.
 * The query runs through Saude.busca.
 */
package valvorio;

import java.sql.ResultSet;

public class DAOEmpresa {

    public static Empresa pegaDadosEmpresa() {
        String sql = "SELECT * FROM dbsafras.empresa wHERE id_empresa = '1';";
       
        Empresa e = new Empresa();
        
        // If the ResultSet is null or has no rows, the method returns an Empresa that keeps its
        // default field values. It returns null only when an exception is thrown.
        try {
            ResultSet rs = Saude.busca(sql);
            
            if(rs != null) {
                
                if(rs.next()) {
                    e.setIdEmpresa(rs.getInt("id_empresa"));
                    e.setTipoPessoa(rs.getInt("tipo_pessoa"));
                    e.setNomeRazaoSocial(rs.getString("nome"));
                    e.setCpfCnpj(rs.getString("cpf_cnpj"));
                    e.setNomeFantasia(rs.getString("nome_fantasia"));
                    e.setRgIe(rs.getString("rg_ie"));
                    e.setEndereco(rs.getString("endereco"));
                    e.setBairro(rs.getString("bairro"));
                    e.setCep(rs.getString("cep"));
                    e.setEstado(rs.getInt("estado"));
                    e.setMunicipio(rs.getString("municipio"));
                    e.setTelefone(rs.getString("telefone"));
                    e.setEmail(rs.getString("email"));
                    e.setInformacoesComplementares(rs.getString("informacoes_complementares"));
                    e.setLogo(rs.getString("logo"));
                } 
            }
            
            return e;
        } catch (Exception ex) {
            System.out.println("Erro ao recuperar dados da Empresa no banco: " + ex);
            return null;
        }
    }
}
