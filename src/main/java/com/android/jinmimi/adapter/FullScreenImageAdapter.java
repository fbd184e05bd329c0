/*
 * Shows a RecyclerView of full-screen images, one row per string in the list, with each string
 * handed to Glide as the image source. There is no footer: getItemCount returns exactly the list
 * size, and getItemViewType gives the normal type for every position. onCreateViewHolder therefore
 * inflates the image layout. onBindViewHolder starts the image load and reports row clicks to the
 * listener set through setOnRecyclerViewItemClickListener.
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

import com.android.jinmimi.R;
import com.android.jinmimi.widget.OnRecyclerViewItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 全屏图片
 */
public class FullScreenImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Image sources, one per row; the list is held by reference.
     */
    private List<String> listData;

    public FullScreenImageAdapter(Context mContext, List<String> listData) {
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
        // Since getItemViewType only returns the normal type, each holder gets the image layout.
        if (viewType == VIEWTYPE_NORMAL) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_rv_fullscreenimage, parent, false);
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
        public ImageView iv_full;

        public ViewHolderNormal(View v) {
            super(v);
            iv_full = (ImageView) v.findViewById(R.id.iv_full);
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
        // Every position, including the last, is an image row, which matches getItemCount adding
        // no footer slot.
        return VIEWTYPE_NORMAL;
    }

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
            // Glide scopes the request to the context and replaces any earlier request on the same
            // ImageView, so a recycled holder shows this position's image once loading finishes.
            Glide.with(context).load(listData.get(position)).into(holderNormal.iv_full);

            /**
             * 设置单击事件.
             */
            holderNormal.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Taps are ignored until a listener has been set.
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
        // A null list gives zero rows. Unlike the other list adapters, no extra slot is added
        // here.
        return listData == null ? 0 : listData.size();
    }

    private OnRecyclerViewItemClickListener mListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener mListener) {
        // Handlers read this field at click time, so setting it later also covers rows already
        // bound.
        this.mListener = mListener;
    }

}
