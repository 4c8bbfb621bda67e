/*
 * Copies a string to the system clipboard through ClipboardManager.setText and confirms with a
 * short 复制成功 toast.
 */
package com.sellalio.monster.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class ClipboardUtil{
    /**
     * 复制内容到剪贴板
     */
    public static void copyToClipboard(Context context, String copyStr) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(copyStr);
        Toast.makeText(context, "复制成功",Toast.LENGTH_SHORT).show();
    }
}
