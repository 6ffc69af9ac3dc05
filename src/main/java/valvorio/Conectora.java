package valvorio;

import java.sql.Connection;
import java.sql.DriverManager;

public class Conectora {

    private Connection con = null;
    private String URL = "jdbc:mysql://localhost/dbSafras";
    private String USER = "root";
    private String SENHA = "DB_PASSWORD_PLACEHOLDER";

    public Conectora() {
        try {
            Class.forName("com.mysql.jdbc.Driver");
            con = DriverManager.getConnection(URL, USER, SENHA);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Connection getConnection() {
        return con;
    }

    private static Conectora instance = null;
    
    public static Conectora getInstance() {
        if(instance == null) {
            instance = new Conectora();
        }
        return instance;
    }
}
