/*
 * Standalone routines with no shared fields, so no call depends on another and no order is
 * required. Clock routines read the system clock and print which way it moved, and throwing
 * routines always end in a RuntimeException carrying a checked cause. Loop routines spin ten empty
 * passes, date routines hand back a new Date, and the static print routines write Hello whatever
 * their argument.
 */
package com.soldemex.service.diagnostics2;

import java.util.Date;

public class FillerRoutines {

	/**
	 * time1 is taken once, and each branch test reads the clock again. If a clock adjustment sets
	 * time back between reads, the first line prints; reads within the same millisecond give the
	 * second, and otherwise the third. Example: with time1 = 200 and a next read of 199, the
	 * back-step message prints.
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
	 * Runs its empty body ten times, for i from 0 to 9, and returns with no result.
	 */
	public void spinLoop2() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	
	/**
	 * args is never read, so calling with null works the same.
	 */
	public static void printHello(String[] args) {
		System.out.println("Hello");
	}
	
	
	public void spinLoop() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	/**
	 * No path returns: the checked Exception is always caught locally and rethrown inside a
	 * RuntimeException. Callers see an unchecked failure whose getCause() is the Exception with
	 * message "Failed".
	 */
	public void throwWrappedFailure() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};

	
	public static void printHello3(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Creates a new Date each time; because Date is mutable, sharing one instance would let one
	 * caller's change show up for another.
	 */
	public Date newDate2() {
		return new Date();
	}
	
	public void spinLoop3() {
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
	
	public void throwWrappedFailure2() {
		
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
	
	
	public void throwWrappedFailure3() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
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

	public Date newDate3() {
		return new Date();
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
	
	public void spinLoop4() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public void throwWrappedFailure4() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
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
	
	public void throwWrappedFailure5() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
	/**
	 * Same three-way clock report as checkClockFirst, using a fresh baseline.
	 */
	public void checkClockEighth() {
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
	 * Always throws, like the other throwWrappedFailure routines.
	 */
	public void throwWrappedFailure6() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Returns a new Date holding the call time in milliseconds since the epoch.
	 */
	public Date newDate() {
		return new Date();
	}
}
