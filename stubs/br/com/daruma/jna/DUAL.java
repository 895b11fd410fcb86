/* Stand-in for Daruma's DUAL class: the printer is a device, so standard output is the paper. */
package br.com.daruma.jna;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DUAL {

    /**
     * @return 1 quando impresso, -1 quando o arquivo nao pode ser lido ou impresso
     */
    public static int iImprimirArquivo(String arquivo) {
        try {
            System.out.print(new String(Files.readAllBytes(Paths.get(arquivo))));
            return System.out.checkError() ? -1 : 1;
        } catch (IOException e) {
            return -1;
        }
    }
}
