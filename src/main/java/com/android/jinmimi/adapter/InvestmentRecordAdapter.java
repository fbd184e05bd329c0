/*
 * Lists investment records with user name, time and amount, always followed by one footer row at
 * listData.size() that getItemViewType turns into load-more or no-more. The footer offers
 * load-more only when the list holds a positive multiple of ten records and the last record's
 * isCanLoadMore is true. onCreateViewHolder inflates the layout for each type. Row clicks and
 * load-more clicks go to the single listener set through setOnRecyclerViewItemClickListener, which
 * may be null.
 */
package com.android.jinmimi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.InvestRecordBean;
import com.android.jinmimi.util.DateTimeUtil;
import com.android.jinmimi.util.MathUtil;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * 投资动态
 */
public class InvestmentRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<InvestRecordBean> listData;
    private final int VIEWTYPE_NORMAL = 0;
    private final int VIEWTYPE_LOAD_MORE = 1;
    private final int VIEWTYPE_NO_MORE = 2;
    /**
     * Checked for null at click time, so setting it after binding still takes effect.
     */
    private OnRecyclerViewItemClickListener mListener;

    public InvestmentRecordAdapter(Context context, List<InvestRecordBean> listData){
        this.context = context;
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEWTYPE_NORMAL ?
                new ViewHolderNormal(LayoutInflater.from(context).inflate(R.layout.item_rv_investmentrecord, parent, false)) :
                (viewType == VIEWTYPE_LOAD_MORE ?
                        new ViewHolderLoadMore(LayoutInflater.from(context).inflate(R.layout.item_rv_loadmore, parent, false)) :
                        new ViewHolderNoMore(LayoutInflater.from(context).inflate(R.layout.item_rv_nomore, parent, false))
                );
    }


    @Override
    public int getItemViewType(int position) {
        // Example: 10 records with the last one loadable give LOAD_MORE at position 10; 9 records
        // give NO_MORE. For an empty list the size check stops before get(-1).
        return position == listData.size() ? (listData.size() >= 10 && listData.size() % 10 == 0 && listData.get(position - 1 ).isCanLoadMore() ? VIEWTYPE_LOAD_MORE : VIEWTYPE_NO_MORE) : VIEWTYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderNormal) {
            ViewHolderNormal holderNormal = (ViewHolderNormal) holder ;
            holderNormal.tv_user.setText(listData.get(position).getName());
            // Creation time is shown as formatted by DateTimeUtil.formatTimeType10.
            holderNormal.tv_time.setText(DateTimeUtil.formatTimeType10(listData.get(position).getCreatedTime()));
            // getMoney is divided by 100.0 before formatting, so 12345 is passed to
            // MathUtil.convertToString as 123.45 and shown after the ￥ sign.
            holderNormal.tv_money.setText("￥"+ MathUtil.convertToString(listData.get(position).getMoney()/100.0));
            // position is captured at bind time and reported as bound.
            holderNormal.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        mListener.onItemClick(position);
                    }
                }
            });
        }else if (holder instanceof ViewHolderLoadMore){
            ViewHolderLoadMore holderLoadMore = (ViewHolderLoadMore) holder ;
            // A footer click reports the footer position, which equals listData.size().
            holderLoadMore.ll_loadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        mListener.onLoadMoreClick(position);
                    }
                }
            });
        }else if (holder instanceof ViewHolderNoMore){

        }
    }

    @Override
    public int getItemCount() {
        // Always one row more than the data, so an empty list still shows the no-more footer; a
        // null list shows nothing.
        return listData == null ? 0 : listData.size()+1;
    }


    public class ViewHolderNormal extends RecyclerView.ViewHolder{
        public TextView tv_user ;
        public TextView tv_time ;
        public TextView tv_money ;
        private RelativeLayout rl_item ;
        public ViewHolderNormal(View itemView) {
            super(itemView);
            tv_user = (TextView) itemView.findViewById(R.id.tv_user);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            // The cast requires rl_item in item_rv_investmentrecord to be a RelativeLayout, or
            // creating the holder throws ClassCastException.
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }
    }
    public class ViewHolderLoadMore extends RecyclerView.ViewHolder {
        private LinearLayout ll_loadmore ;
        private ProgressBar pb_progress ;
        public ViewHolderLoadMore(View itemView) {
            super(itemView);
            ll_loadmore = (LinearLayout) itemView.findViewById(R.id.ll_loadmore);
            pb_progress = (ProgressBar) itemView.findViewById(R.id.pb_progress);
        }
    }
    public class ViewHolderNoMore extends RecyclerView.ViewHolder {
        public ViewHolderNoMore(View itemView) {
            super(itemView);
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mListener = listener ;
    }
}
