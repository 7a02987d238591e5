/*
 * Binds FindFragment's annotated view fields to views in the inflated layout and sends clicks on
 * the notification container and the menu button to its clickView method. The constructor looks
 * the views up and attaches listeners, and unbind clears the fields and listeners again. unbind
 * works only once per binding.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to tell whether bindings were already
     * cleared.
     */
    private FindFragment target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view7f090149;
    private View view7f0901a4;

    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a FrameLayout.
        View view = Utils.findRequiredView(source, R.id.fl_notification, "field 'flNotification' and method 'clickView'");
        target.flNotification = Utils.castView(view, R.id.fl_notification, "field 'flNotification'", FrameLayout.class);
        view7f090149 = view;
        // DebouncingOnClickListener collapses rapid repeated clicks before calling clickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.ivBell = Utils.findRequiredViewAsType(source, R.id.ivBell, "field 'ivBell'", ImageView.class);
        target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
        target.questionFlag = Utils.findRequiredView(source, R.id.question_flag, "field 'questionFlag'");
        // The menu button has no field in the fragment, only the click binding.
        view = Utils.findRequiredView(source, R.id.ivMenu, "method 'clickView'");
        view7f0901a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        FindFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.flNotification = null;
        target.ivBell = null;
        target.tvNotification = null;
        target.questionFlag = null;

        // Removing the listeners stops the views from keeping a reference to the fragment.
        view7f090149.setOnClickListener(null);
        view7f090149 = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
    }
}
