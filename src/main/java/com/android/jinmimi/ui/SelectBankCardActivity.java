/*
 * Lets the user pick a bank card and returns the choice to the calling activity. doTask asks the
 * presenter for the card list, and pull-to-refresh asks again. onSelectBankCardResponse copies the
 * result into the list the adapter was built with, then refreshes it. A tapped row is sent back as
 * bankCode and bankName extras with RESULT_OK, and the screen finishes. A map from code strings to
 * icon drawables is also handed to the adapter. Errors stop the refresh spinner.
 */
package com.android.jinmimi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.adapter.SelectBankCardAdapter;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.BankCardItem;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.SelectBankCardContract;
import com.android.jinmimi.mvp.model.SelectBankCardModel;
import com.android.jinmimi.mvp.presenter.SelectBankCardPresenter;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;
import com.android.jinmimi.widget.RecyclerViewDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectBankCardActivity extends BaseActivity<SelectBankCardPresenter, SelectBankCardModel> implements SelectBankCardContract.View {
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rv_coupon)
    RecyclerView rv_view;
    SelectBankCardAdapter adapter;
    /**
     * The same instance is given to the adapter, so responses change its contents in place instead
     * of replacing it.
     */
    List<BankCardItem> list = new ArrayList<BankCardItem>() {
    };

    /**
     * Code string to drawable resource ID, filled at the end of initView and given to the adapter.
     */
    ArrayMap<String, Integer> map = new ArrayMap<>();

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectbankcard;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        TextView tv_title_text = findViewById(R.id.tv_title_text);
        tv_title_text.setText("选择银行卡");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_view.setLayoutManager(manager);
        rv_view.setHasFixedSize(true);
        rv_view.addItemDecoration(new RecyclerViewDividerItemDecoration());

        adapter = new SelectBankCardAdapter(this, list, map);
        rv_view.setAdapter(adapter);

        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the initial request. The spinner stops in
                // onSelectBankCardResponse or onError.
                doTask();
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < list.size() + 1) {
                    Intent intent = new Intent();
                    // The caller reads these two extras from the RESULT_OK intent.
                    intent.putExtra("bankCode", list.get(position).getBankCode());
                    intent.putExtra("bankName", list.get(position).getBankName());
                    setResult(RESULT_OK, intent);
                    finish();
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

        // Each key is a code string and each value the icon resource ID the adapter is given for
        // it.
        map.put("0801020000",R.drawable.ic_icbc);
        map.put("0801040000",R.drawable.ic_zhongguo);
        map.put("0801050000",R.drawable.ic_jianshe);
        map.put("0801000000",R.drawable.ic_youzheng);
        map.put("0804100000",R.drawable.ic_pingan);
        map.put("0803030000",R.drawable.ic_guangda);
        map.put("0803060000",R.drawable.ic_guangfa);
        map.put("0803040000",R.drawable.ic_huaxia);
        map.put("0803080000",R.drawable.ic_zhaoshang);
        map.put("0803100000",R.drawable.ic_pufa);
        map.put("0803010000",R.drawable.ic_jiaotong);
        map.put("0804031000",R.drawable.ic_beijing);
        map.put("0804010000",R.drawable.ic_shanghai);
    }

    @Override
    public void doTask() {
        mPresenter.onSelectBankCardRequest();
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
        ToastUtil.showShortToast(errMsg);
        srl_refresh.setRefreshing(false);
        // As on other screens, this error code resets the stored user id to 0.
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean infoBean = UserInfoUtil.getUserInfo();
            infoBean.setUserId(0L);
            UserInfoUtil.updateUserInfo(infoBean);
        }
    }

    @Override
    public void onSelectBankCardResponse(List<BankCardItem> listdata) {
        srl_refresh.setRefreshing(false);
        // Clear followed by addAll keeps the adapter's list reference valid, and
        // notifyDataSetChanged then redraws every row.
        list.clear();
        list.addAll(listdata);
        adapter.notifyDataSetChanged();
        srl_refresh.setRefreshing(false);
    }
}
