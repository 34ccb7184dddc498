package com.talratra.guang.pack.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The SDK's web page, opened by a web command ({@code DefaultFilter}): a web view. The page's address and
 * options come in the intent's extras under hidden keys (README, "Stops at run time"), so it loads no page.
 */
public class YGSdkWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare WebView fills the screen; nothing is loaded into it here.
        setContentView(new WebView(this));
    }
}
