/*
 * Shows up to two prize entries in a dialog. bindEvents hides both slots and binds the commit icon
 * to accept, which only closes the dialog. Each addItem call then reveals the next free slot and
 * fills it with a name and a picture loaded from the URL that ImageUrlUtils builds from pic, so
 * slots fill in call order.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.DialogOpenluckyBinding;
import app.dialog3.BaseDialog;
import app.util2.ImageUtils;
import app.util2.ViewClicks;

import image.ImageUrlUtils;

import io.reactivex.functions.Consumer;

/**
 * Prizes of an opened luck box, each as picture and name; the layout has room for two.
 */
public class IconGridDialog extends BaseDialog<DialogOpenluckyBinding> implements Consumer<View> {
    /**
     * Counts every addItem call and keeps counting past 2, so a third or later call shows nothing
     * and never overwrites a filled slot.
     */
    private int itemCount;

    public IconGridDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogOpenluckyBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogOpenluckyBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        // Both slots start hidden and only addItem makes one visible, so a single prize leaves the
        // second slot out of view.
        binding.weal1Image.setVisibility(View.GONE);
        binding.weal1TitleText.setVisibility(View.GONE);
        binding.weal2Image.setVisibility(View.GONE);
        binding.weal2TitleText.setVisibility(View.GONE);
        ViewClicks.clicks(binding.luckyCommitIcon, this);
    }

    /**
     * Fills the next free slot; prizes beyond the second are not shown.
     */
    public void addItem(String name, String pic) {
        if (itemCount == 0) {
            bindItem(binding.weal1Image, binding.weal1TitleText, name, pic);
        } else if (itemCount == 1) {
            bindItem(binding.weal2Image, binding.weal2TitleText, name, pic);
        }
        itemCount++;
    }

    /**
     * Shows the slot's picture and title together, then sets the text and starts the image load
     * into the same slot.
     */
    private void bindItem(ImageView image, TextView title, String name, String pic) {
        image.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText(name);
        ImageUtils.displayImage(image, ImageUrlUtils.getImageUrl(pic));
    }

    @Override
    public void accept(View view) throws Exception {
        dismiss();
    }
}
