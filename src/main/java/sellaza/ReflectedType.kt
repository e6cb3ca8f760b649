package sellaza

import java.lang.reflect.Type

/** A reflected type that names itself (ParameterizedTypeImpl). */
interface ReflectedType : Type {
    override fun getTypeName(): String
}

/** A type's name as source code writes it: a class by its name (arrays as Element[]), any other type by toString. */
internal fun typeToString(type: Type): String =
    if (type is Class<*>) {
        if (type.isArray) {
            val unwrap = generateSequence(type) { it.componentType }
            unwrap.last().name + "[]".repeat(unwrap.count() - 1)
        } else {
            type.name
        }
    } else {
        type.toString()
    }
