/*
 * RecyclerView adapter that shows each member of a list as a circular photo. setDataList replaces
 * the whole list and redraws every row. Each bound row gets a gender-based background, an image
 * loaded from the member's relative path, and the one click listener shared by all rows.
 * setListener should be called before rows bind, because rows bound earlier keep whatever listener
 * was set at that time.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class GameMemberAdapter extends RecyclerView.Adapter<GameMemberAdapter.MemberHolder> {


    /**
     * The adapter owns this list and copies callers' items into it, so later changes to the
     * caller's list do not affect the rows.
     */
    private List<RelativeUserDto> mDataList = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener mListener;

    public GameMemberAdapter(Context context) {
        mContext = context;
    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Clears and refills the list, then rebinds every row; passing null makes addAll throw before
     * notify is reached.
     */
    public void setDataList(List<RelativeUserDto> userDtos) {
        mDataList.clear();
        mDataList.addAll(userDtos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member, parent, false);
        return new MemberHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
        RelativeUserDto member = mDataList.get(position);
        // Only gender 1 gets the male background; any other value, including 0, gets the female
        // one.
        if (member.getGender() == 1) {
            holder.ivPhoto.setBackgroundResource(R.drawable.bg_circle_male);
        } else {
            holder.ivPhoto.setBackgroundResource(R.drawable.bg_circle_female);
        }
        // getHeadImgUrl is a path appended to a fixed host, so it must begin with a slash to form
        // a valid URL.
        String photo = "https://image.app.example" + member.getHeadImgUrl();
        GlideUtil.loadCircleImage(mContext, photo, holder.ivPhoto);
        // Every row gets the same listener, so the handler has to work out which member was tapped
        // from the view it is given.
        holder.itemView.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class MemberHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_member_photo)
        ImageView ivPhoto;

        public MemberHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
