/*
 * Opens the login screen by routing to its ARouter path.
 */
package com.sellalio.monster.util;

import com.alibaba.android.arouter.launcher.ARouter;

public class GoActivityUtils {

    public static void goLogin() {
        ARouter.getInstance().build("/ui/login/LoginActivity").navigation();
    }

}
