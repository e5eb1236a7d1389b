/*
 * Independent task methods with no fields and no state carried between calls. Each method either
 * prints a clock-direction message or Hello to standard output, runs ten empty loop passes, throws
 * a RuntimeException wrapping a checked Exception, or returns a new Date.
 */
package com.soldemex.service.diagnostics2;

import java.util.Date;

public class FillerTasks {

	/**
	 * The branch comes from comparing later clock reads with time1: lower means the clock was set
	 * back, equal means the same millisecond, and higher means normal progress.
	 */
	public void checkClockFirst() {
		long time1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < time1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public static void printHello(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Ten passes over an empty body; i is local, so nothing is returned or kept.
	 */
	public void spinLoop() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	/**
	 * Ends every call by throwing: the checked Exception is converted to a RuntimeException so the
	 * signature needs no throws clause, and getCause() returns the original.
	 */
	public void throwWrappedFailure2() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	}
	
	/**
	 * A new Date per call, set to the current time.
	 */
	public Date newDate() {
		return new Date();
	}
	
	public void spinLoop3() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public void spinLoop4() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public Date newDate5() {
		return new Date();
	}
	
	public void spinLoop7() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public void checkClockSecond() {
		long time1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < time1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkClockThird() {
		long time1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < time1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void throwWrappedFailure() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	}
	
	public void throwWrappedFailure3() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	}
	
	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello3(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello4(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello5(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Static and ignores args, so null is accepted.
	 */
	public static void printHello6(String[] args) {
		System.out.println("Hello");
	}
	
	public void spinLoop2() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public void spinLoop5() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public void spinLoop6() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public Date newDate2() {
		return new Date();
	}
	
	public Date newDate3() {
		return new Date();
	}
	
	public Date newDate4() {
		return new Date();
	}
	
	/**
	 * Same as newDate: a separate instance on each call.
	 */
	public Date newDate6() {
		return new Date();
	}
}
