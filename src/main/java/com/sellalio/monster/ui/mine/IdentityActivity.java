/*
 * Collects ID card details for identity certification: a front photo, a back photo, a name and an
 * ID number, which are submitted through the presenter. On start it asks the presenter for any
 * existing certification, and certificationIdCard pre-fills both photos and both text fields from
 * that data. Tapping a card side records cardType and opens the picker. The picked file passes
 * through onActivityResult and optional Luban compression in luBan, then the presenter uploads it.
 * setUploadImg stores the upload result for the side in cardType, and for the front it requests
 * recognition, whose result or failure fills or unlocks the text fields. finishData checks that
 * every value is present and posts the server file paths.
 */
package com.sellalio.monster.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.widget.luban.Luban;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.constant.ConstantValues;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.CertificationEntity;
import com.sellalio.monster.entity.ToolsIdCardEntity;
import com.sellalio.monster.entity.UploadEntity;
import com.sellalio.monster.presenter.mine.IdentityPresenter;
import com.sellalio.monster.util.ChoiceImageDealUtil;
import com.sellalio.monster.util.HideInputUtil;
import com.sellalio.monster.util.PermissionUtils;
import com.sellalio.monster.util.ValidatorString;
import com.sellalio.monster.widget.photo.ChoiceImageCallBack;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/ui/mine/IdentityActivity")
public class IdentityActivity extends BaseActivity<IdentityPresenter, IdentityPresenter.View> implements IdentityPresenter.View {


