/*
 * Gathers stateless sampling helpers: clock checks that compare one stored reading with later ones
 * and print the result, methods that always throw a wrapped failure, static Hello printers, Date
 * factories and empty counting loops. Each method stands alone, and no field links them.
 */
package com.obrenex.soldemex.service.timing;

import java.util.Date;

public class TimeSampler {
    public void raiseSampleFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Between the stored sample and the first re-read, only a backward clock adjustment makes the
     * value smaller. Otherwise the equality test decides which message prints, using yet another
     * reading: the still message or the forward one.
     */
    public void checkClockOrder() {
        long sample = System.currentTimeMillis();
        if (System.currentTimeMillis() < sample)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == sample)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockRate() {
        long sample = System.currentTimeMillis();
        if (System.currentTimeMillis() < sample)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == sample)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * Prints its verdict instead of returning it, so any offset between readings is not exposed to
     * callers.
     */
    public void checkClockOffset() {
        long sample = System.currentTimeMillis();
        if (System.currentTimeMillis() < sample)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == sample)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockTrend() {
        long sample = System.currentTimeMillis();
        if (System.currentTimeMillis() < sample)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == sample)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * Throws on every call; the checked Exception is kept as the cause for logging.
     */
    public void raiseSampleError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockRange() {
        long sample = System.currentTimeMillis();
        if (System.currentTimeMillis() < sample)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == sample)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * args is never read, so callers may pass null or an empty array.
     */
    public static void greetFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThird(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFourth(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFifth(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSixth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Runs i through 0 to 9 with no body, so no work is done.
     */
    public void spinCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns a new Date for the moment of the call; sampleTime, sampleStamp, sampleInstant and
     * sampleMoment do the same.
     */
    public Date sampleDate() {
        return new Date();
    }

    public Date sampleTime() {
        return new Date();
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date sampleStamp() {
        return new Date();
    }

    public Date sampleInstant() {
        return new Date();
    }

    public void pauseShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date sampleMoment() {
        return new Date();
    }

    public void stallBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * The last of the empty loops; its ten steps leave nothing behind.
     */
    public void delayTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
