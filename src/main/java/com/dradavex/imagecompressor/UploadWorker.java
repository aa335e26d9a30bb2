/*
 * Background work that writes its whole input data as fields of users/{androidID}/images/{imageID}
 * in Firestore, merging with any existing document. The two IDs choose the path, are removed from
 * the stored fields, and a server-side upload_time is added. Missing IDs or any exception give
 * failure. Otherwise success is returned once the write is started, with outcome listeners on the
 * main thread.
 */
package com.dradavex.imagecompressor;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.tasks.TaskListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Executor;

public class UploadWorker extends Worker {
    public UploadWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Result doWork() {
        try {
            // Copied into a HashMap so the removals and additions below do not touch the input
            // data.
            HashMap<String, Object> map = new HashMap<>(Collections.unmodifiableMap(getInputData().getKeyValueMap()));
            String androidID = getInputData().getString("androidID");
            String imageID = getInputData().getString("imageID");
            // Without either ID there is no document path, so nothing is written.
            if (androidID == null || imageID == null)
                return Result.failure();

            map.remove("androidID");
            map.remove("imageID");
            // Filled in by the Firestore server when the write is applied.
            map.put("upload_time", FieldValue.serverTimestamp());
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.client.ensureStarted();
            DocumentReference userRef =
                    new CollectionReference(ResourcePath.fromString("users"), db)
                            .document(androidID);
            Task task =
                    new CollectionReference(userRef.key.path.append(ResourcePath.fromString("images")), userRef.firestore)
                            .document(imageID)
                            .set(map, SetOptions.merge());
            TaskListener listener = new TaskListener(12);
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, listener);
            task.addOnFailureListener(executor, new TaskListener(13));
            return Result.success();
        } catch (Exception e) {
            return Result.failure();
        }
    }
}
