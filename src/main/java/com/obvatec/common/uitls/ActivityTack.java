package com.obvatec.common.uitls;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the live screens, in the order they were created. BaseActivity adds itself on create
 * and removes itself on destroy. Use it on the main thread.
 */
public class ActivityTack {

    private static final ActivityTack INSTANCE = new ActivityTack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityTack() {
    }

    public static ActivityTack getInstanse() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked screen above the newest instance of cls, so that one comes to the
     * front. When no instance of cls is tracked nothing is finished.
     */
    public void popUntilActivity(Class<?> cls) {
        int index = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        for (int i = activities.size() - 1; i > index; i--) {
            Activity activity = activities.remove(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
