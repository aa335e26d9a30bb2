/*
 * Runs the app's two upload workers through WorkManager under Robolectric and checks the Firestore
 * documents they leave. The helper run enqueues one request and drives the main looper until the
 * work finishes, so each test reads Firestore only after its worker has completed. The tests cover
 * how typed input values are stored, how the ids become the document path, and that a missing id
 * fails the work.
 */
package com.dradavex.imagecompressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.*;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadWorkersTest {
    @Before
    public void startApp() {
        // Robolectric creates manifest providers only on first use; the app's start creates them.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /**
     * Each round idles the main looper so posted work can run, then reads the request's state.
     * With 500 rounds and a 10 ms sleep in each, work still running after about five seconds of
     * sleeping ends in an AssertionError.
     */
    private static WorkInfo.State run(Class<? extends ListenableWorker> worker, Data input) throws Exception {
        WorkManager manager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).setInputData(input).build();
        manager.enqueue(request);
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            WorkInfo.State state = manager.getWorkInfoById(request.getId()).get().getState();
            if (state.isFinished()) return state;
            Thread.sleep(10);
        }
        throw new AssertionError("work not finished");
    }

    @Test
    public void firestoreWorkerAddsRecord() throws Exception {
        // 6_height as a Long: the wrong type, stored as 0.
        Data input = new Data.Builder().putString("1_id", "f1").putLong("2_input_size", 2048L)
                .putInt("5_width", 640).putLong("6_height", 480L).build();
        assertEquals(WorkInfo.State.SUCCEEDED, run(FirestoreUploadWorker.class, input));
        // Stays null when no document carries id f1, and the next assertion then throws a
        // NullPointerException. If several documents match, the last one read is kept.
        Map<String, Object> doc = null;
        for (Map<String, Object> d : FirebaseFirestore.getInstance().collection("imageUploads").values())
            if ("f1".equals(d.get("1_id"))) doc = d;
        assertEquals(2048L, doc.get("2_input_size"));
        assertEquals(640, doc.get("5_width"));
        assertEquals(0, doc.get("6_height"));
        assertEquals(Build.MODEL, doc.get("device_model"));
    }

    @Test
    public void uploadWorkerStoresUnderIds() throws Exception {
        Data input = new Data.Builder().putString("androidID", "dev").putString("imageID", "img")
                .putInt("counter", 3).build();
        assertEquals(WorkInfo.State.SUCCEEDED, run(UploadWorker.class, input));
        // The ids become the path rather than fields: the document sits in users/dev/images and is
        // keyed by img.
        Map<String, Object> doc = FirebaseFirestore.getInstance().collection("users/dev/images").get("img");
        assertEquals(3, doc.get("counter"));
        assertTrue(doc.get("upload_time") instanceof Date);
        assertFalse(doc.containsKey("androidID") || doc.containsKey("imageID"));
    }

    @Test
    public void missingIdFails() throws Exception {
        Data input = new Data.Builder().putString("androidID", "dev").build();
        assertEquals(WorkInfo.State.FAILED, run(UploadWorker.class, input));
    }
}
