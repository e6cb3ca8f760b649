package metadata;

/**
 * 用于标记类的注解，只保留在类文件中。
 */
@fw.f_2(allowedTargets = fw.b_2.CLASS)
@java.lang.annotation.Target({java.lang.annotation.ElementType.TYPE})
@fw.e_2(fw.a_2.BINARY)
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
@ew.g1_2(version = "1.3")
public @interface ClassMarker {
}
