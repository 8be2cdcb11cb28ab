package savers

/** The save half of one of Compose text's savers, by id (see ops.SaveOp). */
class SaveLambda(id: Int) : ops.SaveHalf(ops.SAVE_LAMBDAS[id])
