/*
 * Holds direct references to the 57 views, looked up by id, that a fragment_home_find tree
 * contains under its RelativeLayout root, so a caller can read and change them without repeated
 * lookups. A caller gets an instance from one of the inflate methods, which inflate the layout and
 * pass its root to bind, or calls bind on a root it already has. bind looks up each id in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name;
 * otherwise it hands every view to the private constructor. Every field is final and set once, so
 * an instance stays tied to the view tree it was bound from, and a newly inflated tree needs a new
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.FailedView;
import com.lorvovex.voicefun.common.views.font.FontTextView;

/**
 * <p>
 * Binding for the views of fragment_home_find.xml.
 */
public final class HomeFindBinding implements ViewBinding {
  /**
   * The root that bind received, typed as RelativeLayout because bind casts it to that type; it is
   * kept apart from the looked-up views and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each public field here, this is non-null once construction finishes, because bind throws
   * before reaching the constructor if the lookup for its id returns null.
   */
  @NonNull
  public final FailedView failedView;

  /**
   * Set from the view with id ftv_title; field names here differ from the layout ids, so the
   * constructor's assignments are the only map between a field and its id.
   */
  @NonNull
  public final FontTextView fontTitle;

  /**
   * The four guidelines come from guide_line_left, guide_line_one, guide_line_right and
   * guide_line_two; this class only holds them and sets no positions.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline oneGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline twoGuideline;

  @NonNull
  public final ImageView filterImage;

  /**
   * Bound from id_ll_Filter, whose capital F has to match the layout id exactly because resource
   * ids are case-sensitive.
   */
  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * femaleText and maleText come from id_tv_female and id_tv_male; the binding attaches no
   * listeners or state to them.
   */
  @NonNull
  public final TextView femaleText;

  @NonNull
  public final TextView maleText;

  /**
   * Six user slots, one through six, each have a plain image, a checked image, a LinearLayout, and
   * name, location and time texts; the shared number word in the field names is the only link
   * between the parts of one slot in this class.
   */
  @NonNull
  public final ImageView fiveUserImage;

  @NonNull
  public final ImageView fiveUserCheckedImage;

  @NonNull
  public final ImageView fourUserImage;

  @NonNull
  public final ImageView fourUserCheckedImage;

  @NonNull
  public final ImageView oneUserImage;

  @NonNull
  public final ImageView oneUserCheckedImage;

  @NonNull
  public final ImageView sixUserImage;

  @NonNull
  public final ImageView sixUserCheckedImage;

  @NonNull
  public final ImageView threeUserImage;

  @NonNull
  public final ImageView threeUserCheckedImage;

  @NonNull
  public final ImageView twoUserImage;

  @NonNull
  public final ImageView twoUserCheckedImage;

  @NonNull
  public final LinearLayout fiveUserLayout;

  @NonNull
  public final LinearLayout fourUserLayout;

  /**
   * Bound from ll_like; unlike the other LinearLayouts in this group it is not part of a numbered
   * user slot.
   */
  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout oneUserLayout;

  @NonNull
  public final LinearLayout sixUserLayout;

  @NonNull
  public final LinearLayout threeUserLayout;

  @NonNull
  public final LinearLayout twoUserLayout;

  /**
   * homeFindNowLayout and homeFindNowTwoLayout come from rl_home_find_now and
   * rl_home_find_now_two, two separate ids that are each required.
   */
  @NonNull
  public final RelativeLayout homeFindNowLayout;

  @NonNull
  public final RelativeLayout homeFindNowTwoLayout;

  /**
   * findBgSvga and findNowSvga come from svga_home_find_bg and svga_home_find_now; this class only
   * stores them and starts no animation.
   */
  @NonNull
  public final SVGAImageView findBgSvga;

  @NonNull
  public final SVGAImageView findNowSvga;

  @NonNull
  public final TextView fiveUserLocationText;

  @NonNull
  public final TextView fiveUserNameText;

  @NonNull
  public final TextView fiveUserTimeText;

  @NonNull
  public final TextView fourUserLocationText;

  @NonNull
  public final TextView fourUserNameText;

  @NonNull
  public final TextView fourUserTimeText;

