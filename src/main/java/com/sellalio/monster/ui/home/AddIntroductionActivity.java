/*
 * Lets the user write a guide post with a title, up to 200 characters of text, and either up to
 * four images or one video. It submits the post as new, or as an edit when an id above zero is
 * passed in. The image grid ends with an empty UploadEntity that acts as the add button. Picked
 * files pass through ChoiceImageDealUtil, images are compressed with Luban first, and the
 * presenter's upload result is inserted ahead of that slot. The type field marks video (1) or
 * images (2) and is sent with the post. For edits, the existing post is loaded and
 * setMyInfoRecommend fills the form.
 */
package com.sellalio.monster.ui.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.obvatec.common.uitls.ScreenUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.AddIntroductionAdapter;
import com.sellalio.monster.entity.MyInfoRecommendEntity;
import com.sellalio.monster.entity.UploadEntity;
import com.sellalio.monster.presenter.home.AddIntroductionPresenter;
import com.sellalio.monster.util.ChoiceImageDealUtil;
import com.sellalio.monster.util.PermissionUtils;
import com.sellalio.monster.util.SpannableStringUtils;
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
 * 攻略发布
 */
public class AddIntroductionActivity extends BaseActivity<AddIntroductionPresenter, AddIntroductionPresenter.View> implements AddIntroductionPresenter.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_image_title)
    TextView tvImageTitle;
    @BindView(R.id.rv_select_img)
    RecyclerView rvSelectImg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_content_text)
    EditText etContentText;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.et_title)
    EditText etTitle;
    private AddIntroductionAdapter mAddIntroductionAdapter;

    private ChoiceImageDealUtil choiceImageDealUtil;
    /**
     * Filled by the ARouter inject call from the Intent extra; a value of 0 or less means a new
     * post.
     */
    @Autowired
    int id;
    /**
     * Holds 2 for images or 1 for video. onActivityResult sets it when a file is picked, and
     * onFail sets it back to 2.
     */
    private int type = 2;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_add_introduction);
        // Views must be bound before anything below touches them, and inject must run before the
        // id check at the end of this method.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("攻略发布");
        bindUiStatus(6);
        choiceImageDealUtil = new ChoiceImageDealUtil(this);

        tvTitle.setText(SpannableStringUtils.getBuilder("*").setForegroundColor(ContextCompat.getColor(this, R.color.color_FF0000))
                .append("请输入标题").create());
        tvContentTitle.setText(SpannableStringUtils.getBuilder("*").setForegroundColor(ContextCompat.getColor(this, R.color.color_FF0000))
                .append("请输入您想说的").create());
        tvImageTitle.setText(SpannableStringUtils.getBuilder("*").setForegroundColor(ContextCompat.getColor(this, R.color.color_FF0000))
                .append("请上传照片/视频")
                .append("(不超过4张)")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_B9B9B9))
                .create());

        etContentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The counter shows the trimmed length. Above 200, the text is replaced by its first
            // 200 trimmed characters; that setText fires this watcher again, which then shows
            // "200/200".
            @Override
            public void afterTextChanged(Editable s) {
                if (etContentText.getText().toString().trim().length() <= 200) {
                    tvContentNum.setText(String.format("%s/200", etContentText.getText().toString().trim().length()));
                } else {
                    etContentText.setText(etContentText.getText().toString().trim().substring(0, 200));
                }
            }
        });

        initAdapter();
        // Editing an existing post: its fields arrive later through setMyInfoRecommend.
        if (id > 0) {
            mPresenter.myInfoRecommend(id);
        }
    }


    private void initAdapter() {
        // Four columns with 8dp spacing, matching the four-image limit.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSelectImg.setLayoutManager(layoutManager);
        rvSelectImg.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtil.dip2px(this, 8.0F), false));

        mAddIntroductionAdapter = new AddIntroductionAdapter();
        rvSelectImg.setAdapter(mAddIntroductionAdapter);
        // The single empty entry is the add slot; it has no previewUrl, which is how the click
        // listener recognises it.
        List<UploadEntity> list = new ArrayList<>();
        list.add(new UploadEntity());
        mAddIntroductionAdapter.setNewData(list);
        mAddIntroductionAdapter.notifyDataSetChanged();
        mAddIntroductionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only entries without a previewUrl, meaning the add slot, open the picker; tapping an
            // uploaded item does nothing here.
            if (TextUtils.isEmpty(mAddIntroductionAdapter.getItem(position).previewUrl)) {
                if (type == 1) {
                    toast("只能选择一个视频");
                } else {
                    // A size of 5 means four uploads plus the add slot, so a fifth image is
                    // refused; with type 1, any further pick is refused.
                    if (type == 2 && mAddIntroductionAdapter.getData().size() >= 5) {
                        toast("只能选择四个图片");
                    } else {
                        choiceImageDealUtil.showSelectDialog();
                    }
                }
            }

        });
    }

    @OnClick(R.id.tv_submit)
    public void submit() {

        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题");
            return;
        }

        String content_text = etContentText.getText().toString().trim();
        if (TextUtils.isEmpty(content_text)) {
            toast("请输入您想说的");
            return;
        }

        List<UploadEntity> data = mAddIntroductionAdapter.getData();
        // More than one entry means at least one upload besides the add slot.
        if (data != null && data.size() > 1) {
            List<String> images = new ArrayList<>();
            for (UploadEntity entity : data) {
                // The add slot has no previewUrl and is skipped; each other entry contributes its
                // filepath, not its preview.
                if (!TextUtils.isEmpty(entity.previewUrl)) {
                    images.add(entity.filepath);
                }

            }

            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("title", title);
            params.put("content", content_text);
            params.put("images", images);
            // Editing sends the same fields plus the id; otherwise a new post is created.
            if (id > 0) {
                params.put("id", id);
                mPresenter.editRecommend(params);
            } else {
                mPresenter.guideSubmit(params);
            }

        } else {
            toast("请上传照片/视频(不超过4张)");
        }

    }


    @Override
    protected Class getPresenterClass() {
        return AddIntroductionPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return AddIntroductionPresenter.View.class;
    }


    @Override
    public void setUploadImg(UploadEntity entity) {
        // Inserting at index 0 keeps the add slot last.
        mAddIntroductionAdapter.getData().add(0, entity);
        mAddIntroductionAdapter.notifyDataSetChanged();
    }

    @Override
    public void guideSubmitSuccess() {
        finish();
    }

    @Override
    public void onFail() {
        // After a failed upload, type goes back to images, so a failed video pick no longer blocks
        // further picks.
        type = 2;
    }

    @Override
    public void setMyInfoRecommend(MyInfoRecommendEntity entity) {
        etTitle.setText(entity.title);
        etContentText.setText(entity.content);
        tvContentNum.setText(String.format("%s/200", etContentText.getText().toString().trim().length()));
        // The server's type decides whether one video entry or the image entries are restored.
        type = entity.type;
        if (entity.type == 1) {
            UploadEntity uploadEntity = new UploadEntity();
            uploadEntity.previewUrl = entity.videoCoverUrl;
            uploadEntity.filepath = entity.videoUrl;
            mAddIntroductionAdapter.getData().add(0, uploadEntity);
        } else {
            // Walking backwards while inserting at index 0 keeps the server order: for images a,
            // b, c, inserting c, then b, then a gives a, b, c, add slot. Preview i is paired with
            // image i.
            for (int i = entity.images.size() - 1; i >= 0; i--) {
                UploadEntity uploadEntity = new UploadEntity();
                uploadEntity.previewUrl = entity.imagesPreview.get(i);
                uploadEntity.filepath = entity.images.get(i);
                mAddIntroductionAdapter.getData().add(0, uploadEntity);
            }
        }

        mAddIntroductionAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        choiceImageDealUtil.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 is the album request (needPermissions), and code 1 is the camera request
        // (needPermission). On a grant the picker opens, on a plain denial a dialog is shown, and
        // in the "don't ask" case the same permissions are requested again with the same code.
        switch (requestCode) {
            case 2:
                PermissionUtils.onRequestMorePermissionsResult(this, ChoiceImageDealUtil.needPermissions, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        choiceImageDealUtil.getChoiceImageUtil().ChoiceFromAlbum(1, false);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        choiceImageDealUtil.showReqPermissionsDialog(1);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        PermissionUtils.requestMorePermissions(AddIntroductionActivity.this, ChoiceImageDealUtil.needPermissions, 2);

                    }
                });
                break;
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
                        PermissionUtils.requestMorePermissions(AddIntroductionActivity.this, ChoiceImageDealUtil.needPermission, 1);

                    }
                });
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker utility resolves the result into a file path and hands it to onChoiceImage.
        choiceImageDealUtil.getChoiceImageUtil().onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean fromCamera) {
                super.onChoiceImage(path, fromCamera);
                // Videos are uploaded as they are, with type 1. Images are compressed first, and
                // type becomes 2 at once, even though the upload starts later once compression
                // finishes.
                if (ValidatorString.isVideo(path)) { //如果是视频，不需要鲁班压缩
                    showProgress();
                    type = 1;
                    mPresenter.uploadImg(path);
                } else {
                    luBan(path);
                    type = 2;
                }

            }

        });

    }

    /**
     * Compresses the image on an io thread into IMAGE_PATH and uploads the first resulting file on
     * the main thread. If compression fails, the original path is uploaded instead. Results that
     * arrive after the activity is destroyed are dropped. The catch only covers exceptions thrown
     * while the chain is being built.
     */
    void luBan(String path) {
        try {
            Flowable.just(path)
                    .observeOn(Schedulers.io())
                    .map(s -> Luban.with(this).setTargetDir(ConstantValues.IMAGE_PATH).load(s).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            showProgress();
                            mPresenter.uploadImg(file.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            showProgress();
                            mPresenter.uploadImg(path);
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
