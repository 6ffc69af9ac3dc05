/*
 * Describes a withdrawal of stock against an earlier movement line. It inherits every line and
 * product field and adds its own key, a link to the source line, a link to the exit document, the
 * quantity withdrawn, two cost fields and the originating document text, all through plain getters
 * and setters.
 */
package valvorio;

public class ProdutoDocumentoMovimentacaoSaida extends ProdutoDocumentoMovimentacao{
    
    int IdProdutoDocumentoMovimentacaoSaida=0;
    /**
     * Links to the movement line being drawn from; this field is separate from the inherited
     * IdProdutoDocumentoMovimentacao.
     */
    int FkProdutoDocumentoMovimentacao=0;
    int FkDocumentoMovimentacaoSaida=0;
    /**
     * Separate from the inherited Quantidade; no code here keeps the two in step.
     */
    double QuantidadeRetirada=0;
    double CustoUnitario=0;
    String DocumentoOrigem="";
    /**
     * Stored as given; nothing here derives it from CustoUnitario and QuantidadeRetirada, so
     * callers must keep the three consistent.
     */
    double CustoTotalProduto=0;

    public ProdutoDocumentoMovimentacaoSaida() {
    }
    
    public int getIdProdutoDocumentoMovimentacaoSaida() {
        return IdProdutoDocumentoMovimentacaoSaida;
    }

    public void setIdProdutoDocumentoMovimentacaoSaida(int IdProdutoDocumentoMovimentacaoSaida) {
        this.IdProdutoDocumentoMovimentacaoSaida = IdProdutoDocumentoMovimentacaoSaida;
    }

    public int getFkProdutoDocumentoMovimentacao() {
        return FkProdutoDocumentoMovimentacao;
    }

    public void setFkProdutoDocumentoMovimentacao(int FkProdutoDocumentoMovimentacao) {
        this.FkProdutoDocumentoMovimentacao = FkProdutoDocumentoMovimentacao;
    }

    public int getFkDocumentoMovimentacaoSaida() {
        return FkDocumentoMovimentacaoSaida;
    }

    public void setFkDocumentoMovimentacaoSaida(int FkDocumentoMovimentacaoSaida) {
        this.FkDocumentoMovimentacaoSaida = FkDocumentoMovimentacaoSaida;
    }

    public double getQuantidadeRetirada() {
        return QuantidadeRetirada;
    }

    public void setQuantidadeRetirada(double QuantidadeRetirada) {
        this.QuantidadeRetirada = QuantidadeRetirada;
    }

    public double getCustoTotalProduto() {
        return CustoTotalProduto;
    }

    public void setCustoTotalProduto(double CustoTotalProduto) {
        this.CustoTotalProduto = CustoTotalProduto;
    }

    public double getCustoUnitario() {
        return CustoUnitario;
    }

    public void setCustoUnitario(double CustoUnitario) {
        this.CustoUnitario = CustoUnitario;
    }

    public String getDocumentoOrigem() {
        return DocumentoOrigem;
    }

    public void setDocumentoOrigem(String DocumentoOrigem) {
        this.DocumentoOrigem = DocumentoOrigem;
    }
    
    
}
