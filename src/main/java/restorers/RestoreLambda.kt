package restorers

/** The restore half of one of Compose text's savers, by id (see ops.RestoreOp). */
class RestoreLambda(id: Int) : ops.RestoreHalf(ops.RESTORE_LAMBDAS[id])
