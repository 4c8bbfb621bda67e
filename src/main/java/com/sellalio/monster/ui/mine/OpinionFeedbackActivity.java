/*
 * Collects a feedback report made of one type label, text, at least one image or video, and a
 * mobile number, then hands it to OpinionFeedbackPresenter. initViews asks the presenter for
 * types, which come back through setFeedbackTypes. Picked media flows from onActivityResult,
 * through optional Luban compression in luBan, to presenter.uploadImg, and the result returns
 * through setUploadImg into the adapter list. The list keeps an empty entry at its end that opens
 * the picker. submit checks the fields in screen order, and the presenter's submitFeedback
 * callback closes the activity.
 */
package com.sellalio.monster.ui.mine;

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

import com.common.widget.luban.Luban;
import com.common.widget.recordlabel.LabelLayoutView;
import com.common.widget.recordlabel.RecordLabel;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.constant.ConstantValues;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.obvatec.common.uitls.ScreenUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.AddIntroductionAdapter;
import com.sellalio.monster.entity.FeedbackTypesEntity;
import com.sellalio.monster.entity.UploadEntity;
import com.sellalio.monster.presenter.mine.OpinionFeedbackPresenter;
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

public class OpinionFeedbackActivity extends BaseActivity<OpinionFeedbackPresenter, OpinionFeedbackPresenter.View> implements OpinionFeedbackPresenter.View {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.m_label_view)
    LabelLayoutView mLabelView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_content_text)
    EditText etContentText;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.rv_select_img)
    RecyclerView rvSelectImg;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_image_title)
    TextView tvImageTitle;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;

    private AddIntroductionAdapter mAddIntroductionAdapter;
    private List<UploadEntity> mUploadList;
    /**
     * Created in initViews and shared by the picker dialog, permission results and activity
     * results; it is released in onDestroy.
     */
    private ChoiceImageDealUtil choiceImageDealUtil;


    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up
        // inside it.
        setAbContentView(R.layout.activity_opinion_feedback);
        ButterKnife.bind(this);
        setTitleText("意见反馈");
        setTopLineGone();
        bindUiStatus(6);
        choiceImageDealUtil = new ChoiceImageDealUtil(this);

        // Each title gets a leading asterisk in color_ff0d0d followed by its prompt, marking all
        // four inputs as required.
        tvTypeTitle.setText(SpannableStringUtils.getBuilder("*").setForegroundColor(ContextCompat.getColor(this, R.color.color_ff0d0d)).append("请选择你遇到的问题类型").create());
        tvContentTitle.setText(SpannableStringUtils.getBuilder("*").setForegroundColor(ContextCompat.getColor(this, R.color.color_ff0d0d)).append("请输入您想说的").create());
        tvImageTitle.setText(SpannableStringUtils.getBuilder("*").setForegroundColor(ContextCompat.getColor(this, R.color.color_ff0d0d)).append("请上传照片/视频(不超过4张)").create());
        tvPhoneTitle.setText(SpannableStringUtils.getBuilder("*").setForegroundColor(ContextCompat.getColor(this, R.color.color_ff0d0d)).append("请输入你的反馈手机号").create());

        etContentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed length, so surrounding spaces are ignored; for example, "
                // hello " shows "5/200".
                if (etContentText.getText().toString().trim().length() <= 200) {
                    tvContentNum.setText(String.format("%s/200", etContentText.getText().toString().trim().length()));
                } else {
                    // Past 200 trimmed characters, the text is replaced by its first 200. Setting
                    // the text fires afterTextChanged again, and that pass updates the counter to
                    // 200/200.
                    etContentText.setText(etContentText.getText().toString().trim().substring(0, 200));
                }
            }
        });

        initAdapter();
        // Types are requested only after the views and adapter exist, since the reply fills
        // mLabelView.
        mPresenter.feedbackTypes();
    }

    private void initAdapter() {
        // Four columns with 8dp gaps, converted to pixels, between cells and none on the outer
        // edges.
        GridLayoutManager grid = new GridLayoutManager(this, 4);
        grid.setOrientation(RecyclerView.VERTICAL);
        rvSelectImg.setLayoutManager(grid);
        int spanCount = 4;
        int spacing = ScreenUtil.dip2px(this, 8);
        boolean includeEdge = false;
        rvSelectImg.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mAddIntroductionAdapter = new AddIntroductionAdapter();
        rvSelectImg.setAdapter(mAddIntroductionAdapter);
        mUploadList = new ArrayList<>();
        // This single empty UploadEntity is the add tile; uploaded entries are inserted in front
        // of it.
        mUploadList.add(new UploadEntity());
        mAddIntroductionAdapter.setNewData(mUploadList);
        mAddIntroductionAdapter.notifyDataSetChanged();
        mAddIntroductionAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            UploadEntity info = mAddIntroductionAdapter.getItem(position);
            // Only an entry without a previewUrl, that is the add tile, opens the picker; tapping
            // an uploaded item does nothing.
            if (TextUtils.isEmpty(info.previewUrl)) {
                choiceImageDealUtil.showSelectDialog();
            }
        });

    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // Each check shows its prompt and returns at the first failure, so nothing reaches the
        // presenter until all of them pass.
        RecordLabel signleChooseModel = mLabelView.getSignleChooseModel();
        if (signleChooseModel == null) {
            toast("请选择你遇到的问题类型");
            return;
        }
        String content = etContentText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入您想说的");
            return;
        }
        List<UploadEntity> data = mAddIntroductionAdapter.getData();
        // A size of 1 means only the add tile is present; one upload plus the tile gives a size of
        // 2, which passes.
        if (data == null || data.size() <= 1) {
            toast("请上传照片/视频(不超过4张)");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入你的反馈手机号");
            return;
        }
        if (!ValidatorString.isMobile(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        List<String> photos = new ArrayList<>();
        // Sends the filepath of every entry that has a preview, which skips the add tile; for
        // example, [A, B, tile] becomes [A.filepath, B.filepath].
        for (UploadEntity info : data) {
            if (!TextUtils.isEmpty(info.previewUrl)) {
                photos.add(info.filepath);
            }
        }
        // The request body holds type_id from the chosen label, the trimmed content, the mobile
        // number, and photos as a list of paths.
        Map<String, Object> map = new HashMap<>();
        map.put("type_id", signleChooseModel.getId());
        map.put("content", content);
        map.put("mobile", phone);
        map.put("photos", photos);
        mPresenter.submitFeedback(map);
    }


    @Override
    protected Class getPresenterClass() {
        return OpinionFeedbackPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return OpinionFeedbackPresenter.View.class;
    }

    @Override
    public void setFeedbackTypes(List<FeedbackTypesEntity> feedbackTypes) {
        // Labels keep the server order: each gets its list index as position and the entity id,
        // which submit later reads back as type_id.
        List<RecordLabel> mGenres = new ArrayList<>();
        for (int i = 0; i < feedbackTypes.size(); i++) {
            RecordLabel recordLabel = new RecordLabel();
            recordLabel.setTextValue(feedbackTypes.get(i).name);
            recordLabel.setPosition(i);
            recordLabel.setId(feedbackTypes.get(i).id);
            recordLabel.setClick(true);
            mGenres.add(recordLabel);
        }
        mLabelView.setStringList(mGenres);
    }

    @Override
    public void setUploadImg(UploadEntity uploadEntity) {
        // Inserting at index 0 keeps the add tile last and shows the newest upload first.
        mAddIntroductionAdapter.getData().add(0, uploadEntity);
        mAddIntroductionAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitFeedback() {
        // Called by the presenter once submission succeeds, and closes the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The picker helper is released before the superclass teardown.
        choiceImageDealUtil.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 handles the camera with needPermission, and code 2 handles the album with
        // needPermissions. Each callback opens the source, shows the explanation dialog, or asks
        // again with the same code, so the answer returns here.
        switch (requestCode) {
            case 1://拍照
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
                        PermissionUtils.requestMorePermissions(OpinionFeedbackActivity.this, ChoiceImageDealUtil.needPermission,
                                1);
                    }
                });
                break;
            case 2://从相册选择图片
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
                        PermissionUtils.requestMorePermissions(OpinionFeedbackActivity.this, ChoiceImageDealUtil.needPermissions,
                                2);
                    }
                });
                break;
            default:
                break;
        }
        // Runs for every request code after the local handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Videos are uploaded with their original path, while any other picked file is compressed
        // first.
        choiceImageDealUtil.getChoiceImageUtil().onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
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

    void luBan(String path) {
        try {
            // Luban compression runs on the io scheduler, writes into ConstantValues.IMAGE_PATH,
            // and takes the first file of the result list.
            Flowable<File> fileFlowable = Flowable.just(path)//压缩
                    .observeOn(Schedulers.io())
                    .map(imagePath -> Luban.with(OpinionFeedbackActivity.this)
                            .setTargetDir(ConstantValues.IMAGE_PATH)
                            .load(imagePath)                            //传人要压缩的图片列表
                            .get()                              //启动压缩
                            .get(0));
            // The result is delivered on the main thread, and the chain is disposed at DESTROY so
            // it never calls back into a finished activity.
            fileFlowable.observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            showProgress();
                            mPresenter.uploadImg(file.getAbsolutePath());
                        }

                        // If compression fails, the original path is uploaded instead, so a picked
                        // image is still sent.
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
            // Covers exceptions thrown while the chain is being set up, and hides any progress
            // indicator.
            e.printStackTrace();
            hideProgress();
        }
    }
}
