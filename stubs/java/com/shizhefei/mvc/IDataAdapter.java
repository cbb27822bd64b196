// Stand-in for MVCHelper (com.shizhefei.mvc): the adapter that MVCHelper hands each loaded page to.
package com.shizhefei.mvc;

public interface IDataAdapter<DATA> {
    void notifyDataChanged(DATA data, boolean isRefresh);

    DATA getData();

    boolean isEmpty();
}
