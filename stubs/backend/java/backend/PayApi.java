// Part of the replacement backend: payments (deposit, order, recharge). There is no payment
// provider here: the stand-in answers WeChat pay parameters or an Alipay order string. The payment
// of an order or a recharge is only prepared and stays unpaid, since no provider ever confirms it;
// a deposit taken by the balance method is settled at once.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import static backend.Store.money;
import static backend.Store.obj;

final class PayApi {

    static final int WECHAT = 1;
    static final int ALIPAY = 2;
    static final int BALANCE = 3;

    private PayApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("api/travel/pay/deposit", call -> deposit(s, call));
        server.route("api/travel/pay/order", call -> payOrder(s, call));
        server.route("api/travel/pay/recharge", call -> payRecharge(s, call));
    }

    private static String tradeNo(String prefix, int id) {
        return prefix + Store.orderNo(LocalDateTime.now(), id) + Store.randomHex(2);
    }

    /** PayResultEntity for the WeChat SDK (appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign). */
    static Map<String, Object> wechatParams(Store s, String sn, BigDecimal amount, String subject) {
        Store.Settings st = s.db.settings;
        String prepayId = "wx" + Store.randomHex(14);
        String nonce = Store.randomHex(16);
        long time = System.currentTimeMillis() / 1000;
        Map<String, String> signed = new TreeMap<>();
        signed.put("appid", st.wechatAppId);
        signed.put("noncestr", nonce);
        signed.put("package", "Sign=WXPay");
        signed.put("partnerid", st.wechatMchId);
        signed.put("prepayid", prepayId);
        signed.put("timestamp", String.valueOf(time));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=").append(st.payKey);
        s.server.log("WeChat pay " + sn + ": " + money(amount) + " " + subject + " prepay " + prepayId);
        return obj("sn", sn, "appId", st.wechatAppId, "partnerId", st.wechatMchId, "prepayId", prepayId,
                "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", time,
                "sign", Store.md5(text.toString()).toUpperCase());
    }

    /** The order string the Alipay SDK takes (the app passes it as sn). */
    static String alipayOrder(Store s, String sn, BigDecimal amount, String subject) {
        Store.Settings st = s.db.settings;
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", st.alipayAppId);
        p.put("biz_content", "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + money(amount)
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", Store.now());
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        String sign = Base64.getEncoder().encodeToString(Store.digest("SHA-256", plain + st.payKey));
        s.server.log("Alipay order " + sn + ": " + money(amount) + " " + subject);
        return encoded + "&sign=" + encode(sign);
    }

    private static String encode(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object payment(Store s, int payType, String sn, BigDecimal amount, String subject) {
        if (payType == WECHAT) {
            return wechatParams(s, sn, amount, subject);
        }
        return alipayOrder(s, sn, amount, subject);
    }

    private static int payType(Call call) {
        int type = call.integer("pay_type", 0);
        if (type != WECHAT && type != ALIPAY) {
            throw new Fail("不支持的支付方式");
        }
        return type;
    }

    /**
     * Confirms how the deposit is covered: 3 = waived by a balance of at least the platform's
     * threshold; 1 / 2 = WeChat / Alipay credit authorisation (when the car allows it).
     */
    private static Object deposit(Store s, Call call) {
        Store.Order o = OrderApi.own(s, call, "order_id");
        if (o.status != 0) {
            throw new Fail("当前订单状态不能确认押金");
        }
        if (o.depositPay == 1) {
            throw new Fail("押金已确认");
        }
        int type = call.integer("pay_type", 0);
        Store.User user = call.needUser();
        Store.Car car = s.car(o.carId);
        String sn = tradeNo("D", o.id);
        Object data;
        if (type == BALANCE) {
            BigDecimal need = s.db.settings.depositFreeBalance;
            if (user.balance.compareTo(need) < 0) {
                throw new Fail("账户余额不足￥" + money(need) + "，无法押金余额免押");
            }
            data = sn;
        } else if (type == WECHAT || type == ALIPAY) {
            if ((type == WECHAT && car.isWechatPayScore != 1) || (type == ALIPAY && car.isAliPayScore != 1)) {
                throw new Fail("该车辆不支持此免押方式");
            }
            data = payment(s, type, sn, o.depositPrice, "押金授权-" + o.orderNo);
        } else {
            throw new Fail("请选择押金方式");
        }
        o.depositType = type;
        o.depositPay = 1;
        s.server.log("order " + o.id + " deposit " + money(o.depositPrice) + " covered by type " + type + " (" + sn + ")");
        return new Reply(type == BALANCE ? "押金已免除" : "免押授权成功", data);
    }

    /**
     * Prepares the payment of a confirmed order and notes its method; the order stays unpaid
     * (status 0) until the provider confirms, which no provider here does.
     */
    private static Object payOrder(Store s, Call call) {
        Store.Order o = OrderApi.own(s, call, "order_id");
        int type = payType(call);
        if (o.status != 0) {
            throw new Fail(o.status == 1 ? "订单已支付" : "当前订单状态不能支付");
        }
        if (o.depositPay != 1) {
            throw new Fail("请先确认押金方式");
        }
        String sn = tradeNo("P", o.id);
        Object data = payment(s, type, sn, o.orderPrice, "租车订单-" + o.orderNo);
        o.payType = type;
        s.server.log("payment prepared (no provider confirms it): order " + o.id + " " + money(o.orderPrice) + " via "
                + Views.payTypeName(type));
        return data;
    }

    /**
     * Prepares the payment of a recharge created by recharge/submit; it stays unpaid and the
     * balance unchanged until the provider confirms, which no provider here does.
     */
    private static Object payRecharge(Store s, Call call) {
        Store.User user = call.needUser();
        int type = payType(call);
        Store.Recharge r = Store.own(user, s.db.recharges, call.id("order_id"), "充值单不存在");
        if (r.status != 0) {
            throw new Fail("该充值单已支付");
        }
        Object data = payment(s, type, r.sn, r.price, "余额充值");
        r.payType = type;
        return data;
    }
}
