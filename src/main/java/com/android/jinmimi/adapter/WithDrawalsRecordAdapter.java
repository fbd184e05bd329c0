/*
 * Reuses the recharge record binding with the withdrawal layout and kind label, then adds the fee
 * line to each record row. The footer rows are left entirely to the parent.
 */
package com.android.jinmimi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.WithDrawalsRecordBean;
import com.android.jinmimi.util.MathUtil;

import java.util.List;

/**
 * 提现记录：同充值记录，多一行手续费
 */
public class WithDrawalsRecordAdapter extends RechargeRecordAdapter {

    /**
     * The list is also kept here with its own type so getFee is reachable; it is the same list the
     * parent shows.
     */
    private List<WithDrawalsRecordBean> listData;

    public WithDrawalsRecordAdapter(Context context, List<WithDrawalsRecordBean> listData) {
        super(context, listData, R.layout.item_rv_withdrawalsrecord, "提现");
        this.listData = listData;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ViewHolderNormal) {
            TextView tv_fee = (TextView) holder.itemView.findViewById(R.id.tv_fee);
            // The fee is in cents, so 250 becomes 2.5. tv_fee is looked up on every bind because
            // the parent holder does not cache it.
            tv_fee.setText("手续费：" + MathUtil.convertToString(listData.get(position).getFee() / 100.0));
        }
    }
}
