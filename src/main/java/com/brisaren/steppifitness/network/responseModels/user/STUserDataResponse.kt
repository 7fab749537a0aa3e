/*
 * Response wrapper holding STUserData under the "data" key; the field defaults to null.
 */
package com.brisaren.steppifitness.network.responseModels.user

import com.squareup.moshi.Json
import com.brisaren.steppifitness.network.responseModels.STBaseResponse

class STUserDataResponse(
    @Json(name = "data")
    var data: STUserData? = null
) : STBaseResponse()
