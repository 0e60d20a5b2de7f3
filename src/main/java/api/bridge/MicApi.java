/*
 * Implements the mic list contract's model with three methods that each take a room id and an
 * ApiObserver; every body returns without making any call, so its observer receives no callback.
 */
package api.bridge;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoPageRespBean;

import app.net.subscriber.ApiObserver;
import contract.MicListContract;

public class MicApi implements MicListContract.Model {
    @Override
    public void loadMics(int roomId, ApiObserver objectBaseApiObserver) {

    }

    @Override
    public void loadUserPage(int roomId, int index, int length, ApiObserver<UserInfoPageRespBean> subscriber) {

    }

    @Override
    public void inviteUserToMic(int roomId, int micIdx, UserInfo userInfo, ApiObserver<Integer> subscriber) {

    }
}
