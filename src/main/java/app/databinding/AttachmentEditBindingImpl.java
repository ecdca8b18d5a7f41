/*
 * Binds the attachment edit layout to EditAttachmentViewModel in both directions. The showVisible
 * LiveData toggles the title and switch visibility, the visible LiveData drives the switch's
 * checked state, and checkedListener writes user toggles back into visible. Each LiveData has its
 * own observer slot (0 for visible, 1 for showVisible) whose handler sets a dedicated dirty bit.
 * executeBindings takes and clears the bits under the lock and re-runs only the work whose mask
 * they hit. The constructor seeds the initial-binding bit, which alone installs the listener.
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
import androidx.lifecycle.MutableLiveData;

import app.ui.bindings.CheckedBindingAdapter;
import app.util2.UiUtilsKt;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.attachments.screens.AttachmentPreviewDelegate;
import com.zenvonor.accounting.attachments.screens.edit.EditAttachmentViewModel;
import com.zenvonor.accounting.attachments.screens.views.AttachmentListItemView;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;

public class AttachmentEditBindingImpl extends AttachmentEditBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attachmentPreview, 3);
        sViewsWithIds.put(R.id.toolbar_status_layout, 4);
        sViewsWithIds.put(com.zenvonor.accounting.R.id.scrollView, 5);
        sViewsWithIds.put(R.id.attachmentView, 6);
        sViewsWithIds.put(R.id.deleteButton, 7);
    }

    // Writes the switch state back into viewModel.visible
    public InverseBindingListener checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = switchField.getChecked();
                EditAttachmentViewModel viewModel = AttachmentEditBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null ? true : false);
                if (viewModelJavaLangObjectNull) {
                    MutableLiveData<Boolean> visibleGet = viewModel.getVisible();
                    boolean visibleGetJavaLangObjectNull = (visibleGet != null ? true : false);
                    if (visibleGetJavaLangObjectNull) {
                        // LiveData's setValue must be called on the main thread.
                        visibleGet.setValue(UiUtilsKt.boxBoolean(checked));
                    }
                }
            }
        };

    public AttachmentEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the bindings array length, covering slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private AttachmentEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: visible in slot 0 and showVisible in slot 1.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (AttachmentPreviewDelegate) bindings[3]
            , (AttachmentListItemView) bindings[6]
            , (SwitchField) bindings[1]
            , (DeleteButton) bindings[7]
            , (ScrollView) bindings[5]
            , (ToolbarStatusLayout) bindings[4]
            );
        this.titleView.setTag(null);
        this.switchField.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the initial-binding bit, replacing the all-ones initializer. It falls
                // inside 0xd, 0xe and 0x8, so the first pass does everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(EditAttachmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot; the slot numbers match the updateLiveDataRegistration calls
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelShowVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(MutableLiveData ViewModelVisible, int fieldId) {
                // field id 0 means any property of the observed value changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
    }
    private boolean onChangeViewModelShowVisible(LiveData<Boolean> ViewModelShowVisible, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                            // Bit 0x2 falls only in the 0xe mask, so a showVisible change
                            // refreshes visibility without touching the checked state.
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under one lock, so changes arriving during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditAttachmentViewModel viewModel = this.viewModel;
        boolean viewModelVisibleJavaLangObjectNull1 = false;
        boolean viewModelShowVisibleJavaLangObjectNull1 = false;
        Boolean viewModelShowVisibleGet2 = null;
        Boolean viewModelVisibleGet = null;
        LiveData<Boolean> viewModelShowVisible = null;
        MutableLiveData<Boolean> viewModelVisible = null;

        // 0xd is visible (0x1), viewModel (0x4) and initial (0x8). For example, a visible-only
        // change gives 0x1, so this block and setChecked run while both 0xe blocks are skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
            updateLiveDataRegistration(0, viewModelVisible);


                viewModelVisibleGet = viewModelVisible != null ? viewModelVisible.getValue() : null;
                // isTrue reduces the possibly-null Boolean to the primitive that setChecked
                // receives below.
                viewModelVisibleJavaLangObjectNull1 = UiUtilsKt.isTrue(viewModelVisibleGet);
        }
        // 0xe is showVisible (0x2), viewModel (0x4) and initial (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showVisible
                    viewModelShowVisible = viewModel.getShowVisible();
                }
            // Re-registering on every pass lets a new view model's LiveData replace the one slot 1
            // watched before, or clears it when null.
            updateLiveDataRegistration(1, viewModelShowVisible);


                viewModelShowVisibleGet2 = viewModelShowVisible != null ? viewModelShowVisible.getValue() : null;
                viewModelShowVisibleJavaLangObjectNull1 = UiUtilsKt.isTrue(viewModelShowVisibleGet2);
        }
        // Same mask as the block above, so visibility is only pushed when showVisible was re-read.
        if ((dirtyFlags & 0xeL) != 0) {

            UiUtilsKt.setVisible(this.titleView, viewModelShowVisibleJavaLangObjectNull1);
            UiUtilsKt.setVisible(this.switchField, viewModelShowVisibleJavaLangObjectNull1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CheckedBindingAdapter.setChecked(this.switchField, viewModelVisibleJavaLangObjectNull1);
        }
        // Only the initial bit, set by the constructor or invalidateAll, re-attaches the listener;
        // a view model swap alone (0x4) does not.
        if ((dirtyFlags & 0x8L) != 0) {

            CheckedBindingAdapter.setCheckedChangeListener(this.switchField, checkedListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.showVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Back to the initial bit alone, which every mask tested in executeBindings contains.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setViewModel((EditAttachmentViewModel) variable);
            return true;
        }
        return false;
    }
}
