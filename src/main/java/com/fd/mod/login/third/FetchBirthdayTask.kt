package com.fd.mod.login.third

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential

import java.util.concurrent.CancellationException

import unnamed.Logger4
import unnamed.lce

class FetchBirthdayTask(
    private val accessToken: String,
    private val google: SignGoogle,
) : suspend () -> SignGoogle.BirthdayResult {
    override suspend fun invoke(): SignGoogle.BirthdayResult = try {
        val credentials = GoogleCredential().r(accessToken)
        val services = lce.a(google.httpTransport, google.jsonFactory, credentials)
            .k("Storefront")
            .a()
        val profile = services.r().e("people/me")
            .K0("birthdays")
            .l()
        SignGoogle.BirthdayResult(
            birthday = profile.q()
                .orEmpty()
                .filter { birthday ->
                    val date = birthday.m()
                    // Entries whose date lacks any of the three parts are skipped; if none remain
                    // the birthday is an empty string, not null.
                    date != null && date.o() != null && date.n() != null && date.m() != null
                }
                .getOrNull(0)
                ?.m()
                ?.let { date ->
                    "${date.o()}-${date.n()}-${date.m()}"
                }
                .orEmpty(),
        )
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not reported as a failure.
        throw e
    } catch (e: Exception) {
        Logger4.error("sign", "google birthday", e)
        // Errors give a null birthday, unlike the empty string for a profile without a complete
        // date.
        SignGoogle.BirthdayResult(
            birthday = null,
            failureReason = e::class.java.simpleName,
        )
    }
}