  /**
   * homeFindNumberText, homeFindNumberTwoText and numberText come from three distinct ids,
   * tv_home_find_number, tv_home_find_number_two and tv_number, each looked up on its own.
   */
  @NonNull
  public final TextView homeFindNumberText;

  @NonNull
  public final TextView homeFindNumberTwoText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView oneUserLocationText;

  @NonNull
  public final TextView oneUserNameText;

  @NonNull
  public final TextView oneUserTimeText;

  @NonNull
  public final TextView sixUserLocationText;

  @NonNull
  public final TextView sixUserNameText;

  @NonNull
  public final TextView sixUserTimeText;

  @NonNull
  public final TextView surplusText;

  @NonNull
  public final TextView threeUserLocationText;

  @NonNull
  public final TextView threeUserNameText;

  @NonNull
  public final TextView threeUserTimeText;

  @NonNull
  public final TextView twoUserLocationText;

  @NonNull
  public final TextView twoUserNameText;

  @NonNull
  public final TextView twoUserTimeText;

  /**
   * Typed as plain View, so any view class carrying id view_filter is accepted; it is the last
   * lookup bind makes.
   */
  @NonNull
  public final View filterView;

  /**
   * Private, so instances come only from bind, which calls it after all 57 lookups have succeeded.
   * Most parameters share a type, so the compiler cannot catch two swapped arguments; the argument
   * order in bind, this parameter list and the assignments below must stay aligned, or a field
   * would silently point at the wrong view.
   */
  private HomeFindBinding(@NonNull RelativeLayout rootView, @NonNull FailedView failedView,
      @NonNull FontTextView ftvTitle, @NonNull Guideline guideLineLeft,
      @NonNull Guideline guideLineOne, @NonNull Guideline guideLineRight,
      @NonNull Guideline guideLineTwo, @NonNull ImageView idIvFilter,
      @NonNull LinearLayout idLlFilter, @NonNull RelativeLayout idRlTitle,
      @NonNull TextView idTvFemale, @NonNull TextView idTvMale, @NonNull ImageView ivFiveUser,
      @NonNull ImageView ivFiveUserChecked, @NonNull ImageView ivFourUser,
      @NonNull ImageView ivFourUserChecked, @NonNull ImageView ivOneUser,
      @NonNull ImageView ivOneUserChecked, @NonNull ImageView ivSixUser,
      @NonNull ImageView ivSixUserChecked, @NonNull ImageView ivThreeUser,
      @NonNull ImageView ivThreeUserChecked, @NonNull ImageView ivTwoUser,
      @NonNull ImageView ivTwoUserChecked, @NonNull LinearLayout llFiveUser,
      @NonNull LinearLayout llFourUser, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llOneUser, @NonNull LinearLayout llSixUser,
      @NonNull LinearLayout llThreeUser, @NonNull LinearLayout llTwoUser,
      @NonNull RelativeLayout rlHomeFindNow, @NonNull RelativeLayout rlHomeFindNowTwo,
      @NonNull SVGAImageView svgaHomeFindBg, @NonNull SVGAImageView svgaHomeFindNow,
      @NonNull TextView tvFiveUserLocation, @NonNull TextView tvFiveUserName,
      @NonNull TextView tvFiveUserTime, @NonNull TextView tvFourUserLocation,
      @NonNull TextView tvFourUserName, @NonNull TextView tvFourUserTime,
      @NonNull TextView tvHomeFindNumber, @NonNull TextView tvHomeFindNumberTwo,
      @NonNull TextView tvNumber, @NonNull TextView tvOneUserLocation,
      @NonNull TextView tvOneUserName, @NonNull TextView tvOneUserTime,
      @NonNull TextView tvSixUserLocation, @NonNull TextView tvSixUserName,
      @NonNull TextView tvSixUserTime, @NonNull TextView tvSurplus,
      @NonNull TextView tvThreeUserLocation, @NonNull TextView tvThreeUserName,
      @NonNull TextView tvThreeUserTime, @NonNull TextView tvTwoUserLocation,
      @NonNull TextView tvTwoUserName, @NonNull TextView tvTwoUserTime,
      @NonNull View viewFilter) {
    // Each id-style parameter is stored under a renamed field; for example idLlFilter becomes
    // filterLayout and svgaHomeFindBg becomes findBgSvga.
    this.rootView = rootView;
    this.failedView = failedView;
    this.fontTitle = ftvTitle;
    this.leftGuideline = guideLineLeft;
    this.oneGuideline = guideLineOne;
    this.rightGuideline = guideLineRight;
    this.twoGuideline = guideLineTwo;
    this.filterImage = idIvFilter;
    this.filterLayout = idLlFilter;
    this.titleLayout = idRlTitle;
    this.femaleText = idTvFemale;
    this.maleText = idTvMale;
    this.fiveUserImage = ivFiveUser;
    this.fiveUserCheckedImage = ivFiveUserChecked;
    this.fourUserImage = ivFourUser;
    this.fourUserCheckedImage = ivFourUserChecked;
    this.oneUserImage = ivOneUser;
    this.oneUserCheckedImage = ivOneUserChecked;
    this.sixUserImage = ivSixUser;
    this.sixUserCheckedImage = ivSixUserChecked;
    this.threeUserImage = ivThreeUser;
    this.threeUserCheckedImage = ivThreeUserChecked;
    this.twoUserImage = ivTwoUser;
    this.twoUserCheckedImage = ivTwoUserChecked;
    this.fiveUserLayout = llFiveUser;
    this.fourUserLayout = llFourUser;
    this.likeLayout = llLike;
    this.oneUserLayout = llOneUser;
    this.sixUserLayout = llSixUser;
    this.threeUserLayout = llThreeUser;
    this.twoUserLayout = llTwoUser;
    this.homeFindNowLayout = rlHomeFindNow;
    this.homeFindNowTwoLayout = rlHomeFindNowTwo;
    this.findBgSvga = svgaHomeFindBg;
    this.findNowSvga = svgaHomeFindNow;
    this.fiveUserLocationText = tvFiveUserLocation;
    this.fiveUserNameText = tvFiveUserName;
    this.fiveUserTimeText = tvFiveUserTime;
    this.fourUserLocationText = tvFourUserLocation;
    this.fourUserNameText = tvFourUserName;
    this.fourUserTimeText = tvFourUserTime;
    this.homeFindNumberText = tvHomeFindNumber;
    this.homeFindNumberTwoText = tvHomeFindNumberTwo;
    this.numberText = tvNumber;
    this.oneUserLocationText = tvOneUserLocation;
    this.oneUserNameText = tvOneUserName;
    this.oneUserTimeText = tvOneUserTime;
    this.sixUserLocationText = tvSixUserLocation;
    this.sixUserNameText = tvSixUserName;
    this.sixUserTimeText = tvSixUserTime;
    this.surplusText = tvSurplus;
    this.threeUserLocationText = tvThreeUserLocation;
    this.threeUserNameText = tvThreeUserName;
    this.threeUserTimeText = tvThreeUserTime;
    this.twoUserLocationText = tvTwoUserLocation;
    this.twoUserNameText = tvTwoUserName;
    this.twoUserTimeText = tvTwoUserTime;
    this.filterView = viewFilter;
  }

