/*
 * Collects delay-named helpers that do not wait on any timer. The delay methods each run a
 * ten-step empty loop, and the Date methods return the current time. The remaining methods print a
 * clock-comparison line, print Hello, or always throw an unchecked exception wrapping a checked
 * one. None of them reads or writes shared state.
 */
package com.app.soldemex.service.stubs;

import java.util.Date;

public class DelayProbe {
    public void throwDelayFault() {
        // Never returns normally. The thrown RuntimeException carries an Exception with message
        // Failed as its cause, so a handler must call getCause to reach that original exception
        // object.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void reportDelayClock() {
        // Start of a three-way comparison. The equal branch needs both later readings to match
        // start, while a later value in either re-read prints the forward-moving line.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwDelayIssue() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwDelayCause() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void reportDelayDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportDelayOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * args is not read, and the method is static, so no DelayProbe instance is needed.
     */
    public static void printDelayGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printDelayHello(String[] args) {
        System.out.println("Hello");
    }

    public void delayNap() {
        // Despite the name, no Thread.sleep or wait is involved, and control returns once i
        // reaches 10.
        for (int i = 0; i < 10; i++) {}
    }

    public void delayBrief() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date delayDate() {
        // The Date constructor reads the current wall-clock time in milliseconds, and each call
        // allocates a fresh object.
        return new Date();
    }

    public void delayPause() {
        for (int i = 0; i < 10; i++) {}
    }

    public void delayRest() {
        for (int i = 0; i < 10; i++) {}
    }

    public void delayHold() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date delayLaterDate() {
        return new Date();
    }

    public Date delayNowDate() {
        return new Date();
    }

    public void delayPoll() {
        for (int i = 0; i < 10; i++) {}
    }

    public void delayLinger() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date delayStamp() {
        return new Date();
    }

    public void delayStay() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date delayCurrentDate() {
        return new Date();
    }

    public void delayWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date delayFreshDate() {
        return new Date();
    }

    public void delayYield() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date delayNewDate() {
        // Behaves the same as the other Date helpers here: each call allocates its own Date for
        // the moment of the call.
        return new Date();
    }
}
