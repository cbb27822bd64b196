/*
 * A serializable node whose infos and track fields and data list hold more SBHoutaibean objects,
 * so the same type is reused at each nesting level.
 */
package com.beldano.variety.bean;

import java.io.Serializable;
import java.util.List;

public class SBHoutaibean implements Serializable {
    public String express_no;
    public SBHoutaibean infos;
    public SBHoutaibean track;
    public String logo;
    public String name;
    public String context;
    public List<SBHoutaibean> data;

    public String ftime;

}
