/*
 * The presenter's loadMessages pairs with the model's getMsg observer, and showMessageCount
 * receives the resulting MsgBean. Only the model extends BaseModel.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.MsgBean;
import presenter3.BaseModel;
import presenter3.BaseView;

public interface MsgContract {

    interface MsgView extends BaseView {
        void showMessageCount(MsgBean msgBean);
    }

    interface MsgPresenter {

        void loadMessages();
    }

    interface MsgModel extends BaseModel {
        void getMsg(ApiObserver<MsgBean> observer);

    }
}
