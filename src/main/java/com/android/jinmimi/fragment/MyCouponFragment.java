/*
 * Lists a user's coupons in a pull-to-refresh RecyclerView, loading ten at a time through the
 * presenter, and returns the chosen coupon to the host activity as a result. A host calls setType
 * before the view is built, so that type, the filter flag, amount and planId are in place when
 * initView creates the adapter and doTask sends requests. A pull-to-refresh resets page to 1, and
 * scrolling to the end increments it. Both then call doTask, whose reply reaches one of two
 * response callbacks that add items to couponList, the list shared with the adapter and the scroll
 * listener. When only usable coupons are shown, picking one opens ActionRedBagActivity, and its
 * outcome is passed back through onActivityResult.
 */
package com.android.jinmimi.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.adapter.MyCouponAdapter;
import com.android.jinmimi.base.BaseFragment;
import com.android.jinmimi.bean.MyCouponBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.MyCouponContract;
import com.android.jinmimi.mvp.model.MyCouponModel;
import com.android.jinmimi.mvp.presenter.MyCouponPresenter;
import com.android.jinmimi.ui.ActionRedBagActivity;
import com.android.jinmimi.util.CommonUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.android.jinmimi.widget.MyRecyclerViewScrollListener;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;
import com.android.jinmimi.widget.RecyclerViewDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡券
 */
public class MyCouponFragment extends BaseFragment<MyCouponPresenter, MyCouponModel> implements MyCouponContract.View {
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    MyCouponAdapter adapter;
    /**
     * type is handed to the adapter and to both requests, and refresh only reloads when it is 0 or
     * 2.
     */
    int type = 0;
    /**
     * The page number starts at 1. Refresh resets it to 1, load-more raises it, and an error rolls
     * it back so the next scroll asks for the same page.
     */
    int page = 1;
    /**
     * Chooses both which request doTask sends and what a tap on a coupon does.
     */
    boolean isOnlyShowCanUse = false;
    int status;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Owned here and shared by reference with the adapter and the scroll listener, so it is
     * changed in place and never reassigned.
     */
    List<MyCouponBean> couponList = new ArrayList<>();
    List<MyCouponBean>commonList = new ArrayList<>();
    List<MyCouponBean>superpositionList = new ArrayList<>();
    /**
     * Id of the coupon tapped before ActionRedBagActivity opens, kept until onActivityResult
     * copies it into the result.
     */
    private int id;
    MyRecyclerViewScrollListener scrollListener;
    int amount;
    String planId;

