/*
 * Gathers methods that raise a wrapped failure, alongside clock comparisons, static Hello
 * printers, short empty loops and factories for the current Date. Each throwing method builds a
 * checked Exception, catches it at once and rethrows it inside a RuntimeException, so the failure
 * leaves as unchecked with its cause chain intact. Nothing is shared between methods, and none
 * calls another.
 */
package com.app.soldemex.service.stubs;

import java.util.Date;

public class ErrorProbe {
    public void throwWrappedBreak() {
        // The catch sees only the Exception thrown on the same line, so the thrown
        // RuntimeException always has exactly one cause: an Exception whose message is Failed.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedSignal() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void reportClockSpan() {
        // With start 2000, re-reads of 2000 and 2000 print Time stood still, while 2000 then 2001
        // prints the forward line, because the equality test takes its own reading.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedTrouble() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void reportClockGap() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockLag() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedAlarm() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void reportClockLead() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFault() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedIssue() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedProblem() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedMistake() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedDefect() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public static void displayGreeting(String[] args) {
        // Prints Hello followed by the platform line separator via System.out.println, and args is
        // ignored.
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayWelcome(String[] args) {
        System.out.println("Hello");
    }

    public void pauseLoop() {
        // Completes after exactly ten increments of a local counter and touches no other state.
        for (int i = 0; i < 10; i++) {}
    }

    public void pauseCycle() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date makeDate() {
        // Each call returns a separate Date for the moment of the call, with millisecond
        // resolution.
        return new Date();
    }

    public Date makeTimestamp() {
        return new Date();
    }

    public void pauseRound() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns the current time.
     */
    public Date makeInstant() {
        // The value comes from the system wall clock at construction, to the millisecond, and is a
        // new object on every call.
        return new Date();
    }

    public void pauseTurn() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns the current time.
     */
    public Date makeMoment() {
        return new Date();
    }

    public void pauseSpan() {
        // Like the other pause methods, this ends once i reaches 10 without sleeping.
        for (int i = 0; i < 10; i++) {}
    }
}
