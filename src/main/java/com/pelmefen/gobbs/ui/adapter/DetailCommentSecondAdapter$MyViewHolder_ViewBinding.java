/*
 * Fills the nine view fields of DetailCommentSecondAdapter.MyViewHolder from an inflated reply row
 * and clears them again. Each view is looked up by id and cast to its field type, throwing if it
 * is missing or of the wrong class. unbind nulls every field and throws on a repeat call.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class DetailCommentSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is nulled by unbind so that a second call is refused.
     */
    private DetailCommentSecondAdapter.MyViewHolder target;

    public DetailCommentSecondAdapter$MyViewHolder_ViewBinding(DetailCommentSecondAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The quoted field name is used only in the error raised when the id is missing or its
        // view has the wrong type.
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.llExpandOrUp = Utils.findRequiredViewAsType(source, R.id.llExpandOrUp, "field 'llExpandOrUp'", LinearLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
        target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
        target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tvSecondName, "field 'tvSecondName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvExpandOrUp = Utils.findRequiredViewAsType(source, R.id.tvExpandOrUp, "field 'tvExpandOrUp'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields are nulled, so the null check rejects any later
        // unbind.
        DetailCommentSecondAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlContent = null;
        target.llExpandOrUp = null;
        target.ivHead = null;
        target.rlHead = null;
        target.tvFirstName = null;
        target.tvSecondName = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvExpandOrUp = null;
    }
}
