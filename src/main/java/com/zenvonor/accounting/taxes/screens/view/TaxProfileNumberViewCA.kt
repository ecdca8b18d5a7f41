/*
 * Shows or edits a tax registration number inside a titled block with a collect-tax switch,
 * choosing one of nine content layouts from a type read from XML attributes. The init block
 * inflates a title layout, then inflates the chosen content layout into its taxProfileNumber
 * container. The accessors that touch the number fields rebind that container's first child on
 * each call, using the binding that matches the type, so nothing about the content is cached. The
 * number property splits a value across two fields at the first field's hint length and joins the
 * parts again on read. Toggling the switch notifies collectTaxListener and then runs the
 * collectTax setter, which shows, hides and clears the fields.
 */
package com.zenvonor.accounting.taxes.screens.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.children
import app.databinding.EmptyStateBinding
import app.databinding.PaymentLinesBinding
import app.databinding.PstRegistrationBinding
import app.databinding.TaxRegistrationBinding
import app.databinding.TransactionsFragmentBinding
import app.util2.isViewVisible
import app.util2.setVisible
import textwatcher.TextChangeListener
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.switchfield.SwitchField

// The two halves of a split tax number, under the names this view uses for them.
private val TaxRegistrationBinding.firstEdit get() = editField
private val TaxRegistrationBinding.secondEdit get() = editField2

