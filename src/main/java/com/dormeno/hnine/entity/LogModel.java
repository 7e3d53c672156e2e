/*
 * LitePal entity stored as one table row per record. LitePalSupport gives it save and delete, and
 * Serializable lets a record be passed as an Intent extra. kind tells the four record lists apart
 * and matches the kind extra that MineFragment passes. Date, month and day are separate strings,
 * so filtering by month or day compares exact text.
 */
package com.dormeno.hnine.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/** A record: an abnormal note (kind "1", "2") or a weight (kind "3", "4"). */
public class LogModel extends LitePalSupport implements Serializable {

    /**
     * Has only a getter because LitePal assigns the id when the record is saved.
     */
    private long id;
    private String title;
    private String content;
    private String date;
    private String month;
    private String day;
    private String kind;
    private String img;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
