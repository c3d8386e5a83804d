package app.core.base.context.client

import retrofit2.Converter
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The converter put ahead of Gson: plain String (and primitive) bodies pass through unparsed,
 * everything else falls through to the Gson converter added after it.
 */
object ConverterFactories {
    fun factory(): Converter.Factory = ScalarsConverterFactory.create()
}
