/*
 * Feeds a pager one page per drawable resource id in listResource: instantiateItem inflates a
 * page, shows that position's image and adds the page to the container, and destroyItem removes it
 * again. Only the last page shows the tv_go button, which starts MainActivity and then finishes
 * the hosting context.
 */
package com.android.jinmimi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.ui.GuideActivity;
import com.android.jinmimi.ui.MainActivity;

import java.util.List;

public class GuidPictureAdapter extends PagerAdapter {

    List<Integer> listResource;
    Context mContext;

    public GuidPictureAdapter(Context mContext , List<Integer> listPictures) {
        this.mContext = mContext ;
        listResource = listPictures ;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks instantiateItem, which reads
        // listResource directly, for a page in that case.
        return listResource == null ? 0 : listResource.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so a page matches its key
        // only by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vp_guidepic , container , false);
        TextView tv_go = (TextView) view.findViewById(R.id.tv_go);
        // With three images only position 2 shows the button; positions 0 and 1 hide it.
        if (position == listResource.size()-1){
            tv_go.setVisibility(View.VISIBLE);
            tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast on the next step requires mContext to be a GuideActivity, or the
                    // click throws ClassCastException.
                    mContext.startActivity(new Intent(mContext , MainActivity.class));
                    ((GuideActivity)mContext).finish();
                }
            });
        }else {
            tv_go.setVisibility(View.GONE);
        }
        ImageView iv = (ImageView) view.findViewById(R.id.iv_guid);
        iv.setImageResource(listResource.get(position));
        // The pager expects instantiateItem to attach the page itself; destroyItem later removes
        // this same view, passed back as the key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
