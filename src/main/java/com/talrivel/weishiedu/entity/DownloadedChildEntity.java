/*
 * Wraps an OwnDownloadInfo as a row in a multi-type list. getItemType tells the adapter which
 * layout to use, and the convenience getters read straight through to the wrapped record. click
 * marks the selected row; callers set and clear it.
 */
package com.talrivel.weishiedu.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;

/**
 * 目录的二级条目 (item type 1): one downloadable entry and whether it is the one playing.
 */
public class DownloadedChildEntity implements MultiItemEntity {
    /**
     * Must not be null, since every delegating getter dereferences it without a check.
     */
    private final OwnDownloadInfo info;
    private boolean click;

    public DownloadedChildEntity(OwnDownloadInfo info) {
        this.info = info;
    }

    public OwnDownloadInfo getInfo() {
        return info;
    }

    public int getParentIndex() {
        return info.getParentIndex();
    }

    public String getUrl() {
        return info.getUrl();
    }

    public String getCatalogName() {
        return info.getCatalogName();
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    @Override
    public int getItemType() {
        // Type 1 marks a section row; DownloadedParentEntity overrides this with 0 for chapters.
        return 1;
    }
}
