// Part of the replacement backend: renders stored rows under the JSON names the app's entities read.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.money;
import static backend.Store.obj;

/** Row to reply-map conversions shared by several areas. */
final class Views {

    private final Store s;

    Views(Store store) {
        this.s = store;
    }

    static String gearboxName(int gearbox) {
        return gearbox == 1 ? "手动挡" : gearbox == 2 ? "自动挡" : "";
    }

    static String orderStatusName(int status) {
        switch (status) {
            case 0:
                return "待确认";
            case 1:
                return "租赁中";
            case 2:
                return "已完成";
            case -1:
                return "已取消";
            default:
                return "未知";
        }
    }

    static String payTypeName(int payType) {
        return payType == 1 ? "微信支付" : payType == 2 ? "支付宝支付" : payType == 3 ? "余额支付" : "";
    }

    /** StoresEntity; distance in km (0 when no position was sent). */
    Map<String, Object> store(Store.Shop shop, double distance) {
        List<Store.Comment> comments = Store.filter(s.db.comments, c -> c.storeId == shop.id && c.status == 1);
        Map<String, Object> m = shopFields(shop);
        m.put("distance", BigDecimal.valueOf(distance).setScale(2, RoundingMode.HALF_UP).doubleValue());
        m.put("comment_count", comments.size());
        m.put("service_score", (int) Math.round(average(comments, c -> c.serviceScore)));
        m.put("car_service_score", (int) Math.round(average(comments, c -> c.carServiceScore)));
        return m;
    }

    /** OrderDetailEntity.StoreDTO / ToStoreDTO and the plain fields of StoresEntity. */
    Map<String, Object> shopFields(Store.Shop shop) {
        return obj("id", shop.id, "name", shop.name, "province", shop.province, "city", shop.city,
                "district", shop.district, "address", shop.address, "phone", shop.phone, "principal", shop.principal,
                "latitude", shop.latitude, "longitude", shop.longitude, "status", shop.status,
                "create_time", shop.createTime, "update_time", shop.updateTime, "delete_time", 0);
    }

    interface Score {
        int of(Store.Comment c);
    }

