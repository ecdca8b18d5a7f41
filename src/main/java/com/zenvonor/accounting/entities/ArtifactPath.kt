/*
 * Identifies one artifact by type and id, written and parsed as "TYPE/id".
 */
package com.zenvonor.accounting.entities

data class ArtifactPath(val type: AllocatedArtifactTypeId?, val id: String?) {
    companion object {
        @JvmStatic
        val NO_ARTIFACT: ArtifactPath = ArtifactPath(null, null)
    }

    /**
     * The first slash-separated segment becomes the type, null when unknown, and the second the
     * id; a path without a slash throws IndexOutOfBoundsException.
     */
    constructor(path: String) : this(AllocatedArtifactTypeId.fromString(path.split('/')[0]), path.split('/')[1])

    override fun equals(other: Any?): Boolean {
        // Compares the "TYPE/id" strings ignoring case.
        return this.toString().equals(other.toString(), true)
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "$type/$id"
    }
}
