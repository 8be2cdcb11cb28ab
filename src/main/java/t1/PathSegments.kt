package t1

/** One command of a vector path; relative commands move from the current point. */
abstract class PathSegment

/** Closes the current sub-path. */
class PathFillType : PathSegment()

class MoveTo(@JvmField val x: Float, @JvmField val y: Float) : PathSegment()

/** A line by (x, y) from the current point. */
class PathPoint(@JvmField val x: Float, @JvmField val y: Float) : PathSegment()

class LineTo(@JvmField val x: Float, @JvmField val y: Float) : PathSegment()

class HorizontalLineRel(@JvmField val dx: Float) : PathSegment()

class HorizontalLineTo(@JvmField val x: Float) : PathSegment()

class VerticalLineRel(@JvmField val dy: Float) : PathSegment()

class VerticalLineTo(@JvmField val y: Float) : PathSegment()

/** A cubic curve with control points and end point relative to the current point. */
class CubicTo(
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
    @JvmField val x3: Float,
    @JvmField val y3: Float
) : PathSegment()
