/*
 * Connects a MoreTopicActivity to its layout. It looks up ten views by id and assigns them to the
 * activity's bound fields. The clear icon also gets a debouncing listener that forwards taps to
 * clickView. unbind sets every one of those fields to null and detaches the listener, and it may
 * be called only once per instance.
 */
package com.pelmefen.gobbs.view.find;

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
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MoreTopicActivity_ViewBinding implements Unbinder {
  private MoreTopicActivity target;

  private View ivDelView;

  public MoreTopicActivity_ViewBinding(MoreTopicActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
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
    // The clear icon is looked up once as a plain View and then serves both the cast field and the
    // listener. The description string names both uses so a failed lookup reports them.
    view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'clickView'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rgGroup, "field 'rgGroup'", RadioGroup.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", FrameLayout.class);
    // The field name differs from its id: smartRefreshLayout is bound to refreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreTopicActivity target = this.target;
    // A second call throws here because the first call set target to null.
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

    // The listener is removed through the view kept in this class, because the activity's ivDel
    // field was already set to null above.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
