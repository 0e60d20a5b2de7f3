/*
 * Keeps the app's server-delivered configuration in step and downloads the animation and level
 * files it points to. A type string goes to fetchResource, the presenter loads it, and the result
 * comes back through onResourceLoaded or onResourceError. Types that fail are kept in
 * resourceTypes and fetched again after a delay that grows with retryCount. Types that load start
 * checks that download any missing file through DownloadManager, with this object as the listener.
 * taskEnd renames and unzips each finished file, and queues failed tasks in pendingTasks for a
 * batch retry. The getters read cached rows straight from the greenDAO session.
 */
package app.config2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.greendao.gen.GiftBiographyItemDao;
import com.greendao.gen.RoomTypeTagItemBeanDao;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.lorvovex.voicefun.common.bean.ActivityItemBean;
import com.lorvovex.voicefun.common.bean.BackgroundItemBean;
import com.lorvovex.voicefun.common.bean.FacetemBean;
import com.lorvovex.voicefun.common.bean.FriendIceItemBean;
import com.lorvovex.voicefun.common.bean.FuncSwitchItemBean;
import com.lorvovex.voicefun.common.bean.GiftBiographyItem;
import com.lorvovex.voicefun.common.bean.GiftCastItemBean;
import com.lorvovex.voicefun.common.bean.GiftItemBean;
import com.lorvovex.voicefun.common.bean.GlobalItemBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.bean.HomeBannerItemBean;
import com.lorvovex.voicefun.common.bean.HomeVoiceItem;
import com.lorvovex.voicefun.common.bean.IntegralBannerItemBean;
import com.lorvovex.voicefun.common.bean.LabelItemBean;
import com.lorvovex.voicefun.common.bean.LevelItemBean;
import com.lorvovex.voicefun.common.bean.PersonalLabelItemBean;
import com.lorvovex.voicefun.common.bean.PolicyItemBean;
import com.lorvovex.voicefun.common.bean.RandomDoorItemBean;
import com.lorvovex.voicefun.common.bean.RechargeListItemBean;
import com.lorvovex.voicefun.common.bean.RoomTypeTagItemBean;
import com.lorvovex.voicefun.common.bean.TopicItemBean;
import com.lorvovex.voicefun.common.bean.UpgradeInfoItem;
import com.lorvovex.voicefun.common.bean.VoiceMessageItemBean;
import com.lorvovex.voicefun.common.bean.VoiceNameItemBean;
import com.lorvovex.voicefun.common.bean.VoiceRecommendChatTimeItemBean;
import com.lorvovex.voicefun.common.bean.VoiceRecommendInvitationTimeItemBean;
import com.lorvovex.voicefun.common.bean.VoiceRecommendStrollTimeItemBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.db.DatabaseManager;
import app.manager.GiftPanelCache;
import app.manager.GoodsManager;
import app.room.contract.StaticResourceContracts;
import app.util2.AppPrefs;
import app.util2.DownloadManager;
import app.util2.LogUtil;
import app.util2.PathUtils;
import app.util2.UriUtils;
import app.util2.ZipUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import event.RefreshUserInfoEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import presenter4.StaticResourcePresenter;

import org.greenrobot.eventbus.EventBus;

import state.ShopNewTipEvent;

import image.ImageUrlUtils;

/**
 * Plays two roles: as a DownloadListener2 it receives taskStart and taskEnd for every file started
 * by downloadFile or the retry batch, and as the StaticResourceView it receives the presenter's
 * load results.
 */
public class StaticResourceManager extends DownloadListener2 implements StaticResourceContracts.StaticResourceView {
    public static final String TAG = "StaticResourceManager__";

    /**
     * Joined with the file name taken from the URL, so each download gets a key built from its
     * file name.
     */
    private static final String DOWNLOAD_TAG_PREFIX = "download_ing_";

