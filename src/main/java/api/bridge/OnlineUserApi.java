/*
 * Online-user model that returns the user list held by the RoomUserManager singleton at once, with
 * no request made here.
 */
package api.bridge;

import app.manager.RoomUserManager;
import app.lantaren.contract.OnlineUserContract;

import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.List;

public class OnlineUserApi implements OnlineUserContract.Model {
    @Override
    public List<UserInfo> getOnlineUsers() {
        return RoomUserManager.getInstance().getUserList();
    }
}
