/*
 * Shows a message dialog with a title, a body, an optional background image and an optional
 * underlined link line. setContent fills the views and stores the URL. When the link line is
 * tapped, accept reads that stored URL, opens it through RoomNavigator and dismisses the dialog.
 */
package popup2;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import app.binding.DialogSystemMailBinding;
import app.dialog3.BaseDialog;
import app.util2.ImageUtils;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

public class LinkDialog extends BaseDialog<DialogSystemMailBinding> implements Consumer<View> {

    public LinkDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_link) {
            RoomNavigator.openUrl(getContext(), linkUrl);
            dismiss();
        }
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.linkText, this);
    }

    @Override
    public DialogSystemMailBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogSystemMailBinding.inflate(inflater, parent, false);
    }

    /**
     * Null until setContent runs; accept passes it on as it is.
     */
    private String linkUrl;

    public void setContent(String background, String title, String content, String link, String linkUrl) {
        this.linkUrl = linkUrl;
        binding.titleText.setText(title);
        binding.nobleDescText.setText(content);
        // A null or empty background falls back to the bundled mipmap; otherwise the value goes
        // through ImageUrlUtils.getImageUrl before loading.
        if (TextUtils.isEmpty(background)) {
            binding.backgroundImage.setBackgroundResource(R.mipmap.bg_system_mail);
        } else {
            ImageUtils.displayImage(binding.backgroundImage, ImageUrlUtils.getImageUrl(background));
        }
        if (!TextUtils.isEmpty(link)) {
            SpannableString linkText = new SpannableString(link);
            // The underline spans the whole text, which is set separately from linkUrl, so the
            // shown text need not be the URL itself.
            linkText.setSpan(new UnderlineSpan(), 0, link.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.linkText.setText(linkText);
        } else {
            // With no link text the line is hidden and cannot be tapped, even when linkUrl is set.
            // Nothing here makes it visible again, so a reused dialog keeps it hidden.
            binding.linkText.setVisibility(View.GONE);
        }
    }
}
