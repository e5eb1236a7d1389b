/*
 * An Android Activity whose onCreate shows one layout, alongside helpers that onCreate does not
 * call. The raise methods throw a RuntimeException that wraps a checked Exception, and the
 * checkTime methods compare clock readings and print the outcome. The static show methods print a
 * greeting, the wait methods run an empty ten-step loop, and the now methods return a fresh Date.
 * No helper touches a view or a field, so each can run before or after onCreate, and their
 * System.out output ends up in the device log, not a terminal.
 */
package com.soldemex.service.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.obrenex.soldemex.R;

import java.util.Date;

public class DiagnosticsActivity extends Activity {
    /**
     * A call never returns: an uncaught RuntimeException on the main thread ends the app, so any
     * caller must catch it. The checked Exception stays reachable through getCause().
     */
    public void raiseFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeOrder() {
        // Only now1 is stored, and each test below reads the clock again, so the printed line
        // rests on two or three separate readings.
        long now1 = System.currentTimeMillis();
        // Example: now1 = 5000 and this read gives 5000, so the test is false. The next read gives
        // 5001, so the equality test is false too and the forward message prints.
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeRate() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The layout must be one of the built resources, or inflation throws
     * Resources.NotFoundException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework's own setup must run first; an Activity whose onCreate skips the super
        // call fails with SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Inflates the layout and makes it the window content; findViewById can return these views
        // only after this call.
        setContentView(R.layout.activity_empty);
    }

    /**
     * Same three-read comparison as checkTimeOrder, with no dependence on activity state.
     */
    public void checkTimeStall() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeSkew() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTick() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeJump() {
        long now1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like raiseFault, it throws on every call.
     */
    public void raiseBreak() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static and args is never read, so it needs no activity instance and accepts null.
     */
    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHi(String[] args) {
        System.out.println("Hello");
    }

    public static void showWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void showIntro(String[] args) {
        System.out.println("Hello");
    }

    public static void showHeadline(String[] args) {
        System.out.println("Hello");
    }

    public static void showSplash(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The empty body makes the ten iterations do nothing the caller can observe.
     */
    public void waitOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * A new Date is created on each call, holding the epoch milliseconds at that moment.
     */
    public Date nowDate() {
        return new Date();
    }

    public Date nowStamp() {
        return new Date();
    }

    public Date nowInstant() {
        return new Date();
    }

    public void waitTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date nowDay() {
        return new Date();
    }

    /**
     * Same as nowDate: a separate object per call, so values from consecutive calls may differ by
     * a few milliseconds.
     */
    public Date nowClock() {
        return new Date();
    }
}
