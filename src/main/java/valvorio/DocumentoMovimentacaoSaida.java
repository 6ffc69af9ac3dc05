/*
 * Holds one record as a mutable bean of key ints, a type code, date values in both text and Date
 * form, notes and a total cost. Getters return fields directly and setters assign without checks,
 * so the object imposes no rules on its contents. Int fields start at 0, strings at "" and Date
 * fields at null.
 */
package valvorio;

import java.util.Date;

public class DocumentoMovimentacaoSaida {

    int IdDocumentoMovimentacaoSaida = 0;
    int FkClienteSaida = 0;
    int FkFazendaSaida = 0;
    int FkTalhao = 0;
    int TipoSaida = 0;
    /**
     * The exit date exists twice, as this String and as DataSaidaDate. Neither setter touches the
     * other field, so code that fills one must also fill the other if both are read.
     */
    String DataSaida = "";
    /**
     * Null on a new object; this date has no text counterpart here.
     */
    Date DataLancamento = null;
    Date DataSaidaDate = null;
    int IdUsuarioSaida = 0;
    String Observacao = "";
    /**
     * The total cost is stored as given rather than summed from anything here, with no rounding or
     * sign check.
     */
    double CustoTotalSaida = 0;
    String Descricao = "";
    /**
     * Despite the lower-case field name, this is the field that getStatus and setStatus read and
     * write.
     */
    int status = 0;
    int FkSafra = 0;

    public int getIdDocumentoMovimentacaoSaida() {
        return IdDocumentoMovimentacaoSaida;
    }

    public void setIdDocumentoMovimentacaoSaida(int IdDocumentoMovimentacaoSaida) {
        this.IdDocumentoMovimentacaoSaida = IdDocumentoMovimentacaoSaida;
    }

    public int getFkClienteSaida() {
        return FkClienteSaida;
    }

    public void setFkClienteSaida(int FkClienteSaida) {
        this.FkClienteSaida = FkClienteSaida;
    }

    public int getFkFazendaSaida() {
        return FkFazendaSaida;
    }

    public void setFkFazendaSaida(int FkFazendaSaida) {
        this.FkFazendaSaida = FkFazendaSaida;
    }

    public int getFkTalhao() {
        return FkTalhao;
    }

    public void setFkTalhao(int FkTalhao) {
        this.FkTalhao = FkTalhao;
    }

    public int getTipoSaida() {
        return TipoSaida;
    }

    public void setTipoSaida(int TipoSaida) {
        this.TipoSaida = TipoSaida;
    }

    public int getIdUsuarioSaida() {
        return IdUsuarioSaida;
    }

    public String getDataSaida() {
        return DataSaida;
    }

    public void setDataSaida(String DataSaida) {
        this.DataSaida = DataSaida;
    }

    public void setIdUsuarioSaida(int IdUsuarioSaida) {
        this.IdUsuarioSaida = IdUsuarioSaida;
    }

    public String getObservacao() {
        return Observacao;
    }

    public void setObservacao(String Observacao) {
        this.Observacao = Observacao;
    }

    public double getCustoTotalSaida() {
        return CustoTotalSaida;
    }

    public void setCustoTotalSaida(double CustoTotalSaida) {
        this.CustoTotalSaida = CustoTotalSaida;
    }

    public String getDescricao() {
        return Descricao;
    }

    public void setDescricao(String Descricao) {
        this.Descricao = Descricao;
    }

    public Date getDataLancamento() {
        return DataLancamento;
    }

    public void setDataLancamento(Date DataLancamento) {
        this.DataLancamento = DataLancamento;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getDataSaidaDate() {
        return DataSaidaDate;
    }

    public void setDataSaidaDate(Date DataSaidaDate) {
        this.DataSaidaDate = DataSaidaDate;
    }

    public int getFkSafra() {
        return FkSafra;
    }

    public void setFkSafra(int FkSafra) {
        this.FkSafra = FkSafra;
    }
    
}
