/*
 * Detail screen for one recommended guide, with a two-column grid of other guides below it. The
 * detail shows the author, text, like state and a banner of images or a video cover. initViews
 * injects the "id" extra, sets up the grid and asks the presenter for that guide and for the
 * recommendation list; the answers arrive in setRecommendGuideInfo and guideRecommend. Tapping a
 * grid item changes id and reloads the detail in place. A like triggers setGuideDoLike, which
 * fetches the detail again so the icon and count come from fresh data.
 */
package com.sellalio.monster.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.widget.CircleImageView;
import com.common.widget.banner.MZBannerView;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.uitls.ScreenUtil;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.BannerViewHolder;
import com.sellalio.monster.adapter.RecommendationGuidelineAdapter;
import com.sellalio.monster.entity.ImagesEntity;
import com.sellalio.monster.entity.UserRecommendGuide;
import com.sellalio.monster.presenter.home.IntroductionDetailsPresenter;
import com.sellalio.monster.util.wxpay.Wxpay;
import com.sellalio.monster.widget.GridSpacingItemDecoration;
import com.sellalio.monster.widget.xpop.GlideImageLoader;
import com.sellalio.monster.widget.xpop.XPopup;
import com.sellalio.monster.widget.xpop.core.ImageVideoViewerPopupView;

import java.util.ArrayList;
import java.util.List;

