/*
 * Holds the views of six different layouts in one binding type, and kind records which constructor
 * filled it. The root and the ten child slots are typed Object, so a slot holds a different view,
 * or a nested binding, depending on kind, and callers must cast it to the type the matching
 * constructor took. getRoot and getLinearRoot are the only typed accessors, and both cast root
 * according to kind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;
import com.zenvonor.accounting.screens.views.mask.MaskView;
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.settings.IconField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import com.zenvonor.accounting.screens.views.vatnumber.VatNumberField;
import com.zenvonor.accounting.synchronization.screens.DataSyncTwoTextsFieldView;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
  /**
   * A slot's name does not fix its type: bottomField is a CurrencyTextView in kind 3, a
   * DataSyncTwoTextsFieldView in kind 0, a SwitchField in kind 4 and a NavigationView in kind 1.
   */
  public final Object bottomField;
  public final Object footerField;
  public final Object hintField;
  /**
   * Set to a value from 0 to 5 by each constructor; getRoot uses it to choose the cast for root.
   */
  public final int kind;
  public final Object leftLabel;
  public final Object lowerField;
  public final Object middleField;
  public final Object rightField;
  /**
   * The outermost view: a ScrollView for kind 5, a LinearLayout for kinds 0, 3 and 4, a
   * DrawerLayout for kind 1 and a ConstraintLayout for kind 2.
   */
  public final Object root;
  public final Object titleField;
  public final Object topField;
  public final Object upperField;

  @Override
  public View getRoot() {
    // Kinds 0, 3 and 4 go through getLinearRoot; kind 5 and any unlisted kind take the ScrollView
    // cast.
    switch (kind) {
      default:
        return (ScrollView) root;
      case 3:
        return getLinearRoot();
      case 0:
        return getLinearRoot();
      case 1:
        return (DrawerLayout) root;
      case 2:
        return (ConstraintLayout) root;
      case 4:
        return getLinearRoot();
    }
  }

  public LinearLayout getLinearRoot() {
    // Every branch casts to LinearLayout, so calling this on kind 1, 2 or 5 throws
    // ClassCastException.
    switch (kind) {
        default: return (LinearLayout) root;
      case 0:
        return (LinearLayout) root;
      case 3:
        return (LinearLayout) root;
    }
  }

  /**
   * Kind 5: a ScrollView with an IconField in each of the ten slots.
   */
  public FormBinding(ScrollView root, IconField titleField2,
       IconField leftLabel2,
       IconField upperField2,
       IconField lowerField2,
       IconField middleField2,
       IconField rightField2,
       IconField topField2,
       IconField bottomField2,
       IconField hintField2,
       IconField footerField2) {
    this.kind=5;
    this.root = root;
    this.titleField = titleField2;
    this.leftLabel = leftLabel2;
    this.upperField = upperField2;
    this.lowerField = lowerField2;
    this.middleField = middleField2;
    this.rightField = rightField2;
    this.topField = topField2;
    this.bottomField = bottomField2;
    this.hintField = hintField2;
    this.footerField = footerField2;
  }

  /**
   * Kind 3: mixes Space spacers, TextViews, a CurrencyTextView and an ImageButton, and footerField
   * is a plain View.
   */
  public FormBinding(LinearLayout root, Space rightField2,
       TextView leftLabel2,
       Space topField2,
       CurrencyTextView bottomField2,
       TextView upperField2,
       ImageButton hintField2,
       TextView lowerField2,
       TextView middleField2,
       LinearLayout titleField2,
       View footerField2) {
    this.kind=3;
    this.root = root;
    this.rightField = rightField2;
    this.leftLabel = leftLabel2;
    this.topField = topField2;
    this.bottomField = bottomField2;
    this.upperField = upperField2;
    this.hintField = hintField2;
    this.lowerField = lowerField2;
    this.middleField = middleField2;
    this.titleField = titleField2;
    this.footerField = footerField2;
  }

  /**
   * Kind 0: alternates TextView labels with DataSyncTwoTextsFieldView rows, and footerField holds
   * a ToolbarStatusLayout.
   */
  public FormBinding(LinearLayout root, TextView leftLabel2,
       DataSyncTwoTextsFieldView topField2,
       TextView upperField2,
       DataSyncTwoTextsFieldView bottomField2,
       TextView lowerField2,
       TextView middleField2,
       DataSyncTwoTextsFieldView hintField2,
       TextView rightField2,
       LinearLayout titleField2,
       ToolbarStatusLayout footerField2) {
    this.kind=0;
    this.root = root;
    this.leftLabel = leftLabel2;
    this.topField = topField2;
    this.upperField = upperField2;
    this.bottomField = bottomField2;
    this.lowerField = lowerField2;
    this.middleField = middleField2;
    this.hintField = hintField2;
    this.rightField = rightField2;
    this.titleField = titleField2;
    this.footerField = footerField2;
  }

  /**
   * Kind 4: number, select, switch and VAT number input fields, with a LinearLayout in titleField.
   */
  public FormBinding(LinearLayout root, NumberField lowerField2,
       SelectField middleField2,
       SelectField rightField2,
       SelectField topField2,
       TextView leftLabel2,
       LinearLayout titleField2,
       SwitchField bottomField2,
       TextView upperField2,
       VatNumberField hintField2,
       SelectField footerField2) {
    this.kind=4;
    this.root = root;
    this.lowerField = lowerField2;
    this.middleField = middleField2;
    this.rightField = rightField2;
    this.topField = topField2;
    this.leftLabel = leftLabel2;
    this.titleField = titleField2;
    this.bottomField = bottomField2;
    this.upperField = upperField2;
    this.hintField = hintField2;
    this.footerField = footerField2;
  }

  /**
   * Kind 1: rightField takes a DrawerLayout, the same type as root, and both topField and
   * bottomField hold NavigationViews.
   */
  public FormBinding(DrawerLayout root, CoordinatorLayout titleField2,
       FabSheetGroup upperField2,
       FrameLayout lowerField2,
       MaskView middleField2,
       DrawerLayout rightField2,
       NavigationView topField2,
       NavigationView bottomField2,
       FrameLayout hintField2,
       ToolbarStatusLayout footerField2,
       TextView leftLabel2) {
    this.kind=1;
    this.root = root;
    this.titleField = titleField2;
    this.upperField = upperField2;
    this.lowerField = lowerField2;
    this.middleField = middleField2;
    this.rightField = rightField2;
    this.topField = topField2;
    this.bottomField = bottomField2;
    this.hintField = hintField2;
    this.footerField = footerField2;
    this.leftLabel = leftLabel2;
  }

  /**
   * Kind 2: titleField and bottomField hold nested bindings (MultiLayoutBinding,
   * ToolbarBindingHolder) rather than views, and hintField and footerField are Guidelines.
   */
  public FormBinding(ConstraintLayout root, TextView leftLabel2,
       MultiLayoutBinding titleField2,
       ImageView rightField2,
       ImageView topField2,
       TextView upperField2,
       TextView lowerField2,
       ToolbarBindingHolder bottomField2,
       TextView middleField2,
       Guideline hintField2,
       Guideline footerField2) {
    this.kind=2;
    this.root = root;
    this.leftLabel = leftLabel2;
    this.titleField = titleField2;
    this.rightField = rightField2;
    this.topField = topField2;
    this.upperField = upperField2;
    this.lowerField = lowerField2;
    this.bottomField = bottomField2;
    this.middleField = middleField2;
    this.hintField = hintField2;
    this.footerField = footerField2;
  }
}
