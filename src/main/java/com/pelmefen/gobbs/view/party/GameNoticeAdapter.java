/*
 * Binds each notice row from a DataListDTO. fromUser and objectInfo are converted to
 * RelativeUserDto and GameDto on every bind, by serialising each to JSON with Gson and parsing it
 * back. Those converted objects, not the raw DTO, drive the head image, nickname, party line and
 * the agree action. A null source leaves its converted value null, and the parts that need it are
 * skipped.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.databinding.ItemGameNoticeBinding;
import com.pelmefen.gobbs.model.dto.GameDto;
import com.pelmefen.gobbs.model.dto.NoticeDto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.List;

/**
 * Party notices: a user asking to join one of the user's parties. Until the notice is handled
 * (callBackStatus 1) the row offers to let the applicant in, through VerifyListener.pass.
 */
public class GameNoticeAdapter extends RecyclerView.Adapter<GameNoticeAdapter.NoticeHolder> {
    private Context context;
    private List<NoticeDto.ResultDTO.DataListDTO> dataList;
    private VerifyListener clickListener;

    public GameNoticeAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<NoticeDto.ResultDTO.DataListDTO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setClickListener(VerifyListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeHolder(ItemGameNoticeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeHolder holder, int position) {
        NoticeDto.ResultDTO.DataListDTO item = dataList.get(position);
        Gson gson = new Gson();
        // fromUser and objectInfo are re-mapped through a JSON round trip, as in NoticeAdapter.
        RelativeUserDto user = item.getFromUser() == null ? null : gson.fromJson(gson.toJson(item.getFromUser()), RelativeUserDto.class);
        // A null objectInfo leaves gameDto null. That skips the party line below and makes the
        // agree tap do nothing.
        GameDto gameDto = item.getObjectInfo() == null ? null : gson.fromJson(gson.toJson(item.getObjectInfo()), GameDto.class);
        // Without a user, the head image and nickname are not set for this bind.
        if (user != null) {
            GlideUtil.loadCircleHeadImage(context, "https://image.app.example" + user.getHeadImgUrl(), holder.binding.ivUserPhoto);
            holder.binding.tvUserNickname.setText(user.getUserName());
        }
        if (gameDto != null) {
            // The fixed prefix is joined directly to the party title, with no space between them.
            holder.binding.tvNoticeContent.setText("申请加入" + gameDto.getTitle());
        }
        // Only status 1 hides the button. Any other value, including 0, shows it and attaches the
        // click handler.
        if (item.getCallBackStatus() == 1) {
            holder.binding.tvStatus.setVisibility(View.GONE);
        } else {
            holder.binding.tvStatus.setVisibility(View.VISIBLE);
            holder.binding.tvStatus.setText(context.getString(R.string.agree));
            // The lambda captures this bind's gameDto and user, so a tap sends the values
            // converted when this row was last bound.
            holder.binding.tvStatus.setOnClickListener(v -> {
                // All three must be non-null, so a tap does nothing when the listener is unset or
                // a conversion gave null.
                if (clickListener != null && gameDto != null && user != null) {
                    clickListener.pass(holder.getLayoutPosition(), gameDto, user);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        private final ItemGameNoticeBinding binding;

        private NoticeHolder(ItemGameNoticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface VerifyListener {
        void pass(int position, GameDto gameDto, RelativeUserDto relativeUserDto);
    }
}
