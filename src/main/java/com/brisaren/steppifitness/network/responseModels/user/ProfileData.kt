/*
 * Serializable holder for one nullable picture string, read from the JSON key "picture".
 */
package com.brisaren.steppifitness.network.responseModels.user

import com.squareup.moshi.Json
import java.io.Serializable

class ProfileData (

  @Json(name = "picture") var picture : String? = null

) : Serializable
