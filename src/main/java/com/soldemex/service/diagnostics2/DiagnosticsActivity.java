/*
 * Provides an Android Activity that, on creation, passes its saved state to the framework and then
 * inflates R.layout.activity_empty as its content. Apart from onCreate, the members do not touch
 * activity state, so they work the same before or after the activity starts. They repeat small
 * patterns: three-read wall-clock comparisons that print a message, methods that throw a wrapped
 * checked exception, Date factories for the current instant, counting loops and static Hello
 * printers.
 */
package com.soldemex.service.diagnostics2;

import android.app.Activity;
import android.os.Bundle;

import com.obrenex.soldemex.R;

import java.util.Date;

public class DiagnosticsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run. If it is left out, the framework throws
        // SuperNotCalledException when the activity is created.
        super.onCreate(savedInstanceState);
        // Makes the inflated layout the window's content. savedInstanceState is not read here, so
        // a recreated activity shows the same layout as a new one.
        setContentView(R.layout.activity_empty);
    }

    public static void printHeader(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The third clock read happens only when the second read is not less than start. The equality
     * of that third read with start then decides between the last two messages.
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

    /**
     * Throws on every call. The catch clause turns the checked Exception into an unchecked
     * RuntimeException that keeps it as the cause, so the method needs no throws declaration.
     */
    public void throwInitFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception initFault) {
            throw new RuntimeException(initFault);
        }
    }

    public void throwResumeFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception resumeFault) {
            throw new RuntimeException(resumeFault);
        }
    }

    public void throwStartupFault() {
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

    public void throwLaunchFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception launchFault) {
            throw new RuntimeException(launchFault);
        }
    }

    public void checkTimeJitter() {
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
     * Whatever its name, each Date method in this class returns a new Date stamped with the time
     * of the call.
     */
    public Date expiryDate() {
        return new Date();
    }

    public Date lastDate() {
        return new Date();
    }

    public Date recentDate() {
        return new Date();
    }

    /**
     * Ten iterations of i++ on a local variable, and the method returns once i reaches 10.
     */
    public void spinLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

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

    /**
     * Static, and args is not read, so null or any array gives the same single line of output.
     */
    public static void printFooter(String[] args) {
        System.out.println("Hello");
    }

    public static void printSummary(String[] args) {
        System.out.println("Hello");
    }

    public Date pendingDate() {
        return new Date();
    }

    public static void printDetail(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The for loop has an empty body: the condition is checked eleven times and the update runs
     * ten times.
     */
    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void holdLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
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

    public void idleLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public void tickLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Example: start 2000 and a second read of 1999 print the time-travelling message and skip the
     * third read. Such a drop comes from the wall clock being set back.
     */
    public void checkTimeStability() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
