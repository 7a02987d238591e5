/*
 * Connects each view field of the news card holder to the view with the matching id inside the
 * item layout, and clears those fields again on unbind. The constructor does every lookup at once,
 * so a holder is either fully wired or construction fails. unbind releases the holder and then
 * nulls each field. After that the binding is spent, and a second unbind throws.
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

public class NewsCardViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills. It becomes null in unbind, and that null is how
     * a repeated unbind is detected.
     */
    private NewsCardViewAdapter.MyViewHolder target;

    /**
     * findRequiredViewAsType throws if the id is absent from source or the view is not of the
     * given class, and the quoted field text appears in that message. A layout change that drops
     * or retypes any of these ids fails here, when the holder is created, not later during
     * binding.
     */
    public NewsCardViewAdapter$MyViewHolder_ViewBinding(NewsCardViewAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.llPhoto, "field 'llPhoto'", LinearLayout.class);
        target.tvOnlyWord = Utils.findRequiredViewAsType(source, R.id.tvOnlyWord, "field 'tvOnlyWord'", TextView.class);
        target.rlPhotoContent = Utils.findRequiredViewAsType(source, R.id.rlPhotoContent, "field 'rlPhotoContent'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
        target.tvPhotoContent = Utils.findRequiredViewAsType(source, R.id.tvPhotoContent, "field 'tvPhotoContent'", TextView.class);
        target.rlPhotoCount = Utils.findRequiredViewAsType(source, R.id.rlPhotoCount, "field 'rlPhotoCount'", RelativeLayout.class);
        target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tvPhotoCount, "field 'tvPhotoCount'", TextView.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
        target.tvLocateRemarkName = Utils.findRequiredViewAsType(source, R.id.tvLocateRemarkName, "field 'tvLocateRemarkName'", TextView.class);
        target.tvLocateName = Utils.findRequiredViewAsType(source, R.id.tvLocateName, "field 'tvLocateName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The field is copied into a local so it can be cleared before the holder's fields are
        // released.
        NewsCardViewAdapter.MyViewHolder target = this.target;
        // A second unbind on the same binding always lands here, because the line below has
        // already nulled the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the item views. Any later bind that
        // reads these fields would then hit a NullPointerException.
        target.ivHead = null;
        target.tvFocus = null;
        target.rlHead = null;
        target.tvLikeNum = null;
        target.ivPhoto = null;
        target.llPhoto = null;
        target.tvOnlyWord = null;
        target.rlPhotoContent = null;
        target.tvName = null;
        target.tvGradeName = null;
        target.tvSchoolName = null;
        target.tvPhotoContent = null;
        target.rlPhotoCount = null;
        target.tvPhotoCount = null;
        target.tvTopicTitle = null;
        target.tvCommentNum = null;
        target.tvLocateRemarkName = null;
        target.tvLocateName = null;
        target.tvTime = null;
        target.llContent = null;
        target.rlAddress = null;
        target.ivVideo = null;
    }
}