    public static MyCouponFragment newInstance() {
        return new MyCouponFragment();
    }
    /**
     * Must be called before the view is created. initView reads type only once, when it builds the
     * adapter, so a later change reaches requests but not the adapter.
     */
    public void setType(int type, boolean isOnlyShowCanUse, int status, int amount, String planId) {
        this.type = type;
        this.isOnlyShowCanUse = isOnlyShowCanUse;
        this.status = status;
        this.amount = amount;
        this.planId = planId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycoupon;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel,this);
    }

    @Override
    public void initView(Context context, View view) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCoupon.setLayoutManager(manager);
        rvCoupon.setHasFixedSize(true);
        rvCoupon.addItemDecoration(new RecyclerViewDividerItemDecoration(ContextCompat.getColor(mContext, R.color.transparent), CommonUtil.dip2px(10)));
        adapter = new MyCouponAdapter(mContext,couponList,type);
        rvCoupon.setAdapter(adapter);
        rvCoupon.addOnScrollListener(scrollListener = new MyRecyclerViewScrollListener(couponList) {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and onError lowers it again if that page
                // fails.
                page++;
                doTask(mContext);
            }
        });
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // For any other type no request is sent, so the refresh spinner keeps showing.
                if (type == 2) {
                    page = 1;
                    doTask(mContext);
                } else if (type == 0) {
                    page = 1;
                    doTask(mContext);
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < couponList.size() + 1) {
                    // With the filter on, the tap goes through ActionRedBagActivity with request
                    // code 107. Otherwise the coupon's value and id go straight back to the host
                    // with result code 107, and the host is finished.
                    if (isOnlyShowCanUse) {
                        Intent intent = new Intent(getContext(), ActionRedBagActivity.class);
                        intent.putExtra("value", couponList.get(position).getVoucherValue());
                        id = couponList.get(position).getId();
                        intent.putExtra("amount", amount);
                        intent.putExtra("planId", planId);
                        startActivityForResult(intent, 107);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("value", couponList.get(position).getVoucherValue());
                        intent.putExtra("amount", amount);
                        intent.putExtra("planId", planId);
                        intent.putExtra("raising", couponList.get(position).getId());
                        ((Activity) mContext).setResult(107, intent);
                        ((Activity) mContext).finish();
                    }
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }

            @Override
            public void onLoadMoreClick(int position) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 108 is passed on. Each extra is read as an int, which is 0 when the key
        // is absent, and the coupon id stored at tap time goes out as "id" next to "value1".
        if (resultCode == 108) {
            Intent intent = new Intent();
            int value = data.getExtras().getInt("value");
            int activityPocketId = data.getExtras().getInt("activityPocketId");
            int itemType = data.getExtras().getInt("itemType");
            intent.putExtra("value1",value);
            intent.putExtra("id", id);
            intent.putExtra("activityPocketId", activityPocketId);
            intent.putExtra("itemType", itemType);
            ((Activity)mContext).setResult(107,intent);
            ((Activity)mContext).finish();
        }
    }

    @Override
    public void doTask(Context context) {
        // Both requests ask for pages of 10, and the response handlers rely on that size to tell
        // when paging has ended.
        if (isOnlyShowCanUse) {
            mPresenter.onCanUseCouponRequest(""+ UserInfoUtil.getUserInfo().getUserId(), type, page, 10, amount, planId);
        } else {
            mPresenter.onMyCouponRequest(""+ UserInfoUtil.getUserInfo().getUserId(), type, page, 10, status);
        }
    }



    @Override
    public void onError(String errMsg,String errCode) {
        ToastUtil.showShortToast(errMsg);
        srlRefresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        // Undoes the page++ from load-more so the failed page is requested again, while page 1
        // stays as it is.
        if (page > 1) {
            page--;
        }
        // For this error code the stored user id is set to 0 and saved.
        if(errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)){
            UserInfoBean bean = UserInfoUtil.getUserInfo();
            bean.setUserId(0L);
            UserInfoUtil.updateUserInfo(bean);
        }
    }

    @Override
    public void onCanUseCouponResponse(List<MyCouponBean> listData) {
        commonList.clear();
        superpositionList.clear();
        // Items of type 180411 or 180501 go to superpositionList and are not shown. All others are
        // added to couponList.
        for (MyCouponBean listDatum : listData) {
            if (listDatum.getItemType() == 180411 || listDatum.getItemType() == 180501) {
                superpositionList.add(listDatum);
            } else {
                commonList.add(listDatum);
            }
        }
        // When the reply holds only those two types, ActionRedBagActivity is opened straight away.
        if (commonList.size() == 0 && superpositionList.size() != 0) {
            goActionRedBagActivity();
        }
        srlRefresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();

        if (page == 1) {
            couponList.clear();
        }
        couponList.addAll(commonList);
        // The last item is marked as unable to load more when the page was empty or the total is
        // not a multiple of 10. For example, 10 items then 7 gives 17, so paging stops, while a
        // total of exactly 20 keeps paging open until an empty page arrives.
        if (listData.size() == 0 || (couponList.size() > 0 && couponList.size() % 10 != 0)) {
            if (couponList.size() > 0) {
                couponList.get(couponList.size() - 1).setCanLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing unless isOnlyShowCanUse is set. No coupon value is passed, only amount and
     * planId.
     */
    private void goActionRedBagActivity() {
        if (isOnlyShowCanUse) {
            Intent intent = new Intent(getContext(), ActionRedBagActivity.class);
            intent.putExtra("amount", amount);
            intent.putExtra("planId", planId);
            startActivityForResult(intent, 107);
        }
    }

    @Override
    public void onMyCouponResponse(List<MyCouponBean> listData) {
        srlRefresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();

        if (page == 1) {
            couponList.clear();
        }
        couponList.addAll(listData);

        // Applies the same end-of-paging rule as the usable-coupon handler, here to the unfiltered
        // list.
        if (listData.size() == 0 || (couponList.size() > 0 && couponList.size() % 10 != 0)) {
            if (couponList.size() > 0) {
                couponList.get(couponList.size() - 1).setCanLoadMore(false);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
