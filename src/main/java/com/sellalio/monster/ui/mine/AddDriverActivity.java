/*
 * Gathers a driver's licence for adding or editing: two photos, a name and a licence number.
 * initViews binds the views and injects the id extra, then loadBaseData fetches the stored licence
 * when id is above 0. A tap on a photo area records the side in drivingType and opens the picker.
 * The chosen file arrives in onActivityResult, pictures go through luBan, and the presenter's
 * upload answer lands in setUploadImg, which stores it under that side. finishData validates the
 * form and calls edit or add; the presenter's submitFeedback callback closes the screen.
 */
package com.sellalio.monster.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.widget.luban.Luban;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.constant.ConstantValues;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.DrivingInfoEntity;
import com.sellalio.monster.entity.UploadEntity;
import com.sellalio.monster.presenter.mine.AddDriverPresenter;
import com.sellalio.monster.util.ChoiceImageDealUtil;
import com.sellalio.monster.util.PermissionUtils;
import com.sellalio.monster.util.ValidatorString;
import com.sellalio.monster.widget.photo.ChoiceImageCallBack;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Adds a driver's licence (no id) or edits one (id &gt; 0, pre-filled from driving_license/info):
 * front and back photos, name and licence number. On success the screen closes and
 * DriverManagementActivity reloads its list on resume.
 */
