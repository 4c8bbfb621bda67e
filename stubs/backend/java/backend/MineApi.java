// Part of the replacement backend: "mine" (balance and its log, recharge orders, withdrawals,
// coupons, driving licences, feedback, custom-rental requests).
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Store.money;
import static backend.Store.obj;

final class MineApi {

    private MineApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("api/travel/user/balance", call -> balance(s, call));
        server.route("api/travel/user/balanceLog", call -> balanceLog(s, call));
        server.route("api/travel/recharge/submit", call -> recharge(s, call));
        server.route("api/travel/withdrawal/submit", call -> withdraw(s, call));
        server.route("api/travel/coupon/my", call -> myCoupons(s, call));
        server.route("api/travel/driving_license", call -> licencePage(s, call));
        server.route("api/travel/driving_license/lists", call -> licenceList(s, call));
        server.route("api/travel/driving_license/info", call -> s.views.licence(ownLicence(s, call)));
        server.route("api/travel/driving_license/add", call -> addLicence(s, call));
        server.route("api/travel/driving_license/edit", call -> editLicence(s, call));
        server.route("api/travel/driving_license/delete", call -> deleteLicence(s, call));
        server.route("api/travel/feedback/types", call -> feedbackTypes(s));
        server.route("api/travel/feedback/submit", call -> feedback(s, call));
        server.route("api/travel/custom/price", call -> obj("hour_price", money(s.db.settings.customHourPrice),
                "price", money(s.db.settings.customPrice)));
        server.route("api/travel/custom/submit", call -> custom(s, call));
        server.route("api/travel/custom/my", call -> myCustoms(s, call));
    }

    // ---- balance ----

    /** UserBalanceEntity: the balance and the balance rules. */
    private static Object balance(Store s, Call call) {
        Store.User user = call.needUser();
        Store.BalanceRule r = s.db.settings.balanceRule;
        return obj("balance", money(user.balance), "rule", obj("id", r.id, "title", r.title, "content", r.content,
                "create_time", r.createTime, "update_time", r.updateTime, "delete_time", 0));
    }

    private static Object balanceLog(Store s, Call call) {
        Store.User user = call.needUser();
        List<Store.BalanceLog> logs = Store.filter(s.db.balanceLogs, l -> l.userId == user.id);
        logs.sort(Store.newest(l -> l.createTime));
        return Store.page(logs, call.page(), 15, l -> obj("id", l.id, "user_id", l.userId,
                "change", (l.change.signum() > 0 ? "+" : "") + money(l.change), "balance", money(l.balance),
                "description", l.description, "remark", l.remark, "create_time", l.createTime));
    }

    /** Reads a money amount: positive, at most two decimals. */
    static BigDecimal amount(Call call, String name, String missing) {
        String text = call.str(name);
        if (text.isEmpty()) {
            throw new Fail(missing);
        }
        BigDecimal v;
        try {
            v = new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new Fail("金额格式错误");
        }
        if (v.signum() <= 0 || v.scale() > 2) {
            throw new Fail("金额格式错误");
        }
        return v;
    }

    /** Creates an unpaid recharge order; pay/recharge pays it. SubmitOrderEntity. */
    private static Object recharge(Store s, Call call) {
        Store.User user = call.needUser();
        BigDecimal price = amount(call, "price", "请输入充值金额");
        if (price.compareTo(s.db.settings.maxRecharge) > 0) {
            throw new Fail("单次充值不能超过￥" + money(s.db.settings.maxRecharge));
        }
        Store.Recharge r = new Store.Recharge();
        r.id = Store.nextId(s.db.recharges);
        r.userId = user.id;
        r.price = price;
        r.createTime = Store.now();
        r.sn = "R" + Store.orderNo(LocalDateTime.now(), r.id);
        s.db.recharges.add(r);
        return new Reply("充值单已创建", obj("order_id", String.valueOf(r.id), "is_pay", 0, "price", money(price)));
    }

    /** Balance that must stay while a deposit-free (balance) order is open. */
    private static BigDecimal reserved(Store s, Store.User user) {
        for (Store.Order o : s.db.orders) {
            if (o.userId == user.id && o.depositType == PayApi.BALANCE && o.depositPay == 1
                    && (o.status == 0 || o.status == 1)) {
                return s.db.settings.depositFreeBalance;
            }
        }
        return BigDecimal.ZERO;
    }

    private static Object withdraw(Store s, Call call) {
        Store.User user = call.needUser();
        int type = call.integer("type", 0);
        if (type != 1 && type != 2) {
            throw new Fail("请选择提现方式");
        }
        BigDecimal price = amount(call, "price", "请输入提现金额");
        String name = call.str("name");
        String account = call.str("account");
        String bank = call.str("bank");
        if (name.isEmpty()) {
            throw new Fail("请输入姓名");
        }
        if (type == 1 && account.isEmpty()) {
            throw new Fail("请输入支付宝账号");
        }
        if (type == 2 && bank.isEmpty()) {
            throw new Fail("请输入银行名称");
        }
        if (type == 2 && !account.matches("\\d{12,19}")) {
            throw new Fail(account.isEmpty() ? "请输入银行卡卡号" : "银行卡卡号格式不正确");
        }
        if (price.compareTo(user.balance) > 0) {
            throw new Fail("提现金额不能大于余额");
        }
        BigDecimal keep = reserved(s, user);
        if (user.balance.subtract(price).compareTo(keep) < 0) {
            throw new Fail("您有进行中的余额免押订单，需保留余额￥" + money(keep));
        }
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = Store.nextId(s.db.withdrawals);
        w.userId = user.id;
        w.type = type;
        w.price = price;
        w.account = account;
        w.name = name;
        w.bank = type == 2 ? bank : "";
        w.createTime = Store.now();
        s.db.withdrawals.add(w);
        s.moveBalance(user, price.negate(), (type == 1 ? "提现到支付宝 " : "提现到" + bank + " ") + account, "余额提现");
        return new Reply("提现申请已提交", null);
    }

    // ---- coupons ----

    /** MyCouponEntity; status 0 all, 1 unused, 2 used, 3 expired. */
    private static Object myCoupons(Store s, Call call) {
        Store.User user = call.needUser();
        int status = call.integer("status", 0);
        List<Store.UserCoupon> list = Store.filter(s.db.userCoupons, c -> c.userId == user.id
                && (status == 0 || s.couponStatus(c) == status));
        list.sort(Store.newest(c -> c.createTime));
        return Store.page(list, call.page(), 10, s.views::coupon);
    }

    // ---- driving licences ----

    private static Store.Licence ownLicence(Store s, Call call) {
        return Store.own(call.needUser(), s.db.drivingLicenses, call.id("id"), "驾照不存在");
    }

    private static List<Store.Licence> licences(Store s, Store.User user) {
        List<Store.Licence> list = Store.filter(s.db.drivingLicenses, l -> l.userId == user.id);
        list.sort(Comparator.comparingInt((Store.Licence l) -> l.type).thenComparingInt(l -> l.id));
        return list;
    }

    /** DrivingLicenseEntity: paged. */
    private static Object licencePage(Store s, Call call) {
        return Store.page(licences(s, call.needUser()), call.page(), 10, s.views::licence);
    }

    private static Object licenceList(Store s, Call call) {
        List<Object> out = new ArrayList<>();
        for (Store.Licence l : licences(s, call.needUser())) {
            out.add(s.views.licence(l));
        }
        return out;
    }

    /**
     * Fills a licence from {name, no, front, back}. The licence number is the holder's ID number,
     * so it is checked the same way; a valid one passes review at once.
     */
    static void fillLicence(Store s, Call call, Store.Licence l) {
        String front = s.path(call.str("front"));
        String back = s.path(call.str("back"));
        AccountApi.checkImages(s, front, back, "请选择驾照主页", "请选择驾照副页");
        String name = call.str("name");
        AccountApi.checkName(name);
        String no = call.str("no").toUpperCase();
        if (no.isEmpty()) {
            throw new Fail("请输入驾驶证号码");
        }
        if (!Store.isIdNumber(no)) {
            throw new Fail("驾驶证号码格式不正确");
        }
        for (Store.Licence other : s.db.drivingLicenses) {
            if (other != l && other.userId == l.userId && other.no.equalsIgnoreCase(no)) {
                throw new Fail("该驾照已添加");
            }
        }
        l.name = name;
        l.no = no;
        l.front = front;
        l.back = back;
        l.status = 1;
        l.remark = "";
        l.updateTime = Store.now();
        l.checkTime = l.updateTime;
    }

    private static Object addLicence(Store s, Call call) {
        Store.User user = call.needUser();
        Store.Licence l = new Store.Licence();
        l.id = Store.nextId(s.db.drivingLicenses);
        l.userId = user.id;
        l.type = 2;
        l.createTime = Store.now();
        fillLicence(s, call, l);
        s.db.drivingLicenses.add(l);
        return new Reply("添加成功", null);
    }

    private static Object editLicence(Store s, Call call) {
        Store.Licence l = ownLicence(s, call);
        openOrderCheck(s, l, "该驾照有未完成的订单，暂不能修改");
        fillLicence(s, call, l);
        return new Reply("修改成功", null);
    }

    private static void openOrderCheck(Store s, Store.Licence l, String msg) {
        for (Store.Order o : s.db.orders) {
            if ((o.status == 0 || o.status == 1)
                    && (o.drivingLicenseId == l.id || o.additionalDriverIds.contains(l.id))) {
                throw new Fail(msg);
            }
        }
    }

    private static Object deleteLicence(Store s, Call call) {
        Store.Licence l = ownLicence(s, call);
        openOrderCheck(s, l, "该驾照有未完成的订单，暂不能删除");
        s.db.drivingLicenses.remove(l);
        if (l.type == 1) {
            call.needUser().isDriver = 0;
        }
        return new Reply("删除成功", null);
    }

    // ---- feedback ----

    private static Object feedbackTypes(Store s) {
        List<Object> out = new ArrayList<>();
        for (Store.Named t : s.db.feedbackTypes) {
            out.add(obj("id", t.id, "name", t.name));
        }
        return out;
    }

    private static Object feedback(Store s, Call call) {
        Store.User user = call.needUser();
        int typeId = call.integer("type_id", 0);
        Store.need(s.db.feedbackTypes, typeId, "请选择你遇到的问题类型");
        String content = call.str("content");
        if (content.isEmpty()) {
            throw new Fail("请输入您想说的");
        }
        if (content.length() > 200) {
            throw new Fail("反馈内容不能超过200字");
        }
        List<String> photos = FileApi.paths(s, call.list("photos"), "图片不存在，请重新上传");
        if (photos.isEmpty()) {
            throw new Fail("请上传照片/视频(不超过4张)");
        }
        if (photos.size() > 4) {
            throw new Fail("最多上传4张照片/视频");
        }
        String mobile = call.str("mobile");
        if (!Store.isMobile(mobile)) {
            throw new Fail(mobile.isEmpty() ? "请输入你的反馈手机号" : "请输入正确的手机号");
        }
        Store.Feedback f = new Store.Feedback();
        f.id = Store.nextId(s.db.feedbacks);
        f.userId = user.id;
        f.typeId = typeId;
        f.content = content;
        f.mobile = mobile;
        f.photos = photos;
        f.createTime = Store.now();
        s.db.feedbacks.add(f);
        s.server.log("feedback " + f.id + " from user " + user.id + " (type " + typeId + "): " + content);
        return new Reply("感谢您的反馈", null);
    }

    // ---- custom rental requests ----

    static String customTypeName(int type) {
        return type == 1 ? "时租" : "日租";
    }

    private static Object custom(Store s, Call call) {
        Store.User user = call.needUser();
        int type = call.integer("type", 1);
        if (type != 1 && type != 2) {
            throw new Fail("请选择租车类型");
        }
        if (!call.has("start_time")) {
            throw new Fail("请选择开始时间");
        }
        if (!call.has("end_time")) {
            throw new Fail("请选择结束时间");
        }
        LocalDateTime start = Store.parseTime(call.str("start_time"));
        LocalDateTime end = Store.parseTime(call.str("end_time"));
        if (!end.isAfter(start)) {
            throw new Fail("结束时间需晚于开始时间");
        }
        Store.Brand brand = Store.need(s.db.brands, call.integer("brand_id", 0), "请选择汽车品牌");
        Store.Shop from = Store.need(s.db.stores, call.integer("store_id", 0), "请选择取车网点");
        Store.Shop to = Store.need(s.db.stores, call.integer("to_store_id", 0), "请选择还车网点");
        String name = call.str("name");
        if (name.isEmpty()) {
            throw new Fail("请输入联系人");
        }
        String mobile = call.str("mobile");
        if (!Store.isMobile(mobile)) {
            throw new Fail(mobile.isEmpty() ? "请输入联系电话" : "请输入正确联系电话");
        }
        int service = call.integer("driving_service", 0);
        if (service < 0 || service > 2) {
            throw new Fail("代驾服务选择错误");
        }
        Store.Custom c = new Store.Custom();
        c.id = Store.nextId(s.db.customs);
        c.userId = user.id;
        c.type = type;
        c.name = name;
        c.mobile = mobile;
        c.drivingService = service;
        c.brandId = brand.id;
        c.storeId = from.id;
        c.toStoreId = to.id;
        c.startTime = Store.TIME.format(start);
        c.endTime = Store.TIME.format(end);
        c.createTime = Store.now();
        c.updateTime = System.currentTimeMillis() / 1000;
        s.db.customs.add(c);
        s.server.log("custom request " + c.id + " from user " + user.id + ": " + brand.name + ", " + c.startTime
                + " - " + c.endTime);
        return new Reply("提交成功，客服将尽快与您联系", null);
    }

    /** MyCustomEntity. */
    private static Object myCustoms(Store s, Call call) {
        Store.User user = call.needUser();
        List<Store.Custom> list = Store.filter(s.db.customs, c -> c.userId == user.id);
        list.sort(Store.newest(c -> c.createTime));
        return Store.page(list, call.page(), 10, c -> {
            Store.Brand b = s.brand(c.brandId);
            Store.Shop from = s.shop(c.storeId);
            Store.Shop to = s.shop(c.toStoreId);
            return obj("id", c.id, "user_id", c.userId, "type", c.type, "type_name", customTypeName(c.type),
                    "name", c.name, "mobile", c.mobile, "driving_service", c.drivingService,
                    "brand_id", c.brandId, "brand_name", b == null ? "" : b.name,
                    "store_id", c.storeId, "store_name", from == null ? "" : from.name,
                    "to_store_id", c.toStoreId, "to_store_name", to == null ? "" : to.name,
                    "start_time", c.startTime, "end_time", c.endTime, "duration", Store.duration(c.startTime, c.endTime),
                    "create_time", c.createTime, "update_time", c.updateTime);
        });
    }
}
