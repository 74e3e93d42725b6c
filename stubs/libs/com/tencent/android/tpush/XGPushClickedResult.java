/*
 * Stand-in for Tencent XG push (com.tencent.android.tpush), written for this project from the
 * app's calls: a notification click, read from the extras of the intent that started the
 * activity. A pusher (or a test) opens the activity with EXTRA_CUSTOM_CONTENT set to the
 * message's custom content (a JSON string).
 */
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {

    public static final String EXTRA_CUSTOM_CONTENT = "xg_custom_content";

    private final String customContent;

    private XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    static XGPushClickedResult fromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_CUSTOM_CONTENT)) {
            return null;
        }
        return new XGPushClickedResult(intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
    }

    public String getCustomContent() {
        return customContent;
    }
}
