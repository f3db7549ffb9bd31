/*
 * Runnable that resets its thread to default priority, then repeatedly takes the first element of
 * the owner's list c, removes it and runs it if it is not null, until the list is empty.
 */
package com.alipay.apmobilesecuritysdk.g;

import android.os.Process;

final class TaskRunner implements Runnable {
    final b owner;

    TaskRunner(b owner) {
        this.owner = owner;
    }

    // Drains the owner's pending task queue, running each task in order.
    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

            while (!this.owner.c.isEmpty()) {
                Runnable runnable = this.owner.c.get(0);
                this.owner.c.remove(0);
                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs after the list empties or after a task throws; the catch sits outside the loop,
            // so one exception ends the draining.
            b.access$3500(this.owner);
        }

    }
}
