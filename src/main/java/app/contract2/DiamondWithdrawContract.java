package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.userCenter.bean.DiamondWithdrawListBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.resp.WithdrawSignBean;
import presenter3.BaseView;

import java.util.List;

/**
 * Contract for diamond withdrawal: amount list, sign list, goods counts and submit.
 */
public interface DiamondWithdrawContract {

    interface DiamondWithdrawView extends BaseView {
        void showWithdrawList(List<DiamondWithdrawListBean> beans);

        /**
         * Reports the amount the user picked in the withdraw list.
         */
        void onSelectAmount(int amount);

        void showWithdrawSign(List<WithdrawSignBean> signBean);

        /**
         * index is a position in the list given to showWithdrawSign.
         */
        void onSelectSign(int index);

        void showGoodsNumList(List<GoodsNumInfoBean> goodsNum);

        void onWithdrawResult(int code);

        /**
         * tabId identifies which tab finished the withdrawal.
         */
        void onWithdrawSuccess(int tabId);

        void onError(int code);
    }

    interface DiamondWithdrawPresenter {
        void loadData();

        void selectAmount(int type);

        void selectSign(int position, String signResult);

        /**
         * result is the text to submit; statue, tabId, userId and itemId go with it.
         */
        void withdraw(String result, int statue, int tabId, String userId, int itemId);

    }

    interface DiamondWithdrawModel {
        void getWithdrawList(int itemId, ApiObserver<List<DiamondWithdrawListBean>> observer);

        void getWithdrawSign(ApiObserver<List<WithdrawSignBean>> observer);

        /**
         * sort is a string, while the other filters are ints.
         */
        void getGoodsNumList(String userId, int from, int status, String sort, int diamond, ApiObserver<List<GoodsNumInfoBean>> observer);

        /**
         * The whole request goes as one params string; success yields only an Object.
         */
        void withdraw(String params, ApiObserver<Object> observer);
    }
}
