package app.lantaren.contract;

import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 房间列表合约接口
 *
 */
public interface RoomListContract {

    /**
     * view
     *
     */
    interface View2 extends BaseView {
        /**
         * 显示房间列表
         *
         * @param data 房间数据对象
         */
        void showRoomPage(PageBean<UserInfoRespBean> data);

        /**
         * 显示线
         *
         * @param shopInfo 用户数据对象
         */
        void showUserInfo(UserInfoRespBean shopInfo);

        /**
         * 显示空状态
         */
        void showEmpty();

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 显示提示文字
         * @param code 状态码
         */
        void showErrorCode(int code);

    }

    /**
     * model
     *
     */
    interface Model {
        /**
         * 获取房间列表
         *
         * @param type 房间列表类型
         * @param token 房间列表token
         * @param page 页码
         * @param rows 行数
         * @param sort 排序参数
         * @param subscriber 订阅者回调
         */
        void loadRoomList(int type, String token, int page, int rows, int sort, ApiObserver<PageBean<UserInfoRespBean>> subscriber);


        /**
         * 进入房间
         *
         * @param roomId 房间id
         * @param reason 原因
         * @param source 代码
         * @param subscriber 订阅者回调
         */
        void joinRoom(int roomId, String reason, String source, ApiObserver subscriber);
    }

    /**
     * onRoomSelected takes no row count, unlike onRoomLongPressed, so the presenter decides the page
     * size on refresh.
     */
    interface Actions {
        void onRoomSelected(int type, String token, int page);

        /**
         * page and rows are passed through to the Model's loadRoomList call.
         */
        void onRoomLongPressed(int type, String token, int page, int rows);

        /**
         * 进入房间
         *
         * @param roomId 房间id
         * @param reason 原因
         * @param source 代码
         */
        void onRoomPasswordEntered(int roomId, String reason, String source);
    }
}
