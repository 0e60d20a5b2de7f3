/*
 * Runs room background music as an EventBus-registered singleton: a per-user song list stored
 * through greenDAO, an inner Playlist that chooses what LantaRenManager's PlayerEngine plays, and
 * posted PlayStatusEvent, PlaylistEvent and ProgressEvent updates. Add, remove and clear calls
 * write the database first and change Playlist only in the success callback. Playback goes through
 * Playlist into playCurrent, which loads the file, restarts the one-second progress ticker and
 * calls publishPlayingSong, where only the room owner also tells the server. ReloadEvent and
 * ExternMessage rebuild currentSong, and ReloadEvent also reloads the playlist from stored rows.
 */
package app.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.api2.RoomRequests;
import app.db.DatabaseManager;
import app.event.BoolEvent;
import app.event.StopPlaybackEvent;
import app.event.music.PlayStatusEvent;
import app.event.music.PlaylistEvent;
import app.event.music.ProgressEvent;
import roomevent.ReloadEvent;
import app.event.VolumeEvent;
import app.im.message.ExternMessage;
import app.net.subscriber.ApiObserver;
import app.player.PlayerEngine;
import app.session2.UserSession;
import app.util2.EventBusHelper;
import app.util2.LogUtil;
import app.util2.RxUtils;

