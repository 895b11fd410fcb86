package teltenex;

public class Debugger {

    private final Config config;

    public Debugger(Config config) {
        this.config = config;
    }

    /**
     * Escreve a mensagem em uma linha da saida padrao quando debug esta ligado.
     */
    public void debug(String mensagem) {
        if (config.isDebug()) {
            System.out.println(mensagem);
        }
    }
}
