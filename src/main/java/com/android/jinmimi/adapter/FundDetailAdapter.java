/*
 * Lists account money movements in a RecyclerView, followed by one footer row. getItemCount adds
 * one slot past the data, and getItemViewType makes it a load-more or no-more footer based on the
 * list size and the last item's flag. onBindViewHolder turns each record's state code into a
 * label. It signs and colors the amount by its direction, and formats amount and balance from
 * hundredths and the creation time through DateTimeUtil. Row and footer clicks both go to the
 * listener set through setOnRecyclerViewItemClickListener.
 */
package com.android.jinmimi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.FundDetailBean;
import com.android.jinmimi.util.DateTimeUtil;
import com.android.jinmimi.util.MathUtil;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * 资金明细
 */
public class FundDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; the footer type and item count both read its current size.
     */
    private List<FundDetailBean> listData;

    public FundDetailAdapter(Context mContext, List<FundDetailBean> listData) {
        super();
        this.context = mContext;
        this.listData = listData;
    }

    /**
     * 创建ViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        // Types other than normal or load-more get the no-more footer layout.
        if (viewType == VIEWTYPE_NORMAL) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_rv_funddetail, parent, false);
            vh = new ViewHolderNormal(v);
        } else if (viewType == VIEWTYPE_LOAD_MORE) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_rv_loadmore, parent, false);
            vh = new ViewHolderLoadMore(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_rv_nomore, parent, false);
            vh = new ViewHolderNoMore(v);
        }
        return vh;
    }

    public class ViewHolderNormal extends RecyclerView.ViewHolder {
        private View rl_item;
        public TextView tv_name;
        public TextView tv_money;
        public TextView tv_availablemoney;
        public TextView tv_time;

        public ViewHolderNormal(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_money = (TextView) v.findViewById(R.id.tv_money);
            tv_availablemoney = (TextView) v.findViewById(R.id.tv_availablemoney);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            rl_item = v.findViewById(R.id.rl_item);
        }
    }

    public class ViewHolderLoadMore extends RecyclerView.ViewHolder {
        private LinearLayout ll_loadmore;
        private ProgressBar pb_progress;

        public ViewHolderLoadMore(View v) {
            super(v);
            ll_loadmore = (LinearLayout) v.findViewById(R.id.ll_loadmore);
            pb_progress = (ProgressBar) v.findViewById(R.id.pb_progress);
        }
    }

    public class ViewHolderNoMore extends RecyclerView.ViewHolder {

        public ViewHolderNoMore(View v) {
            super(v);
        }
    }

    /**
     * 设置Item的显示类型.
     */
    @Override
    public int getItemViewType(int position) {

        // For example, 40 items whose last one can load more gives a load-more footer, while 7
        // items (< 10) or 25 items (25 % 10 == 5) give no-more. An empty list short-circuits
        // before get(-1).
        if (position == listData.size()) {
            //当是最后一条数据时，判断是否到底
            if (listData.size() < 10 || listData.size() % 10 != 0 || !listData.get(position - 1).isCanLoadMore()) {
                return VIEWTYPE_NO_MORE;
            } else {
                return VIEWTYPE_LOAD_MORE;
            }
        } else {
            //其它情况下为正常显示
            return VIEWTYPE_NORMAL;
        }

    }

    /**
     * getItemViewType and onCreateViewHolder rely on these values being distinct.
     */
    private final int VIEWTYPE_NORMAL = 0;     //正常显示
    private final int VIEWTYPE_LOAD_MORE = 1;  //加载更多
    private final int VIEWTYPE_NO_MORE = 2;    //加载完毕

    /**
     * 配置ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolderNormal) {
            ViewHolderNormal holderNormal = (ViewHolderNormal) holder;
            // Starts empty, so a state code outside 0 to 6 shows a blank label.
            String name = "";
            // Each known code maps to a fixed Chinese label: investment, recharge, withdrawal
            // request, withdrawal success or failure, repayment, or platform reward.
            switch (listData.get(position).getState()) {
                case 0:
                    name = "投资成功";
                    break;
                case 1:
                    name = "充值成功";
                    break;
                case 2:
                    name = "申请提现";
                    break;
                case 3:
                    name = "提现成功";
                    break;
                case 4:
                    name = "提现失败";
                    break;
                case 5:
                    name = "正常还款";
                    break;
                case 6:
                    name = "平台奖励";
                    break;
            }
            holderNormal.tv_name.setText(name);
            // A direction of 0 means money going out, shown with a minus sign and color_00b7ee.
            // Any other value is shown as incoming, with a plus sign and color_ff0000. For
            // example, 2500 going out becomes "-" followed by the formatted 25.0.
            if (listData.get(position).getOutOrIn() == 0) {
                holderNormal.tv_money.setText("-" + MathUtil.convertToString(listData.get(position).getMoney() / 100D));
                holderNormal.tv_money.setTextColor(ContextCompat.getColor(context, R.color.color_00b7ee));
            } else {
                holderNormal.tv_money.setText("+" + MathUtil.convertToString(listData.get(position).getMoney() / 100D));
                holderNormal.tv_money.setTextColor(ContextCompat.getColor(context, R.color.color_ff0000));
            }
            // The balance after this record is also in hundredths; 100050 becomes 1000.5 before
            // formatting.
            holderNormal.tv_availablemoney.setText(MathUtil.convertToString(listData.get(position).getBalance() / 100D));
            holderNormal.tv_time.setText(DateTimeUtil.formatTimeType10(listData.get(position).getCreatedTime()));
            /**
             * 设置单击事件.
             */
            holderNormal.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Tapping a row does nothing until a listener is set.
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });

        } else if (holder instanceof ViewHolderLoadMore) {
            ViewHolderLoadMore holderLoadMore = (ViewHolderLoadMore) holder;


            /**
             * 设置单击事件.
             */
            holderLoadMore.ll_loadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mListener != null) {
                        // The footer's position equals the number of records already loaded.
                        mListener.onLoadMoreClick(position);
                    }
                }
            });

        } else if (holder instanceof ViewHolderNoMore) {

        }

    }

    /**
     * 获取条目数量.
     */
    @Override
    public int getItemCount() {
        // A null list shows nothing, not even a footer; otherwise the count is the data size plus
        // one.
        return listData == null ? 0 : listData.size() + 1;
    }

    private OnRecyclerViewItemClickListener mListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener mListener) {
        // The same listener handles row and footer taps. Bound handlers read this field when
        // tapped, so a replacement takes effect right away.
        this.mListener = mListener;
    }

}
