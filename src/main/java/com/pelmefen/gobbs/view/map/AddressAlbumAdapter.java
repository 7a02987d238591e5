/*
 * Lists photos, one row per PhotoItemBean, and reports row taps to an OnItemClickListener.
 * setDataList swaps the list and redraws everything. onBindViewHolder loads the photo from its URL
 * and, only if a listener is already set, wires a click handler on llContent. getItemCount returns
 * 0 for a null list, so nothing binds until a list is given.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.PhotoItemBean;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.List;

public class AddressAlbumAdapter extends RecyclerView.Adapter<AddressAlbumAdapter.MyViewHolder> {
    private Context context;
    private List<PhotoItemBean> dataList;

    private OnItemClickListener onItemClickListener;

    public AddressAlbumAdapter(Context context, List<PhotoItemBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    /**
     * Stores the caller's list as is, with no copy, and rebinds every row.
     */
    public void setDataList(List<PhotoItemBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        // The bean's URL is used as it stands, with no host prefix added.
        GlideUtil.loadImage(context,dataList.get(position).getUrl(),myViewHolder.ivPhoto);
        // The listener must be set before rows bind; rows bound while it is null get no handler
        // until they are bound again.
        if (null != onItemClickListener) {
            myViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, so the index reflects where the row
                    // is now rather than the position captured when it was bound.
                    onItemClickListener.onItemClick(myViewHolder.llContent, myViewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 接口回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The annotated fields are filled by the generated binding class during ButterKnife.bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.llContent)
        LinearLayout llContent;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