    /**
     * Built eagerly when the class loads. The no-argument Handler below binds to that thread's
     * Looper, so the class must first be touched on a thread that has one.
     */
    private static final StaticResourceManager INSTANCE = new StaticResourceManager();

    // 延迟时间10秒钟
    private static final int DELAY_UNIT_MS = 10000;

    /**
     * Message that replays every type in resourceTypes.
     */
    private static final int MSG_PROCESS_QUEUE = 0x65;

    /**
     * Message that resubmits every task in pendingTasks.
     */
    private static final int MSG_RETRY_DOWNLOADS = 0x66;

    /**
     * Multiplier for the type-retry delay. It starts at 1 and each replay adds one, up to 30, so
     * waits grow from 10 s to at most 300 s.
     */
    private int

    // 轮询的次数
    retryCount = 1;

    /**
     * Types whose last fetch failed, each held at most once. onResourceError adds them and
     * onResourceLoaded removes them.
     */
    private List<String> resourceTypes = new ArrayList<>();

    /**
     * Download tasks waiting to be resubmitted, kept unique by URL. A task leaves the list only
     * when it completes and passes rename and unzip, or ends as SAME_TASK_BUSY.
     */
    private List<DownloadTask> pendingTasks = new ArrayList<>();

    /**
     * Counts for the level downloads started by the latest checkLevelResources pass, and how many
     * have finished. When the two counts match, taskEnd posts a refresh event.
     */
    private int

    totalLevelTasks = 0,

    // 完成的任务数
    finishedLevelTasks = 0;

    /**
     * Runs the delayed retry messages on the Looper it was created on. The suppression is
     * tolerated because the singleton lives as long as the process.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROCESS_QUEUE:
                    processResourceQueue();
                    break;

                // This is the last case, so it needs no break.
                case MSG_RETRY_DOWNLOADS:
                    startPendingDownloads();
            }
        }
    };

    /**
     * Presenter built with this object as its view, so it can call back onResourceLoaded and
     * onResourceError.
     */
    private StaticResourceContracts.ProgressView resourceUpdater;

    private StaticResourceManager() {
        resourceUpdater = new StaticResourcePresenter(this);
    }

    /**
     * Resubmits the whole list, including tasks still waiting from earlier failures. Entries are
     * removed only in taskEnd.
     */
    private void startPendingDownloads() {
        DownloadManager.getInstance().downloadAll(pendingTasks, this);
    }

