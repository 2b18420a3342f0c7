/*
 * Read-only profile of one coin with a review: name, code, logo, review text, creation time,
 * figures, several link or text fields and the HTML body. Getters return each field unchanged,
 * with no parsing.
 */
package com.talleza.tong.mvp.model.market;

import java.math.BigDecimal;

/**
 * 币种简介与点评（GET /v1/market/comment）。content 为 HTML。
 */
public class CommentBean {
    private String name;
    private String code;
    private String logo;
    private String comment;
    private String created;
    /**
     * BigDecimal keeps every decimal digit of total exact, while flow_amount next to it stays
     * unparsed text.
     */
    private BigDecimal total;
    private String flow_amount;
    private String white_paper;
    private String dtos;
    private String official;
    private String block;
    private String content;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getLogo() {
        return logo;
    }

    public String getComment() {
        return comment;
    }

    public String getCreated() {
        return created;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public String getFlow_amount() {
        return flow_amount;
    }

    public String getWhite_paper() {
        return white_paper;
    }

    public String getDtos() {
        return dtos;
    }

    public String getOfficial() {
        return official;
    }

    public String getBlock() {
        return block;
    }

    public String getContent() {
        return content;
    }
}
