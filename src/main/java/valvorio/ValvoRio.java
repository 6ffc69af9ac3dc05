/*
 * Polls forever: it runs the export check, the exit-document import, the export check, the
 * entry-document import and the export check again, then sleeps 120000 ms, which is two minutes.
 */
package valvorio;

public class ValvoRio {

    public static void main(String[] args) throws InterruptedException {
        while(true){
            VerificaExportacao v = new VerificaExportacao();
            v.run();
            
            VerificaDocumentoSaidaApp vApp = new VerificaDocumentoSaidaApp();
            vApp.run();
            
            v.run();
            
            VerificaDocumentoEntradaApp vEntApp = new VerificaDocumentoEntradaApp();
            vEntApp.run();
            
            v.run();
            
            Thread.sleep(120000);
        }
    }
    
}
