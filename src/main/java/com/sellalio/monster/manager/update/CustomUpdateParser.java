/*
 * Turns the update-check response into an UpdateEntity. The response is parsed as a generic
 * ResponseBean, its data part is written back to JSON and then read again as an AppVersionEntity.
 * The result is null when there is no android section.
 */
package com.sellalio.monster.manager.update;

import com.common.xupdate.entity.UpdateEntity;
import com.common.xupdate.listener.IUpdateParseCallback;
import com.common.xupdate.proxy.IUpdateParser;
import com.obvatec.common.base.BaseApplication;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.uitls.GsonUtils;
import com.sellalio.monster.entity.AppVersionEntity;
import com.sellalio.monster.util.SystemUtils;

public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        ResponseBean responseBean = GsonUtils.getInstance().fromJson(json, ResponseBean.class);
        String info = GsonUtils.getInstance().toJson(responseBean.data);
        AppVersionEntity versionEntity = GsonUtils.getInstance().fromJson(info, AppVersionEntity.class);
        UpdateEntity updateEntity = null;
        if (versionEntity != null && versionEntity.android != null) {
            // Reports an update only when the server code is higher than the installed code and
            // the installed code is non-zero. For example, server 12 with installed 10 gives true,
            // while installed 0 gives false.
            boolean hasUpdate = versionEntity.android.versionCode > SystemUtils.getVersionCode(BaseApplication.getAppContext()) && SystemUtils.getVersionCode(BaseApplication.getAppContext()) != 0;
            if (versionEntity != null) {

                       updateEntity = new UpdateEntity()
                                .setHasUpdate(hasUpdate)
                                .setForce(versionEntity.android.status == 1 ? true : false)
                                .setVersionCode(versionEntity.android.versionCode)
                                .setVersionName("怪兽出行")
                                .setUpdateContent(versionEntity.android.vcon)
                                .setDownloadUrl(versionEntity.android.android);

            }
        }
        return updateEntity;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {

    }

    @Override
    public boolean isAsyncParser() {
        // Marks the parser as synchronous; the callback form above is empty.
        return false;
    }
}
