/*
 * Decides whether a touch falls outside a given EditText's on-screen bounds.
 */
package com.sellalio.monster.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class HideInputUtil {

    /**
     * 判断是否触屏位置不是EditText，如果不是则返回true
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // A null view or any non-EditText returns false, so only an EditText can trigger hiding.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are exclusive, so a touch exactly on an edge counts as outside and returns
            // true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
