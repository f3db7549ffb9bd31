/*
 * Starts AppService through Robolectric's service controller and reads its output from the
 * captured log for the tag "AppService". It waits until the start message and the first beat each
 * appear exactly once. It then starts the service a second time and checks that the scheduler
 * field still holds the same executor. The finally block shuts that executor down, so its periodic
 * task does not keep running after the test.
 */
package com.norrerel.cocolife.service;

import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.norrerel.cocolife.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.ScheduledExecutorService;

/** Job 19: the declared service logs its heartbeat once started; a second start keeps the one scheduler. */
public class AppServiceTest extends AppTestBase {

    @Test
    public void startedServiceRunsItsPeriodicLog() {
        // create() runs onCreate before the first onStartCommand, which gets flags 0 and start id
        // 1.
        ServiceController<AppService> controller = Robolectric.buildService(AppService.class,
                new Intent(RuntimeEnvironment.getApplication(), AppService.class)).create().startCommand(0, 1);
        AppService service = controller.get();
        try {
            waitFor("the start log", () -> logged("AppService 启动") == 1);
            waitFor("the first beat", () -> logged("AppService initGPush") == 1);
            // The reference is taken before the second start, so the assertSame below compares it
            // with whatever the field holds afterwards.
            ScheduledExecutorService scheduler = service.scheduledExecutorServiceWithCycleUpload;
            controller.startCommand(0, 2);
            waitFor("the second start", () -> logged("AppService 启动") == 2);
            assertSame(scheduler, service.scheduledExecutorServiceWithCycleUpload);
        } finally {
            // shutdownNow sits in finally, so the scheduler's threads are stopped even when a wait
            // or an assertion fails.
            service.scheduledExecutorServiceWithCycleUpload.shutdownNow();
        }
    }

    /**
     * Matches whole messages exactly and counts them, so a second start log raises the count from
     * 1 to 2.
     */
    private static long logged(String msg) {
        return ShadowLog.getLogsForTag("AppService").stream().filter(l -> l.msg.equals(msg)).count();
    }
}
