/*
 * Shows a paged list of investment plans, with pull-to-refresh and loading of further pages as the
 * user scrolls. The page field is the shared cursor: refresh sets it to 1, reaching the list end
 * increments it, and doTask requests that page with a page size of 10. onFmInvestmentResponse
 * replaces the list for page 1 and appends for later pages, then flags the last item when no more
 * pages should be requested. onError rolls the page back, so the failed page is requested again.
 */
package com.android.jinmimi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.adapter.InvestmentAdapter;
import com.android.jinmimi.base.BaseFragment;
import com.android.jinmimi.bean.FmInvestmentBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.FmInvestmentContract;
import com.android.jinmimi.mvp.model.FmInvestmentModel;
import com.android.jinmimi.mvp.presenter.FmInvestmentPresenter;
import com.android.jinmimi.ui.InvestmentDetailActivity;
import com.android.jinmimi.util.CommonUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.widget.MyRecyclerViewScrollListener;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;
import com.android.jinmimi.widget.RecyclerViewDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class InvestmentFragment extends BaseFragment<FmInvestmentPresenter, FmInvestmentModel> implements FmInvestmentContract.View {
    @BindView(R.id.rv_coupon)
    RecyclerView rv_view;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    /**
     * It is told through onCompleteLoadMore when a request finishes, whether it succeeded or
     * failed.
     */
    MyRecyclerViewScrollListener scrollListener;
    InvestmentAdapter adapter;

    /**
     * The 1-based page of the most recent request. Refresh, load-more and the error rollback all
     * share it.
     */
    int page = 1;
    List<FmInvestmentBean> list = new ArrayList<FmInvestmentBean>() {};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_investment;
    }


    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView(Context context, View view) {
        // The title bar in this layout is shown without its back button and with a fixed title.
        view.findViewById(R.id.iv_back).setVisibility(View.GONE);
        TextView tv = view.findViewById(R.id.tv_title_text);
        tv.setText("投资");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_view.setLayoutManager(manager);
        rv_view.setHasFixedSize(true);
        // A transparent 5 dp divider serves as spacing between the cards.
        rv_view.addItemDecoration(new RecyclerViewDividerItemDecoration(ContextCompat.getColor(mContext, R.color.transparent), CommonUtil.dip2px(5)));
        adapter = new InvestmentAdapter(mContext, list);
        rv_view.setAdapter(adapter);
        // The listener is given the same list the adapter shows.
        scrollListener = new MyRecyclerViewScrollListener(list) {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so that doTask asks for the next page.
                // onError undoes this if the request fails.
                page++;
                doTask(mContext);
            }
        };
        rv_view.addOnScrollListener(scrollListener);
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
                // Ignores positions past the loaded plans.
                if (position < list.size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", list.get(position).getName());
                    bundle.putInt("planId", list.get(position).getId());
                    bundle.putInt("type", list.get(position).getType());
                    startBaseActivity(InvestmentDetailActivity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(int position) {
                if (position >= (list.size() + 1)) {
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
        // The page size is fixed at 10, and the check in onFmInvestmentResponse that stops further
        // loading depends on it.
        mPresenter.onFmInvestmentRequest("", page + "", "10");
    }


    @Override
    public void onError(String errMsg, String errCode) {
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        // Rolling back keeps page on the last page that loaded: a failure on page 3 sets it to 2,
        // so the next scroll asks for page 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtil.showShortToast(errMsg);
        switch (errCode) {
            case ErrorCodeConstans.LOGIN_OUT_OTHERPLACE:
                break;
        }
        scrollListener.onCompleteLoadMore();
    }

    @Override
    public void onFmInvestmentResponse(List<FmInvestmentBean> listData) {
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        // Page 1 comes from a refresh or the first load, so it replaces the list instead of
        // appending to it.
        if (page == 1) {
            list.clear();
        }
        list.addAll(listData);
        // A short page means there is nothing more to load
        if (listData.size() == 0 || (list.size() > 0 && list.size() % 10 != 0)) {
            // For example, 25 plans give 25 % 10 = 5, so the 25th plan is flagged. With exactly 20
            // plans nothing is flagged until a later request returns an empty page. This size
            // check keeps an empty first page from indexing into the list.
            if (list.size() > 0) {
                list.get(list.size() - 1).setCanLoadMore(false);
            }
        }
        // All rows are redrawn because both the contents and the last item's flag may have
        // changed.
        adapter.notifyDataSetChanged();
    }
}
