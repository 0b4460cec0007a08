package com.fd.lib.net.failover

import android.util.Log
import com.drabebex.android.base.netclient.DomainBackupInterceptor
import com.brimeto.android.di.service.client.ServiceProvider
import java.lang.reflect.Field
import java.util.Collections
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import com.google.firebase.annotations.PublicApi

/**
 * Replaces `DomainBackupInterceptor` in the shared OkHttpClient's interceptor chain with the given
 * interceptor, using reflection on the client's `interceptors` field.
 *
 * The swap is only reported as successful when reading the interceptors back shows exactly one
 * ApiHostFailoverInterceptor and no DomainBackupInterceptor.
 */
object OkHttpFailoverInstaller {
    private val DBI_CLASS_NAME = "com.drabebex.android.base.netclient.DomainBackupInterceptor"

    @Volatile private var installed = false

    @JvmStatic
    @PublicApi
    fun install(replacement: Interceptor): Boolean {
        // Fast path without the lock. The flag is volatile, so a true written under the lock is
        // seen here.
        if (installed) {
            return true
        }
        synchronized(this) {
            // Checked again under the lock, so two callers that both pass the first check swap
            // only once.
            if (installed) {
                return true
            }

            val client = try {
                ServiceProvider.client.httpClient
            } catch (e: Exception) {
                // Client not available yet.
                return false
            }
            val ok = replace(client, replacement)
            if (ok) {
                installed = true
            } else {
                Log.e("DomainFailover", "replace DomainBackupInterceptor failed; API 400 not gated")
            }
            return ok
        }
    }

    private fun findInterceptorsField(client: OkHttpClient): Field? {
        // Walks up through superclasses because the field may be declared on a parent of the
        // runtime class.
        var c: Class<*>? = client.javaClass
        while (c != null) {
            for (f in c.declaredFields) {
                if (f.name == "interceptors") return f
            }
            c = c.superclass
        }
        return null
    }

    private fun isDomainBackup(interceptor: Interceptor): Boolean {
        if (interceptor is DomainBackupInterceptor) {
            return true
        }
        // A class with this exact name also matches, even when the is check fails.
        return interceptor.javaClass.name == DBI_CLASS_NAME
    }

    /**
     * Tries to unwrap the current list down to a backing ArrayList and replace its contents in
     * place. Returns false when no mutable backing list is found or mutating it fails.
     */
    private fun mutateBacking(current: List<*>, next: ArrayList<Interceptor>): Boolean {
        val list = unwrapMutable(current) ?: return false
        try {
            list.clear()
            list.addAll(next)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Reads the client's interceptors, or an empty list when that fails.
     */
    private fun readInterceptors(client: OkHttpClient): List<Interceptor> = try {
        client.interceptors
    } catch (_: Exception) {
        emptyList()
    }


    private fun unwrapMutable(list: List<*>): MutableList<Any?>? {
        var cur: Any? = list
        // Follows at most six wrapper levels. A deeper chain returns null, and the caller then
        // falls back to setting the field.
        repeat(6) {
            if (cur is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                return cur as MutableList<Any?>
            }
            // cur is never null here: it starts as the given list, and each step returns when a
            // field value is null.
            val f: Field? = cur!!.javaClass.declaredFields.firstOrNull {
                it.name == "list" || it.name == "c" || it.name == "delegate"
            }
            if (f == null) {
                return null
            }
            f.isAccessible = true
            cur = f.get(cur) ?: return null
        }
        return null
    }

    /**
     * Mutates the backing list in place, else falls back to setting the field to the immutable list.
     */
    private fun writeInterceptors(
        field: Field,
        client: OkHttpClient,
        current: List<*>,
        next: ArrayList<Interceptor>,
        immutable: List<Interceptor>,
    ): Boolean {
        // In-place mutation comes first, so the list object the field already points to holds the
        // new entries. Setting the field swaps the reference instead.
        if (mutateBacking(current, next)) {
            return true
        }
        try {
            field.set(client, immutable)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    internal fun replace(client: OkHttpClient, replacement: Interceptor): Boolean {
        val field = findInterceptorsField(client) ?: return false
        field.isAccessible = true
        val list = field.get(client) as? List<*> ?: return false
        // Every DomainBackupInterceptor is replaced and the order is kept. Entries that are not
        // Interceptors are dropped. For example, [A, DBI, B] becomes [A, replacement, B].
        val next = ArrayList<Interceptor>(list.size)
        var replaced = false
        for (item in list) {
            val interceptor = item as? Interceptor ?: continue
            if (isDomainBackup(interceptor)) {
                next.add(replacement)
                replaced = true
            } else {
                next.add(interceptor)
            }
        }
        // No backup interceptor found means nothing is written to the client.
        if (!replaced) {
            return false
        }
        val immutable = Collections.unmodifiableList(next)
        if (!writeInterceptors(field, client, list, next, immutable)) {
            return false
        }
        // Success is checked through the public getter. It counts ApiHostFailoverInterceptor
        // instances, whatever type replacement has.
        val snapshot = readInterceptors(client)
        return snapshot.count { it is ApiHostFailoverInterceptor } == 1 &&
            snapshot.none { isDomainBackup(it) }
    }
}
