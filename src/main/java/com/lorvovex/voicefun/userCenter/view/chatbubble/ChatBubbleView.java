/*
 * Renders one chat message inside a bubble. setData picks either a plain style, based on the
 * bubbleType read from XML attributes, or, when the message names a bubble item with animation
 * resources, a nine-patch background and four corner decorations loaded from the goods directory.
 * setText fills the text view: it colors mention ranges for the default type, or turns HTML links
 * into tappable spans for the other types, and then reshapes the view once it has been laid out.
 * The custom background and text color come from a subscription whose producer reads or fills
 * BubbleResourceCache. Its observer checks currentMessage so that a result for an earlier message
 * is dropped. textColor is shared state: setData resets it, a loaded bubble may override it, and
 * setText reads it for mention spans.
 */
package com.lorvovex.voicefun.userCenter.view.chatbubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.lantaren.bean.AtUser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewRoomChatMessageBinding;
import app.manager.BubbleResourceCache;
import app.manager.GoodsManager;
import app.net.subscriber.ApiObserver;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.PathUtils;
import app.util2.RoomNavigator;
import app.util2.RxUtils;

import java.io.File;

import message.ChatMessage;

public class ChatBubbleView extends FrameLayout {
    /**
     * Values compared against bubbleType, which comes from styled attribute index 1; a view
     * inflated without attributes keeps the field's default of 0, the same as BUBBLE_DEFAULT.
     */
    private static final short BUBBLE_DEFAULT = 0;
    private static final short BUBBLE_SELF = 1;
    private static final short BUBBLE_OTHER = 2;
    private ViewRoomChatMessageBinding binding;
    /**
     * Color applied to mention ranges in setText. setData overwrites it on every call, so this
     * initializer only matters if setText runs before any setData.
     */
    private int textColor = AppUtils.getColor2(R.color.c_room_text);
    private int bubbleType;
    /**
     * Key used in onSuccess to look up the entry the producer stored under
     * chatMessage.getBubbleFlag(); the two match because onSuccess first checks that
     * currentMessage is still that message.
     */
    private int bubbleFlag;
    /**
     * Identity token for the message now shown; both subscription callbacks compare against it by
     * reference and return early when it has changed.
     */
    private ChatMessage currentMessage;

