// Part of the replacement backend: invoices (orders that can be invoiced, apply, history, detail,
// send by mail - recorded in the log, there is no mail server) and saved invoice titles.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.money;
import static backend.Store.obj;

final class InvoiceApi {

    private InvoiceApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("api/travel/invoice", call -> history(s, call));
        server.route("api/travel/invoice/order", call -> invoiceable(s, call));
        server.route("api/travel/invoice/submit", call -> submit(s, call));
        server.route("api/travel/invoice/info", call -> invoice(s, own(s, call)));
        server.route("api/travel/invoice/sendEmail", call -> sendEmail(s, call));
        server.route("api/travel/invoice_title", call -> titles(s, call));
        server.route("api/travel/invoice_title/info", call -> title(ownTitle(s, call)));
        server.route("api/travel/invoice_title/add", call -> addTitle(s, call));
        server.route("api/travel/invoice_title/edit", call -> editTitle(s, call));
        server.route("api/travel/invoice_title/delete", call -> deleteTitle(s, call));
    }

    static String titleTypeName(int type) {
        return type == 1 ? "企业单位" : "个人/非企业单位";
    }

    static String contentTypeName(int type) {
        return type == 1 ? "商品明细" : "商品类别";
    }

    static String statusName(int status) {
        return status == 1 ? "已开票" : status == -1 ? "开票失败" : "开票中";
    }

    /** InvoiceInfoEntity and the InvoiceHistoryEntity item. */
    private static Map<String, Object> invoice(Store s, Store.Invoice i) {
        return obj("id", i.id, "user_id", i.userId, "title", i.title, "title_type", i.titleType,
                "title_type_name", titleTypeName(i.titleType), "type", i.type, "type_name", contentTypeName(i.type),
                "duty_paragraph", i.dutyParagraph, "bank", i.bank, "bank_no", i.bankNo, "mobile", i.mobile,
                "email", i.email, "price", money(i.price), "count", i.orderIds.size(), "status", i.status,
                "status_name", statusName(i.status), "images", s.urls(i.images), "order_ids", i.orderIds,
                "create_time", i.createTime);
    }

    private static Store.Invoice own(Store s, Call call) {
        return Store.own(call.needUser(), s.db.invoices, call.id("id"), "发票不存在");
    }

    private static Object history(Store s, Call call) {
        Store.User user = call.needUser();
        List<Store.Invoice> list = Store.filter(s.db.invoices, i -> i.userId == user.id);
        list.sort(Store.newest(i -> i.createTime));
        return Store.page(list, call.page(), 10, i -> invoice(s, i));
    }

    /** Finished orders not yet invoiced, as order-list items. */
    private static Object invoiceable(Store s, Call call) {
        Store.User user = call.needUser();
        List<Store.Order> orders = Store.filter(s.db.orders, o -> o.userId == user.id && o.status == 2
                && o.isInvoice == 0 && !o.deleted);
        orders.sort(Comparator.comparing((Store.Order o) -> o.finishTime == null ? o.createTime : o.finishTime).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Order o : orders) {
            out.add(s.views.orderItem(o));
        }
        return out;
    }

    /** Reads {type (1 enterprise / 2 personal), title, duty_paragraph, bank, bank_no, mobile}. */
    private static void fillTitle(Call call, Store.InvoiceTitle t, String typeKey) {
        int type = call.integer(typeKey, 2);
        if (type != 1 && type != 2) {
            throw new Fail("抬头类型错误");
        }
        String title = call.str("title");
        if (title.isEmpty()) {
            throw new Fail("请输入发票抬头");
        }
        String duty = call.str("duty_paragraph");
        if (type == 1 && duty.isEmpty()) {
            throw new Fail("请输入税号");
        }
        if (!duty.isEmpty() && !duty.matches("[0-9A-Za-z]{15,20}")) {
            throw new Fail("税号格式不正确");
        }
        String mobile = type == 1 ? call.str("mobile") : "";
        t.type = type;
        t.title = title;
        t.dutyParagraph = duty.toUpperCase();
        t.bank = type == 1 ? call.str("bank") : "";
        t.bankNo = type == 1 ? call.str("bank_no") : "";
        t.mobile = mobile;
        t.isDefault = call.integer("is_default", 0) == 1 ? 1 : 0;
        t.updateTime = Store.now();
    }

    private static void keepOneDefault(Store s, Store.InvoiceTitle t) {
        if (t.isDefault == 1) {
            for (Store.InvoiceTitle other : s.db.invoiceTitles) {
                if (other != t && other.userId == t.userId) {
                    other.isDefault = 0;
                }
            }
        }
    }

    private static Object submit(Store s, Call call) {
        Store.User user = call.needUser();
        Store.InvoiceTitle head = new Store.InvoiceTitle();
        head.userId = user.id;
        fillTitle(call, head, "title_type");
        int contentType = call.integer("type", 2);
        if (contentType != 1 && contentType != 2) {
            throw new Fail("发票内容类型错误");
        }
        String email = call.str("email");
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw new Fail("请输入邮箱");
        }
        List<Integer> ids = call.ids("order_ids");
        if (ids.isEmpty()) {
            throw new Fail("请选择开票订单");
        }
        BigDecimal total = BigDecimal.ZERO;
        List<Store.Order> orders = new ArrayList<>();
        for (Integer id : ids) {
            Store.Order o = OrderApi.own(s, user, id);
            if (o.status != 2) {
                throw new Fail("订单" + o.orderNo + "未完成，不能开票");
            }
            if (o.isInvoice == 1) {
                throw new Fail("订单" + o.orderNo + "已开票");
            }
            if (!orders.contains(o)) {
                orders.add(o);
                total = total.add(o.orderPrice);
            }
        }
        Store.Invoice i = new Store.Invoice();
        i.id = Store.nextId(s.db.invoices);
        i.userId = user.id;
        i.title = head.title;
        i.titleType = head.type;
        i.type = contentType;
        i.dutyParagraph = head.dutyParagraph;
        i.bank = head.bank;
        i.bankNo = head.bankNo;
        i.mobile = head.mobile;
        i.email = email;
        i.price = total;
        i.status = 0;
        i.createTime = Store.now();
        for (Store.Order o : orders) {
            i.orderIds.add(o.id);
            o.isInvoice = 1;
        }
        s.db.invoices.add(i);
        if (head.isDefault == 1) {
            saveDefaultTitle(s, head);
        }
        s.server.log("invoice " + i.id + " requested by user " + user.id + ": " + money(total) + " for orders " + i.orderIds);
        return new Reply("开票申请已提交", null);
    }

    /** Keeps the title used for an invoice as the user's default (updating a same-named one). */
    private static void saveDefaultTitle(Store s, Store.InvoiceTitle head) {
        Store.InvoiceTitle t = null;
        for (Store.InvoiceTitle other : s.db.invoiceTitles) {
            if (other.userId == head.userId && other.title.equals(head.title) && other.type == head.type) {
                t = other;
            }
        }
        if (t == null) {
            head.id = Store.nextId(s.db.invoiceTitles);
            head.createTime = Store.now();
            s.db.invoiceTitles.add(head);
            t = head;
        } else {
            t.dutyParagraph = head.dutyParagraph;
            t.bank = head.bank;
            t.bankNo = head.bankNo;
            t.mobile = head.mobile;
            t.isDefault = 1;
            t.updateTime = Store.now();
        }
        keepOneDefault(s, t);
    }

    private static Object sendEmail(Store s, Call call) {
        Store.Invoice i = own(s, call);
        if (i.status != 1 || i.images.isEmpty()) {
            throw new Fail("发票尚未开具，暂不能发送");
        }
        s.server.log("Mail to " + i.email + ": invoice " + i.id + " (" + i.title + ", ￥" + money(i.price) + "), "
                + String.join(", ", s.urls(i.images)));
        return new Reply("发票已发送至" + i.email, null);
    }

    // ---- titles ----

    /** InvoiceTitleEntity.DataDTO. */
    private static Map<String, Object> title(Store.InvoiceTitle t) {
        return obj("id", t.id, "user_id", t.userId, "type", t.type, "type_name", titleTypeName(t.type),
                "title", t.title, "duty_paragraph", t.dutyParagraph, "bank", t.bank, "bank_no", t.bankNo,
                "mobile", t.mobile, "is_default", t.isDefault, "create_time", t.createTime, "update_time", t.updateTime);
    }

    private static Store.InvoiceTitle ownTitle(Store s, Call call) {
        return Store.own(call.needUser(), s.db.invoiceTitles, call.id("id"), "发票抬头不存在");
    }

    /** InvoiceTitleEntity: default first, then newest. */
    private static Object titles(Store s, Call call) {
        Store.User user = call.needUser();
        List<Store.InvoiceTitle> list = Store.filter(s.db.invoiceTitles, t -> t.userId == user.id);
        list.sort(Comparator.comparingInt((Store.InvoiceTitle t) -> -t.isDefault).thenComparingInt(t -> -t.id));
        return Store.page(list, call.page(), 10, InvoiceApi::title);
    }

    private static Object addTitle(Store s, Call call) {
        Store.User user = call.needUser();
        Store.InvoiceTitle t = new Store.InvoiceTitle();
        t.userId = user.id;
        fillTitle(call, t, "type");
        t.id = Store.nextId(s.db.invoiceTitles);
        t.createTime = Store.now();
        s.db.invoiceTitles.add(t);
        keepOneDefault(s, t);
        return new Reply("添加成功", null);
    }

    private static Object editTitle(Store s, Call call) {
        Store.InvoiceTitle t = ownTitle(s, call);
        fillTitle(call, t, "type");
        keepOneDefault(s, t);
        return new Reply("修改成功", null);
    }

    private static Object deleteTitle(Store s, Call call) {
        Store.InvoiceTitle t = ownTitle(s, call);
        s.db.invoiceTitles.remove(t);
        return new Reply("删除成功", null);
    }
}
