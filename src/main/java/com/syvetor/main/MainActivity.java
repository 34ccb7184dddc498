package com.syvetor.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;

/**
 * The launcher: hosts the main page that the main business service hands out.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void handleResult(String result) {
    }
}
