/*
 * Walks the "my locations" flow through the UI. A second member follows the first, and the first
 * then opens the list from the Me tab and creates a place: a name, a detail address picked from
 * nearby places, and a visibility chosen on its own screen. Each step opens the next screen,
 * reached with awaitNext, and each choice is written back to the create screen's labels. The tests
 * check the list right after creating and after reopening, the order of the submit checks, two
 * chosen fans, and which nearby row is taken.
 */
package com.pelmefen.gobbs.view.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.user.MeSteps;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** F6: the user's own exclusive locations: create one (name, a nearby place, visible to a chosen fan), list, search. */
public class MyExclusiveLocateTest extends MeSteps {

    @Test
    public void createdPlaceVisibleToAFanIsListed() {
        signIn("13916000601", "庚陆一");
        signIn("13916000602", "庚陆二");
        // While signed in as the second member, the test follows the first member, who so gains
        // the one fan chosen later.
        OtherHomePageActivity profile = openProfile("庚陆一");
        follow(profile);
        waitFor("the fan counted", () -> text(profile, R.id.tvFans).equals("1 粉丝"));

        // Signing back in as the first member makes the new place that member's own.
        signIn("13916000601", "庚陆一");
        MainActivity main = mineTab();
        MyExclusiveLocateActivity mine = openMyPlaces(main);
        // Permissions are granted after the list opens, and only then is the empty-list view
        // expected.
        granted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        waitFor("the empty list", () -> mine.findViewById(R.id.llNoAddress).getVisibility() == View.VISIBLE);

        click(mine.findViewById(R.id.tvCreate));
        CreateExclusiveLocateActivity create = (CreateExclusiveLocateActivity) awaitNext(mine);
        type(create.findViewById(R.id.etName), "自习角");
        click(create.findViewById(R.id.tvDetailAddress));
        ChooseNeighborAddressActivity choose = (ChooseNeighborAddressActivity) awaitNext(create);
        // After 1 s of app clock the first nearby row must be "第一教学楼", and tapping it writes that
        // name into the create screen's address label.
        later(1000);
        RecyclerView pois = choose.findViewById(R.id.rlv_location);
        waitFor("the nearby places", () -> rows(pois) > 0);
        assertEquals("第一教学楼", rowText(pois, 0, R.id.tvName));
        clickRow(pois, 0);
        assertEquals("第一教学楼", text(create, R.id.tvDetailAddress));

        click(create.findViewById(R.id.tvVisible));
        VisibleActivity visible = (VisibleActivity) awaitNext(create);
        click(visible.findViewById(R.id.rlPart));
        AddressVisibleChooseFriendActivity friends = (AddressVisibleChooseFriendActivity) awaitNext(visible);
        RecyclerView fans = friends.findViewById(R.id.rlv_data);
        // The single follower is the only row; after it is selected and confirmed its name shows
        // in tvChooseFriend, and the toolbar's right text carries the partly choice back to the
        // create screen.
        waitFor("the fans", () -> rows(fans) == 1);
        clickRow(fans, 0);
        click(friends.findViewById(R.id.tv_right));
        assertEquals("庚陆二", text(visible, R.id.tvChooseFriend));
        click(((CommonToolbar) visible.findViewById(R.id.toolBar)).getRightTextView());
        assertEquals(app().getString(R.string.partly), text(create, R.id.tvVisible));

        // Submitting finishes the create screen with the create_success toast, and the list behind
        // it already shows the place in row 0 without being reopened.
        click(((CommonToolbar) create.findViewById(R.id.toolBar)).getRightTextView());
        waitFor("the place to be created", () -> create.isFinishing());
        assertEquals(app().getString(R.string.create_success), lastToast());
        RecyclerView shown = mine.findViewById(R.id.rvData);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals("自习角", rowText(shown, 0, R.id.tvName));

        // A fresh list screen loads from the start, so its single row proves the place was stored;
        // its detail must begin with the expected address prefix.
        MyExclusiveLocateActivity again = openMyPlaces(main);
        RecyclerView list = again.findViewById(R.id.rvData);
        waitFor("the stored place", () -> rows(list) == 1);
        assertEquals("自习角", rowText(list, 0, R.id.tvName));
        assertTrue(rowText(list, 0, R.id.tvDetail), rowText(list, 0, R.id.tvDetail).startsWith("武汉市洪山区"));
    }

