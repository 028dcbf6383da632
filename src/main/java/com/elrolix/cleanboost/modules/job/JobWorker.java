package com.elrolix.cleanboost.modules.job;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * doWork returns a fixed result at once and never reads its context or parameters.
 */
public final class JobWorker extends Worker {
    public JobWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    // The worker does no work of its own.
    @Override
    public final ListenableWorker.Result doWork() {
        return ListenableWorker.Result.success();
    }
}
