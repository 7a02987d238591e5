package com.pelmefen.gobbs.view.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.pelmefen.gobbs.AppTest;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.UserReq;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.PublishNewsReq;
import com.pelmefen.gobbs.model.result.ImageUrlList;
import com.pelmefen.gobbs.view.MainActivity;

import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Steps shared by the Me-tab job tests (F1-F13): the Me tab and its pages, someone's profile by search, and data
 * other users made as the app's screens send it. Drawing is real (native graphics),
 * so that pictures are compressed and shown as on a device.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class MeSteps extends AppTest {

    /** The main screen of the signed-in user, on the Me tab. */
    protected static MainActivity mineTab() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.rbMine));
        return main;
    }

    /** The view of the Me tab's page of this type (UserHomeFragment, UserNewsFragment, ...). */
    protected static View minePage(MainActivity main, Class<? extends Fragment> type) {
        return fragment(main, type).requireView();
    }

    /** The Me tab's own view (MyHomePageFragment). */
    protected static View mine(MainActivity main) {
        return fragment(main, MyHomePageFragment.class).requireView();
    }

    /** The view of an activity's page (pager fragment) of this type. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return fragment(activity, type).requireView();
    }

    /** Someone's profile: follow (or follow back), and wait for the page to show it. */
    protected static void follow(OtherHomePageActivity profile) {
        waitFor("the profile", () -> text(profile, R.id.tvSchoolName).equals("样例大学"));
        String before = text(profile, R.id.tvAddFocus);
        again();
        click(profile.findViewById(R.id.tvAddFocus));
        waitFor("the follow", () -> !text(profile, R.id.tvAddFocus).equals(before));
    }

    /** Like waitFor, but the main looper's clock moves on meanwhile (10 ms a round), so delayed work runs too. */
    protected static void waitWhileTimePasses(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            later(10);
            return condition.getAsBoolean();
        });
    }

    /** The popup (XPopup) shown last over the activity's content. */
    protected static ViewGroup popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        assertTrue("no popup shown", last instanceof BasePopupView);
        return (ViewGroup) last;
    }

    /** The profile of the user with this name, from the start: Impress tab, search, the only result. */
    protected static OtherHomePageActivity openProfile(String name) {
        return openProfile(openMain(), name);
    }

    /** Grants these runtime permissions, as a user did earlier, so that AndPermission answers at once. */
    protected static void granted(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    /** A picture uploaded as the app's screens upload one (UploadPicture, file part "request"); its path. */
    protected static String upload(File file) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("request", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)).build();
        String reply = call(new Request.Builder().url("https://api.app.example/Api/UploadPicture").post(body));
        return new Gson().fromJson(reply, ImageUrlList.class).getResult().get(0);
    }

    /** The user's memo (motto and photos) as EditPersonMemoActivity saves it (SetUser, setType 5). */
    protected static void memo(UserDto user, String motto, String... photos) {
        UserReq req = new UserReq();
        req.setUserID(user.getUserID());
        req.setSetType(5);
        req.setMotto(motto);
        req.setVoiceUrl("");
        if (photos.length > 0) req.setImg1Url(photos[0]);
        if (photos.length > 1) req.setImg2Url(photos[1]);
        api("SetUser", req);
    }

    /** A post of the user as PublishActivity publishes one (AddNews), at a place, with uploaded pictures. */
    protected static void post(UserDto author, String text, PublishNewsReq.LocationBean location, String... photos) {
        post(author, 1, text, location, photos);
    }

    /** A post (newsType 1) or secret (2) as PublishActivity / PublishSecretActivity publish one (AddNews). */
    protected static void post(UserDto author, int newsType, String text, PublishNewsReq.LocationBean location, String... photos) {
        PublishNewsReq req = new PublishNewsReq();
        req.setContents(text);
        req.setPrivateLevel(1);
        req.setNewsType(newsType);
        PublishNewsReq.UserInfoBean info = new PublishNewsReq.UserInfoBean();
        info.setUserID(author.getUserID());
        info.setSchoolID(author.getSchool().getSchoolID());
        info.setSchoolName(author.getSchool().getFullName());
        req.setUserInfo(info);
        req.setSchoolIDList(author.getSchool().getSchoolID());
        req.setLocation(location);
        req.setPublishType(1);
        req.setPubTimeType(1);
        req.setCreateUserID(author.getUserID());
        List<PublishNewsReq.ImageListBean> images = new ArrayList<>();
        for (String photo : photos) {
            PublishNewsReq.ImageListBean image = new PublishNewsReq.ImageListBean();
            image.setUrl(photo);
            images.add(image);
        }
        req.setImageList(images);
        api("AddNews", req);
    }

    /** A place as PublishActivity's place picker passes it on: type, ID, position (latitude, longitude), name, address. */
    protected static PublishNewsReq.LocationBean place(int type, String placeID, double lat, double lng, String describe, String remark) {
        PublishNewsReq.LocationBean location = new PublishNewsReq.LocationBean();
        location.setType(type);
        location.setPlaceID(placeID);
        location.setCoordinates(new PublishNewsReq.LocationBean.CoordinatesBean(lng, lat));
        location.setDescribe(describe);
        location.setRemark(remark);
        return location;
    }

    /** The page view a pager shows for this position (its views are not kept in position order). */
    protected static View pageAt(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if ((int) ReflectionHelpers.getField(child.getLayoutParams(), "position") == position) return child;
        }
        throw new AssertionError("no page " + position);
    }

    /** Whether a view shows something: drawn into a bitmap, its centre pixel is not blank. */
    protected static boolean drawsSomething(View view) {
        assertTrue("not laid out", view.getWidth() > 0 && view.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return Color.alpha(bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2)) != 0;
    }

    /** The size of an image the backend serves under this relative path (GET on the image host). */
    protected static int[] served(String path) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(image(path)));
            assertNotNull("not an image: " + path, img);
            return new int[] {img.getWidth(), img.getHeight()};
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The message of the message dialog (MsgDialog) shown last and still open, or "" if none is open. */
    protected static String dialogMessage() {
        Dialog dialog = msgDialog();
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.DialogMessage)).getText().toString();
    }

    /** Taps a button of the open message dialog (MsgDialog): DialogButtonLeft, DialogButtonCenter or DialogButtonRight. */
    protected static void answer(int button) {
        Dialog dialog = msgDialog();
        assertNotNull("no message dialog open", dialog);
        click(dialog.findViewById(button));
    }

    private static Dialog msgDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(R.id.DialogMessage) != null) return d;
        }
        return null;
    }

    /** Someone's profile, menu: block, confirmed. */
    protected static void block(OtherHomePageActivity profile) {
        click(profile.findViewById(R.id.ivSetting));
        click(popup(profile).findViewById(R.id.tv_black));
        answer(R.id.DialogButtonRight);
        waitFor("the block", () -> app().getString(R.string.black_success).equals(lastToast()));
    }

    /** The number of rows a list holds. */
    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps row i of a list (its rlContent where the row has one, as the app's adapters listen there). */
    protected static void clickRow(RecyclerView list, int i) {
        View row = row(list, i);
        View content = row.findViewById(R.id.rlContent);
        click(content != null ? content : row);
    }

    /** The text of row i's view with this id. */
    protected static String rowText(RecyclerView list, int i, int id) {
        return text(row(list, i), id);
    }
}