public class IntroductionDetailsActivity extends BaseActivity<IntroductionDetailsPresenter, IntroductionDetailsPresenter.View>
        implements IntroductionDetailsPresenter.View {
    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.ll_add_introduction)
    LinearLayout llAddIntroduction;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_numbr)
    TextView tvNumbr;
    @BindView(R.id.m_z_banner_view)
    MZBannerView mZBannerView;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_number)
    TextView tvLikeNumber;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;


    /**
     * The guide shown: set from the "id" extra and by a tap on another guide in the grid. Likes
     * and the reload after a like use this value.
     */
    int id;
    private RecommendationGuidelineAdapter mGuidelineAdapter;
    /**
     * The last guide received. It stays null until the first setRecommendGuideInfo call, and share
     * does nothing while it is null.
     */
    private UserRecommendGuide mUserRecommendGuide;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_introduction_details);
        ButterKnife.bind(this);
        this.setTitleText("推荐攻略");
        bindUiStatus(6);

        // Injection must come before the first request, because userRecommendGuideInfo reads id.
        ARouter.getInstance().inject(this);

        initAdapter();
        mPresenter.userRecommendGuideInfo(id);
        mPresenter.guideRecommend();
    }

    /**
     * Sets up the banner from the given pages and starts it. It runs on every detail load,
     * including reloads after a like or a grid tap.
     */
    private void initBanner(List<ImagesEntity> allPaths) {
        // The counter starts at the first page; three images, for example, show 1/3.
        tvNumbr.setText(String.format("%s/%s", "1", allPaths.size()));
        // Looping is off when there is only one page, so a single image or video cover does not
        // wrap around.
        mZBannerView.setCanLoop(allPaths.size() > 1);//只有1张时禁止循环
        mZBannerView.setIndicatorVisible(true);
        mZBannerView.setClickable(true);
        mZBannerView.setBackgroundResource(R.color.transparent);

        // A tap opens a full-screen viewer on the same list at the tapped position. Its
        // source-view update callback does nothing.
        mZBannerView.setBannerPageClickListener((view, position) -> {
            new XPopup.Builder(IntroductionDetailsActivity.this)
                    .dismissOnBackPressed(true)
                    .asImageVideoViewer(null, position, allPaths, false, false, -1, -1, -1,
                            false, new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {

                                }
                            }, new GlideImageLoader())
                    .show();
        });

        mZBannerView.setIndicatorVisible(false);
        mZBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so one is added before display: the second of three
                // pages reads 2/3.
                tvNumbr.setText(String.format("%s/%s", position + 1, allPaths.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mZBannerView.setPages(allPaths, () -> new BannerViewHolder());

        //开始轮播
        mZBannerView.start();
    }

    /**
     * Sets up a two-column vertical grid of other guides, with an 8 dp gap converted to pixels by
     * ScreenUtil.dip2px.
     */
    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(gridLayoutManager);
        rvData.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dip2px(this, 8), false));

        mGuidelineAdapter = new RecommendationGuidelineAdapter();
        rvData.setAdapter(mGuidelineAdapter);

        // A tap replaces the shown guide in place. id changes so later likes target the new guide,
        // the detail is requested again, and the scroll view jumps back to the top.
        mGuidelineAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserRecommendGuide item = mGuidelineAdapter.getItem(position);
            id = item.id;
            mPresenter.userRecommendGuideInfo(id);
            nestedScrollView.scrollTo(0, 0);
        });
    }

    @Override
    protected Class getPresenterClass() {
        return IntroductionDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IntroductionDetailsPresenter.View.class;
    }

    @OnClick({R.id.iv_like, R.id.iv_share, R.id.tv_like_number, R.id.ll_add_introduction})
    public void onClick(View view) {
        // iv_like and tv_like_number share one case, so tapping the icon or the count sends a like
        // for the current id.
        switch (view.getId()) {
            case R.id.iv_like:
            case R.id.tv_like_number:
                mPresenter.guideDoLike(id);
                break;
            case R.id.iv_share:
                // Sharing needs the loaded guide's title and content, so it is ignored until the
                // first detail arrives.
                if (mUserRecommendGuide == null)
                    return;
                else
                    Wxpay.getInstance().shareImageToWx(this, 1, mUserRecommendGuide.title, mUserRecommendGuide.content);
                break;
            case R.id.ll_add_introduction:
                ARouter.getInstance().build("/ui/home/AddIntroductionActivity").navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRecommendGuideInfo(UserRecommendGuide userRecommendGuide) {
        mUserRecommendGuide = userRecommendGuide;
        HImageLoader.loadImage(this, userRecommendGuide.userAvatar, ivUserAvatar);
        tvContent.setText(userRecommendGuide.content);
        tvCreateTime.setText(userRecommendGuide.createTime);
        tvUserNickname.setText(userRecommendGuide.userNickname);
        tvLikeNumber.setText(String.valueOf(userRecommendGuide.likeCount));

        // An isLike of exactly 1 selects icon_like and color_fe7e01. Any other value, 0 included,
        // selects icon_like_black and color_000000.
        if (userRecommendGuide.isLike == 1) {
            ivLike.setImageResource(R.mipmap.icon_like);
            tvLikeNumber.setTextColor(ContextCompat.getColor(this, R.color.color_fe7e01));
        } else {
            ivLike.setImageResource(R.mipmap.icon_like_black);
            tvLikeNumber.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
        }

        List<ImagesEntity> imagesEntities = new ArrayList<>();

        // Type 2 builds one image page per entry in images, so three images give three pages and a
        // counter of 1/3. Any other type builds exactly one page, holding the video cover and the
        // video URL.
        if (userRecommendGuide.type == 2) {
            for (int index = 0; index < userRecommendGuide.images.size(); index++) {
                ImagesEntity imagesEntity = new ImagesEntity();
                imagesEntity.img = userRecommendGuide.images.get(index);
                imagesEntity.isimg = true;
                imagesEntity.videourl = "";
                imagesEntities.add(imagesEntity);
            }
        } else {
            ImagesEntity imagesEntity = new ImagesEntity();
            imagesEntity.img = userRecommendGuide.videoCover;
            imagesEntity.isimg = false;
            imagesEntity.videourl = userRecommendGuide.video;
            imagesEntities.add(imagesEntity);
        }

        initBanner(imagesEntities);
    }

    @Override
    public void setGuideDoLike() {
        // After a like, the detail is fetched again, so the icon, colour and count show the new
        // state instead of being changed locally.
        mPresenter.userRecommendGuideInfo(id);
    }

    @Override
    public void guideRecommend(List<UserRecommendGuide> data) {
        // Each answer replaces the whole recommendation list in the grid.
        mGuidelineAdapter.setNewData(data);
        mGuidelineAdapter.notifyDataSetChanged();
    }
}
