package app.effect.download

import app.effect.config.EffectsConfig
import app.startup.MaterialClient
import app.effect.store.ArResourceStore
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.io.File
import java.util.concurrent.Executors

/**
 * Lazy singletons and configuration holder for the effects download pipeline.
 * Provides access to directory paths and the I/O dispatcher.
 */
object EffectsPaths {
    /**
     * Must be assigned before modelDir or materialDir is read, or access throws.
     */
    lateinit var config: EffectsConfig

    /** I/O dispatcher backed by a pool of three threads. */
    val ioDispatcher: ExecutorCoroutineDispatcher by lazy {
        // At most three downloads or unzips run at once; further tasks queue on this pool.
        Executors.newFixedThreadPool(3).asCoroutineDispatcher()
    }

    /** Directory for model files. */
    val modelDir: File
        get() = File(config.rootDir, "model")

    /** Directory for material files. */
    val materialDir: File
        get() = File(config.rootDir, "material")

    val materialClient: MaterialClient by lazy {
        MaterialClient()
    }

    val arResourceStore: ArResourceStore by lazy {
        ArResourceStore()
    }
}
