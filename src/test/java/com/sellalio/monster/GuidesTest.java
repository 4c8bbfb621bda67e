/*
 * Exercises the travel-guide screens: the recommended grid opened from Home, a guide's page with
 * its banner, share and like, the composer that publishes or republishes a guide, and the user's
 * own guide list. The helpers open each screen along the path a user takes. openComposer is the
 * exception and goes straight to the composer's ARouter route. Paging tests call copies first so a
 * list spans more than one page, then scroll with row and refresh with pull. addFromAlbum picks
 * the file kind from the name's extension and waits for one more tile.
 */
package com.sellalio.monster;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.home.AddIntroductionActivity;
import com.sellalio.monster.ui.home.IntroductionDetailsActivity;
import com.sellalio.monster.ui.home.RecommendationGuidelineActivity;
import com.sellalio.monster.ui.mine.GuidelineListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Travel guides: the recommended grid, reading and liking one, publishing, and my guides. */
public class GuidesTest extends RunningApp {

    private static RecommendationGuidelineActivity openGuidesFromHome() {
        // A new MainActivity is built on each call, since the recommended-guides entry sits on
        // Home.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_recommendation_guideline));
        return nextActivity(RecommendationGuidelineActivity.class);
    }

    private static GuidelineListActivity openMyGuides() {
        return openFromMy(R.id.rl_guideline, GuidelineListActivity.class);
    }

    private static AddIntroductionActivity openComposer() {
        // Going by route opens the composer alone, with no guide list beneath it.
        ARouter.getInstance().build("/ui/home/AddIntroductionActivity").navigation();
        return nextActivity(AddIntroductionActivity.class);
    }

    /** Taps the add tile, chooses the album and answers it with a file of this name: a picture, or a video. */
    private static void addFromAlbum(AddIntroductionActivity composer, String name) throws IOException {
        RecyclerView tiles = composer.findViewById(R.id.rv_select_img);
        // The add tile is last, so its index is size minus one; with only that tile, size 1, row 0
        // is tapped.
        int before = adapter(tiles).getData().size();
        click(row(tiles, before - 1));
        // A name ending in .png becomes a picture and any other name a video, so greatwall.mp4 is
        // sent as a video.
        pickFromAlbum(composer, name.endsWith(".png") ? picture(name) : video(name));
        // Done once the adapter holds exactly one item more than before the tap.
        waitUntil("the uploaded tile", () -> adapter(tiles).getData().size() == before + 1);
    }

    @Test
    public void homeOpensRecommendedGuidesPageByPageAndRefreshes() {
        copies("guides", 1, 7);
        RecommendationGuidelineActivity guides = openGuidesFromHome();
        RecyclerView grid = guides.findViewById(R.id.rv_data);
        // With the guides from copies, the first page holds 10 items.
        waitUntil("the first page", () -> adapter(grid).getData().size() == 10);
        waitForText(grid, "京承高速转承围线");
        // Asking for row 10 scrolls to the end of the first page, which brings the second page: 10
        // + 2 = 12 items.
        row(grid, 10);
        waitUntil("the second page", () -> adapter(grid).getData().size() == 12);
        row(grid, 12);
        // The end notice appears once another scroll finds nothing more to load.
        waitForText(grid, "没有更多了哦~");
        // Pulled down at the top of the grid, as a person does, so the list's end stays out of view.
        row(grid, 0);
        pull(guides.findViewById(R.id.refresh_layout));
        // A refresh drops the later page and leaves the first 10 items.
        waitUntil("the refreshed first page", () -> adapter(grid).getData().size() == 10);
    }

