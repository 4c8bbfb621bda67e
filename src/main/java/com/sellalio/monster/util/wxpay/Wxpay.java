/*
 * Wraps one IWXAPI handle, created lazily by getInstance with the application context and the
 * fixed app id, and turns caller arguments into WeChat SDK requests: a payment request, share
 * messages (text, image, web page, mini program card) and a mini-program launch. Each request
 * method fills an SDK request object and hands it to sendReq. The share methods that carry a
 * picture first shrink it to a 150x150 PNG thumbnail through bmpToByteArray, and every share
 * request is tagged by buildTransaction. Methods that fetch a picture from a URL do blocking
 * network I/O on the calling thread and catch any Exception, printing it instead of throwing.
 */
package com.sellalio.monster.util.wxpay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sellalio.monster.App;
import com.sellalio.monster.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 微信支付相关的util
 */
public class Wxpay {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID"; //微信
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET"; //微信
    private IWXAPI api;
    /**
     * Holds the single instance; it is created on the first getInstance call and then reused, so
     * every caller shares one IWXAPI.
     */
    private static Wxpay wxpay;
    /**
     * Edge length in pixels of every thumbnail; pictures are scaled to exactly this square, so
     * non-square images are stretched rather than cropped.
     */
    private static final int THUMB_SIZE = 150;

    private Wxpay() {
        // Uses the application context rather than a caller's Activity, so the long-lived
        // singleton does not keep an Activity alive.
        this.api = WXAPIFactory.createWXAPI(App.getAppContext(), APP_ID);
    }

    public static Wxpay getInstance() {
        if (null == wxpay) {
            wxpay = new Wxpay();
        }
        return wxpay;
    }

    /**
     * Returns the same IWXAPI the request methods send through, so other code works with the same
     * app id registration.
     */
    public IWXAPI getApi() {
        return this.api;
    }

    /**
     * 微信支付
     */
    public void doPay(String appId, String nonceStr, String prepayId,
                      long timeStamp, String partnerId, String sign, String extData) {

        PayReq payReq = new PayReq();

        payReq.appId = appId;
        payReq.nonceStr = nonceStr;
        // The package field is this fixed literal; the prepay id travels in its own field below.
        payReq.packageValue = "Sign=WXPay";
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        // The SDK field is text, so the number becomes its decimal string, e.g. 1234567890L
        // becomes "1234567890".
        payReq.timeStamp = String.valueOf(timeStamp);
        // The signature is passed through as given; nothing here computes or checks it, so it has
        // to correspond to the other values set on payReq.
        payReq.sign = sign;//验签
        payReq.extData = extData;
        api.sendReq(payReq);
    }

    /**
     * 1.分享文本
     *
     * @param text 文本
     */
    public void shareTxt(String text) {

        //初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        //用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(textObj);
        // The description repeats the shared text, and the tag name below is a fixed string, so
        // the caller controls only the text; the scene is fixed to a chat session.
        msg.description = text;
        msg.mediaTagName = "我是mediaTagName啊";

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); //transaction字段用于唯一标识一个请求
        req.message = msg;
        //发送到哪里：
        //SendMessageToWX.Req.WXSceneSession  是分享到好友会话
        //SendMessageToWX.Req.WXSceneTimeline 是分享到朋友圈
        //SendMessageToWX.Req.WXSceneFavorite 是分享到微信收藏
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 2.分享单张图片  -----(本地图片)
     *
     * @param scene 发送到哪里：
     *              SendMessageToWX.Req.WXSceneSession  是分享到好友会话
     *              SendMessageToWX.Req.WXSceneTimeline 是分享到朋友圈
     *              SendMessageToWX.Req.WXSceneFavorite 是分享到微信收藏
     * @param title         标题
     * @param description   描述
     */
    public void shareImageToWx(Activity activity,int scene,String title,String description) {

        //本地获取图片
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);

        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject(bmp);
        // The picture is always the launcher icon resource; the activity is used only to reach
        // resources, and title and description are the caller's only content.
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        // The full-size bitmap is recycled once the scaled copy exists; the thumbnail itself is
        // recycled inside bmpToByteArray after it has been compressed.
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图

