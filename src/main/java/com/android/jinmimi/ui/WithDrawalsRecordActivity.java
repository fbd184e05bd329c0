/*
 * Lists withdrawal records ten per page, with pull-to-refresh and load-on-scroll. Both gestures
 * only change page and call doTask, which asks the presenter for that page. The answer arrives in
 * onWithDrawalsRecordResponse or onError. The list object is shared by the adapter and the scroll
 * listener and is changed in place, cleared only when page 1 comes back.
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
import com.android.jinmimi.adapter.WithDrawalsRecordAdapter;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.bean.WithDrawalsRecordBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.WithDrawalsRecordContract;
import com.android.jinmimi.mvp.model.WithDrawalsRecordModel;
import com.android.jinmimi.mvp.presenter.WithDrawalsRecordPresenter;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.android.jinmimi.widget.MyRecyclerViewScrollListener;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;
import com.android.jinmimi.widget.RecyclerViewDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：提现记录
 */

public class WithDrawalsRecordActivity extends BaseActivity<WithDrawalsRecordPresenter,WithDrawalsRecordModel> implements WithDrawalsRecordContract.View {
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rv_coupon)
    RecyclerView rv_view;

    WithDrawalsRecordAdapter adapter;
    MyRecyclerViewScrollListener scrollListener;

    /**
     * One-based page number of the latest request, rolled back by one when a load-more fails.
     */
    int page =1;
    List<WithDrawalsRecordBean> list = new ArrayList<WithDrawalsRecordBean>() {};

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rechargerecord;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel,this);
    }

    @Override
    public void initView() {
        TextView tv_title = findViewById(R.id.tv_title_text);
        tv_title.setText("提现记录");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_view.setLayoutManager(layoutManager);
        rv_view.setHasFixedSize(true);
        rv_view.addItemDecoration(new RecyclerViewDividerItemDecoration());
        adapter = new WithDrawalsRecordAdapter(this,list);
        rv_view.setAdapter(adapter);

        // The listener is kept in a field so both result callbacks can end its loading state.
        rv_view.addOnScrollListener(scrollListener = new MyRecyclerViewScrollListener(list) {
            @Override
            public void onLoadMore() {
                page++;
                doTask();
            }
        });

        //下拉刷新
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the next response replaces the list instead of
                // appending to it.
                page = 1;
                doTask();
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(position >= list.size() + 1){
                }
            }

            @Override
            public void onLoadMoreClick(int position) {

            }

            @Override
            public void onItemLongClick(int position) {
                if(position >= list.size() + 1){
                }
            }
        });
    }

    @Override
    public void doTask() {
        // The page size of 10 must match the % 10 check in onWithDrawalsRecordResponse.
        mPresenter.onWithDrawalsRecordRequest(page+"","10");
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        // Refresh and load-more states end first, whatever the error.
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        // Undoes the page increment from load-more so the next scroll retries the same page; page
        // 1 stays as it is.
        if (page > 1) {
            page--;
        }

        ToastUtil.showShortToast(errMsg);

        // When the user is signed in elsewhere, the stored user id is reset to 0 and saved.
        if(errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)){
            UserInfoBean mUserInfoBean = UserInfoUtil.getUserInfo();
            mUserInfoBean.setUserId(0);
            UserInfoUtil.updateUserInfo(mUserInfoBean);
        }
    }

    @Override
    public void onWithDrawalsRecordResponse(List<WithDrawalsRecordBean> listData) {
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();

        // Clearing before addAll turns a page-1 answer into a full replacement.
        if(page == 1){
            list.clear();
        }
        list.addAll(listData);

        boolean canLoadMore = true;
        // Paging stops on an empty page or when the total is not a multiple of 10. With 25 records
        // the remainder is 5, so paging stops; with 20 it keeps going until an empty page arrives.
        if(listData.size() == 0){
            //设置是否应该加载更多的标记
            canLoadMore = false;
        }else if(list.size() > 0){
            if(list.size() % 10 != 0){
                //设置是否应该加载更多的标记
                canLoadMore = false;
            }
        }

        if(list.size() > 0){
            if(list.size() > 0 && !canLoadMore){
                // The end-of-data flag is stored on the last record rather than in the activity.
                list.get(list.size() - 1).setCanLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
