/*
 * Drives the app under Robolectric to check the two agreement links of the login screen and the
 * first notice of the Home tab. Each link's click span starts the agreement web screen, whose
 * title text and last loaded URL are then compared. The first notice row starts the text screen,
 * whose title and trimmed body are then compared.
 */
package com.sellalio.monster;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellalio.monster.ui.AgreementWebActivity;
import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.WebContentActivity;
import com.sellalio.monster.ui.login.LoginActivity;
import com.sellalio.monster.util.GoActivityUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agreements open as web pages, notices as text, each under its title. */
public class AgreementTest extends RunningApp {

    @Test
    public void eachAgreementLinkOnTheLoginScreenOpensItsPage() {
        GoActivityUtils.goLogin();
        LoginActivity login = nextActivity(LoginActivity.class);
        TextView agreement = login.findViewById(R.id.tv_agreement);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        // Each row pairs the title expected on screen with the URL the web view should have loaded
        // last; row i belongs to span i of the links found above.
        String[][] pages = {{"隐私政策", "http://app.example/read/2.html"}, {"商家隐私声明", "http://app.example/read/3.html"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(agreement);
            AgreementWebActivity page = nextActivity(AgreementWebActivity.class);
            assertTrue(screenText(page.getWindow().getDecorView()).contains(pages[i][0]));
            WebView web = page.findViewById(R.id.web_view);
            assertEquals(pages[i][1], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void aNoticeOnTheHomeTabOpensItsTitleAndText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup notices = main.findViewById(R.id.vf_notice_content);
        // The notice rows fill in only after the Home data arrives, so the first row is tapped
        // only once one exists.
        waitUntil("the notices", () -> notices.getChildCount() > 0);
        click(notices.getChildAt(0));
        WebContentActivity notice = nextActivity(WebContentActivity.class);
        View screen = notice.getWindow().getDecorView();
        assertTrue(screenText(screen).contains("新用户注册即送50元租车券"));
        // The body is trimmed before comparing, so whitespace around the shown text does not fail
        // the check.
        assertEquals("注册即得新人立减券（满200减30）和无门槛券20元，有效期见券面。", text(notice, R.id.tv_web_content).trim());
    }
}
