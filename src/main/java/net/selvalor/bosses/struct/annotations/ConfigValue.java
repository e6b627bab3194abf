/*
 * Marks fields with a config path prefix and a name, retained at runtime so reflection can read
 * them.
 */
package net.selvalor.bosses.struct.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigValue {

    String path() default "boss.";

    String name() default "";

}