@SuppressLint("ViewConstructor")
class TaxProfileNumberViewCA(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Bound in init to the inflated title layout. It gives access to the title, both collect-tax
     * controls, the separator, the error message and the taxProfileNumber container that holds the
     * content layout.
     */
    private val binding: TransactionsFragmentBinding

    /**
     * Fixed once in init. It picks the content layout and, in every when below, which binding and
     * which fields are used. VIEW_ types show read-only text, while EDIT_ types hold editable
     * fields.
     */
    val numberType: TaxProfileNumberType
    /**
     * Receives switch changes through onCollectTaxChanged; while it is null, changes are not
     * reported.
     */
    var collectTaxListener: CollectTaxListener? = null

    /**
     * Registers the same watcher on every edit field of an EDIT_ type, including both halves of a
     * split number; VIEW_ types ignore the call. Listeners are added rather than replaced, so
     * calling this twice makes each change reach the watcher twice. The watcher also fires when
     * the number setter or collectTax fills or clears the fields.
     */
    fun addTextWatcher(textWatcher: TextChangeListener?) {
        // The content layout is the container's first child, added at the end of init. first()
        // throws on an empty container, so these methods must not run before construction
        // finishes.
        val content = binding.taxProfileNumber.children.first()
        when (numberType){
            TaxProfileNumberType.EDIT_GST_HST -> {
                TaxRegistrationBinding.bindGstHst(content).run {
                    this.firstEdit.addTextChangedListener(textWatcher)
                    this.secondEdit.addTextChangedListener(textWatcher)
                }
            }
            TaxProfileNumberType.EDIT_PST_BC -> {
                TaxRegistrationBinding.bindPstbc(content).run {
                    this.firstEdit.addTextChangedListener(textWatcher)
                    this.secondEdit.addTextChangedListener(textWatcher)
                }
            }
            TaxProfileNumberType.EDIT_PST_MB -> {
                PstRegistrationBinding.bindPstmb(content).run {
                    this.editField.addTextChangedListener(textWatcher)
                }
            }
            TaxProfileNumberType.EDIT_PST_SK -> {
                PstRegistrationBinding.bindPstsk(content).run {
                    this.editField.addTextChangedListener(textWatcher)
                }
            }
            TaxProfileNumberType.EDIT_QST -> {
                TaxRegistrationBinding.bindQst(content).run {
                    this.firstEdit.addTextChangedListener(textWatcher)
                    this.secondEdit.addTextChangedListener(textWatcher)
                }
            }
            else -> {}
        }
    }

    /**
     * The layout must give the first field, or the title view, a hint, because the hint's length
     * is the cut point for split numbers.
     */
    var number: String
        set(number) {
            val content = binding.taxProfileNumber.children.first()
            when (numberType){
                TaxProfileNumberType.VIEW_GST_HST -> {
                    EmptyStateBinding.bindGstHstViews(content).run {
                        // Example: with a 9-character hint, "123456789AB0001" shows "123456789"
                        // here and "AB0001" in descriptionView. A 4-character number fills only
                        // this view, and the next branch blanks the second one.
                        this.titleView.text = number.substring(0, Math.min(number.length, this.titleView.hint.length))
                        if(number.length <= this.titleView.hint.length){
                            this.descriptionView.text = ""
                        } else {
                            this.descriptionView.text = number.substring(this.titleView.hint.length)
                        }
                    }
                }
                TaxProfileNumberType.VIEW_PST_BC -> {
                    EmptyStateBinding.bindPstbcViews(content).run {
                        this.titleView.text = number.substring(0, Math.min(number.length, this.titleView.hint.length))
                        if(number.length <= this.titleView.hint.length){
                            this.descriptionView.text = ""
                        } else {
                            this.descriptionView.text = number.substring(this.titleView.hint.length)
                        }
                    }
                }
                // A single text field holds the whole number, with no split.
                TaxProfileNumberType.VIEW_PST_MB_SK -> {
                    PaymentLinesBinding.bind(content).run {
                        this.transactionLinesSection.text = number
                    }
                }
                TaxProfileNumberType.VIEW_QST -> {
                    EmptyStateBinding.bindQstViews(content).run {
                        this.titleView.text = number.substring(0, Math.min(number.length, this.titleView.hint.length))
                        if(number.length <= this.titleView.hint.length){
                            this.descriptionView.text = ""
                        } else {
                            this.descriptionView.text = number.substring(this.titleView.hint.length)
                        }
                    }
                }
                // Uses the same split as the VIEW_ branches, but on editable fields: the text is
                // set with an EDITABLE buffer and each cursor is placed at the end of its own
                // text. Setting the text also fires any watchers added through addTextWatcher.
                TaxProfileNumberType.EDIT_GST_HST -> {
                    TaxRegistrationBinding.bindGstHst(content).run {
                        this.firstEdit.setText(number.substring(0, Math.min(number.length, this.firstEdit.hint.length)),
                            TextView.BufferType.EDITABLE)
                        // The index equals the length of the text just set, so it stays within
                        // bounds.
                        this.firstEdit.setSelection(Math.min(number.length, this.firstEdit.hint.length))
                        if(number.length <= this.firstEdit.hint.length){
                            // Blanking the second half stops leftover text from an earlier value
                            // being appended when the getter joins the halves.
                            this.secondEdit.setText("")
                        } else {
                            val text = number.substring(this.firstEdit.hint.length)
                            this.secondEdit.setText(text)
                            this.secondEdit.setSelection(text.length)
                        }
                    }

                }
                TaxProfileNumberType.EDIT_PST_BC -> {
                    TaxRegistrationBinding.bindPstbc(content).run {
                        this.firstEdit.setText(number.substring(0, Math.min(number.length, this.firstEdit.hint.length)),
                            TextView.BufferType.EDITABLE)
                        this.firstEdit.setSelection(Math.min(number.length, this.firstEdit.hint.length))
                        if(number.length <= this.firstEdit.hint.length){
                            this.secondEdit.setText("")
                        } else {
                            val text = number.substring(this.firstEdit.hint.length)
                            this.secondEdit.setText(text)
                            this.secondEdit.setSelection(text.length)
                        }
                    }
                }
                TaxProfileNumberType.EDIT_PST_MB -> {
                    PstRegistrationBinding.bindPstmb(content).run {
                        // The cursor goes to the end of the whole number.
                        this.editField.setText(number, TextView.BufferType.EDITABLE)
                        this.editField.setSelection(number.length)
                    }
                }
                TaxProfileNumberType.EDIT_PST_SK -> {
                    PstRegistrationBinding.bindPstsk(content).run {
                        this.editField.setText(number, TextView.BufferType.EDITABLE)
                        this.editField.setSelection(number.length)
                    }
                }
                TaxProfileNumberType.EDIT_QST -> {
                    TaxRegistrationBinding.bindQst(content).run {
                        this.firstEdit.setText(number.substring(0, Math.min(number.length, this.firstEdit.hint.length)),
                            TextView.BufferType.EDITABLE)
                        this.firstEdit.setSelection(Math.min(number.length, this.firstEdit.hint.length))
                        if(number.length <= this.firstEdit.hint.length){
                            this.secondEdit.setText("")
                        } else {
                            val text = number.substring(this.firstEdit.hint.length)
                            this.secondEdit.setText(text)
                            this.secondEdit.setSelection(text.length)
                        }
                    }
                }
            }
        }
        get() {
            // Reverses the setter by joining the parts with no separator, so a split value reads
            // back as it was set: "123456789" and "AB0001" give "123456789AB0001", and empty
            // fields give "". This when is an expression, so every type needs a branch.
            val content = binding.taxProfileNumber.children.first()
            return when(numberType){
                TaxProfileNumberType.VIEW_GST_HST -> {
                    EmptyStateBinding.bindGstHstViews(content).run{
                        "${this.titleView.text}${this.descriptionView.text}"
                    }
                }
                TaxProfileNumberType.VIEW_PST_BC -> {
                    EmptyStateBinding.bindPstbcViews(content).run{
                        "${this.titleView.text}${this.descriptionView.text}"
                    }
                }
                TaxProfileNumberType.VIEW_PST_MB_SK -> {
                    PaymentLinesBinding.bind(content).run {
                        this.transactionLinesSection.text.toString()
                    }
                }
                TaxProfileNumberType.VIEW_QST -> {
                    EmptyStateBinding.bindQstViews(content).run{
                        "${this.titleView.text}${this.descriptionView.text}"
                    }
                }
                TaxProfileNumberType.EDIT_GST_HST -> {
                    TaxRegistrationBinding.bindGstHst(content).run{
                        "${this.firstEdit.text}${this.secondEdit.text}"
                    }
                }
                TaxProfileNumberType.EDIT_PST_BC -> {
                    TaxRegistrationBinding.bindPstbc(content).run{
                        "${this.firstEdit.text}${this.secondEdit.text}"
                    }
                }
                TaxProfileNumberType.EDIT_PST_MB -> {
                    PstRegistrationBinding.bindPstmb(content).run{
                        this.editField.text.toString()
                    }
                }
                TaxProfileNumberType.EDIT_PST_SK -> {
                    PstRegistrationBinding.bindPstsk(content).run {
                        this.editField.text.toString()
                    }
                }
                TaxProfileNumberType.EDIT_QST -> {
                    TaxRegistrationBinding.bindQst(content).run{
                        "${this.firstEdit.text}${this.secondEdit.text}"
                    }
                }
            }
        }

    /**
     * Only split EDIT_ types move focus, and only to the second half; single-field and VIEW_ types
     * do nothing. The switch listener calls this when collection is turned on.
     */
    fun requestNumberFocus() {
        val content = binding.taxProfileNumber.children.first()
        when (numberType){

            TaxProfileNumberType.EDIT_GST_HST -> {
                TaxRegistrationBinding.bindGstHst(content).run {
                    this.secondEdit.requestFocus()
                }
            }
            TaxProfileNumberType.EDIT_PST_BC -> {
                TaxRegistrationBinding.bindPstbc(content).run {
                    this.secondEdit.requestFocus()
                }
            }
            TaxProfileNumberType.EDIT_QST -> {
                TaxRegistrationBinding.bindQst(content).run {
                    this.secondEdit.requestFocus()
                }
            }
            else -> {}
        }
    }

    fun onCollectTaxChanged(state: Boolean){
        // Passes the state on unchanged; with no listener set, the call has no effect.
        if(collectTaxListener != null) collectTaxListener!!.onCollectTaxChanged(state)
    }

    /**
     * The switch is inverted: checked means tax is not collected.
     */
    var collectTax: Boolean
        set(collectTax) {
            // Writes the switch only when checked equals collectTax. Example: collectTax true with
            // checked true sets checked to false, but with checked already false nothing is
            // written. So a call made after the switch has already moved, as the listener in init
            // makes, leaves the switch alone.
            if(!(binding.collectTaxOption.checked xor collectTax)) binding.collectTaxOption.checked = !collectTax
            binding.title.setVisible(collectTax)
            binding.taxProfileNumber.setVisible(collectTax)
            // Hiding the block also drops any error state, so no stale error message or red title
            // is left behind.
            if (!collectTax) setError(false)
            val content = binding.taxProfileNumber.children.first()
            // GONE rather than INVISIBLE, so the hidden parts take no space.
            val visibility = if (collectTax) VISIBLE else View.GONE
            when (numberType) {
                TaxProfileNumberType.VIEW_GST_HST -> {
                    EmptyStateBinding.bindGstHstViews(content).run {
                        this.containerLayout.visibility = visibility
                    }
                }

                TaxProfileNumberType.VIEW_PST_BC -> {
                    EmptyStateBinding.bindPstbcViews(content).run {
                        this.containerLayout.visibility = visibility
                    }
                }

                TaxProfileNumberType.VIEW_PST_MB_SK -> {
                    PaymentLinesBinding.bind(content).run {
                        this.root.visibility = visibility
                    }
                }

                TaxProfileNumberType.VIEW_QST -> {
                    EmptyStateBinding.bindQstViews(content).run {
                        this.containerLayout.visibility = visibility
                    }
                }

                TaxProfileNumberType.EDIT_GST_HST -> {
                    TaxRegistrationBinding.bindGstHst(content).run {
                        // Clearing the fields when collection stops means the number getter then
                        // returns "" for this type; attached watchers see the change too.
                        if (!collectTax){
                            this.firstEdit.text.clear()
                            this.secondEdit.text.clear()
                        }
                        this.container.visibility = visibility
                    }
                }
                TaxProfileNumberType.EDIT_PST_BC -> {
                    TaxRegistrationBinding.bindPstbc(content).run {
                        if (!collectTax){
                            this.firstEdit.text.clear()
                            this.secondEdit.text.clear()
                        }
                        this.container.visibility = visibility
                    }
                }
                TaxProfileNumberType.EDIT_PST_MB -> {
                    PstRegistrationBinding.bindPstmb(content).run {
                        if (!collectTax){
                            this.editField.text.clear()
                        }
                        this.container.visibility = visibility
                    }
                }
                TaxProfileNumberType.EDIT_PST_SK -> {
                    PstRegistrationBinding.bindPstsk(content).run {
                        if (!collectTax){
                            this.editField.text.clear()
                        }
                        this.container.visibility = visibility
                    }
                }
                TaxProfileNumberType.EDIT_QST -> {
                    TaxRegistrationBinding.bindQst(content).run {
                        if (!collectTax){
                            this.firstEdit.text.clear()
                            this.secondEdit.text.clear()
                        }
                        this.container.visibility = visibility
                    }
                }
            }
            // VIEW_ types never show the switch; they show viewCollectTaxOption only while tax is
            // not collected. EDIT_ types always show the switch and tie the separator's visibility
            // to collectTax.
            if(numberType in listOf(
                    TaxProfileNumberType.VIEW_GST_HST,
                    TaxProfileNumberType.VIEW_PST_BC,
                    TaxProfileNumberType.VIEW_PST_MB_SK,
                    TaxProfileNumberType.VIEW_QST)
            ) {
                binding.viewCollectTaxOption.visibility = if (collectTax) View.GONE else View.VISIBLE
                binding.collectTaxOption.visibility = View.GONE
            }
            else {
                binding.editTaxSeparator.visibility = visibility
                binding.viewCollectTaxOption.visibility = View.GONE
                binding.collectTaxOption.visibility = View.VISIBLE
            }
        }
        get() {
            // Reads the state back from the controls, since no flag is stored. For VIEW_ types,
            // collecting means viewCollectTaxOption is not visible; for EDIT_ types, it means the
            // switch is unchecked.
            return if(numberType in listOf(
                TaxProfileNumberType.VIEW_GST_HST,
                TaxProfileNumberType.VIEW_PST_BC,
                TaxProfileNumberType.VIEW_PST_MB_SK,
                TaxProfileNumberType.VIEW_QST)
                ){
                !binding.viewCollectTaxOption.isViewVisible()
            } else {
                !binding.collectTaxOption.checked
            }
        }


    /**
     * Does not call super, so the listener goes only to the inner edit fields and never to this
     * layout; VIEW_ types drop it.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener) {
        val content = binding.taxProfileNumber.children.first()
        when (numberType){
            TaxProfileNumberType.EDIT_GST_HST -> {
                TaxRegistrationBinding.bindGstHst(content).run {
                    this.firstEdit.onFocusChangeListener = listener
                    this.secondEdit.onFocusChangeListener = listener
                }
            }
            TaxProfileNumberType.EDIT_PST_BC -> {
                TaxRegistrationBinding.bindPstbc(content).run {
                    this.firstEdit.onFocusChangeListener = listener
                    this.secondEdit.onFocusChangeListener = listener
                }
            }
            TaxProfileNumberType.EDIT_PST_MB -> {
                PstRegistrationBinding.bindPstmb(content).run {
                    this.editField.onFocusChangeListener = listener
                }
            }
            TaxProfileNumberType.EDIT_PST_SK -> {
                PstRegistrationBinding.bindPstsk(content).run {
                    this.editField.onFocusChangeListener = listener
                }
            }
            TaxProfileNumberType.EDIT_QST -> {
                TaxRegistrationBinding.bindQst(content).run {
                    this.firstEdit.onFocusChangeListener = listener
                    this.secondEdit.onFocusChangeListener = listener
                }
            }
            else -> {}
        }
    }

    /**
     * Has the same effect as assigning collectTaxListener and replaces any earlier listener.
     */
    fun setCollectTaxChangeListener(collectTaxListener: CollectTaxListener){
        this.collectTaxListener = collectTaxListener
    }

    /**
     * The collectTax setter calls this with false whenever collection is turned off.
     */
    fun setError(hasError: Boolean){
        binding.taxProfileErrorMessage.setVisible(hasError)
        // Both branches set the title colour, so turning the error off always removes the red
        // tint.
        if(hasError)
            binding.title.setTextColor(getColor(context, R.color.destructive_red_text))
        else binding.title.setTextColor(getColor(context, R.color.on_surface_text))
    }

    interface CollectTaxListener{
        fun onCollectTaxChanged(collectTax: Boolean)
    }

    @LayoutRes
    fun findLayoutByType(type: TaxProfileNumberType): Int {
        return when (type) {
            TaxProfileNumberType.VIEW_GST_HST -> R.layout.tax_profile_number_gsthst
            TaxProfileNumberType.VIEW_PST_BC -> R.layout.tax_profile_number_pstbc
            TaxProfileNumberType.VIEW_PST_MB_SK -> R.layout.tax_profile_number_pstmbsk
            TaxProfileNumberType.VIEW_QST -> R.layout.tax_profile_number_qst
            TaxProfileNumberType.EDIT_GST_HST -> R.layout.tax_profile_edit_number_gsthst
            TaxProfileNumberType.EDIT_PST_BC -> R.layout.tax_profile_edit_number_pstbc
            TaxProfileNumberType.EDIT_PST_MB -> R.layout.tax_profile_edit_number_pstmb
            TaxProfileNumberType.EDIT_PST_SK -> R.layout.tax_profile_edit_number_pstsk
            TaxProfileNumberType.EDIT_QST -> R.layout.tax_profile_edit_number_qst
        }
    }

    init {
        val layoutId = R.layout.tax_profile_number_title
        // The layout is inflated without attaching and then added by addView, so it becomes this
        // layout's first child.
        val viewHolder = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(viewHolder)
        binding = TransactionsFragmentBinding.bind(viewHolder)
        orientation = VERTICAL
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TaxProfileNumberViewCA)
        // attribute index 1 holds the number type, index 0 the title text
        numberType = TaxProfileNumberType.values().get(styledAttributes.getInt(1, DEFAULT_INDEX))
        // A missing title attribute gives an empty label.
        val label = styledAttributes.getString(0) ?: ""
        if (numberType in listOf(
                TaxProfileNumberType.VIEW_GST_HST,
                TaxProfileNumberType.VIEW_PST_BC,
                TaxProfileNumberType.VIEW_PST_MB_SK,
                TaxProfileNumberType.VIEW_QST)
        ) {
            binding.title.text = label
        } else {
            // EDIT_ titles get " *" appended, so "Number" becomes "Number *". An empty label stays
            // empty rather than showing a lone asterisk.
            binding.title.run{
                this.text = if(label.isNotEmpty()) label + " *" else ""
            }
        }
        // The TypedArray must not be read after recycle, so both attributes are read before this
        // call.
        styledAttributes.recycle()
        // isChecked is inverted into collectTax. The listener is told first, then the setter
        // updates the views, and then, when collection is turned on, focus moves to the second
        // half of a split number.
        binding.collectTaxOption.setOnCheckedChangeListener(object :
            SwitchField.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                onCollectTaxChanged(!isChecked)
                collectTax = !isChecked
                if(!isChecked) requestNumberFocus()
            }
        })
        // This content becomes the container's first child, which the field accessors look up, so
        // they can only be used after this line.
        View.inflate(context, findLayoutByType(numberType), binding.taxProfileNumber)
    }

    /**
     * Order matters: the XML attribute selects a constant by its position, and DEFAULT_INDEX picks
     * the first one.
     */
    enum class TaxProfileNumberType{
        VIEW_GST_HST,
        VIEW_PST_BC,
        VIEW_PST_MB_SK,
        VIEW_QST,
        EDIT_GST_HST,
        EDIT_PST_BC,
        EDIT_PST_MB,
        EDIT_PST_SK,
        EDIT_QST
    }

    companion object {
        /**
         * Selects VIEW_GST_HST, the first constant, when the type attribute is absent.
         */
        const val DEFAULT_INDEX = 0
    }
}
