/*
 * Holds one noble level's display data: name, score, level number, file paths for its images and
 * animations, and colors read from the level's JSON color file. The config constructor derives
 * every path from one resource name through UserLevelUtils.buildResourcePath and then reads the
 * colors. The no-argument constructor leaves every string empty, to be filled by setters.
 * getNickColor, getRoomNotifyColor and getMicNickColors read the file again whenever
 * roomNotifyColor is empty, so colors can appear once the file is readable without rebuilding the
 * object. The remaining getters return stored values only.
 */
package app.level.resource;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.lorvovex.voicefun.common.bean.LevelItemBean;

import java.util.HashMap;

import app.level.UserLevelUtils;
import app.util2.GsonUtils;

public class NobleLevel {
  /**
   * Only the config constructor sets this; no setter exists for it.
   */
  private String levelResource = "";

  private String levelName = "";

  private String upgradeAnim = "";

  private String nameplatePng = "";
  private String nameplateAnim = "";

  private String micNameplatePng = "";
  private String micNameplateAnim = "";

  private String userCardBgPng = "";
  private String userCardManagerPng = "";
  private String userCardBorderPng = "";
  private String userCardTopPng = "";
  private String userCardTopAnim = "";
  private String userCardBottomPng = "";
  private String userCardBottomAnim = "";

  private String joinRoomTrackAnim = "";

  private String upgradeBannerPng = "";
  private String upgradeBannerAnim = "";

  private String giftLockPng = "";

  /**
   * Colors are kept as strings from the JSON map. They stay empty until loadColors finds a
   * non-empty map, and a key missing from that map sets the field to null.
   */
  private String nickColor = "";
  private String micNickColorStart = "";
  private String micNickColorEnd = "";
  private String roomNotifyColor = "";

  private int levelScore;
  private int level;

  public NobleLevel() {
  }

