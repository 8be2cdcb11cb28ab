package ve

/** A callback of the record detail screen: gets its rows, or the row acted on. */
interface RecordDetailHandler : (Any?) -> Any?
