/*
 * Stand-in for Tencent X5's document reader view (com.tencent.smtt.sdk.TbsReaderView), written for
 * this project from the app's calls: the served tbssdk's TbsReaderView throws IllegalAccessError
 * in its constructor, so this plain view takes its place ahead of the jar on the class path. It
 * renders nothing; preOpen tells whether the reader takes the file format.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {

    private static final List<String> FORMATS =
            Arrays.asList("pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "txt", "epub");

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String format, boolean forceOpen) {
        return format != null && FORMATS.contains(format.toLowerCase());
    }

    public void onStop() {
    }
}
