/*
 * Lists MyCouponBean coupons in a RecyclerView, each as a card. The card's amount text depends on
 * the type given to the constructor, its background and stamp follow the coupon's status, and a
 * check mark follows a chosen position. A footer row is always appended after the data and becomes
 * a load-more or a no-more row. setDefSelect records the chosen position and rebinds every row so
 * that only that row shows the check mark. Taps on a card or on the load-more footer go, with
 * their position, to the listener set through setOnRecyclerViewItemClickListener.
 */
package com.android.jinmimi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.jinmimi.R;
import com.android.jinmimi.bean.MyCouponBean;
import com.android.jinmimi.util.DateTimeUtil;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MyCouponBean> listData;
    private final int VIEWTYPE_NORMAL = 0; //加载布局类型，普通type
    private final int VIEWTYPE_LOAD_MORE = 1; //加载更多type
    private final int VIEWTYPE_NO_MORE = 2; //没有更多了
    private OnRecyclerViewItemClickListener mListener;
    /**
     * -1 means nothing is selected, and in that state onBindViewHolder leaves iv_selected's
     * visibility untouched.
     */
    private int defItem = -1;

    public void setDefSelect(int position) {
        defItem = position;
        // Rebinds all rows so that the previously selected row hides its mark and the new one
        // shows it.
        notifyDataSetChanged();
    }

    private int type; //0:红包  2:加息券

    public MyCouponAdapter(Context context, List<MyCouponBean> listData, int type) {
        this.context = context;
        this.listData = listData;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEWTYPE_NORMAL ? new ViewHolderNormal(LayoutInflater.from(context).inflate(
                R.layout.item_rv_mycoupon, parent, false))
                : viewType == VIEWTYPE_LOAD_MORE ? new ViewHolderLoadMore(LayoutInflater.from(context).inflate(
                R.layout.item_rv_loadmore, parent, false))
                : new ViewHolderNoMore(LayoutInflater.from(context).inflate(
                R.layout.item_rv_nomore, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // With n coupons, position n is the footer. It is NO_MORE when n < 10, when n is not a
        // multiple of 10, or when the last coupon cannot load more, and LOAD_MORE otherwise. For n
        // = 0 the n < 10 test decides before get(-1) is evaluated.
        return position == listData.size() ? listData.size() < 10 || listData.size() % 10 != 0
                || !listData.get(position - 1).isCanLoadMore() ? VIEWTYPE_NO_MORE :
                VIEWTYPE_LOAD_MORE : VIEWTYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderNormal) {
            ViewHolderNormal holderNormal = (ViewHolderNormal) holder;
            // Type 0 shows the value scaled down by 100 with 元. Type 2 divides by 10.0, so a value
            // of 15 shows as 1.5%. Any other type sets no text here, so the view keeps whatever it
            // already showed.
            if (type == 0) {
                holderNormal.tv_couponrate.setText(listData.get(position).getVoucherValue() / 100 + "元");
            } else if (type == 2) {
                holderNormal.tv_couponrate.setText(listData.get(position).getVoucherValue() / 10.0 + "%");
            }
            holderNormal.tv_redbagtype.setText(listData.get(position).getName());
            // Builds a three-line tip: the minimum investment scaled down by 100, the minimum term
            // in days from getRestricta, and the range from the begin time to the expiry time.
            holderNormal.tv_redbagtip.setText("投资金额≥"
                    + listData.get(position).getVoucherCondition() / 100 + "元\n"
                    + listData.get(position).getRestricta() + "天及以上标的使用\n"
                    + DateTimeUtil.formatTimeType11(listData.get(position).getBeginTime()) + "至"
                    + DateTimeUtil.formatTimeType11(listData.get(position).getExpiredTime()));
            // Status 0 hides the stamp on the able background, status 1 shows the stamp on the
            // enable background, and status 2 hides the stamp on that same enable background. Any
            // other status changes neither, so a recycled card keeps its previous look.
            if (listData.get(position).getStatus() == 0) {
                holderNormal.iv_couponstate.setVisibility(View.GONE);
                holderNormal.rl_item.setBackgroundResource(R.drawable.ic_item_coupon_bg_able);
            } else if (listData.get(position).getStatus() == 1) {
                holderNormal.iv_couponstate.setVisibility(View.VISIBLE);
                holderNormal.rl_item.setBackgroundResource(R.drawable.ic_item_coupon_bg_enable);
            } else if (listData.get(position).getStatus() == 2) {
                holderNormal.iv_couponstate.setVisibility(View.GONE);
                holderNormal.rl_item.setBackgroundResource(R.drawable.ic_item_coupon_bg_enable);
            }
            // The listener captures this bind's position, so a tap reports the index the card had
            // when it was last bound.
            holderNormal.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            // Marks are driven only after setDefSelect has set a value other than -1. From then on
            // each card shows or hides the mark by comparing its position with defItem.
            if (defItem != -1) {
                if (defItem == position) {
                    holderNormal.iv_selected.setVisibility(View.VISIBLE);
                } else {
                    holderNormal.iv_selected.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ViewHolderLoadMore) {
            ViewHolderLoadMore holderLoadMore = (ViewHolderLoadMore) holder;
            // The footer reports its own position, equal to the data size, to onLoadMoreClick.
            holderLoadMore.ll_loadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLoadMoreClick(position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderNoMore) {

        }
    }

    @Override
    public int getItemCount() {
        // The footer is always counted for non-null data, so an empty list renders one row, which
        // getItemViewType makes a no-more row.
        return listData == null ? 0 : listData.size() + 1;
    }

    /**
     * 设置item点击监听器
     *
     * @param listener OnRecyclerViewItemClickListener
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Keeps the card's views found once at creation; rl_item carries both the background and the
     * click listener.
     */
    public class ViewHolderNormal extends RecyclerView.ViewHolder {

        private View rl_item;
        public TextView tv_couponrate, tv_redbagtype, tv_redbagtip;
        public ImageView iv_couponstate, iv_selected;

        public ViewHolderNormal(View itemView) {
            super(itemView);
            tv_couponrate = (TextView) itemView.findViewById(R.id.tv_couponrate);
            tv_redbagtype = (TextView) itemView.findViewById(R.id.tv_redbagtype);
            tv_redbagtip = (TextView) itemView.findViewById(R.id.tv_redbagtip);
            iv_couponstate = (ImageView) itemView.findViewById(R.id.iv_couponstate);
            iv_selected = itemView.findViewById(R.id.iv_selected);
            rl_item = itemView.findViewById(R.id.rl_item);
        }
    }

    public class ViewHolderLoadMore extends RecyclerView.ViewHolder {

        private LinearLayout ll_loadmore;
        private ProgressBar pb_progress;

        public ViewHolderLoadMore(View itemView) {
            super(itemView);
            ll_loadmore = itemView.findViewById(R.id.ll_loadmore);
            pb_progress = itemView.findViewById(R.id.pb_progress);
        }
    }

    /**
     * The no-more footer binds nothing, so this holder only wraps the inflated view.
     */
    public class ViewHolderNoMore extends RecyclerView.ViewHolder {

        public ViewHolderNoMore(View itemView) {
            super(itemView);
        }
    }
}
