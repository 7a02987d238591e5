/*
 * Fills the ten view fields of DetailCommentFirstAdapter.MyViewHolder from an inflated row and
 * clears them again. The constructor looks up each view by resource id and casts it to the field's
 * type. unbind nulls every field and may run only once per binding.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class DetailCommentFirstAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set back to null by unbind, and that null is how a second unbind
     * call is detected.
     */
    private DetailCommentFirstAdapter.MyViewHolder target;

    public DetailCommentFirstAdapter$MyViewHolder_ViewBinding(DetailCommentFirstAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent from the row or the view has
        // another type. The quoted field name is used in that error.
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.rvSecond = Utils.findRequiredViewAsType(source, R.id.rvSecond, "field 'rvSecond'", RecyclerView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and this.target is cleared before the fields are nulled, so any
        // later call hits the null check and throws.
        DetailCommentFirstAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlContent = null;
        target.rvSecond = null;
        target.ivHead = null;
        target.rlHead = null;
        target.tvName = null;
        target.tvGradeName = null;
        target.tvSchoolName = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvLike = null;
    }
}
