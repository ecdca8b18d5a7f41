// Another version of the payment line screen's observer: the first commit held it as a property of
// ViewPaymentLineActivity. The screen observes through accounts.list.callbacks.ScreenObserver (its
// last case), which reads RealmPaymentLine as it stands (details, ledgerAccount, totalAmount); this
// one reads fields that no payment line has. Its lines stay here, out of the build under
// "# other versions".
package com.zenvonor.accounting.transactions.screens.paymentline

class ViewPaymentLineActivity {
    /**
     * An empty result, such as a deleted line, closes the screen instead of showing blank fields.
     */
    private val paymentLineObserver = Observer<RealmResults<RealmPaymentLine>> { paymentLines ->
        paymentLines?.firstOrNull()?.let { paymentLine ->
            binding.descriptionField.setValue(paymentLine.description)
            binding.ledgerAccount.setValue(viewModel.paymentLinesRepository.localize(paymentLine.ledgerAccountId))
            binding.taxField.setValue(this, paymentLine.taxRate, taxStrategy)
            binding.vatAmountField.setValue(this, paymentLine.taxAmount, paymentLine.taxRate, taxStrategy)
            binding.amountField.setValue(this, paymentLine.amount, paymentLine.taxRate, taxStrategy)
        }
            ?: finish()
    }
}
