/*
 * Adapts a list of integers to RecyclerView rows, giving one row per element, each inflated from
 * the same locate-item layout. The binding step reads nothing from the list, so the values affect
 * only how many rows appear. setDataList swaps the backing list and redraws every row.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;

import java.util.List;

public class PoiLocateAdapter extends RecyclerView.Adapter<PoiLocateAdapter.MyViewHolder> {
    private Context context;
    private List<Integer> dataList;

    public PoiLocateAdapter(Context context, List<Integer> dataList){
        this.context=context;
        this.dataList=dataList;
    }

    /**
     * The given list is used as the backing list directly. notifyDataSetChanged makes the
     * RecyclerView recount and rebind all rows.
     */
    public void setDataList(List<Integer> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_exclusive_locate,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built or reset with null and
        // nothing gets bound.
        return dataList==null?0:dataList.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        private MyViewHolder(View view) {
            super(view);
            // Fills any @BindView fields of this holder from the inflated row view. This holder
            // declares none.
            ButterKnife.bind(this,view);
        }
    }

}
