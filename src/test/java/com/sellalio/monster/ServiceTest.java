/*
 * These tests drive the Service tab of MainActivity. The first copies a contact to the clipboard,
 * opens and closes a question's answer, and scrolls the question list until its second page loads.
 * The second taps feedback before and after logIn: signed out it must lead to LoginActivity, and
 * signed in to OpinionFeedbackActivity. It then opens the human-service screen and waits for its
 * QR image.
 */
package com.sellalio.monster;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.home.ManualCustomerServiceActivity;
import com.sellalio.monster.ui.login.LoginActivity;
import com.sellalio.monster.ui.mine.OpinionFeedbackActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Service tab: contacts to copy, the questions, feedback and the human service. */
public class ServiceTest extends RunningApp {

    @Test
    public void contactIsCopiedAndQuestionsPageAndOpenAndClose() {
        MainActivity main = openTab(R.id.ll_third);
        RecyclerView contacts = main.findViewById(R.id.rv_contact);
        waitForText(contacts, "monster_kefu");
        // Child 1 is the second contact row, whose copy icon must put "monster_kefu" on the
        // clipboard and toast success.
        click(contacts.getChildAt(1).findViewById(R.id.iv_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("monster_kefu", clipboard.getText().toString());
        assertEquals("复制成功", toast());

        RecyclerView questions = main.findViewById(R.id.rv_problem);
        String answer = "本人有效身份证和驾驶证，驾龄需满1年。";
        // The same question is tapped twice, so its answer must first appear and then disappear
        // again.
        tapText(questions, "租车需要准备哪些证件？");
        assertTrue(screenText(questions).contains(answer));
        tapText(questions, "租车需要准备哪些证件？");
        assertFalse(screenText(questions).contains(answer));
        // Scrolled to its end, the list asks for the second page.
        waitUntil("the second page", () -> {
            // Each retry scrolls to the current last item, so the target moves down as the item
            // count grows.
            questions.scrollToPosition(questions.getAdapter().getItemCount() - 1);
            return screenText(questions).contains("送车上门收费吗？");
        });
    }

    @Test
    public void feedbackAsksForLoginAndHumanServiceShowsTheQrCode() {
        MainActivity main = whenAnswered("setting/platform", () -> openTab(R.id.ll_third));
        click(main.findViewById(R.id.iv_feedback));
        // Signed out, the feedback tap starts LoginActivity, read here from the application
        // shadow's queue of started intents.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        logIn();
        // Clearing the started-activity queue drops the stale LoginActivity entry, so nextActivity
        // below finds the feedback screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main.findViewById(R.id.iv_feedback));
        nextActivity(OpinionFeedbackActivity.class);

        click(main.findViewById(R.id.iv_person_service));
        ManualCustomerServiceActivity human = nextActivity(ManualCustomerServiceActivity.class);
        // Waiting for the logged 200 first tells a failed download apart from an image that was
        // fetched but never shown.
        waitUntil("the QR code", () -> logged("GET /files/seed/kefu_qr.png -> 200"));
        waitUntil("the QR image", () -> ((ImageView) human.findViewById(R.id.iv_service)).getDrawable() != null);
        assertTrue(screenText(human.findViewById(android.R.id.content)).contains("人工客服"));
    }
}
