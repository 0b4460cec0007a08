/*
 * Single-method callback that receives a dgj value and one Twitter SDK MediaEntity.
 */
package unnamed;

import com.twitter.sdk.android.core.models.MediaEntity;

public interface MediaEntityListener {
    void onMediaEntity(dgj tweet, MediaEntity mediaEntity);
}
