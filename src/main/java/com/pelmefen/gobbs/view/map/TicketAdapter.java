/*
 * Shows a list of strings as ticket rows in a RecyclerView. The row count follows the list size,
 * each row is inflated from item_ticket, and its text fields are bound in the holder's
 * constructor. Tapping any row opens UseCardActivity from the adapter's context.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.store.UseCardActivity;
import com.pelmefen.lib_base.base.BaseClickListener;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketHolder> {
  /**
   * Must be non-null, since getItemCount reads its size; replace it through setDataList so the
   * list redraws.
   */
  private List<String> dataList;
  private Context context;
  private BaseClickListener baseClickListener;

  public void setOnItemClickListener(BaseClickListener baseClickListener){
    this.baseClickListener = baseClickListener;
  }
  /**
   * The context is used both to inflate rows and to start UseCardActivity.
   */
  public TicketAdapter(Context context, List<String> dataList){
    this.context = context;
    this.dataList = dataList;
  }

  public void setDataList(List<String> dataList){
    this.dataList = dataList;
    // Every row is rebound, since the old and new lists are not compared.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  @NonNull
  @Override
  public TicketHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
    // the layout params from item_ticket apply.
    return new TicketHolder(LayoutInflater.from(context).inflate(R.layout.item_ticket, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(@NonNull TicketHolder ticketHolder, int position) {
    // The listener is set again on each bind, because holders are recycled across positions.
    ticketHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(context,UseCardActivity.class);
        context.startActivity(intent);
      }
    });
  }

  static class TicketHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_ticket_title)TextView tvTicketTitle;
    @BindView(R.id.tv_ticket_description)TextView tvTicketDescription;
    @BindView(R.id.tv_ticket_date)TextView tvTicketDate;
    @BindView(R.id.tv_ticket_use_status)TextView tvTicketUseStatus;
    /**
     * ButterKnife.bind fills the annotated fields through TicketAdapter$TicketHolder_ViewBinding,
     * so each id above must exist in item_ticket.
     */
    private TicketHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }
}
