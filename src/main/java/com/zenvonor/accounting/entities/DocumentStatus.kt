/*
 * Marker sub-interface of ArtefactStatus that declares no members of its own.
 */
package com.zenvonor.accounting.entities

interface DocumentStatus : ArtefactStatus
