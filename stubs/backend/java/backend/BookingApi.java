// Part of the replacement backend: booking (car list with filters, reviews, insurance, the price
// quote order/create, usable coupons, order/submit).
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.money;
import static backend.Store.obj;

final class BookingApi {

    private BookingApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("api/travel/car", call -> cars(s, call));
        server.route("api/travel/comment/index", call -> comments(s, call));
        server.route("api/travel/insurance", call -> insurances(s));
        server.route("api/travel/order/create", call -> create(s, call));
        server.route("api/travel/order/coupons", call -> coupons(s, call));
        server.route("api/travel/order/submit", call -> submit(s, call));
    }

    /** Today's driving restriction (CarEntity.restriction / CreateOrderEntity.restriction), or null. */
    static Object restriction(Store s) {
        DayOfWeek day = LocalDate.now().getDayOfWeek();
        String digits = s.db.settings.restrictionByWeekday.get(String.valueOf(day.getValue()));
        if (digits == null || digits.isEmpty()) {
            return null;
        }
        return obj("title", String.format(s.db.settings.restrictionTitle, digits),
                "url", s.url(s.db.settings.restrictionUrl));
    }

    /** CarEntity: cars of the pick-up store, filtered, sorted and paged. */
    private static Object cars(Store s, Call call) {
        int storeId = call.integer("store_id", 0);
        int brandId = call.integer("brand_id", 0);
        int levelId = call.integer("level_id", 0);
        int gearbox = call.integer("gearbox", 0);
        boolean ali = call.integer("is_ali_pay_score", 0) == 1;
        boolean wechat = call.integer("is_wechat_pay_score", 0) == 1;
        boolean opening = call.integer("is_opening", 0) == 1;
        String plate = call.str("plate_number");
        List<Integer> allocations = call.ids("allocation_ids");
        double[] range = priceRange(call.str("price"));
        List<Store.Car> cars = Store.filter(s.db.cars, c -> {
            if (c.status != 1 || c.stock <= 0) {
                return false;
            }
            if (storeId > 0 && c.storeId != storeId) {
                return false;
            }
            if (brandId > 0) {
                Store.Brand b = s.brand(c.brandId);
                if (c.brandId != brandId && (b == null || b.parentId != brandId)) {
                    return false;
                }
            }
            double price = c.price.doubleValue();
            return (levelId <= 0 || c.levelId == levelId) && (gearbox <= 0 || c.gearbox == gearbox)
                    && (!ali || c.isAliPayScore == 1) && (!wechat || c.isWechatPayScore == 1)
                    && (!opening || c.isOpening == 1) && (plate.isEmpty() || c.plateNumber.startsWith(plate))
                    && c.allocationIds.containsAll(allocations)
                    && price >= range[0] && (range[1] <= 0 || price <= range[1]);
        });
        String sort = call.str("sort");
        Comparator<Store.Car> order;
        if (sort.equals("priceDesc")) {
            order = Comparator.comparing((Store.Car c) -> c.price).reversed();
        } else if (sort.equals("priceAsc")) {
            order = Comparator.comparing((Store.Car c) -> c.price);
        } else {
            order = Comparator.comparingInt((Store.Car c) -> -c.isHot);
        }
        cars.sort(order.thenComparingInt(c -> c.id));
        Map<String, Object> page = Store.page(cars, call.page(), 10, s.views::car);
        page.put("restriction", restriction(s));
        return page;
    }

    /** "150-250" gives [150, 250]; "650-0" has no upper bound; "" gives everything. */
    static double[] priceRange(String price) {
        if (price.isEmpty()) {
            return new double[]{0, 0};
        }
        String[] parts = price.split("-");
        try {
            double low = parts[0].trim().isEmpty() ? 0 : Double.parseDouble(parts[0].trim());
            double high = parts.length < 2 || parts[1].trim().isEmpty() ? 0 : Double.parseDouble(parts[1].trim());
            return new double[]{low, high};
        } catch (NumberFormatException e) {
            throw new Fail("价格区间格式错误");
        }
    }

    /**
     * CarCommentEntity: the car's reviews, newest first, with the share of good ones (score 4+) as
     * the text the screen shows ("67%") and, as good_comment_count, the number of reviews the
     * screen shows as "共N条评论".
     */
    private static Object comments(Store s, Call call) {
        int carId = call.id("car_id");
        Store.need(s.db.cars, carId, "车辆不存在");
        List<Store.Comment> comments = s.views.carComments(carId);
        comments.sort(Store.newest(c -> c.createTime));
        int good = 0;
        for (Store.Comment c : comments) {
            if (c.score >= 4) {
                good++;
            }
        }
        Map<String, Object> page = Store.page(comments, call.page(), 10, s.views::comment);
        page.put("good_comment_count", comments.size());
        page.put("good_comment_rate", (comments.isEmpty() ? 100 : Math.round(good * 100f / comments.size())) + "%");
        return page;
    }

    private static Object insurances(Store s) {
        List<Object> out = new ArrayList<>();
        for (Store.Insurance i : s.db.insurances) {
            out.add(s.views.insurance(i));
        }
        return out;
    }

    /** What order/create, order/coupons and order/submit share: the checked booking and its price. */
    static final class Booking {
        Store.Car car;
        Store.Shop store;
        Store.Shop toStore;
        LocalDateTime start;
        LocalDateTime end;
        List<Integer> serviceIds;
        Store.Quote quote;
    }

    static Booking booking(Store s, Call call, Store.User user, boolean withCoupon) {
        Booking b = new Booking();
        b.car = s.car(call.id("car_id"));
        if (b.car == null || b.car.status != 1) {
            throw new Fail("车辆不存在或已下架");
        }
        b.store = s.shop(call.id("store_id"));
        b.toStore = s.shop(call.id("to_store_id"));
        if (b.store == null || b.toStore == null || b.store.status != 1 || b.toStore.status != 1) {
            throw new Fail("门店不存在");
        }
        if (b.car.storeId != b.store.id) {
            throw new Fail("该车辆不在所选取车门店");
        }
        b.start = Store.parseTime(call.str("start_time"));
        b.end = Store.parseTime(call.str("end_time"));
        if (!b.end.isAfter(b.start)) {
            throw new Fail("还车时间需晚于取车时间");
        }
        if (b.start.isBefore(LocalDateTime.now().minusMinutes(30))) {
            throw new Fail("取车时间已过，请重新选择");
        }
        if (s.freeUnits(b.car, b.start, b.end, 0) <= 0) {
            throw new Fail("该车辆在所选时间已被预订");
        }
        b.serviceIds = call.ids("added_service_ids");
        for (Integer id : b.serviceIds) {
            Store.need(s.db.addedServices, id, "增值服务不存在");
        }
        int insuranceId = call.integer("insurance_id", 0);
        if (insuranceId > 0) {
            Store.need(s.db.insurances, insuranceId, "保险不存在");
        }
        Store.UserCoupon coupon = null;
        int couponId = call.integer("coupon_id", 0);
        if (withCoupon && couponId > 0) {
            coupon = Store.own(user, s.db.userCoupons, couponId, "优惠券不可用");
            if (s.couponStatus(coupon) != 1) {
                throw new Fail("优惠券不可用");
            }
        }
        b.quote = s.quote(b.car, b.start, b.end, insuranceId, b.serviceIds, coupon);
        if (coupon != null && b.quote.coupon == null) {
            throw new Fail("订单金额未满足优惠券使用条件");
        }
        return b;
    }

    /** OrderCouponsEntity: the user's coupons the booking's price (before coupons) reaches. */
    static Map<String, Object> usableCoupons(Store s, Store.User user, Store.Quote quote) {
        List<Object> list = new ArrayList<>();
        for (Store.UserCoupon uc : s.db.userCoupons) {
            Store.Coupon c = s.coupon(uc.couponId);
            if (uc.userId == user.id && s.couponStatus(uc) == 1 && c != null
                    && quote.subtotal.compareTo(c.enoughPrice) >= 0) {
                list.add(s.views.coupon(uc));
            }
        }
        return obj("total", list.size(), "coupons", list);
    }

    private static Object coupons(Store s, Call call) {
        Store.User user = call.needUser();
        return usableCoupons(s, user, booking(s, call, user, false).quote);
    }

    /** CreateOrderEntity: the quote for the chosen car, dates, insurance, services and coupon. */
    private static Object create(Store s, Call call) {
        Store.User user = call.needUser();
        Booking b = booking(s, call, user, true);
        Store.Quote q = b.quote;
        List<Store.Comment> comments = s.views.carComments(b.car.id);
        comments.sort(Comparator.comparing((Store.Comment c) -> c.createTime).reversed());
        List<Object> commentViews = new ArrayList<>();
        for (Store.Comment c : comments.subList(0, Math.min(3, comments.size()))) {
            commentViews.add(s.views.comment(c));
        }
        List<Object> services = new ArrayList<>();
        for (Store.AddedService sv : s.db.addedServices) {
            services.add(obj("id", sv.id, "name", sv.name, "price", money(sv.price), "equities", sv.equities,
                    "select", b.serviceIds.contains(sv.id) ? 1 : 0, "is_recommend", sv.isRecommend));
        }
        Store.Licence own = null;
        for (Store.Licence l : s.db.drivingLicenses) {
            if (l.userId == user.id && l.type == 1 && l.status == 1) {
                own = l;
            }
        }
        return obj("order", obj("day", q.days, "price", money(q.total)),
                "car", s.views.car(b.car),
                "user", obj("mobile", user.mobile, "wechat_id", user.wechatId == null ? "" : user.wechatId),
                "coupon", usableCoupons(s, user, q),
                "insurance", q.insurance == null ? null : s.views.insurance(q.insurance),
                "restriction", restriction(s),
                "comments", commentViews,
                "store", s.views.store(b.store, 0),
                "to_store", s.views.store(b.toStore, 0),
                "driving_license", own == null ? null : obj("id", own.id, "name", own.name, "no", own.no),
                "data", obj("price", money(q.carPrice), "insurance_price", money(q.insurancePrice),
                        "addedService_price", money(q.servicePrice), "coupon_price", money(q.couponPrice)),
                "added_services", services);
    }

    /** Creates the user's order (status 0 待确认, deposit not yet confirmed). SubmitOrderEntity. */
    private static Object submit(Store s, Call call) {
        Store.User user = call.needUser();
        if (user.isRealName != 1) {
            throw new Fail("请先完成实名认证");
        }
        Booking b = booking(s, call, user, true);
        Store.Licence licence = Store.own(user, s.db.drivingLicenses, call.integer("driving_license_id", 0), "请选择驾驶人");
        if (licence.status != 1) {
            throw new Fail("驾驶人驾照未通过审核");
        }
        List<Integer> extra = call.ids("additional_driverid");
        for (Integer id : extra) {
            Store.Licence l = Store.own(user, s.db.drivingLicenses, id, "附加驾驶人不可用");
            if (l.status != 1 || l.id == licence.id) {
                throw new Fail("附加驾驶人不可用");
            }
        }
        String phone = call.str("phone");
        if (phone.isEmpty()) {
            throw new Fail("请输入联系电话");
        }
        if (!Store.isMobile(phone)) {
            throw new Fail("请输入正确联系电话");
        }
        String address = call.str("address");
        if (address.isEmpty()) {
            throw new Fail("请输入家庭地址");
        }
        int depositType = call.integer("deposit_type", 0);
        if (depositType < 1 || depositType > 3) {
            throw new Fail("请选择押金方式");
        }
        if ((depositType == 1 && b.car.isWechatPayScore != 1) || (depositType == 2 && b.car.isAliPayScore != 1)) {
            throw new Fail("该车辆不支持此免押方式");
        }
        Store.Order o = new Store.Order();
        o.id = Store.nextId(s.db.orders);
        LocalDateTime now = LocalDateTime.now();
        o.createTime = Store.TIME.format(now);
        o.orderNo = Store.orderNo(now, o.id);
        o.userId = user.id;
        o.carId = b.car.id;
        o.storeId = b.store.id;
        o.toStoreId = b.toStore.id;
        o.startTime = Store.TIME.format(b.start);
        o.endTime = Store.TIME.format(b.end);
        Store.price(o, b.quote);
        o.depositPrice = b.car.depositPrice;
        o.insuranceId = b.quote.insurance == null ? 0 : b.quote.insurance.id;
        o.addedServiceIds = new ArrayList<>(b.serviceIds);
        o.drivingLicenseId = licence.id;
        o.additionalDriverIds = extra;
        o.phone = phone;
        o.address = address;
        o.driveOut = call.integer("drive_out", 0) == 1 ? 1 : 0;
        o.depositType = depositType;
        o.cancelFee = BigDecimal.ZERO;
        if (b.quote.coupon != null) {
            o.userCouponId = b.quote.coupon.id;
            b.quote.coupon.status = 2;
            b.quote.coupon.usedTime = o.createTime;
        }
        s.db.orders.add(o);
        s.server.log("order " + o.id + " (" + o.orderNo + ") by user " + user.id + ": car " + b.car.id + ", "
                + o.days + " days, " + money(o.orderPrice));
        return new Reply("下单成功", obj("order_id", String.valueOf(o.id), "is_pay", 0, "price", money(o.orderPrice)));
    }
}
