/*
 * Decides whether now falls inside a MarketStatusBean's daily trading window by turning its begin
 * and end clock times into today's timestamps.
 */
package com.talleza.tong.util.market;

import com.talleza.tong.mvp.model.market.MarketStatusBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MarketUtils {

    public static boolean checkTrandTime(MarketStatusBean data){
        if(data.getTradeTimeLimit()){//开启交易时间限制
            long currentTimeMillis = System.currentTimeMillis();
            long beginTimeMillis = parseTime(currentTimeMillis,data.getTradeTimeBegin());
            long endTimeMillis = parseTime(currentTimeMillis,data.getTradeTimeEnd());
            // Both bounds are inclusive, and begin must be earlier than end on the same day; a
            // window crossing midnight rejects every moment.
            if(currentTimeMillis < beginTimeMillis || currentTimeMillis > endTimeMillis){
                return false;
            }
        }
        return true;
    }

    /**
     * Joins today's date in the device time zone with hourMin, which must be HH:mm:ss, so 09:30:00
     * becomes today at 09:30. On a parse failure it returns 0, so a bad end time rejects every
     * moment and a bad begin time sets no lower bound.
     */
    private static long parseTime(long currTime,String hourMin){
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String time=sdf1.format(new Date(currTime));
        time = time+" "+hourMin;
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sdf2.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0l;
    }
}
