/*
 * Supplies RecyclerView rows whose count is the size of mDataList, inflating item_game into a
 * SignerHolder for each. Each holder fills its eight view fields through ButterKnife when built,
 * so the @BindView ids must exist in item_game with matching view types.
 */
package com.pelmefen.gobbs.view.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;

import java.util.ArrayList;
import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.SignerHolder> {

    private Context mContext;
    private List<String> mDataList = new ArrayList<>();

    public GameAdapter(Context context) {
        mContext = context;
    }


    @Override
    public SignerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching to RecyclerView, which rejects views that already have a parent.
        return new SignerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(SignerHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Static, so a holder keeps no hidden reference to the adapter.
     */
    static class SignerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_content)
        TextView tvGameContent;
        @BindView(R.id.tv_game_date)
        TextView tvGameDate;
        @BindView(R.id.tv_game_description)
        TextView tvGameDescription;
        @BindView(R.id.iv_go_location)
        ImageView ivGoLocation;
        @BindView(R.id.rlv_member)
        RecyclerView rlvMember;
        @BindView(R.id.tv_member)
        TextView tvMember;
        @BindView(R.id.tv_sign)
        TextView tvSign;

        public SignerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
