package com.lorleno.sports.qmty1.data;

import html.ElementType;
import java.io.Serializable;
import java.util.List;

public class ArticleDetailBean implements Serializable {
    public List<ArticleBean> currentNews;
    public ElementType htmlParseData;
    public ArticleBean news;

    public List<ArticleBean> getCurrentNews() {
        return currentNews;
    }

    public ElementType getHtmlParseData() {
        return htmlParseData;
    }

    public ArticleBean getNews() {
        return news;
    }
    public void setHtmlParseData(ElementType htmlParseData) {
        this.htmlParseData = htmlParseData;
    }
}
