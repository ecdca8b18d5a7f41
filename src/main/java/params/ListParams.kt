package params

/**
 * Options for a list read from the local store (DtoRepository.getAll). The store lists every
 * stored object of a class; no option narrows it yet, so callers pass null.
 */
class ListParams
