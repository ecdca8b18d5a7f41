// Stand-in for Realm Java's @RealmClass annotation (io.realm.annotations).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmClass {
    /**
     * Realm's version also declares name().
     */
    boolean embedded() default false;
}
