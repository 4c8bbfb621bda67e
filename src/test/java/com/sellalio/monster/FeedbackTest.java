/*
 * Drives the feedback screen opened from the My tab. It chooses a problem type, writes text,
 * attaches a picture and a video from the album, gives a phone number and submits. attach taps the
 * grid's last tile, answers the album with a file and waits until the adapter holds the expected
 * number of tiles. The checks test pins the order of validation: type, text, media, phone, phone
 * format.
 */
package com.sellalio.monster;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalio.monster.ui.mine.OpinionFeedbackActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback: a type, text, a photo and a video, the phone, the checks, the camera permission. */
public class FeedbackTest extends RunningApp {

    @Test
    public void feedbackWithAPhotoAndAVideoIsSent() throws IOException {
        OpinionFeedbackActivity feedback = openFromMy(R.id.rl_feedback, OpinionFeedbackActivity.class);
        tapText(feedback.findViewById(R.id.m_label_view), "支付问题");
        type(feedback, R.id.et_content_text, "充值后余额没有变化");
        // The grid starts with one tile and grows by one per upload, so it holds 2 after the
        // picture and 3 after the video.
        attach(feedback, picture("receipt.png"), 2);
        attach(feedback, video("clip.mp4"), 3);
        assertTrue(logged("(travel/video): clip.mp4"));
        type(feedback, R.id.et_phone, "13800000000");
        click(feedback.findViewById(R.id.tv_submit));
        waitUntil("the feedback sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
        // The payment-problem label is sent as type 3 along with the text.
        assertTrue(logged("(type 3): 充值后余额没有变化"));
    }

    @Test
    public void feedbackChecksTypeTextUploadAndPhoneInOrder() throws IOException {
        OpinionFeedbackActivity feedback = openFromMy(R.id.rl_feedback, OpinionFeedbackActivity.class);
        View submit = feedback.findViewById(R.id.tv_submit);
        assertEquals("请选择你遇到的问题类型", tapForToast(submit));
        tapText(feedback.findViewById(R.id.m_label_view), "车辆问题");
        assertEquals("请输入您想说的", tapForToast(submit));
        // 205 characters are typed, but the field keeps only 200 and the counter reads 200/200.
        type(feedback, R.id.et_content_text, new String(new char[205]).replace('\0', '好'));
        assertEquals(200, text(feedback, R.id.et_content_text).length());
        assertEquals("200/200", text(feedback, R.id.tv_content_num));
        assertEquals("请上传照片/视频(不超过4张)", tapForToast(submit));
        attach(feedback, picture("scratch.png"), 2);
        assertEquals("请输入你的反馈手机号", tapForToast(submit));
        type(feedback, R.id.et_phone, "12345");
        assertEquals("请输入正确的手机号", tapForToast(submit));
    }

    @Test
    public void cameraPermissionAskedAgainUnderTheCamerasCodeOpensTheCamera() {
        OpinionFeedbackActivity feedback = openFromMy(R.id.rl_feedback, OpinionFeedbackActivity.class);
        // The camera's answer arrives while the camera was never asked for: the screen asks again.
        assertCameraAskedAgainOpensTheCamera(feedback, -1, -1, -1);
    }

    /** Taps the add tile, picks the file from the album and waits until the grid holds tiles. */
    private static void attach(Activity feedback, File file, int tiles) {
        RecyclerView grid = feedback.findViewById(R.id.rv_select_img);
        // The last child is the tile that opens the album, with uploaded tiles sitting before it.
        click(grid.getChildAt(grid.getChildCount() - 1));
        pickFromAlbum(feedback, file);
        // The count is read from the adapter rather than from visible children, so rows not yet
        // laid out still count.
        waitUntil("the upload", () -> grid.getAdapter().getItemCount() == tiles);
    }
}
