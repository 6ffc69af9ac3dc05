/*
 * Holds one record as plain mutable state, mirroring DocumentoEntradaApp except that it has no
 * ListaFaturasJson field. It keeps JSON payloads as raw text, two timestamp strings, an int flag
 * and an id. Setters assign without checks and getters return fields unchanged.
 */
package valvorio;

public class DocumentoSaidaApp {

    int IdDocumentoSaidaApp = 0;
    /**
     * JSON is held as a String that nothing here parses or validates, so malformed text is stored
     * as is.
     */
    String DocumentoSaidaJson = "";
    String ListaProdutosSaidaJson = "";    
    String DataHoraImportacaoApp = "";
    String DataHoraExportacaoLocal = "";
    /**
     * A plain int flag that defaults to 0; the setter accepts any value.
     */
    int Exportado = 0;
    String cpfCnpjArmazem = "";

    public int getIdDocumentoSaidaApp() {
        return IdDocumentoSaidaApp;
    }

    public void setIdDocumentoSaidaApp(int IdDocumentoSaidaApp) {
        this.IdDocumentoSaidaApp = IdDocumentoSaidaApp;
    }

    public String getDocumentoSaidaJson() {
        return DocumentoSaidaJson;
    }

    public void setDocumentoSaidaJson(String DocumentoSaidaJson) {
        this.DocumentoSaidaJson = DocumentoSaidaJson;
    }

    public String getListaProdutosSaidaJson() {
        return ListaProdutosSaidaJson;
    }

    public void setListaProdutosSaidaJson(String ListaProdutosSaidaJson) {
        this.ListaProdutosSaidaJson = ListaProdutosSaidaJson;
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
