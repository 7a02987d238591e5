/*
 * Reuses Umeng's WeChat callback activity as is, adding no behavior.
 */
package com.pelmefen.gobbs.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
