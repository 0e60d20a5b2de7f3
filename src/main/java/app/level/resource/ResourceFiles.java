/*
 * Names the files and color keys that make up a level's resource folder, and reads that folder's
 * color.txt from the level directory. NobleLevel joins the public static file names with a
 * resource name to build paths, and the key fields name the entries of the color JSON.
 */
package app.level.resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.config2.StaticResourceManager;
import app.util2.PathUtils;

public class ResourceFiles {
  /**
   * These fields are non-final statics, so changing one affects every NobleLevel built afterward.
   */
  public static String upgradeAnimFile = "upgrade.pag";

  public static String nameplatePngFile = "nameplate.png";

  public static String nameplateAnimFile = "nameplate.pag";

  public static String micNameplatePngFile = "mic_nameplate.png";

  public static String micNameplateAnimFile = "mic_nameplate.pag";

  public static String userCardBgPngFile = "user_card_bg.png";

  public static String userCardManagerPngFile = "user_card_manager.png";

  public static String userCardBorderPngFile = "user_card_border.png";

  public static String userCardTopPngFile = "user_card_top.png";
  public static String userCardTopAnimFile = "user_card_top.pag";

  public static String userCardBottomPngFile = "user_card_bottom.png";
  public static String userCardBottomAnimFile = "user_card_bottom.pag";

  public static String joinRoomTrackAnimFile = "join_room_track.pag";

  public static String upgradeBannerPngFile = "noble_upgrade_banner_bg.png";
  public static String upgradeBannerAnimFile = "noble_upgrade_banner_bg.pag";

  public static String giftLockPngFile = "gift_lock.png";

  /**
   * Keys that NobleLevel.loadColors looks up in the map parsed from color.txt.
   */
  public static String nickColorKey = "nick_color";
  public static String roomNotifyColorKey = "room_notify_color";
  public static String micNickColorStartKey = "mic_nick_color_start";
  public static String micNickColorEndKey = "mic_nick_color_end";

  // Returns the content of the resource's color.txt, or null if it cannot be read.
  public static String readColorFile(String goodsResourceAnim) {
    // The folder name comes from StaticResourceManager, so the file read is <level dir>/<base
    // name>/color.txt.
    String configBaseName = StaticResourceManager.getInstance().getResourceBaseName(goodsResourceAnim);
    String colorFileName = configBaseName + File.separator + "color.txt";
    File configFile = new File(PathUtils.getLevelDir(), colorFileName);

    // The buffer is sized from File.length, which is 0 for a missing file. Opening that file then
    // throws FileNotFoundException, an IOException, so the method returns null.
    byte[] bytes = new byte[(int) configFile.length()];
    try {
      FileInputStream fileInputStream = new FileInputStream(configFile);
      fileInputStream.read(bytes);
      fileInputStream.close();
      // The bytes read are decoded as UTF-8.
      return new String(bytes, StandardCharsets.UTF_8);
    } catch (IOException e) {
      return null;
    }
  }
}
