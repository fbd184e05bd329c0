/*
 * Lists banks to choose from, showing each bank's name and an icon looked up by bank code in the
 * map given to the constructor. A tap on a row reports its adapter position to the listener from
 * setOnRecyclerViewItemClickListener. All rows use one layout and one holder type, so
 * onBindViewHolder casts without checking.
 */
package com.android.jinmimi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.BankCardItem;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * 选择开户银行
 */
public class SelectBankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BankCardItem> listData;
    private ArrayMap<String, Integer> map;//银行编码 -> 银行图标
    private OnRecyclerViewItemClickListener mListener;

    public SelectBankCardAdapter(Context context, List<BankCardItem> listData, ArrayMap<String, Integer> map) {
        this.context = context;
        this.listData = listData;
        this.map = map;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderNormal(LayoutInflater.from(context).inflate(R.layout.item_rv_selectbankcard, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolderNormal holderNormal = (ViewHolderNormal) holder;
        BankCardItem item = listData.get(position);
        holderNormal.tv_bankname.setText(item.getBankName());
        // A code that is not in the map gives null. In that case the image is cleared so that a
        // recycled holder does not keep the previous bank's icon.
        Integer res = map.get(item.getBankCode());
        if (res != null) {
            holderNormal.iv_bankicon.setImageResource(res);
        } else {
            holderNormal.iv_bankicon.setImageDrawable(null);
        }
        // The position is fixed at bind time, and a null listener makes the tap do nothing.
        holderNormal.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike RechargeRecordAdapter, this has no null check, so listData must not be null.
        return listData.size();
    }

    /**
     * 设置item点击监听器
     *
     * @param listener OnRecyclerViewItemClickListener
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    public class ViewHolderNormal extends RecyclerView.ViewHolder {

        public ImageView iv_bankicon;
        public TextView tv_bankname;
        private View rl_item;

        public ViewHolderNormal(View itemView) {
            super(itemView);
            iv_bankicon = (ImageView) itemView.findViewById(R.id.iv_bankicon);
            tv_bankname = (TextView) itemView.findViewById(R.id.tv_bankname);
            rl_item = itemView.findViewById(R.id.rl_item);
        }
    }
}
