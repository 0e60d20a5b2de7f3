package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.BagContract;

import gateway.BagModelImpl;

import app.net.subscriber.ApiObserver;

/**
 * Each action forwards to a model call and reports the result the same way: the error code goes to
 * showItems, success goes to showEmpty.
 */
public class RoomAdminPresenter extends BasePresenter<BagContract.BagView> implements BagContract.BagPresenter {
    private BagContract.BagModel roomAdminModel = new BagModelImpl();

    /**
     * This constructor attaches no view, so forEachView has no view to call unless one is supplied
     * later.
     */
    public RoomAdminPresenter() {}

    @Override
    public void onItemUsed(int userId, long banTime, String reason) {
        // The callback names do not match the model calls they make, e.g. onItemUsed calls
        // sendItem. Keep each pairing as written.
        roomAdminModel.sendItem(userId, banTime, reason, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showItems(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showEmpty());
            }
        });
    }

    @Override
    public void onItemRenamed(int userId, String roomName) {
        roomAdminModel.buyItem(userId, roomName, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showItems(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showEmpty());
            }
        });
    }

    @Override
    public void onItemSent(int userId, String roomBg) {
        // onItemSent calls deleteItem here. Changing the pairing changes which server action this
        // callback triggers.
        roomAdminModel.deleteItem(userId, roomBg, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showItems(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showEmpty());
            }
        });
    }

    @Override
    public void onItemBought(int userId, String nickName) {
        roomAdminModel.exchangeItem(userId, nickName, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showItems(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showEmpty());
            }
        });
    }

    @Override
    public void onItemExchanged(int ownerUserId, int roomId, long banTime) {
        // onItemExchanged calls useItem with the owner and room ids plus banTime.
        roomAdminModel.useItem(ownerUserId, roomId, banTime, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showItems(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showEmpty());
            }
        });
    }

    @Override
    public void onItemGifted(int userId, String picUrl) {
        roomAdminModel.equipItem(userId, picUrl, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showItems(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showEmpty());
            }
        });
    }

    @Override
    public void onItemLocked(int userId, String pic, String extra) {
        roomAdminModel.renameItem(userId, pic, extra, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showItems(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showEmpty());
            }
        });
    }

    @Override
    public void onItemUnlocked(int ownerUserId, int roomId, long banTime) {
        // onItemUnlocked calls giftItem, and onItemDeleted below calls unlockItem.
        roomAdminModel.giftItem(ownerUserId, roomId, banTime, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showItems(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showEmpty());
            }
        });
    }

    @Override
    public void onItemDeleted(int userId, String picUrl) {
        roomAdminModel.unlockItem(userId, picUrl, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showItems(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showEmpty());
            }
        });
    }

    @Override
    public void onItemEquipped(int userId, long banTime) {
        roomAdminModel.lockItem(userId, banTime, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showItems(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showEmpty());
            }
        });
    }

    public RoomAdminPresenter(BagContract.BagView view) {
        super(view);
    }
}
