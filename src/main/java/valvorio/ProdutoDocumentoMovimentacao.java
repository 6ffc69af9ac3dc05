/*
 * Represents one product line inside a stock movement document. It inherits every product field of
 * Produto and adds quantity, unit value, tax, cost and balance fields, each with a plain getter
 * and setter. Because of the inheritance, one JSON object parsed by Gson fills both the inherited
 * fields and this class's own fields. The entry import fills these objects from JSON, then sets
 * the links to the saved document and the product, the opening balance and the real unit cost
 * before passing each one to DAOProdutoDocumentoMovimentacao.salva.
 */
package valvorio;

import java.util.Date;

public class ProdutoDocumentoMovimentacao extends Produto{
    
    /**
     * Own key of the line, separate from the inherited IdProduto; the entry import never sets it,
     * so it stays 0 on imported lines.
     */
    int IdProdutoDocumentoMovimentacao=0;
    
    /**
     * Foreign key to the product; the entry import sets it from the inherited IdProduto, so both
     * hold the same value on imported lines.
     */
    int FkProduto=0;
    
    /**
     * Foreign key to the document; the entry import sets it to the id returned by
     * DAODocumentoMovimentacao.salva, so the document must be saved before its lines.
     */
    int FkCodigoMovimentacao=0;
    
    /**
     * Quantidade times ValorUnitario is what the entry import sums into the document totals; for
     * example, 3 × 2.5 adds 7.5.
     */
    double Quantidade=0;
    
    double ValorUnitario=0;
    
    double BaseIcms=0;
    
    double ValorIcms=0;
    
    double ValorIpi=0;
    
    double AlicotaIcms=0;
    
    double AlicotaIpi=0;
    
    double ValorIss=0;
    
    double BaseIcmsSubstituicao=0;
    
    double ValorIcmsSubstituicao=0;
    
    double Desconto=0;
    
    double Frete=0;
    
    double OutrasDespesas=0;
    
    /**
     * The import sets this equal to ValorUnitario, so Desconto, Frete and OutrasDespesas on the
     * line are not folded into it there.
     */
    double CustoUnitarioReal=0;
    
    /**
     * Remaining balance of the line; the import starts it at Quantidade, so a fresh line of 3
     * units has a saldo of 3.
     */
    double saldo=0;
    
    String NumeroSerieDocumento="";
    
    String lote="";
    
    /**
     * The only field here that defaults to null rather than 0 or empty; the import overwrites it
     * with the same fixed date for every line.
     */
    Date DataValidade=null;
    
    double SomaSaldo=0;

    public ProdutoDocumentoMovimentacao() {
    }

    public int getIdProdutoDocumentoMovimentacao() {
        return IdProdutoDocumentoMovimentacao;
    }

    public void setIdProdutoDocumentoMovimentacao(int IdProdutoDocumentoMovimentacao) {
        this.IdProdutoDocumentoMovimentacao = IdProdutoDocumentoMovimentacao;
    }

    public int getFkProduto() {
        return FkProduto;
    }

    public void setFkProduto(int FkProduto) {
        this.FkProduto = FkProduto;
    }

    public int getFkCodigoMovimentacao() {
        return FkCodigoMovimentacao;
    }

    public void setFkCodigoMovimentacao(int FkCodigoMovimentacao) {
        this.FkCodigoMovimentacao = FkCodigoMovimentacao;
    }

    public double getQuantidade() {
        return Quantidade;
    }

    public void setQuantidade(double Quantidade) {
        this.Quantidade = Quantidade;
    }

    public double getValorUnitario() {
        return ValorUnitario;
    }

    public void setValorUnitario(double ValorUnitario) {
        this.ValorUnitario = ValorUnitario;
    }

    public double getBaseIcms() {
        return BaseIcms;
    }

    public void setBaseIcms(double BaseIcms) {
        this.BaseIcms = BaseIcms;
    }

    public double getValorIcms() {
        return ValorIcms;
    }

    public void setValorIcms(double ValorIcms) {
        this.ValorIcms = ValorIcms;
    }

    public double getValorIpi() {
        return ValorIpi;
    }

    public void setValorIpi(double ValorIpi) {
        this.ValorIpi = ValorIpi;
    }

    public double getAlicotaIcms() {
        return AlicotaIcms;
    }

    public void setAlicotaIcms(double AlicotaIcms) {
        this.AlicotaIcms = AlicotaIcms;
    }

    public double getAlicotaIpi() {
        return AlicotaIpi;
    }

    public void setAlicotaIpi(double AlicotaIpi) {
        this.AlicotaIpi = AlicotaIpi;
    }

    public double getValorIss() {
        return ValorIss;
    }

    public void setValorIss(double ValorIss) {
        this.ValorIss = ValorIss;
    }

    public double getBaseIcmsSubstituicao() {
        return BaseIcmsSubstituicao;
    }

    public void setBaseIcmsSubstituicao(double BaseIcmsSubstituicao) {
        this.BaseIcmsSubstituicao = BaseIcmsSubstituicao;
    }

    public double getValorIcmsSubstituicao() {
        return ValorIcmsSubstituicao;
    }

    public void setValorIcmsSubstituicao(double ValorIcmsSubstituicao) {
        this.ValorIcmsSubstituicao = ValorIcmsSubstituicao;
    }

    public double getDesconto() {
        return Desconto;
    }

    public void setDesconto(double Desconto) {
        this.Desconto = Desconto;
    }

    public double getFrete() {
        return Frete;
    }

    public void setFrete(double Frete) {
        this.Frete = Frete;
    }

    public double getOutrasDespesas() {
        return OutrasDespesas;
    }

    public void setOutrasDespesas(double OutrasDespesas) {
        this.OutrasDespesas = OutrasDespesas;
    }

    public double getCustoUnitarioReal() {
        return CustoUnitarioReal;
    }

    public void setCustoUnitarioReal(double CustoUnitarioReal) {
        this.CustoUnitarioReal = CustoUnitarioReal;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public String getNumeroSerieDocumento() {
        return NumeroSerieDocumento;
    }

    public void setNumeroSerieDocumento(String NumeroSerieDocumento) {
        this.NumeroSerieDocumento = NumeroSerieDocumento;
    }

    public String getLote() {
        return lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public Date getDataValidade() {
        return DataValidade;
    }

    public void setDataValidade(Date DataValidade) {
        this.DataValidade = DataValidade;
    }

    public double getSomaSaldo() {
        return SomaSaldo;
    }

    public void setSomaSaldo(double SomaSaldo) {
        this.SomaSaldo = SomaSaldo;
    }

    

    
    
}
