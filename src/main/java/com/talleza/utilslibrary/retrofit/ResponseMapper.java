/*
 * An RxJava mapping function that unwraps a ResponseBean into its data, or throws a
 * RuntimeException whose message ErrorObserver later passes on or replaces. It checks
 * connectivity, a null envelope and the code string, in that order.
 */
package com.talleza.utilslibrary.retrofit;

import android.content.Context;

import com.talleza.utilslibrary.R;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.holiday.library.utils.DeviceInfoHelper;

final class ResponseMapper implements io.reactivex.functions.Function {

    final Context context;
    final boolean requireData;

    ResponseMapper(Context context, boolean requireData) {
        this.context = context;
        this.requireData = requireData;
    }

    @Override
    public Object apply(Object t) throws Exception {
        return extractData((ResponseBean)t);
    }

    public Object extractData(ResponseBean response) throws Exception {
        // Connectivity is checked before the envelope, so offline requests fail even if a response
        // arrived.
        boolean isNetworkConnected = DeviceInfoHelper.isNetworkConnected();
        if (!isNetworkConnected) {
            throw new RuntimeException(context.getString(R.string.baserequset_presenter_nonet));
        }

        if (response == null) {
            throw new RuntimeException(context.getString(R.string.request_data_error));
        }

        // Success codes are the strings "200" and "10000". For example, code "200" with null data
        // throws data_empty when requireData is true, and returns null when it is false.
        if ("200".equals(response.code) || "10000".equals(response.code)) {

            if (requireData && response.data == null) {
                throw new RuntimeException(context.getString(R.string.data_empty));
            } else {
                return response.data;
            }
        } else if ("200".equals(response.code) || "10000".equals(response.code)){
            return response.data;
        } else {
            // Any other code fails with the server's message; code "500" with message "x" becomes
            // RuntimeException("x").
            throw new RuntimeException(response.message);
        }

    }
}
