/*
 * Holds stateless helpers that read the system wall clock. Some methods take a millisecond reading
 * and print one of three lines depending on how later readings compare with it. Others return a
 * new Date for the current moment, wrap a checked Exception in a RuntimeException and throw it,
 * print a fixed greeting, or run an empty ten-step loop. The class has no fields, so calls share
 * no state and may run in any order.
 */
package com.soldemex.service.timing;

import java.util.Date;

public class ClockChecker {

    /**
     * Throws a checked Exception and catches it at once, so the caller sees only an unchecked
     * RuntimeException whose cause is that Exception with message "Failed"; the method never
     * returns normally.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection() {
        long initialTime = System.currentTimeMillis();

        // Each test calls currentTimeMillis again, so the equality branch compares a third reading
        // with initialTime; for readings 1000, 1000 and 1001 neither test matches and the forward
        // line is printed.
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-throw as throwFailure; a caller that catches RuntimeException reaches the
     * original Exception through getCause().
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift() {
        long initialTime = System.currentTimeMillis();

        // A reading below initialTime can occur when the system clock is set back between calls,
        // because currentTimeMillis reports wall-clock time rather than a monotonic count.
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockPause() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockSkew() {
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

    public void reportClockTick() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockJump() {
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

    public void reportClockShift() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static, so no instance is needed; args is never read, so any array or null gives the same
     * single Hello line on standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a fresh Date set to the moment of construction in milliseconds since the
     * epoch, so two calls a moment apart may return unequal values.
     */
    public Date createDate() {
        return new Date(); // Wall-clock time object
    }

    /**
     * The loop has no body and touches no field, so the method returns after i counts 0 through 9
     * with nothing changed.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date currentDate() { // Retrieves current system time
        return new Date();
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date newDate() {
        return new Date();
    }

    public Date nowDate() {
        return new Date();
    }

    public void cycleTenTurns() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date currentTimestamp() {
        return new Date();
    }

    /**
     * Date is mutable, but each call returns its own new object, so changing one result does not
     * affect later calls.
     */
    public Date freshDate() {
        return new Date();
    }

}
