/*
 * Binds the view_card_stack layout, whose root is a MotionLayout, to six typed child references:
 * two clickable linear layouts, a plain View and three frame layouts. The inflate overloads create
 * the root and hand it to bind; bind searches for each child by id and either returns a fully
 * populated binding or throws a NullPointerException naming the first absent id. Fields are final
 * and set once in the private constructor, so the references stay tied to the views of one
 * inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;

/**
 * View binding of layout view_card_stack, in the form the Android build generates it.
 */
public final class FtuCardStackBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final LinearLayout cardStackMarkAsDoneClickable;

  @NonNull
  public final LinearLayout cardStackSaveForLaterClickable;

  /**
   * Declared as a plain View, so callers get only View methods from it without casting.
   */
  @NonNull
  public final View clickableInvisibleCardStackOptions;

  /**
   * cardStackBottomCard, cardStackTopCard and cardStackAlignmentContainer are all FrameLayouts;
   * their identity comes only from the id each was found under.
   */
  @NonNull
  public final FrameLayout cardStackBottomCard;

  @NonNull
  public final FrameLayout cardStackTopCard;

  @NonNull
  public final FrameLayout cardStackAlignmentContainer;

  /**
   * The three FrameLayout arguments share a type, so the compiler cannot catch a swapped order;
   * bind passes them in the same order as the fields.
   */
  private FtuCardStackBinding(@NonNull MotionLayout rootView, @NonNull LinearLayout cardStackMarkAsDoneClickable, @NonNull LinearLayout cardStackSaveForLaterClickable, @NonNull View clickableInvisibleCardStackOptions, @NonNull FrameLayout cardStackBottomCard, @NonNull FrameLayout cardStackTopCard, @NonNull FrameLayout cardStackAlignmentContainer) {
    this.rootView = rootView;
    this.cardStackMarkAsDoneClickable = cardStackMarkAsDoneClickable;
    this.cardStackSaveForLaterClickable = cardStackSaveForLaterClickable;
    this.clickableInvisibleCardStackOptions = clickableInvisibleCardStackOptions;
    this.cardStackBottomCard = cardStackBottomCard;
    this.cardStackTopCard = cardStackTopCard;
    this.cardStackAlignmentContainer = cardStackAlignmentContainer;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the MotionLayout root, the view callers add to a hierarchy or set as content.
    return rootView;
  }

  @NonNull
  public static FtuCardStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtuCardStackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params and attaching separately means the root view
    // returned here is the layout root in both branches.
    View root = inflater.inflate(R.layout.view_card_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtuCardStackBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, on a miss, the break leaves id pointing at the
    // view that was not found; later lookups are skipped.
    missingId: {
      id = R.id.card_stack_mark_as_done_clickable;
      LinearLayout cardStackMarkAsDoneClickable = ViewBindings.findChildViewById(rootView, id);
      if (cardStackMarkAsDoneClickable == null) {
        break missingId;
      }

      id = R.id.card_stack_save_for_later_clickable;
      LinearLayout cardStackSaveForLaterClickable = ViewBindings.findChildViewById(rootView, id);
      if (cardStackSaveForLaterClickable == null) {
        break missingId;
      }

      id = R.id.clickable_invisible_card_stack_options;
      // The lookup result is assigned to the declared type, so a view of an incompatible class
      // under this id fails with ClassCastException; for this View-typed field any view passes.
      View clickableInvisibleCardStackOptions = ViewBindings.findChildViewById(rootView, id);
      if (clickableInvisibleCardStackOptions == null) {
        break missingId;
      }

      id = R.id.card_stack_bottom_card;
      FrameLayout cardStackBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (cardStackBottomCard == null) {
        break missingId;
      }

      id = R.id.card_stack_top_card;
      FrameLayout cardStackTopCard = ViewBindings.findChildViewById(rootView, id);
      if (cardStackTopCard == null) {
        break missingId;
      }

      id = R.id.card_stack_alignment_container;
      FrameLayout cardStackAlignmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStackAlignmentContainer == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the cast requires the root to be a
      // MotionLayout.
      return new FtuCardStackBinding((MotionLayout) rootView, cardStackMarkAsDoneClickable, cardStackSaveForLaterClickable, clickableInvisibleCardStackOptions, cardStackBottomCard, cardStackTopCard, cardStackAlignmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers catching by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

