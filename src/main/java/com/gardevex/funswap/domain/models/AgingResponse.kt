/*
 * Holds the aging endpoint reply with its data payload, message and status.
 */
package com.gardevex.funswap.domain.models

import androidx.annotation.Keep

@Keep
data class AgingResponse(
    val data: Data,
    val message: Any,
    val status: String
)
