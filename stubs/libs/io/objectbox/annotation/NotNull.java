// Stand-in for ObjectBox's @NotNull (io.objectbox.annotation.NotNull): the served objectbox-java-api 2.x declares
// it package-private, so the app's entity (VideoHistoryEntity.kt) could not use it; this public one of the same
// name comes first on the class path. The model flags themselves are in the generated MyObjectBox.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface NotNull {
}
