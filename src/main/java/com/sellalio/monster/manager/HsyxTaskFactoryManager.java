/*
 * Builds the nodes of the startup task graph: the factory lambda turns a task name into a new Task
 * with a priority, and each task's run performs one piece of app initialisation. The names must
 * match the strings HsyxTaskManager adds, because an unknown name falls through the switch and
 * yields null. The UI-status and user tasks get the highest priorities, 9 and 8. The service and
 * third-party tasks get 1, and the start task keeps its default.
 */
package com.sellalio.monster.manager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.anchors.Project;
import com.common.anchors.Task;
import com.obvatec.common.helper.UiStateManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sellalio.monster.App;

public class HsyxTaskFactoryManager extends Project.TaskFactory {

    public HsyxTaskFactoryManager() {
        super(name -> {
            Task task = null;
            switch (name) {
                case "UiStatusTask":
                    task = new UiStatusTask();
                    task.setPriority(9);
                    break;
                case "UserTask":
                    task = new UserInfoTask();
                    task.setPriority(8);
                    break;
                case "ServiceTask":
                    //服务队列
                    task = new ServiceTask();
                    task.setPriority(1);
                    break;
                case "ThirdTask":
                    task = new ThirdTask();
                    task.setPriority(1);
                    break;
                case "UI_THREAD_TASK":
                    task = new StartTask();
                    break;
            }
            return task;
        });
    }

    public static class UiStatusTask extends Task {

        public UiStatusTask() {
            super("UiStatusTask");
        }

        @Override
        protected void run(String executeOnProjectName) {
            UiStateManager.getInstance().init();
        }
    }

    public static class UserInfoTask extends Task {

        public UserInfoTask() {
            super("UserTask");
        }

        @Override
        protected void run(String executeOnProjectName) {
            // initInstance only posts a message, so the stored user is loaded from preferences
            // later, when the handler runs.
            UserInfoManager.initInstance();
        }
    }

    public static class ServiceTask extends Task {

        public ServiceTask() {
            super("ServiceTask");
        }


        @Override
        protected void run(String executeOnProjectName) {
        }
    }

    public static class ThirdTask extends Task {

        public ThirdTask() {
            // Passes true as a second constructor argument, unlike the other tasks here, which
            // pass only a name.
            super("ThirdTask", true);
        }

        @Override
        protected void run(String executeOnProjectName) {

            // Turns on router logging and debug mode, keeps push debug logging off, initialises
            // push with the app context, then registers the app with the WeChat API.
            ARouter.openLog();
            ARouter.openDebug();
            JPushInterface.setDebugMode(false);
            JPushInterface.init(App.getAppContext());
            IWXAPI wxapi = WXAPIFactory.createWXAPI(App.getAppContext(), null);
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    public static class StartTask extends com.common.anchors.Task {
        /**
         * Does nothing when run; HsyxTaskManager uses an instance of it as the root node that the
         * project depends on.
         */
        public StartTask() {
            super("UI_THREAD_TASK");
        }

        @Override
        protected void run(String executeOnProjectName) {

        }
    }
}
