/*
 * Renders a configuration as "directory/fileName (schemaVersion)".
 */
@file:JvmName("RealmSageOneKt")

package com.zenvonor.accounting.database.realm

import io.realm.RealmConfiguration

fun RealmConfiguration.details(): String = "${this.realmDirectory}/${realmFileName} (${schemaVersion})"
