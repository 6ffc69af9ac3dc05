/*
 * Holds one company record in package-private fields that start at zero or an empty string, so an
 * unset value is never null. Values go in through setters. Only the CPF/CNPJ has a getter, so the
 * other fields can be read only from inside the package.
 */
package valvorio;

public class Empresa {

    int IdEmpresa = 0;
    int TipoPessoa = 0;
    String NomeRazaoSocial = "";
    String CpfCnpj = "";
    String NomeFantasia = "";
    String RgIe = "";
    String Endereco = "";
    String Bairro = "";
    String Cep = "";
    /**
     * State is kept as an int code, not as text, and it defaults to 0 until setEstado is called.
     */
    int Estado = 0;
    String Municipio = "";
    String Telefone = "";
    String Email = "";
    String InformacoesComplementares = "";
    String Logo = "";

    public void setIdEmpresa(int IdEmpresa) {
        this.IdEmpresa = IdEmpresa;
    }

    public void setTipoPessoa(int TipoPessoa) {
        this.TipoPessoa = TipoPessoa;
    }

    public void setNomeRazaoSocial(String NomeRazaoSocial) {
        this.NomeRazaoSocial = NomeRazaoSocial;
    }

    /**
     * Returns the value exactly as it was set, so punctuation as in 12.345.678/0001-90 is kept;
     * neither accessor validates or reformats it.
     */
    public String getCpfCnpj() {
        return CpfCnpj;
    }

    public void setCpfCnpj(String CpfCnpj) {
        this.CpfCnpj = CpfCnpj;
    }

    public void setNomeFantasia(String NomeFantasia) {
        this.NomeFantasia = NomeFantasia;
    }

    public void setRgIe(String RgIe) {
        this.RgIe = RgIe;
    }

    public void setEndereco(String Endereco) {
        this.Endereco = Endereco;
    }

    public void setBairro(String Bairro) {
        this.Bairro = Bairro;
    }

    public void setCep(String Cep) {
        this.Cep = Cep;
    }

    public void setEstado(int Estado) {
        this.Estado = Estado;
    }

    public void setMunicipio(String Municipio) {
        this.Municipio = Municipio;
    }

    public void setTelefone(String Telefone) {
        this.Telefone = Telefone;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setInformacoesComplementares(String InformacoesComplementares) {
        this.InformacoesComplementares = InformacoesComplementares;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

}
