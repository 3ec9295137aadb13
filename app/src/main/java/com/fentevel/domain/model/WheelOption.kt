package com.fentevel.domain.model

/** A wheel the car image picker offers for a variant: its asset code, its name and its picture. */
data class WheelOption(val code: String, val displayName: String, val assetPath: String)
