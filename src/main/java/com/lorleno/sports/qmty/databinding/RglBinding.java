/*
 * Holds typed references to the views of the LayoutRes.rgl layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from that layout and passes its root to bind.
 * bind looks up forty required child views by IdRes constant, in a fixed order, and hands them to
 * the private constructor. Callers read the views through the public final fields and reach the
 * root through getRoot. A binding exists only when every listed view was found; the first missing
 * one stops bind with a NullPointerException that names its id.
 */
package com.lorleno.sports.qmty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleno.sports.common.widget.PointsView;
import com.lorleno.sports.common.widget.RecordDetails;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.common.widget.SelectorView;
import com.lorleno.sports.widget.PeriodResultView;
import com.lorleno.sports.widget.PowerTextView;
import com.lorleno.sports.widget.RangeSeekBar;
import com.lorleno.sports.widget.TextArrayLineView;

import res.IdRes;
import res.LayoutRes;

/**
 * Instances cannot change after construction: every field is final and is set once by the
 * constructor, and only bind calls the constructor.
 */
public final class RglBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, and returned by getRoot; bind casts the inflated
   * root to this type, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under IdRes.mb0. Like every public field here, it is non-null once a binding exists,
   * because bind throws before construction if its lookup fails.
   */
  @NonNull
  public final PointsView points;

  @NonNull
  public final SelectorView selector;

  @NonNull
  public final PowerTextView powerText;

  /**
   * powerText4 and powerText5 come from IdRes.mb4 and IdRes.mb5, and powerText comes from
   * IdRes.mb2.
   */
  @NonNull
  public final PowerTextView powerText4;

  @NonNull
  public final PowerTextView powerText5;

  @NonNull
  public final PeriodResultView periodResult;

  /**
   * Found under IdRes.mb7, while periodResult comes from IdRes.mb6; both share the
   * PeriodResultView type, so only the id tells them apart.
   */
  @NonNull
  public final PeriodResultView periodResult7;

  @NonNull
  public final PointsView points8;

  @NonNull
  public final SelectorView selector9;

  @NonNull
  public final TextView textView;

  /**
   * Typed as plain View, as are viewBi, viewBl, viewY3 and viewYz, so only View members are
   * reachable on these five fields without a cast.
   */
  @NonNull
  public final View viewBb;

  @NonNull
  public final PowerTextView powerTextBc;

  /**
   * Found under IdRes.mbd; this is the only RangeSeekBar in the binding.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final PointsView pointsBe;

  @NonNull
  public final PointsView pointsBf;

  @NonNull
  public final SelectorView selectorBh;

  @NonNull
  public final View viewBi;

  @NonNull
  public final TextView textViewBk;

  @NonNull
  public final View viewBl;

  @NonNull
  public final PointsView pointsBm;

  @NonNull
  public final PowerTextView powerTextBp;

  @NonNull
  public final PowerTextView powerTextBr;

  @NonNull
  public final TextView textViewBs;

  @NonNull
  public final PowerTextView powerTextBt;

  @NonNull
  public final PointsView pointsBw;

  @NonNull
  public final PointsView pointsBx;

  @NonNull
  public final TextArrayLineView textArrayLine;

  /**
   * Found under IdRes.mc3. recordDetailsCh and recordDetailsCz share this type and come from
   * IdRes.mch and IdRes.mcz.
   */
  @NonNull
  public final RecordDetails recordDetails;

  @NonNull
  public final PointsView pointsCg;

  @NonNull
  public final RecordDetails recordDetailsCh;

  @NonNull
  public final PointsView pointsCj;

  @NonNull
  public final PointsView pointsCn;

  @NonNull
  public final PointsView pointsCq;

  @NonNull
  public final PointsView pointsCu;

  @NonNull
  public final PowerTextView powerTextCv;

  @NonNull
  public final RecordDetails recordDetailsCz;

  @NonNull
  public final PowerTextView powerTextZ3;

  /**
   * Typed as Selector rather than SelectorView, unlike selector, selector9 and selectorBh, and
   * found under IdRes.rzk.
   */
  @NonNull
  public final Selector selectorRzk;

  @NonNull
  public final View viewY3;

  @NonNull
  public final View viewYz;

  /**
   * Takes the views in the same order as the fields are declared and stores each one without
   * checks, relying on bind having already rejected every null.
   */
  private RglBinding(@NonNull ConstraintLayout rootView, @NonNull PointsView points,
      @NonNull SelectorView selector, @NonNull PowerTextView powerText,
      @NonNull PowerTextView powerText4, @NonNull PowerTextView powerText5,
      @NonNull PeriodResultView periodResult, @NonNull PeriodResultView periodResult7,
      @NonNull PointsView points8, @NonNull SelectorView selector9, @NonNull TextView textView,
      @NonNull View viewBb, @NonNull PowerTextView powerTextBc, @NonNull RangeSeekBar rangeSeekBar,
      @NonNull PointsView pointsBe, @NonNull PointsView pointsBf, @NonNull SelectorView selectorBh,
      @NonNull View viewBi, @NonNull TextView textViewBk, @NonNull View viewBl,
      @NonNull PointsView pointsBm, @NonNull PowerTextView powerTextBp,
      @NonNull PowerTextView powerTextBr, @NonNull TextView textViewBs,
      @NonNull PowerTextView powerTextBt, @NonNull PointsView pointsBw, @NonNull PointsView pointsBx,
      @NonNull TextArrayLineView textArrayLine, @NonNull RecordDetails recordDetails,
      @NonNull PointsView pointsCg, @NonNull RecordDetails recordDetailsCh,
      @NonNull PointsView pointsCj, @NonNull PointsView pointsCn, @NonNull PointsView pointsCq,
      @NonNull PointsView pointsCu, @NonNull PowerTextView powerTextCv,
      @NonNull RecordDetails recordDetailsCz, @NonNull PowerTextView powerTextZ3,
      @NonNull Selector selectorRzk, @NonNull View viewY3, @NonNull View viewYz) {
    this.rootView = rootView;
    this.points = points;
    this.selector = selector;
    this.powerText = powerText;
    this.powerText4 = powerText4;
    this.powerText5 = powerText5;
    this.periodResult = periodResult;
    this.periodResult7 = periodResult7;
    this.points8 = points8;
    this.selector9 = selector9;
    this.textView = textView;
    this.viewBb = viewBb;
    this.powerTextBc = powerTextBc;
    this.rangeSeekBar = rangeSeekBar;
    this.pointsBe = pointsBe;
    this.pointsBf = pointsBf;
    this.selectorBh = selectorBh;
    this.viewBi = viewBi;
    this.textViewBk = textViewBk;
    this.viewBl = viewBl;
    this.pointsBm = pointsBm;
    this.powerTextBp = powerTextBp;
    this.powerTextBr = powerTextBr;
    this.textViewBs = textViewBs;
    this.powerTextBt = powerTextBt;
    this.pointsBw = pointsBw;
    this.pointsBx = pointsBx;
    this.textArrayLine = textArrayLine;
    this.recordDetails = recordDetails;
    this.pointsCg = pointsCg;
    this.recordDetailsCh = recordDetailsCh;
    this.pointsCj = pointsCj;
    this.pointsCn = pointsCn;
    this.pointsCq = pointsCq;
    this.pointsCu = pointsCu;
    this.powerTextCv = powerTextCv;
    this.recordDetailsCz = recordDetailsCz;
    this.powerTextZ3 = powerTextZ3;
    this.selectorRzk = selectorRzk;
    this.viewY3 = viewY3;
    this.viewYz = viewYz;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, with a narrower return type than
   * ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates LayoutRes.rgl and binds it. attachToParent true needs a non-null parent, because
   * addView is then called on it.
   */
  @NonNull
  public static RglBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes attachToRoot false even when attaching. A parent, if given, still supplies layout
    // parameters for the root, and inflate returns the layout's own top view rather than the
    // parent, which is the view bind has to receive.
    View root = inflater.inflate(LayoutRes.rgl, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as inflating with attachToRoot true,
      // while root keeps pointing at the layout's top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree that is already inflated, for example the one from inflate; it inflates
   * nothing itself.
   */
  @NonNull
  public static RglBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out to the error path below, so the return at the end of the block
    // runs only when all forty views were found.
    missingId: {
      id = IdRes.mb0;
      // The type of each lookup comes from the local variable it is assigned to. A view found
      // under the id but of another class fails at that assignment with a ClassCastException, not
      // with the missing-view error.
      PointsView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = IdRes.mb1;
      SelectorView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = IdRes.mb2;
      PowerTextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = IdRes.mb4;
      PowerTextView powerText4 = ViewBindings.findChildViewById(rootView, id);
      if (powerText4 == null) {
        break missingId;
      }

      id = IdRes.mb5;
      PowerTextView powerText5 = ViewBindings.findChildViewById(rootView, id);
      if (powerText5 == null) {
        break missingId;
      }

      id = IdRes.mb6;
      PeriodResultView periodResult = ViewBindings.findChildViewById(rootView, id);
      if (periodResult == null) {
        break missingId;
      }

      id = IdRes.mb7;
      PeriodResultView periodResult7 = ViewBindings.findChildViewById(rootView, id);
      if (periodResult7 == null) {
        break missingId;
      }

      id = IdRes.mb8;
      PointsView points8 = ViewBindings.findChildViewById(rootView, id);
      if (points8 == null) {
        break missingId;
      }

      id = IdRes.mb9;
      SelectorView selector9 = ViewBindings.findChildViewById(rootView, id);
      if (selector9 == null) {
        break missingId;
      }

      id = IdRes.mba;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = IdRes.mbb;
      View viewBb = ViewBindings.findChildViewById(rootView, id);
      if (viewBb == null) {
        break missingId;
      }

      id = IdRes.mbc;
      PowerTextView powerTextBc = ViewBindings.findChildViewById(rootView, id);
      if (powerTextBc == null) {
        break missingId;
      }

      id = IdRes.mbd;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = IdRes.mbe;
      PointsView pointsBe = ViewBindings.findChildViewById(rootView, id);
      if (pointsBe == null) {
        break missingId;
      }

      id = IdRes.mbf;
      PointsView pointsBf = ViewBindings.findChildViewById(rootView, id);
      if (pointsBf == null) {
        break missingId;
      }

      id = IdRes.mbh;
      SelectorView selectorBh = ViewBindings.findChildViewById(rootView, id);
      if (selectorBh == null) {
        break missingId;
      }

      id = IdRes.mbi;
      View viewBi = ViewBindings.findChildViewById(rootView, id);
      if (viewBi == null) {
        break missingId;
      }

      id = IdRes.mbk;
      TextView textViewBk = ViewBindings.findChildViewById(rootView, id);
      if (textViewBk == null) {
        break missingId;
      }

      id = IdRes.mbl;
      View viewBl = ViewBindings.findChildViewById(rootView, id);
      if (viewBl == null) {
        break missingId;
      }

      id = IdRes.mbm;
      PointsView pointsBm = ViewBindings.findChildViewById(rootView, id);
      if (pointsBm == null) {
        break missingId;
      }

      id = IdRes.mbp;
      PowerTextView powerTextBp = ViewBindings.findChildViewById(rootView, id);
      if (powerTextBp == null) {
        break missingId;
      }

      id = IdRes.mbr;
      PowerTextView powerTextBr = ViewBindings.findChildViewById(rootView, id);
      if (powerTextBr == null) {
        break missingId;
      }

      id = IdRes.mbs;
      TextView textViewBs = ViewBindings.findChildViewById(rootView, id);
      if (textViewBs == null) {
        break missingId;
      }

      id = IdRes.mbt;
      PowerTextView powerTextBt = ViewBindings.findChildViewById(rootView, id);
      if (powerTextBt == null) {
        break missingId;
      }

      id = IdRes.mbw;
      PointsView pointsBw = ViewBindings.findChildViewById(rootView, id);
      if (pointsBw == null) {
        break missingId;
      }

      id = IdRes.mbx;
      PointsView pointsBx = ViewBindings.findChildViewById(rootView, id);
      if (pointsBx == null) {
        break missingId;
      }

      id = IdRes.mby;
      TextArrayLineView textArrayLine = ViewBindings.findChildViewById(rootView, id);
      if (textArrayLine == null) {
        break missingId;
      }

      id = IdRes.mc3;
      RecordDetails recordDetails = ViewBindings.findChildViewById(rootView, id);
      if (recordDetails == null) {
        break missingId;
      }

      id = IdRes.mcg;
      PointsView pointsCg = ViewBindings.findChildViewById(rootView, id);
      if (pointsCg == null) {
        break missingId;
      }

      id = IdRes.mch;
      RecordDetails recordDetailsCh = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailsCh == null) {
        break missingId;
      }

      id = IdRes.mcj;
      PointsView pointsCj = ViewBindings.findChildViewById(rootView, id);
      if (pointsCj == null) {
        break missingId;
      }

      id = IdRes.mcn;
      PointsView pointsCn = ViewBindings.findChildViewById(rootView, id);
      if (pointsCn == null) {
        break missingId;
      }

      id = IdRes.mcq;
      PointsView pointsCq = ViewBindings.findChildViewById(rootView, id);
      if (pointsCq == null) {
        break missingId;
      }

      id = IdRes.mcu;
      PointsView pointsCu = ViewBindings.findChildViewById(rootView, id);
      if (pointsCu == null) {
        break missingId;
      }

      id = IdRes.mcv;
      PowerTextView powerTextCv = ViewBindings.findChildViewById(rootView, id);
      if (powerTextCv == null) {
        break missingId;
      }

      id = IdRes.mcz;
      RecordDetails recordDetailsCz = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailsCz == null) {
        break missingId;
      }

      // IdRes.rz3, rzk, y3 and yz are checked last. When several views are absent, the error names
      // the earliest one in this order: a layout lacking both mbd and yz reports mbd.
      id = IdRes.rz3;
      PowerTextView powerTextZ3 = ViewBindings.findChildViewById(rootView, id);
      if (powerTextZ3 == null) {
        break missingId;
      }

      id = IdRes.rzk;
      Selector selectorRzk = ViewBindings.findChildViewById(rootView, id);
      if (selectorRzk == null) {
        break missingId;
      }

      id = IdRes.y3;
      View viewY3 = ViewBindings.findChildViewById(rootView, id);
      if (viewY3 == null) {
        break missingId;
      }

      id = IdRes.yz;
      View viewYz = ViewBindings.findChildViewById(rootView, id);
      if (viewYz == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element. Any other root type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new RglBinding((ConstraintLayout) rootView, points, selector, powerText, powerText4,
          powerText5, periodResult, periodResult7, points8, selector9, textView, viewBb,
          powerTextBc, rangeSeekBar, pointsBe, pointsBf, selectorBh, viewBi, textViewBk, viewBl,
          pointsBm, powerTextBp, powerTextBr, textViewBs, powerTextBt, pointsBw, pointsBx,
          textArrayLine, recordDetails, pointsCg, recordDetailsCh, pointsCj, pointsCn, pointsCq,
          pointsCu, powerTextCv, recordDetailsCz, powerTextZ3, selectorRzk, viewY3, viewYz);
    }
    // Turns the failing integer id into its full resource name for the message. getResourceName
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so a layout without a required view makes the caller's inflate or
    // bind call fail with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
