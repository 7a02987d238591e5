/*
 * Wires the four menu items of ImpressMenuPopView to its clickView. It finds each item by id
 * inside the popup, attaches a debouncing listener, and keeps the view so that unbind can detach
 * it later. No popup fields are assigned, because the popup keeps no view references.
 */
package com.pelmefen.gobbs.view.impress;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class ImpressMenuPopView_ViewBinding implements Unbinder {
  private ImpressMenuPopView target;

  private View viewTvMyCard;

  private View viewTvImportContact;

  private View viewTvScanCode;

  private View viewTvShareImpress;

  public ImpressMenuPopView_ViewBinding(ImpressMenuPopView target) {
    // The popup is itself a View, so it serves as both the target and the search root.
    this(target, target);
  }

  public ImpressMenuPopView_ViewBinding(final ImpressMenuPopView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an item is missing from the inflated layout. Binding must
    // therefore happen after the layout exists.
    view = Utils.findRequiredView(source, R.id.tv_my_card, "method 'clickView'");
    viewTvMyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import_contact, "method 'clickView'");
    viewTvImportContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_code, "method 'clickView'");
    viewTvScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_impress, "method 'clickView'");
    viewTvShareImpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The null target marks a finished unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the listener's captured reference to the popup.
    viewTvMyCard.setOnClickListener(null);
    viewTvMyCard = null;
    viewTvImportContact.setOnClickListener(null);
    viewTvImportContact = null;
    viewTvScanCode.setOnClickListener(null);
    viewTvScanCode = null;
    viewTvShareImpress.setOnClickListener(null);
    viewTvShareImpress = null;
  }
}
