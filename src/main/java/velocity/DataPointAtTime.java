package velocity;

/**
 * The fields are mutable and reused by VelocityTracker1D, so hashCode can change after the object
 * is stored in a hash set.
 */
public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime other = (DataPointAtTime) obj;
        if (this.time != other.time) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
        int fcmp = Float.compare(this.dataPoint, other.dataPoint);
        return fcmp == 0;
    }

    @Override
    public final int hashCode() {
        long j10 = this.time;
        int i = Long.hashCode(j10) * 31;
        float f = this.dataPoint;
        // Float.hashCode agrees with Float.compare equality, keeping hashCode consistent with
        // equals.
        int r = Float.hashCode(f) + i;
        return r;
    }

    @Override
    public final String toString() {
        long j10 = this.time;
        float f = this.dataPoint;
        StringBuilder sbAppendField = new StringBuilder("DataPointAtTime(time=").append(j10).append(", dataPoint=");
        return sbAppendField.append(f).append(')').toString();
    }
}
