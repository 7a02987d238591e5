/*
 * Holds a RecyclerView row whose whole item view is an ImageView, cast once so adapters can reach
 * it through imageView.
 */
package com.pelmefen.gobbs.view.map;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        // The cast throws ClassCastException if the inflated item view is not an ImageView.
        imageView = (ImageView) itemView;
    }
}
