// Stand-in for the unavailable "iron" library: turns a value into text and back.
package iron

import kotlin.reflect.KClass

interface Converter<T : Any> {
    fun serialize(value: T): String
    fun deserialize(text: String): T

    interface Factory {
        fun <T : Any> create(type: KClass<T>): Converter<T>
    }
}
