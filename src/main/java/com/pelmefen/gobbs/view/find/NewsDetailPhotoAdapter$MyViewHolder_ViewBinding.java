/*
 * Assigns the photo holder's image and card views from their ids in the item layout, and on unbind
 * nulls the holder and both fields; unbinding twice throws.
 */
package com.pelmefen.gobbs.view.find;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class NewsDetailPhotoAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private NewsDetailPhotoAdapter.MyViewHolder target;

    public NewsDetailPhotoAdapter$MyViewHolder_ViewBinding(NewsDetailPhotoAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.cdView = Utils.findRequiredViewAsType(source, R.id.cdView, "field 'cdView'", CardView.class);
    }

    @Override
    public void unbind() {
        NewsDetailPhotoAdapter.MyViewHolder target = this.target;
        // The target is nulled just below, so a repeated unbind always fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.cdView = null;
    }
}
