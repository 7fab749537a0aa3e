/*
 * Reply to a default-language change, whose Boolean "data" field defaults to false rather than
 * null.
 */
package com.brisaren.steppifitness.network.responseModels.user

import com.squareup.moshi.Json
import com.brisaren.steppifitness.network.responseModels.STBaseResponse

class STChangeDefaultLanguageResponse (
  @Json(name = "data") var data : Boolean? = false

) : STBaseResponse()
