package com.pelmefen.gobbs.view.map;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.find.PublishActivity;
import com.pelmefen.gobbs.view.map.marker.RegionItem;
import com.pelmefen.gobbs.view.store.StoreDetailActivity;
import com.pelmefen.gobbs.view.store.StoreDetailFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Shared steps of the map tab's job tests. */
public abstract class MapBase extends AppTest {

    /**
     * A signed-in user as registration leaves one: with the nick name PersonInfoActivity2 sets and the default
     * avatar EditInfoActivity2 gives (u.MALE_IMAGE), which the map's user markers load.
     */
    protected static UserDto member(String phone, String name) {
        UserDto user = signIn(phone, name);
        user.setNickName(name);
        user.setHeadImgUrl("/RandomIcon/1/1.png");
        api("SetUserInfo", user);
        UserCenter.getInstance().saveUserInfo(user);
        return user;
    }

    protected static MapView mapView(MainActivity main) {
        return home(main).mapView;
    }

    protected static HomeFragment home(MainActivity main) {
        return fragment(main, HomeFragment.class);
    }

    /** The markers the map stand-in holds now (the map draws them; the test reads them from the AMap object). */
    @SuppressWarnings("unchecked")
    protected static List<Marker> markers(AMap map) {
        try {
            Field f = AMap.class.getDeclaredField("markers");
            f.setAccessible(true);
            List<Marker> all = new ArrayList<>();
            for (Marker m : (List<Marker>) f.get(map)) if (!m.isRemoved()) all.add(m);
            return all;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The items grouped under a marker (the Cluster the overlay keeps on it). */
    @SuppressWarnings("unchecked")
    protected static List<RegionItem> items(Marker marker) {
        try {
            Method m = marker.getObject().getClass().getDeclaredMethod("getRegionItem");
            m.setAccessible(true);
            return (List<RegionItem>) m.invoke(marker.getObject());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the marker that holds an item matching the condition. */
    protected static Marker awaitMarker(AMap map, String what, Predicate<RegionItem> which) {
        Marker[] found = new Marker[1];
        waitFor(what + " on the map", () -> {
            for (Marker m : markers(map)) {
                if (m.getObject() != null && items(m).stream().anyMatch(which)) {
                    found[0] = m;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A finger tap on the marker's icon, where the map view draws it. */
    protected static void tap(MapView view, Marker marker) {
        Point p = view.getMap().getProjection().toScreenLocation(marker.getPosition());
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle();
    }

    /** Taps the marker holding an item matching the condition (once it is drawn): the marker's cards open. */
    protected static void tapMarker(MainActivity main, String what, Predicate<RegionItem> which) {
        MapView view = mapView(main);
        waitFor(what + " on the map, tapped", () -> {
            for (Marker m : markers(view.getMap())) {
                if (m.getObject() != null && items(m).stream().anyMatch(which)) {
                    tap(view, m);
                    return main.getSupportFragmentManager().findFragmentByTag("MapDialogFragment") != null;
                }
            }
            return false;
        });
    }

    /** A store's detail screen, opened from its card on the map (its marker, then the card). */
    protected static StoreDetailActivity openStore(MainActivity main, String storeName) {
        tapMarker(main, storeName, i -> i.getType() == 2 && storeName.equals(i.getPlaceDto().getPlaceName()));
        View card = card(main, StoreDetailFragment.class, storeName);
        click(card.findViewById(R.id.ll_store));
        return (StoreDetailActivity) next(main);
    }

    /** The store the map's banner leads to (the seed's "map" banner is the bookshop, type 3), opened by a tap on the banner. */
    protected static StoreDetailActivity openBanner(MainActivity main) {
        ViewGroup banner = main.findViewById(R.id.bannerDetail);
        waitFor("the map banner", () -> banner.getVisibility() == View.VISIBLE);
        later(20);
        click(shownImage(banner));
        return (StoreDetailActivity) next(main);
    }

    private static View shownImage(View root) {
        if (root instanceof ImageView && root.isShown() && root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownImage(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A post at a store, published as the store's "explore" button leads the user to (PublishActivity); the store's screen stays open. */
    protected static StoreDetailActivity postAtStore(MainActivity main, String storeName, String text) {
        StoreDetailActivity store = openStore(main, storeName);
        waitFor("the store's detail", () -> withText(store.getWindow().getDecorView(), storeName) != null);
        click(store.findViewById(R.id.tv_explore));
        PublishActivity publish = (PublishActivity) next(store);
        type(publish.findViewById(R.id.etContent), text);
        click(publish.findViewById(R.id.tvPublish));
        waitFor("the post published", () -> publish.isFinishing());
        return store;
    }

    /** The cards of the dialog a marker tap opened (MapDialogFragment's pages). */
    protected static List<Fragment> cards(MainActivity main) {
        MapDialogFragment dialog = (MapDialogFragment) main.getSupportFragmentManager().findFragmentByTag("MapDialogFragment");
        if (dialog == null) throw new AssertionError("no map dialog shown");
        return dialog.getChildFragmentManager().getFragments();
    }

    /** The card (a page of the marker's dialog) of this type showing this text, swiped to as the user would. */
    protected static View card(MainActivity main, Class<? extends Fragment> type, String text) {
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag("MapDialogFragment").getView().findViewById(R.id.pager_game);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            later(20);
            for (Fragment f : cards(main)) {
                if (type.isInstance(f) && f.getView() != null && texts(f.getView()).stream().anyMatch(t -> t.contains(text))) return f.getView();
            }
        }
        throw new AssertionError("no card showing " + text);
    }

    /** The radio button of the map's tab with this title (the tabs come from the dictionary). */
    protected static RadioButton tab(HomeFragment home, String title) {
        for (int i = 0; i < home.rgTab.getChildCount(); i++) {
            RadioButton b = (RadioButton) home.rgTab.getChildAt(i);
            if (title.contentEquals(b.getText())) return b;
        }
        throw new AssertionError("no tab " + title);
    }

    /** The dialog fragment the activity shows under this tag, with its view created. */
    protected static <T extends Fragment> T shown(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (f == null || f.getView() == null) throw new AssertionError(tag + " not shown");
        @SuppressWarnings("unchecked") T t = (T) f;
        return t;
    }
}
