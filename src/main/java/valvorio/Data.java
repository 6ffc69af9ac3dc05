/*
 * Converts between dd/MM/yyyy text and Date values, returning java.sql.Date where the value is
 * meant to be quoted into SQL.
 */
package valvorio;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Data {
    
    /**
     * Returns the current moment as a java.sql.Date, whose toString gives yyyy-mm-dd when the
     * value is concatenated into SQL.
     */
    public Date pegaDataAtualParaSalvarBanco(){
        Date data1 = new Date();
        java.sql.Date data2 = new java.sql.Date(data1.getTime());
        return data2;
    }
        
    public static Date converteDataParaPadrãoBanco(String data) throws ParseException{
        String dataRecebida[] = data.split("/");
        // Reorders dd/MM/yyyy into yyyy-MM-dd before parsing. Text with fewer than three
        // slash-separated parts throws ArrayIndexOutOfBoundsException, and parts that cannot be
        // parsed throw ParseException.
        data = dataRecebida[2]+"-"+dataRecebida[1]+"-"+dataRecebida[0];
        java.util.Date data1 = new java.util.Date();
        // A new formatter is created on each call because SimpleDateFormat holds mutable state.
        // Leniency is left at its default, so an out-of-range day rolls over into the following
        // month.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
        data1 = formatter.parse(data);
        java.sql.Date dataFormatada = new java.sql.Date(data1.getTime());
        return dataFormatada;
    }
    public static String converteDateParaString(Date data){
        SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy");
        String stringDataInicial = formata.format(data);
        return stringDataInicial;
    }
    public static String converteDateParaStringComHorasMinutos(Date data){
        SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String stringDataInicial = formata.format(data);
        return stringDataInicial;
    }
}
