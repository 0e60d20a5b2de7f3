package app.contract;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.AutoGraphBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import presenter3.BaseView;

import java.util.List;

/**
 * 签名照契约类。
 */
public interface AutoGraphContract {
    /**
     * Model层：负责数据的处理。
     */
    interface AutoGraphModel {
        /**
         * 从网络中获取签名照数据。
         *
         * @param getImgSubscriber 被观察者监听。
         */
        void loadAutoGraph(ApiObserver<AutoGraphBean> getImgSubscriber);

        /**
         * 读取用户物品数量。
         *
         * @param goodsId       物品id。
         * @param getCardNumSub 观察者监听，用于更新UI。
         */
        void loadGoodsNum(String goodsId, ApiObserver<List<GoodsNumInfoBean>> getCardNumSub);

        /**
         * 上传结果。
         *
         * @param uploadButtonText 提交的内容
         * @param doubleStateSub   订阅者
         */
        void uploadAutoGraph(String uploadButtonText, ApiObserver doubleStateSub);
    }

    /**
     * Prestener层控制UI发生变化。
     */
    interface AutoGraphCallback {

        /**
         * 请求签名照数据。
         */
        void requestAutoGraph();


        /**
         * 读取该签到日期的物品数量。
         *
         * @param itemData 签到的数据
         */
        void requestGoodsNum(AutoGraphBean.Result itemData);

        /**
         * 提交签到。
         *
         * @param itemData 提交的数据
         */
        void submitAutoGraph(AutoGraphBean.Result itemData);
    }

    /**
     * View层：负责界面展示跟随数据变化。
     */
    interface AutoGraphView extends BaseView {
        /**
         * 接口数据回来之后，UI展示。
         *
         * @param autoGraphBean 网络请求的数据。
         */
        void showAutoGraph(AutoGraphBean autoGraphBean);

        /**
         * 展示签名照条目。
         *
         * @param signItems 签名照。
         */
        void showSignItems(List<AutoGraphBean.Item> signItems);

        /**
         * 展示签名照条目。
         *
         * @param autoGraph 签名照数据
         */
        void showItems(List<AutoGraphBean.Item> autoGraph);

        /**
         * 上传结果失败的UI展示。
         *
         * @param apiException 出错码。
         */
        void onSubmitError(ApiException apiException);

        /**
         * 读取签名照失败的UI展示。
         *
         * @param apiException 返回错误码。
         */
        void onAutoGraphError(ApiException apiException);

        /**
         * 读取物品数量失败的UI展示。
         *
         * @param apiException 返回出错码。
         */
        void onGoodsNumError(ApiException apiException);
    }
}
