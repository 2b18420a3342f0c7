/*
 * Keeps one shared WebSocket connection to a market data server and sends queued requests over it.
 * Each request is a JSON object whose res_type field names a subscription or its cancellation, and
 * a 500 ms polling loop sends them once the socket is open. getInstance creates the helper and
 * starts that loop; connectToServer(String) must then be called to store the address and open the
 * socket. Binary frames are decoded as UTF-8 and handed as strings to every registered
 * MarketServerListener. A close or error starts a retry chain that reconnects to the stored
 * address at most once per 3 seconds, until destory cancels both timers.
 */
package com.talleza.tong.util.market;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.talleza.utilslibrary.util.LogUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class MarketClientHelper {
    /**
     * Values for the res_type field. The subscription types sent by openKChartData,
     * openOrderBooks, openTrades and openRequest carry asset fields; the close- forms, "list" and
     * "close" are sent with res_type alone.
     */
    public static final String RES_TYPE_TRADE_AGGREGATION = "trade-aggregations";
    public static final String RES_TYPE_ORDER = "order-books";
    public static final String MSG_CLOSE_STATUS_LIST = "close-list";
    public static final String MSG_OPEN_STATUS_LIST = "list";
    public static final String RES_TYPE_TRADES = "trades";
    public static final String RES_TYPE_PAIR = "pair";
    public static final String MSG_CLOSE_ORDER_BOOKS = "close-order-books";
    public static final String MSG_CLOSE_K_CHART = "close-trade-aggregations";
    public static final String MSG_CLOSE_TRADES = "close-trades";
    public static final String MSG_CLOSE_PAIR = "close-pair";
    public static final String MSG_CLOSE = "close";

    public MarketClientHelper() {

    }

    private static MarketClientHelper instance;

    /**
     * Double-checked locking: initRequestQueue runs once here, on creation, and keeps rescheduling
     * itself. After destory sets instance to null, the next call builds a fresh helper with new
     * timers.
     */
    public static MarketClientHelper getInstance() {
        if (instance == null) {
            synchronized (MarketClientHelper.class) {
                if (instance == null) {
                    instance = new MarketClientHelper();
                    instance.initRequestQueue();
                }
            }
        }
        return instance;
    }

    private final String TAG = "MarketClientHelper";
    /**
     * Replaced by each connect attempt; the send loop always uses whichever client is current.
     */
    private WebSocketClient mSocketClient;
    /**
     * Created lazily by addListener as a CopyOnWriteArrayList, so socket threads can iterate it
     * while listeners are added or removed.
     */
    List<MarketServerListener> marketServerListeners;
    /**
     * Set true in onOpen and false on close or error; it gates both the send loop and the retry
     * chain.
     */
    boolean isConnected = false;//socket状态

    private String url;//连接地址

    /**
     * timer drives reconnect retries and requestTimer drives the send loop. destory cancels both
     * and sets them to null, and the null checks are what stop each loop.
     */
    private Timer timer = new Timer();
    private Timer requestTimer = new Timer();
    /**
     * Concurrent because callers enqueue on their own threads while the timer thread peeks and
     * polls.
     */
    Queue<JsonObject> requestQueue = new ConcurrentLinkedQueue<>();
    /**
     * Counts send attempts, only for the log line, including attempts whose send then throws.
     */
    int requestCount = 0;

    /**
     * Serves both as the throttle window in autoConnect and as the retry delay in
     * delayAutoConnect. startTime holds the last reconnect attempt and stays 0 until the first
     * one.
     */
    long AUTO_CONNECT_TIME = 3000;
    long startTime;
    long endTime;

    /**
     * Throttles reconnects. The first call connects at once because startTime is 0. If an attempt
     * began at t=0, a call at t=2000 returns without connecting and a call at t=3000 connects and
     * resets startTime.
     */
    private synchronized void autoConnect() {
        endTime = System.currentTimeMillis();
        if (startTime != 0) {
            if (endTime - startTime < AUTO_CONNECT_TIME) {
                return;
            }
        }
        startTime = System.currentTimeMillis();
        connectToServer(url, null);
    }

    public void closeKChartData() {
        sendData(MSG_CLOSE_K_CHART);
    }

    public void closeListData() {
        sendData(MSG_CLOSE_STATUS_LIST);
    }

    public void closeOrderBooks() {
        sendData(MSG_CLOSE_ORDER_BOOKS);
    }

    /**
     * Sends resType verbatim with no asset fields, so callers pass the cancel form themselves,
     * such as MSG_CLOSE_PAIR.
     */
    public void closeRequest(String resType) {
        sendData(resType);
    }

    public void closeTrades() {
        sendData(MSG_CLOSE_TRADES);
    }

    /**
     * The only place url is stored, so reconnects reuse the address given here.
     */
    public void connectToServer(String url) {
        this.url = url;
        connectToServer(url, null);
    }

    /**
     * Cancels both timers first so no send or retry task runs afterwards. It then empties the
     * queue and clears the listeners so later frames reach no one, closes the socket, and drops
     * the singleton.
     */
    public void destory() {
        if (requestTimer != null) {
            requestTimer.cancel();
            requestTimer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (requestQueue != null) {
            requestQueue.clear();
        }

        if (mSocketClient != null) {
            sendData(MSG_CLOSE);
            if (marketServerListeners != null)
                marketServerListeners.clear();
            mSocketClient.close();
        }
        instance = null;
    }

    public boolean getIsConnected() {

        return isConnected;
    }

    /**
     * start, end and resolution go out unchanged as JSON numbers; their units are whatever the
     * server expects.
     */
    public void openKChartData(String buyingAssetCode, String buyingAssetIssuer, String sellingAssetCode, String sellingAssetIssuer, long start, long end, long resolution) {
        JsonObject params = new JsonObject();
        params.addProperty("res_type", RES_TYPE_TRADE_AGGREGATION);
        params.addProperty("selling_asset_code", sellingAssetCode);
        params.addProperty("selling_asset_issuer", sellingAssetIssuer);
        params.addProperty("buying_asset_code", buyingAssetCode);
        params.addProperty("buying_asset_issuer", buyingAssetIssuer);
        params.addProperty("start_time", start);
        params.addProperty("end_time", end);
        params.addProperty("resolution", resolution);
        sendData(params);
    }

    public void openListData() {
        sendData(MSG_OPEN_STATUS_LIST);
    }

    public void openOrderBooks(String buyingAssetCode, String buyingAssetIssuer, String sellingAssetCode, String sellingAssetIssuer) {
        JsonObject params = new JsonObject();
        params.addProperty("res_type", RES_TYPE_ORDER);
        params.addProperty("selling_asset_code", sellingAssetCode);
        params.addProperty("selling_asset_issuer", sellingAssetIssuer);
        params.addProperty("buying_asset_code", buyingAssetCode);
        params.addProperty("buying_asset_issuer", buyingAssetIssuer);
        sendData(params);
    }

    public void openRequest(String buyingAssetCode, String buyingAssetIssuer, String sellingAssetCode, String sellingAssetIssuer, String resType) {
        JsonObject params = new JsonObject();
        params.addProperty("res_type", resType);
        params.addProperty("selling_asset_code", sellingAssetCode);
        params.addProperty("selling_asset_issuer", sellingAssetIssuer);
        params.addProperty("buying_asset_code", buyingAssetCode);
        params.addProperty("buying_asset_issuer", buyingAssetIssuer);
        sendData(params);
    }

    public void openTrades(String buyingAssetCode, String buyingAssetIssuer, String sellingAssetCode, String sellingAssetIssuer) {
        JsonObject params = new JsonObject();
        params.addProperty("res_type", RES_TYPE_TRADES);
        params.addProperty("selling_asset_code", sellingAssetCode);
        params.addProperty("selling_asset_issuer", sellingAssetIssuer);
        params.addProperty("buying_asset_code", buyingAssetCode);
        params.addProperty("buying_asset_issuer", buyingAssetIssuer);
        sendData(params);
    }

    /**
     * Has no duplicate check, so adding the same listener twice gives it two callbacks per frame.
     */
    public void addListener(MarketServerListener listener) {
        if (marketServerListeners == null) marketServerListeners = new CopyOnWriteArrayList<>();
        marketServerListeners.add(listener);
    }

    /**
     * remove drops only one occurrence, so a listener added twice is still registered once after
     * this call.
     */
    public void removeListener(MarketServerListener listener) {
        if (marketServerListeners == null ||!marketServerListeners.contains(listener)) return;
        marketServerListeners.remove(listener);

    }

    public void sendData(String resType) {
        JsonObject params = new JsonObject();
        params.addProperty("res_type", resType);
        sendData(params);
    }

//添加到请求队列,自动分发发送出去
    private void sendData(JsonObject params) {
        if(requestQueue!=null){
            if(null!= params)
                requestQueue.add(params);
        }
    }

    /**
     * Uses the RFC 6455 draft, no extra headers and a 30000 ms connect timeout. Every call in this
     * class passes a null listener. A malformed URI is only printed, so no new client is created
     * and mSocketClient keeps the previous one.
     */
    private synchronized void connectToServer(String url, final onConnetListener listener) {
        try {
            mSocketClient = new WebSocketClient(new URI(url), new Draft_6455(), null, 30000) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    // Set before notifying anyone so that queued requests go out on the next
                    // send-loop tick.
                    isConnected = true;
                    LogUtil.info("======", "重连成功");
                    if (marketServerListeners != null&&marketServerListeners.size()>0) {
                        for (MarketServerListener temp : marketServerListeners) {
                            temp.onConnected();
                        }
                    }
                    if (listener != null) {
                        listener.onConnectSuccess();
                    }
                }

                @Override
                public void onMessage(String s) {

                }

                @Override
                public void onMessage(ByteBuffer byteBuffer) {
                    super.onMessage(byteBuffer);
                    String result = Charset.forName("utf-8").decode(byteBuffer).toString();
                    // Any frame whose text contains "ping" anywhere queues a "pong" request, which
                    // still waits up to 500 ms for the send loop; the frame is passed to listeners
                    // as well.
                    if (!TextUtils.isEmpty(result) && result.contains("ping")) {
                        sendData("pong");
                    }
                    LogUtil.debug(TAG, "接收消息:" + result);
                    if (marketServerListeners != null&&marketServerListeners.size()>0) {
                        for (MarketServerListener temp : marketServerListeners) {
                            // Exceptions are swallowed per listener so that one failing listener
                            // neither skips the rest nor breaks the socket's reading thread.
                            try {
                                temp.onData(result);
                            } catch (Exception e) {
                            }

                        }
                    }

                }

                @Override
                public void onClose(int i, String s, boolean b) {
                    // A close and an error are handled alike: mark the socket down and enter the
                    // retry chain.
                    isConnected = false;
                    delayAutoConnect();
                }

                @Override
                public void onError(Exception e) {
                    isConnected = false;
                    delayAutoConnect();
                }
            };
            mSocketClient.connect();

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call tries to reconnect now, subject to the throttle, and schedules itself again 3 s
     * later. The chain ends at the first scheduled run that finds isConnected true or timer null
     * after destory.
     */
    final synchronized void delayAutoConnect() {
        if(timer!=null&&!isConnected) {
            LogUtil.info("======", "启动3s失败自动重连");
            autoConnect();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    delayAutoConnect();
                }
            }, AUTO_CONNECT_TIME);
        }
    }

    /**
     * Peeks before sending and polls only after a successful send, so a message whose send throws
     * stays at the head for the next tick. The loop also stops as soon as the connection drops. It
     * reschedules itself every 500 ms whatever the outcome, until requestTimer is nulled.
     */
    final void initRequestQueue(){

        if(isConnected&&mSocketClient!=null&&requestQueue!=null) {
            while (true) {
                JsonObject param = requestQueue.peek();
                if (param == null || !isConnected) {
                    break;
                }
                LogUtil.info(TAG, "发送第"+( ++requestCount)+"条请求: " + param);
                try {
                    mSocketClient.send(param.toString());
                } catch (Exception e) {
                    break;
                }
                requestQueue.poll();
            }
        }else{
            LogUtil.info(TAG, "未连接，不发送数据");
        }

        if(requestTimer!=null) {
            requestTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    initRequestQueue();
                }
            }, 500);
        }
    }

    abstract class onConnetListener {
        abstract void onConnectSuccess();
    }


}
