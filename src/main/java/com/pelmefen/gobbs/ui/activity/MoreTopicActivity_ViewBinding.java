/*
 * Binds MoreTopicActivity's annotated fields to views found under a source view and fails with a
 * message naming the field if a required view is missing. Clicks on ivDel are routed to clickView
 * through a debouncing listener. unbind reverses this once: it nulls every bound field and
 * detaches the click listener, and a second call throws.
 */
package com.pelmefen.gobbs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MoreTopicActivity_ViewBinding implements Unbinder {
    private MoreTopicActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view7f09019b;

    public MoreTopicActivity_ViewBinding(MoreTopicActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MoreTopicActivity_ViewBinding(final MoreTopicActivity target, View source) {
        this.target = target;

        View view;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolbar.class);
        target.rbHot = Utils.findRequiredViewAsType(source, R.id.rbHot, "field 'rbHot'", RadioButton.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // ivDel is fetched as a plain View first because it needs both a field and a click
        // listener. castView then checks its type.
        view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'clickView'");
        target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
        view7f09019b = view;
        // The debouncing listener drops rapid repeat clicks before passing a click on to
        // clickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rgGroup, "field 'rgGroup'", RadioGroup.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
        // The id and the field name differ here: refreshLayout in the layout, smartRefreshLayout
        // in the activity.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MoreTopicActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.toolBar = null;
        target.rbHot = null;
        target.rvSearchResult = null;
        target.etSearch = null;
        target.ivDel = null;
        target.rgGroup = null;
        target.rlEmpty = null;
        target.smartRefreshLayout = null;

        // The listener is removed through the stored view, because target.ivDel was just set to
        // null.
        view7f09019b.setOnClickListener(null);
        view7f09019b = null;
    }
}
