package markers

/** Tells MultiTypeHolder's set constructor (type 7) apart. */
class SetMarker
