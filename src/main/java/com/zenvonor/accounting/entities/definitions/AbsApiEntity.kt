/*
 * Marker interface for entities that the API returns and the app models.
 */
package com.zenvonor.accounting.entities.definitions

interface AbsApiEntity
