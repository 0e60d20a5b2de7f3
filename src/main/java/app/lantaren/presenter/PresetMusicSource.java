/*
 * Supplies a fixed list of atmosphere tracks and forwards playback controls to the
 * RoomMusicManager singleton. getPresetMusics builds eight AtmosphereItem entries in a fixed
 * order, each with a title, an icon resource and a remote URL. An entry gets state 2 when a file
 * with the URL's file name already exists in the atmosphere directory. The list is rebuilt on
 * every call, so these marks reflect the disk at the moment of the call. Volume, file playback and
 * stop keep no state in this class and go straight to the manager.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.R;

import app.manager.RoomMusicManager;

import app.room.panel.AtmosphereFragment;

import app.util2.PathUtils;
import app.util2.UriUtils;

import app.lantaren.contract.PresetMusicContract;

import presenter3.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PresetMusicSource extends BasePresenter implements PresetMusicContract.Source {

    @Override
    public List<AtmosphereFragment.AtmosphereItem> getPresetMusics() {
        // A new ArrayList is made on each call, so a caller can change the returned list without
        // affecting later calls.
        List<AtmosphereFragment.AtmosphereItem> musicList = new ArrayList<>();

        AtmosphereFragment.AtmosphereItem weiluyehua = new AtmosphereFragment.AtmosphereItem();
        weiluyehua.title = "围炉夜话";
        weiluyehua.iconResId = R.mipmap.ic_weiluyehua;
        weiluyehua.url = "http://media.example/music/weiluyehua.mp3";
        // The local path is the atmosphere directory, a slash, and the name UriUtils takes from
        // the URL. A downloaded track is only detected if it was saved under exactly that name.
        File weiluyehuaFile = new File(PathUtils.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(weiluyehua.url));
        // When no file exists, state keeps whatever default AtmosphereItem gives it.
        if (weiluyehuaFile.exists()) {
            weiluyehua.state = 2;
        }
        musicList.add(weiluyehua);

        AtmosphereFragment.AtmosphereItem jiejiaokafei = new AtmosphereFragment.AtmosphereItem();
        jiejiaokafei.title = "街角咖啡";
        jiejiaokafei.iconResId = R.mipmap.ic_jiejiaokafei;
        jiejiaokafei.url = "http://media.example/music/jiejiaokafei.mp3";
        // The File variable declared here is reused for the remaining six entries. Each check
        // builds a fresh path before testing it, so no result carries over from the entry before.
        File file = new File(PathUtils.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(jiejiaokafei.url));
        if (file.exists()) {
            jiejiaokafei.state = 2;
        }
        musicList.add(jiejiaokafei);

        AtmosphereFragment.AtmosphereItem shenhaitanxian = new AtmosphereFragment.AtmosphereItem();
        shenhaitanxian.title = "深海探险";
        shenhaitanxian.iconResId = R.mipmap.ic_shenhaitanxian;
        shenhaitanxian.url = "http://media.example/music/shenhaimitan.mp3";
        file = new File(PathUtils.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(shenhaitanxian.url));
        if (file.exists()) {
            shenhaitanxian.state = 2;
        }
        musicList.add(shenhaitanxian);

        AtmosphereFragment.AtmosphereItem linzhongxiaoyu = new AtmosphereFragment.AtmosphereItem();
        linzhongxiaoyu.title = "林中小屋";
        linzhongxiaoyu.iconResId = R.mipmap.ic_linzhongxiaowu;
        linzhongxiaoyu.url = "http://media.example/music/linzhongxiaowu.mp3";
        file = new File(PathUtils.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(linzhongxiaoyu.url));
        if (file.exists()) {
            linzhongxiaoyu.state = 2;
        }
        musicList.add(linzhongxiaoyu);

        AtmosphereFragment.AtmosphereItem xiayegushi = new AtmosphereFragment.AtmosphereItem();
        xiayegushi.title = "夏夜故事";
        xiayegushi.iconResId = R.mipmap.ic_xiayegushi;
        xiayegushi.url = "http://media.example/music/xiayegushi.mp3";
        file = new File(PathUtils.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(xiayegushi.url));
        if (file.exists()) {
            xiayegushi.state = 2;
        }
        musicList.add(xiayegushi);

        AtmosphereFragment.AtmosphereItem yuyizhixia = new AtmosphereFragment.AtmosphereItem();
        yuyizhixia.title = "雨一直下";
        yuyizhixia.iconResId = R.mipmap.ic_yuyizhixia;
        yuyizhixia.url = "http://media.example/music/yuyizhixia.mp3";
        file = new File(PathUtils.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(yuyizhixia.url));
        if (file.exists()) {
            yuyizhixia.state = 2;
        }
        musicList.add(yuyizhixia);

        AtmosphereFragment.AtmosphereItem guixianglvtu = new AtmosphereFragment.AtmosphereItem();
        guixianglvtu.title = "归乡旅途";
        guixianglvtu.iconResId = R.mipmap.ic_guixianglvtu;
        guixianglvtu.url = "http://media.example/music/guixianglvtu.mp3";
        file = new File(PathUtils.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(guixianglvtu.url));
        if (file.exists()) {
            guixianglvtu.state = 2;
        }
        musicList.add(guixianglvtu);

        AtmosphereFragment.AtmosphereItem shatanmanzu = new AtmosphereFragment.AtmosphereItem();
        shatanmanzu.title = "惬意沙滩";
        shatanmanzu.iconResId = R.mipmap.ic_qieyishatan;
        shatanmanzu.url = "http://media.example/music/shatanmanzu.mp3";
        file = new File(PathUtils.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(shatanmanzu.url));
        if (file.exists()) {
            shatanmanzu.state = 2;
        }
        musicList.add(shatanmanzu);

        // The order in which entries were added is the order callers receive.
        return musicList;
    }

    @Override
    public void setVolume(int volume) {
        // Volume is set on the manager's playlist object, not on the manager itself.
        RoomMusicManager.getInstance().getPlaylist().setVolume(volume);
    }

    @Override
    public void playFromFile(String path, String name) {
        // The path and name are passed through without checking that the file exists.
        RoomMusicManager.getInstance().playFromFile(path, name);
    }

    @Override
    public void stop() {
        RoomMusicManager.getInstance().stopLocalMusic();
    }
}
