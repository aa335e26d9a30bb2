// Stand-in for Google Play services' TaskCompletionSource: the producer side of an e2.m_2 task.
package e2;

public class g_2 {
    private final m_2 task = new m_2();

    public g_2() {
    }

    /** The task this source completes. */
    public m_2 getTask() {
        return task;
    }

    /** Completes the task with a result; throws if it is already complete. */
    public void setResult(Object result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Fails the task with an exception; throws if it is already complete. */
    public void setException(Exception exception) {
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
