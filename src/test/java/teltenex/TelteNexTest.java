/*
 * Tests run the program end to end with standard output captured in a buffer, which is also where
 * DUAL prints file contents. A helper writes a two-line file, runs TelteNex.main on a background
 * thread and waits for the file to disappear. Tests that rewrite config.json restore its original
 * bytes in finally. JUnit builds a new instance per test, so each test gets an empty saida, which
 * @Before installs as System.out.
 */
package teltenex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;

public class TelteNexTest {

    private final ByteArrayOutputStream saida = new ByteArrayOutputStream();

    @Before
    public void capturarSaida() throws Exception {
        System.setOut(new PrintStream(saida, true, "UTF-8"));
    }

    private String imprimir(String caminho) throws Exception {
        File arquivo = new File(caminho);
        Files.write(arquivo.toPath(), "linha 1\nlinha 2\n".getBytes());
        Thread laco = new Thread(() -> {
            try {
                TelteNex.main(new String[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Daemon, so the thread running main cannot keep the JVM alive after the tests end.
        laco.setDaemon(true);
        laco.start();
        // Polls at most 100 times, 100 ms apart, about 10 seconds, and stops early once the file
        // is gone.
        for (int i = 0; i < 100 && arquivo.exists(); i++) {
            Thread.sleep(100);
        }
        assertFalse(arquivo.exists());
        return saida.toString("UTF-8");
    }

    @Test(expected = AssertionError.class)
    public void erroDaImpressoraMantemOArquivo() throws Exception {
        // With the captured stream closed, checkError is true and DUAL returns -1, so the file
        // should remain and assertFalse should throw the expected AssertionError.
        System.out.close();
        try {
            imprimir("imprimir.txt");
        } finally {
            // Removes the file that the failed print left behind.
            new File("imprimir.txt").delete();
        }
    }

    @Test
    public void imprimeERemoveOArquivo() throws Exception {
        Path config = Paths.get("config.json");
        byte[] original = Files.readAllBytes(config);
        // Debug is off, so no debug lines are printed between the two file lines.
        Files.write(config, "{\"threadDelay\": 1000, \"debug\": false, \"arquivoImprimir\": \"target/imprimir.txt\"}".getBytes());
        try {
            assertTrue(imprimir("target/imprimir.txt").contains("linha 1\nlinha 2\n"));
        } finally {
            Files.write(config, original);
        }
    }

    @Test(expected = JSONException.class)
    public void configSemChaveImpedeAPartida() throws Exception {
        Path config = Paths.get("config.json");
        byte[] original = Files.readAllBytes(config);
        // Without arquivoImprimir, the Config constructor is expected to throw JSONException.
        Files.write(config, "{\"threadDelay\": 1000, \"debug\": true}".getBytes());
        try {
            new Config();
        } finally {
            Files.write(config, original);
        }
    }

    @Test
    public void debugEscreveSoQuandoLigado() throws Exception {
        Config config = new Config();
        config.setDebug(false);
        new Debugger(config).debug("rastro com debug false");
        config.setDebug(true);
        new Debugger(config).debug("rastro com debug true");
        // One Config is toggled between the two calls, so only the second message should reach the
        // buffer.
        assertFalse(saida.toString("UTF-8").contains("rastro com debug false"));
        assertTrue(saida.toString("UTF-8").contains("rastro com debug true"));
    }
}
