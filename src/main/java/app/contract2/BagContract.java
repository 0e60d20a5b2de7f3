package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for items in the user's bag.
 */
public interface BagContract {

    interface BagView extends BaseView {
        /**
         * Shows the items of one bag type, identified by an int.
         */
        void showItems(int bagType);
        void showEmpty();
    }

    interface BagPresenter {
        /**
         * Presenter callbacks after an item action. Their arguments are not the same as the
         * matching model calls.
         */
        void onItemUsed(int status, long level, String id);
        void onItemRenamed(int goodsId, String newName);
        void onItemSent(int goodsId, String userId);
        void onItemBought(int goodsId, String itemName);
        void onItemExchanged(int goodsId, int fromType, long fromId);
        /**
         * Named by user id, not by goods id like the other callbacks.
         */
        void onItemGifted(int userId, String userIdentifier);
        void onItemLocked(int goodsId, String userId1, String userId2);
        void onItemUnlocked(int goodsId, int publicTime, long buyTime);
        void onItemDeleted(int goodsId, String userId);
        void onItemEquipped(int userId, long level);
    }

    /**
     * Every action reports through ApiObserver<Object>. Only success or failure matters.
     */
    interface BagModel {
        void useItem(int goodsId, int buyWay, long itemId, ApiObserver<Object> obs);
        void sendItem(int userId, long packageId, String extra, ApiObserver<Object> obs);
        /**
         * Sends a count along with the goods id.
         */
        void giftItem(int goodsId, int goodsNum, long userId, ApiObserver<Object> obs);
        void renameItem(int goodsId, String userId1, String userId2, ApiObserver<Object> obs);
        void equipItem(int goodsId, String userId, ApiObserver<Object> obs);
        /**
         * Takes a password in addition to the goods id.
         */
        void deleteItem(int goodsId, String password, ApiObserver<Object> obs);
        void lockItem(int goodsId, long lockTime, ApiObserver<Object> obs);
        void unlockItem(int goodsId, String userId, ApiObserver<Object> obs);
        void buyItem(int goodsId, String extra, ApiObserver<Object> obs);
        /**
         * Uses the package goods id, not the plain goods id.
         */
        void exchangeItem(int packageGoodsId, String extra, ApiObserver<Object> obs);
    }
}
