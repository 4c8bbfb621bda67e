/*
 * Lets the user pick an image source for an activity: a two-item list dialog offers album or
 * camera, each choice checks its own permission set through PermissionUtils, and only when all are
 * granted hands off to the shared ChoiceImageUtil. A denied request leads to a dialog that can
 * send the user to the app settings, while a denied-and-don't-ask result triggers a fresh
 * permission request. The activity and ChoiceImageUtil are held until onDestroy clears them.
 */
package com.sellalio.monster.util;

import android.Manifest;
import android.app.Activity;

import com.sellalio.monster.R;
import com.sellalio.monster.ui.dialog.CustomDialog;
import com.sellalio.monster.ui.dialog.ShowListDialog;
import com.sellalio.monster.widget.photo.ChoiceImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoiceImageDealUtil {


    private Activity activity;

    public ChoiceImageUtil getChoiceImageUtil() {
        return choiceImageUtil;
    }

    /**
     * Created once in the constructor from the same activity and shared by both picking paths.
     */
    private ChoiceImageUtil choiceImageUtil;

    public ChoiceImageDealUtil(Activity activity) {
        this.activity = activity;
        choiceImageUtil = new ChoiceImageUtil(activity);
    }


    public void showSelectDialog() {

        List<String> strings = new ArrayList<>();
        strings.add("相册");
        strings.add("拍照");
        ShowListDialog showListDialog = new ShowListDialog(activity, strings);
        // Position 0 is the album entry; any other position, here only 1, goes to the camera, and
        // the dialog is cancelled after either.
        showListDialog.setOnShowListClickListener((item, position) -> {
            if (position == 0) {
                choiceFromAlbum();
            } else {
                choiceFromCamera();
            }
            showListDialog.cancel();
        });
        showListDialog.show();
    }

    public static String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    /**
     * Camera capture adds CAMERA to the storage pair used for the album.
     */
    public static String[] needPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private void choiceFromCamera() {

        PermissionUtils.checkMorePermissions(activity, needPermission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                choiceImageUtil.ChoiceFromCamara(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Index 2 selects the camera wording in showReqPermissionsDialog; request code 1
                // below belongs to the camera path, code 2 to the album.
                showReqPermissionsDialog(2);
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(activity, needPermission, 1);
            }
        });
    }

    private void choiceFromAlbum() {

        PermissionUtils.checkMorePermissions(activity, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                choiceImageUtil.ChoiceFromAlbum(1, false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog(1);
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(activity, needPermissions, 2);
            }
        });
    }

    /**
     * Index 1 shows the storage message and any other value the camera message; the button set as
     * negative, labelled 确定, opens the app settings page before dismissing, while 取消 only
     * dismisses.
     */
    public void showReqPermissionsDialog(int index) {
        new CustomDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(index == 1 ? activity.getResources().getString(R.string.need_write_tips) : activity.getResources().getString(R.string.need_camera_tips))
                .setNegativeButton("确定", (dialog, which) -> {
                    PermissionUtils.toAppSetting(activity);
                    dialog.dismiss();
                }).setPositiveButton("取消", (dialog, which) -> {
            dialog.dismiss();
        })
                .create()
                .show();
    }

    /**
     * After this call both fields are null, so any later dialog or picking call on this instance
     * throws NullPointerException.
     */
    public void onDestroy(){
        activity = null;
        choiceImageUtil = null;
    }


}
