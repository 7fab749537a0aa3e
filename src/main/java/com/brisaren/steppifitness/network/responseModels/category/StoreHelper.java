/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package com.brisaren.steppifitness.network.responseModels.category;

public class StoreHelper {
}
