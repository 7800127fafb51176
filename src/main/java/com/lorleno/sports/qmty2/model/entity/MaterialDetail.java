package com.lorleno.sports.qmty2.model.entity;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MaterialDetail {
    private MaterialDetailAuthor authorVo;
    private String createdDate;
    private String id;
    private String likeCount;
    private List<MaterialDetailMatch> matchList;
    private String payType;
    private String playType;
    private String price;
    private String prophecyResult;
    private String reason;
    private MaterialDetailWallet resultProphecyWalletVO;
    private String soldCount;
    private String title;
    private String views;
    private boolean attention;
    private boolean like;
    private boolean purchase;

    public MaterialDetailAuthor getAuthorVo() {
        return authorVo;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public List<MaterialDetailMatch> getMatchList() {
        return matchList;
    }

    public String getPayType() {
        return payType;
    }

    public String getPlayType() {
        return playType;
    }

    public String getPrice() {
        return price;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getReason() {
        return reason;
    }

    public MaterialDetailWallet getResultProphecyWalletVO() {
        return resultProphecyWalletVO;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    public boolean isAttention() {
        return attention;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isPurchase() {
        return purchase;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
