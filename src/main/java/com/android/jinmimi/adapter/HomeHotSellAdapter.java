/*
 * Binds a list of investment products into a ranked list, optionally followed by one footer row.
 * When isShowLoadMore is true, getItemCount adds a position at listData.size(), and
 * getItemViewType makes that footer either a clickable load-more row or a no-more row.
 * onCreateViewHolder picks the layout from the type, and onBindViewHolder fills product rows with
 * title, rate, term, funding progress and a colored rank badge. Clicks go to the single listener
 * set through setOnRecyclerViewItemClickListener: product rows report their position, and the
 * footer reports its own position.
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
import com.android.jinmimi.bean.FmInvestmentBean;
import com.android.jinmimi.util.StringUtil;
import com.android.jinmimi.widget.CircleProgress;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * 首页热卖产品
 */
public class HomeHotSellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FmInvestmentBean> listData;
    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder; only the footer
     * position can be LOAD_MORE or NO_MORE.
     */
    private final int VIEWTYPE_NORMAL = 0;
    private final int VIEWTYPE_LOAD_MORE = 1;
    private final int VIEWTYPE_NO_MORE = 2;
    /**
     * When true, one footer row follows the data; setShowLoadMore only assigns it and does not
     * notify the RecyclerView.
     */
    private boolean isShowLoadMore = true ;
    /**
     * May stay null; the click handlers read it at click time, so it can be set after rows are
     * bound.
     */
    private OnRecyclerViewItemClickListener mListener;

    public HomeHotSellAdapter(Context context, List<FmInvestmentBean> listData){
        this.context = context;
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than NORMAL or LOAD_MORE falls through to the no-more layout.
        return viewType == VIEWTYPE_NORMAL ?
                new ViewHolderNormal(LayoutInflater.from(context).inflate(R.layout.item_home_rv_hotselling, parent, false)) :
                (viewType == VIEWTYPE_LOAD_MORE ?
                        new ViewHolderLoadMore(LayoutInflater.from(context).inflate(R.layout.item_rv_loadmore, parent, false)) :
                        new ViewHolderNoMore(LayoutInflater.from(context).inflate(R.layout.item_rv_nomore, parent, false))
                );
    }


    @Override
    public int getItemViewType(int position) {
        // The footer offers load-more only when the list holds a positive multiple of ten items
        // and the last item's isCanLoadMore is true. Example: 20 items with the last one loadable
        // give LOAD_MORE at position 20; 15 items, or 20 with the last one not loadable, give
        // NO_MORE. For an empty list the size check fails first, so get(-1) is never reached.
        return isShowLoadMore && position == listData.size()  ? (listData.size() >= 10 && listData.size() % 10 == 0 && listData.get(position - 1 ).isCanLoadMore() ? VIEWTYPE_LOAD_MORE : VIEWTYPE_NO_MORE) : VIEWTYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderNormal) {
            ViewHolderNormal holderNormal = (ViewHolderNormal) holder ;
            holderNormal.tv_hotsell_title.setText(listData.get(position).getName());
            int rate = listData.get(position).getRate();
            // The two rates are summed, then divided by 10.0 for display: rate 80 and raise 5 show
            // as 8.5%.
            holderNormal.tv_hotsell_rate.setText(((listData.get(position).getRasingRate() + rate)/10.0)+"%");
            // Term text is the staging count followed by whatever StringUtil.stagingUnitChange
            // returns for the unit.
            holderNormal.tv_hotsell_deadline.setText(listData.get(position).getStaging()+ StringUtil.stagingUnitChange(listData.get(position).getStagingUnit()));
            // Funded percent is truncated integer math: 2,550 of 10,000 gives 25. An amount of 0
            // throws ArithmeticException, and the catch then shows 0% with an empty ring.
            try {
                holderNormal.view_progress.setRingWidth(6);
                holderNormal.tv_progress.setText(listData.get(position).getNowSum()*100/listData.get(position).getAmount()+"%");
                holderNormal.view_progress.setmSubCurProgress(listData.get(position).getNowSum()*100/listData.get(position).getAmount());
            }catch (Exception e){
                holderNormal.tv_progress.setText("0%");
                holderNormal.view_progress.setmSubCurProgress(0);
            }
            // Rank is position plus one; the first three ranks get their own badge colors. Every
            // branch sets a color because a recycled holder would otherwise keep a previous rank's
            // color.
            holderNormal.tv_hotsell_position.setText((position+1)+"");
            if (position == 0 ){
                holderNormal.tv_hotsell_position.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ff0000));
            }else if (position == 1){
                holderNormal.tv_hotsell_position.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffc736));
            }else if (position == 2){
                holderNormal.tv_hotsell_position.setBackgroundColor(ContextCompat.getColor(context, R.color.color_00b7ee));
            }else {
                holderNormal.tv_hotsell_position.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
            // position is captured when the row is bound, so a click reports the bound position
            // even if items have since moved without a rebind.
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
        // With the footer on, an empty list still yields one row, the no-more footer; a null list
        // yields none either way.
        return isShowLoadMore ? (listData == null ? 0 : listData.size()+1) : (listData == null ? 0 : listData.size());
    }


    public class ViewHolderNormal extends RecyclerView.ViewHolder{
        public TextView tv_hotsell_title ;
        public TextView tv_hotsell_rate ;
        public TextView tv_hotsell_deadline ;
        public TextView tv_progress ;
        public TextView tv_hotsell_position ;
        public CircleProgress view_progress ;
        private View rl_item ;
        public ViewHolderNormal(View itemView) {
            super(itemView);
            tv_hotsell_title = (TextView) itemView.findViewById(R.id.tv_hotsell_title);
            tv_hotsell_rate = (TextView) itemView.findViewById(R.id.tv_hotsell_rate);
            tv_hotsell_deadline = (TextView) itemView.findViewById(R.id.tv_hotsell_deadline);
            tv_progress = (TextView) itemView.findViewById(R.id.tv_progress);
            tv_hotsell_position = (TextView) itemView.findViewById(R.id.tv_hotsell_position);
            view_progress = (CircleProgress) itemView.findViewById(R.id.view_progress);
            rl_item = itemView.findViewById(R.id.rl_item);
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
    /**
     * getItemCount and getItemViewType read this flag on every call, so the list reflects a change
     * only when the RecyclerView next queries them.
     */
    public void setShowLoadMore(boolean isShowLoadMore){
        this.isShowLoadMore = isShowLoadMore ;
    }
}
