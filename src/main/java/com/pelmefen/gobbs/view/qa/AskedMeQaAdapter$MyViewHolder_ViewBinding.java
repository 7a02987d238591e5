/*
 * Connects each view field of AskedMeQaAdapter's row holder to the view with the matching id in
 * the row, and later sets every one of those fields back to null. The constructor must run before
 * unbind. Only the first call to unbind succeeds; a second call throws because the stored target
 * is already gone.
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
 * Fills the holder's view fields by id and later clears them. Used once per MyViewHolder of
 * AskedMeQaAdapter.
 */
public class AskedMeQaAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private AskedMeQaAdapter.MyViewHolder target;

    /**
     * Each lookup fails if the row has no view with that id, or if the view is not of the expected
     * class. The quoted string names the field in the error message.
     */
    @UiThread
    public AskedMeQaAdapter$MyViewHolder_ViewBinding(AskedMeQaAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.tvNums = Utils.findRequiredViewAsType(source, R.id.tvNums, "field 'tvNums'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are cleared. A
        // repeated unbind therefore hits the null check and throws instead of clearing the fields
        // twice.
        AskedMeQaAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.ivHead = null;
        target.tvNums = null;
        target.tvName = null;
        target.tvGradeName = null;
        target.tvSchoolName = null;
        target.tvContent = null;
        target.tvTime = null;
    }
}
