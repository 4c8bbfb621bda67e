// Part of the replacement backend: travel guides written by users (browse, recommend, read, like,
// publish, edit, list mine, delete). New and edited guides wait for review (status 0).
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Store.obj;

final class GuideApi {

    private GuideApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("api/travel/user_recommend_guide", call -> browse(s, call));
        server.route("api/travel/user_recommend_guide/recommend", call -> recommend(s, call));
        server.route("api/travel/user_recommend_guide/info", call -> info(s, call));
        server.route("api/travel/user_recommend_guide/doLike", call -> like(s, call));
        server.route("api/travel/user_recommend_guide/submit", call -> submit(s, call));
        server.route("api/travel/user_recommend_guide/edit", call -> edit(s, call));
        server.route("api/travel/user_recommend_guide/my", call -> mine(s, call));
        server.route("api/travel/user_recommend_guide/myInfo", call -> myInfo(s, call));
        server.route("api/travel/user_recommend_guide/delete", call -> delete(s, call));
    }

    private static List<Store.Guide> published(Store s) {
        List<Store.Guide> list = Store.filter(s.db.guides, g -> g.status == 1);
        list.sort(Store.newest(g -> g.createTime));
        return list;
    }

    /** UserRecommendGuidePage: published guides, newest first. */
    private static Object browse(Store s, Call call) {
        return Store.page(published(s), call.page(), 10, g -> s.views.guide(g, call.user()));
    }

    /** The top 6 published recommended guides, most read first (also on the home page). */
    static List<Object> recommended(Store s, Store.User viewer) {
        List<Store.Guide> list = Store.filter(s.db.guides, g -> g.status == 1 && g.isRecommend == 1);
        list.sort(Comparator.comparingInt((Store.Guide g) -> -g.pageView).thenComparingInt(g -> -g.id));
        List<Object> out = new ArrayList<>();
        for (Store.Guide g : list.subList(0, Math.min(6, list.size()))) {
            out.add(s.views.guide(g, viewer));
        }
        return out;
    }

    /** Recommended guides, most read first. */
    private static Object recommend(Store s, Call call) {
        return recommended(s, call.user());
    }

    /** A published guide (or the reader's own); each read counts a page view. */
    private static Object info(Store s, Call call) {
        Store.Guide g = Store.find(s.db.guides, call.id("id"));
        Store.User viewer = call.user();
        if (g == null || (g.status != 1 && (viewer == null || viewer.id != g.userId))) {
            throw new Fail("攻略不存在或未通过审核");
        }
        g.pageView++;
        return s.views.guide(g, viewer);
    }

    private static Object like(Store s, Call call) {
        Store.User user = call.needUser();
        Store.Guide g = Store.find(s.db.guides, call.id("id"));
        if (g == null || g.status != 1) {
            throw new Fail("攻略不存在");
        }
        if (g.likes.remove(Integer.valueOf(user.id))) {
            return new Reply("已取消点赞", null);
        }
        g.likes.add(user.id);
        return new Reply("点赞成功", null);
    }

    /** Checks {type, title, content, images} and writes them into the guide. */
    private static void fill(Store s, Call call, Store.Guide g) {
        int type = call.integer("type", 0);
        if (type != 1 && type != 2) {
            throw new Fail("攻略类型错误");
        }
        String title = call.str("title");
        if (title.isEmpty()) {
            throw new Fail("请输入标题");
        }
        if (title.length() > 50) {
            throw new Fail("标题不能超过50字");
        }
        String content = call.str("content");
        if (content.isEmpty()) {
            throw new Fail("请输入您想说的");
        }
        if (content.length() > 200) {
            throw new Fail("内容不能超过200字");
        }
        List<String> media = FileApi.paths(s, call.list("images"), "图片/视频不存在，请重新上传");
        if (media.isEmpty()) {
            throw new Fail("请上传照片/视频(不超过4张)");
        }
        if (type == 1) {
            if (media.size() != 1 || !FileApi.isVideo(media.get(0))) {
                throw new Fail("只能选择一个视频");
            }
            g.video = media.get(0);
            g.videoCover = media.get(0);
            g.images = new ArrayList<>();
        } else {
            if (media.size() > 4) {
                throw new Fail("只能选择四个图片");
            }
            for (String m : media) {
                if (FileApi.isVideo(m)) {
                    throw new Fail("图片攻略不能包含视频");
                }
            }
            g.images = media;
            g.video = "";
            g.videoCover = "";
        }
        g.type = type;
        g.title = title;
        g.content = content;
        g.status = 0;
        g.remark = "";
        g.updateTime = Store.now();
    }

    private static Object submit(Store s, Call call) {
        Store.User user = call.needUser();
        Store.Guide g = new Store.Guide();
        g.id = Store.nextId(s.db.guides);
        g.userId = user.id;
        g.createTime = Store.now();
        fill(s, call, g);
        s.db.guides.add(g);
        s.server.log("guide " + g.id + " submitted by user " + user.id + ", waiting for review");
        return new Reply("发布成功，等待审核", null);
    }

    private static Store.Guide own(Store s, Call call) {
        return Store.own(call.needUser(), s.db.guides, call.id("id"), "攻略不存在");
    }

    private static Object edit(Store s, Call call) {
        Store.Guide g = own(s, call);
        fill(s, call, g);
        g.isRecommend = 0;
        return new Reply("修改成功，等待审核", null);
    }

    /** MyRecommendEntity: the user's guides in every review state. */
    private static Object mine(Store s, Call call) {
        Store.User user = call.needUser();
        List<Store.Guide> list = Store.filter(s.db.guides, g -> g.userId == user.id);
        list.sort(Store.newest(g -> g.createTime));
        return Store.page(list, call.page(), 10, g -> obj("id", g.id, "user_id", g.userId, "type", g.type,
                "title", g.title, "content", g.content, "video", s.url(g.video), "video_cover", s.url(g.videoCover),
                "images", s.urls(g.images), "is_recommend", g.isRecommend, "page_view", g.pageView,
                "status", g.status, "remark", g.remark == null ? "" : g.remark));
    }

    /** MyInfoRecommendEntity: stored paths plus their URLs, for the edit form. */
    private static Object myInfo(Store s, Call call) {
        Store.Guide g = own(s, call);
        return obj("id", g.id, "user_id", g.userId, "type", g.type, "title", g.title, "content", g.content,
                "video", g.video, "video_url", s.url(g.video), "video_cover", g.videoCover,
                "video_cover_url", s.url(g.videoCover), "images", g.images, "images_preview", s.urls(g.images),
                "is_recommend", g.isRecommend, "page_view", g.pageView, "status", g.status);
    }

    private static Object delete(Store s, Call call) {
        Store.Guide g = own(s, call);
        s.db.guides.remove(g);
        return new Reply("删除成功", null);
    }
}
