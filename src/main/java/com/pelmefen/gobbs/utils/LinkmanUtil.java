/*
 * Reads the device's phone contacts through the ContactsContract phone content URI. It returns
 * name and number pairs whose number, with spaces removed, passes a simple mobile-number check.
 * The Context given to the constructor supplies the ContentResolver, and the query needs the
 * contacts read permission.
 */
package com.pelmefen.gobbs.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.RegexUtils;
import com.pelmefen.gobbs.model.dto.LinkmanBean;

import java.util.ArrayList;
import java.util.List;

public class LinkmanUtil {
    public static final String NAME = ContactsContract.PhoneLookup.DISPLAY_NAME;
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    private Context context;

    public LinkmanUtil(Context mContext) {
        context = mContext;
    }

    /**
     * 获取手机联系人
     */
    public List<LinkmanBean> getPhone() {
        List<LinkmanBean> list = new ArrayList<>();
        // Only the number and display-name columns are fetched; there is no selection or sort
        // order.
        Cursor phoneCursor = context.getContentResolver().query(phoneUri, new String[]{NUM, NAME}, null, null, null);
        while (phoneCursor.moveToNext()) {
            //得到手机号码
            String phoneNumber = new LinkmanBean(phoneCursor.getString(phoneCursor.getColumnIndex(NAME)),
                    phoneCursor.getString(phoneCursor.getColumnIndex(NUM)).trim()).getPhone().replace(" ", "");
            // Numbers that fail RegexUtils.isMobileSimple are dropped, so the list can be shorter
            // than the number of rows. Repeated numbers are all kept.
            if (RegexUtils.isMobileSimple(phoneNumber)) {
                list.add(new LinkmanBean(phoneCursor.getString(phoneCursor.getColumnIndex(NAME)), phoneNumber));
            }
        }
        phoneCursor.close();
        return list;
    }
}
