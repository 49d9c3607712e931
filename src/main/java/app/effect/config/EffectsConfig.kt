package app.effect.config

import java.io.File

/** Where the effect engine's models and materials are kept. */
class EffectsConfig(val rootDir: File)
