/*
 * Looks up every view of IFocusedQaAdapter's followed-question card by id in the row and stores it
 * in the holder. This includes the reply button and the reply preview text. unbind later nulls the
 * same fields. The target is kept only from construction until the first unbind, and a second
 * unbind throws.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

/**
 * Fills the nine view fields of IFocusedQaAdapter's holder by id and clears them on
 * unbind.
 */
public class IFocusedQaAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private IFocusedQaAdapter.MyViewHolder target;

    /**
     * A view that is missing, or that has an unexpected class, makes the lookup throw. The error
     * names the field using the quoted string.
     */
    @UiThread
    public IFocusedQaAdapter$MyViewHolder_ViewBinding(IFocusedQaAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvNums = Utils.findRequiredViewAsType(source, R.id.tvNums, "field 'tvNums'", TextView.class);
        target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tvReplyContent, "field 'tvReplyContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The stored target is taken into a local and then cleared. Because of this, a second
        // unbind reaches the throw instead of nulling the fields again.
        IFocusedQaAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.llContent = null;
        target.tvReply = null;
        target.tvName = null;
        target.tvGradeName = null;
        target.tvSchoolName = null;
        target.tvContent = null;
        target.tvNums = null;
        target.tvReplyContent = null;
    }
}
