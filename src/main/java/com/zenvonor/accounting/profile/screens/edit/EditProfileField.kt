/*
 * Keys for each editable profile field, shared by view and listener.
 */
package com.zenvonor.accounting.profile.screens.edit

enum class EditProfileField {
  FIRST_NAME,
  LAST_NAME,
  BUSINESS,
  ADDRESS1,
  ADDRESS2,
  CITY,
  REGION,
  POSTCODE,
  PHONE1,
  PHONE2,
  EMAIL
}
