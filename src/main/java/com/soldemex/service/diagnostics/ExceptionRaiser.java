/*
 * Keeps stateless helpers with no fields, so calls have no required order and affect nothing but
 * standard output or the thrown exception. The throwWrapped methods raise a checked Exception and
 * rethrow it wrapped in a RuntimeException. The checkClock methods compare successive clock
 * readings and print which case they saw. The static print methods each print a greeting, the read
 * methods return a new Date, and the idle methods run an empty ten-step loop.
 */
package com.soldemex.service.diagnostics;

import java.util.Date;

public class ExceptionRaiser {
    /**
     * Throws on every call, so code after a call to it is reached only through a catch block;
     * getCause() yields the Exception with message "Failed".
     */
    public void throwWrappedCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockBias() {
        // now1 is the only saved reading, and both tests read the clock anew. Example: now1 = 200,
        // the first test reads 200 (false), the second reads 201 (false), so "Ok, time still
        // moving forward" prints.
        long now1 = System.currentTimeMillis();
        // The wall clock can step backwards when system time is changed, which is the only way
        // this branch runs.
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockLag() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedNote() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockGap() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockRate() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSpan() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * args is ignored, so null or an empty array works the same.
     */
    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printHeader(String[] args) {
        System.out.println("Hello");
    }

    public static void printFooter(String[] args) {
        System.out.println("Hello");
    }

    public static void printLabel(String[] args) {
        System.out.println("Hello");
    }

    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void printStatus(String[] args) {
        System.out.println("Hello");
    }

    public static void printSign(String[] args) {
        System.out.println("Hello");
    }

    public static void printSlogan(String[] args) {
        System.out.println("Hello");
    }

    public static void printPreface(String[] args) {
        System.out.println("Hello");
    }

    public static void printTitle(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Builds a new Date for the current epoch millisecond on each call; callers own the returned
     * object.
     */
    public Date readInstant() {
        return new Date();
    }

    /**
     * Ten empty iterations with no result or side effect.
     */
    public void idleStep() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleBeat() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleTick() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date readMoment() {
        return new Date();
    }

    public Date readClock() {
        return new Date();
    }

    /**
     * Same as readInstant: a separate Date each call.
     */
    public Date readTime() {
        return new Date();
    }
}