    public ChatBubbleView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public ChatBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChatBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The binding is inflated and attached to this FrameLayout on every path; attributes are read
     * only when XML supplied them.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        binding = ViewRoomChatMessageBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.F);
            // Index 1 is read as the bubble type, index 0 as a max width, and index 2 as a text
            // size whose default is 13dp converted to pixels.
            bubbleType = typedArray.getInt(1, BUBBLE_DEFAULT);
            float maxSize = typedArray.getDimension(0, 0);
            float textSize = typedArray.getDimension(2, DensityUtils.dpToPx(13));
            // A max width of 0 or less, which is also what an absent attribute yields, leaves the
            // text view's own max width unchanged.
            if (maxSize > 0) {
                binding.tvContent.setMaxWidth((int) maxSize);
            }
            // The size is already in pixels from getDimension, so it is applied with
            // COMPLEX_UNIT_PX rather than sp to avoid scaling it twice.
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            typedArray.recycle();
        }
    }

    /**
     * Fills the text and then schedules a post-layout pass that adjusts gravity and height.
     * Callers set the background and text color around it: setData calls it before
     * applyBubbleStyle, and onSuccess calls it after assigning textColor.
     */
    private void setText(ChatMessage chatMessage) {
        if (bubbleType == BUBBLE_DEFAULT) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(chatMessage.getContent());
            // Each mention range is clamped to [0, content length] and skipped when it ends up
            // empty. Example: with content length 10, position 8 and length 5 give
            // 8..min(13,10)=10, so 8..10 is colored; position -2 and length 1 give start 0 and end
            // min(-1,10)=-1, raised to 0, so 0>=0 and it is skipped.
            if (chatMessage.getAtUserList() != null) {
                for (AtUser atInfo : chatMessage.getAtUserList()) {
                    int position = Math.min(atInfo.position, chatMessage.getContent().length());
                    if (position < 0) {
                        position = 0;
                    }
                    int end = Math.min(atInfo.position + atInfo.length, chatMessage.getContent().length());
                    if (end < 0) {
                        end = 0;
                    }
                    if (position >= end) {
                        continue;
                    }
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor),
                            position, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            binding.tvContent.setText(spannableStringBuilder);
        } else {
            if (TextUtils.isEmpty(chatMessage.getContent())) {
                binding.tvContent.setText("");
            } else {
                // HTML parsing is attempted only when both '<' and '>' occur; any other text is
                // set verbatim, so entities such as &amp; stay literal.
                if (chatMessage.getContent().contains("<") && chatMessage.getContent().contains(">")) {
                    Spanned spannedText = Html.fromHtml(chatMessage.getContent());
                    // The link spans are collected before clearSpans wipes all parsed formatting
                    // (bold, colors, and the links themselves). The offsets are then read from
                    // spannedText, which still holds them, and each link is replaced by a
                    // clickable span.
                    URLSpan[] urlSpans = spannedText.getSpans(0, spannedText.length(), URLSpan.class);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannedText);
                    spannableStringBuilder.clearSpans();
                    for (URLSpan span : urlSpans) {
                        spannableStringBuilder.setSpan(new ClickableSpan() {
                                                           @Override
                                                           public void onClick(View widget) {
                                                               // The span's URL is passed to
                                                               // RoomNavigator.handleDeepLink with this view's
                                                               // context when the link is tapped.
                                                               RoomNavigator.handleDeepLink(getContext(),
                                                                       span.getURL());
                                                           }

                                                           @Override
                                                           public void updateDrawState(
                                                                   TextPaint ds) {
                                                               super.updateDrawState(ds);
                                                               // The link color and underline are forced after the
                                                               // default paint setup, so they override whatever the
                                                               // text color of the bubble is.
                                                               ds.setColor(AppUtils.getColor2(R.color.c_0091ff));
                                                               ds.setUnderlineText(true);
                                                           }
                                                       }, spannedText.getSpanStart(span),
                                spannedText.getSpanEnd(span),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    // LinkMovementMethod is required for ClickableSpan.onClick to receive taps;
                    // without it the links render but do nothing.
                    binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tvContent.setText(spannableStringBuilder);
                } else {
                    binding.tvContent.setText(chatMessage.getContent());
                }
            }
        }

        // The line count is only known after the text view has been laid out, so the height and
        // gravity decision is posted to run after layout.
        binding.tvContent.post(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                int lineCount = binding.tvContent.getLineCount();
                ViewGroup.LayoutParams layoutParams = binding.tvContent.getLayoutParams();
                // A single line is centered inside a fixed-height bubble: 40dp for the self and
                // other types, 32dp for the default type. Text larger than 48 px keeps
                // wrap_content instead, presumably so it isn't clipped by the fixed height.
                // Multiple lines are start-aligned and always wrap.
                if (lineCount == 1) {
                    binding.tvContent.setGravity(Gravity.CENTER);
                    if (binding.tvContent.getTextSize() > 48) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        if (bubbleType == BUBBLE_SELF || bubbleType == BUBBLE_OTHER) {
                            layoutParams.height = DensityUtils.dpToPx(40);
                        } else {
                            layoutParams.height = DensityUtils.dpToPx(32);
                        }
                    }
                } else {
                    binding.tvContent.setGravity(Gravity.START);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                binding.tvContent.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Appends to whatever setText left in the view; the post-layout gravity and height pass is not
     * run again here.
     */
    public void appendText(SpannableStringBuilder spannableStringBuilder) {
        binding.tvContent.append(spannableStringBuilder);
    }

    /**
     * Restores the plain look chosen by bubbleType and empties all four corner decoration views.
     * setData calls it whenever no animated bubble applies, so decorations from an earlier call
     * are removed.
     */
    public void applyBubbleStyle() {
        if (bubbleType == BUBBLE_SELF) {
            binding.tvContent.setBackgroundResource(R.drawable.bg_chat_self_bubble);
            binding.tvContent.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        } else if (bubbleType == BUBBLE_OTHER) {
            binding.tvContent.setBackgroundResource(R.drawable.bg_chat_other_bubble);
            binding.tvContent.setTextColor(AppUtils.getColor2(R.color.c_242323));
        } else {
            binding.tvContent.setBackgroundResource(R.drawable.bg_room_chat_default);
            binding.tvContent.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        }

        binding.animViewLeftTop.setVisibility(View.INVISIBLE);
        binding.animViewLeftTop.removeAllViews();

        binding.animViewLeftBottom.setVisibility(View.INVISIBLE);
        binding.animViewLeftBottom.removeAllViews();

        binding.animViewRightBottom.setVisibility(View.INVISIBLE);
        binding.animViewRightBottom.removeAllViews();

        binding.animViewRightTop.setVisibility(View.INVISIBLE);
        binding.animViewRightTop.removeAllViews();
    }

    public void setData(final ChatMessage chatMessage) {
        currentMessage = chatMessage;
        // Both fields are set before the subscription starts, so callbacks can match
        // currentMessage and look up bubbleFlag; textColor is reset to the mention green here and
        // may be replaced by a loaded bubble's color.
        bubbleFlag = chatMessage.getBubbleFlag();
        final int bubbleId = chatMessage.getChatBubbleId();
        textColor = AppUtils.getColor2(R.color.c_00B51C);
        // A bubble id of 0, an unknown goods id, or goods without an animation resource all fall
        // back to the plain style.
        if (bubbleId == 0) {
            setText(chatMessage);
            applyBubbleStyle();
        } else {
            final GoodsItemBean bubbleGoods = GoodsManager.getInstance().getGoodsByIdAnyType(bubbleId);
            if (bubbleGoods == null || TextUtils.isEmpty(bubbleGoods.getGoodsResourceAnimation())) {
                setText(chatMessage);
                applyBubbleStyle();
            } else {
                // All four corners are made visible first; each one is hidden again below if none
                // of its resource files exists.
                binding.animViewLeftBottom.setVisibility(View.VISIBLE);
                binding.animViewLeftTop.setVisibility(View.VISIBLE);
                binding.animViewRightBottom.setVisibility(View.VISIBLE);
                binding.animViewRightTop.setVisibility(View.VISIBLE);
                RxUtils.subscribeAsync(new ApiObserver<SparseArray<BubbleResourceCache.BubbleEntry>>() {
                                           @Override
                                           public void onSuccess(SparseArray<BubbleResourceCache.BubbleEntry> data) {
                                               // The result may arrive after the view was bound to
                                               // another message; comparing by reference discards
                                               // stale results.
                                               if (currentMessage != chatMessage) {
                                                   return;
                                               }
                                               BubbleResourceCache.BubbleEntry entry = data.get(bubbleFlag);
                                               if (entry == null) {
                                                   return;
                                               }
                                               // A cached or freshly decoded entry without a bitmap
                                               // is evicted so a later call decodes it again, and
                                               // onApiError(null) applies the default background
                                               // for this message.
                                               if (entry.bitmap == null) {
                                                   BubbleResourceCache.getInstance().removeBubble(bubbleId);
                                                   onApiError(null);
                                                   return;
                                               }
                                               BubbleResourceCache.getInstance().cacheBubble(bubbleId, entry);
                                               // The nine-patch chunk is built from the bitmap
                                               // itself, and the empty Rect gives no extra padding.
                                               NinePatchDrawable drawable = new NinePatchDrawable(getContext().getResources(), entry.bitmap,
                                                       ImageUtils.buildNinePatchChunk(entry.bitmap), new Rect(), null);
                                               binding.tvContent.setBackground(drawable);
                                               // The entry's bubbleId is used as a text color here.
                                               // A value of 0, which would be fully transparent, is
                                               // treated as white. Otherwise the value also becomes
                                               // textColor, so the setText call that follows uses
                                               // it for mention spans.
                                               if (entry.bubbleId == 0) {
                                                   binding.tvContent.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                                               } else {
                                                   binding.tvContent.setTextColor(entry.bubbleId);
                                                   textColor = entry.bubbleId;
                                               }
                                               setText(chatMessage);
                                           }

                                           @Override
                                           public void onApiError(ApiException apiException) {
                                               // The same staleness check applies here, so a late
                                               // failure does not reset the style of a newer
                                               // message.
                                               if (currentMessage != chatMessage) {
                                                   return;
                                               }
                                               setText(chatMessage);
                                               binding.tvContent.setBackgroundResource(R.drawable.bg_room_chat_default);
                                               binding.tvContent.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                                           }
                                       },

                        emitter -> {
                            // Producer of the subscription: it reuses a cached entry when one
                            // holds a bitmap, or else decodes the background file and reads the
                            // color config. The decode result may be null, which onSuccess
                            // handles.
                            BubbleResourceCache.BubbleEntry entry = BubbleResourceCache.getInstance().getCachedBubble(bubbleId);
                            if (entry == null || entry.bitmap == null) {
                                Bitmap bitmap = BitmapFactory.decodeFile(new File(PathUtils.getGoodsDir(),
                                        BubbleResourceCache.getInstance().getBackgroundPath(bubbleGoods.goodsResourceAnimation)).getPath());
                                entry = new BubbleResourceCache.BubbleEntry();
                                entry.bitmap = bitmap;
                                String colorData = BubbleResourceCache.getInstance().readColorConfig(bubbleGoods.goodsResourceAnimation);
                                // An empty config or a string that Color.parseColor rejects (it
                                // throws on unknown formats) both fall back to white.
                                if (TextUtils.isEmpty(colorData)) {
                                    entry.bubbleId = AppUtils.getColor2(R.color.c_ffffff);
                                } else {
                                    try {
                                        entry.bubbleId = Color.parseColor(colorData);
                                    } catch (Exception exception) {
                                        entry.bubbleId = AppUtils.getColor2(R.color.c_ffffff);
                                    }
                                }
                                BubbleResourceCache.getInstance().cacheBubble(bubbleId, entry);
                            }
                            SparseArray<BubbleResourceCache.BubbleEntry> results = new SparseArray<>();
                            // The entry is keyed by the message's bubble flag, which onSuccess
                            // reads back through the bubbleFlag field.
                            results.put(chatMessage.getBubbleFlag(), entry);
                            emitter.onNext(results);
                        });


                // Each corner tries a static image first, then a Lottie JSON, then a PAG file, and
                // stops at the first that exists; if none exists the corner is hidden. This lookup
                // runs right after the subscription starts and does not wait for the background
                // result.
                File leftTopImageFile = new File(PathUtils.getGoodsDir(),
                        BubbleResourceCache.getInstance().getLeftTopImagePath(bubbleGoods.goodsResourceAnimation));
                if (leftTopImageFile.exists()) {
                    binding.animViewLeftTop.showImage(leftTopImageFile);
                } else {
                    File leftTopJsonFile = new File(PathUtils.getGoodsDir(),
                            BubbleResourceCache.getInstance().getLeftTopJsonPath(bubbleGoods.goodsResourceAnimation));
                    if (leftTopJsonFile.exists()) {
                        binding.animViewLeftTop.showLottie(leftTopJsonFile, 0);
                    } else {
                        File leftTopPagFile = new File(PathUtils.getGoodsDir(),
                                BubbleResourceCache.getInstance().getLeftTopPagPath(bubbleGoods.goodsResourceAnimation));
                        if (leftTopPagFile.exists()) {
                            binding.animViewLeftTop.showPag(leftTopPagFile, 0);
                        } else {
                            binding.animViewLeftTop.setVisibility(INVISIBLE);
                        }
                    }
                }

                // The bottom-left corner follows the same image, JSON, PAG precedence, using its
                // own resource paths.
                File leftBottomImageFile = new File(PathUtils.getGoodsDir(),
                        BubbleResourceCache.getInstance().getLeftBottomImagePath(bubbleGoods.goodsResourceAnimation));
                if (leftBottomImageFile.exists()) {
                    binding.animViewLeftBottom.showImage(leftBottomImageFile);
                } else {
                    File leftBottomJsonFile = new File(PathUtils.getGoodsDir(),
                            BubbleResourceCache.getInstance().getLeftBottomJsonPath(bubbleGoods.goodsResourceAnimation));
                    if (leftBottomJsonFile.exists()) {
                        binding.animViewLeftBottom.showLottie(leftBottomJsonFile, 0);
                    } else {
                        File leftBottomPagFile = new File(PathUtils.getGoodsDir(),
                                BubbleResourceCache.getInstance().getLeftBottomPagPath(bubbleGoods.goodsResourceAnimation));
                        if (leftBottomPagFile.exists()) {
                            binding.animViewLeftBottom.showPag(leftBottomPagFile, 0);
                        } else {
                            binding.animViewLeftBottom.setVisibility(INVISIBLE);
                        }
                    }
                }

                // The top-right corner follows the same precedence; a missing set of files hides
                // only this corner.
                File rightTopImageFile = new File(PathUtils.getGoodsDir(),
                        BubbleResourceCache.getInstance().getRightTopImagePath(bubbleGoods.goodsResourceAnimation));
                if (rightTopImageFile.exists()) {
                    binding.animViewRightTop.showImage(rightTopImageFile);
                } else {
                    File rightTopJsonFile = new File(PathUtils.getGoodsDir(),
                            BubbleResourceCache.getInstance().getRightTopJsonPath(bubbleGoods.goodsResourceAnimation));
                    if (rightTopJsonFile.exists()) {
                        binding.animViewRightTop.showLottie(rightTopJsonFile, 0);
                    } else {
                        File rightTopPagFile = new File(PathUtils.getGoodsDir(),
                                BubbleResourceCache.getInstance().getRightTopPagPath(bubbleGoods.goodsResourceAnimation));
                        if (rightTopPagFile.exists()) {
                            binding.animViewRightTop.showPag(rightTopPagFile, 0);
                        } else {
                            binding.animViewRightTop.setVisibility(INVISIBLE);
                        }
                    }
                }

                // The bottom-right corner uses the same order, and it is the last corner resolved
                // for the animated bubble.
                File rightBottomImageFile = new File(PathUtils.getGoodsDir(),
                        BubbleResourceCache.getInstance().getRightBottomImagePath(bubbleGoods.goodsResourceAnimation));
                if (rightBottomImageFile.exists()) {
                    binding.animViewRightBottom.showImage(rightBottomImageFile);
                } else {
                    File rightBottomJsonFile = new File(PathUtils.getGoodsDir(),
                            BubbleResourceCache.getInstance().getRightBottomJsonPath(bubbleGoods.goodsResourceAnimation));
                    if (rightBottomJsonFile.exists()) {
                        binding.animViewRightBottom.showLottie(rightBottomJsonFile, 0);
                    } else {
                        File rightBottomPagFile = new File(PathUtils.getGoodsDir(),
                                BubbleResourceCache.getInstance().getRightBottomPagPath(bubbleGoods.goodsResourceAnimation));
                        if (rightBottomPagFile.exists()) {
                            binding.animViewRightBottom.showPag(rightBottomPagFile, 0);
                        } else {
                            binding.animViewRightBottom.setVisibility(INVISIBLE);
                        }
                    }
                }
            }
        }
    }
}
