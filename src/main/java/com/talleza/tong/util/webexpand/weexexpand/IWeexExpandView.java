/*
 * Callbacks through which the Weex presenter gives its screen the fetched mini-program info and
 * the local script path to render.
 */
package com.talleza.tong.util.webexpand.weexexpand;

import com.talleza.tong.mvp.model.mine.WeexAppUpdateBean;
import com.talleza.utilslibrary.mvp.view.BaseView;

public interface IWeexExpandView extends BaseView {
    void loadLocal(String pkgName);
    void updateWeexAppInfo(WeexAppUpdateBean weexAppUpdateBean);
}
