/*
 * Animates DocumentData without interpolating between keyframes: getValue returns the start value
 * until keyframe progress reaches exactly 1, then the end value, unless a value callback overrides
 * it. setValueCallback wraps a String callback into a DocumentData callback through
 * applyValueCallback. The wrapper reuses one KeyframeInfo and one DocumentData for every call.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentKeyframeAnimation extends MultiKeyframeAnimation<DocumentData> {

    public DocumentKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
        if (valueCallback != null) {
            // A missing end frame is passed as Float.MAX_VALUE and a missing end value as the
            // start value, so the callback never receives null for either.
            return valueCallback.getValueInternal(
                    keyframe.startFrame,
                    keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
                    keyframe.startValue,
                    keyframe.endValue == null ? keyframe.startValue : keyframe.endValue,
                    keyframeProgress, getLinearProgress(), getProgress());
        }

        // The value switches only at exactly 1: at progress 0.99 the start value is still
        // returned. A keyframe with no end value always yields its start value.
        if (keyframeProgress == 1f && keyframe.endValue != null) {
            return keyframe.endValue;
        }

        return keyframe.startValue;
    }

    public void setValueCallback(final StaticValue<String> valueCallback) {
        // Every call of this callback overwrites these two shared objects, so a DocumentData
        // returned earlier changes on the next call.
        final KeyframeInfo<String> valueKeyframeInfo = new KeyframeInfo<>();
        final DocumentData data = new DocumentData();
        super.applyValueCallback(new StaticValue<DocumentData>() {
            @Override
            public DocumentData getValue(KeyframeInfo<DocumentData> keyframeInfo) {
                valueKeyframeInfo.set(
                        keyframeInfo.getStartFrame(),
                        keyframeInfo.getEndFrame(),
                        keyframeInfo.getStartValue().a,
                        keyframeInfo.getEndValue().a,
                        keyframeInfo.getLinearKeyframeProgress(),
                        keyframeInfo.getInterpolatedKeyframeProgress(),
                        keyframeInfo.getOverallProgress());
                String text = valueCallback.getValue(valueKeyframeInfo);
                // This makes the same choice as getValue, here using interpolated progress. Fields
                // b to m come from the chosen keyframe value, and only the first argument is the
                // callback's text.
                DocumentData startDocumentData = keyframeInfo.getInterpolatedKeyframeProgress() == 1f ? keyframeInfo.getEndValue() : keyframeInfo.getStartValue();
                data.a(text,
                        startDocumentData.b,
                        startDocumentData.c,
                        startDocumentData.d,
                        startDocumentData.e,
                        startDocumentData.f,
                        startDocumentData.g,
                        startDocumentData.h,
                        startDocumentData.i,
                        startDocumentData.j,
                        startDocumentData.k,
                        startDocumentData.l,
                        startDocumentData.m);
                return data;
            }
        });
    }
}
