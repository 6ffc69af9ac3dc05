/*
 * Holds one document record as a mutable bean made of foreign-key ints, type and status codes,
 * three java.util.Date fields, descriptive strings and a block of double amounts. Each getter
 * returns its field directly and each setter stores its argument unchanged. No method checks,
 * converts or derives anything, so callers own the consistency between related fields. Fatura
 * extends this class, so every field and accessor here is also part of each Fatura.
 */
package valvorio;

import java.util.Date;

public class DocumentoMovimentacao {    
    /**
     * Fields are package-private, so code in the same package, including the Fatura subclass, can
     * read or write them without going through the accessors.
     */
    int IdMovimentacao = 0;
    /**
     * Key fields are plain ints that start at 0. Nothing here checks that a value refers to an
     * existing record, so a new object cannot be told apart from one whose key was explicitly set
     * to 0.
     */
    int FkFornecedor = 0;
    int FkCliente = 0;
    int FkFazenda = 0;
    /**
     * The type code is an unrestricted int; any value is accepted and no behavior here branches on
     * it.
     */
    int TipoDocumento = 0;
    /**
     * Date fields start as null, so a reader must handle null until a setter runs; unlike the
     * numeric and text fields, they have no non-null default.
     */
    Date DataEmissaoDocumento = null;
    Date DataSaidaDocumento = null;
    Date DataLancamentoSistema = null;
    String CFOPDocumento = "";
    String NumeroSerieDocumento = "";
    /**
     * Monetary amounts are doubles stored exactly as passed, with no rounding and no sign check.
     * None is computed from the others: setting ValorFrete to 10 and ValorTotalProdutos to 100
     * leaves ValorTotalNota at whatever was last set, which is 0 on a new object.
     */
    double BaseCalculoIcms = 0;
    double ValorIcms = 0;
    double BaseCalculoIcmsSubstituicao = 0;
    double ValorIcmsSubstituicao = 0;
    double ValorFrete = 0;
    double ValorSeguro = 0;
    double ValorDesconto = 0;
    double ValorOutrasDespesasAcessorias = 0;
    double ValorIpi = 0;
    double ValorTotalProdutos = 0;
    double ValorTotalNota = 0;
    int FkTransportadora = 0;
    /**
     * Another unrestricted int code defaulting to 0; its values get no meaning or check here.
     */
    int FretePorConta = 0;
    String PlacaVeiculoTransporte = "";
    String InformacoesComplementares = "";
    String ChaveAcessoNFe = "";
    String ProtocoloAutorizacaoNFe = "";
    int IdUsuarioGravacao = 0;
    /**
     * No allowed range is enforced on this int, and setStatus accepts any value.
     */
    int Status = 0;
    
    /**
     * Text forms of the emission and exit dates, held apart from the Date fields above. Setting
     * one form never updates the other, so the two can disagree unless the caller sets both.
     */
    String DataEmissaoString = "";
    String DataSaidaString = "";

    public int getIdMovimentacao() {
        return IdMovimentacao;
    }

    public void setIdMovimentacao(int IdMovimentacao) {
        this.IdMovimentacao = IdMovimentacao;
    }

    public int getFkFornecedor() {
        return FkFornecedor;
    }

    public void setFkFornecedor(int FkFornecedor) {
        this.FkFornecedor = FkFornecedor;
    }

    public int getFkCliente() {
        return FkCliente;
    }

    public void setFkCliente(int FkCliente) {
        this.FkCliente = FkCliente;
    }

    public int getFkFazenda() {
        return FkFazenda;
    }

    public void setFkFazenda(int FkFazenda) {
        this.FkFazenda = FkFazenda;
    }

    public int getTipoDocumento() {
        return TipoDocumento;
    }

