/*
 * Offers stateless clock helpers: five two-read clock comparisons that print one of three
 * messages, five methods that always throw a RuntimeException wrapping a checked one, eleven
 * static greetings, two current-Date factories and two empty loops. Nothing is stored between
 * calls, and each method works alone.
 */
package com.obrenex.soldemex.service.timing;

import java.util.Date;

public class TimeProbe {
    /**
     * The clock is read up to three times: once into probe and once in each condition that runs.
     * The equality branch is reached only when the second reading is not below probe, and it
     * compares against a third reading.
     */
    public void checkClockLag() {
        long probe = System.currentTimeMillis();
        // With probe 5000 and a second reading of 4999 after the clock steps back, the first
        // message prints and no further reading is taken.
        if (System.currentTimeMillis() < probe)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == probe)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * Control always leaves through the rethrow, so code after a call to this method does not run
     * on that path; callers see the Exception as the cause.
     */
    public void raiseWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseNestedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints one of three messages and returns nothing, so the outcome is visible only on standard
     * output.
     */
    public void checkClockMonotonic() {
        long probe = System.currentTimeMillis();
        if (System.currentTimeMillis() < probe)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == probe)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockJitter() {
        long probe = System.currentTimeMillis();
        if (System.currentTimeMillis() < probe)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == probe)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void checkClockSkew() {
        long probe = System.currentTimeMillis();
        if (System.currentTimeMillis() < probe)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == probe)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    public void raiseChainedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseTimedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseRootFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Two reads within the same millisecond return the same value, but the equality test takes its
     * own later reading, so a tick between reads still gives the forward message.
     */
    public void checkClockStillness() {
        long probe = System.currentTimeMillis();
        if (System.currentTimeMillis() < probe)

            System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == probe)

            System.out.println("Time stood still!");

        else

            System.out.println("Ok, time still moving forward");
    }

    /**
     * Ignores args, so even null is accepted, and prints Hello; the method is static, so no
     * TimeProbe instance is needed.
     */
    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void greetGuest(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }

    public static void greetNewcomer(String[] args) {
        System.out.println("Hello");
    }

    public static void greetVisitor(String[] args) {
        System.out.println("Hello");
    }

    public static void greetClient(String[] args) {
        System.out.println("Hello");
    }

    public static void greetPeople(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTester(String[] args) {
        System.out.println("Hello");
    }

    public static void greetDemo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSample(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a fresh Date for the current moment; currentTimestamp does the same, and neither
     * keeps a cached value.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Ten iterations of an empty body leave no state and give no dependable pause.
     */
    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
