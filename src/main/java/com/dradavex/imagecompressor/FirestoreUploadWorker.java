package com.dradavex.imagecompressor;

import F0.f;
import F0.k_2;
import F0.l_2;

import K1.j_2;

import android.content.Context;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.tasks.TaskListener;

import com.google.firebase.firestore.FirebaseFirestore;

import e2.h_2;
import e2.m_2;

import h3.a_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies one compression record from the work input into a new map, adds device and app details,
 * and writes it under "imageUploads".
 */
public class FirestoreUploadWorker extends Worker {
    public FirestoreUploadWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final l_2 doWork() {
        try {
            String id = getInputData().c("1_id");
            // Numeric fields need the exact boxed type. A missing key, or a value of another type,
            // becomes 0.
            long inputSize = getInputData().a.get("2_input_size") instanceof Long ? (long) getInputData().a.get("2_input_size") : 0;
            String timestamp = getInputData().c("3_timestamp");
            int width = getInputData().b("5_width");
            int height = getInputData().b("6_height");
            int colorDepth = getInputData().b("7_color_depth");
            long outputSize = getInputData().a.get("8_output_size") instanceof Long ? (long) getInputData().a.get("8_output_size") : 0;
            int outputWidth = getInputData().b("9_output_width");
            int outputHeight = getInputData().b("10_output_height");
            double inputKb = getInputData().a.get("11_input_kb") instanceof Double ? (double) getInputData().a.get("11_input_kb") : 0.0;
            double outputKb = getInputData().a.get("12_output_kb") instanceof Double ? (double) getInputData().a.get("12_output_kb") : 0.0;
            long compressionTimeMs = getInputData().a.get("12_compression_time_ms") instanceof Long ? (long) getInputData().a.get("12_compression_time_ms") : 0;
            int counter = getInputData().b("counter");
            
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
            firestoreData.put("app_version", "v1.0");
            
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.i.o();
            m_2 task = new a_2(m3.l_2.k("imageUploads"), db).a(firestoreData);
            
            // The write's outcome goes only to these listeners; the worker does not wait for it.
            TaskListener listener = new TaskListener(8);
            j_2 executor = h_2.a;
            task.d(executor, listener);
            task.c(executor, new TaskListener(9));
            
            // Returned as soon as the write is started, whatever the write's later result.
            return new k_2(f.c);
        } catch (Exception e) {
            // Any exception while reading input or starting the write ends the run with F0.j_2
            // instead.
            e.printStackTrace();
            return new F0.j_2();
        }
    }
}