  /**
   * Copies name, score and level first; levelResource must be set before the paths are built and
   * before loadColors reads the color file.
   */
  public NobleLevel(LevelItemBean.LevelContentBean levelData) {
    levelName = levelData.levelName;
    levelScore = levelData.levelScore;
    level = levelData.level;

    levelResource = levelData.levelResource;

    nameplatePng = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.nameplatePngFile);
    nameplateAnim = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.nameplateAnimFile);

    micNameplatePng = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.micNameplatePngFile);
    micNameplateAnim = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.micNameplateAnimFile);

    userCardBgPng = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.userCardBgPngFile);
    userCardManagerPng = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.userCardManagerPngFile);
    userCardBorderPng = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.userCardBorderPngFile);
    userCardTopPng = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.userCardTopPngFile);
    userCardTopAnim = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.userCardTopAnimFile);
    userCardBottomPng = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.userCardBottomPngFile);
    userCardBottomAnim = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.userCardBottomAnimFile);

    joinRoomTrackAnim = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.joinRoomTrackAnimFile);
    upgradeAnim = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.upgradeAnimFile);
    upgradeBannerAnim = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.upgradeBannerAnimFile);
    upgradeBannerPng = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.upgradeBannerPngFile);
    giftLockPng = UserLevelUtils.buildResourcePath(levelResource, ResourceFiles.giftLockPngFile);

    // Colors are read eagerly here; the lazy getters read again later only while roomNotifyColor
    // is still empty.
    loadColors();
  }

  // Reads the level's color.txt (JSON) and fills the color fields.
  private void loadColors() {
    // Null when the file cannot be read.
    String data = ResourceFiles.readColorFile(levelResource);
    // Malformed JSON is caught and ignored, leaving the color fields as they were.
    try {
      HashMap map = GsonUtils.fromJson(data, HashMap.class);
      // An empty or null map leaves every color field unchanged.
      if (map != null && map.size() > 0) {
        nickColor = (String) map.get(ResourceFiles.nickColorKey);
        micNickColorStart = (String) map.get(ResourceFiles.micNickColorStartKey);
        micNickColorEnd = (String) map.get(ResourceFiles.micNickColorEndKey);
        roomNotifyColor = (String) map.get(ResourceFiles.roomNotifyColorKey);
      }
    } catch (JsonSyntaxException e) {

    }
  }

  public void setJoinRoomTrackAnim(String joinRoomTrackAnim) {
    this.joinRoomTrackAnim = joinRoomTrackAnim;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setLevelScore(int levelScore) {
    this.levelScore = levelScore;
  }

  public void setMicNameplateAnim(String micNameplateAnim) {
    this.micNameplateAnim = micNameplateAnim;
  }

  public void setMicNameplatePng(String micNameplatePng) {
    this.micNameplatePng = micNameplatePng;
  }

  public void setMicNickColorEnd(String micNickColorEnd) {
    this.micNickColorEnd = micNickColorEnd;
  }

  public void setMicNickColorStart(String micNickColorStart) {
    this.micNickColorStart = micNickColorStart;
  }

  public void setNameplateAnim(String nameplateAnim) {
    this.nameplateAnim = nameplateAnim;
  }

  public void setNameplatePng(String nameplatePng) {
    this.nameplatePng = nameplatePng;
  }

  public void setNickColor(String nickColor) {
    this.nickColor = nickColor;
  }

  public void setLevelName(String nobleName) {
    this.levelName = nobleName;
  }

  public void setRoomNotifyColor(String roomNotifyColor) {
    this.roomNotifyColor = roomNotifyColor;
  }

  public void setUpgradeAnim(String upgradeAnim) {
    this.upgradeAnim = upgradeAnim;
  }

  public void setUpgradeBannerAnim(String upgradeBannerAnim) {
    this.upgradeBannerAnim = upgradeBannerAnim;
  }

  public void setUpgradeBannerPng(String upgradeBannerPng) {
    this.upgradeBannerPng = upgradeBannerPng;
  }

  public void setUserCardBgPng(String userCardBgPng) {
    this.userCardBgPng = userCardBgPng;
  }

  public void setUserCardBorderPng(String userCardBorderPng) {
    this.userCardBorderPng = userCardBorderPng;
  }

  public void setUserCardBottomAnim(String userCardBottomAnim) {
    this.userCardBottomAnim = userCardBottomAnim;
  }

  public void setUserCardBottomPng(String userCardBottomPng) {
    this.userCardBottomPng = userCardBottomPng;
  }

  public void setUserCardManagerPng(String userCardManagerPng) {
    this.userCardManagerPng = userCardManagerPng;
  }

  public void setUserCardTopAnim(String userCardTopAnim) {
    this.userCardTopAnim = userCardTopAnim;
  }

  public void setUserCardTopPng(String userCardTopPng) {
    this.userCardTopPng = userCardTopPng;
  }

  public String getGiftLockPng() {
    return giftLockPng;
  }

  public String getJoinRoomTrackAnim() {
    return joinRoomTrackAnim;
  }

  public int getLevel() {
    return level;
  }

  public int getLevelScore() {
    return levelScore;
  }

  public String getMicNameplateAnim() {
    return micNameplateAnim;
  }

  public String getMicNameplatePng() {
    return micNameplatePng;
  }

  /**
   * The reload is keyed on roomNotifyColor, not on the two mic colors, so once roomNotifyColor is
   * set the start and end colors are returned as they are, even if empty.
   */
  public String[] getMicNickColors() {
    if (TextUtils.isEmpty(roomNotifyColor)) {
      loadColors();
    }
    // Returns a new two-element array each call: the start color first, the end color second.
    return new String[] { micNickColorStart, micNickColorEnd };
  }

  /**
   * This plain accessor, unlike getMicNickColors, never triggers a reload.
   */
  public String getMicNickColorEnd() {
    return micNickColorEnd;
  }

  public String getMicNickColorStart() {
    return micNickColorStart;
  }

  public String getNameplateAnim() {
    return nameplateAnim;
  }

  public String getNameplatePng() {
    return nameplatePng;
  }

  public String getNickColor() {
    // Same lazy reload rule as getMicNickColors, keyed on roomNotifyColor.
    if (TextUtils.isEmpty(roomNotifyColor)) {
      loadColors();
    }
    return nickColor;
  }

  public String getLevelName() {
    return levelName;
  }

  public String getRoomNotifyColor() {
    // While this stays empty, each call reads the file again, so a level whose file lacks this key
    // rereads it on every call.
    if (TextUtils.isEmpty(roomNotifyColor)) {
      loadColors();
    }
    return roomNotifyColor;
  }

  public String getUpgradeAnim() {
    return upgradeAnim;
  }

  public String getUpgradeBannerAnim() {
    return upgradeBannerAnim;
  }

  public String getUpgradeBannerPng() {
    return upgradeBannerPng;
  }

  public String getUserCardBgPng() {
    return userCardBgPng;
  }

  public String getUserCardBorderPng() {
    return userCardBorderPng;
  }

  public String getUserCardBottomAnim() {
    return userCardBottomAnim;
  }

  public String getUserCardBottomPng() {
    return userCardBottomPng;
  }

  public String getUserCardManagerPng() {
    return userCardManagerPng;
  }

  public String getUserCardTopAnim() {
    return userCardTopAnim;
  }

  public String getUserCardTopPng() {
    return userCardTopPng;
  }

  public void setGiftLockPng(String giftLockPng) {
    this.giftLockPng = giftLockPng;
  }
}
