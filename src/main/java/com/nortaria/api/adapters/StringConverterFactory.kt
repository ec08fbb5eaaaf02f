/*
 * Handles only the exact String type. Retrofit asks converter factories in order, so this one must
 * come before a JSON converter for String bodies to stay raw text.
 */
package com.nortaria.api.adapters

import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads and writes String bodies as plain text; any other type is left to the next factory.
 */
class StringConverterFactory : Converter.Factory() {

    /**
     * ResponseBody.string reads the whole body into memory and closes it.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        if (type == String::class.java) {
            // The charset in the media type makes OkHttp encode the string as UTF-8.
            Converter<String, RequestBody> { it.toRequestBody(TEXT) }
        } else {
            null
        }

    private companion object {
        val TEXT = "text/plain; charset=UTF-8".toMediaType()
    }
}
