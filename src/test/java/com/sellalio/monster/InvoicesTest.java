/*
 * Drives the invoice screens end to end against the backend, starting from invoice management on
 * the My tab and following one path per test into applying, saved titles, history or a single
 * invoice's pictures. The private helpers chain: openInvoices feeds openTitles and
 * applyForFirstOrder, and each helper that loads a list waits on its adapter size before
 * returning, so callers can index rows that already exist. Each screen a click opens is taken with
 * nextActivity, and a result passed back between activities is delivered by hand with
 * receiveResult. The checks are toast texts, field texts, view visibility and list sizes after
 * each step.
 */
package com.sellalio.monster;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellalio.monster.ui.mine.invoice.AddInvoiceTitleActivity;
import com.sellalio.monster.ui.mine.invoice.ApplyBillingActivity;
import com.sellalio.monster.ui.mine.invoice.CheckInvoiceActivity;
import com.sellalio.monster.ui.mine.invoice.InvoiceHistoryActivity;
import com.sellalio.monster.ui.mine.invoice.InvoiceManagementActivity;
import com.sellalio.monster.ui.mine.invoice.InvoiceTitleActivity;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoices: the orders to invoice, applying, saved titles, history and an invoice's pictures. */
public class InvoicesTest extends RunningApp {

    /** Invoice management, from the My tab. */
    private static InvoiceManagementActivity openInvoices() {
        InvoiceManagementActivity invoices = openFromMy(R.id.ll_invoice, InvoiceManagementActivity.class);
        // Returns only once exactly two orders are loaded, so callers can use rows 0 and 1; the
        // invoicing test later expects the list to fall to one.
        waitUntil("the orders to invoice", () -> adapter(invoices.findViewById(R.id.recycler_view)).getData().size() == 2);
        return invoices;
    }

    /**
     * Goes through invoice management because the titles screen opens from its header link, and
     * returns only after both saved titles are loaded.
     */
    private static InvoiceTitleActivity openTitles() {
        click(openInvoices().findViewById(R.id.tv_invoice_title));
        InvoiceTitleActivity titles = nextActivity(InvoiceTitleActivity.class);
        waitUntil("the titles", () -> adapter(titles.findViewById(R.id.rv_data)).getData().size() == 2);
        return titles;
    }

    private static ApplyBillingActivity applyForFirstOrder(InvoiceManagementActivity invoices) {
        // Taps the apply button inside the first order's row, not the row itself; the order's id
        // reaches the billing screen as the ids extra.
        click(row(invoices.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_apply_invoice));
        return nextActivity(ApplyBillingActivity.class);
    }

