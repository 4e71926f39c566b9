// Stand-in for play-services-auth's sign-in Storage (a process-wide SharedPreferences store under a lock), as TypeDispatcher names it.
package app.core

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class PreferenceStore private constructor(context: Context) {
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    val preferences: SharedPreferences =
        context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)

    fun readStoredEntry(): String? = read("defaultGoogleSignInAccount")

    fun readStoredSettings(): String? = read("defaultGoogleSignInOptions")

    private fun read(key: String): String? {
        lock.lock()
        try {
            return preferences.getString(key, null)
        } finally {
            lock.unlock()
        }
    }

    companion object {
        private val instanceLock: Lock = ReentrantLock()
        private var instance: PreferenceStore? = null

        @JvmStatic
        fun getInstance(context: Context): PreferenceStore {
            instanceLock.lock()
            try {
                // Falls back to the given context when its application context is null, where the
                // library's Storage is built from the application context alone.
                return instance ?: PreferenceStore(context.applicationContext ?: context).also { instance = it }
            } finally {
                instanceLock.unlock()
            }
        }
    }
}
