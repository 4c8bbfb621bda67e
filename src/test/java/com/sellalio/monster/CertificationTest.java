/*
 * Drives the identity and driving-licence screens, each opened from the account screen of a
 * logged-in user. It goes from picking a picture from the album or the camera, through its upload
 * and recognition, to the final submit. Pictures reach the screen through answer and takePhoto,
 * the camera only after its permission prompt. The backend log shows the compressed upload and
 * whether a submit was sent. The account controller is resumed after each screen, so its status
 * rows are read again.
 */
package com.sellalio.monster;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellalio.monster.ui.dialog.ShowListDialog;
import com.sellalio.monster.ui.mine.CertificationDriverActivity;
import com.sellalio.monster.ui.mine.IdentityActivity;
import com.sellalio.monster.ui.mine.MyAccountActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verifying the identity and binding the driving licence: pick, compress, upload, recognise, submit. */
public class CertificationTest extends RunningApp {

    @Test
    public void identityFromTheAlbumIsCompressedUploadedRecognisedAndSubmitted() throws IOException {
        // This account is logged as user 2 and has no record on file, so the forms start empty.
        ActivityController<MyAccountActivity> account = openAccount("13900000000", "654321");
        IdentityActivity identity = openFromAccount(account, R.id.ll_identity, IdentityActivity.class);

        // The screen's read of the record on file is awaited before any submit.
        waitForReply("certification/idCard");
        click(identity.findViewById(R.id.tv_finish));
        // Without the portrait side, the submit stops at a toast.
        assertEquals("请选择人像面", toast());
        choose(identity, R.id.ll_camera_front, "相册");
        answer(identity, picture("front.png"));
        waitForReply("tools/idCard");
        // The upload is logged for user 2 with a luban_ file name, which shows the picture went
        // through compression before upload.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("upload by user 2") && l.contains("luban_")));
        // Recognition of this picture fills no name, so the name is typed later.
        assertEquals("", text(identity, R.id.et_name));

        click(identity.findViewById(R.id.tv_finish));
        assertEquals("请选国徽面", toast());
        choose(identity, R.id.ll_camera_reverse, "相册");
        answer(identity, picture("back.png"));
        // A finished upload hides the place that was tapped.
        waitUntil("the second upload", () -> identity.findViewById(R.id.ll_camera_reverse).getVisibility() == View.GONE);

        // The name and number are typed only after tapping their edit buttons.
        click(identity.findViewById(R.id.iv_edit_name));
        type(identity, R.id.et_name, "王五");
        click(identity.findViewById(R.id.iv_edit_num));
        type(identity, R.id.et_identity_num, "11010519491231002X");
        click(identity.findViewById(R.id.tv_finish));
        waitUntil("the submission", identity::isFinishing);
        assertEquals("认证成功", toast());
        // Resuming the account screen makes it read the state again, now 已认证.
        account.resume();
        waitUntil("the new state", () -> text(account.get(), R.id.tv_real_name).equals("已认证"));
    }

    @Test
    public void licenceFromTheCameraAfterThePermissionPromptIsSubmitted() throws IOException {
        ActivityController<MyAccountActivity> account = openAccount("13900000000", "654321");
        CertificationDriverActivity driver = openFromAccount(account, R.id.ll_driver, CertificationDriverActivity.class);

        waitForReply("certification/drivingLicense");
        click(driver.findViewById(R.id.tv_finish));
        assertEquals("请选择驾照主页", toast());
        choose(driver, R.id.ll_camera_front, "拍照");
        ShadowActivity.PermissionsRequest asked = shadowOf(driver).getLastRequestedPermission();
        // The camera's permission request uses code 1, the code the result is then answered with.
        assertEquals(1, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each 0 in the results is PackageManager.PERMISSION_GRANTED, so the screen goes on to
        // start the camera.
        driver.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{0, 0, 0});
        takePhoto(driver, "main.png");
        waitUntil("the first upload", () -> driver.findViewById(R.id.ll_camera_front).getVisibility() == View.GONE);
        click(driver.findViewById(R.id.tv_finish));
        assertEquals("请选择驾照副页", toast());
        choose(driver, R.id.ll_camera_reverse, "拍照");
        takePhoto(driver, "second.png");
        waitUntil("both uploads", () -> driver.findViewById(R.id.ll_camera_reverse).getVisibility() == View.GONE);

        type(driver, R.id.et_name, "王五");
        type(driver, R.id.et_driving_num, "11010519491231002X");
        click(driver.findViewById(R.id.tv_finish));
        waitUntil("the submission", driver::isFinishing);
        assertEquals("驾照认证成功", toast());
        account.resume();
        waitUntil("the new state", () -> text(account.get(), R.id.tv_driver).equals("已认证"));
    }

