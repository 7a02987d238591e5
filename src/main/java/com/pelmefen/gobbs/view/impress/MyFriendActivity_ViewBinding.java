/*
 * Connects a MyFriendActivity to its layout. It looks up the indicator and the pager into the
 * activity's fields and routes clicks on the search field and the back button to clickView. unbind
 * then undoes all of this. The one-argument constructor searches the whole window's decor view.
 */
package com.pelmefen.gobbs.view.impress;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyFriendActivity_ViewBinding implements Unbinder {
    private MyFriendActivity target;

    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View etSearchView;
    private View ivBackView;

    public MyFriendActivity_ViewBinding(MyFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks the view or it has another type, so a changed id fails when
        // the screen opens rather than later.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.etSearch, "method 'clickView'");
        etSearchView = view;
        // The debouncing listener drops a click that arrives right after another one, so a quick
        // double tap cannot run clickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickView'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyFriendActivity target = this.target;
        // A second call to unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;

        // Removing the listeners drops their references to the activity.
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
