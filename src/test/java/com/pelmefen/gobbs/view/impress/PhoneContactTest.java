/*
 * Fills the phone's contacts with chosen rows and checks which of them the import screen lists.
 * contacts() clears the static ROWS, adds the given rows and registers the Contacts provider with
 * Robolectric under ContactsContract.AUTHORITY, so queries the screen makes to that authority
 * return them. The main test gives four contacts, two of whose numbers belong to users signed in
 * here, one written with spaces, and expects exactly those two rows; with no contacts the empty
 * view shows instead of the list.
 */
package com.pelmefen.gobbs.view.impress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.SocialTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** People in the phone's contacts who use the app are listed to follow. */
public class PhoneContactTest extends SocialTest {

    /** The phone's contacts: rows of (name, number). */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so its rows outlive each test; contacts() clears them before adding new ones.
         */
        static final List<String[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are exactly those the query asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // The number column gets the row's number and every other column gets the
                    // name; e.g. columns {name, NUMBER} with row {"乙", "139 1500 0151"} give ("乙",
                    // "139 1500 0151").
                    values[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? row[1] : row[0];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The write operations change nothing: insert returns null, and delete and update report 0
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsWhoUseTheAppAreListedToFollow() {
        signIn("13915000151", "通讯乙");
        signIn("13915000154", "通讯丁");
        signIn("13915000152", "通讯甲");
        // Only the first two numbers belong to users signed in here; the first is written with
        // spaces, the last is a landline.
        contacts(new String[] {"乙", "139 1500 0151"}, new String[] {"丁", "13915000154"}, new String[] {"路人", "13915009998"},
                new String[] {"座机", "027-88886666"});
        PhoneContactActivity screen = open(openMain());
        RecyclerView rows = screen.findViewById(R.id.rvData);
        waitFor("the contacts who use the app", () -> rows.getAdapter().getItemCount() > 0);
        // Two rows means the spaced number still matched its user while the other two contacts
        // were left out.
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = row(rows, "通讯乙");
        // The position is kept because the row is read again by position after the follow.
        int position = rows.getChildAdapterPosition(row);
        assertEquals(app().getString(R.string.friend_in_contact), text(row, R.id.tv_sign));
        assertEquals(app().getString(R.string.focus), text(row, R.id.tv_operate));
        click(row.findViewById(R.id.tv_operate));
        waitFor("the follow", () -> app().getString(R.string.focused).equals(shownText(rows, position, R.id.tv_operate)));
        // Following a contact does not remove them from the list.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void noContactsShowsTheEmptyView() {
        signIn("13915000153", "通讯丙");
        // No arguments registers the provider with no rows.
        contacts();
        PhoneContactActivity screen = open(openMain());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlEmpty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rvData).getVisibility());
    }

    static void contacts(String[]... rows) {
        Contacts.ROWS.clear();
        for (String[] row : rows) Contacts.ROWS.add(row);
        // The provider is registered after the rows are filled, so its first query already sees
        // them.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** The impressions tab's menu: import contacts. */
    static PhoneContactActivity open(MainActivity main) {
        android.app.Activity screen = menu(main, R.id.tv_import_contact);
        assertTrue(screen instanceof PhoneContactActivity);
        return (PhoneContactActivity) screen;
    }
}
