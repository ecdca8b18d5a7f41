/*
 * Callbacks through which the email form reports edits, sending and dismissal.
 */
package emailscreen

interface EmailInputListener {
    fun setTo(to: String)
    fun dismiss()
    fun setSubject(subject: String)
    fun setMessage(message: String)
    fun setSendBcc(sendBcc: Boolean)
    fun send()
}
