/*
 * A shared, member-less instance of DefaultAnnotation that reports DefaultAnnotation as its type
 * and prints as "@" plus that class name with empty parentheses.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class EmptyAnnotation implements DefaultAnnotation {
    public static final EmptyAnnotation INSTANCE = new EmptyAnnotation();

    public EmptyAnnotation() {
    }

    @Override // java.lang.annotation.Annotation
    public final Class<? extends Annotation> annotationType() {
        return DefaultAnnotation.class;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any DefaultAnnotation instance compares equal, and the constant hash of 0 keeps equal
        // objects hashing alike.
        return obj instanceof DefaultAnnotation;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "@" + DefaultAnnotation.class.getName() + "()";
    }
}
