/*
 * Response wrapper whose "data" key holds an ANVersionData, so callers must handle null data.
 */
package com.brisaren.steppifitness.network.responseModels.version

import com.squareup.moshi.Json
import com.brisaren.steppifitness.network.responseModels.STBaseResponse

class STVersionCheckResponse(
    @Json(name = "data")
    var data: ANVersionData? = null
) : STBaseResponse()