    public void setTipoDocumento(int TipoDocumento) {
        this.TipoDocumento = TipoDocumento;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
     * this document's value. The same holds for the other Date getters and for the setters, which
     * keep the caller's reference.
     */
    public Date getDataEmissaoDocumento() {
        return DataEmissaoDocumento;
    }

    public void setDataEmissaoDocumento(Date DataEmissaoDocumento) {
        this.DataEmissaoDocumento = DataEmissaoDocumento;
    }

    public Date getDataSaidaDocumento() {
        return DataSaidaDocumento;
    }

    public void setDataSaidaDocumento(Date DataSaidaDocumento) {
        this.DataSaidaDocumento = DataSaidaDocumento;
    }

    public Date getDataLancamentoSistema() {
        return DataLancamentoSistema;
    }

    public void setDataLancamentoSistema(Date DataLancamentoSistema) {
        this.DataLancamentoSistema = DataLancamentoSistema;
    }

    public String getCFOPDocumento() {
        return CFOPDocumento;
    }

    public void setCFOPDocumento(String CFOPDocumento) {
        this.CFOPDocumento = CFOPDocumento;
    }

    public String getNumeroSerieDocumento() {
        return NumeroSerieDocumento;
    }

    public void setNumeroSerieDocumento(String NumeroSerieDocumento) {
        this.NumeroSerieDocumento = NumeroSerieDocumento;
    }

    public double getBaseCalculoIcms() {
        return BaseCalculoIcms;
    }

    public void setBaseCalculoIcms(double BaseCalculoIcms) {
        this.BaseCalculoIcms = BaseCalculoIcms;
    }

    public double getValorIcms() {
        return ValorIcms;
    }

    public void setValorIcms(double ValorIcms) {
        this.ValorIcms = ValorIcms;
    }

    public double getBaseCalculoIcmsSubstituicao() {
        return BaseCalculoIcmsSubstituicao;
    }

    public void setBaseCalculoIcmsSubstituicao(double BaseCalculoIcmsSubstituicao) {
        this.BaseCalculoIcmsSubstituicao = BaseCalculoIcmsSubstituicao;
    }

    public double getValorIcmsSubstituicao() {
        return ValorIcmsSubstituicao;
    }

    public void setValorIcmsSubstituicao(double ValorIcmsSubstituicao) {
        this.ValorIcmsSubstituicao = ValorIcmsSubstituicao;
    }

    public double getValorFrete() {
        return ValorFrete;
    }

    public void setValorFrete(double ValorFrete) {
        this.ValorFrete = ValorFrete;
    }

    public double getValorSeguro() {
        return ValorSeguro;
    }

    public void setValorSeguro(double ValorSeguro) {
        this.ValorSeguro = ValorSeguro;
    }

    public double getValorDesconto() {
        return ValorDesconto;
    }

    public void setValorDesconto(double ValorDesconto) {
        this.ValorDesconto = ValorDesconto;
    }

    public double getValorOutrasDespesasAcessorias() {
        return ValorOutrasDespesasAcessorias;
    }

    public void setValorOutrasDespesasAcessorias(double ValorOutrasDespesasAcessorias) {
        this.ValorOutrasDespesasAcessorias = ValorOutrasDespesasAcessorias;
    }

    public double getValorIpi() {
        return ValorIpi;
    }

    public void setValorIpi(double ValorIpi) {
        this.ValorIpi = ValorIpi;
    }

    public double getValorTotalProdutos() {
        return ValorTotalProdutos;
    }

    public void setValorTotalProdutos(double ValorTotalProdutos) {
        this.ValorTotalProdutos = ValorTotalProdutos;
    }

    public double getValorTotalNota() {
        return ValorTotalNota;
    }

    public void setValorTotalNota(double ValorTotalNota) {
        this.ValorTotalNota = ValorTotalNota;
    }

    public int getFkTransportadora() {
        return FkTransportadora;
    }

    public void setFkTransportadora(int FkTransportadora) {
        this.FkTransportadora = FkTransportadora;
    }

    public int getFretePorConta() {
        return FretePorConta;
    }

    public void setFretePorConta(int FretePorConta) {
        this.FretePorConta = FretePorConta;
    }

    public String getPlacaVeiculoTransporte() {
        return PlacaVeiculoTransporte;
    }

    public void setPlacaVeiculoTransporte(String PlacaVeiculoTransporte) {
        this.PlacaVeiculoTransporte = PlacaVeiculoTransporte;
    }

    public String getInformacoesComplementares() {
        return InformacoesComplementares;
    }

    public void setInformacoesComplementares(String InformacoesComplementares) {
        this.InformacoesComplementares = InformacoesComplementares;
    }

    public String getChaveAcessoNFe() {
        return ChaveAcessoNFe;
    }

    public void setChaveAcessoNFe(String ChaveAcessoNFe) {
        this.ChaveAcessoNFe = ChaveAcessoNFe;
    }

    public String getProtocoloAutorizacaoNFe() {
        return ProtocoloAutorizacaoNFe;
    }

    public void setProtocoloAutorizacaoNFe(String ProtocoloAutorizacaoNFe) {
        this.ProtocoloAutorizacaoNFe = ProtocoloAutorizacaoNFe;
    }

    public int getIdUsuarioGravacao() {
        return IdUsuarioGravacao;
    }

    public void setIdUsuarioGravacao(int IdUsuarioGravacao) {
        this.IdUsuarioGravacao = IdUsuarioGravacao;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getDataEmissaoString() {
        return DataEmissaoString;
    }

    /**
     * Stores the text as given without parsing it, so DataEmissaoDocumento keeps its prior value.
     */
    public void setDataEmissaoString(String DataEmissaoString) {
        this.DataEmissaoString = DataEmissaoString;
    }

    public String getDataSaidaString() {
        return DataSaidaString;
    }

    public void setDataSaidaString(String DataSaidaString) {
        this.DataSaidaString = DataSaidaString;
    }
    
}
