package converter

import app.network.RepoEntity
import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Gson conversion of bodies and answers; an answer whose code is not [SUCCESS] becomes an
 * [ApiException], so it reaches the observer's onError instead of onNext.
 */
class JsonConverterFactory(gson: Gson) : Converter.Factory() {
    private val gsonFactory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // A null here lets Retrofit try the next registered factory.
        val converter = gsonFactory.responseBodyConverter(type, annotations, retrofit) ?: return null
        return Converter<ResponseBody, Any?> { body ->
            converter.convert(body).also {
                // Only RepoEntity answers are checked, and other body types pass through
                // unchanged. A throw inside the converter fails the call, so a code of "500"
                // reaches onError as ApiException("500", errorMessage).
                if (it is RepoEntity<*> && it.code != SUCCESS) throw ApiException(it.code, it.errorMessage)
            }
        }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        /** The code the server answers a call it served with. */
        const val SUCCESS = "200"
    }
}

/** A call the server refused: its code and errorMessage. */
class ApiException(val code: String, message: String?) : RuntimeException(message)
