/*
 * Checks that application start-up enqueues JobWorker under a tag equal to its class name, and
 * that the worker returns success when run directly.
 */
package com.elrolix.cleanboost.modules.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.testing.TestWorkerBuilder;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobWorkerTest {

    @Test
    public void appStartEnqueuesJobWorkerWhichRunsToSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Start-up work is posted to the main looper, so it must be idled before the tag is
        // queried or the count would be 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(JobWorker.class.getName()).get().size());
        // TestWorkerBuilder runs the worker on the given executor without WorkManager's scheduling
        // or constraints.
        JobWorker worker = TestWorkerBuilder.from(app, JobWorker.class, Executors.newSingleThreadExecutor()).build();
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
    }
}
