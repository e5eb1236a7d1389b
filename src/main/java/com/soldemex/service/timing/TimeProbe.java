/*
 * Provides stateless time helpers. The check methods store one currentTimeMillis reading and print
 * whether later readings fall below, equal or exceed it. The now methods return new Date objects,
 * the failure methods throw a RuntimeException wrapping a checked Exception, the static print
 * methods write a fixed Hello line, and the loop methods count to ten with an empty body. No
 * fields exist, so the methods share no state and may run in any order.
 */
package com.soldemex.service.timing;

import java.util.Date;

public class TimeProbe {

    /**
     * The Exception is created, thrown and caught within this method, then rethrown as the cause
     * of a RuntimeException, so the method never returns normally.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeRegression() {
        long initialTime = System.currentTimeMillis();

        // With 9000 stored and a later reading of 8990, after the system clock was set back, the
        // first test is true and only the travelling line prints.
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFreeze() {
        long initialTime = System.currentTimeMillis();

        // If the first later reading is not lower, a further reading is taken for the equality
        // test, so a tick between the two readings sends control to the forward line.
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeAdvance() {
        // checkpoint is the base reading for this check, playing the part initialTime plays in the
        // other methods.
        long checkpoint = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkpoint) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeOffset() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeWindow() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeBounds() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeSequence() {
        long checkpoint = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkpoint) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * args is ignored, so each static print method writes the same Hello line for any array or
     * null.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Counts i from 0 to 9 with no body, no sleep and no clock call, so it leaves no trace.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void pauseTenCounts() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    /**
     * Each call builds a new Date at the current millisecond; the instance is not shared between
     * calls.
     */
    public Date nowStamp() {
        return new Date(); // Wall-clock time object
    }

    public Date nowValue() {
        return new Date(); // Wall-clock time object
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void countLoopOne() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void countLoopTwo() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void cycleTenTimes() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date nowInstant() {
        return new Date(); // Wall-clock time object
    }

    /**
     * Same empty ten-step loop as the other loop methods in this class; it returns nothing and
     * changes nothing.
     */
    public void countLoopThree() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }
}
