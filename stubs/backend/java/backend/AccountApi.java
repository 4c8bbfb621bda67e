// Part of the replacement backend: accounts (login, SMS codes, register, password reset, log-off,
// WeChat id, user info) and identity / driving-licence certification.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Map;

import static backend.Store.obj;

final class AccountApi {

    private AccountApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("api/travel/public/login", call -> login(s, call));
        server.route("api/travel/VerificationCode/send", call -> sendCode(s, call));
        server.route("api/travel/public/verificationCodeLogin", call -> codeLogin(s, call));
        server.route("api/travel/public/register", call -> registerUser(s, call));
        server.route("api/travel/public/passwordReset", call -> passwordReset(s, call));
        server.route("api/travel/user/logOff", call -> logOff(s, call));
        server.route("api/travel/user/bindWechatId", call -> bindWechat(call));
        server.route("api/travel/user/info", call -> userInfo(s, call));
        server.route("api/travel/tools/idCard", call -> readIdCard(s, call));
        server.route("api/travel/certification/idCard", call -> idCard(s, call));
        server.route("api/travel/certification/idCardPost", call -> idCardPost(s, call));
        server.route("api/travel/certification/drivingLicense", call -> drivingLicence(s, call));
        server.route("api/travel/certification/drivingLicensePost", call -> drivingLicencePost(s, call));
    }

    // ---- login and codes ----

    private static Object login(Store s, Call call) {
        String username = call.str("username");
        String password = call.str("password");
        if (username.isEmpty()) {
            throw new Fail("请输入账号");
        }
        if (password.isEmpty()) {
            throw new Fail("请输入密码");
        }
        Store.User user = s.userByMobile(username);
        if (user == null || !Store.hash(password).equals(user.password)) {
            throw new Fail("账号或密码错误");
        }
        return new Reply("登录成功", session(s, user));
    }

    private static Object codeLogin(Store s, Call call) {
        String mobile = call.str("username");
        if (!Store.isMobile(mobile)) {
            throw new Fail("手机号格式有误");
        }
        Store.User user = s.userByMobile(mobile);
        if (user == null) {
            throw new Fail("该手机号未注册，请先注册");
        }
        useCode(s, mobile, call.str("verification_code"));
        return new Reply("登录成功", session(s, user));
    }

    /** LoginEntity: a fresh token plus the user. */
    private static Map<String, Object> session(Store s, Store.User user) {
        if (user.userStatus == 0) {
            throw new Fail("账号已被禁用");
        }
        String token = Store.randomHex(24);
        s.tokens.put(token, user.id);
        user.lastLoginTime = System.currentTimeMillis() / 1000;
        user.lastLoginIp = "127.0.0.1";
        s.server.log("login user " + user.id + " (" + user.mobile + ")");
        return obj("token", token, "user", s.views.user(user));
    }

    private static Object sendCode(Store s, Call call) {
        String mobile = call.str("username");
        if (!Store.isMobile(mobile)) {
            throw new Fail("手机号格式有误");
        }
        long now = System.currentTimeMillis();
        Store.SmsCode last = s.smsCodes.get(mobile);
        if (last != null && now - last.sentAt < s.db.settings.smsIntervalSeconds * 1000L) {
            throw new Fail("验证码发送过于频繁，请" + ((s.db.settings.smsIntervalSeconds * 1000L - (now - last.sentAt)) / 1000 + 1)
                    + "秒后再试");
        }
        Store.SmsCode code = new Store.SmsCode();
        code.code = String.format("%06d", Store.RANDOM.nextInt(1000000));
        code.sentAt = now;
        code.expiresAt = now + s.db.settings.smsCodeMinutes * 60_000L;
        s.smsCodes.put(mobile, code);
        // Unlike a real verification-code service, nothing is sent to the phone here: the
        // six-digit code is only written to the log, where tests can read it through log(), and
        // the reply still reports it as sent.
        s.server.log("SMS to " + mobile + ": " + code.code);
        return new Reply("验证码已发送", null);
    }

    /** Checks the code last sent to mobile and consumes it. */
    static void useCode(Store s, String mobile, String code) {
        if (code.isEmpty()) {
            throw new Fail("请输入验证码");
        }
        Store.SmsCode sent = s.smsCodes.get(mobile);
        if (sent == null) {
            throw new Fail("请先获取验证码");
        }
        if (System.currentTimeMillis() > sent.expiresAt) {
            s.smsCodes.remove(mobile);
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!sent.code.equals(code)) {
            throw new Fail("验证码错误");
        }
        s.smsCodes.remove(mobile);
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail("密码长度为6-20位");
        }
    }

    private static Object registerUser(Store s, Call call) {
        String mobile = call.str("username");
        String password = call.str("password");
        if (!Store.isMobile(mobile)) {
            throw new Fail("手机号格式有误");
        }
        if (s.userByMobile(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        checkPassword(password);
        useCode(s, mobile, call.str("verification_code"));
        Store.User u = new Store.User();
        u.id = Store.nextId(s.db.users);
        u.mobile = mobile;
        u.userLogin = mobile;
        u.userNickname = "用户" + mobile.substring(7);
        u.avatar = "";
        u.password = Store.hash(password);
        u.balance = BigDecimal.ZERO;
        u.userStatus = 1;
        u.createTime = Store.now();
        s.db.users.add(u);
        for (Integer couponId : s.db.settings.newUserCoupons) {
            Store.Coupon c = s.coupon(couponId);
            if (c != null) {
                grantCoupon(s, u, c);
            }
        }
        s.server.log("registered user " + u.id + " (" + mobile + ")");
        return new Reply("注册成功", null);
    }

    static void grantCoupon(Store s, Store.User u, Store.Coupon c) {
        Store.UserCoupon uc = new Store.UserCoupon();
        uc.id = Store.nextId(s.db.userCoupons);
        uc.userId = u.id;
        uc.couponId = c.id;
        uc.status = 1;
        uc.createTime = Store.now();
        uc.expireTime = c.validDays > 0 ? Store.TIME.format(LocalDateTime.now().plusDays(c.validDays)) : "";
        uc.usedTime = "";
        s.db.userCoupons.add(uc);
    }

    private static Object passwordReset(Store s, Call call) {
        String mobile = call.str("username");
        String password = call.str("password");
        if (!Store.isMobile(mobile)) {
            throw new Fail("手机号格式有误");
        }
        Store.User user = s.userByMobile(mobile);
        if (user == null) {
            throw new Fail("该手机号未注册");
        }
        checkPassword(password);
        if (!password.equals(call.str("password_confirm"))) {
            throw new Fail("两次密码不一致");
        }
        useCode(s, mobile, call.str("verification_code"));
        user.password = Store.hash(password);
        s.tokens.values().removeIf(id -> id == user.id);
        return new Reply("密码重置成功", null);
    }

    /** Deletes the account and everything it owns. */
    private static Object logOff(Store s, Call call) {
        Store.User user = call.needUser();
        for (Store.Order o : s.db.orders) {
            if (o.userId == user.id && (o.status == 1 || (o.status == 0 && o.depositPay == 1))) {
                throw new Fail("您有进行中的订单，暂时无法注销");
            }
        }
        int id = user.id;
        s.db.users.remove(user);
        s.db.orders.removeIf(r -> r.userId == id);
        s.db.userCoupons.removeIf(r -> r.userId == id);
        s.db.drivingLicenses.removeIf(r -> r.userId == id);
        s.db.idCards.removeIf(r -> r.userId == id);
        s.db.guides.removeIf(r -> r.userId == id);
        s.db.balanceLogs.removeIf(r -> r.userId == id);
        s.db.recharges.removeIf(r -> r.userId == id);
        s.db.invoices.removeIf(r -> r.userId == id);
        s.db.invoiceTitles.removeIf(r -> r.userId == id);
        s.db.customs.removeIf(r -> r.userId == id);
        for (Store.Guide g : s.db.guides) {
            g.likes.remove(Integer.valueOf(id));
        }
        s.tokens.values().removeIf(t -> t == id);
        s.server.log("account " + id + " deleted");
        return new Reply("账号已注销", null);
    }

    private static Object bindWechat(Call call) {
        Store.User user = call.needUser();
        String wechat = call.str("wechat_id");
        if (wechat.isEmpty()) {
            throw new Fail("请输入微信号");
        }
        if (!wechat.matches("[A-Za-z][-_A-Za-z0-9]{5,19}|1[3-9]\\d{9}")) {
            throw new Fail("微信号格式不正确");
        }
        user.wechatId = wechat;
        return new Reply("绑定成功", null);
    }

    /** UserInfoEntity. */
    private static Object userInfo(Store s, Call call) {
        Store.User user = call.needUser();
        Map<String, Object> m = s.views.user(user);
        m.put("level_name", s.views.memberLevel(user).name);
        int coupons = 0;
        for (Store.UserCoupon c : s.db.userCoupons) {
            if (c.userId == user.id && s.couponStatus(c) == 1) {
                coupons++;
            }
        }
        m.put("coupon_count", coupons);
        return m;
    }

    // ---- certification ----

    /** Stand-in for the ID-card reader: checks the image exists and answers empty fields. */
    private static Object readIdCard(Store s, Call call) {
        call.needUser();
        String path = s.path(call.str("id_card"));
        if (!FileApi.exists(s, path)) {
            throw new Fail("图片不存在，请重新上传");
        }
        String side = call.str("side");
        if (!side.equals("front") && !side.equals("back")) {
            throw new Fail("参数side错误");
        }
        s.server.log("idCard " + side + " " + path + ": no recognition engine, empty fields");
        return new Reply("未能识别证件信息，请手动填写", obj("name", "", "citizen_id_number", "", "gender", "",
                "nation", "", "birth", "", "address", ""));
    }

    private static Object idCard(Store s, Call call) {
        Store.User user = call.needUser();
        for (Store.IdCard c : s.db.idCards) {
            if (c.userId == user.id) {
                return obj("id", c.id, "user_id", c.userId, "name", c.name, "id_card_no", c.idCardNo, "front", c.front,
                        "back", c.back, "front_url", s.url(c.front), "back_url", s.url(c.back), "status", c.status,
                        "remark", c.remark == null ? "" : c.remark);
            }
        }
        return null;
    }

    static void checkImages(Store s, String front, String back, String frontMissing, String backMissing) {
        if (!FileApi.exists(s, front)) {
            throw new Fail(frontMissing);
        }
        if (!FileApi.exists(s, back)) {
            throw new Fail(backMissing);
        }
    }

    static void checkName(String name) {
        if (name.isEmpty()) {
            throw new Fail("请输入姓名");
        }
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
            throw new Fail("请输入正确的姓名");
        }
    }

    private static Object idCardPost(Store s, Call call) {
        Store.User user = call.needUser();
        String name = call.str("name");
        String no = call.str("id_card_no").toUpperCase();
        String front = s.path(call.str("front"));
        String back = s.path(call.str("back"));
        checkImages(s, front, back, "请选择人像面", "请选国徽面");
        checkName(name);
        if (no.isEmpty()) {
            throw new Fail("请输入身份证号");
        }
        if (!Store.isIdNumber(no)) {
            throw new Fail("身份证号码格式不正确");
        }
        for (Store.IdCard c : s.db.idCards) {
            if (c.idCardNo.equalsIgnoreCase(no) && c.userId != user.id) {
                throw new Fail("该身份证已被其他账号认证");
            }
        }
        Store.IdCard card = null;
        for (Store.IdCard c : s.db.idCards) {
            if (c.userId == user.id) {
                card = c;
            }
        }
        if (card == null) {
            card = new Store.IdCard();
            card.id = Store.nextId(s.db.idCards);
            card.userId = user.id;
            s.db.idCards.add(card);
        }
        card.name = name;
        card.idCardNo = no;
        card.front = front;
        card.back = back;
        card.status = 1;
        card.remark = "";
        user.isRealName = 1;
        return new Reply("认证成功", null);
    }

    private static Store.Licence ownLicence(Store s, Store.User user) {
        for (Store.Licence l : s.db.drivingLicenses) {
            if (l.userId == user.id && l.type == 1) {
                return l;
            }
        }
        return null;
    }

    private static Object drivingLicence(Store s, Call call) {
        Store.User user = call.needUser();
        Store.Licence l = ownLicence(s, user);
        return l == null ? null : s.views.licence(l);
    }

    private static Object drivingLicencePost(Store s, Call call) {
        Store.User user = call.needUser();
        Store.Licence l = ownLicence(s, user);
        if (l == null) {
            l = new Store.Licence();
            l.id = Store.nextId(s.db.drivingLicenses);
            l.userId = user.id;
            l.type = 1;
            l.createTime = Store.now();
            MineApi.fillLicence(s, call, l);
            s.db.drivingLicenses.add(l);
        } else {
            MineApi.fillLicence(s, call, l);
        }
        user.isDriver = 1;
        return new Reply("驾照认证成功", null);
    }
}