    static double average(List<Store.Comment> comments, Score score) {
        if (comments.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (Store.Comment c : comments) {
            sum += score.of(c);
        }
        return sum / comments.size();
    }

    List<Store.Comment> carComments(int carId) {
        return Store.filter(s.db.comments, c -> c.carId == carId && c.status == 1);
    }

    /** CarEntity.DataDTO, also read as CarDetailsEntity. */
    Map<String, Object> car(Store.Car car) {
        Store.Brand brand = s.brand(car.brandId);
        Store.Level level = s.level(car.levelId);
        Store.Shop shop = s.shop(car.storeId);
        List<Store.Comment> comments = carComments(car.id);
        double avg = average(comments, c -> c.score);
        return obj("id", car.id, "name", car.name, "brand_id", car.brandId, "brand_name", brand == null ? "" : brand.name,
                "level_id", car.levelId, "level_name", level == null ? "" : level.name,
                "store_id", car.storeId, "store_name", shop == null ? "" : shop.name,
                "price", money(car.price), "deposit_price", money(car.depositPrice), "hour_price", money(car.hourPrice),
                "is_opening", car.isOpening, "plate_number", car.plateNumber, "image", s.url(car.image),
                "is_hot", car.isHot, "stock", car.stock, "status", car.status,
                "score", String.format("%.1f", avg), "gearbox", car.gearbox, "gearbox_name", gearboxName(car.gearbox),
                "oil_consumption", car.oilConsumption, "is_free_send", car.isFreeSend,
                "is_ali_pay_score", car.isAliPayScore, "is_wechat_pay_score", car.isWechatPayScore,
                "comment_count", comments.size(), "comment_score", (int) Math.round(avg),
                "create_time", car.createTime, "update_time", car.updateTime, "delete_time", 0);
    }

    /** CommentsEntity. */
    Map<String, Object> comment(Store.Comment c) {
        Store.User u = Store.find(s.db.users, c.userId);
        return obj("id", c.id, "user_id", c.userId, "score", c.score, "order_id", c.orderId, "store_id", c.storeId,
                "car_id", c.carId, "content", c.content, "create_time", c.createTime, "status", c.status,
                "user_avatar", u == null ? "" : s.url(u.avatar), "user_nickname", u == null ? "已注销用户" : u.userNickname,
                "service_score", c.serviceScore, "car_service_score", c.carServiceScore, "images", s.urls(c.images));
    }

    /** InsuranceEntity. */
    Map<String, Object> insurance(Store.Insurance i) {
        return obj("id", i.id, "name", i.name, "price", money(i.price), "equities", i.equities);
    }

    /** MyCouponEntity.DataDTO and OrderCouponsEntity.CouponsDTO. */
    Map<String, Object> coupon(Store.UserCoupon uc) {
        Store.Coupon c = s.coupon(uc.couponId);
        return obj("id", uc.id, "user_id", uc.userId, "coupon_id", uc.couponId, "coupon_type", c.type,
                "coupon_name", c.name, "coupon_rule", c.rule, "enough_price", money(c.enoughPrice),
                "deduct_price", money(c.deductPrice), "status", s.couponStatus(uc), "create_time", uc.createTime,
                "expire_time", uc.expireTime == null ? "" : uc.expireTime, "used_time", uc.usedTime == null ? "" : uc.usedTime);
    }

    /** DrivingInfoEntity. */
    Map<String, Object> licence(Store.Licence l) {
        return obj("id", l.id, "user_id", l.userId, "type", l.type, "name", l.name, "no", l.no, "front", l.front,
                "back", l.back, "front_url", s.url(l.front), "back_url", s.url(l.back), "status", l.status,
                "remark", l.remark == null ? "" : l.remark, "create_time", l.createTime, "update_time", l.updateTime,
                "check_time", l.checkTime == null ? "" : l.checkTime);
    }

    /** LoginEntity.UserDTO. */
    Map<String, Object> user(Store.User u) {
        return obj("id", u.id, "user_login", u.userLogin, "user_nickname", u.userNickname, "avatar", s.url(u.avatar),
                "mobile", u.mobile, "level_id", memberLevel(u).id, "balance", money(u.balance), "score", u.score,
                "wechat_id", u.wechatId == null ? "" : u.wechatId, "create_time", u.createTime,
                "last_login_time", u.lastLoginTime, "last_login_ip", u.lastLoginIp == null ? "" : u.lastLoginIp,
                "user_status", u.userStatus, "is_real_name", u.isRealName, "is_driver", u.isDriver);
    }

    /** The member level the user's score reaches. */
    Store.MemberLevel memberLevel(Store.User u) {
        Store.MemberLevel best = null;
        for (Store.MemberLevel l : s.db.memberLevels) {
            if (u.score >= l.minScore && (best == null || l.minScore > best.minScore)) {
                best = l;
            }
        }
        if (best == null) {
            best = new Store.MemberLevel();
            best.name = "普通会员";
        }
        return best;
    }

    /** OrderListEntity.DataDTO.CarDTO / OrderDetailEntity.CarDTO: the car as rented. */
    Map<String, Object> orderCar(Store.Order o) {
        Store.Car car = s.car(o.carId);
        Store.Brand brand = s.brand(car.brandId);
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Integer aid : car.allocationIds) {
            Store.Allocation a = Store.find(s.db.allocations, aid);
            if (a != null) {
                ids.add(String.valueOf(a.id));
                names.add(a.name);
            }
        }
        return obj("id", o.id, "order_id", o.id, "car_id", car.id, "name", car.name, "brand_id", car.brandId,
                "brand_name", brand == null ? "" : brand.name, "level_id", car.levelId, "image", s.url(car.image),
                "allocation_ids", String.join(",", ids), "allocation_names", String.join(",", names),
                "deposit_price", money(o.depositPrice), "gearbox", car.gearbox, "gearbox_name", gearboxName(car.gearbox),
                "is_ali_pay_score", car.isAliPayScore, "is_free_send", car.isFreeSend, "is_hot", car.isHot,
                "is_opening", car.isOpening, "is_wechat_pay_score", car.isWechatPayScore,
                "oil_consumption", car.oilConsumption, "plate_number", car.plateNumber, "price", money(car.price),
                "store_id", car.storeId);
    }