    /**
     * Adds the task unless a task with the same URL is already waiting, then restarts the 10 s
     * retry timer. An empty list just skips the duplicate scan.
     */
    private void enqueueRetry(DownloadTask task) {
        if (pendingTasks.size() != 0) {
            boolean exist = false;
            for (DownloadTask pendingTask : pendingTasks) {
                if (pendingTask.getUrl().equals(task.getUrl())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                pendingTasks.add(task);
            }
        } else {
            pendingTasks.add(task);
        }
        // Removing the pending message before posting a new one means failures within 10 s of each
        // other go into a single resubmit batch, 10 s after the last one.
        handler.removeMessages(MSG_RETRY_DOWNLOADS);
        handler.sendEmptyMessageDelayed(MSG_RETRY_DOWNLOADS, DELAY_UNIT_MS);
    }

    /**
     * Raises the retry multiplier first, so the next onResourceError after this replay waits
     * longer. Each listed type is then fetched again.
     */
    private void processResourceQueue() {
        if (retryCount < 30) {
            retryCount++;
        }
        // Size is read on every pass, so types that onResourceLoaded removes during the loop
        // change how many entries are visited.
        for (int i = 0; i < resourceTypes.size(); i++) {
            try {
                String type = resourceTypes.get(i);
                if (type != null) {
                    // 重新去获取
                    fetchResource(type);
                }
            } catch (ArrayIndexOutOfBoundsException ignore) {
            }
        }
    }

    /**
     * Skips inactive entries and entries whose file already exists in the goods directory. The
     * empty tag makes taskEnd file the result under the goods directory.
     */
    private void downloadBackgrounds(List<BackgroundItemBean.BackgroundContentBean> bgList) {
        for (BackgroundItemBean.BackgroundContentBean item : bgList) {
            if (!item.isActive()) {
                continue;
            }
            // Named after the last path segment of the URL, the same name taskEnd renames finished
            // downloads to. A completed file is therefore found here and not downloaded again.
            File targetFile = new File(PathUtils.getGoodsDir() + "/" + UriUtils.getNameFromPath(item.backgroundSvga));
            if (targetFile.exists()) {
                LogUtil.log(TAG, "背景资源已经存在:" + item.backgroundSvga);
                continue;
            }
            downloadFile(item.backgroundSvga, PathUtils.getGoodsDir(), "");
        }
    }

    /**
     * Starts a download, tagged "level", for each entry with a resource URL whose file is not in
     * the level directory yet. Each download started adds one to totalLevelTasks.
     */
    private void downloadLevels(List<LevelItemBean.LevelContentBean> wealthList) {
        for (LevelItemBean.LevelContentBean item : wealthList) {
            if (TextUtils.isEmpty(item.levelResource)) {
                continue;
            }
            File targetFile = new File(PathUtils.getLevelDir() + "/" + UriUtils.getNameFromPath(item.levelResource));
            if (targetFile.exists()) {
                LogUtil.log(TAG, "等级资源已经存在:" + item.levelName);
                continue;
            }
            // Counted before the download starts so the total is set before taskEnd compares
            // against it. For example, three missing files make the total 3, and the event is sent
            // on the third completion. If nothing is missing, the total stays 0 and no event is
            // sent.
            totalLevelTasks++;
            downloadFile(item.levelResource, PathUtils.getLevelDir(), "level");
        }
    }

    /**
     * Uses the first cached background row. It does nothing when no row or no room list exists.
     */
    private void downloadRoomBackgrounds() {
        BackgroundItemBean bean = getBackgroundItem();
        if (bean == null) {
            return;
        }
        if (bean.roomBgList != null && bean.roomBgList.size() > 0) {
            downloadBackgrounds(bean.roomBgList);
        }
    }

    /**
     * Scans the noble, wealth and charm lists in that order, adding to one shared pair of
     * counters.
     */
    private void checkLevelResources() {
        // 注意需要重置变量值
        finishedLevelTasks = 0;
        totalLevelTasks = 0;

        LevelItemBean bean = getLevelItem();
        if (bean == null) {
            return;
        }
        if (bean.nobleLevelList != null && bean.nobleLevelList.size() > 0) {
            downloadLevels(bean.nobleLevelList);
        }
        if (bean.wealthList != null && bean.wealthList.size() > 0) {
            downloadLevels(bean.wealthList);
        }
        if (bean.charmList != null && bean.charmList.size() > 0) {
            downloadLevels(bean.charmList);
        }
    }

    /**
     * Only animations ending in .svga, .zip, .pag or .json are downloaded, and only when the file
     * is not already in the goods directory. An empty or null goods table returns at once.
     */
    private void checkGoodsResources() {
        List<GoodsItemBean> bean = getGoodsItems();
        if (bean == null || bean.size() == 0) {
            return;
        }
        for (GoodsItemBean item : bean) {
            if (!TextUtils.isEmpty(item.goodsResourceAnimation) &&
                    (item.goodsResourceAnimation.endsWith(".svga") || item.goodsResourceAnimation.endsWith(".zip")
                            || item.goodsResourceAnimation.endsWith(".pag") || item.goodsResourceAnimation.endsWith(".json"))) {
                File targetFile = new File(PathUtils.getGoodsDir() + "/" + UriUtils.getNameFromPath(item.goodsResourceAnimation));
                if (targetFile.exists()) {
                    LogUtil.log(TAG, "Goods资源已经存在:" + item.goodsName);
                    continue;
                }
                downloadFile(item.goodsResourceAnimation, PathUtils.getGoodsDir(), "");
            }
        }
    }

    public static StaticResourceManager getInstance() {
        return INSTANCE;
    }

    public List<VoiceMessageItemBean> getVoiceMessageItems() {
        return DatabaseManager.getInstance().getDaoSession().getVoiceMessageItemBeanDao().loadAll();
    }

    public List<VoiceNameItemBean> getVoiceNameItems() {
        return DatabaseManager.getInstance().getDaoSession().getVoiceNameItemBeanDao().loadAll();
    }

    /**
     * Filters biography rows by goods id instead of loading the whole table.
     */
    public List<GiftBiographyItem> getGiftBiographyItems(int goodId) {
        return DatabaseManager.getInstance().getDaoSession().queryBuilder(GiftBiographyItem.class).where(GiftBiographyItemDao.Properties.GoodsId.eq(goodId)).list();
    }

    /**
     * Returns the first stored row, or a new empty bean when the table is empty, so callers always
     * get an object. The two methods below work the same way.
     */
    public VoiceRecommendChatTimeItemBean getVoiceRecommendChatTime() {
        List<VoiceRecommendChatTimeItemBean> bean = DatabaseManager.getInstance().getDaoSession().getVoiceRecommendChatTimeItemBeanDao().loadAll();
        if (bean == null || bean.size() == 0) {
            return new VoiceRecommendChatTimeItemBean();
        }
        return bean.get(0);
    }

    public VoiceRecommendInvitationTimeItemBean getVoiceRecommendInvitationTime() {
        List<VoiceRecommendInvitationTimeItemBean> bean = DatabaseManager.getInstance().getDaoSession().getVoiceRecommendInvitationTimeItemBeanDao().loadAll();
        if (bean == null || bean.size() == 0) {
            return new VoiceRecommendInvitationTimeItemBean();
        }
        return bean.get(0);
    }

    public VoiceRecommendStrollTimeItemBean getVoiceRecommendStrollTime () {
        List<VoiceRecommendStrollTimeItemBean> bean = DatabaseManager.getInstance().getDaoSession().getVoiceRecommendStrollTimeItemBeanDao().loadAll();
        if (bean == null || bean.size() == 0) {
            return new VoiceRecommendStrollTimeItemBean();
        }
        return bean.get(0);
    }
    /**
     * Returns at once. The outcome arrives later through onResourceLoaded or onResourceError for
     * the same type string.
     */
    public void fetchResource(String type) {
        resourceUpdater.loadResource(type);
    }


    /**
     * Returns true only while the stored show flag is set, and clears and saves it in the same
     * call, so a second call returns false. An empty table gives a new bean, whose show value
     * decides the result.
     */
    public boolean markPolicyShown() {
        PolicyItemBean bean = getPolicyItem();
        if (bean.show) {
            bean.show = false;
            DatabaseManager.getInstance().getDaoSession().getPolicyItemBeanDao().update(bean);
            return true;
        }
        return false;
    }

    /**
     * Unlike the voice timing getters, returns null when nothing is stored, so callers must check
     * for null.
     */
    public GiftCastItemBean getGiftCast() {
        List<GiftCastItemBean> bean = DatabaseManager.getInstance().getDaoSession().getGiftCastItemBeanDao().loadAll();
        if (bean == null || bean.size() == 0) {
            return null;
        }
        return bean.get(0);
    }

    /**
     * Returns the first row or null. downloadRoomBackgrounds depends on this null to skip work.
     */
    public BackgroundItemBean getBackgroundItem() {
        List<BackgroundItemBean> bean = DatabaseManager.getInstance().getDaoSession().getBackgroundItemBeanDao().loadAll();
        if (bean == null || bean.size() == 0) {
            return null;
        }
        return bean.get(0);
    }


    /**
     * Each type is requested on its own. A failure goes to onResourceError and a success goes to
     * onResourceLoaded, so one failed type does not block the rest.
     */
    public void requestAllResourceTypes() {
        fetchResource("goods");
        fetchResource("gift");
        fetchResource("level");
        fetchResource("app_android");
        fetchResource("voice_random");
        fetchResource("voice_type");
        fetchResource("banner");
        fetchResource("banner_integral");
        fetchResource("recharge_android");
        fetchResource("global");
        fetchResource("yt_policy");
        fetchResource("goods_shop");
        fetchResource("goods_lock");
        fetchResource("egg_machine");
        fetchResource("personality_dress_up");
        fetchResource("talk");
        fetchResource("list_switch");
        fetchResource("entrance");
        fetchResource("emoticon_list");
        fetchResource("goods_cast_list");
        fetchResource("lucky_house");
        fetchResource("label");
        fetchResource("background");
        fetchResource("voice_classify");
        fetchResource("personal_label");
        fetchResource("face");
        fetchResource("goods_wall");
        fetchResource("voice_message");
        fetchResource("voice_name");
        fetchResource("voice_recommend_invitation_time");
        fetchResource("voice_recommend_chat_time");
        fetchResource("voice_recommend_stroll_time");
        fetchResource("vlog_comment");
    }

    /**
     * Passes the loaded list through unchanged.
     */
    public List<GiftItemBean> getGiftItems() {
        List<GiftItemBean> bean = DatabaseManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll();
        if (bean == null) {
            return null;
        }
        return bean;
    }

    /**
     * Resolves the stored URL through ImageUrlUtils before downloading into targetDir. The tag is
     * "level" for level files, and taskEnd checks the task's tag against "level" to pick the level
     * directory. Any other tag sends the file to the goods directory.
     */
    public void downloadFile(String url, String targetDir, String tag) {
        DownloadManager.getInstance().downloadWithTag(ImageUrlUtils.resolveUrl(url), new File(targetDir), DOWNLOAD_TAG_PREFIX + UriUtils.getNameFromPath(url), tag, this);
    }

    public List<FriendIceItemBean> getFriendIceItems() {
        return DatabaseManager.getInstance().getDaoSession().getFriendIceItemBeanDao().loadAll();
    }

    /**
     * Read from app preferences, with "评论" as the fallback when no value is stored.
     */
    public String getVlogComment() {
        return AppPrefs.getInstance().getStringOrDefault("key_vlog_comment", "评论");
    }

    /**
     * 资源获取失败后，稍微延迟重试其余资源
     *
     * @param type 资源类型
     */
    @Override
    public void onResourceError(String type) {
        // Each failed type is kept once. The list is replayed by processResourceQueue, and a type
        // leaves it only when onResourceLoaded reports it loaded.
        if (!resourceTypes.contains(type)) {
            // contains() keeps each type in the list only once, however many times its fetch
            // fails.
            resourceTypes.add(type);
        }
        // 延迟随轮询次数递增，最多30倍
        handler.removeMessages(MSG_PROCESS_QUEUE);
        // The delay uses the current multiplier. The first failure waits 10 s; after four replays
        // the multiplier is 5 and the wait is 50 s. Removing the pending message first means only
        // the latest failure's timer stands.
        handler.sendEmptyMessageDelayed(MSG_PROCESS_QUEUE, retryCount * DELAY_UNIT_MS);
    }


    /**
     * 获取app全局配置
     *
     * @return 配置
     */
    public GlobalItemBean getGlobalItem() {
        // Falls back to a new default bean when no global row is stored, so the result is never
        // null.
        List<GlobalItemBean> bean = DatabaseManager.getInstance().getDaoSession().getGlobalItemBeanDao().loadAll();
        if (bean == null || bean.size() == 0) {
            return new GlobalItemBean();
        }
        return bean.get(0);
    }

    //标签管理
    public List<LabelItemBean> getLabelItems() {
        return DatabaseManager.getInstance().getDaoSession().getLabelItemBeanDao().loadAll();
    }

    /**
     * 获取开关
     *
     * @return 开关
     */
    public List<FuncSwitchItemBean> getFuncSwitchItems() {
        return DatabaseManager.getInstance().getDaoSession().getFuncSwitchItemBeanDao().loadAll();
    }

    // 获取商城列表
    public List<GoodsItemBean> getGoodsItems() {
        return DatabaseManager.getInstance().getDaoSession().getGoodsItemBeanDao().loadAll();
    }

    // 获取首页banner
    public List<HomeBannerItemBean> getHomeBannerItems() {
        return DatabaseManager.getInstance().getDaoSession().getHomeBannerItemBeanDao().loadAll();
    }

    // 首页语音列表
    public List<HomeVoiceItem> getHomeVoiceItems() {
        return DatabaseManager.getInstance().getDaoSession().getHomeVoiceItemDao().loadAll();
    }


    public List<FacetemBean> getFacetemItems() {
        return DatabaseManager.getInstance().getDaoSession().getFacetemBeanDao().loadAll();
    }

    public List<IntegralBannerItemBean> getIntegralBannerItems() {
        return DatabaseManager.getInstance().getDaoSession().getIntegralBannerItemBeanDao().loadAll();
    }

    //获取活动类型
    public ActivityItemBean getActivityItem() {
        // Returns the first row or null when the table is empty.
        List<ActivityItemBean> bean = DatabaseManager.getInstance().getDaoSession().getActivityItemBeanDao().loadAll();
        if (bean == null || bean.size() == 0) {
            return null;
        }
        return bean.get(0);
    }

    /**
     * 获取等级资源列表
     *
     * @return 等级资源
     */
    public LevelItemBean getLevelItem() {
        // Returns the first row or null. checkLevelResources then stops after resetting its
        // counters.
        List<LevelItemBean> bean = DatabaseManager.getInstance().getDaoSession().getLevelItemBeanDao().loadAll();
        if (bean == null || bean.size() == 0) {
            return null;
        }
        return bean.get(0);
    }

    //获取私有标签类型
    public List<PersonalLabelItemBean> getPersonalLabelItems() {
        // Returns the loaded list as it is, null included.
        List<PersonalLabelItemBean> bean = DatabaseManager.getInstance().getDaoSession().getPersonalLabelItemBeanDao().loadAll();
        if (bean == null) {
            return null;
        }
        return bean;
    }

    /**
     * 获取政策配置(主要看show)
     *
     * @return 配置
     */
    public PolicyItemBean getPolicyItem() {
        // Never returns null. An empty table gives a new bean, which markPolicyShown also relies
        // on.
        List<PolicyItemBean> bean = DatabaseManager.getInstance().getDaoSession().getPolicyItemBeanDao().loadAll();
        if (bean == null || bean.size() == 0) {
            return new PolicyItemBean();
        }
        return bean.get(0);
    }

    //随机开门
    public List<RandomDoorItemBean> getRandomDoorItems() {
        return DatabaseManager.getInstance().getDaoSession().getRandomDoorItemBeanDao().loadAll();
    }

    //充值列表
    public List<RechargeListItemBean> getRechargeListItems() {
        return DatabaseManager.getInstance().getDaoSession().getRechargeListItemBeanDao().loadAll();
    }

    /**
     * @param task           下载相关内容(用于拿到下载地址)
     * @param cause          原因
     * @param realCause      异常
     */
    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        // Only COMPLETED moves the file into place. SAME_TASK_BUSY just drops the task from the
        // retry list, and every other cause queues it for retry.
        LogUtil.log(TAG, "资源下载结束" + "-----url:" + task.getUrl() + "------结果:" + cause.toString());
        if (cause == EndCause.COMPLETED) {
            File oldFile = null;
            File targetFile = null;
            // The tag set in downloadFile chooses the directory. "level" means the level
            // directory, and anything else means the goods directory.
            if ("level".equals((String) task.getTag())) {
                // oldFile is the name the downloader wrote. targetFile is the URL-derived name
                // that the download checks look for.
                oldFile = new File(PathUtils.getLevelDir(), task.getFilename());
                targetFile = new File(PathUtils.getLevelDir(), UriUtils.getNameFromPath(task.getUrl()));

                // Counted as soon as the download completes, before the rename or unzip result is
                // known.
                finishedLevelTasks++;
                LogUtil.log(TAG, "等级资源解压下载完成，目前进度：" + finishedLevelTasks + "/" + totalLevelTasks);
                // Requires an exact match. A task started by a later check pass, after the
                // counters were reset, can push finished past total so the event is not sent.
                if (finishedLevelTasks == totalLevelTasks) {
                    // 全部下载完成后，通知刷新用户信息
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                    LogUtil.log(TAG, "等级资源全部下载完成，发送刷新用户信息Event");
                }
            } else {
                oldFile = new File(PathUtils.getGoodsDir(), task.getFilename());
                targetFile = new File(PathUtils.getGoodsDir(), UriUtils.getNameFromPath(task.getUrl()));
            }
            LogUtil.log(TAG, "资源更改文件名" + ",之前:" + task.getFilename() + "------修改之后:" + UriUtils.getNameFromPath(task.getUrl()));
            // A failed rename marks both files for deletion and queues the task again. A
            // successful one continues to the optional unzip.
            if (oldFile.renameTo(targetFile)) {
                LogUtil.log(TAG, "资源更改文件名成功");
                if (targetFile.getAbsolutePath().endsWith(".zip")) {
                    try {
                        // The folder name is the file name up to its first dot, so level/crown.zip
                        // unpacks into level/crown, and a.b.zip into a.
                        String unzipDirPath = targetFile.getParent() + File.separator + UriUtils.getNameFromPath(task.getUrl()).substring(0, UriUtils.getNameFromPath(task.getUrl()).indexOf("."));
                        ZipUtils.unzip(targetFile.getAbsolutePath(), unzipDirPath);
                        LogUtil.log(TAG, "资源解压成功：" + unzipDirPath);
                    } catch (Exception e) {
                        LogUtil.log(TAG, "资源解压失败：" + e.getLocalizedMessage());
                        // deleteOnExit only marks the file for removal at process exit. The bad
                        // archive stays until then, and the retry downloads it again.
                        targetFile.deleteOnExit();
                        // 通知重新下载
                        enqueueRetry(task);
                        return;
                    }
                }
                // The task is done, so it leaves the retry list. A task that was never queued is
                // left unaffected.
                pendingTasks.remove(task);
            } else {
                LogUtil.log(TAG, "资源更改文件名失败");
                targetFile.deleteOnExit();
                oldFile.deleteOnExit();
                // 通知重新下载
                enqueueRetry(task);
            }
        } else if (cause == EndCause.SAME_TASK_BUSY) {
            // 移除
            pendingTasks.remove(task);
        } else {
            // Errors, cancels and other causes all go through enqueueRetry, which keeps one task
            // per URL.
            enqueueRetry(task);
        }
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        LogUtil.log(TAG, "资源开始请求下载" + "-----url:" + task.getUrl());
    }

