/*
 * Shows a paged list of collection plans for the signed-in user and the value held in mState, with
 * pull-to-refresh and scroll-triggered loading. A refresh sets page to 1 and a scroll load-more
 * increments it. Both then call doTask, which asks the presenter for that page of 10 rows. The
 * presenter answers through onCollectionPlansResponse or onError. Each of these stops both loading
 * indicators, updates page and the shared list, and on success refreshes the adapter.
 */
package com.android.jinmimi.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.adapter.CollectionPlanAdapter;
import com.android.jinmimi.base.BaseFragment;
import com.android.jinmimi.bean.CollectionPlanBean;
import com.android.jinmimi.bean.TotalDataRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.CollectionPlanContract;
import com.android.jinmimi.mvp.model.CollectionPlanModel;
import com.android.jinmimi.mvp.presenter.CollectionPlanPresenter;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.android.jinmimi.widget.MyRecyclerViewScrollListener;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionPlanFragment extends BaseFragment<CollectionPlanPresenter, CollectionPlanModel> implements CollectionPlanContract.View {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rv_coupon)
    RecyclerView rv_view;
    
    /**
     * Shared with the adapter and the scroll listener, so it is cleared and refilled in place and
     * never reassigned.
     */
    List<CollectionPlanBean> list = new ArrayList<CollectionPlanBean>() {};

    CollectionPlanAdapter adapter;
    int mState;
    /**
     * Page index of the latest request, starting at 1; it is advanced before a load-more request
     * and rolled back by onError.
     */
    int page = 1;

    MyRecyclerViewScrollListener scrollListener;

    public static CollectionPlanFragment newInstance() {
        return new CollectionPlanFragment();
    }

    public int getmState() {
        return mState;
    }

    public void setmState(int mState) {
        this.mState = mState;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycoupon;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView(Context context, View view) {
        // 创建一个线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // 设置布局管理器
        rv_view.setLayoutManager(manager);
        // 如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        rv_view.setHasFixedSize(true);
        adapter = new CollectionPlanAdapter(mContext, list);

        rv_view.setAdapter(adapter);
        // 添加加载更多的监听事件
        rv_view.addOnScrollListener(scrollListener = new MyRecyclerViewScrollListener(list) {
            @Override
            public void onLoadMore() {
                page++;
                doTask(mContext);
            }
        });

        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                doTask(mContext);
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
    public void doTask(Context context) {
        // Sends the user id, page, page size 10 and mState as strings, plus two empty arguments;
        // the size 10 must match the modulo test in onCollectionPlansResponse.
        mPresenter.onCollectionPlansRequest(UserInfoUtil.getUserInfo().getUserId() + "", page + "", "10", mState + "", "", "");
    }

    @Override
    public void onError(String error, String errCode) {
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        // Example: a failed request for page 3 leaves page at 2, so the next onLoadMore asks for 3
        // again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtil.showShortToast(error);
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean bean = UserInfoUtil.getUserInfo();
            // On this error code the stored user id is reset to 0 and saved.
            bean.setUserId(0l);
            UserInfoUtil.updateUserInfo(bean);
        }
    }

    @Override
    public void onTotalDataResponse(TotalDataRetBean bean) {

    }

    @Override
    public void onCollectionPlansResponse(List<CollectionPlanBean> listData) {
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        if (page == 1) {
            list.clear();
        }
        list.addAll(listData);
        // A short or empty page means there is no more data, so the last row gets
        // setCanLoadMore(false). Example: a first page of 7 rows gives 7 % 10 = 7, which flags row
        // 7. Ten rows followed by an empty page flag row 10 through the size-zero test.
        if (listData.size() == 0 || (list.size() > 0 && list.size()%10 != 0)) {
            if (list.size() > 0) {
                list.get(list.size() - 1).setCanLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
