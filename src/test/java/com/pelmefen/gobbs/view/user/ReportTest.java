/*
 * Reports a user from the profile's settings popup and checks the path to a successful submission.
 * The toolbar's right text acts as submit and stays disabled until a reason tag is chosen. A
 * description and picked photos are then added, and submitting finishes the screen with the
 * report_success toast. The second test submits while a picked photo is still being compressed and
 * expects the image_parse_fail toast, with the screen left open. Storage and camera permissions
 * are granted first for the photo picker.
 */
package com.pelmefen.gobbs.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

import org.junit.Test;

/** F11: reporting a user from the profile menu: a reason, a description and photos (compressed, uploaded). */
public class ReportTest extends MeSteps {

    @Test
    public void reportWithReasonTextAndPhotosIsSent() {
        signIn("13916001101", "丑拾一");
        signIn("13916001102", "丑拾二");
        granted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        OtherHomePageActivity profile = openProfile("丑拾一");
        waitFor("the profile", () -> text(profile, R.id.tvSchoolName).equals("样例大学"));
        click(profile.findViewById(R.id.ivSetting));
        click(popup(profile).findViewById(R.id.tv_report));
        ReportActivity report = (ReportActivity) awaitNext(profile);
        View submit = ((CommonToolbar) report.findViewById(R.id.toolBar)).getRightTextView();
        assertFalse(submit.isEnabled());

        ViewGroup reasons = report.findViewById(R.id.tagFlow);
        // There are nine reason tags. Picking one is enough to enable submit, because the
        // description is typed only after that check.
        assertEquals(9, reasons.getChildCount());
        click(reasons.getChildAt(2));
        assertTrue(submit.isEnabled());
        type(report.findViewById(R.id.etContent), "冒用他人照片");

        RecyclerView photos = report.findViewById(R.id.rvPhoto);
        // Tapping the image of row zero of the photo grid opens the picker.
        click(row(photos, 0).findViewById(R.id.fiv));
        pick(report, photo("evidence1", 2400, 1800), photo("evidence2", 1800, 2400));
        // later(2000) runs before the rows are checked. Three rows are expected for two picked
        // photos, so one row beyond the photos stays in the grid.
        later(2000);
        waitFor("the photos", () -> rows(photos) == 3);

        click(submit);
        waitFor("the report", () -> report.isFinishing());
        assertEquals(app().getString(R.string.report_success), lastToast());
    }

    @Test
    public void commitBeforeThePhotosAreCompressedSaysSo() {
        signIn("13916001103", "丑拾三");
        signIn("13916001104", "丑拾四");
        granted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        OtherHomePageActivity profile = openProfile("丑拾三");
        waitFor("the profile", () -> text(profile, R.id.tvSchoolName).equals("样例大学"));
        click(profile.findViewById(R.id.ivSetting));
        click(popup(profile).findViewById(R.id.tv_report));
        ReportActivity report = (ReportActivity) awaitNext(profile);
        click(((ViewGroup) report.findViewById(R.id.tagFlow)).getChildAt(0));

        RecyclerView photos = report.findViewById(R.id.rvPhoto);
        click(row(photos, 0).findViewById(R.id.fiv));
        pick(report, photo("evidence3", 2400, 1800));
        // Submit is tapped right after the pick with no later() in between, so the compression is
        // still unfinished.
        click(((CommonToolbar) report.findViewById(R.id.toolBar)).getRightTextView());
        assertEquals(app().getString(R.string.image_parse_fail), lastToast());
        assertFalse(report.isFinishing());
    }
}
