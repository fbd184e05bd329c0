/*
 * Shows a paged list of fund records for the stored user, fetched ten per page through the
 * presenter. Pull-to-refresh sets page to 1 and scrolling to the end raises it; either way doTask
 * then sends the current page. onFundDetailResponse replaces the rows on page 1 and appends them
 * on later pages, and onError moves page back after a failed load-more. The list instance is
 * shared with the adapter and the scroll listener, so it is only changed in place.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.adapter.FundDetailAdapter;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.FundDetailBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.FundDetailContract;
import com.android.jinmimi.mvp.model.FundDetailModel;
import com.android.jinmimi.mvp.presenter.FundDetailPresenter;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.android.jinmimi.widget.MyRecyclerViewScrollListener;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;
import com.android.jinmimi.widget.RecyclerViewDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金明细
 */
public class FundDetailActivity extends BaseActivity<FundDetailPresenter, FundDetailModel> implements FundDetailContract.View {


    @BindView(R.id.rv_coupon)
    RecyclerView rv_view;
    FundDetailAdapter adapter;
    MyRecyclerViewScrollListener scrollListener;
    /**
     * The 1-based page number sent with each request.
     */
    int page = 1;
    List<FundDetailBean> list = new ArrayList<FundDetailBean>() {
    };
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        // This layout holds srl_refresh and rv_coupon, which the binding looks up.
        return R.layout.activity_rechargerecord;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter the model and this view, so replies come back through
        // onFundDetailResponse or onError.
        mPresenter.setMV(mModel, this);
    }


    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("资金明细");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_view.setLayoutManager(manager);
        rv_view.setHasFixedSize(true);
        rv_view.addItemDecoration(new RecyclerViewDividerItemDecoration());
        adapter = new FundDetailAdapter(this, list);
        rv_view.setAdapter(adapter);
        scrollListener = new MyRecyclerViewScrollListener(list) {
            @Override
            public void onLoadMore() {
                // Raised before the request; onError lowers it again if the request fails.
                page++;
                doTask();
            }
        };
        rv_view.addOnScrollListener(scrollListener);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                doTask();
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position >= list.size() + 1) {
                    return;
                }
            }

            @Override
            public void onItemLongClick(int position) {
                if (position >= list.size() + 1) {
                    return;
                }
            }

            @Override
            public void onLoadMoreClick(int position) {

            }
        });
    }

    @Override
    public void doTask() {
        // Sends the stored user id, the page and a page size of 10 as strings, with two empty
        // strings for the last two arguments. The size must match the % 10 test below.
        mPresenter.onFundDetailRequest("" + UserInfoUtil.getUserInfo().getUserId(), "" + page, "10", "", "");
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        // Ends both loading states, since either a refresh or a load-more may have started the
        // failed request.
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        // A failed load-more from page 4 returns page to 3, so the next scroll asks for 4 again.
        // Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtil.showShortToast(errMsg);
        // For the logged-in-elsewhere code, the stored user id is set to 0 and saved.
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean infoBean = UserInfoUtil.getUserInfo();
            infoBean.setUserId(0L);
            UserInfoUtil.updateUserInfo(infoBean);
        }

    }

    @Override
    public void onFundDetailResponse(List<FundDetailBean> listData) {
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        // Page 1 means a first load or a refresh, so the old rows are dropped before the new ones
        // are added.
        if (page == 1) {
            list.clear();
        }
        list.addAll(listData);
        // The last row is flagged as the end when the batch was empty or the total is not a
        // multiple of 10, and only when the list has rows. For example, 10, 10 and then 3 rows
        // give 23, which is not a multiple of 10, so row 22 is flagged. An exact 20 waits for an
        // empty batch.
        if ((listData.size() == 0 || list.size() > 0 && list.size() % 10 != 0) && list.size() > 0) {
            list.get(list.size() - 1).setCanLoadMore(false);
        }
        adapter.notifyDataSetChanged();
    }
}
