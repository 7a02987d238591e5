/*
 * Holds a RecyclerView row whose root view is itself the ImageView, cast once and kept in
 * imageView.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);

        imageView = (ImageView) itemView;
    }

}
