/*
 * Shows a numeric value either as formatted text or as a tier icon, choosing the tier by comparing
 * the value against the shared cpLimits thresholds. updateCpNum is the entry point: it records the
 * value in lastCpNum and, when asked, plays an SVGA or view animation for the tier. While that
 * animation runs, isAnimating makes later redraw requests only record the value. findCrossedLimit
 * and hasCrossedLimit tell callers whether a change passed a threshold, and tapping the container
 * queues a CpNumDialog for lastCpNum.
 */
package com.lorvovex.voicefun.chat.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.CpNumBinding;

import app.config2.StaticResourceManager;

import app.manager.DialogQueue;

import app.util2.AppUtils;
import app.util2.NumberUtils;
import app.util2.SvgaUtils;
import app.util2.ViewClicks;

import popup2.CpNumDialog;

import app.activity.ActivityStack;

import com.opensource.svgaplayer.SVGACallback;

import io.reactivex.functions.Consumer;

public class CpNumView extends FrameLayout implements Consumer<View> {
    /**
     * Any style other than STYLE_SHALLOW, STYLE_BLACK included, selects the black icons.
     */
    public static final short STYLE_BLACK = 5;
    public static final short STYLE_SHALLOW = 6;
    /**
     * This field is shared by all instances and first read at class load, so it may be null.
     * findCrossedLimit and hasCrossedLimit fetch it again, while updateCpNum does not and falls
     * back to text. Those two methods read indices 0 to 3, and updateCpNum also reads index 4.
     */
    private static int[] cpLimits = StaticResourceManager.getInstance().getGlobalItem().getCpLimit();
    /**
     * Holds the latest value passed to updateCpNum, stored even when an animation blocks the
     * redraw; hasCrossedLimit compares against it and the tap dialog shows it.
     */
    private int lastCpNum;
    /**
     * Set when an animation starts and cleared only in its onFinished callback or its delayed
     * runnable.
     */
    private boolean isAnimating;
    private CpNumBinding binding;
    /**
     * Icons for tiers 0 to 3, indexed by tier; the top tier uses SVGA playback instead of an icon.
     */
    private int[] iconResIds = new int[]{R.mipmap.ic_cp_limit_black_0,
            R.mipmap.ic_cp_limit_black_1,
            R.mipmap.ic_cp_limit_black_2,
            R.mipmap.ic_cp_limit_black_3};

    public CpNumView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CpNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CpNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 判断是否触达亲密度的节点
     */
    public static int findCrossedLimit(int oldValue, int newValue) {
        // Tests thresholds from index 3 down to 0 and returns the first one passed, so the highest
        // wins. With limits 10, 20, 30, 40, going from 5 to 35 fails the index 3 test (35 < 40)
        // and returns 30. Returns 0 when no threshold is passed or the limits are unavailable.
        if (cpLimits == null) {
            cpLimits = StaticResourceManager.getInstance().getGlobalItem().getCpLimit();
        }
        if (cpLimits == null) {
            return 0;
        }
        if (oldValue < cpLimits[3] && newValue >= cpLimits[3]) {
            return cpLimits[3];
        }
        if (oldValue < cpLimits[2] && newValue >= cpLimits[2]) {
            return cpLimits[2];
        }
        if (oldValue < cpLimits[1] && newValue >= cpLimits[1]) {
            return cpLimits[1];
        }
        if (oldValue < cpLimits[0] && newValue >= cpLimits[0]) {
            return cpLimits[0];
        }
        return 0;
    }

    private void initView(Context context) {
        // Inflated with attachToRoot false and then added through addView, so the root is attached
        // only once.
        binding = CpNumBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        ViewClicks.clicks(binding.flContainer, this);
    }

    /**
     * Receives taps routed by ViewClicks from flContainer. Queues the dialog on the topmost
     * activity, or does nothing when there is none.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.fl_container) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
            CpNumDialog cpNumDialog = new CpNumDialog(activity);
            cpNumDialog.setCpNum(lastCpNum);
            DialogQueue.getInstance().enqueue(cpNumDialog);
        }
    }

    /**
     * Runs the same tests as findCrossedLimit but against lastCpNum, so it must be called before
     * updateCpNum. Called after it, lastCpNum already equals cpNum and the result is always false.
     */
    public boolean hasCrossedLimit(int cpNum) {
        if (cpLimits == null) {
            cpLimits = StaticResourceManager.getInstance().getGlobalItem().getCpLimit();
        }
        if (cpLimits == null) {
            return false;
        }
        if (lastCpNum < cpLimits[3] && cpNum >= cpLimits[3]) {
            return true;
        }
        if (lastCpNum < cpLimits[2] && cpNum >= cpLimits[2]) {
            return true;
        }
        if (lastCpNum < cpLimits[1] && cpNum >= cpLimits[1]) {
            return true;
        }
        return lastCpNum < cpLimits[0] && cpNum >= cpLimits[0];
    }

    public int getLastCpNum() {
        return lastCpNum;
    }

    /**
     * Acts only on the SVGA view; the delayed runnable of the lowest tier still runs.
     */
    public void stopAnimation() {
        if (binding != null) {
            binding.svgaCpNum.stopAnimation();
        }
    }