        msg.title = title;
        msg.description = description;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标识一个请求
        req.transaction = buildTransaction("img");
        req.message = msg;
        // The scene value is passed to the SDK unchecked.
        req.scene = scene;
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 3.分享单张图片  -----(网络图片)
     * @param activity      activity
     * @param scene         发送到哪里：
     *                      SendMessageToWX.Req.WXSceneSession  是分享到好友会话
     *                      SendMessageToWX.Req.WXSceneTimeline 是分享到朋友圈
     *                      SendMessageToWX.Req.WXSceneFavorite 是分享到微信收藏
     * @param title         标题
     * @param imgUrl        图片的url路径
     * @param description   描述
     */
    public void shareNetImageToWx(Activity activity,int scene,String title,String imgUrl, String description) {
        try {
            // Runs on the calling thread, so the download blocks; on Android's main thread the
            // platform rejects the network access, which ends in the catch below and is only
            // printed.
            URL url = new URL(imgUrl);
            Bitmap bmp;
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream in = url.openStream()) {
                // decodeStream yields null for data it cannot decode; createScaledBitmap then
                // fails and the share is abandoned through the catch.
                bmp = BitmapFactory.decodeStream(in);
            }

            //初始化WXImageObject和WXMediaMessage对象
            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage(imgObj);
            msg.mediaObject = imgObj;

            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图

            msg.title = title;
            msg.description = description;

            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //transaction字段用于唯一标识一个请求
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = scene;
            //调用api接口，发送数据到微信
            api.sendReq(req);
        } catch (Exception e) {
            // Any failure here (bad URL, I/O error, undecodable image) means nothing is sent and
            // the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * 4.分享web页面
     *
     * @param activity      activity中
     * @param scene 发送到哪里：
     *              SendMessageToWX.Req.WXSceneSession  是分享到好友会话
     *              SendMessageToWX.Req.WXSceneTimeline 是分享到朋友圈
     *              SendMessageToWX.Req.WXSceneFavorite 是分享到微信收藏
     * @param title         标题
     * @param description   描述
     * @param webUrl        web页面的url路径
     */
    public void shareWebToWx(Activity activity,int scene,String title,String description,String webUrl) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl;//用户点击高清图片就会跳到你设置的网页地址

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);

        msg.title = title;
        msg.description = description;

        // The thumbnail for this overload is always the launcher icon, not an image of the linked
        // page.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);

        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标识一个请求
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;

        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 5.分享web页面
     *
     * @param scene 发送到哪里：
     *              SendMessageToWX.Req.WXSceneSession  是分享到好友会话
     *              SendMessageToWX.Req.WXSceneTimeline 是分享到朋友圈
     *              SendMessageToWX.Req.WXSceneFavorite 是分享到微信收藏
     * @param title        标题
     * @param description  描述
     * @param imgUrl       图片的url路径
     * @param webUrl       web页面的url路径
     */
    public void shareWebToWx(int scene, final String title, final String description,final String imgUrl, String webUrl) {
        // Unlike the Activity overload, this one downloads its thumbnail from imgUrl, so it
        // carries the same blocking-network and swallowed-failure behaviour as shareNetImageToWx.
        try {
            //初始化一个WXWebpageObject对象
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = webUrl;//用户点击高清图片就会跳到你设置的网页地址

            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webPage);

            msg.title = title;
            msg.description = description;

            // The message is built before the download, but a failing URL or fetch jumps to the
            // catch before sendReq, so no half-built request is sent.
            URL url = new URL(imgUrl);
            Bitmap bmp;
            try (InputStream in = url.openStream()) {
                bmp = BitmapFactory.decodeStream(in);
            }

            //设置缩略图:
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            msg.thumbData = bmpToByteArray(thumbBmp, true);

            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //transaction字段用于唯一标识一个请求
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = scene;

            //调用api接口，发送数据到微信
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 6.分享到小程序
     * @param miniprogramType      0-正式版  1-开发板  2-体验版
     * @param webpageUrl            兼容低版本的网页连接
     * @param userName              小程序的原始ID
     * @param path                  小程序的页面路径，跟app.json对齐，不能为空
     * @param title                 标题
     * @param description           摘要
     * @param coverUrl              小程序封面
     */
    public void shareToWXMiniProgram(int miniprogramType, String webpageUrl, String userName, String path,
                                     String title, String description, String coverUrl) {
        try {
            // The caller's miniprogramType and path go into the object unchanged; per the doc
            // above, path must not be empty.
            WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
            wxMiniProgramObject.webpageUrl = webpageUrl;
            wxMiniProgramObject.miniprogramType = miniprogramType;
            wxMiniProgramObject.userName = userName;
            wxMiniProgramObject.path = path;
            WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
            msg.title = title;
            msg.description = description;

            // The cover image is fetched and shrunk like the other network thumbnails; if it
            // fails, the whole share is dropped.
            URL url = new URL(coverUrl);
            Bitmap bmp;
            try (InputStream in = url.openStream()) {
                bmp = BitmapFactory.decodeStream(in);
            }

            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            msg.thumbData = bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag is "miniProgram" followed by the current milliseconds.
            req.transaction = buildTransaction("miniProgram");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;   // 目前只支持会话
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片转byte
     *
     * @param bmp         需要转换的Bitmap
     * @param needRecycle 是否需要回收
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality value 100.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling after compress is fine because the bytes are already in output; a caller
            // passing true must not touch bmp afterwards.
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so this try/catch never changes the
            // result.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        // Builds the id by appending the current time in milliseconds to the type, so "img"
        // becomes "img" plus those digits; a null type gives the digits alone, and two requests of
        // the same type in one millisecond get the same string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 7.打开小程序
     */
    public void openMini(String userName, String path) {
        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = userName;
        launchMiniProgramReq.path = path;
        // Launches are always aimed at the release build, whatever build the user name points to.
        launchMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 0-正式版  1-开发板  2-体验版
        api.sendReq(launchMiniProgramReq);
    }
}
