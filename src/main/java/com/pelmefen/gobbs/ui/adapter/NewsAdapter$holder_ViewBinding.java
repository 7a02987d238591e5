/*
 * Looks up each view of a news list row by its id in the given row view, casts it to its widget
 * type and stores it in the matching field of NewsAdapter.holder, and unbind later clears those
 * same fields. The field target is the only state shared between the two steps: the constructor
 * fills it, and unbind clears it and then throws on any second call.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;

public class NewsAdapter$holder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled; set to null by unbind, which marks the bindings as cleared.
     */
    private NewsAdapter.holder target;

    /**
     * Utils.findRequiredViewAsType throws if source has no view with the id or the view is not of
     * the given class, and the quoted field text goes into that error message.
     */
    public NewsAdapter$holder_ViewBinding(NewsAdapter.holder target, View source) {
        this.target = target;

        // The ids and types here must match the @BindView fields in NewsAdapter.holder and the row
        // layout, so a field added there needs a line here and a matching null assignment in
        // unbind.
        target.cdOnlyOne = Utils.findRequiredViewAsType(source, R.id.cdOnlyOne, "field 'cdOnlyOne'", CardView.class);
        target.ivOnlyOne = Utils.findRequiredViewAsType(source, R.id.ivOnlyOne, "field 'ivOnlyOne'", ImageView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tvGradeName, "field 'tvGradeName'", TextView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvLocateName = Utils.findRequiredViewAsType(source, R.id.tvLocateName, "field 'tvLocateName'", TextView.class);
        target.tvLocateDetail = Utils.findRequiredViewAsType(source, R.id.tvLocateDetail, "field 'tvLocateDetail'", TextView.class);
        target.llLocate = Utils.findRequiredViewAsType(source, R.id.llLocate, "field 'llLocate'", LinearLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.ivLocate = Utils.findRequiredViewAsType(source, R.id.ivLocate, "field 'ivLocate'", ImageView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
        target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rlPhoto, "field 'rlPhoto'", RelativeLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before clearing views means a repeated
        // unbind finds null and fails at once, not halfway through.
        NewsAdapter.holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field is set back to null so the holder no longer holds references to the
        // row's views.
        target.cdOnlyOne = null;
        target.ivOnlyOne = null;
        target.rvPhoto = null;
        target.tvContent = null;
        target.ivHead = null;
        target.llContent = null;
        target.tvMessage = null;
        target.tvPraise = null;
        target.tvTopicTitle = null;
        target.rlHead = null;
        target.tvShare = null;
        target.tvName = null;
        target.tvGradeName = null;
        target.tvSchoolName = null;
        target.tvTime = null;
        target.tvLocateName = null;
        target.tvLocateDetail = null;
        target.llLocate = null;
        target.ivRight = null;
        target.ivLocate = null;
        target.rlVideo = null;
        target.rlPhoto = null;
        target.ivVideo = null;
    }
}
