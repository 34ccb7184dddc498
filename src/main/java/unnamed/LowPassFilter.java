/*
 * Smooths a stream of timestamped Vector3 samples with a first-order low-pass filter whose blend
 * weight depends on the time between samples.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class LowPassFilter {

    private final double timeConstantInv;
    private final Vector3 output = new Vector3();
    private final Vector3 scratch = new Vector3();
    private int sampleCount;
    private long lastTimestamp;
    private final static double nanosPerSecondInv = 1.0 / TimeUnit.NANOSECONDS.convert(1, TimeUnit.SECONDS);

    public LowPassFilter(double cutoffFrequency) {
        // Holds RC = 1/(2π·cutoff) in seconds; for example, a 1 Hz cutoff gives about 0.159.
        this.timeConstantInv = 1.0 / (2.0 * Math.PI * cutoffFrequency);
    }

    public final int getSampleCount() {
        return sampleCount;
    }

    public final void update(Vector3 sample, long timestamp, double animSpeed) {
        sampleCount++;

        // The first sample seeds the output directly, because there is no previous timestamp from
        // which to form a time step.
        if (sampleCount == 1) {
            output.setFrom(sample);
            lastTimestamp = timestamp;
            return;
        }
        // Timestamps are in nanoseconds, and animSpeed scales the elapsed time, so 2.0 makes the
        // filter react as if twice the time had passed.
        final double dT = animSpeed * (timestamp - lastTimestamp) * nanosPerSecondInv;
        // The blend weight is dT/(RC+dT). With RC 0.159 and samples 0.02 s apart, x is about
        // 0.112, so the output moves about 11% toward the new sample.
        final double x = dT / (timeConstantInv + dT);

        output.scale(1.0 - x);

        final Vector3 scratch = this.scratch;
        scratch.setFrom(sample);
        scratch.scale(x);

        Vector3.add(scratch, output, output);
        lastTimestamp = timestamp;
    }

    public final void update(Vector3 sample, long timestamp) {
        this.update(sample, timestamp, 1.0);


    }

    public final Vector3 getOutput() {
        return output;
    }
}
