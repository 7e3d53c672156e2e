/*
 * Row data for the articles list: an image URI and two lines of text, all in public, mutable
 * fields.
 */
package com.dormeno.hnine.entity;

public class ArticleModel {

    public String img;
    public String title;
    public String title2;

    public ArticleModel(String img, String title, String title2) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
    }
}