    /** Drags the row to the left by this many pixels, as a finger does. */
    private static void swipeLeft(RecyclerView list, View row, int pixels) {
        // The touch runs through the vertical middle of the row and starts 20 pixels in from the
        // list's right edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 20;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, each a tenth of the distance and 30 ms apart. With pixels 400, x falls by 40
        // per step and reaches x - 400 at step 10, 300 ms after the down.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 30, MotionEvent.ACTION_MOVE,
                    x - pixels * step / 10f, y, 0));
        }
        // The up lands 30 ms after the last move, at the same point, so the release adds no
        // further distance.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 330, MotionEvent.ACTION_UP, x - pixels, y, 0));
    }

    @Test
    public void managementListsOrdersToInvoiceAndLinksToHistoryTitlesAndQuestions() {
        InvoiceManagementActivity invoices = openInvoices();
        View screen = invoices.findViewById(android.R.id.content);
        waitForText(screen, "朗逸 2023款 1.5L 自动舒适版");
        waitForText(screen, "途观L 2023款 330TSI 两驱智享版");
        click(invoices.findViewById(R.id.tv_common_problem));
        // Takes the intent that the questions link started from the application's queue of started
        // activities and checks its title and page extras.
        Intent faq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("发票常见问题", faq.getStringExtra("title"));
        assertEquals("http://app.invoice-help.example/read/7.html", faq.getStringExtra("path"));
        click(invoices.findViewById(R.id.tv_invoice_history));
        nextActivity(InvoiceHistoryActivity.class);
        click(invoices.findViewById(R.id.tv_invoice_title));
        nextActivity(InvoiceTitleActivity.class);
        ApplyBillingActivity apply = applyForFirstOrder(invoices);
        // The first order's id arrives as the string "[5]", a one-element list, so the billing
        // screen is handed a list of order ids.
        assertEquals("[5]", apply.getIntent().getStringExtra("ids"));
    }

    @Test
    public void applicationWithASavedTitleInvoicesTheOrderWhichLeavesTheList() {
        InvoiceManagementActivity invoices = openInvoices();
        ApplyBillingActivity apply = applyForFirstOrder(invoices);
        click(apply.findViewById(R.id.ll_select_invoice_title));
        InvoiceTitleActivity titles = nextActivity(InvoiceTitleActivity.class);
        RecyclerView list = titles.findViewById(R.id.rv_data);
        waitUntil("the titles", () -> adapter(list).getData().size() == 2);
        // In this flow a tap on a title row picks that title and finishes the titles screen.
        click(row(list, 0));
        assertTrue(titles.isFinishing());
        // Hands the titles screen's result code and intent to the billing screen's
        // onActivityResult; without this step the form would stay empty.
        shadowOf(apply).receiveResult(titles.getIntent(), shadowOf(titles).getResultCode(), shadowOf(titles).getResultIntent());
        assertEquals("北京示例科技有限公司", text(apply, R.id.et_title));
        assertEquals("91110105MA01ABCDE1", text(apply, R.id.et_duty_paragraph));
        assertEquals("招商银行北京国贸支行", text(apply, R.id.et_bank));
        // The bank block shows for the picked title; the checks test shows that switching to the
        // individual type hides it.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_bank).getVisibility());
        // Email is the one field the picked title leaves empty, and applying is refused without
        // it.
        type(apply, R.id.et_email, "finance@example.com");
        click(apply.findViewById(R.id.tv_apply_billing));
        waitUntil("the application", apply::isFinishing);
        assertEquals("开票申请已提交", toast());
        // Pulling the refresh layout reloads the orders. The invoiced order drops out, and the
        // second model is the only one left.
        pull(invoices.findViewById(R.id.refresh_layout));
        RecyclerView orders = invoices.findViewById(R.id.recycler_view);
        waitUntil("the order gone", () -> adapter(orders).getData().size() == 1);
        assertTrue(screenText(orders).contains("途观L 2023款 330TSI 两驱智享版"));
    }

    @Test
    public void applicationChecksTitleTaxNumberAndEmail() {
        ApplyBillingActivity apply = applyForFirstOrder(openInvoices());
        // The form's checks come in a fixed order: title first, then the tax number for an
        // enterprise, then whether an email is present and well formed. Each failed submit shows a
        // toast and leaves the screen open.
        click(apply.findViewById(R.id.tv_apply_billing));
        assertEquals("请输入发票抬头", toast());
        click(apply.findViewById(R.id.ll_type_enterprise));
        type(apply, R.id.et_title, "北京示例科技有限公司");
        click(apply.findViewById(R.id.tv_apply_billing));
        assertEquals("请输入税号", toast());
        // Switching to individual drops the tax-number requirement and hides the bank block, so
        // the next submit moves on to email.
        click(apply.findViewById(R.id.ll_type_individual));
        assertEquals(View.GONE, apply.findViewById(R.id.ll_bank).getVisibility());
        click(apply.findViewById(R.id.tv_apply_billing));
        assertEquals("请输入邮箱", toast());
        // A value with nothing after the @ sign gets the same prompt as an empty field.
        type(apply, R.id.et_email, "finance@");
        click(apply.findViewById(R.id.tv_apply_billing));
        assertEquals("请输入邮箱", toast());
        assertTrue(!apply.isFinishing());
    }

    @Test
    public void titleSwipedOpenIsDeletedAfterConfirming() {
        InvoiceTitleActivity titles = openTitles();
        RecyclerView list = titles.findViewById(R.id.rv_data);
        View first = row(list, 0);
        // The row must then come to rest scrolled by exactly the delete icon's width; a drag that
        // snaps back or stops partway would keep the wait going.
        swipeLeft(list, first, 400);
        waitUntil("the delete button shown", () -> first.getScrollX() == first.findViewById(R.id.iv_delete).getWidth());
        click(first.findViewById(R.id.iv_delete));
        // The expected dialog text is passed to confirm and compared with what it returns; the
        // delete request runs only after confirming.
        assertEquals("确定删除吗？", confirm("确定删除吗？"));
        waitUntil("the delete", () -> "删除成功".equals(toast()));
        // Only the second title is left, and the list still shows its name.
        waitUntil("one title left", () -> adapter(list).getData().size() == 1);
        assertTrue(screenText(list).contains("张三"));
    }

    @Test
    public void addsATitleAndEditsAnother() {
        InvoiceTitleActivity titles = openTitles();
        click(titles.findViewById(R.id.tv_add_title));
        AddInvoiceTitleActivity add = nextActivity(AddInvoiceTitleActivity.class);
        // An individual title needs only its name, so it saves without a tax number.
        type(add, R.id.et_title, "李四");
        click(add.findViewById(R.id.tv_save));
        waitUntil("the new title", add::isFinishing);
        assertEquals("添加成功", toast());

        click(row(titles.findViewById(R.id.rv_data), 1).findViewById(R.id.iv_edit));
        AddInvoiceTitleActivity edit = nextActivity(AddInvoiceTitleActivity.class);
        // The edit form fills in after the screen opens, so the test waits for the stored name
        // before typing over it.
        waitUntil("the stored title", () -> text(edit, R.id.et_title).equals("张三"));
        // Switching this title to enterprise means the tax number must be given before it saves.
        click(edit.findViewById(R.id.ll_type_enterprise));
        type(edit, R.id.et_title, "上海示例贸易有限公司");
        type(edit, R.id.et_duty_paragraph, "91310000MA1FL1234X");
        click(edit.findViewById(R.id.tv_save));
        waitUntil("the edit", edit::isFinishing);
        assertEquals("修改成功", toast());
    }

    @Test
    public void titleFormChecksTitleAndEnterpriseTaxNumber() {
        InvoiceTitleActivity titles = openTitles();
        click(titles.findViewById(R.id.tv_add_title));
        AddInvoiceTitleActivity add = nextActivity(AddInvoiceTitleActivity.class);
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入发票抬头", toast());
        // On this form the enterprise switch is the text view, and tapping it shows the bank
        // block.
        click(add.findViewById(R.id.tv_type_enterprise));
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_bank).getVisibility());
        type(add, R.id.et_title, "北京示例科技有限公司");
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入税号", toast());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void historyListsInvoicesAndOpensOne() {
        click(openInvoices().findViewById(R.id.tv_invoice_history));
        InvoiceHistoryActivity history = nextActivity(InvoiceHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_data);
        // The history holds a single invoice, whose row shows the title type and the invoice
        // content.
        waitUntil("the invoices", () -> adapter(list).getData().size() == 1);
        View first = row(list, 0);
        assertEquals("企业单位", text(first, R.id.tv_title_type_name));
        assertEquals("商品类别", text(first, R.id.tv_title_type));
        // A tap on the row opens that invoice's detail screen, which loads the title name.
        click(first);
        CheckInvoiceActivity invoice = nextActivity(CheckInvoiceActivity.class);
        waitForText(invoice.findViewById(android.R.id.content), "北京示例科技有限公司");
    }

    @Test
    public void invoiceShowsItsPicturesSavesThemAndMailsThem() {
        // The detail screen is reached by route rather than from history, so the test logs in
        // itself first.
        logIn();
        // The route and its int extra id open invoice 1 directly; the mail log line checked at the
        // end names the same invoice.
        ARouter.getInstance().build("/ui/mine/invoice/CheckInvoiceActivity").withInt("id", 1).navigation();
        CheckInvoiceActivity invoice = nextActivity(CheckInvoiceActivity.class);
        waitUntil("the invoice", () -> text(invoice, R.id.tv_image_num).equals("共1张"));
        assertEquals("已开票", text(invoice, R.id.tv_status));
        assertEquals("demo@example.com", text(invoice, R.id.tv_email));

        click(invoice.findViewById(R.id.tv_click_preview));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertTrue(viewer.findViewById(R.id.xpop_viewer_pager) != null);
        // Back closes the viewer before saving starts, so the later check that no dialog is
        // showing is about the progress dialog alone.
        viewer.onBackPressed();

        // Saving to the gallery needs storage permissions; granting them first keeps a permission
        // request from standing between the click and the save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The gallery's first new picture; no media provider runs here, so its bytes are caught.
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(invoice.getContentResolver());
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), picture);
        click(invoice.findViewById(R.id.tv_save_invoice));
        // Waits on bytes reaching the registered stream rather than on a toast, so the check
        // proves the image was written.
        waitUntil("the picture in the gallery", () -> picture.size() > 0);
        // The first insert statement carries the display name the app gave the picture.
        assertEquals("Image.png", resolver.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // A picture the server fails to send says so, and the progress goes away.
        breakEndpoint("files/seed/invoice1.png");
        click(invoice.findViewById(R.id.tv_save_invoice));
        waitUntil("the failure", () -> "保存失败".equals(toast()));
        // Every dialog shown so far, the closed viewer included, must now be hidden, which means
        // the progress dialog was dismissed after the failure.
        waitUntil("the progress to go", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        // The mail goes to the email shown on the invoice. The server log line proves the backend
        // received the request, not just that a toast appeared.
        click(invoice.findViewById(R.id.tv_sending_mailbox));
        waitUntil("the mail", () -> "发票已发送至demo@example.com".equals(toast()));
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("Mail to demo@example.com: invoice 1 ")));
    }
}
