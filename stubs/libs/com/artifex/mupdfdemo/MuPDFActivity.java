/*
 * Stand-in for MuPDF's viewer activity (com.artifex.mupdfdemo.MuPDFActivity), written for this
 * project from the app's calls: started with ACTION_VIEW and the file's Uri, it shows the file's
 * name instead of rendering the PDF.
 */
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MuPDFActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        TextView nameView = new TextView(this);
        nameView.setGravity(Gravity.CENTER);
        nameView.setText(uri.getLastPathSegment());
        setContentView(nameView);
    }
}
