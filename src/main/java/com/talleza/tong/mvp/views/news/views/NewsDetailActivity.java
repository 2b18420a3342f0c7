/*
 * Shows one news article, fetched by the id passed in the "news_id" extra, with its title, date,
 * HTML body, and like and share counts. The like and share labels call into NewsDetailPresenter.
 * Results come back through the NewsDetailView callbacks, which update the cached NewsBean and the
 * labels and broadcast tag 20004 or 20006 on OperaController so other screens can refresh. When
 * the article has a positive duration, NewsDetailCountDownTimer counts it down in countdownView
 * and asks the presenter for the detail again when it finishes. Tencent share results are routed
 * back here through onActivityResult and the IUiListener methods.
 */
package com.talleza.tong.mvp.views.news.views;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.presenter.news.NewsDetailPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.mvp.views.news.NewsDetailView;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.TaskTipUtil;
import com.talleza.utilslibrary.util.FormatUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class NewsDetailActivity extends CustomActivity implements View.OnClickListener, NewsDetailView, OperaController.OperaListener, IUiListener {
    private TextView titleView;
    private TextView timeView;
    private WebView webView;
    /**
     * Package-private so NewsDetailCountDownTimer can update the countdown text and hide the
     * label.
     */
    TextView countdownView;
    private TextView likeView;
    private TextView shareView;
    /**
     * Article currently shown; it is null until the first result arrives, and onLikeResult changes
     * it in place.
     */
    private NewsBean news;
    /**
     * Held so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    private View bottomLayout;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new NewsDetailPresenter(this);
    }

    // 重复点击由 ClickFilterHook 切面过滤
    @Override
    public void onClick(View v) {
        // Only the like and share labels register this listener, in initViewRx.
        switch (v.getId()) {
            case R.id.tv_like:
                ((NewsDetailPresenter)mPresenter).loadTip();
                break;
            case R.id.tv_share:
                ((NewsDetailPresenter)mPresenter).showShareDialog2(NewsDetailActivity.this, news);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViewRx() {
        bottomLayout = findViewById(R.id.cl_bottom);
        titleView = findViewById(R.id.tv_news_title);
        timeView = findViewById(R.id.tv_news_time);
        webView = findViewById(R.id.webview);
        likeView = findViewById(R.id.tv_like);
        shareView = findViewById(R.id.tv_share);
        countdownView = findViewById(R.id.tv_time);
        likeView.setOnClickListener(this);
        shareView.setOnClickListener(this);
    }

    @Override
    protected void initDataRx() {
        // Set by NewsItemChildClickListener when a list row is opened; getStringExtra gives null
        // if the extra is absent.
        String newsId = getIntent().getStringExtra("news_id");
        Log.e("=======", "news_id = " + newsId);
        ((NewsDetailPresenter)mPresenter).setNewsId(newsId);
        // The id is handed to the presenter before refreshData so that the request has it.
        refreshData();
        // Registered here and removed in onDestroy, so tag 20005 broadcasts reach onReceiveData
        // only while the activity lives.
        OperaController.getInstance().registerOperaListener(this);
    }

    @Override
    protected void showInfo(Object info) {
        showNews((NewsBean) info);
    }

    protected void showNews(NewsBean news) {
        this.news = news;
        // Hidden first so that a null article leaves the like and share bar invisible.
        bottomLayout.setVisibility(View.INVISIBLE);
        if (news != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            titleView.setText(news.getTitle());
            timeView.setText(FormatUtils.formatDate(news.getCreated()));
            // The HTML body is loaded with no base URL and is declared as UTF-8 text/html.
            webView.loadDataWithBaseURL(null, news.getContent(), "text/html;charset=utf-8", "utf-8", null);
            likeView.setText(FormatUtils.formatCount(String.valueOf(news.getLike_times()), true));
            shareView.setText(FormatUtils.formatCount(String.valueOf(news.getShare_times()), true));
            // Sets the liked or unliked icon and rewrites the like count just set, using the other
            // formatCount overload.
            updateLikeView(news);

            // Duration is in seconds: 15 becomes a 15000 ms timer that ticks every 1000 ms, and
            // zero or less shows no countdown.
            long duration  = news.getDuration();
            if (duration > 0) {
                countdownView.setVisibility(View.VISIBLE);
                countdownView.setText(String.valueOf(duration));
                countDownTimer = new NewsDetailCountDownTimer(NewsDetailActivity.this,duration * 1000, 1000);
                countDownTimer.start();
            }
        }
    }

    private void updateLikeView(NewsBean news){
        // Callbacks such as onLikeResult may arrive while the activity is finishing; in that case
        // the label is left as it is.
        if (!isFinishing()){
            // An is_liked of 1 selects the liked icon, and any other value selects the plain one.
            int resId = news.getIs_liked() == 1 ? R.mipmap.ic_news_like_like : R.mipmap.ic_news_like;
            Drawable leftDrawable = getResources().getDrawable(resId);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            likeView.setCompoundDrawables(leftDrawable,null,null,null);
            likeView.setText(FormatUtils.formatCount(String.valueOf(news.getLike_times()), 12, true));
        }
    }


    @Override
    protected void showError(Throwable throwable) {
        showToast(throwable.getMessage());
    }

    @Override
    public void onLikeResult(TipTaskBean tipTaskBean) {
        TaskTipUtil.showHint(this, tipTaskBean);
        if (news != null) {
            // Toggles locally instead of reading a count from the result: 7 likes and not liked
            // becomes 8 and liked, and 8 and liked becomes 7 and not liked.
            if (news.getIs_liked() == 0) {
                news.setIs_liked(1);
                news.setLike_times(news.getLike_times() + 1);
            }else{
                news.setIs_liked(0);
                news.setLike_times(news.getLike_times() - 1);
            }
            updateLikeView(news);
            // 推送消息，通知其他更新UI
            OperaController.getInstance().doPost(20004,null);
        }
    }

    @Override
    public void onRequestError(Throwable throwable) {
        showToast(throwable.getMessage());
    }

    @Override
    public void onShareResult(TipTaskBean tipTaskBean) {
        TaskTipUtil.showHint(this, tipTaskBean);
        // Unlike the like count, the share count is taken from the result, and news is not
        // updated.
        this.shareView.setText(FormatUtils.formatCount(String.valueOf(tipTaskBean.getShare_times()), true));
        // Tag 20006 makes NewsListFragment reload its list on its next resume.
        OperaController.getInstance().doPost(20006,null);
    }

    @Override
    public void onTaskHint(TipTaskBean tipTaskBean) {
        TaskTipUtil.showHint(this, tipTaskBean);
    }

    @Override
    public void onReceiveData(int tag, Object obj) {
        // Tag 20005 from another screen triggers the presenter's related-content load.
        if (tag == 20005) {
            ((NewsDetailPresenter)mPresenter).loadRelated();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that onFinish cannot touch the views or reload the detail after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Tencent SDK dispatch the result to this activity's IUiListener methods.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        if (requestCode == 10100 && (resultCode == 10103 ||
                resultCode == 10104 ||
                resultCode == 11103)) {
            Tencent.handleResultData(data, this);
        }
    }

    /**
     * A completed Tencent action triggers the same related load as tag 20005.
     */
    @Override
    public void onComplete(Object o) {
        ((NewsDetailPresenter)mPresenter).loadRelated();
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
