/*
 * Forms one tree node with an id, parent_id and title, plus a nested children node and a data list
 * of further nodes.
 */
package com.beldano.variety.bean;

import java.util.List;

public class Params {
    public Params children;
    public List<Params> data;
    public String id;
    public String parent_id;
    public List<String> shop_category;
    public List<String> shop_platform;
    public String title;
}
