/*
 * Emits a countdown on the main thread: the first value at once, then one per second, ending after
 * 0. For time 3, interval ticks 0, 1, 2, 3 map to 3, 2, 1, 0 and take(4) completes the stream.
 */
package com.talleza.utilslibrary.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 倒计时：每秒在主线程发出剩余秒数 time、time-1 ... 0，然后结束
 */
public class CountdownUtil {

    public static Observable<Integer> countdown(int time) {
        // A negative start is treated as 0, giving a single 0 that is then completed.
        final int countTime = time < 0 ? 0 : time;
        return Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(increase -> countTime - increase.intValue())
                .take(countTime + 1);
    }
}
