/*
 * Feeds an AdapterView with bound bank card rows, one per list entry. Each row shows the card
 * number and real name, substituted into string resource templates, on a background drawable found
 * by looking up the card's bank code in the map passed in. getView inflates the row layout only
 * when there is no reusable view, and caches the child views in a ViewHolder stored as the view's
 * tag. The adapter keeps the caller's list and map by reference, so later changes to them are read
 * on the next getView.
 */
package com.android.jinmimi.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.BindBandCardInfoBean;

import java.util.List;

public class BankCardManagerAdapter extends BaseAdapter {
    private Context context;
    private List<BindBandCardInfoBean> listData;
    /**
     * Maps each card's bank code to a drawable resource id. Every bank code in listData needs an
     * entry, because getView unboxes the looked-up value to int.
     */
    private ArrayMap map;

    public BankCardManagerAdapter(Context context, List mListData, ArrayMap map) {
        this.context = context;
        this.listData = mListData;
        this.map = map;

    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        View view;
        //如果复用Vi空或者复用view的类型不符合实际需求，新建一个view
        if (convertView == null || !(convertView instanceof RelativeLayout)) {
            // Only RelativeLayout views are taken for reuse, so reuse depends on item_rv_bankcard
            // having a RelativeLayout root. The holder built here travels with the view as its
            // tag.
            view = View.inflate(context, R.layout.item_rv_bankcard, null);
            mViewHolder = new ViewHolder();
            mViewHolder.tv_card_number = (TextView) view.findViewById(R.id.tv_card_number);
            mViewHolder.tv_real_name = (TextView) view.findViewById(R.id.tv_real_name);
            mViewHolder.ll_bankcard_item = (LinearLayout) view.findViewById(R.id.ll_bankcard_item);
            view.setTag(mViewHolder);
        } else {
            view = convertView;
            //达到复用Viewtag
            mViewHolder = (ViewHolder) view.getTag();
        }
        //设置卡号和姓名
        mViewHolder.tv_card_number.setText(String.format(context.getResources().getString(R.string.text_bank_card), listData.get(position).getCardNumber()));
        // Both texts are String.format templates from resources with the card field substituted,
        // so the template's placeholder decides how the number and name appear.
        mViewHolder.tv_real_name.setText(String.format(context.getResources().getString(R.string.text_real_name), listData.get(position).getRealName()));
        Resources mResources = context.getResources();
        // The (int) cast unboxes the map's Integer value. The background differs per card, so it
        // is set on every call, including for reused views.
        Drawable drawable = mResources.getDrawable((int) map.get(listData.get(position).getBankCode()));
        mViewHolder.ll_bankcard_item.setBackground(drawable);
        //返回需要显示的view
        return view;
    }

    static class ViewHolder {
        public TextView tv_card_number;
        public TextView tv_real_name;
        public LinearLayout ll_bankcard_item;
    }
}
