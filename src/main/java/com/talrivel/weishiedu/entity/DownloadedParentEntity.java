/*
 * A chapter row that can itself be played through the inherited getters of the wrapped record, and
 * that owns the section rows below it. The list starts empty, and getSubItems returns the live
 * list, so rows added to it appear under this chapter.
 */
package com.talrivel.weishiedu.entity;

import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录的一级条目 (item type 0): a chapter, itself playable, with its sections.
 */
public class DownloadedParentEntity extends DownloadedChildEntity {
    private final List<DownloadedChildEntity> subItems = new ArrayList<>();

    public DownloadedParentEntity(OwnDownloadInfo info) {
        super(info);
    }

    public List<DownloadedChildEntity> getSubItems() {
        return subItems;
    }

    @Override
    public int getItemType() {
        // Type 0 marks a chapter row, in contrast to 1 for the inherited section rows.
        return 0;
    }
}
