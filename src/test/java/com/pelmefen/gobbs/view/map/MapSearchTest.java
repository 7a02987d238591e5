/*
 * Drives the map's search screen and the home map's place search through the UI with test members,
 * and checks where each result leads. Three tests reach the search screen from the main screen's
 * search button. The last test opens a place-search dialog from the home fragment's location name
 * and checks the camera and the markers.
 */
package com.pelmefen.gobbs.view.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.model.LatLng;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.store.StoreDetailActivity;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;

import org.junit.Test;

/** Searching users and places from the map; moving the map to a searched place. */
public class MapSearchTest extends MapBase {

    /**
     * Fills the search box first and taps the search label after it, so the search runs on the
     * keywords just typed.
     */
    static void search(Activity screen, String keywords) {
        type(screen.findViewById(R.id.etSearch), keywords);
        click(screen.findViewById(R.id.tvSearch));
    }

    @Test
    public void searchFindsUsersAndPlacesAndOpensThem() {
        UserDto other = member("13912000051", "寻人星辰");
        member("13912000052", "搜索者");
        MainActivity main = openMain();
        click(main.findViewById(R.id.ib_search));
        Activity searchScreen = next(main);
        assertTrue(searchScreen instanceof MapSearchActivity);

        // "星辰" is part of the first member's nickname, so the test waits until the user list is
        // visible and has rows before it taps that one.
        search(searchScreen, "星辰");
        ViewGroup users = searchScreen.findViewById(R.id.rvSearchUser);
        waitFor("the user found", () -> users.getVisibility() == View.VISIBLE && users.getChildCount() > 0);
        click(row(users, "寻人星辰"));
        // The profile is checked as an intent started from the search screen, not as a live
        // activity; both its class and its user_id extra must match the member found.
        Intent profile = shadowOf(searchScreen).getNextStartedActivity();
        assertEquals(OtherHomePageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other.getUserID(), profile.getStringExtra("user_id"));

        // The same screen runs a second query; the place row "样例咖啡" opens a live
        // StoreDetailActivity, whose window must come to show that name.
        search(searchScreen, "咖啡");
        ViewGroup places = searchScreen.findViewById(R.id.rlv_store);
        waitFor("the place found", () -> places.getVisibility() == View.VISIBLE && places.getChildCount() > 0);
        click(row(places, "样例咖啡"));
        Activity store = next(searchScreen);
        assertTrue(store instanceof StoreDetailActivity);
        waitFor("the store's detail", () -> withText(store.getWindow().getDecorView(), "样例咖啡") != null);
    }

    @Test
    public void placesOfAnEarlierSearchGoWhenASearchFindsNone() {
        member("13912000054", "无店人");
        member("13912000055", "先找店");
        MainActivity main = openMain();
        click(main.findViewById(R.id.ib_search));
        Activity searchScreen = next(main);
        search(searchScreen, "咖啡");
        ViewGroup places = searchScreen.findViewById(R.id.rlv_store);
        // Finding this row confirms that the first search's places are on screen before the second
        // search runs.
        row(places, "样例咖啡");
        search(searchScreen, "无店人");
        // Waiting for the user row makes sure the second search has answered before the places are
        // counted; a count taken any earlier could pass before the old rows are removed.
        row(searchScreen.findViewById(R.id.rvSearchUser), "无店人");
        assertEquals(0, places.getChildCount()); // no stale row left to tap
    }

    @Test
    public void emptySearchIsRefused() {
        member("13912000053", "空搜者");
        MainActivity main = openMain();
        click(main.findViewById(R.id.ib_search));
        Activity searchScreen = next(main);
        // Three spaces count as empty: the can_not_be_null toast shows, and 20 ms of app time
        // later the user list still has no rows.
        search(searchScreen, "   ");
        assertEquals(app().getString(R.string.can_not_be_null), lastToast());
        later(20);
        assertEquals(0, ((ViewGroup) searchScreen.findViewById(R.id.rvSearchUser)).getChildCount());
    }

    @Test
    public void mapJumpsToASearchedPlaceAndShowsWhoIsThere() {
        UserDto there;
        System.setProperty("amap.fix", "30.4987,114.427"); // this user's phone is at the railway station
        // The fix holds only while the first member is made and opens the main screen; the finally
        // clears it even if that step fails.
        try {
            there = member("13912000061", "车站旁");
            openMain();
        } finally {
            System.clearProperty("amap.fix");
        }
        member("13912000062", "看地图");
        MainActivity main = openMain();
        HomeFragment home = home(main);
        click(home.tvLocateName);
        View dialog = shown(main, "SearchLocationFragment").getView();
        type(dialog.findViewById(R.id.et_search_location), "火车站");
        click(dialog.findViewById(R.id.tv_search));
        ViewGroup results = dialog.findViewById(R.id.rlv_search_location);
        waitFor("the place found", () -> results.getVisibility() == View.VISIBLE && results.getChildCount() > 0);
        click(row(results, "火车站"));

        // Picking the row sets the location name and puts the camera on 30.4987,114.427, the first
        // member's fix, to within 1e-6; that member's marker must then appear, and the dialog must
        // be gone.
        assertEquals("火车站", home.tvLocateName.getText().toString());
        LatLng centre = home.mapView.getMap().getCameraPosition().target;
        assertEquals(30.4987, centre.latitude, 1e-6);
        assertEquals(114.427, centre.longitude, 1e-6);
        awaitMarker(home.mapView.getMap(), "the user at the station",
                i -> i.getType() == 3 && there.getUserID().equals(i.getMomentDto().getUserID()));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("SearchLocationFragment") == null);
    }
}
