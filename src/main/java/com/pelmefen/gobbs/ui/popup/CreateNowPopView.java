/*
 * Shows a bottom form tied to a location passed in at construction. It displays that location's
 * AoiName and a fixed default time text, and wires the location, time and create buttons to
 * handlers the caller supplies. The caller reads or changes the form through the view getters and
 * setLocateName, and reads the entered text from getEtContent.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.orhanobut.logger.Logger;

public class CreateNowPopView extends BottomPopupView {

    @BindView(R.id.tvLocateName)
    TextView tvLocateName;
    @BindView(R.id.tvChooseTime)
    TextView tvChooseTime;
    @BindView(R.id.tvCreate)
    TextView tvCreate;
    @BindView(R.id.etContent)
    EditText etContent;
    /**
     * Must not be null, because onCreate reads several of its fields without checking.
     */
    private AMapLocation nowMapLocation;
    private OnClickListener locateListener;
    private OnClickListener timeListener;
    private OnClickListener createListener;
    private String describe;
    private String remark;

    public CreateNowPopView(Context context, AMapLocation nowMapLocation) {
        super(context);
        this.nowMapLocation = nowMapLocation;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Logs the city, district, street and street number joined into one string.
        Logger.e(nowMapLocation.getCity()+nowMapLocation.getDistrict()+nowMapLocation.getStreet()+nowMapLocation.getStreetNum());
        // An empty or null AoiName shows as an empty label.
        tvLocateName.setText(TextUtils.isEmpty(nowMapLocation.getAoiName()) ? "" : nowMapLocation.getAoiName());
        // Initial time label, which the caller can replace through getTvChooseTime.
        tvChooseTime.setText("现在-开始后15分钟");
        // All three listeners are read once here, so their setters must run before the popup is
        // created.
        tvLocateName.setOnClickListener(locateListener);
        tvChooseTime.setOnClickListener(timeListener);
        tvCreate.setOnClickListener(createListener);
    }

    public TextView getTvLocateName() {
        return tvLocateName;
    }

    public TextView getTvChooseTime() {
        return tvChooseTime;
    }

    public EditText getEtContent() {
        return etContent;
    }

    public void setLocateListener(OnClickListener locateListener) {
        this.locateListener = locateListener;
    }

    public void setTimeListener(OnClickListener timeListener) {
        this.timeListener = timeListener;
    }

    public void setCreateListener(OnClickListener createListener) {
        this.createListener = createListener;
    }

    /**
     * Works only after onCreate has bound the view; before that, tvLocateName is null.
     */
    public void setLocateName(String locateName) {
        tvLocateName.setText(locateName);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_create_now;
    }
}
