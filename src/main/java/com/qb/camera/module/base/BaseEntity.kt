/*
 * Serializable base type for entities passed between screens.
 */
package com.qb.camera.module.base

import java.io.Serializable

open class BaseEntity : Serializable
