/*
 * Recycler adapter for impressions left about a user. Each card shows the content, the author's
 * avatar and name, and comment and like counts beside a red or gray like icon. When the impression
 * belongs to the logged-in user, an eye icon shows whether it is hidden. The adapter keeps its own
 * copy of the list, and updateCommentCount changes one item in place. Taps on the eye, like,
 * comment and card are all forwarded to one OnItemClickListener, using the position captured at
 * bind time.
 */
package com.pelmefen.gobbs.view.impress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.ImpressDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

public class UserImpressAdapter extends RecyclerView.Adapter<UserImpressAdapter.ImpressHolder> {
  /**
   * The adapter owns this list: setDataList copies entries into it, so changes to the caller's
   * list appear only after setting it again.
   */
  private List<ImpressDto> mDataList = new ArrayList<>();
  private Context mContext;
  private OnItemClickListener onItemClickListener;

  public UserImpressAdapter(Context context) {
    mContext = context;
  }

  /**
   * dataList must be non-null, or addAll throws.
   */
  public void setDataList(List<ImpressDto> dataList) {
    mDataList.clear();
    mDataList.addAll(dataList);
    notifyDataSetChanged();
  }

  /**
   * Adds one to the stored count and rebinds only that card. For example, a count of 0 becomes 1,
   * and the label goes from blank to "1".
   */
  public void updateCommentCount(int pos) {
    ImpressDto data = mDataList.get(pos);
    data.setCommentCount(data.getCommentCount() + 1);
    notifyItemChanged(pos);
  }

  @Override
  public int getItemCount() {
    return mDataList == null ? 0 : mDataList.size();
  }

  @Override public ImpressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ImpressHolder(LayoutInflater.from(mContext)
        .inflate(R.layout.item_user_impress, parent, false));
  }

  @Override public void onBindViewHolder(ImpressHolder holder, int position) {
    //带阴影的背景
    ShadowDrawable
        .setShadowDrawable(holder.clContent, Color.parseColor("#ffffff"),
            ScreenUtil.dp2px(16.0F),
            Color.parseColor("#26000000"), ScreenUtil.dp2px(5.0F), ScreenUtil.dp2px(0.0F),
            ScreenUtil.dp2px(0.0F));
    // pos is captured once here and used by every click handler set in this bind.
    final int pos = holder.getBindingAdapterPosition();
    final ImpressDto dto = mDataList.get(pos);
    // When the author is null, the avatar, ring and name are not touched.
    UserDto fromUserDto = dto.getCreateUserInfo();
    if (fromUserDto != null) {
      GlideUtil.loadCircleImage(mContext, "https://image.campus.example"+fromUserDto.getHeadImgUrl(), holder.ivPhotoFrom);
      if (fromUserDto.getGender() == 1) {
        holder.ivPhotoFrom.setBackgroundResource(R.drawable.bg_circle_male);
      } else {
        holder.ivPhotoFrom.setBackgroundResource(R.drawable.bg_circle_female);
      }
      holder.tvNameFrom.setText("—来自" + fromUserDto.getUserName());
    }
    //印象内容
    holder.tvImpressContent.setText(dto.getContent());
    // A zero count shows blank instead of "0". Likes follow the same rule below.
    if (dto.getCommentCount() != 0) {
      holder.tvComment.setText(String.valueOf(dto.getCommentCount()));
    } else {
      holder.tvComment.setText("");
    }
    if (dto.getLikeCount() != 0) {
      holder.tvPraise.setText(String.valueOf(dto.getLikeCount()));
    } else {
      holder.tvPraise.setText("");
    }
    Drawable drawable;
    // isLike 1 selects the red icon. Any other value selects gray.
    if (dto.getIsLike() == 1) {
      drawable = mContext.getDrawable(R.drawable.ic_praise_red);
    } else {
      drawable = mContext.getDrawable(R.drawable.ic_praise_gray);
    }
    // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is set
    // first.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    holder.tvPraise.setCompoundDrawables(drawable, null, null, null);

    //如果是自己在看自己得印象  且是隐身得印象，时眼睛就划掉
    //如果是自己的印象则显示眼睛图标
    if (dto.getUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
      // Visibility is only ever set to VISIBLE here.
      holder.ivImpressStatus.setVisibility(View.VISIBLE);
      if (dto.isIsHidden()) {
        holder.ivImpressStatus.setImageResource(R.drawable.ic_eye_hide);
      } else {
        holder.ivImpressStatus.setImageResource(R.drawable.ic_eye_show);
      }
    }
    //控制印象是否隐身
    holder.ivImpressStatus.setOnClickListener(v -> {
      // Only the icon is flipped, based on the hidden flag stored at bind time. The dto itself is
      // left unchanged.
      if (dto.isIsHidden()) {
        holder.ivImpressStatus.setImageResource(R.drawable.ic_eye_show);
      } else {
        holder.ivImpressStatus.setImageResource(R.drawable.ic_eye_hide);
      }
      // Each handler calls the listener without a null check, so setOnItemClickListener must be
      // called before any card is tapped.
      onItemClickListener.onEyeIconClick(v, pos);
    });
    //点赞
    holder.tvPraise.setOnClickListener(v -> {
      onItemClickListener.onPraiseClick(v, pos);
    });
    //评论
    holder.tvComment.setOnClickListener(v -> {
      onItemClickListener.onCommentClick(v, pos);
    });
    //进入印象详情
    holder.itemView.setOnClickListener(v -> {
      onItemClickListener.onItemClick(v, pos);
    });
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  static class ImpressHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.iv_impress_status)
    ImageView ivImpressStatus;
    @BindView(R.id.tv_impress_content)
    TextView tvImpressContent;
    @BindView(R.id.iv_photo_from)
    ImageView ivPhotoFrom;
    @BindView(R.id.tv_name_from)
    TextView tvNameFrom;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_praise)
    TextView tvPraise;

    /**
     * ButterKnife.bind fills the annotated fields above from the card view.
     */
    private ImpressHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public interface OnItemClickListener {
    void onEyeIconClick(View v, int pos);

    void onPraiseClick(View v, int pos);

    void onCommentClick(View v, int pos);

    void onItemClick(View v, int pos);
  }
}
