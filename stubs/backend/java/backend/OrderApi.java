// Part of the replacement backend: the user's orders (list by status, detail, delete, cancel,
// cancel-with-fee after payment) and reviews of finished orders.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

import static backend.Store.money;
import static backend.Store.obj;

final class OrderApi {

    private OrderApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("api/travel/order/index", call -> list(s, call));
        server.route("api/travel/order/info", call -> s.views.orderDetail(own(s, call, "id")));
        server.route("api/travel/order/delete", call -> delete(s, call));
        server.route("api/travel/order/cancel", call -> cancel(s, call));
        server.route("api/travel/order/afterCancleDetail", call -> cancelDetail(s, call));
        server.route("api/travel/order/afterCancle", call -> cancelPaid(s, call));
        server.route("api/travel/comment/submit", call -> review(s, call));
    }

    /** The caller's order named by the given parameter. */
    static Store.Order own(Store s, Call call, String param) {
        return own(s, call.needUser(), call.id(param));
    }

    /** The user's order with this id, unless deleted. */
    static Store.Order own(Store s, Store.User user, int id) {
        Store.Order o = Store.own(user, s.db.orders, id, "订单不存在");
        if (o.deleted) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /**
     * Tabs send 0 全部, 1 待确认, 2 租赁中, 3 已完成, -1 已取消; orders carry 0 待确认, 1 租赁中,
     * 2 已完成, -1 已取消.
     */
    private static Object list(Store s, Call call) {
        Store.User user = call.needUser();
        int tab = call.integer("status", 0);
        Integer wanted = tab == 1 ? Integer.valueOf(0) : tab == 2 ? Integer.valueOf(1) : tab == 3 ? Integer.valueOf(2)
                : tab == -1 ? Integer.valueOf(-1) : null;
        if (tab != 0 && wanted == null) {
            throw new Fail("订单状态错误");
        }
        List<Store.Order> orders = Store.filter(s.db.orders, o -> o.userId == user.id && !o.deleted
                && (wanted == null || o.status == wanted));
        orders.sort(Store.newest(o -> o.createTime));
        return Store.page(orders, call.page(), 10, s.views::orderItem);
    }

    private static Object delete(Store s, Call call) {
        Store.Order o = own(s, call, "id");
        if (o.status != 2 && o.status != -1) {
            throw new Fail("未完成的订单不能删除");
        }
        o.deleted = true;
        return new Reply("删除成功", null);
    }

    private static void releaseCoupon(Store s, Store.Order o) {
        Store.UserCoupon c = s.userCoupon(o.userCouponId);
        if (c != null && c.status == 2) {
            c.status = 1;
            c.usedTime = "";
        }
    }

    /** Cancels an unpaid order (status 0). */
    private static Object cancel(Store s, Call call) {
        Store.Order o = own(s, call, "id");
        if (o.status == 1) {
            throw new Fail("订单已支付，请使用取消订单（退订）");
        }
        if (o.status != 0) {
            throw new Fail("当前订单状态不能取消");
        }
        o.status = -1;
        o.finishTime = Store.now();
        releaseCoupon(s, o);
        s.server.log("order " + o.id + " cancelled by user " + o.userId);
        return new Reply("订单已取消", null);
    }

    /**
     * Fee for cancelling a paid order: free 24 hours or more before pick-up; the first day's rent
     * within 24 hours; once the rental has started, the rent of the days begun plus one day. Never
     * more than what was paid.
     */
    static BigDecimal cancelFee(Store s, Store.Order o) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = Store.parseTime(o.startTime);
        BigDecimal daily = s.car(o.carId).price;
        BigDecimal fee;
        if (now.isBefore(start.minusHours(24))) {
            fee = BigDecimal.ZERO;
        } else if (now.isBefore(start)) {
            fee = daily;
        } else {
            fee = daily.multiply(BigDecimal.valueOf(Store.days(start, now) + 1L));
        }
        return fee.min(o.orderPrice);
    }

    private static Store.Order paidOrder(Store s, Call call) {
        Store.Order o = own(s, call, "id");
        if (o.status == 0) {
            throw new Fail("订单未支付，请直接取消");
        }
        if (o.status != 1) {
            throw new Fail("当前订单状态不能取消");
        }
        return o;
    }

    /** AfterCancelDetailEntity: kprice (fee kept), price (paid online), detail (the rules). */
    private static Object cancelDetail(Store s, Call call) {
        Store.Order o = paidOrder(s, call);
        return obj("kprice", money(cancelFee(s, o)), "price", money(o.orderPrice), "detail", s.db.settings.cancelRule);
    }

    private static Object cancelPaid(Store s, Call call) {
        Store.Order o = paidOrder(s, call);
        BigDecimal fee = cancelFee(s, o);
        BigDecimal refund = o.orderPrice.subtract(fee);
        o.status = -1;
        o.cancelFee = fee;
        o.finishTime = Store.now();
        releaseCoupon(s, o);
        s.server.log("order " + o.id + " cancelled after payment: fee " + money(fee) + ", refund " + money(refund)
                + " to " + Views.payTypeName(o.payType) + " (" + o.transactionId + ")");
        return new Reply("订单已取消，退款￥" + money(refund) + "将原路退回", null);
    }

    private static int stars(Call call, String name) {
        int v = (int) Math.round(call.number(name, 0));
        if (v < 1 || v > 5) {
            throw new Fail("请为" + (name.equals("score") ? "综合" : name.equals("service_score") ? "服务" : "车辆")
                    + "评分");
        }
        return v;
    }

    /** A review of a finished order; it counts for the car's and the store's scores. */
    private static Object review(Store s, Call call) {
        Store.Order o = own(s, call, "order_id");
        if (o.status != 2) {
            throw new Fail("订单完成后才能评价");
        }
        if (o.isComment == 1) {
            throw new Fail("该订单已评价");
        }
        String content = call.str("content");
        if (content.isEmpty()) {
            throw new Fail("请输入评价");
        }
        if (content.length() > 500) {
            throw new Fail("评价内容不能超过500字");
        }
        List<String> images = FileApi.paths(s, call.list("images"), "图片不存在，请重新上传");
        if (images.size() > 9) {
            throw new Fail("最多上传9张图片");
        }
        Store.Comment c = new Store.Comment();
        c.id = Store.nextId(s.db.comments);
        c.userId = o.userId;
        c.orderId = o.id;
        c.carId = o.carId;
        c.storeId = o.storeId;
        c.score = stars(call, "score");
        c.serviceScore = stars(call, "service_score");
        c.carServiceScore = stars(call, "car_service_score");
        c.content = content;
        c.images = images;
        c.status = 1;
        c.createTime = Store.now();
        s.db.comments.add(c);
        o.isComment = 1;
        return new Reply("评价成功", null);
    }
}
