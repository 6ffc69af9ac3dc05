/*
 * Pulls pending entry documents for this company from a web service and saves them locally. It
 * fetches a JSON list with Gson and, for each item, decodes the document, its product lines and
 * its invoices. Dates are converted first, and a document whose dates fail to convert is skipped.
 * Otherwise the product totals are summed, the document is saved, and its returned id is stamped
 * on each line and invoice before they are saved through their DAOs. run uses the two static
 * helpers to build the request URL and fetch its body.
 */
package valvorio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class VerificaDocumentoEntradaApp implements Runnable{

    @Override
    public void run(){
        Empresa e = new Empresa();
        e = DAOEmpresa.pegaDadosEmpresa();
        String cpfCnpj = e.getCpfCnpj();
        // Strips dots, hyphens and slashes, so 12.345/6-7 becomes 1234567 and can be placed in the
        // URL path.
        cpfCnpj = cpfCnpj.replaceAll("\\.", "");
        cpfCnpj = cpfCnpj.replaceAll("\\-", "");
        cpfCnpj = cpfCnpj.replaceAll("\\/", "" );
        String url = enderecoWebService() + "busca_documentos_entrada_app/get/"+cpfCnpj;
        String retornoWS = getUrlContents(url);
        Gson gson = new Gson();
        List<DocumentoEntradaApp> listaDocumentosEntradaApp = new ArrayList<>();
        Type listType = new TypeToken<ArrayList<DocumentoEntradaApp>>(){}.getType();
        listaDocumentosEntradaApp = new Gson().fromJson(retornoWS, listType);
        // Resposta vazia (falha na busca) resulta em lista nula
        if(listaDocumentosEntradaApp == null || listaDocumentosEntradaApp.isEmpty()){
            System.out.println("Não existe Documento de Entrada gerado pelo App para importar!");
        }else{
            for(DocumentoEntradaApp d : listaDocumentosEntradaApp){
                DocumentoMovimentacao doc = new DocumentoMovimentacao();
                // This date-aware Gson parses the document and the invoices; the product lines
                // below use a plain Gson with default date handling.
                gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
                doc = gson.fromJson(d.getDocumentoEntradaJson(), DocumentoMovimentacao.class);
                List<ProdutoDocumentoMovimentacao> listaProdutos = new ArrayList<>();
                Type listTypeProdutos = new TypeToken<ArrayList<ProdutoDocumentoMovimentacao>>(){}.getType();
                listaProdutos = new Gson().fromJson(d.getListaProdutosEntradaEstoqueJson(), listTypeProdutos);
                List<Fatura> listaFaturas = new ArrayList<>();
                Type listTypeFaturas = new TypeToken<ArrayList<Fatura>>(){}.getType();
                listaFaturas = gson.fromJson(d.getListaFaturasJson(), listTypeFaturas);
                Date agora = new Date();
                // Today is formatted as dd/MM/yyyy and converted back below, which leaves the
                // launch date with no time of day.
                SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy");
                String stringAgora = formata.format(agora);
                try{
                    doc.setDataEmissaoDocumento(Data.converteDataParaPadrãoBanco(doc.getDataEmissaoString()));
                    doc.setDataSaidaDocumento(Data.converteDataParaPadrãoBanco(doc.getDataSaidaString()));
                    agora = Data.converteDataParaPadrãoBanco(stringAgora);
                    doc.setDataLancamentoSistema(agora);
                }catch(ParseException | RuntimeException ex){
                    //DATAS ILEGIVEIS: O DOCUMENTO NAO E GRAVADO
                    Logger.getLogger(VerificaDocumentoEntradaApp.class.getName()).log(Level.SEVERE, null, ex);
                    continue;
                }
                doc.setIdUsuarioGravacao(0);
                double totalDocumentoEntrada = 0;
                for (ProdutoDocumentoMovimentacao p : listaProdutos) {
                    // Example: lines of 2 × 10.5 and 1 × 4 give a total of 25, which becomes both
                    // the note total and the products total; discounts, freight and taxes are not
                    // added.
                    totalDocumentoEntrada += p.getQuantidade() * p.getValorUnitario();
                }
                doc.setValorTotalNota(totalDocumentoEntrada);
                doc.setValorTotalProdutos(totalDocumentoEntrada);
                try {
                    // The document is saved first because its new id is the foreign key written on
                    // every product line and invoice after it.
                    int idDocumentoMovimentacao = DAODocumentoMovimentacao.salva(doc);
                    if(listaProdutos.size()>0){
                        for(ProdutoDocumentoMovimentacao p : listaProdutos){
                            p.setNumeroSerieDocumento(doc.getNumeroSerieDocumento());
                            p.setFkCodigoMovimentacao(idDocumentoMovimentacao);
                            p.setFkProduto(p.getIdProduto());
                            // A new entry line opens with its full quantity as the balance and its
                            // unit value as the real cost.
                            p.setSaldo(p.getQuantidade());
                            p.setCustoUnitarioReal(p.getValorUnitario());
                            // Any validity date in the JSON is replaced by this fixed value.
                            p.setDataValidade(Data.converteDataParaPadrãoBanco("31/12/1969"));
                            DAOProdutoDocumentoMovimentacao.salva(p);
                        }
                    }
                    if (listaFaturas != null && listaFaturas.size() > 0) {
                        for (int i = 0; i < listaFaturas.size(); i++) {
                            listaFaturas.get(i).setDataVencimento(Data.converteDataParaPadrãoBanco(listaFaturas.get(i).getDataVencimentoString()));
                            listaFaturas.get(i).setFkMovimentacao(idDocumentoMovimentacao);
                            listaFaturas.get(i).setNumeroSerieDocumento(doc.getNumeroSerieDocumento());
                            listaFaturas.get(i).setPago(1);
                            // Parcel numbers follow list order starting from 1, so three invoices
                            // become parcels 1, 2 and 3, and each one is set with pago 1.
                            listaFaturas.get(i).setNumeroParcela(i + 1);
                            DAOFatura.salva(listaFaturas.get(i));
                        }
                    }
                    System.out.println("Documento de entrada gerado pelo App gravado com sucesso!");
                }catch(Exception ex){
                    System.out.println("Erro ao salvar Documento de entrada gerado pelo App: "+ex);
                }
            }
        }
    }
    
    public static String getUrlContents(String theUrl){
        StringBuilder content = new StringBuilder();
        try{
            URL url = new URL(theUrl);
            URLConnection urlConnection = url.openConnection();
            // Reads the body as UTF-8 line by line, appending a newline after every line,
            // including the last one.
            try(BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"))){
                String line;
                while((line = bufferedReader.readLine()) != null){
                    content.append(line + "\n");
                }
            }
        }catch(Exception e){
            System.out.println("ERRO AO BUSCAR DOCUMENTOS DE ENTRADA PARA IMPORTAR: " + e);
            // On any failure the error is printed and shown in a modal dialog, which blocks this
            // thread until it is dismissed, and then an empty string is returned.
            JOptionPane.showMessageDialog(null, "ERRO AO BUSCAR DOCUMENTOS DE ENTRADA PARA IMPORTAR: " + e);
            e.printStackTrace();
        }
        return content.toString();
    }
    
    public static String enderecoWebService(){
        // The system property valvorio.ws.servico overrides the built-in base address. run appends
        // the service path directly to it, so the value needs a trailing slash.
        String conexaoOnLine = System.getProperty("valvorio.ws.servico", "http://www.webservice.example/webresources/servico/");
        return conexaoOnLine;
    }

}
