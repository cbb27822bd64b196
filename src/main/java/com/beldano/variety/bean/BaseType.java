package com.beldano.variety.bean;

public class BaseType {

    /**
     * name : 烘培
     * merchantId : 6
     * cookbookId : 6
     * classifyId : 2
     * cout : 0
     * cbClassifyId : 2337
     * status : 0
     */

    public String name;
    public String merchantId;
    public String cookbookId;
    public String classifyId;
    public int cout;
    public String cbClassifyId;
    public int status;
    /**
     * Client-side flags that are absent from the sample payload and default to false.
     */
    public boolean iscreate;//是不是创建的
    public boolean isChoos;//是否选中
}
