/*
 * Adds callbacks for loaded data, more data and no data to BaseView.
 */
package com.talleza.utilslibrary.mvp.view;

public interface ListDataView<T>  extends BaseView {

    void loadNoData(int method);

    void loadMoreData(int method, T data);

    void loadData(int method, T data);

}
