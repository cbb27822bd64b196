/*
 * Request model that extends BaseRequestModel and carries one child_user_id, set only through its
 * constructor.
 */
package com.beldano.variety.bean;

import com.beldano.variety.http.request.BaseRequestModel;

public class MentorSetUserModel extends BaseRequestModel {
    public MentorSetUserModel(String child_user_id) {
        this.child_user_id = child_user_id;
    }

    private String child_user_id;
}
