/*
 * Plain holder for one row of the download table, which DownloadEntityDao fills through the
 * four-argument constructor or the setters and reads back through the getters.
 */
package com.obrenex.soldemex.sql;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A downloaded file: its name, when it was downloaded (milliseconds) and where it was saved.
 * Stored by DownloadEntityDao.
 */
@Entity
public class DownloadEntity {

    @Id
    private Long id;
    private String title;
    /**
     * Primitive, so it is never null; if it is never set it stays 0 and is stored as 0 in the NOT
     * NULL column.
     */
    private long createTime;
    private String path;

    public DownloadEntity(Long id, String title, long createTime, String path) {
        this.id = id;
        this.title = title;
        this.createTime = createTime;
        this.path = path;
    }

    /**
     * Leaves id, title and path null and createTime 0.
     */
    public DownloadEntity() {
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

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
