/*
 * Empty open class that response types such as STStoreManualDataResponse extend.
 */
package com.brisaren.steppifitness.network.responseModels

open class STBaseResponse
