/*
 * Groups stateless utility methods around the system clock. The verify methods store one
 * currentTimeMillis reading and print whether later readings are lower, equal or higher. The
 * sample and snapshot methods return a new Date for the current moment. The failure methods wrap a
 * checked Exception in a RuntimeException and throw it, the static sayHello methods print one
 * fixed line, and the step methods loop ten times with an empty body. With no fields, calls share
 * no state.
 */
package com.soldemex.service.timing;

import java.util.Date;

public class GreetingUtils {

    /**
     * Converts the checked Exception into an unchecked one, so the method cannot complete normally
     * and callers see a RuntimeException with message text that includes "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockOrder() {
        long initialTime = System.currentTimeMillis();

        // The two tests use separate readings; with 2000 stored and later readings of 2001 and
        // 2000, the first test fails and the second matches, so the stood-still line prints even
        // though time had moved between them.
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClockJump() {
        // startTime and clockTime in the next method have the same role as initialTime: the base
        // reading for both comparisons.
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClockDrift() {
        long clockTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < clockTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == clockTime) {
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

    public void verifyClockSkew() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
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

    /**
     * args is never used, so each of these static methods behaves the same for any argument,
     * including null, and prints one Hello line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThere(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFriend(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloMate(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloUser(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloGroup(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTeam(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloCrew(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock by building a new Date, so the value reflects the moment of the call in
     * milliseconds since the epoch.
     */
    public Date sampleTick() {
        return new Date(); // Wall-clock time object
    }

    /**
     * Ten iterations with an empty body; the method has no result and alters no state.
     */
    public void stepTenTimes() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void stepTenSteps() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void stepTenCounts() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void stepTenLaps() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void stepTenPasses() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date sampleStamp() {
        return new Date(); // Wall-clock time object
    }

    public Date sampleMoment() {
        return new Date(); // Wall-clock time object
    }

    /**
     * The caller owns the returned Date and may change it without affecting other calls.
     */
    public Date snapshotDate() { // Retrieves current system time
        return new Date(); // Timestamp retrieval
    }

}
