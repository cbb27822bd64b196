/*
 * The day's ad task as the server gives it. count is the daily goal and task_log.completed_count
 * is the number of ads done so far.
 */
package com.beldano.variety.bean;

/**
 * The daily ad-watching task: how many ads a day (count) and how many are done today.
 */
public class TaskInfoEntity {
    private int count;
    /**
     * Stays null unless the answer fills it, so check it before reading completed_count.
     */
    private TaskLog task_log;

    public int getCount() {
        return count;
    }

    public TaskLog getTask_log() {
        return task_log;
    }

    public static class TaskLog {
        private int completed_count;

        public int getCompleted_count() {
            return completed_count;
        }
    }
}
