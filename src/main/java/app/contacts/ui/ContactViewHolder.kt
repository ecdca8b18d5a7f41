package app.contacts.ui

/** The contact list row holder, under the name the list adapters import. */
typealias ContactViewHolder = app.contacts.ui2.ContactViewHolder
