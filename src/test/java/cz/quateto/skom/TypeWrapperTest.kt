package cz.quateto.skom

import java.util.concurrent.TimeUnit
import java.util.function.Function
import java.util.stream.Stream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class TypeWrapperTest {

    private val function = TypeWrapper(Stream::class.java.methods.first { it.name == "flatMap" }.genericParameterTypes[0])
    private val wildcard = TypeWrapper(function.typeArgument(1))
    private val typeVariable = TypeWrapper(Enum::class.java.typeParameters[0])

    @Test
    fun rawClassResolvesEachKindOfType() {
        assertEquals(String::class.java, TypeWrapper(String::class.java).rawClass())
        assertEquals(Function::class.java, function.rawClass())
        assertEquals(Any::class.java, TypeWrapper(function.typeArgument(0)).rawClass())
        assertEquals(Enum::class.java, typeVariable.rawClass())
        assertEquals(Stream::class.java, wildcard.rawClass())
    }

    @Test
    fun typeArgumentsOnlyOfParametrizedType() {
        assertTrue(function.isParametrized())
        assertFalse(wildcard.isParametrized())
        assertFalse(TypeWrapper(String::class.java).isParametrized())
        assertEquals("? super T", function.typeArgument(0).typeName)
        assertEquals("? extends java.util.stream.Stream<? extends R>", wildcard.type.typeName)
    }

    @Test
    fun isEnumOnlyForEnumClass() {
        assertTrue(TypeWrapper(TimeUnit::class.java).isEnum())
        for (type in listOf(TypeWrapper(String::class.java), function, typeVariable, wildcard)) {
            assertFalse(type.isEnum())
        }
    }
}