    /**
     * Returns the file name up to its first dot, so "path/gift.svga" gives "gift". A name without
     * a dot comes back whole.
     */
    public String getResourceBaseName(String animation) {
        String name = UriUtils.getNameFromPath(animation);
        return name.split("\\.")[0];
    }

    /**
     * Returns the first tag in the room type's row whose id equals id, or null when the row, its
     * list or a match is missing.
     */
    public RoomTypeTagItemBean.TagInfoBeansBean getTagInfoBean(int roomType, String id) {
        RoomTypeTagItemBean bean = getRoomTypeTagItem(roomType);
        if (bean == null || bean.getTagInfoBeans() == null || bean.getTagInfoBeans().size() == 0) {
            return null;
        }
        for (RoomTypeTagItemBean.TagInfoBeansBean roomTagListBean : bean.getTagInfoBeans()) {
            if (roomTagListBean.getRoomTagId().equals(id)) {
                return roomTagListBean;
            }
        }
        return null;
    }


    /**
     * Returns the first row stored for the room type, or null when none exists.
     */
    public RoomTypeTagItemBean getRoomTypeTagItem(int roomType) {
        QueryBuilder qb = DatabaseManager.getInstance().getDaoSession().queryBuilder(RoomTypeTagItemBean.class).where(RoomTypeTagItemBeanDao.Properties.RoomType.eq(roomType));
        if (qb == null) {
            return null;
        }
        List<RoomTypeTagItemBean> bean = qb.list();
        if (bean == null || bean.size() == 0) {
            return null;
        }
        return bean.get(0);
    }

