/*
 * Body for POST manualData, sent as {"data":{"workout","minutes","date"}} under the @Json names.
 */
package com.brisaren.steppifitness.network.requestModels.manualdata

import com.squareup.moshi.Json

class STStoreManualDataRequest(@Json(name = "data") val data: STWorkoutData)

class STWorkoutData(
    @Json(name = "workout") val workout: String,
    @Json(name = "minutes") val minutes: Int,
    @Json(name = "date") val date: String
)
