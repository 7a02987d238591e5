/*
 * Shows a list of game cards in a RecyclerView. setDataList replaces the adapter's own copy of the
 * games and redraws every card. onBindViewHolder fills each card's text and builds a nested
 * horizontal list of member avatars that overlap. It also chooses the sign button's label and
 * style from whether the current user leads the game and from the game's relation status. Clicks
 * open the detail, location or member screens. A sign click reports to the SignListener or posts a
 * sign-up request through signToGroup, so setSignListener must be called before a leader or
 * status-2 card is clicked.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.GameDto;
import com.pelmefen.gobbs.model.req.SignGroupReq;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameHolder> {

    /**
     * The adapter owns this list, and setDataList copies entries into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<GameDto> mDataList = new ArrayList<>();
    /**
     * Indexed by count minus one: a count of 3 gives index 2, "5-7人". Counts from 1 to 6 are the
     * only ones that fit, and any other count throws ArrayIndexOutOfBoundsException during
     * binding.
     */
    private String[] counts = {"1-3人", "3-5人", "5-7人", "7-10人", "10-20人", "20人+"};
    private Context mContext;
    private SignListener mListener;
    /**
     * One decoration instance is shared by every card's member list.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    public GameAdapter(Context context) {
        mContext = context;
        // overlap member avatars: every item after the first is shifted left
        itemDecoration = new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are in pixels. Position 0 keeps offset 0, and each later avatar starts
                // 30px left of where it would sit, so it overlaps its neighbour.
                int i = parent.getChildAdapterPosition(view);
                if (i != 0) {
                    outRect.left = -30;
                }
            }
        };
    }

    public void setSignListener(SignListener listener){
        mListener = listener;
    }


    /**
     * Clearing and then adding replaces the list in place. notifyDataSetChanged rebinds every
     * visible card.
     */
    public void setDataList(List<GameDto> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public GameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. Passing the
        // parent still gives the view its layout params.
        return new GameHolder(LayoutInflater.from(mContext).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(GameHolder holder, int position) {
        GameDto dto = mDataList.get(position);
        holder.tvGameName.setText(dto.getTitle());
        holder.tvContentTag.setText(dto.getTag());
        // For a value shaped like yyyy-MM-ddTHH:mm:ss, swapping T for a space and keeping the
        // first 16 characters gives yyyy-MM-dd HH:mm. A string shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        String s = dto.getGameTime().replace("T", " ");
        s = s.substring(0, 16);
        holder.tvDateTag.setText(s);
        holder.tvGameDescription.setText(dto.getContent());
        holder.tvMember.setText("期望" + counts[dto.getCount() - 1]);
        holder.tvLocationDescribe.setText(dto.getLocation().getDescribe());
        holder.tvLocationRemark.setText(dto.getLocation().getRemark());
        // Holders are recycled, so every bind gives the member list a fresh layout manager and
        // adapter for this game.
        holder.rlvMember.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        GameMemberAdapter adapter = new GameMemberAdapter(mContext);
        holder.rlvMember.setAdapter(adapter);
        // Removing the decoration before adding it keeps a reused holder from stacking it twice,
        // which would double the shift to -60px.
        holder.rlvMember.removeItemDecoration(itemDecoration);
        holder.rlvMember.addItemDecoration(itemDecoration);
        adapter.setDataList(dto.getUserList().getDataList());
        adapter.setListener(v -> {
            SingerListActivity.actionStart(mContext, dto.getUserList(), 0);
        });

        holder.clLocation.setOnClickListener(v -> {
            LocationDetailActivity.actionStart(mContext, dto.getLocation());
        });

        holder.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/game/detail")
                    .withString("game_id",dto.getGameID())
                    .navigation();
        });
        // The leader sees an enabled edit button. Status 1 shows a disabled gray waiting label, so
        // it takes no clicks. Status 2 shows enter group, and every other status shows sign up.
        if (UserCenter.getInstance().getUserID().equals(dto.getLeaderInfo().getUserID())) {
            holder.tvSignStatus.setText(mContext.getString(R.string.edit_game));
            holder.tvSignStatus.setEnabled(true);
            holder.tvSignStatus.setTextColor(Color.WHITE);
            holder.tvSignStatus.setBackgroundResource(R.drawable.bg_radius10_theme_color);
        } else if (dto.getRelationStatus() == 1) {
            holder.tvSignStatus.setText(mContext.getString(R.string.wait_pass));
            holder.tvSignStatus.setEnabled(false);
            holder.tvSignStatus.setTextColor(Color.GRAY);
            holder.tvSignStatus.setBackgroundResource(R.drawable.bg_radius10_gray);
        } else if(dto.getRelationStatus() == 2){
            holder.tvSignStatus.setText(mContext.getString(R.string.enter_group));
            holder.tvSignStatus.setEnabled(true);
            holder.tvSignStatus.setTextColor(Color.WHITE);
            holder.tvSignStatus.setBackgroundResource(R.drawable.bg_radius10_theme_color);
        } else{
            holder.tvSignStatus.setText(mContext.getString(R.string.signer_group));
            holder.tvSignStatus.setEnabled(true);
            holder.tvSignStatus.setTextColor(Color.WHITE);
            holder.tvSignStatus.setBackgroundResource(R.drawable.bg_radius10_theme_color);
        }

        // The lambda checks the captured dto when the click happens, so it follows the same
        // conditions that chose the label.
        holder.tvSignStatus.setOnClickListener(v -> {
            if(UserCenter.getInstance().getUserID().equals(dto.getLeaderInfo().getUserID())){
                PublishGameActivity.actionStart(mContext,dto);
                // getBindingAdapterPosition can return RecyclerView.NO_POSITION (-1) if the holder
                // is no longer bound.
                mListener.sign(holder.getBindingAdapterPosition(),true);
            }else if(dto.getRelationStatus() == 2){
                mListener.sign(holder.getBindingAdapterPosition(),false);
            }else if(dto.getRelationStatus() == 0){
                signToGroup(dto);
                // The toast and the pending style appear at once, before the server answers. A
                // request failure says so and puts the sign-up button back.
                Toast.makeText(mContext, mContext.getString(R.string.sign_success), Toast.LENGTH_SHORT).show();

                holder.tvSignStatus.setText(mContext.getString(R.string.wait_pass));
                holder.tvSignStatus.setEnabled(false);
                holder.tvSignStatus.setTextColor(Color.GRAY);
                holder.tvSignStatus.setBackgroundResource(R.drawable.bg_radius10_gray);

            }
        });
    }

    /**
     * Builds a sign-up request for the current user on this game, stamped with the current time.
     * It serializes the request to JSON with Gson and posts it as a JSON body.
     */
    private void signToGroup(GameDto gameDto) {
        SignGroupReq req = new SignGroupReq();
        req.setPartyID(gameDto.getGameID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setRoleID(3);
        req.setStatus(1);
        req.setPubTime(TimeUtil.stampToDate(System.currentTimeMillis()));
        Gson gson = new Gson();
        String s = gson.toJson(req);
        OkHttpUtils.postString().url("https://api.service.example/app/SetPartyRelation").content(s).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Logger is only given a non-null message.
                if(e.getMessage() != null){
                    Logger.e(e.getMessage());
                }
                Toast.makeText(mContext, mContext.getString(R.string.error_service), Toast.LENGTH_SHORT).show();
                // The game's relation status is still 0, so binding the cards again shows sign-up.
                notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response, int id) {
                // A successful reply is only logged, and the card's waiting state comes from the
                // click handler, not from this response.
                Logger.d(response);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The fields are package-private so that the generated GameAdapter$GameHolder_ViewBinding can
     * assign them.
     */
    static class GameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_content_tag)
        TextView tvContentTag;
        @BindView(R.id.tv_game_date_tag)
        TextView tvDateTag;
        @BindView(R.id.tv_game_description)
        TextView tvGameDescription;
        @BindView(R.id.cl_location)
        ConstraintLayout clLocation;
        @BindView(R.id.rlv_member)
        RecyclerView rlvMember;
        @BindView(R.id.tv_location_describe)
        TextView tvLocationDescribe;
        @BindView(R.id.tv_location_remark)
        TextView tvLocationRemark;
        @BindView(R.id.tv_member)
        TextView tvMember;
        @BindView(R.id.tv_sign_status)
        TextView tvSignStatus;

        public GameHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. The returned Unbinder is not kept, so
            // unbind is never called from here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position is the clicked card's adapter position. isPublish is true when the leader opened
     * the editor and false when a status-2 user chose to enter the group.
     */
    public interface SignListener{
        void sign(int position,boolean isPublish);
    }
}
