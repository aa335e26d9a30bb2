/*
 * Background work that copies one compression record from its input data into a new Firestore
 * document in the imageUploads collection. It also adds the device model, the Android release and
 * a fixed app version. Missing or wrongly typed values become zero, or null for strings. The write
 * is only started here: listeners run on the main thread, and the worker reports success without
 * waiting for the write to finish.
 */
package com.dradavex.imagecompressor;

import android.content.Context;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.tasks.TaskListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.Map;

public class FirestoreUploadWorker extends Worker {
    public FirestoreUploadWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Result doWork() {
        try {
            String id = getInputData().getString("1_id");
            // Longs and doubles are read from the raw key-value map behind an instanceof check. An
            // absent key, or a value stored under another type, therefore yields the zero default
            // instead of an exception; for example, an Integer stored under 2_input_size gives 0.
            long inputSize = getInputData().getKeyValueMap().get("2_input_size") instanceof Long ? (long) getInputData().getKeyValueMap().get("2_input_size") : 0;
            String timestamp = getInputData().getString("3_timestamp");
            int width = getInputData().getInt("5_width", 0);
            int height = getInputData().getInt("6_height", 0);
            int colorDepth = getInputData().getInt("7_color_depth", 0);
            long outputSize = getInputData().getKeyValueMap().get("8_output_size") instanceof Long ? (long) getInputData().getKeyValueMap().get("8_output_size") : 0;
            int outputWidth = getInputData().getInt("9_output_width", 0);
            int outputHeight = getInputData().getInt("10_output_height", 0);
            double inputKb = getInputData().getKeyValueMap().get("11_input_kb") instanceof Double ? (double) getInputData().getKeyValueMap().get("11_input_kb") : 0.0;
            double outputKb = getInputData().getKeyValueMap().get("12_output_kb") instanceof Double ? (double) getInputData().getKeyValueMap().get("12_output_kb") : 0.0;
            long compressionTimeMs = getInputData().getKeyValueMap().get("12_compression_time_ms") instanceof Long ? (long) getInputData().getKeyValueMap().get("12_compression_time_ms") : 0;
            // Int fields use getInt, which returns the 0 default when the key is missing.
            int counter = getInputData().getInt("counter", 0);
            
            // Create a new map for Firestore
            Map<String, Object> firestoreData = new HashMap<>();
            firestoreData.put("1_id", id);
            firestoreData.put("2_input_size", inputSize);
            firestoreData.put("3_timestamp", timestamp);
            firestoreData.put("5_width", width);
            firestoreData.put("6_height", height);
            firestoreData.put("7_color_depth", colorDepth);
            firestoreData.put("8_output_size", outputSize);
            firestoreData.put("9_output_width", outputWidth);
            firestoreData.put("10_output_height", outputHeight);
            firestoreData.put("11_input_kb", inputKb);
            firestoreData.put("12_output_kb", outputKb);
            firestoreData.put("13_compression_time_ms", compressionTimeMs);
            firestoreData.put("counter", counter);
            
            // Add device and app info
            firestoreData.put("device_model", Build.MODEL);
            firestoreData.put("android_version", Build.VERSION.RELEASE);
            // Fixed string; it is not read from the installed package.
            firestoreData.put("app_version", "v1.0");
            
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            // Starts the client before a collection reference is built directly from this
            // instance.
            db.client.ensureStarted();
            // add() stores the map under a document ID generated by Firestore, so each run creates
            // a new document.
            Task task = new CollectionReference(ResourcePath.fromString("imageUploads"), db).add(firestoreData);
            
            // Success and failure each get their own TaskListener, invoked on the main thread.
            TaskListener listener = new TaskListener(8);
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, listener);
            task.addOnFailureListener(executor, new TaskListener(9));
            
            // Returned as soon as the write is queued. A later write failure reaches only the
            // failure listener and does not change this result.
            return Result.success();
        } catch (Exception e) {
            // Any exception while reading input or starting the write ends the run with a failure
            // instead.
            e.printStackTrace();
            return Result.failure();
        }
    }
}
