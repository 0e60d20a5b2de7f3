package app.contract;

import app.net.subscriber.ApiObserver;

/**
 * Contract that only defines a model for loading counts.
 */
public interface CountContract {

    /**
     * The types parameter is varargs, so calling with no types passes an empty array.
     */
    interface CountModel {
        /**
         * 读取数量。
         *
         * @param countSub 对象监听。
         * @param types    类型。
         */
        void loadCounts(ApiObserver<Integer> countSub, String... types);
    }
}
