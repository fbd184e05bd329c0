/*
 * Shows coupons in swipeable tabs. initParams reads a filter flag, an amount and a plan id from
 * the launch extras. initView hands an empty fragment list and an empty title list to the pager
 * adapter and links the tab strip to the pager. doTask then fills both lists and notifies the
 * adapter. The two lists are shared with the adapter by reference and are matched by index. The
 * title bar's right view opens a rules page in H5Activity, and the back view closes the screen.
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
import com.android.jinmimi.fragment.MyCouponFragment;
import com.android.jinmimi.http.Constans;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {
    MyCouponViewPagerAdapter adapter;
    /**
     * Fragments and tab titles are kept in parallel lists. Entry i of one belongs with entry i of
     * the other, so both lists must grow together.
     */
    List<Fragment> list = new ArrayList<Fragment>();
    List<String> listTitle = new ArrayList<>();
    @BindView(R.id.tl_tab)
    TabLayout tl_tab;

    @BindView(R.id.vp_pager)
    ViewPager vp_pager;

    boolean isOnlyShowCanUse = false;
    int amount;
    String planId;

    @Override
    public void initParams(Bundle extras) {
        // Bundle.getInt returns 0 and getString returns null when the key is absent, so a launch
        // without these extras passes 0 and null to every fragment.
        isOnlyShowCanUse = extras.getBoolean("isOnlyShowCanUse", false);
        amount = extras.getInt("amount");
        planId = extras.getString("planId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycoupon;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("加息券");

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
        // With autoRefresh set to true, the tab strip rebuilds its tabs whenever the adapter
        // reports a change. That is how tabs appear once doTask fills the lists.
        tl_tab.setupWithViewPager(vp_pager, true);
    }

    @Override
    public void doTask() {
        // With the flag set, one tab is built with status argument 0. Otherwise three tabs are
        // built with status arguments 0, 2 and 1, added in that order, so the second title pairs
        // with 2 and the third with 1.
        if (isOnlyShowCanUse) {

            listTitle.add("未使用");
            MyCouponFragment myCouponFragment = MyCouponFragment.newInstance();
            myCouponFragment.setType(2, isOnlyShowCanUse, 0, amount, planId);

            list.add(myCouponFragment);

        } else {
            listTitle.add("未使用");
            listTitle.add("已使用");
            listTitle.add("已过期");

            MyCouponFragment myCouponFragment0 = MyCouponFragment.newInstance();
            myCouponFragment0.setType(2, isOnlyShowCanUse, 0, amount, planId);

            MyCouponFragment myCouponFragment2 = MyCouponFragment.newInstance();
            myCouponFragment2.setType(2, isOnlyShowCanUse, 2, amount, planId);

            MyCouponFragment myCouponFragment1 = MyCouponFragment.newInstance();
            myCouponFragment1.setType(2, isOnlyShowCanUse, 1, amount, planId);


            list.add(myCouponFragment0);
            list.add(myCouponFragment2);
            list.add(myCouponFragment1);

        }
        // This needs the adapter that initView created. Each call appends to the lists and never
        // replaces them.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            // Puts the title and URL extras into a bundle, which H5Activity reads to load the
            // rules page.
            case R.id.tv_title_right:
                Bundle bundle = new Bundle();
                bundle.putString("title", "加息券规则");
                bundle.putString("url", Constans.BASE_URL + Constans.REDPACKETRULE);
                startBaseActivity(H5Activity.class, bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
