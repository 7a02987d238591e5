/*
 * Publishes a post with a place and photos as one account, then views that place as a second
 * account and follows each screen it leads to. The first test goes from the place to its album
 * grid, to a full-screen photo pager, and back to the post. The second test checks that a place
 * given with an ID shows its name, address and description, and that it opens a picture screen.
 * openPlaceOfPost is the shared route in both tests. It expects the author's profile to list
 * exactly one post, so each test posts once before switching accounts.
 */
package com.pelmefen.gobbs.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.view.map.AddressAlbumActivity;
import com.pelmefen.gobbs.view.map.AddressAlbumItemActivity;
import com.pelmefen.gobbs.view.map.BackgroundLocateDetailActivity;
import com.pelmefen.gobbs.view.user.MeSteps;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.user.UserHomeFragment;

import org.junit.Test;

/** F12: the place of a post: its photos and posts, the album, a photo full screen (LargeImageView), a store's picture. */
public class NewsLocationDetailTest extends MeSteps {

    @Test
    public void markedPlaceShowsItsPhotosAndAlbum() {
        UserDto author = signIn("13916001201", "寅拾一");
        // Two photos are uploaded, one landscape (900x600) and one portrait (600x900), so the
        // strip, the album and the pager below each expect two rows or pages.
        post(author, "樱花开了", place(1, "", 30.5239, 114.3610, "樱花大道", "武汉市洪山区学府路"),
                upload(photo("sakura1", 900, 600)), upload(photo("sakura2", 600, 900)));

        // A second sign-in means the place is viewed by someone other than its author.
        signIn("13916001202", "寅拾二");
        NewsLocationDetailActivity detail = openPlaceOfPost("寅拾一");
        assertEquals("樱花大道", text(detail, R.id.tvMapAddress));
        RecyclerView strip = detail.findViewById(R.id.rvPhotos);
        waitFor("the photos", () -> rows(strip) == 2);
        waitFor("the posts", () -> text(detail, R.id.tvNewsTitle).equals("全部内容 1"));

        click(detail.findViewById(R.id.tvPhotoCount));
        // awaitNext gives back the activity started from detail, so it is cast to the screen the
        // photo count opens.
        AddressAlbumActivity album = (AddressAlbumActivity) awaitNext(detail);
        RecyclerView grid = album.findViewById(R.id.rvData);
        waitFor("the album", () -> rows(grid) == 2);
        clickRow(grid, 1);
        AddressAlbumItemActivity photo = (AddressAlbumItemActivity) awaitNext(album);
        assertEquals("樱花开了", text(photo, R.id.tvContent));
        ViewPager pager = photo.findViewById(R.id.viewPager);
        // The wait needs both pages to exist and both spinners to be hidden; checking page 1 alone
        // could pass while page 0 is still loading.
        waitFor("the photos to load", () -> pager.getChildCount() == 2
                && pageAt(pager, 0).findViewById(R.id.progressBar).getVisibility() == View.GONE
                && pageAt(pager, 1).findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // A short stretch of time passes after the spinners hide, so the large image view has
        // drawn before drawsSomething inspects it.
        later(20);
        assertTrue(drawsSomething(pageAt(pager, 1).findViewById(R.id.largeImageView)));

        // Tapping the photo's caption leaves the full-screen photo for the post it belongs to.
        click(photo.findViewById(R.id.tvContent));
        Activity post = awaitNext(photo);
        assertTrue(post instanceof NewsDetailActivity);
    }

    @Test
    public void storeShowsItsDetailAndPicture() {
        UserDto author = signIn("13916001203", "寅拾三");
        post(author, "咖啡不错", place(3, "p9001", 30.5215, 114.3612, "样例咖啡", "样例大学主校区北门"), upload(photo("latte", 800, 800)));

        signIn("13916001204", "寅拾四");
        NewsLocationDetailActivity detail = openPlaceOfPost("寅拾三");
        // The name is filled in after loading, so it is waited for. The description checked below
        // is not passed to post, so it comes from data loaded for the place ID "p9001".
        waitFor("the place", () -> "样例咖啡".contentEquals(detail.tvBackgroundLocateName.getText()));
        assertEquals("样例大学主校区北门", detail.tvLocateDetail.getText().toString());
        assertEquals("校园里的安静咖啡馆", detail.tvLocateDescribe.getText().toString());
        waitFor("the photos", () -> rows(detail.findViewById(R.id.rvPhotos)) == 1);

        click(detail.findViewById(R.id.rlLocateDescribe));
        BackgroundLocateDetailActivity picture = (BackgroundLocateDetailActivity) awaitNext(detail);
        assertEquals("样例咖啡", text(picture, R.id.tvName));
        assertEquals("样例大学主校区北门", text(picture, R.id.tvDetail));
        assertEquals("校园里的安静咖啡馆", text(picture, R.id.tvDescribe));
    }

    /** Someone's profile, home page, the first post's place. */
    private static NewsLocationDetailActivity openPlaceOfPost(String name) {
        OtherHomePageActivity profile = openProfile(name);
        RecyclerView posts = page(profile, UserHomeFragment.class).findViewById(R.id.rvData);
        waitFor("the posts", () -> rows(posts) == 1);
        // The click lands on the row's location block, fl_locate, not on the row itself, and that
        // opens the place screen.
        click(row(posts, 0).findViewById(R.id.fl_locate));
        return (NewsLocationDetailActivity) awaitNext(profile);
    }
}
