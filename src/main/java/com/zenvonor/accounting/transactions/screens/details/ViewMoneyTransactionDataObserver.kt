// Another version of the view money screen's observer: the first commit held it as an inner class
// of ViewMoneyActivity. The screen observes through accounts.list.callbacks.ScreenObserver (case 17),
// which reads ViewMoneyModel.TransactionData as it stands; this one reads fields that no model has.
// Its lines stay here, out of the build under "# other versions".
package com.zenvonor.accounting.transactions.screens.details

/**
 * Fills the money transaction detail screen each time new transaction data arrives. One pass sets
 * the title and the edit state, then the attachments, the amounts, the description row and the
 * detail rows. Every call rewrites all these views from the new data, so nothing carries over from
 * an earlier call except canEdit. Rows whose text is empty are hidden rather than shown blank.
 */
class ViewMoneyActivity {
    private inner class TransactionDataObserver(val activity: ViewMoneyActivity) : Observer<ViewMoneyModel.TransactionData> {
        override fun onChanged(transactionData: ViewMoneyModel.TransactionData) {
            binding.transactionRoot.setVisible(true)

            binding.toolbarStatusLayout.toolbar.title = transactionData.title

            // canEdit must be set before invalidateOptionsMenu, so that the rebuilt menu reads the
            // new value; the not-editable message below reads it too.
            canEdit = transactionData.isEditable
            activity.invalidateOptionsMenu()

            binding.notEditableMessage.setVisible(!canEdit)

            // The first matching case wins. Without storage permission, the permission is
            // requested and no message is set. Otherwise a multi-user business gets the removed
            // message, and a disabled feature gets the feature message. When none of these apply,
            // the message stays empty.
            var attachmentError = ""
            if (!transactionData.hasStoragePermission) {
                // Prompt the user to give storage permission so we can upload/download attachments
                activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 20001)
            } else if (transactionData.isMultiUser) {
                attachmentError = resources.getString(R.string.attachments_removed_message)
            } else if (transactionData.isFeatureDisabled) {
                attachmentError = resources.getString(R.string.attachment_feature_disabled)
            }

            // Downloading needs storage permission, a single-user business and isEnabled all at
            // once. Uploading is turned off here and every limit is zero.
            binding.attachmentsView.setUp(
                activity,
                attachments = transactionData.attachments,
                allowDownload = transactionData.hasStoragePermission && !transactionData.isMultiUser && transactionData.isEnabled,
                allowUpload = false,
                maxAttachmentCount = 0,
                maxAttachmentSize = 0,
                maxAttachmentCombinedSize = 0,
                errorMessage = attachmentError
            )

            // The totals layout is used only for more than one line. For example, two lines give a
            // count of 2, which is above 1, so the line list, net, tax and total amounts appear.
            // One line or none sets only the transaction amount.
            if (transactionData.uiTransactionLines.count() > 1) {
                binding.multipleLines.setUp(transactionData.uiTransactionLines,
                                            transactionData.transactionType,
                                            transactionData.selectedCurrency,
                                            transactionData.selectedOrganisationCurrency,
                                            transactionData.baseCurrency,
                                            transactionData.isCashTransaction)

                binding.multipleLines.setVisible(true)

                binding.netAmount.setLabelText(resources.getString(R.string.net_amount))
                binding.totalAmount.setCurrencyLabelText(transactionData.selectedCurrency)
                binding.totalAmount.setCurrencyValue(transactionData.transactionNetAmount)

                binding.taxAmount.setFieldLabel(resources.getString(R.string.text_tax))
                binding.taxAmount.setFieldCurrencySymbolText(transactionData.selectedCurrency)
                binding.taxAmount.setFieldCurrencyValue(transactionData.transactionTaxAmount)

                binding.transactionAmount.setCurrencyLabelText(transactionData.selectedCurrency)
                binding.transactionAmount.setCurrencyValue(transactionData.transactionTotalAmount)

                binding.totalsSection.setVisible(true)
            } else {
                binding.transactionAmount.setCurrencyLabelText(transactionData.selectedCurrency)
                binding.transactionAmount.setCurrencyValue(transactionData.transactionTotalAmount)
            }

            // The transaction category becomes the link of the description row, and its value is
            // the transaction description.
            binding.transactionContact.link = (transactionData.transactionCategory)
            binding.transactionContact.setFieldLabel(resources.getString(R.string.description))
            binding.transactionContact.setFieldValue(transactionData.transactionDescription)

            // An expense labels the contact row "payee" and income labels it "payer"; any other
            // type hides the row here.
            if (transactionData.transactionType == TransactionTypeEnum.EXPENSE) {
                binding.talreLiaReference.setLabel(resources.getString(R.string.payee))
            } else if (transactionData.transactionType == TransactionTypeEnum.INCOME) {
                binding.talreLiaReference.setLabel(resources.getString(R.string.payer))
            } else {
                binding.talreLiaReference.setVisible(false)
            }

            binding.talreLiaReference.valueText = (transactionData.contactName)
            binding.talreLiaReference.setVisible(transactionData.contactName.isNotEmpty())

            // Like the contact row above, each of the date, source account, destination account
            // and payment method rows is visible only when its text is not empty.
            binding.talreLiaDate.valueText = (transactionData.paymentDate)
            binding.talreLiaDate.setVisible(transactionData.paymentDate.isNotEmpty())

            binding.sourceAccount.valueText = (transactionData.sourceBankAccountName)
            binding.sourceAccount.setVisible(transactionData.sourceBankAccountName.isNotEmpty())

            binding.destAccount.valueText = (transactionData.destBankAccountName)
            binding.destAccount.setVisible(transactionData.destBankAccountName.isNotEmpty())

            binding.paymentMethod.valueText = (transactionData.formattedPaymentMethod.value)
            binding.paymentMethod.setVisible(transactionData.formattedPaymentMethod.value.isNotEmpty())
        }
    }
}
