/*
 * Sums up one downloaded course for a list. The id, name, image and first index are fixed at
 * construction. count starts at 0 and is changed afterwards only through setCount.
 */
package com.talrivel.weishiedu.entity;

/**
 * 已下载的课程: the course and how many of its entries are downloaded.
 */
public class DownloadedEntity {
    private final String courseId;
    private final String courseName;
    private final String courseImg;
    /** 最前面的已下载条目的索引 */
    private final int courseIndex;
    /**
     * The only field that is not final, so it is the only one that can change after construction.
     */
    private int count;

    public DownloadedEntity(String courseId, String courseName, String courseImg, int courseIndex) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseImg = courseImg;
        this.courseIndex = courseIndex;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public int getCourseIndex() {
        return courseIndex;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
