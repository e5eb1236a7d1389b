/*
 * Provides stateless helpers that report clock behaviour only by printing: six two-read clock
 * checks, four methods that always throw a wrapped failure, seven static Hello printers, four
 * current-Date factories and four empty loops. Results reach the caller as printed lines, thrown
 * exceptions or new Date objects and are never stored in fields.
 */
package com.obrenex.soldemex.service.timing;

import java.util.Date;

public class TimeReporter {
    /**
     * The inner throw is caught at once by its own catch, so the only exception leaving the method
     * is the RuntimeException. Its message is the string form of the cause, java.lang.Exception:
     * Failed.
     */
    public void raiseReportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Saves a baseline in report, then compares fresh readings to it. If the clock advances
     * between the baseline and the first re-read, say from 200 to 201, the less-than test fails;
     * the equality test reads the clock again and also fails, so the forward message is printed.
     */
    public void checkClockRecord() {
        long report = System.currentTimeMillis();
        if (System.currentTimeMillis() < report)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == report)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * Same comparison as checkClockRecord; nothing is returned, so callers cannot branch on which
     * message appeared.
     */
    public void checkClockReport() {
        long report = System.currentTimeMillis();
        if (System.currentTimeMillis() < report)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == report)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockSummary() {
        long report = System.currentTimeMillis();
        if (System.currentTimeMillis() < report)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == report)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockLog() {
        long report = System.currentTimeMillis();
        if (System.currentTimeMillis() < report)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == report)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockTally() {
        long report = System.currentTimeMillis();
        if (System.currentTimeMillis() < report)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == report)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * Identical in behaviour to raiseReportFailure; every call throws, so it has no normal result.
     */
    public void raiseReportError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseReportFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseReportIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockAudit() {
        long report = System.currentTimeMillis();
        if (System.currentTimeMillis() < report)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == report)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * Prints Hello regardless of args; all seven greet methods here produce the same single line.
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

    public static void greetEta(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The empty body means the ten iterations do no work between start and finish.
     */
    public void spinReport() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * A new Date is built on each call, so two calls made a millisecond apart return different
     * times and distinct objects.
     */
    public Date reportDate() {
        return new Date();
    }

    public void loopReport() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void holdReport() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date reportTime() {
        return new Date();
    }

    public Date reportStamp() {
        return new Date();
    }

    public Date reportInstant() {
        return new Date();
    }

    /**
     * Another empty ten-step loop; calling it changes no state.
     */
    public void idleReport() {
        for (int i = 0; i < 10; i++) {
        }
    }


}
