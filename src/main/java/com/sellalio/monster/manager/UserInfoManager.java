/*
 * Keeps the logged-in user as static state, backed by a JSON string in shared preferences. The
 * static block creates a handler whose message reloads that JSON. initInstance creates the
 * singleton and sends that message, so the stored user replaces the default empty LoginEntity only
 * after the handler processes it. updateUser and clearUser write both the field and the stored
 * JSON, and getUser rereads storage only when the field is null.
 */
package com.sellalio.monster.manager;

import android.text.TextUtils;

import com.obvatec.common.helper.WeakHandler;
import com.obvatec.common.uitls.GsonUtils;
import com.obvatec.common.uitls.SharedPreferencesHelper;
import com.sellalio.monster.entity.LoginEntity;

public class UserInfoManager {

    private static UserInfoManager instance;

    private UserInfoManager() {
    }

    /**
     * Returns null until initInstance has run.
     */
    public static synchronized UserInfoManager getInstance() {
        return instance;
    }

    public static void initInstance(){
        if (instance == null) {
            instance = new UserInfoManager();
        }
        handler.sendEmptyMessage(0);
    }


    private static WeakHandler handler;
    private static final String LOGIN_INFO ="user";
    private static LoginEntity user = new LoginEntity();

    static {
        handler = new WeakHandler(msg -> {
            setLocalUser();
            return false;
        });
    }

    private static void setLocalUser() {
        String userJson = SharedPreferencesHelper.getInstance().getString(LOGIN_INFO, "");
        if (userJson != null && userJson.length() > 0) {
            user = GsonUtils.getInstance().fromJson(userJson, LoginEntity.class);
        }
    }

    public static boolean isLogin() {
        // Logged in means a non-null user with a non-empty token and a non-null nested user, so a
        // default empty LoginEntity fails this check.
        if (getUser() == null || TextUtils.isEmpty(getUser().token) || getUser().user == null) {
            return false;
        }
        return true;
    }


    public static synchronized void updateUser(LoginEntity info) {
        // A null argument is ignored, leaving both the field and storage unchanged.
        if (info != null) {
            user = info;
            String json = GsonUtils.getInstance().toJson(user);
            SharedPreferencesHelper.getInstance().put(LOGIN_INFO, json);
        }
    }

    public static synchronized void clearUser() {
        // Sets the field to null and stores an empty string. getUser afterwards finds no JSON and
        // returns a new empty LoginEntity without caching it, so isLogin stays false.
        user = null;
        SharedPreferencesHelper.getInstance().put(LOGIN_INFO, "");
    }

    public static synchronized LoginEntity getUser() {
        if (user != null) {
            return user;
        }
        String json = SharedPreferencesHelper.getInstance().getString(LOGIN_INFO, "");
        if (json != null && json.length() > 0) {
            user = GsonUtils.getInstance().fromJson(json, LoginEntity.class);
            return user;
        }
        return new LoginEntity();
    }


}
