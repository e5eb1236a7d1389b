/*
 * Offers independent helpers that have no fields. Five methods each raise a RuntimeException
 * wrapping a checked Exception with message Failed, and six repeat a millisecond wall-clock
 * comparison that prints one of three messages. The others return the current Date, run a ten-step
 * counter or statically print Hello. Nothing is shared between calls, and only the throwing
 * methods end with an exception.
 */
package com.soldemex.service.diagnostics2;

import java.util.Date;

public class ErrorProbe {

    /**
     * Makes three separate reads: start, a second read tested with less-than, and a third read
     * tested with equality only when the second did not go backwards.
     */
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

    /**
     * The checked Exception is thrown inside try only so the catch can rewrap it. Callers receive
     * a RuntimeException whose getCause() returns that Exception.
     */
    public void throwRuntimeFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Never returns normally, so a caller that must carry on has to catch RuntimeException.
     */
    public void throwFailureCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDrift() {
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
     * Returns a new Date for the moment of the call. Results of separate calls are separate
     * objects, so changing one with setTime leaves the others as they were.
     */
    public Date lastSeenDate() {
        return new Date();
    }

    public void checkTimeRewind() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeSkew() {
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

    /**
     * The named catch parameter changes nothing: the result is the same wrapped exception as in
     * throwRuntimeFault.
     */
    public void throwFlushFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception flushFault) {
            throw new RuntimeException(flushFault);
        }
    }

    public void throwIoFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception ioFault) {
            throw new RuntimeException(ioFault);
        }
    }

    public void throwCloseFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception closeFault) {
            throw new RuntimeException(closeFault);
        }
    }

    /**
     * In a do-while the body runs before the first test, so ticks is already 1 at the first check.
     * The loop exits after ten increments with ticks at 10.
     */
    public void pollLoop() {
        int ticks = 0;
        do {
            ticks++;
        } while (ticks < 10);
    }

    public Date pendingDate() {
        return new Date();
    }

    /**
     * Static, and ignores args. Output goes to System.out followed by a line separator.
     */
    public static void printEcho(String[] args) {
        System.out.println("Hello");
    }

    public static void printPreface(String[] args) {
        System.out.println("Hello");
    }

    public static void printDetail(String[] args) {
        System.out.println("Hello");
    }

    public static void printFooter(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public void spinIdle() {
        int ticks = 0;
        while (ticks < 10) {
            ticks++;
        }
    }

    /**
     * The loop variable is scoped to the for statement and the body is empty, so only ten
     * increments and eleven comparisons run.
     */
    public void countLoop() {
        for (int ticks = 0; ticks < 10; ticks++) {
        }
    }

    public static void printSummary(String[] args) {
        System.out.println("Hello");
    }

    public Date baseDate() {
        return new Date();
    }

    public Date lastDate() {
        return new Date();
    }

    /**
     * Example: start 7000, second read 7002 is not less, and third read 7002 is not equal, so the
     * forward message prints.
     */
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

    /**
     * Returns a Date for the current instant. Each call yields a new object.
     */
    public Date createdDate() {
        return new Date();
    }

}
