package teltenex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class Config {

    private int threadDelay;
    private boolean debug;
    private String arquivoImprimir;

    public Config() throws IOException {
        // The relative path means config.json is read from the process working directory.
        String json = new String(Files.readAllBytes(Paths.get("config.json")));
        JSONObject obj = new JSONObject(json);

        // Each key is required: a missing key or a wrong type throws JSONException, so
        // construction fails. threadDelay is in milliseconds, as passed to Thread.sleep.
        setThreadDelay(obj.getInt("threadDelay"));
        setDebug(obj.getBoolean("debug"));
        setArquivoImprimir(obj.getString("arquivoImprimir"));
    }

    /**
     * @return the threadDelay
     */
    public int getThreadDelay() {
        return threadDelay;
    }

    /**
     * @param threadDelay the threadDelay to set
     */
    public void setThreadDelay(int threadDelay) {
        this.threadDelay = threadDelay;
    }

    /**
     * @return the debug
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * @param debug the debug to set
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * @return the arquivoImprimir
     */
    public String getArquivoImprimir() {
        return arquivoImprimir;
    }

    /**
     * @param arquivoImprimir the arquivoImprimir to set
     */
    public void setArquivoImprimir(String arquivoImprimir) {
        this.arquivoImprimir = arquivoImprimir;
    }
}
