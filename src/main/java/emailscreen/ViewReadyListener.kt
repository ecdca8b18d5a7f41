/*
 * Once the model is ready, copies its values into the view and binds the input listeners. Only
 * then does it attach the view to the presenter, so send results and field errors have somewhere
 * to go.
 */
package emailscreen

import com.zenvonor.accounting.documents.email.screens.SendEmailModel

class ViewReadyListener(val view: EmailView,
                        val presenter: EmailPresenter) : SendEmailModel.Listener {

    override fun onComplete() {
        with(view) {
            hideProgress()
            setToField(presenter.screen.to)
            setSubjectField(presenter.screen.subject)
            setMessageField(presenter.screen.message)
            setSendBccField(presenter.screen.sendBcc)
            setFromAddress(presenter.screen.userEmail)
            bindListeners()
        }

        presenter.view = view
    }
}
