package com.common.anchors;

import java.util.ArrayList;
import java.util.List;

/**
 * One start-up step in a task graph. A task runs once, after every task it depends on has finished.
 * Tasks built with {@code async = true} run on the manager's background executor, the others on
 * the main thread. Among tasks that become ready together, a higher priority runs first.
 */
public abstract class Task {

    private final String id;
    private final boolean async;
    private int priority;

    /** Tasks this one waits for. */
    final List<Task> dependencies = new ArrayList<>();
    /** Tasks that wait for this one. */
    final List<Task> dependents = new ArrayList<>();

    /** Name of the project the task was added to, or null outside a project. */
    String projectName;

    // Scheduling state, guarded by the AnchorsManager lock.
    boolean scheduled;
    boolean finished;
    int pendingDependencies;
    long readySequence;

    public Task(String id) {
        this(id, false);
    }

    public Task(String id, boolean async) {
        this.id = id;
        this.async = async;
    }

    String getId() {
        return id;
    }

    boolean isAsync() {
        return async;
    }

    int getPriority() {
        return priority;
    }

    /**
     * Among tasks that are ready at the same time, the one with the higher value runs first.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Makes this task wait until {@code task} has finished. Depending on a project waits for all of
     * the project's tasks.
     */
    public void dependOn(Task task) {
        link(task instanceof Project ? ((Project) task).endTask : task);
    }

    /** Adds the edge before -> this as given, without looking through projects. */
    void link(Task before) {
        if (before == null || before == this || dependencies.contains(before)) {
            return;
        }
        dependencies.add(before);
        before.dependents.add(this);
    }

    /**
     * Name passed to {@link #run(String)}: the project's name for a task added to a project, else
     * the task's own id.
     */
    String executeOnName() {
        return projectName != null ? projectName : id;
    }

    /**
     * The work of the task.
     *
     * @param name the name of the project the task runs in, or the task id outside a project
     */
    protected abstract void run(String name);

    @Override
    public String toString() {
        return "Task{" + id + (async ? ", async" : "") + ", priority=" + priority + "}";
    }
}
