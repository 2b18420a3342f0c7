/*
 * Holds the goods detail web row and configures its JSBridgeWeb once per holder: JavaScript is
 * enabled, the default font size is 12, and single-column layout fits the content to the view
 * width.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;

import com.talleza.tong.R;
import com.talleza.tong.widget.JSBridgeWeb;

class GoodsDetailWebHolder extends RecyclerView.ViewHolder {
    public JSBridgeWeb webView;
    final GoodsDetailAdapter adapter;

    public GoodsDetailWebHolder(GoodsDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        webView = itemView.findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultFontSize(12);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    }
}
