package com.pelmefen.gobbs.view.impress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

/**
 * Binds MyBusinessCardActivity's views from its content view into its fields and routes clicks to
 * target.click. unbind() undoes it.
 */
public class MyBusinessCardActivity_ViewBinding implements Unbinder {
  private MyBusinessCardActivity target;

  private View ivCardScanView;
  private View ivCardSaveView;
  private View ivCardShareView;

  public MyBusinessCardActivity_ViewBinding(MyBusinessCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBusinessCardActivity_ViewBinding(final MyBusinessCardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_card_scan, "method 'click'");
    ivCardScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_save, "method 'click'");
    ivCardSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_share, "method 'click'");
    ivCardShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBusinessCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivQrCode = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;

    ivCardScanView.setOnClickListener(null);
    ivCardScanView = null;
    ivCardSaveView.setOnClickListener(null);
    ivCardSaveView = null;
    ivCardShareView.setOnClickListener(null);
    ivCardShareView = null;
  }
}
