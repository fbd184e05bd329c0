/*
 * Adapts a list of PlateformNoticeBean items to a RecyclerView. Each item is shown as a row with a
 * cover image loaded by Glide, a title, a subtitle and an update time, and one footer row may
 * follow. getItemCount counts the footer slot only while isShowLoadMore is true, and
 * getItemViewType decides whether that slot is a tappable load-more row or a no-more row.
 * onCreateViewHolder inflates one layout per view type, and onBindViewHolder fills the matching
 * holder and forwards row and footer taps to the listener set through
 * setOnRecyclerViewItemClickListener.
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
import com.android.jinmimi.bean.PlateformNoticeBean;
import com.android.jinmimi.util.DateTimeUtil;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class LZTInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PlateformNoticeBean> listData;
    private final int VIEWTYPE_NORMAL = 0; //加载布局类型，普通type
    private final int VIEWTYPE_LOAD_MORE = 1; //加载更多type
    private final int VIEWTYPE_NO_MORE = 2; //没有更多了
    /**
     * Starts true, so the footer slot is counted until setShowLoadMore(false) is called.
     */
    private boolean isShowLoadMore = true; //是否显示去加载更多页
    private OnRecyclerViewItemClickListener mListener;

    public LZTInformationAdapter(Context context, List<PlateformNoticeBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the information row layout, type 1 the load-more layout, and every other
        // value falls through to the no-more layout.
        return viewType == VIEWTYPE_NORMAL ? new ViewHolderNormal(LayoutInflater.from(context).inflate(
                R.layout.item_home_rv_information, parent, false))
                : viewType == VIEWTYPE_LOAD_MORE ? new ViewHolderLoadMore(LayoutInflater.from(context).inflate(
                R.layout.item_rv_loadmore, parent, false))
                : new ViewHolderNoMore(LayoutInflater.from(context).inflate(
                R.layout.item_rv_nomore, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The footer can only sit at index size, one past the last data row, and only while the
        // footer is enabled; with it disabled every position is a normal row. Example: 20 items
        // whose last can load more give LOAD_MORE, while 15 items give NO_MORE because 15 % 10 is
        // 5. An empty list stops at size < 10, so get(-1) is never reached.
        if (isShowLoadMore && position == listData.size()) {
            //末项：满整10条且最后一条可加载更多时显示加载更多，否则显示没有更多
            return listData.size() < 10 || listData.size() % 10 != 0
                    || !listData.get(position - 1).isCanLoadMore() ? VIEWTYPE_NO_MORE :
                    VIEWTYPE_LOAD_MORE;
        }
        return VIEWTYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderNormal) {
            ViewHolderNormal holderNormal = (ViewHolderNormal) holder;
            // Every field is read from the item at this position, and Glide loads the cover image
            // into the row's image view asynchronously.
            Glide.with(context).load(listData.get(position).getCoverImage()).into(holderNormal.iv_information);
            holderNormal.tv_title.setText(listData.get(position).getTitle());
            holderNormal.tv_content.setText(listData.get(position).getSubTitle());
            holderNormal.tv_time.setText(DateTimeUtil.formatTimeType11(listData.get(position).getUpdatedTime()));
            // A new listener is set on each bind and captures this bind's position, so a tap
            // reports the position the row had when it was last bound.
            holderNormal.cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderLoadMore) {
            ViewHolderLoadMore holderLoadMore = (ViewHolderLoadMore) holder;
            // The footer passes its own position, which equals the data size, to onLoadMoreClick.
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
        // Null data gives zero rows whatever the footer setting. Otherwise the footer adds one
        // row, so an empty list still shows a single footer row while the footer is enabled.
        if (isShowLoadMore) {
            return listData != null ? listData.size() + 1 : 0;
        } else {
            return listData != null ? listData.size() : 0;
        }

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
     * 设置是否显示加载更多页
     *
     * @param isShowLoadMore boolean
     */
    public void setShowLoadMore(boolean isShowLoadMore) {
        // Only stores the flag and calls no notify method, so the row count and footer change when
        // the list is next refreshed.
        this.isShowLoadMore = isShowLoadMore;
    }

    /**
     * Holds the views of one normal row, looked up once when the holder is created so that each
     * bind reuses them without searching the layout again.
     */
    public class ViewHolderNormal extends RecyclerView.ViewHolder {

        public TextView tv_time, tv_title, tv_content;
        public ImageView iv_information;
        private View cl_item;

        public ViewHolderNormal(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_information = itemView.findViewById(R.id.iv_information);
            cl_item = itemView.findViewById(R.id.cl_item);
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
     * The no-more footer has nothing to bind, so its holder keeps only the inflated view.
     */
    public class ViewHolderNoMore extends RecyclerView.ViewHolder {

        public ViewHolderNoMore(View itemView) {
            super(itemView);
        }
    }
}
