// Part of the replacement backend: public data (home, platform settings, FAQ, brands, levels,
// allocations, stores by distance, slides) and the agreement pages under read/N.html.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Raw;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.obj;

final class PublicApi {

    private PublicApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("api/travel/public/home", call -> home(s, call));
        server.route("api/travel/setting/platform", call -> platform(s));
        server.route("api/travel/question", call -> Store.page(s.db.questions, call.page(), 10,
                q -> obj("id", q.id, "title", q.title, "content", q.content)));
        server.route("api/travel/Public/brands", call -> brands(s));
        server.route("api/travel/public/levels", call -> levels(s));
        server.route("api/travel/public/allocations", call -> allocations(s));
        server.route("api/travel/Public/stores", call -> nearbyStores(s, call));
        server.route("api/travel/slides/read", call -> slides(s));
        server.routePrefix("read/", call -> page(s, call));
    }

    /** Great-circle distance in km. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static String cityKey(String city) {
        String c = city == null ? "" : city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    /** Open stores in the city (all cities when none is sent), nearest first when a position is sent. */
    static List<Map<String, Object>> nearbyStores(Store s, Call call) {
        double lng = call.number("longitude", 0);
        double lat = call.number("latitude", 0);
        boolean located = lng != 0 || lat != 0;
        String city = cityKey(call.str("city"));
        String keyword = call.str("keyword");
        List<Store.Shop> shops = Store.filter(s.db.stores, shop -> shop.status == 1
                && (city.isEmpty() || cityKey(shop.city).equals(city))
                && (keyword.isEmpty() || shop.name.contains(keyword) || shop.address.contains(keyword)
                || shop.district.contains(keyword)));
        Map<Integer, Double> distances = new HashMap<>();
        for (Store.Shop shop : shops) {
            distances.put(shop.id, located ? distance(lat, lng, shop.latitude, shop.longitude) : 0.0);
        }
        if (located) {
            shops.sort(Comparator.comparingDouble(shop -> distances.get(shop.id)));
        } else {
            shops.sort(Comparator.comparingInt((Store.Shop shop) -> shop.listOrder).thenComparingInt(shop -> shop.id));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Shop shop : shops) {
            out.add(s.views.store(shop, distances.get(shop.id)));
        }
        return out;
    }

    /** HomeEntity: nearest store, recommended guides, notices. */
    private static Object home(Store s, Call call) {
        List<Map<String, Object>> shops = nearbyStores(s, call);
        if (shops.isEmpty()) {
            // No store in the sent city: recommend from all cities.
            call.params.remove("city");
            shops = nearbyStores(s, call);
        }
        List<Object> guideViews = GuideApi.recommended(s, call.user());
        List<Object> notices = new ArrayList<>();
        for (Store.Notice n : s.db.notices) {
            notices.add(obj("id", n.id, "title", n.title, "content", n.content, "url", s.url(n.url), "is_hot", n.isHot));
        }
        return obj("store", shops.isEmpty() ? null : shops.get(0), "user_recommend_guides", guideViews,
                "guides", notices);
    }

    /** PlatformSettingEntity. */
    private static Object platform(Store s) {
        Store.Settings st = s.db.settings;
        return obj("service_phone", st.servicePhone, "service_wechat", st.serviceWechat,
                "official_account", st.officialAccount, "code_img", s.url(st.codeImg), "ali_pay_free", st.aliPayFree,
                "wechat_pay_score", st.wechatPayScore, "deposit_content", st.depositContent);
    }

    /** BrandsEntity tree: makers with their brands as children. */
    private static Object brands(Store s) {
        List<Store.Brand> all = Store.filter(s.db.brands, b -> b.status == 1);
        all.sort(Comparator.comparingInt((Store.Brand b) -> b.listOrder).thenComparingInt(b -> b.id));
        List<Object> out = new ArrayList<>();
        for (Store.Brand parent : all) {
            if (parent.parentId != 0) {
                continue;
            }
            Map<String, Object> p = brand(s, parent, 0, "0-" + parent.id);
            List<Object> children = new ArrayList<>();
            for (Store.Brand child : all) {
                if (child.parentId == parent.id) {
                    children.add(brand(s, child, 1, "0-" + parent.id + "-" + child.id));
                }
            }
            p.put("children", children);
            out.add(p);
        }
        return out;
    }

    private static Map<String, Object> brand(Store s, Store.Brand b, int level, String path) {
        return obj("id", b.id, "name", b.name, "icon", s.url(b.icon), "parent_id", b.parentId, "status", b.status,
                "create_time", b.createTime, "update_time", b.createTime, "delete_time", 0, "_level", level,
                "path", path, "list_order", b.listOrder);
    }

    private static Object levels(Store s) {
        List<Store.Level> all = new ArrayList<>(s.db.levels);
        all.sort(Comparator.comparingInt((Store.Level l) -> l.listOrder).thenComparingInt(l -> l.id));
        List<Object> out = new ArrayList<>();
        for (Store.Level l : all) {
            out.add(obj("id", l.id, "name", l.name, "description", l.description, "list_order", l.listOrder,
                    "status", 1, "create_time", l.createTime, "update_time", l.createTime, "delete_time", 0));
        }
        return out;
    }

    private static Object allocations(Store s) {
        List<Store.Allocation> all = new ArrayList<>(s.db.allocations);
        all.sort(Comparator.comparingInt((Store.Allocation a) -> a.listOrder).thenComparingInt(a -> a.id));
        List<Object> out = new ArrayList<>();
        for (Store.Allocation a : all) {
            out.add(obj("id", a.id, "name", a.name, "list_order", a.listOrder, "status", 1,
                    "create_time", a.createTime, "update_time", a.createTime, "delete_time", 0));
        }
        return out;
    }

    private static Object slides(Store s) {
        List<Object> out = new ArrayList<>();
        for (Store.Slide sl : s.db.slides) {
            out.add(obj("id", sl.id, "title", sl.title, "image", s.url(sl.image), "url", s.url(sl.url)));
        }
        return out;
    }

    /** read/N.html: an agreement or help page from the seed. */
    private static Object page(Store s, Call call) {
        String name = call.path.substring("read/".length());
        if (!name.matches("\\d+\\.html")) {
            throw new Fail("页面不存在");
        }
        Store.Page p = Store.find(s.db.pages, Integer.parseInt(name.substring(0, name.indexOf('.'))));
        if (p == null) {
            return new Raw(404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width, initial-scale=1\"><title>" + p.title + "</title></head><body><h2>"
                + p.title + "</h2>" + p.content + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
