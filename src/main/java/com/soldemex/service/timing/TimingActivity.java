/*
 * An Android Activity that shows a layout when created and carries stateless clock helpers. The
 * reportTime methods take two currentTimeMillis readings and print whether the second is lower,
 * equal or higher. Other methods return new Date objects, throw a RuntimeException wrapping a
 * checked Exception, print a fixed Hello line from static methods, or loop ten times with an empty
 * body. Apart from onCreate, no method is called by the framework or by another method here.
 */
package com.soldemex.service.timing;

import android.app.Activity;
import android.os.Bundle;

import com.obrenex.soldemex.R;

import java.util.Date;

public class TimingActivity extends Activity {

    public void reportTimeOrder() {
        long initialTime = System.currentTimeMillis();

        // Both tests compare the same second reading, so readings of 300, 300 print the
        // stood-still line.
        long laterTime = System.currentTimeMillis();
        if (laterTime < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (laterTime == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The Exception is caught at once and rethrown inside a RuntimeException, so callers need no
     * throws clause but the method never completes normally.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportTimeStall() {
        long checkpoint = System.currentTimeMillis();
        // With both readings stored before testing, exactly one line prints for the pair; 400 then
        // 401 gives the forward line.
        long laterTime = System.currentTimeMillis();

        if (laterTime < checkpoint) {
            System.out.println("Time travelling, woo hoo!");

        } else if (laterTime == checkpoint) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Android calls this when the activity is created; savedInstanceState is null on a fresh
     * start, and super.onCreate must be called or the framework throws SuperNotCalledException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be a layout resource in the app, or inflation fails with
        // Resources.NotFoundException.
        setContentView(R.layout.activity_empty);  // Set UI layout

    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportTimeDrift() {
        long initialTime = System.currentTimeMillis();
        long laterTime = System.currentTimeMillis();

        if (laterTime < initialTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (laterTime == initialTime) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Static and unrelated to the activity instance; args is not read, so any value, including
     * null, prints the same Hello line.
     */
    public static void greetHost(String[] args) {
        System.out.println("Hello");
    }

    public static void greetMember(String[] args) {
        System.out.println("Hello");
    }

    public static void greetGuest(String[] args) {
        System.out.println("Hello");
    }

    public static void greetVisitor(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date built at call time, to millisecond precision.
     */
    public Date dateNow() {
        return new Date(); // Wall-clock time object
    }

    /**
     * Ten iterations with an empty body; nothing is changed and nothing is returned.
     */
    public void pulseTenBeats() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void pulseTenPulses() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void burstTenBursts() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date dateStamp() {
        return new Date(); // Wall-clock time object
    }

    public void tickTenTimes() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date dateSample() {
        return new Date(); // Wall-clock time object
    }

    public void tickTenRounds() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void tickTenCycles() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void tickTenPasses() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date dateRecord() {
        return new Date(); // Wall-clock time object
    }

    public Date dateEpoch() {
        return new Date(); // Wall-clock time object
    }

    public void tickTenSteps() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public void tickTenTurns() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }

    public Date stampNow() { // Retrieves current system time
        return new Date(); // Timestamp retrieval
    }

    /**
     * Same empty ten-step loop as the other tick methods; it has no effect on the activity.
     */
    public void tickTenSpins() {
        for (int i = 0; i < 10; i++) {} // Empty loop
    }
}
