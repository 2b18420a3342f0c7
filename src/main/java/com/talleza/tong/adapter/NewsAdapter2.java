/*
 * Binds news items to list rows: a timestamp, the title, the HTML content rendered as styled text,
 * and a source line. The creation time is formatted as yyyy-MM-dd HH:mm and split into its date
 * part and its clock part. The date part is compared with today and yesterday, so recent items
 * show a relative label with only the clock time. Older items keep the full formatted timestamp.
 */
package com.talleza.tong.adapter;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.utilslibrary.util.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsAdapter2 extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    public NewsAdapter2(List<NewsBean> goods) {
        super(R.layout.item_news_quick, goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsBean item) {
        String time = FormatUtils.formatDate(item.getCreated(), "yyyy-MM-dd HH:mm");
        // Characters 0 to 9 hold yyyy-MM-dd and characters from 11 hold HH:mm, which skips the
        // space between them. Both offsets depend on the fixed pattern used just above.
        String substring = time.substring(0, 10);
        String substring1 = time.substring(11);
        Date curDate = new Date(System.currentTimeMillis());
        // Removing the dashes turns the date into a yyyyMMdd number, so the same day compares
        // equal. The day before is taken from the calendar so that month and year ends hold.
        long currentTimeMillis = Long.parseLong(substring.replace("-", "").replace(" ", ""));
        String todayText = new SimpleDateFormat("yyyy-MM-dd").format(curDate);
        long currentTimeMillis2 = Long.parseLong(todayText.replace("-", "").replace(" ", ""));
        Calendar yesterdayCal = Calendar.getInstance();
        yesterdayCal.setTime(curDate);
        yesterdayCal.add(Calendar.DATE, -1);
        long yesterday = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(yesterdayCal.getTime()));
        // news from today or yesterday show a relative label with the time only
        if (currentTimeMillis == currentTimeMillis2) {
            // The today and yestoday string resources take the HH:mm part as their format
            // argument.
            time = mContext.getString(R.string.today,substring1);
        } else if (yesterday == currentTimeMillis) {
            time = mContext.getString(R.string.yestoday,substring1);
        }

        holder.setText(R.id.tv_times, time);

        holder.setText(R.id.tv_news_title, item.getTitle());

        TextView textView = holder.getView(R.id.tv_detail);
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N){
            // On API 24 and above the overload that takes a flags argument is used. Older releases
            // fall back to the one-argument form.
            textView .setText(Html.fromHtml(item.getContent(), 63));
        }else{
            textView .setText(Html.fromHtml(item.getContent()));
        }

        // The source string resource receives the item's origin as its format argument.
        holder.setText(R.id.tv_source
                ,mContext.getString(R.string.source,item.getFrom()));
    }
}
