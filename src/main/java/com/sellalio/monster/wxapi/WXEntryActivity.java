/*
 * Receives callbacks that WeChat sends back to the app and relays them to the rest of the app as
 * EventBus events. onCreate and onNewIntent both pass the incoming intent to the SDK. The SDK then
 * calls onReq for messages WeChat opens in the app, or onResp for login, share, payment and
 * mini-program results. onResp turns each result into a WeChatEvent according to its errCode and
 * type, then closes the activity. Subscribers elsewhere get the outcome only through these posted
 * events.
 */
package com.sellalio.monster.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created once in onCreate and reused by onNewIntent. Both handleIntent calls pass this
     * activity as the handler, so the SDK delivers callbacks to onReq and onResp here.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册微信接口函数
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // A failure while handling the launch intent is only printed, so onCreate still completes
        // and no callback may arrive.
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
        // setIntent makes later getIntent calls return this newer delivery instead of the original
        // launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        try {
            KLog.e("onReq");
            // Only ShowMessageFromWX requests enter this block. Any other request type skips it,
            // so onReq never reaches finish() for it.
            if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req instanceof ShowMessageFromWX.Req) { //待处理消息, 微信启动第三方的时候,传伸圈内容
                //处理消息
                String message = ((ShowMessageFromWX.Req) req).message.messageExt;
                // MainActivity is started only when App.getAppContext() returns null. It receives
                // the messageExt text under the "data" extra, with NEW_TASK so it can start from
                // this activity's context.
                if (App.getAppContext() == null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("data", message);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                // Runs whether or not MainActivity was started, so this activity never stays open
                // after showing a message.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Mini-program results are cast to WXLaunchMiniProgram.Resp, and their extMsg is posted before
        // the errCode switch runs. The switch has no mini-program branch, so after that such a result
        // only reaches finish().
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) { //小程序返回的数据
            // The cast holds because the type check above limits it to mini-program results.
            String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            EventBus.getDefault().post(new WeChatEvent.WeChatXiaoChengEvent(extMsg));
        }
        // Only denied, cancelled and OK codes post anything here. Any other errCode skips the
        // switch and goes straight to finish().
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // A failed login is posted as an empty code with status -1, while a success in the
                // OK case carries status 0. Subscribers can use the status to tell them apart.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    EventBus.getDefault().post(new WeChatEvent.WxLoginEvent("", -1));
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    EventBus.getDefault().post(new WeChatEvent.WeChatShareEvent(WeChatEvent.WeChatShareEvent.WeChat_Share_Fail));
                } else if (resp.getType() == 5) {
                    // Type 5 results are read as PayResp, and their extData tag decides which pay
                    // event is sent. The tag is compared to the literal with equalsIgnoreCase, so
                    // "pay_doctor" matches PAY_DOCTOR. A null or unknown tag posts nothing.
                    String data = ((PayResp) resp).extData;
                    if ("PAY_HEALTH".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_HEALTH_Fail));
                    } else if ("PAY_ORDER".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail));
                    }else if ("PAY_DOCTOR".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Doctor_Fail));
                    }else if ("PAY_DOCTOR_ORDER".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Doctor_Order_Fail));
                    }
                }
                //用户拒绝授权
                break;
            // Cancellation posts exactly the same events as denial, so subscribers cannot tell the
            // two apart.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 发送取消
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    EventBus.getDefault().post(new WeChatEvent.WxLoginEvent("", -1));
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    EventBus.getDefault().post(new WeChatEvent.WeChatShareEvent(WeChatEvent.WeChatShareEvent.WeChat_Share_Fail));
                } else if (resp.getType() == 5) {
                    String data = ((PayResp) resp).extData;
                    if ("PAY_HEALTH".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_HEALTH_Fail));
                    } else if ("PAY_ORDER".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail));
                    }else if ("PAY_DOCTOR".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Doctor_Fail));
                    }else if ("PAY_DOCTOR_ORDER".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Doctor_Order_Fail));
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                // 发送成功
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    // Login success carries the authorization code from SendAuth.Resp together
                    // with status 0.
                    SendAuth.Resp newResp = ((SendAuth.Resp) resp);
                    String code = newResp.code;
                    EventBus.getDefault().post(new WeChatEvent.WxLoginEvent(code, 0));
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    // WeChat_Share_Health is the value posted when a share succeeds.
                    EventBus.getDefault().post(new WeChatEvent.WeChatShareEvent(WeChatEvent.WeChatShareEvent.WeChat_Share_Health));
                } else if (resp.getType() == 5) {
                    // The same four tags map onto the success constants here. For example, extData
                    // "PAY_ORDER" with ERR_OK posts WeChat_Pay_ORDER.
                    String data = ((PayResp) resp).extData;
                    if ("PAY_HEALTH".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Health));
                    } else if ("PAY_ORDER".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_ORDER));
                    }else if ("PAY_DOCTOR".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Doctor));
                    }else if ("PAY_DOCTOR_ORDER".equalsIgnoreCase(data)) {
                        EventBus.getDefault().post(new WeChatEvent.WeChatPayEvent(WeChatEvent.WeChatPayEvent.WeChat_Pay_Doctor_Order));
                    }
                }
                break;
        }
        // Runs for every response, including results that posted no event.
        finish();
    }
}
