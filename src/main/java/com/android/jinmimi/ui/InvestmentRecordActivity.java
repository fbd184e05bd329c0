/*
 * Shows one plan's investment records in pages of 10, with pull-to-refresh and
 * scroll-to-load-more. The plan id comes from the launch bundle, and doTask asks the presenter for
 * the current page. Answers come back through onInvestRecordResponse or onError. Both callbacks
 * stop the spinner and end the load-more state. The response replaces the list on page 1 and
 * appends otherwise, while onError rolls page back so the next scroll retries it. The same list
 * object is handed to the adapter and the scroll listener.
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
import com.android.jinmimi.adapter.InvestmentRecordAdapter;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.InvestRecordBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.InvestRecordContract;
import com.android.jinmimi.mvp.model.InvestRecordModel;
import com.android.jinmimi.mvp.presenter.InvestRecordPresenter;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.android.jinmimi.widget.MyRecyclerViewScrollListener;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;
import com.android.jinmimi.widget.RecyclerViewDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

//投资记录（某个计划的投资动态）
public class InvestmentRecordActivity extends BaseActivity<InvestRecordPresenter, InvestRecordModel> implements InvestRecordContract.View {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rv_coupon)
    RecyclerView rv_view;
    InvestmentRecordAdapter adapter;
    int page = 1;
    /**
     * Stays 0 when the activity starts without a bundle or without the "planId" key, and doTask
     * then sends "0".
     */
    int planId;
    MyRecyclerViewScrollListener scrollListener;//上滑加载的滚动监听器
    List<InvestRecordBean> list = new ArrayList<InvestRecordBean>();

    @Override
    public void initParams(Bundle bundle) {
        if (bundle != null) {
            planId = bundle.getInt("planId");
        }
    }

    @Override
    public int getLayoutId() {
        // Shares the recharge-record layout, so srl_refresh, rv_coupon, tv_title_text and iv_back
        // must exist there.
        return R.layout.activity_rechargerecord;
    }

    @Override
    public void initPresenter() {
        // Must run before doTask, because the presenter delivers its results to mView.
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        TextView tv = findViewById(R.id.tv_title_text);
        tv.setText("投资记录");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_view.setLayoutManager(manager);
        rv_view.setHasFixedSize(true);
        rv_view.addItemDecoration(new RecyclerViewDividerItemDecoration());
        adapter = new InvestmentRecordAdapter(this, list);
        rv_view.setAdapter(adapter);
        rv_view.addOnScrollListener(scrollListener = new MyRecyclerViewScrollListener(list) {
            @Override
            public void onLoadMore() {
                // page is advanced before the request is sent, and onError undoes it if the
                // request fails.
                page++;
                doTask();
            }
        });
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to 1 makes onInvestRecordResponse clear the old rows instead of
                // appending to them.
                page = 1;
                doTask();
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {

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
    public void doTask() {
        // The page size "10" must match the % 10 test in onInvestRecordResponse, or the end of the
        // data is misjudged.
        mPresenter.onInvestRecordRequest(planId + "", page + "", "10");
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        // Rolls back onLoadMore's page++. For example, a failure on page 3 leaves page at 2, so
        // the next load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtil.showShortToast(errMsg);
        // On the logged-in-elsewhere code, the stored user's id is set to 0 and saved back.
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean userInfo = UserInfoUtil.getUserInfo();
            userInfo.setUserId(0L);
            UserInfoUtil.updateUserInfo(userInfo);
        }
    }

    @Override
    public void onInvestRecordResponse(List<InvestRecordBean> listData) {
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        if (page == 1) {
            list.clear();
        }
        list.addAll(listData);
        // An empty page, or a total not divisible by 10, means no more data. With 23 rows, 23 % 10
        // = 3, so the last row is flagged to stop loading. With exactly 20 rows, loading goes on
        // until an empty page comes back.
        if (listData.size() == 0 || list.size() > 0 && list.size() % 10 != 0) {
            if (list.size() > 0) {
                list.get(list.size() - 1).setCanLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
