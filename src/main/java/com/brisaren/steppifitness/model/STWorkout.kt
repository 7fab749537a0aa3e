/*
 * Pairs a workout key with its display name; either may be null.
 */
package com.brisaren.steppifitness.model

class STWorkout(val key: String?, val name: String?)
