package com.dradavex.imagecompressor;

import K1.j_2;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.tasks.TaskListener;

import com.google.firebase.firestore.FirebaseFirestore;

import e2.h_2;
import e2.m_2;

import h3.a_2;
import h3.c_2;
import h3.g_2;
import h3.o_2;

import java.util.Collections;
import java.util.HashMap;

public class UploadWorker extends Worker {
    public UploadWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Result doWork() {
        try {
            // Copied into a HashMap so the removals below leave the worker's input data unchanged.
            HashMap<String, Object> map = new HashMap<>(Collections.unmodifiableMap(getInputData().getKeyValueMap()));
            String androidID = getInputData().getString("androidID");
            String imageID = getInputData().getString("imageID");
            // A missing ID ends the run with the same result as an exception.
            if (androidID == null || imageID == null)
                return Result.failure();

            // The IDs only select the document under "users" and "images", so they are left out of
            // the stored fields.
            map.remove("androidID");
            map.remove("imageID");
            map.put("upload_time", g_2.a);
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.i.o();
            c_2 userRef =
                    new a_2(m3.l_2.k("users"), db)
                            .b(androidID);
            m_2 task =
                    new a_2((m3.l_2) userRef.a.u.b(m3.l_2.k("images")), userRef.b)
                            .b(imageID)
                            .a(map, o_2.c);
            TaskListener listener = new TaskListener(12);
            j_2 executor = h_2.a;
            task.d(executor, listener);
            task.c(executor, new TaskListener(13));
            // Returned without waiting for the write; its outcome reaches only the listeners.
            return Result.success();
        } catch (Exception e) {
            return Result.failure();
        }
    }
}
