/*
 * Builds the home screen from four sections: a banner carousel, a featured investment plan card, a
 * scrolling notice marquee and a short news list. Each section is filled by its own presenter
 * request and response callback. doTask sends all four requests. Pull-to-refresh repeats three of
 * them, and onResume and un-hiding re-request only the plan, so its buy-button state is re-read.
 * The callbacks store results in listBanner, listInformation and mFmInvestmentBean, which the
 * click handlers read later. The banner, plan and news callbacks and onError each stop the refresh
 * spinner.
 */
package com.android.jinmimi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.jinmimi.R;
import com.android.jinmimi.adapter.LZTInformationAdapter;
import com.android.jinmimi.base.BaseFragment;
import com.android.jinmimi.bean.BannerBean;
import com.android.jinmimi.bean.FmInvestmentBean;
import com.android.jinmimi.bean.PlateformNoticeBean;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.HomeContract;
import com.android.jinmimi.mvp.model.HomeModel;
import com.android.jinmimi.mvp.presenter.HomePresenter;
import com.android.jinmimi.ui.H5Activity;
import com.android.jinmimi.ui.InvestmentDetailActivity;
import com.android.jinmimi.ui.LZTNewsActivity;
import com.android.jinmimi.ui.LuckPanActivity;
import com.android.jinmimi.ui.PlateformNoticeActivity;
import com.android.jinmimi.ui.RegistOrLoginActivity;
import com.android.jinmimi.util.CommonUtil;
import com.android.jinmimi.util.StringUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;
import com.android.jinmimi.widget.RecyclerViewDividerItemDecoration;
import com.bumptech.glide.Glide;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View {


    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.banner)
    Banner banner;
    //项目信息
    @BindView(R.id.tv_investmentdate)
    TextView tv_investmentdate;
    @BindView(R.id.tv_recommend_title)
    TextView tv_recommend_title;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_panicbuying)
    TextView tv_panicbuying;
    @BindView(R.id.tv_newerredbag)
    TextView tv_newerredbag;
    @BindView(R.id.tv_beginmoney)
    TextView tv_beginmoney;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rv_information)
    RecyclerView rv_information;

    /**
     * This is the list handed to the adapter in initView. onNewsListResponse changes its contents
     * in place, so the adapter sees new rows without being replaced.
     */
    List<PlateformNoticeBean> listInformation = new ArrayList<PlateformNoticeBean>() {};
    LZTInformationAdapter informationAdapter;
    /**
     * Holds the banners in carousel order. The banner click listener indexes into it by position,
     * so it must match the items given to setImages.
     */
    List<BannerBean> listBanner = new ArrayList<>();
    /**
     * The first plan from the latest non-empty plan response. It stays null until one arrives, and
     * while it is null the plan card and buy button clicks do nothing.
     */
    FmInvestmentBean mFmInvestmentBean;
    final int H5_CODE = 100;
    final int TOU_ZI_CODE = 200;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView(final Context context, View view) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The banner height is half the screen width, giving a 2:1 banner, so a 1080-pixel-wide
        // screen gets a 540-pixel-tall banner. The cast requires the banner's parent to be a
        // LinearLayout.
        lp.height = CommonUtil.getScreenWidth(mContext) / 2;
        banner.setLayoutParams(lp);
        banner.isAutoPlay(true);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object bean, ImageView loadImg) {
                // Each carousel item is cast to BannerBean, so setImages must only receive
                // BannerBean objects. Loading with the application context ties the image request
                // to the application rather than to this fragment.
                Glide.with(HomeFragment.this.mContext.getApplicationContext()).load(((BannerBean) bean).getPicture()).into(loadImg);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores a tap for a position the current list no longer holds.
                if (position >= listBanner.size()) {
                    return;
                }
                // An empty URL or the placeholder "#" makes the banner do nothing when tapped.
                if (!TextUtils.isEmpty(listBanner.get(position).getUrl()) && !listBanner.get(position).getUrl().equals("#")) {
                    // Any URL containing luckyDraw opens LuckPanActivity instead of the web view,
                    // and no bundle is passed to it.
                    if (listBanner.get(position).getUrl().contains("luckyDraw")) {
                        startBaseActivity(LuckPanActivity.class, null);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", listBanner.get(position).getUrl());
                        bundle.putString("title", listBanner.get(position).getTitle());
                        // Appending "" turns the user id into a string whatever type getUserId
                        // returns. The id and token travel with the URL to the web screen.
                        bundle.putString("userId", UserInfoUtil.getUserInfo().getUserId() + "");
                        bundle.putString("token", UserInfoUtil.getUserInfo().getToken());
                        bundle.putBoolean("isReturn", true);
                        // When the user id is "0" and the URL contains "?type=1", the same bundle
                        // goes to RegistOrLoginActivity instead of H5Activity.
                        if ((UserInfoUtil.getUserInfo().getUserId() + "").equals("0") && listBanner.get(position).getUrl().contains("?type=1")) {
                            startBaseActivity(RegistOrLoginActivity.class, bundle);
                        } else {
                            startBaseActivity(H5Activity.class, bundle);
                        }
                    }
                }
            }
        });
        //最新资讯
        rv_information.setFocusable(false);
        rv_information.setLayoutManager(new LinearLayoutManager(mContext));
        rv_information.setHasFixedSize(true);
        // With nested scrolling turned off, the list does not dispatch its own nested scroll
        // events to a scrolling parent.
        rv_information.setNestedScrollingEnabled(false);
        rv_information.addItemDecoration(new RecyclerViewDividerItemDecoration());
        informationAdapter = new LZTInformationAdapter(mContext, listInformation);
        // The home list shows only the fetched rows, with no load-more footer.
        informationAdapter.setShowLoadMore(false);
        rv_information.setAdapter(informationAdapter);
        informationAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < listInformation.size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "示例资讯");
                    // Every news item opens with the same fixed title. Its URL is BASE_URL, then
                    // the NEWS path, then the item id, with no separator added here.
                    bundle.putString("url", Constans.BASE_URL + Constans.NEWS + listInformation.get(position).getId());
                    startBaseActivity(H5Activity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }

            @Override
            public void onLoadMoreClick(int position) {

            }
        });
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads plans, news and banners but not the notice marquee, which only
                // doTask loads. The spinner stops as soon as the first of these callbacks, or
                // onError, runs.
                mPresenter.onPlansRequest("1", "1", "1");
                mPresenter.onNewsListRequest("1", "2");
                mPresenter.onBannerListRequest();
            }
        });
    }

    @Override
    public void doTask(Context context) {
        // This is the first load of all four sections. Unlike pull-to-refresh, it also requests
        // the notice marquee.
        mPresenter.onPlansRequest("1", "1", "1");
        mPresenter.onNewsListRequest("1", "2");
        mPresenter.onBannerListRequest();
        mPresenter.onPlateformNoticeRequest("1", "3");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel that onStop paused, and re-requests the featured plan so its state
        // is read again each time the fragment resumes.
        banner.startAutoPlay();
        mPresenter.onPlansRequest("1", "1", "1");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the carousel timer while the fragment is stopped. onResume restarts it.
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 理财堂快讯
     */
    @OnClick(R.id.tv_lztinformation)
    void onLZTInformationClick() {
        startBaseActivity(LZTNewsActivity.class, new Bundle());
    }

    /**
     * 平台公告
     */
    @OnClick(R.id.rl_platformnotice)
    void onPlatformNoticeClick() {
        startBaseActivity(PlateformNoticeActivity.class, new Bundle());
    }

    /**
     * 最新项目
     */
    @OnClick(R.id.cl_new)
    void onNewClick() {
        // Tapping the card does nothing until a plan has loaded. The title, planId and type keys
        // are what InvestmentDetailActivity is given.
        if (mFmInvestmentBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", mFmInvestmentBean.getName());
            bundle.putInt("planId", mFmInvestmentBean.getId());
            bundle.putInt("type", mFmInvestmentBean.getType());
            startBaseActivity(InvestmentDetailActivity.class, bundle);
        }
    }

    /**
     * 最新项目--立即投资
     */
    @OnClick(R.id.tv_panicbuying)
    void onPanicBuyingClick() {
        // Uses the same bundle as onNewClick. onPlansResponse disables this button when the plan's
        // state is 1 or 2, so the view does not deliver clicks then.
        if (mFmInvestmentBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", mFmInvestmentBean.getName());
            bundle.putInt("planId", mFmInvestmentBean.getId());
            bundle.putInt("type", mFmInvestmentBean.getType());
            startBaseActivity(InvestmentDetailActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_piggybank)
    void onPiggyBank() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "豪礼相送");
        bundle.putString("url", Constans.BASE_URL + Constans.NEWGUESTWELFARE);
        startBaseActivity(H5Activity.class, bundle);
    }

    @OnClick(R.id.tv_riskcontrol)
    void onRiskControl() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "邀请有礼");
        // This is the only web link here that also passes a rightText value alongside title and
        // url.
        bundle.putString("rightText", "分享");
        bundle.putString("url", Constans.BASE_URL + Constans.INVITFRIEND);
        startBaseActivity(H5Activity.class, bundle);
    }

    @OnClick(R.id.tv_safesecurity)
    void onSafeSecurity() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "安全保障");
        bundle.putString("url", Constans.BASE_URL + Constans.SAFEENSURE);
        startBaseActivity(H5Activity.class, bundle);
    }

    @Override
    public void onError(String errMsg, String errCode) {
        // Any failed request stops the refresh spinner, even if other requests from the same
        // refresh are still pending.
        srl_refresh.setRefreshing(false);
        ToastUtil.showShortToast(errMsg);
        switch (errCode) {
            case ErrorCodeConstans.LOGIN_OUT_OTHERPLACE:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses both the carousel and the marquee. Showing again resumes them and
        // re-requests the featured plan.
        if (hidden) {
            banner.stopAutoPlay();
            marqueeView.stopFlipping();
        } else {
            banner.startAutoPlay();
            marqueeView.startFlipping();
            mPresenter.onPlansRequest("1", "1", "1");
        }
    }


    @Override
    public void onBannerListResponse(List<BannerBean> listData) {
        srl_refresh.setRefreshing(false);
        // Replaces the contents rather than the list object, because the click listener keeps
        // reading listBanner. setImages followed by start rebuilds the carousel from the new
        // items.
        listBanner.clear();
        listBanner.addAll(listData);
        banner.setImages(listBanner);
        banner.start();
    }

    @Override
    public void onPlansResponse(List<FmInvestmentBean> listData) {
        srl_refresh.setRefreshing(false);
        // Only the first plan is featured. A null or empty result keeps the previously loaded
        // plan, which is then redrawn. If no plan was ever loaded, the card views stay as they
        // are.
        if (listData != null && listData.size() > 0) {
            mFmInvestmentBean = listData.get(0);
        }
        if (mFmInvestmentBean != null) {
            // State 0 enables the buy button, and states 1 and 2 grey it out and disable it. Any
            // other state leaves the button as the last update set it.
            if (mFmInvestmentBean.getState() == 0) {
                tv_panicbuying.setText("立即投资");
                tv_panicbuying.setBackgroundResource(R.drawable.shape_50_rect_ffc033);
                tv_panicbuying.setEnabled(true);
            } else {
                if (mFmInvestmentBean.getState() == 1) {
                    tv_panicbuying.setText("还款中");
                    tv_panicbuying.setBackgroundResource(R.drawable.shape_50_rect_999999);
                    tv_panicbuying.setEnabled(false);
                } else if (mFmInvestmentBean.getState() == 2) {
                    tv_panicbuying.setText("已还款");
                    tv_panicbuying.setBackgroundResource(R.drawable.shape_50_rect_999999);
                    tv_panicbuying.setEnabled(false);
                }
            }
            // Both amounts are divided by 100 before the suffix is appended, so a stored value of
            // 1000 becomes 10.
            tv_newerredbag.setText(mFmInvestmentBean.getNewerVoucherValue() / 100 + "元注册红包");
            tv_beginmoney.setText(mFmInvestmentBean.getMinAmount() / 100 + "元起投");
            tv_recommend_title.setText(mFmInvestmentBean.getName());
            // The base rate and the extra rate are summed and divided by 10.0, so 80 and 5 give
            // 8.5. A space is appended before formatting.
            tv_rate.setText(StringUtil.myCouponRateShow((mFmInvestmentBean.getRate()+mFmInvestmentBean.getRasingRate())/10.0 + " "));
            // The term text is the staging count followed by the unit text that stagingUnitChange
            // returns for getStagingUnit.
            tv_investmentdate.setText(StringUtil.myCouponRateShow(mFmInvestmentBean.getStaging() + StringUtil.stagingUnitChange(mFmInvestmentBean.getStagingUnit())));
            tv_investmentdate.setText(StringUtil.myCouponRateShow(mFmInvestmentBean.getStaging() + StringUtil.stagingUnitChange(mFmInvestmentBean.getStagingUnit())));
        }

    }

    @Override
    public void onPlanNotNewResponse(List<FmInvestmentBean> listData) {

    }

    @Override
    public void onNewsListResponse(List<PlateformNoticeBean> listData) {
        srl_refresh.setRefreshing(false);
        listInformation.clear();
        // Swaps the rows in the list the adapter holds, then redraws all of them.
        listInformation.addAll(listData);
        informationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlateformNoticeResponse(List<PlateformNoticeBean> listData) {
        // Only the notice titles go to the marquee, in response order.
        List<String> listStr = new ArrayList<>();
        for (PlateformNoticeBean bean : listData) {
            listStr.add(bean.getTitle());
        }
        marqueeView.startWithList(listStr);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Every marquee item opens the notice list rather than the tapped notice. The
                // listener is set again on each response.
                startBaseActivity(PlateformNoticeActivity.class, null);
            }
        });
    }
}
