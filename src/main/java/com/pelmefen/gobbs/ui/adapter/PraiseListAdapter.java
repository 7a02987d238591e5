/*
 * Shows the users who praised something, one row per response entry. onBindViewHolder fills each
 * row with the user's name, a two-digit grade taken from the enrollment year, the school's full
 * name, a short relative publish time and a circular avatar. Taps on the row's content area are
 * forwarded to an optional OnItemClickListener. setDataList replaces the entries and redraws every
 * row. The listener must be set before rows are bound, because binding attaches the click handler
 * only when a listener already exists.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.response.GetPraiseListResponse;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.Date;
import java.util.List;

public class PraiseListAdapter extends RecyclerView.Adapter<PraiseListAdapter.MyViewHolder> {
    private Context context;
    private List<GetPraiseListResponse.ResultBean.DataListBean> dataList;

    public PraiseListAdapter(Context context, List<GetPraiseListResponse.ResultBean.DataListBean> dataList){
        this.context=context;
        this.dataList=dataList;
    }

    /**
     * Redraws all rows, which also re-runs the listener check in onBindViewHolder for each row.
     */
    public void setDataList(List<GetPraiseListResponse.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_praise_list,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {

        // Binding assumes a non-null list. getItemCount returns 0 for null, so this line is not
        // reached in that case.
        final GetPraiseListResponse.ResultBean.DataListBean bean = dataList.get(i);
        myViewHolder.tvName.setText(bean.getUserInfo().getUserName());
        // Keeps the last two digits of a four-digit year: 2018 becomes "18级". Shorter values
        // (such as an unset 0) show no grade.
        String year = String.valueOf(bean.getUserInfo().getEnrollmentYear());
        myViewHolder.tvGradeName.setText(year.length()>=4 ? year.substring(2,4)+"级" : "");
        myViewHolder.tvSchoolName.setText(bean.getUserInfo().getSchool().getFullName());
        // The publish-time string is turned into a Date, then into the short display text that
        // TimeUtil chooses.
        Date date = TimeUtil.StringToDate(bean.getPubTime());
        String timeString = TimeUtil.getTimeStringAutoShort2(date, true);
        myViewHolder.tvTime.setText(timeString);
        // The avatar address is the fixed image host joined with the user's relative image path.
        GlideUtil.loadCircleHeadImage(context,"https://image.media-host.example"+bean.getUserInfo().getHeadImgUrl(),myViewHolder.ivHead);


        // Without a listener, no handler is attached. A recycled holder then keeps whatever
        // handler it had from an earlier bind.
        if(onItemClickListener!=null){
            myViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read at click time instead of using the bound index i,
                    // so the position stays correct if rows moved after binding.
                    onItemClickListener.onItemClick(myViewHolder.llContent,myViewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Null until setOnItemClickListener is called. Only rows bound after that get click handlers.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

}
