/*
 * Declares the manual-data response models and the Retrofit service, and builds one shared Moshi
 * instance and service against a fixed base URL. Each call returns a Call that must be executed or
 * enqueued.
 */
package com.brisaren.steppifitness.network

import com.brisaren.steppifitness.network.requestModels.manualdata.STStoreManualDataRequest
import com.brisaren.steppifitness.network.responseModels.STBaseResponse
import com.squareup.moshi.*
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.*
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.*

class STStoreManualDataResponse(@Json(name = "data") var data: STManualData? = null) : STBaseResponse()

class STManualData(@Json(name = "success") var success: Boolean? = null)

interface STApiService {
  @POST("manualData")
  fun storeManualData(@Body request: STStoreManualDataRequest): Call<STStoreManualDataResponse>
}

object STApiClient {
  const val BASE_URL = "http://localhost:18080/"
  val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()!!
  val service = Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(MoshiConverterFactory.create(moshi))
    .build().create(STApiService::class.java)!!
}
