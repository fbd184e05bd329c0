/*
 * Lets the user pick one stackable red-bag coupon to add on top of a value passed in by the
 * caller, then returns the choice with result code 108. initView reads value, id, amount and
 * planId from the launch intent. doTask asks the presenter for usable coupons one page of 10 at a
 * time; pull-to-refresh resets page to 1, and scrolling to the end increments it.
 * onCanUseCouponResponse keeps only items of type 180411 or 180501 in actionList, which backs the
 * adapter, while couponList holds every returned item for the scroll listener's paging. Tapping an
 * item records its id, its type and the summed value that the commit button sends back.
 */
package com.android.jinmimi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.adapter.MyCouponAdapter;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.MyCouponBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.MyCouponContract;
import com.android.jinmimi.mvp.model.MyCouponModel;
import com.android.jinmimi.mvp.presenter.MyCouponPresenter;
import com.android.jinmimi.util.CommonUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.android.jinmimi.widget.MyRecyclerViewScrollListener;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;
import com.android.jinmimi.widget.RecyclerViewDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动红包
 */
public class ActionRedBagActivity extends BaseActivity<MyCouponPresenter, MyCouponModel> implements MyCouponContract.View {
    @BindView( R.id.srl_refresh )
    SwipeRefreshLayout srl_refresh;
    @BindView( R.id.rv_action_red_bag )
    RecyclerView rvActionRedBag;
    /**
     * Holds every coupon returned so far, of all types; the scroll listener is built on this list.
     */
    List<MyCouponBean> couponList = new ArrayList<>();

    @BindView( R.id.tv_red_commit )
    TextView tvRedCommit;
    private int valueActionRedBag;
    private int idActionRedBag;
    private int amountActionRedBag;
    MyRecyclerViewScrollListener scrollListener;
    private MyCouponAdapter adapter;
    /**
     * Holds only the coupons of the two accepted item types; this is the list the adapter shows
     * and the click handler indexes into.
     */
    List<MyCouponBean> actionList = new ArrayList<>();
    /**
     * This is the value returned once an item is selected: the incoming value plus the chosen
     * coupon's voucher value.
     */
    private int redValue;
    private int redId;
    private int itemType;
    private String planIdActionRedBag;

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_red_bag;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        valueActionRedBag = intent.getIntExtra("value", 0);
        idActionRedBag = intent.getIntExtra("id", 0);
        amountActionRedBag = intent.getIntExtra("amount", 0);
        planIdActionRedBag = intent.getStringExtra("planId");
        ( ( TextView )findViewById( R.id.tv_title_text ) ).setText("叠加红包");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( this );
        rvActionRedBag.setLayoutManager( linearLayoutManager );
        rvActionRedBag.setHasFixedSize( true );
        rvActionRedBag.addItemDecoration( new RecyclerViewDividerItemDecoration( ContextCompat.getColor( this, R.color.transparent ), CommonUtil.dip2px( 10 ) ) );
        // type is the field declared further down, with value 0; field initializers run before
        // initView, so it already holds that value here. The same type is sent with each request
        // in doTask.
        adapter = new MyCouponAdapter( this, actionList, type );
        rvActionRedBag.setAdapter( adapter );
        // actionList is still empty at this point, so redValue starts as the incoming value until
        // an item is tapped.
        if (actionList.size() == 0) {
            redValue = valueActionRedBag;
        }
        rvActionRedBag.addOnScrollListener( scrollListener = new MyRecyclerViewScrollListener(couponList) {
                    @Override
                    public void onLoadMore() {
                        // The page is advanced before the request; onError steps it back if the
                        // load fails.
                        page++;
                        doTask();
                    }
                }
        );
        // 下拉刷新
        srl_refresh.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                doTask();
            }
        } );
        adapter.setOnRecyclerViewItemClickListener( new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (actionList.get( position ).getItemType() == 180411) {
                    itemType = actionList.get( position ).getItemType();
                } else if (actionList.get( position ).getItemType() == 180501) {
                    itemType = actionList.get( position ).getItemType();
                }
                // Example: an incoming value of 5 and a tapped voucher worth 3 give a redValue of
                // 8. Each tap replaces the previous choice rather than adding to it, because the
                // sum always starts from valueActionRedBag.
                redValue = valueActionRedBag + actionList.get( position ).getVoucherValue();
                redId = actionList.get( position ).getId();
                // Marks the tapped row as the selected one in the adapter.
                adapter.setDefSelect( position );
            }

            @Override
            public void onItemLongClick(int position) {

            }

            @Override
            public void onLoadMoreClick(int position) {

            }
        } );
    }

    @Override
    public void doTask() {
        long userId = UserInfoUtil.getUserInfo().getUserId();
        // Requests 10 coupons per page, with the user id sent as a string. The amount and planId
        // from the launch intent go along with the request.
        mPresenter.onCanUseCouponRequest( userId + "", type, page, 10, amountActionRedBag,planIdActionRedBag );

    }

    @Override
    public void onWidgetClick(View view) {
        switch ( view.getId() ) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_red_commit:
                // With no coupons to pick from, the incoming value is returned unchanged, and
                // redId and itemType keep their default of 0.
                if (actionList.size() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("value", valueActionRedBag);
                    intent.putExtra("activityPocketId", redId);
                    intent.putExtra("itemType", itemType);
                    // The caller tells this result apart by code 108 and reads value,
                    // activityPocketId and itemType from the extras.
                    setResult(108, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("value", redValue);
                    intent.putExtra("activityPocketId", redId);
                    intent.putExtra("itemType", itemType);
                    setResult(108, intent);
                    finish();
                }

                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast( errMsg );
        srl_refresh.setRefreshing(false);
        // Resets both the refresh spinner and the load-more state so the user can try again.
        scrollListener.onCompleteLoadMore();
        // Rolls back the increment made by onLoadMore, so the next scroll asks for the same page
        // again; page 1 is never decreased.
        if (page > 1) {
            page--;
        }
        // On the logged-out-elsewhere error code, the stored user info is saved with a user id of
        // 0.
        if (errCode.equals( ErrorCodeConstans.LOGIN_OUT_OTHERPLACE )) {
            UserInfoBean userInfo = UserInfoUtil.getUserInfo();
            userInfo.setUserId( 0 );
            UserInfoUtil.updateUserInfo( userInfo );
        }
    }

    @Override
    public void onMyCouponResponse( List<MyCouponBean> listData ) {

    }

    int type = 0;
    int page = 1;

    @Override
    public void onCanUseCouponResponse( List<MyCouponBean> listData ) {
        // A first-page response, from the first load or from pull-to-refresh, replaces both lists
        // instead of adding to them.
        if (page == 1) {
            actionList.clear();
            couponList.clear();
        }
        for (MyCouponBean val : listData) {
            if (val.getItemType() == 180411 || val.getItemType() == 180501) {
                actionList.add( val ); 
            }
        }
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        couponList.addAll(listData);
        // Finds the last page: either an empty response, or a total that is not a multiple of the
        // page size of 10. Example: pages of 10 and then 4 give 14, and 14 % 10 = 4, so the last
        // item is flagged. Pages of 10 and 10 give 20, so paging goes on until an empty page
        // arrives.
        if (listData.size() == 0 || ( couponList.size() > 0 && couponList.size()%10 != 0 )) {
            if (couponList.size() > 0) {
                couponList.get( couponList.size()-1 ).setCanLoadMore( false );
            }
        }
        // The adapter is refreshed even when the page held no coupons of the accepted types.
        adapter.notifyDataSetChanged();

    }

}