    public void updateCpNum(int cpNum, boolean needAnim) {
        // The value is recorded before the isAnimating check, so a value sent mid-animation is
        // kept but not drawn until the next call after the animation ends.
        lastCpNum = cpNum;
        if (isAnimating) {
            return;
        }
        // Hidden first so SVGA output from an earlier call is not left on screen; the branches
        // that need it make it visible again.
        binding.svgaCpNum.setVisibility(View.INVISIBLE);
        // Values below cpLimits[0], and every value while the limits are null, take the text
        // branch at the end; otherwise the highest tier is tested first.
        if (cpLimits != null && cpNum >= cpLimits[0]) {
            binding.ivCpNum.setVisibility(VISIBLE);
            binding.tvCpNum.setVisibility(View.INVISIBLE);
            if (cpNum >= cpLimits[4]) {
                // With animation, cp_limit_04 plays once with the icon hidden, and its onFinished
                // switches to cp_limit_over with loop count 0; without animation, cp_limit_over is
                // shown directly.
                if (needAnim) {
                    binding.ivCpNum.setVisibility(View.INVISIBLE);
                    isAnimating = true;
                    binding.svgaCpNum.setVisibility(View.VISIBLE);
                    SvgaUtils.playSvga(binding.svgaCpNum, "cp/cp_limit_04.svga");
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            isAnimating = false;
                            binding.svgaCpNum.setVisibility(View.VISIBLE);
                            binding.ivCpNum.setVisibility(View.INVISIBLE);
                            SvgaUtils.playSvga(binding.svgaCpNum, "cp/cp_limit_over.svga");
                            binding.svgaCpNum.setLoops(0);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }
                    });
                } else {
                    binding.svgaCpNum.setVisibility(View.VISIBLE);
                    binding.ivCpNum.setVisibility(View.INVISIBLE);
                    SvgaUtils.playSvga(binding.svgaCpNum, "cp/cp_limit_over.svga");
                    binding.svgaCpNum.setLoops(0);
                }
            } else if (cpNum >= cpLimits[3]) {
                // Tiers 3, 2 and 1 play their SVGA over the still-visible icon; onFinished then
                // stops and hides it and sets the tier's icon.
                if (needAnim) {
                    isAnimating = true;
                    binding.svgaCpNum.setVisibility(View.VISIBLE);
                    SvgaUtils.playSvga(binding.svgaCpNum, "cp/cp_limit_03.svga");
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            isAnimating = false;
                            binding.svgaCpNum.stopAnimation();
                            binding.svgaCpNum.setVisibility(View.INVISIBLE);
                            binding.ivCpNum.setImageResource(iconResIds[3]);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }
                    });
                } else {
                    binding.ivCpNum.setImageResource(iconResIds[3]);
                }
            } else if (cpNum >= cpLimits[2]) {
                if (needAnim) {
                    isAnimating = true;
                    binding.svgaCpNum.setVisibility(View.VISIBLE);
                    SvgaUtils.playSvga(binding.svgaCpNum, "cp/cp_limit_02.svga");
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            isAnimating = false;
                            binding.svgaCpNum.stopAnimation();
                            binding.svgaCpNum.setVisibility(View.INVISIBLE);
                            binding.ivCpNum.setImageResource(iconResIds[2]);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }
                    });
                } else {
                    binding.ivCpNum.setImageResource(iconResIds[2]);
                }
            } else if (cpNum >= cpLimits[1]) {
                if (needAnim) {
                    isAnimating = true;
                    binding.svgaCpNum.setVisibility(View.VISIBLE);
                    SvgaUtils.playSvga(binding.svgaCpNum, "cp/cp_limit_01.svga");
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            isAnimating = false;
                            binding.svgaCpNum.stopAnimation();
                            binding.svgaCpNum.setVisibility(View.INVISIBLE);
                            binding.ivCpNum.setImageResource(iconResIds[1]);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }
                    });
                } else {
                    binding.ivCpNum.setImageResource(iconResIds[1]);
                }
            } else if (cpNum >= cpLimits[0]) {
                // The lowest tier animates views instead: the number text runs the hide animation,
                // and 300 ms later the runnable swaps in the tier 0 icon with the show animation.
                if (needAnim) {
                    isAnimating = true;
                    binding.tvCpNum.setVisibility(View.VISIBLE);
                    binding.tvCpNum.setText(String.format(AppUtils.getString3(R.string.cp_num_s), NumberUtils.formatNumber(cpNum, 0)));
                    binding.svgaCpNum.setVisibility(View.INVISIBLE);
                    binding.ivCpNum.setVisibility(View.INVISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cp_text_hide);
                    binding.tvCpNum.startAnimation(animation);
                    binding.tvCpNum.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvCpNum.setVisibility(View.INVISIBLE);
                            binding.ivCpNum.setVisibility(View.VISIBLE);
                            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cp_text_show);
                            binding.ivCpNum.setImageResource(iconResIds[0]);
                            binding.ivCpNum.startAnimation(animation);
                            isAnimating = false;
                        }
                    }, 300);
                } else {
                    binding.ivCpNum.setImageResource(iconResIds[0]);
                }
            }
        } else {
            binding.ivCpNum.setVisibility(View.INVISIBLE);
            binding.tvCpNum.setVisibility(View.VISIBLE);
            binding.tvCpNum.setText(String.format(AppUtils.getString3(R.string.cp_num_s), NumberUtils.formatNumber(cpNum, 0)));
        }
    }

    /**
     * Only icons set after this call change; the icon already shown is not reloaded.
     */
    public void setStyle(int style) {
        if (style == STYLE_SHALLOW) {
            iconResIds = new int[]{R.mipmap.ic_cp_limit_shallow_0,
                    R.mipmap.ic_cp_limit_shallow_1,
                    R.mipmap.ic_cp_limit_shallow_2,
                    R.mipmap.ic_cp_limit_shallow_3};
        } else {
            iconResIds = new int[]{R.mipmap.ic_cp_limit_black_0,
                    R.mipmap.ic_cp_limit_black_1,
                    R.mipmap.ic_cp_limit_black_2,
                    R.mipmap.ic_cp_limit_black_3};
        }
    }
}
