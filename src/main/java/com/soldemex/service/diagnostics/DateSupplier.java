/*
 * Holds small helpers with no fields, so no state passes between calls and they can run in any
 * order. The wrap methods build a checked Exception and rethrow it inside an unchecked
 * RuntimeException, so they never return normally. The trace methods compare clock readings and
 * print one of three lines. The current methods return a fresh Date, the pause methods run an
 * empty ten-step loop, and the two static show methods print a greeting.
 */
package com.soldemex.service.diagnostics;

import java.util.Date;

public class DateSupplier {
    /**
     * The checked Exception becomes the cause of the RuntimeException, so a caller's getCause()
     * returns it, and the wrapper's own message becomes the cause's toString,
     * "java.lang.Exception: Failed".
     */
    public void wrapStart() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void traceOrder() {
        // Only this first reading is kept, and each branch test takes its own new reading.
        // Example: now1 = 1000, the first re-read gives 1000 so the test is false, the second
        // gives 1001 so it is false too, and the else line prints.
        long now1 = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so a lower value can appear only if system
        // time is set back between the two reads.
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void wrapMore() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void traceDrift() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void wrapError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void traceStall() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void wrapFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void traceSkew() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void traceTick() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void traceJump() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void wrapBreak() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * args is never read, so any array, including null, is accepted.
     */
    public static void showGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void showNotice(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date stamped with the epoch milliseconds at construction, so two
     * calls in a row can return different values.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * The loop body is empty, so the ten iterations change nothing the caller can observe.
     */
    public void pauseOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentStamp() {
        return new Date();
    }

    public void pauseTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDay() {
        return new Date();
    }

    public Date currentMoment() {
        return new Date();
    }

    public void pauseMore() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentTime() {
        return new Date();
    }

    public Date currentEpoch() {
        return new Date();
    }

    public Date currentNow() {
        return new Date();
    }

    /**
     * Same empty ten-step loop as pauseOnce.
     */
    public void pauseLong() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
