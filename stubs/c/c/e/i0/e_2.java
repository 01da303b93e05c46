// Stands in for Remote Config's set-settings job: stores the settings in the config.
package c.c.e.i0;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    public final f_2 config;
    public final k settings;

    public e_2(f_2 config, k settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
