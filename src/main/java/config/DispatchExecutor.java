/*
 * Executor whose mode decides where a command runs: modes 0 and 1 run it at once on the calling
 * thread, and any other mode starts a new thread for each command.
 */
package config;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final int mode;
    public DispatchExecutor(int mode) {
        this.mode = mode;
    }
    @Override
    public final void execute(Runnable command) {
        switch (this.mode)
        {
            case 0:
                command.run();
                break;
            case 1:
                command.run();
                break;
            default:
                // Each call creates a fresh, unpooled Thread, so nothing limits how many commands
                // run at once.
                new Thread(command).start();
                break;
        }
    }
}