    @Test
    public void guideShowsPicturesTextAndAuthorAndLikesTheGuideOpenedFromItsGrid() {
        logIn();
        RecommendationGuidelineActivity guides = openGuidesFromHome();
        RecyclerView grid = guides.findViewById(R.id.rv_data);
        // Without copies, the grid holds the 5 seeded guides on one page.
        waitUntil("the guides", () -> adapter(grid).getData().size() == 5);
        // The grid below the guide shows its text before the guide's answer lands, so wait for the answer.
        IntroductionDetailsActivity guide = whenAnswered("user_recommend_guide/info", () -> {
            click(row(grid, 0));
            return nextActivity(IntroductionDetailsActivity.class);
        });
        View screen = guide.findViewById(android.R.id.content);
        waitForText(screen, "京承高速转承围线");
        assertEquals("租车小白", text(guide, R.id.tv_user_nickname));
        // The banner counter 1/2 means the first of two pictures is shown.
        assertEquals("1/2", text(guide, R.id.tv_numbr));
        assertEquals("1", text(guide, R.id.tv_like_number));

        // A tap on the banner's picture opens the viewer over both pictures.
        ViewGroup pager = guide.findViewById(R.id.m_z_banner_view).findViewById(com.obvatec.common.R.id.banner_pager);
        waitUntil("the banner pages", () -> pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the child whose left edge equals the pager's scroll offset is the page in view,
            // and only that page is tapped.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
            }
        }
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.xpop_viewer_indicator)).getText().toString());
        viewer.onBackPressed();
        // Back closes the viewer but leaves the guide open.
        assertTrue(!viewer.isShowing());

        // Sharing goes to the WeChat SDK, which declines with no WeChat app; the screen stays.
        click(guide.findViewById(R.id.iv_share));
        assertTrue(!guide.isFinishing());

        // Another guide from the grid below, then a like: the count is that guide's.
        RecyclerView more = guide.findViewById(R.id.rv_data);
        // The grid below the guide lists 4 other guides.
        waitUntil("the other guides", () -> adapter(more).getData().size() == 4);
        // The grid shows the title before the guide's answer lands, so wait for the answer.
        whenAnswered("user_recommend_guide/info", () -> {
            // Row 3 reloads the same detail screen in place instead of starting a new activity, so
            // the supplier returns guide.
            click(row(more, 3));
            return guide;
        });
        waitForText(screen, "周末早出发避开拥堵");
        // The newly loaded guide starts at 0 likes; one tap makes it 1, so the count follows the
        // guide on screen.
        assertEquals("0", text(guide, R.id.tv_like_number));
        click(guide.findViewById(R.id.iv_like));
        waitUntil("the like", () -> text(guide, R.id.tv_like_number).equals("1"));
        // The title still showing confirms the like did not switch guides.
        assertTrue(screenText(screen).contains("周末早出发避开拥堵"));
    }

    @Test
    public void publishesAGuideWithAPictureFromTheAlbum() throws IOException {
        GuidelineListActivity mine = openMyGuides();
        click(mine.findViewById(R.id.ll_add_introduction));
        AddIntroductionActivity composer = nextActivity(AddIntroductionActivity.class);
        type(composer, R.id.et_title, "八达岭一日游");
        type(composer, R.id.et_content_text, "早上出发，走京藏高速。");
        // The counter counts the characters typed, 11 for this sentence, out of a limit of 200.
        assertEquals("11/200", text(composer, R.id.tv_content_num));
        addFromAlbum(composer, "badaling1.png");
        addFromAlbum(composer, "badaling2.png");
        click(composer.findViewById(R.id.tv_submit));
        waitUntil("the submit", composer::isFinishing);
        assertEquals("发布成功，等待审核", toast());
        // The server log records the submission as waiting for review, matching the toast.
        assertTrue(server.log().contains("guide 8 submitted by user 1, waiting for review"));
    }

    @Test
    public void composerChecksTitleTextAndMedia() throws IOException {
        logIn();
        AddIntroductionActivity composer = openComposer();
        // Each submit names the first missing item, in the order title, text, media.
        click(composer.findViewById(R.id.tv_submit));
        assertEquals("请输入标题", toast());
        type(composer, R.id.et_title, "八达岭一日游");
        click(composer.findViewById(R.id.tv_submit));
        assertEquals("请输入您想说的", toast());
        type(composer, R.id.et_content_text, "早上出发。");
        click(composer.findViewById(R.id.tv_submit));
        // With title and text but only the add tile, media is the missing item.
        assertEquals("请上传照片/视频(不超过4张)", toast());
    }

    @Test
    public void composerTakesOneVideoAndNoMore() throws IOException {
        logIn();
        AddIntroductionActivity composer = openComposer();
        type(composer, R.id.et_title, "长城航拍");
        type(composer, R.id.et_content_text, "慕田峪的秋天。");
        addFromAlbum(composer, "greatwall.mp4");
        RecyclerView tiles = composer.findViewById(R.id.rv_select_img);
        // After one video, row 0 is the video and row 1 is the add tile; tapping that tile is
        // refused, so a second video cannot be added.
        click(row(tiles, 1));
        assertEquals("只能选择一个视频", toast());
        click(composer.findViewById(R.id.tv_submit));
        waitUntil("the submit", composer::isFinishing);
        assertEquals("发布成功，等待审核", toast());
    }

    @Test
    public void cameraPermissionAskedAgainComesBackToTheCamera() {
        AddIntroductionActivity composer = openComposer();
        // The system answers the camera's request (code 1) with CAMERA refused but never asked
        // here, so the screen asks again; that answer has to come back to the camera.
        assertCameraAskedAgainOpensTheCamera(composer, -1, -1, -1);
    }

    @Test
    public void myGuidesListPagesAndRowMenuDeletes() {
        copies("guides", 1, 7);
        GuidelineListActivity mine = openMyGuides();
        RecyclerView list = mine.findViewById(R.id.rv_data);
        // With the guides from copies, the first page holds 10 items.
        waitUntil("my first page", () -> adapter(list).getData().size() == 10);
        View screen = mine.findViewById(android.R.id.content);
        waitForText(screen, "带娃去环球影城");
        // Rows 0 to 2 show the three review states, each read from the row's status view.
        assertEquals("未审核", text(row(list, 0), R.id.tv_status));
        assertEquals("审核未通过", text(row(list, 1), R.id.tv_status));
        assertEquals("审核通过", text(row(list, 2), R.id.tv_status));
        // Scrolling to row 10 loads the second page, bringing the total to 11.
        row(list, 10);
        waitUntil("my second page", () -> adapter(list).getData().size() == 11);
        // The list is scrolled back to the top before the pull, as in the grid test.
        row(list, 0);
        pull(mine.findViewById(R.id.refresh_layout));
        waitUntil("my refreshed first page", () -> adapter(list).getData().size() == 10);

        // The row's more button opens a menu, and choose picks the delete item by its text.
        click(row(list, 0).findViewById(R.id.iv_more));
        choose("删除");
        waitUntil("the delete", () -> "删除成功".equals(toast()));
        // The reload after the delete fills the page back to 10 and no longer shows the deleted
        // guide.
        waitUntil("the reloaded list", () -> adapter(list).getData().size() == 10
                && !screenText(list).contains("带娃去环球影城"));
    }

    @Test
    public void rowMenuRepublishesTheGuideThroughItsEditForm() {
        GuidelineListActivity mine = openMyGuides();
        RecyclerView list = mine.findViewById(R.id.rv_data);
        // Without copies, the user's list holds 4 guides on one page.
        waitUntil("my guides", () -> adapter(list).getData().size() == 4);
        click(row(list, 1).findViewById(R.id.iv_more));
        choose("重新发布");
        AddIntroductionActivity composer = nextActivity(AddIntroductionActivity.class);
        // The composer opened to republish loads the stored guide, so the title is awaited before
        // the text and tiles are read.
        waitUntil("the stored guide", () -> text(composer, R.id.et_title).equals("我的新车"));
        assertEquals("刚提的新车。", text(composer, R.id.et_content_text));
        RecyclerView tiles = composer.findViewById(R.id.rv_select_img);
        // The two items are the stored media tile and the add tile after it.
        assertEquals(2, adapter(tiles).getData().size());
        type(composer, R.id.et_content_text, "新车第一次自驾去密云水库。");
        click(composer.findViewById(R.id.tv_submit));
        waitUntil("the edit", composer::isFinishing);
        // Republishing reports an edit waiting for review rather than a new publication.
        assertEquals("修改成功，等待审核", toast());
    }
}
