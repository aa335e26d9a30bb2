// Stand-in for Google Play services' TaskExecutors: the executors task listeners can run on.
package e2;

import K1.j_2;

public final class h_2 {
    /** Runs listeners on the main thread. */
    public static final j_2 a = new j_2();

    private h_2() {
    }
}
