/*
 * Opens one MySQL JDBC connection when constructed. The URL, user and password come from the
 * valvorio.db.* system properties, with built-in defaults. getInstance hands out a single shared
 * instance.
 */
package valvorio;

import java.sql.Connection;
import java.sql.DriverManager;

public class Conectora {

    private Connection con = null;
    private String URL = System.getProperty("valvorio.db.url", "jdbc:mysql://localhost/dbSafras");
    private String USER = System.getProperty("valvorio.db.usuario", "root");
    private String SENHA = System.getProperty("valvorio.db.senha", "DB_PASSWORD_PLACEHOLDER");

    public Conectora() {
        try {
            Class.forName("com.mysql.jdbc.Driver");
            con = DriverManager.getConnection(URL, USER, SENHA);
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed driver load or connect is printed and then rethrown unchecked, so a
            // Conectora that was built always holds an open Connection.
            throw new RuntimeException(ex);
        }
    }

    public Connection getConnection() {
        return con;
    }

    private static Conectora instance = null;
    
    /**
     * Creates the instance on the first call only, so every later caller gets the same object and
     * the same Connection.
     */
    public static Conectora getInstance() {
        if(instance == null) {
            instance = new Conectora();
        }
        return instance;
    }
}
