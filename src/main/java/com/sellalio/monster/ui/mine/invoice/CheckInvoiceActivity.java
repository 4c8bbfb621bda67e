/*
 * Shows one invoice's details, fetched by the id that ARouter injects from the launching intent,
 * and lets the user preview, save or email its images. initViews binds the views, injects the id
 * and then asks the presenter for the invoice. The presenter answers through setInvoiceInfo, which
 * stores the entity and rebuilds allPaths from its image URLs. The preview button opens a viewer
 * over allPaths, the save button downloads each entry of allPaths with OkHttp and writes it to the
 * shared image collection, and the mailbox button sends the stored entity's id back to the
 * presenter. Both image actions see entries only after setInvoiceInfo has run with status 1.
 */
package com.sellalio.monster.ui.mine.invoice;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.ImagesEntity;
import com.sellalio.monster.entity.InvoiceInfoEntity;
import com.sellalio.monster.presenter.mine.invoice.CheckInvoicePresenter;
import com.sellalio.monster.ui.dialog.CustomDialog;
import com.sellalio.monster.util.ChoiceImageDealUtil;
import com.sellalio.monster.util.PermissionUtils;
import com.sellalio.monster.widget.xpop.GlideImageLoader;
import com.sellalio.monster.widget.xpop.XPopup;
import com.sellalio.monster.widget.xpop.core.ImageVideoViewerPopupView;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Route(path = "/ui/mine/invoice/CheckInvoiceActivity")
public class CheckInvoiceActivity extends BaseActivity<CheckInvoicePresenter, CheckInvoicePresenter.View>
        implements CheckInvoicePresenter.View {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_title_type_name)
    TextView tvTitleTypeName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_invoice_price)
    TextView tvInvoicePrice;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_click_preview)
    TextView tvClickPreview;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.tv_contact_merchants)
    TextView tvContactMerchants;
    @BindView(R.id.tv_sending_mailbox)
    TextView tvSendingMailbox;
    @BindView(R.id.tv_save_invoice)
    TextView tvSaveInvoice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    /**
     * Filled by the ARouter injector from the "id" extra; stays 0 if the intent carries none.
     */
    @Autowired(name = "id")
    int id;
    /**
     * Viewer and download list, with one image-only entry per invoice image URL; empty until an
     * invoice with status 1 arrives.
     */
    private List<ImagesEntity> allPaths = new ArrayList<>();
    /**
     * Last invoice delivered by the presenter; null until the first response, which the mailbox
     * click checks for.
     */
    private InvoiceInfoEntity mInvoiceInfoEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_check_invoice);
        ButterKnife.bind(this);
        // Injection has to come before loadBaseData, which sends id to the presenter; otherwise
        // the request would carry the default 0.
        ARouter.getInstance().inject(this);
        setTitleText("查看发票");
        setTopLineGone();
        bindUiStatus(1);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Requests the invoice for the injected id; the result comes back through setInvoiceInfo.
        mPresenter.invoiceInfo(id);
    }

    @OnClick({R.id.tv_click_preview, R.id.tv_save_invoice, R.id.tv_sending_mailbox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_click_preview:
                // Opens the XPopup viewer at index 0 over allPaths, with no source view to animate
                // from, and loads the pictures through Glide.
                new XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .asImageVideoViewer(null, 0,
                                allPaths, false, false, -1, -1, -1, false, new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {

                                    }
                                }, new GlideImageLoader())
                        .show();
                break;
            case R.id.tv_save_invoice:
                // Saving needs the permissions in ChoiceImageDealUtil.needPermissions; once they
                // are granted, every entry in allPaths is downloaded.
                PermissionUtils.onRequestMorePermissionsResult(this, ChoiceImageDealUtil.needPermissions,
                        new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {

                                // Starts one independent asynchronous download per image, so three
                                // images mean three requests and three show/hide pairs of the
                                // progress indicator.
                                for (int i = 0; i < allPaths.size(); i++) {
                                    downloadImage(allPaths.get(i).img);
                                }
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                // After a refusal, explains why the permission is needed and
                                // offers to open the app settings.
                                showReqPermissionsDialog();
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                // Asks the system for the same permissions again with request code
                                // 2.
                                PermissionUtils.requestMorePermissions(CheckInvoiceActivity.this,
                                        ChoiceImageDealUtil.needPermissions, 2);
                            }
                        });
                break;
            case R.id.tv_sending_mailbox:
                // Stops a click that comes before the presenter has delivered an invoice.
                if (mInvoiceInfoEntity == null) {
                    return;
                }
                mPresenter.sendEmail(mInvoiceInfoEntity.id);
                break;
        }
    }

    /**
     * 显示弹框权限申请
     */
    public void showReqPermissionsDialog() {
        // The negative button, labelled 确定, opens the app settings and closes the dialog; the
        // positive one, labelled 取消, only closes it.
        new CustomDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(this.getResources().getString(R.string.need_write_tips))
                .setNegativeButton("确定", (dialog, which) -> {
                    PermissionUtils.toAppSetting(this);
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    protected Class getPresenterClass() {
        return CheckInvoicePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return CheckInvoicePresenter.View.class;
    }

    @Override
    public void setInvoiceInfo(InvoiceInfoEntity invoiceInfoEntity) {
        mInvoiceInfoEntity = invoiceInfoEntity;
        // Status 1 shows the done icon, the image area and the save and send buttons, and loads
        // the images; any other status, such as 0, hides those three views and leaves allPaths as
        // it was.
        if (invoiceInfoEntity.status == 1) {
            ivStatus.setImageResource(R.mipmap.icon_invoice_done);
            viewTop.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_ff97df9a_ff4bbd78));
            llImage.setVisibility(View.VISIBLE);
            tvSaveInvoice.setVisibility(View.VISIBLE);
            tvSendingMailbox.setVisibility(View.VISIBLE);
            // The first image becomes a thumbnail with corner radius 10, and with three images the
            // count label reads 共3张.
            if (invoiceInfoEntity.images != null && invoiceInfoEntity.images.size() > 0) {
                HImageLoader.loadAsCorner(this, invoiceInfoEntity.images.get(0), ivImage, 10);
                tvImageNum.setText(String.format("共%s张", invoiceInfoEntity.images.size()));
            }
            // A fresh list replaces the old one, so a repeated delivery does not duplicate
            // entries.
            allPaths = new ArrayList<>();
            if (invoiceInfoEntity.images != null) {
                for (int i = 0; i < invoiceInfoEntity.images.size(); i++) {
                    ImagesEntity imagesEntity = new ImagesEntity();
                    imagesEntity.img = invoiceInfoEntity.images.get(i);
                    // Each entry is marked as an image with an empty video URL.
                    imagesEntity.isimg = true;
                    imagesEntity.videourl = "";
                    allPaths.add(imagesEntity);
                }
            }
        } else {
            ivStatus.setImageResource(R.mipmap.icon_invoice_being);
            viewTop.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_ffff8a16_ffffc365));
            llImage.setVisibility(View.GONE);
            tvSaveInvoice.setVisibility(View.GONE);
            tvSendingMailbox.setVisibility(View.GONE);
        }
        // These fields are filled for every status; the price appears twice, once with the 开票金额
        // prefix.
        tvPrice.setText(String.format("开票金额:%s", invoiceInfoEntity.price));
        tvStatus.setText(invoiceInfoEntity.statusName);

        tvEmail.setText(invoiceInfoEntity.email);
        tvInvoicePrice.setText(invoiceInfoEntity.price);
        tvTitle.setText(invoiceInfoEntity.title);
        tvTypeName.setText(invoiceInfoEntity.typeName);
        tvTitleTypeName.setText(invoiceInfoEntity.titleTypeName);

    }

    /**
     * Starts an asynchronous request. The progress indicator is hidden from the response callback;
     * a failed download, an error status or a body that is no picture says 保存失败.
     */
    private void downloadImage(String urlString) {
        showProgress();
        // 构造okhttp对象
        OkHttpClient client = new OkHttpClient();
        // 实例化request
        Request request = new Request.Builder().url(urlString).build();
        // 生成call对象
        Call call = client.newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread, which is why onFailure posts its
        // UI work through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    hideProgress();
                    toast("保存失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // 获取bitmap并保存到相册
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                String type = String.valueOf(response.body().contentType());
                long imgLength = response.body().contentLength();
                // Closing releases the response for both outcomes; the bitmap has already been
                // decoded from the stream by this point.
                response.close();
                // A non-success status and an undecodable body both yield null, and both are
                // reported through the same onFailure path as a network error.
                if (bitmap == null) {
                    onFailure(call, new IOException("no picture"));
                    return;
                }
                // Writes the decoded image into the media store while still on the callback
                // thread.
                saveBitmap(mContext, bitmap);
                hideProgress();
            }
        });
    }

    /**
     * Creates a row in the external images collection under DCIM/Camera, with a fixed display name
     * and a title built from the current milliseconds, then streams the bitmap into it as PNG.
     */
    public void saveBitmap(Context context, Bitmap bitmap) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "This is an image");
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "Image.png");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.Images.Media.TITLE, System.currentTimeMillis() + ".png");
        // RELATIVE_PATH is a MediaStore column available from Android 10 onward.
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");

        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        Uri insertUri = resolver.insert(external, contentValues);
        // If the resolver cannot create the row, nothing is written and the caller is not told.
        if (insertUri != null) {
            OutputStream os = null;

            try {
                os = resolver.openOutputStream(insertUri);
                // PNG is lossless, so the quality argument 90 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
            } catch (IOException e) {
                // A failed open or write is only logged; the row inserted above stays.
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
