/*
 * Eight home-page chain figures, each held as a number plus a text string beside it. Six numbers
 * are long, and two, data and market, are double. Getters return fields unchanged, so nothing here
 * formats a number or keeps it in step with its text.
 */
package com.talleza.tong.mvp.model.home;

/**
 * Chain figures of the home page (GET /v2/get-data-index): each value with its label.
 */
public class HomeBlockBean {

    /**
     * long holds heights beyond the int maximum of 2147483647.
     */
    private long height;
    private String height_text;
    private long confirm_height;
    private String confirm_height_text;
    private long flow;
    private String flow_text;
    private long node;
    private String node_text;
    private long contribution;
    private String contribution_text;
    /**
     * Double rather than long, so this figure can carry a fractional part; 12.5 is kept as is.
     */
    private double data;
    private String data_text;
    private long total;
    private String total_text;
    /**
     * Also double, like data; as a long it would lose any fraction.
     */
    private double market;
    private String market_text;

    public long getHeight() {
        return height;
    }

    public String getHeight_text() {
        return height_text;
    }

    public long getConfirm_height() {
        return confirm_height;
    }

    public String getConfirm_height_text() {
        return confirm_height_text;
    }

    public long getFlow() {
        return flow;
    }

    public String getFlow_text() {
        return flow_text;
    }

    public long getNode() {
        return node;
    }

    public String getNode_text() {
        return node_text;
    }

    public long getContribution() {
        return contribution;
    }

    public String getContribution_text() {
        return contribution_text;
    }

    public double getData() {
        return data;
    }

    public String getData_text() {
        return data_text;
    }

    public long getTotal() {
        return total;
    }

    public String getTotal_text() {
        return total_text;
    }

    public double getMarket() {
        return market;
    }

    public String getMarket_text() {
        return market_text;
    }
}