public class AddDriverActivity extends BaseActivity<AddDriverPresenter, AddDriverPresenter.View> implements AddDriverPresenter.View {
    @BindView(R.id.iv_driving_front)
    ImageView ivDrivingFront;
    @BindView(R.id.ll_camera_front)
    LinearLayout llCameraFront;
    @BindView(R.id.iv_driving_reverse)
    ImageView ivDrivingReverse;
    @BindView(R.id.ll_camera_reverse)
    LinearLayout llCameraReverse;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_driving_num)
    TextView tvDrivingNum;
    @BindView(R.id.et_driving_num)
    EditText etDrivingNum;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * Licence to edit; 0 (extra absent) means a new licence is added.
     */
    @Autowired
    int id;

    /**
     * Each stays null until its side is uploaded or filled from the stored licence, and finishData
     * refuses to submit while either is null. filepath is what gets sent; previewUrl is only used
     * to show the picture.
     */
    private UploadEntity frontUploadEntity, reverseUploadEntity;
    /**
     * Created in initViews with this activity and released in onDestroy. It shows the camera/album
     * dialog and owns the ChoiceImageUtil that handles the camera or album result.
     */
    ChoiceImageDealUtil choiceImageDealUtil;

    /**
     * Permission request codes, the same ones ChoiceImageDealUtil uses: camera 1, album 2.
     */
    private final int CAMERA_REQUEST_CAMARA = 1;
    private final int PICK_IMAGE_REQUEST_CAMARA = 2;

    /**
     * Side the next upload belongs to: 1 the front (主页), 2 the back (副页).
     */
    private int drivingType;

    /**
     * Order matters: the layout is set before ButterKnife.bind because binding searches the
     * window's views. inject runs before the title and loadBaseData because both read id; injected
     * later, id would still be 0 and an edit would look like a new licence.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_add_driver);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(id > 0 ? "编辑驾照" : "添加驾照");
        setTopLineGone();
        choiceImageDealUtil = new ChoiceImageDealUtil(this);
        bindUiStatus(6);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Only an edit has a licence to read; drivingLicenseInfo fills the form from it.
        if (id > 0) {
            mPresenter.drivingLicenseInfo(id);
        }
    }

    /**
     * The image and its camera overlay share one branch per side. drivingType is set before the
     * dialog opens, because the upload answer later reads it to pick the slot. Any other id falls
     * through and does nothing.
     */
    @OnClick({R.id.iv_driving_front, R.id.ll_camera_front, R.id.iv_driving_reverse, R.id.ll_camera_reverse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_driving_front:
            case R.id.ll_camera_front:
                drivingType = 1;
                choiceImageDealUtil.showSelectDialog();
                break;
            case R.id.iv_driving_reverse:
            case R.id.ll_camera_reverse:
                drivingType = 2;
                choiceImageDealUtil.showSelectDialog();
                break;
        }
    }

    /**
     * Checks run in order, and the first failure toasts and stops: front photo, back photo,
     * trimmed name, trimmed number. For example, with both photos and a name but a blank number,
     * only "请输入驾驶证号码" is shown and nothing is sent.
     */
    @OnClick(R.id.tv_finish)
    public void finishData() {
        if (frontUploadEntity == null) {
            toast("请选择驾照主页");
            return;
        }
        if (reverseUploadEntity == null) {
            toast("请选择驾照副页");
            return;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        String no = etDrivingNum.getText().toString().trim();
        if (TextUtils.isEmpty(no)) {
            toast("请输入驾驶证号码");
            return;
        }

        // The server gets the stored file paths, not the preview URLs.
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("no", no);
        params.put("front", frontUploadEntity.filepath);
        params.put("back", reverseUploadEntity.filepath);
        // With id 7 the map gets a fifth key, id=7, and goes to drivingLicenseEdit. With id 0 the
        // four keys go to addDrivingLicense.
        if (id > 0) {
            params.put("id", id);
            mPresenter.drivingLicenseEdit(params);
        } else {
            mPresenter.addDrivingLicense(params);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return AddDriverPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return AddDriverPresenter.View.class;
    }

    /**
     * The slot comes from drivingType when the answer arrives, not when the picture was chosen.
     * Any value other than 1 fills the back slot. Hiding the camera overlay uncovers the loaded
     * image, and a second upload for the same side replaces the earlier entity.
     */
    @Override
    public void setUploadImg(UploadEntity uploadEntity) {
        if (drivingType == 1) {
            frontUploadEntity = uploadEntity;
            llCameraFront.setVisibility(View.GONE);
            HImageLoader.loadImage(this, uploadEntity.previewUrl, ivDrivingFront);
        } else {
            reverseUploadEntity = uploadEntity;
            llCameraReverse.setVisibility(View.GONE);
            HImageLoader.loadImage(this, uploadEntity.previewUrl, ivDrivingReverse);
        }
    }

    /**
     * Called by the presenter after an add or edit; closing the screen is the only follow-up here.
     */
    @Override
    public void submitFeedback() {
        finish();
    }

    @Override
    public void drivingLicenseInfo(DrivingInfoEntity drivingInfoEntity) {
        // The stored sides count as uploaded, so an edit can be saved without new photos.
        frontUploadEntity = new UploadEntity();
        frontUploadEntity.previewUrl = drivingInfoEntity.frontUrl;
        frontUploadEntity.filepath = drivingInfoEntity.front;
        llCameraFront.setVisibility(View.GONE);
        HImageLoader.loadImage(this, drivingInfoEntity.frontUrl, ivDrivingFront);

        reverseUploadEntity = new UploadEntity();
        reverseUploadEntity.previewUrl = drivingInfoEntity.backUrl;
        reverseUploadEntity.filepath = drivingInfoEntity.back;
        llCameraReverse.setVisibility(View.GONE);
        HImageLoader.loadImage(this, drivingInfoEntity.backUrl, ivDrivingReverse);

        etName.setText(drivingInfoEntity.name);
        etDrivingNum.setText(drivingInfoEntity.no);
    }

    /**
     * The image helper is released before the base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        choiceImageDealUtil.onDestroy();
        super.onDestroy();
    }

    /**
     * Codes 1 and 2 match the ones passed to requestMorePermissions below. The camera uses
     * ChoiceImageDealUtil.needPermission and the album uses needPermissions. With the permissions
     * granted, the camera or album opens straight away. A refusal shows the explanation dialog,
     * and the don't-ask case requests again with the same code. Any other code goes only to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CAMERA_REQUEST_CAMARA) {//拍照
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
                    PermissionUtils.requestMorePermissions(AddDriverActivity.this, ChoiceImageDealUtil.needPermission, CAMERA_REQUEST_CAMARA);
                }
            });
        } else if (requestCode == PICK_IMAGE_REQUEST_CAMARA) {//相册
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
                    PermissionUtils.requestMorePermissions(AddDriverActivity.this, ChoiceImageDealUtil.needPermissions, PICK_IMAGE_REQUEST_CAMARA);
                }
            });
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first. Every result is then handed to the image helper, which calls back only
        // when an image path is chosen.
        super.onActivityResult(requestCode, resultCode, data);
        choiceImageDealUtil.getChoiceImageUtil().onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String imagePath, boolean fromCamara) {
                super.onChoiceImage(imagePath, fromCamara);
                // Videos go up unchanged; pictures are compressed with Luban first.
                if (ValidatorString.isVideo(imagePath)) {
                    showProgress();
                    mPresenter.uploadImg(imagePath);
                } else {
                    luBan(imagePath);
                }
            }
        });
    }

    /**
     * Compresses one picture on the io thread into ConstantValues.IMAGE_PATH and uploads the
     * result; if compression fails, the original file is uploaded.
     */
    void luBan(String filePath) {
        // Flowable.just emits on the caller, and observeOn(io) moves the Luban map onto the io
        // thread. get(0) takes the single output for the single input. The try only covers
        // building and subscribing the chain; a compression error arrives in OnFail instead.
        // bindUntilEvent(DESTROY) drops the result once the activity is destroyed, so no upload
        // starts afterwards.
        try {
            Flowable.just(filePath)
                    .observeOn(Schedulers.io())
                    .map(s -> Luban.with(this)
                            .setTargetDir(ConstantValues.IMAGE_PATH)
                            .load(s)
                            .get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            // The progress indicator appears only after compression, back on the
                            // main thread, just before the upload request.
                            showProgress();
                            mPresenter.uploadImg(file.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException apiException) {
                            // The uncompressed original is uploaded, so a compression failure
                            // still lets the user attach the photo.
                            showProgress();
                            mPresenter.uploadImg(filePath);
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
        }
    }
}
