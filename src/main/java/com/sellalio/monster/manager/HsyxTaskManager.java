/*
 * Assembles and starts the startup tasks on the main process; the other two process hooks are
 * empty.
 */
package com.sellalio.monster.manager;

import com.common.anchors.AnchorsManager;
import com.common.anchors.Project;

public class HsyxTaskManager {
    /**
     * Inside this class, the bare name Project used in an expression refers to this string, while
     * Project.TaskFactory and Project.Builder still name the library class.
     */
    public static final String Project = "PROJECT_1";
    public static final String UI_THREAD_TASK = "UI_THREAD_TASK";
    public static final String UiStatusTask = "UiStatusTask";
    public static final String UserTask = "UserTask";
    public static final String ServiceTask = "ServiceTask";
    public static final String ThirdTask = "ThirdTask";


    public void initOnMainProcess() {
        Project.TaskFactory taskFactory = new HsyxTaskFactoryManager();
        Project.Builder builder = new Project.Builder(Project, taskFactory);
        builder.add(UiStatusTask);
        builder.add(UserTask);
        builder.add(ServiceTask);
        builder.add(ThirdTask);
        Project mainProject = builder.build();
        // A fresh StartTask is made here rather than through the factory, and the project depends
        // on it, so the four added tasks run after it once start is called.
        HsyxTaskFactoryManager.StartTask startTask = new HsyxTaskFactoryManager.StartTask();
        mainProject.dependOn(startTask);
        AnchorsManager.getInstance().debuggable(false).start(startTask);
    }

    public void initOnPublicProcess() {
    }

    public void initOnPrivateProcess() {

    }
}
