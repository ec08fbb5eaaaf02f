// Stand-in for the unavailable "iron" library's Gson converter: values are stored as JSON.
package iron.converter.gson

import com.google.gson.Gson
import iron.Converter
import kotlin.reflect.KClass

class GsonConverterFactory(private val gson: Gson) : Converter.Factory {

    override fun <T : Any> create(type: KClass<T>): Converter<T> = object : Converter<T> {
        override fun serialize(value: T): String = gson.toJson(value)
        override fun deserialize(text: String): T = gson.fromJson(text, type.javaObjectType)
    }
}
