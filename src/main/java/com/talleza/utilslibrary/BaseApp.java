package com.talleza.utilslibrary;

import android.app.Application;

/**
 * 应用的 Application 基类
 */
public class BaseApp extends Application {
}
