/*
 * Carries one plot record between the code and the database: an id, keys to a harvest and a farm,
 * a description, a size, a note and a status, each with a getter and a setter. Numbers start at
 * zero and strings start empty. The tests treat status 1 as active and a size of 0 as having no
 * size.
 */
package valvorio;

public class Talhao {

    /**
     * Stays 0 on a fresh object; a lookup that finds no row still yields a Talhao, whose id is 0,
     * as the ticket-unlink test checks.
     */
    int IdTalhao = 0;
    int FkSafra = 0;
    String Descricao = "";
    /**
     * A double, so fractional sizes such as 12.5 survive an edit and reload.
     */
    double Tamanho = 0;
    String Observacao = "";
    int Status = 0;
    int FkFazenda = 0;

    public int getIdTalhao() {
        return IdTalhao;
    }

    public void setIdTalhao(int IdTalhao) {
        this.IdTalhao = IdTalhao;
    }

    public int getFkSafra() {
        return FkSafra;
    }

    public void setFkSafra(int FkSafra) {
        this.FkSafra = FkSafra;
    }

    public String getDescricao() {
        return Descricao;
    }

    public void setDescricao(String Descricao) {
        this.Descricao = Descricao;
    }

    public double getTamanho() {
        return Tamanho;
    }

    public void setTamanho(double Tamanho) {
        this.Tamanho = Tamanho;
    }

    public String getObservacao() {
        return Observacao;
    }

    public void setObservacao(String Observacao) {
        this.Observacao = Observacao;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getFkFazenda() {
        return FkFazenda;
    }

    public void setFkFazenda(int FkFazenda) {
        this.FkFazenda = FkFazenda;
    }

}
