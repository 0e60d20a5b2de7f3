/*
 * Static random-number helpers that share one Random, so calling reseed makes every later result
 * repeatable.
 */
package app.random;

import java.util.Random;

public class RandomUtil {
    private static Random random = new Random();

    public static float randomAround(float center, float range) {
        return randomBetween(center - range, center + range);
    }

    public static float randomBetween(float min, float max) {
        // nextFloat is in [0, 1), so the result is in [min, max). For example, randomAround(10, 2)
        // with nextFloat 0.25 gives 8 + 4 × 0.25 = 9.
        return min + (max - min) * random.nextFloat();
    }

    public static float randomFloat() {
        return random.nextFloat();
    }

    public static double randomAbsGaussian() {
        return Math.abs(random.nextGaussian());
    }

    public static void reseed(long seed) {
        random.setSeed(seed);
    }
}
