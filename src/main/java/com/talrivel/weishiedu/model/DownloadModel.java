/*
 * Reads download records from the GreenDAO store and shapes them for the download screens. load is
 * the single reader: it takes every row, keeps either the finished or the unfinished ones, and
 * sorts them by parent index. Each public query builds on load. Finished rows are grouped by
 * course id for the course list, or filtered by course name and turned into a chapter/section tree
 * by toTree; flatten turns such a tree back into one list.
 */
package com.talrivel.weishiedu.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.weishiedu.course96k.Message.Cons;
import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.weishiedu.course96k.download.greendao.GreenDaoManager;
import com.talrivel.weishiedu.entity.DownloadedChildEntity;
import com.talrivel.weishiedu.entity.DownloadedEntity;
import com.talrivel.weishiedu.entity.DownloadedParentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载记录的查询: counts, the downloaded courses and a course's catalog, from the download database.
 */
public class DownloadModel {

    /**
     * Reads the whole table on each call; finished true keeps rows whose status is STATUS_FINISH,
     * false keeps every other status.
     */
    private static List<OwnDownloadInfo> load(boolean finished) {
        List<OwnDownloadInfo> list = new ArrayList<>();
        for (OwnDownloadInfo info : GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll()) {
            if ((info.getStatus() == Cons.STATUS_FINISH) == finished) {
                list.add(info);
            }
        }
        // Collections.sort is stable, so rows with equal parent index keep the order the DAO
        // returned.
        Collections.sort(list, Comparator.comparingInt(OwnDownloadInfo::getParentIndex));
        return list;
    }

    /**
     * 未完成的下载 (waiting, downloading or failed)
     */
    public static List<OwnDownloadInfo> getDownloadingList() {
        return load(false);
    }

    public static int getDownloadingNum() {
        // Loads and filters the whole table just to count it.
        return getDownloadingList().size();
    }

    /**
     * 已下载的课程, by course id
     */
    public static Map<String, DownloadedEntity> getDownloadedData() {
        // LinkedHashMap keeps courses in order of first appearance, which after the sort in load
        // is the order of each course's lowest parent index.
        Map<String, DownloadedEntity> map = new LinkedHashMap<>();
        for (OwnDownloadInfo info : load(true)) {
            DownloadedEntity course = map.get(info.getCourseId());
            if (course == null) {
                // Course name, image and index come from that first, lowest-index row, and later
                // rows only raise the count; e.g. three finished rows for one course give count 3.
                course = new DownloadedEntity(info.getCourseId(), info.getCourseName(), info.getCourseImg(), info.getParentIndex());
                map.put(info.getCourseId(), course);
            }
            course.setCount(course.getCount() + 1);
        }
        return map;
    }

    /**
     * 某课程已下载的目录
     */
    public static ArrayList<MultiItemEntity> getDownloadList(String courseName) {
        List<OwnDownloadInfo> list = new ArrayList<>();
        for (OwnDownloadInfo info : load(true)) {
            // Exact, case-sensitive match on course name rather than on course id.
            if (info.getCourseName().equals(courseName)) {
                list.add(info);
            }
        }
        return toTree(list);
    }

    /**
     * Chapters with their sections under them, in index order; a section whose chapter is not in
     * the list stands as a chapter itself.
     */
    public static ArrayList<MultiItemEntity> toTree(List<OwnDownloadInfo> items) {
        // Sorting a copy leaves the caller's list untouched.
        List<OwnDownloadInfo> sorted = new ArrayList<>(items);
        Collections.sort(sorted, Comparator.comparingInt(OwnDownloadInfo::getParentIndex));
        ArrayList<MultiItemEntity> tree = new ArrayList<>();
        Map<Integer, DownloadedParentEntity> chapters = new HashMap<>();
        for (OwnDownloadInfo info : sorted) {
            // Lookups use the chapter index and new entries are stored under the parent index, so
            // a row whose chapter index equals an earlier top-level row's parent index becomes
            // that row's child. E.g. row A with parent index 3 is added to the tree under key 3; a
            // later row B with chapter index 3 is appended to A's sub-items; a row C with chapter
            // index 5 and no key 5 becomes a top-level entry.
            DownloadedParentEntity chapter = chapters.get(info.getChapterIndex());
            if (chapter == null) {
                chapter = new DownloadedParentEntity(info);
                chapters.put(info.getParentIndex(), chapter);
                tree.add(chapter);
            } else {
                chapter.getSubItems().add(new DownloadedChildEntity(info));
            }
        }
        return tree;
    }

    /**
     * Every entry of a tree, each chapter followed by its sections.
     */
    public static List<DownloadedChildEntity> flatten(List<MultiItemEntity> tree) {
        List<DownloadedChildEntity> list = new ArrayList<>();
        for (MultiItemEntity entity : tree) {
            // Each top-level entry is cast to both DownloadedChildEntity and
            // DownloadedParentEntity, so each must be both; its sub-items follow it in the result.
            list.add((DownloadedChildEntity) entity);
            list.addAll(((DownloadedParentEntity) entity).getSubItems());
        }
        return list;
    }
}
