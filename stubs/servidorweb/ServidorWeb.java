package servidorweb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SUBSTITUTO (stand-in) dos dois web services que o ValvoRio usa e que não existem nesta máquina: o
 * servidor da empresa (.../safras/) e o servidor do aplicativo da fazenda (.../servico/). Serve os dois
 * numa só porta de localhost, a partir de uma pasta de dados, uma subpasta por empresa (CNPJ só com dígitos):
 * <pre>
 *   &lt;pasta&gt;/&lt;cnpj&gt;/saida/*.json     DocumentoSaidaApp deixados pelo aplicativo
 *   &lt;pasta&gt;/&lt;cnpj&gt;/entrada/*.json   DocumentoEntradaApp deixados pelo aplicativo
 *   &lt;pasta&gt;/&lt;cnpj&gt;/exportados.sql   scripts recebidos em exportascript/post
 * </pre>
 * Cada documento é entregue uma vez só: depois de entregue o arquivo ganha o sufixo ".entregue".
 * Uso: java -cp "target/classes:target/dependency/*" servidorweb.ServidorWeb &lt;porta&gt; &lt;pasta&gt;
 */
public class ServidorWeb {

    static final Pattern BUSCA = Pattern.compile(".*/(safras/busca_documentos_saida_app|servico/busca_documentos_entrada_app)/get/([^/]+)/?");
    static final Pattern EXPORTA = Pattern.compile(".*/safras/exportascript/post/?");

    public static HttpServer inicia(int porta, Path pasta) throws IOException {
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        servidor.createContext("/", troca -> {
            try {
                atende(troca, pasta);
            } catch (Exception ex) {
                System.out.println("Erro no substituto do web service: " + ex);
                responde(troca, 500, "");
            }
        });
        servidor.start();
        return servidor;
    }

    static void atende(HttpExchange troca, Path pasta) throws IOException {
        String caminho = troca.getRequestURI().getPath();
        Matcher busca = BUSCA.matcher(caminho);
        if (troca.getRequestMethod().equals("GET") && busca.matches()) {
            String tipo = busca.group(1).startsWith("safras") ? "saida" : "entrada";
            responde(troca, 200, entregaPendentes(pasta.resolve(busca.group(2)).resolve(tipo)).toString());
        } else if (troca.getRequestMethod().equals("POST") && EXPORTA.matcher(caminho).matches()) {
            String corpo = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            responde(troca, 200, exporta(pasta, JsonParser.parseString(corpo).getAsJsonObject()));
        } else {
            responde(troca, 404, "");
        }
    }

    //DEVOLVE OS DOCUMENTOS AINDA NÃO ENTREGUES E OS MARCA COMO ENTREGUES
    static synchronized JsonArray entregaPendentes(Path pastaDocumentos) throws IOException {
        JsonArray lista = new JsonArray();
        File[] arquivos = pastaDocumentos.toFile().listFiles((dir, nome) -> nome.endsWith(".json"));
        if (arquivos == null) {
            return lista;
        }
        Arrays.sort(arquivos);
        for (File arquivo : arquivos) {
            lista.add(JsonParser.parseString(Files.readString(arquivo.toPath())));
            Files.move(arquivo.toPath(), arquivo.toPath().resolveSibling(arquivo.getName() + ".entregue"));
        }
        return lista;
    }

    //0 = EXPORTADO, 1 = SEM SCRIPT, 2 = BANCO DE EXPORTAÇÃO (PASTA DA EMPRESA) NÃO ENCONTRADO
    static synchronized String exporta(Path pasta, JsonObject auditoria) throws IOException {
        String cnpj = texto(auditoria.get("CpfCnpj")).replaceAll("[.\\-/]", "");
        Path pastaEmpresa = pasta.resolve(cnpj);
        if (cnpj.isEmpty() || !Files.isDirectory(pastaEmpresa)) {
            return "2";
        }
        String script = texto(auditoria.get("Script"));
        if (script.isBlank()) {
            return "1";
        }
        Files.writeString(pastaEmpresa.resolve("exportados.sql"), script.replace('§', '\'') + "\n",
                StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return "0";
    }

    static String texto(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static void responde(HttpExchange troca, int codigo, String corpo) throws IOException {
        byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
        troca.sendResponseHeaders(codigo, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream saida = troca.getResponseBody()) {
                saida.write(bytes);
            }
        }
        troca.close();
    }

    public static void main(String[] args) throws IOException {
        int porta = Integer.parseInt(args[0]);
        Path pasta = Path.of(args[1]);
        inicia(porta, pasta);
        System.out.println("Substituto dos web services em http://localhost:" + porta + "/webresources/ (dados em " + pasta.toAbsolutePath() + ")");
    }
}
