package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the AMap SDK's map controller, which this host lacks (its map engine is native code
 * for Android devices): it keeps the camera, markers, polygons, circles, the my-location state and
 * the listeners; its view draws a plain background with the polygons, circles, marker icons (a dot
 * when a marker has none) and the my-location point. moveCamera/animateCamera move the camera at
 * once and then report onCameraChange and onCameraChangeFinish on the main thread; a tap on a
 * marker's icon in the view reports onMarkerClick. Enabling my-location activates the location
 * source, whose fixes are drawn.
 */
public class AMap {
    private static final double TILE_SIZE = 256;
    private static final double EARTH_RADIUS = 6378137;
    private static final int BACKGROUND = 0xFFF2EFE9;
    private static final int DOT = 0xFFE5533D;
    private static final int MY_LOCATION = 0xFF3A8DFF;

    final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<PolygonOptions> polygons = new CopyOnWriteArrayList<>();
    private final List<CircleOptions> circles = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable redraw = this::redraw;
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle;
    private CustomMapStyleOptions customMapStyle;
    private boolean indoorMap;
    private boolean myLocationEnabled;
    private volatile Location myLocation;
    private final LocationSource.OnLocationChangedListener locationListener = location -> {
        myLocation = location;
        redraw();
    };

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The indoor flag is only stored and nothing in drawing reads it, whereas the SDK's
     * showIndoorMap shows indoor floor plans on the map.
     */
    public void showIndoorMap(boolean show) {
        indoorMap = show;
    }

    /**
     * The custom style is only kept; draw ignores it and always paints the plain background,
     * whereas the SDK restyles the map with it.
     */
    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        redraw();
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(locationListener);
        } else {
            locationSource.deactivate();
            myLocation = null;
            redraw();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * The adapter is only stored and never consulted, so no info window view comes from it here,
     * whereas the SDK asks the adapter for the view it shows as a marker's info window.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** Metres per view pixel at the camera's centre. */
    public float getScalePerPixel() {
        return (float) (Math.cos(Math.toRadians(camera.target.latitude)) * 2 * Math.PI * EARTH_RADIUS / worldSize(camera));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        polygons.add(options);
        redraw();
        return new Polygon(options);
    }

    public Circle addCircle(CircleOptions options) {
        circles.add(options);
        redraw();
        return new Circle(options);
    }

    /** Removes every marker, polygon and circle (the my-location point stays). */
    public void clear() {
        markers.clear();
        polygons.clear();
        circles.clear();
        redraw();
    }

    private void changeCamera(CameraUpdate update) {
        CameraPosition position = new CameraPosition(update.target, update.zoom);
        camera = position;
        redraw();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
        });
    }

    private void redraw() {
        for (Marker marker : markers) {
            if (marker.isRemoved()) {
                markers.remove(marker);
            }
        }
        view.postInvalidate();
    }

    /** A tap at the view point (x, y): the topmost marker whose icon covers it gets the click. */
    boolean tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            float[] box = iconBox(marker);
            if (!marker.isRemoved() && x >= box[0] && x <= box[2] && y >= box[1] && y <= box[3]) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return true;
            }
        }
        return false;
    }

    void draw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        for (PolygonOptions polygon : polygons) {
            Path path = new Path();
            for (LatLng point : polygon.getPoints()) {
                float[] xy = toScreen(point);
                if (path.isEmpty()) {
                    path.moveTo(xy[0], xy[1]);
                } else {
                    path.lineTo(xy[0], xy[1]);
                }
            }
            path.close();
            fill(canvas, path, polygon.getFillColor(), polygon.getStrokeColor(), polygon.getStrokeWidth());
        }
        for (CircleOptions circle : circles) {
            float[] xy = toScreen(circle.getCenter());
            Path path = new Path();
            path.addCircle(xy[0], xy[1], (float) (circle.getRadius() / getScalePerPixel()), Path.Direction.CW);
            fill(canvas, path, circle.getFillColor(), circle.getFillColor(), circle.getStrokeWidth());
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : markers) {
            if (marker.isRemoved()) {
                continue;
            }
            Bitmap icon = icon(marker.getIcon());
            float[] box = iconBox(marker);
            paint.setAlpha(Math.round(marker.getAlpha() * 255));
            if (icon != null) {
                canvas.drawBitmap(icon, box[0], box[1], paint);
            } else {
                paint.setColor(DOT);
                paint.setAlpha(Math.round(marker.getAlpha() * 255));
                canvas.drawCircle((box[0] + box[2]) / 2, (box[1] + box[3]) / 2, (box[2] - box[0]) / 2, paint);
            }
        }
        paint.setAlpha(255);
        Location location = myLocation;
        if (location != null && (myLocationStyle == null || myLocationStyle.isMyLocationShowing())) {
            float[] xy = toScreen(new LatLng(location.getLatitude(), location.getLongitude()));
            Bitmap icon = myLocationStyle == null ? null : icon(myLocationStyle.getMyLocationIcon());
            if (icon != null) {
                canvas.drawBitmap(icon, xy[0] - icon.getWidth() / 2f, xy[1] - icon.getHeight() / 2f, paint);
            } else {
                paint.setColor(MY_LOCATION);
                canvas.drawCircle(xy[0], xy[1], 8 * density(), paint);
            }
        }
    }

    private void fill(Canvas canvas, Path path, int fillColor, int strokeColor, float strokeWidth) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, paint);
        }
    }

    /** The marker's icon rectangle in view pixels: left, top, right, bottom. */
    private float[] iconBox(Marker marker) {
        float[] xy = toScreen(marker.getPosition());
        Bitmap icon = icon(marker.getIcon());
        float width = icon != null ? icon.getWidth() : 12 * density();
        float height = icon != null ? icon.getHeight() : 12 * density();
        float left = xy[0] - marker.getAnchorU() * width;
        float top = xy[1] - marker.getAnchorV() * height;
        return new float[] {left, top, left + width, top + height};
    }

    private Bitmap icon(BitmapDescriptor descriptor) {
        return descriptor == null ? null : descriptor.getBitmap(view.getContext());
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private double worldSize(CameraPosition position) {
        return TILE_SIZE * density() * Math.pow(2, position.zoom);
    }

    private static double[] world(LatLng point, double size) {
        double x = (point.longitude + 180) / 360 * size;
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[] {x, y};
    }

    float[] toScreen(LatLng point) {
        CameraPosition position = camera;
        double size = worldSize(position);
        double[] centre = world(position.target, size);
        double[] p = world(point, size);
        return new float[] {(float) (p[0] - centre[0] + view.getWidth() / 2.0), (float) (p[1] - centre[1] + view.getHeight() / 2.0)};
    }

    LatLng fromScreen(float x, float y) {
        CameraPosition position = camera;
        double size = worldSize(position);
        double[] centre = world(position.target, size);
        double wx = centre[0] + x - view.getWidth() / 2.0;
        double wy = centre[1] + y - view.getHeight() / 2.0;
        double longitude = wx / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * wy / size)));
        return new LatLng(latitude, longitude);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
