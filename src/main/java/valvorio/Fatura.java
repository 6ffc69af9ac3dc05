/*
 * Holds one record that extends DocumentoMovimentacao and so carries every one of its fields,
 * adding a parcel number, due and payment dates, payment amounts and codes. As in the parent, the
 * accessors only read or assign fields. A Fatura therefore carries the full document data
 * alongside its own, and nothing ties the two sets together.
 */
package valvorio;

import java.util.Date;

public class Fatura extends DocumentoMovimentacao {
    
    int IdFatura = 0;
    /**
     * Separate from the inherited IdMovimentacao; setting one never changes the other, so linking
     * a Fatura to its document is left to the caller.
     */
    int FkMovimentacao = 0;
    int NumeroParcela = 0;
    /**
     * Amounts are independent doubles and ValorPago is not derived from them. With Valor 100,
     * Juros 5 and Desconto 2, getValorPago still returns 0 on a new object until setValorPago is
     * called.
     */
    double Valor = 0;
    Date DataVencimento = null;
    int Tipo = 0;
    /**
     * The paid indicator is an int rather than a boolean, so any value is accepted.
     */
    int pago = 0;
    int IdUsuarioPagamento = 0;
    Date DataPagamento = null;
    double Juros = 0;
    double Multas = 0;
    double OutrosValores = 0;
    /**
     * Distinct from the inherited ValorDesconto; both exist on every Fatura and are read and
     * written independently.
     */
    double Desconto = 0;
    String Observacao = "";
    double ValorPago = 0;
    int FormaPagamento = 0;
    
    /**
     * Text form of the due date; neither setter keeps it in step with DataVencimento.
     */
    String dataVencimentoString = "";

    public int getIdFatura() {
        return IdFatura;
    }

    public void setIdFatura(int IdFatura) {
        this.IdFatura = IdFatura;
    }

    public int getFkMovimentacao() {
        return FkMovimentacao;
    }

    public void setFkMovimentacao(int FkMovimentacao) {
        this.FkMovimentacao = FkMovimentacao;
    }

    public int getNumeroParcela() {
        return NumeroParcela;
    }

    public void setNumeroParcela(int NumeroParcela) {
        this.NumeroParcela = NumeroParcela;
    }

    public double getValor() {
        return Valor;
    }

    public void setValor(double Valor) {
        this.Valor = Valor;
    }

    public Date getDataVencimento() {
        return DataVencimento;
    }

    public void setDataVencimento(Date DataVencimento) {
        this.DataVencimento = DataVencimento;
    }

    public int getTipo() {
        return Tipo;
    }

    public void setTipo(int Tipo) {
        this.Tipo = Tipo;
    }

    public int getPago() {
        return pago;
    }

    public void setPago(int pago) {
        this.pago = pago;
    }

    public int getIdUsuarioPagamento() {
        return IdUsuarioPagamento;
    }

    public void setIdUsuarioPagamento(int IdUsuarioPagamento) {
        this.IdUsuarioPagamento = IdUsuarioPagamento;
    }

    public Date getDataPagamento() {
        return DataPagamento;
    }

    public void setDataPagamento(Date DataPagamento) {
        this.DataPagamento = DataPagamento;
    }

    public double getJuros() {
        return Juros;
    }

    public void setJuros(double Juros) {
        this.Juros = Juros;
    }

    public double getMultas() {
        return Multas;
    }

    public void setMultas(double Multas) {
        this.Multas = Multas;
    }

    public double getOutrosValores() {
        return OutrosValores;
    }

    public void setOutrosValores(double OutrosValores) {
        this.OutrosValores = OutrosValores;
    }

    public double getDesconto() {
        return Desconto;
    }

    public void setDesconto(double Desconto) {
        this.Desconto = Desconto;
    }

    public String getObservacao() {
        return Observacao;
    }

    public void setObservacao(String Observacao) {
        this.Observacao = Observacao;
    }

    public double getValorPago() {
        return ValorPago;
    }

    public void setValorPago(double ValorPago) {
        this.ValorPago = ValorPago;
    }

    public int getFormaPagamento() {
        return FormaPagamento;
    }

    public void setFormaPagamento(int FormaPagamento) {
        this.FormaPagamento = FormaPagamento;
    }

    public String getDataVencimentoString() {
        return dataVencimentoString;
    }

    public void setDataVencimentoString(String dataVencimentoString) {
        this.dataVencimentoString = dataVencimentoString;
    }    
    
}
