/*
 * Read-only description of the asset that a DTO project issues, nested inside the project beans
 * and filled only by parsing, since it has no setters.
 */
package com.talleza.tong.mvp.model.crowd;

/**
 * The asset a DTO project issues. status 0 upcoming, 1 circulating, 2 stopped.
 */
public class CrowdItemAssetBean {
    private String code;
    private String name;
    private String logo;
    private String comment;
    private double total;
    private double flow_amount;
    /**
     * Values outside 0 to 2 are not rejected here, and the default is 0 when the field is absent.
     */
    private int status;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getComment() {
        return comment;
    }

    public double getTotal() {
        return total;
    }

    public double getFlow_amount() {
        return flow_amount;
    }

    public int getStatus() {
        return status;
    }
}
