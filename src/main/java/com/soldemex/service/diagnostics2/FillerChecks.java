/*
 * Plain helper class with no fields and no constructor logic, so every instance behaves the same
 * and no method depends on another. Its methods fall into five kinds: three-way clock comparisons
 * printed to standard output, static methods printing Hello, empty ten-step loops, methods that
 * always throw an unchecked wrapper, and factories for new Date objects. Only the Date methods
 * return a value.
 */
package com.soldemex.service.diagnostics2;

import java.util.Date;

public class FillerChecks {

	/**
	 * The message comes from fresh clock reads compared with time1. A later read below it means
	 * the system clock was set back, and an equal read means both reads fell in the same
	 * millisecond. Anything else takes the forward-moving branch. Example: with time1 = 1000,
	 * reads of 1000 and then 1000 print "Time stood still!".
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
	
	/**
	 * args is never read, so any array, including null, prints the same line.
	 */
	public static void printHello(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Ten iterations with an empty body; the counter is local and the method returns nothing, so
	 * it leaves no state behind.
	 */
	public void spinLoop() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	/**
	 * Always throws: the checked Exception is caught at once and rethrown as a RuntimeException
	 * whose cause is the original. Callers can skip a throws clause while still reaching "Failed"
	 * through getCause().getMessage().
	 */
	public void throwWrappedFailure2() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	}
	
	/**
	 * Returns a fresh Date set to the moment of the call; because Date is mutable, each caller
	 * gets its own instance to change.
	 */
	public Date newDate() {
		return new Date();
	}
	
	public Date newDate5() {
		return new Date();
	}
	
	public void spinLoop2() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	
	
	public Date newDate4() {
		return new Date();
	}
	
	
	/**
	 * Same clock comparison as checkClockFirst, with its own baseline read.
	 */
	public void checkClockSixth() {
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
	
	public Date newDate3() {
		return new Date();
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
	
	
	public Date newDate2() {
		return new Date();
	}
	
	public void spinLoop3() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public void checkClockFourth() {
		long time1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < time1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	
	public void throwWrappedFailure4() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	}
	
	
	public void checkClockSeventh() {
		long time1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < time1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	
	public void throwWrappedFailure3() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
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
	
	public void checkClockFifth() {
		long time1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < time1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void printHello4(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello3(String[] args) {
		System.out.println("Hello");
	}

	public static void printHello5(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Like newDate, this creates a new instance per call, so two results may be equal but are
	 * never the same object.
	 */
	public Date newDate6() {
		return new Date();
	}
	
	
}
