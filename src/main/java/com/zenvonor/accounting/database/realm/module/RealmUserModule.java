/*
 * Realm library module whose schema holds only the RealmUser entity.
 */
package com.zenvonor.accounting.database.realm.module;

import com.zenvonor.accounting.user.entities.RealmUser;

import io.realm.annotations.RealmModule;

@RealmModule(classes={RealmUser.class}, library = true)
public class RealmUserModule {
}
