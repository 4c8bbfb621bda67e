/*
 * Handles WeChat callbacks in a second entry activity with the same structure: the intent goes to
 * the SDK, and the SDK calls back onReq or onResp. onReq may start MainActivity with a message
 * that WeChat opened. onResp maps login, share and payment results by errCode and type onto
 * WeChatEvent posts. It also logs share outcomes, then always finishes.
 */
package com.sellalio.monster.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sellalio.monster.App;
import com.sellalio.monster.event.WeChatEvent;
import com.sellalio.monster.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Built in onCreate with this activity as the handler for each handleIntent call. onNewIntent
     * depends on onCreate having set it first.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册微信接口函数
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // An exception while handling the launch intent is printed and then ignored.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent before the SDK handles it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Logs every request before its type is checked.
        KLog.e("onReq");
        try {
            // Only ShowMessageFromWX requests are acted on. Other request types leave the activity
            // open from this method.
            if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req instanceof ShowMessageFromWX.Req) { //待处理消息, 微信启动第三方的时候,传伸圈内容
                //处理消息
                String message = ((ShowMessageFromWX.Req) req).message.messageExt;
                // MainActivity is started only when App.getAppContext() returns null, with the
                // messageExt string stored under "data".
                if (App.getAppContext() == null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("data", message);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                // Finishes after a shown message, whether or not MainActivity was launched.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relays results to EventBus. Unlike WXEntryActivity, mini-program results get no handling here, so
     * they only reach finish().
     */
    @Override
    public void onResp(BaseResp resp) {
        // Unhandled errCodes skip all three cases and reach only finish().
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // Denied login posts an empty code with status -1, in contrast to status 0 on
                // success.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    EventBus.getDefault().post(new WeChatEvent.WxLoginEvent("", -1));
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    KLog.e("分享失败");
                    EventBus.getDefault().post(new WeChatEvent.WeChatShareEvent(WeChatEvent.WeChatShareEvent.WeChat_Share_Fail));
                } else if (resp.getType() == 5) {
                    // Type 5 results are cast to PayResp, and extData picks the failure event by a
                    // case-insensitive match. A null or unmatched tag posts nothing.
                    String data = ((PayResp) resp).extData;
                    if ("PAY_HEALTH".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_HEALTH_Fail));
                    } else if ("PAY_ORDER".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail));
                    } else if ("PAY_DOCTOR".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Doctor_Fail));
                    } else if ("PAY_DOCTOR_ORDER".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Doctor_Order_Fail));
                    }
                }
                //用户拒绝授权
                break;
            // Cancel produces the same login, share and pay events as denial.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 发送取消
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    EventBus.getDefault().post(new WeChatEvent.WxLoginEvent("", -1));
                }else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    KLog.e("分享失败");
                    EventBus.getDefault().post(new WeChatEvent.WeChatShareEvent(WeChatEvent.WeChatShareEvent.WeChat_Share_Fail));
                } else if (resp.getType() == 5) {
                    // Same tag lookup as the denied case, so for example "PAY_HEALTH" posts
                    // WeChat_Pay_HEALTH_Fail.
                    String data = ((PayResp) resp).extData;
                    if ("PAY_HEALTH".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_HEALTH_Fail));
                    } else if ("PAY_ORDER".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail));
                    } else if ("PAY_DOCTOR".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Doctor_Fail));
                    } else if ("PAY_DOCTOR_ORDER".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Doctor_Order_Fail));
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                // 发送成功
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    // The SendAuth.Resp code is forwarded with status 0 for subscribers to use.
                    SendAuth.Resp newResp = ((SendAuth.Resp) resp);
                    String code = newResp.code;
                    EventBus.getDefault().post(new WeChatEvent.WxLoginEvent(code , 0));
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    KLog.e("分享成功");
                    // WeChat_Share_Health is the value posted when a share succeeds.
                    EventBus.getDefault().post(new WeChatEvent.WeChatShareEvent(WeChatEvent.WeChatShareEvent.WeChat_Share_Health));
                } else if (resp.getType() == 5) {
                    // Maps the four tags onto success constants. For example, extData
                    // "pay_doctor_order" posts WeChat_Pay_Doctor_Order.
                    String data = ((PayResp) resp).extData;
                    if ("PAY_HEALTH".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Health));
                    } else if ("PAY_ORDER".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_ORDER));
                    } else if ("PAY_DOCTOR".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Doctor));
                    } else if ("PAY_DOCTOR_ORDER".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Doctor_Order));
                    }
                }
                break;
        }
        // Closes the activity after every response, whatever its type or errCode.
        finish();
    }
}
