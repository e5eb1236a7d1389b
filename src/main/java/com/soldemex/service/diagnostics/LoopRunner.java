/*
 * Groups field-free helpers that share no state and can be called in any order. The wrapped
 * methods throw a RuntimeException that carries a checked Exception as its cause, so they never
 * return normally. The compareClock methods check fresh clock readings against a stored one and
 * print one of three lines. The static announce methods print a greeting, the fetch methods return
 * a new Date, and the spin methods run ten empty iterations.
 */
package com.soldemex.service.diagnostics;

import java.util.Date;

public class LoopRunner {
    /**
     * The message "Failed" sits on the cause; the RuntimeException's own message is the cause's
     * toString.
     */
    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockStart() {
        // Each test takes its own reading. Example: now1 = 70, the first test reads 71 so it is
        // false, the second reads 71 so it is false, and the else branch prints.
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockEnd() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockNow() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockLater() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void crashWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseWrappedMore() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * args is never dereferenced, so a null array is accepted.
     */
    public static void announceStart(String[] args) {
        System.out.println("Hello");
    }

    public static void announceStop(String[] args) {
        System.out.println("Hello");
    }

    public static void announceReady(String[] args) {
        System.out.println("Hello");
    }

    public static void announceDone(String[] args) {
        System.out.println("Hello");
    }

    public static void announceIdle(String[] args) {
        System.out.println("Hello");
    }

    public static void announceBusy(String[] args) {
        System.out.println("Hello");
    }

    public static void announceQuiet(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call returns a distinct Date set to the epoch milliseconds when it was built.
     */
    public Date fetchDate() {
        return new Date();
    }

    public Date fetchStamp() {
        return new Date();
    }

    /**
     * The loop has an empty body, so the method ends with nothing changed.
     */
    public void spinOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinThrice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date fetchClock() {
        return new Date();
    }

    /**
     * Same empty ten-step loop as spinOnce.
     */
    public void spinMany() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Like fetchDate, each call gives a new object, so repeated calls may differ.
     */
    public Date fetchTime() {
        return new Date();
    }
}
