/*
 * Lets the user edit a personal signature, passed in as the "sign" extra, with a live "length/25"
 * counter under the text. Confirming from the toolbar's right action posts a
 * PersonSignatureSuccessEvent carrying the text, or a default string when the text is empty, and
 * then closes the screen. All setup happens in init; loadData does nothing.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.PersonSignatureSuccessEvent;
import com.pelmefen.gobbs.widget.CommonToolbar;

import org.greenrobot.eventbus.EventBus;

public class PersonSignatureActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.tvNum)
    TextView tvNum;

    /**
     * The sign argument must not be null, because init calls length() on it.
     */
    public static void actionStart(Context context, String sign){
        Intent intent = new Intent(context,PersonSignatureActivity.class);
        intent.putExtra("sign",sign);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_person_signature;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.person_sign));
        toolBar.setRightText(getString(R.string.sure));
        toolBar.showDivider();
        String sign = getIntent().getStringExtra("sign");
        // The counter shows the character count over 25; for example, "hello" shows "5/25".
        // Nothing in this class stops input past 25.
        tvNum.setText(sign.length()+"/25");
        etContent.setText(sign);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is refreshed after every edit from the field's current text.
                tvNum.setText(etContent.getText().toString().length()+"/25");
            }
        });
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = etContent.getText().toString();
                // An empty signature is replaced with a default text resource, so the event never
                // carries an empty string.
                if (TextUtils.isEmpty(s)){
                    s = PersonSignatureActivity.this.getString(R.string.person_introduce);
                }
                // The event is posted before finish(), so subscribers get the text while this
                // screen is closing.
                EventBus.getDefault().post(new PersonSignatureSuccessEvent(s));
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
