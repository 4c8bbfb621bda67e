package com.common.anchors;

import java.util.HashMap;
import java.util.Map;

/**
 * A named group of tasks that is itself a task. The project node is the start of the group: every
 * added task waits for it, so {@code project.dependOn(t)} makes the whole group wait for {@code t}.
 * An inner end task waits for every added task, and a task that depends on the project waits for
 * that end.
 */
public class Project extends Task {

    final Task endTask;

    Project(String name) {
        super(name);
        projectName = name;
        endTask = new EndTask(name + "_end");
        endTask.projectName = name;
        endTask.link(this);
    }

    @Override
    protected void run(String name) {
        // The start node has no work of its own; it only releases the project's tasks.
    }

    private static final class EndTask extends Task {

        EndTask(String id) {
            super(id);
        }

        @Override
        protected void run(String name) {
            // Marks the point where every task of the project has finished.
        }
    }

    /**
     * Makes a task for a name; returns null for a name it does not know.
     */
    public interface TaskCreator {
        Task createTask(String name);
    }

    /**
     * Creates tasks by name, once per name: asking again for a name gives the same task.
     */
    public static class TaskFactory {

        private final TaskCreator creator;
        private final Map<String, Task> tasks = new HashMap<>();

        public TaskFactory(TaskCreator creator) {
            this.creator = creator;
        }

        synchronized Task getTask(String name) {
            Task task = tasks.get(name);
            if (task == null) {
                task = creator.createTask(name);
                if (task != null) {
                    tasks.put(name, task);
                }
            }
            return task;
        }
    }

    /**
     * Builds a project from task names resolved through a {@link TaskFactory}.
     */
    public static class Builder {

        private final Project project;
        private final TaskFactory factory;

        public Builder(String projectName, TaskFactory factory) {
            this.project = new Project(projectName);
            this.factory = factory;
        }

        /**
         * Adds the factory's task for {@code taskName} to the project.
         *
         * @throws IllegalArgumentException if the factory has no task of that name
         */
        public Builder add(String taskName) {
            Task task = factory.getTask(taskName);
            if (task == null) {
                throw new IllegalArgumentException("No task named \"" + taskName + "\" in the factory");
            }
            task.projectName = project.getId();
            task.link(project);
            project.endTask.link(task);
            return this;
        }

        public Project build() {
            return project;
        }
    }
}
