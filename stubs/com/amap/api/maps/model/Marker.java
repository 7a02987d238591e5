package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's marker, which this host lacks: a point on the map with an icon,
 * anchor, alpha and the object the app attaches; the map draws it and reports taps on it.
 */
public final class Marker {
    private final LatLng position;
    private final Runnable onChange;
    private volatile BitmapDescriptor icon;
    private volatile float anchorU;
    private volatile float anchorV;
    private volatile float alpha = 1f;
    private volatile boolean draggable;
    private volatile boolean infoWindowShown;
    private volatile boolean removed;
    private volatile Object object;

    /** onChange runs after every change that the map should redraw. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.draggable = options.isDraggable();
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public void setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        onChange.run();
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        onChange.run();
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        onChange.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        onChange.run();
    }

    public void destroy() {
        remove();
    }
}
