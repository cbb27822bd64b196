/*
 * A community post as public fields named after the JSON keys. Tags and images are lists of
 * strings, like_count is a number, and the time stays as text.
 */
package com.beldano.variety.bean;

import java.util.List;

/**
 * A post of the community tab: its text, tags, pictures and place.
 */
public class TopicDto {
    public String id;
    public String user_id;
    public String user_name;
    public String content;
    public List<String> tags;
    public List<String> images;
    public String site;
    public int like_count;
    public String created_at;
}
