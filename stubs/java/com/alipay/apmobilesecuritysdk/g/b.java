// Stand-in for the Alipay security SDK's com.alipay.apmobilesecuritysdk.g.b (not served by any
// registry): a task queue that TaskRunner drains on its own thread.
package com.alipay.apmobilesecuritysdk.g;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b {
    final List<Runnable> c = Collections.synchronizedList(new ArrayList<Runnable>());
    private Thread runner;

    /** Queues a task; starts a runner thread when none is draining the queue. */
    public synchronized void a(Runnable task) {
        c.add(task);
        if (runner == null) {
            runner = new Thread(new TaskRunner(this));
            runner.start();
        }
    }

    /** Called by TaskRunner when it stops: the next task starts a new runner. */
    static void access$3500(b owner) {
        synchronized (owner) {
            owner.runner = null;
        }
    }
}
