/*
 * Lists the user's bound bank cards and offers an entry for adding a card. onStart asks the
 * presenter for the cards on every start, so the list reloads after the add-card screen returns.
 * It also fills map with bank-code keys mapped to logo drawables, which the adapter receives.
 * onManagerBankCardResponse builds the adapter from the returned cards and this map, keeps the
 * first card's name and ID number for the add flow, and hides the add area once three cards are
 * bound.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.adapter.BankCardManagerAdapter;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.ManagerBankCardContract;
import com.android.jinmimi.mvp.model.ManagerBankCardModel;
import com.android.jinmimi.mvp.presenter.ManagerBankCardPresenter;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.List;

//银行卡管理
public class BankCardManagerActivity extends BaseActivity<ManagerBankCardPresenter, ManagerBankCardModel> implements ManagerBankCardContract.View {
    //存储银行Logo的map
    private ArrayMap<String, Integer> map = new ArrayMap<>();

    @BindView(R.id.lv_bank_card)
    ListView lv_bank_card;
    @BindView(R.id.ib_add_back_card)
    ImageButton ib_add_back_card;
    @BindView(R.id.ll_bankcard)
    LinearLayout ll_bankcard;
    private String isAddRealName;
    private String isAddIdCard;


    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcardmanager;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        (( TextView ) findViewById(R.id.tv_title_text)).setText("银行卡管理");
    }

    @Override
    public void doTask() {


    }

    /**
     * The request is made here rather than in doTask, so it runs again each time the screen
     * becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onManagerBankCardRequest();
        // Putting the same keys again on a later start replaces the existing entries, so the map
        // does not grow.
        map.put("0801020000", R.drawable.bankcard_gongshang);//工商银行
        map.put("0801030000", R.drawable.bankcard_nongye);
        map.put("0801040000", R.drawable.bank_zhongguo);
        map.put("0801050000", R.drawable.bankcard_jianshe);
        map.put("0801000000", R.drawable.bankcard_youzheng);
        map.put("0804100000", R.drawable.bankcard_pingan);
        map.put("0803050000", R.drawable.bankcard_minsheng);
        map.put("0803030000", R.drawable.bankcard_guangda);
        map.put("0803060000", R.drawable.bankcard_guangfa);
        map.put("0803020000", R.drawable.bankcard_zhongxin);
        map.put("0803090000", R.drawable.bankcard_xingye);
        map.put("0803040000", R.drawable.bankcard_huaxia);
        map.put("0803080000", R.drawable.bankcard_zhaoshang);
        map.put("0803100000", R.drawable.bankcard_pufa);
        map.put("0803010000", R.drawable.bankcard_jiaotong);//交通银行
        map.put("0804031000", R.drawable.bankcard_beijing);
        map.put("0804010000", R.drawable.bankcard_shanghai);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Passes on the realName and idCard kept from the first card; both are null if no
            // cards have been returned yet.
            case R.id.ib_add_back_card:
                Bundle isAdd = new Bundle();
                isAdd.putBoolean("isAdd", true);
                isAdd.putString("realName", isAddRealName);
                isAdd.putString("idCard", isAddIdCard);
                startBaseActivity(RealNameAuthActivity.class, isAdd);
                break;

            case R.id.tv_userprotocol:
                Bundle regst = new Bundle();
                regst.putString("title", "注册协议");
                // The agreement page URL is the base URL joined with the registration path.
                regst.putString("url", Constans.BASE_URL + Constans.REGISTRATION);
                startBaseActivity(H5Activity.class, regst);
                break;

            case R.id.tv_register:
                ToastUtil.showShortToast("注册成功");
                break;

        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast(errMsg);
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean userInfo = UserInfoUtil.getUserInfo();
            userInfo.setUserId(0);
            UserInfoUtil.updateUserInfo(userInfo);
        }
    }

    @Override
    public void onManagerBankCardResponse(List<BindBandCardInfoBean> listData) {
        // A null response and an empty one both clear the list by removing its adapter.
        if (listData != null && listData.size() > 0) {
            // Only the first card's details are kept; they are later passed to the add-card
            // screen.
            isAddRealName = listData.get(0).getRealName();
            isAddIdCard = listData.get(0).getIdCard();
            BankCardManagerAdapter bankCardManagerAdapter = new BankCardManagerAdapter(this, listData, map);
            lv_bank_card.setAdapter(bankCardManagerAdapter);
        } else {
            lv_bank_card.setAdapter(null);
        }
        // With three or more cards the add area is hidden, and with fewer it is shown, including
        // after a null response. Example: two cards leave it visible, and a third hides it.
        if (listData != null && listData.size() >= 3) {
            ll_bankcard.setVisibility(View.GONE);
        } else {
            ll_bankcard.setVisibility(View.VISIBLE);
        }
    }
}
