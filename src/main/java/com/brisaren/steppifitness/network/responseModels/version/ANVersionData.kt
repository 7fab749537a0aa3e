/*
 * Serializable version-check payload: an updateRequired flag defaulting to false and a nullable
 * appLink string.
 */
package com.brisaren.steppifitness.network.responseModels.version

import com.squareup.moshi.Json
import java.io.Serializable

class ANVersionData(
    @Json(name = "updateRequired") var updateRequired: Boolean? = false,
    @Json(name = "appLink") var appLink: String? = null
) : Serializable
