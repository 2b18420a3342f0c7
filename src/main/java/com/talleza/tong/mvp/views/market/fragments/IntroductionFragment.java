/*
 * Shows the profile of the first asset in a trading pair. A pair key from the arguments or from
 * setPairKey is split on '-' and its first part goes to the injected presenter's loadComments.
 * showComment, the MarketCommentView callback, fills the name, logo, issue date, amounts, links
 * and an HTML introduction, hiding each row whose value is missing. The logo address is also
 * passed to an optional listener, and getScrollableView exposes the scroll container to a host.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.model.market.CommentBean;
import com.talleza.tong.mvp.presenter.f.offer.CommentPresenter;
import com.talleza.tong.mvp.views.market.MarketCommentView;
import com.talleza.tong.widget.ScrollableViewProvider;
import com.talleza.utilslibrary.ImageLoader;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class IntroductionFragment extends BaseAppFragment implements MarketCommentView, ScrollableViewProvider {


  @BindView(R.id.scroll_view)
  ScrollView scrollView;
  @BindView(R.id.tv_project_name)
  TextView tv_project_name;
  @BindView(R.id.iv_thumb)
  ImageView iv_thumb;
  @BindView(R.id.webview)
  WebView webview;
  @BindView(R.id.ly_issue_date)
  View ly_issue_date;
  @BindView(R.id.tv_issue_date)
  TextView tv_issue_date;
  @BindView(R.id.ly_issue_total_amount)
  View lv_issue_total_amount;
  @BindView(R.id.tv_issue_total_amount)
  TextView tv_issue_total_amount;
  @BindView(R.id.ly_total_circulation)
  View ly_total_circulation;
  @BindView(R.id.tv_total_circulation)
  TextView tv_total_circulation;
  @BindView(R.id.ly_white_paper)
  View ly_white_paper;

  @BindView(R.id.tv_white_paper)
  TextView tv_white_paper;
  @BindView(R.id.ly_official)
  View ly_official;
  @BindView(R.id.tv_official)
  TextView tv_official;
  @BindView(R.id.ly_block)
  View ly_block;
  @BindView(R.id.tv_block)
  TextView tv_block;
  @BindView(R.id.cl_dto)
  View cl_dtos;
  @BindView(R.id.tv_dtos)
  TextView tv_dtos;
  @BindView(R.id.ly_intro)
  View ly_intro;

  @Inject
  CommentPresenter presenter;

  private String pairKey;
  /**
   * Optional; when set, it receives the logo value each time showComment handles a non-null bean.
   */
  private ResultCallback logoListener;

  public static IntroductionFragment newInstance(String pairKey) {
    IntroductionFragment introductionFragment = new IntroductionFragment();
    Bundle bundle = new Bundle();
    bundle.putString("pairKey", pairKey);
    introductionFragment.setArguments(bundle);
    return introductionFragment;
  }


  @Override
  public int getLayoutRes() {
    return R.layout.fragment_introduction;
  }

  @Override
  public void initDagger() {
    mFragmentComponent.inject(this);
  }

  @Override
  public void initData() {
    // A load needs a key with at least one '-': "ABC-XYZ" loads "ABC", while "ABC" alone loads
    // nothing here.
    if (getArguments() != null) {
      pairKey = getArguments().getString("pairKey");
      if (!TextUtils.isEmpty(pairKey)) {
        String[] pair = pairKey.split("-");
        if (pair.length > 1) {
          presenter.loadComments(pair[0]);
        }
      }
    }
  }

  @Override
  public void initPresenter() {
    presenter.attachView(this);
  }

  @Override
  public void initViews() {
    // Configures the view that renders the introduction HTML in showComment.
    WebSettings webSettings = webview.getSettings();
    webSettings.setJavaScriptEnabled(true);
    // 设置字体大小
    webSettings.setDefaultFontSize(12);
    // 将图片调整到适合webView的大小
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
  }

  @Override
  public void onDestroy() {
    // Unlike ExchangeFragment, the fragment's own teardown runs before the presenter is detached.
    super.onDestroy();
    presenter.detachView();
  }

  public void setLogoListener(ResultCallback logoListener) {
    this.logoListener = logoListener;
  }

  /**
   * Unlike initData, a key without '-' still loads, because split returns the whole key as its
   * first part; with no presenter the key is only stored.
   */
  public void setPairKey(String pairKey) {
    this.pairKey = pairKey;
    String[] pair = pairKey.split("-");
    if (presenter != null)
      presenter.loadComments(pair[0]);
  }

  @Override
  public View getScrollableView() {
    return scrollView;
  }

  @Override
  public void showComment(CommentBean bean) {
    // A null result leaves every view as it was.
    if (bean == null)
      return;
    String name = bean.getName();
    String code = bean.getCode();
    bean.getComment();
    // Shows the name followed by the code in parentheses, e.g. "Foo(ABC)".
    tv_project_name.setText(String.valueOf(name + "(" + code + ")"));

    String created = bean.getCreated();
    // Only the first 10 characters are kept, so a 19-character value is cut to its first 10;
    // shorter values stay whole.
    if (!TextUtils.isEmpty(created) && created.length() > 10) {
      created = created.substring(0, 10);
    }
    if (!TextUtils.isEmpty(created)) {
      tv_issue_date.setText(created);
      ly_issue_date.setVisibility(View.VISIBLE);
    } else {
      ly_issue_date.setVisibility(View.GONE);
    }
    FragmentActivity activity = getActivity();
    if (activity != null) {
      // The logo loads only while the fragment has an activity.
      ImageLoader.with((Activity) activity).load(bean.getLogo()).into(iv_thumb);
    }
    if (logoListener != null) {
      logoListener.onResult(bean.getLogo());
    }
    BigDecimal total = bean.getTotal();
    if (total != null) {
      // String.valueOf calls BigDecimal.toString, which can use exponent notation for some scales.
      tv_issue_total_amount.setText(String.valueOf(total));
      lv_issue_total_amount.setVisibility(View.VISIBLE);
    } else {
      lv_issue_total_amount.setVisibility(View.GONE);
    }
    String flow_amount = bean.getFlow_amount();
    if (!TextUtils.isEmpty(flow_amount)) {
      tv_total_circulation.setText(flow_amount);
      ly_total_circulation.setVisibility(View.VISIBLE);
    } else {
      ly_total_circulation.setVisibility(View.GONE);
    }
    String white_paper = bean.getWhite_paper();
    if (!TextUtils.isEmpty(white_paper)) {
      tv_white_paper.setText(white_paper);
      ly_white_paper.setVisibility(View.VISIBLE);
    } else {
      ly_white_paper.setVisibility(View.GONE);
    }

    // The dtos row is tied to cl_dtos, which shows or hides it the same way as the other rows.
    String dtos = bean.getDtos();
    if (!TextUtils.isEmpty(dtos)) {
      cl_dtos.setVisibility(View.VISIBLE);
      tv_dtos.setText(dtos);
    } else {
      cl_dtos.setVisibility(View.GONE);
    }

    String official = bean.getOfficial();
    if (!TextUtils.isEmpty(official)) {
      tv_official.setText(official);
      ly_official.setVisibility(View.VISIBLE);
    } else {
      ly_official.setVisibility(View.GONE);
    }
    String block = bean.getBlock();
    if (!TextUtils.isEmpty(block)) {
      tv_block.setText(block);
      ly_block.setVisibility(View.VISIBLE);
    } else {
      ly_block.setVisibility(View.GONE);
    }
    String content = bean.getContent();
    if (!TextUtils.isEmpty(content)) {
      // Every backslash is removed before the images are resized and the HTML is loaded.
      content = content.replace("\\", "");
      content = resizeImages(content);
      // Loaded with a null base URL as UTF-8 HTML, so relative links in the content have no base
      // to resolve against.
      webview.loadDataWithBaseURL(null, content, "text/html;charset=utf-8", "utf-8", null);
      ly_intro.setVisibility(View.VISIBLE);
    } else {
      ly_intro.setVisibility(View.GONE);
    }
  }

  // Sets every <img> to full width with automatic height; returns the input unchanged if parsing fails
  private String resizeImages(String html) {
    try {
      // Jsoup wraps a fragment in a full document, so the returned string includes html, head and
      // body tags around the content.
      Document doc = org.jsoup.Jsoup.parse(html);
      for (Element element : doc.select("img")) {
        // Each image gets width 100% and height auto, overwriting any sizes already set.
        element.attr("width", "100%").attr("height", "auto");
      }
      return doc.toString();
    } catch (Exception e) {
      return html;
    }
  }
}
