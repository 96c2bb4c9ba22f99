/*
 * Keeps one shared, thread-safe list of response data strings. addData appends without any limit,
 * so the list stays near ten entries only if removeFirstData is called, which drops the oldest
 * entry once the list holds ten or more.
 */
package com.dranonor.baselibrary.javahttp;

import java.util.concurrent.CopyOnWriteArrayList;

public class ErrorBusiness extends BaseBusiness {

    /**
     * 数据的最大长度
     */
    private static int DATA_LIST_MAX_LENGTH = 10;

    /**
     * 缓存线程安全的数据
     */
    private static CopyOnWriteArrayList<String> responseDataList = new CopyOnWriteArrayList<>();

    /**
     * 放入数据
     */
    public static void addData(String data) {
        responseDataList.add(data);
    }

    /**
     * 移除第一个数据
     */
    public static void removeFirstData() {
        if (responseDataList.size() >= DATA_LIST_MAX_LENGTH) {
            // Only one entry goes per call, so a list over the limit shrinks by one each time.
            responseDataList.remove(0);
        }
    }

    /**
     * 获得数据列表
     *
     * @return
     */
    public static CopyOnWriteArrayList<String> getResponseDataList() {
        // The live list is returned, so a caller's changes reach the shared cache, while its
        // iterators read a snapshot.
        return responseDataList;
    }


}
