package com.pelmefen.gobbs.view.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolygonOptions;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.map.marker.RegionItem;
import com.pelmefen.gobbs.view.store.StoreDetailActivity;
import com.pelmefen.gobbs.view.store.StoreDetailFragment;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

/** MainActivity's map tab shows what the backend has near the user's fix, by tab, and the map banner. */
public class MapHomeTest extends MapBase {

    @Test
    public void mapShowsTheStoresAndUsersNearTheFixWithACardForEach() {
        UserDto me = member("13912000001", "地图一");
        openMain();
        settle(); // the app reports its fix as it loads the map, so the first load may miss it; the next finds it
        MainActivity main = openMain();
        assertEquals("第一教学楼", home(main).tvLocateName.getText().toString()); // the place of the fix
        awaitMarker(mapView(main).getMap(), "me", i -> i.getType() == 3 && me.getUserID().equals(i.getMomentDto().getUserID()));
        tapMarker(main, "the seed store", i -> i.getType() == 2 && "样例咖啡".equals(i.getPlaceDto().getPlaceName()));
        View store = card(main, StoreDetailFragment.class, "样例咖啡");
        assertEquals("营业时间:08:00-22:00", text(store, R.id.tv_store_work));
        recreate(main); // the card the system puts back keeps its place
        settle();
    }

    /** The screen turns while the area of a newly chosen tab is on its way: the answer finds the map tab gone. */
    @Test
    public void areaAnsweredAfterTheScreenTurnedIsDropped() {
        member("13912000007", "地图七");
        MainActivity main = openMain();
        click(tab(home(main), "商家"));
        recreate(main);
        settle();
    }

    /** The screen turns while the map tab's labels are on their way: the answer finds the tab gone. */
    @Test
    public void labelsAnsweredAfterTheScreenTurnedAreDropped() {
        member("13912000008", "地图八");
        CountDownLatch turned = new CountDownLatch(1);
        // the app's client, made anew with the next test's application, holds the labels until the screen has turned
        OkHttpUtils.initClient(OkHttpUtils.getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/GetDictionaryList")) {
                try {
                    turned.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            MainActivity main = startMain();
            recreate(main);
            turned.countDown();
            settle();
        } finally {
            turned.countDown();
        }
    }

    @Test
    public void storeTabShowsOnlyStores() {
        member("13912000002", "地图二");
        MainActivity main = openMain();
        settle(); // the first load's markers are drawn before the tab asks for stores alone
        click(tab(home(main), "商家"));
        settle();
        Marker cafe = awaitMarker(mapView(main).getMap(), "the seed store", i -> i.getType() == 2 && "样例咖啡".equals(i.getPlaceDto().getPlaceName()));
        later(20);
        List<Integer> types = markers(mapView(main).getMap()).stream().filter(m -> m.getObject() != null)
                .flatMap(m -> items(m).stream()).map(RegionItem::getType).distinct().collect(Collectors.toList());
        assertEquals(List.of(2), types);
        assertTrue(items(cafe).size() >= 1);
    }

    @Test
    public void schoolOutlineStaysWhenTheMapIsMovedBackToTheFix() {
        member("13912000004", "地图四");
        MainActivity main = openMain();
        AMap map = mapView(main).getMap();
        click(main.findViewById(R.id.ib_location)); // the camera moves within the same area
        settle();
        assertFalse(polygons(map).isEmpty());
    }

    @Test
    public void mapLoadsWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            member("13912000005", "地图五");
            MainActivity main = openMain();
            awaitMarker(mapView(main).getMap(), "the seed store", i -> i.getType() == 2 && "样例咖啡".equals(i.getPlaceDto().getPlaceName()));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void mapBannerOpensItsStore() {
        member("13912000003", "地图三");
        MainActivity main = openMain();
        StoreDetailActivity store = openBanner(main);
        assertEquals("p9002", store.getIntent().getStringExtra("place_id"));
        waitFor("the bookshop's detail", () -> withText(store.getWindow().getDecorView(), "测试书店") != null);
    }

    /** The shapes (school outlines) the map stand-in holds now. */
    @SuppressWarnings("unchecked")
    private static List<PolygonOptions> polygons(AMap map) {
        try {
            Field f = AMap.class.getDeclaredField("polygons");
            f.setAccessible(true);
            return (List<PolygonOptions>) f.get(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
