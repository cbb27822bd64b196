/*
 * An immutable name and value pair. Both fields are final and set only in the constructor, and
 * either may be null.
 */
package cn.qualerel.app.common.entity;

/**
 * A label and the value it stands for.
 */
public class MessageInfo {
    private final String name;
    private final String value;

    public MessageInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
