/*
 * Shows recharge records in a RecyclerView as one row per record plus a footer row that either
 * offers loading more or says there is no more. The row layout and the kind label come from the
 * constructor, so WithDrawalsRecordAdapter reuses this binding with its own layout and label.
 * getItemCount adds the footer, getItemViewType picks which footer to show, and onCreateViewHolder
 * and onBindViewHolder inflate and fill the matching holder. Taps on a record row or on the
 * load-more footer go to the listener from setOnRecyclerViewItemClickListener, with the adapter
 * position.
 */
package com.android.jinmimi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.RechargeRecordBean;
import com.android.jinmimi.util.DateTimeUtil;
import com.android.jinmimi.util.MathUtil;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * 充值记录（提现记录 WithDrawalsRecordAdapter 用同样的列表，换布局和文字）
 */
public class RechargeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<? extends RechargeRecordBean> listData;
    private final int layoutId;
    private final String kind;
    /**
     * The three view types tell onCreateViewHolder and onBindViewHolder which holder to build and
     * fill; only the footer position ever gets one of the last two.
     */
    private final int VIEWTYPE_NORMAL = 0; //加载布局类型，普通type
    private final int VIEWTYPE_LOAD_MORE = 1; //加载更多type
    private final int VIEWTYPE_NO_MORE = 2; //没有更多了
    private OnRecyclerViewItemClickListener mListener;

    public RechargeRecordAdapter(Context context, List<RechargeRecordBean> listData) {
        this(context, listData, R.layout.item_rv_rechargerecord, "充值");
    }

    /**
     * The layout must contain tv_money, tv_state, tv_time and rl_item, because ViewHolderNormal
     * looks all of them up. kind is put in front of the success and failure labels.
     */
    protected RechargeRecordAdapter(Context context, List<? extends RechargeRecordBean> listData, int layoutId, String kind) {
        this.context = context;
        this.listData = listData;
        this.layoutId = layoutId;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than normal or load-more falls through to the no-more holder.
        return viewType == VIEWTYPE_NORMAL ? new ViewHolderNormal(LayoutInflater.from(context).inflate(
                layoutId, parent, false))
                : viewType == VIEWTYPE_LOAD_MORE ? new ViewHolderLoadMore(LayoutInflater.from(context).inflate(
                R.layout.item_rv_loadmore, parent, false))
                : new ViewHolderNoMore(LayoutInflater.from(context).inflate(
                R.layout.item_rv_nomore, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Only the extra position equal to the list size is a footer. Example: 20 records, the
        // last with canLoadMore true: 20 is at least 10 and 20 % 10 is 0, so the footer is
        // load-more. With 15 records it is no-more. On an empty list, size < 10 is checked first,
        // so the read at index -1 never runs.
        return position == listData.size() ? listData.size() < 10 || listData.size() % 10 != 0
                || !listData.get(position - 1).isCanLoadMore() ? VIEWTYPE_NO_MORE :
                VIEWTYPE_LOAD_MORE : VIEWTYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderNormal) {
            ViewHolderNormal holderNormal = (ViewHolderNormal) holder;
            String state = "";
            // State 0 is processing, and 1 and 2 are kind plus success or failure. Any other value
            // leaves the label empty.
            switch (listData.get(position).getState()) {
                case 0:
                    state = "处理中";
                    break;
                case 1:
                    state = kind + "成功";
                    break;
                case 2:
                    state = kind + "失败";
                    break;
            }
            holderNormal.tv_state.setText(state);
            // Money arrives in cents: 12345 becomes 123.45 before MathUtil.convertToString formats
            // it.
            holderNormal.tv_money.setText(MathUtil.convertToString(listData.get(position).getMoney() / 100.0));
            holderNormal.tv_time.setText(DateTimeUtil.formatTimeType10(listData.get(position).getCreatedTime()));
            // position is captured when the row is bound. The listener is read at click time, so a
            // listener set later still receives clicks.
            holderNormal.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderLoadMore) {
            ViewHolderLoadMore holderLoadMore = (ViewHolderLoadMore) holder;
            holderLoadMore.ll_loadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The footer's position equals the record count, which the listener can
                        // use as the offset for the next page.
                        mListener.onLoadMoreClick(position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderNoMore) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows and no footer. Otherwise the count is always one more than the
        // list, so getItemViewType's footer branch is reached.
        return listData == null ? 0 : listData.size() + 1;
    }

    /**
     * 设置item点击监听器
     *
     * @param listener OnRecyclerViewItemClickListener
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Only one listener is held; a new call replaces the old one.
        mListener = listener;
    }

    public class ViewHolderNormal extends RecyclerView.ViewHolder {

        public TextView tv_money, tv_state, tv_time;
        private View rl_item;

        public ViewHolderNormal(View itemView) {
            super(itemView);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            rl_item = itemView.findViewById(R.id.rl_item);
        }
    }

    public class ViewHolderLoadMore extends RecyclerView.ViewHolder {

        private LinearLayout ll_loadmore;

        public ViewHolderLoadMore(View itemView) {
            super(itemView);
            ll_loadmore = itemView.findViewById(R.id.ll_loadmore);
        }
    }

    public class ViewHolderNoMore extends RecyclerView.ViewHolder {

        public ViewHolderNoMore(View itemView) {
            super(itemView);
        }
    }
}
