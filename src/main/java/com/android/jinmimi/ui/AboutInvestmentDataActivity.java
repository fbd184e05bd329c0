/*
 * Shows a list of image URLs, passed in the launch bundle under "imgList", as a three-column grid
 * and opens the tapped image in ImageDetailActivity. The BaseActivity hooks do the work in this
 * order: initParams stores the list, initView sets up the RecyclerView, and doTask attaches the
 * adapter and the click listener only when the list has entries; otherwise it shows a toast.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.adapter.FullScreenImageAdapter;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;
import com.android.jinmimi.widget.RecyclerViewGridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AboutInvestmentDataActivity extends BaseActivity {

    @BindView( R.id.rv_coupon )
    RecyclerView rv_view;
    List<String> imgList;
    FullScreenImageAdapter adapter;

    @Override
    public void initParams( Bundle params ) {
        // This can be null when the bundle lacks the key, so doTask checks for null before using
        // it.
        imgList = params.getStringArrayList( "imgList" );
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutinvestmentdata;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        ( ( TextView )findViewById( R.id.tv_title_text ) ).setText( "相关资料" );
        // The grid has three columns, and setHasFixedSize tells the RecyclerView that its own size
        // does not depend on the adapter's contents.
        rv_view.setLayoutManager( new GridLayoutManager( this, 3 ) );
        rv_view.setHasFixedSize( true );
        rv_view.addItemDecoration( new RecyclerViewGridDividerItemDecoration( "#f6f6f6" ) );
    }

    @Override
    public void doTask() {
        // When the list is null or empty, no adapter is set and the screen stays empty behind the
        // toast.
        if ( imgList != null && imgList.size() > 0 ) {
            adapter = new FullScreenImageAdapter( this, imgList );
            rv_view.setAdapter( adapter );
//         点击具体图片进行显示
            adapter.setOnRecyclerViewItemClickListener( new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // This guards against positions past the end of the list, so only a real image
                    // position opens the detail screen.
                    if ( position < imgList.size() ) {
                        Bundle bundle = new Bundle();
                        bundle.putInt( "position", position );
                        // The cast holds because the list came from getStringArrayList, which
                        // returns an ArrayList. The detail screen gets the whole list plus the
                        // tapped index so it can page through every image.
                        bundle.putStringArrayList( "listUrls", ( ArrayList<String> )imgList );
                        startBaseActivity( ImageDetailActivity.class, bundle, R.anim.in_center, R.anim.out_left );
                    }
                }

                @Override
                public void onItemLongClick(int position) {

                }

                @Override
                public void onLoadMoreClick(int position) {

                }
            } );

        } else {
            ToastUtil.showShortToast( "暂无相关资料" );
        }
    }


    @Override
    public void onWidgetClick(View view) {
        switch ( view.getId() ) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
