/*
 * Tries to obtain a Google ID token for the given account without showing UI, scoped to the
 * server's web client ID. GoogleAuthUtil.getToken is a blocking call. Every outcome becomes a
 * SilentTokenResult: either a token, or a null token with a short fail reason.
 */
package com.fd.mod.login.third

import android.accounts.Account
import android.app.Activity

import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException

import java.util.concurrent.CancellationException

import unnamed.Logger4

internal class SilentIdTokenTask(
    private val webClientId: String,
    private val activity: Activity,
    private val email: String,
) : suspend () -> SignGoogle.SilentTokenResult {
    override suspend fun invoke(): SignGoogle.SilentTokenResult = try {
        val token = GoogleAuthUtil.getToken(
            activity,
            Account(email, "com.google"),
            "audience:server:client_id:$webClientId",
        )
        if (token.isEmpty()) {
            SignGoogle.SilentTokenResult(idToken = null, failReason = "empty_token")
        } else {
            SignGoogle.SilentTokenResult(idToken = token, failReason = null)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: UserRecoverableAuthException) {
        Logger4.info("sign", "google silent token needs user interaction: ${e.message}")
        SignGoogle.SilentTokenResult(idToken = null, failReason = "need_user_interaction")
    } catch (e: Exception) {
        Logger4.info("sign", "google silent token unavailable: ${e.javaClass.simpleName} ${e.message}")
        SignGoogle.SilentTokenResult(idToken = null, failReason = e.javaClass.simpleName)
    }
}
