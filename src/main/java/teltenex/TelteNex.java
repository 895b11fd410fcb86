/*
 * Watches one configured file path forever, read from config.json once at startup. When the file
 * exists it is sent to the Daruma printer library and deleted only if printing returned 1. Each
 * pass then sleeps the configured delay.
 */
package teltenex;

import br.com.daruma.jna.DUAL;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TelteNex {

    static { 
        try{
            // Runs once when the class is initialised, before main starts.
            System.loadLibrary("DarumaFramework");
            System.out.println("Biblioteca carregada!!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) throws IOException {
        Config config = new Config();
        Debugger debug = new Debugger(config);
        String arquivo = config.getArquivoImprimir();
        int sleep = config.getThreadDelay();

        // Inicia o looping principal
        while (true) {
            File f = new File(arquivo);
            
            // A directory at the path is treated as absent.
            if (f.exists() && !f.isDirectory()) {
                debug.debug("Arquivo " + arquivo + " encontrado!");

                // Imprime o arquivo
                int iRetorno = DUAL.iImprimirArquivo(arquivo);
                debug.debug("Retorno da impress\u00e3o do arquivo " + iRetorno);
                
                // Remove o arquivo
                if(iRetorno == 1 && f.delete()) { 
                    debug.debug("Arquivo removido!");
                } else {
                    debug.debug("N\u00e3o foi poss\u00edvel remover o arquivo!");
                }
            } else {
                debug.debug("Arquivo n\u00e3o " + arquivo + " encontrado!");
            }
            
            // The delay is in milliseconds; an interrupt is logged and the loop carries on.
            try{
                // Aguarda o intervalo configurado antes da proxima verificacao
                Thread.sleep(sleep);
            }
            catch(InterruptedException ex){
                Logger.getLogger(TelteNex.class.getName()).log(Level.SEVERE, null, ex);
            }

            debug.debug("Final do looping");
        }
    }
}
