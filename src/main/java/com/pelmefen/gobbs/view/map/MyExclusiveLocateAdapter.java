/*
 * Binds a list of PlaceDto entries to rows inflated from item_my_exclusive_locate, putting the
 * place name in tvName and the address in tvDetail. The list starts null, so no rows show until
 * setDataList supplies one and redraws every row. ButterKnife fills each holder's fields once,
 * when the holder is created. The click listener is checked each time a row is bound.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.PlaceDto;

import java.util.List;

/**
 * Lists the user's exclusive places, each row showing the place name and address. The whole row
 * can report clicks.
 */
public class MyExclusiveLocateAdapter extends RecyclerView.Adapter<MyExclusiveLocateAdapter.MyViewHolder> {
    /**
     * Null until setDataList is called. The adapter keeps the caller's list reference, so later
     * changes to that list show only after a notify.
     */
    private List<PlaceDto> dataList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public MyExclusiveLocateAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<PlaceDto> dataList) {
        this.dataList = dataList;
        // Rebinds every visible row, since no finer change is reported.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_exclusive_locate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position is below getItemCount, so dataList is non-null here.
        PlaceDto resultBean = dataList.get(position);

        holder.tvName.setText(resultBean.getPlaceName());
        holder.tvDetail.setText(resultBean.getAddress());

        // Rows bound before a listener is set get no click handler.
        if (onItemClickListener != null) {
            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when clicked rather than at bind time, so it stays
                    // correct after items move without a rebind.
                    onItemClickListener.onItemClick(holder.rlContent, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can attach before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.tvDetail)
        TextView tvDetail;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handlers already attached read this field when clicked, so replacing the listener also takes
     * effect on those rows.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
