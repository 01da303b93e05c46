// Stands in for Remote Config's set-settings job: nothing here fetches, so the settings have no effect and the job does nothing.
package c.c.e.i0;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    public e_2(f_2 config, k settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