    /**
     * Searches the talk lists of all topics and returns the first talk whose id matches. Topics
     * with empty lists are skipped, and null means no match.
     */
    public TopicItemBean.TopicBean getTopicTalk(int talkId) {
        List<TopicItemBean> bean = getTopicItems();
        if (bean == null || bean.size() == 0) {
            return null;
        }
        for (TopicItemBean item : bean) {
            if (item.talkList == null || item.talkList.size() == 0) {
                continue;
            }
            for (TopicItemBean.TopicBean topicBean : item.talkList) {
                if (talkId == topicBean.talkId) {
                    return topicBean;
                }
            }
        }
        return null;
    }

    /**
     * 资源获取完成后，从待重试的资源类型中移除，并按类型检查需要下载的资源
     *
     * @param type     资源类型
     * @param isChange 是否有变化
     */
    @Override
    public void onResourceLoaded(String type, boolean isChange) {
        // Removed before the per-type work, so a loaded type is never fetched again by
        // processResourceQueue even if its follow-up check does nothing.
        resourceTypes.remove(type);
        switch (type) {
            // File checks run after every load, while the in-memory goods cache is reloaded only
            // when the data changed.
            case "goods":
                checkGoodsResources();
                if (isChange) {
                    GoodsManager.getInstance().loadGoods();
                }
                break;
            case "gift":
                if (isChange) {
                    GiftPanelCache.getInstance().loadGifts();
                }
                break;
            // Each load rescans every level list and resets the counters, whether or not the data
            // changed.
            case "level":
                checkLevelResources();
                break;
            // Both types set the same shop flag and post the same event when their data changes.
            case "egg_machine":
            case "goods_shop":
                if (isChange) {
                    AppPrefs.getInstance().putBoolean("SHOP_NEW_TIP", true);
                    EventBus.getDefault().post(new ShopNewTipEvent());
                }
                break;
            // Checks for missing room background files on every load.
            case "background":
                downloadRoomBackgrounds();
                break;
        }
    }


    /**
     * 房间-选择场景标签
     */
    public List<RoomTypeTagItemBean> getRoomTypeTagItems() {
        return DatabaseManager.getInstance().getDaoSession().getRoomTypeTagItemBeanDao().loadAll();
    }


    //话题管理
    public List<TopicItemBean> getTopicItems() {
        return DatabaseManager.getInstance().getDaoSession().getTopicItemBeanDao().loadAll();
    }

    /**
     * Returns the first upgrade row or null when none is stored.
     */
    public UpgradeInfoItem getUpgradeInfoItem() {
        List<UpgradeInfoItem> bean = DatabaseManager.getInstance().getDaoSession().getUpgradeInfoItemDao().loadAll();
        if (bean == null || bean.size() == 0) {
            return null;
        }
        return bean.get(0);
    }
}
