/*
 * Holds one audit row that the DAOAuditoriaExportacao methods write and read. The row carries a
 * SQL script, the movement date and user, an exported flag, the export date, a Date value and a
 * CPF/CNPJ string. The two movement and export dates are kept as Strings, which the DAO places
 * unchanged into SQL text. Data is a java.util.Date.
 */
package valvorio;

import java.util.Date;

public class AuditoriaExportacao {

    int IdAuditoriaExportacao = 0;
    /**
     * Script starts as an empty string rather than null, so a fresh object can go to
     * DAOAuditoriaExportacao.salva, which calls replace on it.
     */
    String Script = "";
    String DataMovimentacao = null;
    int IdUsuarioMovimentacao = 0;
    /**
     * The DAO treats 0 as not yet exported, and edita writes 1.
     */
    int Exportado = 0;
    String DataExportacao = null;
    Date Data;
    String CpfCnpj = "";

    public int getIdAuditoriaExportacao() {
        return IdAuditoriaExportacao;
    }

    public void setIdAuditoriaExportacao(int IdAuditoriaExportacao) {
        this.IdAuditoriaExportacao = IdAuditoriaExportacao;
    }

    public String getScript() {
        return Script;
    }

    public void setScript(String Script) {
        this.Script = Script;
    }

    public int getIdUsuarioMovimentacao() {
        return IdUsuarioMovimentacao;
    }

    public void setIdUsuarioMovimentacao(int IdUsuarioMovimentacao) {
        this.IdUsuarioMovimentacao = IdUsuarioMovimentacao;
    }

    public int getExportado() {
        return Exportado;
    }

    public void setExportado(int Exportado) {
        this.Exportado = Exportado;
    }

    public String getDataMovimentacao() {
        return DataMovimentacao;
    }

    public void setDataMovimentacao(String DataMovimentacao) {
        this.DataMovimentacao = DataMovimentacao;
    }

    public String getDataExportacao() {
        return DataExportacao;
    }

    public void setDataExportacao(String DataExportacao) {
        this.DataExportacao = DataExportacao;
    }

    public Date getData() {
        return Data;
    }

    public void setData(Date Data) {
        this.Data = Data;
    }

    public String getCpfCnpj() {
        return CpfCnpj;
    }

    public void setCpfCnpj(String CpfCnpj) {
        this.CpfCnpj = CpfCnpj;
    }

}
