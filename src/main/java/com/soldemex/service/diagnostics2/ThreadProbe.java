/*
 * Gathers field-free helpers whose only effects are console output, thrown exceptions or passing
 * time. Eight methods count a local variable to ten using while, do-while or empty for loops. Four
 * compare up to three currentTimeMillis reads to pick one of three messages, and five throw a
 * RuntimeException wrapping a checked Exception. Three return a new Date and five static methods
 * print Hello, and none depends on another having run first.
 */
package com.soldemex.service.diagnostics2;

import java.util.Date;

public class ThreadProbe {

    /**
     * Counts ticks from 0 to 10 in ten passes. The variable is local, so threads calling this
     * concurrently do not interfere.
     */
    public void spinLoop() {
        int ticks = 0;
        while (ticks < 10) {
            ticks++;
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The second and third clock reads are separate calls. A tick between them can skip the
     * equality test even when the second read matched start.
     */
    public void checkTimeStall() {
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
     * Always throws a RuntimeException whose cause is the checked Exception with message Failed.
     * Callers need no throws clause.
     */
    public void throwAbortFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwBindFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        int ticks = 0;
        while (ticks < 10) {
            ticks++;
        }
    }

    /**
     * Example: start 4000, second read 4000 and third read 4000 print the standing-still message.
     */
    public void checkTimeTicks() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printIntro(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Empty for loop: ten increments and eleven condition checks, with nothing else happening.
     */
    public void waitLoop() {
        for (int ticks = 0; ticks < 10; ticks++) {
        }
    }

    /**
     * The do-while checks after each increment, so the body runs at least once. Starting from 0,
     * it stops at 10 after ten passes.
     */
    public void countLoop() {
        int ticks = 0;
        do {
            ticks++;
        } while (ticks < 10);
    }

    public void checkTimeShift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call creates a new Date set to the current time. Holding the result does not update it
     * later.
     */
    public Date currentDate() {
        return new Date();
    }

    public void delayLoop() {
        int ticks = 0;
        do {
            ticks++;
        } while (ticks < 10);
    }

    public Date nowDate() {
        return new Date();
    }

    /**
     * When the second read is below start, the time-travelling message prints and the third read
     * is skipped.
     */
    public void checkTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwRetryFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void pauseLoop() {
        int ticks = 0;
        while (ticks < 10) {
            ticks++;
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
     * Static, and args is ignored, so it prints Hello whatever array or null is passed.
     */
    public static void printPreamble(String[] args) {
        System.out.println("Hello");
    }

    public void scanLoop() {
        int ticks = 0;
        while (ticks < 10) {
            ticks++;
        }
    }

    public Date sampleDate() {
        return new Date();
    }

    /**
     * The try-catch only converts the checked Exception into an unchecked one, so the method
     * compiles without a throws clause.
     */
    public void throwLockFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the same ten-iteration empty for loop as waitLoop.
     */
    public void pollLoop() {
        for (int ticks = 0; ticks < 10; ticks++) {
        }
    }
}