    @BindView(R.id.iv_identity_front)
    ImageView ivIdentityFront;
    @BindView(R.id.ll_camera_front)
    LinearLayout llCameraFront;
    @BindView(R.id.iv_identity_reverse)
    ImageView ivIdentityReverse;
    @BindView(R.id.ll_camera_reverse)
    LinearLayout llCameraReverse;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_edit_name)
    ImageView ivEditName;
    @BindView(R.id.tv_identity_num)
    TextView tvIdentityNum;
    @BindView(R.id.et_identity_num)
    EditText etIdentityNum;
    @BindView(R.id.iv_edit_num)
    ImageView ivEditNum;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * Owns the camera and album picker. Permission results and activity results are routed back
     * into it, and it is released in onDestroy.
     */
    private ChoiceImageDealUtil choiceImageDealUtil;
    /**
     * Set either from existing certification data or from an upload. finishData refuses to submit
     * while this field or reverseUploadEntity is null.
     */
    private UploadEntity frontUploadEntity;
    private UploadEntity reverseUploadEntity;
    /**
     * Records which side the last picker was opened for, and setUploadImg reads it after the
     * asynchronous upload. Any value other than 1 is treated as the back side, including the
     * initial 0.
     */
    private int cardType;///1人像面 2国徽面

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_identity);
        ButterKnife.bind(this);
        setTitleText("身份认证");
        setTopLineGone();
        bindUiStatus(6);
        choiceImageDealUtil = new ChoiceImageDealUtil(this);
        // Both text fields start locked. They are unlocked only by the edit icons or by
        // toolsIdCardFail; otherwise they only receive values from the server or from recognition.
        etName.setEnabled(false);
        etIdentityNum.setEnabled(false);
        // Fetches any existing certification right away; the response arrives in
        // certificationIdCard.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.certificationIdCard();
    }

    @Override
    protected Class getPresenterClass() {
        return IdentityPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IdentityPresenter.View.class;
    }

    /**
     * A side's image and its camera overlay share a case, so tapping either starts the same pick.
     * Each edit icon toggles its field between locked and editable and swaps the icon to match.
     * For example, tapping iv_edit_name while etName is disabled enables it, shows icon_editable
     * and resets the input type to plain text.
     */
    @OnClick({R.id.iv_identity_front, R.id.ll_camera_front, R.id.iv_identity_reverse, R.id.ll_camera_reverse, R.id.iv_edit_name, R.id.iv_edit_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_identity_front:
            case R.id.ll_camera_front:
                cardType = 1;
                choiceImageDealUtil.showSelectDialog();
                break;
            case R.id.iv_identity_reverse:
            case R.id.ll_camera_reverse:
                cardType = 2;
                choiceImageDealUtil.showSelectDialog();
                break;
            case R.id.iv_edit_name:
                if (etName.isEnabled()) {
                    ivEditName.setImageResource(R.mipmap.icon_edit);
                    etName.setEnabled(false);
                } else {
                    etName.setEnabled(true);
                    ivEditName.setImageResource(R.mipmap.icon_editable);
                    etName.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.iv_edit_num:
                if (etIdentityNum.isEnabled()) {
                    ivEditNum.setImageResource(R.mipmap.icon_edit);
                    etIdentityNum.setEnabled(false);
                } else {
                    etIdentityNum.setEnabled(true);
                    ivEditNum.setImageResource(R.mipmap.icon_editable);
                    etIdentityNum.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            default:

        }

    }

    /**
     * Validates in a fixed order (front photo, back photo, name, ID number) and stops at the first
     * gap with a toast, so only one message shows per tap. Text is trimmed, so input made only of
     * whitespace counts as empty.
     */
    @OnClick(R.id.tv_finish)
    public void finishData() {
        if (frontUploadEntity == null) {
            toast("请选择人像面");
            return;
        }
        if (reverseUploadEntity == null) {
            toast("请选国徽面");
            return;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        String idCardNo = etIdentityNum.getText().toString().trim();
        if (TextUtils.isEmpty(idCardNo)) {
            toast("请输入身份证号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("id_card_no", idCardNo);
        // The stored filepath of each side is sent, not its previewUrl.
        map.put("front", frontUploadEntity.filepath);
        map.put("back", reverseUploadEntity.filepath);
        mPresenter.certificationIdCardPost(map);
    }

    /**
     * On each finger-down, hides the keyboard if HideInputUtil decides the touch should dismiss
     * input for the focused view. The event is then always passed on, so normal touch handling
     * still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * A null token leaves the keyboard untouched.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds both upload entities from the server's URLs and paths, so a resubmission passes
     * finishData without choosing the photos again. It also hides both camera overlays and shows
     * the stored images and text.
     */
    @Override
    public void certificationIdCard(CertificationEntity data) {
        reverseUploadEntity = new UploadEntity();
        reverseUploadEntity.previewUrl = data.backUrl;
        reverseUploadEntity.filepath = data.back;
        llCameraReverse.setVisibility(View.GONE);
        HImageLoader.loadImage(this,  data.backUrl, ivIdentityReverse);

        frontUploadEntity = new UploadEntity();
        frontUploadEntity.previewUrl = data.frontUrl;
        frontUploadEntity.filepath = data.front;
        llCameraFront.setVisibility(View.GONE);
        HImageLoader.loadImage(this,  data.frontUrl, ivIdentityFront);

        etName.setText(data.name);
        etIdentityNum.setText(data.idCardNo);
    }

    /**
     * Assigns the uploaded image to the side named by cardType. Only a front upload triggers
     * toolsIdCard recognition, whose answer comes back in setToolsIdCard or toolsIdCardFail.
     */
    @Override
    public void setUploadImg(UploadEntity data) {
        if (cardType == 1) {
            frontUploadEntity = data;
            llCameraFront.setVisibility(View.GONE);
            HImageLoader.loadImage(this,  data.previewUrl, ivIdentityFront);
            mPresenter.toolsIdCard(frontUploadEntity.filepath,"front");
        } else {
            reverseUploadEntity = data;
            llCameraReverse.setVisibility(View.GONE);
            HImageLoader.loadImage(this,  data.previewUrl, ivIdentityReverse);
        }
    }

    @Override
    public void certificationSuccess() {
        finish();
    }

    /**
     * When recognition fails, both fields are unlocked with the editable icon so the name and
     * number can be typed by hand.
     */
    @Override
    public void toolsIdCardFail() {
        etIdentityNum.setEnabled(true);
        ivEditNum.setImageResource(R.mipmap.icon_editable);
        etIdentityNum.setInputType(InputType.TYPE_CLASS_TEXT);
        etName.setEnabled(true);
        ivEditName.setImageResource(R.mipmap.icon_editable);
        etName.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Overwrites both fields with the recognized values even if text was already typed. Each field
     * keeps whatever enabled state it had.
     */
    @Override
    public void setToolsIdCard(ToolsIdCardEntity data) {
        etName.setText(data.name);
        etIdentityNum.setText(data.citizenIdNumber);
    }

    @Override
    protected void onDestroy() {
        // Releases the picker helper before the base class tears the activity down.
        choiceImageDealUtil.onDestroy();
        super.onDestroy();
    }

    /**
     * Request code 1 belongs to the camera permissions (needPermission) and 2 to the album
     * permissions (needPermissions). Once granted, the matching picker opens. A plain denial shows
     * the helper's explanation dialog, and in the don't-ask case the same request is issued again
     * with the same code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                PermissionUtils.onRequestMorePermissionsResult(this, ChoiceImageDealUtil.needPermission, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        choiceImageDealUtil.getChoiceImageUtil().ChoiceFromCamara(false);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        choiceImageDealUtil.showReqPermissionsDialog(2);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        PermissionUtils.requestMorePermissions(IdentityActivity.this, ChoiceImageDealUtil.needPermission,
                                1);
                    }
                });
                break;
            case 2:
                PermissionUtils.onRequestMorePermissionsResult(this, ChoiceImageDealUtil.needPermissions, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        choiceImageDealUtil.getChoiceImageUtil().ChoiceFromAlbum(0, false);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        choiceImageDealUtil.showReqPermissionsDialog(1);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        PermissionUtils.requestMorePermissions(IdentityActivity.this, ChoiceImageDealUtil.needPermissions,
                                2);
                    }
                });
                break;
            default:
                break;

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every activity result is handed to the picker. For a chosen path, files that
        // ValidatorString treats as video are uploaded as they are, and all others go through
        // luBan first.
        choiceImageDealUtil.getChoiceImageUtil().onActivityResult(requestCode, resultCode, intent, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean fromCamera) {
                super.onChoiceImage(path, fromCamera);
                if (ValidatorString.isVideo(path)) {
                    showProgress();
                    mPresenter.uploadImg(path);
                } else {
                    luBan(path);
                }
            }
        });
    }

    /**
     * Compresses the image with Luban on the io scheduler into ConstantValues.IMAGE_PATH, takes
     * the first output file and returns to the main thread to upload it. If compression fails,
     * OnFail uploads the original uncompressed path, so an upload is still attempted. The chain is
     * bound to the activity's DESTROY event.
     */
    void luBan(String filepath) {
        try {
            Flowable.just(filepath)
                    .observeOn(Schedulers.io())
                    .map(s -> Luban.with(this).setTargetDir(ConstantValues.IMAGE_PATH).load(s).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            // Progress is shown only once the upload starts, not during
                            // compression.
                            showProgress();
                            mPresenter.uploadImg(file.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            showProgress();
                            mPresenter.uploadImg(filepath);
                        }

                        @Override
                        public void OnCompleted() {

                        }
                    });
        } catch (Exception e) {
            // This only covers exceptions thrown while building or subscribing the chain; errors
            // inside the chain arrive in OnFail instead.
            e.printStackTrace();
            hideProgress();
        }
    }

}
