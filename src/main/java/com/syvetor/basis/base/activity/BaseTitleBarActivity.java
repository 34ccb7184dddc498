package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 带标题栏、由 presenter 驱动的 Activity 基类
 *
 * @param <P> 页面的 presenter
 */
public abstract class BaseTitleBarActivity<P> extends AppCompatActivity {
}