    @Test
    public void checksStopTheSubmitAndRecordsOnFileCountAsPicked() {
        ActivityController<MyAccountActivity> account = openAccount(PHONE, PASSWORD);
        IdentityActivity identity = openFromAccount(account, R.id.ll_identity, IdentityActivity.class);
        // The seeded account's record fills the form, so each check is reached by emptying a
        // field. Each emptied field stops the submit with its own toast.
        waitUntil("the record on file", () -> text(identity, R.id.et_name).equals("张三"));
        assertEquals("110105199003071239", text(identity, R.id.et_identity_num));
        click(identity.findViewById(R.id.iv_edit_num));
        type(identity, R.id.et_identity_num, "");
        click(identity.findViewById(R.id.tv_finish));
        assertEquals("请输入身份证号", toast());
        click(identity.findViewById(R.id.iv_edit_name));
        type(identity, R.id.et_name, "");
        click(identity.findViewById(R.id.tv_finish));
        assertEquals("请输入姓名", toast());

        // Resuming puts the account screen back in front, so its licence row can be tapped.
        account.resume();
        CertificationDriverActivity driver = openFromAccount(account, R.id.ll_driver, CertificationDriverActivity.class);
        waitUntil("the licence on file", () -> text(driver, R.id.et_driving_num).equals("110105199003071239"));
        type(driver, R.id.et_driving_num, "");
        click(driver.findViewById(R.id.tv_finish));
        assertEquals("请输入驾驶证号码", toast());
        type(driver, R.id.et_name, "");
        click(driver.findViewById(R.id.tv_finish));
        assertEquals("请输入姓名", toast());
        // Neither form's submit reached the backend.
        assertFalse(sent("certification/idCardPost") || sent("certification/drivingLicensePost"));
    }

    @Test
    public void identityCameraPermissionAskedAgainFromItsResultKeepsTheCameraCode() {
        assertCameraAskedAgainWithItsCode(R.id.ll_identity, IdentityActivity.class);
    }

    @Test
    public void licenceCameraPermissionAskedAgainFromItsResultKeepsTheCameraCode() {
        assertCameraAskedAgainWithItsCode(R.id.ll_driver, CertificationDriverActivity.class);
    }

    // ---- helpers ----

    /**
     * The camera's permission result (code 1) finds the permission not yet asked for and asks
     * again: with the camera's code, so that granting it opens the camera.
     */
    private static void assertCameraAskedAgainWithItsCode(int row, Class<? extends Activity> type) {
        // The account with nothing on file opens the screen of the given row.
        Activity screen = openFromAccount(openAccount("13900000000", "654321"), row, type);
        assertCameraAskedAgainOpensTheCamera(screen, 0, 0, -1);
    }

    /** Taps the picture's place and picks the source ("相册" or "拍照") in the sheet that opens. */
    private static void choose(Activity activity, int place, String source) {
        click(activity.findViewById(place));
        // getShownDialogs also holds dialogs shown earlier, so the sheet is the ShowListDialog
        // that is still showing.
        Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShowListDialog && d.isShowing())
                .findFirst().get();
        ViewGroup items = sheet.findViewById(R.id.rv_data);
        waitUntil("the sheet", () -> items.getChildCount() == 2);
        // The source is matched by text against the first row, so it is found whichever of the two
        // rows holds it.
        TextView item = (TextView) items.getChildAt(source.contentEquals(((TextView) items.getChildAt(0)).getText()) ? 0 : 1);
        assertEquals(source, item.getText().toString());
        click(item);
    }

    /** The camera app writes the photo into the entry it was given, then answers. */
    private void takePhoto(Activity activity, String name) throws IOException {
        // The next activity started for a result must be the camera capture; its EXTRA_OUTPUT uri
        // is where the photo is expected.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Registering the picture's stream on that uri makes the screen read the test picture when
        // it opens the photo.
        shadowOf(activity.getContentResolver()).registerInputStream(output, new FileInputStream(picture(name)));
        // The result carries no data, as a capture written into EXTRA_OUTPUT would.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

}
