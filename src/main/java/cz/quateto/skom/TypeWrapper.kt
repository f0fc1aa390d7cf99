package cz.quateto.skom

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

class TypeWrapper(val type: Type) {

    fun isParametrized(): Boolean {
        return type is ParameterizedType
    }

    /**
     * Only valid for a ParameterizedType, the one type that passes isParametrized; others fail this
     * cast.
     */
    fun typeArgument(i: Int): Type {
        return (type as ParameterizedType).actualTypeArguments[i]
    }

    fun rawClass(): Class<*> {
        return rawClassOfType(type)
    }

    fun isEnum(): Boolean {
        // Any non-parametrized type is cast to Class here.
        return if (isParametrized()) false else (type as? Class<*>)?.isEnum == true
    }

    // Resolves the type step by step (raw type, first bound, type variable bound) until a Class is reached
    private fun rawClassOfType(type: Type?): Class<*> {
        val resultType: Type?
        when (type) {
            is ParameterizedType -> resultType = type.rawType
            is WildcardType -> resultType = if (type.upperBounds.isNotEmpty()) type.upperBounds.first() else type.lowerBounds.firstOrNull()
            is TypeVariable<*> -> resultType = type.bounds[0]
            is GenericArrayType -> resultType = rawClassOfType(type.genericComponentType).arrayType()
            else -> resultType = type
        }
        // Nested types resolve over several steps, e.g. "? extends List<String>" gives
        // List<String>, then List.
        return if (resultType is Class<*>) resultType else rawClassOfType(resultType)
    }

}
