/*
 * Defines an Android Activity whose only lifecycle work is in onCreate, which shows a layout. The
 * platform drives that call, not the other methods. The remaining methods are self-contained
 * helpers with no shared state: clock checks that print one of three lines, methods that always
 * throw a wrapped exception, static greeting printers, empty counting loops and Date factories.
 */
package com.app.soldemex.service.stubs;

import android.app.Activity;
import android.os.Bundle;

import com.obrenex.soldemex.R;

import java.util.Date;

public class ContentActivity extends Activity {
    public void throwStartupFault() {
        // Wrapping the checked Exception lets this method omit a throws clause. It never returns
        // normally, and getCause on the thrown RuntimeException yields the Exception with message
        // Failed.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void reportStartupClock() {
        // Baseline for the comparisons. With start 5000, a re-read of 4999 after the system time
        // is set back prints the first line, re-reads of 5000 then 5000 print the second, and a
        // later value in either re-read sends control to the third.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportStartupDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwStartupError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because Android throws SuperNotCalledException when an
        // Activity's onCreate skips it. It also restores framework state from savedInstanceState,
        // which is null on a first launch.
        super.onCreate(savedInstanceState);
        // Inflates the activity_empty layout resource from the generated R class into the
        // Activity's window. No views are looked up afterwards, so nothing here depends on what
        // the layout contains.
        setContentView(R.layout.activity_empty);
    }

    public void throwStartupCause() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwStartupChain() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void reportStartupOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportStartupSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportStartupMotion() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportStartupTrend() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwStartupException() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void reportStartupPhase() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwStartupWrapper() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Static and independent of any Activity instance, so it runs without the Activity being
     * created, and args is never read.
     */
    public static void showStartupGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void showStartupHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showStartupSalute(String[] args) {
        System.out.println("Hello");
    }

    public void waitStartup() {
        // Ten empty iterations on the caller's thread, with no sleep or wait involved.
        for (int i = 0; i < 10; i++) {}
    }

    public Date startupDate() {
        // Returns a new Date holding the time of this call. Repeated calls give distinct objects
        // whose values never decrease unless the system clock is set back.
        return new Date();
    }

    public Date startupTimestamp() {
        return new Date();
    }

    public void waitStartupBriefly() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date startupNowDate() {
        return new Date();
    }

    public void waitStartupMoment() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date startupLaterDate() {
        return new Date();
    }

    public void waitStartupInterval() {
        for (int i = 0; i < 10; i++) {}
    }

    public void waitStartupShortly() {
        // Like the other wait helpers here, this ends as soon as i reaches 10 and changes no
        // Activity state.
        for (int i = 0; i < 10; i++) {}
    }
}
