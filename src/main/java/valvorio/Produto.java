/*
 * Holds one product record as plain mutable fields, with a getter and setter for each and no logic
 * of its own. Every field starts at 0 or the empty string, so a new instance holds no null value
 * until a setter passes one. The movement line classes extend it, and VerificaDocumentoEntradaApp
 * fills subclass instances from JSON with Gson. Gson matches JSON keys to these field names and
 * builds objects through the no-argument constructor, so any key missing from the JSON keeps its
 * default here.
 */
package valvorio;

public class Produto {
    
    /**
     * Product identifier. The entry import copies it into FkProduto of each movement line, so a
     * JSON line without this key ends up linked to product 0.
     */
    int IdProduto=0;
    String Descricao="";
    int Grupo=0;
    int Status=0;
    int UnComercial=0;
    String CodigoBarras="";
    String NCM="";
    /**
     * The field name contains a non-ASCII letter, and Gson uses it verbatim as the JSON key, so
     * the source file encoding and the sender's key must match exactly.
     */
    String Observação="";
    /**
     * Minimum and maximum stock are stored independently; nothing here checks that the minimum
     * does not exceed the maximum.
     */
    double EstoqueMinimo=0;
    double EstoqueMaximo=0;
    /**
     * The Permite and Obrigatorio fields from here to ObrigatorioDepositoSaida are ints, not
     * booleans, and no range is enforced here, so any integer is stored as given.
     */
    int PermitePesagemBalanca=0;
    int PermitePesagemCarga=0;
    int PermitePesagemDescarga=0;
    int PermitePesagemAvulsa=0;
    int ObrigatorioTipoEmbarqueEntrada=0;
    int ObrigatorioTipoDesembarqueSaida=0;
    int ObrigatorioDepositoEntrada=0;
    int ObrigatorioDepositoSaida=0;
    /**
     * Stock figures and the rates below are doubles, so sums of them can show binary rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    double EstoqueGeral=0;
    double ICMS=0;
    double IPI=0;
    double PIS=0;
    double COFINS=0;
    int Deposito=0;

    /**
     * Gson reaches this constructor through the subclasses' no-argument constructors, which is how
     * the field initializers above take effect for keys absent from the JSON.
     */
    public Produto() {
    }
    
    public int getIdProduto() {
        return IdProduto;
    }
    
    public void setIdProduto(int IdProduto) {
        this.IdProduto = IdProduto;
    }
    
    public String getDescricao() {
        return Descricao;
    }
    
    public void setDescricao(String Descricao) {
        this.Descricao = Descricao;
    }
    
    public int getGrupo() {
        return Grupo;
    }
    
    public void setGrupo(int Grupo) {
        this.Grupo = Grupo;
    }
    
    public int getStatus() {
        return Status;
    }
    
    public void setStatus(int Status) {
        this.Status = Status;
    }
    
    public int getUnComercial() {
        return UnComercial;
    }
    
    public void setUnComercial(int UnComercial) {
        this.UnComercial = UnComercial;
    }
    
    public String getCodigoBarras() {
        return CodigoBarras;
    }
    
    public void setCodigoBarras(String CodigoBarras) {
        this.CodigoBarras = CodigoBarras;
    }
    
    public String getNCM() {
        return NCM;
    }
    
    public void setNCM(String NCM) {
        this.NCM = NCM;
    }
    
    public String getObservação() {
        return Observação;
    }
    
    public void setObservação(String Observação) {
        this.Observação = Observação;
    }
    
    public double getEstoqueMinimo() {
        return EstoqueMinimo;
    }
    
    public void setEstoqueMinimo(double EstoqueMinimo) {
        this.EstoqueMinimo = EstoqueMinimo;
    }
    
    public double getEstoqueMaximo() {
        return EstoqueMaximo;
    }
    
    public void setEstoqueMaximo(double EstoqueMaximo) {
        this.EstoqueMaximo = EstoqueMaximo;
    }
    
    public int getPermitePesagemBalanca() {
        return PermitePesagemBalanca;
    }
    
    public void setPermitePesagemBalanca(int PermitePesagemBalanca) {
        this.PermitePesagemBalanca = PermitePesagemBalanca;
    }
    
    public int getPermitePesagemCarga() {
        return PermitePesagemCarga;
    }
    
    public void setPermitePesagemCarga(int PermitePesagemCarga) {
        this.PermitePesagemCarga = PermitePesagemCarga;
    }
    
    public int getPermitePesagemDescarga() {
        return PermitePesagemDescarga;
    }
    
    public void setPermitePesagemDescarga(int PermitePesagemDescarga) {
        this.PermitePesagemDescarga = PermitePesagemDescarga;
    }
    
    public int getPermitePesagemAvulsa() {
        return PermitePesagemAvulsa;
    }
    
    public void setPermitePesagemAvulsa(int PermitePesagemAvulsa) {
        this.PermitePesagemAvulsa = PermitePesagemAvulsa;
    }
    
    public int getObrigatorioTipoEmbarqueEntrada() {
        return ObrigatorioTipoEmbarqueEntrada;
    }
    
    public void setObrigatorioTipoEmbarqueEntrada(int ObrigatorioTipoEmbarqueEntrada) {
        this.ObrigatorioTipoEmbarqueEntrada = ObrigatorioTipoEmbarqueEntrada;
    }
    
    public int getObrigatorioTipoDesembarqueSaida() {
        return ObrigatorioTipoDesembarqueSaida;
    }
    
    public void setObrigatorioTipoDesembarqueSaida(int ObrigatorioTipoDesembarqueSaida) {
        this.ObrigatorioTipoDesembarqueSaida = ObrigatorioTipoDesembarqueSaida;
    }
    
    public int getObrigatorioDepositoEntrada() {
        return ObrigatorioDepositoEntrada;
    }
    
    public void setObrigatorioDepositoEntrada(int ObrigatorioDepositoEntrada) {
        this.ObrigatorioDepositoEntrada = ObrigatorioDepositoEntrada;
    }
    
    public int getObrigatorioDepositoSaida() {
        return ObrigatorioDepositoSaida;
    }
    
    public void setObrigatorioDepositoSaida(int ObrigatorioDepositoSaida) {
        this.ObrigatorioDepositoSaida = ObrigatorioDepositoSaida;
    }
    
    public double getEstoqueGeral() {
        return EstoqueGeral;
    }
    
    public void setEstoqueGeral(double EstoqueGeral) {
        this.EstoqueGeral = EstoqueGeral;
    }
    
    public double getICMS() {
        return ICMS;
    }
    
    public void setICMS(double ICMS) {
        this.ICMS = ICMS;
    }
    
    public double getIPI() {
        return IPI;
    }
    
    public void setIPI(double IPI) {
        this.IPI = IPI;
    }
    
    public double getPIS() {
        return PIS;
    }
    
    public void setPIS(double PIS) {
        this.PIS = PIS;
    }
    
    public double getCOFINS() {
        return COFINS;
    }
    
    public void setCOFINS(double COFINS) {
        this.COFINS = COFINS;
    }
    
    public int getDeposito() {
        return Deposito;
    }
    
    /**
     * Renaming any field in this class also renames its JSON key, so payloads already written with
     * the old key would no longer fill it.
     */
    public void setDeposito(int Deposito) {
        this.Deposito = Deposito;
    }
    
}
