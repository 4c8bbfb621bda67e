/*
 * Screen where the user rates an order, writes a review and attaches photos, then submits it
 * through PublishEvaluationPresenter. Setup binds views, injects the order id, shows a grid whose
 * single blank tile opens the image picker, and asks the presenter for the order's details, which
 * setOrderInfo displays. Picked files come back through onActivityResult, are compressed by luBan
 * unless they are videos, and are uploaded; setUploadImg prepends each entity it receives ahead of
 * the blank tile. onClick collects the text, three ratings and the uploaded file paths into a map
 * for commentSubmit, and submitFinish closes the screen.
 */
package com.sellalio.monster.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.widget.luban.Luban;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.constant.ConstantValues;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.obvatec.common.uitls.ScreenUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.AddIntroductionAdapter;
import com.sellalio.monster.entity.OrderDetailEntity;
import com.sellalio.monster.entity.UploadEntity;
import com.sellalio.monster.presenter.home.PublishEvaluationPresenter;
import com.sellalio.monster.util.ChoiceImageDealUtil;
import com.sellalio.monster.util.PermissionUtils;
import com.sellalio.monster.util.ValidatorString;
import com.sellalio.monster.widget.GridSpacingItemDecoration;
import com.sellalio.monster.widget.photo.ChoiceImageCallBack;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发表评价
 */
