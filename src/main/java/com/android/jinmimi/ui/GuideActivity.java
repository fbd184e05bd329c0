/*
 * Shows the first-run guide as swipeable pages. initView wraps three drawable resource ids in a
 * GuidPictureAdapter and attaches it to the ViewPager. The adapter renders the pages, and this
 * activity handles no clicks.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.adapter.GuidPictureAdapter;
import com.android.jinmimi.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

//新手引导
public class GuideActivity extends BaseActivity {
    @BindView(R.id.vp_pager)
    ViewPager vp_pager;
    int currentPage = 0;
    /**
     * 图片资源集合
     */
    List<Integer> listRes = new ArrayList<Integer>() {{
        // Insertion order sets page order: ic_guid_1 is shown first.
        add(R.drawable.ic_guid_1);
        add(R.drawable.ic_guid_2);
        add(R.drawable.ic_guid_3);
    }};
    /**
     * 适配器
     */
    GuidPictureAdapter adapter;

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        //初始化适配器
        adapter = new GuidPictureAdapter(this,listRes);
        // The adapter is built from listRes before it is attached, so the pager has all three
        // pages from the start.
        vp_pager.setAdapter(adapter);
    }

    @Override
    public void doTask() {

    }

    @Override
    public void onWidgetClick(View v) {

    }
}
