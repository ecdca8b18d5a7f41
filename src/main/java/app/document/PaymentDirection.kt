/*
 * The two directions getPaymentDirection can give for a document's payment.
 */
package app.document

enum class PaymentDirection {
    PAYMENT_OUT,
    PAYMENT_IN
}
