/*
 * Holds stateless watch helpers built from four patterns. Clock checks store one millisecond
 * reading in watch and compare later readings against it. Some methods always throw a
 * RuntimeException wrapping a checked Exception, static methods print Hello, and the rest either
 * return a new current Date or run an empty ten-step loop. No state is shared between calls.
 */
package com.obrenex.soldemex.service.timing;

import java.util.Date;

public class TimeWatcher {
    /**
     * Each check reads the clock up to three times and prints exactly one line whichever branch is
     * taken. With watch 700 and both re-reads at 700, the less-than test fails, the equality test
     * passes and the still message prints.
     */
    public void checkClockFlow() {
        long watch = System.currentTimeMillis();
        // A result below watch means the system clock was moved back, since currentTimeMillis
        // tracks wall-clock time.
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockPhase() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * No difference is stored or returned; the delta between readings shows only in which message
     * is printed.
     */
    public void checkClockDelta() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockBias() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockDeviation() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * The catch only rewraps, so the method exits by throwing on every call and never completes
     * normally.
     */
    public void raiseWatchFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The RuntimeException's message becomes the cause's string form, so logs show the
            // Failed text.
            throw new RuntimeException(e);
        }
    }

    public void checkClockWindow() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockPeriod() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockCadence() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void raiseWatchError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockInterval() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * Static and separate from main, it ignores args and prints one Hello line on each call.
     */
    public static void greetAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void greetBeta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetGamma(String[] args) {
        System.out.println("Hello");
    }

    public static void greetDelta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetEpsilon(String[] args) {
        System.out.println("Hello");
    }

    public static void greetZeta(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Creates a new Date at call time; watchStamp behaves the same, so either can be used.
     */
    public Date watchDate() {
        return new Date();
    }

    /**
     * An empty body over ten iterations; no timing or state results.
     */
    public void spinWatch() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopWatch() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void holdWatch() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseWatch() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date watchStamp() {
        return new Date();
    }

    public void stallWatch() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The final empty loop, with the same ten counts and no effect.
     */
    public void idleWatch() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
