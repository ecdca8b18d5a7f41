/*
 * Each function forwards its AppComponentProvider to the matching ApiServiceProvider factory and
 * returns the result unchanged; provideBusinessApi calls provideBusinessStore.
 */
package di

import app.realm2.ApiServiceProvider
import app.realm2.AppComponentProvider
import app.subscription.BusinessStore
import app.subscription.SessionManager
import app.version.AppVersion

// What the launcher reads from the signed-out component (see ApiServiceProvider).

fun provideUserApi(module: AppComponentProvider): SessionManager = ApiServiceProvider.provideUserApi(module)

fun provideBusinessApi(module: AppComponentProvider): BusinessStore = ApiServiceProvider.provideBusinessStore(module)

fun provideVersionChecker(module: AppComponentProvider): AppVersion = ApiServiceProvider.provideVersionChecker(module)
