/*
 * Moshi model for a steps analytics reply: a nullable list of StepsAnalyticsData under "data" and
 * a nullable "total", both defaulting to null.
 */
package com.brisaren.steppifitness.network.responseModels.steps_analytics

import com.squareup.moshi.Json
import com.brisaren.steppifitness.network.responseModels.STBaseResponse

data class STStepsAnalyticsResponse(@Json(name = "data") val data: List<StepsAnalyticsData>? = null,
                                  @Json(name = "total") val total: Int? = null) : STBaseResponse()
