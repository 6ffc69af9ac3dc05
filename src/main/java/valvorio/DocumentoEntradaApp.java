/*
 * Holds one record as plain mutable state: an int id, an int flag, and several String fields,
 * three of which carry JSON text that is kept verbatim and never parsed here. Each getter returns
 * its field and each setter stores its argument unchanged, with no validation. Any order of calls
 * works and the last set wins.
 */
package valvorio;

public class DocumentoEntradaApp {
    
    int IdDocumentoEntradaApp = 0;
    /**
     * Defaults to the empty string rather than null, so a fresh object yields "" here. A setter
     * can still store null, since nothing checks the argument.
     */
    String DocumentoEntradaJson = "";
    String ListaProdutosEntradaEstoqueJson = "";
    String ListaFaturasJson = "";
    /**
     * Both timestamps are stored as text with no format check, and nothing here converts them to
     * dates or compares them.
     */
    String DataHoraImportacaoApp = "";
    String DataHoraExportacaoLocal = "";
    /**
     * Kept as an int, so the setter accepts any value, not only 0 or 1; a new object starts at 0.
     */
    int Exportado = 0;
    String cpfCnpjArmazem = "";

    public int getIdDocumentoEntradaApp() {
        return IdDocumentoEntradaApp;
    }

    public void setIdDocumentoEntradaApp(int IdDocumentoEntradaApp) {
        this.IdDocumentoEntradaApp = IdDocumentoEntradaApp;
    }

    public String getDocumentoEntradaJson() {
        return DocumentoEntradaJson;
    }

    public void setDocumentoEntradaJson(String DocumentoEntradaJson) {
        this.DocumentoEntradaJson = DocumentoEntradaJson;
    }

    public String getListaProdutosEntradaEstoqueJson() {
        return ListaProdutosEntradaEstoqueJson;
    }

    public void setListaProdutosEntradaEstoqueJson(String ListaProdutosEntradaEstoqueJson) {
        this.ListaProdutosEntradaEstoqueJson = ListaProdutosEntradaEstoqueJson;
    }

    public String getListaFaturasJson() {
        return ListaFaturasJson;
    }

    public void setListaFaturasJson(String ListaFaturasJson) {
        this.ListaFaturasJson = ListaFaturasJson;
    }

    public String getDataHoraImportacaoApp() {
        return DataHoraImportacaoApp;
    }

    public void setDataHoraImportacaoApp(String DataHoraImportacaoApp) {
        this.DataHoraImportacaoApp = DataHoraImportacaoApp;
    }

    public String getDataHoraExportacaoLocal() {
        return DataHoraExportacaoLocal;
    }

    public void setDataHoraExportacaoLocal(String DataHoraExportacaoLocal) {
        this.DataHoraExportacaoLocal = DataHoraExportacaoLocal;
    }

    public int getExportado() {
        return Exportado;
    }

    public void setExportado(int Exportado) {
        this.Exportado = Exportado;
    }

    public String getCpfCnpjArmazem() {
        return cpfCnpjArmazem;
    }

    public void setCpfCnpjArmazem(String cpfCnpjArmazem) {
        this.cpfCnpjArmazem = cpfCnpjArmazem;
    }    
}
