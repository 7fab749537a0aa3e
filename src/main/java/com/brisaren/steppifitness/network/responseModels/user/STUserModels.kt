/*
 * Three empty classes with no fields or behaviour.
 */
package com.brisaren.steppifitness.network.responseModels.user

class STResendOtp

class UpdateMobileData

class STUserData
