/*
 * RecyclerView adapter that produces one item_signer row per entry of an internal list of strings.
 * getItemCount reports that list's size, onCreateViewHolder inflates a row and wraps it in a
 * SignerHolder, and the holder fills its view fields through ButterKnife when it is constructed.
 */
package com.pelmefen.gobbs.view.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;

import java.util.ArrayList;
import java.util.List;

public class SignerAdapter extends RecyclerView.Adapter<SignerAdapter.SignerHolder> {
    private Context mContext;
    /**
     * Starts empty, so a new adapter reports 0 rows.
     */
    private List<String> mDataList = new ArrayList<>();

    public SignerAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public SignerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row's XML layout params while leaving
        // attachment to the RecyclerView.
        return new SignerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_signer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignerHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class SignerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_photo)
        ImageView ivUserPhoto;
        @BindView(R.id.tv_user_nickname)
        TextView tvUserNickName;
        @BindView(R.id.tv_user_grade)
        TextView tvUserGrade;
        @BindView(R.id.tv_user_school)
        TextView tvUserSchool;
        @BindView(R.id.tv_signer)
        TextView tvSigner;

        public SignerHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through SignerAdapter$SignerHolder_ViewBinding; they stay
            // null until this call.
            ButterKnife.bind(this, itemView);

        }

    }

}
