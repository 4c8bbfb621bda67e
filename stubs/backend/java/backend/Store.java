// Part of the replacement backend: the in-memory state (seeded from seed.json) and shared helpers.
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** All rows the backend keeps, loaded from seed.json; every handler runs under this object's lock. */
final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();

    // ---- rows (field names map to seed.json keys in snake_case) ----

    static class Row {
        int id;
    }

    /** A row that belongs to one user. */
    static class Owned extends Row {
        int userId;
    }

    static class User extends Row {
        String mobile;
        String userLogin;
        String userNickname;
        String avatar;
        String password;
        BigDecimal balance;
        int score;
        String wechatId;
        String createTime;
        long lastLoginTime;
        String lastLoginIp;
        int userStatus;
        int isRealName;
        int isDriver;
    }

    static class MemberLevel extends Row {
        String name;
        int minScore;
    }

    static class Shop extends Row {
        String name;
        String province;
        String city;
        String district;
        String address;
        String phone;
        String principal;
        double latitude;
        double longitude;
        int status;
        int listOrder;
        String createTime;
        String updateTime;
    }

    static class Brand extends Row {
        String name;
        String icon;
        int parentId;
        int listOrder;
        int status;
        String createTime;
    }

    static class Level extends Row {
        String name;
        String description;
        int listOrder;
        String createTime;
    }

    static class Allocation extends Row {
        String name;
        int listOrder;
        String createTime;
    }

    static class Car extends Row {
        String name;
        int brandId;
        int levelId;
        int storeId;
        String plateNumber;
        String image;
        BigDecimal price;
        BigDecimal hourPrice;
        BigDecimal depositPrice;
        int gearbox;
        String oilConsumption;
        int isOpening;
        int isHot;
        int stock;
        int isFreeSend;
        int isAliPayScore;
        int isWechatPayScore;
        List<Integer> allocationIds = new ArrayList<>();
        int status;
        String createTime;
        String updateTime;
    }

    static class Insurance extends Row {
        String name;
        BigDecimal price;
        List<String> equities = new ArrayList<>();
    }

    static class AddedService extends Row {
        String name;
        BigDecimal price;
        List<String> equities = new ArrayList<>();
        int isRecommend;
    }

    static class Coupon extends Row {
        String name;
        int type;
        String rule;
        BigDecimal enoughPrice;
        BigDecimal deductPrice;
        int validDays;
    }

    static class UserCoupon extends Owned {
        int couponId;
        int status;
        String createTime;
        String expireTime;
        String usedTime;
    }

    static class Licence extends Owned {
        int type;
        String name;
        String no;
        String front;
        String back;
        int status;
        String remark;
        String createTime;
        String updateTime;
        String checkTime;
    }

    static class IdCard extends Owned {
        String name;
        String idCardNo;
        String front;
        String back;
        int status;
        String remark;
    }

    static class Order extends Owned {
        String orderNo;
        int carId;
        int storeId;
        int toStoreId;
        String startTime;
        String endTime;
        int days;
        BigDecimal carPrice;
        BigDecimal insurancePrice;
        BigDecimal addedServicePrice;
        BigDecimal couponPrice;
        BigDecimal orderPrice;
        BigDecimal depositPrice;
        int insuranceId;
        List<Integer> addedServiceIds = new ArrayList<>();
        int userCouponId;
        int drivingLicenseId;
        List<Integer> additionalDriverIds = new ArrayList<>();
        String phone;
        String address;
        int driveOut;
        int depositType;
        int depositPay;
        int status;
        int payType;
        String payTime;
        String transactionId;
        String finishTime;
        int finishUserId;
        int isComment;
        int isInvoice;
        BigDecimal cancelFee;
        boolean deleted;
        String createTime;
    }

    static class Comment extends Owned {
        int orderId;
        int storeId;
        int carId;
        int score;
        int serviceScore;
        int carServiceScore;
        String content;
        List<String> images = new ArrayList<>();
        int status;
        String createTime;
    }

    static class Guide extends Owned {
        int type;
        String title;
        String content;
        List<String> images = new ArrayList<>();
        String video;
        String videoCover;
        int isRecommend;
        int pageView;
        int status;
        String remark;
        List<Integer> likes = new ArrayList<>();
        String createTime;
        String updateTime;
    }

    static class BalanceLog extends Owned {
        BigDecimal change;
        BigDecimal balance;
        String description;
        String remark;
        String createTime;
    }

    static class Recharge extends Owned {
        String sn;
        BigDecimal price;
        int status;
        int payType;
        String createTime;
        String payTime;
    }

    static class Withdrawal extends Owned {
        int type;
        BigDecimal price;
        String account;
        String name;
        String bank;
        int status;
        String createTime;
    }

    static class Feedback extends Owned {
        int typeId;
        String content;
        String mobile;
        List<String> photos = new ArrayList<>();
        String createTime;
    }

    static class Named extends Row {
        String name;
    }

    static class Custom extends Owned {
        int type;
        String name;
        String mobile;
        int drivingService;
        int storeId;
        int toStoreId;
        int brandId;
        String startTime;
        String endTime;
        String createTime;
        long updateTime;
    }

    static class Invoice extends Owned {
        List<Integer> orderIds = new ArrayList<>();
        String title;
        int titleType;
        int type;
        String dutyParagraph;
        String bank;
        String bankNo;
        String mobile;
        String email;
        BigDecimal price;
        int status;
        List<String> images = new ArrayList<>();
        String createTime;
    }

    static class InvoiceTitle extends Owned {
        int type;
        String title;
        String dutyParagraph;
        String bank;
        String bankNo;
        String mobile;
        int isDefault;
        String createTime;
        String updateTime;
    }

    static class Notice extends Row {
        String title;
        String content;
        String url;
        int isHot;
    }

    static class Question extends Row {
        String title;
        String content;
    }

    static class Slide extends Row {
        String title;
        String image;
        String url;
    }

    static class Page extends Row {
        String title;
        String content;
    }

    static class BalanceRule extends Row {
        String title;
        String content;
        String createTime;
        String updateTime;
    }

    static class Settings {
        String servicePhone;
        String serviceWechat;
        String officialAccount;
        String codeImg;
        String aliPayFree;
        String wechatPayScore;
        String depositContent;
        BigDecimal customHourPrice;
        BigDecimal customPrice;
        BigDecimal depositFreeBalance;
        BigDecimal maxRecharge;
        BalanceRule balanceRule;
        String cancelRule;
        String restrictionTitle;
        String restrictionUrl;
        Map<String, String> restrictionByWeekday = new HashMap<>();
        List<Integer> newUserCoupons = new ArrayList<>();
        String wechatAppId;
        String wechatMchId;
        String alipayAppId;
        String payKey;
        int smsCodeMinutes;
        int smsIntervalSeconds;
    }

    /** Shape of seed.json. */
    static class Seed {
        Settings settings;
        List<MemberLevel> memberLevels = new ArrayList<>();
        List<Shop> stores = new ArrayList<>();
        List<Brand> brands = new ArrayList<>();
        List<Level> levels = new ArrayList<>();
        List<Allocation> allocations = new ArrayList<>();
        List<Car> cars = new ArrayList<>();
        List<Insurance> insurances = new ArrayList<>();
        List<AddedService> addedServices = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<UserCoupon> userCoupons = new ArrayList<>();
        List<Licence> drivingLicenses = new ArrayList<>();
        List<IdCard> idCards = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Guide> guides = new ArrayList<>();
        List<BalanceLog> balanceLogs = new ArrayList<>();
        List<Recharge> recharges = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
        List<Feedback> feedbacks = new ArrayList<>();
        List<Named> feedbackTypes = new ArrayList<>();
        List<Custom> customs = new ArrayList<>();
        List<Invoice> invoices = new ArrayList<>();
        List<InvoiceTitle> invoiceTitles = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
        List<Slide> slides = new ArrayList<>();
        List<Page> pages = new ArrayList<>();
    }

    /** A code sent by SMS, kept until used or expired. */
    static class SmsCode {
        String code;
        long sentAt;
        long expiresAt;
    }

    /** A file received by public/upload, served back at files/&lt;path&gt;. */
    static class StoredFile {
        String name;
        String contentType;
        byte[] data;
    }

    final BackendServer server;
    final Seed db;
    final Views views;
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();

    private Store(BackendServer server, Seed seed) {
        this.server = server;
        this.db = seed;
        this.views = new Views(this);
    }

    static Store load(BackendServer server, File seedFile) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Seed seed;
        try (Reader in = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed not readable: " + seedFile.getAbsolutePath() + " (" + e.getMessage()
                    + "); set -Dmonster.stubs.dir to the stubs folder", e);
        }
        Store store = new Store(server, seed);
        store.prepare();
        return store;
    }

    /** Turns relative seed times ("+2d 10:00") into dates, hashes passwords, prices seeded orders. */
    private void prepare() {
        for (Field f : Seed.class.getDeclaredFields()) {
            if (!List.class.isAssignableFrom(f.getType())) {
                continue;
            }
            try {
                for (Object row : (List<?>) f.get(db)) {
                    resolveTimes(row);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        resolveTimes(db.settings.balanceRule);
        for (User u : db.users) {
            u.password = hash(u.password);
        }
        for (Order o : db.orders) {
            if (o.orderPrice == null) {
                Quote q = quote(car(o.carId), parseTime(o.startTime), parseTime(o.endTime), o.insuranceId,
                        o.addedServiceIds, userCoupon(o.userCouponId));
                price(o, q);
                o.depositPrice = car(o.carId).depositPrice;
            }
            if (o.orderNo == null) {
                o.orderNo = orderNo(parseTime(o.createTime), o.id);
            }
        }
        for (Invoice i : db.invoices) {
            if (i.price == null) {
                i.price = BigDecimal.ZERO;
                for (Integer id : i.orderIds) {
                    i.price = i.price.add(find(db.orders, id).orderPrice);
                }
            }
        }
    }

    private static final Pattern RELATIVE = Pattern.compile("^([+-]\\d+)d(?:\\s+(\\d{1,2}:\\d{2}))?$");

    private static void resolveTimes(Object row) {
        if (row == null) {
            return;
        }
        for (Class<?> c = row.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == String.class && f.getName().endsWith("Time")) {
                    try {
                        String v = (String) f.get(row);
                        if (v != null) {
                            Matcher m = RELATIVE.matcher(v.trim());
                            if (m.matches()) {
                                LocalDate day = LocalDate.now().plusDays(Integer.parseInt(m.group(1)));
                                LocalTime at = m.group(2) == null ? LocalTime.now().withNano(0)
                                        : LocalTime.parse(m.group(2).length() == 4 ? "0" + m.group(2) : m.group(2));
                                f.set(row, TIME.format(LocalDateTime.of(day, at)));
                            }
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    // ---- lookups ----

    static <T extends Row> T find(List<T> rows, int id) {
        for (T row : rows) {
            if (row.id == id) {
                return row;
            }
        }
        return null;
    }

    static <T extends Row> T need(List<T> rows, int id, String missing) {
        T row = find(rows, id);
        if (row == null) {
            throw new BackendServer.Fail(missing);
        }
        return row;
    }

    /** The user's row with this id, or the failure with this message. */
    static <T extends Owned> T own(User user, List<T> rows, int id, String missing) {
        T row = find(rows, id);
        if (row == null || row.userId != user.id) {
            throw new BackendServer.Fail(missing);
        }
        return row;
    }

    /** Newest first by the given time, then by id descending. */
    static <T extends Row> Comparator<T> newest(Function<T, String> time) {
        return Comparator.comparing(time).reversed().thenComparingInt(x -> -x.id);
    }

    static <T> List<T> filter(List<T> rows, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T row : rows) {
            if (keep.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    static int nextId(List<? extends Row> rows) {
        int max = 0;
        for (Row row : rows) {
            max = Math.max(max, row.id);
        }
        return max + 1;
    }

    User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Integer id = tokens.get(token);
        if (id == null) {
            return null;
        }
        synchronized (this) {
            return find(db.users, id);
        }
    }

    User userByMobile(String mobile) {
        for (User u : db.users) {
            if (mobile.equals(u.mobile) || mobile.equals(u.userLogin)) {
                return u;
            }
        }
        return null;
    }

    Car car(int id) {
        return find(db.cars, id);
    }

    Shop shop(int id) {
        return find(db.stores, id);
    }

    Brand brand(int id) {
        return find(db.brands, id);
    }

    Level level(int id) {
        return find(db.levels, id);
    }

    UserCoupon userCoupon(int id) {
        return id <= 0 ? null : find(db.userCoupons, id);
    }

    Coupon coupon(int id) {
        return find(db.coupons, id);
    }

    /** A coupon row counts as expired once its expire time has passed. */
    int couponStatus(UserCoupon c) {
        if (c.status == 1 && c.expireTime != null && !c.expireTime.isEmpty()
                && parseTime(c.expireTime).isBefore(LocalDateTime.now())) {
            return 3;
        }
        return c.status;
    }

    // ---- pricing ----

    static class Quote {
        int days;
        BigDecimal carPrice;
        BigDecimal insurancePrice;
        BigDecimal servicePrice;
        BigDecimal couponPrice;
        BigDecimal subtotal;
        BigDecimal total;
        Insurance insurance;
        UserCoupon coupon;
    }

    /** Whole days rented: started days count in full, at least one. */
    static int days(LocalDateTime start, LocalDateTime end) {
        long minutes = java.time.Duration.between(start, end).toMinutes();
        return (int) Math.max(1, (minutes + 24 * 60 - 1) / (24 * 60));
    }

    /** Sum before any coupon: car price x days + insurance x days + services. */
    Quote quote(Car car, LocalDateTime start, LocalDateTime end, int insuranceId, List<Integer> serviceIds,
                UserCoupon coupon) {
        Quote q = new Quote();
        q.days = days(start, end);
        BigDecimal days = BigDecimal.valueOf(q.days);
        q.carPrice = car.price.multiply(days);
        q.insurance = insuranceId > 0 ? find(db.insurances, insuranceId) : null;
        if (q.insurance == null && !db.insurances.isEmpty()) {
            q.insurance = db.insurances.get(0);
        }
        q.insurancePrice = q.insurance == null ? BigDecimal.ZERO : q.insurance.price.multiply(days);
        q.servicePrice = BigDecimal.ZERO;
        for (Integer sid : serviceIds) {
            AddedService s = find(db.addedServices, sid);
            if (s != null) {
                q.servicePrice = q.servicePrice.add(s.price);
            }
        }
        q.subtotal = q.carPrice.add(q.insurancePrice).add(q.servicePrice);
        q.couponPrice = BigDecimal.ZERO;
        if (coupon != null) {
            Coupon c = coupon(coupon.couponId);
            if (c != null && q.subtotal.compareTo(c.enoughPrice) >= 0) {
                q.couponPrice = c.deductPrice.min(q.subtotal);
                q.coupon = coupon;
            }
        }
        q.total = q.subtotal.subtract(q.couponPrice);
        return q;
    }

    /** Copies the quote's days and prices into the order. */
    static void price(Order o, Quote q) {
        o.days = q.days;
        o.carPrice = q.carPrice;
        o.insurancePrice = q.insurancePrice;
        o.addedServicePrice = q.servicePrice;
        o.couponPrice = q.couponPrice;
        o.orderPrice = q.total;
    }

    /** Units of the car still free over [start, end): stock less overlapping open orders. */
    int freeUnits(Car car, LocalDateTime start, LocalDateTime end, int ignoreOrderId) {
        int used = 0;
        for (Order o : db.orders) {
            if (o.carId == car.id && o.id != ignoreOrderId && (o.status == 0 || o.status == 1)
                    && parseTime(o.startTime).isBefore(end) && start.isBefore(parseTime(o.endTime))) {
                used++;
            }
        }
        return car.stock - used;
    }

    // ---- money and balance ----

    static String money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Moves a user's balance and writes the balance log line the app lists. */
    void moveBalance(User user, BigDecimal change, String description, String remark) {
        user.balance = (user.balance == null ? BigDecimal.ZERO : user.balance).add(change);
        BalanceLog log = new BalanceLog();
        log.id = nextId(db.balanceLogs);
        log.userId = user.id;
        log.change = change;
        log.balance = user.balance;
        log.description = description;
        log.remark = remark;
        log.createTime = now();
        db.balanceLogs.add(log);
        server.log("balance of user " + user.id + " " + (change.signum() >= 0 ? "+" : "") + money(change) + " = "
                + money(user.balance) + " (" + remark + ")");
    }

    // ---- time ----

    static String now() {
        return TIME.format(LocalDateTime.now());
    }

    /** Reads "yyyy-MM-dd HH:mm[:ss]", "yyyy-MM-dd", epoch millis, or Gson's default Date text. */
    static LocalDateTime parseTime(String text) {
        if (text == null || text.trim().isEmpty()) {
            throw new BackendServer.Fail("时间不能为空");
        }
        String s = text.trim().replace('\u202f', ' ').replace('\u00a0', ' ').replace('T', ' ');
        if (s.matches("\\d{12,}")) {
            return LocalDateTime.ofInstant(new Date(Long.parseLong(s)).toInstant(), ZoneId.systemDefault());
        }
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm"}) {
            try {
                return LocalDateTime.parse(s, DateTimeFormatter.ofPattern(p));
            } catch (DateTimeParseException ignored) {
                // next pattern
            }
        }
        try {
            return LocalDate.parse(s).atStartOfDay();
        } catch (DateTimeParseException ignored) {
            // not a plain date
        }
        List<DateFormat> formats = new ArrayList<>();
        formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));
        formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
        formats.add(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US));
        formats.add(new SimpleDateFormat("MMM d, yyyy, h:mm:ss a", Locale.US));
        formats.add(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US));
        for (DateFormat f : formats) {
            try {
                Date d = f.parse(s);
                return LocalDateTime.ofInstant(d.toInstant(), ZoneId.systemDefault());
            } catch (ParseException ignored) {
                // next format
            }
        }
        throw new BackendServer.Fail("时间格式错误");
    }

    static long epochSeconds(String time) {
        return parseTime(time).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** "3天" or "2天4小时" between two times. */
    static String duration(String start, String end) {
        long minutes = java.time.Duration.between(parseTime(start), parseTime(end)).toMinutes();
        long days = minutes / (24 * 60);
        long hours = (minutes % (24 * 60)) / 60;
        if (days == 0) {
            return Math.max(hours, 1) + "小时";
        }
        return hours == 0 ? days + "天" : days + "天" + hours + "小时";
    }

    static String orderNo(LocalDateTime created, int id) {
        return DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(created) + String.format("%04d", id);
    }

    // ---- output helpers ----

    /** An ordered JSON object from key/value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A page as the app's paged entities read it: current_page, last_page, per_page, total, data. */
    static <T> Map<String, Object> page(List<T> rows, int page, int perPage, Function<T, Object> view) {
        int total = rows.size();
        int last = Math.max(1, (total + perPage - 1) / perPage);
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(total, page * perPage); i++) {
            data.add(view.apply(rows.get(i)));
        }
        return obj("total", total, "per_page", perPage, "current_page", page, "last_page", last, "data", data);
    }

    /** Absolute URL for a stored path ("files/..."); absolute URLs and "" pass unchanged. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return server.baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    List<String> urls(List<String> paths) {
        List<String> out = new ArrayList<>();
        for (String p : paths) {
            out.add(url(p));
        }
        return out;
    }

    /** Turns a URL of this server back into its stored path. */
    String path(String urlOrPath) {
        String base = server.baseUrl();
        return urlOrPath.startsWith(base) ? urlOrPath.substring(base.length()) : urlOrPath;
    }

    // ---- secrets ----

    /** The digest of the text's UTF-8 bytes. */
    static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hash(String password) {
        return hex(digest("SHA-256", "monster-backend:" + password));
    }

    static String md5(String text) {
        return hex(digest("MD5", text));
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /** Mainland resident ID number: 18 characters with the ISO 7064 check digit. */
    static boolean isIdNumber(String s) {
        if (s == null || !s.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(s.charAt(17)) == checks.charAt(sum % 11);
    }
}
