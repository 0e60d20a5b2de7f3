/*
 * Keeps two title lists mirrored in a local greenDAO table: the user's own recently saved titles,
 * stored under the logged-in user's id, and server-recommended titles, stored under id 0.
 * loadTitles must run first, since it obtains the DAO used by every later write; it reads both
 * lists, then asks the server for recommendations newer than the saved version. saveTitle and
 * deleteTitle change a friend's title on the server, post an EventBus event on success and pass
 * the outcome to the caller's observer.
 */
package app.manager;

import com.greendao.gen.TitleBeanDao;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.FriendTitleInfoBean;
import com.lorvovex.voicefun.bussinessModel.bean.TitleBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api2.FriendApi;
import app.db.DatabaseManager;
import event.FriendTitleEvent;
import event.FriendTitleClearEvent;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.AppPrefs;

import org.greenrobot.eventbus.EventBus;

public class TitleManager {
    private static TitleManager instance;
    /**
     * Cap on userTitles; saveTitle drops the last entry once a ninth is added.
     */
    private static final int MAX_TITLES = 8;
    private List<TitleBean> recommendTitles, userTitles;
    private TitleBeanDao dao;

    public static TitleManager getInstance() {
        if (instance == null) {
            instance = new TitleManager();
        }
        return instance;
    }

    public TitleManager() {
        recommendTitles = new ArrayList<>();
        userTitles = new ArrayList<>();
    }

    public void deleteTitle(final int userId, final ApiObserver observer) {
        FriendApi.setFriendTitle(userId, "", new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                EventBus.getDefault().post(new FriendTitleClearEvent(userId));
                observer.onSuccess(data);
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }

    public List<TitleBean> getRecommendTitles() {
        return recommendTitles;
    }

    public List<TitleBean> getUserTitles() {
        return userTitles;
    }

    /**
     * Needs the DAO from loadTitles; the row id returned by insertOrReplace is stored on the bean
     * so later deletes can match the row.
     */
    private TitleBean buildTitle(int userId, String title) {
        TitleBean bean = new TitleBean();
        bean.setUserId(userId);
        bean.setTitle(title);
        bean.setId(dao.insertOrReplace(bean));
        return bean;
    }

    /**
     * On success, an entry with the same title is removed from database and list before the new
     * one goes to index 0, so a reused title moves to the front instead of duplicating; the break
     * right after remove stops iteration over the changed list. Example: with eight titles, a new
     * one makes nine and the last is deleted.
     */
    public void saveTitle(final int userId, final String title, final ApiObserver observer) {
        FriendApi.setFriendTitle(userId, title, new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        for (TitleBean item : userTitles) {
                            if (item.getTitle().equals(title)) {
                                dao.delete(item);
                                userTitles.remove(item);
                                break;
                            }
                        }
                        // Stored under the logged-in user's id, not the friend's userId.
                        userTitles.add(0, buildTitle(UserSession.getInstance().getUser().userId, title));
                        if (userTitles.size() > MAX_TITLES) {
                            dao.delete(userTitles.remove(userTitles.size() - 1));
                        }
                        EventBus.getDefault().post(new FriendTitleEvent(userId, title));
                        observer.onSuccess(data);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        observer.onApiError(e);
                    }
                }

        );
    }

    /**
     * Lists are appended to, not replaced. A server reply replaces the recommendation rows in one
     * transaction and saves its version for the next request; a null title list leaves no
     * recommendations.
     */
    public void loadTitles() {
        dao = DatabaseManager.getInstance().getDaoSession().getTitleBeanDao();
        userTitles.addAll(dao.queryRaw("where " + TitleBeanDao.Properties.UserId.columnName + "=" + UserSession.getInstance().getUser().userId));
        Collections.reverse(userTitles);
        recommendTitles.addAll(dao.queryRaw("where " + TitleBeanDao.Properties.UserId.columnName + "=0"));
        FriendApi.getFriendTitles(AppPrefs.getInstance().getInt("recommend_titles_version"),
                new ApiObserver<FriendTitleInfoBean>() {
                    @Override
                    public void onSuccess(FriendTitleInfoBean data) {
                        AppPrefs.getInstance().putInt("recommend_titles_version", data.getVersion());
                        dao.deleteInTx(recommendTitles);
                        recommendTitles.clear();
                        if (data.getTitles() != null) {
                            for (String item : data.getTitles()) {
                                recommendTitles.add(buildTitle(0, item));
                            }
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                    }
                }
        );
    }

    /**
     * Empties memory only; the database rows remain.
     */
    public void clearTitles() {
        recommendTitles.clear();
        userTitles.clear();
    }
}
