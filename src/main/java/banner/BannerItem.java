package banner;

/**
 * A message that a top banner view can show: banner views take it in handleMessage and show the
 * kinds of item they know (gift notices, noble and level changes).
 */
public interface BannerItem {
}
