/*
 * Wraps a group id one level deep, so it is read as getData().getId(), and a null data must be
 * handled first.
 */
package cn.qualerel.app.api.entity;

/**
 * The chat group of a shop.
 */
public class DefaultGroupEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
