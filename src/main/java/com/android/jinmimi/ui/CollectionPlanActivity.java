/*
 * Shows a repayment plan split into two pages, pending and received, with the totals already
 * received shown above them. initView attaches the fragment list and the title list to the
 * ViewPager and links the TabLayout to it. doTask asks the presenter for the totals, which arrive
 * in onTotalDataResponse. Each page is a CollectionPlanFragment that is given its state through
 * setmState.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.adapter.MyCouponViewPagerAdapter;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.CollectionPlanBean;
import com.android.jinmimi.bean.TotalDataRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.fragment.CollectionPlanFragment;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.CollectionPlanContract;
import com.android.jinmimi.mvp.model.CollectionPlanModel;
import com.android.jinmimi.mvp.presenter.CollectionPlanPresenter;
import com.android.jinmimi.util.MathUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 回款计划
 */
public class CollectionPlanActivity extends BaseActivity<CollectionPlanPresenter, CollectionPlanModel> implements CollectionPlanContract.View {
    @BindView( R.id.tl_tab )
    TabLayout tl_tab;
    @BindView( R.id.vp_pager )
    ViewPager vp_pager;
    @BindView( R.id.tv_hascollection )
    TextView tv_hascollection;
    @BindView( R.id.tv_hasrate )
    TextView tv_hasrate;
    MyCouponViewPagerAdapter adapter;
    /**
     * These are built in field initializers, so both fragments exist before initView uses them.
     * State 1 is the first page and state 2 the second, and this order must match listTitle.
     */
    List<Fragment> list = new ArrayList<Fragment>() {{
        CollectionPlanFragment collectionPlanFragment = CollectionPlanFragment.newInstance();
        collectionPlanFragment.setmState( 1 );
        CollectionPlanFragment alreadyReceivedFragment = CollectionPlanFragment.newInstance();
        alreadyReceivedFragment.setmState( 2 );
        add(collectionPlanFragment);
        add(alreadyReceivedFragment);
    }};
    /**
     * The tab titles, in the same order as the fragments above.
     */
    List<String> listTitle = new ArrayList<String>() {{
        add("待回款");
        add("已回款");
    }};

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collectionplan;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        ( ( TextView ) findViewById(R.id.tv_title_text) ).setText("回款计划");
        // getSupportFragmentManager is used because the pages are support-library fragments.
        adapter = new MyCouponViewPagerAdapter(getSupportFragmentManager(), list, listTitle);
        vp_pager.setAdapter(adapter);
        vp_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager creates one tab per page and takes each tab's text from the adapter's
        // page titles. The true flag makes the tabs refresh when the adapter's data changes.
        tl_tab.setupWithViewPager(vp_pager, true);

    }

    @Override
    public void doTask() {
        mPresenter.onTotalDataRequest();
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
        ToastUtil.showShortToast(errMsg);
        // On the logged-out-elsewhere error code, the user info is saved with an id of 0.
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean userInfo = UserInfoUtil.getUserInfo();
            userInfo.setUserId(0);
            UserInfoUtil.updateUserInfo(userInfo);
        }
    }

    @Override
    public void onCollectionPlansResponse(List<CollectionPlanBean> listData) {

    }

    @Override
    public void onTotalDataResponse(TotalDataRetBean bean) {
        // Both totals are divided by 100.0 before formatting; for example, 12345 becomes 123.45.
        // Dividing by a double keeps the fraction that integer division would drop.
        tv_hascollection.setText( MathUtil.convertToString(bean.getRepayedCorpus()/100.0) );
        tv_hasrate.setText( MathUtil.convertToString(bean.getRepayedInterest()/100.0) );
    }
}
