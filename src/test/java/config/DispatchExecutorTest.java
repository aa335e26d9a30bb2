/*
 * Runs a task that returns its own running thread through DispatchExecutor in modes 0, 1 and 2:
 * modes 0 and 1 must run it on the calling thread, and mode 2 on another thread.
 */
package config;

import static org.junit.Assert.*;

import java.util.concurrent.FutureTask;
import org.junit.Test;

public class DispatchExecutorTest {
    @Test
    public void modes() throws Exception {
        for (int mode = 0; mode < 3; mode++) {
            FutureTask<Thread> task = new FutureTask<>(Thread::currentThread);
            new DispatchExecutor(mode).execute(task);
            assertEquals(mode < 2, task.get() == Thread.currentThread());
        }
    }
}
