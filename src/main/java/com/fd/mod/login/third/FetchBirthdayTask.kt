/*
 * Fetches the signed-in user's birthday from the Google People API using an access token and
 * SignGoogle's HTTP transport and JSON factory. Only the birthdays field is requested, and
 * execute() blocks until the response arrives. Errors are logged and returned as a result carrying
 * the exception class name.
 */
package com.fd.mod.login.third

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential

import java.util.concurrent.CancellationException

import unnamed.Logger4
import com.google.api.services.people.v1.PeopleService

internal class FetchBirthdayTask(
    private val accessToken: String,
    private val google: SignGoogle,
) : suspend () -> SignGoogle.BirthdayResult {
    override suspend fun invoke(): SignGoogle.BirthdayResult = try {
        val credentials = GoogleCredential().setAccessToken(accessToken)
        val services = PeopleService.Builder(google.httpTransport, google.jsonFactory, credentials)
            .setApplicationName("Storefront")
            .build()
        val profile = services.people().get("people/me")
            .setPersonFields("birthdays")
            .execute()
        SignGoogle.BirthdayResult(
            birthday = profile.birthdays
                .orEmpty()
                .filter { birthday ->
                    val date = birthday.date
                    // Only fully dated entries count, and the first is formatted without padding,
                    // so 1990/5/7 becomes "1990-5-7". If no entry is complete, the result is an
                    // empty string rather than null.
                    date != null && date.year != null && date.month != null && date.day != null
                }
                .getOrNull(0)
                ?.date
                ?.let { date ->
                    "${date.year}-${date.month}-${date.day}"
                }
                .orEmpty(),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger4.error("sign", "google birthday", e)
        SignGoogle.BirthdayResult(
            birthday = null,
            failMsg = e::class.java.simpleName,
        )
    }
}
