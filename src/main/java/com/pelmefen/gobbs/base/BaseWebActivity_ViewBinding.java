/*
 * Connects BaseWebActivity's annotated view fields to views in its layout and later clears them.
 * The constructor assigns each field by ID, and unbind nulls them so the activity stops holding
 * its views.
 */
package com.pelmefen.gobbs.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public class BaseWebActivity_ViewBinding implements Unbinder {
    private BaseWebActivity target;

    /**
     * Searches the window's decor view, so the activity's layout must already be set.
     */
    public BaseWebActivity_ViewBinding(BaseWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception naming the field when its view is missing or has another
     * type, so the layout must contain all ten IDs with matching classes.
     */
    public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
        target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", AppCompatButton.class);
        target.ivShareBg = Utils.findRequiredViewAsType(source, R.id.iv_share_bg, "field 'ivShareBg'", ImageView.class);
        target.clShareContent = Utils.findRequiredViewAsType(source, R.id.cl_share_content, "field 'clShareContent'", ConstraintLayout.class);
        target.ivAndroid = Utils.findRequiredViewAsType(source, R.id.iv_android, "field 'ivAndroid'", ImageView.class);
        target.ivIos = Utils.findRequiredViewAsType(source, R.id.iv_ios, "field 'ivIos'", ImageView.class);
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
        target.tvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'tvInviteTitle'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    }

    /**
     * Clears target before the fields, so a second unbind hits the null check and throws.
     */
    @Override
    public void unbind() {
        BaseWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.toolBar = null;
        target.btShare = null;
        target.ivShareBg = null;
        target.clShareContent = null;
        target.ivAndroid = null;
        target.ivIos = null;
        target.ivUserPhoto = null;
        target.tvInviteTitle = null;
        target.tvInviteCode = null;
    }
}
