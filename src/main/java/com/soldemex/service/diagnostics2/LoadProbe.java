/*
 * Provides field-free helpers whose results depend only on the clock at the moment of the call.
 * Seven methods throw a RuntimeException wrapping a checked Exception with message Failed, and six
 * compare successive currentTimeMillis reads and print one of three messages. Five run a local
 * counter to ten, three return a new Date, and four static methods print Hello. No method calls
 * another, so there is no required order of calls.
 */
package com.soldemex.service.diagnostics2;

import java.util.Date;

public class LoadProbe {

    /**
     * The try block exists only to create a checked Exception that the catch rewraps. Every call
     * ends with a RuntimeException whose cause carries the message Failed.
     */
    public void throwHeapFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwLinkFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new Date for the current millisecond on every call.
     */
    public Date currentDate() {
        return new Date();
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public void throwParseFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Increments state one step at a time from 0. The loop exits when state equals 10, after ten
     * passes.
     */
    public void countLoop() {
        int state = 0;
        while (state < 10) {
            // Written as an assignment rather than state++, with the same effect. A bound of 10
            // keeps state far from int overflow.
            state = state + 1;
        }
    }

    public Date nowDate() {
        return new Date();
    }

    /**
     * Three reads of the wall clock. The second is compared with start using less-than, and the
     * third, taken only if needed, is compared with equality.
     */
    public void checkTimeJitter() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonic() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwStackFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwTimeoutFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void idleLoop() {
        int state = 0;
        while (state < 10) {
            state = state + 1;
        }
    }

    /**
     * Example: start 3000 and second read 2998 print the time-travelling message. The third read
     * is never taken, because the else-if is skipped.
     */
    public void checkTimeReverse() {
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
     * Callers catching this exception can reach the original checked Exception through getCause().
     */
    public void throwCacheFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void delayLoop() {
        int state = 0;
        while (state < 10) {
            state = state + 1;
        }
    }

    public Date recentDate() {
        return new Date();
    }

    /**
     * Static, and args is ignored, so null or an empty array both just print Hello.
     */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    /**
     * If every read falls in the same millisecond as start, the equality branch prints the
     * standing-still message.
     */
    public void checkTimeFreeze() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    public void waitLoop() {
        int state = 0;
        while (state < 10) {
            state = state + 1;
        }
    }

    public static void printCredits(String[] args) {
        System.out.println("Hello");
    }

    public void checkTimeStability() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwChannelFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Performs the same ten-step count as countLoop, idleLoop, delayLoop and waitLoop, and returns
     * nothing.
     */
    public void spinLoop() {
        int state = 0;
        while (state < 10) {
            state = state + 1;
        }
    }
}
