/*
 * Builds a tweet intent from optional text and an optional image. If the Twitter package is found,
 * the text and image go to it as an ACTION_SEND. Otherwise a browser opens the web tweet page with
 * the text only. show starts whichever intent createIntent returns.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Composes a tweet: the text and image go to the Twitter app when it is installed, otherwise the
 * text opens the web composer.
 */
object TwitterShareIntent {
    private const val TWITTER_PACKAGE = "com.twitter.android"
    private const val WEB_INTENT = "https://twitter.com/intent/tweet?text=%s"

    class Builder(private val context: Context) {
        private var text: String? = null
        private var image: Uri? = null

        fun text(text: String?): Builder = apply { this.text = text }

        fun image(image: Uri?): Builder = apply { this.image = image }

        fun createIntent(): Intent {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is the only test used here.
            val installed = try {
                context.packageManager.getPackageInfo(TWITTER_PACKAGE, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (installed) {
                return Intent(Intent.ACTION_SEND).apply {
                    setPackage(TWITTER_PACKAGE)
                    putExtra(Intent.EXTRA_TEXT, text ?: "")
                    if (image != null) {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, image)
                        // Lets the Twitter app read the image's content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } else {
                        type = "text/plain"
                    }
                }
            }
            // Reached when the app is missing. The image is dropped and the text is URI-encoded,
            // so "hi there" becomes text=hi%20there, and null text gives an empty parameter.
            return Intent(Intent.ACTION_VIEW, Uri.parse(String.format(WEB_INTENT, Uri.encode(text ?: ""))))
        }

        fun show() {
            // NEW_TASK lets a context that is not an Activity start the intent.
            context.startActivity(createIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
