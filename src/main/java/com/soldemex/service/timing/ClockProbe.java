/*
 * Holds stateless clock helpers. Several methods store one currentTimeMillis reading and print a
 * line saying whether later readings went back, stayed equal or moved forward. Other methods
 * return a new Date for the current moment, throw a RuntimeException wrapping a checked Exception,
 * print a fixed greeting, or loop ten times with an empty body. There are no fields, so methods
 * share no state and need no call order.
 */
package com.soldemex.service.timing;

import java.util.Date;

public class ClockProbe {

    public void checkClockOrder() {
        long initialTime = System.currentTimeMillis();

        // Readings 500 then 499 make the first test true, so the travelling line prints and the
        // equality test never runs; that test only runs, with a fresh reading, once the first has
        // failed.
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockStall() {
        // checkpoint has the same role as initialTime in the other checks: it is the first reading
        // that the later ones are measured against.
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
     * The checked Exception is caught right after it is thrown and rethrown inside a
     * RuntimeException, so callers need no throws clause or catch, yet the method cannot complete
     * normally.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift() {
        long initialTime = System.currentTimeMillis();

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

    public void checkClockSkew() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockJitter() {
        long checkpoint = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkpoint) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockLeap() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * args is ignored, so every one of these static print methods writes the same Hello line
     * whatever array, or null, it is given.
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

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Runs ten empty iterations with no sleep and no clock reading, so the code sets no length of
     * time for it.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    /**
     * getTime() on the returned Date gives the millisecond reading taken when the object was
     * built.
     */
    public Date currentStamp() { // Retrieves current system time
        return new Date(); // Timestamp retrieval
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date currentWallClock() { // Retrieves current system time
        return new Date(); // Timestamp retrieval
    }

    public Date currentTimeValue() { // Retrieves current system time
        return new Date(); // Timestamp retrieval
    }

    public Date currentMoment() { // Retrieves current system time
        return new Date(); // Timestamp retrieval
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date currentEpoch() { // Retrieves current system time
        return new Date(); // Timestamp retrieval
    }

    /**
     * Like the other current methods here, it returns its own new Date; results of two calls
     * compare equal only when both are built in the same millisecond.
     */
    public Date currentInstant() { // Retrieves current system time
        return new Date(); // Timestamp retrieval
    }
}
