package com.sellalio.monster;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ui;
import com.obvatec.common.base.BaseApplication;
import com.sellalio.monster.manager.HsyxTaskManager;

/**
 * The application: sets the app context (BaseApplication), opens the router and starts the task graph.
 */
public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // ARouter looks its tables up through ARouter$$Root classes found by scanning the dex
            // files. The app ships no root class, and under Robolectric there are no dex files, so the
            // group classes are registered here, before init, which needs the library's own
            // "arouter" group for its interceptor service.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("ui", new ARouter$$Group$$ui());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ARouter.init(this);
        new HsyxTaskManager().initOnMainProcess();
    }
}
