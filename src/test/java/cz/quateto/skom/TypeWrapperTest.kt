/*
 * Checks how TypeWrapper reads reflected JDK types: the parameterized parameter type of
 * Stream.flatMap, its wildcard argument, Enum's type variable, a generic array field and plain
 * classes. The fixtures are built once per test instance and shared by all three tests.
 */
package cz.quateto.skom

import java.util.concurrent.TimeUnit
import java.util.stream.Stream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class TypeWrapperTest {

    private val function = TypeWrapper(Stream::class.java.methods.first { it.name == "flatMap" }.genericParameterTypes[0])
    /**
     * Index 1 is the second type argument, a wildcard bounded by Stream, so its raw class is
     * expected to come from that upper bound.
     */
    private val wildcard = TypeWrapper(function.typeArgument(1))
    private val typeVariable = TypeWrapper(Enum::class.java.typeParameters[0])
    private val lists = arrayOf(listOf(""))

    @Test
    fun rawClassResolvesEachKindOfType() {
        assertEquals(String::class.java, TypeWrapper(String::class.java).rawClass())
        assertEquals(Enum::class.java, typeVariable.rawClass())
        assertEquals(Stream::class.java, wildcard.rawClass())
        // The field's generic type is an array of parameterized List, so its raw class is expected
        // to equal the runtime array class.
        assertEquals(lists.javaClass, TypeWrapper(javaClass.getDeclaredField("lists").genericType).rawClass())
    }

    @Test
    fun typeArgumentsOnlyOfParametrizedType() {
        assertTrue(function.isParametrized())
        assertFalse(wildcard.isParametrized())
        assertEquals("? extends java.util.stream.Stream<? extends R>", wildcard.type.typeName)
    }

    @Test
    fun isEnumOnlyForEnumClass() {
        assertTrue(TypeWrapper(TimeUnit::class.java).isEnum())
        for (type in listOf(TypeWrapper(String::class.java), function, wildcard)) {
            assertFalse(type.isEnum())
        }
    }
}
