/*
 * Full-screen image viewer. It reads a start position and a URL list from the launch bundle, pages
 * through the images with a ViewPager and shows an "n/total" counter. Each page is an ImageView
 * loaded by Glide, and tapping any image closes the screen.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.bumptech.glide.Glide;

import java.util.List;

//全屏查看图片
public class ImageDetailActivity extends BaseActivity {
    @BindView(R.id.vp_pager)
    ViewPager vp_pager;
    @BindView(R.id.tv_index)
    TextView tv_index;

    List<String> listUrls;
    int position;

    @Override
    public void initParams(Bundle bundle) {
        // The bundle must carry listUrls; without it, getCount and the counter text would hit a
        // null list.
        position = bundle.getInt("position");
        listUrls = bundle.getStringArrayList("listUrls");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_imagedetail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        vp_pager.setAdapter(new ImagePagerAdapter());
        // This listener fires only when the page changes, so doTask sets the first counter text
        // itself.
        vp_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_index.setText((position + 1) + "/" + listUrls.size());
            }
        });
    }

    @Override
    public void doTask() {
        // Jumps without animation: position 2 with 5 URLs shows the third image and the text 3/5.
        vp_pager.setCurrentItem(position, false);
        tv_index.setText((position + 1) + "/" + listUrls.size());
    }

    @Override
    public void onWidgetClick(View view) {

    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(ImageDetailActivity.this);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide loads asynchronously and ties the request to this activity's lifecycle.
            Glide.with(ImageDetailActivity.this).load(listUrls.get(position)).into(iv);
            //点击图片关闭
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that the pager has dropped, so the container does not keep it.
            container.removeView((View) object);
        }
    }
}