import com.greendao.gen.SongInfoDao;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RoomMusicManager {
    /**
     * 未播放
     */
    public static final int STATUS_IDLE = 0;
    /**
     * 播放中
     */
    public static final int STATUS_PLAYING = 2;
    /**
     * 已暂停
     */
    public static final int STATUS_PAUSED = 1;
    /**
     * 顺序播放
     */
    public static final int MODE_ORDER = 0;
    /**
     * 随机播放
     */
    public static final int MODE_SHUFFLE = 1;
    /**
     * 单曲循环
     */
    public static final int MODE_REPEAT = 2;
    /**
     * 本地歌曲
     */
    public static final int STATE_LOCAL = 1001;
    /**
     * 网络歌曲
     */
    public static final int STATE_SERVER = 1002;
    /**
     * These three keys make up the JSON used by the playMusic payload, the room's music extern
     * text and ExternMessage; parsing treats each key as optional.
     */
    public static final String SONG_NAME_KEY = "song_name";
    public static final String TAG = "RoomMusicManager_";
    private static final String MUSIC_ID_KEY = "music_id";
    private static final String SINGER_KEY = "singer";
    private static RoomMusicManager instance;
    /**
     * Holds STATE_LOCAL or STATE_SERVER once set; it starts at 0, which matches neither, so
     * tickRunnable and replayOrPlay do nothing until something plays.
     */
    private int playType;
    /**
     * 当前播放的音乐
     */
    private SongInfo currentSong;
    /**
     * One of the STATUS_ values, copied into every PlayStatusEvent; startPlayback reloads the file
     * when this is STATUS_IDLE and otherwise resumes the engine in place.
     */
    private int playStatus;
    /**
     * Built with the no-argument constructor, so ticks run on the Looper of the thread that first
     * calls getInstance.
     */
    private Handler handler = new Handler();
    /**
     * Posts one ProgressEvent per second only while playType is STATE_SERVER; once playType
     * changes, the next run neither posts nor reschedules, ending the loop without stopTicker.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (playType == STATE_SERVER) {
                EventBus.getDefault().post(new ProgressEvent());
                // Reschedules itself, so only one pending copy must exist; startTicker removes
                // any pending copy before posting.
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * 播放列表
     */
    private Playlist playlist;

    private RoomMusicManager() {
        EventBusHelper.register(this);
        playlist = new Playlist();
    }

    /**
     * Queries synchronously on the calling thread and reports the rows, possibly empty; there is
     * no error path.
     */
    private void loadSongsFromDb(int userId, ApiObserver<List<SongInfo>> callback) {
        List<SongInfo> list = DatabaseManager.getInstance().getDaoSession().queryBuilder(SongInfo.class).where(SongInfoDao.Properties.UserId.eq(userId)).list();
        callback.onSuccess(list);
    }

    /**
     * Deletes the given row from the database; removeSong relies on this to take a song out
     * of the saved list.
     */
    private void deleteSongFromDb(SongInfo songInfo, ApiObserver callback) {
        DatabaseManager.getInstance().getDaoSession().delete(songInfo);
        callback.onSuccess(songInfo);
    }

    // 记录当前播放的歌曲，房主同时同步到服务器
    private void publishPlayingSong(SongInfo songInfo) {
        // Non-owners only record the song locally; both branches set the same state and post the
        // same event.
        if (!LantaRenManager.getInstance().isRoomOwner()) {
            currentSong = songInfo;
            playStatus = STATUS_PLAYING;
            playType = STATE_SERVER;
            EventBus.getDefault().post(new PlayStatusEvent(getCurrentSong(), playStatus, playType));
            return;
        }
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType2 = LantaRenManager.getInstance().getRoomType2();
        JSONObject object = new JSONObject();
        try {
            object.put(MUSIC_ID_KEY, songInfo.getId());
            object.put(SONG_NAME_KEY, "音乐");
            object.put(SINGER_KEY, songInfo.getSinger());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is not awaited and its result is ignored, so the state and event below
        // change at once even if the server call later fails.
        RoomRequests.playMusic(roomId, roomType2, 0, object.toString(), new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onSuccess(Object data) {

            }
        });
        currentSong = songInfo;
        playStatus = STATUS_PLAYING;
        playType = STATE_SERVER;
        EventBus.getDefault().post(new PlayStatusEvent(getCurrentSong(), playStatus, playType));
    }

    // 停止远程播放请求
    private void stopRemotePlayback() {
        // stopLocalMusic runs either way; the owner also asks the server to stop, without waiting
        // for the reply.
        if (!LantaRenManager.getInstance().isRoomOwner()) {
            stopLocalMusic();
            return;
        }
        RoomRequests.stopMusic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), new ApiObserver() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
        stopLocalMusic();
    }

    // 停止本地音乐播放
    public void stopLocalMusic() {
        LogUtil.d(TAG, "playAtmosphere：停止本地音乐：stopLocalMusic");
        // currentSong is cleared before the event is built, so the posted PlayStatusEvent carries
        // a null song and STATUS_IDLE.
        currentSong = null;
        playStatus = STATUS_IDLE;
        LantaRenManager.getInstance().getRtcEngineInstance().stop();
        EventBus.getDefault().post(new PlayStatusEvent(getCurrentSong(), playStatus, playType));
    }

    /**
     * Deletes the logged-in user's stored rows, then empties Playlist, which also stops playback,
     * before reporting success.
     */
    public void clearSongs(ApiObserver callback) {
        deleteSongsByUser(UserSession.getInstance().getUser().userId, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }

            @Override
            public void onSuccess(Object data) {
                playlist.clear();
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Deletes row by row on the calling thread and reports success with a new empty Object; a
     * database exception propagates instead.
     */
    private void deleteSongsByUser(int userId, ApiObserver callback) {
        List<SongInfo> list = DatabaseManager.getInstance().getDaoSession().queryBuilder(SongInfo.class).where(SongInfoDao.Properties.UserId.eq(userId)).list();
        for (SongInfo songInfo : list) {
            DatabaseManager.getInstance().getDaoSession().delete(songInfo);
        }
        callback.onSuccess(new Object());
    }

    public static RoomMusicManager getInstance() {
        if (instance == null) {
            instance = new RoomMusicManager();
        }
        return instance;
    }

    /**
     * Returns null when the room has no music extern text or it is not valid JSON; a missing key
     * leaves that field unset, so {"music_id":7} gives a song with id 7 and no name or singer.
     */
    private SongInfo parseMusicExtern() {
        if (!TextUtils.isEmpty(LantaRenManager.getInstance().getRoomInfo().getMusicExtern())) {
            try {
                JSONObject object = new JSONObject(LantaRenManager.getInstance().getRoomInfo().getMusicExtern());
                SongInfo songInfo = new SongInfo();
                if (object.has(MUSIC_ID_KEY)) {
                    songInfo.setId(object.getLong(MUSIC_ID_KEY));
                }
                if (object.has(SONG_NAME_KEY)) {
                    songInfo.setName(object.getString(SONG_NAME_KEY));
                }
                if (object.has(SINGER_KEY)) {
                    songInfo.setSinger(object.getString(SINGER_KEY));
                }
                return songInfo;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void loadUserPlaylist(ApiObserver<List<SongInfo>> callback) {
        loadSongsFromDb(UserSession.getInstance().getUser().userId, new ApiObserver<List<SongInfo>>() {
            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }

            @Override
            public void onSuccess(List<SongInfo> data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Runs on the main thread; currentSong is restored from room info, then replaceSongs swaps in
     * the stored songs and resets mode, index and playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadEvent event) {
        currentSong = parseMusicExtern();
        loadUserPlaylist(new ApiObserver<List<SongInfo>>() {
            @Override
            public void onApiError(ApiException e) {
                playlist.replaceSongs(new ArrayList<>());
            }

            @Override
            public void onSuccess(List<SongInfo> data) {
                playlist.replaceSongs(data);
            }
        });
    }

    /**
     * saveSongs sets each SongInfo's user id and row id in place, so the same objects added to
     * Playlist afterwards carry their new ids; Playlist is untouched if saving fails.
     */
    public void addSongs(List<SongInfo> songs, ApiObserver callback) {
        saveSongs(UserSession.getInstance().getUser().userId, songs, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                playlist.addSongs(songs);
                callback.onSuccess(data);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }

    /**
     * The inserts run inside an Observable handed to RxUtils.subscribeAsync, and the list is
     * emitted once, after every row has been inserted.
     */
    private void saveSongs(int userId, List<SongInfo> songInfos, ApiObserver callback) {
        RxUtils.subscribeAsync(callback, new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                for (SongInfo songInfo : songInfos) {
                    songInfo.setUserId(userId);
                    songInfo.setId(DatabaseManager.getInstance().getDaoSession().insert(songInfo));
                }
                emitter.onNext(songInfos);
            }
        });
    }

    /**
     * Unlike addSongs, the insert runs synchronously on the calling thread before the song joins
     * Playlist.
     */
    public void addSong(SongInfo songInfo, ApiObserver callback) {
        saveSingleSong(UserSession.getInstance().getUser().userId, songInfo, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                playlist.addSong(songInfo);
                callback.onSuccess(data);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }

    private void saveSingleSong(int userId, SongInfo songInfo, ApiObserver callback) {
        songInfo.setUserId(userId);
        songInfo.setId(DatabaseManager.getInstance().getDaoSession().insert(songInfo));
        callback.onSuccess(songInfo);
    }

    /**
     * Only halts the ticker and marks the status idle; the engine and Playlist.playing stay as
     * they are and no event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VolumeEvent event) {
        playlist.stopTicker();
        playStatus = STATUS_IDLE;
    }

    /**
     * true replays or advances only while Playlist is playing; false calls playNext, which returns
     * on an empty list and otherwise sets playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BoolEvent event) {
        if (event.value) {
            if (playlist.playing) {
                playlist.replayOrPlay();
            }
        } else {
            playlist.playNext();
        }
    }

    /**
     * Uses stopPlayback(true), so for a room owner the stop also reaches the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopPlaybackEvent event) {
        if (playlist.playing) {
            playlist.stopPlayback();
        }
    }

    public void playFromFile(String filePath, String fileName) {
        playlist.playFile(filePath, fileName);
    }

    public void replayOrPlay() {
        if (playlist != null) {
            playlist.replayOrPlay();
        }
    }

    /**
     * Playlist changes only after deleteSongFromDb, which runs synchronously, reports success.
     */
    public void removeSong(SongInfo songInfo, ApiObserver callback) {
        deleteSongFromDb(songInfo, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                if (playlist != null) {
                    playlist.removeSong(songInfo);
                }
                callback.onSuccess(data);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }

    /**
     * Applies the song info carried in the message: status becomes playing and a PlayStatusEvent
     * is posted; a JSON error leaves all state untouched because currentSong is assigned only
     * after every key is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExternMessage event) {
        if (!TextUtils.isEmpty(event.externMessage)) {
            SongInfo songInfo = new SongInfo();
            try {
                JSONObject object = new JSONObject(event.externMessage);
                if (object.has(MUSIC_ID_KEY)) {
                    songInfo.setId(object.getLong(MUSIC_ID_KEY));
                }
                if (object.has(SONG_NAME_KEY)) {
                    songInfo.setName(object.getString(SONG_NAME_KEY));
                }
                if (object.has(SINGER_KEY)) {
                    songInfo.setSinger(object.getString(SINGER_KEY));
                }
                currentSong = songInfo;
                // getId is null when music_id was absent: {"song_name":"x"} yields STATE_LOCAL,
                // while {"music_id":3} yields STATE_SERVER.
                if (songInfo.getId() == null) {
                    playType = STATE_LOCAL;
                } else {
                    playType = STATE_SERVER;
                }
                playStatus = STATUS_PLAYING;
                EventBus.getDefault().post(new PlayStatusEvent(getCurrentSong(), playStatus, playType));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public SongInfo getCurrentSong() {
        return currentSong;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public int getPlayType() {
        return playType;
    }

    /**
     * Returns the live Playlist, whose public fields callers can change directly.
     */
    public Playlist getPlaylist() {
        return playlist;
    }

    /**
     * Reads external audio through MediaStore sorted by title key, synchronously on the calling
     * thread, and always reports success, with an empty list when the query returns null.
     */
    public void loadLocalSongs(Context context, ApiObserver<List<SongInfo>> callback) {
        List<SongInfo> musicList = new ArrayList<>();
        SongInfo info;
        ContentResolver resolver = context.getContentResolver();
        // 获取所有歌曲
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                try {
                    info = new SongInfo();
                    String mime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    // A row is skipped only when all three hold: MIME audio/flac, a non-empty
                    // name, and ".flac" in the name; a file typed audio/flac but named song.mp3 is
                    // kept.
                    if (!("audio/flac".equals(mime) && !TextUtils.isEmpty(name) && name.contains(".flac"))) {
                        String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                        info.setName(name);
                        info.setSinger(artist);
                        info.setPath(path);
                        // Only files over 10,000 bytes are kept: a 10,000-byte file is dropped, a
                        // 10,001-byte file kept.
                        if (size > 1000 * 10) {
                            musicList.add(info);
                        }
                    }
                } catch (IllegalStateException e) {
                    // The row that threw is left out and the loop moves on to the next row.
                    LogUtil.e("解析音乐文件崩溃");
                }
            }
            cursor.close();
        }
        callback.onSuccess(musicList);
    }

    /**
     * Holds the song list and its play order; its methods keep currentIndex, order and queuePos in
     * step and drive the engine through playCurrent and the outer stop methods.
     */
    public class Playlist {
        /**
         * Indexes into songs in play sequence; in shuffle mode this is a random arrangement,
         * otherwise ascending.
         */
        public List<Integer> order;
        /**
         * Index into songs of the current song, -1 when none is chosen.
         */
        public int currentIndex = -1;
        public int mode;
        /**
         * Position in order of the current song, so playNext and playPrevious set currentIndex to
         * order.get(queuePos); -1 after clear until something sets it.
         */
        public int queuePos;
        /**
         * Playlist's own flag, separate from playStatus: the play methods set it, pausePlayback
         * and stopPlayback clear it.
         */
        public boolean playing;
        public List<SongInfo> songs;

        Playlist() {
            order = new ArrayList<>();
            songs = new ArrayList<>();
        }

        /**
         * Finds the song by equals and returns if it is absent; in shuffle mode its order entry is
         * moved to just after the previous queue position, otherwise the queue jumps to it.
         */
        public void playSong(SongInfo song) {
            int pos = songs.indexOf(song);
            if (songs.size() == 0 || pos < 0 || pos > songs.size() - 1) {
                return;
            }
            if (!playing) {
                playing = true;
            }
            currentIndex = pos;
            int orderIndex = order.indexOf(pos);
            // A song missing from order falls back to position 0.
            if (orderIndex == -1) {
                orderIndex = 0;
            }
            // Example: order [2,0,3,1], queuePos 0, choosing song 1 at orderIndex 3 makes queuePos
            // 1, removes index 3 and inserts at 1, giving [2,1,0,3]; the other entries keep their
            // relative order.
            if (mode == MODE_SHUFFLE) {
                queuePos++;
                if (queuePos < orderIndex) {
                    order.remove(orderIndex);
                    order.add(queuePos, new Integer(currentIndex));
                } else if (queuePos > orderIndex) {
                    order.remove(orderIndex);
                    queuePos--;
                    order.add(queuePos, new Integer(currentIndex));
                }
            } else {
                queuePos = orderIndex;
            }
            playCurrent();
        }

        // 播放当前音轨
        private void playCurrent() {
            // 保护性代码：确保集合不为null且索引有效
            if (songs == null || currentIndex < 0 || currentIndex >= songs.size()) {
                return;
            }
            // Loads the file into the engine, restarts the ticker, then passes the song to
            // publishPlayingSong, which records it as currentSong and posts the status event.
            playStatus = STATUS_PLAYING;
            LantaRenManager.getInstance().getRtcEngineInstance().load(songs.get(currentIndex).getPath());
            startTicker();
            publishPlayingSong(songs.get(currentIndex));
        }

        private void stopTicker() {
            RoomMusicManager.this.stopTicker();
        }

        /**
         * 停止播放
         */
        public void stopPlayback() {
            stopPlayback(true);
        }

        /**
         * false stops only the local engine and state; true also lets the room owner stop playback
         * on the server.
         */
        public void stopPlayback(boolean isRequestServer) {
            LogUtil.d(TAG, "playAtmosphere：停止播放：isRequestServer:" + isRequestServer);
            playing = false;
            if (isRequestServer) {
                stopRemotePlayback();
            } else {
                stopLocalMusic();
            }
        }

        /**
         * 播放上一首
         */
        public void playPrevious() {
            if (songs.size() == 0) {
                return;
            }
            if (!playing) {
                playing = true;
            }
            // Wraps backwards: with four entries and queuePos 0, the previous song is order[3].
            if (--queuePos < 0) {
                queuePos = order.size() - 1;
            }
            currentIndex = order.get(queuePos);
            playCurrent();
        }

        /**
         * 播放下一首
         */
        public void playNext() {
            if (songs.size() == 0) {
                return;
            }
            if (!playing) {
                playing = true;
            }
            // Wraps forward: with four entries and queuePos 3, next plays order[0]; mode is not
            // consulted, so REPEAT moves on here too.
            if (++queuePos >= order.size()) {
                queuePos = 0;
            }
            currentIndex = order.get(queuePos);
            playCurrent();
        }

        public void pausePlayback() {
            LogUtil.d(TAG, "playAtmosphere：暂停");
            // Pauses rather than stops the engine, so startPlayback can resume from STATUS_PAUSED.
            if (playing && songs.size() != 0) {
                LantaRenManager.getInstance().getRtcEngineInstance().pause();
                stopTicker();
                playing = false;
                playStatus = STATUS_PAUSED;
                EventBus.getDefault().post(new PlayStatusEvent(getCurrentSong(), playStatus, playType));
            }
        }

        public void startPlayback() {
            // Groups as (server and playing) or empty: a running server song or an empty list
            // makes this a no-op.
            if (playType == STATE_SERVER && playing || songs.size() == 0) {
                return;
            }
            // -1 remains after clear when songs are added later; it is moved to the first queue
            // entry.
            if (queuePos == -1) {
                queuePos = 0;
            }
            playing = true;
            // A running engine or non-server play type reloads the queued song from the start;
            // otherwise an idle status reloads it and a paused one resumes in place.
            if (LantaRenManager.getInstance().getRtcEngineInstance().isPlaying() || playType != STATE_SERVER) {
                currentIndex = order.get(queuePos);
                playCurrent();
            } else {
                if (playStatus == STATUS_IDLE) {
                    currentIndex = order.get(queuePos);
                    playCurrent();
                } else {
                    playStatus = STATUS_PLAYING;
                    LantaRenManager.getInstance().getRtcEngineInstance().start();
                    startTicker();
                    playType = STATE_SERVER;
                    EventBus.getDefault().post(new PlayStatusEvent(getCurrentSong(), playStatus, playType));
                }
            }
        }

        public void seekTo(long seekTo) {
            PlayerEngine engine = LantaRenManager.getInstance().getRtcEngineInstance();
            if (engine != null) {
                engine.seekTo(seekTo);
            }
        }

        public void setVolume(int volume) {
            PlayerEngine engine = LantaRenManager.getInstance().getRtcEngineInstance();
            if (engine != null) {
                engine.setVolume(volume);
            }
        }

        /**
         * Cycles ORDER, SHUFFLE, REPEAT and back; rebuildOrder then reshuffles or restores
         * ascending order and realigns queuePos to the current song.
         */
        public void toggleMode() {
            if (mode == MODE_ORDER) {
                mode = MODE_SHUFFLE;
            } else if (mode == MODE_SHUFFLE) {
                mode = MODE_REPEAT;
            } else {
                mode = MODE_ORDER;
            }
            rebuildOrder();
            EventBus.getDefault().post(new PlayStatusEvent(getCurrentSong(), playStatus, playType));
        }

        public long getPlayerPosition() {
            PlayerEngine engine = LantaRenManager.getInstance().getRtcEngineInstance();
            if (engine != null) {
                return engine.getPosition();
            }
            return 0L;
        }

        public int getCurrentIndex() {
            return currentIndex;
        }

        public long getPlayerDuration() {
            PlayerEngine engine = LantaRenManager.getInstance().getRtcEngineInstance();
            if (engine != null) {
                return engine.getDuration();
            }
            return 0L;
        }

        public int getMode() {
            return mode;
        }

        public List<SongInfo> getSongs() {
            return songs;
        }

        public int getVolume() {
            PlayerEngine engine = LantaRenManager.getInstance().getRtcEngineInstance();
            if (engine != null) {
                return engine.getVolume();
            }
            // 50 is reported when there is no engine.
            return 50;
        }

        public boolean isPlaying() {
            return playing;
        }

        // 添加单曲
        private void addSong(SongInfo songInfo) {
            songs.add(songInfo);
            Random random = new Random();
            // In shuffle mode the new index goes at a random position in [0, size), never after
            // the last entry; inserting at or before queuePos bumps it so it still names the same
            // song, e.g. order [1,0], queuePos 1, insert at 0 gives [2,1,0] and queuePos 2.
            if (mode == MODE_SHUFFLE && order.size() > 0) {
                int pos = random.nextInt(order.size());
                order.add(pos, songs.size() - 1);
                if (pos <= queuePos) {
                    queuePos++;
                }
            } else {
                order.add(songs.size() - 1);
            }
            notifyPlaylistChanged();
        }

        // 添加多首
        private void addSongs(List<SongInfo> songInfoList) {
            for (SongInfo songInfo : songInfoList) {
                songs.add(songInfo);
                Random random = new Random();
                if (mode == MODE_SHUFFLE) {
                    int pos = 0;
                    if (order.size() > 0) {
                        pos = random.nextInt(order.size());
                    }
                    order.add(pos, songs.size() - 1);
                    // order.size() > 1 skips the bump when the entry was the first in an empty
                    // order.
                    if (order.size() > 1 && pos <= queuePos) {
                        queuePos++;
                    }
                } else {
                    order.add(songs.size() - 1);
                }
            }
            notifyPlaylistChanged();
        }

        private void removeSong(SongInfo songInfo) {
            int pos = songs.indexOf(songInfo);
            // Removing the only song clears everything instead.
            if (pos >= 0 && songs.size() == 1) {
                clear();
                return;
            }
            songs.remove(songInfo);
            int orderPos = order.indexOf(new Integer(pos));
            // Removes by value, not by position; the loop then lowers every index above pos so
            // entries still match songs after the shift.
            order.remove(new Integer(pos));
            // 重新矫正播放顺序
            for (int i = 0; i < order.size(); i++) {
                if (order.get(i) > pos) {
                    order.set(i, order.get(i) - 1);
                }
            }
            // If the removed entry sat at or before the queue position, queuePos steps back,
            // wrapping to the end.
            if (orderPos <= queuePos) {
                queuePos--;
                if (queuePos < 0) {
                    queuePos = order.size() - 1;
                }
            }
            // 在正在播放中的歌曲被删除
            if (currentIndex == pos) {
                if (LantaRenManager.getInstance().getRtcEngineInstance().isPlaying()) {
                    LantaRenManager.getInstance().getRtcEngineInstance().stop();
                }
                // Example: order [0,1,2], queuePos 1, song 1 current; removal gives order [0,1]
                // and queuePos 0, and playNext moves to queuePos 1, the song formerly at index 2.
                playNext();
            } else if (currentIndex > pos) {
                // Songs after the removed one shift down one index, so currentIndex follows its
                // song.
                currentIndex--;
            }
            notifyPlaylistChanged();
        }

        // 清除
        private void clear() {
            songs.clear();
            // Engine playback is only stopped when the playlist was playing.
            currentIndex = -1;
            order.clear();
            queuePos = -1;
            if (playing) {
                playing = false;
                if (LantaRenManager.getInstance().getRtcEngineInstance().isPlaying()) {
                    LantaRenManager.getInstance().getRtcEngineInstance().stop();
                    stopTicker();
                }
            }
            // Runs whether or not the list was playing; through stopLocalMusic it stops the
            // engine, clears currentSong and posts an idle event, and for the owner it also tells
            // the server.
            stopRemotePlayback();
            notifyPlaylistChanged();
        }

        /**
         * The parameter shadows the field: this.songs is the field, and the given list is copied
         * in rather than kept.
         */
        private void replaceSongs(List<SongInfo> songs) {
            mode = MODE_ORDER;
            currentIndex = -1;
            playing = false;
            queuePos = -1;
            this.songs.clear();
            this.songs.addAll(songs);
            // With currentIndex -1, rebuildOrder sets queuePos to 0 for a non-empty list; an empty
            // list leaves it at -1.
            rebuildOrder();
            notifyPlaylistChanged();
        }

        // 重置播放顺序
        private void rebuildOrder() {
            order.clear();
            if (this.songs == null || this.songs.size() == 0) {
                return;
            }
            List<Integer> randoms = new ArrayList<>();
            for (int i = 0; i < this.songs.size(); i++) {
                randoms.add(i);
            }
            // Shuffle draws each remaining index at random until none is left, giving a random
            // arrangement of 0..n-1.
            if (mode == MODE_SHUFFLE) {
                Random random = new Random();
                while (randoms.size() > 0) {
                    order.add(randoms.remove(random.nextInt(randoms.size())));
                }
            } else {
                order.addAll(randoms);
            }
            // queuePos follows the current song to its new place, e.g. currentIndex 2 in [1,2,0]
            // gives 1; with no current song it starts at 0.
            if (currentIndex >= 0) {
                queuePos = order.indexOf(currentIndex);
            } else {
                queuePos = 0;
            }
        }

        /**
         * 播放本地音乐
         */
        public void playFile(String path, String name) {
            LogUtil.d(TAG, "playAtmosphere：用户操作：播放氛围");
            // Plays a file outside the song list: it bypasses playCurrent and the ticker, sends
            // playMusic with only the name whatever the room role, and leaves currentSong
            // unchanged, so the event's song is built here.
            playing = true;
            LantaRenManager.getInstance().getRtcEngineInstance().load(path);
            int roomId = LantaRenManager.getInstance().getRoomId();
            int roomType2 = LantaRenManager.getInstance().getRoomType2();
            JSONObject object = new JSONObject();
            try {
                object.put(SONG_NAME_KEY, name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RoomRequests.playMusic(roomId, roomType2, 0, object.toString(), new ApiObserver() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onApiError(ApiException e) {

                }
            });
            playStatus = STATUS_PLAYING;
            SongInfo songInfo = new SongInfo();
            songInfo.setName(name);
            songInfo.setPath(path);
            // playType is set to STATE_LOCAL inside the argument list, before the event is built,
            // so the event already carries it.
            EventBus.getDefault().post(new PlayStatusEvent(songInfo, playStatus, playType = STATE_LOCAL));
        }

        private void replayOrPlay() {
            // REPEAT replays the server song and other modes advance; local files always replay,
            // and an unset playType does nothing.
            if (playType == STATE_SERVER) {
                if (mode == MODE_REPEAT) {
                    LantaRenManager.getInstance().getRtcEngineInstance().replay();
                } else {
                    playNext();
                }
            } else if (playType == STATE_LOCAL) {
                LantaRenManager.getInstance().getRtcEngineInstance().replay();
            }
        }
    }

    private void startTicker() {
        // Removing first keeps a single pending tick; the first ProgressEvent comes one second
        // after start.
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, 1000);
    }

    private void stopTicker() {
        handler.removeCallbacks(tickRunnable);
    }

    public void onIdle() {
    }

    private void notifyPlaylistChanged() {
        EventBus.getDefault().post(new PlaylistEvent());
    }
}
