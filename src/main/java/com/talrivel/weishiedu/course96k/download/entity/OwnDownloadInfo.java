/*
 * Holds one persisted download record as a plain mutable bean that OwnDownloadInfoDao fills from
 * and writes to the table, field by field, in a fixed column order. The id stays null until the
 * first insert, when the DAO writes the generated row id back through setId, and later updates and
 * deletes find the row by that id. Fields take only Java defaults: the strings start null, the
 * ints start at 0 and isVideo starts false.
 */
package com.talrivel.weishiedu.course96k.download.entity;

/**
 * 一条下载记录 (table OWN_DOWNLOAD_INFO): one catalog entry of a course, its file and its state.
 * parentIndex numbers the course's entries (chapters and sections alike); chapterIndex is the
 * parentIndex of the chapter a section belongs to, -1 for a chapter. status is one of Cons.STATUS_*.
 */
public class OwnDownloadInfo {
    /**
     * Boxed so that null can mean that the record has never been inserted; hasKey and the insert
     * path of the DAO read it that way.
     */
    private Long id;
    private String downloadId;
    private String courseId;
    private String courseName;
    private String courseImg;
    private String catalogName;
    private int parentIndex;
    /**
     * A chapter record must set this to -1 explicitly, because the int default of 0 would
     * otherwise be stored in the NOT NULL column.
     */
    private int chapterIndex;
    private String url;
    private String path;
    /**
     * The DAO stores this as INTEGER 1 or 0 and reads any non-zero value back as true.
     */
    private boolean isVideo;
    private int status;
    private int progress;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
