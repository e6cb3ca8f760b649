/*
 * Represents a generic type such as a class with its type arguments, built at runtime from a raw
 * class, an optional owner type and a list of arguments, so it can be used where reflection
 * expects a ParameterizedType. Equality accepts any ParameterizedType implementation and compares
 * raw type, owner and the arguments element by element. hashCode combines the same three parts,
 * and the type name is assembled from typeToString of the parts.
 */
package sellaza

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

/**
 * 简单实现一个 ParameterizedType
 */
class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: List<Type>,
) : ParameterizedType, ReflectedType {

    /**
     * The arguments are copied into an array once at construction, and getActualTypeArguments
     * returns that same array on every call.
     */
    private val actualTypeArguments: Array<Type> = typeArguments.toTypedArray()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun getActualTypeArguments(): Array<Type> = actualTypeArguments

    override fun equals(other: Any?): Boolean {
        return other is ParameterizedType &&
                rawType == other.rawType && // rawType
                ownerType == other.ownerType && // ownerType
                Arrays.equals(actualTypeArguments, other.actualTypeArguments) // generic argument types
    }

    override fun getTypeName(): String {
        val stringBuilder = StringBuilder()

        // With an owner, the name is the owner's rendering, then "$", then the raw class's simple
        // name, giving a form like Outer$Inner; without one, the raw class is rendered whole.
        if (ownerType !== null) {
            stringBuilder.append(typeToString(ownerType))
            stringBuilder.append("$")
            stringBuilder.append(rawType.simpleName)
        } else {
            stringBuilder.append(typeToString(rawType))
        }

        val args = actualTypeArguments
        // With no arguments, no angle brackets are added; with two arguments the result is "<A,
        // B>", using joinToString's default ", " separator.
        if (args.isNotEmpty()) {
            stringBuilder.append(args.joinToString(
                prefix = "<",
                postfix = ">",
                transform = TypeNameMapper
            ))
        }

        return stringBuilder.toString()
    }

    override fun hashCode(): Int {
        // The three parts are combined by xor, and a null owner contributes 0.
        return (rawType.hashCode()
                xor (ownerType?.hashCode() ?: 0)
                xor Arrays.hashCode(actualTypeArguments))
    }

    override fun toString(): String = getTypeName()

    private object TypeNameMapper : (Type) -> String {
        override fun invoke(typename: Type): String = typeToString(typename)
    }
}
