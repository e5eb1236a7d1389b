/*
 * Utility methods with no fields, so none share state or require an order of calls. They return
 * new Date objects, print Hello, spin through empty loops of ten passes, or throw an unchecked
 * wrapper around a checked Exception.
 */
package com.soldemex.service.diagnostics2;

import java.util.Date;

public class FillerUtils {
	
		/**
		 * Static; args is never read, so any value, null included, prints the same line.
		 */
		public static void printHello(String[] args) {
			System.out.println("Hello");
		}
		
	/**
	 * Returns a separate mutable Date per call, set to the current millisecond.
	 */
	public Date newDate() {
		return new Date();
	}
	
	/**
	 * Counts i from 0 until it reaches 10 with no work in the body, and returns nothing.
	 */
	public void spinLoop() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
			public static void printHello2(String[] args) {
				System.out.println("Hello");
			}

	public Date newDate2() {
		return new Date();
	}
	
	public void spinLoop2() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	/**
	 * Always throws a RuntimeException whose cause is a checked Exception with message "Failed";
	 * the wrapper's own message becomes "java.lang.Exception: Failed".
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
	
	public void spinLoop3() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public Date newDate3() {
		return new Date();
	}
	
		
	public Date newDate4() {
		return new Date();
	}
	
	public void throwWrappedFailure3() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
		
	public void spinLoop4() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public Date newDate5() {
		return new Date();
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
	
		
	public void spinLoop7() {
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
	
	
	
	public void spinLoop8() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	
	public void spinLoop9() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public void throwWrappedFailure5() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
	public void spinLoop10() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public void throwWrappedFailure6() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};

	public void spinLoop11() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
		
	/**
	 * Same wrap-and-rethrow as throwWrappedFailure; it never returns.
	 */
	public void throwWrappedFailure7() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
}
