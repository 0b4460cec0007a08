/*
 * Runtime instance of the SkipMarker annotation, for places that need an annotation object without
 * one being declared in source. withSkipAnnotation adds it to an annotation array unless one is
 * already present.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class SkipAnnotation implements SkipMarker {

    public static final SkipMarker INSTANCE = new SkipAnnotation();

    /**
     * 若尚未包含该注解，则将 INSTANCE 插到最前
     */
    public static Annotation[] withSkipAnnotation(Annotation[] annotations) {
        if (AnnotationUtils.isAnnotationPresent(annotations, SkipMarker.class))
            return annotations;
        // A new array one element longer is built, so the input array is never modified; when the
        // marker is already present, the same array is returned.
        Annotation[] newAnnotations = new Annotation[annotations.length + 1];
        newAnnotations[0] = INSTANCE;
        System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
        return newAnnotations;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return SkipMarker.class;
    }

    @Override
    public boolean equals(Object o) {
        // Any SkipMarker counts as equal, and hashCode is 0, which matches the hash rule for an
        // annotation with no members.
        return o instanceof SkipMarker;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "@" + SkipMarker.class.getName() + "()";
    }
}
