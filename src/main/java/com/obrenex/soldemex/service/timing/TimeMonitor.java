/*
 * Bundles stateless clock helpers: checks that print which way the clock moved between two
 * readings, methods that always throw a wrapped failure, console greetings, empty ten-step loops
 * and factories for the current Date. No method touches a field, so the calls need no particular
 * order.
 */
package com.obrenex.soldemex.service.timing;

import java.util.Date;

public class TimeMonitor {
    /**
     * One reading goes into watch, and each branch test reads the clock again, so the two tests
     * see different later values. With watch 1000, a re-read of 1000 fails the less-than test, and
     * a second re-read of 1001 fails the equality test, so the forward message prints.
     */
    public void checkClockSync() {
        long watch = System.currentTimeMillis();
        // This branch fires only if the wall clock is set back between reads, because
        // currentTimeMillis follows system time.
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockLag() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with message Failed; it
     * never returns normally.
     */
    public void raiseMonitorFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping avoids a throws clause, and getCause on the thrown exception yields the
            // original Exception.
            throw new RuntimeException(e);
        }
    }

    public void raiseMonitorError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockLead() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockGap() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void raiseMonitorIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSpan() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockShift() {
        long watch = System.currentTimeMillis();
        if (System.currentTimeMillis() < watch)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == watch)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * Static and not named main, so the JVM never starts a program here; args is ignored and one
     * Hello line is printed.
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

    /**
     * The loop body is empty, so counting i from 0 to 9 leaves no effect.
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinMonitor() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each call builds a new Date holding the current time in milliseconds, so callers never share
     * an instance.
     */
    public Date monitorDate() {
        return new Date();
    }

    public Date monitorTime() {
        return new Date();
    }

    public Date monitorStamp() {
        return new Date();
    }

    public void loopMonitor() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date monitorInstant() {
        return new Date();
    }

    public Date monitorMoment() {
        return new Date();
    }

    public void idleMonitor() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void holdMonitor() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
