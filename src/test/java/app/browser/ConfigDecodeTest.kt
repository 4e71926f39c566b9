/*
 * Checks three things about the config shipped with the app. It decodes into ScreenConfig with the
 * Json setup that WebScreenState uses, it keeps its values when encoded and decoded again, and
 * malformed JSON raises SerializationException. Each test reads the stored config through
 * readStoredConfig with Robolectric's application, so the assertions pin values in the shipped
 * file.
 */
package app.browser

import app.browser.common.readStoredConfig
import app.browser.shared.CommonLambda
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigDecodeTest {
    // The Json that WebScreenState decodes the stored config with.
    @Suppress("UNCHECKED_CAST")
    private val json = Json(builderAction = CommonLambda(3) as JsonBuilder.() -> Unit)

    @Test
    fun shippedConfigDecodesIntoItsModels() {
        // readStoredConfig may return null. The !! makes a missing config fail the test with a
        // NullPointerException.
        val stored = readStoredConfig(RuntimeEnvironment.getApplication())!!
        // The shipped config also holds keys no model reads (customHeaders).
        val config: ScreenConfig = json.decodeFromString(ScreenConfig.serializer(), stored)
        assertEquals(3, config.splashTiming)
        // single() also fails the test unless the shipped config holds exactly one
        // internal/external rule.
        assertEquals("INTERNAL", config.regexInternalExternal?.rules?.single()?.type)
        assertEquals(true, config.downloadFileManager?.enabled)
        assertEquals(false, config.stripe?.enable)
        assertEquals(0, config.onboarding?.durationDays)
        assertEquals(1, config.onboarding?.version)
        assertNull(config.noInternetData)
    }

    @Test
    fun configSurvivesAWriteAndReadBack() {
        val config = json.decodeFromString(ScreenConfig.serializer(), readStoredConfig(RuntimeEnvironment.getApplication())!!)
        // The config is encoded back to text and decoded through a different serializer, then cast
        // to AppConfig. The cast fails the test if that serializer yields another type.
        val again = json.decodeFromString(NavEntryHolder().serializer(), json.encodeToString(ScreenConfig.serializer(), config)) as AppConfig
        assertEquals(config.cssValue, again.cssValue)
        assertEquals("ALL_PAGES", again.regexInternalExternal?.rules?.single()?.value)
        assertEquals(false, again.stripe?.enable)
        assertEquals(false, again.onboarding?.enabled)
    }

    @Test
    fun configThatCannotBeDecodedThrows() {
        // WebScreenState does not catch this: a broken config stops the screen from being built.
        assertThrows(SerializationException::class.java) {
            // Here the key is present but holds a string where a number is wanted, and that type
            // mismatch still throws.
            json.decodeFromString(ScreenConfig.serializer(), """{"splashTiming": "soon"}""")
        }
        assertThrows(SerializationException::class.java) {
            // Truncated JSON with unclosed objects fails in the parser and raises the same
            // exception type.
            json.decodeFromString(ScreenConfig.serializer(), """{"stripe": {"enable": true""")
        }
    }
}
