/*
 * Binds the question screen's six view fields to views found by ID, and routes taps on the send
 * text view to the activity's clickView. It keeps a reference to the send view so unbind can
 * detach that listener as well as null the fields.
 */
package com.pelmefen.gobbs.view.qa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class OtherAskQuestionActivity_ViewBinding implements Unbinder {
    private OtherAskQuestionActivity target;

    /**
     * Kept only so unbind can remove the click listener from the send view.
     */
    private View view7f090482;

    public OtherAskQuestionActivity_ViewBinding(OtherAskQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OtherAskQuestionActivity_ViewBinding(final OtherAskQuestionActivity target, View source) {
        this.target = target;

        View view;
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.cbAnonymity = Utils.findRequiredViewAsType(source, R.id.cbAnonymity, "field 'cbAnonymity'", CheckBox.class);
        target.cbSendSquare = Utils.findRequiredViewAsType(source, R.id.cbSendSquare, "field 'cbSendSquare'", CheckBox.class);
        target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSend, "method 'clickView'");
        view7f090482 = view;
        // The debouncing listener ignores taps that arrive before the previous one has been
        // handled, so a quick double tap reaches clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OtherAskQuestionActivity target = this.target;
        // Fails on a second unbind because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.etContent = null;
        target.cbAnonymity = null;
        target.cbSendSquare = null;
        target.ivBG = null;
        target.rlContent = null;

        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer holds on to it after unbinding.
        view7f090482.setOnClickListener(null);
        view7f090482 = null;
    }
}