    /** OrderListEntity.DataDTO (also the item of invoice/order). */
    Map<String, Object> orderItem(Store.Order o) {
        Store.Shop from = s.shop(o.storeId);
        Store.Shop to = s.shop(o.toStoreId);
        Map<String, Object> m = orderFields(o);
        m.put("store_name", from == null ? "" : from.name);
        m.put("to_store_name", to == null ? "" : to.name);
        m.put("car", orderCar(o));
        return m;
    }

    private Map<String, Object> orderFields(Store.Order o) {
        return obj("id", o.id, "order_no", o.orderNo, "user_id", o.userId, "car_id", o.carId, "store_id", o.storeId,
                "to_store_id", o.toStoreId, "start_time", o.startTime, "end_time", o.endTime,
                "duration", Store.duration(o.startTime, o.endTime), "car_price", money(o.carPrice),
                "insurance_price", money(o.insurancePrice), "added_service_price", money(o.addedServicePrice),
                "coupon_price", money(o.couponPrice), "price", money(o.orderPrice.add(o.couponPrice)),
                "order_price", money(o.orderPrice), "deposit_price", money(o.depositPrice),
                "deposit_type", o.depositType, "deposit_pay", o.depositPay, "user_coupon_id", o.userCouponId,
                "status", o.status, "status_name", orderStatusName(o.status), "pay_type", o.payType,
                "pay_type_name", payTypeName(o.payType), "pay_time", o.payTime == null ? "" : o.payTime,
                "transaction_id", o.transactionId == null ? "" : o.transactionId,
                "finish_time", o.finishTime == null ? "" : o.finishTime, "is_comment", o.isComment,
                "is_invoice", o.isInvoice, "drive_out", o.driveOut, "create_time", o.createTime);
    }

    /** OrderDetailEntity. */
    Map<String, Object> orderDetail(Store.Order o) {
        Map<String, Object> m = orderFields(o);
        m.put("car", orderCar(o));
        Store.Shop from = s.shop(o.storeId);
        Store.Shop to = s.shop(o.toStoreId);
        m.put("store", from == null ? null : shopFields(from));
        m.put("to_store", to == null ? null : shopFields(to));
        m.put("finish_user_id", o.finishUserId);
        m.put("timestamp", Store.epochSeconds(o.createTime));
        Store.Licence l = Store.find(s.db.drivingLicenses, o.drivingLicenseId);
        Store.User u = Store.find(s.db.users, o.userId);
        m.put("driving_license", l == null ? null : obj("id", o.id, "order_id", o.id, "driving_license_id", l.id,
                "name", l.name, "no", l.no, "front", s.url(l.front), "back", s.url(l.back),
                "mobile", o.phone, "address", o.address, "wechat_id", u == null || u.wechatId == null ? "" : u.wechatId));
        List<Object> extra = new ArrayList<>();
        for (Integer id : o.additionalDriverIds) {
            Store.Licence al = Store.find(s.db.drivingLicenses, id);
            if (al != null) {
                extra.add(obj("id", al.id, "name", al.name, "no", al.no));
            }
        }
        m.put("additional_drivers", extra);
        return m;
    }

    /** UserRecommendGuide, with is_like for the viewer (0 when nobody is logged in). */
    Map<String, Object> guide(Store.Guide g, Store.User viewer) {
        Store.User author = Store.find(s.db.users, g.userId);
        return obj("id", g.id, "user_id", g.userId, "type", g.type, "title", g.title, "content", g.content,
                "images", s.urls(g.images), "video", s.url(g.video), "video_cover", s.url(g.videoCover),
                "is_recommend", g.isRecommend, "page_view", g.pageView, "status", g.status,
                "user_avatar", author == null ? "" : s.url(author.avatar),
                "user_nickname", author == null ? "已注销用户" : author.userNickname,
                "is_like", viewer != null && g.likes.contains(viewer.id) ? 1 : 0, "like_count", g.likes.size(),
                "create_time", g.createTime, "update_time", g.updateTime, "delete_time", 0);
    }
}
