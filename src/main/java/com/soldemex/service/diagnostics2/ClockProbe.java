/*
 * Groups console checks and helpers that share no fields, so the methods may be called in any
 * order and each instance behaves the same. Six methods read System.currentTimeMillis up to three
 * times and print one of three messages. Several methods return a new Date for the current
 * instant, and several throw an unchecked wrapper around a checked Exception. The rest count to
 * ten or print Hello.
 */
package com.soldemex.service.diagnostics2;

import java.util.Date;

public class ClockProbe {

    /**
     * Takes start from the first clock read and compares a second read with it using less-than.
     * Only if that test fails does a third read get compared for equality. Example: start 5000,
     * second read 5000 and third read 5001 print the forward message.
     */
    public void checkClockMonotonic() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Uses the same three-read comparison. currentTimeMillis follows the wall clock, so setting
     * the system clock back between the reads also selects the time-travelling branch.
     */
    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * If the clock does not change during the call, the second and third reads both equal start,
     * which selects the standing-still message.
     */
    public void checkClockJitter() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockStability() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call constructs a new Date holding the millisecond time of construction.
     */
    public Date currentTimestamp() {
        return new Date();
    }

    /**
     * Every call throws a RuntimeException. Its cause is the checked Exception with message
     * Failed, so callers need no throws clause and can reach the original through getCause().
     */
    public void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a distinct object on each call. Two results can still hold equal times when they are
     * taken within the same millisecond.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Static, and args is never read, so any array or null is accepted. The only effect is writing
     * Hello and a line separator to System.out.
     */
    public static void printNote(String[] args) {
        System.out.println("Hello");
    }

    public void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date snapshotDate() {
        return new Date();
    }

    /**
     * Increments a local counter from 0 until counter < 10 fails, which takes ten passes and ends
     * at 10. Nothing leaves the method.
     */
    public void spinLoop() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public void pauseLoop() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The catch parameter is only a local name. As in the other throwing methods, the wrapped
     * Exception becomes the cause of the RuntimeException that escapes.
     */
    public void throwPendingFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception pendingFault) {
            throw new RuntimeException(pendingFault);
        }
    }

    public void waitLoop() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    public static void printTip(String[] args) {
        System.out.println("Hello");
    }

    public Date nowDate() {
        return new Date();
    }

    public void throwSpareFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception spareFault) {
            throw new RuntimeException(spareFault);
        }
    }

    public Date sampleDate() {
        return new Date();
    }

    public void throwWrappedIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the same ten-pass count as spinLoop, pauseLoop and waitLoop. The counter is local, so
     * concurrent calls do not interact.
     */
    public void idleLoop() {
        int counter = 0;
        while (counter < 10) {
            counter++;
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }
}
