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

@SuppressWarnings("CallToThreadDumpStack")
public class VerificaDocumentoSaidaApp implements Runnable {
    public VerificaDocumentoSaidaApp() {
    }

    @Override
    public void run(){
        Empresa e = new Empresa();
        e = DAOEmpresa.pegaDadosEmpresa();
        String cpfCnpj = e.getCpfCnpj();
        // Dots, dashes and slashes are stripped so the URL carries only the digits of the
        // CPF/CNPJ, e.g. "12.345.678/0001-90" becomes "12345678000190". A company with no CpfCnpj
        // makes this throw, and the whole run ends.
        cpfCnpj = cpfCnpj.replaceAll("\\.", "");
        cpfCnpj = cpfCnpj.replaceAll("\\-", "");
        cpfCnpj = cpfCnpj.replaceAll("\\/", "");
        //ACESSA ENDEREÇO WEB PARA PEGAR OS DOCUMENTOS DE SAIDA PENDENTES DE IMPORTAÇÃO
        String url = enderecoWebService()+ "busca_documentos_saida_app/get/"+cpfCnpj;
        String retornoWS = getUrlContents(url);
        Gson gson = new Gson();
        List<DocumentoSaidaApp> listaDocumentosSaidaApp = new ArrayList<>();
        Type listType = new TypeToken<ArrayList<DocumentoSaidaApp>>(){}.getType();
        // Gson returns null for an empty body. That is what getUrlContents gives when the request
        // fails, so a failed fetch ends up in the "nothing to import" branch.
        listaDocumentosSaidaApp = new Gson().fromJson(retornoWS, listType);
        if (listaDocumentosSaidaApp == null || listaDocumentosSaidaApp.isEmpty()) {
            System.out.println("Não existe Documento de Saida gerado pelo App para importar!");
        }else{
            //PERCORRE LISTA E VERIFICA NECESSIDADE DE RATEAR O TALHAO
            for(DocumentoSaidaApp doc: listaDocumentosSaidaApp ){
                //PRIMEIRAMENTE O DOCUMENTO E TRANSFORMADO NOVAMENTE EM UM DOCUMENTOMOVIMENTACAOSAIDA
                DocumentoMovimentacaoSaida documentoSaida = new DocumentoMovimentacaoSaida();
                // Date fields inside the document JSON are read as yyyy-MM-dd. The product list
                // below is read with a plain Gson.
                gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
                documentoSaida = gson.fromJson(doc.getDocumentoSaidaJson(), DocumentoMovimentacaoSaida.class);
                //PEGA DATA E O TRANSFORMA EM DATE
                try {
                    // The exit date comes as text. If it cannot be parsed, the document is skipped
                    // before anything is saved and no stock is moved.
                    documentoSaida.setDataSaidaDate(Data.converteDataParaPadrãoBanco(documentoSaida.getDataSaida()));
                } catch (ParseException | RuntimeException ex) {
                    //DATA DE SAIDA ILEGIVEL: O DOCUMENTO NAO E GRAVADO
                    Logger.getLogger(VerificaDocumentoSaidaApp.class.getName()).log(Level.SEVERE, null, ex);
                    continue;
                }
                //PEGA LISTA DE PRODUTOS DA LISTA NAO FORMATADA
                List<ProdutoDocumentoMovimentacaoSaida> listaProdutosSaida = new ArrayList<>();
                Type listTypeProdutos = new TypeToken<ArrayList<ProdutoDocumentoMovimentacaoSaida>>(){}.getType();
                listaProdutosSaida = new Gson().fromJson(doc.getListaProdutosSaidaJson(), listTypeProdutos);
                //VERIFICA SE DOCUMENTO É UNICO TALHÃO 
                if (documentoSaida.getFkTalhao()!= 0) {
                    //UNICO TALHAO, GRAVA O DOCUMENTO DIRETAMENTE
                    try {
                        //PREENCHE CUSTO TOTAL, UNITARIO E SALVA NO BANCO DE DADOS local
                        double custoTotalSaida = 0.0;
                        for(ProdutoDocumentoMovimentacaoSaida p: listaProdutosSaida){
                            ProdutoDocumentoMovimentacao produtoMov = DAOProdutoDocumentoMovimentacao.listaProdutoMovimentacaoID(p.getFkProdutoDocumentoMovimentacao());
                            //PEGA O CUSTO UNITARIO REAL
                            custoTotalSaida = custoTotalSaida + (produtoMov.getCustoUnitarioReal()*p.getQuantidadeRetirada());
                            // The unit cost is set before the product total because the next line
                            // reads it back.
                            p.setCustoUnitario(produtoMov.getCustoUnitarioReal());
                            p.setCustoTotalProduto(p.getCustoUnitario()* p.getQuantidadeRetirada());
                        }
                        documentoSaida.setCustoTotalSaida(custoTotalSaida);
                        //PEGA A DATA DO PC PARA A DATA DE LANCAMENTO
                        Date agora = new Date();
                        // Formatting with dd/MM/yyyy keeps only day, month and year. If the parse
                        // back fails, agora keeps the full current time.
                        SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy");
                        String stringDataLancamento = formata.format(agora);
                        try {
                            agora = Data.converteDataParaPadrãoBanco(stringDataLancamento);
                        } catch (ParseException ex) {
                            Logger.getLogger(VerificaDocumentoSaidaApp.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        documentoSaida.setDataLancamento(agora);
                        documentoSaida.setIdUsuarioSaida(0);
                        documentoSaida.setStatus(0);
                        //PASSOU DO CUSTO UNITARIO E MANDA GRAVAR O DOCUMENTO
                        documentoSaida.setIdDocumentoMovimentacaoSaida(DAODocumentoMovimentacaoSaida.salva(documentoSaida));
                        //GRAVA CADA ITEM DA LISTA DE PRODUTOS (O CUSTO UNITARIO PESQUISADO LA EM CIMA)
                        //GRAVA TAMBÉM A QNT DE SAIDA PARA ENTRADA NO BANCO NO PRODUTO MOVIMENTACAO
                        for(ProdutoDocumentoMovimentacaoSaida p: listaProdutosSaida){
                            p.setFkDocumentoMovimentacaoSaida(documentoSaida.getIdDocumentoMovimentacaoSaida());
                            DAOProdutoDocumentoMovimentacaoSaida.salva(p);
                            //ATUALIZA O ESTOQUE E ANOTA A QNT RETIRADA DE SAÍDA NO BANCO
                            DAOProdutoDocumentoMovimentacao.baixaRetiradaEstoque(p.getFkProdutoDocumentoMovimentacao(), p.getQuantidadeRetirada());
                        }
                        System.out.println("Documento de movimentação de saida salvo sucesso (talhão unico)!");
                    } catch (Exception ex) {
                        System.out.println("Erro ao salvar Documento de movimentação de saida (Unico talhão): "+ex);
                    }
                }else{
                    //CASO NAO SEJA UNICO TALHAO VERIFICA NECESSIDADE DE RATEAR 
                    List<Talhao> listaTalhao = new ArrayList<>();
                    listaTalhao = DAOTalhao.listaTalhaoFazendaSafraAtivos(documentoSaida.getFkFazendaSaida(), documentoSaida.getFkSafra());
                    //ACONTECE QUANDO HÁ UMA FAZENDA SAÍDA POREM SÓ UM TALHÃO VINCULADO (SEM NENHUM, GRAVA SEM TALHÃO)
                    if (listaTalhao.size() <= 1) {
                        if (listaTalhao.size() == 1) {
                            documentoSaida.setFkTalhao(listaTalhao.get(0).getIdTalhao());
                        }
                        //PREENCHE CUSTO TOTAL, UNITARIO E SALVA NO BANCO DE DADOS local
                        double custoTotalSaida = 0.0;
                        for(ProdutoDocumentoMovimentacaoSaida p: listaProdutosSaida){
                            ProdutoDocumentoMovimentacao produtoMov = DAOProdutoDocumentoMovimentacao.listaProdutoMovimentacaoID(p.getFkProdutoDocumentoMovimentacao());
                            //PEGA O CUSTO UNITARIO REAL
                            custoTotalSaida = custoTotalSaida + (produtoMov.getCustoUnitarioReal()*p.getQuantidadeRetirada());
                            p.setCustoUnitario(produtoMov.getCustoUnitarioReal());
                            p.setCustoTotalProduto(p.getCustoUnitario()* p.getQuantidadeRetirada());
                        }
                        documentoSaida.setCustoTotalSaida(custoTotalSaida);
                        //PEGA A DATA DO PC PARA A DATA DE LANCAMENTO
                        Date agora = new Date();
                        SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy");
                        String stringDataLancamento = formata.format(agora);
                        try {
                            agora = Data.converteDataParaPadrãoBanco(stringDataLancamento);
                        } catch (ParseException ex) {
                            Logger.getLogger(VerificaDocumentoSaidaApp.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        documentoSaida.setDataLancamento(agora);
                        documentoSaida.setIdUsuarioSaida(0);
                        documentoSaida.setStatus(0);
                        //PASSOU DO CUSTO UNITARIO E MANDA GRAVAR O DOCUMENTO
                        try {
                            documentoSaida.setIdDocumentoMovimentacaoSaida(DAODocumentoMovimentacaoSaida.salva(documentoSaida));
                            //GRAVA CADA ITEM DA LISTA DE PRODUTOS (O CUSTO UNITARIO PESQUISADO LA EM CIMA)
                            //GRAVA TAMBÉM A QNT DE SAIDA PARA ENTRADA NO BANCO NO PRODUTO MOVIMENTACAO
                            for(ProdutoDocumentoMovimentacaoSaida p: listaProdutosSaida){
                                p.setFkDocumentoMovimentacaoSaida(documentoSaida.getIdDocumentoMovimentacaoSaida());
                                DAOProdutoDocumentoMovimentacaoSaida.salva(p);
                                //ATUALIZA O ESTOQUE E ANOTA A QNT RETIRADA DE SAÍDA NO BANCO
                                DAOProdutoDocumentoMovimentacao.baixaRetiradaEstoque(p.getFkProdutoDocumentoMovimentacao(), p.getQuantidadeRetirada());
                            }
                            System.out.println("Documento de movimentação de saida salvo sucesso (talhão unico no rateio)!");
                        } catch (Exception ex) {
                            System.out.println("Erro ao gravar Documento de movimentação de saida: "+ex);
                        }
                    }else{
                        //SE CASO HOUVER MAIS QUE UM TALHAO ESTE SERA RATEADO ENTRE ESTES TALHOES 
                        //SOMA VOLUME TOTAL DOS TALHOES
                        double somaTamanhoTalhoes = 0.0;
                        for(Talhao t: listaTalhao){
                            somaTamanhoTalhoes = somaTamanhoTalhoes+t.getTamanho();
                        }
                        //PEGA A PARTICIPAÇÃO DE CADA UM NO TOTAL E ADICIONA DOCUMENTOS DE ACORDO COM SEU RATEIO
                        for(Talhao t: listaTalhao){
                            try {
                                //TALHÕES SEM TAMANHO INFORMADO DIVIDEM A SAÍDA EM PARTES IGUAIS
                                double porcentualTalhao = somaTamanhoTalhoes == 0 ? 100d/listaTalhao.size() : (t.getTamanho()/somaTamanhoTalhoes)*100;
                                documentoSaida.setFkTalhao(t.getIdTalhao());
                                //PEGA O CUSTO UNITARIO REAL
                                //E O MULTIPLICA PELA QUANTIDADE DO PRODUTO RETIRADA (CUSTOTOTALPRODUTO)
                                double custoTotalSaida = 0.0;
                                for(ProdutoDocumentoMovimentacaoSaida p: listaProdutosSaida){
                                    ProdutoDocumentoMovimentacao produtoMov = DAOProdutoDocumentoMovimentacao.listaProdutoMovimentacaoID(p.getFkProdutoDocumentoMovimentacao());
                                    custoTotalSaida = custoTotalSaida + (produtoMov.getCustoUnitarioReal()*p.getQuantidadeRetirada());
                                    p.setCustoUnitario(produtoMov.getCustoUnitarioReal());
                                    p.setCustoTotalProduto(p.getCustoUnitario()* p.getQuantidadeRetirada());
                                }
                                //custo total da saida é multiplicado pela participação do talhão na saida
                                documentoSaida.setCustoTotalSaida(custoTotalSaida*(porcentualTalhao/100));
                                //PEGA A DATA DO PC PARA A DATA DE LANCAMENTO
                                Date agora = new Date();
                                SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy");
                                String stringDataLancamento = formata.format(agora);
                                try {
                                    agora = Data.converteDataParaPadrãoBanco(stringDataLancamento);
                                } catch (ParseException ex) {
                                    Logger.getLogger(VerificaDocumentoSaidaApp.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                documentoSaida.setDataLancamento(agora);
                                documentoSaida.setIdUsuarioSaida(0);
                                documentoSaida.setStatus(0);
                                //PASSOU DO CUSTO UNITARIO E MANDA GRAVAR O DOCUMENTO
                                documentoSaida.setIdDocumentoMovimentacaoSaida(DAODocumentoMovimentacaoSaida.salva(documentoSaida));
                                //GRAVA CADA ITEM DA LISTA DE PRODUTOS (O CUSTO UNITARIO PESQUISADO LA EM CIMA)
                                //GRAVA TAMBÉM A QNT DE SAIDA PARA ENTRADA NO BANCO NO PRODUTO MOVIMENTACAO
                                for(ProdutoDocumentoMovimentacaoSaida p: listaProdutosSaida){
                                    // A fresh item is built for each talhão so that p keeps the
                                    // full quantity for the next talhão's share. Writing the share
                                    // into p would shrink it again on every pass.
                                    ProdutoDocumentoMovimentacaoSaida produtoProporcionalTalhao = new ProdutoDocumentoMovimentacaoSaida();
                                    produtoProporcionalTalhao.setFkDocumentoMovimentacaoSaida(documentoSaida.getIdDocumentoMovimentacaoSaida());
                                    //QNT RETIRADA TEM O PESO PROPORCIONAL AO VOLUME DO TALHÃO
                                    double qntRetiradaProporcional = p.getQuantidadeRetirada()*porcentualTalhao/100d;
                                    produtoProporcionalTalhao.setQuantidadeRetirada(qntRetiradaProporcional);
                                    //SETA CUSTO UNITARIO PEGO NA PESQUISA PRIMEIRO
                                    produtoProporcionalTalhao.setCustoUnitario(p.getCustoUnitario());
                                    produtoProporcionalTalhao.setCustoTotalProduto(produtoProporcionalTalhao.getQuantidadeRetirada()*produtoProporcionalTalhao.getCustoUnitario());
                                    produtoProporcionalTalhao.setFkProdutoDocumentoMovimentacao(p.getFkProdutoDocumentoMovimentacao());
                                    DAOProdutoDocumentoMovimentacaoSaida.salva(produtoProporcionalTalhao);
                                    //ATUALIZA O ESTOQUE 
                                    DAOProdutoDocumentoMovimentacao.baixaRetiradaEstoque(produtoProporcionalTalhao.getFkProdutoDocumentoMovimentacao(), produtoProporcionalTalhao.getQuantidadeRetirada());
                                }
                                System.out.println("Documento de movimentação de saida salvo sucesso (Rateio de talhão)!");
                            } catch (Exception ex) {
                                System.out.println("Erro ao gravar Documento de Saida(Rateio de talhão): "+ex);
                            }
                        }
                    } 
                }
            }
        }
    }
    
    /**
     * Returns the whole body with "\n" after every line. On any error, a dialog is shown and
     * whatever was read so far is returned, which may be empty.
     */
    public static String getUrlContents(String theUrl) {
        StringBuilder content = new StringBuilder();
	try {
            URL url = new URL(theUrl);
            URLConnection urlConnection = url.openConnection();
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    content.append(line + "\n");
                }
            }
	} catch (Exception e) {
            System.out.println("ERRO AO BUSCAR DOCUMENTOS DE SAÍDA PARA IMPORTAR: "+e);
            JOptionPane.showMessageDialog(null, "ERRO AO BUSCAR DOCUMENTOS DE SAÍDA PARA IMPORTAR: "+e);
            e.printStackTrace();
            
	}
	return content.toString();
    }
    
    
    //MÉTODO QUE RESGATA CAMINHO DO WEB SERVICE ONLINE
    public static String enderecoWebService() {

      // The system property overrides the default base URL. It must end in "/" because the service
      // paths are appended directly to it.
      String conexaoOnLine = System.getProperty("valvorio.ws.safras", "http://www.agro-servidor.example/webresources/safras/");
      return conexaoOnLine;
    }
}
