package com.zenvonor.accounting.contacts.screens.create

import app.contacts.create.ContactComponent

/** The contact screen's session resources, under the name the screen logic uses. */
typealias IContactResources = ContactComponent
