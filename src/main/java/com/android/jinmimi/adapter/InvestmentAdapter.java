/*
 * Binds the investment product list, always followed by one footer row at position
 * listData.size(). getItemViewType makes that footer a load-more row when the list holds a
 * positive multiple of ten items and the last one can load more, and a no-more row otherwise;
 * onCreateViewHolder inflates the matching layout. Product rows show the name with an optional
 * cashback icon, a type label split across two lines, a state badge, and rate, term and funding
 * progress, with rate and term formatted through StringUtil.textSizePrase. Item and load-more
 * clicks go to the listener set by setOnRecyclerViewItemClickListener.
 */
package com.android.jinmimi.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.FmInvestmentBean;
import com.android.jinmimi.util.StringUtil;
import com.android.jinmimi.widget.HorPicProgressView;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * 投资列表
 */
public class InvestmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FmInvestmentBean> listData;
    private final int VIEWTYPE_NORMAL = 0;
    private final int VIEWTYPE_LOAD_MORE = 1;
    private final int VIEWTYPE_NO_MORE = 2;
    /**
     * May stay null; it is checked at click time, not at bind time.
     */
    private OnRecyclerViewItemClickListener mListener;

    public InvestmentAdapter(Context context, List<FmInvestmentBean> listData){
        this.context = context;
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEWTYPE_NORMAL ?
               new ViewHolderNormal(LayoutInflater.from(context).inflate(R.layout.item_rv_investment, parent, false)) :
               (viewType == VIEWTYPE_LOAD_MORE ?
                new ViewHolderLoadMore(LayoutInflater.from(context).inflate(R.layout.item_rv_loadmore, parent, false)) :
                new ViewHolderNoMore(LayoutInflater.from(context).inflate(R.layout.item_rv_nomore, parent, false))
               );
    }


    @Override
    public int getItemViewType(int position) {
        // The footer position is always size(). Example: 30 items with the last one loadable give
        // LOAD_MORE at position 30; 0 items give NO_MORE, because the size check stops before
        // get(-1).
        return position == listData.size() ? (listData.size() >= 10 && listData.size() % 10 == 0 && listData.get(position - 1 ).isCanLoadMore() ? VIEWTYPE_LOAD_MORE : VIEWTYPE_NO_MORE) : VIEWTYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderNormal) {
            ViewHolderNormal holderNormal = (ViewHolderNormal) holder ;
            holderNormal.tv_itme_investment_title.setText(listData.get(position).getName());
            // drawable stays null without cashback, and passing null clears any icon left on a
            // recycled holder.
            Drawable drawable = null ;
            if (!TextUtils.isEmpty(listData.get(position).getCashback())){
               drawable = ContextCompat.getDrawable(context,R.drawable.ic_invest_back);
            }
            holderNormal.tv_itme_investment_title.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
            // Type names longer than two characters break after the second character: a
            // four-character name becomes two lines of two. Names of two or fewer characters are
            // shown whole.
            holderNormal.tv_type.setText(listData.get(position).getTypeName().length() > 2 ? listData.get(position).getTypeName().substring(0,2)+"\n"+listData.get(position).getTypeName().substring(2,listData.get(position).getTypeName().length()) : listData.get(position).getTypeName());
            // Only states 0, 1 and 2 set text, color and background; any other value leaves
            // tv_state as it was.
            if (listData.get(position).getState() == 0){
                holderNormal.tv_state.setText("立即投资");
                holderNormal.tv_state.setTextColor(ContextCompat.getColor(context,R.color.color_ffc736));
                holderNormal.tv_state.setBackgroundResource(R.drawable.shape_50_line_ffc033);
            }else if (listData.get(position).getState() == 1){
                holderNormal.tv_state.setText("还款中");
                holderNormal.tv_state.setTextColor(ContextCompat.getColor(context,R.color.white));
                holderNormal.tv_state.setBackgroundResource(R.drawable.shape_50_rect_999999);
            }else if (listData.get(position).getState() == 2){
                holderNormal.tv_state.setText("已还款");
                holderNormal.tv_state.setTextColor(ContextCompat.getColor(context,R.color.white));
                holderNormal.tv_state.setBackgroundResource(R.drawable.shape_50_rect_999999);
            }

            // textSizePrase receives 1f, 0.7f and a position. The position is -1 without a raise,
            // or the length of the base-rate text with one: rate 80 and raise 5 give "8.0+0.5%"
            // with position 3.
            if (listData.get(position).getRasingRate() == 0 ){
                holderNormal.tv_yearrate.setText(StringUtil.textSizePrase((listData.get(position).getRate() / 10.0)+"%",1f,0.7f,-1));
            } else {
                holderNormal.tv_yearrate.setText(StringUtil.textSizePrase((listData.get(position).getRate()/10.0)+"+"+(listData.get(position).getRasingRate()/10.0) + "%",1f,0.7f,(listData.get(position).getRate()/10.0+"").length()));
            }
            String stagingStr = listData.get(position).getStaging()+ StringUtil.stagingUnitChange(listData.get(position).getStagingUnit());
            // Term text containing 个 passes length minus 2 as the position, so a five-character
            // term passes 3; other terms pass -1.
            if (stagingStr.contains("个")){
                holderNormal.tv_deadline.setText(StringUtil.textSizePrase(stagingStr,1f,0.7f,stagingStr.length()-2));
            }else {
                holderNormal.tv_deadline.setText(StringUtil.textSizePrase(stagingStr,1f,0.7f,-1));
            }
            // Truncated integer percent: 7,500 of 10,000 gives 75. An amount of 0 throws
            // ArithmeticException, since nothing here catches it.
            int progress = listData.get(position).getNowSum()*100/listData.get(position).getAmount();
            holderNormal.tv_progress.setText(progress+"%");
            holderNormal.sb_progress.setProgress(progress) ;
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
        private TextView tv_itme_investment_title ;
        private TextView tv_state ;
        private HorPicProgressView sb_progress ;
        private TextView tv_yearrate ;
        private TextView tv_deadline ;
        private TextView tv_progress ;
        private TextView tv_type ;
        private View rl_item ;
        public ViewHolderNormal(View itemView) {
            super(itemView);
            tv_itme_investment_title = (TextView) itemView.findViewById(R.id.tv_itme_investment_title);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            sb_progress = (HorPicProgressView) itemView.findViewById(R.id.sb_progress);
            tv_yearrate = (TextView) itemView.findViewById(R.id.tv_yearrate);
            tv_deadline = (TextView) itemView.findViewById(R.id.tv_deadline);
            tv_progress = (TextView) itemView.findViewById(R.id.tv_progress);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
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
}
