/*
 * Callbacks a download reports to: its start, progress, completion with the file, and failure.
 */
package com.common.xupdate.widget;

import java.io.File;

public interface IDownloadEventHandler {

    public void handleStart();

    public void handleProgress(float progress);

    public boolean handleCompleted(File file);

    void handleError(Throwable throwable);

}
