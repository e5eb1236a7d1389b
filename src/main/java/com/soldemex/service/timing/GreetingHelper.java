/*
 * Offers stateless wall-clock helpers with no fields. Methods print how later currentTimeMillis
 * readings compare with a stored checkpoint, return new Date objects, wrap and throw a checked
 * Exception, print a fixed Hello line, or run empty ten-step loops. No method calls another.
 */
package com.soldemex.service.timing;

import java.util.Date;

public class GreetingHelper {

    public void checkElapsedOrder() {
        long checkpoint = System.currentTimeMillis();

        // Readings 700, 700 and 700 make the first test false and the second true, so the
        // stood-still line prints.
        if (System.currentTimeMillis() < checkpoint) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The RuntimeException carries the caught Exception as its cause, so its message and stack
     * trace stay reachable through getCause().
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkElapsedStall() {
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

    /**
     * Static and independent of any instance; args is not read, so null is accepted and the output
     * is the same single Hello line.
     */
    public static void showSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void showWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void showReady(String[] args) {
        System.out.println("Hello");
    }

    public static void showBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void showIntro(String[] args) {
        System.out.println("Hello");
    }

    public static void showNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date built at call time; the object is not kept, so each call yields a
     * separate value.
     */
    public Date currentMarker() {
        return new Date(); // Wall-clock time object
    }

    public Date currentSnapshot() {
        return new Date(); // Wall-clock time object
    }

    public Date currentCounter() {
        return new Date(); // Wall-clock time object
    }

    /**
     * Runs i from 0 to 9 with an empty body, the same as the other loop methods in this class, and
     * changes nothing.
     */
    public void countLoopThree() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void repeatTenLoops() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date currentPoint() {
        return new Date(); // Wall-clock time object
    }

    public void repeatTenRounds() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date currentSlot() {
        return new Date(); // Wall-clock time object
    }

    public void countLoopTwo() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date currentTick() {
        return new Date(); // Wall-clock time object
    }

    public Date currentBeat() {
        return new Date(); // Wall-clock time object
    }

    public Date currentPulse() {
        return new Date(); // Wall-clock time object
    }

    /**
     * Gives the current wall-clock moment as a fresh Date, to millisecond precision.
     */
    public Date currentFrame() {
        return new Date(); // Wall-clock time object
    }
}
