// Stand-in for Google Play services' main-thread executor: posts each runnable to the main looper.
package K1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class j_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
