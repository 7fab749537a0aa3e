/*
 * Carries no data; EventBus subscribers match it by its type alone.
 */
package com.brisaren.steppifitness.events

class STEventRefreshScoreData
