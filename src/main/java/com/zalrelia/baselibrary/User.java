/*
 * get returns the User constructed last and builds one only when none exists yet. Because every
 * constructor overwrites the shared instance, code that constructs its own User replaces the one
 * others see. The search history is a single string of at most five terms. addSearchInfo rebuilds
 * it for each new term, and setSearchInfo replaces it whole.
 */
package com.zalrelia.baselibrary;

import cn.qualerel.app.api.response.LoginResponse;

/**
 * The signed-in session of the ordering module (token and user), and the shop-search history.
 * Held in memory for the life of the process; App makes the instance.
 */
public class User {
    private static final int MAX_SEARCH_HISTORY = 5;
    private static User instance;
    private LoginResponse loginDto;
    private String searchInfo = "";
    private OnSearchHistoryListener onSearchHistoryListener;

    public User() {
        instance = this;
    }

    public static synchronized User get() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    public LoginResponse getLoginDto() {
        return loginDto;
    }

    public void setIndexUserInfoEntity(LoginResponse loginDto) {
        this.loginDto = loginDto;
    }

    /** The search terms, newest first, joined by ";". */
    public String getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(String searchInfo) {
        // null becomes empty so addSearchInfo can always split the history.
        this.searchInfo = searchInfo == null ? "" : searchInfo;
    }

    /** Puts a term first in the history (once), keeps at most five, and tells the listener. */
    public void addSearchInfo(String term) {
        // Blank terms are ignored and the listener is not called; a term that is kept is stored
        // untrimmed.
        if (term == null || term.trim().isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder(term);
        int count = 1;
        // Old terms follow in their order, skipping empty ones and the new term, until five are
        // held. Example: from a;b;c;d;e, adding c gives c;a;b;d;e, and adding f gives f;a;b;c;d.
        // An empty history splits into one empty string, which is skipped.
        for (String old : searchInfo.split(";")) {
            if (!old.isEmpty() && !old.equals(term) && count < MAX_SEARCH_HISTORY) {
                builder.append(';').append(old);
                count++;
            }
        }
        searchInfo = builder.toString();
        if (onSearchHistoryListener != null) {
            onSearchHistoryListener.onSearchHistory(term);
        }
    }

    public void setOnSearchHistoryListener(OnSearchHistoryListener listener) {
        this.onSearchHistoryListener = listener;
    }

    public interface OnSearchHistoryListener {
        void onSearchHistory(String term);
    }
}
