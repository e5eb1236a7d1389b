/*
 * A collection of independent helpers with no fields, so calls share no state and can run in any
 * order. Loop methods count to ten with empty bodies, and clock methods print one of three lines
 * from comparing clock reads. Failure methods always throw an unchecked wrapper, Date methods
 * return new instances, and the static print methods ignore their argument.
 */
package com.soldemex.service.diagnostics2;

import java.util.Date;

public class FillerLoops {

	/**
	 * The counter starts at 0, and the test i < 10 stops it after ten passes with i at 10; the
	 * method returns nothing.
	 */
	public void spinLoop() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public static void printHello(String[] args) {
		System.out.println("Hello");
	}
	public void spinLoop2() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	
	/**
	 * Each call allocates a new Date at the current millisecond; callers may modify it freely.
	 */
	public Date newDate() {
		return new Date();
	}
	
	/**
	 * Throws a checked Exception only to catch it in the same block and rethrow it wrapped. The
	 * RuntimeException's message becomes the cause's toString(), "java.lang.Exception: Failed",
	 * and the stack trace shows both.
	 */
	public void throwWrappedFailure() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};

	
	public void throwWrappedFailure2() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
	public Date newDate2() {
		return new Date();
	}
	
		
	public Date newDate3() {
		return new Date();
	}
	
	public void throwWrappedFailure3() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
		
	public Date newDate4() {
		return new Date();
	}
	/**
	 * The outcome comes from two later clock reads: the first comparison uses one read and the
	 * equality test takes another. With time1 = 5000, a first read of 5001 skips the back-step
	 * branch, and a second read of 5001 then prints the forward-moving line.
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
	
	public void throwWrappedFailure4() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
		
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
	
	
	
	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}
	
		/**
		 * Static, so it runs without an instance; args is never read.
		 */
		public static void printHello3(String[] args) {
			System.out.println("Hello");
		}
		
	public static void printHello4(String[] args) {
		System.out.println("Hello");
	}
	
	public Date newDate5() {
		return new Date();
	}
	
	public Date newDate6() {
		return new Date();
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
	
	/**
	 * Same wrap-and-rethrow as throwWrappedFailure; it never completes normally.
	 */
	public void throwWrappedFailure5() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
	
	/**
	 * Same as newDate; Date values are mutable, so a separate object per call keeps callers apart.
	 */
	public Date newDate7() {
		return new Date();
	}
}
