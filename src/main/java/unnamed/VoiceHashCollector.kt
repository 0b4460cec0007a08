/*
 * Flow collector that, for each VoiceTrigger, hashes the text-to-speech voices available through
 * speechHolder and emits the hex SHA-256 digest downstream. Voices are sorted first so one set
 * gives one hash whatever its order; an empty string is emitted when there are no voices or
 * hashing throws.
 */
package unnamed

import com.aldabex.mobile.fortersdk.VoiceTrigger
import java.security.MessageDigest
import kotlinx.coroutines.flow.FlowCollector

/**
 * 搜集语音列表合并求hash的数据
 *
 */
class VoiceHashCollector(
    private val downstream: FlowCollector<Any?>,
    private val speechHolder: FilterSource,
) : FlowCollector<VoiceTrigger> {

    override suspend fun emit(value: VoiceTrigger) {
        var hash = ""
        speechHolder.textToSpeech.voices?.takeIf { it.isNotEmpty() }?.let {
            // runCatching confines any failure to this block; hash then stays empty.
            runCatching {
                val digest = MessageDigest.getInstance("SHA-256")
                // Each voice feeds name, locale, quality, network flag and features into one
                // running digest, with no separators between fields.
                it.sortedWith(VoiceComparator()).forEach { voice ->
                    digest.update(voice.name.toByteArray())
                    digest.update(voice.locale.toString().toByteArray())
                    digest.update(voice.quality.toString().toByteArray())
                    digest.update(voice.isNetworkConnectionRequired.toString().toByteArray())
                    voice.features.orEmpty().toList()
                        .forEach { digest.update(it.toByteArray()) }
                }
                // hex-encode the digest
                digest.digest().joinToString(separator = "") { "%02x".format(it) }
            }.onSuccess {
                hash = it
            }
        }

        // Only the hash string goes downstream, not the incoming trigger.
        downstream.emit(hash)
    }
}
