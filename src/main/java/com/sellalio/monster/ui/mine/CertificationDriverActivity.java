/*
 * Driver-licence binding screen. When it opens it asks the presenter for licence data, and
 * drivingLicenseInfo fills both page images, the name and the number. Tapping either page's image
 * or camera area records that page in drivingType and opens an image picker. Permission and
 * activity results are routed to the picker helper, which returns the chosen path. That path is
 * compressed (unless it is video) and uploaded, and setUploadImg stores the result for the
 * recorded page. Finish checks both pages, the name and the number in turn, then posts them with
 * the stored file paths; submitFeedback closes the screen.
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

public class CertificationDriverActivity extends BaseActivity<AddDriverPresenter, AddDriverPresenter.View> implements AddDriverPresenter.View {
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
     * Each entry holds a server file path (sent on finish) and a preview URL; null means that page
     * is unset, which makes finishData stop with a prompt.
     */
    private UploadEntity frontUploadEntity,reverseUploadEntity;
    /**
     * Created in initViews and released in onDestroy; permission and activity results are routed
     * through it.
     */
    ChoiceImageDealUtil choiceImageDealUtil;

    /**
     * Request codes matched in onRequestPermissionsResult: 1 selects the camera branch and 2 the
     * album branch.
     */
    private  final int CAMERA_REQUEST_CAMARA = 1;
    private  final int PICK_IMAGE_REQUEST_CAMARA = 2;

    /**
     * Set just before the picker opens and read when the upload result arrives. Any value other
     * than 1, including the default 0, stores the result as the reverse page.
     */
    private int drivingType;//1-主页，2-副页


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_add_driver);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("绑定驾照");
        setTopLineGone();
        choiceImageDealUtil = new ChoiceImageDealUtil(this);
        bindUiStatus(6);
        // Requests any previously bound licence data as soon as the views exist.
        loadBaseData();


    }

    @Override
    public void loadBaseData() {
        mPresenter.certificationDrivingLicense();
    }

    @OnClick({R.id.iv_driving_front, R.id.ll_camera_front, R.id.iv_driving_reverse, R.id.ll_camera_reverse})
    public void onClick(View view) {
        // A page's image and its camera area share one branch, so tapping either one sets the same
        // page.
        switch (view.getId()) {
            case R.id.iv_driving_front:
            case R.id.ll_camera_front:
                drivingType=1;
                choiceImageDealUtil.showSelectDialog();
                break;
            case R.id.iv_driving_reverse:
            case R.id.ll_camera_reverse:
                drivingType=2;
                choiceImageDealUtil.showSelectDialog();

                break;
        }
    }

    @OnClick(R.id.tv_finish)
    public void finishData(){

        // Checks run in order: front, back, name, number. The first missing item shows a prompt
        // and nothing is posted.
        if(frontUploadEntity==null){
            toast("请选择驾照主页");
            return;
        }

        if(reverseUploadEntity==null){
            toast("请选择驾照副页");
            return;
        }

        String name=etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        String no=etDrivingNum.getText().toString().trim();
        if (TextUtils.isEmpty(no)) {
            toast("请输入驾驶证号码");
            return;
        }

        // Sends server file paths, not preview URLs; for example, after drivingLicenseInfo,
        // "front" carries drivingInfoEntity.front.
        Map<String,Object> params=new HashMap<>();
        params.put("name",name);
        params.put("no",no);
        params.put("front",frontUploadEntity.filepath);
        params.put("back",reverseUploadEntity.filepath);

        mPresenter.certificationDrivingLicensePost(params);
    }


    @Override
    protected Class getPresenterClass() {
        return AddDriverPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return AddDriverPresenter.View.class;
    }


    @Override
    public void setUploadImg(UploadEntity uploadEntity) {

        // The page is taken from drivingType when the result arrives, so the result goes to
        // whichever page was tapped most recently.
        if(drivingType==1){
            frontUploadEntity=uploadEntity;

            // Hides the camera prompt for this page once it has an image.
            llCameraFront.setVisibility(View.GONE);
            HImageLoader.loadImage(this, uploadEntity.previewUrl, ivDrivingFront);

        }else {
            reverseUploadEntity=uploadEntity;

            llCameraReverse.setVisibility(View.GONE);
            HImageLoader.loadImage(this, uploadEntity.previewUrl, ivDrivingReverse);

        }
    }

    @Override
    public void submitFeedback() {
        finish();
    }

    @Override
    public void drivingLicenseInfo(DrivingInfoEntity drivingInfoEntity) {
        // Builds both page entries from the stored licence, so finishData can pass without new
        // images. filepath takes back/front and previewUrl takes backUrl/frontUrl.
        reverseUploadEntity=new UploadEntity();
        reverseUploadEntity.previewUrl=drivingInfoEntity.backUrl;
        reverseUploadEntity.filepath=drivingInfoEntity.back;
        llCameraReverse.setVisibility(View.GONE);
        HImageLoader.loadImage(this, drivingInfoEntity.backUrl, ivDrivingReverse);

        frontUploadEntity=new UploadEntity();
        frontUploadEntity.previewUrl=drivingInfoEntity.frontUrl;
        frontUploadEntity.filepath=drivingInfoEntity.front;
        llCameraFront.setVisibility(View.GONE);
        HImageLoader.loadImage(this, drivingInfoEntity.frontUrl, ivDrivingFront);

        etName.setText(drivingInfoEntity.name);
        etDrivingNum.setText(drivingInfoEntity.no);
    }


    @Override
    protected void onDestroy() {
        // Releases the picker helper before the base class tears down.
        choiceImageDealUtil.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper checks the camera result. With permission it opens the camera; on
        // onUserHasAlreadyTurnedDown it shows the permission dialog with argument 2; in the
        // remaining callback it requests the same permissions again with code 1.
        if (requestCode == CAMERA_REQUEST_CAMARA ) {//拍照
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
                    PermissionUtils.requestMorePermissions(CertificationDriverActivity.this, ChoiceImageDealUtil.needPermission, CAMERA_REQUEST_CAMARA);
                }
            });

        } else if (requestCode == PICK_IMAGE_REQUEST_CAMARA) {//相册
            // This mirrors the camera branch but checks needPermissions instead of needPermission,
            // opens the album, passes 1 to the dialog and re-requests with code 2.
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
                    PermissionUtils.requestMorePermissions(CertificationDriverActivity.this, ChoiceImageDealUtil.needPermissions, PICK_IMAGE_REQUEST_CAMARA);
                }
            });
        }
        // The superclass still receives every result, including the two handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the picker helper; onChoiceImage receives the chosen file
        // path.
        choiceImageDealUtil.getChoiceImageUtil().onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String imagePath, boolean fromCamara) {
                super.onChoiceImage(imagePath, fromCamara);
                // Paths that ValidatorString reports as video are uploaded directly; all other
                // paths are compressed by luBan first.
                if(ValidatorString.isVideo(imagePath)){
                    showProgress();
                    mPresenter.uploadImg(imagePath);

                }else {
                    luBan(imagePath);
                }
            }
        });

    }


    /**
     * Compresses one image into ConstantValues.IMAGE_PATH, keeping the first output file, and
     * uploads the result. If the subscriber's OnFail runs instead, the original uncompressed path
     * is uploaded.
     */
    void luBan(String filePath) {
        try {
            // Because just emits synchronously, the first observeOn is what moves the compression
            // in map onto the io scheduler. The second observeOn brings the file back to the main
            // thread for the presenter call.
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
                            showProgress();
                            mPresenter.uploadImg(file.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException apiException) {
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
