/*
 * Plain holder for one row of the history table, which HistoryEntityDao fills through the
 * four-argument constructor or the setters and reads back through the getters.
 */
package com.obrenex.soldemex.sql;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A visited page: its title, its URL and when it was visited (milliseconds). Stored by HistoryEntityDao.
 */
@Entity
public class HistoryEntity {

    @Id
    private Long id;
    private String title;
    private String url;
    /**
     * Primitive, so it is never null; if it is never set it stays 0 and is stored as 0 in the NOT
     * NULL column.
     */
    private long createTime;

    public HistoryEntity(Long id, String title, String url, long createTime) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.createTime = createTime;
    }

    /**
     * Leaves id, title and url null and createTime 0.
     */
    public HistoryEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
