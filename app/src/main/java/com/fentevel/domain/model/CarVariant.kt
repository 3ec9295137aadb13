package com.fentevel.domain.model

/**
 * Represents a car variant.
 *
 * @param id Variant identifier
 */
data class CarVariant(val id: String)