  /**
   * Fulfils ViewBinding by returning the stored root with its exact RelativeLayout type, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a binding from a tree that is already inflated. findViewById checks rootView itself and
   * then its descendants and returns the first match, so if an id appears twice the first one
   * found is bound. The lookups run in the fixed order below and the first null ends the labeled
   * block, so only the first missing id is reported even when several are absent. rootView has to
   * be a RelativeLayout; that cast runs only after every lookup passes, so a wrong root type with
   * all ids present ends in ClassCastException, not the missing-view error.
   */
  @NonNull
  public static HomeFindBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The labeled block gives a single exit for failures: break jumps past the return to the error
    // path with id still naming the failed view, and a full pass returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      // id is set before each lookup rather than after, so when break runs it already names the
      // view whose lookup returned null.
      id = R.id.failed_view;
      // A null here means no view with this id is under rootView; a view with the id but of
      // another class would instead fail at the implicit cast to FailedView with
      // ClassCastException.
      FailedView failedView = rootView.findViewById(R.id.failed_view);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.ftv_title;
      FontTextView ftvTitle = rootView.findViewById(R.id.ftv_title);
      if (ftvTitle == null) {
        break missingId;
      }

      id = R.id.guide_line_left;
      Guideline guideLineLeft = rootView.findViewById(R.id.guide_line_left);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_one;
      Guideline guideLineOne = rootView.findViewById(R.id.guide_line_one);
      if (guideLineOne == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = rootView.findViewById(R.id.guide_line_right);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.guide_line_two;
      Guideline guideLineTwo = rootView.findViewById(R.id.guide_line_two);
      if (guideLineTwo == null) {
        break missingId;
      }

      id = R.id.id_iv_filter;
      ImageView idIvFilter = rootView.findViewById(R.id.id_iv_filter);
      if (idIvFilter == null) {
        break missingId;
      }

      // The lookup uses the same capitalised id, id_ll_Filter; a lowercase spelling would be a
      // different resource.
      id = R.id.id_ll_Filter;
      LinearLayout idLlFilter = rootView.findViewById(R.id.id_ll_Filter);
      if (idLlFilter == null) {
        break missingId;
      }

      id = R.id.id_rl_title;
      RelativeLayout idRlTitle = rootView.findViewById(R.id.id_rl_title);
      if (idRlTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_female;
      TextView idTvFemale = rootView.findViewById(R.id.id_tv_female);
      if (idTvFemale == null) {
        break missingId;
      }

      id = R.id.id_tv_male;
      TextView idTvMale = rootView.findViewById(R.id.id_tv_male);
      if (idTvMale == null) {
        break missingId;
      }

      id = R.id.iv_five_user;
      ImageView ivFiveUser = rootView.findViewById(R.id.iv_five_user);
      if (ivFiveUser == null) {
        break missingId;
      }

      id = R.id.iv_five_user_checked;
      ImageView ivFiveUserChecked = rootView.findViewById(R.id.iv_five_user_checked);
      if (ivFiveUserChecked == null) {
        break missingId;
      }

      id = R.id.iv_four_user;
      ImageView ivFourUser = rootView.findViewById(R.id.iv_four_user);
      if (ivFourUser == null) {
        break missingId;
      }

      id = R.id.iv_four_user_checked;
      ImageView ivFourUserChecked = rootView.findViewById(R.id.iv_four_user_checked);
      if (ivFourUserChecked == null) {
        break missingId;
      }

      id = R.id.iv_one_user;
      ImageView ivOneUser = rootView.findViewById(R.id.iv_one_user);
      if (ivOneUser == null) {
        break missingId;
      }

      id = R.id.iv_one_user_checked;
      ImageView ivOneUserChecked = rootView.findViewById(R.id.iv_one_user_checked);
      if (ivOneUserChecked == null) {
        break missingId;
      }

      id = R.id.iv_six_user;
      ImageView ivSixUser = rootView.findViewById(R.id.iv_six_user);
      if (ivSixUser == null) {
        break missingId;
      }

      id = R.id.iv_six_user_checked;
      ImageView ivSixUserChecked = rootView.findViewById(R.id.iv_six_user_checked);
      if (ivSixUserChecked == null) {
        break missingId;
      }

      id = R.id.iv_three_user;
      ImageView ivThreeUser = rootView.findViewById(R.id.iv_three_user);
      if (ivThreeUser == null) {
        break missingId;
      }

      id = R.id.iv_three_user_checked;
      ImageView ivThreeUserChecked = rootView.findViewById(R.id.iv_three_user_checked);
      if (ivThreeUserChecked == null) {
        break missingId;
      }

      id = R.id.iv_two_user;
      ImageView ivTwoUser = rootView.findViewById(R.id.iv_two_user);
      if (ivTwoUser == null) {
        break missingId;
      }

      id = R.id.iv_two_user_checked;
      ImageView ivTwoUserChecked = rootView.findViewById(R.id.iv_two_user_checked);
      if (ivTwoUserChecked == null) {
        break missingId;
      }

      id = R.id.ll_five_user;
      LinearLayout llFiveUser = rootView.findViewById(R.id.ll_five_user);
      if (llFiveUser == null) {
        break missingId;
      }

      id = R.id.ll_four_user;
      LinearLayout llFourUser = rootView.findViewById(R.id.ll_four_user);
      if (llFourUser == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(R.id.ll_like);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_one_user;
      LinearLayout llOneUser = rootView.findViewById(R.id.ll_one_user);
      if (llOneUser == null) {
        break missingId;
      }

      id = R.id.ll_six_user;
      LinearLayout llSixUser = rootView.findViewById(R.id.ll_six_user);
      if (llSixUser == null) {
        break missingId;
      }

      id = R.id.ll_three_user;
      LinearLayout llThreeUser = rootView.findViewById(R.id.ll_three_user);
      if (llThreeUser == null) {
        break missingId;
      }

      id = R.id.ll_two_user;
      LinearLayout llTwoUser = rootView.findViewById(R.id.ll_two_user);
      if (llTwoUser == null) {
        break missingId;
      }

      id = R.id.rl_home_find_now;
      RelativeLayout rlHomeFindNow = rootView.findViewById(R.id.rl_home_find_now);
      if (rlHomeFindNow == null) {
        break missingId;
      }

      id = R.id.rl_home_find_now_two;
      RelativeLayout rlHomeFindNowTwo = rootView.findViewById(R.id.rl_home_find_now_two);
      if (rlHomeFindNowTwo == null) {
        break missingId;
      }

      // The two SVGAImageView lookups are as strict as the others: a null from either stops the
      // whole binding.
      id = R.id.svga_home_find_bg;
      SVGAImageView svgaHomeFindBg = rootView.findViewById(R.id.svga_home_find_bg);
      if (svgaHomeFindBg == null) {
        break missingId;
      }

      id = R.id.svga_home_find_now;
      SVGAImageView svgaHomeFindNow = rootView.findViewById(R.id.svga_home_find_now);
      if (svgaHomeFindNow == null) {
        break missingId;
      }

      id = R.id.tv_five_user_location;
      TextView tvFiveUserLocation = rootView.findViewById(R.id.tv_five_user_location);
      if (tvFiveUserLocation == null) {
        break missingId;
      }

      id = R.id.tv_five_user_name;
      TextView tvFiveUserName = rootView.findViewById(R.id.tv_five_user_name);
      if (tvFiveUserName == null) {
        break missingId;
      }

      id = R.id.tv_five_user_time;
      TextView tvFiveUserTime = rootView.findViewById(R.id.tv_five_user_time);
      if (tvFiveUserTime == null) {
        break missingId;
      }

      id = R.id.tv_four_user_location;
      TextView tvFourUserLocation = rootView.findViewById(R.id.tv_four_user_location);
      if (tvFourUserLocation == null) {
        break missingId;
      }

      id = R.id.tv_four_user_name;
      TextView tvFourUserName = rootView.findViewById(R.id.tv_four_user_name);
      if (tvFourUserName == null) {
        break missingId;
      }

      id = R.id.tv_four_user_time;
      TextView tvFourUserTime = rootView.findViewById(R.id.tv_four_user_time);
      if (tvFourUserTime == null) {
        break missingId;
      }

      id = R.id.tv_home_find_number;
      TextView tvHomeFindNumber = rootView.findViewById(R.id.tv_home_find_number);
      if (tvHomeFindNumber == null) {
        break missingId;
      }

      id = R.id.tv_home_find_number_two;
      TextView tvHomeFindNumberTwo = rootView.findViewById(R.id.tv_home_find_number_two);
      if (tvHomeFindNumberTwo == null) {
        break missingId;
      }

      // tv_number is a different id from tv_home_find_number two lookups earlier; both must exist.
      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_one_user_location;
      TextView tvOneUserLocation = rootView.findViewById(R.id.tv_one_user_location);
      if (tvOneUserLocation == null) {
        break missingId;
      }

      id = R.id.tv_one_user_name;
      TextView tvOneUserName = rootView.findViewById(R.id.tv_one_user_name);
      if (tvOneUserName == null) {
        break missingId;
      }

      id = R.id.tv_one_user_time;
      TextView tvOneUserTime = rootView.findViewById(R.id.tv_one_user_time);
      if (tvOneUserTime == null) {
        break missingId;
      }

      id = R.id.tv_six_user_location;
      TextView tvSixUserLocation = rootView.findViewById(R.id.tv_six_user_location);
      if (tvSixUserLocation == null) {
        break missingId;
      }

      id = R.id.tv_six_user_name;
      TextView tvSixUserName = rootView.findViewById(R.id.tv_six_user_name);
      if (tvSixUserName == null) {
        break missingId;
      }

      id = R.id.tv_six_user_time;
      TextView tvSixUserTime = rootView.findViewById(R.id.tv_six_user_time);
      if (tvSixUserTime == null) {
        break missingId;
      }

      // tv_surplus is looked up between the six-user and three-user texts only because lookups
      // here follow id order; moving it would change which id is reported when several are
      // missing.
      id = R.id.tv_surplus;
      TextView tvSurplus = rootView.findViewById(R.id.tv_surplus);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tv_three_user_location;
      TextView tvThreeUserLocation = rootView.findViewById(R.id.tv_three_user_location);
      if (tvThreeUserLocation == null) {
        break missingId;
      }

      id = R.id.tv_three_user_name;
      TextView tvThreeUserName = rootView.findViewById(R.id.tv_three_user_name);
      if (tvThreeUserName == null) {
        break missingId;
      }

      id = R.id.tv_three_user_time;
      TextView tvThreeUserTime = rootView.findViewById(R.id.tv_three_user_time);
      if (tvThreeUserTime == null) {
        break missingId;
      }

      id = R.id.tv_two_user_location;
      TextView tvTwoUserLocation = rootView.findViewById(R.id.tv_two_user_location);
      if (tvTwoUserLocation == null) {
        break missingId;
      }

      id = R.id.tv_two_user_name;
      TextView tvTwoUserName = rootView.findViewById(R.id.tv_two_user_name);
      if (tvTwoUserName == null) {
        break missingId;
      }

      id = R.id.tv_two_user_time;
      TextView tvTwoUserTime = rootView.findViewById(R.id.tv_two_user_time);
      if (tvTwoUserTime == null) {
        break missingId;
      }

      // The only lookup typed as plain View, so a view of any class with this id passes and no
      // ClassCastException can come from it.
      id = R.id.view_filter;
      View viewFilter = rootView.findViewById(R.id.view_filter);
      if (viewFilter == null) {
        break missingId;
      }

      // Reached only when all 57 lookups returned views. The RelativeLayout cast on rootView is
      // the one check that can still fail here, and the arguments must follow the constructor's
      // parameter order exactly.
      return new HomeFindBinding((RelativeLayout) rootView, failedView, ftvTitle, guideLineLeft,
          guideLineOne, guideLineRight, guideLineTwo, idIvFilter, idLlFilter, idRlTitle, idTvFemale,
          idTvMale, ivFiveUser, ivFiveUserChecked, ivFourUser, ivFourUserChecked, ivOneUser,
          ivOneUserChecked, ivSixUser, ivSixUserChecked, ivThreeUser, ivThreeUserChecked, ivTwoUser,
          ivTwoUserChecked, llFiveUser, llFourUser, llLike, llOneUser, llSixUser, llThreeUser,
          llTwoUser, rlHomeFindNow, rlHomeFindNowTwo, svgaHomeFindBg, svgaHomeFindNow,
          tvFiveUserLocation, tvFiveUserName, tvFiveUserTime, tvFourUserLocation, tvFourUserName,
          tvFourUserTime, tvHomeFindNumber, tvHomeFindNumberTwo, tvNumber, tvOneUserLocation,
          tvOneUserName, tvOneUserTime, tvSixUserLocation, tvSixUserName, tvSixUserTime, tvSurplus,
          tvThreeUserLocation, tvThreeUserName, tvThreeUserTime, tvTwoUserLocation, tvTwoUserName,
          tvTwoUserTime, viewFilter);
    }
    // Worked example: if ftv_title is the first id missing, id still equals R.id.ftv_title, and
    // getResourceName returns its full name in the package:id/ftv_title form, so the message names
    // the layout id to search for.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an absent
    // field; the view tree is not changed by the failed bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and without attaching, so the layout root's layout_ attributes have no
   * parent to resolve against and are dropped; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static HomeFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_home_find against parent so the root can take layout params from it, then
   * attaches by hand if asked. parent has to be non-null whenever attachToParent is true, because
   * addView is called on it directly.
   */
  @NonNull
  public static HomeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true, LayoutInflater.inflate returns parent
    // instead of the layout root, and bind needs the root itself both for its lookups and for the
    // RelativeLayout cast.
    View root = inflater.inflate(R.layout.fragment_home_find, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a lookup then fails, the root stays inside
      // parent while the exception propagates.
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a missing id surfaces here as bind's
    // NullPointerException, not later as a null field.
    return bind(root);
  }
}
