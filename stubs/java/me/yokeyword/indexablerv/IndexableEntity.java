// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv.IndexableEntity): an item of an indexed list.
// getFieldIndexBy gives the text it is sorted and indexed by; the layout hands back that text's pinyin.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
