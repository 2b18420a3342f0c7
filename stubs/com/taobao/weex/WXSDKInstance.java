/* Stand-in for the Weex SDK's WXSDKInstance: one page of a Weex program. There is no JS engine
 * here, so a page is never rendered: each render request ends in the render listener's
 * onException. The activity lifecycle calls still tell the visible listeners when the page
 * appears (resume) and disappears (pause). */
package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WXSDKInstance {

    public interface OnInstanceVisibleListener {
        void onAppear();

        void onDisappear();
    }

    private static final String ERR_RENDER_UNAVAILABLE = "wx_render_unavailable";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnInstanceVisibleListener> visibleListeners = new CopyOnWriteArrayList<>();
    private IWXRenderListener renderListener;
    private RenderContainer renderContainer;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.renderListener = listener;
    }

    public void setRenderContainer(RenderContainer container) {
        this.renderContainer = container;
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        failRender(pageName);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        failRender(pageName + " (" + url + ")");
    }

    private void failRender(final String page) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (renderListener != null && !destroyed) {
                    renderListener.onException(WXSDKInstance.this, ERR_RENDER_UNAVAILABLE,
                            "no JS engine to render " + page);
                }
            }
        });
    }

    /** No page runs here, so there is no script to receive the event. */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
    }

    public void addOnInstanceVisibleListener(OnInstanceVisibleListener listener) {
        visibleListeners.add(listener);
    }

    public void removeOnInstanceVisibleListener(OnInstanceVisibleListener listener) {
        visibleListeners.remove(listener);
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
        for (OnInstanceVisibleListener listener : visibleListeners) {
            listener.onAppear();
        }
    }

    public void onActivityPause() {
        for (OnInstanceVisibleListener listener : visibleListeners) {
            listener.onDisappear();
        }
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroyed = true;
        visibleListeners.clear();
        renderListener = null;
        if (renderContainer != null) renderContainer.removeAllViews();
    }
}
