package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 承载单个页面 Fragment 的 Activity 基类
 */
public class BaseLoadingActivity extends AppCompatActivity {
}
