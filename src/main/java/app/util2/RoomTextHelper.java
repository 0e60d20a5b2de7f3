/*
 * Static helpers for room text and user display. They insert colored tagged text into an
 * AitEditText while recording its range, strip reply prefixes, bind clickable rich text, fill
 * avatar and nickname views, and show relative times. stripReplyPrefix and bindRichText both first
 * restore nicknames through AtMentionUtil with the caller's selected-user map.
 */
package app.util2;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.publish.bean.FormatRangBean;
import com.lorvovex.voicefun.common.publish.text.AitEditText;
import com.lorvovex.voicefun.common.views.SexImageView;
import com.lorvovex.voicefun.userCenter.activity.UserDetailActivity;
import com.lorvovex.voicefun.userCenter.bean.ActiveUserBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.image.ImageLoader;
import app.text.ait.AtMentionUtil;
import app.text.ait.ClickableMovementMethod;
import app.ui.listener.StyledText;
import image.ImageUrlUtils;
import launcher.ActivityLauncher;

/**
 * 房间文本格式化辅助类
 */
public class RoomTextHelper {
    /**
     * Inserts at the cursor start without replacing a selection. The colored span covers only the
     * shown text and not the trailing space: "abc" inserted at 4 is colored from 4 to 7, and the
     * space sits at 7. The recorded range keeps the upload text, so what is sent can differ from
     * what is shown.
     */
    public static void insertFormatText(AitEditText editText, StyledText data) {
        if (data == null) {
            return;
        }
        // Exceptions are printed and swallowed, and any step already done, such as the insert,
        // stays in place.
        try {
            String show = data.showText();
            String upload = data.uploadFormatText();
            int color = data.color();

            Editable text = editText.getText();
            int start = editText.getSelectionStart();
            int end = start + show.length();
            text.insert(start, show + " ");
            text.setSpan(new ForegroundColorSpan(color), start, end, 33);

            FormatRangBean mToolBean = new FormatRangBean(start, end);
            mToolBean.setUploadFormatText(upload);
            mToolBean.setData(data);
            editText.ranges.add(mToolBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text after the last matching reply or comment tag. If nothing matches, i stays 0
     * and the whole restored text comes back. For example, '<voicefun x
     * class="reply">A</voicefun>hi' gives "hi".
     */
    public static String stripReplyPrefix(String show, HashMap<String, ActiveUserBean> selected) {
        // 回复等文字前缀
        Pattern pattern = Pattern.compile("(<voicefun)(.+?)(class=\"(reply|comment)\")(.*?)(</voicefun>)");
        show = AtMentionUtil.restoreNicknames(show, selected);
        Matcher matcher = pattern.matcher(show);
        int i = 0;
        while (matcher.find()) {
            i = matcher.end();
        }
        return show.substring(i);
    }

    /**
     * Focus, click and long-click on the view are turned off, and touches go to
     * ClickableMovementMethod so the spans react. A user click opens the detail page only when a
     * launcher is given, and image clicks do nothing. onDismiss forwards to the view's own click
     * listener if one is set.
     */
    public static void bindRichText(Activity activity, TextView textView, String show, ActivityLauncher launcher, HashMap<String, ActiveUserBean> selected) {
        show = AtMentionUtil.restoreNicknames(show, selected);
        textView.setMovementMethod(ClickableMovementMethod.getInstance());
        textView.setOnTouchListener(ClickableMovementMethod.getInstance());
        textView.setFocusable(false);
        textView.setClickable(false);
        textView.setLongClickable(false);
        AtMentionUtil.showContentWithColor(activity, textView, show, "#00B51C", new AtMentionUtil.OnAitClickListener() {
            @Override
            public void onUserClick(String url, String uid, String clazz) {
                if (launcher != null) {
                    // 查看用户信息
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_PAGE_TYPE", 11536);
                    bundle.putString("DATA_USER_ID", uid);
                    launcher.startActivity(UserDetailActivity.class, bundle);
                }
            }

            @Override
            public void onImageClick(String url) {

            }

            @Override
            public void onDismiss() {
                if (textView.hasOnClickListeners()) {
                    textView.performClick();
                }
            }
        });
    }

    /**
     * mAllUserData must be non-null. When userId is absent, both defaults apply and the sex view
     * is left unchanged.
     */
    public static void bindUserHeadAndNick(ImageView imgHead, TextView textView, SexImageView sexImageView, HashMap<String, ActiveUserBean> mAllUserData, String userId) {
        // Any value that was not set falls back to a default.
        boolean headSet = false, nickSet = false;
        ActiveUserBean userBean = mAllUserData.get(userId);
        if (userBean != null) {
            String headPic = userBean.getHeadPic();
            if (!TextUtils.isEmpty(headPic)) {
                ImageLoader.loadWithDefault(imgHead.getContext(), imgHead, ImageUrlUtils.convert(headPic), R.mipmap.ic_pic_default_oval);
                headSet = true;
            }
            String nickName = userBean.getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                textView.setText(nickName);
                nickSet = true;
            }

            sexImageView.setSex(userBean.getSex());
        }
        if (!headSet) {
            imgHead.setImageResource(R.mipmap.ic_pic_default_oval);
        }
        if (!nickSet) {
            textView.setText("昵称未设置");
        }
    }

    /**
     * Thresholds are checked in order with integer division: 150000 ms ago shows 2 minutes, 5
     * hours ago shows 5 hours, 24 to 48 hours shows "昨天", and anything under seven days shows
     * whole days. Negative differences, meaning future dates, show "刚刚". Older dates show month,
     * day and time, and add the year only when it differs from the current year.
     */
    public static void setRelativeTime(TextView tvDate, long date) {
        long time = System.currentTimeMillis() - date;
        if (time < 2 * 60 * 1000) { // 2分钟内
            tvDate.setText("刚刚");
        } else if (time < 60 * 60 * 1000) { // 1小时内
            tvDate.setText(String.format("%d分钟前", time / 60000));
        } else if (time < 24 * 60 * 60 * 1000) { // 24小时内
            tvDate.setText(String.format("%d小时前", time / 3600000));
        } else if (time < 48 * 60 * 60 * 1000) { // 昨天
            tvDate.setText("昨天");
        } else if (time < 7 * 24 * 60 * 60 * 1000) {
            tvDate.setText(String.format("%d天前", time / (24 * 3600000)));
        } else {
            Calendar mCalendar = Calendar.getInstance();
            int currentYear = mCalendar.get(Calendar.YEAR);
            mCalendar.setTimeInMillis(date);
            int dateYear = mCalendar.get(Calendar.YEAR);
            if (currentYear == dateYear) {
                tvDate.setText(TimeUtils.formatTime(date, new SimpleDateFormat("MM-dd HH:mm")));
            } else {
                tvDate.setText(TimeUtils.formatTime(date, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            }
        }
    }

    /**
     * Alias of setRelativeTime.
     */
    public static void showTime(TextView tvDate, long date) {
        setRelativeTime(tvDate, date);
    }
}
