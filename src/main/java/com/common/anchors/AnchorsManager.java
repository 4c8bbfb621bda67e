package com.common.anchors;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a task graph. Each task starts once all the tasks it depends on have finished; of the tasks
 * that are ready, the higher priority goes first. Async tasks run on a small background executor;
 * the others run on the main thread, inline when the graph is driven from the main thread and
 * through the main Looper otherwise.
 */
public class AnchorsManager {

    private static final String TAG = "Anchors";

    private static volatile AnchorsManager instance;

    private static final Comparator<Task> READY_ORDER = (a, b) -> {
        if (a.getPriority() != b.getPriority()) {
            return a.getPriority() > b.getPriority() ? -1 : 1;
        }
        return Long.compare(a.readySequence, b.readySequence);
    };

    private final Object lock = new Object();
    private final PriorityQueue<Task> mainReady = new PriorityQueue<>(11, READY_ORDER);
    private final PriorityQueue<Task> asyncReady = new PriorityQueue<>(11, READY_ORDER);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable drainMainRunnable = this::drainMain;

    private boolean mainDrainPosted;
    private boolean mainDraining;
    private long sequence;
    private volatile boolean debuggable;
    private ExecutorService executor;

    private AnchorsManager() {
    }

    public static AnchorsManager getInstance() {
        if (instance == null) {
            synchronized (AnchorsManager.class) {
                if (instance == null) {
                    instance = new AnchorsManager();
                }
            }
        }
        return instance;
    }

    /**
     * When on, logs each task's start, end, thread and duration.
     */
    public AnchorsManager debuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    /**
     * Runs {@code task} and then every task that, directly or through others, depends on it.
     */
    public void start(Task task) {
        if (task == null) {
            throw new IllegalArgumentException("task == null");
        }
        synchronized (lock) {
            for (Task t : collectGraph(task)) {
                if (t.scheduled) {
                    continue;
                }
                t.scheduled = true;
                int pending = 0;
                for (Task before : t.dependencies) {
                    if (!before.finished) {
                        pending++;
                    }
                }
                t.pendingDependencies = pending;
                if (pending == 0) {
                    enqueueLocked(t);
                }
            }
        }
        dispatch();
    }

    /** The task and everything reachable from it through its dependents. */
    private static List<Task> collectGraph(Task root) {
        List<Task> result = new ArrayList<>();
        Set<Task> seen = new HashSet<>();
        Deque<Task> stack = new ArrayDeque<>();
        stack.push(root);
        while (!stack.isEmpty()) {
            Task t = stack.pop();
            if (seen.add(t)) {
                result.add(t);
                for (Task after : t.dependents) {
                    stack.push(after);
                }
            }
        }
        return result;
    }

    private void enqueueLocked(Task task) {
        task.readySequence = sequence++;
        if (task.isAsync()) {
            asyncReady.add(task);
        } else {
            mainReady.add(task);
        }
    }

    /** Hands queued tasks to their threads. */
    private void dispatch() {
        int asyncCount;
        boolean haveMain;
        synchronized (lock) {
            asyncCount = asyncReady.size();
            haveMain = !mainReady.isEmpty();
        }
        for (int i = 0; i < asyncCount; i++) {
            // Each worker takes whichever ready async task has the highest priority at that moment.
            executor().execute(() -> {
                Task next;
                synchronized (lock) {
                    next = asyncReady.poll();
                }
                if (next != null) {
                    execute(next);
                }
            });
        }
        if (haveMain) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                drainMain();
            } else {
                synchronized (lock) {
                    if (mainDrainPosted) {
                        return;
                    }
                    mainDrainPosted = true;
                }
                mainHandler.post(drainMainRunnable);
            }
        }
    }

    /** Runs ready main-thread tasks in priority order until none is left. Main thread only. */
    private void drainMain() {
        synchronized (lock) {
            mainDrainPosted = false;
            if (mainDraining) {
                // An outer drain further up this thread's stack picks up the new tasks.
                return;
            }
            mainDraining = true;
        }
        try {
            while (true) {
                Task next;
                synchronized (lock) {
                    next = mainReady.poll();
                }
                if (next == null) {
                    break;
                }
                execute(next);
            }
        } finally {
            synchronized (lock) {
                mainDraining = false;
            }
        }
    }

    private void execute(Task task) {
        long begin = SystemClock.elapsedRealtime();
        if (debuggable) {
            Log.d(TAG, "start " + task.getId() + " on " + Thread.currentThread().getName());
        }
        task.run(task.executeOnName());
        if (debuggable) {
            Log.d(TAG, "end " + task.getId() + " after " + (SystemClock.elapsedRealtime() - begin) + "ms");
        }
        synchronized (lock) {
            task.finished = true;
            for (Task after : task.dependents) {
                if (after.scheduled && !after.finished && --after.pendingDependencies == 0) {
                    enqueueLocked(after);
                }
            }
        }
        dispatch();
    }

    private ExecutorService executor() {
        synchronized (lock) {
            if (executor == null) {
                int cpus = Runtime.getRuntime().availableProcessors();
                int size = Math.max(2, Math.min(cpus - 1, 4));
                AtomicInteger count = new AtomicInteger();
                ThreadFactory factory = r -> {
                    Thread thread = new Thread(r, "anchors-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                };
                ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(), factory);
                pool.allowCoreThreadTimeOut(true);
                executor = pool;
            }
            return executor;
        }
    }
}