public class PublishEvaluationActivity extends BaseActivity<PublishEvaluationPresenter, PublishEvaluationPresenter.View> implements PublishEvaluationPresenter.View {
    /**
     * Set from the "orderId" intent extra by the ARouter injection in initViews. It is used for
     * the detail request and sent as "order_id" with the review, and stays null if the extra is
     * absent.
     */
    String orderId;
    @BindView(R.id.rv_add_img)
    RecyclerView rvAddImg;
    @BindView(R.id.iv_order_car)
    ImageView ivOrderCar;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.bar_score)
    AppCompatRatingBar barScore;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bar_service_score)
    AppCompatRatingBar barServiceScore;
    @BindView(R.id.bar_car_service_score)
    AppCompatRatingBar barCarServiceScore;
    /**
     * Backs the photo grid; its data ends with one blank UploadEntity acting as the add tile, and
     * uploaded images are inserted before it.
     */
    private AddIntroductionAdapter mAddIntroductionAdapter;
    /**
     * Created in initViews and released in onDestroy; the picker dialog, the permission dialogs
     * and the camera or album result handling all go through it.
     */
    private ChoiceImageDealUtil choiceImageDealUtil;

    @Override
    protected void initViews() {
        // Binding must follow setAbContentView so the ids resolve. Injection must come before
        // orderInfo below, or orderId would still be null when the request is made.
        setAbContentView(R.layout.activity_publish_evaluation);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        bindUiStatus(6);
        setTitleText("发表评价");

        // Must exist before initAdapter, whose item click uses it.
        choiceImageDealUtil = new ChoiceImageDealUtil(this);

        initAdapter();
        mPresenter.orderInfo(orderId);

    }

    private void initAdapter() {
        // Four columns, with the same span count passed to the decoration so the spacing lines up.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvAddImg.setLayoutManager(manager);
        rvAddImg.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtil.dip2px(this, 8), false));

        mAddIntroductionAdapter = new AddIntroductionAdapter();
        rvAddImg.setAdapter(mAddIntroductionAdapter);

        // Seeds the grid with one blank UploadEntity; as long as its previewUrl stays empty,
        // clicking it opens the picker and onClick skips it.
        ArrayList<UploadEntity> list = new ArrayList<>();
        list.add(new UploadEntity());
        mAddIntroductionAdapter.setNewData(list);
        mAddIntroductionAdapter.notifyDataSetChanged();

        mAddIntroductionAdapter.setOnItemClickListener((adapter, view, position) -> {
            UploadEntity item = mAddIntroductionAdapter.getItem(position);
            // Only items without a preview open the picker; clicking an image that is already
            // uploaded does nothing.
            if (TextUtils.isEmpty(item.previewUrl)) {
                //选择
                choiceImageDealUtil.showSelectDialog();
            }
        });
    }

    @OnClick(R.id.tv_publish_evaluation)
    public void onClick() {
        // If the trimmed text is empty, a toast is shown and nothing is submitted; the ratings and
        // images are not checked.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入评价");
            return;
        }

        //上传图片路径
        List<String> images = new ArrayList<>();
        // Items are chosen by previewUrl but contribute filepath. Because setUploadImg inserts at
        // index 0, the list runs newest first: data [B, A, blank] gives images [B.filepath,
        // A.filepath]. With only the blank tile, an empty list is sent.
        List<UploadEntity> data = mAddIntroductionAdapter.getData();
        for (UploadEntity datum : data) {
            if (!TextUtils.isEmpty(datum.previewUrl)) {
                images.add(datum.filepath);
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("content", content);
        // The ratings go in as the floats the bars report, not rounded.
        map.put("service_score", barServiceScore.getRating());
        map.put("car_service_score", barCarServiceScore.getRating());
        map.put("score", barScore.getRating());
        map.put("images", images);

        mPresenter.commentSubmit(map);
    }

    @Override
    protected Class getPresenterClass() {
        return PublishEvaluationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return PublishEvaluationPresenter.View.class;
    }


    @Override
    public void setOrderInfo(OrderDetailEntity info) {
        // Reads only the car image and name from info.car.
        HImageLoader.loadImage(this, info.car.image, ivOrderCar);
        tvOrderName.setText(info.car.name);
    }

    @Override
    public void setUploadImg(UploadEntity entity) {
        // Inserting at index 0 keeps the blank add tile last, and the whole grid is then redrawn.
        // No limit on the number of images is applied here.
        mAddIntroductionAdapter.getData().add(0, entity);
        mAddIntroductionAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        choiceImageDealUtil.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 is the camera path and 2 the album path, the same codes this method uses when it
        // asks again. The two cases mirror each other: when one source's permission is refused,
        // the dialog offers the other source.
        switch (requestCode) {
            case 1:
                //相机
                PermissionUtils.onRequestMorePermissionsResult(this, ChoiceImageDealUtil.needPermission
                        , new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                choiceImageDealUtil.getChoiceImageUtil().ChoiceFromCamara(false);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                //不能打开相机,但可以打开相册
                                choiceImageDealUtil.showReqPermissionsDialog(2);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                // In the refused-and-don't-ask case, the same permissions are
                                // requested again with the same code, so the answer comes back to
                                // this case.
                                PermissionUtils.requestMorePermissions(PublishEvaluationActivity.this, ChoiceImageDealUtil.needPermission
                                        , 1);
                            }
                        });
                break;

            case 2:
                //相册
                PermissionUtils.onRequestMorePermissionsResult(this, ChoiceImageDealUtil.needPermissions
                        , new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                choiceImageDealUtil.getChoiceImageUtil().ChoiceFromAlbum(1, false);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                //不能打开相册,但可以打开相机
                                choiceImageDealUtil.showReqPermissionsDialog(1);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                PermissionUtils.requestMorePermissions(PublishEvaluationActivity.this, ChoiceImageDealUtil.needPermissions
                                        , 2);
                            }
                        });

                break;

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is passed to the picker helper together with
        // the callback below.
        super.onActivityResult(requestCode, resultCode, data);
        choiceImageDealUtil.getChoiceImageUtil().onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean fromCamera) {
                super.onChoiceImage(path, fromCamera);
                // Paths that ValidatorString.isVideo accepts are uploaded as they are and skip
                // compression. Any other path goes through luBan, which starts the upload itself.
                if (ValidatorString.isVideo(path)) {
                    showProgress();
                    mPresenter.uploadImg(path);
                    return;
                }
                luBan(path);
            }
        });
    }

    /**
     * 压缩
     */
    @SuppressLint("CheckResult")
    void luBan(String data) {
        // Compresses one image on the io scheduler into ConstantValues.IMAGE_PATH and uploads it
        // on the main thread. bindUntilEvent ends the chain on DESTROY, so no upload starts after
        // the screen is gone. OnFail falls back to uploading the original path.
        try {
            Flowable.just(data)
                    .observeOn(Schedulers.io())
                    .map(s -> {
                        //返回压缩后的图片文件
                        return Luban.with(this)
                                //输出文件路径；压缩文件会存储在这个目录下面
                                .setTargetDir(ConstantValues.IMAGE_PATH)
                                //要压缩的文件路径
                                .load(s)
                                .get()
                                .get(0);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            // The progress indicator is shown before the upload on both the
                            // success and the fallback branch.
                            showProgress();
                            mPresenter.uploadImg(file.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            //压缩失败
                            showProgress();
                            mPresenter.uploadImg(data);
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        } catch (Exception e) {
            // This catch covers only exceptions thrown while building and subscribing the chain.
            // Errors in the compression step reach the subscriber instead.
            e.printStackTrace();
            hideProgress();
        }
    }

}
