/*
 * Creates Realm instances from one configuration built at construction, caches one per thread
 * name, and closes them all on request. getInstance refuses every thread except main and the
 * instrumentation runner. closeAll closes the main instance directly and schedules a
 * RealmCloseTask for each other entry, waiting up to three seconds on a latch before clearing the
 * cache.
 */
package app.realm

import android.content.Context
import android.util.Log

import oauth.OAuthRegion

import com.zenvonor.accounting.api.errors.DbAccessException
import com.zenvonor.accounting.database.realm.RealmSageOne

import io.realm.Realm
import io.realm.exceptions.RealmFileException

import rx.Scheduler

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Manages the creation of Realm instances per thread and keeps track of them for closing them after.
 */

class RealmInstanceManager(context: Context, countryCode: OAuthRegion, macKey: String,
                                    macAlgorithm: String, isDebug: Boolean, dbVersionNumber: Int) {

    private val TAG = RealmInstanceManager::class.java.simpleName

    val config = RealmSageOne.getMainConfig(context, countryCode, macKey, macAlgorithm,
        isDebug, dbVersionNumber)
    @JvmField
    val instances = HashMap<String, Realm>()

    fun getInstance(): Realm {

        val activeThread = Thread.currentThread().name

        val isMainOrTest = activeThread == "main"
                || activeThread == "Instr: androidx.test.runner.AndroidJUnitRunner"
        // Any other thread name makes check throw IllegalStateException.
        check(isMainOrTest) { "Realm instances shouldn't be created in other thread than main" }

        return instances.getOrElse(activeThread) {
            try {
                val ins = Realm.getInstance(config)
                instances[activeThread] = ins
                // getOrElse is inline, so this return exits getInstance directly after caching the
                // new instance.
                return ins
            } catch (e: RealmFileException) {
                // Wraps file errors in DbAccessException with the Realm file name.
                throw DbAccessException(config.realmFileName, e)
            }
        }
    }

    fun closeAll(dispatcher: Scheduler) {

        val completer = dispatcher.createWorker()

        val mainCount = instances.keys
                .count { it != "main" }

        // The latch starts at one count per non-main instance.
        val latch = CountDownLatch(mainCount)

        instances.keys.forEach {
            Log.d(TAG, "Closing Realm instance - key [$it]")
            if (it == "main") {
                instances[it]?.close()
            } else {
                completer.schedule(RealmCloseTask(this, it, completer, latch))
            }
        }

        if (mainCount > 0) {
            // await returns after three seconds even if the count has not reached zero. The map is
            // cleared in either case.
            latch.await(3, TimeUnit.SECONDS)
        }

        instances.clear()
    }
}
