/*
 * Empty marker interface; ActionHolder's listener and holder build on it.
 */
package com.talleza.tong.mvp.views.megaStore.callback;

public interface Callback {

}
