/*
 * Binds an account-creation form's views to a CreateAccountViewModel in both directions. Each of
 * the eighteen LiveData properties read from the view model has a local id from 0 to 17 and a
 * matching bit in dirtyFlags. A change callback sets that bit, and executeBindings clears the
 * flags, re-reads only the flagged properties and pushes their values into the text fields,
 * switches, labels and delete button. Two more bits, 0x40000 for a new view model and 0x80000 for
 * a full refresh, rebind everything. In the other direction, six listeners copy user edits from
 * the four input fields and two switches back into the view model's LiveData. dirtyFlags is only
 * touched under the instance lock, so a flag set while a pass runs is kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.bindings.CheckedBindingAdapter;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.account.screens.create.CreateAccountViewModel;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import app.ui.inputfield.TextInputFieldHelper;
import server.NotifyingLiveData;
import app.util2.UiUtilsKt;
import app.validation3.BicValidator;
import app.validation3.IbanValidator;

public class CreateAccountBinding2 extends CreateAccountBinding {

  /**
   * Two views have no binding expression but are still needed as fields, so they are found by
   * resource id. The values 11 and 12 are their slots in the array from mapBindings, which the
   * private constructor casts to ToolbarStatusLayout and ScrollView.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_status_layout, 11);
    sViewsWithIds.put(com.zenvonor.accounting.R.id.scrollView, 12);
  }

  /**
   * TextView at binding slot 7, kept here only so its visibility can follow showActiveSection
   * together with firstSwitchField. It is not passed to the superclass.
   */
  public final TextView mboundView7;

  /**
   * Copies the text of firstInputField into the view model's bic LiveData on each change the
   * helper reports. If the view model or its bic LiveData is null, the edit is dropped instead of
   * throwing, so editing before setViewModel does nothing.
   */
  public InverseBindingListener bicInverseListener = new InverseBindingListener() {

    @Override public void onChange() {
      String textCasted = TextInputFieldHelper.getText(firstInputField);
      
      // Reads mViewModel into a local once, so the null check and the getter use the same
      // reference even if setViewModel runs in between.
      CreateAccountViewModel viewModelObj = mViewModel;
      if ((viewModelObj  != null)) {

        NotifyingLiveData<String> viewModelBic = viewModelObj .getBic();
        if ((viewModelBic  != null)) {
          viewModelBic .setValue(textCasted);
        }
      }
    }
  };

  /**
   * Same pattern as the BIC listener, copying secondInputField into the iban LiveData.
   */
  public InverseBindingListener ibanInverseListener = new InverseBindingListener() {

    @Override public void onChange() {
      String textCasted = TextInputFieldHelper.getText(secondInputField);
      
      CreateAccountViewModel viewModelObj = mViewModel;
      if ((viewModelObj  != null)) {

        NotifyingLiveData<String> viewModelIban = viewModelObj .getIban();
        if ((viewModelIban  != null)) {
          viewModelIban .setValue(textCasted);
        }
      }
    }
  };

  /**
   * Same pattern, copying thirdInputField into the name LiveData.
   */
  public InverseBindingListener nameInverseListener = new InverseBindingListener() {

    @Override public void onChange() {
      String textCasted = TextInputFieldHelper.getText(thirdInputField);
      
      CreateAccountViewModel viewModelObj = mViewModel;
      if ((viewModelObj  != null)) {

        NotifyingLiveData<String> viewModelName = viewModelObj .getName();
        if ((viewModelName  != null)) {
          viewModelName .setValue(textCasted);
        }
      }
    }
  };

  /**
   * Same pattern, copying fourthInputField into the number LiveData.
   */
  public InverseBindingListener numberInverseListener = new InverseBindingListener() {

    @Override public void onChange() {
      String textCasted = TextInputFieldHelper.getText(fourthInputField);
      
      CreateAccountViewModel viewModelObj = mViewModel;
      if ((viewModelObj  != null)) {

        NotifyingLiveData<String> viewModelNumber = viewModelObj .getNumber();
        if ((viewModelNumber  != null)) {
          viewModelNumber .setValue(textCasted);
        }
      }
    }
  };

  /**
   * Pushes the checked state of firstSwitchField into active. Because isChecked is a primitive,
   * the LiveData gets a boxed true or false and never null.
   */
  public InverseBindingListener activeInverseListener = new InverseBindingListener() {

    @Override public void onChange() {
      boolean isChecked = firstSwitchField.getChecked();
      
      CreateAccountViewModel viewModelObj = mViewModel;
      if ((viewModelObj  != null)) {

        NotifyingLiveData<Boolean> viewModelActive = viewModelObj .getActive();
        if ((viewModelActive  != null)) {
          viewModelActive .setValue(isChecked);
        }
      }
    }
  };

  /**
   * Same pattern as activeInverseListener, copying secondSwitchField into defaultAccount.
   */
  public InverseBindingListener defaultAccountInverseListener = new InverseBindingListener() {

    @Override public void onChange() {
      boolean isChecked = secondSwitchField.getChecked();
      
      CreateAccountViewModel viewModelObj = mViewModel;
      if ((viewModelObj  != null)) {

        NotifyingLiveData<Boolean> viewModelDefaultAccount = viewModelObj .getDefaultAccount();
        if ((viewModelDefaultAccount  != null)) {
          viewModelDefaultAccount .setValue(isChecked);
        }
      }
    }
  };
  /**
   * Holds one bit per pending change. Bits 0 to 17 follow the local ids handled in onFieldChange,
   * 0x40000 marks a new view model and 0x80000 a full refresh. It starts as all ones, but the
   * constructor's invalidateAll replaces it with 0x80000 before any pass runs.
   */
  public long dirtyFlags = -1L;

  /**
   * mapBindings walks root and fills a 13-slot array of views, with slots 11 and 12 located
   * through sViewsWithIds.
   */
  public CreateAccountBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private CreateAccountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each slot is cast to the view type the superclass expects, so a layout change that moves a
      // view to another slot must be matched here. The count 18 is the number of local LiveData
      // slots and matches ids 0 to 17 in onFieldChange.
      super(bindingComponent, root, 18
      , (TextInputField) bindings[4]
      , (DeleteButton) bindings[10]
      , (TextInputField) bindings[3]
      , (TextView) bindings[9]
      , (TextInputField) bindings[1]
      , (TextInputField) bindings[2]
      , (SwitchField) bindings[8]
      , (SwitchField) bindings[5]
      , (TextView) bindings[6]
      , (ScrollView) bindings[12]
      , (ToolbarStatusLayout) bindings[11]
      );
    // Clears the tag that mapBindings used to locate each bound view.
    this.firstInputField.setTag(null);
    this.deleteButton.setTag(null);
    this.secondInputField.setTag(null);
    this.firstLabel.setTag(null);
    this.thirdInputField.setTag(null);
    this.fourthInputField.setTag(null);
    this.firstSwitchField.setTag(null);
    this.secondSwitchField.setTag(null);
    this.secondLabel.setTag(null);
    // The root LinearLayout at slot 0 is not kept as a field; only its tag is cleared.
    LinearLayout mboundView0 = (LinearLayout) bindings[0];
    mboundView0.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    // setRootTag links root to this binding, and invalidateAll then schedules the first full pass,
    // which fills every view and attaches the listeners.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. 0x80000 alone is enough because every read and setter mask in
        // executeBindings includes that bit, so any individual bits already pending are covered by
        // it.
        dirtyFlags = 0x80000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including a lone 0x40000 from setViewModel.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Sends an observed LiveData change on by its local id, the same id passed to
    // updateLiveDataRegistration in executeBindings. For example, id 13 is bic, and it sets bit
    // 0x2000. An unknown id returns false, so nothing is marked.
    switch (localFieldId) {
        case 0 :
            return onChangeModelActive((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeModelShowNumber((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeModelShowBic((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangeModelDefaultAccount((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
        case 4 :
            return onChangeModelShowIban((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
        case 5 :
            return onChangeModelShowInactiveMessage((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
        case 6 :
            return onChangeModelIban((NotifyingLiveData<java.lang.String>) object, fieldId);
        case 7 :
            return onChangeModelDefaultEnabled((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
        case 8 :
            return onChangeModelDeletable((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
        case 9 :
            return onChangeModelNumber((NotifyingLiveData<java.lang.String>) object, fieldId);
        case 10 :
            return onChangeModelIbanRule((androidx.lifecycle.LiveData) object, fieldId);
        case 11 :
            return onChangeModelShowActiveSection((LiveData) object, fieldId);
        case 12 :
            return onChangeModelBicRule((androidx.lifecycle.LiveData) object, fieldId);
        case 13 :
            return onChangeModelBic((NotifyingLiveData<java.lang.String>) object, fieldId);
        case 14 :
            return onChangeModelShowDelete((LiveData) object, fieldId);
        case 15 :
            return onChangeModelShowDefaultSection((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
        case 16 :
            return onChangeModelName((NotifyingLiveData<java.lang.String>) object, fieldId);
        case 17 :
            return onChangeModelActiveEditable((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Each of these helpers ORs in its own bit, which is 1 shifted left by the local id (id 16 gives
   * 0x10000), and returns true so the caller schedules a rebind. A fieldId other than 0 is ignored
   * and returns false.
   */
  private boolean onChangeModelActive(NotifyingLiveData<java.lang.Boolean> ModelActive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelShowNumber(NotifyingLiveData<java.lang.Boolean> ModelShowNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelShowBic(NotifyingLiveData<java.lang.Boolean> ModelShowBic, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelDefaultAccount(NotifyingLiveData<java.lang.Boolean> ModelDefaultAccount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelShowIban(NotifyingLiveData<java.lang.Boolean> ModelShowIban, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelShowInactiveMessage(NotifyingLiveData<java.lang.Boolean> ModelShowInactiveMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelIban(NotifyingLiveData<java.lang.String> ModelIban, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelDefaultEnabled(NotifyingLiveData<java.lang.Boolean> ModelDefaultEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelDeletable(NotifyingLiveData<java.lang.Boolean> ModelDeletable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelNumber(NotifyingLiveData<java.lang.String> ModelNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Takes a raw LiveData where most helpers take NotifyingLiveData, but the bit handling is
   * identical.
   */
  private boolean onChangeModelIbanRule(androidx.lifecycle.LiveData ModelIbanRule, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelShowActiveSection(LiveData ModelShowActiveSection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelBicRule(androidx.lifecycle.LiveData ModelBicRule, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelBic(NotifyingLiveData<java.lang.String> ModelBic, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelShowDelete(LiveData ModelShowDelete, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelShowDefaultSection(NotifyingLiveData<java.lang.Boolean> ModelShowDefaultSection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelName(NotifyingLiveData<java.lang.String> ModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelActiveEditable(NotifyingLiveData<java.lang.Boolean> ModelActiveEditable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Each property is then fetched again from the view model, re-registered at its local id so the
   * observer follows a replaced LiveData, and read. Each view setter below uses the same mask as
   * its read, so a skipped read never pushes a default null or false into a view.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them under the lock. A change reported during the
    // pass then sets a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once for the whole pass. If it is null, every LiveData below is null, each registration
    // is cleared, and the views receive null or false.
    CreateAccountViewModel viewModelObj = mViewModel;
    boolean modelActiveBooleanValue = false;
    java.lang.Boolean modelShowNumberGet = null;
    java.lang.Boolean modelShowBicGet = null;
    boolean modelDefaultAccountBooleanValue = false;
    java.lang.Boolean modelShowIbanGet = null;
    boolean modelShowInactiveMessageBooleanValue = false;
    java.lang.String modelIbanGet = null;
    boolean modelDefaultEnabledBooleanValue = false;
    boolean modelDeletableBooleanValue = false;
    java.lang.String modelNumberGet = null;
    IbanValidator modelIbanRuleGet = null;
    boolean modelShowActiveSectionBooleanValue = false;
    BicValidator modelBicRuleGet = null;
    java.lang.String modelBicGet = null;
    boolean modelShowDeleteBooleanValue = false;
    java.lang.Boolean modelShowDefaultSectionGet = null;
    java.lang.String modelNameGet = null;
    boolean modelActiveEditableBooleanValue = false;

    // 0xfffff covers all twenty bits, so this test is only false when nothing is dirty.
    if ((dirtyFlags & 0xfffffL) != 0) {
      // 0xc0001 is bit 0 (active) plus the view-model and full-refresh bits. Each later block uses
      // the same form, 0xc0000 plus its own bit. 0xd0000 and 0xe0000 already contain bits 16 and
      // 17.
      if ((dirtyFlags & 0xc0001L) != 0) {
        LiveData modelActive = null;
        if (viewModelObj != null) {
          // read model.active
          modelActive = viewModelObj.getActive();
        }
        updateLiveDataRegistration(0, modelActive);
        // safeUnbox turns a null LiveData or a null value into false, so setChecked always gets a
        // primitive.
        modelActiveBooleanValue = ViewDataBinding.safeUnbox(modelActive != null ? (java.lang.Boolean) modelActive.getValue() : null);
      }
      if ((dirtyFlags & 0xc0002L) != 0) {
        LiveData modelShowNumber = null;
        if (viewModelObj != null) {
          // read model.showNumber
          modelShowNumber = viewModelObj.getShowNumber();
        }
        // showNumber, showBic, showIban and showDefaultSection stay boxed, so a null value reaches
        // setVisibleIfTrue as null and not as false.
        updateLiveDataRegistration(1, modelShowNumber);
        if (modelShowNumber != null) {
          modelShowNumberGet = (java.lang.Boolean) modelShowNumber.getValue();
        }
      }
      if ((dirtyFlags & 0xc0004L) != 0) {
        LiveData modelShowBic = null;
        if (viewModelObj != null) {
          // read model.showBic
          modelShowBic = viewModelObj.getShowBic();
        }
        updateLiveDataRegistration(2, modelShowBic);
        if (modelShowBic != null) {
          modelShowBicGet = (java.lang.Boolean) modelShowBic.getValue();
        }
      }
      if ((dirtyFlags & 0xc0008L) != 0) {
        LiveData modelDefaultAccount = null;
        if (viewModelObj != null) {
          // read model.defaultAccount
          modelDefaultAccount = viewModelObj.getDefaultAccount();
        }
        updateLiveDataRegistration(3, modelDefaultAccount);
        modelDefaultAccountBooleanValue = ViewDataBinding.safeUnbox(modelDefaultAccount != null ? (java.lang.Boolean) modelDefaultAccount.getValue() : null);
      }
      if ((dirtyFlags & 0xc0010L) != 0) {
        LiveData modelShowIban = null;
        if (viewModelObj != null) {
          // read model.showIban
          modelShowIban = viewModelObj.getShowIban();
        }
        updateLiveDataRegistration(4, modelShowIban);
        if (modelShowIban != null) {
          modelShowIbanGet = (java.lang.Boolean) modelShowIban.getValue();
        }
      }
      if ((dirtyFlags & 0xc0020L) != 0) {
        LiveData modelShowInactiveMessage = null;
        if (viewModelObj != null) {
          // read model.showInactiveMessage
          modelShowInactiveMessage = viewModelObj.getShowInactiveMessage();
        }
        updateLiveDataRegistration(5, modelShowInactiveMessage);
        // These flags go through UiUtilsKt.isTrue instead of safeUnbox. It receives null when the
        // view model or the LiveData is null.
        modelShowInactiveMessageBooleanValue = UiUtilsKt.isTrue(modelShowInactiveMessage != null ? (java.lang.Boolean) modelShowInactiveMessage.getValue() : null);
      }
      if ((dirtyFlags & 0xc0040L) != 0) {
        LiveData modelIban = null;
        if (viewModelObj != null) {
          // read model.iban
          modelIban = viewModelObj.getIban();
        }
        updateLiveDataRegistration(6, modelIban);
        if (modelIban != null) {
          modelIbanGet = (java.lang.String) modelIban.getValue();
        }
      }
      if ((dirtyFlags & 0xc0080L) != 0) {
        LiveData modelDefaultEnabled = null;
        if (viewModelObj != null) {
          // read model.defaultEnabled
          modelDefaultEnabled = viewModelObj.getDefaultEnabled();
        }
        updateLiveDataRegistration(7, modelDefaultEnabled);
        modelDefaultEnabledBooleanValue = UiUtilsKt.isTrue(modelDefaultEnabled != null ? (java.lang.Boolean) modelDefaultEnabled.getValue() : null);
      }
      if ((dirtyFlags & 0xc0100L) != 0) {
        LiveData modelDeletable = null;
        if (viewModelObj != null) {
          // read model.deletable
          modelDeletable = viewModelObj.getDeletable();
        }
        updateLiveDataRegistration(8, modelDeletable);
        modelDeletableBooleanValue = UiUtilsKt.isTrue(modelDeletable != null ? (java.lang.Boolean) modelDeletable.getValue() : null);
      }
      if ((dirtyFlags & 0xc0200L) != 0) {
        LiveData modelNumber = null;
        if (viewModelObj != null) {
          // read model.number
          modelNumber = viewModelObj.getNumber();
        }
        updateLiveDataRegistration(9, modelNumber);
        if (modelNumber != null) {
          modelNumberGet = (java.lang.String) modelNumber.getValue();
        }
      }
      if ((dirtyFlags & 0xc0400L) != 0) {
        LiveData modelIbanRule = null;
        if (viewModelObj != null) {
          // read model.ibanRule
          modelIbanRule = viewModelObj.getIbanRule();
        }
        updateLiveDataRegistration(10, modelIbanRule);
        if (modelIbanRule != null) {
          modelIbanRuleGet = (IbanValidator) modelIbanRule.getValue();
        }
      }
      if ((dirtyFlags & 0xc0800L) != 0) {
        LiveData<java.lang.Boolean> modelShowActiveSection = null;
        if (viewModelObj != null) {
          // read model.showActiveSection
          modelShowActiveSection = viewModelObj.getShowActiveSection();
        }
        updateLiveDataRegistration(11, modelShowActiveSection);
        // This getter's LiveData is typed as Boolean, so getValue needs no cast here, unlike the
        // raw LiveData reads around it.
        modelShowActiveSectionBooleanValue = UiUtilsKt.isTrue(modelShowActiveSection != null ? modelShowActiveSection.getValue() : null);
      }
      if ((dirtyFlags & 0xc1000L) != 0) {
        LiveData modelBicRule = null;
        if (viewModelObj != null) {
          // read model.bicRule
          modelBicRule = viewModelObj.getBicRule();
        }
        updateLiveDataRegistration(12, modelBicRule);
        if (modelBicRule != null) {
          modelBicRuleGet = (BicValidator) modelBicRule.getValue();
        }
      }
      if ((dirtyFlags & 0xc2000L) != 0) {
        LiveData modelBic = null;
        if (viewModelObj != null) {
          // read model.bic
          modelBic = viewModelObj.getBic();
        }
        updateLiveDataRegistration(13, modelBic);
        if (modelBic != null) {
          modelBicGet = (java.lang.String) modelBic.getValue();
        }
      }
      if ((dirtyFlags & 0xc4000L) != 0) {
        LiveData<java.lang.Boolean> modelShowDelete = null;
        if (viewModelObj != null) {
          // read model.showDelete
          modelShowDelete = viewModelObj.getShowDelete();
        }
        updateLiveDataRegistration(14, modelShowDelete);
        modelShowDeleteBooleanValue = UiUtilsKt.isTrue(modelShowDelete != null ? modelShowDelete.getValue() : null);
      }
      if ((dirtyFlags & 0xc8000L) != 0) {
        LiveData modelShowDefaultSection = null;
        if (viewModelObj != null) {
          // read model.showDefaultSection
          modelShowDefaultSection = viewModelObj.getShowDefaultSection();
        }
        updateLiveDataRegistration(15, modelShowDefaultSection);
        if (modelShowDefaultSection != null) {
          modelShowDefaultSectionGet = (java.lang.Boolean) modelShowDefaultSection.getValue();
        }
      }
      // name's bit is 16, and 0xd0000 is 0xc0000 plus 0x10000.
      if ((dirtyFlags & 0xd0000L) != 0) {
        LiveData modelName = null;
        if (viewModelObj != null) {
          // read model.name
          modelName = viewModelObj.getName();
        }
        updateLiveDataRegistration(16, modelName);
        if (modelName != null) {
          modelNameGet = (java.lang.String) modelName.getValue();
        }
      }
      // activeEditable's bit is 17, and 0xe0000 is 0xc0000 plus 0x20000.
      if ((dirtyFlags & 0xe0000L) != 0) {
        LiveData modelActiveEditable = null;
        if (viewModelObj != null) {
          // read model.activeEditable
          modelActiveEditable = viewModelObj.getActiveEditable();
        }
        updateLiveDataRegistration(17, modelActiveEditable);
        modelActiveEditableBooleanValue = UiUtilsKt.isTrue(modelActiveEditable != null ? (java.lang.Boolean) modelActiveEditable.getValue() : null);
      }
    }
    // Example: typing into firstInputField runs bicInverseListener, which sets bic. Its observer
    // at local id 13 calls onFieldChange(13, value, 0), which sets 0x2000. The next pass passes
    // the 0xc2000 test and writes bic back into this field, while blocks for other properties are
    // skipped.
    if ((dirtyFlags & 0xc2000L) != 0) {
      TextInputFieldHelper.setText(this.firstInputField, modelBicGet);
    }
    // the inverse listeners are attached only on the first binding pass
    if ((dirtyFlags & 0x80000L) != 0) {
      // This is guarded only by 0x80000, not by 0x40000, so replacing the view model keeps the
      // listeners already attached. Because each listener reads mViewModel at the time of the
      // edit, later edits go into the new model.
      TextInputFieldHelper.addTextChangedCallback(this.firstInputField, bicInverseListener);
      TextInputFieldHelper.addTextChangedCallback(this.secondInputField, ibanInverseListener);
      TextInputFieldHelper.addTextChangedCallback(this.thirdInputField, nameInverseListener);
      TextInputFieldHelper.addTextChangedCallback(this.fourthInputField, numberInverseListener);
      CheckedBindingAdapter.setCheckedListener(this.firstSwitchField, activeInverseListener);
      CheckedBindingAdapter.setCheckedListener(this.secondSwitchField, defaultAccountInverseListener);
    }
    // showBic (0x4), bicRule (0x1000) and bic (0x2000) have separate bits, so the visibility,
    // validator and text of firstInputField refresh independently.
    if ((dirtyFlags & 0xc0004L) != 0) {
      UiUtilsKt.setVisibleIfTrue(this.firstInputField, modelShowBicGet);
    }
    if ((dirtyFlags & 0xc1000L) != 0) {
      // When the view model or the rule LiveData is null, null is passed here as the validator.
      this.firstInputField.setValidation(modelBicRuleGet);
    }
    if ((dirtyFlags & 0xc0100L) != 0) {
      // The delete button is driven by two separate properties: deletable for enabling and
      // showDelete for visibility, each with its own bit.
      UiUtilsKt.setDeleteButtonEnabled(this.deleteButton, modelDeletableBooleanValue);
    }
    if ((dirtyFlags & 0xc4000L) != 0) {
      UiUtilsKt.setVisible(this.deleteButton, modelShowDeleteBooleanValue);
    }
    if ((dirtyFlags & 0xc0040L) != 0) {
      TextInputFieldHelper.setText(this.secondInputField, modelIbanGet);
    }
    if ((dirtyFlags & 0xc0010L) != 0) {
      UiUtilsKt.setVisibleIfTrue(this.secondInputField, modelShowIbanGet);
    }
    if ((dirtyFlags & 0xc0400L) != 0) {
      this.secondInputField.setValidation(modelIbanRuleGet);
    }
    if ((dirtyFlags & 0xc0020L) != 0) {
      UiUtilsKt.setVisible(this.firstLabel, modelShowInactiveMessageBooleanValue);
    }
    if ((dirtyFlags & 0xd0000L) != 0) {
      TextInputFieldHelper.setText(this.thirdInputField, modelNameGet);
    }
    if ((dirtyFlags & 0xc0200L) != 0) {
      TextInputFieldHelper.setText(this.fourthInputField, modelNumberGet);
    }
    if ((dirtyFlags & 0xc0002L) != 0) {
      UiUtilsKt.setVisibleIfTrue(this.fourthInputField, modelShowNumberGet);
    }
    if ((dirtyFlags & 0xc0001L) != 0) {
      CheckedBindingAdapter.setChecked(this.firstSwitchField, modelActiveBooleanValue);
    }
    // Enabling follows activeEditable while the checked state follows active. The switch can
    // therefore be disabled while keeping its checked value.
    if ((dirtyFlags & 0xe0000L) != 0) {
      this.firstSwitchField.setEnabled(modelActiveEditableBooleanValue);
    }
    // One property drives both the switch and the TextView at slot 7, so they are shown or hidden
    // together.
    if ((dirtyFlags & 0xc0800L) != 0) {
      UiUtilsKt.setVisible(this.firstSwitchField, modelShowActiveSectionBooleanValue);
      UiUtilsKt.setVisible(this.mboundView7, modelShowActiveSectionBooleanValue);
    }
    if ((dirtyFlags & 0xc0008L) != 0) {
      CheckedBindingAdapter.setChecked(this.secondSwitchField, modelDefaultAccountBooleanValue);
    }
    // defaultEnabled and defaultAccount use separate bits, so the enabled state and the checked
    // state of secondSwitchField update independently.
    if ((dirtyFlags & 0xc0080L) != 0) {
      this.secondSwitchField.setEnabled(modelDefaultEnabledBooleanValue);
    }
    // The boxed showDefaultSection value drives secondSwitchField and secondLabel together,
    // including when it is null.
    if ((dirtyFlags & 0xc8000L) != 0) {
      UiUtilsKt.setVisibleIfTrue(this.secondSwitchField, modelShowDefaultSectionGet);
      UiUtilsKt.setVisibleIfTrue(this.secondLabel, modelShowDefaultSectionGet);
    }
  }

  /**
   * Stores the model before raising 0x40000, so the requested pass reads the new reference. That
   * pass reruns every property block and re-registers observers on the new model's LiveData, which
   * drops the old ones. The listener block does not rerun, and notifyPropertyChanged(2) reports
   * the change of variable id 2 to property observers.
   */
  @Override
  public void setViewModel(CreateAccountViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x40000L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the view model, matching notifyPropertyChanged(2). Any other id returns
        // false, and an object of the wrong type throws ClassCastException at the cast.
        if (variableId == 2) {
            setViewModel((CreateAccountViewModel) variable);
            return true;
        }
        return false;
    }
}
