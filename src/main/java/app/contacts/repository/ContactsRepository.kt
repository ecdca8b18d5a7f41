package app.contacts.repository

/** The contacts repository under the names the search screens import (one class: contacts.ContactsRepository). */
typealias ContactsRepository = contacts.ContactsRepository

typealias RealmContactsRepository = contacts.ContactsRepository
