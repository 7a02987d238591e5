/*
 * Wraps the impress detail layout, whose root is a ConstraintLayout, and exposes twenty-six of its
 * child views as final public fields. These are a card, two frame layouts, four images, a linear
 * layout, a SmartRefreshLayout, three RecyclerViews, an appcompat Toolbar and thirteen text views.
 * inflate builds R.layout.activity_impress_detail and delegates to bind, and bind can also be
 * called on a view tree inflated elsewhere. bind resolves the ids one at a time in the order the
 * fields are declared and calls the private constructor only when none is missing, so a
 * constructed binding never holds a null view. Callers read the fields directly; the class keeps
 * no other state.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityImpressDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; its value comes from the
   * cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImpress;

  @NonNull
  public final FrameLayout flPraise;

  @NonNull
  public final FrameLayout flSend;

  @NonNull
  public final ImageView ivMasterFlag;

  @NonNull
  public final ImageView ivMorePraise;

  @NonNull
  public final ImageView ivPhotoFrom;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llHotComment;

  /**
   * Refresh container from the scwang SmartRefreshLayout library. bind requires it like any other
   * view, so a layout without refresh_impress cannot be bound at all.
   */
  @NonNull
  public final SmartRefreshLayout refreshImpress;

  @NonNull
  public final RecyclerView rlvAllComment;

  @NonNull
  public final RecyclerView rlvHotComment;

  @NonNull
  public final RecyclerView rlvPraise;

  @NonNull
  public final Toolbar toolImpress;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvHotComment;

  @NonNull
  public final TextView tvImpressContent;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvNameFrom;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvUseName;

  /**
   * Takes the root and all twenty-six children in field order. The constructor is private and bind
   * is its only caller here, so the only way to get an instance is through a complete set of
   * lookups.
   */
  private ActivityImpressDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImpress, @NonNull FrameLayout flPraise, @NonNull FrameLayout flSend,
      @NonNull ImageView ivMasterFlag, @NonNull ImageView ivMorePraise,
      @NonNull ImageView ivPhotoFrom, @NonNull ImageView ivUserPhoto,
      @NonNull LinearLayout llHotComment, @NonNull SmartRefreshLayout refreshImpress,
      @NonNull RecyclerView rlvAllComment, @NonNull RecyclerView rlvHotComment,
      @NonNull RecyclerView rlvPraise, @NonNull Toolbar toolImpress, @NonNull TextView tvAllComment,
      @NonNull TextView tvComment, @NonNull TextView tvEmpty, @NonNull TextView tvGradeName,
      @NonNull TextView tvHotComment, @NonNull TextView tvImpressContent, @NonNull TextView tvInput,
      @NonNull TextView tvNameFrom, @NonNull TextView tvPraise, @NonNull TextView tvSchoolName,
      @NonNull TextView tvSend, @NonNull TextView tvShowAll, @NonNull TextView tvUseName) {
    this.rootView = rootView;
    this.cardImpress = cardImpress;
    this.flPraise = flPraise;
    this.flSend = flSend;
    this.ivMasterFlag = ivMasterFlag;
    this.ivMorePraise = ivMorePraise;
    this.ivPhotoFrom = ivPhotoFrom;
    this.ivUserPhoto = ivUserPhoto;
    this.llHotComment = llHotComment;
    this.refreshImpress = refreshImpress;
    this.rlvAllComment = rlvAllComment;
    this.rlvHotComment = rlvHotComment;
    this.rlvPraise = rlvPraise;
    this.toolImpress = toolImpress;
    this.tvAllComment = tvAllComment;
    this.tvComment = tvComment;
    this.tvEmpty = tvEmpty;
    this.tvGradeName = tvGradeName;
    this.tvHotComment = tvHotComment;
    this.tvImpressContent = tvImpressContent;
    this.tvInput = tvInput;
    this.tvNameFrom = tvNameFrom;
    this.tvPraise = tvPraise;
    this.tvSchoolName = tvSchoolName;
    this.tvSend = tvSend;
    this.tvShowAll = tvShowAll;
    this.tvUseName = tvUseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImpressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and no attaching, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImpressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root even when a
    // parent is given. The parent is used only for layout params, and attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_impress_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImpressDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_impress;
      // findViewById is generic, so the result is cast to CardView on assignment. A view with this
      // id but of another type throws ClassCastException rather than taking the missing-view path.
      CardView cardImpress = rootView.findViewById(id);
      if (cardImpress == null) {
        break missingId;
      }

      id = R.id.fl_praise;
      FrameLayout flPraise = rootView.findViewById(id);
      if (flPraise == null) {
        break missingId;
      }

      id = R.id.fl_send;
      FrameLayout flSend = rootView.findViewById(id);
      if (flSend == null) {
        break missingId;
      }

      id = R.id.iv_master_flag;
      ImageView ivMasterFlag = rootView.findViewById(id);
      if (ivMasterFlag == null) {
        break missingId;
      }

      id = R.id.iv_more_praise;
      ImageView ivMorePraise = rootView.findViewById(id);
      if (ivMorePraise == null) {
        break missingId;
      }

      id = R.id.iv_photo_from;
      ImageView ivPhotoFrom = rootView.findViewById(id);
      if (ivPhotoFrom == null) {
        break missingId;
      }

      // The lookup only searches rootView and its descendants, so a view with the same id
      // elsewhere in the window is never picked up.
      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_hot_comment;
      LinearLayout llHotComment = rootView.findViewById(id);
      if (llHotComment == null) {
        break missingId;
      }

      // Example of order mattering: if refresh_impress and tv_send are both absent, the block
      // exits here first. Only refresh_impress is named in the exception, and tv_send is never
      // queried.
      id = R.id.refresh_impress;
      SmartRefreshLayout refreshImpress = rootView.findViewById(id);
      if (refreshImpress == null) {
        break missingId;
      }

      id = R.id.rlv_all_comment;
      RecyclerView rlvAllComment = rootView.findViewById(id);
      if (rlvAllComment == null) {
        break missingId;
      }

      id = R.id.rlv_hot_comment;
      RecyclerView rlvHotComment = rootView.findViewById(id);
      if (rlvHotComment == null) {
        break missingId;
      }

      id = R.id.rlv_praise;
      RecyclerView rlvPraise = rootView.findViewById(id);
      if (rlvPraise == null) {
        break missingId;
      }

      id = R.id.tool_impress;
      // The type is androidx.appcompat.widget.Toolbar, so the view with id tool_impress must be
      // that class or a subclass for the assignment to succeed.
      Toolbar toolImpress = rootView.findViewById(id);
      if (toolImpress == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      // Required like every other view here, even though its content may only be shown in some
      // states; removing tv_empty from the layout makes bind throw.
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      TextView tvGradeName = rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tv_hot_comment;
      TextView tvHotComment = rootView.findViewById(id);
      if (tvHotComment == null) {
        break missingId;
      }

      id = R.id.tv_impress_content;
      TextView tvImpressContent = rootView.findViewById(id);
      if (tvImpressContent == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_name_from;
      TextView tvNameFrom = rootView.findViewById(id);
      if (tvNameFrom == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = rootView.findViewById(id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_use_name;
      // Last lookup. Reaching the constructor below means all twenty-six ids resolved to views of
      // the declared types.
      TextView tvUseName = rootView.findViewById(id);
      if (tvUseName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found, so a wrong root type
      // surfaces as ClassCastException only when no view is missing.
      return new ActivityImpressDetailBinding((ConstraintLayout) rootView, cardImpress, flPraise,
          flSend, ivMasterFlag, ivMorePraise, ivPhotoFrom, ivUserPhoto, llHotComment,
          refreshImpress, rlvAllComment, rlvHotComment, rlvPraise, toolImpress, tvAllComment,
          tvComment, tvEmpty, tvGradeName, tvHotComment, tvImpressContent, tvInput, tvNameFrom,
          tvPraise, tvSchoolName, tvSend, tvShowAll, tvUseName);
    }
    // getResourceName maps the numeric id still held in id back to its package:type/entry name,
    // using the resources of the view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means no binding with a null field is ever created. The
    // message carries the resolved name, so the missing view is identifiable without decoding the
    // numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
