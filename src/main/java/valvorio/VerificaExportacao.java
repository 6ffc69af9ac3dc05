/*
 * Sends pending export-audit records to the web service one at a time. Each record from
 * DAOAuditoriaExportacao is turned into JSON, with dates as yyyy-MM-dd, and POSTed to
 * VerificaDocumentoSaidaApp.enderecoWebService() plus "exportascript/post". The record is marked
 * exported only when the reply is "0". A reply of "1" or "2", or any exception, ends the whole
 * run, leaving that record and every later one unmarked. Any other reply leaves the record
 * unmarked and moves on to the next one.
 */
package valvorio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class VerificaExportacao implements Runnable{
    public VerificaExportacao() {
    }

    @Override
    public void run(){
        List<AuditoriaExportacao> lista = new ArrayList<>();
        //solicita lista de exportação não efetuadas
        lista = DAOAuditoriaExportacao.listaNãoExportados();
        //se a lista não pôde ser lida (o erro já foi informado) a exportação é encerrada
        if (lista == null) {
            return;
        }
        //se não houver itens de exportação o codigo é encerrado
        if (lista.isEmpty()) {
            System.out.println("não existe dados para exportar!");
            return;
        }
        //se houver itens o codigo prossegue
        for(AuditoriaExportacao a: lista){
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
        String jsonExportacao = gson.toJson(a);
        try {
            String enderecoWS = VerificaDocumentoSaidaApp.enderecoWebService() + "exportascript/post";
            String validacao = sendPost(enderecoWS, jsonExportacao);
            // The reply must equal "0" exactly, because readResponse keeps every byte; a body such
            // as "0\n" matches no branch here and the record stays unmarked.
            if(validacao.equals("0")){
                //SE CASO NÃO HOUVER ERRO RECEBERA A INFORMACAO 0 E CONFIRMARA A EXPORTACAO
                a.setExportado(1);
                // The exported flag and the timestamp are set on the record and only then written
                // back through edita.
                Date agora = new Date();
                a.setDataExportacao(Data.converteDateParaStringComHorasMinutos(agora));
                DAOAuditoriaExportacao.edita(a);
                System.out.println("Exportacao efetuada com sucesso! ID: "+a.getIdAuditoriaExportacao());
            }else if(validacao.equals("1")){
                //não foi possivel exportar o item; encerra a exportação
                System.out.println("erro ao exportar exportcacao ID: "+a.getIdAuditoriaExportacao());
                return ;
            }else if(validacao.equals("2")){
                //banco de exportação não encontrado; encerra a exportação
                System.out.println("Banco de exportação não encontrado! ID: "+a.getIdAuditoriaExportacao());
                return ;
            }
        } catch (Exception ex) {
            // The catch also receives MinhaException from sendPost, which wraps any IOException,
            // including a failure to connect.
            System.out.println("Erro ao Localizar WebService!");
            Logger.getLogger(VerificaExportacao.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "Erro ao Localizar WebService!\n"+ex);
            
            return;
        }
        }
      
    }
    

    /**
     * Writes the JSON as the UTF-8 request body, prints the HTTP status and returns the body text.
     * The finally block disconnects on every path.
     */
    public String sendPost(String url, String json)
        throws VerificaExportacao.MinhaException {
        try {
            HttpURLConnection request = (HttpURLConnection) new URL(url).openConnection();
            try {
                request.setDoOutput(true);
                request.setDoInput(true);
                request.setRequestProperty("Content-Type","application/json");
                request.setRequestMethod("POST");
                request.connect();

                try (OutputStream outputStream = request.getOutputStream()) {
                    outputStream.write(json.getBytes("UTF-8"));
                }
                int response = request.getResponseCode();
                System.out.println("CODIGO ERRO HTTP: "+response);
                // For a status of 400 or above, HttpURLConnection.getInputStream throws
                // IOException, so error replies reach the catch below instead of returning a text.
                return readResponse(request);
            } finally {
                request.disconnect();
            }
        } catch (IOException ex) {
            String dados = ex.toString();
            try {
		// The file is overwritten on each failure and holds only the latest error text. If writing
		// it fails, the error is printed and MinhaException is still thrown.
		File diretorio = new File("C:\\SAFRAS\\erro_exportcao_minha_exception.txt");
		FileWriter arquivo = new FileWriter(diretorio);
		arquivo.write(dados);
		arquivo.close();
            } catch (Exception e) {
		e.printStackTrace();
            }
            throw new MinhaException(ex);
        }
    }

    /**
     * Copies the stream one byte at a time and decodes it with the platform default charset, not
     * the UTF-8 used for the request.
     */
    private String readResponse(HttpURLConnection request)throws IOException {
        try (InputStream is = request.getInputStream()) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            for(int b; (b = is.read()) != -1;) {
                os.write(b);
            }
            return new String(os.toByteArray());
        }
    }

    /**
     * A checked exception that keeps the original IOException as its cause.
     */
    public static class MinhaException extends Exception {

        private static final long serialVersionUID = 1L;

        public MinhaException(Throwable cause) {
            super(cause);
        }
    }
}
