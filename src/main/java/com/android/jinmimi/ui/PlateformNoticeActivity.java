/*
 * Shows platform notices in a paged RecyclerView with pull-to-refresh. Each request goes through
 * the presenter, and results return through onPlateformNoticeResponse or onError. The page counter
 * links them: a refresh resets it to 1, reaching the list's end raises it, and an error undoes the
 * raise. Page 1 replaces the rows and later pages append. A short or empty page marks the last row
 * so loading stops. Tapping a notice opens its page in H5Activity, with the notice id appended to
 * the URL.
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
import com.android.jinmimi.adapter.PlatformNoticeAdapter;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.PlateformNoticeBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.PlateformNoticeContract;
import com.android.jinmimi.mvp.model.PlateformNoticeModel;
import com.android.jinmimi.mvp.presenter.PlateformNoticePresenter;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.android.jinmimi.widget.MyRecyclerViewScrollListener;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;
import com.android.jinmimi.widget.RecyclerViewDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PlateformNoticeActivity extends BaseActivity<PlateformNoticePresenter, PlateformNoticeModel> implements PlateformNoticeContract.View {

    @BindView(R.id.rv_coupon)
    RecyclerView rv_view;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;

    /**
     * Page number starting at 1. doTask always asks for 10 items per page.
     */
    int page = 1;

    PlatformNoticeAdapter adapter;

    List<PlateformNoticeBean> list = new ArrayList<PlateformNoticeBean>();

    MyRecyclerViewScrollListener scrollListener;

    @Override
    public void initParams(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain views with ids srl_refresh and rv_coupon, because the view
        // binding looks those up.
        return R.layout.activity_rechargerecord;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to its model and to this view, so results reach the callbacks below.
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("平台公告");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_view.setLayoutManager(layoutManager);
        rv_view.setHasFixedSize(true);
        rv_view.addItemDecoration(new RecyclerViewDividerItemDecoration());

        adapter = new PlatformNoticeAdapter(PlateformNoticeActivity.this, list);
        rv_view.setAdapter(adapter);

        // The listener is built over the same list the adapter shows. It is kept in a field so
        // both result callbacks can signal that the load has ended.
        rv_view.addOnScrollListener(scrollListener = new MyRecyclerViewScrollListener(list) {
            @Override
            public void onLoadMore() {
                page++;
                doTask();
            }
        });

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
                if (position < list.size() + 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "公告");
                    // The notice's id is appended after the base URL and the NOTICES path to form
                    // the address H5Activity loads.
                    bundle.putString("url", Constans.BASE_URL + Constans.NOTICES + list.get(position).getId());
                    startBaseActivity(H5Activity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(int position) {
                if (position >= list.size() + 1) {

                }
            }

            @Override
            public void onLoadMoreClick(int position) {

            }
        });
    }

    @Override
    public void doTask() {
        // The refresh indicator is turned on before every request, including load-more requests.
        // Both result callbacks turn it off.
        srl_refresh.setRefreshing(true);
        mPresenter.onPlateformNoticeRequest(page + "", "10");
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
    public void onError(String message, String errCode) {
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        // Rolling back the increment lets the next load-more request the failed page again. Page 1
        // is never taken below 1.
        if (page > 1) {
            page--;
        }
        ToastUtil.showShortToast(message);
        // For the LOGIN_OUT_OTHERPLACE code, the stored user's id is set to 0 and saved back after
        // the message is shown.
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
            userInfoBean.setUserId(0L);
            UserInfoUtil.updateUserInfo(userInfoBean);
        }
    }

    @Override
    public void onPlateformNoticeResponse(List<PlateformNoticeBean> listData) {
        srl_refresh.setRefreshing(false);
        scrollListener.onCompleteLoadMore();
        // A page-1 result, from the first load or a refresh, replaces the old rows. Later pages
        // append.
        if (page == 1) {
            list.clear();
        }
        list.addAll(listData);
        // Paging ends on an empty page or when the total is not a multiple of 10. Example: 10
        // rows, then 4 more, gives 14 (14 % 10 = 4), so row 14 gets canLoadMore false. An empty
        // page after 20 rows flags row 20. An empty list flags nothing.
        if (listData.size() == 0 || (list.size() > 0 && list.size() % 10 != 0)) {
            if (list.size() > 0) {
                list.get(list.size() - 1).setCanLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLZTInformaitionResponse(List<PlateformNoticeBean> listData) {

    }
}
