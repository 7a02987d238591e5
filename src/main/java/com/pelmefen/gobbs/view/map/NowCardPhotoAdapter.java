/*
 * Shows a card's photo URLs as thumbnails, one cell per URL, loading each through GlideUtil.
 * Tapping a thumbnail opens ShowPhotoActivity with the whole list and the tapped index, so the
 * viewer can page through every photo of the card. The list is held by reference and may be
 * replaced with setDataList, which rebinds every cell.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.find.ShowPhotoActivity;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.List;

public class NowCardPhotoAdapter extends RecyclerView.Adapter<NowCardPhotoAdapter.MyViewHolder> {
    private Context context;
    private List<String> dataList;

    /**
     * The list is kept as given; a null list yields no cells.
     */
    public NowCardPhotoAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_now_card_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The URL is expected to be complete already, as the card adapter adds the host prefix.
        GlideUtil.loadImage(context, dataList.get(position), holder.ivPhoto);
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the full list and the index captured at bind time, for example index 2 of
                // three photos opens on the third.
                ShowPhotoActivity.actionStart(context, dataList, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (dataList == null)
            return 0;
        else
            return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