    @Test
    public void creatingAsksForNameThenAddressThenVisibility() {
        signIn("13916000603", "庚陆三");
        MyExclusiveLocateActivity mine = openMyPlaces(mineTab());
        granted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(mine.findViewById(R.id.tvCreate));
        CreateExclusiveLocateActivity create = (CreateExclusiveLocateActivity) awaitNext(mine);
        // The submit view is fetched once and tapped after each step; each tap toasts the first
        // missing item, in order: name, detail address, visibility.
        View submit = ((CommonToolbar) create.findViewById(R.id.toolBar)).getRightTextView();

        click(submit);
        assertEquals(app().getString(R.string.add_location_name), lastToast());
        type(create.findViewById(R.id.etName), "操场边");
        click(submit);
        assertEquals(app().getString(R.string.choose_detail_address), lastToast());

        click(create.findViewById(R.id.tvDetailAddress));
        ChooseNeighborAddressActivity choose = (ChooseNeighborAddressActivity) awaitNext(create);
        later(1000);
        RecyclerView pois = choose.findViewById(R.id.rlv_location);
        waitFor("the nearby places", () -> rows(pois) > 0);
        clickRow(pois, 0);
        click(submit);
        assertEquals(app().getString(R.string.choose_address_visibility), lastToast());

        click(create.findViewById(R.id.tvVisible));
        VisibleActivity visible = (VisibleActivity) awaitNext(create);
        click(visible.findViewById(R.id.rlPart));
        AddressVisibleChooseFriendActivity friends = (AddressVisibleChooseFriendActivity) awaitNext(visible);
        // A partly choice with no fan selected is refused on both screens, each with its own
        // toast; after switching to public, the visibility screen closes and the create screen
        // shows the open label.
        click(friends.findViewById(R.id.tv_right));
        assertEquals(app().getString(R.string.select_friend), lastToast());
        click(((CommonToolbar) visible.findViewById(R.id.toolBar)).getRightTextView());
        assertEquals(app().getString(R.string.select_open_friend), lastToast());
        click(visible.findViewById(R.id.rlPublic));
        click(((CommonToolbar) visible.findViewById(R.id.toolBar)).getRightTextView());
        assertEquals(app().getString(R.string.open), text(create, R.id.tvVisible));
        click(submit);
        waitFor("the place to be created", () -> create.isFinishing());
    }

    @Test
    public void placeVisibleToTwoChosenFansKeepsBoth() {
        signIn("13916000604", "庚陆四");
        signIn("13916000605", "庚陆五");
        follow(openProfile("庚陆四"));
        signIn("13916000606", "庚陆六");
        follow(openProfile("庚陆四"));

        signIn("13916000604", "庚陆四");
        MyExclusiveLocateActivity mine = openMyPlaces(mineTab());
        granted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(mine.findViewById(R.id.tvCreate));
        CreateExclusiveLocateActivity create = (CreateExclusiveLocateActivity) awaitNext(mine);
        click(create.findViewById(R.id.tvVisible));
        VisibleActivity visible = (VisibleActivity) awaitNext(create);
        click(visible.findViewById(R.id.rlPart));
        AddressVisibleChooseFriendActivity friends = (AddressVisibleChooseFriendActivity) awaitNext(visible);
        RecyclerView fans = friends.findViewById(R.id.rlv_data);
        // Both followers are listed and both rows are selected; tvChooseFriend joins their names
        // with commas in no fixed order, so the test checks only that both are there.
        waitFor("the fans", () -> rows(fans) == 2);
        clickRow(fans, 0);
        clickRow(fans, 1);
        click(friends.findViewById(R.id.tv_right));
        List<String> chosen = Arrays.asList(text(visible, R.id.tvChooseFriend).split(","));
        assertEquals(2, chosen.size());
        assertTrue(chosen.toString(), chosen.contains("庚陆五") && chosen.contains("庚陆六"));
    }

    @Test
    public void nearbyPlaceTappedWithUnsearchedTextInTheBoxIsTheOneChosen() {
        signIn("13916000608", "庚陆八");
        MyExclusiveLocateActivity mine = openMyPlaces(mineTab());
        granted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(mine.findViewById(R.id.tvCreate));
        CreateExclusiveLocateActivity create = (CreateExclusiveLocateActivity) awaitNext(mine);
        click(create.findViewById(R.id.tvDetailAddress));
        ChooseNeighborAddressActivity choose = (ChooseNeighborAddressActivity) awaitNext(create);
        later(1000);
        RecyclerView pois = choose.findViewById(R.id.rlv_location);
        waitFor("the nearby places", () -> rows(pois) > 0);
        // The text is typed without starting a search, and the first row's name is read after
        // typing; the place chosen must be the row that was on screen at the tap.
        type(choose.findViewById(R.id.etSearch), "咖啡");
        String shown = rowText(pois, 0, R.id.tvName);
        clickRow(pois, 0);
        assertEquals(shown, text(create, R.id.tvDetailAddress));
    }

    /** Me tab, the profile menu, "my locations". */
    private static MyExclusiveLocateActivity openMyPlaces(MainActivity main) {
        // Taps the background image, then the locate entry; the next screen is cast, so any other
        // screen fails with a ClassCastException.
        click(main.findViewById(R.id.ivBG));
        click(main.findViewById(R.id.tvLocate));
        return (MyExclusiveLocateActivity) awaitNext(main);
    }
}
