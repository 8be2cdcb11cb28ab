package velocity;

import math.SplineSolver;
import app.dispatch2.VisibilityMapper;
import checks.Preconditions;
import errors.StateErrors;

/**
 * Estimates one-axis velocity from up to 20 timed samples in a ring buffer. index is the newest
 * slot.
 */
public final class VelocityTracker1D {
    public final boolean differential;
    public final int axis;
    public final int minPoints;
    public final DataPointAtTime[] samples;
    public final float[] coefficients;
    public final float[] dataPoints;
    public final float[] timeDeltas;
    public int index;

    public VelocityTracker1D() {
        this(1, false);
    }

    /**
     * i10 is ignored. This always builds a differential tracker for axis 2.
     */
    public VelocityTracker1D(int i10) {
        this(2, true);
    }

    public VelocityTracker1D(int i10, boolean z6) {
        this.differential = z6;
        this.axis = i10;
        if (z6) {
            if (i10 == 0) {
                // Differential mode rejects axis 0 and 1 by throwing.
                throw null;
            }
            if (!(i10 != 1)) {
                StateErrors.fail("Lsq2 not (yet) supported for differential axes");
                throw null;
            }
        }
        int i11 = VisibilityMapper.map(i10);
        // Mapped strategy 0 needs at least 3 samples and strategy 1 needs 2. Any other result
        // throws.
        if (i11 != 0) {
            if (i11 != 1) {
                StateErrors.unreachable();
                throw null;
            }
            this.minPoints = 2;
        } else {
            this.minPoints = 3;
        }
        this.samples = new DataPointAtTime[20];
        this.dataPoints = new float[20];
        this.timeDeltas = new float[20];
        this.coefficients = new float[3];
    }

    public final float getVelocity(float f) {
        float f2 = 0.0f;
        // The negated test makes NaN fail the check as well.
        if (!(f > 0.0f)) {
            Preconditions.require("maximumVelocity should be a positive value. You specified=" + f);
        }
        int i10 = this.index;
        DataPointAtTime[] dataPointAtTimeArr = this.samples;
        DataPointAtTime dataPointAtTime = dataPointAtTimeArr[i10];
        // An empty newest slot means no sample was ever added, so the result is 0.
        if (dataPointAtTime != null) {
            int i11 = 0;
            DataPointAtTime dataPointAtTime2 = dataPointAtTime;
            // Walk the ring buffer backwards from the newest sample until a sample is too old or too far apart
            while (dataPointAtTimeArr[i10] != null) {
                DataPointAtTime dataPointAtTime3 = dataPointAtTimeArr[i10];
                long j10 = dataPointAtTime.time;
                long j11 = dataPointAtTime3.time;
                float f3 = (float) (j10 - j11);
                float fAbs = (float) Math.abs(j11 - dataPointAtTime2.time);
                // Gaps are measured between neighbours for axis 1 or differential mode. Otherwise
                // each gap is measured to the newest sample.
                dataPointAtTime2 = (this.axis == 1 || this.differential) ? dataPointAtTime3 : dataPointAtTime;
                if (f3 > 100.0f || fAbs > 40.0f) {
                    break;
                }
                this.dataPoints[i11] = dataPointAtTime3.dataPoint;
                // Stored as negative age, e.g. a sample 16 before the newest gives -16 and the
                // newest gives 0.
                this.timeDeltas[i11] = -f3;
                // Stepping back from slot 0 wraps to slot 19.
                int i12 = i10 == 0 ? 20 : i10;
                i10 = i12 - 1;
                i11++;
                if (i11 >= 20) {
                    break;
                }
            }
            if (i11 >= this.minPoints) {
                int i13 = this.axis;
                int i14 = VisibilityMapper.map(i13);
                if (i14 == 0) {
                    try {
                        float[] fArr = this.coefficients;
                        // coefficients[1] becomes the velocity. If the solver throws
                        // IllegalArgumentException, the result stays 0.
                        SplineSolver.solve(this.timeDeltas, this.dataPoints, i11, fArr);
                        f2 = fArr[1];
                    } catch (IllegalArgumentException unused) {
                    }
                } else if (i14 == 1) {
                    // Impulse strategy: accumulate kinetic energy from the oldest to the newest sample
                    int i15 = i11 - 1;
                    float f4 = this.timeDeltas[i15];
                    float fSignum = 0.0f;
                    for (int i16 = i15; i16 > 0; i16--) {
                        int i17 = i16 - 1;
                        float f5 = this.timeDeltas[i17];
                        // Equal timestamps are skipped to avoid dividing by zero.
                        if (f4 != f5) {
                            // In differential mode each sample is already a change. Otherwise
                            // consecutive samples are subtracted.
                            float f7 = this.differential ? -this.dataPoints[i17] : this.dataPoints[i16] - this.dataPoints[i17];
                            float f8 = f7 / (f4 - f5);
                            float fSignum2 = Math.signum(fSignum) * ((float) Math.sqrt(Math.abs(fSignum) * 2));
                            float fAbs2 = f8 - fSignum2;
                            fSignum += Math.abs(f8) * fAbs2;
                            if (i16 == i15) {
                                // The oldest segment counts at half weight.
                                fSignum *= 0.5f;
                            }
                        }
                        f4 = f5;
                    }
                    // Converts the energy back to a velocity: E=8 gives 4 and E=-8 gives -4.
                    f2 = Math.signum(fSignum) * ((float) Math.sqrt(Math.abs(fSignum) * 2));
                } else {
                    StateErrors.unreachable();
                    return 0.0f;
                }
                // Scales the rate by 1000, so 0.5 becomes 500.
                f2 = f2 * 1000;
            }
        }
        // Clamp the result to [-f, f]
        return (f2 == 0.0f || Float.isNaN(f2)) ? 0.0f : f2 > 0.0f ? (f2 > f ? f : f2) : (f2 < -f ? -f : f2);
    }

    public final void addDataPoint(long j10, float f) {
        // Slot 19 wraps to 0. After 20 samples the oldest slot is overwritten in place.
        int i10 = (this.index + 1) % 20;
        this.index = i10;
        DataPointAtTime[] dataPointAtTimeArr = this.samples;
        DataPointAtTime dataPointAtTime = dataPointAtTimeArr[i10];
        if (dataPointAtTime != null) {
            dataPointAtTime.time = j10;
            dataPointAtTime.dataPoint = f;
        } else {
            DataPointAtTime dataPointAtTime2 = new DataPointAtTime();
            dataPointAtTime2.time = j10;
            dataPointAtTime2.dataPoint = f;
            dataPointAtTimeArr[i10] = dataPointAtTime2;
        }
    }
}
